/*
 * Binding for layout/item_showcase_tab_product: typed fields for the views with ids (buttonRecycler, catalogRecycler).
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
 * Abstract holder for the two RecyclerView references; ItemShowcaseTabProductBindingImpl fills
 * them from the inflated tree, and callers get instances through inflate or bind rather than the
 * protected constructor.
 */
public abstract class ItemShowcaseTabProductBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView buttonRecycler;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView catalogRecycler;

  /**
   * The views arrive already found, so the constructor only stores them; _localFieldCount tells
   * the superclass how many observable fields to track, and the subclass passes 0.
   */
  protected ItemShowcaseTabProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView buttonRecycler,
      androidx.recyclerview.widget.RecyclerView catalogRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonRecycler = buttonRecycler;
    this.catalogRecycler = catalogRecycler;
  }

  /**
   * Routes to the deprecated four-argument form with DataBindingUtil's default component, so both
   * give the same result when no component has been set.
   */
  @NonNull
  public static ItemShowcaseTabProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowcaseTabProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_showcase_tab_product, adds it to root only when attachToRoot
    // is true, and returns the binding the library builds for that layout.
    return ViewDataBinding.<ItemShowcaseTabProductBinding>inflateInternal(inflater, R.layout.item_showcase_tab_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attaches nothing, as the null root and false attach flag passed by
   * the two-argument form show.
   */
  @NonNull
  public static ItemShowcaseTabProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowcaseTabProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseTabProductBinding>inflateInternal(inflater, R.layout.item_showcase_tab_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout, passing the layout id so the library creates
   * this layout's binding.
   */
  public static ItemShowcaseTabProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowcaseTabProductBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemShowcaseTabProductBinding)bind(component, view, R.layout.item_showcase_tab_product);
  }
}
