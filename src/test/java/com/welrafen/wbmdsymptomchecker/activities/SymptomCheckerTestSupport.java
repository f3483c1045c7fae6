/*
 * Helpers for driving the symptom checker's screens under Robolectric, where the main looper is
 * paused and only runs when told to. waitFor and idle run that looper so posted and delayed work
 * lands. rowTexts gives a RecyclerView a fixed size and lays it out so its rows exist as child
 * views, then reads their visible texts. clickRow reuses that layout, finds a row by its exact
 * text, clicks the nearest view holding a click listener, and idles. nextStarted only returns the
 * intent the activity started next and does not launch it.
 */
package com.welrafen.wbmdsymptomchecker.activities;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltenex.testing.StandIn;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Waiting for the app's background work, and finding list rows by their text. */
final class SymptomCheckerTestSupport {

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private SymptomCheckerTestSupport() {
    }

    /**
     * Runs the main looper, moving its clock on, until the condition holds (network answers arrive
     * on other threads; the screens post some work with a delay).
     */
    static void waitFor(String what, BooleanSupplier condition) {
        StandIn.waitUntil(what, Duration.ofMillis(100), condition);
    }

    static void idle() {
        // Runs every task already due on the main looper without moving its clock, so work posted
        // with a delay stays queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The texts of the list's laid-out rows, in order (every TextView of each row). */
    static List<String> rowTexts(RecyclerView list) {
        // A RecyclerView only creates and binds rows during layout, so without this getChildCount
        // would be zero; the 20000-pixel height makes every row that fits within it a child, and
        // rows past it are not seen.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Rows are visited in child order, which is their order on screen after layout.
            collectTexts(list.getChildAt(i), texts);
        }
        return texts;
    }

    /** Clicks the first view in the list's rows showing exactly this text. */
    static void clickRow(RecyclerView list, String text) {
        // Called for its layout alone, so the rows are children before they are searched.
        rowTexts(list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View found = find(list.getChildAt(i), text);
            if (found != null) {
                found.performClick();
                idle();
                return;
            }
        }
        // The message lists every row text found, to show what was on screen when the match
        // failed.
        throw new AssertionError("no row " + text + " in " + rowTexts(list));
    }

    /** Starts the activity the given one started last (its next started intent). */
    static Intent nextStarted(Activity activity) {
        // Robolectric hands out started intents one at a time and drops each one it returns, so a
        // second call gives the activity started after it, or null.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            throw new AssertionError("nothing started");
        }
        return intent;
    }

    private static void collectTexts(View view, List<String> texts) {
        // Only the TextView's own visibility is checked, so text inside a hidden parent is still
        // collected; empty texts are left out.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            if (((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static View find(View view, String text) {
        // Unlike collectTexts, visibility is ignored here, and the text must match exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            View clickable = view;
            // Climbs from the matched text to the first ancestor holding a click listener,
            // stopping at the row's root view. When nothing along the way has a listener, the
            // row's root is returned and clicking it runs no handler.
            while (!clickable.hasOnClickListeners() && clickable.getParent() instanceof View
                    && !(clickable.getParent() instanceof RecyclerView)) {
                clickable = (View) clickable.getParent();
            }
            return clickable;
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // A null result sends clickRow on to the next row.
        return null;
    }
}
