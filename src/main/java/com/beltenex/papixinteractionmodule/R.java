package com.beltenex.papixinteractionmodule;

public final class R {
  private R() {
  }

  public static final class raw {
    public static final int papix_array_to_save = 2131886116;

    public static final int papix_array_with_two_elements_to_save = 2131886117;

    public static final int papix_data_array_element_has_only_summary_field = 2131886118;

    public static final int papix_data_array_is_empty = 2131886119;

    public static final int papix_data_array_with_empty_element = 2131886120;

    public static final int papix_data_array_with_null_element = 2131886121;

    public static final int papix_data_field_is_null = 2131886122;

    public static final int papix_data_object_in_array_missing_item_id = 2131886123;

    public static final int papix_no_data_field = 2131886124;

    public static final int papix_object_to_json_create_date_is_empty = 2131886125;

    public static final int papix_object_to_json_default_values = 2131886126;

    public static final int papix_object_to_json_id_is_empty = 2131886127;

    public static final int papix_object_to_json_item_id_is_empty = 2131886128;

    public static final int papix_object_to_json_secondaty_info_is_empty = 2131886129;

    public static final int papix_object_to_json_summary_is_empty = 2131886130;

    public static final int papix_object_to_json_title_is_empty = 2131886131;

    public static final int papix_object_to_json_type_is_empty = 2131886132;

    public static final int papix_object_to_json_update_date_is_empty = 2131886133;

    public static final int papix_object_to_json_url_is_empty = 2131886134;

    public static final int papix_object_to_json_user_id_is_empty = 2131886135;

    public static final int papix_response_with_saved_data = 2131886136;

    public static final int saved_response = 2131886139;

    public static final int savedcontent_valid_json = 2131886140;

    private raw() {
    }
  }

  public static final class string {
    public static final int app_name = 2131951759;

    public static final int med_rem_topic_id = 2131952776;

    public static final int personal_beltenex_account = 2131953100;

    public static final int valid_password = 2131953892;

    public static final int wbmdpapix_local_data = 2131953943;

    public static final int wbmdpapix_shared_preferences = 2131953944;

    public static final int wbmdpapix_visitor_id_local = 2131953945;

    private string() {
    }
  }
}
