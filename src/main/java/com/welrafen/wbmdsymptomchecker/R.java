package com.welrafen.wbmdsymptomchecker;

public final class R {
    private R() {
    }

    public static final class animator {
        public static final int appbar_elevation = 2130837504;

        private animator() {
        }
    }

    public static final class color {
        public static final int activeStrength = 2131099677;
        public static final int almost_black = 2131099688;
        public static final int aquaMarine = 2131099695;
        public static final int aquaMarineLite = 2131099696;
        public static final int aquaMarineOff = 2131099697;
        public static final int black = 2131099710;
        public static final int black_38 = 2131099715;
        public static final int borderGrey = 2131099738;
        public static final int border_light_blue = 2131099740;
        public static final int buttonNotSelected = 2131099753;
        public static final int checkbox_color = 2131099774;
        public static final int color_d7e9ee = 2131099799;
        public static final int color_disabled_symptom_checker_continue = 2131099801;
        public static final int color_radio_button_green = 2131099807;
        public static final int currentSymptomsBackground = 2131099822;
        public static final int cursor_background = 2131099823;
        public static final int cursor_color = 2131099824;
        public static final int darkPurple = 2131099827;
        public static final int dividerGrey = 2131099894;
        public static final int dividerLightGrey = 2131099895;
        public static final int lightGrey = 2131099997;
        public static final int lilac = 2131100007;
        public static final int offBlack = 2131100689;
        public static final int paleGrey = 2131100701;
        public static final int possibleConditionsHeaderBackground = 2131100707;
        public static final int purplishBrown = 2131100726;
        public static final int radio_border_grey = 2131100728;
        public static final int refinementAreaBackground = 2131100735;
        public static final int refinementAreaBorder = 2131100736;
        public static final int refinement_ok_color = 2131100737;
        public static final int regular_grey = 2131100738;
        public static final int removableTagTextColor = 2131100739;
        public static final int searchBackgroundGrey = 2131100749;
        public static final int searchSubHeader = 2131100750;
        public static final int searchText = 2131100751;
        public static final int search_sc_tip = 2131100754;
        public static final int selectedSymptomsBorder = 2131100762;
        public static final int selectedSymptomsText = 2131100763;
        public static final int selector_sc_radio_button = 2131100764;
        public static final int selector_sc_select_symptom = 2131100765;
        public static final int slightlyTransparentBlack = 2131100779;
        public static final int slightlyTransparentNavy = 2131100780;
        public static final int symptom_color = 2131100800;
        public static final int symptomsBackground = 2131100801;
        public static final int symptomsBackgroundDisabled = 2131100802;
        public static final int symptomsBorder = 2131100803;
        public static final int symptomsBorderDisabled = 2131100804;
        public static final int symptomsText = 2131100805;
        public static final int symptomsTextDisabled = 2131100806;
        public static final int tabSelected = 2131100807;
        public static final int tag_background = 2131100811;
        public static final int tag_text = 2131100812;
        public static final int textNotSelected = 2131100817;
        public static final int toolbar_icon_gray = 2131100825;
        public static final int transparentBlack = 2131100831;
        public static final int transparent_black = 2131100832;
        public static final int twilight = 2131100838;
        public static final int urgent = 2131100841;
        public static final int veryLightGrey = 2131100844;
        public static final int veryTransparentBlack = 2131100845;
        public static final int waterBlue = 2131100857;
        public static final int weakConditionsOnlyBackground = 2131100859;
        public static final int weakConditionsOnlyHeaderColor = 2131100860;
        public static final int weakConditionsOnlyTextColor = 2131100861;
        public static final int beltenex_secondary_blue = 2131100867;
        public static final int webmdblue = 2131100870;
        public static final int white = 2131100871;
        public static final int whiteblue = 2131100878;

        private color() {
        }
    }

    public static final class dimen {
        public static final int bottom_sheet_padding_offset = 2131165286;
        public static final int fab_margin = 2131165442;
        public static final int footer_height = 2131165454;
        public static final int logo_width_69dp = 2131165507;
        public static final int margin_100dp = 2131165897;
        public static final int margin_50dp = 2131165907;
        public static final int margin_75dp = 2131165910;
        public static final int offset = 2131166183;
        public static final int peek_height = 2131166304;
        public static final int peek_height_half = 2131166305;
        public static final int peek_height_half_with_offset = 2131166306;
        public static final int secondary_text_size = 2131166330;
        public static final int space_10dp = 2131166341;
        public static final int space_14dp = 2131166343;
        public static final int space_16dp = 2131166344;
        public static final int space_20dp = 2131166346;
        public static final int space_24dp = 2131166347;
        public static final int space_5dp = 2131166352;
        public static final int space_8dp = 2131166353;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int back_female = 2131230856;
        public static final int back_male = 2131230857;
        public static final int baseline_settings = 2131230887;
        public static final int bg_blue_rounded_button = 2131230888;
        public static final int bg_tag_rounded_rectangle = 2131230891;
        public static final int black_circle = 2131230892;
        public static final int bottom_sheet_shadow = 2131230909;
        public static final int btn_flip = 2131230917;
        public static final int btn_list = 2131230919;
        public static final int conditions = 2131231027;
        public static final int empty_sc = 2131231074;
        public static final int enabled_strength = 2131231076;
        public static final int front_female = 2131231168;
        public static final int front_female_1x = 2131231169;
        public static final int front_male = 2131231170;
        public static final int girlfront = 2131231172;
        public static final int grey_button = 2131231186;
        public static final int ic_add_black_24dp56a = 2131231214;
        public static final int ic_add_blue_24dp = 2131231215;
        public static final int ic_arrow_right_black_32dp = 2131231234;
        public static final int ic_beta_label = 2131231247;
        public static final int ic_bullet = 2131231267;
        public static final int ic_cancel = 2131231276;
        public static final int ic_clear_navy = 2131231301;
        public static final int ic_clear_white_24dp = 2131231303;
        public static final int ic_close_black_24dp = 2131231306;
        public static final int ic_detail_disclosure = 2131231324;
        public static final int ic_drag_handle_24_px = 2131231329;
        public static final int ic_info_outline_black_38_opacy_24 = 2131231371;
        public static final int ic_keyboard_arrow_left_black_a54_24dp = 2131231375;
        public static final int ic_keyboard_arrow_right_black_24dp = 2131231378;
        public static final int ic_keyboard_arrow_right_black_a54_24dp = 2131231379;
        public static final int ic_layers = 2131231386;
        public static final int ic_male_front = 2131231400;
        public static final int ic_notification_icon = 2131231451;
        public static final int ic_search_black_24dp = 2131231514;
        public static final int ic_settings = 2131231519;
        public static final int ic_tag_remove = 2131231538;
        public static final int inactive_strength = 2131231589;
        public static final int left_pill_button = 2131231603;
        public static final int left_pill_button_not_selected = 2131231604;
        public static final int man = 2131231642;
        public static final int pregnancy_pill_button_not_selected = 2131231815;
        public static final int refinements_background = 2131231866;
        public static final int refinements_disabled_background = 2131231867;
        public static final int right_pill_button = 2131231871;
        public static final int right_pill_button_not_selected = 2131231872;
        public static final int rounded_rectangle = 2131231886;
        public static final int scroll_ic = 2131231903;
        public static final int search_text_box = 2131231915;
        public static final int symptoms_background = 2131231985;
        public static final int tab_indicator_default = 2131231986;
        public static final int tab_indicator_selected = 2131231987;
        public static final int tab_selector = 2131231988;
        public static final int vector_back_arrow = 2131232034;
        public static final int beltenex_blue_button = 2131232051;
        public static final int beltenex_logo_sc = 2131232059;
        public static final int white_edittext = 2131232061;
        public static final int white_elevated_layout_top_corners_rounded = 2131232062;
        public static final int woman = 2131232065;

        private drawable() {
        }
    }

    public static final class font {
        public static final int roboto_medium = 2131296287;
        public static final int roboto_regular = 2131296289;

        private font() {
        }
    }

    public static final class id {
        public static final int add_button = 2131362043;
        public static final int add_symptoms_button = 2131362048;
        public static final int add_symptoms_layout = 2131362049;
        public static final int appBarLayout = 2131362094;
        public static final int banner_text = 2131362141;
        public static final int best_match_info_button = 2131362156;
        public static final int bodyRelativeLayout = 2131362164;
        public static final int body_frame = 2131362166;
        public static final int bottom_sheet = 2131362178;
        public static final int bottom_sheet_shadow = 2131362180;
        public static final int browse_list = 2131362188;
        public static final int btn_ok = 2131362215;
        public static final int btn_retry = 2131362220;
        public static final int btn_skip = 2131362223;
        public static final int bullet_1 = 2131362233;
        public static final int bullet_2 = 2131362234;
        public static final int bullet_3 = 2131362235;
        public static final int bullet_layout = 2131362236;
        public static final int bullet_text_1 = 2131362237;
        public static final int bullet_text_2 = 2131362238;
        public static final int bullet_text_3 = 2131362239;
        public static final int button_back = 2131362251;
        public static final int button_continue = 2131362252;
        public static final int button_female = 2131362255;
        public static final int button_male = 2131362262;
        public static final int button_next = 2131362263;
        public static final int button_no_pregnant = 2131362264;
        public static final int button_yes_pregnant = 2131362267;
        public static final int cb_refinement = 2131362303;
        public static final int checkbox_select_symptom = 2131362320;
        public static final int clear_all_button = 2131362330;
        public static final int close = 2131362337;
        public static final int close_button = 2131362342;
        public static final int close_button_click_wrapper = 2131362343;
        public static final int common_symptoms_container = 2131362361;
        public static final int common_symptoms_header_wrapper = 2131362362;
        public static final int condition_name = 2131362368;
        public static final int content_warpper = 2131362410;
        public static final int content_wrapper = 2131362412;
        public static final int coordinator_layout = 2131362423;
        public static final int current_medication_button_wrapper = 2131362452;
        public static final int current_symptoms_fragment = 2131362453;
        public static final int debugSettings = 2131362479;
        public static final int description_wrapper = 2131362496;
        public static final int divider = 2131362540;
        public static final int dont_lose_your_reminders_banner = 2131362565;
        public static final int editText_age = 2131362643;
        public static final int enter_symptoms_text_view = 2131362674;
        public static final int enter_symptoms_wrapper = 2131362675;
        public static final int findings_strength_prefix = 2131362806;
        public static final int findings_strength_value = 2131362807;
        public static final int flipImageButton = 2131362821;
        public static final int footer = 2131362825;
        public static final int fragment_container = 2131362861;
        public static final int gear = 2131362871;
        public static final int header = 2131362935;
        public static final int history_divider = 2131362956;
        public static final int image_view_no_conditions = 2131363032;
        public static final int image_view_no_symptoms = 2131363033;
        public static final int img_close = 2131363040;
        public static final int label_text_view = 2131363132;
        public static final int listButton = 2131363214;
        public static final int load_more_text_view = 2131363245;
        public static final int logo = 2131363254;
        public static final int match_strength_msg = 2131363299;
        public static final int my_history_ll = 2131363387;
        public static final int my_history_wrapper = 2131363388;
        public static final int network_error = 2131363409;
        public static final int next_arrow = 2131363422;
        public static final int no_result_text_view = 2131363429;
        public static final int non_search_views_wrapper = 2131363433;
        public static final int ok_button = 2131363451;
        public static final int pager = 2131363554;
        public static final int pre_existing_conditions_button_wrapper = 2131363698;
        public static final int pregnant_wrapper = 2131363701;
        public static final int prev_arrow = 2131363703;
        public static final int progress_bar = 2131363721;
        public static final int radio_button = 2131363767;
        public static final int radio_recyclerview = 2131363768;
        public static final int radio_text = 2131363769;
        public static final int recycler_view_conditions = 2131363793;
        public static final int result_strength = 2131363836;
        public static final int result_strength_shadow = 2131363837;
        public static final int root_view = 2131363860;
        public static final int rv_refinement = 2131363874;
        public static final int rv_symptoms = 2131363876;
        public static final int save_age_gender_layout = 2131363890;
        public static final int sc_select_symptom_text = 2131363920;
        public static final int scroll_view = 2131363943;
        public static final int search_recycler_view = 2131363987;
        public static final int search_text_view = 2131363995;
        public static final int search_text_view_wrapper = 2131363996;
        public static final int see_add_info_link = 2131364002;
        public static final int select_primary_symptom_layout = 2131364008;
        public static final int select_symptom_row_layout = 2131364009;
        public static final int select_symptoms_recycle_view = 2131364010;
        public static final int sheet_header = 2131364065;
        public static final int sheet_indicator = 2131364066;
        public static final int space = 2131364139;
        public static final int stregn_bar_0 = 2131364183;
        public static final int stregn_bar_1 = 2131364184;
        public static final int stregn_bar_2 = 2131364185;
        public static final int stregn_bar_3 = 2131364186;
        public static final int strength = 2131364187;
        public static final int strength_bar_0 = 2131364188;
        public static final int strength_bar_1 = 2131364189;
        public static final int strength_bar_2 = 2131364190;
        public static final int strength_bar_3 = 2131364191;
        public static final int symptoms_ll = 2131364228;
        public static final int symptoms_update_progress_bar = 2131364229;
        public static final int tab_layout = 2131364234;
        public static final int text = 2131364257;
        public static final int text_single_item = 2131364302;
        public static final int text_view_add_more_symptoms = 2131364305;
        public static final int text_view_item = 2131364312;
        public static final int text_view_item_vertical = 2131364313;
        public static final int text_view_my_history = 2131364317;
        public static final int text_view_my_symptoms = 2131364318;
        public static final int text_view_no_conditions_found = 2131364321;
        public static final int text_view_no_symptoms = 2131364322;
        public static final int text_view_skip_step = 2131364324;
        public static final int text_view_sub_header = 2131364327;
        public static final int text_view_understanding_your_results = 2131364329;
        public static final int tool_tip = 2131364374;
        public static final int tool_tip_body = 2131364375;
        public static final int toolbar = 2131364376;
        public static final int toolbar_title = 2131364385;
        public static final int tv_clear_all = 2131364438;
        public static final int tv_message = 2131364468;
        public static final int tv_refinement = 2131364478;
        public static final int tv_sub_title = 2131364491;
        public static final int tv_title = 2131364495;
        public static final int up_arrow = 2131364556;
        public static final int urgent_label = 2131364557;
        public static final int view_error = 2131364637;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_browse_symptom_list = 2131558433;
        public static final int activity_main = 2131558453;
        public static final int activity_select_symptoms = 2131558483;
        public static final int activity_symptom_checker = 2131558485;
        public static final int activity_symptom_checker_search = 2131558486;
        public static final int activity_symptom_checker_search_not_in_nav_bar = 2131558487;
        public static final int activity_test = 2131558488;
        public static final int card_notification_message = 2131558523;
        public static final int dialog_additional_info = 2131558571;
        public static final int dialog_refinement = 2131558579;
        public static final int fragment_browse_symptom_list = 2131558623;
        public static final int fragment_current_symptoms = 2131558627;
        public static final int fragment_current_symptoms_with_flex_box_layout = 2131558628;
        public static final int fragment_enter_symptoms = 2131558647;
        public static final int fragment_improve_results = 2131558652;
        public static final int fragment_match_strength = 2131558655;
        public static final int fragment_possible_conditions = 2131558666;
        public static final int fragment_select_symptoms_list_row = 2131558686;
        public static final int fragment_settings = 2131558687;
        public static final int fragment_settings_dialog = 2131558688;
        public static final int fragment_symptom_checker_body_view = 2131558691;
        public static final int item_browse_symptom = 2131558724;
        public static final int item_dialog_refinement = 2131558726;
        public static final int item_simple_text = 2131558746;
        public static final int item_single_text = 2131558747;
        public static final int item_symptom_horizontal = 2131558749;
        public static final int item_symptom_vertical = 2131558750;
        public static final int layout_bullet_match_strength = 2131558758;
        public static final int layout_fair = 2131558764;
        public static final int layout_low = 2131558768;
        public static final int layout_moderate = 2131558769;
        public static final int layout_strong = 2131558776;
        public static final int removable_tag = 2131558941;
        public static final int view_holder_common_symptoms_header = 2131559013;
        public static final int view_holder_last_row_margin = 2131559015;
        public static final int view_holder_load_more_conditions = 2131559017;
        public static final int view_holder_no_conditions_found = 2131559019;
        public static final int view_holder_possible_condition = 2131559021;
        public static final int view_holder_primary_symptom = 2131559022;
        public static final int view_holder_search_tips = 2131559043;
        public static final int view_holder_total_conditions = 2131559047;
        public static final int view_holder_type_ahead_result = 2131559048;
        public static final int view_holder_weak_conditions_header = 2131559050;
        public static final int view_holder_weak_conditions_only_header = 2131559051;
        public static final int view_network_error = 2131559061;
        public static final int view_sc_footer = 2131559077;
        public static final int activity_symptom_checker_new = 2131559104;
        public static final int fragment_settings_new = 2131559105;

        private layout() {
        }
    }

    public static final class menu {
        public static final int sc_close_menu = 2131689513;
        public static final int sc_gear_menu = 2131689514;

        private menu() {
        }
    }

    public static final class raw {
        public static final int arm_right = 2131886080;
        public static final int bad_refinements_in_response = 2131886092;
        public static final int body_list = 2131886093;
        public static final int body_parts = 2131886094;
        public static final int conditions_empty_response = 2131886096;
        public static final int conditions_empty_beltenex_name_response = 2131886097;
        public static final int conditions_invalid_response = 2131886098;
        public static final int conditions_response = 2131886099;
        public static final int female_back_1 = 2131886102;
        public static final int female_back_svg_2 = 2131886103;
        public static final int female_front_1 = 2131886104;
        public static final int female_front_svg_2 = 2131886105;
        public static final int male_back_1 = 2131886109;
        public static final int male_back_svg_2 = 2131886110;
        public static final int male_front_1 = 2131886111;
        public static final int male_front_svg_2 = 2131886112;
        public static final int medication_autocomplete_response = 2131886113;
        public static final int new_whole_body = 2131886114;
        public static final int pre_existing_condition_autocomplete_response = 2131886138;
        public static final int sc_body_list = 2131886141;
        public static final int sc_body_parts_response = 2131886142;
        public static final int symptom_autocomplete_response = 2131886146;
        public static final int symptom_autocomplete_response_invalid_json = 2131886147;

        private raw() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131951670;
        public static final int activity_label_settings = 2131951676;
        public static final int add = 2131951702;
        public static final int add_another_symptom = 2131951705;
        public static final int add_symptom = 2131951712;
        public static final int alert_email = 2131951728;
        public static final int alert_error_429 = 2131951729;
        public static final int alert_something_went_wrong = 2131951734;
        public static final int app_name = 2131951759;
        public static final int are_you_pregnant_default_value = 2131951763;
        public static final int are_you_pregnant_label = 2131951764;
        public static final int back = 2131951777;
        public static final int body_tool_tip = 2131951786;
        public static final int browse_body_parts = 2131951822;
        public static final int browse_symptoms = 2131951823;
        public static final int bullet = 2131951854;
        public static final int change_age_sex = 2131951881;
        public static final int clear_all = 2131951899;
        public static final int common_symptoms = 2131951944;
        public static final int conditions_search_hint_text = 2131951960;
        public static final int conditions_sorted_by_description = 2131951961;
        public static final int continue_text = 2131951976;
        public static final int current_medication_hint_text = 2131952003;
        public static final int current_medication_label = 2131952004;
        public static final int dialog_cancel = 2131952034;
        public static final int dialog_clear_all_symptoms_message = 2131952036;
        public static final int dialog_clear_all_symptoms_title = 2131952037;
        public static final int dialog_fefine_symptom_negative = 2131952042;
        public static final int dialog_fefine_symptom_positive = 2131952043;
        public static final int dialog_ok = 2131952059;
        public static final int dialog_title_duration = 2131952076;
        public static final int dialog_title_pregnant = 2131952081;
        public static final int dialog_title_refine_symptom = 2131952083;
        public static final int duration_of_symptoms_button_text = 2131952160;
        public static final int duration_of_symptoms_default_value = 2131952161;
        public static final int duration_of_symptoms_label = 2131952162;
        public static final int enter_more_symptoms_search_hint = 2131952215;
        public static final int enter_symptom_example = 2131952218;
        public static final int enter_symptoms_continue_instructions = 2131952219;
        public static final int enter_symptoms_default_instructions = 2131952220;
        public static final int enter_symptoms_search_hint = 2131952221;
        public static final int error_connection_required = 2131952240;
        public static final int error_service_unavailable = 2131952276;
        public static final int got_it = 2131952419;
        public static final int identifying_your_primary_symptom_affects_your_possible_conditions_list = 2131952514;
        public static final int label_no_symptoms_added = 2131952556;
        public static final int load_10_more_conditions = 2131952638;
        public static final int load_more_possible_conditions = 2131952640;
        public static final int match_strength_bullet_one = 2131952738;
        public static final int match_strength_bullet_three = 2131952739;
        public static final int match_strength_bullet_two = 2131952740;
        public static final int match_strength_dialog_title = 2131952741;
        public static final int match_strength_four_description = 2131952742;
        public static final int match_strength_key = 2131952743;
        public static final int match_strength_one_description = 2131952744;
        public static final int match_strength_three_description = 2131952745;
        public static final int match_strength_title_fair = 2131952746;
        public static final int match_strength_title_low = 2131952747;
        public static final int match_strength_title_moderate = 2131952748;
        public static final int match_strength_title_strong = 2131952749;
        public static final int match_strength_two_description = 2131952750;
        public static final int my_history_label = 2131952909;
        public static final int next = 2131952940;
        public static final int no_conditions = 2131952944;
        public static final int no_conditions_found = 2131952945;
        public static final int no_medical_advice = 2131952957;
        public static final int no_network = 2131952958;
        public static final int none_of_above = 2131952975;
        public static final int optional = 2131953023;
        public static final int pre_existing_conditions_label = 2131953174;
        public static final int pre_existing_search_hint_text = 2131953175;
        public static final int refinements_instructions = 2131953278;
        public static final int refinements_instructions_bold_prefix = 2131953279;
        public static final int save_your_sex_to_complete_your_profile = 2131953399;
        public static final int sc_no_search_results = 2131953422;
        public static final int search_above_or_browse_by_body_parts = 2131953427;
        public static final int search_all_symptoms = 2131953428;
        public static final int search_symptoms = 2131953443;
        public static final int search_tip_add_more_than_one = 2131953444;
        public static final int search_tip_primary_symptom = 2131953445;
        public static final int search_tips_header = 2131953446;
        public static final int see_additional_information = 2131953452;
        public static final int select_area = 2131953461;
        public static final int settings_age_hint = 2131953494;
        public static final int settings_age_label = 2131953495;
        public static final int settings_button_female = 2131953498;
        public static final int settings_button_male = 2131953499;
        public static final int settings_button_no = 2131953500;
        public static final int settings_button_start = 2131953501;
        public static final int settings_button_yes = 2131953502;
        public static final int settings_description = 2131953505;
        public static final int settings_dialog_disclaimer = 2131953506;
        public static final int settings_disclaimer = 2131953507;
        public static final int settings_is_pregnant_label = 2131953510;
        public static final int settings_sex_label = 2131953526;
        public static final int settings_symptom_checker_header = 2131953529;
        public static final int skip_this_section = 2131953590;
        public static final int symptom_checker_findings_my_symptoms = 2131953669;
        public static final int symptom_checker_findings_strength_empty = 2131953670;
        public static final int symptom_checker_findings_strength_prefix = 2131953671;
        public static final int tap_to_sign_in = 2131953700;
        public static final int tap_to_sign_in_with_sex = 2131953702;
        public static final int thank_you = 2131953757;
        public static final int title_activity_select_symptoms = 2131953785;
        public static final int title_enter_symptoms = 2131953797;
        public static final int title_improve_results = 2131953800;
        public static final int title_possible_conditions = 2131953803;
        public static final int title_symptom_checker = 2131953811;
        public static final int try_adding_more_symptoms = 2131953861;
        public static final int urgent = 2131953879;
        public static final int validation_age_required = 2131953893;
        public static final int validation_is_pregnant_required = 2131953894;
        public static final int validation_settings_all_fields = 2131953895;
        public static final int validation_sex = 2131953896;
        public static final int validation_sex_and_age = 2131953897;
        public static final int validation_symptom_required = 2131953898;
        public static final int weak_matches_header = 2131953946;
        public static final int weak_matches_notice = 2131953947;
        public static final int weak_matches_only_header = 2131953948;
        public static final int weak_matches_only_notice = 2131953949;
        public static final int what_are_your_symptoms = 2131953968;
        public static final int what_is_your_main_symptom = 2131953969;
        public static final int which_symptom_is_bothering_you_the_most = 2131953971;
        public static final int your_information_saved_to_profile = 2131953989;
        public static final int your_signed_in = 2131953991;

        private string() {
        }
    }

    public static final class style {
        public static final int RadioButton = 2132017639;
        public static final int RefineDialog = 2132017640;
        public static final int SCAlertDialog = 2132017663;
        public static final int SCTheme = 2132017664;
        public static final int SCTheme_NoActionBar = 2132017665;
        public static final int Theme_Dialog = 2132018111;
        public static final int WindowAnimation = 2132018557;

        private style() {
        }
    }
}
