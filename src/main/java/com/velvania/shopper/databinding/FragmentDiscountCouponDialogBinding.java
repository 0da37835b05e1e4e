/*
 * Binding for layout/fragment_discount_coupon_dialog: typed fields for the views with ids (applyCouponButton, couponCode, couponHeader).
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
 * FragmentDiscountCouponDialogBindingImpl extends this class and supplies the three views. Code
 * outside it reads the coupon views through these final fields.
 */
public abstract class FragmentDiscountCouponDialogBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button applyCouponButton;

  /**
   * Typed as EditText, so callers can read the entered code directly from this field.
   */
  @NonNull
  public final android.widget.EditText couponCode;

  /**
   * Each field relies on the layout keeping the matching id, because mapBindings fills the slots
   * from those ids.
   */
  @NonNull
  public final android.widget.TextView couponHeader;

  /**
   * Parameter order is alphabetical by field. The subclass must pass its slots in this order,
   * whatever order the ids have in the layout.
   */
  protected FragmentDiscountCouponDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button applyCouponButton,
      android.widget.EditText couponCode,
      android.widget.TextView couponHeader) {
    // The local field count passed here is 0 from the subclass, so no observable is watched.
    super(_bindingComponent, _root, _localFieldCount);
    this.applyCouponButton = applyCouponButton;
    this.couponCode = couponCode;
    this.couponHeader = couponHeader;
  }

  @NonNull
  public static FragmentDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and passes on to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_discount_coupon_dialog with the given parent and attach flag, and
    // returns the binding created for it.
    return ViewDataBinding.<FragmentDiscountCouponDialogBinding>inflateInternal(inflater, R.layout.fragment_discount_coupon_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDiscountCouponDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent here, so the result is a detached view that the caller must add or show
    // itself.
    return ViewDataBinding.<FragmentDiscountCouponDialogBinding>inflateInternal(inflater, R.layout.fragment_discount_coupon_dialog, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it must be the root of this layout.
   */
  public static FragmentDiscountCouponDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDiscountCouponDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the binding returned for this layout id has this type.
    return (FragmentDiscountCouponDialogBinding)bind(component, view, R.layout.fragment_discount_coupon_dialog);
  }
}
