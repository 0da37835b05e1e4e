/*
 * Binding for layout/fragment_related_products_bottom_sheet: typed fields for the views with ids (progressBar, recyclerView, titleTextView).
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
 * Abstract base for the related-products bottom sheet binding. It holds final references to its
 * three views with ids and the static factories for inflating
 * fragment_related_products_bottom_sheet or binding an existing view. The subclass supplies the
 * views.
 */
public abstract class FragmentRelatedProductsBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.TextView titleTextView;

  /**
   * Views arrive already cast, in the fixed order progressBar, recyclerView, titleTextView;
   * _localFieldCount goes to ViewDataBinding, and the subclass passes 0.
   */
  protected FragmentRelatedProductsBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar progressBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.TextView titleTextView) {
    // The super call must come first, before the fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.titleTextView = titleTextView;
  }

  /**
   * Uses the default DataBindingComponent. If attachToRoot is false, the parent only supplies
   * layout params.
   */
  @NonNull
  public static FragmentRelatedProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form whose component is typed Object. inflateInternal inflates the bottom sheet
   * layout and returns its binding, and the other inflate overloads end here.
   */
  @NonNull
  @Deprecated
  public static FragmentRelatedProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRelatedProductsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_related_products_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against a container.
   */
  @NonNull
  public static FragmentRelatedProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRelatedProductsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed to null and attaching is turned off.
    return ViewDataBinding.<FragmentRelatedProductsBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_related_products_bottom_sheet, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from this layout, using the default component.
   */
  public static FragmentRelatedProductsBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRelatedProductsBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the result; the view must come
    // from fragment_related_products_bottom_sheet.
    return (FragmentRelatedProductsBottomSheetBinding)bind(component, view, R.layout.fragment_related_products_bottom_sheet);
  }
}
