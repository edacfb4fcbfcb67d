/*
 * Holds the button and image view of one tab_bar_item RelativeLayout, found by id once so callers
 * can reach them directly. inflate creates the view tree and optionally adds it to a parent, then
 * hands it to bind. bind checks that both children exist before building the binding and throws a
 * NullPointerException otherwise.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class TabBarItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button tabBarItemButton;

  @NonNull
  public final ImageView tabBarItemImageView;

  private TabBarItemBinding(@NonNull RelativeLayout rootView, @NonNull Button tabBarItemButton,
      @NonNull ImageView tabBarItemImageView) {
    this.rootView = rootView;
    this.tabBarItemButton = tabBarItemButton;
    this.tabBarItemImageView = tabBarItemImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here even when attachToParent is true; the explicit addView
    // afterwards does the attaching, and it requires a non-null parent.
    View root = inflater.inflate(R.layout.tab_bar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The button is looked up before the image view, so if both are missing the error names
      // tab_bar_item_button.
      id = R.id.tab_bar_item_button;
      Button tabBarItemButton = ViewBindings.findChildViewById(rootView, id);
      if (tabBarItemButton == null) {
        break missingId;
      }

      id = R.id.tab_bar_item_image_view;
      ImageView tabBarItemImageView = ViewBindings.findChildViewById(rootView, id);
      if (tabBarItemImageView == null) {
        break missingId;
      }

      // Casting after both lookups means a root of another class fails with ClassCastException,
      // not the missing-view message.
      return new TabBarItemBinding((RelativeLayout) rootView, tabBarItemButton, tabBarItemImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
