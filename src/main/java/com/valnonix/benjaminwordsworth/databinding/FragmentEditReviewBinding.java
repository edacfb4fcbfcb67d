/*
 * Base class for the edit-review screen's binding. The constructor stores nine view references
 * once, into non-null final fields. Static methods make instances by inflating
 * R.layout.fragment_edit_review or by binding an existing view. Overloads lacking a component
 * argument forward DataBindingUtil.getDefaultComponent() to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or bind with this layout id.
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
 * Data-binding base for R.layout.fragment_edit_review.
 */
public abstract class FragmentEditReviewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView header;

  @NonNull
  public final android.widget.TextView gameName;

  @NonNull
  public final android.widget.TextView tagline;

  @NonNull
  public final android.widget.TextView taglineOptional;

  @NonNull
  public final android.widget.EditText taglineEditText;

  @NonNull
  public final android.widget.TextView bodyTitle;

  @NonNull
  public final android.widget.EditText bodyEditText;

  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final android.widget.ProgressBar loadingSpinner;


  /**
   * Argument order must match what a subclass passes; each view is stored as given, and
   * _localFieldCount goes to ViewDataBinding unchanged.
   */
  protected FragmentEditReviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView header,
      android.widget.TextView gameName,
      android.widget.TextView tagline,
      android.widget.TextView taglineOptional,
      android.widget.EditText taglineEditText,
      android.widget.TextView bodyTitle,
      android.widget.EditText bodyEditText,
      android.widget.Button saveButton,
      android.widget.ProgressBar loadingSpinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.gameName = gameName;
    this.tagline = tagline;
    this.taglineOptional = taglineOptional;
    this.taglineEditText = taglineEditText;
    this.bodyTitle = bodyTitle;
    this.bodyEditText = bodyEditText;
    this.saveButton = saveButton;
    this.loadingSpinner = loadingSpinner;
  }

  @NonNull
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null; with attachToRoot false it only supplies layout params, and with true the
    // inflated view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentEditReviewBinding>inflateInternal(inflater, R.layout.fragment_edit_review, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentEditReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the result is detached and has no parent
    // layout params.
    return ViewDataBinding.<FragmentEditReviewBinding>inflateInternal(inflater, R.layout.fragment_edit_review, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_edit_review, through the default component.
   */
  public static FragmentEditReviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentEditReviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentEditReviewBinding)bind(component, view, R.layout.fragment_edit_review);
  }
}
