/*
 * Binds the views of the recycler_item_psn_profile_division layout to typed final fields so
 * callers reach them without their own lookups. Either inflate overload inflates that layout and
 * hands the new root to bind. bind finds fourteen children by id in a fixed order and passes them,
 * with the root cast to ConstraintLayout, to the private constructor. The first child not found
 * ends the lookups with a NullPointerException naming its resource. An instance keeps nothing
 * beyond these references, and every bind call makes a new one over the same views.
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
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public final class RecyclerItemPsnProfileDivisionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView current;

  @NonNull
  public final TextView currentDivision;

  @NonNull
  public final ImageView currentDivisionIcon;

  @NonNull
  public final LinearLayout currentLayout;

  @NonNull
  public final TextView currentLevel;

  @NonNull
  public final TextView next;

  @NonNull
  public final TextView nextDivision;

  @NonNull
  public final ImageView nextDivisionIcon;

  @NonNull
  public final TextView nextLevel;

  @NonNull
  public final TextView percentageIconTextView;

  @NonNull
  public final TextView percentageTextView;

  /**
   * Typed as CircularProgressBar, so bind throws ClassCastException if the view under progressBar
   * is of any other class; that case never reaches the missing-view message.
   */
  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final LinearLayout right;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the public fields
   * is ever null.
   */
  private RecyclerItemPsnProfileDivisionBinding(@NonNull ConstraintLayout rootView,
      @NonNull View backgroundView, @NonNull TextView current, @NonNull TextView currentDivision,
      @NonNull ImageView currentDivisionIcon, @NonNull LinearLayout currentLayout,
      @NonNull TextView currentLevel, @NonNull TextView next, @NonNull TextView nextDivision,
      @NonNull ImageView nextDivisionIcon, @NonNull TextView nextLevel,
      @NonNull TextView percentageIconTextView, @NonNull TextView percentageTextView,
      @NonNull CircularProgressBar progressBar, @NonNull LinearLayout right) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.current = current;
    this.currentDivision = currentDivision;
    this.currentDivisionIcon = currentDivisionIcon;
    this.currentLayout = currentLayout;
    this.currentLevel = currentLevel;
    this.next = next;
    this.nextDivision = nextDivision;
    this.nextDivisionIcon = nextDivisionIcon;
    this.nextLevel = nextLevel;
    this.percentageIconTextView = percentageIconTextView;
    this.percentageTextView = percentageTextView;
    this.progressBar = progressBar;
    this.right = right;
  }

  /**
   * Returns the root given to bind, narrowed from View to ConstraintLayout through the covariant
   * override, so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is left detached and has no parent to resolve
   * its layout params against.
   */
  @NonNull
  public static RecyclerItemPsnProfileDivisionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemPsnProfileDivisionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater still builds layout params from parent but returns the
    // inflated root itself rather than parent, which is the view bind must receive.
    View root = inflater.inflate(R.layout.recycler_item_psn_profile_division, parent, false);
    // Attaching is done by hand instead, so a true flag needs a non-null parent, because addView
    // is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree inflated from this layout; the root must be a ConstraintLayout, or the
   * cast before construction throws ClassCastException.
   */
  @NonNull
  public static RecyclerItemPsnProfileDivisionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups follow field order, so the error names the first missing child: if background_view
      // is found but current is not, id still holds R.id.current when the block is left and the
      // other twelve lookups never run.
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.current_division;
      TextView currentDivision = ViewBindings.findChildViewById(rootView, id);
      if (currentDivision == null) {
        break missingId;
      }

      id = R.id.current_division_icon;
      ImageView currentDivisionIcon = ViewBindings.findChildViewById(rootView, id);
      if (currentDivisionIcon == null) {
        break missingId;
      }

      id = R.id.current_layout;
      LinearLayout currentLayout = ViewBindings.findChildViewById(rootView, id);
      if (currentLayout == null) {
        break missingId;
      }

      id = R.id.current_level;
      TextView currentLevel = ViewBindings.findChildViewById(rootView, id);
      if (currentLevel == null) {
        break missingId;
      }

      id = R.id.next;
      TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_division;
      TextView nextDivision = ViewBindings.findChildViewById(rootView, id);
      if (nextDivision == null) {
        break missingId;
      }

      id = R.id.next_division_icon;
      ImageView nextDivisionIcon = ViewBindings.findChildViewById(rootView, id);
      if (nextDivisionIcon == null) {
        break missingId;
      }

      id = R.id.next_level;
      TextView nextLevel = ViewBindings.findChildViewById(rootView, id);
      if (nextLevel == null) {
        break missingId;
      }

      id = R.id.percentage_icon_text_view;
      TextView percentageIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageIconTextView == null) {
        break missingId;
      }

      id = R.id.percentage_text_view;
      TextView percentageTextView = ViewBindings.findChildViewById(rootView, id);
      if (percentageTextView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      CircularProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.right;
      LinearLayout right = ViewBindings.findChildViewById(rootView, id);
      if (right == null) {
        break missingId;
      }

      // Reached only when all fourteen children were found; the cast here is the only check on the
      // root's type.
      return new RecyclerItemPsnProfileDivisionBinding((ConstraintLayout) rootView, backgroundView,
          current, currentDivision, currentDivisionIcon, currentLayout, currentLevel, next,
          nextDivision, nextDivisionIcon, nextLevel, percentageIconTextView, percentageTextView,
          progressBar, right);
    }
    // getResourceName turns the kept id into a full name of the form package:id/current, so the
    // message points at the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
