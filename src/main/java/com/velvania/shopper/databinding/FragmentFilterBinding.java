/*
 * Binding for layout/fragment_filter: typed fields for the views with ids (applyButton, backButton, categoryRecyclerView, categoryTitle, clearFilterButton, emptyView, recyclerView).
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
 * FragmentFilterBindingImpl extends this class. Six fields hold plain views, and emptyView holds a
 * nested binding for an included layout.
 */
public abstract class FragmentFilterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button applyButton;

  /**
   * The back control is an ImageView, not a Button, so callers attach their click listener to this
   * view.
   */
  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * There are two RecyclerViews, this one and recyclerView, and the caller gives each its own
   * adapter.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView categoryRecyclerView;

  @NonNull
  public final android.widget.TextView categoryTitle;

  /**
   * The clear control is a TextView, not a Button.
   */
  @NonNull
  public final android.widget.TextView clearFilterButton;

  /**
   * Holds the binding of the included empty_filter_list layout, not a View. Its views are reached
   * through that binding's own fields.
   */
  @NonNull
  public final EmptyFilterListBinding emptyView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Subclasses must pass the seven values in this alphabetical order. The slot numbers in the
   * mapped array follow a different order.
   */
  protected FragmentFilterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button applyButton,
      android.widget.ImageView backButton,
      androidx.recyclerview.widget.RecyclerView categoryRecyclerView,
      android.widget.TextView categoryTitle,
      android.widget.TextView clearFilterButton,
      EmptyFilterListBinding emptyView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // The subclass passes 0 for _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.categoryRecyclerView = categoryRecyclerView;
    this.categoryTitle = categoryTitle;
    this.clearFilterButton = clearFilterButton;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_filter, including the nested empty_filter_list, and returns the
    // binding for the whole tree.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // This parent-less overload passes the default component on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent and nothing is attached.
    return ViewDataBinding.<FragmentFilterBinding>inflateInternal(inflater, R.layout.fragment_filter, null, false, component);
  }

  /**
   * view must be the root of fragment_filter.
   */
  public static FragmentFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with this layout id and narrows the result by a cast.
    return (FragmentFilterBinding)bind(component, view, R.layout.fragment_filter);
  }
}
