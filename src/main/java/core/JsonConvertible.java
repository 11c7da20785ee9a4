package core;

import org.json.JSONObject;

import java.util.Map;

/** A part of an SDK event that writes itself as JSON (app.event's payload, exception, stack frame). */
public interface JsonConvertible {
    Map<String, String> toMap();

    JSONObject toJson();
}
