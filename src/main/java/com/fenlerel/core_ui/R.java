package com.fenlerel.core_ui;

public final class R {
  private R() {
  }

  public static final class array {
    public static int com_google_android_gms_fonts_certs = 2130903040;

    public static int com_google_android_gms_fonts_certs_dev = 2130903041;

    public static int com_google_android_gms_fonts_certs_prod = 2130903042;

    public static int preloaded_fonts = 2130903043;

    private array() {
    }
  }

  public static final class drawable {
    public static int american_gamer = 2131231119;

    public static int app_store = 2131231120;

    public static int apple_logo = 2131231121;

    public static int area_x_logo = 2131231122;

    public static int areax_title = 2131231123;

    public static int assassin1 = 2131231124;

    public static int assassin2 = 2131231125;

    public static int assassin_red = 2131231126;

    public static int avatar_placeholder = 2131231127;

    public static int bear = 2131231131;

    public static int borg = 2131231132;

    public static int calendar = 2131231141;

    public static int cancel = 2131231142;

    public static int cancel_filled = 2131231143;

    public static int cancel_filled_grey = 2131231144;

    public static int chicken_evil = 2131231145;

    public static int compare = 2131231167;

    public static int croc = 2131231172;

    public static int dark_knight = 2131231173;

    public static int database = 2131231174;

    public static int discord_logo = 2131231181;

    public static int dragon = 2131231182;

    public static int dragon_small = 2131231183;

    public static int eagle = 2131231187;

    public static int edit = 2131231188;

    public static int elephant = 2131231189;

    public static int favourite_star = 2131231199;

    public static int filter = 2131231200;

    public static int flame_skull_blue = 2131231201;

    public static int flame_skull_green = 2131231202;

    public static int flame_skull_purple = 2131231203;

    public static int flame_skull_red = 2131231204;

    public static int follow = 2131231205;

    public static int fox = 2131231206;

    public static int gamer_boy = 2131231216;

    public static int gamer_cool_boy = 2131231217;

    public static int gamer_girl = 2131231218;

    public static int google = 2131231225;

    public static int google_g_logo = 2131231226;

    public static int google_play = 2131231227;

    public static int gorilla_gold = 2131231230;

    public static int green_hair_mask = 2131231236;

    public static int grid = 2131231237;

    public static int hawk_blue = 2131231238;

    public static int heister = 2131231239;

    public static int ic_alphabetical = 2131231243;

    public static int ic_bin = 2131231249;

    public static int ic_gamer_score_shadow = 2131231271;

    public static int ic_psn_trophy_platinum = 2131231329;

    public static int ic_rating_asc = 2131231338;

    public static int ic_rating_date = 2131231339;

    public static int ic_rating_desc = 2131231340;

    public static int ic_rating_release_date = 2131231341;

    public static int ic_rating_star = 2131231342;

    public static int ic_settings = 2131231349;

    public static int ic_star = 2131231352;

    public static int ic_tag = 2131231362;

    public static int ic_timeline_target_bottom = 2131231365;

    public static int ic_timeline_target_full = 2131231366;

    public static int ic_timeline_target_single = 2131231367;

    public static int ic_timeline_target_top = 2131231368;

    public static int ic_upload_image = 2131231371;

    public static int info = 2131231406;

    public static int king = 2131231407;

    public static int landscape_image_placeholder = 2131231409;

    public static int like_empty = 2131231410;

    public static int like_heart = 2131231411;

    public static int lion_blue = 2131231412;

    public static int marine_gold = 2131231528;

    public static int microsoft = 2131231539;

    public static int ninja = 2131231581;

    public static int ninja_red = 2131231582;

    public static int no_cover_horizontal_placeholder = 2131231585;

    public static int no_cover_placeholder = 2131231586;

    public static int no_cover_square_placeholder = 2131231587;

    public static int old_gamer = 2131231603;

    public static int options_button = 2131231604;

    public static int owl_purple = 2131231605;

    public static int panda_dark = 2131231607;

    public static int panda_evil = 2131231608;

    public static int panda_gamer = 2131231609;

    public static int panda_samurai = 2131231610;

    public static int pirate = 2131231618;

    public static int pirate_angry = 2131231619;

    public static int pirate_skelly_dark = 2131231620;

    public static int plus = 2131231626;

    public static int psn_logo_small = 2131231640;

    public static int reaper = 2131231657;

    public static int red_viper = 2131231658;

    public static int reorder = 2131231659;

    public static int samurai_red = 2131231661;

    public static int share = 2131231664;

    public static int skull_gamer = 2131231665;

    public static int spartan = 2131231668;

    public static int spartan_color = 2131231669;

    public static int steam_controller_color = 2131231672;

    public static int steam_friends_color = 2131231673;

    public static int steam_logo = 2131231674;

    public static int steam_logo_basic = 2131231675;

    public static int twitch = 2131231708;

    public static int unfollow = 2131231709;

    public static int unicorn = 2131231710;

    public static int viking_blue = 2131231713;

    public static int wishlist_filter_all = 2131231729;

    public static int wishlist_filter_released = 2131231730;

    public static int wishlist_filter_upcoming = 2131231731;

    public static int wolf_black = 2131231732;

    public static int wraith = 2131231733;

    public static int xbn_logo = 2131231746;

    public static int youtube = 2131231755;

    public static int zeus = 2131231756;

    private drawable() {
    }
  }

  public static final class font {
    public static int montserrat = 2131296256;

    public static int montserrat_bold = 2131296257;

    public static int montserrat_light = 2131296258;

    public static int montserrat_medium = 2131296259;

    public static int montserrat_semibold = 2131296260;

    public static int montserrat_thin = 2131296261;

    public static int nunito_sans = 2131296262;

    public static int nunito_sans_bold = 2131296263;

    public static int nunito_sans_light = 2131296264;

    public static int nunito_sans_semibold = 2131296265;

    public static int proximanova_black = 2131296266;

    public static int proximanova_blackit = 2131296267;

    public static int proximanova_bold = 2131296268;

    public static int proximanova_boldit = 2131296269;

    public static int proximanova_extrabold = 2131296270;

    public static int proximanova_light = 2131296271;

    public static int proximanova_regular = 2131296272;

    public static int roboto_bold = 2131296273;

    public static int stange_bold = 2131296274;

    private font() {
    }
  }

  public static final class string {
    public static int add = 2131886119;

    public static int add_to_list = 2131886133;

    public static int choose_avatar = 2131886212;

    public static int continue_google = 2131886271;

    public static int customize = 2131886298;

    public static int images = 2131886553;

    public static int info = 2131886557;

    public static int list_action_add = 2131886578;

    public static int list_action_compare = 2131886579;

    public static int list_action_delete = 2131886580;

    public static int list_action_edit = 2131886581;

    public static int list_action_extras = 2131886582;

    public static int list_action_filter = 2131886583;

    public static int list_action_follow = 2131886584;

    public static int list_action_like = 2131886585;

    public static int list_action_reorder = 2131886586;

    public static int list_action_share = 2131886587;

    public static int list_action_unlike = 2131886588;

    public static int ok = 2131886867;

    public static int rate = 2131887014;

    public static int remove = 2131887037;

    public static int show = 2131887107;

    public static int tag = 2131887210;

    private string() {
    }
  }
}
