/*
 * Describes one exception by its type, value, module, thread id and a list of StackFrame objects,
 * and serializes it either to a string map or to a JSONObject. Both forms nest the frames under a
 * "frames" key, which toStacktrace builds from each frame's own toJson. JSON errors are caught and
 * logged under one tag, so a partly filled object can be returned.
 */
package app.event;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import core.JsonConvertible;
import core.SdkLogger;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ExceptionInfo implements JsonConvertible {

    public final String type;
    public final String value;
    public final String module;
    public final List<StackFrame> frames;
    public final long threadId;
    /**
     * This is the only non-final field. Because it defaults to true, toMap and toJson add a
     * mechanism entry only after setHandled(false) has been called.
     */
    public boolean handled = true;

    public ExceptionInfo(
            final String type,
            final String value,
            final String module,
            final List<StackFrame> frames,
            final long threadId
    ) {
        super();
        this.type = type;
        this.value = value;
        this.module = module;
        this.frames = frames;
        this.threadId = threadId;
    }

    /**
     * The type is always the fixed text UncaughtExceptionHandler, and handled is copied from the
     * field as it is now. Since the serializers call this only when handled is false, the entry
     * they embed always carries handled=false.
     */
    public final JSONObject toMechanism() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", "UncaughtExceptionHandler");
            jsonObject.put("handled", handled);
        } catch (final JSONException jsonException) {
            final String name = jsonException.getMessage();
            final SdkLogger sdkLogger = SdkLogger.getInstance();
            sdkLogger.log("CFExceptionValues", name);
        }
        return jsonObject;
    }

    @Override
    public Map<String, String> toMap() {
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("type", type);
        stringStringHashMap.put("value", value);
        stringStringHashMap.put("module", module);
        // The stacktrace and the mechanism are stored as JSON text through toString so the map
        // holds only strings. thread_id is stored in decimal, so 12 becomes "12".
        stringStringHashMap.put("stacktrace", toStacktrace().toString());
        stringStringHashMap.put("thread_id", String.valueOf(threadId));
        if (!handled) {
            stringStringHashMap.put("mechanism", toMechanism().toString());
        }
        return stringStringHashMap;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("type", type);
            jsonObject.put("value", value);
            jsonObject.put("module", module);
            // Unlike toMap, this nests the JSONObject itself rather than its text.
            jsonObject.put("stacktrace", toStacktrace());
            jsonObject.put("thread_id", threadId);
            if (!handled) {
                jsonObject.put("mechanism", toMechanism());
            }
        } catch (final JSONException jsonException) {
            final String name = jsonException.getMessage();
            final SdkLogger sdkLogger = SdkLogger.getInstance();
            sdkLogger.log("CFExceptionValues", name);
        }
        return jsonObject;
    }

    public final JSONObject toStacktrace() {
        final JSONArray jsonArray = new JSONArray();
        // frames must be non-null: the loop runs outside the try, which catches only
        // JSONException. An empty list gives {"frames":[]}.
        for (final StackFrame stackFrame : frames) {
            jsonArray.put(stackFrame.toJson());
        }
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("frames", jsonArray);
        } catch (final JSONException jsonException) {
            final String name = jsonException.getMessage();
            final SdkLogger sdkLogger = SdkLogger.getInstance();
            sdkLogger.log("CFExceptionValues", name);
        }
        return jsonObject;
    }

    /**
     * Returns the list that was passed to the constructor, so changes made to it appear in later
     * serializations.
     */
    public List<StackFrame> getFrames() {
        return frames;
    }

    public void setHandled(final boolean handled) {
        this.handled = handled;
    }
}
