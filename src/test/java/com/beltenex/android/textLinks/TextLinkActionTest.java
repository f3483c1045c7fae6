/*
 * Builds a plain activity and gives the link action two links that point at the rule's server. It
 * then feeds the action a touch and a click, and checks that one activity start carries the
 * touched link's URL and that only that link's path reaches the server. The touch comes before the
 * click so the click has a position to act on.
 */
package com.beltenex.android.textLinks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;

import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.beltenex.android.util.Util;
import com.beltenex.standin.StandInServer;
import com.beltenex.testing.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** A tap on the text link view opens the link under the finger and counts its click. */
@RunWith(AndroidJUnit4.class)
public class TextLinkActionTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void aTapOpensAndPingsOnlyTheTouchedLink() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        TextLinkAction action = new TextLinkAction(screen);
        action.textLinkList = new ArrayList<>(List.of(link("/first"), link("/second")));

        // the middle of the view: the second of the areas
        action.onTouch(null, MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, Util.getDisplayWidth(screen) / 2f, 10, 0));
        action.onClick(null);

        assertEquals(standIn.server().baseUrl() + "/second", shadowOf(screen).getNextStartedActivity().getDataString());
        // getNextStartedActivity takes the Intent off the queue, so a null here shows that nothing
        // else was started, the first link included.
        assertNull(shadowOf(screen).getNextStartedActivity());
        StandIn.waitUntil(() -> pinged().contains("/second"));
        // The test waits for /second and then asserts the whole list, which shows the untouched
        // link sent nothing.
        assertEquals(List.of("/second"), pinged());
    }

    private BelteNexTextLink link(String path) {
        BelteNexTextLink link = new BelteNexTextLink();
        link.setUrl(standIn.server().baseUrl() + path);
        // The Click is an inner-class instance made from this link, so it is tied to this link.
        link.setClickObj(link.new Click());
        return link;
    }

    private List<String> pinged() {
        List<String> paths = new ArrayList<>();
        // received() is copied first, so the loop walks a fixed list even if a request arrives
        // while it runs.
        for (StandInServer.Request request : new ArrayList<>(standIn.server().received())) {
            paths.add(request.path);
        }
        return paths;
    }
}
