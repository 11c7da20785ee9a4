package app.session;

/** The payload part of a SessionRecord (held as it came; SessionRecord reads nothing of it). */
public class SessionPayload {
}
