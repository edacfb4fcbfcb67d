package com.fenlerel.store_domain;

public final class R {
  private R() {}

  public static final class drawable {
    public static int complete = 2131231170;

    public static int gamer_score = 2131231220;

    public static int percent_complete = 2131231617;

    public static int pro_artwork = 2131231631;

    public static int pro_covers = 2131231632;

    public static int pro_profile = 2131231634;

    public static int pro_profile_header = 2131231635;

    public static int psn_rarity_common = 2131231643;

    public static int psn_stats = 2131231649;

    public static int psn_trophy_all = 2131231650;

    public static int psn_trophy_platinum = 2131231652;

    public static int tag = 2131231689;

    public static int tg_platinum = 2131231699;

    public static int xbn_achievement_trophy = 2131231735;

    public static int xbn_controller = 2131231740;

    public static int xbn_rare = 2131231747;

    public static int xbn_stats = 2131231748;

    private drawable() {}
  }

  public static final class string {
    public static int achievement_hunter_pro = 2131886111;

    public static int achievement_hunter_pro_subtitle = 2131886112;

    public static int ahp_auto_lists = 2131886136;

    public static int ahp_earned = 2131886137;

    public static int ahp_percent_complete = 2131886138;

    public static int ahp_progress = 2131886139;

    public static int ahp_rarity = 2131886140;

    public static int ahp_tags = 2131886141;

    public static int custom_artwork = 2131886285;

    public static int custom_artwork_subtitle = 2131886286;

    public static int custom_covers = 2131886289;

    public static int custom_covers_subtitle = 2131886290;

    public static int custom_header = 2131886291;

    public static int custom_header_subtitle = 2131886292;

    public static int custom_profile = 2131886296;

    public static int custom_profile_subtitle = 2131886297;

    public static int extras_cover_sizes = 2131886420;

    public static int extras_tags = 2131886421;

    public static int lots_of_extras = 2131886630;

    public static int psn_statistics = 2131886989;

    public static int psn_statistics_subtitle = 2131886990;

    public static int psn_stats_division = 2131886991;

    public static int psn_stats_earned = 2131886992;

    public static int psn_stats_rarity = 2131886993;

    public static int thp_auto_lists = 2131887224;

    public static int thp_earned = 2131887225;

    public static int thp_percent_complete = 2131887226;

    public static int thp_platinum = 2131887227;

    public static int thp_progress_made = 2131887228;

    public static int thp_rarity = 2131887229;

    public static int thp_tags = 2131887230;

    public static int thp_trophy_type = 2131887231;

    public static int trophy_hunter_pro = 2131887259;

    public static int trophy_hunter_pro_subtitle = 2131887260;

    public static int xbn_statistics = 2131887360;

    public static int xbn_statistics_subtitle = 2131887361;

    public static int xbn_stats_achievements = 2131887362;

    public static int xbn_stats_gamerscore = 2131887363;

    private string() {}
  }
}
