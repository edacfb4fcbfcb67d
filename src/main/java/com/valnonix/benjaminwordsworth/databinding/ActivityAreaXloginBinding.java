/*
 * Holds typed references to the twenty-one views of the activity_area_xlogin layout, including
 * form fields, buttons, dividers, a progress spinner and a scroll view. It extends
 * ViewDataBinding, unlike a plain view binding, so inflating and binding go through the
 * data-binding runtime instead of manual id lookups. The class is abstract, so the object returned
 * by each factory is an instance of a concrete subclass. The non-deprecated factories only add
 * DataBindingUtil's default component and delegate to the deprecated overloads that take an
 * explicit component.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView;

public abstract class ActivityAreaXloginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView appLogo;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final FormEntryView emailForgottenField;

  @NonNull
  public final Button forgotPasswordButton;

  @NonNull
  public final LinearLayout forgotPasswordLayout;

  @NonNull
  public final RelativeLayout fragmentLayout;

  @NonNull
  public final ConstraintLayout googleBtn;

  @NonNull
  public final TextView googleBtnTitle;

  @NonNull
  public final ImageView googleLogo;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final FormEntryView newPasswordConfirmField;

  @NonNull
  public final FormEntryView newPasswordField;

  @NonNull
  public final TextView orTextView;

  @NonNull
  public final FormEntryView passwordField;

  @NonNull
  public final ProgressBar progressSpinner;

  @NonNull
  public final Button resetButton;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final FormEntryView usernameField;

  /**
   * The constructor is protected, so only a subclass builds an instance; it passes the first three
   * arguments to ViewDataBinding unchanged and stores each view.
   */
  protected ActivityAreaXloginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView appLogo, Button cancelButton, FormEntryView emailForgottenField,
      Button forgotPasswordButton, LinearLayout forgotPasswordLayout,
      RelativeLayout fragmentLayout, ConstraintLayout googleBtn, TextView googleBtnTitle,
      ImageView googleLogo, View leftDivider, Button loginButton, LinearLayout loginLayout,
      FormEntryView newPasswordConfirmField, FormEntryView newPasswordField, TextView orTextView,
      FormEntryView passwordField, ProgressBar progressSpinner, Button resetButton,
      View rightDivider, ScrollView scrollView, FormEntryView usernameField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appLogo = appLogo;
    this.cancelButton = cancelButton;
    this.emailForgottenField = emailForgottenField;
    this.forgotPasswordButton = forgotPasswordButton;
    this.forgotPasswordLayout = forgotPasswordLayout;
    this.fragmentLayout = fragmentLayout;
    this.googleBtn = googleBtn;
    this.googleBtnTitle = googleBtnTitle;
    this.googleLogo = googleLogo;
    this.leftDivider = leftDivider;
    this.loginButton = loginButton;
    this.loginLayout = loginLayout;
    this.newPasswordConfirmField = newPasswordConfirmField;
    this.newPasswordField = newPasswordField;
    this.orTextView = orTextView;
    this.passwordField = passwordField;
    this.progressSpinner = progressSpinner;
    this.resetButton = resetButton;
    this.rightDivider = rightDivider;
    this.scrollView = scrollView;
    this.usernameField = usernameField;
  }

  @NonNull
  public static ActivityAreaXloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component from DataBindingUtil, which is null unless one was
    // set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaXloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view-binding classes, attachToRoot is passed straight to the data-binding runtime
    // rather than handled with a separate addView call.
    return ViewDataBinding.<ActivityAreaXloginBinding>inflateInternal(inflater, R.layout.activity_area_xlogin, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAreaXloginBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes the default component on to the deprecated overload that inflates with no parent and
    // no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaXloginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false flag mean the inflated root is not attached and gets no layout
    // params from a container.
    return ViewDataBinding.<ActivityAreaXloginBinding>inflateInternal(inflater, R.layout.activity_area_xlogin, null, false, component);
  }

  @NonNull
  public static ActivityAreaXloginBinding bind(@NonNull View view) {
    // Binds an already-inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAreaXloginBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's protected bind returns the general ViewDataBinding type for this layout
    // id, and the cast narrows it to this class.
    return (ActivityAreaXloginBinding)bind(component, view, R.layout.activity_area_xlogin);
  }
}
