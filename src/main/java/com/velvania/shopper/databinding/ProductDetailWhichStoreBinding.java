/*
 * Binding for layout/product_detail_which_store: typed fields for the views with ids (whichStoreButton, whichStoreTitle).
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
 * Typed handle on an inflated product_detail_which_store layout. Its two final fields hold the
 * title text view and the button; the subclass constructor sets them once, and they are non-null
 * from then on. Callers get an instance by inflating the layout or by binding a view already
 * inflated from it. Every overload ends in ViewDataBinding's inflateInternal or bind with this
 * layout's id, and the concrete class then finds the views.
 */
public abstract class ProductDetailWhichStoreBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton whichStoreButton;

  @NonNull
  public final android.widget.TextView whichStoreTitle;

  protected ProductDetailWhichStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton whichStoreButton,
      android.widget.TextView whichStoreTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.whichStoreButton = whichStoreButton;
    this.whichStoreTitle = whichStoreTitle;
  }

  @NonNull
  public static ProductDetailWhichStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default component, which stays null unless
    // DataBindingUtil.setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailWhichStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ProductDetailWhichStoreBinding>inflateInternal(inflater, R.layout.product_detail_which_store, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailWhichStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached, and its layout_ attributes are dropped
    // because there is nothing to resolve them against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailWhichStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ProductDetailWhichStoreBinding>inflateInternal(inflater, R.layout.product_detail_which_store, null, false, component);
  }

  public static ProductDetailWhichStoreBinding bind(@NonNull View view) {
    // The view must be the root of a product_detail_which_store layout, because the layout id
    // passed on chooses which binding is built.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailWhichStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ProductDetailWhichStoreBinding)bind(component, view, R.layout.product_detail_which_store);
  }
}
