/*
 * Binding for layout/empty_product_gallery: typed fields for the views with ids (no views with ids).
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
 * Offers a binding for the empty_product_gallery layout, which has no views with ids, so the class
 * adds no fields beyond the base class's root. inflate builds the tree from
 * R.layout.empty_product_gallery, and bind wraps an existing one. Overloads without a component
 * argument look up DataBindingUtil's default component and call their deprecated counterparts.
 */
public abstract class EmptyProductGalleryBinding extends ViewDataBinding {
  /**
   * There is nothing but base-class state to initialize; the local field count comes from the
   * subclass.
   */
  protected EmptyProductGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static EmptyProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the new tree is added to root; otherwise root only lends layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptyProductGalleryBinding>inflateInternal(inflater, R.layout.empty_product_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static EmptyProductGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EmptyProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the tree is built unattached.
    return ViewDataBinding.<EmptyProductGalleryBinding>inflateInternal(inflater, R.layout.empty_product_gallery, null, false, component);
  }

  public static EmptyProductGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptyProductGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    return (EmptyProductGalleryBinding)bind(component, view, R.layout.empty_product_gallery);
  }
}
