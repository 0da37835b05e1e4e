/*
 * Binding for layout/item_which_store: typed fields for the views with ids (storeAddress, storeName, storePhone, storeStock).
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
 * Abstract holder for four store TextViews, filled by ItemWhichStoreBindingImpl; inflate and bind
 * are the ways to obtain one.
 */
public abstract class ItemWhichStoreBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView storeAddress;

  @NonNull
  public final android.widget.TextView storeName;

  @NonNull
  public final android.widget.TextView storePhone;

  @NonNull
  public final android.widget.TextView storeStock;

  /**
   * Views are taken in field order storeAddress, storeName, storePhone, storeStock and stored once
   * in final fields.
   */
  protected ItemWhichStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView storeAddress,
      android.widget.TextView storeName,
      android.widget.TextView storePhone,
      android.widget.TextView storeStock) {
    super(_bindingComponent, _root, _localFieldCount);
    this.storeAddress = storeAddress;
    this.storeName = storeName;
    this.storePhone = storePhone;
    this.storeStock = storeStock;
  }

  /**
   * Delegates to the four-argument form with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemWhichStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhichStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_which_store, attaching it to root only if attachToRoot is true, and returns
    // its binding.
    return ViewDataBinding.<ItemWhichStoreBinding>inflateInternal(inflater, R.layout.item_which_store, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach the view.
   */
  @NonNull
  public static ItemWhichStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWhichStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWhichStoreBinding>inflateInternal(inflater, R.layout.item_which_store, null, false, component);
  }

  /**
   * Binds an existing view inflated from item_which_store; the layout id passed on selects this
   * layout's binding.
   */
  public static ItemWhichStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; the one-argument bind reaches it with the default component.
   */
  @Deprecated
  public static ItemWhichStoreBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWhichStoreBinding)bind(component, view, R.layout.item_which_store);
  }
}
