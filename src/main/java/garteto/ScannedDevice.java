package garteto;

/** A card reader found by a Bluetooth scan: its name and address. */
public class ScannedDevice {
    public final String name;
    public final String address;

    public ScannedDevice(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public String toString() {
        return name + " (" + address + ")";
    }
}
