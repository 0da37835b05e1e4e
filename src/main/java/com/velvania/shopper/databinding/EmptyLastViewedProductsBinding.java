/*
 * Binding for layout/empty_last_viewed_products: typed fields for the views with ids (no views with ids).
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
 * Wraps the empty_last_viewed_products layout, which contains no views with ids, so the class
 * declares no fields and callers reach the tree only through the base class's root view. The
 * static inflate methods create a tree from R.layout.empty_last_viewed_products, and the bind
 * methods attach to one already built. Overloads without a component argument forward
 * DataBindingUtil's default component.
 */
public abstract class EmptyLastViewedProductsBinding extends ViewDataBinding {
  protected EmptyLastViewedProductsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the result is returned unattached, with root only guiding its
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyLastViewedProductsBinding>inflateInternal(inflater, R.layout.empty_last_viewed_products, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<EmptyLastViewedProductsBinding>inflateInternal(inflater, R.layout.empty_last_viewed_products, null, false, component);
  }

  public static EmptyLastViewedProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyLastViewedProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks which binding the base class builds for view, and the cast narrows it to
    // this type.
    return (EmptyLastViewedProductsBinding)bind(component, view, R.layout.empty_last_viewed_products);
  }
}
