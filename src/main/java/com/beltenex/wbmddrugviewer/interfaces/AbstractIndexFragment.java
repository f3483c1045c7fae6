/*
 * A base for index fragments that ties them to their host activity. The host is bound in onAttach
 * and swapped for an empty implementation in onDetach.
 */
package com.beltenex.wbmddrugviewer.interfaces;

import android.content.Context;

import androidx.fragment.app.Fragment;

/**
 * A fragment listing the sections of a content item (its index). A tap on a section calls
 * onListItemClick, and the host activity, which implements Callbacks, opens the section.
 */
public abstract class AbstractIndexFragment extends Fragment {

    /**
     * Implemented by the activity that hosts an index.
     */
    public interface Callbacks {
        void onItemSelected(String id, String title);
    }

    /**
     * A shared empty implementation, so calls made while the fragment is detached do nothing
     * instead of failing on null.
     */
    private static final Callbacks sNoCallbacks = new Callbacks() {
        @Override
        public void onItemSelected(String id, String title) {
        }
    };

    /**
     * The host while attached; a no-op otherwise.
     */
    protected Callbacks mCallbacks = sNoCallbacks;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Attaching to a host that lacks Callbacks fails at once, rather than at the first tap.
        if (!(context instanceof Callbacks)) {
            throw new IllegalStateException(context + " must implement AbstractIndexFragment.Callbacks");
        }
        mCallbacks = (Callbacks) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mCallbacks = sNoCallbacks;
    }

    /**
     * Subclasses decide what a tap on the given section id does.
     */
    public abstract void onListItemClick(String id);
}
