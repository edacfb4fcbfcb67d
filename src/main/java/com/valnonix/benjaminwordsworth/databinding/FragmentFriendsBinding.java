/*
 * Holds typed references to every identified view of fragment_friends, from the title, settings
 * icon and search controls through four RelativeLayout and TextView pairs, the list area and an
 * empty-state group, to a loading spinner. The constructor stores the views a subclass has already
 * located, in the order of its parameters, and the static inflate and bind methods create or
 * attach the binding for this layout. The overloads without a component fall back to
 * DataBindingUtil's default component, and the others are deprecated.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

/**
 * Data-binding base for R.layout.fragment_friends.
 */
public abstract class FragmentFriendsBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView friendsTitleTextView;

  @NonNull
  public final android.widget.ImageView settings;

  @NonNull
  public final android.widget.EditText searchBarEditText;

  @NonNull
  public final android.widget.Button cancelSearch;

  @NonNull
  public final android.widget.LinearLayout pagerLayout;

  /**
   * areax, psn, xbn and steam are each a RelativeLayout followed by a TextView field named with a
   * Button suffix, in that order.
   */
  @NonNull
  public final android.widget.RelativeLayout areax;

  @NonNull
  public final android.widget.TextView areaxButton;

  @NonNull
  public final android.widget.RelativeLayout psn;

  @NonNull
  public final android.widget.TextView psnButton;

  @NonNull
  public final android.widget.RelativeLayout xbn;

  @NonNull
  public final android.widget.TextView xbnButton;

  @NonNull
  public final android.widget.RelativeLayout steam;

  @NonNull
  public final android.widget.TextView steamButton;

  /**
   * Typed as the library class FadingEdgeLayout, so callers reach its own methods without a cast.
   */
  @NonNull
  public final com.bosphere.fadingedgelayout.FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * The four empty-state fields are separate references; this binding sets none of their
   * visibility.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout emptyStateView;

  @NonNull
  public final android.widget.TextView emptyTitle;

  @NonNull
  public final android.widget.TextView emptyMessage;

  @NonNull
  public final android.widget.Button emptyButton;

  @NonNull
  public final android.widget.ProgressBar loadingSpinner;


  /**
   * Twenty-one views follow _localFieldCount; a subclass must pass them in exactly this order,
   * since several neighbours share a type and a swap between them would still compile.
   */
  protected FragmentFriendsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView friendsTitleTextView,
      android.widget.ImageView settings,
      android.widget.EditText searchBarEditText,
      android.widget.Button cancelSearch,
      android.widget.LinearLayout pagerLayout,
      android.widget.RelativeLayout areax,
      android.widget.TextView areaxButton,
      android.widget.RelativeLayout psn,
      android.widget.TextView psnButton,
      android.widget.RelativeLayout xbn,
      android.widget.TextView xbnButton,
      android.widget.RelativeLayout steam,
      android.widget.TextView steamButton,
      com.bosphere.fadingedgelayout.FadingEdgeLayout fadingEdgeLayout,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout pullToRefresh,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.constraintlayout.widget.ConstraintLayout emptyStateView,
      android.widget.TextView emptyTitle,
      android.widget.TextView emptyMessage,
      android.widget.Button emptyButton,
      android.widget.ProgressBar loadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.friendsTitleTextView = friendsTitleTextView;
    this.settings = settings;
    this.searchBarEditText = searchBarEditText;
    this.cancelSearch = cancelSearch;
    this.pagerLayout = pagerLayout;
    this.areax = areax;
    this.areaxButton = areaxButton;
    this.psn = psn;
    this.psnButton = psnButton;
    this.xbn = xbn;
    this.xbnButton = xbnButton;
    this.steam = steam;
    this.steamButton = steamButton;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.pullToRefresh = pullToRefresh;
    this.recyclerView = recyclerView;
    this.emptyStateView = emptyStateView;
    this.emptyTitle = emptyTitle;
    this.emptyMessage = emptyMessage;
    this.emptyButton = emptyButton;
    this.loadingSpinner = loadingSpinner;
  }

  /**
   * With attachToRoot true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The non-deprecated three-argument form routes here with DataBindingUtil's default component.
    return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the two-argument deprecated form, which inflates with a null parent and
    // attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentFriendsBinding>inflateInternal(inflater, R.layout.fragment_friends, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_friends layout; the binding returned for it is
   * cast to this type in the form below.
   */
  public static FragmentFriendsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFriendsBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentFriendsBinding)bind(component, view, R.layout.fragment_friends);
  }
}
