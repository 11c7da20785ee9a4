package utils;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores clicks arriving within a set interval of the previous accepted one. */
public abstract class DebouncedClickListener implements View.OnClickListener {

    private final long intervalMillis;
    private long lastClickTime;

    public DebouncedClickListener(long intervalMillis) {
        this.intervalMillis = intervalMillis;
    }

    @Override
    public void onClick(View v) {
        // elapsedRealtime ignores wall-clock changes, so setting the clock cannot block clicks or
        // let them through.
        long now = SystemClock.elapsedRealtime();
        // 0 means no click yet, so the first click always passes. With 500: clicks at 1000 and
        // 1400 leave 1400 dropped, and 1500 passes.
        if (lastClickTime != 0 && now - lastClickTime < intervalMillis) {
            return;
        }
        // Only accepted clicks restart the interval.
        lastClickTime = now;
        onDebouncedClick(v);
    }

    public abstract void onDebouncedClick(View v);
}
