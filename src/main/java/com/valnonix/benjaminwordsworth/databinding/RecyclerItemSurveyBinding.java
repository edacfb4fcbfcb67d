/*
 * Declares the child views of a survey row for the data-binding library rather than plain view
 * binding. The five views arrive through the protected constructor from a subclass, along with the
 * binding component and a local field count that go to ViewDataBinding. Every static inflate and
 * bind overload ends in ViewDataBinding's inflateInternal or bind with the recycler_item_survey
 * layout id. The overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent().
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

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemSurveyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout answersLayout;

  @NonNull
  public final TextView poll;

  @NonNull
  public final Button resultsButton;

  @NonNull
  public final TextView thanks;

  @NonNull
  public final TextView title;

  /**
   * The constructor is protected and the class abstract, so instances come only from a subclass.
   * The first three arguments are handed to ViewDataBinding unchanged.
   */
  protected RecyclerItemSurveyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout answersLayout, TextView poll, Button resultsButton, TextView thanks,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.answersLayout = answersLayout;
    this.poll = poll;
    this.resultsButton = resultsButton;
    this.thanks = thanks;
    this.title = title;
  }

  @NonNull
  public static RecyclerItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Without an explicit component, the process-wide default from DataBindingUtil is used, and it
    // may be null if none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RecyclerItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflating, attaching and binding all happen inside inflateInternal with this layout id, so
    // the returned object is already tied to the new view.
    return ViewDataBinding.<RecyclerItemSurveyBinding>inflateInternal(inflater, R.layout.recycler_item_survey, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemSurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent and without attaching, passing the default
    // component along.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RecyclerItemSurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the row is not attached, and its root gets no layout parameters
    // from this call.
    return ViewDataBinding.<RecyclerItemSurveyBinding>inflateInternal(inflater, R.layout.recycler_item_survey, null, false, component);
  }

  @NonNull
  public static RecyclerItemSurveyBinding bind(@NonNull View view) {
    // The same default component as inflate is used, so a view bound here and one inflated here
    // get the same component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  @NonNull
  public static RecyclerItemSurveyBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns a general ViewDataBinding for the layout id, and this cast narrows it to
    // the survey row type.
    return (RecyclerItemSurveyBinding)bind(component, view, R.layout.recycler_item_survey);
  }
}
