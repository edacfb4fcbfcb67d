/*
 * Declares the data-binding form of the recycler_item_review layout: an abstract ViewDataBinding
 * subclass with final fields for nine views. Among them are a constraint Barrier and a
 * RoundedImageView from the makeramen library. Every inflate and bind overload defers to
 * ViewDataBinding's static helpers with this layout id, and callers receive the concrete binding
 * typed as this class.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class RecyclerItemReviewBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final View bgRating;

  @NonNull
  public final View bgView;

  @NonNull
  public final RoundedImageView coverImageView;

  @NonNull
  public final TextView ratingValue;

  @NonNull
  public final TextView review;

  @NonNull
  public final TextView tagline;

  @NonNull
  public final RelativeLayout taglineLayout;

  @NonNull
  public final TextView title;

  /**
   * _localFieldCount goes to ViewDataBinding and sets how many observable fields the binding
   * tracks. Subclasses must pass the view arguments in exactly this parameter order.
   */
  protected RecyclerItemReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, View bgRating, View bgView, RoundedImageView coverImageView,
      TextView ratingValue, TextView review, TextView tagline, RelativeLayout taglineLayout,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.bgRating = bgRating;
    this.bgView = bgView;
    this.coverImageView = coverImageView;
    this.ratingValue = ratingValue;
    this.review = review;
    this.tagline = tagline;
    this.taglineLayout = taglineLayout;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.recycler_item_review and binds it. The explicit type
    // argument fixes the result type without a cast.
    return ViewDataBinding.<RecyclerItemReviewBinding>inflateInternal(inflater, R.layout.recycler_item_review, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemReviewBinding>inflateInternal(inflater, R.layout.recycler_item_review, null, false, component);
  }

  public static RecyclerItemReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemReviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind picks the binding by layout id, and the cast assumes view
    // was inflated from recycler_item_review.
    return (RecyclerItemReviewBinding)bind(component, view, R.layout.recycler_item_review);
  }
}
