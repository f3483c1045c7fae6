/*
 * Supplies the pages of a symptom-checker flow to a pager: settings, body, improve-results and
 * possible-conditions pages. The settings page is left out while AppUtil reports a gender for the
 * logged-in user and no settings page has been built yet. getItem builds each page's fragment and
 * keeps it in a field, while getCount and getCurrentFragment use the same test to map positions to
 * those fields. setSymptomData resets the improve-results or possible-conditions fragment when the
 * pager reaches that page.
 */
package com.welrafen.wbmdsymptomchecker.adapters;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.welrafen.wbmdnativearticleviewer.model.AdSettings;
import com.welrafen.wbmdsymptomchecker.callbacks.IBodyZoomedCallback;
import com.welrafen.wbmdsymptomchecker.callbacks.IFormValidationCallback;
import com.welrafen.wbmdsymptomchecker.fragments.BodyFragment;
import com.welrafen.wbmdsymptomchecker.fragments.EnterSymptomsFragment;
import com.welrafen.wbmdsymptomchecker.fragments.ImproveResultsFragment;
import com.welrafen.wbmdsymptomchecker.fragments.PossibleConditionsFragment;
import com.welrafen.wbmdsymptomchecker.fragments.SettingsFragment;
import com.welrafen.wbmdsymptomchecker.interfaces.ISaveSettingsCallback;
import com.welrafen.wbmdsymptomchecker.utils.AppUtil;

public class SymptomCheckPagerAdapter extends SmartFragmentStatePagerAdapter {
    private Context mContext;
    private String TAG = "SymptomCheckPagerAdapter";
    private IFormValidationCallback mFormValidationCallback;
    private SettingsFragment settingsFragment;
    private BodyFragment mBodyFragment;
    private ImproveResultsFragment mImproveResultsFragment;
    private EnterSymptomsFragment mEnterSymptomFragment;
    private ISaveSettingsCallback mSaveSettingsCallback;
    private PossibleConditionsFragment mPossibleConditionsFragment;
    private IBodyZoomedCallback mBodyZoomedCallback;
    private AdSettings mAdSettings;
    private View.OnClickListener mSkipOnClickListener;

    public SymptomCheckPagerAdapter(FragmentManager fm, IFormValidationCallback formValidationCallback, ISaveSettingsCallback saveSettingsCallback, View.OnClickListener skipOnClickListener, IBodyZoomedCallback bodyZoomedCallback, AdSettings adSettings, Context context) {
        super(fm);
        mFormValidationCallback = formValidationCallback;
        mSaveSettingsCallback = saveSettingsCallback;
        mBodyZoomedCallback = bodyZoomedCallback;
        mAdSettings = adSettings;
        mSkipOnClickListener = skipOnClickListener;
        mContext = context;
    }

    @Override
    public Fragment getItem(int position) {
        // The three-page layout holds only while settingsFragment is null; once the settings page
        // has been built, the adapter stays in the four-page layout even if a gender later becomes
        // available.
        if(AppUtil.checkIfGenderAvailableForLoggedInUser(mContext) && settingsFragment == null){
            switch (position) {
                case 0:
                    // Each call creates a new fragment and overwrites the field, so every field
                    // points to the most recently built instance of its page.
                    mBodyFragment = BodyFragment.getInstance(mFormValidationCallback, mSaveSettingsCallback, mBodyZoomedCallback);
                    return mBodyFragment;

                case 1:
                    mImproveResultsFragment = ImproveResultsFragment.getInstance(mFormValidationCallback, mSkipOnClickListener);
                    return mImproveResultsFragment;

                case 2:
                    mPossibleConditionsFragment = PossibleConditionsFragment.getInstance(mFormValidationCallback, mAdSettings);
                    return mPossibleConditionsFragment;
            }
        } else {
            // Four-page layout: settings sits at 0 and every other page is one position later than
            // in the three-page layout.
            switch (position) {
                case 0:
                    settingsFragment = SettingsFragment.getInstance(mFormValidationCallback, mSaveSettingsCallback);
                    return settingsFragment;

                case 1:
                    mBodyFragment = BodyFragment.getInstance(mFormValidationCallback, mSaveSettingsCallback, mBodyZoomedCallback);
                    return mBodyFragment;

                case 2:
                    mImproveResultsFragment = ImproveResultsFragment.getInstance(mFormValidationCallback, mSkipOnClickListener);
                    return mImproveResultsFragment;

                case 3:
                    mPossibleConditionsFragment = PossibleConditionsFragment.getInstance(mFormValidationCallback, mAdSettings);
                    return mPossibleConditionsFragment;
            }
        }
        // Positions outside the current layout return null.
        return null;
    }

    @Override
    public int getCount() {
        // Uses the same test as getItem, so the count matches the positions getItem can fill.
        if(AppUtil.checkIfGenderAvailableForLoggedInUser(mContext) && settingsFragment == null){
            return 3;
        }
        return 4;
    }

    /**
     * Example: in the four-page layout, currentItem 2 resets improve results and 3 resets possible
     * conditions; in the three-page layout the same pages are 1 and 2. Other positions do nothing.
     */
    public void setSymptomData(int currentItem){

        if(AppUtil.checkIfGenderAvailableForLoggedInUser(mContext) && settingsFragment == null){
            if(currentItem == 1){
                setImproveResultsData();
            }
            if(currentItem == 2){
                setPossibleConditionsData();
            }
        } else {
            if(currentItem == 2){
                setImproveResultsData();
            }
            if(currentItem == 3){
                setPossibleConditionsData();
            }
        }
    }

    /**
     * Returns null for a position outside the layout or for a page whose fragment getItem has not
     * built.
     */
    public Fragment getCurrentFragment(int currentItem){
        if(AppUtil.checkIfGenderAvailableForLoggedInUser(mContext) && settingsFragment == null){
            if(currentItem == 0){
                return getBodyFragment();
            }
            if(currentItem == 1){
                return getImproveResultsFragment();
            }
            if(currentItem == 2){
                return getPossibleConditionsFragment();
            }
        } else {
            if(currentItem == 0){
                return getSettingsFragment();
            }
            if(currentItem == 1){
                return getBodyFragment();
            }
            if(currentItem == 2){
                return getImproveResultsFragment();
            }
            if(currentItem == 3){
                return getPossibleConditionsFragment();
            }
        }
        return null;
    }

    /**
     * Returns the field as it is, which is null until getItem has built the page.
     */
    private BodyFragment getBodyFragment() {
        if (mBodyFragment != null) {
            return mBodyFragment;
        }
        return null;
    }

    private ImproveResultsFragment getImproveResultsFragment() {
        if (mImproveResultsFragment != null) {
            return mImproveResultsFragment;
        }
        return null;
    }

    public SettingsFragment getSettingsFragment(){
        if(settingsFragment != null){
            return settingsFragment;
        }
        return null;
    }

    private PossibleConditionsFragment getPossibleConditionsFragment() {
        if (mPossibleConditionsFragment != null) {
            return mPossibleConditionsFragment;
        }
        return null;
    }

    /**
     * Clears the fragment's data and then loads it again; does nothing before getItem has built
     * the fragment.
     */
    private void setImproveResultsData(){
        if (mImproveResultsFragment != null) {
            mImproveResultsFragment.clearAllData();
            mImproveResultsFragment.setInitialData();
        }
    }

    private void setPossibleConditionsData(){
        if (mPossibleConditionsFragment != null) {
            mPossibleConditionsFragment.clearAllData();
            mPossibleConditionsFragment.setInitialData();
        }
    }
}
