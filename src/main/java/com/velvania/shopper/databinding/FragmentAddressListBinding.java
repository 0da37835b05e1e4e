/*
 * Binding for layout/fragment_address_list: typed fields for the views with ids (addAddressMCV, addAddressText, addressNotFoundImageView, addressNotFoundTextView, btnContinue, recyclerView, rlApply).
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
 * Callers hold this abstract type, which exposes seven views of fragment_address_list filled in by
 * FragmentAddressListBindingImpl.
 */
public abstract class FragmentAddressListBinding extends ViewDataBinding {
  /**
   * addAddressMCV is a MaterialCardView from the Material Components library, unlike the plain
   * Android widgets beside it.
   */
  @NonNull
  public final com.google.android.material.card.MaterialCardView addAddressMCV;

  @NonNull
  public final android.widget.TextView addAddressText;

  @NonNull
  public final android.widget.ImageView addressNotFoundImageView;

  @NonNull
  public final android.widget.TextView addressNotFoundTextView;

  @NonNull
  public final android.widget.TextView btnContinue;

  /**
   * recyclerView is the AndroidX RecyclerView, which needs its own adapter and layout manager set
   * by the caller.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * rlApply is a RelativeLayout, which is a different view from the RelativeLayout root held
   * privately by the subclass.
   */
  @NonNull
  public final android.widget.RelativeLayout rlApply;

  /**
   * The parameters follow alphabetical field order rather than layout order, and the subclass maps
   * its slots to fit them.
   */
  protected FragmentAddressListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.card.MaterialCardView addAddressMCV,
      android.widget.TextView addAddressText,
      android.widget.ImageView addressNotFoundImageView,
      android.widget.TextView addressNotFoundTextView,
      android.widget.TextView btnContinue,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.RelativeLayout rlApply) {
    // _localFieldCount is handed straight to ViewDataBinding, and the subclass uses 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.addAddressMCV = addAddressMCV;
    this.addAddressText = addAddressText;
    this.addressNotFoundImageView = addressNotFoundImageView;
    this.addressNotFoundTextView = addressNotFoundTextView;
    this.btnContinue = btnContinue;
    this.recyclerView = recyclerView;
    this.rlApply = rlApply;
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_address_list under root; when attachToRoot is
    // true, the result is added to root.
    return ViewDataBinding.<FragmentAddressListBinding>inflateInternal(inflater, R.layout.fragment_address_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent given, the root's layout parameters are not resolved against a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The null parent and false attachToRoot leave the tree detached for the caller to add.
    return ViewDataBinding.<FragmentAddressListBinding>inflateInternal(inflater, R.layout.fragment_address_list, null, false, component);
  }

  public static FragmentAddressListBinding bind(@NonNull View view) {
    // view has to be the root of an inflated fragment_address_list layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressListBinding bind(@NonNull View view, @Nullable Object component) {
    // The library call returns a general binding chosen by layout id, which is cast here.
    return (FragmentAddressListBinding)bind(component, view, R.layout.fragment_address_list);
  }
}
