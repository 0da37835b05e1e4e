/*
 * Binding for layout/item_address_list: typed fields for the views with ids (addressMenu, addressName, addressText, addressTitle, deliveryCheck, invoiceCheck).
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
 * Gives typed access to an address list item's three TextViews, menu ImageView and two CheckBoxes
 * in layout item_address_list. A subclass assigns the six final fields through the protected
 * constructor. The static inflate overloads create instances through inflateInternal with
 * R.layout.item_address_list. bind wraps an existing view of that layout.
 */
public abstract class ItemAddressListBinding extends ViewDataBinding {
  /**
   * An ImageView that ItemAddressListBindingImpl takes from slot 2.
   */
  @NonNull
  public final android.widget.ImageView addressMenu;

  @NonNull
  public final android.widget.TextView addressName;

  @NonNull
  public final android.widget.TextView addressText;

  /**
   * A TextView taken from slot 1, the first id in ItemAddressListBindingImpl's table.
   */
  @NonNull
  public final android.widget.TextView addressTitle;

  /**
   * A CheckBox taken from slot 6.
   */
  @NonNull
  public final android.widget.CheckBox deliveryCheck;

  /**
   * A CheckBox taken from slot 5; it is passed after deliveryCheck because the parameters are
   * alphabetical.
   */
  @NonNull
  public final android.widget.CheckBox invoiceCheck;

  /**
   * The subclass passes 0 for _localFieldCount and supplies the six views already cast.
   */
  protected ItemAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView addressMenu,
      android.widget.TextView addressName,
      android.widget.TextView addressText,
      android.widget.TextView addressTitle,
      android.widget.CheckBox deliveryCheck,
      android.widget.CheckBox invoiceCheck) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressMenu = addressMenu;
    this.addressName = addressName;
    this.addressText = addressText;
    this.addressTitle = addressTitle;
    this.deliveryCheck = deliveryCheck;
    this.invoiceCheck = invoiceCheck;
  }

  /**
   * With attachToRoot false, root supplies layout params but the returned root is not added to it;
   * with true, it is added.
   */
  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both component-taking inflate overloads end here with the item_address_list layout id.
    return ViewDataBinding.<ItemAddressListBinding>inflateInternal(inflater, R.layout.item_address_list, root, attachToRoot, component);
  }

  /**
   * Passes a null parent, so the root LinearLayout gets no layout params from any container.
   */
  @NonNull
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressListBinding>inflateInternal(inflater, R.layout.item_address_list, null, false, component);
  }

  /**
   * Reuses or creates the binding for a view already inflated from item_address_list, using the
   * default component.
   */
  public static ItemAddressListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemAddressListBinding)bind(component, view, R.layout.item_address_list);
  }
}
