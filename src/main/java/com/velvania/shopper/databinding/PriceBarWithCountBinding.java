/*
 * Binding for layout/price_bar_with_count: typed fields for the views with ids (countAddToCart, countMinus, countPlus, countPrice, countText).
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
 * Gives the quantity price bar's five views typed fields. Inflate and bind reach
 * R.layout.price_bar_with_count through ViewDataBinding, which supplies the concrete subclass.
 */
public abstract class PriceBarWithCountBinding extends ViewDataBinding {
  /**
   * The minus, plus and add-to-cart controls are MaterialButtons, while the count and the price
   * are TextViews. All are set once and never reassigned.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton countAddToCart;

  @NonNull
  public final com.google.android.material.button.MaterialButton countMinus;

  @NonNull
  public final com.google.android.material.button.MaterialButton countPlus;

  @NonNull
  public final android.widget.TextView countPrice;

  @NonNull
  public final android.widget.TextView countText;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass watches; the
   * five views must arrive in this order.
   */
  protected PriceBarWithCountBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton countAddToCart,
      com.google.android.material.button.MaterialButton countMinus,
      com.google.android.material.button.MaterialButton countPlus,
      android.widget.TextView countPrice,
      android.widget.TextView countText) {
    // The superclass constructor must run before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.countAddToCart = countAddToCart;
    this.countMinus = countMinus;
    this.countPlus = countPlus;
    this.countPrice = countPrice;
    this.countText = countText;
  }

  @NonNull
  public static PriceBarWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Falls back to the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceBarWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Standard LayoutInflater rules apply: root gives layout params, and attachToRoot true adds
    // the tree to root.
    return ViewDataBinding.<PriceBarWithCountBinding>inflateInternal(inflater, R.layout.price_bar_with_count, root, attachToRoot, component);
  }

  @NonNull
  public static PriceBarWithCountBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the layout with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceBarWithCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves attaching to the caller.
    return ViewDataBinding.<PriceBarWithCountBinding>inflateInternal(inflater, R.layout.price_bar_with_count, null, false, component);
  }

  public static PriceBarWithCountBinding bind(@NonNull View view) {
    // Binds to a view tree that already exists instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriceBarWithCountBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the ViewDataBinding found for this layout id to the specific type.
    return (PriceBarWithCountBinding)bind(component, view, R.layout.price_bar_with_count);
  }
}
