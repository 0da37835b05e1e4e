/*
 * Binding for layout/item_simple_product_list: typed fields for the views with ids (photo, priceSell, title).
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
 * Abstract holder for the photo, title and price views; ItemSimpleProductListBindingImpl supplies
 * them, and instances come from inflate or bind.
 */
public abstract class ItemSimpleProductListBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.TextView priceSell;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Parameters follow the alphabetical order of the fields (photo, priceSell, title), which the
   * subclass must match when it passes the views it found by id.
   */
  protected ItemSimpleProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView photo,
      android.widget.TextView priceSell,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
    this.priceSell = priceSell;
    this.title = title;
  }

  /**
   * Same as the four-argument form called with DataBindingUtil's default component.
   */
  @NonNull
  public static ItemSimpleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates item_simple_product_list, adding it to root only when attachToRoot is true, and
    // returns the binding built for it.
    return ViewDataBinding.<ItemSimpleProductListBinding>inflateInternal(inflater, R.layout.item_simple_product_list, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the new view is attached nowhere and the caller must add
   * binding.getRoot() to a view tree itself.
   */
  @NonNull
  public static ItemSimpleProductListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSimpleProductListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSimpleProductListBinding>inflateInternal(inflater, R.layout.item_simple_product_list, null, false, component);
  }

  /**
   * Binds an existing view that was inflated from item_simple_product_list; the layout id passed
   * on selects which binding is built.
   */
  public static ItemSimpleProductListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSimpleProductListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSimpleProductListBinding)bind(component, view, R.layout.item_simple_product_list);
  }
}
