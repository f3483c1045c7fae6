package com.beltenex.care;

public final class R {
  private R() {}

  public static final class array {
        public static final int distance_values = 0x7f030004;

        public static final int gender_values = 0x7f030009;

        public static final int sort_by_values = 0x7f03000f;

        public static final int wait_time_values = 0x7f030014;

        public static final int years_exp_values = 0x7f030017;

        private array() {}
    }


  public static final class color {
        public static final int black = 0x7f06003e;

        public static final int blue_200 = 0x7f060054;

        public static final int blue_500 = 0x7f060055;

        public static final int blue_700 = 0x7f060056;

        public static final int ic_launcher_background = 0x7f06014a;

        public static final int teal_200 = 0x7f06048f;

        public static final int teal_700 = 0x7f060490;

        public static final int white = 0x7f0604c7;

        private color() {}
    }


  public static final class dimen {
        public static final int rating_bar_height = 0x7f070470;

        public static final int rating_bar_width = 0x7f070471;

        public static final int step_size = 0x7f07049b;

        private dimen() {}
    }


  public static final class drawable {
        public static final int drug_review_star = 0x7f080155;

        public static final int featured_card_top_banner = 0x7f0801b6;

        public static final int ic_appointment = 0x7f0801fa;

        public static final int ic_appointment_care = 0x7f0801fb;

        public static final int ic_arrow_down_care = 0x7f080200;

        public static final int ic_arrow_up_care = 0x7f080203;

        public static final int ic_award = 0x7f080204;

        public static final int ic_awards_header = 0x7f080205;

        public static final int ic_call = 0x7f080225;

        public static final int ic_care_bullet = 0x7f080233;

        public static final int ic_chat = 0x7f080234;

        public static final int ic_check = 0x7f080235;

        public static final int ic_checked_box = 0x7f08023f;

        public static final int ic_conditions = 0x7f080254;

        public static final int ic_current_location = 0x7f080258;

        public static final int ic_doctor = 0x7f08025e;

        public static final int ic_done = 0x7f08025f;

        public static final int ic_education_training = 0x7f08026d;

        public static final int ic_filter_care = 0x7f08027a;

        public static final int ic_hospital_group = 0x7f080285;

        public static final int ic_hours = 0x7f080286;

        public static final int ic_icon_write_review = 0x7f080288;

        public static final int ic_insurances = 0x7f08028c;

        public static final int ic_languages = 0x7f080297;

        public static final int ic_launcher_background = 0x7f080298;

        public static final int ic_launcher_foreground = 0x7f080299;

        public static final int ic_location = 0x7f08029e;

        public static final int ic_overview = 0x7f0802e0;

        public static final int ic_perspectives = 0x7f0802e7;

        public static final int ic_procedures = 0x7f0802f8;

        public static final int ic_providers = 0x7f0802fb;

        public static final int ic_question_mark_round = 0x7f0802fc;

        public static final int ic_ratings_reviews = 0x7f080300;

        public static final int ic_refresh_care = 0x7f080301;

        public static final int ic_round_tick = 0x7f08030a;

        public static final int ic_save = 0x7f08030f;

        public static final int ic_saved_cancel = 0x7f080311;

        public static final int ic_search = 0x7f080318;

        public static final int ic_share = 0x7f080322;

        public static final int ic_star = 0x7f080329;

        public static final int ic_thumbs_up = 0x7f080337;

        public static final int ic_tick = 0x7f080338;

        public static final int ic_uncheck_box = 0x7f08033e;

        public static final int ic_unsave = 0x7f08033f;

        public static final int ic_virtual = 0x7f080343;

        public static final int ic_website = 0x7f080348;

        public static final int ic_years_experience = 0x7f080350;

        public static final int img_doctor_review_rating = 0x7f080363;

        public static final int img_popular_specialties = 0x7f080364;

        public static final int physician_image = 0x7f08042e;

        public static final int beltenex_care = 0x7f080538;

        private drawable() {}
    }


  public static final class font {
        public static final int roboto_bold = 0x7f09001e;

        public static final int roboto_medium = 0x7f09001f;

        public static final int roboto_regular = 0x7f090021;

        private font() {}
    }


  public static final class mipmap {
        public static final int ic_launcher = 0x7f100000;

        public static final int ic_launcher_foreground = 0x7f100002;

        public static final int ic_launcher_round = 0x7f100003;

        private mipmap() {}
    }


  public static final class string {
        public static final int accept = 0x7f130021;

        public static final int accepting_new_patients = 0x7f130023;

        public static final int accepts_mediaid = 0x7f130024;

        public static final int accepts_medicare = 0x7f130025;

        public static final int accepts_new_patients = 0x7f130026;

        public static final int add_medical_team = 0x7f13005d;

        public static final int affiliated_with = 0x7f13006a;

        public static final int alert_body_review_submitted = 0x7f13006d;

        public static final int alert_location_perm_desc = 0x7f130072;

        public static final int alert_review_submit_failed = 0x7f130075;

        public static final int alert_title_location_not_enabled = 0x7f13007c;

        public static final int alert_title_review_submited = 0x7f13007d;

        public static final int all = 0x7f13007f;

        public static final int all_results = 0x7f130080;

        public static final int almost_done = 0x7f130083;

        public static final int and_text = 0x7f130087;

        public static final int app_name = 0x7f13008f;

        public static final int apply = 0x7f130092;

        public static final int award = 0x7f13009e;

        public static final int awards = 0x7f13009f;

        public static final int awards_recieved = 0x7f1300a0;

        public static final int best_match = 0x7f1300a5;

        public static final int book_appointment = 0x7f1300ab;

        public static final int care_hint_location = 0x7f130105;

        public static final int care_terms_and_conditions = 0x7f130106;

        public static final int chat_now = 0x7f130110;

        public static final int choose_another_location = 0x7f130114;

        public static final int choose_health_that_is_right_for_you = 0x7f130116;

        public static final int clear = 0x7f13011a;

        public static final int click_methodology = 0x7f130121;

        public static final int close = 0x7f130123;

        public static final int conditions_treated = 0x7f13015a;

        public static final int courteous_staff = 0x7f130175;

        public static final int current_location = 0x7f130181;

        public static final int delete = 0x7f130193;

        public static final int distance = 0x7f1301e9;

        public static final int doctor = 0x7f1301eb;

        public static final int doctor_will_be_removed = 0x7f1301ed;

        public static final int dummy_address = 0x7f13021d;

        public static final int edit = 0x7f130226;

        public static final int education_training = 0x7f13022c;

        public static final int email = 0x7f130230;

        public static final int error = 0x7f130269;

        public static final int error_action_failed = 0x7f13026d;

        public static final int error_feedback = 0x7f130279;

        public static final int error_invalid_email_address = 0x7f13027c;

        public static final int error_no_location_found = 0x7f130286;

        public static final int error_no_specialty_found = 0x7f130287;

        public static final int error_unable_to_load_page = 0x7f130299;

        public static final int error_unable_to_load_saved_page = 0x7f13029a;

        public static final int explains_conditions_and_treatments = 0x7f1302d4;

        public static final int featured_providers_near_you = 0x7f1302e7;

        public static final int featured_results = 0x7f1302e8;

        public static final int female = 0x7f1302ee;

        public static final int filer = 0x7f1302f2;

        public static final int find_doctors_near_you = 0x7f1302f8;

        public static final int foo = 0x7f130305;

        public static final int graduated = 0x7f130324;

        public static final int hint_feedback = 0x7f13033f;

        public static final int hint_insurance = 0x7f130342;

        public static final int hint_search_location = 0x7f130349;

        public static final int hint_specialty_condition_procedure = 0x7f13034a;

        public static final int hint_specialty_condition_procedure_page = 0x7f13034b;

        public static final int hospital_affiliations = 0x7f130379;

        public static final int insurance = 0x7f130395;

        public static final int insurances = 0x7f130396;

        public static final int insurances_desc = 0x7f130397;

        public static final int landing_bullet_1_part_1 = 0x7f1303b5;

        public static final int landing_bullet_1_part_2 = 0x7f1303b6;

        public static final int landing_bullet_2_part_1 = 0x7f1303b7;

        public static final int landing_bullet_2_part_2 = 0x7f1303b8;

        public static final int landing_bullet_3_part_1 = 0x7f1303b9;

        public static final int landing_bullet_3_part_2 = 0x7f1303ba;

        public static final int landing_bullet_3_part_3 = 0x7f1303bb;

        public static final int link_methodology = 0x7f1303fc;

        public static final int location_detail_incomplete = 0x7f130407;

        public static final int locations = 0x7f13040b;

        public static final int male = 0x7f13045e;

        public static final int my_medical_team = 0x7f13050e;

        public static final int no_insurance_to_display = 0x7f130536;

        public static final int no_keep_doctor = 0x7f130539;

        public static final int no_results_found = 0x7f130548;

        public static final int nothing_here_yet = 0x7f130557;

        public static final int non_binary = 0x7f13054e;

        public static final int office_cleanliness = 0x7f130566;

        public static final int office_rating = 0x7f130567;

        public static final int overall_provider_rating = 0x7f1305b5;

        public static final int overview = 0x7f1305ba;

        public static final int patients_perspective = 0x7f1305c7;

        public static final int patients_perspective_header = 0x7f1305c8;

        public static final int physician_rating_reviews = 0x7f1305e7;

        public static final int please_wait = 0x7f13060d;

        public static final int popular_specialities = 0x7f13060f;

        public static final int privacy_policy = 0x7f130645;

        public static final int privacy_policy_url = 0x7f130648;

        public static final int procedures_performed = 0x7f13064a;

        public static final int provide_gender = 0x7f130650;

        public static final int provider_profile = 0x7f130651;

        public static final int providers_ratings = 0x7f130652;

        public static final int provides_follow_up = 0x7f130653;

        public static final int ratings = 0x7f13065d;

        public static final int ratings_reviews = 0x7f130668;

        public static final int read_less = 0x7f13066b;

        public static final int read_more = 0x7f13066c;

        public static final int recently_viewed = 0x7f13066f;

        public static final int removed_from_med_team = 0x7f1306a0;

        public static final int removed_from_saved = 0x7f1306a1;

        public static final int request_appointment = 0x7f1306a2;

        public static final int required_for_verification = 0x7f1306a3;

        public static final int reset_filter = 0x7f1306a5;

        public static final int review_guidelines = 0x7f1306ae;

        public static final int review_policy_url = 0x7f1306af;

        public static final int save = 0x7f1306e9;

        public static final int save_doctors_contact = 0x7f1306ed;

        public static final int saved = 0x7f1306f8;

        public static final int scheduling_flexibility = 0x7f130710;

        public static final int search = 0x7f130712;

        public static final int search_by_physician_practice_hospital = 0x7f130719;

        public static final int select_waiting_time = 0x7f130743;

        public static final int settings = 0x7f130753;

        public static final int share = 0x7f130783;

        public static final int showing_rating_for = 0x7f13079f;

        public static final int sort_by = 0x7f1307c2;

        public static final int specialties = 0x7f1307c7;

        public static final int spoken_languages = 0x7f1307c8;

        public static final int submit_review = 0x7f1307f4;

        public static final int takes_time_to_answer = 0x7f13081c;

        public static final int tell_us_more_about_location = 0x7f13082d;

        public static final int tell_us_more_experience = 0x7f13082e;

        public static final int terms_and_conditions_url = 0x7f130834;

        public static final int terms_policy = 0x7f130836;

        public static final int title_awards = 0x7f130880;

        public static final int view_less = 0x7f1308f2;

        public static final int view_more = 0x7f1308f3;

        public static final int view_more_providers = 0x7f1308f4;

        public static final int view_more_reviews = 0x7f1308f5;

        public static final int virtual_visit = 0x7f1308f8;

        public static final int virtual_visit_available = 0x7f1308f9;

        public static final int visit_website = 0x7f1308fa;

        public static final int write_review = 0x7f130937;

        public static final int year_of_experience = 0x7f130938;

        public static final int years_exp = 0x7f130939;

        public static final int years_experience = 0x7f13093a;

        public static final int years_of_experience = 0x7f13093c;

        public static final int yes_remove_doctor = 0x7f13093f;
        public static final int failed_to_load = 0x7f130949;
        public static final int hint_email_required = 0x7f13094a;
        public static final int no_thanks = 0x7f13094b;
        public static final int permission_message = 0x7f13094c;
        public static final int permission_ok = 0x7f13094d;
        public static final int permission_title = 0x7f13094e;

        private string() {}
    }


  public static final class style {
        public static final int Theme_BelteNexCare = 0x7f140347;

        private style() {}
    }

}
