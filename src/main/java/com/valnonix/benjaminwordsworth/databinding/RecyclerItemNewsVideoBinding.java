/*
 * Declares the five views of recycler_item_news_video as final fields and the static ways to get a
 * binding for that layout. The inflate and bind overloads without a component add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * pass the layout id to ViewDataBinding, which returns the concrete binding. Subclasses fill the
 * fields once through the protected constructor.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemNewsVideoBinding extends ViewDataBinding {
  /**
   * contentBg is a plain View and imageCardView is a CardView. gameCoverImageView, thumbnail and
   * youtubeButton are ImageViews, so this layout exposes no text views.
   */
  @NonNull
  public final View contentBg;

  @NonNull
  public final ImageView gameCoverImageView;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final ImageView thumbnail;

  @NonNull
  public final ImageView youtubeButton;

  /**
   * The view parameters follow the alphabetical order of the fields.
   */
  protected RecyclerItemNewsVideoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View contentBg, ImageView gameCoverImageView, CardView imageCardView,
      ImageView thumbnail, ImageView youtubeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentBg = contentBg;
    this.gameCoverImageView = gameCoverImageView;
    this.imageCardView = imageCardView;
    this.thumbnail = thumbnail;
    this.youtubeButton = youtubeButton;
  }

  @NonNull
  public static RecyclerItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form with the default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A non-null root supplies layout params for the inflated view. attachToRoot true also adds it
    // to root.
    return ViewDataBinding.<RecyclerItemNewsVideoBinding>inflateInternal(inflater, R.layout.recycler_item_news_video, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout_ attributes on the layout's root element are not applied.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false: no parent params and no attaching.
    return ViewDataBinding.<RecyclerItemNewsVideoBinding>inflateInternal(inflater, R.layout.recycler_item_news_video, null, false, component);
  }

  @NonNull
  public static RecyclerItemNewsVideoBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemNewsVideoBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding class. The cast narrows the ViewDataBinding returned.
    return (RecyclerItemNewsVideoBinding)bind(component, view, R.layout.recycler_item_news_video);
  }
}
