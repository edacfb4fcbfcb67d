/*
 * Declares typed fields for the onboarding credentials layout as an abstract data-binding class.
 * Among them are three FormEntryView inputs, a continue button, a Google sign-in row and
 * "and"/"or" divider rows inside a scroll view. Every inflate and bind overload routes to a
 * ViewDataBinding helper keyed on R.layout.fragment_onboarding_credentials, and
 * FragmentOnboardingCredentialsBindingImpl supplies the concrete views. Overloads without a
 * component argument use DataBindingUtil's default component.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView;

public abstract class FragmentOnboardingCredentialsBinding extends ViewDataBinding {
  @NonNull
  public final View andLeftDivider;

  @NonNull
  public final View andRightDivider;

  @NonNull
  public final TextView andTextView;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final ConstraintLayout dividerAndLayout;

  @NonNull
  public final ConstraintLayout dividerOrLayout;

  @NonNull
  public final FormEntryView emailField;

  /**
   * The Google entry is typed as a ConstraintLayout rather than a Button; googleLogo and
   * googleBtnTitle are held as separate fields.
   */
  @NonNull
  public final ConstraintLayout googleBtn;

  @NonNull
  public final TextView googleBtnTitle;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final View leftOrDivider;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final FormEntryView passwordField;

  @NonNull
  public final View rightOrDivider;

  @NonNull
  public final ConstraintLayout scrollContent;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final FormEntryView usernameField;

  /**
   * Takes the eighteen views in alphabetical field order. A subclass must pass them in exactly
   * this order, because several share a type: the four plain View dividers, for example, could be
   * swapped without a compile error.
   */
  protected FragmentOnboardingCredentialsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View andLeftDivider, View andRightDivider, TextView andTextView,
      Button continueButton, ConstraintLayout dividerAndLayout, ConstraintLayout dividerOrLayout,
      FormEntryView emailField, ConstraintLayout googleBtn, TextView googleBtnTitle,
      ImageView googleLogo, View leftOrDivider, TextView orTextView, FormEntryView passwordField,
      View rightOrDivider, ConstraintLayout scrollContent, ScrollView scrollView,
      TextView titleTextView, FormEntryView usernameField) {
    // _localFieldCount is forwarded unchanged; the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.andLeftDivider = andLeftDivider;
    this.andRightDivider = andRightDivider;
    this.andTextView = andTextView;
    this.continueButton = continueButton;
    this.dividerAndLayout = dividerAndLayout;
    this.dividerOrLayout = dividerOrLayout;
    this.emailField = emailField;
    this.googleBtn = googleBtn;
    this.googleBtnTitle = googleBtnTitle;
    this.googleLogo = googleLogo;
    this.leftOrDivider = leftOrDivider;
    this.orTextView = orTextView;
    this.passwordField = passwordField;
    this.rightOrDivider = rightOrDivider;
    this.scrollContent = scrollContent;
    this.scrollView = scrollView;
    this.titleTextView = titleTextView;
    this.usernameField = usernameField;
  }

  @NonNull
  public static FragmentOnboardingCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component so callers do not need the deprecated four-argument form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The base helper inflates the layout, attaches it to root when attachToRoot is true, and
    // returns the binding matching the layout id.
    return ViewDataBinding.<FragmentOnboardingCredentialsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_credentials, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOnboardingCredentialsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOnboardingCredentialsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the view comes back detached and without parent-derived
    // layout params.
    return ViewDataBinding.<FragmentOnboardingCredentialsBinding>inflateInternal(inflater, R.layout.fragment_onboarding_credentials, null, false, component);
  }

  public static FragmentOnboardingCredentialsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOnboardingCredentialsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view was inflated from fragment_onboarding_credentials.
    return (FragmentOnboardingCredentialsBinding)bind(component, view, R.layout.fragment_onboarding_credentials);
  }
}
