/*
 * Binding for layout/fragment_filter_detail: typed fields for the views with ids (applyButton, backButton, clearFilterButton, containerPriceInputBar, headerTextView, recyclerView).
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
 * FragmentFilterDetailBindingImpl extends this class. containerPriceInputBar is a nested binding
 * for an included layout, and the other fields are views.
 */
public abstract class FragmentFilterDetailBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button applyButton;

  /**
   * The back control is an ImageView, so click handling goes on this view.
   */
  @NonNull
  public final android.widget.ImageView backButton;

  /**
   * The clear control is a TextView, not a Button.
   */
  @NonNull
  public final android.widget.TextView clearFilterButton;

  /**
   * Holds the binding of layout_price_filter_input_bar, not a View. Its inputs are reached through
   * that binding's fields.
   */
  @NonNull
  public final LayoutPriceFilterInputBarBinding containerPriceInputBar;

  /**
   * TextView for the header; its text is set by calling code, since nothing is bound here.
   */
  @NonNull
  public final android.widget.TextView headerTextView;

  /**
   * The caller sets the adapter and layout manager on this list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Values arrive in alphabetical field order, and subclasses must follow it.
   */
  protected FragmentFilterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button applyButton,
      android.widget.ImageView backButton,
      android.widget.TextView clearFilterButton,
      LayoutPriceFilterInputBarBinding containerPriceInputBar,
      android.widget.TextView headerTextView,
      androidx.recyclerview.widget.RecyclerView recyclerView) {
    // The subclass passes 0 for the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyButton = applyButton;
    this.backButton = backButton;
    this.clearFilterButton = clearFilterButton;
    this.containerPriceInputBar = containerPriceInputBar;
    this.headerTextView = headerTextView;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_filter_detail, including the price input bar, with the given
    // parent and attach flag.
    return ViewDataBinding.<FragmentFilterDetailBinding>inflateInternal(inflater, R.layout.fragment_filter_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // This parent-less overload passes the default component on.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attaches nothing.
    return ViewDataBinding.<FragmentFilterDetailBinding>inflateInternal(inflater, R.layout.fragment_filter_detail, null, false, component);
  }

  /**
   * view must be the root of fragment_filter_detail.
   */
  public static FragmentFilterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFilterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with this layout id and casts the result to this type.
    return (FragmentFilterDetailBinding)bind(component, view, R.layout.fragment_filter_detail);
  }
}
