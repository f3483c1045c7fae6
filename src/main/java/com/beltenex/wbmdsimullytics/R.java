package com.beltenex.wbmdsimullytics;

/** Application-specific resources. */
public final class R {
  private R() {}

  public static final class bool {
    public static final int com_appboy_firebase_cloud_messaging_registration_enabled = 2131034114;

    public static final int com_appboy_handle_push_deep_links_automatically = 2131034115;

    private bool() {}
  }

  public static final class color {
    public static final int notification_color = 2131100686;

    private color() {}
  }

  public static final class drawable {
    public static final int push_small_icon = 2131231834;

    private drawable() {}
  }

  public static final class string {
    public static final int app_name = 2131951759;

    public static final int broadcast_event_save_mr = 2131951818;

    public static final int com_appboy_api_key = 2131951921;

    public static final int com_appboy_firebase_cloud_messaging_sender_id = 2131951922;

    public static final int fcm_sender_id = 2131952356;

    public static final int mr_topic_subscribe = 2131952833;

    public static final int mr_topic_unsubscribe = 2131952834;

    public static final int push_handler_activity_name = 2131953238;

    private string() {}
  }

  public static final class xml {
    public static final int remote_config_defaults = 2132148232;

    private xml() {}
  }
}
