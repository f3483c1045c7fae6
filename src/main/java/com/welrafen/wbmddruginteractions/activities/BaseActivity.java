/*
 * Shared base for the app's activities. It makes a toolbar the support action bar, with a white
 * background and a back arrow tinted toolbar gray. It also sends analytics page views and actions
 * through OmnitureTracker, each tagged with the same site, busref and section values.
 * setUpActionBar looks the toolbar up by id, so call it only after the activity's content view is
 * set.
 */
package com.welrafen.wbmddruginteractions.activities;

import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatDrawableManager;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.welrafen.omniture.Action;
import com.welrafen.omniture.OmnitureTracker;
import com.welrafen.omniture.PageView;
import com.welrafen.wbmddruginteractions.R;

import java.util.Arrays;

public class BaseActivity extends AppCompatActivity {
    protected Toolbar mToolbar;

    /**
     * The toolbar argument is a view id, such as R.id.toolbar, not a layout.
     */
    protected void setUpActionBar(int toolbar) {
        mToolbar = findViewById(toolbar);
        setSupportActionBar(mToolbar);
        ActionBar ab = getSupportActionBar();
        getSupportActionBar().setBackgroundDrawable(
                new ColorDrawable(getResources().getColor(R.color.white)));

        if (ab != null) {
            ab.setDisplayHomeAsUpEnabled(true);
        }
        // SRC_ATOP keeps the arrow's shape but replaces its pixels with the gray color.
        Drawable backArrow = AppCompatDrawableManager.get().getDrawable(this, R.drawable.abc_ic_ab_back_material);
        if (backArrow != null) {
            backArrow.setColorFilter(ContextCompat.getColor(this, R.color.toolbar_icon_gray), PorterDuff.Mode.SRC_ATOP);
            getSupportActionBar().setHomeAsUpIndicator(backArrow);
        }
    }

    protected void sendOmniturePageView(String pagenameString){

        // Each path segment becomes one page element, so "interactions/checker" gives the list
        // ["interactions", "checker"].
        String[] pageString = pagenameString.split("/");
        PageView pageView = new PageView.PageViewBuilder().page(Arrays.asList(pageString)).build();

        pageView.getDataMap().put("wapp.site", "app-wbmd");
        pageView.getDataMap().put("wapp.busref","ntc");
        pageView.getDataMap().put("wapp.section", "interactions");

        OmnitureTracker ot = new OmnitureTracker();
        ot.sendPageView(pageView,"");
    }

    /**
     * A new tracker is built for each call, so no tracker state is held by the activity.
     */
    public void sendOmnitureAction(String moduleString) {
        Action action = new Action.ActionBuilder().mmodule(moduleString).build();
        action.getDataMap().put("wapp.section", "interactions");
        action.getDataMap().put("wapp.busref", "ntc");
        action.getDataMap().put("wapp.site", "app-wbmd");

        OmnitureTracker ot = new OmnitureTracker();
        ot.sendAction(action);
    }

    public void setDeferredAction(String page) {
        OmnitureTracker ot = new OmnitureTracker();
        ot.setDeferredAction(page,"",null);
    }
}
