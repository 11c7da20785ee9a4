/*
 * Holds one event's platform, values, level, culprit and timestamp in final fields and renders
 * them in two forms. toMap gives all-string entries, while toJson builds a JSONObject in which
 * values, held as JSON array text, is parsed into a JSONArray. platform has a getter but appears
 * in neither output. JSON errors are caught and logged, so toJson still returns whatever keys were
 * put before the failure.
 */
package app.event;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import core.JsonConvertible;
import core.SdkLogger;
import signing.SignatureBuilder;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EventPayload implements JsonConvertible {

    public final String platform;
    public final String values;
    public final String level;
    public final String culprit;
    public final long timestamp;

    public EventPayload(
            final String platform,
            final String values,
            final String level,
            final String culprit,
            final long timestamp
    ) {
        super();
        this.platform = platform;
        this.values = values;
        this.level = level;
        this.culprit = culprit;
        this.timestamp = timestamp;
    }

    public String getValues() {
        return values;
    }

    @Override
    public Map<String, String> toMap() {
        // Each field goes in as it is, so a null level, culprit or values becomes a null entry,
        // which HashMap allows.
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("level", level);
        stringStringHashMap.put("culprit", culprit);
        // The long timestamp is divided by 1000 exactly, so 1500 becomes "1.5".
        stringStringHashMap.put("timestamp", BigDecimal.valueOf(timestamp, 3).stripTrailingZeros().toPlainString());
        stringStringHashMap.put("values", values);
        return stringStringHashMap;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("level", level);
            jsonObject.put("culprit", culprit);
            // The division here is done in double arithmetic, so 1500 ms becomes the JSON number
            // 1.5, where toMap gives the string "1.5".
            jsonObject.put("timestamp", timestamp / 1000.0);
            // When SignatureBuilder.isEmpty reports values as empty, the key is left out; toMap,
            // by contrast, always puts it.
            if (!SignatureBuilder.isEmpty(values)) {
                // new JSONArray throws JSONException if values is not JSON array text; the catch
                // then logs the error and the object is returned without values.
                jsonObject.put("values", new JSONArray(values));
            }
        } catch (final JSONException jsonException) {
            final String name = jsonException.getMessage();
            final SdkLogger sdkLogger = SdkLogger.getInstance();
            sdkLogger.log("CFLoggedException", name);
        }
        return jsonObject;
    }

    public String getCulprit() {
        return culprit;
    }

    public String getLevel() {
        return level;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getPlatform() {
        return platform;
    }
}
