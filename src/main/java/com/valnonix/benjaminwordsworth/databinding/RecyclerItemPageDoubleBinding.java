/*
 * Declares typed handles for ten views of the recycler_item_page_double layout, split into a left
 * set and a right set, plus static factories that inflate that layout or bind an already inflated
 * view. Every factory ends in ViewDataBinding.inflateInternal or bind with the layout ID. The
 * library then creates the concrete subclass, whose constructor fills these fields. The overloads
 * without a component argument pass DataBindingUtil's default component instead.
 */
package com.valnonix.benjaminwordsworth.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valnonix.benjaminwordsworth.R;

public abstract class RecyclerItemPageDoubleBinding extends ViewDataBinding {
  @NonNull
  public final View bgLeft;

  @NonNull
  public final View bgRight;

  @NonNull
  public final LinearLayout left;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final RelativeLayout leftLayout;

  @NonNull
  public final TextView leftTextView;

  @NonNull
  public final LinearLayout right;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final RelativeLayout rightLayout;

  @NonNull
  public final TextView rightTextView;

  /**
   * Subclasses pass each view already cast to its type, and the fields are final, so a binding
   * keeps the same views for its whole lifetime.
   */
  protected RecyclerItemPageDoubleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View bgLeft, View bgRight, LinearLayout left, ImageView leftIcon, RelativeLayout leftLayout,
      TextView leftTextView, LinearLayout right, ImageView rightIcon, RelativeLayout rightLayout,
      TextView rightTextView) {
    // _localFieldCount sizes the base class's table of observed fields. The subclass shown passes
    // 0 because this layout observes nothing.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLeft = bgLeft;
    this.bgRight = bgRight;
    this.left = left;
    this.leftIcon = leftIcon;
    this.leftLayout = leftLayout;
    this.leftTextView = leftTextView;
    this.right = right;
    this.rightIcon = rightIcon;
    this.rightLayout = rightLayout;
    this.rightTextView = rightTextView;
  }

  @NonNull
  public static RecyclerItemPageDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component may be null when the app never set one, and the call still proceeds
    // with null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemPageDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout ID fixes which layout is inflated. root is still passed through, so it can supply
    // layout parameters even when attachToRoot is false.
    return ViewDataBinding.<RecyclerItemPageDoubleBinding>inflateInternal(inflater, R.layout.recycler_item_page_double, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemPageDoubleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemPageDoubleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given here, so the inflated tree is left detached and receives no parent layout
    // parameters.
    return ViewDataBinding.<RecyclerItemPageDoubleBinding>inflateInternal(inflater, R.layout.recycler_item_page_double, null, false, component);
  }

  public static RecyclerItemPageDoubleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemPageDoubleBinding bind(@NonNull View view, @Nullable Object component) {
    // The library looks up the binding registered for this layout ID, and the cast narrows the
    // ViewDataBinding it returns to this type.
    return (RecyclerItemPageDoubleBinding)bind(component, view, R.layout.recycler_item_page_double);
  }
}
