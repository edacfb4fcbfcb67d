package com.fenlerel.sort_filter_presentation;

public final class R {
  private R() {
  }

  public static final class string {
    public static int achievements = 2131886114;

    public static int all_selected_tags = 2131886145;

    public static int any_selected_tags = 2131886154;

    public static int create_new_tag = 2131886276;

    public static int create_tag = 2131886278;

    public static int create_tag_failed = 2131886279;

    public static int enter_tag_name = 2131886412;

    public static int filter_items_matching = 2131886448;

    public static int filter_with_tag = 2131886449;

    public static int filter_without_tag = 2131886454;

    public static int friends = 2131886470;

    public static int games = 2131886506;

    public static int no_tags_selected = 2131886847;

    public static int please_try_again = 2131886911;

    public static int pro_alert_message = 2131886918;

    public static int pro_alert_title = 2131886920;

    public static int save = 2131887065;

    public static int sort_filter = 2131887136;

    public static int tag_color = 2131887211;

    public static int tag_item_failed = 2131887214;

    public static int tag_item_info = 2131887215;

    public static int tag_name = 2131887216;

    public static int tags = 2131887218;

    public static int trophies = 2131887251;

    public static int unlock_with_pro = 2131887272;

    private string() {
    }
  }
}
