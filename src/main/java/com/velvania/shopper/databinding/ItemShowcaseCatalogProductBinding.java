/*
 * Binding for layout/item_showcase_catalog_product: typed fields for the views with ids (productImage, productName, productOldPrice, productPrice, stockAlertLayout).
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
 * The subclass fills these final fields from the views mapBindings finds. The fields never change
 * after construction.
 */
public abstract class ItemShowcaseCatalogProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView productName;

  @NonNull
  public final android.widget.TextView productOldPrice;

  @NonNull
  public final android.widget.TextView productPrice;

  @NonNull
  public final android.widget.TextView stockAlertLayout;

  /**
   * _localFieldCount sets how many observable fields ViewDataBinding tracks.
   * ItemShowcaseCatalogProductBindingImpl passes 0.
   */
  protected ItemShowcaseCatalogProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView productImage,
      android.widget.TextView productName,
      android.widget.TextView productOldPrice,
      android.widget.TextView productPrice,
      android.widget.TextView stockAlertLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.productImage = productImage;
    this.productName = productName;
    this.productOldPrice = productOldPrice;
    this.productPrice = productPrice;
    this.stockAlertLayout = stockAlertLayout;
  }

  @NonNull
  public static ItemShowcaseCatalogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null when none has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowcaseCatalogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_showcase_catalog_product and returns the binding for its root.
    // With attachToRoot true, the view is also added to root.
    return ViewDataBinding.<ItemShowcaseCatalogProductBinding>inflateInternal(inflater, R.layout.item_showcase_catalog_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseCatalogProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the caller must add getRoot() to a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowcaseCatalogProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseCatalogProductBinding>inflateInternal(inflater, R.layout.item_showcase_catalog_product, null, false, component);
  }

  /**
   * The view must be the root of an item_showcase_catalog_product tree. The layout id passed along
   * tells DataBindingUtil which binding to create.
   */
  public static ItemShowcaseCatalogProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowcaseCatalogProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on that layout id producing ItemShowcaseCatalogProductBindingImpl.
    return (ItemShowcaseCatalogProductBinding)bind(component, view, R.layout.item_showcase_catalog_product);
  }
}
