package com.fenlerel.core_domain;

public final class R {
  private R() {
  }

  public static final class string {
    public static int equal_to = 2131888128;

    public static int greater_or_equal_to = 2131888129;

    public static int less_or_equal_to = 2131888130;

    public static int lng_arabic = 2131888131;

    public static int lng_chinese_simp = 2131888132;

    public static int lng_chinese_trad = 2131888133;

    public static int lng_danish = 2131888134;

    public static int lng_default = 2131888135;

    public static int lng_dutch = 2131888136;

    public static int lng_eng_uk = 2131888137;

    public static int lng_eng_us = 2131888138;

    public static int lng_finnish = 2131888139;

    public static int lng_french = 2131888140;

    public static int lng_french_ca = 2131888141;

    public static int lng_german = 2131888142;

    public static int lng_italian = 2131888143;

    public static int lng_jap = 2131888144;

    public static int lng_korean = 2131888145;

    public static int lng_norwegian = 2131888146;

    public static int lng_polish = 2131888147;

    public static int lng_portuguese = 2131888148;

    public static int lng_portuguese_brazil = 2131888149;

    public static int lng_russian = 2131888150;

    public static int lng_spanish = 2131888151;

    public static int lng_spanish_am = 2131888152;

    public static int lng_swedish = 2131888153;

    public static int lng_turkish = 2131888154;

    public static int lng_ukrainian = 2131888155;

    private string() {
    }
  }
}
