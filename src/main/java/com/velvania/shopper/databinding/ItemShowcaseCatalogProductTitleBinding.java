/*
 * Binding for layout/item_showcase_catalog_product_title: typed fields for the views with ids (titleText).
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
 * titleText is the only view field. The Impl sets it once and it never changes.
 */
public abstract class ItemShowcaseCatalogProductTitleBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView titleText;

  /**
   * The Impl passes 0 for _localFieldCount, so no observable fields are registered.
   */
  protected ItemShowcaseCatalogProductTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  @NonNull
  public static ItemShowcaseCatalogProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component from DataBindingUtil, which is null unless
    // setDefaultComponent was called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowcaseCatalogProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_showcase_catalog_product_title and returns the binding created
    // for its root. It is added to root only when attachToRoot is true.
    return ViewDataBinding.<ItemShowcaseCatalogProductTitleBinding>inflateInternal(inflater, R.layout.item_showcase_catalog_product_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseCatalogProductTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the view is detached and the caller must place getRoot() itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowcaseCatalogProductTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseCatalogProductTitleBinding>inflateInternal(inflater, R.layout.item_showcase_catalog_product_title, null, false, component);
  }

  /**
   * Expects the root of an item_showcase_catalog_product_title tree. The layout id selects the
   * binding class to build.
   */
  public static ItemShowcaseCatalogProductTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowcaseCatalogProductTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on that layout id leading to ItemShowcaseCatalogProductTitleBindingImpl.
    return (ItemShowcaseCatalogProductTitleBinding)bind(component, view, R.layout.item_showcase_catalog_product_title);
  }
}
