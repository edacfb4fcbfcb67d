/*
 * Base class for the delete-account screen's binding. The constructor stores the nine view
 * references once, into final fields. Static methods create instances either by inflating
 * R.layout.fragment_delete_account or by binding a view that is already inflated. Each overload
 * without a component argument forwards DataBindingUtil.getDefaultComponent() to the deprecated
 * overload that does the work, so both paths end in ViewDataBinding's inflateInternal or bind with
 * this layout id.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

/**
 * Data-binding base for R.layout.fragment_delete_account.
 */
public abstract class FragmentDeleteAccountBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView title;

  @NonNull
  public final android.widget.TextView warning;

  @NonNull
  public final android.widget.TextView info;

  @NonNull
  public final com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView passwordField;

  @NonNull
  public final android.widget.Button deleteButton;

  @NonNull
  public final android.widget.TextView orTextView;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout googleBtn;

  @NonNull
  public final android.widget.TextView googleBtnTitle;

  @NonNull
  public final android.widget.ProgressBar loadingSpinner;


  /**
   * Views must be passed in the same order as the fields; _localFieldCount goes to ViewDataBinding
   * unchanged.
   */
  protected FragmentDeleteAccountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView title,
      android.widget.TextView warning,
      android.widget.TextView info,
      com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView passwordField,
      android.widget.Button deleteButton,
      android.widget.TextView orTextView,
      androidx.constraintlayout.widget.ConstraintLayout googleBtn,
      android.widget.TextView googleBtnTitle,
      android.widget.ProgressBar loadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.title = title;
    this.warning = warning;
    this.info = info;
    this.passwordField = passwordField;
    this.deleteButton = deleteButton;
    this.orTextView = orTextView;
    this.googleBtn = googleBtn;
    this.googleBtnTitle = googleBtnTitle;
    this.loadingSpinner = loadingSpinner;
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout params, and with true the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<FragmentDeleteAccountBinding>inflateInternal(inflater, R.layout.fragment_delete_account, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static FragmentDeleteAccountBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteAccountBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeleteAccountBinding)bind(component, view, R.layout.fragment_delete_account);
  }
}
