package garteto;

/** What the Bluetooth manager reports to the swipe controller: a device's state (0 gone, 1 ready, else not ready) and the end of a scan (1 found, 0 none). */
public interface DeviceStateListener {
    void onDeviceState(int state, ScannedDevice device);

    void onScanResult(int state);
}
