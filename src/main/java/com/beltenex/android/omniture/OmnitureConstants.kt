/*
 * Shared string constants used as analytics section, screen, module and link identifiers. The
 * three med-reminder values are built at compile time from one private prefix, so changing the
 * prefix changes all three together.
 */
package com.beltenex.android.omniture

const val SECTION_HOME = "home"

//GENERIC EVENTS
const val HOME_SCREEN = "home-screen"
const val HOME_FEED = "home-feed"

//MedTeam
const val HOME_LHD_DRIVER_HOME = "medteam-driver-home"
const val HOME_LHD_DRIVER_HOME_MLINK = "medteam-driver-1"
const val HOME_LHD_DRIVER_CLOSE = "medteam-driver-close"

//Rx
const val HOME_RX_DRIVER_HOME = "wrx-driver-home"
const val HOME_RX_DRIVER_HOME_MLINK = "rx-driver-1"
const val HOME_RX_DRIVER_CLOSE = "wrx-driver-close"

//MR
private const val PREFIX_MED_REMINDER = "mr-"
/**
 * The prefix is private, so code outside this file sees only the joined results, such as
 * "mr-driver-home".
 */
const val HOME_MR_DRIVER_HOME = "${PREFIX_MED_REMINDER}driver-home"
const val HOME_MR_DRIVER_CLOSE = "${PREFIX_MED_REMINDER}driver-close"
const val HOME_REMINDER_MMODULE = "${PREFIX_MED_REMINDER}home"

const val HOME_REMINDER_MLINK_TAKE = "take"
const val HOME_REMINDER_MLINK_SKIP = "skip"
const val WAPP_MAID = "wapp.maid"
//******* CCPA REQUEST EVENT **********
const val CCPA_MMODULE = "ccpa"
