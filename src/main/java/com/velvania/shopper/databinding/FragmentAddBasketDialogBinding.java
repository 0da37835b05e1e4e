/*
 * Binding for layout/fragment_add_basket_dialog: typed fields for the views with ids (addButton, campaignProductText, closeButton).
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
 * Callers hold this abstract type, and FragmentAddBasketDialogBindingImpl supplies the three views
 * through the protected constructor.
 */
public abstract class FragmentAddBasketDialogBinding extends ViewDataBinding {
  /**
   * The two Buttons and one TextView are final and set once in the constructor.
   */
  @NonNull
  public final android.widget.Button addButton;

  @NonNull
  public final android.widget.TextView campaignProductText;

  @NonNull
  public final android.widget.Button closeButton;

  /**
   * The parameters follow alphabetical field order (addButton, campaignProductText, closeButton),
   * which is not the layout order.
   */
  protected FragmentAddBasketDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button addButton,
      android.widget.TextView campaignProductText,
      android.widget.Button closeButton) {
    // _localFieldCount is passed through unchanged, and the subclass gives 0 because no field is
    // observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.addButton = addButton;
    this.campaignProductText = campaignProductText;
    this.closeButton = closeButton;
  }

  @NonNull
  public static FragmentAddBasketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is DataBindingUtil's, and it is null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBasketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_add_basket_dialog with root as the parent; when
    // attachToRoot is true, the tree is also added to root.
    return ViewDataBinding.<FragmentAddBasketDialogBinding>inflateInternal(inflater, R.layout.fragment_add_basket_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddBasketDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed here, so the root's layout parameters are not applied against a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddBasketDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and attachToRoot false returns a detached tree that the caller must
    // place.
    return ViewDataBinding.<FragmentAddBasketDialogBinding>inflateInternal(inflater, R.layout.fragment_add_basket_dialog, null, false, component);
  }

  public static FragmentAddBasketDialogBinding bind(@NonNull View view) {
    // The view passed in has to be the root of an inflated fragment_add_basket_dialog layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddBasketDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The helper looks the binding up by layout id and returns a general type, so the result is
    // cast.
    return (FragmentAddBasketDialogBinding)bind(component, view, R.layout.fragment_add_basket_dialog);
  }
}
