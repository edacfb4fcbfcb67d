package com.fenlerel.walkthrough_domain;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int platinum_custom = 2131231621;

    public static int platinum_share = 2131231622;

    public static int walkthrough_custom_psn_lists = 2131231715;

    public static int walkthrough_custom_xbn_lists = 2131231716;

    public static int walkthrough_pro = 2131231717;

    public static int walkthrough_psn_platinum_share = 2131231718;

    public static int walkthrough_psn_sort = 2131231719;

    public static int walkthrough_tags = 2131231720;

    public static int walkthrough_xbn_awards_1 = 2131231721;

    public static int walkthrough_xbn_awards_stats = 2131231722;

    public static int walkthrough_xbn_completions_list = 2131231723;

    public static int walkthrough_xbn_emeralds_list = 2131231724;

    public static int walkthrough_xbn_links = 2131231725;

    public static int walkthrough_xbn_sort = 2131231726;

    private drawable() {
    }
  }
}
