/*
 * Binds the tab_bar_view layout, whose RelativeLayout root contains a single required
 * LinearLayout, tab_bar_view_item_layout. inflate builds the tree and passes it to bind. bind
 * either wraps the root and that child together or throws a NullPointerException naming the
 * missing id.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class TabBarViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The container found under the root; the binding keeps the reference but neither adds to nor
   * reads from it.
   */
  @NonNull
  public final LinearLayout tabBarViewItemLayout;

  private TabBarViewBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout tabBarViewItemLayout) {
    this.rootView = rootView;
    this.tabBarViewItemLayout = tabBarViewItemLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tab_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // With one lookup, a miss always reports tab_bar_view_item_layout. findChildViewById
      // searches the root's children and their descendants, so that id set on the root itself does
      // not count, and a root that is not a ViewGroup always misses.
      id = R.id.tab_bar_view_item_layout;
      LinearLayout tabBarViewItemLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabBarViewItemLayout == null) {
        break missingId;
      }

      return new TabBarViewBinding((RelativeLayout) rootView, tabBarViewItemLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
