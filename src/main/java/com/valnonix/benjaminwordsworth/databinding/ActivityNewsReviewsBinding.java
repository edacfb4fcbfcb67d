/*
 * Binds the activity_news_reviews layout to nine typed child views under a ConstraintLayout root.
 * They are a cover image, a fading-edge container, the metacritic box with its title, rating text
 * and rating background, a RecyclerView, and reviews and title texts. Callers either go through
 * inflate, which builds the view tree and hands it to bind, or call bind directly on a tree they
 * already have. bind looks up each child in a fixed order and builds the binding only when all
 * nine are found, so every public field is non-null once an instance exists.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;
import com.google.android.material.imageview.ShapeableImageView;

public final class ActivityNewsReviewsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView cover;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final ConstraintLayout metacriticLayout;

  @NonNull
  public final TextView metacriticTitle;

  @NonNull
  public final TextView rating;

  @NonNull
  public final View ratingBackground;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView reviews;

  @NonNull
  public final TextView title;

  private ActivityNewsReviewsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView cover, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull ConstraintLayout metacriticLayout, @NonNull TextView metacriticTitle,
      @NonNull TextView rating, @NonNull View ratingBackground, @NonNull RecyclerView recyclerView,
      @NonNull TextView reviews, @NonNull TextView title) {
    this.rootView = rootView;
    this.cover = cover;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.metacriticLayout = metacriticLayout;
    this.metacriticTitle = metacriticTitle;
    this.rating = rating;
    this.ratingBackground = ratingBackground;
    this.recyclerView = recyclerView;
    this.reviews = reviews;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the view afterwards gives the same tree as
    // attaching directly. It also means bind receives the inflated root itself rather than the
    // parent, which inflate returns when attaching.
    View root = inflater.inflate(R.layout.activity_news_reviews, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsReviewsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so when a lookup returns null and control breaks out of the
      // labelled block, id still holds the one that failed. Example: if cover through rating are
      // found but rating_background is absent, id equals R.id.rating_background at the break, and
      // recycler_view, reviews and title are never looked up.
      id = R.id.cover;
      ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.metacritic_layout;
      ConstraintLayout metacriticLayout = ViewBindings.findChildViewById(rootView, id);
      if (metacriticLayout == null) {
        break missingId;
      }

      id = R.id.metacritic_title;
      TextView metacriticTitle = ViewBindings.findChildViewById(rootView, id);
      if (metacriticTitle == null) {
        break missingId;
      }

      id = R.id.rating;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.rating_background;
      View ratingBackground = ViewBindings.findChildViewById(rootView, id);
      if (ratingBackground == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reviews;
      TextView reviews = ViewBindings.findChildViewById(rootView, id);
      if (reviews == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type fails
      // here with ClassCastException, even after all nine lookups succeed.
      return new ActivityNewsReviewsBinding((ConstraintLayout) rootView, cover, fadingEdgeLayout,
          metacriticLayout, metacriticTitle, rating, ratingBackground, recyclerView, reviews,
          title);
    }
    // Reached only through a break. getResourceName turns the int id into its full package:id/name
    // form so the message identifies which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
