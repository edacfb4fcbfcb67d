package com.fenlerel.settings_domain;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int collection = 0x7f08f014;

    public static int completed = 0x7f08f012;

    public static int export = 0x7f08f00d;

    public static int home = 0x7f08f00b;

    public static int lists = 0x7f08f009;

    public static int notifications = 0x7f08f00c;

    public static int privacy = 0x7f08f016;

    public static int profile_items = 0x7f08f013;

    public static int psn = 0x7f08f00e;

    public static int ratings = 0x7f08f015;

    public static int steam = 0x7f08f010;

    public static int support = 0x7f08f00f;

    public static int tags = 0x7f08f00a;

    public static int terms = 0x7f08f011;

    public static int xbn = 0x7f0803f6;

    private drawable() {
    }
  }

  public static final class string {
    public static int account = 0x7f12001c;

    public static int auto_sync_psn = 0x7f12f042;

    public static int collection = 0x7f12008c;

    public static int completed_games = 0x7f1200b0;

    public static int display_psn = 0x7f12f038;

    public static int display_settings = 0x7f12f048;

    public static int display_steam = 0x7f12f039;

    public static int display_xbn = 0x7f12f04a;

    public static int export_data = 0x7f12f03b;

    public static int ignore_zero_achievements = 0x7f12f045;

    public static int ignore_zero_trophies = 0x7f12f049;

    public static int language = 0x7f12f041;

    public static int lists = 0x7f12f03c;

    public static int news_settings = 0x7f12f047;

    public static int notifications = 0x7f12f03e;

    public static int playstation_network = 0x7f12f03d;

    public static int privacy_policy = 0x7f12f044;

    public static int profile_items = 0x7f12f043;

    public static int ratings_reviews = 0x7f12f040;

    public static int show_hidden_trophies = 0x7f12f046;

    public static int steam = 0x7f12044f;

    public static int support = 0x7f120463;

    public static int tags = 0x7f120472;

    public static int terms_of_service = 0x7f12f03f;

    public static int xbox_network = 0x7f12f03a;

    private string() {
    }
  }
}
