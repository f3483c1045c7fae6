/*
 * Fragment base class that holds a transition tag and two callbacks, one for loading complete and
 * one for fragment events. Both callbacks start as null-object implementations, and the setters
 * put a new null object in place of a null argument. So neither setter can leave a callback field
 * null, and subclasses may call them directly.
 */
package com.beltenex.android.base;

import androidx.fragment.app.Fragment;

import com.beltenex.android.activity.healthtools.fragments.NullOnFragmentEvent;
import com.beltenex.android.activity.healthtools.fragments.NullOnFragmentLoadingComplete;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentEvent;
import com.beltenex.android.activity.healthtools.fragments.OnFragmentLoadingComplete;

public class BaseFragment extends Fragment {
    /**
     * Starts empty; setTransitionTag stores whatever it is given, including null.
     */
    private String mTransitionTag = "";

    protected OnFragmentLoadingComplete mOnFragmentLoadingComplete = new NullOnFragmentLoadingComplete();
    protected OnFragmentEvent mFragmentEvent = new NullOnFragmentEvent();

    public void setTransitionTag(String tag) {
        mTransitionTag = tag;
    }

    public String getTransitionTag() {
        return mTransitionTag;
    }

    /**
     * Passing null here resets the callback to a no-op rather than leaving the field null.
     */
    public void setOnFragmentLoadingComplete(OnFragmentLoadingComplete fragmentLoadingComplete) {
        if (fragmentLoadingComplete != null) {
            this.mOnFragmentLoadingComplete = fragmentLoadingComplete;
        } else {
            this.mOnFragmentLoadingComplete = new NullOnFragmentLoadingComplete();
        }
    }

    public void setOnFragmentEvent(OnFragmentEvent fragmentEvent) {
        if (fragmentEvent != null) {
            this.mFragmentEvent = fragmentEvent;
        } else {
            this.mFragmentEvent = new NullOnFragmentEvent();
        }
    }

    public OnFragmentEvent getOnFragmentEvent() {
        return mFragmentEvent;
    }

}
