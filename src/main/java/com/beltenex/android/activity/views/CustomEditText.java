/*
 * A delete can arrive three ways: onKeyDown for hardware keys, sendKeyEvent from a soft keyboard
 * that sends key events, and deleteSurroundingText from one that edits text directly. Each path
 * asks deleteOnEmpty. That method acts only when a listener is set and the field is empty; it then
 * forwards a delete event and consumes the key, so the field's own handling never runs.
 */
package com.beltenex.android.activity.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

import com.beltenex.android.task.KeyEventForDeleteListener;

/**
 * A one-digit PIN field that reports the delete key pressed while it is empty, from a hardware or
 * a soft keyboard, so the screen can step back to the previous digit.
 */
public class CustomEditText extends EditText {

	private KeyEventForDeleteListener mKeyEventForDeleteListener;

	public CustomEditText(Context context) {
		super(context);
	}

	public CustomEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setKeyEventForDeleteListener(KeyEventForDeleteListener listener) {
		mKeyEventForDeleteListener = listener;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DEL && deleteOnEmpty(event)) {
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
		// Without a connection from EditText there is nothing to wrap, so null is passed on.
		InputConnection connection = super.onCreateInputConnection(outAttrs);
		if (connection == null) {
			return null;
		}
		// The true argument makes the wrapper mutable, so its target connection can be replaced
		// later.
		return new InputConnectionWrapper(connection, true) {
			@Override
			public boolean sendKeyEvent(KeyEvent event) {
				// Only the press is checked; the matching release still goes to the field.
				if (event.getAction() == KeyEvent.ACTION_DOWN && event.getKeyCode() == KeyEvent.KEYCODE_DEL
						&& deleteOnEmpty(event)) {
					return true;
				}
				return super.sendKeyEvent(event);
			}

			@Override
			public boolean deleteSurroundingText(int beforeLength, int afterLength) {
				// A soft keyboard removing one character before the cursor counts as a delete key,
				// and a down event is built for it because no real key event exists.
				if (beforeLength == 1 && afterLength == 0
						&& deleteOnEmpty(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))) {
					return true;
				}
				return super.deleteSurroundingText(beforeLength, afterLength);
			}
		};
	}

	private boolean deleteOnEmpty(KeyEvent event) {
		// An empty field is the only trigger; with one digit in it, delete erases the digit
		// normally.
		if (mKeyEventForDeleteListener != null && getText().length() == 0) {
			mKeyEventForDeleteListener.sendKeyEvent(event);
			return true;
		}
		return false;
	}
}
