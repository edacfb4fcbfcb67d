package com.fenlerel.onboarding_presentation;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int collection_onboarding = 2131231147;

    public static int lists_onboarding = 2131231516;

    public static int news_onboarding = 2131231580;

    public static int ratings_onboarding = 2131231656;

    public static int steam_collection = 2131231671;

    private drawable() {
    }
  }

  public static final class string {
    public static int Log_in = 2131886080;

    public static int and = 2131886149;

    public static int avatar_error_message = 2131886168;

    public static int avatar_error_title = 2131886169;

    public static int avatar_upload_failed_message = 2131886170;

    public static int avatar_upload_failed_title = 2131886171;

    public static int choose_avatar = 2131886212;

    public static int collection_tracking = 2131886227;

    public static int complete = 2131886253;

    public static int complete_your_account = 2131886254;

    public static int confirm_new_password = 2131886267;

    public static int confirm_password_error = 2131886268;

    public static int connect = 2131886269;

    public static int continue_txt = 2131886272;

    public static int creating_lists = 2131886282;

    public static int email = 2131886359;

    public static int enter_email_placeholder = 2131886408;

    public static int enter_new_password = 2131886409;

    public static int existing_user = 2131886417;

    public static int forgot_password = 2131886466;

    public static int gaming_news = 2131886511;

    public static int google_sign_up_failed_title = 2131886521;

    public static int interests_title = 2131886558;

    public static int invalid_email_error = 2131886559;

    public static int login_failed_title = 2131886628;

    public static int new_user = 2131886824;

    public static int or = 2131886878;

    public static int password = 2131886890;

    public static int password_min_length = 2131886891;

    public static int please_try_again = 2131886911;

    public static int psn_sync_collection = 2131886994;

    public static int psn_sync_friends = 2131886995;

    public static int psn_sync_profile = 2131886996;

    public static int psn_sync_trophies = 2131886997;

    public static int psn_trophies = 2131886998;

    public static int rating_games = 2131887019;

    public static int reset_password = 2131887046;

    public static int reset_password_failed_title = 2131887047;

    public static int reset_password_success_message = 2131887048;

    public static int reset_password_success_title = 2131887049;

    public static int select = 2131887084;

    public static int sign_up_failed_alert_title = 2131887121;

    public static int skip = 2131887123;

    public static int steam_games = 2131887187;

    public static int steam_sync_achievements = 2131887196;

    public static int steam_sync_collection = 2131887197;

    public static int steam_sync_friends = 2131887198;

    public static int steam_sync_profile = 2131887199;

    public static int sync_psn = 2131887206;

    public static int sync_steam = 2131887207;

    public static int sync_xbn = 2131887208;

    public static int upload = 2131887277;

    public static int username = 2131887310;

    public static int username_min_length = 2131887311;

    public static int username_or_email = 2131887312;

    public static int xbn_achievements = 2131887338;

    public static int xbn_sync_achievements = 2131887364;

    public static int xbn_sync_collection = 2131887365;

    public static int xbn_sync_friends = 2131887366;

    public static int xbn_sync_profile = 2131887367;

    private string() {
    }
  }
}
