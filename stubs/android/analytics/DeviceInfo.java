/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager calls: the called members only.
 */
package analytics;

import java.util.UUID;

public class DeviceInfo {
    private static DeviceInfo instance;
    private final String deviceId = UUID.randomUUID().toString();

    public static synchronized DeviceInfo getInstance() {
        if (instance == null) instance = new DeviceInfo();
        return instance;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
