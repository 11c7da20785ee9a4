package garteto;

/** The screen's side of the swipe controller: scan start, the reader's info, a reader not ready, a cancel and error codes. */
public interface SwipeCallback {
    void onScanStarted();

    void onDeviceInfo();

    /**
     * Also called by SwipeMessageHandler, on the main thread, for message 1002 or 1004.
     */
    void onDeviceNotReady();

    void onCancelled();

    void onError(int code);
}
