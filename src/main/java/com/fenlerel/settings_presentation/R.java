package com.fenlerel.settings_presentation;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int gamer_profile_placholder = 2131231219;

    private drawable() {
    }
  }

  public static final class string {
    public static int account = 2131886108;

    public static int account_details = 2131886109;

    public static int add_notification_time = 2131886131;

    public static int app_info = 2131886155;

    public static int cancel = 2131886206;

    public static int community = 2131886251;

    public static int confirm_delete_tag_message = 2131886265;

    public static int confirm_delete_tag_title = 2131886266;

    public static int delete = 2131886312;

    public static int delete_account = 2131886313;

    public static int delete_account_failed_title = 2131886314;

    public static int delete_account_message = 2131886315;

    public static int delete_account_warning = 2131886316;

    public static int delete_tag_failed = 2131886329;

    public static int email = 2131886359;

    public static int enable_push_notifications = 2131886407;

    public static int enter_password = 2131886410;

    public static int failed_to_save = 2131886426;

    public static int game_services = 2131886498;

    public static int general = 2131886515;

    public static int hide_show = 2131886538;

    public static int horizontal_vertical = 2131886543;

    public static int layout = 2131886570;

    public static int list_order = 2131886594;

    public static int list_settings = 2131886597;

    public static int max_wishlist_notifications_message = 2131886731;

    public static int max_wishlist_notifications_title = 2131886732;

    public static int news_publishers = 2131886827;

    public static int not_logged_in = 2131886854;

    public static int notification_settings_interval_1day_after = 2131886857;

    public static int notification_settings_interval_1day_before = 2131886858;

    public static int notification_settings_interval_after = 2131886859;

    public static int notification_settings_interval_before = 2131886860;

    public static int notification_settings_same_day = 2131886861;

    public static int number_of_columns = 2131886863;

    public static int or = 2131886878;

    public static int order = 2131886879;

    public static int platform_order = 2131886904;

    public static int please_try_again = 2131886911;

    public static int preferences = 2131886912;

    public static int psn_order = 2131886955;

    public static int psn_settings = 2131886969;

    public static int push_notifications = 2131887003;

    public static int push_notifications_denied_message = 2131887004;

    public static int save = 2131887065;

    public static int set_profile_as_launch_screen = 2131887093;

    public static int settings = 2131887094;

    public static int sign_out = 2131887116;

    public static int sign_out_prompt_message = 2131887117;

    public static int sign_out_psn_message = 2131887118;

    public static int sign_out_steam_message = 2131887119;

    public static int sign_out_xbn_message = 2131887120;

    public static int sort_by = 2131887132;

    public static int steam_settings = 2131887195;

    public static int success = 2131887201;

    public static int support = 2131887203;

    public static int support_modal_message = 2131887204;

    public static int tags = 2131887218;

    public static int wishlist_notifications = 2131887331;

    public static int xbn_order = 2131887351;

    public static int xbn_settings = 2131887359;

    private string() {
    }
  }
}
