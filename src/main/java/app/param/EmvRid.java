package app.param;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One CA public key entry of the terminal's RID table, read from its BER-TLV hex string: the RID
 * (9F06), the key index (9F22) and the other tags, each tag to its hex value.
 */
public class EmvRid {
    private final Map<String, String> tags = new LinkedHashMap<>();

    /** Fails (IllegalArgumentException) on a string that is not whole TLV records. */
    public EmvRid parse(String tlv) {
        // A reused object drops its old tags first. After a failure it keeps only the records
        // parsed before it.
        tags.clear();
        int i = 0;
        try {
            // An empty string yields no tags, and a repeated tag keeps its last value.
            while (i < tlv.length()) {
                int start = i;
                // A tag is two hex digits, more while the first byte's low five bits are all set
                // and each following byte has its high bit set.
                i += 2;
                // For example, 9F06 stops after 06, and DF8118 continues past 81 because its high
                // bit is set.
                if ((Integer.parseInt(tlv.substring(start, start + 2), 16) & 0x1F) == 0x1F) {
                    while ((Integer.parseInt(tlv.substring(i, i + 2), 16) & 0x80) != 0) i += 2;
                    i += 2;
                }
                String tag = tlv.substring(start, i);
                int len = Integer.parseInt(tlv.substring(i, i + 2), 16);
                i += 2;
                // For example, 82012C gives count 2 and len 300. A value running past the end
                // throws below.
                if (len > 0x80) {
                    int count = len & 0x7F;
                    len = Integer.parseInt(tlv.substring(i, i + count * 2), 16);
                    i += count * 2;
                }
                tags.put(tag, tlv.substring(i, i + len * 2));
                i += len * 2;
            }
        } catch (RuntimeException e) {
            // i is the hex-digit position reached when parsing failed.
            throw new IllegalArgumentException("not a TLV string at " + i + ": " + tlv, e);
        }
        return this;
    }

    public String getTag(String tag) {
        return tags.get(tag);
    }

    public String getRid() {
        return tags.get("9F06");
    }

    public String getKeyIndex() {
        return tags.get("9F22");
    }
}
