/*
 * Wraps the recycler_item_xbl_achievement_horizontal layout as a ViewBinding. It holds its
 * ConstraintLayout root and five children: a background view, a RoundedImageView icon, and text
 * views for detail, name and title. inflate turns the layout into a view tree and hands its root
 * to bind. bind searches for each child by id in a fixed order and constructs the object only
 * after all five are found, otherwise it throws. getRoot returns the root bind received.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class RecyclerItemXblAchievementHorizontalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView detail;

  @NonNull
  public final RoundedImageView iconImageView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView title;

  /**
   * Private constructor, reached only from bind once every view is known to be non-null.
   */
  private RecyclerItemXblAchievementHorizontalBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView detail,
      @NonNull RoundedImageView iconImageView, @NonNull TextView name, @NonNull TextView title) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.detail = detail;
    this.iconImageView = iconImageView;
    this.name = name;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemXblAchievementHorizontalBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemXblAchievementHorizontalBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the layout's own root is returned rather than parent. If
    // attachToParent is true, addView below attaches it, and parent must then be non-null.
    View root = inflater.inflate(R.layout.recycler_item_xbl_achievement_horizontal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemXblAchievementHorizontalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is updated before each lookup, so when a lookup returns null the break leaves that view's
    // id for the message. For example, with icon_image_view absent, the block exits after finding
    // background_view and detail, and the exception names icon_image_view.
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.detail;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      RoundedImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new RecyclerItemXblAchievementHorizontalBinding((ConstraintLayout) rootView,
          backgroundView, detail, iconImageView, name, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a partially filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
