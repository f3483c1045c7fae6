package com.beltenex.wbmdpillidentifier2;

public final class R {
    private R() {
    }

    public static final class color {
        public static final int black = 2131099710;
        public static final int blue = 2131099730;
        public static final int border = 2131099737;
        public static final int brown = 2131099748;
        public static final int colorAccent = 2131099777;
        public static final int colorPrimary = 2131099782;
        public static final int colorPrimaryDark = 2131099783;
        public static final int colorRxBlue = 2131099789;
        public static final int dark_grey = 2131099833;
        public static final int divider = 2131099893;
        public static final int drug_detail_gray = 2131099901;
        public static final int edittext_background_color = 2131099911;
        public static final int for_muticolor_blue = 2131099927;
        public static final int for_muticolor_gray = 2131099928;
        public static final int for_muticolor_green = 2131099929;
        public static final int gold = 2131099933;
        public static final int gray = 2131099934;
        public static final int green = 2131099953;
        public static final int lavender = 2131099979;
        public static final int offwhite = 2131100690;
        public static final int orange = 2131100697;
        public static final int peach = 2131100702;
        public static final int pink = 2131100704;
        public static final int purple = 2131100725;
        public static final int red = 2131100729;
        public static final int search_box_border_color = 2131100753;
        public static final int tan = 2131100813;
        public static final int text_hint_color = 2131100819;
        public static final int toolbar_icon_gray = 2131100825;
        public static final int turquoise = 2131100836;
        public static final int webmdblue = 2131100870;
        public static final int white = 2131100871;
        public static final int yellow = 2131100879;

        private color() {
        }
    }

    public static final class dimen {
        public static final int activity_horizontal_margin = 2131165266;
        public static final int activity_vertical_margin = 2131165270;
        public static final int appbar_padding_top = 2131165282;
        public static final int circle_button_height_width = 2131165302;
        public static final int circular_button_lauoyt_width_height = 2131165303;
        public static final int circular_button_width_height = 2131165304;
        public static final int clear_button_text_size = 2131165305;
        public static final int curve_for_multi_color_radius = 2131165315;
        public static final int edit_text_border_curve = 2131165405;
        public static final int fab_margin = 2131165442;
        public static final int grid_layout_margin_left_right_top_bottom = 2131165457;
        public static final int header_text_size = 2131165461;
        public static final int image_width_heights_for_result = 2131165489;
        public static final int layout_border_curve = 2131165495;
        public static final int layout_margin_left_right = 2131165496;
        public static final int layout_margin_top = 2131165497;
        public static final int margin_top_from_text_header = 2131165918;
        public static final int pharmacy_detail_icon_size = 2131166307;
        public static final int pharmacy_detail_layout_margins = 2131166308;
        public static final int pharmacy_detail_text_left_right_margins = 2131166309;
        public static final int pharmacy_detail_text_top_buttom_margins = 2131166310;
        public static final int small_circle = 2131166336;
        public static final int tab_icon_width_height = 2131166366;
        public static final int tab_text_view_size = 2131166367;
        public static final int text_edit_image_height = 2131166370;
        public static final int text_edit_image_margin_right_left = 2131166371;
        public static final int text_margin_top = 2131166373;

        private dimen() {
        }
    }

    public static final class drawable {
        public static final int abc_ic_ab_back_material = 2131230784;
        public static final int back_button_icon = 2131230854;
        public static final int back_button_vector = 2131230855;
        public static final int background_search_box = 2131230879;
        public static final int background_selected = 2131230880;
        public static final int background_toolbar_pre_lollipop = 2131230884;
        public static final int background_unselected = 2131230886;
        public static final int black_circle_button = 2131230893;
        public static final int blue_circle_button = 2131230898;
        public static final int brown_circle_button = 2131230910;
        public static final int circle_button = 2131230962;
        public static final int circle_multicolor = 2131230964;
        public static final int clear_circle_button = 2131230968;
        public static final int diamond = 2131231050;
        public static final int diamond2x = 2131231051;
        public static final int diamond3x = 2131231052;
        public static final int diamond_mini = 2131231053;
        public static final int diamond_mini2x = 2131231054;
        public static final int diamond_mini3x = 2131231055;
        public static final int edittext_layout = 2131231066;
        public static final int eight_sided = 2131231067;
        public static final int eight_sided2x = 2131231068;
        public static final int eight_sided3x = 2131231069;
        public static final int eight_sided_mini = 2131231070;
        public static final int eight_sided_mini2x = 2131231071;
        public static final int eight_sided_mini3x = 2131231072;
        public static final int empty_set = 2131231075;
        public static final int five_sided = 2131231162;
        public static final int five_sided2x = 2131231163;
        public static final int five_sided3x = 2131231164;
        public static final int five_sided_mini = 2131231165;
        public static final int five_sided_mini2x = 2131231166;
        public static final int five_sided_mini3x = 2131231167;
        public static final int gold_circle_button = 2131231173;
        public static final int gray_circle_button = 2131231178;
        public static final int green_circle_button = 2131231184;
        public static final int ic_arrow_back_black_24dp = 2131231229;
        public static final int ic_arrow_back_white_24dp = 2131231230;
        public static final int ic_bottom_nav_home_3x = 2131231255;
        public static final int ic_bottom_nav_interaction_2x = 2131231258;
        public static final int ic_bottom_nav_mymed_2x = 2131231259;
        public static final int ic_bottom_nav_pillid_2x = 2131231260;
        public static final int ic_bottom_nav_setting_2x = 2131231265;
        public static final int ic_cancel_black = 2131231277;
        public static final int ic_cancel_black_24dp = 2131231278;
        public static final int ic_cancel_white_24dp = 2131231281;
        public static final int ic_clear_black_36dp = 2131231300;
        public static final int ic_clear_white_24dp = 2131231303;
        public static final int ic_close = 2131231305;
        public static final int ic_search_black_24dp = 2131231514;
        public static final int ic_search_black_36dp = 2131231515;
        public static final int ic_search_white_24dp = 2131231518;
        public static final int lavender_circle_button = 2131231598;
        public static final int layout_border_on_click = 2131231599;
        public static final int layout_out_of_focus = 2131231600;
        public static final int layout_pressed = 2131231601;
        public static final int move_to_next_button = 2131231666;
        public static final int multi = 2131231704;
        public static final int multi_color_circle_button = 2131231705;
        public static final int multicolor_blue_curve = 2131231706;
        public static final int multicolor_gray_curve = 2131231707;
        public static final int multicolor_green_curve = 2131231708;
        public static final int multicolor_white_curve = 2131231709;
        public static final int oblong = 2131231733;
        public static final int oblong2x = 2131231734;
        public static final int oblong3x = 2131231735;
        public static final int oblong_mini = 2131231736;
        public static final int oblong_mini2x = 2131231737;
        public static final int oblong_mini3x = 2131231738;
        public static final int offwhite_circle_button = 2131231739;
        public static final int orange_circle_button = 2131231744;
        public static final int other = 2131231769;
        public static final int other2x = 2131231770;
        public static final int other3x = 2131231771;
        public static final int other_mini = 2131231772;
        public static final int other_mini2x = 2131231773;
        public static final int other_mini3x = 2131231774;
        public static final int oval_mini = 2131231777;
        public static final int oval_mini2x = 2131231778;
        public static final int oval_mini3x = 2131231779;
        public static final int oval_shape = 2131231780;
        public static final int oval_shape2x = 2131231781;
        public static final int oval_shape3x = 2131231782;
        public static final int peach_circle_button = 2131231786;
        public static final int pill_identifier3x = 2131231799;
        public static final int pink_circle_button = 2131231813;
        public static final int purple_circle_button = 2131231833;
        public static final int rectangle_circle_blue_button = 2131231852;
        public static final int rectangle_circle_gray_button = 2131231853;
        public static final int rectangle_mini2x = 2131231854;
        public static final int rectangle_mini3x = 2131231855;
        public static final int rectangle_shape = 2131231858;
        public static final int rectangle_shape2x = 2131231859;
        public static final int rectangle_shape3x = 2131231860;
        public static final int rectanglemini = 2131231863;
        public static final int red_circle_button = 2131231865;
        public static final int round = 2131231874;
        public static final int round2x = 2131231875;
        public static final int round3x = 2131231876;
        public static final int round_mini = 2131231877;
        public static final int round_mini2x = 2131231878;
        public static final int round_mini3x = 2131231879;
        public static final int search_icon = 2131231909;
        public static final int search_icon_vector = 2131231910;
        public static final int selector_view_result_button = 2131231928;
        public static final int seven_sided = 2131231931;
        public static final int seven_sided_2x = 2131231932;
        public static final int seven_sided_3x = 2131231933;
        public static final int six_sided = 2131231958;
        public static final int six_sided2x = 2131231959;
        public static final int six_sided3x = 2131231960;
        public static final int six_sided_mini = 2131231961;
        public static final int six_sided_mini2x = 2131231962;
        public static final int six_sided_mini3x = 2131231963;
        public static final int square = 2131231969;
        public static final int square2x = 2131231970;
        public static final int square3x = 2131231971;
        public static final int square_mini = 2131231972;
        public static final int square_mini3x = 2131231973;
        public static final int squaremini2x = 2131231974;
        public static final int tan_circle_button = 2131231989;
        public static final int three_sided = 2131232000;
        public static final int three_sided2x = 2131232001;
        public static final int three_sided3x = 2131232002;
        public static final int three_sided_mini = 2131232003;
        public static final int three_sided_mini2x = 2131232004;
        public static final int three_sided_mini3x = 2131232005;
        public static final int turquoise_circle_button = 2131232029;
        public static final int white_circle_button = 2131232060;
        public static final int yellow_circle_button = 2131232066;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_content_frame = 2131362004;
        public static final int bar_pillid_imprint_search = 2131362150;
        public static final int clear_imprint_icon = 2131362332;
        public static final int dummy_pill = 2131362633;
        public static final int dummy_pill_img = 2131362634;
        public static final int fragment_color_root = 2131362860;
        public static final int fragment_shape_root = 2131362863;
        public static final int imprint_auto_complete = 2131363045;
        public static final int imprint_recycler_view = 2131363050;
        public static final int li_pillid_drug_detail = 2131363188;
        public static final int li_pillid_drug_img = 2131363189;
        public static final int li_pillid_drug_name = 2131363190;
        public static final int list_imprint_result = 2131363219;
        public static final int list_imprint_result2 = 2131363220;
        public static final int list_imprint_result_layout = 2131363221;
        public static final int no_result_text_view = 2131363429;
        public static final int pill_color_black = 2131363590;
        public static final int pill_color_black_layout = 2131363591;
        public static final int pill_color_blue = 2131363592;
        public static final int pill_color_blue_layout = 2131363593;
        public static final int pill_color_brown = 2131363594;
        public static final int pill_color_brown_layout = 2131363595;
        public static final int pill_color_clear = 2131363596;
        public static final int pill_color_clear_layout = 2131363597;
        public static final int pill_color_gold = 2131363598;
        public static final int pill_color_gold_layout = 2131363599;
        public static final int pill_color_gray = 2131363600;
        public static final int pill_color_gray_layout = 2131363601;
        public static final int pill_color_green = 2131363602;
        public static final int pill_color_green_layout = 2131363603;
        public static final int pill_color_lavender = 2131363604;
        public static final int pill_color_lavender_layout = 2131363605;
        public static final int pill_color_multi_color = 2131363606;
        public static final int pill_color_multi_color_layout = 2131363607;
        public static final int pill_color_offwhite = 2131363608;
        public static final int pill_color_offwhite_layout = 2131363609;
        public static final int pill_color_orange = 2131363610;
        public static final int pill_color_orange_layout = 2131363611;
        public static final int pill_color_peach = 2131363612;
        public static final int pill_color_peach_layout = 2131363613;
        public static final int pill_color_pink = 2131363614;
        public static final int pill_color_pink_layout = 2131363615;
        public static final int pill_color_purple = 2131363616;
        public static final int pill_color_purple_layout = 2131363617;
        public static final int pill_color_red = 2131363618;
        public static final int pill_color_red_layout = 2131363619;
        public static final int pill_color_scrollview = 2131363620;
        public static final int pill_color_tan = 2131363621;
        public static final int pill_color_tan_layout = 2131363622;
        public static final int pill_color_turquoise = 2131363623;
        public static final int pill_color_turquoise_layout = 2131363624;
        public static final int pill_color_white = 2131363625;
        public static final int pill_color_white_layout = 2131363626;
        public static final int pill_color_yellow = 2131363627;
        public static final int pill_color_yellow_layout = 2131363628;
        public static final int pill_shape_diamond_layout = 2131363637;
        public static final int pill_shape_eight_sided_layout = 2131363638;
        public static final int pill_shape_five_sided_layout = 2131363639;
        public static final int pill_shape_oblong_layout = 2131363640;
        public static final int pill_shape_other_layout = 2131363641;
        public static final int pill_shape_rectangle_layout = 2131363642;
        public static final int pill_shape_round_layout = 2131363643;
        public static final int pill_shape_seven_sided_layout = 2131363644;
        public static final int pill_shape_six_sided_layout = 2131363645;
        public static final int pill_shape_square_layout = 2131363646;
        public static final int pill_shape_three_sided_layout = 2131363647;
        public static final int pill_show_results_button = 2131363648;
        public static final int pillid_appbar = 2131363649;
        public static final int pillid_home_frag_container = 2131363651;
        public static final int pillid_imprint_result_header = 2131363652;
        public static final int pillid_menu_clear = 2131363653;
        public static final int pillid_menu_search_clear = 2131363654;
        public static final int pillid_result_count = 2131363655;
        public static final int pillid_root_layout = 2131363656;
        public static final int pillid_search_icon = 2131363657;
        public static final int pillid_search_result_title = 2131363658;
        public static final int pillid_tabs = 2131363659;
        public static final int pillid_view_pager = 2131363660;
        public static final int search_progress_bar = 2131363986;
        public static final int search_result_recyclerview = 2131363991;
        public static final int shadow_view = 2131364052;
        public static final int sub_title_shape = 2131364200;
        public static final int tab_color_icon = 2131364232;
        public static final int tab_color_title = 2131364233;
        public static final int tab_shape_icon = 2131364235;
        public static final int tab_shape_title = 2131364236;
        public static final int title = 2131364354;
        public static final int toolbar_frag = 2131364377;
        public static final int toolbar_imprint = 2131364379;
        public static final int toolbar_search = 2131364380;
        public static final int toolbar_search_result = 2131364383;
        public static final int txt_desc = 2131364514;
        public static final int view_divider_bottom = 2131364635;

        private id() {
        }
    }

    public static final class layout {
        public static final int activity_imprint_search = 2131558447;
        public static final int activity_pill_id_home = 2131558464;
        public static final int activity_search_result = 2131558482;
        public static final int fragment_color_page = 2131558624;
        public static final int fragment_pill_id_home = 2131558665;
        public static final int fragment_shapes_page = 2131558690;
        public static final int list_imprint_search_result = 2131558783;
        public static final int list_item_search_results = 2131558789;
        public static final int tablayout_custom_color_layout = 2131558986;
        public static final int tablayout_custom_shape_layout = 2131558987;

        private layout() {
        }
    }

    public static final class menu {
        public static final int menu_main = 2131689501;
        public static final int search_menu = 2131689515;
        public static final int search_result_menu = 2131689517;

        private menu() {
        }
    }

    public static final class string {
        public static final int action_settings = 2131951670;
        public static final int app_name = 2131951759;
        public static final int back_button = 2131951778;
        public static final int banner_ad_unit_id = 2131951779;
        public static final int black = 2131951783;
        public static final int blue = 2131951785;
        public static final int brown = 2131951821;
        public static final int clear = 2131951898;
        public static final int clear_all_selection = 2131951900;
        public static final int clear_button = 2131951901;
        public static final int color = 2131951913;
        public static final int color_top_header_title = 2131951914;
        public static final int dialog_selection_needed_description = 2131952068;
        public static final int dialog_selection_needed_title = 2131952069;
        public static final int diamond = 2131952089;
        public static final int eight_sided = 2131952175;
        public static final int empty_result_error = 2131952185;
        public static final int error = 2131952233;
        public static final int error_404_message = 2131952234;
        public static final int error_404_title = 2131952235;
        public static final int five_sided = 2131952388;
        public static final int gold = 2131952414;
        public static final int gray = 2131952421;
        public static final int green = 2131952422;
        public static final int hello_blank_fragment = 2131952438;
        public static final int internet_error = 2131952545;
        public static final int lavender = 2131952572;
        public static final int multicolor = 2131952906;
        public static final int network_connection_issue = 2131952918;
        public static final int network_error_message = 2131952919;
        public static final int network_error_title = 2131952920;
        public static final int no_network_available_message = 2131952959;
        public static final int no_pill_results_found = 2131952963;
        public static final int no_result_found = 2131952966;
        public static final int oblong = 2131952995;
        public static final int offwhite = 2131953007;
        public static final int orange = 2131953027;
        public static final int other = 2131953064;
        public static final int oval = 2131953076;
        public static final int peach = 2131953097;
        public static final int pill_id = 2131953134;
        public static final int pillid_results_loading = 2131953146;
        public static final int pink = 2131953158;
        public static final int purple = 2131953237;
        public static final int rectangle = 2131953266;
        public static final int red = 2131953267;
        public static final int result = 2131953321;
        public static final int round = 2131953330;
        public static final int search_results = 2131953442;
        public static final int server_bad_response = 2131953483;
        public static final int server_bad_response_message = 2131953484;
        public static final int server_connect_error = 2131953485;
        public static final int server_error = 2131953486;
        public static final int seven_sided = 2131953533;
        public static final int shape = 2131953537;
        public static final int shape_top_header_title = 2131953538;
        public static final int six_sided = 2131953586;
        public static final int square = 2131953616;
        public static final int tan = 2131953693;
        public static final int text_or_imprint_on_pill = 2131953727;
        public static final int textview_text_before_result = 2131953756;
        public static final int three_sided = 2131953764;
        public static final int title_activity_main = 2131953775;
        public static final int title_activity_pill_identifier_home = 2131953776;
        public static final int turquoise = 2131953869;
        public static final int view_result = 2131953911;
        public static final int white = 2131953972;
        public static final int yellow = 2131953981;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_NoActionBar = 2132017179;
        public static final int CustomTabLayoutStyle = 2132017493;
        public static final int CustomTabText = 2132017494;
        public static final int CustomTheme = 2132017495;
        public static final int ToolbarWithoutShadow = 2132018117;

        private style() {
        }
    }

    public static final class xml {
        public static final int searchable = 2132148234;

        private xml() {
        }
    }
}
