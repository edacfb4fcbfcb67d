/*
 * Declares the data-bound holder for the form_entry layout: three child views and a FormEntryView
 * presenter variable, with setPresenter left abstract for the concrete binding. The non-deprecated
 * inflate and bind overloads supply DataBindingUtil's default binding component and forward to the
 * deprecated ones. Those route through ViewDataBinding, which creates the concrete binding class
 * registered for the layout id.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;
import com.valnonix.benjaminwordsworth.area_x.views.forms.FormEntryView;
import com.google.android.material.textfield.TextInputEditText;

public abstract class FormEntryBinding extends ViewDataBinding {
  @Bindable
  protected FormEntryView mPresenter;

  @NonNull
  public final View backgroundView;

  @NonNull
  public final TextView errorTextView;

  @NonNull
  public final TextInputEditText userInput;

  protected FormEntryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, TextView errorTextView, TextInputEditText userInput) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.errorTextView = errorTextView;
    this.userInput = userInput;
  }

  /**
   * Implementations must store the presenter and schedule a rebind, so that the hint, input type
   * and error text are read from it again.
   */
  public abstract void setPresenter(@Nullable FormEntryView presenter);

  @Nullable
  public FormEntryView getPresenter() {
    return mPresenter;
  }

  @NonNull
  public static FormEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Unlike the plain view holders, attachToRoot is passed straight through, so the inflater
    // itself attaches the view when it is true.
    return ViewDataBinding.<FormEntryBinding>inflateInternal(inflater, R.layout.form_entry, root, attachToRoot, component);
  }

  @NonNull
  public static FormEntryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FormEntryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // This overload inflates with no parent and no attachment, so the root has no container layout
    // params.
    return ViewDataBinding.<FormEntryBinding>inflateInternal(inflater, R.layout.form_entry, null, false, component);
  }

  @NonNull
  public static FormEntryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FormEntryBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class by layout id, and the result is cast to this
    // type.
    return (FormEntryBinding)bind(component, view, R.layout.form_entry);
  }
}
