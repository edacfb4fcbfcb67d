/*
 * Declares the views of recycler_item_news_reviews as public final fields and the static ways to
 * get a binding for that layout. The three-argument inflate and the single-argument bind add the
 * default component and forward to the deprecated overloads, which pass the layout id to
 * ViewDataBinding. RecyclerItemNewsReviewsBindingImpl maps the inflated views and passes them to
 * the protected constructor. The class declares no variable setters, so it gives typed access to
 * views and nothing more.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemNewsReviewsBinding extends ViewDataBinding {
  /**
   * count and rating are TextViews. ratingBackground is a plain View. rootLayout is the
   * ConstraintLayout root of the item, filled from the root slot of the subclass.
   */
  @NonNull
  public final TextView count;

  @NonNull
  public final ImageView gameImage;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final TextView rating;

  @NonNull
  public final View ratingBackground;

  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * View parameters arrive in alphabetical field order. The subclass casts its numbered slots to
   * match this order, not the slot numbers.
   */
  protected RecyclerItemNewsReviewsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView count, ImageView gameImage, CardView imageCardView,
      TextView rating, View ratingBackground, ConstraintLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.count = count;
    this.gameImage = gameImage;
    this.imageCardView = imageCardView;
    this.rating = rating;
    this.ratingBackground = ratingBackground;
    this.rootLayout = rootLayout;
  }

  @NonNull
  public static RecyclerItemNewsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root lets the inflater build layout params for the item. attachToRoot true also
    // adds the item to root.
    return ViewDataBinding.<RecyclerItemNewsReviewsBinding>inflateInternal(inflater, R.layout.recycler_item_news_reviews, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemNewsReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so layout_ attributes on the layout's root element are not
    // applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false: no parent and no attaching.
    return ViewDataBinding.<RecyclerItemNewsReviewsBinding>inflateInternal(inflater, R.layout.recycler_item_news_reviews, null, false, component);
  }

  @NonNull
  public static RecyclerItemNewsReviewsBinding bind(@NonNull View view) {
    // Binds an existing view from this layout using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsReviewsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The shared bind chooses the binding class from the layout id. The cast narrows its
    // ViewDataBinding result.
    return (RecyclerItemNewsReviewsBinding)bind(component, view, R.layout.recycler_item_news_reviews);
  }
}
