/*
 * Exposes a bullet point row's two text views, the bullet view and the main text view, on a
 * RelativeLayout root. The inflate overloads create the row and hand it to bind. bind checks both
 * views in order and throws on the first one missing.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemBulletPointBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView bulletPointTextView;

  @NonNull
  public final TextView textView;

  private RecyclerItemBulletPointBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView bulletPointTextView, @NonNull TextView textView) {
    this.rootView = rootView;
    this.bulletPointTextView = bulletPointTextView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemBulletPointBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's own layout params are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemBulletPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is off here so the result is the row, not the parent. attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.recycler_item_bullet_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemBulletPointBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // bullet_point_text_view is checked first, so if both views are missing the error names it
      // rather than text_view.
      id = R.id.bullet_point_text_view;
      TextView bulletPointTextView = ViewBindings.findChildViewById(rootView, id);
      if (bulletPointTextView == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Casting requires the layout's root to be a RelativeLayout, or this throws
      // ClassCastException.
      return new RecyclerItemBulletPointBinding((RelativeLayout) rootView, bulletPointTextView,
          textView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
