package beltenex.com.consumerauthentication;

public final class R {
	private R() {}

	public static final class color {
		public static final int activity_background = 0x7f06001e;
		public static final int activity_toolbar_background = 0x7f06001f;
		public static final int button_text_color = 0x7f060073;
		public static final int checkbox_switcher_color = 0x7f06007f;
		public static final int colorPrimary = 0x7f060086;
		public static final int colorPrimaryDark = 0x7f060087;
		public static final int divider = 0x7f0600f5;
		public static final int error_drawable_tint = 0x7f06010d;
		public static final int grey_text_color = 0x7f060138;
		public static final int hint_color = 0x7f060141;
		public static final int light_border_color = 0x7f06015f;
		public static final int main_text_color = 0x7f060326;
		public static final int pin_entry_color = 0x7f06041f;
		public static final int secondary_text_color = 0x7f060454;
		public static final int switcher_thumb_active_color = 0x7f06047a;
		public static final int switcher_thumb_color_selector = 0x7f06047b;
		public static final int switcher_thumb_inactive_color = 0x7f06047c;
		public static final int switcher_track_active_color = 0x7f06047d;
		public static final int switcher_track_inactive_color = 0x7f06047e;
		public static final int switcher_track_selector = 0x7f06047f;
		public static final int veryLightGrey = 0x7f0604ac;
		public static final int beltenex_dark_blue_2_0 = 0x7f0604c2;
		public static final int beltenex_secondary_blue = 0x7f0604c3;
		public static final int webmdblue = 0x7f0604c6;

		private color() {}
	}
	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070052;
		public static final int activity_login_signup_section_top_margin = 0x7f070053;
		public static final int activity_vertical_margin = 0x7f070056;
		public static final int dialog_send_sms_general_margins_spacing = 0x7f0700c8;
		public static final int dialog_send_sms_vertical_buttons_spacing = 0x7f0700c9;
		public static final int fab_margin = 0x7f070102;
		public static final int main_text_size = 0x7f0702c8;
		public static final int register_fields_image_error_input_size = 0x7f070473;
		public static final int secondary_text_size = 0x7f07047a;
		public static final int small_text_size = 0x7f070483;
		public static final int space_10dp = 0x7f070485;
		public static final int space_12dp = 0x7f070486;
		public static final int space_14dp = 0x7f070487;
		public static final int space_16dp = 0x7f070488;
		public static final int space_24dp = 0x7f07048b;
		public static final int space_8dp = 0x7f070491;
		public static final int wbmdregistrationmanager_logo_height = 0x7f0704ca;
		public static final int wbmdregistrationmanager_logo_width = 0x7f0704cb;

		private dimen() {}
	}
	public static final class drawable {
		public static final int background_rect_border_light_gray = 0x7f080096;
		public static final int background_rect_shape_blue = 0x7f080097;
		public static final int background_rect_shape_dark_gray = 0x7f080098;
		public static final int background_sign_in_button = 0x7f0800a2;
		public static final int background_toolbar_pre_lollipop = 0x7f0800a4;
		public static final int horizontal_text_line = 0x7f0801de;
		public static final int ic_cancel_black_36dp = 0x7f08022f;
		public static final int ic_close = 0x7f080249;
		public static final int ic_error = 0x7f08026f;
		public static final int ic_error_black_24dp = 0x7f080270;
		public static final int ic_keyboard_arrow_right_black_24dp = 0x7f080292;
		public static final int ic_password_hiden = 0x7f0802e1;
		public static final int ic_password_visible = 0x7f0802e3;
		public static final int ic_reg_background = 0x7f080302;
		public static final int ic_round_circle_icon_register_bullet = 0x7f080309;
		public static final int ic_signup_checked = 0x7f080326;
		public static final int ic_signup_unchecked = 0x7f080327;
		public static final int rect_border_light_gray_curved = 0x7f080460;
		public static final int term_checkmark_selector = 0x7f0804f6;
		public static final int top_shadow_gradiewnt_tool = 0x7f080518;
		public static final int underscore_line = 0x7f080520;
		public static final int web_md_logo = 0x7f080531;

		private drawable() {}
	}
	public static final class font {
		public static final int roboto_black = 0x7f09001d;
		public static final int roboto_bold = 0x7f09001e;
		public static final int roboto_medium = 0x7f09001f;
		public static final int roboto_regular = 0x7f090021;

		private font() {}
	}
	public static final class id {
		public static final int action = 0x7f0a0095;
		public static final int btnViewMore = 0x7f0a0194;
		public static final int container_register = 0x7f0a025f;
		public static final int content_web_view = 0x7f0a026b;
		public static final int divider_line = 0x7f0a02f3;
		public static final int dob_error_text = 0x7f0a02fb;
		public static final int email_error_text = 0x7f0a035f;
		public static final int forgot_password_web_view = 0x7f0a040d;
		public static final int gender_row = 0x7f0a0438;
		public static final int gender_text = 0x7f0a0439;
		public static final int group_sign_up = 0x7f0a0461;
		public static final int label_need_account = 0x7f0a0537;
		public static final int log_in_toolbar = 0x7f0a05b1;
		public static final int login_action_bar = 0x7f0a05b2;
		public static final int newsLetterEditEmailAddWarning = 0x7f0a0656;
		public static final int newsLetterFieldEmail = 0x7f0a0657;
		public static final int newsLetterSubBtn = 0x7f0a0658;
		public static final int newsletterSignUpEmailLayout = 0x7f0a065d;
		public static final int nl_action_bar = 0x7f0a0660;
		public static final int nl_toolbar = 0x7f0a0661;
		public static final int pass_layout = 0x7f0a06f4;
		public static final int password_error_text = 0x7f0a06f5;
		public static final int pin_activity_error = 0x7f0a075a;
		public static final int pin_activity_first_line = 0x7f0a075b;
		public static final int pin_activity_first_number = 0x7f0a075c;
		public static final int pin_activity_forgot_pin = 0x7f0a075d;
		public static final int pin_activity_forth_line = 0x7f0a075e;
		public static final int pin_activity_forth_number = 0x7f0a075f;
		public static final int pin_activity_pin_info = 0x7f0a0760;
		public static final int pin_activity_pin_layout = 0x7f0a0761;
		public static final int pin_activity_prompt_message = 0x7f0a0762;
		public static final int pin_activity_second_line = 0x7f0a0763;
		public static final int pin_activity_second_number = 0x7f0a0764;
		public static final int pin_activity_third_line = 0x7f0a0765;
		public static final int pin_activity_third_number = 0x7f0a0766;
		public static final int pin_activity_toolbar_skip = 0x7f0a0767;
		public static final int pin_toolbar = 0x7f0a0768;
		public static final int privacy_terms_checkbox = 0x7f0a077e;
		public static final int progressBarNewsletter = 0x7f0a0788;
		public static final int quarter = 0x7f0a079c;
		public static final int recyclerViewNewsletter = 0x7f0a07cc;
		public static final int register_action_bar = 0x7f0a07e4;
		public static final int register_bottom_section = 0x7f0a07e5;
		public static final int register_toolbar = 0x7f0a07e9;
		public static final int register_top_section = 0x7f0a07ea;
		public static final int root_layout = 0x7f0a0812;
		public static final int share_terms = 0x7f0a08dd;
		public static final int sign_in_email_edit_text = 0x7f0a08f4;
		public static final int sign_in_error_text = 0x7f0a08f5;
		public static final int sign_in_forgot_password_text_view = 0x7f0a08f6;
		public static final int sign_in_logo = 0x7f0a08f7;
		public static final int sign_in_password_edit_text = 0x7f0a08f8;
		public static final int sign_in_sign_in_button = 0x7f0a08f9;
		public static final int sign_in_sign_up_text_view = 0x7f0a08fa;
		public static final int sign_up_birth_day_row = 0x7f0a08fc;
		public static final int sign_up_birth_day_text = 0x7f0a08fd;
		public static final int sign_up_button = 0x7f0a08fe;
		public static final int sign_up_email_edit_text = 0x7f0a08ff;
		public static final int sign_up_password_edit_text = 0x7f0a0900;
		public static final int sign_up_terms_text = 0x7f0a0901;
		public static final int sing_up_password_requirements = 0x7f0a0906;
		public static final int title = 0x7f0a0a02;
		public static final int viewHolderNewsletterDescription = 0x7f0a0b0c;
		public static final int viewHolderNewsletterSubtitle = 0x7f0a0b0d;
		public static final int viewHolderNewsletterSwitchTitle = 0x7f0a0b0e;
		public static final int web_view_toolbar = 0x7f0a0b3e;

		private id() {}
	}
	public static final class integer {
		public static final int session_expiration = 0x7f0b0053;

		private integer() {}
	}
	public static final class layout {
		public static final int activity_login = 0x7f0d0034;
		public static final int activity_newsletter_acitvity = 0x7f0d003b;
		public static final int activity_pin = 0x7f0d0042;
		public static final int activity_register = 0x7f0d0049;
		public static final int activity_web_view = 0x7f0d0060;
		public static final int content_activity_pin = 0x7f0d007e;
		public static final int content_login = 0x7f0d0088;
		public static final int content_register = 0x7f0d008b;
		public static final int content_web_view = 0x7f0d0093;
		public static final int dialog_gender_item = 0x7f0d00ad;
		public static final int viewholder_newsletter_item = 0x7f0d02b8;
		public static final int viewholder_newsletter_version = 0x7f0d02b9;
		public static final int viewholder_newsletter_view_more = 0x7f0d02ba;

		private layout() {}
	}
	public static final class raw {
		public static final int auth_code_broken_response = 0x7f120003;
		public static final int auth_code_is_empty_string = 0x7f120004;
		public static final int auth_code_null_auth_value = 0x7f120005;
		public static final int auth_error_respond = 0x7f120006;
		public static final int auth_error_respond_no_msg = 0x7f120007;
		public static final int auth_error_response_broken_json = 0x7f120008;
		public static final int auth_error_response_empty_msg = 0x7f120009;
		public static final int auth_error_response_null_msg = 0x7f12000a;
		public static final int auth_successful_response = 0x7f12000b;
		public static final int papix_valid_read_response = 0x7f120039;
		public static final int token_access_code_is_empty = 0x7f120044;
		public static final int token_access_token_empty_error_empty = 0x7f120045;
		public static final int token_access_token_empty_no_error = 0x7f120046;
		public static final int token_access_token_null_error_empty = 0x7f120047;
		public static final int token_access_token_null_no_error = 0x7f120048;
		public static final int token_empty_access_token_has_error = 0x7f120049;
		public static final int token_expires_in_not_int = 0x7f12004a;
		public static final int token_expires_in_null = 0x7f12004b;
		public static final int token_expires_in_zero = 0x7f12004c;
		public static final int token_no_access_token_error_empty = 0x7f12004d;
		public static final int token_no_access_token_field = 0x7f12004e;
		public static final int token_no_access_token_has_error = 0x7f12004f;
		public static final int token_no_access_token_no_error = 0x7f120050;
		public static final int token_no_expires_in_field = 0x7f120051;
		public static final int token_no_refresh_token_field = 0x7f120052;
		public static final int token_null_access_field = 0x7f120053;
		public static final int token_null_access_token_has_error = 0x7f120054;
		public static final int token_refresh_field_empty = 0x7f120055;
		public static final int token_refresh_token_null = 0x7f120056;
		public static final int token_valid_response = 0x7f120057;

		private raw() {}
	}
	public static final class string {
		public static final int account_use = 0x7f13002b;
		public static final int app_id = 0x7f13008d;
		public static final int app_id_wbmd = 0x7f13008e;
		public static final int app_name = 0x7f13008f;
		public static final int auth_component_shared_pref = 0x7f13009c;
		public static final int broadcast_event_fetch_member_id = 0x7f1300c2;
		public static final int broadcast_event_logged_in = 0x7f1300c3;
		public static final int broadcast_event_logged_out = 0x7f1300c4;
		public static final int broadcast_event_pin_created = 0x7f1300c5;
		public static final int broadcast_event_pin_reset = 0x7f1300c6;
		public static final int broadcast_event_registered = 0x7f1300c7;
		public static final int broadcast_event_rx_coupon_fetched = 0x7f1300c8;
		public static final int confirm_pin = 0x7f13015b;
		public static final int contact_us_send_to_email = 0x7f13015e;
		public static final int contact_us_subject = 0x7f13015f;
		public static final int create_account = 0x7f13017b;
		public static final int create_account_extra_gender_from_sc = 0x7f13017c;
		public static final int create_account_extra_navigated_from = 0x7f13017d;
		public static final int create_account_extra_navigated_from_sc = 0x7f13017e;
		public static final int date_format = 0x7f13018b;
		public static final int done = 0x7f1301ee;
		public static final int email_hint = 0x7f130234;
		public static final int enter_email_address = 0x7f130256;
		public static final int enter_pin = 0x7f130259;
		public static final int error_email_is_required = 0x7f130275;
		public static final int error_enter_birth_day = 0x7f130276;
		public static final int error_enter_email_password = 0x7f130277;
		public static final int error_login_failed = 0x7f13027e;
		public static final int error_no_internet_connection = 0x7f130285;
		public static final int error_not_valid_email = 0x7f130289;
		public static final int error_parsing = 0x7f13028a;
		public static final int error_problem_loading_page = 0x7f13028c;
		public static final int error_register_failed = 0x7f13028d;
		public static final int error_registration_failed = 0x7f13028e;
		public static final int error_required_title = 0x7f130291;
		public static final int error_terms_and_privacy = 0x7f130296;
		public static final int extra_is_create_pin = 0x7f1302d6;
		public static final int extra_login_data = 0x7f1302d7;
		public static final int female = 0x7f1302ee;
		public static final int forgot_pin = 0x7f130307;
		public static final int hasSignInButton = 0x7f130327;
		public static final int ineligible_contact_us = 0x7f13038c;
		public static final int ineligible_error = 0x7f13038d;
		public static final int ineligible_go_back = 0x7f13038e;
		public static final int ineligible_title = 0x7f13038f;
		public static final int ineligible_too_young = 0x7f130390;
		public static final int label_optional = 0x7f1303ae;
		public static final int loading_dialog_message = 0x7f130401;
		public static final int main_root_pref_name = 0x7f13045d;
		public static final int male = 0x7f13045e;
		public static final int news_letter_view_more = 0x7f130525;
		public static final int newsletter_subsribe_email_text = 0x7f13052a;
		public static final int newsletter_title = 0x7f13052b;
		public static final int not_correct_pin = 0x7f130550;
		public static final int omniture_birthday = 0x7f130572;
		public static final int omniture_login_page = 0x7f130573;
		public static final int omniture_sign_in = 0x7f130575;
		public static final int omniture_sign_up = 0x7f130576;
		public static final int password_hide = 0x7f1305bd;
		public static final int password_hint = 0x7f1305be;
		public static final int password_show = 0x7f1305bf;
		public static final int password_specs = 0x7f1305c0;
		public static final int person_reg_id = 0x7f1305cb;
		public static final int personal_beltenex_account = 0x7f1305cc;
		public static final int pin_activity_ok = 0x7f1305ff;
		public static final int pin_activity_sign_in = 0x7f130600;
		public static final int pin_activity_title = 0x7f130601;
		public static final int pin_info = 0x7f130603;
		public static final int pin_skip = 0x7f130604;
		public static final int pin_successfully_created = 0x7f130605;
		public static final int prepopulate_email_address = 0x7f130634;
		public static final int privacy = 0x7f130643;
		public static final int privacy_policy = 0x7f130645;
		public static final int privacy_policy_link = 0x7f130646;
		public static final int privacy_policy_title = 0x7f130647;
		public static final int privacy_policy_url = 0x7f130648;
		public static final int privacy_terms = 0x7f130649;
		public static final int profile_image_url = 0x7f13064c;
		public static final int register_hint_sex_optional = 0x7f130683;
		public static final int register_line1 = 0x7f130684;
		public static final int register_line2 = 0x7f130685;
		public static final int register_line3 = 0x7f130686;
		public static final int reset_pin = 0x7f1306a6;
		public static final int saved_age_flag = 0x7f1306f9;
		public static final int saved_password = 0x7f1306ff;
		public static final int saved_pin = 0x7f130700;
		public static final int saved_reg_id = 0x7f130701;
		public static final int saved_token = 0x7f130704;
		public static final int saved_user_birthday = 0x7f130705;
		public static final int saved_user_email_confirmed = 0x7f130706;
		public static final int saved_user_gender = 0x7f130707;
		public static final int saved_userguid = 0x7f130708;
		public static final int saved_userid = 0x7f130709;
		public static final int saved_username = 0x7f13070a;
		public static final int select_sex = 0x7f13073e;
		public static final int sex = 0x7f130780;
		public static final int sign_in = 0x7f1307a3;
		public static final int sign_in_forgot_password = 0x7f1307a6;
		public static final int sign_in_need_account = 0x7f1307a8;
		public static final int sign_in_sing_up = 0x7f1307a9;
		public static final int sign_in_want_more_security = 0x7f1307aa;
		public static final int sign_up_sign_up = 0x7f1307af;
		public static final int skip_news_letters = 0x7f1307b5;
		public static final int subscribe = 0x7f1307f5;
		public static final int subscribe_to_our_newsletters = 0x7f1307f6;
		public static final int subscribed_news_letter_ids = 0x7f1307f7;
		public static final int terms = 0x7f130830;
		public static final int terms_and_conditions = 0x7f130831;
		public static final int terms_and_conditions_link = 0x7f130832;
		public static final int terms_and_conditions_title = 0x7f130833;
		public static final int terms_and_conditions_url = 0x7f130834;
		public static final int terms_and_privacy = 0x7f130835;
		public static final int title_activity_login = 0x7f13086e;
		public static final int title_activity_register = 0x7f130872;
		public static final int title_activity_web_view = 0x7f13087c;
		public static final int valid_password = 0x7f1308e4;
		public static final int why_register = 0x7f130935;
		public static final int your_birthday = 0x7f130944;

		private string() {}
	}
	public static final class style {
		public static final int AlertDialogGender = 0x7f14000a;
		public static final int AppTheme_NoActionBar = 0x7f14001b;
		public static final int CustomTheme = 0x7f140157;
		public static final int FilterSwitchThemeBlue = 0x7f140196;
		public static final int NewsLetterEditTextStyle = 0x7f1401d1;
		public static final int NewsLetterInputHintTextAppearance = 0x7f1401d2;
		public static final int NewsLetterInputTextTheme = 0x7f1401d3;
		public static final int ProfileEditTextStyle = 0x7f1401e5;
		public static final int ProfileHintTextAppearance = 0x7f1401e6;
		public static final int RegisterBulletPoints = 0x7f1401e9;
		public static final int RegisterEditTextStyle = 0x7f1401ea;
		public static final int RegistrationToolbarTitleAppearance = 0x7f1401eb;
		public static final int ThemeMaterialCalendar = 0x7f140349;
		public static final int ThemeMaterialCalendarButton = 0x7f14034a;
		public static final int ThemeMaterialCalendarTextButton = 0x7f14034b;
		public static final int Theme_MyTheme = 0x7f14033f;
		public static final int Theme_MyTheme_AppBarOverlay = 0x7f140340;
		public static final int Theme_MyTheme_PopupOverlay = 0x7f140341;
		public static final int ToolbarWithoutShadow = 0x7f1403c5;
		public static final int BelteNexBlueButton = 0x7f1403f7;
		public static final int BelteNexBlueOutlinedButton = 0x7f1403f8;
		public static final int materialTheme_wbmdDialog = 0x7f140584;

		private style() {}
	}
}
