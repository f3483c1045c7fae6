/*
 * Checks how the swipe-to-delete callback positions a row while it is drawn during a swipe. A
 * callback whose swipe action does nothing is drawn twice on an off-screen canvas, first with the
 * finger down and then after release. Each time, the row's horizontal translation must equal the
 * offset passed in.
 */
package com.beltenex.wbmdrxreminders.callback;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A swiped row follows the finger, and after the finger lifts it follows the animation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SwipeToDeleteCallbackTest {

    @Test
    public void theOnlyRowAndAReleasedRowMoveWithTheSwipe() {
        Context context = ApplicationProvider.getApplicationContext();
        // onSwiped is left empty, so only the drawing path is exercised.
        SwipeToDeleteCallback callback = new SwipeToDeleteCallback(context) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
            }
        };
        // A list with at most one row on screen.
        RecyclerView list = new RecyclerView(context);
        // A bare view holder around a plain View, never attached to the list. It is the only row
        // involved.
        RecyclerView.ViewHolder row = new RecyclerView.ViewHolder(new View(context)) {
        };
        // A 100 by 100 bitmap gives the callback a real canvas to draw into.
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888));

        // With the finger still down (isCurrentlyActive true), a -40 pixel swipe must move the row
        // exactly 40 pixels to the left.
        callback.onChildDraw(canvas, list, row, -40f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, true);
        assertEquals(-40f, row.itemView.getTranslationX(), 0f);
        // Released: the animation carries it away.
        callback.onChildDraw(canvas, list, row, -90f, 0f, ItemTouchHelper.ACTION_STATE_SWIPE, false);
        assertEquals(-90f, row.itemView.getTranslationX(), 0f);
    }
}
