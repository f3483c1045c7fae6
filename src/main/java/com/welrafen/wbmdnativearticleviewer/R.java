package com.welrafen.wbmdnativearticleviewer;

public final class R {
    private R() {}

    public static final class color {
        private color() {}

        public static final int almost_black = 0x7f060028;
        public static final int arrow_tint_color = 0x7f060032;
        public static final int background_gray_color = 0x7f060037;
        public static final int black = 0x7f06003e;
        public static final int bold_title_gray_color = 0x7f060058;
        public static final int dark_aqua_marine = 0x7f0600b4;
        public static final int description_text_color = 0x7f0600c8;
        public static final int disabled_text_color = 0x7f0600f4;
        public static final int divider_color = 0x7f0600f8;
        public static final int emergency_background = 0x7f060108;
        public static final int emergency_text_color = 0x7f060109;
        public static final int error_color = 0x7f06010a;
        public static final int gray_lite_semi_transparent = 0x7f060125;
        public static final int gray_text_color = 0x7f06012b;
        public static final int gray_transparent = 0x7f06012c;
        public static final int gray_transparent_shadow = 0x7f06012d;
        public static final int grey_text_color = 0x7f060138;
        public static final int hint_color = 0x7f060141;
        public static final int horizontal_rule_color = 0x7f060147;
        public static final int linkcolor = 0x7f06016a;
        public static final int share_text_color = 0x7f060462;
        public static final int show_sources_text_black = 0x7f060467;
        public static final int slide_number_background_color = 0x7f060469;
        public static final int slide_number_text_black = 0x7f06046a;
        public static final int sources_divider_color = 0x7f06046e;
        public static final int title_text_color = 0x7f060498;
        public static final int toolbar_icon_gray = 0x7f060499;
        public static final int transparent_black = 0x7f0604a0;
        public static final int transparent_black_disabled = 0x7f0604a1;
        public static final int transparent_grey = 0x7f0604a2;
        public static final int beltenex_text_color = 0x7f0604c5;
        public static final int webmdblue = 0x7f0604c6;
        public static final int white = 0x7f0604c7;
        public static final int white_96_percent_light = 0x7f0604c9;
        public static final int white_98_percent_light = 0x7f0604cb;
    }
    public static final class dimen {
        private dimen() {}

        public static final int advertisement_text_size = 0x7f07005e;
        public static final int divider_height = 0x7f0700d8;
        public static final int image_height_250dp = 0x7f07012d;
        public static final int margin_5dp = 0x7f0702d4;
        public static final int text_size_14 = 0x7f0704ab;
    }
    public static final class drawable {
        private drawable() {}

        public static final int alert = 0x7f08007e;
        public static final int attribution_border = 0x7f080082;
        public static final int blue_button = 0x7f0800af;
        public static final int close_quote = 0x7f0800fa;
        public static final int edit_text_rounded_grey = 0x7f080159;
        public static final int gray_outlined_bg = 0x7f0801cb;
        public static final int ic_arrow_right = 0x7f080201;
        public static final int ic_blue_checkmark = 0x7f080210;
        public static final int ic_cancel_black_24dp = 0x7f08022e;
        public static final int ic_check_green = 0x7f080239;
        public static final int ic_check_white = 0x7f08023d;
        public static final int ic_checkmark = 0x7f080240;
        public static final int ic_gallery = 0x7f08027d;
        public static final int ic_icon_circle_plus = 0x7f080287;
        public static final int ic_keyboard_arrow_left_black_24dp = 0x7f08028e;
        public static final int ic_keyboard_arrow_left_disabled_24dp = 0x7f080290;
        public static final int ic_keyboard_arrow_left_white_24dp = 0x7f080291;
        public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080292;
        public static final int ic_keyboard_arrow_right_disabled_24dp = 0x7f080294;
        public static final int ic_keyboard_arrow_right_white_24dp = 0x7f080295;
        public static final int ic_less_than = 0x7f08029b;
        public static final int ic_more_than = 0x7f0802be;
        public static final int ic_my_location = 0x7f0802d2;
        public static final int ic_news_default = 0x7f0802d4;
        public static final int ic_news_letter_success_check = 0x7f0802d5;
        public static final int ic_play_arrow_white_with_circle_24dp = 0x7f0802f2;
        public static final int ic_quiz = 0x7f0802fd;
        public static final int ic_search_blue = 0x7f08031c;
        public static final int ic_search_blue_small = 0x7f08031d;
        public static final int ic_video = 0x7f080341;
        public static final int ic_x = 0x7f08034d;
        public static final int ic_x_red = 0x7f08034e;
        public static final int ic_x_white = 0x7f08034f;
        public static final int news_default = 0x7f0803e4;
        public static final int open_quote = 0x7f0803fd;
        public static final int slide_counter_background_box = 0x7f0804dc;
        public static final int slide_counter_background_box_disabled = 0x7f0804dd;
        public static final int subscription_success = 0x7f0804ee;
        public static final int web_md_logo_home = 0x7f080532;
        public static final int beltenex_blue_button_rounded = 0x7f080534;
    }
    public static final class id {
        private id() {}

        public static final int alert_icon = 0x7f0a0116;
        public static final int article_container_scroll_view = 0x7f0a0134;
        public static final int article_recycle_view = 0x7f0a0135;
        public static final int article_web_view = 0x7f0a0137;
        public static final int asset_description_text_view = 0x7f0a0139;
        public static final int asset_title_text_view = 0x7f0a013a;
        public static final int bottom_horizontal_rule = 0x7f0a017d;
        public static final int bottom_rule = 0x7f0a0180;
        public static final int btn_create_account = 0x7f0a01a0;
        public static final int btn_got_it = 0x7f0a01a2;
        public static final int btn_subscribe = 0x7f0a01b2;
        public static final int button_search = 0x7f0a01d9;
        public static final int caption_text_text_view = 0x7f0a01ed;
        public static final int caption_title_text_view = 0x7f0a01ee;
        public static final int content_wrapper = 0x7f0a026c;
        public static final int copy_write_text_view = 0x7f0a0278;
        public static final int copyright_image_view = 0x7f0a0279;
        public static final int copyright_layout = 0x7f0a027a;
        public static final int disclaimer_text_view = 0x7f0a02d7;
        public static final int divider_1 = 0x7f0a02f0;
        public static final int divider_2 = 0x7f0a02f1;
        public static final int edit_text_zip_code = 0x7f0a0359;
        public static final int edt_email_address = 0x7f0a035b;
        public static final int error_container = 0x7f0a0379;
        public static final int expand_hide_link_text_view = 0x7f0a03b5;
        public static final int frame_webview = 0x7f0a0433;
        public static final int header_text_view = 0x7f0a047f;
        public static final int image_app_logo = 0x7f0a04c6;
        public static final int image_caption_text_view = 0x7f0a04c8;
        public static final int image_view = 0x7f0a04d6;
        public static final int img_close = 0x7f0a04e0;
        public static final int img_error = 0x7f0a04e1;
        public static final int label_reference = 0x7f0a0539;
        public static final int layout_text_single = 0x7f0a0557;
        public static final int left_arrow = 0x7f0a055b;
        public static final int link_text_view = 0x7f0a058c;
        public static final int list_item_prefix_text_view = 0x7f0a0599;
        public static final int list_item_value_text_view = 0x7f0a059a;
        public static final int news_letter_card = 0x7f0a065b;
        public static final int ol_save_overlay = 0x7f0a067d;
        public static final int paragraph_text_view = 0x7f0a06e3;
        public static final int parallax_image_view = 0x7f0a06e5;
        public static final int play_arrow_view = 0x7f0a076a;
        public static final int plus_icon = 0x7f0a076b;
        public static final int popup_close = 0x7f0a076e;
        public static final int privacy_policy_layout = 0x7f0a077c;
        public static final int privacy_policy_text = 0x7f0a077d;
        public static final int progress_bar = 0x7f0a0789;
        public static final int pull_quotes_module_description = 0x7f0a078f;
        public static final int pull_quotes_module_title = 0x7f0a0790;
        public static final int quiz_ans_description = 0x7f0a079d;
        public static final int quiz_answered_correct = 0x7f0a079e;
        public static final int quiz_answered_wrong = 0x7f0a079f;
        public static final int quiz_answers = 0x7f0a07a0;
        public static final int quiz_answers_radio_group = 0x7f0a07a1;
        public static final int quiz_button = 0x7f0a07a2;
        public static final int quiz_correct_answer = 0x7f0a07a3;
        public static final int quiz_image_view = 0x7f0a07a4;
        public static final int quiz_left_arrow = 0x7f0a07a5;
        public static final int quiz_question_text = 0x7f0a07a6;
        public static final int quiz_results_layout = 0x7f0a07a7;
        public static final int quiz_right_arrow = 0x7f0a07a8;
        public static final int quiz_score = 0x7f0a07a9;
        public static final int quiz_title = 0x7f0a07aa;
        public static final int quiz_title_layout = 0x7f0a07ab;
        public static final int quiz_user_correctly_answered = 0x7f0a07ac;
        public static final int quiz_you_answered = 0x7f0a07ad;
        public static final int quiz_you_answered_icon = 0x7f0a07ae;
        public static final int review_text = 0x7f0a0803;
        public static final int right_arrow = 0x7f0a0809;
        public static final int root_view = 0x7f0a0814;
        public static final int slide_counter_text_view = 0x7f0a0914;
        public static final int slide_show = 0x7f0a0917;
        public static final int slides_view_pager = 0x7f0a0919;
        public static final int source_layout = 0x7f0a0929;
        public static final int sponor_logo = 0x7f0a093c;
        public static final int target_content_text_view = 0x7f0a099d;
        public static final int text_channel = 0x7f0a09b6;
        public static final int text_container = 0x7f0a09b7;
        public static final int text_from_sponsor = 0x7f0a09bd;
        public static final int text_from_beltenex = 0x7f0a09be;
        public static final int text_parent_source = 0x7f0a09c6;
        public static final int text_qna_disclaimer = 0x7f0a09c8;
        public static final int text_single = 0x7f0a09cd;
        public static final int text_sponsored = 0x7f0a09cf;
        public static final int text_sponsored_by = 0x7f0a09d0;
        public static final int text_view_description = 0x7f0a09d3;
        public static final int text_view_header = 0x7f0a09d6;
        public static final int text_view_line_of_entitlement = 0x7f0a09db;
        public static final int text_wrapper = 0x7f0a09eb;
        public static final int thumbnail = 0x7f0a09f4;
        public static final int thumbnail_overlay = 0x7f0a09f5;
        public static final int thumbnail_view = 0x7f0a09f7;
        public static final int title_text_view = 0x7f0a0a0a;
        public static final int txt_author = 0x7f0a0a9f;
        public static final int txt_body = 0x7f0a0aa0;
        public static final int txt_error = 0x7f0a0aa8;
        public static final int txt_header = 0x7f0a0aaa;
        public static final int txt_subscribe_card_body = 0x7f0a0ac1;
        public static final int txt_subscribe_card_title = 0x7f0a0ac2;
        public static final int txt_terms = 0x7f0a0ac3;
        public static final int txt_title = 0x7f0a0ac4;
        public static final int type = 0x7f0a0ac6;
        public static final int vertical_guideline = 0x7f0a0af2;
        public static final int video_player = 0x7f0a0b03;
        public static final int video_player_view = 0x7f0a0b04;
        public static final int video_view = 0x7f0a0b05;
        public static final int view_use_my_location_wrapper = 0x7f0a0b2c;
    }
    public static final class integer {
        private integer() {}

        public static final int max_email_address_limit = 0x7f0b0038;
    }
    public static final class layout {
        private layout() {}

        public static final int activity_full_screen = 0x7f0d002a;
        public static final int card_newsletter_subscribtion = 0x7f0d007a;
        public static final int dialog_news_letter_create_account = 0x7f0d00b0;
        public static final int dialog_news_letter_subscribed = 0x7f0d00b1;
        public static final int dialog_non_registered_subscribe = 0x7f0d00b2;
        public static final int fragment_article = 0x7f0d00dc;
        public static final int fragment_article_news = 0x7f0d00dd;
        public static final int fragment_article_web_view = 0x7f0d00de;
        public static final int slide_show_embedded = 0x7f0d0244;
        public static final int slide_view = 0x7f0d0245;
        public static final int vertical_slideshow = 0x7f0d0254;
        public static final int vertical_slideshow_copyright = 0x7f0d0255;
        public static final int vertical_view_holder_slideshow = 0x7f0d0256;
        public static final int vertical_view_medical_reviewer = 0x7f0d0257;
        public static final int vertical_view_show_hide_link = 0x7f0d0258;
        public static final int video_embedded = 0x7f0d0259;
        public static final int video_player_view = 0x7f0d025a;
        public static final int view_asset_description = 0x7f0d025b;
        public static final int view_channel = 0x7f0d025d;
        public static final int view_copy_write = 0x7f0d025e;
        public static final int view_disclaimer = 0x7f0d025f;
        public static final int view_emergency = 0x7f0d0260;
        public static final int view_heading = 0x7f0d0261;
        public static final int view_holder_author = 0x7f0d0264;
        public static final int view_holder_empty = 0x7f0d0266;
        public static final int view_holder_line_of_entitlement = 0x7f0d0268;
        public static final int view_holder_physicain_search = 0x7f0d026c;
        public static final int view_holder_quiz_answer_radio = 0x7f0d026f;
        public static final int view_holder_quiz_answers = 0x7f0d0270;
        public static final int view_holder_quiz_button = 0x7f0d0271;
        public static final int view_holder_quiz_image_title = 0x7f0d0272;
        public static final int view_holder_quiz_qa_number = 0x7f0d0273;
        public static final int view_holder_quiz_question_text = 0x7f0d0274;
        public static final int view_holder_quiz_result_text = 0x7f0d0275;
        public static final int view_holder_quiz_you_answered = 0x7f0d0276;
        public static final int view_holder_related_article = 0x7f0d027b;
        public static final int view_holder_related_articles_header = 0x7f0d027c;
        public static final int view_holder_slide_show = 0x7f0d0284;
        public static final int view_holder_slide_show_embedded = 0x7f0d0285;
        public static final int view_holder_sponsor_logo = 0x7f0d0286;
        public static final int view_holder_video = 0x7f0d0289;
        public static final int view_image = 0x7f0d028d;
        public static final int view_image_copyright = 0x7f0d028e;
        public static final int view_italic = 0x7f0d028f;
        public static final int view_link = 0x7f0d0290;
        public static final int view_list_item = 0x7f0d0291;
        public static final int view_media_asset_image = 0x7f0d0292;
        public static final int view_medical_reviewer = 0x7f0d0293;
        public static final int view_more_answers_on = 0x7f0d0294;
        public static final int view_news_content = 0x7f0d0296;
        public static final int view_news_disclaimer = 0x7f0d0297;
        public static final int view_news_title = 0x7f0d0298;
        public static final int view_next_question = 0x7f0d0299;
        public static final int view_next_questions_group = 0x7f0d029a;
        public static final int view_paragraph = 0x7f0d029b;
        public static final int view_pull_quotes = 0x7f0d029c;
        public static final int view_qna_disclaimer = 0x7f0d029d;
        public static final int view_qna_from_reference = 0x7f0d029e;
        public static final int view_qna_show_hide_link = 0x7f0d02a0;
        public static final int view_qna_sponsored_disclaimer_popup = 0x7f0d02a1;
        public static final int view_qna_title = 0x7f0d02a2;
        public static final int view_quiz_copy_write = 0x7f0d02a3;
        public static final int view_show_hide_link = 0x7f0d02a6;
        public static final int view_slideshow = 0x7f0d02a7;
        public static final int view_sponsored_content_by = 0x7f0d02a8;
        public static final int view_sponsored_question = 0x7f0d02a9;
        public static final int view_text_next_question = 0x7f0d02ab;
        public static final int view_title = 0x7f0d02ac;
        public static final int pre_loaded_inline_conditions_banner_ad = 0x7f0d02bf;
    }
    public static final class raw {
        private raw() {}

        public static final int article_bold_content_huggable_bear = 0x7f120001;
        public static final int article_crashing_bold_content = 0x7f120002;
        public static final int conditions_atoz = 0x7f12000f;
    }
    public static final class string {
        private string() {}

        public static final int app_name = 0x7f13008f;
        public static final int banner_ad_unit_id = 0x7f1300a3;
        public static final int blogs_disclaimer = 0x7f1300a8;
        public static final int by = 0x7f1300f6;
        public static final int create_account_title = 0x7f13017f;
        public static final int emergency = 0x7f130236;
        public static final int enable_location_cancel_button = 0x7f13024a;
        public static final int enable_location_message = 0x7f13024b;
        public static final int enable_location_ok_button = 0x7f13024c;
        public static final int enable_location_title = 0x7f13024d;
        public static final int enter_your_email_address = 0x7f13025f;
        public static final int error_invalid_email_address = 0x7f13027c;
        public static final int error_displaying_content = 0x7f130273;
        public static final int error_news_letter_subscribe = 0x7f130281;
        public static final int find_physicians_button_label = 0x7f1302fd;
        public static final int find_physicians_enter_zip_code = 0x7f1302fe;
        public static final int find_physicians_for_condition = 0x7f1302ff;
        public static final int sponsor_content_from = 0x7f1307ca;
        public static final int from_our_sponsor = 0x7f130310;
        public static final int from_beltenex = 0x7f130311;
        public static final int got_it = 0x7f130323;
        public static final int hello_blank_fragment = 0x7f130336;
        public static final int hide_sources = 0x7f13033a;
        public static final int important = 0x7f130386;
        public static final int line_of_entitlement_copy = 0x7f1303fb;
        public static final int medically_reviewed_by = 0x7f13048d;
        public static final int more_answers_on = 0x7f1304bd;
        public static final int news_letter_privacy_policy = 0x7f13051f;
        public static final int news_letter_create_account_dialog_body = 0x7f13051e;
        public static final int news_letter_subscribe_card_desc = 0x7f130520;
        public static final int news_letter_subscribe_card_title = 0x7f130521;
        public static final int news_letter_subscribe_dialog_body = 0x7f130522;
        public static final int news_letter_subscribe_dialog_title = 0x7f130523;
        public static final int news_letter_terms_and_conditions = 0x7f130524;
        public static final int newsletter_subscribe = 0x7f130528;
        public static final int newsletter_subscribe_terms = 0x7f130529;
        public static final int next = 0x7f13052c;
        public static final int next_question = 0x7f13052d;
        public static final int on = 0x7f130577;
        public static final int previous = 0x7f130641;
        public static final int privacy_policy_url = 0x7f130648;
        public static final int qna_sponsor_disclaimer = 0x7f130658;
        public static final int related_articles = 0x7f13068c;
        public static final int sensitive_banner_ad_unit_id = 0x7f13074a;
        public static final int show_sources = 0x7f13079e;
        public static final int slide_show = 0x7f1307ba;
        public static final int sponsor_content = 0x7f1307c9;
        public static final int sponsor_content_from_brand = 0x7f1307cb;
        public static final int sponsored_banner_ad_unit_id = 0x7f1307cd;
        public static final int sponsored_content = 0x7f1307ce;
        public static final int the_correct_answer = 0x7f13085e;
        public static final int tool_does_not_provide_medical_advice = 0x7f1308b2;
        public static final int use_current_location = 0x7f1308e0;
        public static final int view_privacy_policy_and_trust_info = 0x7f1308f6;
        public static final int beltenex_medical_reference = 0x7f130922;
        public static final int beltenex_privacy_policy = 0x7f130927;
        public static final int you_answered = 0x7f130940;
        public static final int you_correctly_answered_x_questions = 0x7f130941;
        public static final int your_score = 0x7f130946;
    }
    public static final class style {
        private style() {}

        public static final int BelteNexBlueButton = 0x7f1403f7;
        public static final int BelteNexBlueOutlinedButton = 0x7f1403f8;
    }
}
