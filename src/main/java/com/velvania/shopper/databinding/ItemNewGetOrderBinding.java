/*
 * Binding for layout/item_new_get_order: typed fields for the views with ids (orderCode, orderDate, orderDetailButton, orderStatus, orderTotal, repeatOrderButton).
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
 * Declares typed fields for the item_new_get_order row (four TextViews and two Buttons) and sends
 * every inflate and bind overload to ViewDataBinding with this layout's id. The short overloads
 * fill in DataBindingUtil's default component and call the deprecated forms that take it
 * explicitly. All six fields are final, are set by the protected constructor, and are read
 * directly by callers.
 */
public abstract class ItemNewGetOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView orderCode;

  @NonNull
  public final android.widget.TextView orderDate;

  /**
   * orderDetailButton and repeatOrderButton are typed as Button. Changing them to another widget
   * type in the layout makes the subclass cast fail when the binding is built.
   */
  @NonNull
  public final android.widget.Button orderDetailButton;

  @NonNull
  public final android.widget.TextView orderStatus;

  @NonNull
  public final android.widget.TextView orderTotal;

  @NonNull
  public final android.widget.Button repeatOrderButton;

  /**
   * Subclasses pass the views in this parameter order, which is alphabetical by field name rather
   * than the order the views appear in the layout.
   */
  protected ItemNewGetOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView orderCode,
      android.widget.TextView orderDate,
      android.widget.Button orderDetailButton,
      android.widget.TextView orderStatus,
      android.widget.TextView orderTotal,
      android.widget.Button repeatOrderButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderCode = orderCode;
    this.orderDate = orderDate;
    this.orderDetailButton = orderDetailButton;
    this.orderStatus = orderStatus;
    this.orderTotal = orderTotal;
    this.repeatOrderButton = repeatOrderButton;
  }

  @NonNull
  public static ItemNewGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Chains to the four-argument overload with DataBindingUtil's default component. That overload
    // calls inflateInternal, so both routes end in the same call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null to receive the inflated row.
    return ViewDataBinding.<ItemNewGetOrderBinding>inflateInternal(inflater, R.layout.item_new_get_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNewGetOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNewGetOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent. Layout params from the row root are not applied until the caller
    // adds the view to a container.
    return ViewDataBinding.<ItemNewGetOrderBinding>inflateInternal(inflater, R.layout.item_new_get_order, null, false, component);
  }

  public static ItemNewGetOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNewGetOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id on the view, and the cast narrows it to
    // ItemNewGetOrderBinding.
    return (ItemNewGetOrderBinding)bind(component, view, R.layout.item_new_get_order);
  }
}
