/*
 * Fragment base that records a page view for analytics on every resume. It looks up the module for
 * the concrete class through OmniturePageNames and stores it with OmnitureUtil.setmOmnitureModule.
 */
package com.beltenex.android.activity.healthtools.omnitureextensions;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.beltenex.wbmddrugviewer.util.OmnitureUtil;

public class BaseOmnitureFragment extends Fragment {

    @Override
    public void onResume() {
        super.onResume();
        sendOmniturePageView(this);
    }

    /**
     * Sends Page View Omniture event
     * @param passedClass - Class object that is being rendered on screen
     */
    public void sendOmniturePageView(Object passedClass) {
        Context context = null;
        // Only a Fragment argument supplies a context. Otherwise OmnitureData gets null, and its
        // addDefaultData falls back to the application context.
        if (passedClass instanceof Fragment) {
            context = ((Fragment) passedClass).getActivity().getApplicationContext();
        }
        OmnitureData data = new OmnitureData(context);
        OmnitureUtil.setmOmnitureModule(new OmniturePageNames().getPageModuleForClass(passedClass));

    }
}
