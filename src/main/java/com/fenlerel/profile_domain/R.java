package com.fenlerel.profile_domain;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int game_of_the_year_text = 0x7f0801e9;

    public static int goty_wreath_left = 0x7f080202;

    public static int goty_wreath_right = 0x7f080203;

    public static int ic_psn_friends_color = 0x7f080250;

    public static int ic_psn_platinum_filled = 0x7f080254;

    public static int ic_psn_stats = 0x7f080255;

    public static int ic_psn_trophy_cabinet_filled = 0x7f080259;

    public static int ic_psn_trophy_filled = 0x7f08025b;

    public static int ic_steam_controller_color = 0x7f08027a;

    public static int ic_steam_friends_color = 0x7f08027c;

    public static int ic_steam_logo_basic = 0x7f08027d;

    public static int ic_xbn_award_color = 0x7f080291;

    public static int ic_xbn_friends_color = 0x7f080295;

    public static int ic_xbn_gamerscore_color = 0x7f080296;

    public static int ic_xbn_stats = 0x7f080298;

    public static int ic_xbn_trophy_color = 0x7f08029a;

    private drawable() {
    }
  }

  public static final class string {
    public static int black = 0x7f12006b;

    public static int bottom = 0x7f12006d;

    public static int center = 0x7f12007f;

    public static int choose_rating_category = 0x7f120087;

    public static int create_new_list = 0x7f1200c3;

    public static int create_psn_list = 0x7f1200c5;

    public static int create_xbn_list = 0x7f1200c8;

    public static int customize_hardcoded_list = 0x7f1200db;

    public static int customize_list = 0x7f1200dc;

    public static int default_txt = 0x7f1200e6;

    public static int details = 0x7f1200fb;

    public static int edit_header = 0x7f120111;

    public static int edit_list = 0x7f120113;

    public static int filter_by_platform = 0x7f12016c;

    public static int filter_games_by = 0x7f12016f;

    public static int follow = 0x7f12017d;

    public static int hidden = 0x7f1201c5;

    public static int image_layout = 0x7f1201d8;

    public static int images = 0x7f1201d9;

    public static int list_layout = 0x7f1201ff;

    public static int list_type = 0x7f120206;

    public static int new_list = 0x7f1202e4;

    public static int new_psn_list = 0x7f1202e5;

    public static int new_steam_list = 0x7f1202e7;

    public static int new_xbn_list = 0x7f1202ea;

    public static int out_3_month = 0x7f120322;

    public static int out_6_month = 0x7f120323;

    public static int out_next_month = 0x7f120324;

    public static int out_next_year = 0x7f120325;

    public static int out_this_month = 0x7f120326;

    public static int out_this_year = 0x7f120327;

    public static int out_today = 0x7f120328;

    public static int out_tomorrow = 0x7f120329;

    public static int profile_layout_option = 0x7f120350;

    public static int psn_section_cabinet = 0x7f120374;

    public static int psn_section_friends = 0x7f120375;

    public static int psn_section_platinums = 0x7f120376;

    public static int psn_section_profile = 0x7f120377;

    public static int psn_section_trophies = 0x7f120378;

    public static int release_date_day_plural = 0x7f1203b3;

    public static int release_date_day_singular = 0x7f1203b4;

    public static int release_date_out = 0x7f1203b7;

    public static int release_date_over_6_months = 0x7f1203b8;

    public static int release_date_over_9_months = 0x7f1203b9;

    public static int release_date_over_a_year = 0x7f1203ba;

    public static int release_date_tba = 0x7f1203bb;

    public static int reorder_list_title = 0x7f1203c4;

    public static int save = 0x7f1203d9;

    public static int settings = 0x7f1203f6;

    public static int share = 0x7f1203f7;

    public static int sort_games_by = 0x7f120425;

    public static int sort_ratings_by = 0x7f120430;

    public static int sort_reviews_by = 0x7f120432;

    public static int steam_section_friends = 0x7f120458;

    public static int steam_section_games = 0x7f120459;

    public static int steam_section_profile = 0x7f12045a;

    public static int title_layout = 0x7f120482;

    public static int unfollow = 0x7f1204a5;

    public static int white = 0x7f1204d8;

    public static int wishlist_notification_channel = 0x7f1204de;

    public static int wishlist_notification_channel_description = 0x7f1204df;

    public static int xbn_section_achievements = 0x7f1204fa;

    public static int xbn_section_awards = 0x7f1204fb;

    public static int xbn_section_collection = 0x7f1204fc;

    public static int xbn_section_friends = 0x7f1204fd;

    public static int xbn_section_profile = 0x7f1204fe;

    private string() {
    }
  }
}
