package com.welrafen.wbmdtracksymptom;

public final class R {
  private R() {}

  public static final class anim {
    public static final int push_up_in = 2130772025;

    public static final int push_up_out = 2130772026;

    public static final int slide_in_left = 2130772029;

    public static final int slide_in_right = 2130772030;

    public static final int slide_in_up = 2130772031;

    public static final int slide_out_down = 2130772032;

    public static final int slide_out_left = 2130772033;

    public static final int slide_out_right = 2130772034;

    private anim() {}
  }

  public static final class animator {
    public static final int appbar_elevation = 2130837504;

    private animator() {}
  }

  public static final class color {
    public static final int background_grey = 2131099704;

    public static final int background_list_gray = 2131099705;

    public static final int black_87_percent = 2131099723;

    public static final int blue_200 = 2131099732;

    public static final int blue_500 = 2131099733;

    public static final int blue_700 = 2131099734;

    public static final int chart_background = 2131099770;

    public static final int chart_grid_color = 2131099771;

    public static final int chart_selected_background = 2131099772;

    public static final int chart_unselected_linecolor = 2131099773;

    public static final int color_blue_light = 2131099796;

    public static final int color_blue_text_button = 2131099797;

    public static final int color_gray_radio_button = 2131099803;

    public static final int color_green_radio_button = 2131099804;

    public static final int color_orange_radio_button = 2131099806;

    public static final int color_red_radio_button = 2131099808;

    public static final int currentSymptomsBackground = 2131099822;

    public static final int description_text_color = 2131099848;

    public static final int gray_shade_4a = 2131099943;

    public static final int grayed_button = 2131099951;

    public static final int grayed_text = 2131099952;

    public static final int header_text_color = 2131099965;

    public static final int lightGrayBackground = 2131099996;

    public static final int light_gray_bc_dialog = 2131100002;

    public static final int plain_white = 2131100706;

    public static final int segmented_icon_tint = 2131100761;

    public static final int slightlyTransparentBlack = 2131100779;

    public static final int teal_200 = 2131100815;

    public static final int teal_700 = 2131100816;

    public static final int text_description_gray = 2131100818;

    public static final int transparentBlack = 2131100831;

    public static final int up_arrow_color = 2131100840;

    public static final int yellow_dark = 2131100880;

    private color() {}
  }

  public static final class dimen {
    public static final int add_new_text_input_height = 2131165276;

    public static final int button_height = 2131165290;

    public static final int button_padding = 2131165292;

    public static final int corner_radius = 2131165314;

    public static final int default_card_corner_radius = 2131165326;

    public static final int default_elevation = 2131165329;

    public static final int drawable_spacing = 2131165401;

    public static final int fab_margin = 2131165442;

    public static final int four_dp = 2131165455;

    public static final int height_110dp = 2131165462;

    public static final int icon_size = 2131165483;

    public static final int in_between_content_spacing = 2131165490;

    public static final int large_text_size = 2131165494;

    public static final int line_spacing_min = 2131165505;

    public static final int margin_12dp = 2131165899;

    public static final int margin_16dp = 2131165900;

    public static final int margin_33dp = 2131165904;

    public static final int margin_end = 2131165914;

    public static final int margin_start = 2131165916;

    public static final int margin_top = 2131165917;

    public static final int medium_text_size = 2131165957;

    public static final int min_padding = 2131165964;

    public static final int radio_group_buttons_padding = 2131166318;

    public static final int segmented_button_start = 2131166331;

    public static final int size_5dp = 2131166333;

    public static final int space_16dp = 2131166344;

    public static final int space_200dp = 2131166345;

    public static final int space_24dp = 2131166347;

    public static final int space_2dp = 2131166348;

    public static final int space_300dp = 2131166349;

    public static final int space_32dp = 2131166350;

    public static final int space_4dp = 2131166351;

    public static final int text_size_11 = 2131166374;

    public static final int text_size_12sp = 2131166377;

    public static final int text_size_13sp = 2131166378;

    public static final int text_size_14sp = 2131166380;

    public static final int text_size_16sp = 2131166381;

    public static final int text_size_18sp = 2131166383;

    public static final int text_size_30sp = 2131166390;

    public static final int toolbar_elevation = 2131166395;

    private dimen() {}
  }

  public static final class drawable {
    public static final int background_gray_round_rectangle = 2131230860;

    public static final int blurred = 2131230903;

    public static final int cardview_yellow_dark_round_rectangle = 2131230954;

    public static final int ic_add_a_time = 2131231213;

    public static final int ic_baseline_add_circle_outline_24 = 2131231239;

    public static final int ic_baseline_chart_24 = 2131231240;

    public static final int ic_baseline_list_24 = 2131231243;

    public static final int ic_baseline_remove_circle = 2131231244;

    public static final int ic_bell_blue = 2131231246;

    public static final int ic_border_svg = 2131231250;

    public static final int ic_calendar = 2131231268;

    public static final int ic_close_vector = 2131231309;

    public static final int ic_edit_big = 2131231334;

    public static final int ic_edit_icon = 2131231335;

    public static final int ic_edit_medium = 2131231336;

    public static final int ic_illustration_track_symptom = 2131231369;

    public static final int ic_line_separator_ts = 2131231388;

    public static final int ic_notification_icon = 2131231451;

    public static final int ic_notify_switch = 2131231453;

    public static final int ic_plus_shape = 2131231476;

    public static final int ic_right_arrow_24 = 2131231496;

    public static final int ic_round_warning_24 = 2131231499;

    public static final int ic_shape_add_small = 2131231521;

    public static final int ic_stop_tracking = 2131231532;

    public static final int ic_swipe_to_view_more = 2131231534;

    public static final int ic_symptom_tracker_circle = 2131231536;

    public static final int ic_tc_time_small = 2131231539;

    public static final int ic_tc_time_track = 2131231540;

    public static final int ic_track_symptom_icon = 2131231545;

    public static final int ic_trash_icon_24 = 2131231546;

    public static final int ic_ts_add_time = 2131231547;

    public static final int ic_ts_tooltip_bell = 2131231548;

    public static final int ic_warning_shape = 2131231558;

    public static final int outlined_blue_eclipse = 2131231776;

    public static final int radio_button_custom_gray = 2131231835;

    public static final int radio_button_custom_green = 2131231836;

    public static final int radio_button_custom_orange = 2131231837;

    public static final int radio_button_custom_red = 2131231838;

    public static final int rect_shape_blue_full = 2131231842;

    public static final int rect_shape_gray_done_button = 2131231843;

    public static final int rect_shape_gray_full = 2131231844;

    public static final int rect_shape_gray_outlined = 2131231845;

    public static final int rect_shape_green_full = 2131231846;

    public static final int rect_shape_green_outline = 2131231847;

    public static final int rect_shape_orange_full = 2131231848;

    public static final int rect_shape_orange_outlined = 2131231849;

    public static final int rect_shape_red_full = 2131231850;

    public static final int rect_shape_red_outlined = 2131231851;

    public static final int rectangle_shape_background = 2131231861;

    public static final int rounded_rectangle = 2131231886;

    public static final int text_color_states_gray = 2131231994;

    public static final int text_color_states_green = 2131231995;

    public static final int text_color_states_orange = 2131231996;

    public static final int text_color_states_red = 2131231997;

    public static final int beltenex_logo = 2131232058;

    private drawable() {}
  }

  public static final class font {
    public static final int roboto_bold = 2131296286;

    public static final int roboto_medium = 2131296287;

    public static final int roboto_regular = 2131296289;

    private font() {}
  }

  public static final class id {
    public static final int action_bell = 2131361953;

    public static final int action_calendar = 2131361954;

    public static final int addAnoterTime = 2131362039;

    public static final int addTImeTrackSymptomDone = 2131362040;

    public static final int addTimeTrackSymptomCancel = 2131362041;

    public static final int add_new_med = 2131362046;

    public static final int add_time_reminder_layout = 2131362050;

    public static final int add_track_symptom = 2131362051;

    public static final int appbar_layout = 2131362097;

    public static final int banner_text = 2131362141;

    public static final int btnCancelDialog = 2131362194;

    public static final int btnOkDialog = 2131362195;

    public static final int btn_List = 2131362197;

    public static final int btn_chart = 2131362205;

    public static final int calendarIcon = 2131362272;

    public static final int chart = 2131362314;

    public static final int chart_layout = 2131362315;

    public static final int chart_main_layout = 2131362316;

    public static final int container_symptom_details = 2131362401;

    public static final int dateInputLayout = 2131362471;

    public static final int desctiptimAddTime = 2131362497;

    public static final int dontSeeYourSymptom = 2131362564;

    public static final int dont_see_your_meds = 2131362566;

    public static final int emptyStateImage = 2131362657;

    public static final int enterSymptomNotes = 2131362669;

    public static final int enterSymptomValues = 2131362670;

    public static final int entry_layout = 2131362679;

    public static final int expandable = 2131362742;

    public static final int fragmentContainer = 2131362834;

    public static final int header_track_symptom = 2131362945;

    public static final int home_card_screening = 2131362959;

    public static final int imageEmptyStateTSNotification = 2131363012;

    public static final int imageViewSwipeMessage = 2131363013;

    public static final int image_track_symptoms = 2131363029;

    public static final int img_add_time = 2131363036;

    public static final int img_yellow_banner_severe = 2131363043;

    public static final int inputDateFieldTrackSymptom = 2131363067;

    public static final int inputFieldDate = 2131363069;

    public static final int inputFieldValue = 2131363070;

    public static final int inputTimePickerFieldTrackSymptom = 2131363072;

    public static final int labelSeverityLevel = 2131363123;

    public static final int layout_Symptom_entry_detail = 2131363139;

    public static final int layout_dont_see_your_med = 2131363146;

    public static final int listview_background_shape = 2131363241;

    public static final int load_more_button = 2131363243;

    public static final int loading_progress = 2131363246;

    public static final int login_reg_layout = 2131363251;

    public static final int login_text = 2131363252;

    public static final int mSearchEditText = 2131363257;

    public static final int message_text = 2131363339;

    public static final int mild = 2131363342;

    public static final int moderate = 2131363346;

    public static final int mySymptomEntriesButtonAdd = 2131363384;

    public static final int mySymptomEntriesButtonLayout = 2131363385;

    public static final int nestedScrollViewSymptomDetails = 2131363407;

    public static final int nested_scroll_view = 2131363408;

    public static final int newSymptomName = 2131363413;

    public static final int none = 2131363434;

    public static final int notAllergySeparator = 2131363439;

    public static final int radioButtonMild = 2131363761;

    public static final int radioButtonModerate = 2131363762;

    public static final int radioButtonNone = 2131363763;

    public static final int radioButtonSevere = 2131363764;

    public static final int radioGroupSymtopmTrackingDetails = 2131363766;

    public static final int recyclerViewTrackSymptoms = 2131363789;

    public static final int recyclerViewTrackedSymptoms = 2131363790;

    public static final int recycler_viewTimesTS = 2131363792;

    public static final int registerUserGuestAccount = 2131363811;

    public static final int register_button = 2131363814;

    public static final int removeCurrentTimeImg = 2131363828;

    public static final int removeTimeImg = 2131363829;

    public static final int rootCoordinator = 2131363854;

    public static final int scrollviewLayout = 2131363947;

    public static final int separatorBottom = 2131364026;

    public static final int separatorTitleTsNotificationActivity = 2131364027;

    public static final int severe = 2131364050;

    public static final int severity_mainlayout = 2131364051;

    public static final int signInUserGuestAccount = 2131364080;

    public static final int sign_in_banner = 2131364081;

    public static final int sign_in_banner2 = 2131364082;

    public static final int signin_button = 2131364100;

    public static final int space_chart = 2131364144;

    public static final int symptomDate = 2131364214;

    public static final int symptomEditDetailsDone = 2131364215;

    public static final int symptomEntriesDesc = 2131364216;

    public static final int symptomHeader = 2131364217;

    public static final int symptomInputValueField = 2131364218;

    public static final int symptom_name = 2131364224;

    public static final int symptom_severity = 2131364225;

    public static final int symptom_time = 2131364226;

    public static final int symptomsRecyclerView = 2131364227;

    public static final int symptoms_view_toggle_group = 2131364230;

    public static final int textEmptyStateTSNotification = 2131364260;

    public static final int timeTextView = 2131364345;

    public static final int titleRegisterUserGuestAccount = 2131364356;

    public static final int title_text = 2131364361;

    public static final int tool_tip = 2131364374;

    public static final int toolbar = 2131364376;

    public static final int tooltipLayout = 2131364388;

    public static final int tooltipRoot = 2131364389;

    public static final int trackSymptomTimePicker = 2131364399;

    public static final int track_symptom_description = 2131364400;

    public static final int track_symptom_layout = 2131364401;

    public static final int track_symptoms_list = 2131364403;

    public static final int try_a_different_one = 2131364417;

    public static final int txt_no_result = 2131364525;

    public static final int up_arrow = 2131364556;

    public static final int vhHeaderTitle = 2131364596;

    public static final int vhStartTracking = 2131364597;

    public static final int vhStopTracking = 2131364598;

    public static final int viewHolderSymptomEntryActionEdit = 2131364623;

    public static final int viewHolderSymptomEntryDate = 2131364624;

    public static final int viewHolderSymptomEntryNotesLabel = 2131364625;

    public static final int viewHolderSymptomEntryNotesText = 2131364626;

    public static final int viewHolderSymptomEntrySeverity = 2131364627;

    public static final int viewHolderSymptomEntryValueLabel = 2131364628;

    public static final int viewHolderSymptomEntryValueText = 2131364629;

    public static final int viewHolderSymptomName = 2131364630;

    public static final int view_holder_handle = 2131364638;

    public static final int warningSymtomSevereLayout = 2131364660;

    public static final int yellow_bar = 2131364690;

    private id() {}
  }

  public static final class integer {
    public static final int max_lines_3 = 2131427386;

    private integer() {}
  }

  public static final class layout {
    public static final int accept_dialog_fragment = 2131558429;

    public static final int activity_my_track_symptom_list = 2131558454;

    public static final int activity_profile_active_and_inactive_symptoms = 2131558472;

    public static final int activity_track_symptom_details = 2131558490;

    public static final int activity_track_symptom_details_scroll_view = 2131558491;

    public static final int activity_track_symptom_edit_entry = 2131558492;

    public static final int activity_track_symptom_landing = 2131558493;

    public static final int activity_track_symptom_notification = 2131558494;

    public static final int activity_track_symptoms_add_new_symptom = 2131558495;

    public static final int content_layout_symptom_details = 2131558535;

    public static final int empty_state_notifications_ts = 2131558597;

    public static final int expandable_layout_track_symptom_vh = 2131558614;

    public static final int fragment_symptom_entries_list = 2131558693;

    public static final int fragment_symptom_entries_list_default_paging = 2131558694;

    public static final int fragment_track_symptom_chart = 2131558695;

    public static final int fragment_track_symptom_landing = 2131558696;

    public static final int layout_banner_register_user_list_entries = 2131558756;

    public static final int layout_banner_register_user_list_entries_simple = 2131558757;

    public static final int layout_dont_see_your_symptom = 2131558760;

    public static final int layout_entry_detail = 2131558763;

    public static final int layout_remind_me_too_add_time = 2131558772;

    public static final int layout_separator_ts = 2131558774;

    public static final int layout_severe_symptom_yellow_bar = 2131558775;

    public static final int layout_tracksymptoms_edit_date_field = 2131558780;

    public static final int layout_tracksymptoms_edit_symptom_value = 2131558781;

    public static final int login_register_view_track_symptom = 2131558792;

    public static final int severity_layout = 2131558966;

    public static final int ts_tooltip_layout = 2131558994;

    public static final int view_holder_add_time_track_symptom = 2131559010;

    public static final int view_holder_add_time_track_symptom_expanded = 2131559011;

    public static final int viewholder_active_track_symptoms = 2131559087;

    public static final int viewholder_addnew_tracksymptom = 2131559088;

    public static final int viewholder_header_item = 2131559091;

    public static final int viewholder_my_symptom_entries_list = 2131559093;

    public static final int viewholder_profile_active_symptoms = 2131559099;

    public static final int viewholder_profile_inactive_symptoms = 2131559100;

    private layout() {}
  }

  public static final class menu {
    public static final int notifications_menu = 2131689505;

    public static final int symptoms_menu = 2131689520;

    private menu() {}
  }

  public static final class string {
    public static final int add_another_time = 2131951706;

    public static final int add_new_symptom_details_title = 2131951711;

    public static final int add_symptom_notes_helper_text = 2131951713;

    public static final int add_symptom_value_helper_text = 2131951714;

    public static final int add_text_to_list = 2131951715;

    public static final int border = 2131951794;

    public static final int calendar = 2131951863;

    public static final int chart = 2131951887;

    public static final int click_here_to_manage_your_notifcations = 2131951904;

    public static final int content_date = 2131951968;

    public static final int content_track_symptom_illustration = 2131951975;

    public static final int done = 2131952110;

    public static final int done_btn = 2131952111;

    public static final int edit = 2131952166;

    public static final int edit_symptom_details_title = 2131952170;

    public static final int empty_state_image = 2131952190;

    public static final int entries_from_date = 2131952225;

    public static final int entries_from_last = 2131952226;

    public static final int error_no_entries_from = 2131952259;

    public static final int error_no_entries_from_the_last = 2131952260;

    public static final int first_fragment_label = 2131952386;

    public static final int hello_first_fragment = 2131952439;

    public static final int hello_second_fragment = 2131952440;

    public static final int label_notes = 2131952557;

    public static final int label_values = 2131952564;

    public static final int list = 2131952637;

    public static final int load_more = 2131952639;

    public static final int login_register_ts = 2131952652;

    public static final int login_with_your_beltenex_account_to_n_view_more_than_30_days_of_data = 2131952654;

    public static final int next = 2131952940;

    public static final int notes = 2131952981;

    public static final int notification_id_alarms_ts = 2131952987;

    public static final int notification_times = 2131952988;

    public static final int notifications = 2131952989;

    public static final int only_3_entries_allowed_per_day = 2131953019;

    public static final int please_add_new_entries_to_the_chart = 2131953161;

    public static final int previous = 2131953217;

    public static final int register = 2131953282;

    public static final int remind_me_to_add_an_entry_daily = 2131953298;

    public static final int second_fragment_label = 2131953450;

    public static final int select_up_to_3_daily_reminders = 2131953474;

    public static final int severe_symptoms_can_indicate_a_medical_emergency = 2131953534;

    public static final int severty_level = 2131953535;

    public static final int snack_bar_text = 2131953597;

    public static final int snack_bar_undo = 2131953598;

    public static final int start_tracking = 2131953623;

    public static final int stop_tracking = 2131953630;

    public static final int stop_tracking_this_n_symptom_or_condition = 2131953631;

    public static final int swipe_to_view_more = 2131953665;

    public static final int symtom_severity_mild = 2131953676;

    public static final int symtom_severity_moderate = 2131953677;

    public static final int symtom_severity_none = 2131953678;

    public static final int symtom_severity_severe = 2131953679;

    public static final int table = 2131953681;

    public static final int tap_to_sign_in_ts = 2131953701;

    public static final int title_activity_track = 2131953787;

    public static final int track_symptoms_description = 2131953852;

    public static final int tracking_details = 2131953856;

    public static final int tracksymptoms_enter_symptom_or_condition = 2131953857;

    public static final int ttoltip_notification_menu = 2131953864;

    public static final int values = 2131953901;

    public static final int what_time_do_you_want_to_be_reminded = 2131953970;

    public static final int you_will_no_longer_be_notified_when_it_s_time_to_add_a_new_entry_this_will_not_delete_your_history_and_you_can_always_resume_tracking_later = 2131953987;

    private string() {}
  }

  public static final class style {
    public static final int AppTheme_MaterialTimePickerTheme = 2132017178;

    public static final int Button_Outlined = 2132017471;

    public static final int Button_Outlined_Blue = 2132017472;

    public static final int SegmentedButtonStyle = 2132017667;

    public static final int Theme_TrackSymptom_AppBarOverlay = 2132017989;

    public static final int Theme_TrackSymptom_PopupOverlay = 2132017990;

    public static final int ThemeBelteNexMaterialCalendar = 2132018110;

    public static final int TrackSymptomAppTheme = 2132018119;

    public static final int TrackSymptomAppTheme_EditSymptom = 2132018120;

    public static final int TrackSymptomsDateInputThemeTextAppearance = 2132018121;

    public static final int TrackSymptomsTextInputStyle = 2132018122;

    public static final int TrackSymptomsTextInputStyle_DateTheme = 2132018123;

    public static final int TrackSymptomsTextInputThemeEditTextStyle = 2132018124;

    public static final int activeTrackingTextStyle = 2132018558;

    public static final int radioButtonsStyle = 2132018567;

    private style() {}
  }
}
