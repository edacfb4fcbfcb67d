/*
 * Holds seven views of one layout as final fields: a cover ImageView, four TextViews, a
 * CircularProgressBar and a background View. It also offers static factories for the binding. The
 * inflate overloads without a component fill in DataBindingUtil's default component and forward to
 * the ones that call inflateInternal with this layout's ID. bind forwards the same way to the
 * library's bind. The library looks up the layout ID, builds the matching concrete binding and
 * passes the views into the protected constructor.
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
 * Data-binding base for R.layout.recycler_item_xbl_achievement_progress.
 */
public abstract class RecyclerItemXblAchievementProgressBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView gameCoverImageView;

  @NonNull
  public final android.widget.TextView gameNameTextView;

  @NonNull
  public final com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar;

  @NonNull
  public final android.widget.TextView percentageTextView;

  @NonNull
  public final android.widget.TextView percentageIconTextView;

  @NonNull
  public final android.widget.TextView valueTextView;

  @NonNull
  public final android.view.View backgroundView;


  /**
   * Views are found and cast by the concrete subclass and must arrive in this parameter order;
   * each is stored once in a final field.
   */
  protected RecyclerItemXblAchievementProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView gameCoverImageView,
      android.widget.TextView gameNameTextView,
      com.mikhaellopez.circularprogressbar.CircularProgressBar progressBar,
      android.widget.TextView percentageTextView,
      android.widget.TextView percentageIconTextView,
      android.widget.TextView valueTextView,
      android.view.View backgroundView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gameCoverImageView = gameCoverImageView;
    this.gameNameTextView = gameNameTextView;
    this.progressBar = progressBar;
    this.percentageTextView = percentageTextView;
    this.percentageIconTextView = percentageIconTextView;
    this.valueTextView = valueTextView;
    this.backgroundView = backgroundView;
  }

  /**
   * root supplies layout params for the new tree and, when attachToRoot is true, becomes its
   * parent.
   */
  @NonNull
  public static RecyclerItemXblAchievementProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemXblAchievementProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Going through the layout ID lets the data-binding library build the concrete binding for
    // this layout.
    return ViewDataBinding.<RecyclerItemXblAchievementProgressBinding>inflateInternal(inflater, R.layout.recycler_item_xbl_achievement_progress, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemXblAchievementProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemXblAchievementProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the tree is returned unattached.
    return ViewDataBinding.<RecyclerItemXblAchievementProgressBinding>inflateInternal(inflater, R.layout.recycler_item_xbl_achievement_progress, null, false, component);
  }

  public static RecyclerItemXblAchievementProgressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemXblAchievementProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must be the root of this layout.
    return (RecyclerItemXblAchievementProgressBinding)bind(component, view, R.layout.recycler_item_xbl_achievement_progress);
  }
}
