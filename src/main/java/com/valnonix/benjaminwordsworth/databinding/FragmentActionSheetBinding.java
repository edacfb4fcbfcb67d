/*
 * Declares the data-bound holder for the fragment_action_sheet layout. It exposes a background
 * view, a cancel button, the main content LinearLayout, a RecyclerView, a title separator and a
 * title TextView, and it has no bindable variables. Each non-deprecated factory supplies
 * DataBindingUtil's default component and forwards to a deprecated overload. That overload goes
 * through ViewDataBinding, which builds the concrete binding for the layout id and fills these
 * final fields through the protected constructor.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valnonix.benjaminwordsworth.R;

public abstract class FragmentActionSheetBinding extends ViewDataBinding {
  @NonNull
  public final View backgroundView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final LinearLayout mainContentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View titleSeparator;

  @NonNull
  public final TextView titleTextView;

  protected FragmentActionSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View backgroundView, Button cancelButton, LinearLayout mainContentLayout,
      RecyclerView recyclerView, View titleSeparator, TextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundView = backgroundView;
    this.cancelButton = cancelButton;
    this.mainContentLayout = mainContentLayout;
    this.recyclerView = recyclerView;
    this.titleSeparator = titleSeparator;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static FragmentActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, so, unlike the plain view holders, attaching is left to
    // the inflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_action_sheet and returns the binding created for it, typed
    // to this class.
    return ViewDataBinding.<FragmentActionSheetBinding>inflateInternal(inflater, R.layout.fragment_action_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentActionSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #inflate(LayoutInflater)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentActionSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent and no attachment, so the root has no container layout params until a
    // caller adds it somewhere.
    return ViewDataBinding.<FragmentActionSheetBinding>inflateInternal(inflater, R.layout.fragment_action_sheet, null, false, component);
  }

  @NonNull
  public static FragmentActionSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use {@link #bind(View)} instead.
   */
  @NonNull
  @Deprecated
  public static FragmentActionSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from the fragment_action_sheet layout for the lookup by layout id to
    // produce this binding type; the result is cast to it.
    return (FragmentActionSheetBinding)bind(component, view, R.layout.fragment_action_sheet);
  }
}
