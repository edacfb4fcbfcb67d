/*
 * Holds the ConstraintLayout root of recycler_item_page_triple and fifteen views inside it: a
 * centre set, a left set and a right set, each made of a background View, a LinearLayout, an icon,
 * a RelativeLayout and a TextView. The inflate overloads build the tree without attaching it,
 * optionally add it to the parent, then call bind. bind finds each ID in turn and returns a
 * binding only if all fifteen resolve. On the first miss it throws a NullPointerException carrying
 * that ID's resource name.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemPageTripleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgCenter;

  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgRight;

  @NonNull
  public final LinearLayout center;

  @NonNull
  public final ImageView centerIcon;

  @NonNull
  public final RelativeLayout centerLayout;

  @NonNull
  public final TextView centerTextView;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightTextView;

  /**
   * The constructor is private, so callers cannot build a binding with null views; bind is the
   * only path, and it null-checks every view first.
   */
  private RecyclerItemPageTripleBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgCenter, @NonNull View bgLeft, @NonNull View bgRight,
      @NonNull LinearLayout center, @NonNull ImageView centerIcon,
      @NonNull RelativeLayout centerLayout, @NonNull TextView centerTextView,
      @NonNull LinearLayout left, @NonNull ImageView leftIcon, @NonNull RelativeLayout leftLayout,
      @NonNull TextView leftTextView, @NonNull LinearLayout right, @NonNull ImageView rightIcon,
      @NonNull RelativeLayout rightLayout, @NonNull TextView rightTextView) {
    this.rootView = rootView;
    this.bgCenter = bgCenter;
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.center = center;
    this.centerIcon = centerIcon;
    this.centerLayout = centerLayout;
    this.centerTextView = centerTextView;
    this.left = left;
    this.leftIcon = leftIcon;
    this.leftLayout = leftLayout;
    this.leftTextView = leftTextView;
    this.right = right;
    this.rightIcon = rightIcon;
    this.rightLayout = rightLayout;
    this.rightTextView = rightTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemPageTripleBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload supplies no parent, so the root gets no parent layout parameters and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPageTripleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is hard-coded so that attaching is done below with addView, while parent still decides
    // the layout parameters.
    View root = inflater.inflate(R.layout.recycler_item_page_triple, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemPageTripleBinding bind(@NonNull View rootView) {
    // id is updated before each lookup so that, after a break, the error message names the view
    // that was missing.
    int id;
    // Any missing view breaks out of this block and skips the constructor, so the caller gets
    // either a binding with all fifteen views or an exception.
    missingId: {
      id = R.id.bg_center;
      // Lookups run alphabetically by field name, so with both bg_center and left missing, the
      // message names bg_center.
      View bgCenter = ViewBindings.findChildViewById(rootView, id);
      if (bgCenter == null) {
        break missingId;
      }

      id = R.id.bg_left;
      View bgLeft = ViewBindings.findChildViewById(rootView, id);
      if (bgLeft == null) {
        break missingId;
      }

      id = R.id.bg_right;
      View bgRight = ViewBindings.findChildViewById(rootView, id);
      if (bgRight == null) {
        break missingId;
      }

      id = R.id.center;
      LinearLayout center = ViewBindings.findChildViewById(rootView, id);
      if (center == null) {
        break missingId;
      }

      id = R.id.center_icon;
      ImageView centerIcon = ViewBindings.findChildViewById(rootView, id);
      if (centerIcon == null) {
        break missingId;
      }

      id = R.id.center_layout;
      RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
      if (centerLayout == null) {
        break missingId;
      }

      id = R.id.center_text_view;
      TextView centerTextView = ViewBindings.findChildViewById(rootView, id);
      if (centerTextView == null) {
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

      id = R.id.left_layout;
      RelativeLayout leftLayout = ViewBindings.findChildViewById(rootView, id);
      if (leftLayout == null) {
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

      id = R.id.right_layout;
      RelativeLayout rightLayout = ViewBindings.findChildViewById(rootView, id);
      if (rightLayout == null) {
        break missingId;
      }

      id = R.id.right_text_view;
      TextView rightTextView = ViewBindings.findChildViewById(rootView, id);
      if (rightTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout variant with a different root type
      // throws ClassCastException instead of returning.
      return new RecyclerItemPageTripleBinding((ConstraintLayout) rootView, bgCenter, bgLeft,
          bgRight, center, centerIcon, centerLayout, centerTextView, left, leftIcon, leftLayout,
          leftTextView, right, rightIcon, rightLayout, rightTextView);
    }
    // The message uses the full resource name rather than the raw integer, which makes the missing
    // view identifiable in a crash log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
