/*
 * Exposes four views of the recycler_item_profile_section_ratings layout on top of
 * ViewDataBinding: a background View, a CardView, an ImageView and a TextView. Instances come only
 * from the static factories. inflate creates the layout from scratch, and bind attaches to an
 * existing root view. The overloads without a component argument fetch DataBindingUtil's default
 * component and forward to the deprecated variants, which accept it as a plain Object.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

/**
 * This class is abstract, so a direct new is not possible from callers; only the inflate and bind
 * overloads hand out instances.
 */
public abstract class RecyclerItemProfileSectionRatingsBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView ratingsSectionItemImageView;

  @NonNull
  public final TextView ratingsSectionItemTextView;

  /**
   * All four view arguments go into final fields once and never change. _bindingComponent, _root
   * and _localFieldCount are passed to the ViewDataBinding constructor untouched.
   */
  protected RecyclerItemProfileSectionRatingsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View backgroundView, CardView cardView,
      ImageView ratingsSectionItemImageView, TextView ratingsSectionItemTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.cardView = cardView;
    this.ratingsSectionItemImageView = ratingsSectionItemImageView;
    this.ratingsSectionItemTextView = ratingsSectionItemTextView;
  }

  @NonNull
  public static RecyclerItemProfileSectionRatingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemProfileSectionRatingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the layout is added to root during inflation. With false, root can
    // still be given so that the layout params in the layout file are honoured.
    return ViewDataBinding.<RecyclerItemProfileSectionRatingsBinding>inflateInternal(inflater, R.layout.recycler_item_profile_section_ratings, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemProfileSectionRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static RecyclerItemProfileSectionRatingsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passing a null parent and false means the layout params in the layout file have no parent to
    // resolve against, and the result is left detached.
    return ViewDataBinding.<RecyclerItemProfileSectionRatingsBinding>inflateInternal(inflater, R.layout.recycler_item_profile_section_ratings, null, false, component);
  }

  public static RecyclerItemProfileSectionRatingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RecyclerItemProfileSectionRatingsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of recycler_item_profile_section_ratings, because
    // the lookup inside ViewDataBinding.bind is keyed on that layout ID.
    return (RecyclerItemProfileSectionRatingsBinding)bind(component, view, R.layout.recycler_item_profile_section_ratings);
  }
}
