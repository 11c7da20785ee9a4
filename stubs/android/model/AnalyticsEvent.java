/*
 * Stand-in for an internal class of the Cashfree payment SDK (not served), which the in-tree
 * payment.sdk.CheckoutManager calls: the called members only.
 */
package model;

public class AnalyticsEvent {
    public final String stage, token, appId, sdkVersion, sdkVersionCode, platform, signature, deviceId;
    public final long time;

    public AnalyticsEvent(String stage, String token, String appId, String sdkVersion, String sdkVersionCode,
                          String platform, String signature, String deviceId, long time) {
        this.stage = stage;
        this.token = token;
        this.appId = appId;
        this.sdkVersion = sdkVersion;
        this.sdkVersionCode = sdkVersionCode;
        this.platform = platform;
        this.signature = signature;
        this.deviceId = deviceId;
        this.time = time;
    }
}
