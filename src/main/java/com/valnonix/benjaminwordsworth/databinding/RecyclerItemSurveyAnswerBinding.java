/*
 * Holds the three child views of one survey answer row: a button, a selection icon and a title.
 * Inflate loads recycler_item_survey_answer without attaching, optionally adds the view to the
 * parent, and hands it to bind. Bind looks up each child by id and wraps them with the
 * ConstraintLayout root, throwing a NullPointerException that names the first child not found.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class RecyclerItemSurveyAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button button;

  @NonNull
  public final ImageView selectedIcon;

  @NonNull
  public final TextView title;

  /**
   * The constructor is private, so every instance has passed bind's non-null checks for all three
   * children.
   */
  private RecyclerItemSurveyAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button button, @NonNull ImageView selectedIcon, @NonNull TextView title) {
    this.rootView = rootView;
    this.button = button;
    this.selectedIcon = selectedIcon;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerItemSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout attributes are not applied, so callers adding the row to
    // a container should use the three-argument form.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerItemSurveyAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the inflater return the row itself, which bind needs. A
    // non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.recycler_item_survey_answer, parent, false);
    if (attachToParent) {
      // Fails with a NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerItemSurveyAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each lookup breaks out at its first null, leaving id set to that view. If button and title
    // are both absent, the message names button.
    missingId: {
      id = R.id.button;
      Button button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.selected_icon;
      ImageView selectedIcon = ViewBindings.findChildViewById(rootView, id);
      if (selectedIcon == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type throws
      // ClassCastException.
      return new RecyclerItemSurveyAnswerBinding((ConstraintLayout) rootView, button, selectedIcon,
          title);
    }
    // getResourceName converts the id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
