/*
 * Holds the ConstraintLayout root of recycler_item_page_pair and eight views inside it, a left set
 * and a right set, each looked up once by ID so callers can use typed fields. inflate builds the
 * view tree and passes it to bind. bind resolves the IDs one by one and constructs the binding
 * only when all eight are found; otherwise it throws an exception naming the first ID that was not
 * found.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemPagePairBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgRight;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView rightTextView;

  /**
   * The constructor is private, so instances come only from bind, after it has checked that each
   * child view is non-null.
   */
  private RecyclerItemPagePairBinding(@NonNull ConstraintLayout rootView, @NonNull View bgLeft,
      @NonNull View bgRight, @NonNull LinearLayout left, @NonNull ImageView leftIcon,
      @NonNull TextView leftTextView, @NonNull LinearLayout right, @NonNull ImageView rightIcon,
      @NonNull TextView rightTextView) {
    this.rootView = rootView;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.left = left;
    this.leftIcon = leftIcon;
    this.leftTextView = leftTextView;
    this.right = right;
    this.rightIcon = rightIcon;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPagePairBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPagePairBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The view is inflated unattached so parent can
    // still supply layout parameters, and it is added by hand below if requested.
    View root = inflater.inflate(R.layout.recycler_item_page_pair, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this line throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPagePairBinding bind(@NonNull View rootView) {
    // id always holds the ID currently being looked up, so after a break it identifies the missing
    // view.
    int id;
    // The labelled block lets any failed lookup skip the constructor and reach the error path with
    // a single break.
    missingId: {
      id = R.id.bg_left;
      // The search covers rootView's descendants, so the order of these lookups only decides which
      // missing ID gets reported first.
      View bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bg_right;
      View bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      id = R.id.left;
      LinearLayout left = ViewBindings.findChildViewById(rootView, id);
      if (left == null) {
        break missingId;
      }

      id = R.id.left_icon;
      ImageView leftIcon = ViewBindings.findChildViewById(rootView, id);
      if (leftIcon == null) {
        break missingId;
      }

      id = R.id.left_text_view;
      TextView leftTextView = ViewBindings.findChildViewById(rootView, id);
      if (leftTextView == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new RecyclerItemPagePairBinding((ConstraintLayout) rootView, bgLeft, bgRight, left,
          leftIcon, leftTextView, right, rightIcon, rightTextView);
    }
    // getResourceName turns the numeric ID into its full resource name, for example a
    // package:id/bg_left form, for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
