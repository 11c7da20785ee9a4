package app.session;

/** The trailer part of a SessionRecord (held as it came; SessionRecord reads nothing of it). */
public class SessionTrailer {
}
