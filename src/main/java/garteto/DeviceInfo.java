package garteto;

/** What the swipe controller knows of its card reader: the scanned device and the status the reader reported. */
public class DeviceInfo {
    public final SwipeController controller;
    public ScannedDevice scannedDevice;
    public String statusCode;

    public DeviceInfo(SwipeController controller) {
        this.controller = controller;
    }

    @Override
    public String toString() {
        return "device=" + scannedDevice + ", status=" + statusCode;
    }
}
