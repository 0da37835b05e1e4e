/*
 * Binding for layout/layout_price_filter_input_bar: typed fields for the views with ids (maxPriceEdittext, maxPriceTil, minPriceEdittext, minPriceTil).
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
 * Abstract holder for the min and max price inputs, each as a TextInputLayout and a
 * TextInputEditText; LayoutPriceFilterInputBarBindingImpl supplies the four views.
 */
public abstract class LayoutPriceFilterInputBarBinding extends ViewDataBinding {
  /**
   * Each price has two fields, the TextInputEditText that holds the entered text and a
   * TextInputLayout, each found by its own id.
   */
  @NonNull
  public final com.google.android.material.textfield.TextInputEditText maxPriceEdittext;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout maxPriceTil;

  @NonNull
  public final com.google.android.material.textfield.TextInputEditText minPriceEdittext;

  @NonNull
  public final com.google.android.material.textfield.TextInputLayout minPriceTil;

  /**
   * Parameters come in field order maxPriceEdittext, maxPriceTil, minPriceEdittext, minPriceTil,
   * which the subclass must match when passing views from its bindings array.
   */
  protected LayoutPriceFilterInputBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.textfield.TextInputEditText maxPriceEdittext,
      com.google.android.material.textfield.TextInputLayout maxPriceTil,
      com.google.android.material.textfield.TextInputEditText minPriceEdittext,
      com.google.android.material.textfield.TextInputLayout minPriceTil) {
    super(_bindingComponent, _root, _localFieldCount);
    this.maxPriceEdittext = maxPriceEdittext;
    this.maxPriceTil = maxPriceTil;
    this.minPriceEdittext = minPriceEdittext;
    this.minPriceTil = minPriceTil;
  }

  /**
   * Uses DataBindingUtil's default component and defers to the four-argument form.
   */
  @NonNull
  public static LayoutPriceFilterInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPriceFilterInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates layout_price_filter_input_bar, adds it to root only when attachToRoot is true, and
    // returns the binding made for it.
    return ViewDataBinding.<LayoutPriceFilterInputBarBinding>inflateInternal(inflater, R.layout.layout_price_filter_input_bar, root, attachToRoot, component);
  }

  /**
   * No parent is supplied, so the returned root is not attached anywhere.
   */
  @NonNull
  public static LayoutPriceFilterInputBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPriceFilterInputBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPriceFilterInputBarBinding>inflateInternal(inflater, R.layout.layout_price_filter_input_bar, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout, using the default component.
   */
  public static LayoutPriceFilterInputBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; passes the layout id so the library builds this layout's binding for the
   * view.
   */
  @Deprecated
  public static LayoutPriceFilterInputBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutPriceFilterInputBarBinding)bind(component, view, R.layout.layout_price_filter_input_bar);
  }
}
