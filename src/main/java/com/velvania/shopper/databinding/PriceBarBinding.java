/*
 * Binding for layout/price_bar: typed fields for the views with ids (priceBarAddToCart, priceBarDiscount, priceBarOldPrice, priceBarPrice).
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
 * Holds the price bar's four views as public fields. The static inflate and bind methods tie this
 * type to R.layout.price_bar and leave the choice of concrete subclass to ViewDataBinding.
 */
public abstract class PriceBarBinding extends ViewDataBinding {
  /**
   * Each field is non-null and final, set exactly once from the constructor arguments.
   */
  @NonNull
  public final com.google.android.material.button.MaterialButton priceBarAddToCart;

  @NonNull
  public final android.widget.TextView priceBarDiscount;

  @NonNull
  public final android.widget.TextView priceBarOldPrice;

  @NonNull
  public final android.widget.TextView priceBarPrice;

  /**
   * The view arguments follow the field order, not the order of their slots in the layout, so the
   * subclass has to pick matching array entries.
   */
  protected PriceBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton priceBarAddToCart,
      android.widget.TextView priceBarDiscount,
      android.widget.TextView priceBarOldPrice,
      android.widget.TextView priceBarPrice) {
    // The base constructor runs before any field is stored, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.priceBarAddToCart = priceBarAddToCart;
    this.priceBarDiscount = priceBarDiscount;
    this.priceBarOldPrice = priceBarOldPrice;
    this.priceBarPrice = priceBarPrice;
  }

  @NonNull
  public static PriceBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params, and attachToRoot decides whether the result is added to it.
    return ViewDataBinding.<PriceBarBinding>inflateInternal(inflater, R.layout.price_bar, root, attachToRoot, component);
  }

  @NonNull
  public static PriceBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, using the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PriceBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the returned tree has no parent.
    return ViewDataBinding.<PriceBarBinding>inflateInternal(inflater, R.layout.price_bar, null, false, component);
  }

  public static PriceBarBinding bind(@NonNull View view) {
    // For a view that is already inflated from price_bar.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PriceBarBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general ViewDataBinding result to PriceBarBinding.
    return (PriceBarBinding)bind(component, view, R.layout.price_bar);
  }
}
