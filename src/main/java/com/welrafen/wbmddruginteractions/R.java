package com.welrafen.wbmddruginteractions;

public final class R {
    private R() {}

    public static final class color {
        public static final int Black0Percent = 2131099648;
        public static final int backcolor = 2131099699;
        public static final int black = 2131099710;
        public static final int border = 2131099737;
        public static final int colorAccent = 2131099777;
        public static final int colorPrimary = 2131099782;
        public static final int colorPrimaryDark = 2131099783;
        public static final int colorRxBlue = 2131099789;
        public static final int divider = 2131099893;
        public static final int drug_name_color = 2131099903;
        public static final int green = 2131099953;
        public static final int grey = 2131099958;
        public static final int prescription_detail_gray = 2131100709;
        public static final int pricing_activity_gray = 2131100710;
        public static final int red = 2131100729;
        public static final int redo_search_button_text_color = 2131100734;
        public static final int savings_card_disclaimer = 2131100746;
        public static final int savings_card_member_border_color = 2131100747;
        public static final int search_box_border_color = 2131100753;
        public static final int separator_color = 2131100766;
        public static final int show_saving_card_text_color = 2131100774;
        public static final int text_hint_color = 2131100819;
        public static final int toolbar_icon_gray = 2131100825;
        public static final int webmdblue = 2131100870;
        public static final int white = 2131100871;

        private color() {}
    }

    public static final class drawable {
        public static final int abc_ic_ab_back_material = 2131230784;
        public static final int background_interaction_search_box = 2131230861;
        public static final int background_toolbar_pre_lollipop = 2131230884;
        public static final int blue_rectangular_ripple = 2131230900;
        public static final int blue_rectangular_view = 2131230901;
        public static final int ic_add_vector = 2131231220;
        public static final int ic_alert_vector = 2131231224;
        public static final int ic_cancel_black = 2131231277;
        public static final int ic_remove_vector = 2131231494;
        public static final int ic_search_black_24dp = 2131231514;

        private drawable() {}
    }

    public static final class id {
        public static final int a_interaction_checker_search_toolbar = 2131361841;
        public static final int a_interaction_checker_toolbar = 2131361842;
        public static final int a_interaction_shadow_view = 2131361843;
        public static final int bar_inter_checker_drug_search = 2131362146;
        public static final int bar_inter_checker_search = 2131362147;
        public static final int bar_inter_checker_search_edit_text = 2131362148;
        public static final int bar_inter_checker_search_icon = 2131362149;
        public static final int inter_check_search_clear = 2131363079;
        public static final int inter_check_search_progress_bar = 2131363080;
        public static final int inter_checker_appbar = 2131363081;
        public static final int inter_checker_instruction = 2131363082;
        public static final int inter_checker_recycler_view = 2131363083;
        public static final int inter_checker_result_button = 2131363084;
        public static final int inter_checker_result_button_wrapper = 2131363085;
        public static final int inter_checker_search_rv = 2131363086;
        public static final int inter_clear_list = 2131363087;
        public static final int inter_list_name_title = 2131363088;
        public static final int inter_rv_layout = 2131363089;
        public static final int interaction_count_text_view = 2131363091;
        public static final int interaction_header_text = 2131363092;
        public static final int interaction_item_additinal_info = 2131363094;
        public static final int interaction_item_details = 2131363095;
        public static final int interaction_item_drugs_names = 2131363096;
        public static final int interaction_sections_no_results_text = 2131363097;
        public static final int interaction_sections_recycler_view = 2131363098;
        public static final int interactions_tab_layout = 2131363100;
        public static final int interactions_view_pager = 2131363101;
        public static final int li_inter_add_button = 2131363180;
        public static final int li_inter_check_home_drug_name = 2131363181;
        public static final int li_inter_check_home_drug_other_name = 2131363182;
        public static final int li_inter_remove_button = 2131363183;
        public static final int li_inter_search_drug_name = 2131363184;
        public static final int list_inter_checker_home_layout = 2131363222;
        public static final int list_inter_checker_search_layout = 2131363223;
        public static final int ll = 2131363242;
        public static final int menu_interaction_add_from_list = 2131363332;
        public static final int menu_interaction_open_list = 2131363333;
        public static final int menu_interaction_save_list = 2131363334;
        public static final int no_result_text_view = 2131363429;
        public static final int progressBar = 2131363719;
        public static final int progress_bar = 2131363721;
        public static final int root_view = 2131363860;
        public static final int save_list_dialog_cancel = 2131363891;
        public static final int save_list_dialog_submit = 2131363892;
        public static final int save_list_dialog_title = 2131363893;
        public static final int save_list_name_text_field = 2131363894;
        public static final int save_list_name_tv = 2131363895;
        public static final int toolbar = 2131364376;
        public static final int toolbar_search = 2131364380;

        private id() {}
    }

    public static final class layout {
        public static final int activity_interaction_checker_home = 2131558449;
        public static final int activity_interaction_checker_search = 2131558450;
        public static final int activity_interaction_info = 2131558451;
        public static final int content_interaction_info = 2131558533;
        public static final int drug_interaction_header_layout = 2131558590;
        public static final int drug_interaction_item_layout = 2131558591;
        public static final int fragment_interaction_section = 2131558653;
        public static final int fragment_save_list_dialog = 2131558678;
        public static final int item_loading = 2131558739;
        public static final int list_item_interaction_checker = 2131558785;
        public static final int list_item_interaction_checker_search = 2131558786;

        private layout() {}
    }

    public static final class menu {
        public static final int a_interaction_checker_menu = 2131689472;

        private menu() {}
    }

    public static final class string {
        public static final int action_retry = 2131951665;
        public static final int app_name = 2131951759;
        public static final int broadcast_event_unique_member_id = 2131951819;
        public static final int clear_all = 2131951899;
        public static final int clear_inter_checker_list = 2131951902;
        public static final int connection_error_message = 2131951964;
        public static final int delete_item_message = 2131952022;
        public static final int drug_interactions = 2131952141;
        public static final int error_connection_offline = 2131952239;
        public static final int error_connection_required = 2131952240;
        public static final int error_request_failure = 2131952271;
        public static final int error_service_unavailable = 2131952276;
        public static final int inter_checker_explain = 2131952536;
        public static final int interaction_activity_section0 = 2131952537;
        public static final int interaction_activity_section1 = 2131952538;
        public static final int interaction_activity_section2 = 2131952539;
        public static final int interaction_activity_section3 = 2131952540;
        public static final int interaction_activity_section4 = 2131952541;
        public static final int interaction_checker_title = 2131952542;
        public static final int interaction_drug_search_hint = 2131952543;
        public static final int interaction_shared_pref_key = 2131952544;
        public static final int loading_dialog_text = 2131952642;
        public static final int no_interactions_found = 2131952951;
        public static final int no_network_connection = 2131952960;
        public static final int no_pricing_results = 2131952964;
        public static final int no_results = 2131952967;
        public static final int overwrite_inter_check_list = 2131953083;
        public static final int pref_unique_member_id = 2131953197;
        public static final int save_list_inter_checker_dialog = 2131953390;
        public static final int unknown_format_error_message = 2131953874;
        public static final int view_interactions = 2131953905;

        private string() {}
    }

    public static final class style {
        public static final int AppTheme = 2132017174;
        public static final int AppTheme_NoActionBar = 2132017179;

        private style() {}
    }
}
