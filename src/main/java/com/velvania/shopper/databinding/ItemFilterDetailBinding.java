/*
 * Gives typed access to a checkbox, an image view and a text view inside a data-binding layout,
 * plus static factories that produce an instance. Every overload without a component fetches
 * DataBindingUtil's default component and forwards to the matching overload that takes one. That
 * overload hands the layout id to ViewDataBinding's bind or inflateInternal and casts the result
 * down to this abstract type. The concrete subclass locates the three views and passes them in
 * through the protected constructor.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public abstract class ItemFilterDetailBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final ImageView ivFiltersColor;

  @NonNull
  public final TextView textView;

  /**
   * Receives views a subclass has already located, so no lookup happens here;
   * ItemFilterDetailBindingImpl passes 0 as the local field count because it observes nothing.
   */
  protected ItemFilterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox checkBox, ImageView ivFiltersColor, TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.ivFiltersColor = ivFiltersColor;
    this.textView = textView;
  }

  /**
   * Equivalent to bind(view, component) with the default component.
   */
  public static ItemFilterDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument inflate with the default component; attachToRoot and root pass
    // straight through to inflateInternal.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemFilterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemFilterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws ClassCastException if the binding that ViewDataBinding builds for this
    // layout id is of another type.
    return (ItemFilterDetailBinding)bind(component, view, R.layout.item_filter_detail);
  }

  @Deprecated
  @NonNull
  public static ItemFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ItemFilterDetailBinding)inflateInternal(inflater, R.layout.item_filter_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemFilterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the inflated view is detached and the
    // caller must add getRoot() to a hierarchy itself.
    return (ItemFilterDetailBinding)inflateInternal(inflater, R.layout.item_filter_detail, null, false, component);
  }
}
