/*
 * Shared string constants: keys such as WAPP_SECTION_KEY, prefixes for build and page names, and
 * section, module, link and page values. The object only stores literals and callers build the
 * final strings. No constant here is computed from another, so each value changes on its own.
 */
package com.beltenex.wbmdrxreminders.constants

object OmnitureConstants {

    const val WAPP_SECTION_KEY = "wapp.section"
    const val WAPP_BUILD_KEY = "wapp.build"
    const val MR_BUILD_PREFIX = "app-beltenex_"
    const val MR_PAGE_NAME_PREFIX = "beltenex.com/"
    const val PAGE_NAME = "&&pageName"
    const val MR_SECTION = "mr"
    const val MR_VIEW_DETAIL = "mr/detail"
    const val ANDROID_SUFFIX = "_android"
    const val MR_NOTIFICATION = "mr-notification"
    const val MR_TAKE = "take"
    const val MR_SKIP = "skip"
    const val MR_SNOOZE = "snooze"
    const val MR_REFILL_NOW = "refill-now"
    const val MR_REFILL_LATER = "refill-later"
    const val MR_REFILL_RX_SEARCH = "refill-rxsearch"
    const val MR_DETAIL = "mr-detail"
    const val MR_EDIT = "mr-edit"
    const val MR_DONE_MMODULE = "mr-done"
    const val MR_REMINDERS_SAVED = "reminders-saved"
    const val MR_REMINDERS_NOT_SAVED = "reminders-not-saved"
    const val MR_SIGN_IN = "sign-in"
    const val MLINK_ENABLED = "enabled"
    const val MLINK_DISABLED = "disabled"
    const val MMODULE_REFILL_REMINDER = "refillreminder"
    const val REFILL_OFF_MMODULE = "mr-refilloff"
    const val MR_INFO = "mr-info"
    const val DETAIL = "detail"
    const val ADDITIONAL_OPTIONS = "additionaloptions"
    const val START_DATE = "startdate"
    const val END_DATE = "enddate"
    /**
     * This is spelled out in full rather than built from ADDITIONAL_OPTIONS and END_DATE:
     * "additionaloptions" + "/" + "enddate" gives the same text, but editing either short constant
     * leaves this one unchanged. The same holds for MR_VIEW_DETAIL against MR_SECTION and DETAIL.
     */
    const val PAGENAME_ADDITIONAL_OPTIONS_END_DATE = "additionaloptions/enddate"
    const val PAGENAME_ADDITIONAL_OPTIONS_START_DATE = "additionaloptions/startdate"
    const val CUSTOM_LINK = "custom"
    const val SELECT_DOSAGE = "selectdosage"
    const val SELECT_TIME_NAME = "selecttime"
    const val CUSTOM_DRUG_MMODULE = "custom-drug"
    const val ADD_MEDICATION_PAGE_NAME = "addmedication"
    const val EDIT_MEDICATION_PAGE_NAME = "editmedication"

}
