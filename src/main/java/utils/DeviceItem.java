package utils;

/** One fingerprint device of the device list: its icon and its name. */
public class DeviceItem {
    private final int imageResId;
    private final String name;

    public DeviceItem(int imageResId, String name) {
        this.imageResId = imageResId;
        this.name = name;
    }

    public int getImageResId() {
        return imageResId;
    }

    /**
     * Returns the same value as getImageResId.
     */
    public int getIcon() {
        return imageResId;
    }

    public String getName() {
        return name;
    }
}
