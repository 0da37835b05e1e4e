/*
 * Binding for layout/fragment_select_delivery_address_area: typed fields for the views with ids (citySpinner, confirmAreaButton, districtSpinner, townSpinner).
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
 * Abstract base for the delivery-area picker binding. It holds final references to three spinners
 * (city, district, town) and a confirm button, plus the static factories for inflating
 * fragment_select_delivery_address_area or binding an existing view. A generated subclass supplies
 * the cast views.
 */
public abstract class FragmentSelectDeliveryAddressAreaBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Spinner citySpinner;

  @NonNull
  public final android.widget.Button confirmAreaButton;

  @NonNull
  public final android.widget.Spinner districtSpinner;

  @NonNull
  public final android.widget.Spinner townSpinner;

  /**
   * The views arrive in alphabetical field order. Three share the type Spinner, so a positional
   * swap among them compiles but binds the wrong spinner. _localFieldCount goes to
   * ViewDataBinding.
   */
  protected FragmentSelectDeliveryAddressAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Spinner citySpinner,
      android.widget.Button confirmAreaButton,
      android.widget.Spinner districtSpinner,
      android.widget.Spinner townSpinner) {
    // Super must run before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.citySpinner = citySpinner;
    this.confirmAreaButton = confirmAreaButton;
    this.districtSpinner = districtSpinner;
    this.townSpinner = townSpinner;
  }

  /**
   * Uses the default DataBindingComponent; if attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentSelectDeliveryAddressAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated Object-typed component form. inflateInternal inflates
   * fragment_select_delivery_address_area and returns its binding, and every inflate overload ends
   * here.
   */
  @NonNull
  @Deprecated
  public static FragmentSelectDeliveryAddressAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectDeliveryAddressAreaBinding>inflateInternal(inflater, R.layout.fragment_select_delivery_address_area, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so no container resolves the root's layout params.
   */
  @NonNull
  public static FragmentSelectDeliveryAddressAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDeliveryAddressAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSelectDeliveryAddressAreaBinding>inflateInternal(inflater, R.layout.fragment_select_delivery_address_area, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, using the default component.
   */
  public static FragmentSelectDeliveryAddressAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDeliveryAddressAreaBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the result; a view from another
    // layout does not belong here.
    return (FragmentSelectDeliveryAddressAreaBinding)bind(component, view, R.layout.fragment_select_delivery_address_area);
  }
}
