/*
 * Binding for layout/item_text_variant: typed fields for the views with ids (no views with ids).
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
 * The layout has no views with ids, so the class holds no view fields and only forwards inflate
 * and bind to the library with this layout's id.
 */
public abstract class ItemTextVariantBinding extends ViewDataBinding {
  /**
   * _localFieldCount is the number of observable fields the superclass tracks;
   * ItemTextVariantBindingImpl passes 0.
   */
  protected ItemTextVariantBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards to the four-argument form with the default component from DataBindingUtil.
   */
  @NonNull
  public static ItemTextVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The view is added to root only when attachToRoot is true; root may be null when it is false.
    return ViewDataBinding.<ItemTextVariantBinding>inflateInternal(inflater, R.layout.item_text_variant, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the inflated view is attached nowhere.
   */
  @NonNull
  public static ItemTextVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTextVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemTextVariantBinding>inflateInternal(inflater, R.layout.item_text_variant, null, false, component);
  }

  /**
   * Binds an already inflated item_text_variant view using the default component.
   */
  public static ItemTextVariantBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTextVariantBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemTextVariantBinding)bind(component, view, R.layout.item_text_variant);
  }
}
