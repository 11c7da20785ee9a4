/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager calls: the called members only.
 * It queues the SDK's analytics events; with no analytics host here, a flush drops them.
 */
package analytics;

import java.util.ArrayList;
import java.util.List;

import model.AnalyticsEvent;

public class EventTracker {
    private static EventTracker instance;
    private final List<AnalyticsEvent> queue = new ArrayList<>();

    public static synchronized EventTracker getInstance() {
        if (instance == null) instance = new EventTracker();
        return instance;
    }

    synchronized void add(AnalyticsEvent event) {
        queue.add(event);
    }

    public synchronized void flush() {
        queue.clear();
    }

    /** Drops the queued events at the end of a payment (payment.ResponseHandler). */
    public synchronized void reset() {
        queue.clear();
        tracked.clear();
    }

    /** The payment screens' events (payment.PaymentActivity): type, screen and details, as text. */
    public final List<String> tracked = new ArrayList<>();

    public synchronized void track(Enum<?> type, String screen) {
        tracked.add(type.name() + " " + screen);
    }

    public synchronized void trackError(Enum<?> type, String screen, java.util.Map<String, String> details) {
        tracked.add(type.name() + " " + screen + " " + details);
    }
}
