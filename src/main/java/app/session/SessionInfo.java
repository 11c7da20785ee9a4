package app.session;

/** The info part of a SessionRecord (held as it came; SessionRecord reads nothing of it). */
public class SessionInfo {
}
