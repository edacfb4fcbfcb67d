package com.fenlerel.playstation_network_domain;

public final class R {
  private R() {
  }

  public static final class string {
    public static int custom_list_select_filter_subtitle = 2131886294;

    public static int earned = 2131886345;

    public static int earned_on = 2131886348;

    public static int earned_rate = 2131886349;

    public static int filter_by_earned_state = 2131886441;

    public static int filter_by_percent_complete = 2131886443;

    public static int filter_by_platform = 2131886444;

    public static int filter_by_rarity = 2131886445;

    public static int filter_by_trophy_group = 2131886446;

    public static int filter_with_tagged_games = 2131886451;

    public static int filter_with_tagged_trophies = 2131886452;

    public static int psn_share_play_count = 2131886974;

    public static int psn_share_rarity = 2131886975;

    public static int psn_share_sessions = 2131886976;

    public static int save = 2131887065;

    public static int sort_games_by = 2131887141;

    public static int sort_platinums_by = 2131887148;

    public static int sort_trophies_by = 2131887158;

    private string() {
    }
  }
}
