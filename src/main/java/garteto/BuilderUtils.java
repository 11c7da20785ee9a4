package garteto;

import java.util.HashMap;
import java.util.Map;

/** Small helpers of the swipe controller's logging: a builder, a logged new result map, a logged hex dump. */
public final class BuilderUtils {
    private BuilderUtils() {
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder(String.valueOf(start));
    }

    public static Map<String, String> logAndNewMap(String tag, String message) {
        AppLog.debug(tag, message);
        return new HashMap<>();
    }

    public static void logHex(byte[] data, StringBuilder prefix, String tag) {
        AppLog.debug(tag, prefix.append(data == null ? "null" : AppLog.bytesToHex(data)).toString());
    }
}
