package com.fenlerel.store_presentation;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ax_title_pro = 2131231130;

    public static int go_pro = 2131231224;

    public static int pro_advert = 2131231630;

    public static int pro_logo = 2131231633;

    private drawable() {}
  }

  public static final class string {
    public static int cancel = 2131886206;

    public static int failed_to_load_subscriptions_title = 2131886425;

    public static int pro_paywall_subtitle = 2131886923;

    public static int restore_purchases = 2131887050;

    public static int restore_purchases_failed_message = 2131887051;

    public static int restore_purchases_failed_title = 2131887052;

    public static int save_basic_features = 2131887066;

    public static int start_trial = 2131887177;

    public static int sub_failed_title = 2131887200;

    public static int success = 2131887201;

    public static int unlock_pro_tier = 2131887271;

    private string() {}
  }
}
