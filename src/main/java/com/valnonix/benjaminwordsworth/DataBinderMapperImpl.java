/*
 * Maps layout resource ids and view tag strings to the binding classes for 79 layouts, so the data
 * binding library can build a binding for an inflated view. Three static tables do the work:
 * resource id to an internal number from 1 to 79, tag string to resource id, and binding-variable
 * id to name. getDataBinder looks up the internal number and checks the root view's tag against
 * one exact expected string. It then hands off to one of two switch methods, split at 50. The
 * tables are filled in static initializers, and the shown methods only read them.
 */
package com.valnonix.benjaminwordsworth;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.databinding.ActivityAreaXloginBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.ActivityGameDetailsNewBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FormEntryBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentActionSheetBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentDeleteAccountBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentEditReviewBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentFeatureSelectBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentFriendsBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentIconSelectBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentNewsFeedBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentOnboardingCredentialsBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentPsnTrophyDetailsBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentReviewBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.FragmentXboxAchievementDetailsBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.ProfileItemViewBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.ProgressBarChartPsnBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.ProgressBarChartXblBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.ProgressBarViewBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemAreaxFriendBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemCompanyStatBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemEmptyStateBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemFeatureSelectBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemFranchiseBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemFranchiseStatBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameCoverGotyBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameCoverHorizontalBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameCoverRatingBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameProfileListItemBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameProfileStatBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGameUserReviewBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGamerscoreBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGotyAdBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGotyIconBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemGotyRuIconBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemHeaderCollapseBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemHiddenBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemHorizontalListBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemListSelectionBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemListViewBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemLoadingBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsArticleBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsFeedLoadingBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsGroupBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsGroupLoadingBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsReviewsBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsReviewsLoadingBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsVideoBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemNewsVideoLoadingBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPaddingBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPageDoubleBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPlatinumWreathLargeBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileAdvertBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileLayoutSettingBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileLayoutSettingsHeaderBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileSectionGotyBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemProfileSectionRatingsBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemPsnTrophyDetailBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemRateGameBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewRatingMainBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewRatingMainWideBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemReviewRatingSubBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemSettingValueBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemSortFilterItemBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemStatsTotalsBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemSurveyBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemTextCenterBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemToolbarButtonBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemToolbarShortButtonBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemUserGotyBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemUserRatingBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemWishlistGameBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemWishlistHeaderBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemWishlistHeaderSmallBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemXblAchievementProgressBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemXblProgressBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemXblStatBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemXblStatRowBindingImpl;
import com.valnonix.benjaminwordsworth.databinding.RecyclerItemXboxAchievementBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Answers three questions for this module: which binding class goes with a layout id and root
 * view, which layout id a tag string names, and which name a binding-variable id has. A root tag
 * such as "layout/form_entry_0" goes through getLayoutId to R.layout.form_entry. That id, with the
 * same view, goes through getDataBinder to a FormEntryBindingImpl. The class has no instance
 * fields, so every instance behaves the same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold. getDataBinder treats 0 as an unknown layout, so a layout numbered 0 could never be
   * bound. The numbers run from 1 to 79 without gaps, in the same alphabetical order as the layout
   * names.
   */
  private static final int LAYOUT_ACTIVITYAREAXLOGIN = 1;

  private static final int LAYOUT_ACTIVITYGAMEDETAILSNEW = 2;

  private static final int LAYOUT_FORMENTRY = 3;

  private static final int LAYOUT_FRAGMENTACTIONSHEET = 4;

  private static final int LAYOUT_FRAGMENTDELETEACCOUNT = 5;

  private static final int LAYOUT_FRAGMENTEDITREVIEW = 6;

  private static final int LAYOUT_FRAGMENTFEATURESELECT = 7;

  private static final int LAYOUT_FRAGMENTFRIENDS = 8;

  private static final int LAYOUT_FRAGMENTICONSELECT = 9;

  private static final int LAYOUT_FRAGMENTNEWSFEED = 10;

  private static final int LAYOUT_FRAGMENTONBOARDINGCREDENTIALS = 11;

  private static final int LAYOUT_FRAGMENTPSNTROPHYDETAILS = 12;

  private static final int LAYOUT_FRAGMENTREVIEW = 13;

  private static final int LAYOUT_FRAGMENTXBOXACHIEVEMENTDETAILS = 14;

  private static final int LAYOUT_PROFILEITEMVIEW = 15;

  private static final int LAYOUT_PROGRESSBARCHARTPSN = 16;

  private static final int LAYOUT_PROGRESSBARCHARTXBL = 17;

  private static final int LAYOUT_PROGRESSBARVIEW = 18;

  private static final int LAYOUT_RECYCLERITEMAREAXFRIEND = 19;

  private static final int LAYOUT_RECYCLERITEMCOMPANYSTAT = 20;

  private static final int LAYOUT_RECYCLERITEMEMPTYSTATE = 21;

  private static final int LAYOUT_RECYCLERITEMFEATURESELECT = 22;

  private static final int LAYOUT_RECYCLERITEMFRANCHISE = 23;

  private static final int LAYOUT_RECYCLERITEMFRANCHISESTAT = 24;

  private static final int LAYOUT_RECYCLERITEMGAMECOVERGOTY = 25;

  private static final int LAYOUT_RECYCLERITEMGAMECOVERHORIZONTAL = 26;

  private static final int LAYOUT_RECYCLERITEMGAMECOVERRATING = 27;

  private static final int LAYOUT_RECYCLERITEMGAMEPROFILELISTITEM = 28;

  private static final int LAYOUT_RECYCLERITEMGAMEPROFILESTAT = 29;

  private static final int LAYOUT_RECYCLERITEMGAMEUSERREVIEW = 30;

  private static final int LAYOUT_RECYCLERITEMGAMERSCORE = 31;

  private static final int LAYOUT_RECYCLERITEMGOTYAD = 32;

  private static final int LAYOUT_RECYCLERITEMGOTYICON = 33;

  private static final int LAYOUT_RECYCLERITEMGOTYRUICON = 34;

  private static final int LAYOUT_RECYCLERITEMHEADERCOLLAPSE = 35;

  private static final int LAYOUT_RECYCLERITEMHIDDEN = 36;

  private static final int LAYOUT_RECYCLERITEMHORIZONTALLIST = 37;

  private static final int LAYOUT_RECYCLERITEMLISTSELECTION = 38;

  private static final int LAYOUT_RECYCLERITEMLISTVIEW = 39;

  private static final int LAYOUT_RECYCLERITEMLOADING = 40;

  private static final int LAYOUT_RECYCLERITEMNEWSARTICLE = 41;

  private static final int LAYOUT_RECYCLERITEMNEWSFEEDLOADING = 42;

  private static final int LAYOUT_RECYCLERITEMNEWSGROUP = 43;

  private static final int LAYOUT_RECYCLERITEMNEWSGROUPLOADING = 44;

  private static final int LAYOUT_RECYCLERITEMNEWSREVIEWS = 45;

  private static final int LAYOUT_RECYCLERITEMNEWSREVIEWSLOADING = 46;

  private static final int LAYOUT_RECYCLERITEMNEWSVIDEO = 47;

  private static final int LAYOUT_RECYCLERITEMNEWSVIDEOLOADING = 48;

  private static final int LAYOUT_RECYCLERITEMPADDING = 49;

  /**
   * Number 50 is the last one routed to internalGetViewDataBinding0, because (50 - 1) / 50 is 0 in
   * integer division. If renumbering moves a layout across this boundary, its case must move to
   * the other switch method as well. Otherwise getDataBinder reaches a switch with no matching
   * case and returns null.
   */
  private static final int LAYOUT_RECYCLERITEMPAGEDOUBLE = 50;

  /**
   * Number 51 is the first one routed to internalGetViewDataBinding1, because (51 - 1) / 50 is 1.
   */
  private static final int LAYOUT_RECYCLERITEMPLATINUMWREATHLARGE = 51;

  private static final int LAYOUT_RECYCLERITEMPROFILEADVERT = 52;

  private static final int LAYOUT_RECYCLERITEMPROFILELAYOUTSETTING = 53;

  private static final int LAYOUT_RECYCLERITEMPROFILELAYOUTSETTINGSHEADER = 54;

  private static final int LAYOUT_RECYCLERITEMPROFILESECTIONGOTY = 55;

  private static final int LAYOUT_RECYCLERITEMPROFILESECTIONRATINGS = 56;

  private static final int LAYOUT_RECYCLERITEMPSNTROPHYDETAIL = 57;

  private static final int LAYOUT_RECYCLERITEMRATEGAME = 58;

  private static final int LAYOUT_RECYCLERITEMREVIEW = 59;

  private static final int LAYOUT_RECYCLERITEMREVIEWRATINGMAIN = 60;

  private static final int LAYOUT_RECYCLERITEMREVIEWRATINGMAINWIDE = 61;

  private static final int LAYOUT_RECYCLERITEMREVIEWRATINGSUB = 62;

  private static final int LAYOUT_RECYCLERITEMSETTINGVALUE = 63;

  private static final int LAYOUT_RECYCLERITEMSORTFILTERITEM = 64;

  private static final int LAYOUT_RECYCLERITEMSTATSTOTALS = 65;

  private static final int LAYOUT_RECYCLERITEMSURVEY = 66;

  private static final int LAYOUT_RECYCLERITEMTEXTCENTER = 67;

  private static final int LAYOUT_RECYCLERITEMTOOLBARBUTTON = 68;

  private static final int LAYOUT_RECYCLERITEMTOOLBARSHORTBUTTON = 69;

  private static final int LAYOUT_RECYCLERITEMUSERGOTY = 70;

  private static final int LAYOUT_RECYCLERITEMUSERRATING = 71;

  private static final int LAYOUT_RECYCLERITEMWISHLISTGAME = 72;

  private static final int LAYOUT_RECYCLERITEMWISHLISTHEADER = 73;

  private static final int LAYOUT_RECYCLERITEMWISHLISTHEADERSMALL = 74;

  private static final int LAYOUT_RECYCLERITEMXBLACHIEVEMENTPROGRESS = 75;

  private static final int LAYOUT_RECYCLERITEMXBLPROGRESS = 76;

  private static final int LAYOUT_RECYCLERITEMXBLSTAT = 77;

  private static final int LAYOUT_RECYCLERITEMXBLSTATROW = 78;

  /**
   * 79 is both the highest number and the count of layouts, and the SparseIntArray and HashMap
   * below are sized for it. A new layout would take 80, which (80 - 1) / 50 = 1 still sends to
   * internalGetViewDataBinding1. Its case therefore belongs there.
   */
  private static final int LAYOUT_RECYCLERITEMXBOXACHIEVEMENT = 79;

  /**
   * Maps a layout's resource id, as found in R.layout, to its internal number from 1 to 79.
   * Resource ids are large, scattered ints that cannot index an array directly. SparseIntArray
   * keeps the keys sorted and finds them by binary search without boxing. The capacity of 79
   * matches the number of puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(79);

  static {
    // The static block runs once, when the class is initialised, before any getDataBinder call can
    // read the table. Each put pairs one R.layout id with one constant. Putting the same resource
    // id twice would keep only the later number. A constant left out of every put would make its
    // switch case unreachable through getDataBinder.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_area_xlogin, LAYOUT_ACTIVITYAREAXLOGIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_game_details_new, LAYOUT_ACTIVITYGAMEDETAILSNEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.form_entry, LAYOUT_FORMENTRY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_action_sheet, LAYOUT_FRAGMENTACTIONSHEET);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_account, LAYOUT_FRAGMENTDELETEACCOUNT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_edit_review, LAYOUT_FRAGMENTEDITREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feature_select, LAYOUT_FRAGMENTFEATURESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_friends, LAYOUT_FRAGMENTFRIENDS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_icon_select, LAYOUT_FRAGMENTICONSELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_feed, LAYOUT_FRAGMENTNEWSFEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_onboarding_credentials, LAYOUT_FRAGMENTONBOARDINGCREDENTIALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_psn_trophy_details, LAYOUT_FRAGMENTPSNTROPHYDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_review, LAYOUT_FRAGMENTREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_xbox_achievement_details, LAYOUT_FRAGMENTXBOXACHIEVEMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.profile_item_view, LAYOUT_PROFILEITEMVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar_chart_psn, LAYOUT_PROGRESSBARCHARTPSN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar_chart_xbl, LAYOUT_PROGRESSBARCHARTXBL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_bar_view, LAYOUT_PROGRESSBARVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_areax_friend, LAYOUT_RECYCLERITEMAREAXFRIEND);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_company_stat, LAYOUT_RECYCLERITEMCOMPANYSTAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_empty_state, LAYOUT_RECYCLERITEMEMPTYSTATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_feature_select, LAYOUT_RECYCLERITEMFEATURESELECT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_franchise, LAYOUT_RECYCLERITEMFRANCHISE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_franchise_stat, LAYOUT_RECYCLERITEMFRANCHISESTAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_game_cover_goty, LAYOUT_RECYCLERITEMGAMECOVERGOTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_game_cover_horizontal, LAYOUT_RECYCLERITEMGAMECOVERHORIZONTAL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_game_cover_rating, LAYOUT_RECYCLERITEMGAMECOVERRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_game_profile_list_item, LAYOUT_RECYCLERITEMGAMEPROFILELISTITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_game_profile_stat, LAYOUT_RECYCLERITEMGAMEPROFILESTAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_game_user_review, LAYOUT_RECYCLERITEMGAMEUSERREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_gamerscore, LAYOUT_RECYCLERITEMGAMERSCORE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_goty_ad, LAYOUT_RECYCLERITEMGOTYAD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_goty_icon, LAYOUT_RECYCLERITEMGOTYICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_goty_ru_icon, LAYOUT_RECYCLERITEMGOTYRUICON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_header_collapse, LAYOUT_RECYCLERITEMHEADERCOLLAPSE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_hidden, LAYOUT_RECYCLERITEMHIDDEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_horizontal_list, LAYOUT_RECYCLERITEMHORIZONTALLIST);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_list_selection, LAYOUT_RECYCLERITEMLISTSELECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_list_view, LAYOUT_RECYCLERITEMLISTVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_loading, LAYOUT_RECYCLERITEMLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_news_article, LAYOUT_RECYCLERITEMNEWSARTICLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_news_feed_loading, LAYOUT_RECYCLERITEMNEWSFEEDLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_news_group, LAYOUT_RECYCLERITEMNEWSGROUP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_news_group_loading, LAYOUT_RECYCLERITEMNEWSGROUPLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_news_reviews, LAYOUT_RECYCLERITEMNEWSREVIEWS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_news_reviews_loading, LAYOUT_RECYCLERITEMNEWSREVIEWSLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_news_video, LAYOUT_RECYCLERITEMNEWSVIDEO);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_news_video_loading, LAYOUT_RECYCLERITEMNEWSVIDEOLOADING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_padding, LAYOUT_RECYCLERITEMPADDING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_page_double, LAYOUT_RECYCLERITEMPAGEDOUBLE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_platinum_wreath_large, LAYOUT_RECYCLERITEMPLATINUMWREATHLARGE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_profile_advert, LAYOUT_RECYCLERITEMPROFILEADVERT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_profile_layout_setting, LAYOUT_RECYCLERITEMPROFILELAYOUTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_profile_layout_settings_header, LAYOUT_RECYCLERITEMPROFILELAYOUTSETTINGSHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_profile_section_goty, LAYOUT_RECYCLERITEMPROFILESECTIONGOTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_profile_section_ratings, LAYOUT_RECYCLERITEMPROFILESECTIONRATINGS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_psn_trophy_detail, LAYOUT_RECYCLERITEMPSNTROPHYDETAIL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_rate_game, LAYOUT_RECYCLERITEMRATEGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_review, LAYOUT_RECYCLERITEMREVIEW);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_review_rating_main, LAYOUT_RECYCLERITEMREVIEWRATINGMAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_review_rating_main_wide, LAYOUT_RECYCLERITEMREVIEWRATINGMAINWIDE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_review_rating_sub, LAYOUT_RECYCLERITEMREVIEWRATINGSUB);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_setting_value, LAYOUT_RECYCLERITEMSETTINGVALUE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_sort_filter_item, LAYOUT_RECYCLERITEMSORTFILTERITEM);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_stats_totals, LAYOUT_RECYCLERITEMSTATSTOTALS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_survey, LAYOUT_RECYCLERITEMSURVEY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_text_center, LAYOUT_RECYCLERITEMTEXTCENTER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_toolbar_button, LAYOUT_RECYCLERITEMTOOLBARBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_toolbar_short_button, LAYOUT_RECYCLERITEMTOOLBARSHORTBUTTON);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_user_goty, LAYOUT_RECYCLERITEMUSERGOTY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_user_rating, LAYOUT_RECYCLERITEMUSERRATING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_wishlist_game, LAYOUT_RECYCLERITEMWISHLISTGAME);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_wishlist_header, LAYOUT_RECYCLERITEMWISHLISTHEADER);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_wishlist_header_small, LAYOUT_RECYCLERITEMWISHLISTHEADERSMALL);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_xbl_achievement_progress, LAYOUT_RECYCLERITEMXBLACHIEVEMENTPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_xbl_progress, LAYOUT_RECYCLERITEMXBLPROGRESS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_xbl_stat, LAYOUT_RECYCLERITEMXBLSTAT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_xbl_stat_row, LAYOUT_RECYCLERITEMXBLSTATROW);
        // Last entry, for number 79. Together the puts cover every constant from 1 to 79 exactly
        // once.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.recycler_item_xbox_achievement, LAYOUT_RECYCLERITEMXBOXACHIEVEMENT);
  }

  /**
   * Builds the binding for internal numbers 1 to 50. For each number it checks that the root
   * view's tag is exactly the expected "layout/<name>_0" string, and if so constructs the matching
   * BindingImpl from the given component and view. A wrong tag throws IllegalArgumentException
   * naming the layout and the tag received. As a result, a view is never bound with the class of a
   * layout whose tag it does not carry.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Cases use the named constants, so this switch needs no edit if the numbers are reassigned,
    // as long as each number stays within 1 to 50.
    switch(internalId) {
      // Worked example: getDataBinder receives R.layout.activity_area_xlogin, and the table gives
      // 1. Since (1 - 1) / 50 is 0, the call lands here. A root tag of
      // "layout/activity_area_xlogin_0" then yields an ActivityAreaXloginBindingImpl.
      case  LAYOUT_ACTIVITYAREAXLOGIN: {
        // equals is called on the literal, not on tag, so a null tag fails the test instead of
        // throwing NullPointerException. getDataBinder already rejects null before calling here.
        // tag can be an object of any type, and anything other than this exact String fails the
        // check.
        if ("layout/activity_area_xlogin_0".equals(tag)) {
          // A fresh binding object is created on every call, and this method keeps no reference to
          // it. Binding the same view twice through here therefore yields two distinct binding
          // objects.
          return new ActivityAreaXloginBindingImpl(component, view);
        }
        // The message joins in the received tag by string conversion, so a non-String tag object
        // shows up through its toString output.
        throw new IllegalArgumentException("The tag for activity_area_xlogin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYGAMEDETAILSNEW: {
        if ("layout/activity_game_details_new_0".equals(tag)) {
          return new ActivityGameDetailsNewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_game_details_new is invalid. Received: " + tag);
      }
      case  LAYOUT_FORMENTRY: {
        if ("layout/form_entry_0".equals(tag)) {
          return new FormEntryBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for form_entry is invalid. Received: " + tag);
      }
      // Numbers 4 to 14 cover the fragment_ layouts. Each case repeats the same
      // check-then-construct pattern and differs only in the tag literal and the class built.
      case  LAYOUT_FRAGMENTACTIONSHEET: {
        if ("layout/fragment_action_sheet_0".equals(tag)) {
          return new FragmentActionSheetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_action_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEACCOUNT: {
        if ("layout/fragment_delete_account_0".equals(tag)) {
          return new FragmentDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTEDITREVIEW: {
        if ("layout/fragment_edit_review_0".equals(tag)) {
          return new FragmentEditReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_edit_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFEATURESELECT: {
        if ("layout/fragment_feature_select_0".equals(tag)) {
          return new FragmentFeatureSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_feature_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFRIENDS: {
        if ("layout/fragment_friends_0".equals(tag)) {
          return new FragmentFriendsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTICONSELECT: {
        if ("layout/fragment_icon_select_0".equals(tag)) {
          return new FragmentIconSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_icon_select is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWSFEED: {
        if ("layout/fragment_news_feed_0".equals(tag)) {
          return new FragmentNewsFeedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_news_feed is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTONBOARDINGCREDENTIALS: {
        if ("layout/fragment_onboarding_credentials_0".equals(tag)) {
          return new FragmentOnboardingCredentialsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_onboarding_credentials is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPSNTROPHYDETAILS: {
        if ("layout/fragment_psn_trophy_details_0".equals(tag)) {
          return new FragmentPsnTrophyDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_psn_trophy_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREVIEW: {
        if ("layout/fragment_review_0".equals(tag)) {
          return new FragmentReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_review is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTXBOXACHIEVEMENTDETAILS: {
        if ("layout/fragment_xbox_achievement_details_0".equals(tag)) {
          return new FragmentXboxAchievementDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_xbox_achievement_details is invalid. Received: " + tag);
      }
      // Numbers 15 to 18 cover layouts whose names start with neither activity_, fragment_ nor
      // recycler_item_. Their tags still take the same "layout/<name>_0" form.
      case  LAYOUT_PROFILEITEMVIEW: {
        if ("layout/profile_item_view_0".equals(tag)) {
          return new ProfileItemViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for profile_item_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSBARCHARTPSN: {
        if ("layout/progress_bar_chart_psn_0".equals(tag)) {
          return new ProgressBarChartPsnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_bar_chart_psn is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSBARCHARTXBL: {
        if ("layout/progress_bar_chart_xbl_0".equals(tag)) {
          return new ProgressBarChartXblBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_bar_chart_xbl is invalid. Received: " + tag);
      }
      case  LAYOUT_PROGRESSBARVIEW: {
        if ("layout/progress_bar_view_0".equals(tag)) {
          return new ProgressBarViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for progress_bar_view is invalid. Received: " + tag);
      }
      // Number 19 opens the recycler_item_ layouts. They run to the end of this method and fill
      // all of internalGetViewDataBinding1.
      case  LAYOUT_RECYCLERITEMAREAXFRIEND: {
        if ("layout/recycler_item_areax_friend_0".equals(tag)) {
          return new RecyclerItemAreaxFriendBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_areax_friend is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMCOMPANYSTAT: {
        if ("layout/recycler_item_company_stat_0".equals(tag)) {
          return new RecyclerItemCompanyStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_company_stat is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMEMPTYSTATE: {
        if ("layout/recycler_item_empty_state_0".equals(tag)) {
          return new RecyclerItemEmptyStateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_empty_state is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMFEATURESELECT: {
        if ("layout/recycler_item_feature_select_0".equals(tag)) {
          return new RecyclerItemFeatureSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_feature_select is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMFRANCHISE: {
        if ("layout/recycler_item_franchise_0".equals(tag)) {
          return new RecyclerItemFranchiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_franchise is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMFRANCHISESTAT: {
        if ("layout/recycler_item_franchise_stat_0".equals(tag)) {
          return new RecyclerItemFranchiseStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_franchise_stat is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGAMECOVERGOTY: {
        if ("layout/recycler_item_game_cover_goty_0".equals(tag)) {
          return new RecyclerItemGameCoverGotyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_game_cover_goty is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGAMECOVERHORIZONTAL: {
        if ("layout/recycler_item_game_cover_horizontal_0".equals(tag)) {
          return new RecyclerItemGameCoverHorizontalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_game_cover_horizontal is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGAMECOVERRATING: {
        if ("layout/recycler_item_game_cover_rating_0".equals(tag)) {
          return new RecyclerItemGameCoverRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_game_cover_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGAMEPROFILELISTITEM: {
        if ("layout/recycler_item_game_profile_list_item_0".equals(tag)) {
          return new RecyclerItemGameProfileListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_game_profile_list_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGAMEPROFILESTAT: {
        if ("layout/recycler_item_game_profile_stat_0".equals(tag)) {
          return new RecyclerItemGameProfileStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_game_profile_stat is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGAMEUSERREVIEW: {
        if ("layout/recycler_item_game_user_review_0".equals(tag)) {
          return new RecyclerItemGameUserReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_game_user_review is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGAMERSCORE: {
        if ("layout/recycler_item_gamerscore_0".equals(tag)) {
          return new RecyclerItemGamerscoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_gamerscore is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGOTYAD: {
        if ("layout/recycler_item_goty_ad_0".equals(tag)) {
          return new RecyclerItemGotyAdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_goty_ad is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGOTYICON: {
        if ("layout/recycler_item_goty_icon_0".equals(tag)) {
          return new RecyclerItemGotyIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_goty_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMGOTYRUICON: {
        if ("layout/recycler_item_goty_ru_icon_0".equals(tag)) {
          return new RecyclerItemGotyRuIconBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_goty_ru_icon is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMHEADERCOLLAPSE: {
        if ("layout/recycler_item_header_collapse_0".equals(tag)) {
          return new RecyclerItemHeaderCollapseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_header_collapse is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMHIDDEN: {
        if ("layout/recycler_item_hidden_0".equals(tag)) {
          return new RecyclerItemHiddenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_hidden is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMHORIZONTALLIST: {
        if ("layout/recycler_item_horizontal_list_0".equals(tag)) {
          return new RecyclerItemHorizontalListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_horizontal_list is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMLISTSELECTION: {
        if ("layout/recycler_item_list_selection_0".equals(tag)) {
          return new RecyclerItemListSelectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_list_selection is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMLISTVIEW: {
        if ("layout/recycler_item_list_view_0".equals(tag)) {
          return new RecyclerItemListViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_list_view is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMLOADING: {
        // The whole tag must match, so "layout/recycler_item_news_feed_loading_0" and the other
        // loading tags below never satisfy this case even though they share the word loading. Each
        // of them has its own number and its own case.
        if ("layout/recycler_item_loading_0".equals(tag)) {
          return new RecyclerItemLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNEWSARTICLE: {
        if ("layout/recycler_item_news_article_0".equals(tag)) {
          return new RecyclerItemNewsArticleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_news_article is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNEWSFEEDLOADING: {
        if ("layout/recycler_item_news_feed_loading_0".equals(tag)) {
          return new RecyclerItemNewsFeedLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_news_feed_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNEWSGROUP: {
        if ("layout/recycler_item_news_group_0".equals(tag)) {
          return new RecyclerItemNewsGroupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_news_group is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNEWSGROUPLOADING: {
        // Exact equality also keeps news_group apart from news_group_loading. Suppose a view
        // tagged "layout/recycler_item_news_group_loading_0" is passed with the news_group layout
        // id. The check here then fails and the call throws, instead of binding the view with the
        // sibling class.
        if ("layout/recycler_item_news_group_loading_0".equals(tag)) {
          return new RecyclerItemNewsGroupLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_news_group_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNEWSREVIEWS: {
        if ("layout/recycler_item_news_reviews_0".equals(tag)) {
          return new RecyclerItemNewsReviewsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_news_reviews is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNEWSREVIEWSLOADING: {
        if ("layout/recycler_item_news_reviews_loading_0".equals(tag)) {
          return new RecyclerItemNewsReviewsLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_news_reviews_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNEWSVIDEO: {
        if ("layout/recycler_item_news_video_0".equals(tag)) {
          return new RecyclerItemNewsVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_news_video is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMNEWSVIDEOLOADING: {
        if ("layout/recycler_item_news_video_loading_0".equals(tag)) {
          return new RecyclerItemNewsVideoLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_news_video_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPADDING: {
        if ("layout/recycler_item_padding_0".equals(tag)) {
          return new RecyclerItemPaddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_padding is invalid. Received: " + tag);
      }
      // Number 50 is the last case this method serves, since (50 - 1) / 50 is 0.
      case  LAYOUT_RECYCLERITEMPAGEDOUBLE: {
        if ("layout/recycler_item_page_double_0".equals(tag)) {
          return new RecyclerItemPageDoubleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_page_double is invalid. Received: " + tag);
      }
    }
    // Every number from 1 to 50 has a case that either returns or throws, and getDataBinder only
    // sends numbers in that range here. This null is therefore reached only when the method is
    // called with some other number.
    return null;
  }

  /**
   * Same check-then-construct logic as internalGetViewDataBinding0, for internal numbers 51 to 79.
   * getDataBinder picks between the two methods arithmetically instead of trying both. A number
   * must therefore have its case in the method its bucket selects.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Numbers here run from 51 to 79, so the 29 cases are the layouts left after the first 50.
    switch(internalId) {
      // Worked example: R.layout.recycler_item_platinum_wreath_large maps to 51. Since (51 - 1) /
      // 50 is 1, getDataBinder calls this method, and a matching tag yields a
      // RecyclerItemPlatinumWreathLargeBindingImpl.
      case  LAYOUT_RECYCLERITEMPLATINUMWREATHLARGE: {
        if ("layout/recycler_item_platinum_wreath_large_0".equals(tag)) {
          return new RecyclerItemPlatinumWreathLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_platinum_wreath_large is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPROFILEADVERT: {
        if ("layout/recycler_item_profile_advert_0".equals(tag)) {
          return new RecyclerItemProfileAdvertBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_profile_advert is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPROFILELAYOUTSETTING: {
        if ("layout/recycler_item_profile_layout_setting_0".equals(tag)) {
          return new RecyclerItemProfileLayoutSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_profile_layout_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPROFILELAYOUTSETTINGSHEADER: {
        if ("layout/recycler_item_profile_layout_settings_header_0".equals(tag)) {
          return new RecyclerItemProfileLayoutSettingsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_profile_layout_settings_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPROFILESECTIONGOTY: {
        if ("layout/recycler_item_profile_section_goty_0".equals(tag)) {
          return new RecyclerItemProfileSectionGotyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_profile_section_goty is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPROFILESECTIONRATINGS: {
        if ("layout/recycler_item_profile_section_ratings_0".equals(tag)) {
          return new RecyclerItemProfileSectionRatingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_profile_section_ratings is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMPSNTROPHYDETAIL: {
        if ("layout/recycler_item_psn_trophy_detail_0".equals(tag)) {
          return new RecyclerItemPsnTrophyDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_psn_trophy_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMRATEGAME: {
        if ("layout/recycler_item_rate_game_0".equals(tag)) {
          return new RecyclerItemRateGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_rate_game is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMREVIEW: {
        if ("layout/recycler_item_review_0".equals(tag)) {
          return new RecyclerItemReviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_review is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMREVIEWRATINGMAIN: {
        if ("layout/recycler_item_review_rating_main_0".equals(tag)) {
          return new RecyclerItemReviewRatingMainBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_review_rating_main is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMREVIEWRATINGMAINWIDE: {
        if ("layout/recycler_item_review_rating_main_wide_0".equals(tag)) {
          return new RecyclerItemReviewRatingMainWideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_review_rating_main_wide is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMREVIEWRATINGSUB: {
        if ("layout/recycler_item_review_rating_sub_0".equals(tag)) {
          return new RecyclerItemReviewRatingSubBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_review_rating_sub is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSETTINGVALUE: {
        if ("layout/recycler_item_setting_value_0".equals(tag)) {
          return new RecyclerItemSettingValueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_setting_value is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSORTFILTERITEM: {
        if ("layout/recycler_item_sort_filter_item_0".equals(tag)) {
          return new RecyclerItemSortFilterItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_sort_filter_item is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSTATSTOTALS: {
        if ("layout/recycler_item_stats_totals_0".equals(tag)) {
          return new RecyclerItemStatsTotalsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_stats_totals is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMSURVEY: {
        if ("layout/recycler_item_survey_0".equals(tag)) {
          return new RecyclerItemSurveyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_survey is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMTEXTCENTER: {
        if ("layout/recycler_item_text_center_0".equals(tag)) {
          return new RecyclerItemTextCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_text_center is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMTOOLBARBUTTON: {
        if ("layout/recycler_item_toolbar_button_0".equals(tag)) {
          return new RecyclerItemToolbarButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_toolbar_button is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMTOOLBARSHORTBUTTON: {
        if ("layout/recycler_item_toolbar_short_button_0".equals(tag)) {
          return new RecyclerItemToolbarShortButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_toolbar_short_button is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMUSERGOTY: {
        if ("layout/recycler_item_user_goty_0".equals(tag)) {
          return new RecyclerItemUserGotyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_user_goty is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMUSERRATING: {
        if ("layout/recycler_item_user_rating_0".equals(tag)) {
          return new RecyclerItemUserRatingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_user_rating is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMWISHLISTGAME: {
        if ("layout/recycler_item_wishlist_game_0".equals(tag)) {
          return new RecyclerItemWishlistGameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_wishlist_game is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMWISHLISTHEADER: {
        if ("layout/recycler_item_wishlist_header_0".equals(tag)) {
          return new RecyclerItemWishlistHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_wishlist_header is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMWISHLISTHEADERSMALL: {
        // recycler_item_wishlist_header and recycler_item_wishlist_header_small differ only by a
        // suffix, but their tags are compared as whole strings. Each case accepts only its own
        // tag, and no case depends on the order of the others in the switch.
        if ("layout/recycler_item_wishlist_header_small_0".equals(tag)) {
          return new RecyclerItemWishlistHeaderSmallBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_wishlist_header_small is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMXBLACHIEVEMENTPROGRESS: {
        if ("layout/recycler_item_xbl_achievement_progress_0".equals(tag)) {
          return new RecyclerItemXblAchievementProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_xbl_achievement_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMXBLPROGRESS: {
        if ("layout/recycler_item_xbl_progress_0".equals(tag)) {
          return new RecyclerItemXblProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_xbl_progress is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMXBLSTAT: {
        if ("layout/recycler_item_xbl_stat_0".equals(tag)) {
          return new RecyclerItemXblStatBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_xbl_stat is invalid. Received: " + tag);
      }
      case  LAYOUT_RECYCLERITEMXBLSTATROW: {
        if ("layout/recycler_item_xbl_stat_row_0".equals(tag)) {
          return new RecyclerItemXblStatRowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_xbl_stat_row is invalid. Received: " + tag);
      }
      // Number 79 is the highest internal number. Since (79 - 1) / 50 is 1, its case belongs in
      // this method.
      case  LAYOUT_RECYCLERITEMXBOXACHIEVEMENT: {
        if ("layout/recycler_item_xbox_achievement_0".equals(tag)) {
          return new RecyclerItemXboxAchievementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for recycler_item_xbox_achievement is invalid. Received: " + tag);
      }
    }
    // Every number from 51 to 79 has a case that either returns or throws, and getDataBinder only
    // routes those numbers here. Null comes back only for a direct call with some other number.
    return null;
  }

  /**
   * Returns the binding for a single root view, or null when layoutId is not one of the 79 layouts
   * in INTERNAL_LAYOUT_ID_LOOKUP. For a known layout it either returns a new binding or throws. It
   * throws RuntimeException when the view has no tag. The switch methods throw
   * IllegalArgumentException when the tag is present but is not the layout's expected string. The
   * component is passed unchanged to the binding constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id it does not hold, which is why no internal
    // number is 0. For example, the id of a layout outside this table gives 0, and the method
    // falls through to return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A positive value means the layout belongs to this mapper. Every value the table stores lies
    // between 1 and 79.
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to this mapper. Views of unknown layouts
      // are never inspected and never cause an exception here.
      final Object tag = view.getTag();
      // A known layout with a null tag is an error, not a null result. This RuntimeException is
      // separate from the IllegalArgumentException that the switch methods throw for a tag that is
      // present but wrong.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Chooses the switch method by integer division into buckets of 50: numbers 1 to 50 give 0,
      // and 51 to 79 give 1. Traced: 50 gives (50 - 1) / 50 = 0, 51 gives 50 / 50 = 1, and 79
      // gives 78 / 50 = 1. Subtracting 1 first keeps 50 in the first bucket. Without it, 50 would
      // give 1 and match no case in internalGetViewDataBinding1.
      switch ((localizedLayoutId - 1) / 50) {
        // Bucket 0 covers numbers 1 to 50, from activity_area_xlogin through
        // recycler_item_page_double.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Bucket 1 covers numbers 51 to 79, from recycler_item_platinum_wreath_large through the
        // last layout.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached only when the layout id is not in the table, because for known ids both buckets
    // either return or throw. Null tells the caller that this mapper has no binding class for that
    // layout.
    return null;
  }

  /**
   * Overload for a binding built from several root views. It returns null for a null or empty
   * array and for any layout not in the table. It throws RuntimeException when the layout is known
   * but the first view has no tag. In every case where it does not throw, it returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array is checked before views[0] is read, so an empty array returns null instead of
    // throwing ArrayIndexOutOfBoundsException.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view overload, where 0 marks a layout this mapper does not
    // know.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The tags of views[1] onward are never read, so a
      // null tag there does not throw.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Reached both for unknown layouts and for known layouts whose first view carries a tag.
    return null;
  }

  /**
   * Works in the reverse direction of the tag check: a tag string such as "layout/form_entry_0"
   * becomes R.layout.form_entry. It returns 0 when the tag is null or not one of the 79 keys. The
   * result is a resource id, not an internal number, so it is the kind of value getDataBinder
   * expects for layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching InnerLayoutIdLookup, so such a call does not
    // initialise that nested class.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup.sKeys initialises that nested class and runs its
    // static block. The 79-entry map is therefore built on the first call with a non-null tag, not
    // when DataBinderMapperImpl loads. The lookup uses String hashCode and equals, so letter case
    // and the trailing _0 must match exactly.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives null, which is turned into 0 here. Unboxing tmpVal directly would throw
    // NullPointerException in that case, so the conditional is needed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a binding-variable id. Any id other than 0 or 1, including negative ids,
   * gets null, because SparseArray.get yields null for missing keys.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first read of InnerBrLookup.sKeys initialises that nested class and fills its table.
    // Later calls only read it.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers for the data binding library to consult as well. Each call returns a new
   * ArrayList holding one fresh instance of the library's base-adapters DataBinderMapperImpl. A
   * caller that adds to the list therefore does not affect later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 fits the single mapper added on the next line.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The name is fully qualified because this class has the same simple name. An import of it
    // would clash with the class declared in this file.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * As a separate nested class, its table is built only when convertBrIdToString first reads it,
   * through Java's on-demand class initialisation.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 matches the two puts below. The keys are binding-variable ids and the values are
     * their names.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // With only keys 0 and 1 present, convertBrIdToString returns null for 2 or for any other
      // id. A second put under an existing key would replace its name.
      sKeys.put(0, "_all");
      sKeys.put(1, "presenter");
    }
  }

  /**
   * Holds the tag-to-resource-id map used by getLayoutId. As a nested class it is initialised, and
   * its map filled, only on the first read of sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap(79) rounds its table up to 128 buckets. With the default load factor of 0.75, it
     * resizes only after 96 entries, so the 79 puts below never trigger a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(79);

    static {
      // Each key is the same "layout/<name>_0" literal the switch methods compare against. Each
      // value is the R.layout id that INTERNAL_LAYOUT_ID_LOOKUP maps to that layout's number. As a
      // result, getLayoutId followed by getDataBinder lands on the case whose tag check the same
      // string passes. Example: "layout/form_entry_0" gives R.layout.form_entry, which maps to 3,
      // bucket (3 - 1) / 50 = 0, and case 3 accepts that tag.
      sKeys.put("layout/activity_area_xlogin_0", R.layout.activity_area_xlogin);
      sKeys.put("layout/activity_game_details_new_0", R.layout.activity_game_details_new);
      sKeys.put("layout/form_entry_0", R.layout.form_entry);
      sKeys.put("layout/fragment_action_sheet_0", R.layout.fragment_action_sheet);
      sKeys.put("layout/fragment_delete_account_0", R.layout.fragment_delete_account);
      sKeys.put("layout/fragment_edit_review_0", R.layout.fragment_edit_review);
      sKeys.put("layout/fragment_feature_select_0", R.layout.fragment_feature_select);
      sKeys.put("layout/fragment_friends_0", R.layout.fragment_friends);
      sKeys.put("layout/fragment_icon_select_0", R.layout.fragment_icon_select);
      sKeys.put("layout/fragment_news_feed_0", R.layout.fragment_news_feed);
      sKeys.put("layout/fragment_onboarding_credentials_0", R.layout.fragment_onboarding_credentials);
      sKeys.put("layout/fragment_psn_trophy_details_0", R.layout.fragment_psn_trophy_details);
      sKeys.put("layout/fragment_review_0", R.layout.fragment_review);
      sKeys.put("layout/fragment_xbox_achievement_details_0", R.layout.fragment_xbox_achievement_details);
      sKeys.put("layout/profile_item_view_0", R.layout.profile_item_view);
      sKeys.put("layout/progress_bar_chart_psn_0", R.layout.progress_bar_chart_psn);
      sKeys.put("layout/progress_bar_chart_xbl_0", R.layout.progress_bar_chart_xbl);
      sKeys.put("layout/progress_bar_view_0", R.layout.progress_bar_view);
      sKeys.put("layout/recycler_item_areax_friend_0", R.layout.recycler_item_areax_friend);
      sKeys.put("layout/recycler_item_company_stat_0", R.layout.recycler_item_company_stat);
      sKeys.put("layout/recycler_item_empty_state_0", R.layout.recycler_item_empty_state);
      sKeys.put("layout/recycler_item_feature_select_0", R.layout.recycler_item_feature_select);
      sKeys.put("layout/recycler_item_franchise_0", R.layout.recycler_item_franchise);
      sKeys.put("layout/recycler_item_franchise_stat_0", R.layout.recycler_item_franchise_stat);
      sKeys.put("layout/recycler_item_game_cover_goty_0", R.layout.recycler_item_game_cover_goty);
      sKeys.put("layout/recycler_item_game_cover_horizontal_0", R.layout.recycler_item_game_cover_horizontal);
      sKeys.put("layout/recycler_item_game_cover_rating_0", R.layout.recycler_item_game_cover_rating);
      sKeys.put("layout/recycler_item_game_profile_list_item_0", R.layout.recycler_item_game_profile_list_item);
      sKeys.put("layout/recycler_item_game_profile_stat_0", R.layout.recycler_item_game_profile_stat);
      sKeys.put("layout/recycler_item_game_user_review_0", R.layout.recycler_item_game_user_review);
      sKeys.put("layout/recycler_item_gamerscore_0", R.layout.recycler_item_gamerscore);
      sKeys.put("layout/recycler_item_goty_ad_0", R.layout.recycler_item_goty_ad);
      sKeys.put("layout/recycler_item_goty_icon_0", R.layout.recycler_item_goty_icon);
      sKeys.put("layout/recycler_item_goty_ru_icon_0", R.layout.recycler_item_goty_ru_icon);
      sKeys.put("layout/recycler_item_header_collapse_0", R.layout.recycler_item_header_collapse);
      sKeys.put("layout/recycler_item_hidden_0", R.layout.recycler_item_hidden);
      sKeys.put("layout/recycler_item_horizontal_list_0", R.layout.recycler_item_horizontal_list);
      sKeys.put("layout/recycler_item_list_selection_0", R.layout.recycler_item_list_selection);
      sKeys.put("layout/recycler_item_list_view_0", R.layout.recycler_item_list_view);
      sKeys.put("layout/recycler_item_loading_0", R.layout.recycler_item_loading);
      sKeys.put("layout/recycler_item_news_article_0", R.layout.recycler_item_news_article);
      sKeys.put("layout/recycler_item_news_feed_loading_0", R.layout.recycler_item_news_feed_loading);
      sKeys.put("layout/recycler_item_news_group_0", R.layout.recycler_item_news_group);
      sKeys.put("layout/recycler_item_news_group_loading_0", R.layout.recycler_item_news_group_loading);
      sKeys.put("layout/recycler_item_news_reviews_0", R.layout.recycler_item_news_reviews);
      sKeys.put("layout/recycler_item_news_reviews_loading_0", R.layout.recycler_item_news_reviews_loading);
      sKeys.put("layout/recycler_item_news_video_0", R.layout.recycler_item_news_video);
      sKeys.put("layout/recycler_item_news_video_loading_0", R.layout.recycler_item_news_video_loading);
      sKeys.put("layout/recycler_item_padding_0", R.layout.recycler_item_padding);
      sKeys.put("layout/recycler_item_page_double_0", R.layout.recycler_item_page_double);
      sKeys.put("layout/recycler_item_platinum_wreath_large_0", R.layout.recycler_item_platinum_wreath_large);
      sKeys.put("layout/recycler_item_profile_advert_0", R.layout.recycler_item_profile_advert);
      sKeys.put("layout/recycler_item_profile_layout_setting_0", R.layout.recycler_item_profile_layout_setting);
      sKeys.put("layout/recycler_item_profile_layout_settings_header_0", R.layout.recycler_item_profile_layout_settings_header);
      sKeys.put("layout/recycler_item_profile_section_goty_0", R.layout.recycler_item_profile_section_goty);
      sKeys.put("layout/recycler_item_profile_section_ratings_0", R.layout.recycler_item_profile_section_ratings);
      sKeys.put("layout/recycler_item_psn_trophy_detail_0", R.layout.recycler_item_psn_trophy_detail);
      sKeys.put("layout/recycler_item_rate_game_0", R.layout.recycler_item_rate_game);
      sKeys.put("layout/recycler_item_review_0", R.layout.recycler_item_review);
      sKeys.put("layout/recycler_item_review_rating_main_0", R.layout.recycler_item_review_rating_main);
      sKeys.put("layout/recycler_item_review_rating_main_wide_0", R.layout.recycler_item_review_rating_main_wide);
      sKeys.put("layout/recycler_item_review_rating_sub_0", R.layout.recycler_item_review_rating_sub);
      sKeys.put("layout/recycler_item_setting_value_0", R.layout.recycler_item_setting_value);
      sKeys.put("layout/recycler_item_sort_filter_item_0", R.layout.recycler_item_sort_filter_item);
      sKeys.put("layout/recycler_item_stats_totals_0", R.layout.recycler_item_stats_totals);
      sKeys.put("layout/recycler_item_survey_0", R.layout.recycler_item_survey);
      sKeys.put("layout/recycler_item_text_center_0", R.layout.recycler_item_text_center);
      sKeys.put("layout/recycler_item_toolbar_button_0", R.layout.recycler_item_toolbar_button);
      sKeys.put("layout/recycler_item_toolbar_short_button_0", R.layout.recycler_item_toolbar_short_button);
      sKeys.put("layout/recycler_item_user_goty_0", R.layout.recycler_item_user_goty);
      sKeys.put("layout/recycler_item_user_rating_0", R.layout.recycler_item_user_rating);
      sKeys.put("layout/recycler_item_wishlist_game_0", R.layout.recycler_item_wishlist_game);
      sKeys.put("layout/recycler_item_wishlist_header_0", R.layout.recycler_item_wishlist_header);
      sKeys.put("layout/recycler_item_wishlist_header_small_0", R.layout.recycler_item_wishlist_header_small);
      sKeys.put("layout/recycler_item_xbl_achievement_progress_0", R.layout.recycler_item_xbl_achievement_progress);
      sKeys.put("layout/recycler_item_xbl_progress_0", R.layout.recycler_item_xbl_progress);
      sKeys.put("layout/recycler_item_xbl_stat_0", R.layout.recycler_item_xbl_stat);
      sKeys.put("layout/recycler_item_xbl_stat_row_0", R.layout.recycler_item_xbl_stat_row);
      // Last of the 79 keys. A layout added to the other tables needs a key here too, or
      // getLayoutId returns 0 for its tag.
      sKeys.put("layout/recycler_item_xbox_achievement_0", R.layout.recycler_item_xbox_achievement);
    }
  }
}
