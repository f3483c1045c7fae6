/*
 * Builds an ad request and shows it in an ad fragment placed into a caller's container. Later
 * calls find that fragment by a fixed tag to pause or remove it. The three shorter
 * initializeAdFragment overloads pass null for their missing arguments and delegate to the full
 * one. The full one returns early when not on a phone, merges settings-derived parameters with
 * page-specific ones, and replaces the container's contents. Exceptions during commit, pause and
 * removal are logged, not thrown.
 */
package com.beltenex.android.ads;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.welrafen.adlibrary.callbacks.IAdStateListener;
import com.welrafen.adlibrary.fragments.AdFragment;
import com.welrafen.adlibrary.model.AdRequest;
import com.welrafen.wbmdcommons.extensions.StringExtensions;
import com.welrafen.wbmdcommons.logging.Trace;
import com.beltenex.android.settings.Settings;

import java.util.List;

public class AdFragmentLoader {

    private static final String TAG = AdFragmentLoader.class.getSimpleName();

    /**
     * The replace in initializeAdFragment and the lookups in removeFragment and pauseAd all use
     * this tag, so changing it in only one place breaks the others.
     */
    private static final String AD_FRAGMENT_TAG = "ad_fragment_tag";

	private static AdFragment adFragment;

	public static void initializeAdFragment(FragmentManager fragmentManager, int containerId, String adPos, String sectionId,
                                            Settings settings, IAdStateListener adStateListener) {

        initializeAdFragment(fragmentManager, containerId, adPos, sectionId, null, null,
                settings, adStateListener);
    }

	public static void initializeAdFragment(FragmentManager fragmentManager, int containerId, String adPos, String sectionId,
                                            String articleId, String drugId, Settings settings, IAdStateListener adStateListener) {

        initializeAdFragment(fragmentManager, containerId, adPos, sectionId, articleId, drugId, settings, null, null, null, null, adStateListener);
    }

	public static void initializeAdFragment(FragmentManager fragmentManager, int containerId, String adPos, String sectionId,
											String articleId, String drugId, Settings settings, String pt,
											List<String> sections, List<String> exclCats,
											IAdStateListener adStateListener) {

        initializeAdFragment(fragmentManager, containerId, adPos, sectionId, articleId, drugId, settings, pt, sections, exclCats, null, adStateListener);
    }

	public static void initializeAdFragment(FragmentManager fragmentManager, int containerId, String adPos, String sectionId,
											String articleId, String drugId, Settings settings, String pt,
											List<String> sections, List<String> exclCats, String sc,
											IAdStateListener adStateListener) {

        // A null manager or a non-phone device shows no ad and leaves the container untouched.
        if (fragmentManager == null || !Settings.isPhone()) {
			return;
		}

		FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

		if (fragmentTransaction == null) {
		    return;
        }

        // adPos must not be null here, because getAdTypeByPos calls equals on it outside the try
        // block.
        String buildType = getAdTypeByPos(adPos);

        AdRequest.AdRequestBuilder builder = new AdRequest.AdRequestBuilder(buildType);
        // Settings parameters are applied first, so the explicit sectionId and pos below are set
        // on top of them.
        builder = SettingsAdHelper.addParametersFromSettings(settings, builder);
		builder.sectionId(sectionId);
		builder.pos(adPos);
        // Optional ids are only added when non-empty, so null and "" are treated alike.
        if (StringExtensions.isNotEmpty(articleId)) {
			builder = builder.articleId(articleId);
		}
        if (StringExtensions.isNotEmpty(drugId)) {
			builder = builder.drugId(drugId);
		}
        if (StringExtensions.isNotEmpty(pt)) {
            builder = builder.pt(pt);
        }
        if (StringExtensions.isNotEmpty(sc)) {
			builder = builder.sc(sc);
		}
		// Unlike SettingsAdHelper, this line reads settings without a null check, so settings must
		// be non-null.
		builder = builder.ses(settings.getSessions());
		// The list is joined with commas; count stops a trailing comma, so ["a","b","c"] gives
		// "a,b,c". An empty list gives "" and sec is not set.
		if (sections != null) {
			int listSize = sections.size();
			int count = 0;
			String sec = "";
			for (String section: sections) {
				sec += section;
				count++;
				if (count < listSize) {
					sec += ",";
				}
			}
			if (StringExtensions.isNotEmpty(sec)) {
				builder = builder.sec(sec);
			}
		}
		// Excluded categories are passed to the builder as the list, not joined into a string.
		if (exclCats != null) {
			builder = builder.exclCat(exclCats);
		}

		AdRequest adRequest = builder.build();

		// newInstance may return null, which is logged as "No ad" and adds nothing.
		adFragment = AdFragment.newInstance(adRequest, adStateListener);

        try {
            if (adFragment != null) {
                    // replace removes whatever fragments the container already holds before adding
                    // this one.
                    fragmentTransaction.replace(containerId, adFragment, AD_FRAGMENT_TAG);
                    fragmentTransaction.commit();
            } else {
                Trace.w(TAG, "No ad");
            }

        } catch (Exception ex) {
            Trace.e(TAG, ex.getMessage());
        }
	}

	/**
	 * Finds the tagged ad fragment, calls destroyAd on it, then removes it in a new transaction;
	 * errors, including a null manager, are logged.
	 */
	public static void removeFragment(FragmentManager fragmentManager) {

		try {

			AdFragment adFragment = (AdFragment) fragmentManager.findFragmentByTag(AD_FRAGMENT_TAG);
            if (adFragment != null) {
                adFragment.destroyAd();
                FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
                fragmentTransaction.remove(adFragment).commit();
            }
		} catch (Exception ex) {
            Trace.e(TAG, ex.getMessage());
        }
    }

    /**
     * Only pauses the tagged ad; nothing here resumes it.
     */
    public static void pauseAd(FragmentManager fragmentManager) {

        try {

            AdFragment adFragment = (AdFragment) fragmentManager.findFragmentByTag(AD_FRAGMENT_TAG);
            if (adFragment != null) {
                adFragment.pauseAd();
            }
        } catch (Exception ex) {
            Trace.e(TAG, ex.getMessage());
        }
	}

	/**
	 * "1030" maps to BANNER_INLINE; "1006" and every other position map to BANNER.
	 */
	private static String getAdTypeByPos(String position) {

        if (position.equals("1006"))
            return "BANNER";
        else if (position.equals("1030"))
			return "BANNER_INLINE";
		else
			return "BANNER";
	}
}
