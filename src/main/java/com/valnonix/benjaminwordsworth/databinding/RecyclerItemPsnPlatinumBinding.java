/*
 * Exposes the views of a row layout rooted in a ConstraintLayout: seven children looked up by id,
 * plus the root itself. inflate creates the tree and hands it to bind. bind resolves each child in
 * order, casts the root partway through, and passes everything to the private constructor. The
 * instance keeps only these references and stores nothing else.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Instances exist only through bind, so every field is non-null; root and getRoot return the same
 * object.
 */
public final class RecyclerItemPsnPlatinumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * RoundedImageView comes from a third-party library, so the layout must use that class under
   * this id or the assignment in bind fails.
   */
  @NonNull
  public final RoundedImageView backgroundImageView;

  @NonNull
  public final ImageView borderImageView;

  @NonNull
  public final TextView bottomTextView;

  @NonNull
  public final ImageView coverImageView;

  @NonNull
  public final ConstraintLayout coverLayout;

  @NonNull
  public final ConstraintLayout labelsLayout;

  /**
   * Not looked up by id: bind fills it with the root view itself, so it duplicates rootView.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final TextView topTextView;

  /**
   * Receives the root twice, once as rootView and once as root, and stores both without checks.
   */
  private RecyclerItemPsnPlatinumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView backgroundImageView, @NonNull ImageView borderImageView,
      @NonNull TextView bottomTextView, @NonNull ImageView coverImageView,
      @NonNull ConstraintLayout coverLayout, @NonNull ConstraintLayout labelsLayout,
      @NonNull ConstraintLayout root, @NonNull TextView topTextView) {
    this.rootView = rootView;
    this.backgroundImageView = backgroundImageView;
    this.borderImageView = borderImageView;
    this.bottomTextView = bottomTextView;
    this.coverImageView = coverImageView;
    this.coverLayout = coverLayout;
    this.labelsLayout = labelsLayout;
    this.root = root;
    this.topTextView = topTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPsnPlatinumBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnPlatinumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false on inflation; addView attaches afterwards only when requested, and
    // that needs a non-null parent.
    View root = inflater.inflate(R.layout.recycler_item_psn_platinum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPsnPlatinumBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by name.
    int id;
    // A break skips the constructor and leaves id at the failed lookup for the message below.
    missingId: {
      id = R.id.background_image_view;
      RoundedImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.border_image_view;
      ImageView borderImageView = ViewBindings.findChildViewById(rootView, id);
      if (borderImageView == null) {
        break missingId;
      }

      id = R.id.bottom_text_view;
      TextView bottomTextView = ViewBindings.findChildViewById(rootView, id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = R.id.cover_image_view;
      ImageView coverImageView = ViewBindings.findChildViewById(rootView, id);
      if (coverImageView == null) {
        break missingId;
      }

      id = R.id.cover_layout;
      ConstraintLayout coverLayout = ViewBindings.findChildViewById(rootView, id);
      if (coverLayout == null) {
        break missingId;
      }

      id = R.id.labels_layout;
      ConstraintLayout labelsLayout = ViewBindings.findChildViewById(rootView, id);
      if (labelsLayout == null) {
        break missingId;
      }

      // This cast runs between the lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException before top_text_view is ever checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.top_text_view;
      TextView topTextView = ViewBindings.findChildViewById(rootView, id);
      if (topTextView == null) {
        break missingId;
      }

      // The same cast object is passed both as rootView and as the root field.
      return new RecyclerItemPsnPlatinumBinding((ConstraintLayout) rootView, backgroundImageView,
          borderImageView, bottomTextView, coverImageView, coverLayout, labelsLayout, root,
          topTextView);
    }
    // Builds the exception text from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
