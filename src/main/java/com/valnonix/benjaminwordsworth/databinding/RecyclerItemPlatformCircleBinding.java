/*
 * Wraps the recycler_item_platform_circle layout, whose root is a RelativeLayout, with no child
 * view handles. inflate builds the view, optionally attaches it to the parent, and passes it to
 * bind, which only checks and casts the root.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemPlatformCircleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private RecyclerItemPlatformCircleBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPlatformCircleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPlatformCircleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_item_platform_circle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Inflated with attachToRoot false, so parent supplies layout parameters and addView performs
    // the optional attach.
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPlatformCircleBinding bind(@NonNull View rootView) {
    // The NonNull annotation is not enforced at run time, so null is rejected here; with no
    // children to look up, this check and the cast are the only failure points.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RelativeLayout fails this cast with ClassCastException.
    return new RecyclerItemPlatformCircleBinding((RelativeLayout) rootView);
  }
}
