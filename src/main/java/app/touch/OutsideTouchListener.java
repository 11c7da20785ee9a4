package app.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches that land outside the dialog content to the dialog, rewritten so the dialog
 * handles them as outside touches.
 */
public class OutsideTouchListener implements View.OnTouchListener {
	private final Dialog dialog;
	private final int contentLeft;
	private final int contentTop;
	private final int touchSlop;


	public OutsideTouchListener(Dialog dialog, Rect contentRect) {
		this.dialog = dialog;
		contentLeft = contentRect.left;
		contentTop = contentRect.top;
		touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// v must contain android.R.id.content; otherwise content is null and this throws.
		View content = v.findViewById(android.R.id.content);

		// Content bounds are offset by the origin of the contentRect given at construction.
		int left = contentLeft + content.getLeft();
		int right = left + content.getWidth();
		int top = contentTop + content.getTop();
		int bottom = top + content.getHeight();

		RectF rect = new RectF(left, top, right, bottom);

		if (rect.contains(event.getX(), event.getY())) {
			// inside the content: not handled here
			return false;
		}

		// work on a copy of the event
		MotionEvent event2 = MotionEvent.obtain(event);
		// a release outside the content becomes an outside touch
		if (event.getAction() == MotionEvent.ACTION_UP) {
			event2.setAction(MotionEvent.ACTION_OUTSIDE);
		}
		// before Android P, send a press placed outside the window instead
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
			event2.setAction(MotionEvent.ACTION_DOWN);
			// One pixel past the scaled window touch slop, so a slop of 16 puts the press at (-17,
			// -17), outside the window.
			event2.setLocation(-touchSlop - 1, -touchSlop - 1);
		}

		v.performClick();

		// forward altered event
		return dialog.onTouchEvent(event2);
	}
}
