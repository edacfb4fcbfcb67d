/*
 * Gives typed access to the notification-time layout: its root RelativeLayout, background and
 * divider views, cancel and confirm buttons, two NumberPickers and the layouts that hold them.
 * Both inflate overloads hand the inflated view to bind. bind resolves all eight children in
 * declaration order and either builds the binding or throws a NullPointerException naming the
 * first id it could not find. No picker range or value is set here; the binding only holds
 * references, fixed for its lifetime.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;

public final class FragmentNotificationTimeBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final View divider;

  @NonNull
  public final NumberPicker intervalPicker;

  /**
   * bind assigns the view found under main_content_layout to a RelativeLayout variable, so a view
   * of another type with this id throws ClassCastException there.
   */
  @NonNull
  public final RelativeLayout mainContentLayout;

  @NonNull
  public final LinearLayout pickerLayout;

  @NonNull
  public final NumberPicker timePicker;

  /**
   * Private, so every instance comes from bind with all nine references non-null.
   */
  private FragmentNotificationTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull View backgroundView, @NonNull Button cancelButton, @NonNull Button confirmButton,
      @NonNull View divider, @NonNull NumberPicker intervalPicker,
      @NonNull RelativeLayout mainContentLayout, @NonNull LinearLayout pickerLayout,
      @NonNull NumberPicker timePicker) {
    this.rootView = rootView;
    this.backgroundView = backgroundView;
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.divider = divider;
    this.intervalPicker = intervalPicker;
    this.mainContentLayout = mainContentLayout;
    this.pickerLayout = pickerLayout;
    this.timePicker = timePicker;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the view detached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the explicit addView below, not by the inflater, so parent must
    // be non-null when it is true.
    View root = inflater.inflate(R.layout.fragment_notification_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationTimeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.background_view;
      View backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.cancel_button;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.interval_picker;
      NumberPicker intervalPicker = ViewBindings.findChildViewById(rootView, id);
      if (intervalPicker == null) {
        break missingId;
      }

      id = R.id.main_content_layout;
      RelativeLayout mainContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainContentLayout == null) {
        break missingId;
      }

      id = R.id.picker_layout;
      LinearLayout pickerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickerLayout == null) {
        break missingId;
      }

      id = R.id.time_picker;
      NumberPicker timePicker = ViewBindings.findChildViewById(rootView, id);
      if (timePicker == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new FragmentNotificationTimeBinding((RelativeLayout) rootView, backgroundView,
          cancelButton, confirmButton, divider, intervalPicker, mainContentLayout, pickerLayout,
          timePicker);
    }
    // For example, if interval_picker is missing after the first four lookups succeed, id still
    // holds R.id.interval_picker and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
