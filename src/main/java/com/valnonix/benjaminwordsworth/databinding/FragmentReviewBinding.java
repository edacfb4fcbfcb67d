/*
 * Binding for the review layout that keeps typed references to its views and one bindable
 * presenter of type ReviewViewModel. Callers create it through inflate or bind. The overloads
 * without a component use DataBindingUtil's default component, and the component overloads go to
 * inflateInternal or the inherited bind with R.layout.fragment_review. setPresenter writes the
 * presenter and is left to the concrete subclass; getPresenter reads it back.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.viewmodels.userprofile.review.ReviewViewModel;
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.UserProfileNameView;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class FragmentReviewBinding extends ViewDataBinding {

  @NonNull
  public final ImageView artwork;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final RoundedImageView coverImageView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final ProgressBar loadingSpinner;

  @NonNull
  public final RecyclerView options;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout recyclerViewLayout;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView reviewBody;

  @NonNull
  public final TextView reviewTitle;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView tagline;

  @NonNull
  public final UserProfileNameView username;

  @Bindable
  protected ReviewViewModel mPresenter;

  /**
   * Stores only the views; mPresenter is not set here, so it starts as null.
   */
  protected FragmentReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView artwork, Barrier barrier, RoundedImageView coverImageView,
      FadingEdgeLayout fadingEdgeLayout, ProgressBar loadingSpinner, RecyclerView options,
      RecyclerView recyclerView, ConstraintLayout recyclerViewLayout, TextView review,
      TextView reviewBody, TextView reviewTitle, ScrollView scrollView, TextView tagline,
      UserProfileNameView username) {
    super(_bindingComponent, _root, _localFieldCount);
    this.artwork = artwork;
    this.barrier = barrier;
    this.coverImageView = coverImageView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.loadingSpinner = loadingSpinner;
    this.options = options;
    this.recyclerView = recyclerView;
    this.recyclerViewLayout = recyclerViewLayout;
    this.review = review;
    this.reviewBody = reviewBody;
    this.reviewTitle = reviewTitle;
    this.scrollView = scrollView;
    this.tagline = tagline;
    this.username = username;
  }

  public abstract void setPresenter(@Nullable ReviewViewModel presenter);

  @Nullable
  public ReviewViewModel getPresenter() {
    // Returns whatever mPresenter holds, which is null before any presenter has been set.
    return mPresenter;
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, null, false, component);
  }

  @NonNull
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the parent for the inflated tree, and attachToRoot true also adds the tree to
    // root.
    return ViewDataBinding.<FragmentReviewBinding>inflateInternal(inflater, R.layout.fragment_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a plain ViewDataBinding for the given
    // layout id.
    return (FragmentReviewBinding)bind(component, view, R.layout.fragment_review);
  }
}
