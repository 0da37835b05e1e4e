/*
 * Binding for layout/fragment_brands_layout: typed fields for the views with ids (recyclerView).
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
 * Abstract holder for the single RecyclerView of fragment_brands_layout. Each static factory below
 * returns an instance of a concrete subclass, since this class cannot be instantiated itself.
 */
public abstract class FragmentBrandsLayoutBinding extends ViewDataBinding {
  /**
   * The field is final and assigned once in the constructor, so it always refers to the view found
   * when the binding was built.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * _localFieldCount goes straight to ViewDataBinding, which sizes its tracking of observable
   * fields from it. The subclass passes 0 here.
   */
  protected FragmentBrandsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  /**
   * Passes the default component. root supplies the layout params for the inflated view, and when
   * attachToRoot is true the view is also added to root.
   */
  @NonNull
  public static FragmentBrandsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate path ends here or in the two-argument variant, both going through
   * ViewDataBinding.inflateInternal with R.layout.fragment_brands_layout.
   */
  @NonNull
  @Deprecated
  public static FragmentBrandsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandsLayoutBinding>inflateInternal(inflater, R.layout.fragment_brands_layout, root, attachToRoot, component);
  }

  /**
   * No parent is given and nothing is attached, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentBrandsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentBrandsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentBrandsLayoutBinding>inflateInternal(inflater, R.layout.fragment_brands_layout, null, false, component);
  }

  /**
   * view must be the root of an already inflated fragment_brands_layout. The generic result of
   * bind is cast to this type.
   */
  public static FragmentBrandsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id passed along lets the lookup check which layout view came from before the cast.
   */
  @Deprecated
  public static FragmentBrandsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBrandsLayoutBinding)bind(component, view, R.layout.fragment_brands_layout);
  }
}
