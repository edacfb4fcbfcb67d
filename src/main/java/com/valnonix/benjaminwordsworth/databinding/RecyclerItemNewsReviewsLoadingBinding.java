/*
 * Holds the four views of recycler_item_news_reviews_loading and the static ways to get a binding
 * for that layout. The inflate and bind overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * give ViewDataBinding the layout id, which creates RecyclerItemNewsReviewsLoadingBindingImpl. The
 * fields are final and set only through the protected constructor that the subclass calls.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.google.android.material.imageview.ShapeableImageView;

public abstract class RecyclerItemNewsReviewsLoadingBinding extends ViewDataBinding {
  /**
   * backgroundView is a plain View. bottomView and topView are ShapeableImageViews. rootLayout is
   * the ConstraintLayout root of the item.
   */
  @NonNull
  public final View backgroundView;

  @NonNull
  public final ShapeableImageView bottomView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ShapeableImageView topView;

  /**
   * View parameters come in alphabetical order. The subclass casts its numbered slots to fit this
   * order.
   */
  protected RecyclerItemNewsReviewsLoadingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, ShapeableImageView bottomView,
      ConstraintLayout rootLayout, ShapeableImageView topView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.bottomView = bottomView;
    this.rootLayout = rootLayout;
    this.topView = topView;
  }

  @NonNull
  public static RecyclerItemNewsReviewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component, which is null unless one was set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsReviewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params. attachToRoot true also adds the inflated item to
    // root.
    return ViewDataBinding.<RecyclerItemNewsReviewsLoadingBinding>inflateInternal(inflater, R.layout.recycler_item_news_reviews_loading, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemNewsReviewsLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so layout_ attributes on the root element of the layout are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsReviewsLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view is neither given params nor attached.
    return ViewDataBinding.<RecyclerItemNewsReviewsLoadingBinding>inflateInternal(inflater, R.layout.recycler_item_news_reviews_loading, null, false, component);
  }

  @NonNull
  public static RecyclerItemNewsReviewsLoadingBinding bind(@NonNull View view) {
    // Binds a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsReviewsLoadingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects the binding class, and the cast narrows the returned ViewDataBinding.
    return (RecyclerItemNewsReviewsLoadingBinding)bind(component, view, R.layout.recycler_item_news_reviews_loading);
  }
}
