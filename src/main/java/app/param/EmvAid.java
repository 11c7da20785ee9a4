package app.param;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One AID entry of the terminal's table: its name, the operation and interface type it is sent
 * with, and its tags (hex tag to hex value), sent as one BER-TLV hex string.
 */
public class EmvAid {
    public int operation;
    public int aidType;
    private String name;
    /**
     * Insertion order fixes the order of the records in toTlv.
     */
    private final Map<String, String> tags = new LinkedHashMap<>();

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** A tag set twice keeps its first place and its last value. */
    public void setTag(String tag, String value) {
        tags.put(tag, value);
    }

    public String toTlv() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> e : tags.entrySet()) {
            // Each record is tag, then the value's length in bytes (hex digits / 2), then the
            // value. For example, 9F09 with 0002 gives 9F09020002.
            sb.append(e.getKey()).append(length(e.getValue().length() / 2)).append(e.getValue());
        }
        return sb.toString();
    }

    /** BER length: one byte below 128, else 81 or 82 and then the length. */
    static String length(int n) {
        // For example, 127 gives 7F, 200 gives 81C8 and 300 gives 82012C.
        if (n < 0x80) return String.format("%02X", n);
        if (n < 0x100) return String.format("81%02X", n);
        return String.format("82%04X", n);
    }

    public String toReadableString() {
        // A null name is printed as the text null.
        StringBuilder sb = new StringBuilder(String.valueOf(name));
        for (Map.Entry<String, String> e : tags.entrySet()) {
            sb.append('\n').append(e.getKey()).append(" = ").append(e.getValue());
        }
        return sb.toString();
    }
}
