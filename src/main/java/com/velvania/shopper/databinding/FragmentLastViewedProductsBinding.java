/*
 * Binding for layout/fragment_last_viewed_products: typed fields for the views with ids (recyclerView).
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
 * Typed access to the single list view of fragment_last_viewed_products. Callers get an instance
 * from inflate when creating the view tree, or from bind when the tree already exists. Both paths
 * go through ViewDataBinding with this layout's id, and the instance returned keeps recyclerView
 * fixed for its lifetime.
 */
public abstract class FragmentLastViewedProductsBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * recyclerView is assigned once here and never again, since the field is final.
   */
  protected FragmentLastViewedProductsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated tree is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<FragmentLastViewedProductsBinding>inflateInternal(inflater, R.layout.fragment_last_viewed_products, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new tree detached; the caller must add binding.getRoot() to a parent for it to be
    // shown.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLastViewedProductsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentLastViewedProductsBinding>inflateInternal(inflater, R.layout.fragment_last_viewed_products, null, false, component);
  }

  public static FragmentLastViewedProductsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLastViewedProductsBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the existing binding if view already has one, otherwise creates one for this
    // layout's id.
    return (FragmentLastViewedProductsBinding)bind(component, view, R.layout.fragment_last_viewed_products);
  }
}
