/*
 * Records one stack frame's function, module, filename, absolute path and line number, plus an
 * inApp flag that starts false and is changed through setInApp. It writes these out as a string
 * map or as a JSONObject. Both outputs use the same keys and the same rule: a negative line number
 * leaves lineno absent. JSON errors are logged under their own tag.
 */
package app.event;

import java.util.HashMap;
import java.util.Map;

import core.JsonConvertible;
import core.SdkLogger;
import org.json.JSONException;
import org.json.JSONObject;

public class StackFrame implements JsonConvertible {

    public final String function;
    public final String module;
    public final String filename;
    public final String absPath;
    public final int lineno;
    public boolean inApp = false;

    public StackFrame(
            final String stringFun,
            final String stringMod,
            final String stringFile,
            final String stringAbsPath,
            final int intLineno
    ) {
        super();
        function = stringFun;
        module = stringMod;
        filename = stringFile;
        absPath = stringAbsPath;
        lineno = intLineno;
    }

    public String getFunction() {
        return function;
    }

    @Override
    public Map<String, String> toMap() {
        final HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("function", function);
        stringStringHashMap.put("module", module);
        stringStringHashMap.put("filename", filename);
        stringStringHashMap.put("abs_path", absPath);
        // Zero counts as a line and is kept; only values below zero, such as -1, drop the key.
        if (lineno >= 0) {
            stringStringHashMap.put("lineno", String.valueOf(lineno));
        }
        // in_app is always present, as "true" or "false".
        stringStringHashMap.put("in_app", String.valueOf(inApp));
        return stringStringHashMap;
    }

    @Override
    public JSONObject toJson() {
        final JSONObject jsonObject = new JSONObject();
        try {
            // JSONObject.put removes the key when the value is null instead of storing it. A null
            // function, module, filename or path is therefore absent here, while toMap keeps a
            // null entry.
            jsonObject.put("function", function);
            jsonObject.put("module", module);
            jsonObject.put("filename", filename);
            jsonObject.put("abs_path", absPath);
            if (lineno >= 0) {
                jsonObject.put("lineno", lineno);
            }
            jsonObject.put("in_app", inApp);
        } catch (final JSONException jsonException) {
            final String name = jsonException.getMessage();
            final SdkLogger sdkLogger = SdkLogger.getInstance();
            sdkLogger.log("CFStackFrame", name);
        }
        return jsonObject;
    }

    public String getModule() {
        return module;
    }

    public void setInApp(final boolean inApp) {
        this.inApp = inApp;
    }
}
