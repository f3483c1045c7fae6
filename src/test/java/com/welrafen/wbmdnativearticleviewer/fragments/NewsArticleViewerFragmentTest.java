package com.welrafen.wbmdnativearticleviewer.fragments;

import static com.beltenex.testing.StandIn.waitUntil;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.beltenex.android.R;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmddrugscommons.DrugsTestSupport;
import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdnativearticleviewer.model.Article;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NewsArticleViewerFragmentTest {

    @Rule
    public final StandIn standIn = new StandIn();

    public static class Host extends FragmentActivity implements NewsArticleViewerFragment.QnaArticleListener {
        final List<Article> shown = new ArrayList<>();

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.AppTheme);
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(View.generateViewId());
            setContentView(container);
            AdSettings adSettings = new AdSettings(0, "1.0", "", true, 1, "15", "628", "1030");
            getSupportFragmentManager().beginTransaction().add(container.getId(),
                    NewsArticleViewerFragment.newInstance(getIntent().getStringExtra("id"), adSettings, null, true, null, null,
                            null, "news", null, null, false, "628", null), "article").commitNow();
        }

        @Override
        public void onDisplayPreviousNext(Boolean shouldDisplay) {
        }

        @Override
        public void onNewArticleItem(Article article) {
            shown.add(article);
        }

        @Override
        public void onQnaArticleNavigated(Article article, Boolean isSponsored) {
        }
    }

    @Before
    public void setUp() throws Exception {
        DrugsTestSupport.startPicasso();
        org.robolectric.shadows.ShadowLog.stream = System.out;
    }

    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    @Test
    public void newsArticleShowsItsTitleBodyAndRelatedArticles() throws Exception {
        android.content.Intent intent = new android.content.Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), Host.class)
                .putExtra("id", "news-1001");
        Host host = Robolectric.buildActivity(Host.class, intent).setup().get();
        View root = host.findViewById(android.R.id.content);
        waitUntil(() -> texts(root).contains("Flu Season Starts Early This Year"));
        List<String> texts = texts(root);
        System.out.println(texts);
        assertTrue(texts.contains("Daily Walks Linked to Lower Blood Pressure"));
    }
}
