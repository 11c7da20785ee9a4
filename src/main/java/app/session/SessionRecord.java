/*
 * Holds one session entry. Its expiry time, info, payload, trailer and attempt counts are set once
 * in the constructor, exposed as public final fields, and the payload and trailer are also
 * returned through the SessionEntry getters.
 */
package app.session;

public class SessionRecord implements SessionEntry {
    public final long expiryTime;
    public final SessionInfo info;
    public final SessionPayload payload;
    public final SessionTrailer trailer;
    public final int attempts;
    public final int maxAttempts;

    public SessionRecord(long expiryTime, SessionInfo info, SessionPayload payload, SessionTrailer trailer, int attempts, int maxAttempts) {
        this.expiryTime = expiryTime;
        this.info = info;
        this.payload = payload;
        this.trailer = trailer;
        this.attempts = attempts;
        this.maxAttempts = maxAttempts;
    }

    @Override public SessionPayload getPayload() { return payload; }
    @Override public SessionTrailer getTrailer() { return trailer; }

    public SessionInfo getInfo() { return info; }
    public long getExpiryTime() { return expiryTime; }
    /**
     * The comparison is strict, so a record is not yet expired at exactly its expiry time.
     */
    public boolean isExpiredAt(long time) { return expiryTime < time; }
}
