/*
 * Inflates view_link into a LinkViewHolder, binds a Link and clicks the link's text view. The test
 * captures the target the holder passes to the bind callback. tap builds a fresh holder for each
 * call and requires exactly one open, so each case checks that one click gives one target.
 */
package com.welrafen.wbmdnativearticleviewer.viewholders;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Context;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.test.core.app.ApplicationProvider;

import com.welrafen.wbmdnativearticleviewer.R;
import com.welrafen.wbmdnativearticleviewer.model.Link;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A condition section's link row, made and bound as the article adapters do, and tapped.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LinkViewHolderTest {

    private final Context context = ApplicationProvider.getApplicationContext();

    private String tap(String url) {
        Link link = new Link();
        link.setUrl(url);
        link.setText("More on asthma");
        LinkViewHolder holder = new LinkViewHolder(LayoutInflater.from(context).inflate(R.layout.view_link, new FrameLayout(context), false));
        List<String> opened = new ArrayList<>();
        // The callback gets the target and the text; only the target is recorded.
        holder.bind(link, (target, text) -> opened.add(target));
        holder.itemView.findViewById(R.id.link_text_view).performClick();
        assertEquals(1, opened.size());
        return opened.get(0);
    }

    @Test
    public void aTappedLinkOpensItsWholeTarget() {
        // A site-relative path comes back as a full address on the site's host.
        assertEquals("https://www.beltenex.com/asthma/guide/triggers", tap("/asthma/guide/triggers"));
        // A tracking link: the target, with its own query, is what opens.
        assertEquals("https://www.example.com/page?a=1&b=2",
                tap("https://ads.example.com/click?url=https%3A%2F%2Fwww.example.com%2Fpage%3Fa%3D1%26b%3D2"));
    }
}
