package com.beltenex.wbmddrugviewer;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int account_required = 2131951656;
        public static final int account_required_text = 2131951657;
        public static final int account_required_title = 2131951658;
        public static final int add_a_medication_reminder = 2131951703;
        public static final int add_med_reminder = 2131951708;
        public static final int age_of_patient = 2131951723;
        public static final int and_text = 2131951751;
        public static final int app_name = 2131951759;
        public static final int banner_ad_unit_id = 2131951779;
        public static final int be_the_first_to_share = 2131951780;
        public static final int bullet_with_space = 2131951855;
        public static final int caregiver = 2131951879;
        public static final int check_interactions_with_other_medications = 2131951889;
        public static final int close_bracket = 2131951908;
        public static final int comment_hint = 2131951923;
        public static final int comment_title = 2131951924;
        public static final int condition = 2131951956;
        public static final int condition_title = 2131951957;
        public static final int display_error = 2131952103;
        public static final int display_name = 2131952104;
        public static final int do_not_use_email_address = 2131952106;
        public static final int download_link = 2131952117;
        public static final int download_link_webdmd = 2131952118;
        public static final int drug_disclaimer = 2131952130;
        public static final int drug_header_availability_label = 2131952132;
        public static final int drug_header_brands_label = 2131952133;
        public static final int drug_header_classes_label = 2131952134;
        public static final int drug_header_generic_label = 2131952135;
        public static final int drug_header_overview_label = 2131952136;
        public static final int drug_header_pronunciation_label = 2131952137;
        public static final int drug_header_usage_label = 2131952138;
        public static final int drug_image_description = 2131952139;
        public static final int drug_interaction = 2131952140;
        public static final int drug_main_default_title = 2131952142;
        public static final int drug_name_suffix = 2131952144;
        public static final int drug_review_submitted = 2131952145;
        public static final int drug_review_terms_policy = 2131952146;
        public static final int drug_terms_and_conditions = 2131952153;
        public static final int duration = 2131952159;
        public static final int ease_of_use = 2131952163;
        public static final int ease_of_use_desc = 2131952164;
        public static final int ease_of_use_title = 2131952165;
        public static final int effectiveness = 2131952173;
        public static final int effectiveness_title = 2131952174;
        public static final int email_disclaimer = 2131952179;
        public static final int empty_image_path = 2131952184;
        public static final int error_connection_required = 2131952240;
        public static final int error_mandatory_fileds_not_filled = 2131952255;
        public static final int error_no_drug_found = 2131952258;
        public static final int error_review_submit_failed = 2131952274;
        public static final int error_service_unavailable = 2131952276;
        public static final int featured_negative_review = 2131952357;
        public static final int featured_positive_review = 2131952358;
        public static final int filter = 2131952371;
        public static final int gender_of_patient = 2131952403;
        public static final int how_to_use = 2131952511;
        public static final int i_am_a = 2131952512;
        public static final int images = 2131952516;
        public static final int imageviewer_button_close = 2131952517;
        public static final int indicate_a_required_field = 2131952523;
        public static final int max_1000_characters = 2131952773;
        public static final int max_100_characters = 2131952774;
        public static final int medically_reviewed = 2131952780;
        public static final int medication_worked_for_me = 2131952788;
        public static final int missed_dose = 2131952819;
        public static final int no_internet_error = 2131952952;
        public static final int no_network_connection = 2131952960;
        public static final int no_search_results = 2131952973;
        public static final int notes = 2131952981;
        public static final int open_bracket = 2131953021;
        public static final int other_uses = 2131953067;
        public static final int overall_rating_count = 2131953078;
        public static final int overall_rating_count_without_braces = 2131953079;
        public static final int overdose = 2131953080;
        public static final int overview = 2131953082;
        public static final int patient = 2131953094;
        public static final int people_found_helpful = 2131953098;
        public static final int post_review = 2131953168;
        public static final int precautions = 2131953176;
        public static final int privacy_policy = 2131953221;
        public static final int privacy_policy_url = 2131953224;
        public static final int read_more = 2131953260;
        public static final int review_drug_name = 2131953325;
        public static final int review_user_section_header = 2131953328;
        public static final int reviews = 2131953329;
        public static final int satisfaction = 2131953381;
        public static final int satisfaction_desc = 2131953382;
        public static final int satisfaction_title = 2131953383;
        public static final int save = 2131953385;
        public static final int save_to_my_meds = 2131953394;
        public static final int saved_to_my_meds = 2131953410;
        public static final int search_drug_prices = 2131953434;
        public static final int see_all_reviews = 2131953454;
        public static final int select_age_range = 2131953460;
        public static final int select_condition = 2131953462;
        public static final int select_duration = 2131953465;
        public static final int select_gender = 2131953468;
        public static final int share = 2131953539;
        public static final int share_email_subject = 2131953552;
        public static final int share_opinion_and_rate = 2131953554;
        public static final int share_text1 = 2131953555;
        public static final int share_text_download = 2131953556;
        public static final int share_your_experience = 2131953557;
        public static final int shared_reviews = 2131953560;
        public static final int show_more = 2131953563;
        public static final int side_effects = 2131953568;
        public static final int slides_swipe_instructions = 2131953595;
        public static final int sort_by = 2131953602;
        public static final int start_saving_tools_msg = 2131953622;
        public static final int storage = 2131953632;
        public static final int terms_and_conditions_url = 2131953716;
        public static final int thank_you = 2131953757;
        public static final int time_on_medication = 2131953768;
        public static final int uses = 2131953891;
        public static final int warning = 2131953937;
        public static final int warnings = 2131953938;
        public static final int zero = 2131953992;
        public static final int continue_title = 2131953999;
        public static final int review_success_title = 2131954000;
        public static final int submit = 2131954001;
        public static final int success_text1 = 2131954002;
        public static final int success_text2 = 2131954003;
        public static final int success_text3 = 2131954004;

        private string() {
        }
    }

    public static final class styleable {
        public static final int Medscape_childDrawable = 0;
        public static final int Medscape_childWidth = 1;
        public static final int Medscape_dropdownAnchor = 2;
        public static final int Medscape_dropdownHeight = 3;
        public static final int Medscape_dropdownWidth = 4;
        public static final int Medscape_horizontalOffset = 5;
        public static final int Medscape_horizontalSpacing = 6;
        public static final int Medscape_inputThreshold = 7;
        public static final int Medscape_isDropdownResizable = 8;
        public static final int Medscape_onClick = 9;
        public static final int Medscape_onInputChanged = 10;
        public static final int Medscape_pages = 11;
        public static final int Medscape_removeImageOnDetach = 12;
        public static final int Medscape_selected = 13;
        public static final int Medscape_showImeSuggestions = 14;
        public static final int Medscape_trackBitmap = 15;
        public static final int Medscape_useHolo = 16;
        public static final int Medscape_verticalOffset = 17;
        public static final int[] Medscape = {R.attr.childDrawable, R.attr.childWidth, R.attr.dropdownAnchor, R.attr.dropdownHeight, R.attr.dropdownWidth, R.attr.horizontalOffset, R.attr.horizontalSpacing, R.attr.inputThreshold, R.attr.isDropdownResizable, R.attr.onClick, R.attr.onInputChanged, R.attr.pages, R.attr.removeImageOnDetach, R.attr.selected, R.attr.showImeSuggestions, R.attr.trackBitmap, R.attr.useHolo, R.attr.verticalOffset};

        private styleable() {
        }
    }

    public static final class color {
        public static final int backcolor = 2131099699;
        public static final int black_overlay = 2131099726;
        public static final int black_title = 2131099728;
        public static final int cardview_dark_background = 2131099766;
        public static final int colorRxBlue = 2131099789;
        public static final int divider_color = 2131099896;
        public static final int drug_legaltext_background_white = 2131099902;
        public static final int drug_section_gray = 2131099904;
        public static final int drug_sticky_button_background = 2131099905;
        public static final int legaltext_gray_text = 2131099982;
        public static final int lhd_sub_menu_item_color = 2131099988;
        public static final int light_white = 2131100006;
        public static final int list_divider_color = 2131100012;
        public static final int list_item_color = 2131100013;
        public static final int list_item_secondary_color = 2131100014;
        public static final int tab_divider_color = 2131100808;
        public static final int toolbar_text_color = 2131100826;
        public static final int beltenex_secondary_blue = 2131100867;
        public static final int background_grey = 2131099704;
        public static final int color_767674 = 2131099795;
        public static final int color_c4c4c4 = 2131099798;
        public static final int color_d8d8d8 = 2131099800;
        public static final int color_fbca4a = 2131099802;
        public static final int color_mandate_asterisk = 2131099805;
        public static final int toolbar_icon_gray = 2131100825;
        public static final int webmdblue = 2131100870;
        public static final int green_5d9f11 = 2131100881;

        private color() {
        }
    }

    public static final class integer {
        public static final int drug_reviews_max_rating = 2131427342;

        private integer() {
        }
    }

    public static final class attr {
        public static final int childDrawable = 2130968805;
        public static final int childWidth = 2130968806;
        public static final int dropdownAnchor = 2130969051;
        public static final int dropdownHeight = 2130969052;
        public static final int dropdownWidth = 2130969054;
        public static final int horizontalOffset = 2130969256;
        public static final int horizontalSpacing = 2130969259;
        public static final int inputThreshold = 2130969293;
        public static final int isDropdownResizable = 2130969307;
        public static final int onClick = 2130969626;
        public static final int onInputChanged = 2130969629;
        public static final int pages = 2130969653;
        public static final int removeImageOnDetach = 2130969720;
        public static final int selected = 2130969751;
        public static final int showImeSuggestions = 2130969799;
        public static final int trackBitmap = 2130970079;
        public static final int useHolo = 2130970120;
        public static final int verticalOffset = 2130970127;

        private attr() {
        }
    }

    public static final class array {
        public static final int drug_section_ids = 2130903047;

        private array() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165270;
        public static final int corner_radius = 2131165314;
        public static final int divider_height = 2131165400;
        public static final int image_list_margin = 2131165487;
        public static final int margin_10dp = 2131165898;
        public static final int margin_12dp = 2131165899;
        public static final int margin_20dp = 2131165901;
        public static final int margin_8dp = 2131165911;
        public static final int sub_menu_secondary_text_size = 2131166364;
        public static final int sub_menu_text_size = 2131166365;
        public static final int text_margin = 2131166372;
        public static final int text_size_12 = 2131166376;
        public static final int text_size_14 = 2131166379;
        public static final int text_size_17sp = 2131166382;
        public static final int text_size_20 = 2131166384;
        public static final int dimen_120dp = 2131165386;
        public static final int dimen_90dp = 2131165396;
        public static final int drug_rating_progress_bar_size = 2131165404;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int blue_rectangular_ripple = 2131230900;
        public static final int blue_right_arrow = 2131230902;
        public static final int cardview_dark_round_rectangle = 2131230950;
        public static final int circle_7f000000 = 2131230961;
        public static final int circle_d8d8d8 = 2131230963;
        public static final int drug_add_reminder = 2131231060;
        public static final int drug_search_prices = 2131231063;
        public static final int ic_cancel_black_24dp = 2131231278;
        public static final int ic_check_black = 2131231286;
        public static final int ic_check_interactions = 2131231290;
        public static final int ic_check_white = 2131231293;
        public static final int ic_close_white_24dp = 2131231310;
        public static final int ic_drug_lowest_prices = 2131231332;
        public static final int ic_filter = 2131231353;
        public static final int ic_forward_arrow = 2131231356;
        public static final int ic_keyboard_arrow_right_black_24dp = 2131231378;
        public static final int ic_med_reminders = 2131231404;
        public static final int ic_medication_reminders = 2131231405;
        public static final int ic_pill_identifier = 2131231469;
        public static final int ic_pricing = 2131231478;
        public static final int ic_save = 2131231503;
        public static final int ic_share = 2131231522;
        public static final int ic_sort = 2131231528;
        public static final int ic_unsave = 2131231551;
        public static final int icon_shape = 2131231581;
        public static final int icon_white_round = 2131231584;
        public static final int imageviewer_button_off = 2131231586;
        public static final int item_checked_selector = 2131231596;
        public static final int list_pressed_holo_dark = 2131231618;
        public static final int monograph_page_bg = 2131231664;
        public static final int progress = 2131231825;
        public static final int rectangular_border_image = 2131231864;
        public static final int saved = 2131231893;
        public static final int saved_list_item_selector = 2131231895;
        public static final int toolbar_shadow_pre_lollipop = 2131232021;
        public static final int empty_set = 2131231075;
        public static final int back_button_vector = 2131230855;
        public static final int drug_review_star = 2131231061;
        public static final int ic_reviewer = 2131231495;
        public static final int ic_error = 2131231343;
        public static final int network_error = 2131231711;
        public static final int ic_nfc_black_24dp = 2131231449;
        public static final int ic_expand_more_white_24dp = 2131231347;
        public static final int ic_expand_less_white_24dp = 2131231346;
        public static final int ic_content_copy_black_24dp = 2131231317;
        public static final int page_indicator = 2131231783;
        public static final int ic_radio_empty = 2131231486;
        public static final int ic_radio_filled = 2131231487;

        private drawable() {
        }
    }

    public static final class id {
        public static final int add_reminders_button = 2131362047;
        public static final int author_detail = 2131362108;
        public static final int author_image = 2131362109;
        public static final int blue_arrow = 2131362160;
        public static final int bottom_layout = 2131362174;
        public static final int btn_add_review = 2131362202;
        public static final int btn_filter = 2131362209;
        public static final int btn_read_more = 2131362216;
        public static final int btn_sort = 2131362225;
        public static final int caption = 2131362283;
        public static final int captionContainer = 2131362284;
        public static final int circular_progress_bar = 2131362328;
        public static final int close_bracket = 2131362341;
        public static final int container = 2131362397;
        public static final int content = 2131362402;
        public static final int crossLinkIcon = 2131362447;
        public static final int current_image_number = 2131362449;
        public static final int detail_description_container = 2131362503;
        public static final int divider_view = 2131362548;
        public static final int done = 2131362559;
        public static final int dosage_item_text = 2131362571;
        public static final int fill_parent = 2131362797;
        public static final int image = 2131363011;
        public static final int image_card_layout = 2131363017;
        public static final int image_empty = 2131363020;
        public static final int image_layout = 2131363022;
        public static final int image_rv = 2131363028;
        public static final int itemName = 2131363107;
        public static final int label = 2131363122;
        public static final int line_overall_rating = 2131363209;
        public static final int line_share_experience = 2131363210;
        public static final int list = 2131363213;
        public static final int listview_background_shape = 2131363241;
        public static final int load_more_indicator = 2131363244;
        public static final int main = 2131363258;
        public static final int match_parent = 2131363298;
        public static final int menu_item_save = 2131363335;
        public static final int menu_item_share = 2131363336;
        public static final int nsv_see_all_reviews = 2131363445;
        public static final int open_bracket = 2131363460;
        public static final int page_background = 2131363552;
        public static final int page_counter = 2131363553;
        public static final int progress = 2131363718;
        public static final int progressBar = 2131363719;
        public static final int progress_ease_of_use = 2131363723;
        public static final int progress_effectiveness = 2131363724;
        public static final int progress_satisfaction = 2131363726;
        public static final int rating_bar = 2131363770;
        public static final int rating_overall = 2131363771;
        public static final int ratings_container = 2131363772;
        public static final int rcv_reviews = 2131363774;
        public static final int rcv_sort_options = 2131363776;
        public static final int recycler_view = 2131363791;
        public static final int reviews_count = 2131363844;
        public static final int reviews_label = 2131363845;
        public static final int root_layout = 2131363858;
        public static final int rowTitle = 2131363868;
        public static final int savedIcon = 2131363902;
        public static final int savedRowTitle = 2131363903;
        public static final int scroll_layout = 2131363941;
        public static final int search_drug_prices = 2131363979;
        public static final int section_item = 2131364001;
        public static final int show_more = 2131364078;
        public static final int single_image = 2131364104;
        public static final int slide_counter = 2131364114;
        public static final int slide_counter_container = 2131364115;
        public static final int slide_image_view = 2131364117;
        public static final int slides_pager = 2131364120;
        public static final int spinner_container = 2131364150;
        public static final int swipe_message = 2131364208;
        public static final int text = 2131364257;
        public static final int textDetail = 2131364259;
        public static final int toolbar = 2131364376;
        public static final int top_fragment_container = 2131364392;
        public static final int top_searches_recycler_view = 2131364393;
        public static final int total_number_of_images = 2131364397;
        public static final int txt_condition = 2131364513;
        public static final int txt_desc = 2131364514;
        public static final int txt_duration = 2131364519;
        public static final int txt_featured_title = 2131364521;
        public static final int txt_no_review_statement = 2131364526;
        public static final int txt_overall_rating = 2131364530;
        public static final int txt_overall_rating_count = 2131364531;
        public static final int txt_people_found_helpful = 2131364532;
        public static final int txt_rating = 2131364534;
        public static final int txt_review_content = 2131364535;
        public static final int txt_review_date = 2131364536;
        public static final int txt_review_desc = 2131364537;
        public static final int txt_reviewer_name = 2131364538;
        public static final int txt_shared_reviews = 2131364544;
        public static final int txt_value = 2131364549;
        public static final int vertical_guideline = 2131364594;
        public static final int viewpager = 2131364653;
        public static final int wrap_content = 2131364683;
        public static final int drugs_progress = 2131362626;
        public static final int drugsPlaceHolder = 2131362622;
        public static final int drugs_tab_layout = 2131362627;
        public static final int reviews_layout = 2131363846;
        public static final int drug_photo = 2131362617;
        public static final int drug_name = 2131362615;
        public static final int drug_monograph_scroll_view = 2131362614;
        public static final int drug_bottom_layout = 2131362605;
        public static final int review_options = 2131363842;
        public static final int drug_disclaimer = 2131362607;
        public static final int drugPronunciation = 2131362603;
        public static final int drugAvailability = 2131362592;
        public static final int expandCollapseTextToggle = 2131362738;
        public static final int fastscroller = 2131362791;
        public static final int drugUsage = 2131362604;
        public static final int drugOverview = 2131362602;
        public static final int drugBrandNames = 2131362593;
        public static final int drugGenerics = 2131362596;
        public static final int drugGenericName = 2131362595;
        public static final int warnings_text = 2131364665;
        public static final int warning_text_label = 2131364664;
        public static final int warnings_title = 2131364666;
        public static final int warning_text = 2131364663;
        public static final int warning_divider = 2131364662;
        public static final int drugClasses = 2131362594;
        public static final int drugMonographHeaderLayout = 2131362597;
        public static final int drugMonographSections = 2131362601;
        public static final int warning_close = 2131364661;
        public static final int drugMonographManufacturersTitle = 2131362600;
        public static final int drugMonographManufacturersSubTitle = 2131362599;
        public static final int drugMonographManufacturersLayout = 2131362598;
        public static final int drug_fullname = 2131362609;
        public static final int drug_image = 2131362611;
        public static final int drug_legal_text = 2131362613;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_drug_viewer = 2131558440;
        public static final int activity_image_viewer = 2131558446;
        public static final int bottom_sheet_review_sort_options = 2131558517;
        public static final int content_drug_add_new_review = 2131558530;
        public static final int content_drug_review_options = 2131558531;
        public static final int content_section_detail_page = 2131558541;
        public static final int content_section_header_item = 2131558542;
        public static final int content_section_sub_header_item = 2131558543;
        public static final int content_section_text = 2131558544;
        public static final int dialog_warnings = 2131558586;
        public static final int drug_item = 2131558592;
        public static final int fragment_drug_detail = 2131558635;
        public static final int fragment_drug_images = 2131558636;
        public static final int fragment_drug_main = 2131558637;
        public static final int fragment_drug_off_market = 2131558638;
        public static final int fragment_drug_top_searches = 2131558641;
        public static final int fragment_screen_slide_page = 2131558682;
        public static final int fragment_see_all_reviews = 2131558685;
        public static final int item_drug_circular_image = 2131558727;
        public static final int item_drug_image = 2131558728;
        public static final int item_drug_image_rv = 2131558729;
        public static final int item_drug_legal_text = 2131558730;
        public static final int item_drug_name = 2131558731;
        public static final int item_drug_no_reviews = 2131558732;
        public static final int item_drug_review_featured = 2131558733;
        public static final int item_drug_review_individual = 2131558734;
        public static final int item_drug_reviews = 2131558735;
        public static final int item_drug_reviews_detail = 2131558736;
        public static final int item_drug_see_all_reviews = 2131558737;
        public static final int item_drug_warning = 2131558738;
        public static final int item_new_drug_name = 2131558741;
        public static final int item_sort_option = 2131558748;
        public static final int item_viewpager = 2131558752;
        public static final int load_more_layout = 2131558790;
        public static final int rating_progress_circular = 2131558937;
        public static final int saved_list_row = 2131558949;
        public static final int share_adapter_item = 2131558967;
        public static final int text_line_item = 2131558990;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_done = 2131689500;
        public static final int menu_share = 2131689502;

        private menu() {
        }
    }

    public static final class raw {
        public static final int drugs_atoz = 2131886101;
        public static final int valid_drug_metformin_with_tug = 2131886168;
        public static final int valid_drug_monograph_ibuprofen = 2131886169;
        public static final int valid_drugs_a2b_list = 2131886170;
        public static final int valid_drugs_atoz_list = 2131886171;
        public static final int valid_drugs_atoz_list_old = 2131886172;
        public static final int valid_new_drug_adderall = 2131886173;
        public static final int valid_new_drug_adderall_no_gp = 2131886174;
        public static final int valid_tug_drugs = 2131886182;

        private raw() {
        }
    }

    public static final class style {
        public static final int CustomBottomSheet = 2132017486;
        public static final int CustomBottomSheetDialog = 2132017487;
        public static final int DrugAppTabLayout = 2132017503;
        public static final int DrugAppTabTextAppearance = 2132017504;
        public static final int DrugSelectedTabTextAppearance = 2132017505;
        public static final int DrugViewer_NoActionBar = 2132017506;
        public static final int Drug_Button_Outlined = 2132017501;
        public static final int Drug_Button_Outlined_Blue = 2132017502;
        public static final int ErrorDialogStyle = 2132017510;
        public static final int IconFrameStyle = 2132017580;
        public static final int IconTextStyle = 2132017581;
        public static final int IconTextView = 2132017582;
        public static final int customRatingBar = 2132018561;

        private style() {
        }
    }
}
