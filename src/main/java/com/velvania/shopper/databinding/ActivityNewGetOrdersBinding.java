/*
 * Binding for layout/activity_new_get_orders: typed fields for the views with ids (emptyOrder, linearCenter, linearStart, recyclerviewOrders, spinnerTime).
 * (Written in the data binding compiler's generated form.)
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Declares one final field per view with an id in layout/activity_new_get_orders, plus the static
 * inflate and bind entry points. The layout has no variables. The concrete subclass supplies the
 * views through the constructor.
 */
public abstract class ActivityNewGetOrdersBinding extends ViewDataBinding {
  @NonNull
  public final androidx.compose.ui.platform.ComposeView emptyOrder;

  @NonNull
  public final android.widget.LinearLayout linearCenter;

  @NonNull
  public final android.widget.LinearLayout linearStart;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerviewOrders;

  @NonNull
  public final android.widget.ListView spinnerTime;

  /**
   * The subclass must pass views in this alphabetical field order. Swapping the two LinearLayout
   * arguments would still compile and would wire the wrong views.
   */
  protected ActivityNewGetOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.compose.ui.platform.ComposeView emptyOrder,
      android.widget.LinearLayout linearCenter,
      android.widget.LinearLayout linearStart,
      androidx.recyclerview.widget.RecyclerView recyclerviewOrders,
      android.widget.ListView spinnerTime) {
    // _localFieldCount is the number of observable fields the subclass tracks;
    // ActivityNewGetOrdersBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyOrder = emptyOrder;
    this.linearCenter = linearCenter;
    this.linearStart = linearStart;
    this.recyclerviewOrders = recyclerviewOrders;
    this.spinnerTime = spinnerTime;
  }

  @NonNull
  public static ActivityNewGetOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGetOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id. When attachToRoot is true, the new tree is
    // added to root. Otherwise root only supplies the layout params for the new tree's top view.
    return ViewDataBinding.<ActivityNewGetOrdersBinding>inflateInternal(inflater, R.layout.activity_new_get_orders, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNewGetOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNewGetOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the top element's layout_ attributes have nothing to resolve against, so
    // LayoutInflater drops them.
    return ViewDataBinding.<ActivityNewGetOrdersBinding>inflateInternal(inflater, R.layout.activity_new_get_orders, null, false, component);
  }

  public static ActivityNewGetOrdersBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_new_get_orders, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNewGetOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding is built for the view. The view must therefore
    // come from activity_new_get_orders.
    return (ActivityNewGetOrdersBinding)bind(component, view, R.layout.activity_new_get_orders);
  }
}
