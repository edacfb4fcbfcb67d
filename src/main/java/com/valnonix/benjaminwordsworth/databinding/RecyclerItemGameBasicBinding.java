/*
 * Wraps a basic game row made of an image view and a text view under a RelativeLayout root.
 * inflate always lets the inflater create the row unattached, adds it to the parent only on
 * request, then binds it. bind resolves the image first and then the text, throwing with the
 * resource name of the first view it cannot find.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemGameBasicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView recyclerItemGameBasicImageview;

  @NonNull
  public final TextView recyclerItemGameBasicTextview;

  private RecyclerItemGameBasicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView recyclerItemGameBasicImageview,
      @NonNull TextView recyclerItemGameBasicTextview) {
    this.rootView = rootView;
    this.recyclerItemGameBasicImageview = recyclerItemGameBasicImageview;
    this.recyclerItemGameBasicTextview = recyclerItemGameBasicTextview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemGameBasicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemGameBasicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the row root. The parent only shapes layout params
    // unless attachToParent is set, and then parent must be non-null for addView.
    View root = inflater.inflate(R.layout.recycler_item_game_basic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemGameBasicBinding bind(@NonNull View rootView) {
    int id;
    // The image lookup comes first, so if both views are missing the error names
    // recycler_item_game_basic_imageview, because the break skips the text lookup.
    missingId: {
      id = R.id.recycler_item_game_basic_imageview;
      ImageView recyclerItemGameBasicImageview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemGameBasicImageview == null) {
        break missingId;
      }

      id = R.id.recycler_item_game_basic_textview;
      TextView recyclerItemGameBasicTextview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerItemGameBasicTextview == null) {
        break missingId;
      }

      // The root must be a RelativeLayout. A row whose root is another layout type fails this cast
      // even when both children exist.
      return new RecyclerItemGameBasicBinding((RelativeLayout) rootView,
          recyclerItemGameBasicImageview, recyclerItemGameBasicTextview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing view is reported as a NullPointerException whose message ends with the resource
    // name of the id left by the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
