package com.fenlerel.areax;

public final class R {
  private R() {}

  public static final class color {
    public static int ic_launcher_background = 0x7f06006f;

    public static int black = 0x7f060021;

    public static int white = 0x7f06031d;

    public static int purple_200 = 0x7f060308;

    public static int purple_500 = 0x7f060309;

    public static int purple_700 = 0x7f06030a;

    public static int teal_200 = 0x7f060317;

    public static int teal_700 = 0x7f060318;

    private color() {}
  }

  public static final class drawable {
    public static int tab_bar_friends = 0x7f0803c1;

    public static int tab_bar_friends_selected = 0x7f0803c2;

    public static int tab_bar_games = 0x7f0803c3;

    public static int tab_bar_games_selected = 0x7f0803c4;

    public static int tab_bar_home = 0x7f0803c5;

    public static int tab_bar_home_selected = 0x7f0803c6;

    public static int tab_bar_profile = 0x7f0803c7;

    public static int tab_bar_profile_selected = 0x7f0803c8;

    private drawable() {}
  }

  public static final class layout {
    public static int activity_start = 0x7f0d0000;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f0f0000;

    public static int ic_launcher_foreground = 0x7f0f0001;

    public static int ic_launcher_round = 0x7f0f0002;

    private mipmap() {}
  }

  public static final class string {
    public static int app_name = 0x7f12004c;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f120094;

    public static int default_web_client_id = 0x7f1200e7;

    public static int firebase_database_url = 0x7f120177;

    public static int gcm_defaultSenderId = 0x7f1201b2;

    public static int google_api_key = 0x7f1201b6;

    public static int google_app_id = 0x7f1201b7;

    public static int google_crash_reporting_api_key = 0x7f1201b8;

    public static int google_storage_bucket = 0x7f1201ba;

    public static int project_id = 0x7f120354;

    public static int wishlist_notification_title_days = 0x7f1204e0;

    public static int wishlist_notification_title_out_now = 0x7f1204e1;

    public static int wishlist_notification_title_tomorrow = 0x7f1204e2;

    private string() {}
  }

  public static final class style {
    public static int Theme_AreaX = 0x7f13022e;

    public static int Theme_AreaX_MySplash = 0x7f13022f;

    private style() {}
  }

  public static final class xml {
    public static int backup_rules = 0x7f150000;

    public static int data_extraction_rules = 0x7f150002;

    private xml() {}
  }
}
