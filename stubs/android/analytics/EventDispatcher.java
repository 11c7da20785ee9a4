/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager calls: the called members only.
 */
package analytics;

import model.AnalyticsEvent;

public class EventDispatcher {
    public static void dispatch(AnalyticsEvent event) {
        EventTracker.getInstance().add(event);
    }
}
