/*
 * Binds the ConstraintLayout of recycler_item_goty to final fields for its ten child views: three
 * rounded images, three connector views, the leftRu and rightRu images, a plaque image and the
 * year text. inflate always inflates unattached, adds the root to the parent only on request, then
 * hands the root to bind. bind looks each child up by id in a fixed order and builds the object
 * only when all ten are found. Otherwise it throws a NullPointerException naming the first id that
 * was missing.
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
 * Final with a private constructor, so bind is the single place an instance is built.
 */
public final class RecyclerItemGotyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View gotyConnector;

  @NonNull
  public final RoundedImageView gotyImageView;

  @NonNull
  public final View leftConnector;

  @NonNull
  public final RoundedImageView leftImageView;

  @NonNull
  public final ImageView leftRu;

  @NonNull
  public final ImageView mainPlaque;

  @NonNull
  public final View rightConnector;

  @NonNull
  public final RoundedImageView rightImageView;

  @NonNull
  public final ImageView rightRu;

  @NonNull
  public final TextView yearTextView;

  private RecyclerItemGotyBinding(@NonNull ConstraintLayout rootView, @NonNull View gotyConnector,
      @NonNull RoundedImageView gotyImageView, @NonNull View leftConnector,
      @NonNull RoundedImageView leftImageView, @NonNull ImageView leftRu,
      @NonNull ImageView mainPlaque, @NonNull View rightConnector,
      @NonNull RoundedImageView rightImageView, @NonNull ImageView rightRu,
      @NonNull TextView yearTextView) {
    this.rootView = rootView;
    this.gotyConnector = gotyConnector;
    this.gotyImageView = gotyImageView;
    this.leftConnector = leftConnector;
    this.leftImageView = leftImageView;
    this.leftRu = leftRu;
    this.mainPlaque = mainPlaque;
    this.rightConnector = rightConnector;
    this.rightImageView = rightImageView;
    this.rightRu = rightRu;
    this.yearTextView = yearTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGotyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGotyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root's layout_ attributes resolve against the parent,
    // while attaching waits for the check below.
    View root = inflater.inflate(R.layout.recycler_item_goty, parent, false);
    if (attachToParent) {
      // attachToParent may be true only with a non-null parent, since parent is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGotyBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break skips the return and falls through to the throw, with id still holding the
    // resource just looked up. For example, a layout that lacks left_ru but has the four views
    // before it reports left_ru.
    missingId: {
      id = R.id.goty_connector;
      View gotyConnector = ViewBindings.findChildViewById(rootView, id);
      if (gotyConnector == null) {
        break missingId;
      }

      id = R.id.goty_image_view;
      // The cast to RoundedImageView is inserted at this assignment, so a view with this id but
      // another class throws ClassCastException rather than reaching the null check.
      RoundedImageView gotyImageView = ViewBindings.findChildViewById(rootView, id);
      if (gotyImageView == null) {
        break missingId;
      }

      id = R.id.left_connector;
      View leftConnector = ViewBindings.findChildViewById(rootView, id);
      if (leftConnector == null) {
        break missingId;
      }

      id = R.id.left_image_view;
      RoundedImageView leftImageView = ViewBindings.findChildViewById(rootView, id);
      if (leftImageView == null) {
        break missingId;
      }

      id = R.id.left_ru;
      ImageView leftRu = ViewBindings.findChildViewById(rootView, id);
      if (leftRu == null) {
        break missingId;
      }

      id = R.id.main_plaque;
      ImageView mainPlaque = ViewBindings.findChildViewById(rootView, id);
      if (mainPlaque == null) {
        break missingId;
      }

      id = R.id.right_connector;
      View rightConnector = ViewBindings.findChildViewById(rootView, id);
      if (rightConnector == null) {
        break missingId;
      }

      id = R.id.right_image_view;
      RoundedImageView rightImageView = ViewBindings.findChildViewById(rootView, id);
      if (rightImageView == null) {
        break missingId;
      }

      id = R.id.right_ru;
      ImageView rightRu = ViewBindings.findChildViewById(rootView, id);
      if (rightRu == null) {
        break missingId;
      }

      id = R.id.year_text_view;
      TextView yearTextView = ViewBindings.findChildViewById(rootView, id);
      if (yearTextView == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RecyclerItemGotyBinding((ConstraintLayout) rootView, gotyConnector, gotyImageView,
          leftConnector, leftImageView, leftRu, mainPlaque, rightConnector, rightImageView, rightRu,
          yearTextView);
    }
    // getResourceName gives the package:type/entry form of the id for the message, and it throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
