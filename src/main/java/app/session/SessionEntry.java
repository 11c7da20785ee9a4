package app.session;

/** A cached session entry: its payload and its trailer (SessionRecord is one). */
public interface SessionEntry {
    SessionPayload getPayload();
    /**
     * Both parts are held as received, and nothing here reads inside them.
     */
    SessionTrailer getTrailer();
}
