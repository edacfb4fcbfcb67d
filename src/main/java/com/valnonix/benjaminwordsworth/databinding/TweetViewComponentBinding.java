/*
 * Gives typed access to the card view and the inner tweet layout of tweet_view_component, both
 * required. inflate and bind follow the same path as the other bindings here. inflate builds the
 * tree without attaching it and optionally adds it to the parent; bind then looks up each id in
 * turn and throws on the first miss.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class TweetViewComponentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as the androidx CardView, so the view under card_view must be that class or a subclass.
   * findChildViewById returns it through an unchecked generic, and a mismatch surfaces as
   * ClassCastException at the assignment in bind.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final RelativeLayout tweetLayout;

  private TweetViewComponentBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardView,
      @NonNull RelativeLayout tweetLayout) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tweetLayout = tweetLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TweetViewComponentBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TweetViewComponentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tweet_view_component, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TweetViewComponentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Looked up second, so a layout missing both card_view and tweet_layout reports card_view.
      id = R.id.tweet_layout;
      RelativeLayout tweetLayout = ViewBindings.findChildViewById(rootView, id);
      if (tweetLayout == null) {
        break missingId;
      }

      // tweetLayout and rootView are distinct objects even though both are RelativeLayouts:
      // tweetLayout is a descendant found by id, and rootView is the layout's top view.
      return new TweetViewComponentBinding((RelativeLayout) rootView, cardView, tweetLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
