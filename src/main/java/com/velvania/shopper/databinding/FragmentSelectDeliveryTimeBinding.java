/*
 * Binding for layout/fragment_select_delivery_time: typed fields for the views with ids (deliveryTimeEmpty, deliveryTimeList).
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
 * Gives callers typed access to the delivery time ListView and its TextView in layout
 * fragment_select_delivery_time. A subclass fills both final fields through the protected
 * constructor. Callers obtain an instance from one of the inflate overloads or from bind. Every
 * inflate overload ends in inflateInternal with R.layout.fragment_select_delivery_time, and bind
 * wraps a view already inflated from that layout.
 */
public abstract class FragmentSelectDeliveryTimeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView deliveryTimeEmpty;

  @NonNull
  public final android.widget.ListView deliveryTimeList;

  /**
   * _localFieldCount is the number of observed fields passed on to ViewDataBinding;
   * FragmentSelectDeliveryTimeBindingImpl passes 0.
   */
  protected FragmentSelectDeliveryTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView deliveryTimeEmpty,
      android.widget.ListView deliveryTimeList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deliveryTimeEmpty = deliveryTimeEmpty;
    this.deliveryTimeList = deliveryTimeList;
  }

  /**
   * Supplies the default DataBindingComponent. With attachToRoot true, the inflated root is added
   * to root; with false, root only supplies its layout params.
   */
  @NonNull
  public static FragmentSelectDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns an instance of the concrete binding class for this layout, with both fields already
    // cast.
    return ViewDataBinding.<FragmentSelectDeliveryTimeBinding>inflateInternal(inflater, R.layout.fragment_select_delivery_time, root, attachToRoot, component);
  }

  /**
   * Passes no parent and no attach, so the root's layout_ attributes are not resolved until the
   * view is added to a ViewGroup.
   */
  @NonNull
  public static FragmentSelectDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDeliveryTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectDeliveryTimeBinding>inflateInternal(inflater, R.layout.fragment_select_delivery_time, null, false, component);
  }

  /**
   * Looks up the binding for an existing view of this layout through the default component,
   * without inflating anything.
   */
  public static FragmentSelectDeliveryTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDeliveryTimeBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentSelectDeliveryTimeBinding)bind(component, view, R.layout.fragment_select_delivery_time);
  }
}
