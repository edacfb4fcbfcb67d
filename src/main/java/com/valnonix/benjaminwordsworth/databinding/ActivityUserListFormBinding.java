/*
 * Binds the views of the user list form layout: two text inputs with their titles and containers,
 * an icon area, an options area with a profile item, a save button, a progress spinner and a
 * scroll view. Both inflate overloads funnel into bind, which resolves seventeen views by id in a
 * fixed order and takes an eighteenth, mainContentLayout, from the root itself. A binding is
 * returned only when every lookup succeeded; otherwise bind throws naming the first id it could
 * not find. The fields are final, so a binding stays tied to the one view tree it was built from.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.profileviews.ProfileItemView;

public final class ActivityUserListFormBinding implements ViewBinding {
  /**
   * Same object as mainContentLayout; getRoot exposes it through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addIconTextView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final RelativeLayout displayViewLayout;

  @NonNull
  public final RelativeLayout iconFragmentLayout;

  @NonNull
  public final LinearLayout iconLayout;

  @NonNull
  public final EditText listDescriptionEditText;

  @NonNull
  public final LinearLayout listDescriptionLayout;

  @NonNull
  public final TextView listDescriptionTitle;

  @NonNull
  public final EditText listNameEditText;

  @NonNull
  public final LinearLayout listNameLayout;

  @NonNull
  public final TextView listNameTitle;

  /**
   * Taken from the root rather than searched for, so it is always present once the root cast
   * succeeds.
   */
  @NonNull
  public final ConstraintLayout mainContentLayout;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final ProfileItemView profileItem;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  private ActivityUserListFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addIconTextView, @NonNull ImageView backgroundImageView,
      @NonNull RelativeLayout displayViewLayout, @NonNull RelativeLayout iconFragmentLayout,
      @NonNull LinearLayout iconLayout, @NonNull EditText listDescriptionEditText,
      @NonNull LinearLayout listDescriptionLayout, @NonNull TextView listDescriptionTitle,
      @NonNull EditText listNameEditText, @NonNull LinearLayout listNameLayout,
      @NonNull TextView listNameTitle, @NonNull ConstraintLayout mainContentLayout,
      @NonNull LinearLayout optionsLayout, @NonNull ProfileItemView profileItem,
      @NonNull ProgressBar progressSpinner, @NonNull Button saveButton,
      @NonNull ScrollView scrollView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.addIconTextView = addIconTextView;
    this.backgroundImageView = backgroundImageView;
    this.displayViewLayout = displayViewLayout;
    this.iconFragmentLayout = iconFragmentLayout;
    this.iconLayout = iconLayout;
    this.listDescriptionEditText = listDescriptionEditText;
    this.listDescriptionLayout = listDescriptionLayout;
    this.listDescriptionTitle = listDescriptionTitle;
    this.listNameEditText = listNameEditText;
    this.listNameLayout = listNameLayout;
    this.listNameTitle = listNameTitle;
    this.mainContentLayout = mainContentLayout;
    this.optionsLayout = optionsLayout;
    this.profileItem = profileItem;
    this.progressSpinner = progressSpinner;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserListFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is created without a parent and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserListFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so inflate returns the form layout's own root rather than the
    // parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_user_list_form, parent, false);
    // Attaching only after inflation keeps root pointing at the form's ConstraintLayout; a null
    // parent with attachToParent true fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view tree inflated elsewhere as long as its root is a ConstraintLayout holding all
   * seventeen ids; each id costs one search through the root's descendants.
   */
  @NonNull
  public static ActivityUserListFormBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported by name.
    int id;
    // Breaking out of this block skips the return and lands on the throw, with id left at the
    // lookup that failed. Example: if only save_button is missing, the first fourteen lookups
    // pass, the fifteenth breaks out, and the error names save_button.
    missingId: {
      id = R.id.add_icon_text_view;
      TextView addIconTextView = ViewBindings.findChildViewById(rootView, id);
      if (addIconTextView == null) {
        break missingId;
      }

      id = R.id.background_image_view;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.display_view_layout;
      RelativeLayout displayViewLayout = ViewBindings.findChildViewById(rootView, id);
      if (displayViewLayout == null) {
        break missingId;
      }

      id = R.id.icon_fragment_layout;
      RelativeLayout iconFragmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconFragmentLayout == null) {
        break missingId;
      }

      id = R.id.icon_layout;
      LinearLayout iconLayout = ViewBindings.findChildViewById(rootView, id);
      if (iconLayout == null) {
        break missingId;
      }

      id = R.id.list_description_edit_text;
      EditText listDescriptionEditText = ViewBindings.findChildViewById(rootView, id);
      if (listDescriptionEditText == null) {
        break missingId;
      }

      id = R.id.list_description_layout;
      LinearLayout listDescriptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (listDescriptionLayout == null) {
        break missingId;
      }

      id = R.id.list_description_title;
      TextView listDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (listDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.list_name_edit_text;
      EditText listNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (listNameEditText == null) {
        break missingId;
      }

      id = R.id.list_name_layout;
      LinearLayout listNameLayout = ViewBindings.findChildViewById(rootView, id);
      if (listNameLayout == null) {
        break missingId;
      }

      id = R.id.list_name_title;
      TextView listNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (listNameTitle == null) {
        break missingId;
      }

      // Assigned between lookups without changing id, so no error message can name the root; a
      // root that is not a ConstraintLayout throws ClassCastException here instead.
      ConstraintLayout mainContentLayout = (ConstraintLayout) rootView;

      id = R.id.options_layout;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.profile_item;
      // The lookup returns whatever view carries the id and the assignment casts it, so a view of
      // another type under profile_item surfaces as ClassCastException, not as a missing view.
      ProfileItemView profileItem = ViewBindings.findChildViewById(rootView, id);
      if (profileItem == null) {
        break missingId;
      }

      id = R.id.progress_spinner;
      ProgressBar progressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (progressSpinner == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null values.
      return new ActivityUserListFormBinding((ConstraintLayout) rootView, addIconTextView,
          backgroundImageView, displayViewLayout, iconFragmentLayout, iconLayout,
          listDescriptionEditText, listDescriptionLayout, listDescriptionTitle, listNameEditText,
          listNameLayout, listNameTitle, mainContentLayout, optionsLayout, profileItem,
          progressSpinner, saveButton, scrollView, titleTextView);
    }
    // Resolving the name needs the root's Resources; the message ends with a package:id/entry name
    // rather than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
