/*
 * Wraps the inflated add_to_list_selection_view layout, whose root RelativeLayout also serves as
 * its main content layout. Six child views are looked up: a header icon, a title, an expand
 * button, two header layouts and a RecyclerView. The inflate overloads build the tree and pass it
 * to bind, which looks up each child id in a fixed order. bind throws, naming the first missing
 * id, or else returns the binding. Both rootView and mainContentLayout point at the same view
 * object, so a change made through either field shows on the other.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

/**
 * Binds the views of the add_to_list_selection_view layout.
 */
public final class AddToListSelectionViewBinding implements ViewBinding {
  /**
   * Same object as mainContentLayout; getRoot returns it as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addToListHeaderIcon;

  @NonNull
  public final TextView addToListHeaderTitleTextView;

  @NonNull
  public final Button expandButton;

  @NonNull
  public final RelativeLayout headerLayout;

  /**
   * Not looked up by id: bind fills it with the root itself, so it can never be missing on its
   * own.
   */
  @NonNull
  public final RelativeLayout mainContentLayout;

  @NonNull
  public final LinearLayout platformsHeaderLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Private, so instances come only from bind; mainContentLayout and rootView are passed the same
   * reference there.
   */
  private AddToListSelectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addToListHeaderIcon, @NonNull TextView addToListHeaderTitleTextView,
      @NonNull Button expandButton, @NonNull RelativeLayout headerLayout,
      @NonNull RelativeLayout mainContentLayout, @NonNull LinearLayout platformsHeaderLayout,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.addToListHeaderIcon = addToListHeaderIcon;
    this.addToListHeaderTitleTextView = addToListHeaderTitleTextView;
    this.expandButton = expandButton;
    this.headerLayout = headerLayout;
    this.mainContentLayout = mainContentLayout;
    this.platformsHeaderLayout = platformsHeaderLayout;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddToListSelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddToListSelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies LayoutParams for the root; attaching is done by hand below, and only
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.add_to_list_selection_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddToListSelectionViewBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set.
    int id;
    // Example: if expand_button is missing, the block ends at the third check, and id names
    // expand_button. header_layout and the later ids are not checked.
    missingId: {
      id = R.id.add_to_list_header_icon;
      ImageView addToListHeaderIcon = ViewBindings.findChildViewById(rootView, id);
      if (addToListHeaderIcon == null) {
        break missingId;
      }

      id = R.id.add_to_list_header_title_text_view;
      TextView addToListHeaderTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToListHeaderTitleTextView == null) {
        break missingId;
      }

      id = R.id.expand_button;
      Button expandButton = ViewBindings.findChildViewById(rootView, id);
      if (expandButton == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The main content layout is the root view itself.
      RelativeLayout mainContentLayout = (RelativeLayout) rootView;

      id = R.id.platforms_header_layout;
      LinearLayout platformsHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (platformsHeaderLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Also casts rootView, the same object as mainContentLayout; a root that is not a
      // RelativeLayout has already failed, with ClassCastException, at the cast above.
      return new AddToListSelectionViewBinding((RelativeLayout) rootView, addToListHeaderIcon,
          addToListHeaderTitleTextView, expandButton, headerLayout, mainContentLayout,
          platformsHeaderLayout, recyclerView);
    }
    // The message carries the id's resource name, such as id/expand_button, rather than its int
    // value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
