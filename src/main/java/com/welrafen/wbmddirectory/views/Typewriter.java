/*
 * Reveals text one character at a time on the main thread. Each run of characterAdder shows one
 * more character and posts itself again after the delay, until the whole text shows and the
 * callback runs.
 */
package com.welrafen.wbmddirectory.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that types its text out one character at a time, then runs its animation callback.
 */
public class Typewriter extends AppCompatTextView {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private CharSequence text = "";
    private int index;
    private long delay = 150;
    private Runnable animationCallback;

    private final Runnable characterAdder = new Runnable() {
        @Override
        public void run() {
            // For "ab" the runs show "", then "a", then "ab". After that index is 3, so the
            // callback runs once, right after the last character appears.
            setText(text.subSequence(0, index++));
            if (index <= text.length()) {
                handler.postDelayed(characterAdder, delay);
            } else if (animationCallback != null) {
                animationCallback.run();
            }
        }
    };

    public Typewriter(Context context) {
        super(context);
    }

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void animateText(CharSequence text) {
        this.text = text;
        index = 0;
        setText("");
        // Removing the pending runnable first makes a new call restart the typing instead of
        // running two sequences at once.
        handler.removeCallbacks(characterAdder);
        handler.postDelayed(characterAdder, delay);
    }

    public void setCharacterDelay(int millis) {
        // Takes effect from the next posted character, including during a running animation.
        delay = millis;
    }

    public void setAnimationCallback(Runnable animationCallback) {
        this.animationCallback = animationCallback;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the posted characters once the view leaves the window. The callback then does not
        // run.
        handler.removeCallbacks(characterAdder);
        super.onDetachedFromWindow();
    }
}
