/*
 * Binds a layout whose root is a RelativeLayout to five required children: a Button, a CardView,
 * an ImageView, a nested RelativeLayout and a TextView. The inflate overloads inflate the layout
 * and pass its root to bind. bind checks the children in a fixed order and either returns a
 * binding with all fields set or throws naming the first absent id. Callers get the whole view
 * tree through getRoot.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class UserProfilePageTypeButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * Found by searching beneath the root rather than at the root itself, so it is a different
   * object from rootView even though both are RelativeLayouts.
   */
  @NonNull
  public final RelativeLayout mainLayout;

  @NonNull
  public final TextView titleTextView;

  private UserProfilePageTypeButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull Button button, @NonNull CardView cardView, @NonNull ImageView iconImageView,
      @NonNull RelativeLayout mainLayout, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.button = button;
    this.cardView = cardView;
    this.iconImageView = iconImageView;
    this.mainLayout = mainLayout;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfilePageTypeButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfilePageTypeButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with the parent's layout parameters but not attached, so the optional addView below
    // is the only place the root joins a parent.
    View root = inflater.inflate(R.layout.user_profile_page_type_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfilePageTypeButtonBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in the order button, card_view, icon_image_view, main_layout, title_text_view.
    // If both card_view and main_layout are absent, only card_view is reported, because the block
    // is left at the first failure and later ids are never searched.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.icon_image_view;
      ImageView iconImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.main_layout;
      // findChildViewById looks only among the root's children. If rootView is not a ViewGroup,
      // every lookup returns null, so the very first check, for button, fails.
      RelativeLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout, and it runs only after every
      // child is confirmed present.
      return new UserProfilePageTypeButtonBinding((RelativeLayout) rootView, button, cardView,
          iconImageView, mainLayout, titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
