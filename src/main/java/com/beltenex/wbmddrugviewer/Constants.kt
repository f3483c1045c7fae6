/*
 * Shared compile-time keys for the drug viewer: Bundle extras for passing drug, image, video and
 * ad data between screens, broadcast action names for the save, sign-in and sign-up flow, field
 * names for reading tug and A-to-Z drug responses, analytics module names and one activity request
 * code. Senders and receivers must use the same constant, because the raw string values are what
 * get matched.
 */
package com.beltenex.wbmddrugviewer

object Constants {

    const val BUNDLE_KEY_DRUG_DISPLAY_SAVE_OPTION = "display_save_option"
    const val BUNDLE_KEY_SHOW_RX_SAVE_BUTTON = "show_rx_save_button"

    /**
     * These action strings identify broadcasts in the drug save flow, so a sender and its receiver
     * must both use the same constant for a broadcast to be received.
     */
    const val DRUG_SAVE_ACTION = "com.beltenex.android.drugs.save.BROADCAST"
    const val DRUG_SAVE_SIGN_IN_ACTION = "com.beltenex.android.drugs.save.signin.BROADCAST"
    const val DRUG_SAVE_DISPLAY_ALERT_ACTION = "com.beltenex.android.drugs.save.displayAlert.BROADCAST"
    const val DRUG_SAVE_UPDATE_MENU_ICON_ACTION = "com.beltenex.android.drugs.save.updateMenuIcon.BROADCAST"
    const val DRUG_SAVE_SIGN_IN_SUCCESS_ACTION = "com.beltenex.android.drugs.save.signin.success.BROADCAST"
    const val DRUG_SAVE_SIGN_UP_ACTION = "com.beltenex.android.drugs.save.signup.BROADCAST"

    const val BUNDLE_KEY_FROM_PILL_ID = "pillid_mono"
    const val BUNDLE_KEY_DRUG_MONOGRAPH = "dm"
    const val BUNDLE_KEY_DRUG_NAME = "drug_name"
    const val BUNDLE_KEY_DRUG_ID = "drug_id"
    const val BUNDLE_KEY_DRUG_ID_TYPE = "drug_id_type"
    const val BUNDLE_KEY_MONO_ID = "mono_id"
    const val BUNDLE_KEY_DRUG_SAVED = "drug_saved"
    const val BUNDLE_KEY_SEND_APPBOY_TAG = "send_appboy_tag"
    const val APPBOY_EVENT_DRUG_VIEWED = "wbmd_drug_view"
    const val REFERRING_SECTION = "BUNDLE_REFERRING_SECTION"
    /**
     * StringFormatUtil.getSectionTitle maps this plural section id to DRUG_INTERACTION before
     * looking up the string resource, so both values are in use.
     */
    const val DRUG_INTERACTIONS = "drug_interactions"
    const val DRUG_INTERACTION = "drug_interaction"
    const val BUNDLE_KEY_TTS = "tts_drug"

    const val BUNDLE_KEY_IMAGE_SLIDES = "bundle_key_image_slides"
    const val BUNDLE_KEY_IMAGE_SLIDE_POSITION = "bundle_key_image_slide_position"
    const val BUNDLE_KEY_VIDEO_URL = "bundle_key_video_url"
    const val BUNDLE_KEY_VIDEO_AUTOPLAY = "bundle_key_video_autoplay"

    /**
     * Field names for reading a tug entry; its start and end dates are read with the pattern in
     * WBMDTugStringDateFormat.
     */
    const val WBMDTugStringID = "ID"
    const val WBMDTugStringAssetID = "assetid"
    const val WBMDTugStringProgram = "program"
    const val WBMDTugStringPackageType = "packagetype"
    const val WBMDTugStringTarget = "target"
    const val WBMDTugStringTug = "tug"
    /**
     * Single M and d accept a month or day with or without a leading zero when parsing, and format
     * them without one.
     */
    const val WBMDTugStringDateFormat = "M/d/yyyy"
    const val WBMDTugStringEndDate = "enddate"
    const val WBMDTugStringStartDate = "startdate"

    const val BUNDLE_KEY_SELECTED_DRUG_SECTION_ID = "selectedDrugSection"
    const val BUNDLE_KEY_AD_SETTINGS = "bundle_key_ad_settings"

    const val OMNITURE_RX_FROM_DRUGS = "wrx-drugs-monotop"
    const val OMNITURE_MR_FROM_DRUGS = "mr-from-drugs"
    const val OMNI_MODULE_INTERACTION_CHECKER_FROM_DRUGS = "ic-from-drugs"

    /**
     * Field names in each A-to-Z drug list response item; the drug name comes from the plain title
     * field, while the others carry an _s suffix.
     */
    const val WBMDDrugResponseKeyAZUrlSuffix = "url_s"
    const val WBMDDrugResponseKeyAZDrugMonoId = "mono_id_s"
    const val WBMDDrugResponseKeyAZStatusCode = "status_code_s"
    const val WBMDDrugResponseKeyAZDrugName = "title"
    const val WBMDDrugResponseKeyAZIsTop = "istop_s"
    const val WBMDDrugResponseKeyAZDrugId = "drug_id_s"

    /**
     * Request code for the full-screen image activity, so the caller can recognise that activity's
     * result.
     */
    const val REQUEST_CODE_IMAGE_VIEW_FULL_SCREEN = 5002
}
