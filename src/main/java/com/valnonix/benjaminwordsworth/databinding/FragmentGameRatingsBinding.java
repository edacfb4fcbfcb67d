/*
 * Binds the fragment_game_ratings layout: a ScrollView root holding a main layout, a padding view
 * and two parallel groups, meta and user. Each group has a Circle, a RelativeLayout and two
 * TextViews. Inflation runs through inflate into bind, which checks ten child IDs in a fixed order
 * and stops at the first one that is absent. The root is exposed twice, through getRoot and as the
 * public scrollView field, and both refer to the same object.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.Circle;

public final class FragmentGameRatingsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout mainLayout;

  @NonNull
  public final Circle metaCircle;

  @NonNull
  public final RelativeLayout metaLayout;

  @NonNull
  public final TextView metaTextView;

  @NonNull
  public final TextView metaValueTextView;

  @NonNull
  public final View paddingView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final Circle userCircle;

  @NonNull
  public final RelativeLayout userLayout;

  @NonNull
  public final TextView userTextView;

  @NonNull
  public final TextView userValueTextView;

  /**
   * Parameters follow the order bind passes them in, alphabetical by field name. The meta and user
   * groups share types, so swapping two of them here would still compile but would cross the meta
   * and user views.
   */
  private FragmentGameRatingsBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout mainLayout, @NonNull Circle metaCircle,
      @NonNull RelativeLayout metaLayout, @NonNull TextView metaTextView,
      @NonNull TextView metaValueTextView, @NonNull View paddingView,
      @NonNull ScrollView scrollView, @NonNull Circle userCircle, @NonNull RelativeLayout userLayout,
      @NonNull TextView userTextView, @NonNull TextView userValueTextView) {
    this.rootView = rootView;
    this.mainLayout = mainLayout;
    this.metaCircle = metaCircle;
    this.metaLayout = metaLayout;
    this.metaTextView = metaTextView;
    this.metaValueTextView = metaValueTextView;
    this.paddingView = paddingView;
    this.scrollView = scrollView;
    this.userCircle = userCircle;
    this.userLayout = userLayout;
    this.userTextView = userTextView;
    this.userValueTextView = userValueTextView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameRatingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameRatingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The root is added to it afterwards, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_game_ratings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameRatingsBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being searched for, so the message after the block names the view
    // that broke out. Example: if every meta view is present but user_circle is absent, id is
    // R.id.user_circle when the null check breaks.
    missingId: {
      id = R.id.main_layout;
      LinearLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.meta_circle;
      // Circle is the app's own view class. The lookup is generic, so a view with this ID but
      // another type fails with ClassCastException at this assignment rather than reaching the
      // null check.
      Circle metaCircle = ViewBindings.findChildViewById(rootView, id);
      if (metaCircle == null) {
        break missingId;
      }

      id = R.id.meta_layout;
      RelativeLayout metaLayout = ViewBindings.findChildViewById(rootView, id);
      if (metaLayout == null) {
        break missingId;
      }

      id = R.id.meta_text_view;
      TextView metaTextView = ViewBindings.findChildViewById(rootView, id);
      if (metaTextView == null) {
        break missingId;
      }

      id = R.id.meta_value_text_view;
      TextView metaValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (metaValueTextView == null) {
        break missingId;
      }

      id = R.id.padding_view;
      View paddingView = ViewBindings.findChildViewById(rootView, id);
      if (paddingView == null) {
        break missingId;
      }

      // The root is cast rather than searched for, because the child search never returns the root
      // itself. This step checks no ID, so a later missing child still reports its own ID.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.user_circle;
      Circle userCircle = ViewBindings.findChildViewById(rootView, id);
      if (userCircle == null) {
        break missingId;
      }

      id = R.id.user_layout;
      RelativeLayout userLayout = ViewBindings.findChildViewById(rootView, id);
      if (userLayout == null) {
        break missingId;
      }

      id = R.id.user_text_view;
      TextView userTextView = ViewBindings.findChildViewById(rootView, id);
      if (userTextView == null) {
        break missingId;
      }

      id = R.id.user_value_text_view;
      TextView userValueTextView = ViewBindings.findChildViewById(rootView, id);
      if (userValueTextView == null) {
        break missingId;
      }

      return new FragmentGameRatingsBinding((ScrollView) rootView, mainLayout, metaCircle,
          metaLayout, metaTextView, metaValueTextView, paddingView, scrollView, userCircle,
          userLayout, userTextView, userValueTextView);
    }
    // getResourceName turns the integer ID into its full package:id/name form, which makes the
    // message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
