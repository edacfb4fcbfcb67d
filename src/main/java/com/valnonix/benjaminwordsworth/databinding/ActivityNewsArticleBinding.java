/*
 * Exposes nineteen views of the activity_news_article layout as typed fields, so callers reach
 * them without findViewById. inflate builds the view tree from that layout and forwards its root
 * to bind. bind looks up every child by id, from add_button_image through title_text_view, and
 * builds the binding only when none is missing. Otherwise it throws with the resource name of the
 * first absent id. The constructor is private and called only from bind, so a caller holding an
 * instance can use every field without null checks.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.bosphere.fadingedgelayout.FadingEdgeLayout;

public final class ActivityNewsArticleBinding implements ViewBinding {
  /**
   * Unlike ActivityListsBinding, no public field here aliases the root; rootView is reached only
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addButtonImage;

  @NonNull
  public final RelativeLayout addButtonLayout;

  @NonNull
  public final TextView addButtonTextView;

  @NonNull
  public final LinearLayout componentLayout;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final FadingEdgeLayout fadingEdgeLayout;

  @NonNull
  public final RelativeLayout filterFragmentLayout;

  @NonNull
  public final ImageView gameCoverImageView;

  /**
   * A ConstraintLayout nested inside the root and found by id; it is a different view from
   * rootView even though both have the same type.
   */
  @NonNull
  public final ConstraintLayout gameLayout;

  @NonNull
  public final TextView gameNameTextView;

  @NonNull
  public final RelativeLayout modalFragmentLayout;

  @NonNull
  public final ImageView previewImageView;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final TextView publishedAtTextView;

  @NonNull
  public final ImageView publisherImageView;

  /**
   * Declared as an ImageView, so bind expects share_button to be an ImageView rather than a
   * Button; any other class in the layout fails with ClassCastException during binding.
   */
  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final RelativeLayout showButtonLayout;

  @NonNull
  public final TextView showButtonTextView;

  @NonNull
  public final TextView titleTextView;

  private ActivityNewsArticleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addButtonImage, @NonNull RelativeLayout addButtonLayout,
      @NonNull TextView addButtonTextView, @NonNull LinearLayout componentLayout,
      @NonNull ScrollView contentScrollView, @NonNull FadingEdgeLayout fadingEdgeLayout,
      @NonNull RelativeLayout filterFragmentLayout, @NonNull ImageView gameCoverImageView,
      @NonNull ConstraintLayout gameLayout, @NonNull TextView gameNameTextView,
      @NonNull RelativeLayout modalFragmentLayout, @NonNull ImageView previewImageView,
      @NonNull ProgressBar progressSpinner, @NonNull TextView publishedAtTextView,
      @NonNull ImageView publisherImageView, @NonNull ImageView shareButton,
      @NonNull RelativeLayout showButtonLayout, @NonNull TextView showButtonTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addButtonImage = addButtonImage;
    this.addButtonLayout = addButtonLayout;
    this.addButtonTextView = addButtonTextView;
    this.componentLayout = componentLayout;
    this.contentScrollView = contentScrollView;
    this.fadingEdgeLayout = fadingEdgeLayout;
    this.filterFragmentLayout = filterFragmentLayout;
    this.gameCoverImageView = gameCoverImageView;
    this.gameLayout = gameLayout;
    this.gameNameTextView = gameNameTextView;
    this.modalFragmentLayout = modalFragmentLayout;
    this.previewImageView = previewImageView;
    this.progressSpinner = progressSpinner;
    this.publishedAtTextView = publishedAtTextView;
    this.publisherImageView = publisherImageView;
    this.shareButton = shareButton;
    this.showButtonLayout = showButtonLayout;
    this.showButtonTextView = showButtonTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent, so the root is not attached and gets no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsArticleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false lets parent supply layout params without the inflater attaching; attaching is done by
    // hand afterwards, and parent must be non-null when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_news_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is in parent, so a binding failure leaves the root attached.
    return bind(root);
  }

  @NonNull
  public static ActivityNewsArticleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is overwritten before each lookup so that, on break, it still names the view just
    // searched for; when several ids are absent, the earliest in this sequence is the one
    // reported.
    missingId: {
      id = R.id.add_button_image;
      ImageView addButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (addButtonImage == null) {
        break missingId;
      }

      id = R.id.add_button_layout;
      RelativeLayout addButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (addButtonLayout == null) {
        break missingId;
      }

      id = R.id.add_button_text_view;
      TextView addButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (addButtonTextView == null) {
        break missingId;
      }

      id = R.id.component_layout;
      LinearLayout componentLayout = ViewBindings.findChildViewById(rootView, id);
      if (componentLayout == null) {
        break missingId;
      }

      id = R.id.content_scroll_view;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.fading_edge_layout;
      FadingEdgeLayout fadingEdgeLayout = ViewBindings.findChildViewById(rootView, id);
      if (fadingEdgeLayout == null) {
        break missingId;
      }

      id = R.id.filter_fragment_layout;
      RelativeLayout filterFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (filterFragmentLayout == null) {
        break missingId;
      }

      id = R.id.game_cover_image_view;
      ImageView gameCoverImageView = ViewBindings.findChildViewById(rootView, id);
      if (gameCoverImageView == null) {
        break missingId;
      }

      // Typed as ConstraintLayout; if the layout gives game_layout another class, the assignment
      // throws ClassCastException.
      id = R.id.game_layout;
      ConstraintLayout gameLayout = ViewBindings.findChildViewById(rootView, id);
      if (gameLayout == null) {
        break missingId;
      }

      id = R.id.game_name_text_view;
      TextView gameNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (gameNameTextView == null) {
        break missingId;
      }

      id = R.id.modal_fragment_layout;
      RelativeLayout modalFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (modalFragmentLayout == null) {
        break missingId;
      }

      id = R.id.preview_image_view;
      ImageView previewImageView = ViewBindings.findChildViewById(rootView, id);
      if (previewImageView == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.published_at_text_view;
      TextView publishedAtTextView = ViewBindings.findChildViewById(rootView, id);
      if (publishedAtTextView == null) {
        break missingId;
      }

      id = R.id.publisher_image_view;
      ImageView publisherImageView = ViewBindings.findChildViewById(rootView, id);
      if (publisherImageView == null) {
        break missingId;
      }

      id = R.id.share_button;
      ImageView shareButton = ViewBindings.findChildViewById(rootView, id);
      if (shareButton == null) {
        break missingId;
      }

      id = R.id.show_button_layout;
      RelativeLayout showButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (showButtonLayout == null) {
        break missingId;
      }

      id = R.id.show_button_text_view;
      TextView showButtonTextView = ViewBindings.findChildViewById(rootView, id);
      if (showButtonTextView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups returned non-null; the root cast happens here,
      // after the searches, so a wrong root type surfaces only when every child exists.
      return new ActivityNewsArticleBinding((ConstraintLayout) rootView, addButtonImage,
          addButtonLayout, addButtonTextView, componentLayout, contentScrollView, fadingEdgeLayout,
          filterFragmentLayout, gameCoverImageView, gameLayout, gameNameTextView, modalFragmentLayout,
          previewImageView, progressSpinner, publishedAtTextView, publisherImageView, shareButton,
          showButtonLayout, showButtonTextView, titleTextView);
    }
    // Converts the id to its full name, for instance ...:id/share_button, so the exception names
    // the missing view instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so nothing forces callers to handle a layout that lacks one of these ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
