/*
 * Binding for layout/item_order_time_item: typed fields for the views with ids (checkIcon, filterText).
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
 * Declares the two typed views of item_order_time_item, an ImageView and a TextView. Every inflate
 * and bind overload is routed through ViewDataBinding with this layout's id. The overloads without
 * a component supply DataBindingUtil's default one. Both fields are final and are assigned only in
 * the protected constructor.
 */
public abstract class ItemOrderTimeItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView checkIcon;

  @NonNull
  public final android.widget.TextView filterText;

  /**
   * Subclasses pass checkIcon before filterText, which is the order of these parameters and not
   * the order in the layout.
   */
  protected ItemOrderTimeItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView checkIcon,
      android.widget.TextView filterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkIcon = checkIcon;
    this.filterText = filterText;
  }

  @NonNull
  public static ItemOrderTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and chains to the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, root must not be null. The inflated row is then added to it.
    return ViewDataBinding.<ItemOrderTimeItemBinding>inflateInternal(inflater, R.layout.item_order_time_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderTimeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderTimeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the row unattached, with no parent to resolve layout params against.
    return ViewDataBinding.<ItemOrderTimeItemBinding>inflateInternal(inflater, R.layout.item_order_time_item, null, false, component);
  }

  public static ItemOrderTimeItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderTimeItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns the binding for this layout id on the given view, and the cast narrows
    // it to this type.
    return (ItemOrderTimeItemBinding)bind(component, view, R.layout.item_order_time_item);
  }
}
