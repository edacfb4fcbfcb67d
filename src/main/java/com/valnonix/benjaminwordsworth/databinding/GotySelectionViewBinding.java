/*
 * Wraps the goty_selection_view layout in typed references to its root RelativeLayout and six
 * named children: header icon, header title, expand button, goty header text, spinner and header
 * layout. Either inflate overload builds the view tree and hands it to bind, which resolves each
 * child once and throws if any is absent. bind can also be called on a tree inflated elsewhere.
 * Only bind calls the private constructor, so every public field is non-null and fixed once a
 * binding exists.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class GotySelectionViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView addToListHeaderIcon;

  @NonNull
  public final TextView addToListHeaderTitleTextView;

  @NonNull
  public final Button expandButton;

  @NonNull
  public final TextView gotyHeaderTextView;

  @NonNull
  public final Spinner gotySpinner;

  @NonNull
  public final RelativeLayout headerLayout;

  private GotySelectionViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView addToListHeaderIcon, @NonNull TextView addToListHeaderTitleTextView,
      @NonNull Button expandButton, @NonNull TextView gotyHeaderTextView,
      @NonNull Spinner gotySpinner, @NonNull RelativeLayout headerLayout) {
    this.rootView = rootView;
    this.addToListHeaderIcon = addToListHeaderIcon;
    this.addToListHeaderTitleTextView = addToListHeaderTitleTextView;
    this.expandButton = expandButton;
    this.gotyHeaderTextView = gotyHeaderTextView;
    this.gotySpinner = gotySpinner;
    this.headerLayout = headerLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GotySelectionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout
    // root's own layout_ attributes are dropped until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GotySelectionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the inflater returns the layout root itself rather than
    // the parent. Attaching is done by hand below, and a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.goty_selection_view, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent ends in a NullPointerException at this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GotySelectionViewBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this order, so if both expand_button and goty_spinner are missing, the
      // message names expand_button.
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

      id = R.id.goty_header_text_view;
      TextView gotyHeaderTextView = ViewBindings.findChildViewById(rootView, id);
      if (gotyHeaderTextView == null) {
        break missingId;
      }

      id = R.id.goty_spinner;
      Spinner gotySpinner = ViewBindings.findChildViewById(rootView, id);
      if (gotySpinner == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout, for instance the
      // root of another layout that still contains these ids.
      return new GotySelectionViewBinding((RelativeLayout) rootView, addToListHeaderIcon,
          addToListHeaderTitleTextView, expandButton, gotyHeaderTextView, gotySpinner,
          headerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
