/*
 * Binding for layout/fragment_address_detail: typed fields for the views with ids (addressInput, addressTitleInput, citySpinner, districtSpinner, nameInput, phoneInput, saveAddressButton, surnameInput, townSpinner).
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
 * Callers hold this abstract type, which keeps nine views of fragment_address_detail;
 * FragmentAddressDetailBindingImpl passes them in through the protected constructor.
 */
public abstract class FragmentAddressDetailBinding extends ViewDataBinding {
  /**
   * All view fields are final and assigned exactly once in the constructor.
   */
  @NonNull
  public final android.widget.EditText addressInput;

  @NonNull
  public final android.widget.EditText addressTitleInput;

  /**
   * Three Spinners (city, town and district) sit alongside five EditTexts and one Button.
   */
  @NonNull
  public final android.widget.Spinner citySpinner;

  @NonNull
  public final android.widget.Spinner districtSpinner;

  @NonNull
  public final android.widget.EditText nameInput;

  @NonNull
  public final android.widget.EditText phoneInput;

  @NonNull
  public final android.widget.Button saveAddressButton;

  @NonNull
  public final android.widget.EditText surnameInput;

  @NonNull
  public final android.widget.Spinner townSpinner;

  /**
   * The nine views come in alphabetical field order, from addressInput to townSpinner, and the
   * subclass reorders its mapBindings slots to match.
   */
  protected FragmentAddressDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText addressInput,
      android.widget.EditText addressTitleInput,
      android.widget.Spinner citySpinner,
      android.widget.Spinner districtSpinner,
      android.widget.EditText nameInput,
      android.widget.EditText phoneInput,
      android.widget.Button saveAddressButton,
      android.widget.EditText surnameInput,
      android.widget.Spinner townSpinner) {
    // _localFieldCount sizes the observer slots, and it is 0 in FragmentAddressDetailBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressInput = addressInput;
    this.addressTitleInput = addressTitleInput;
    this.citySpinner = citySpinner;
    this.districtSpinner = districtSpinner;
    this.nameInput = nameInput;
    this.phoneInput = phoneInput;
    this.saveAddressButton = saveAddressButton;
    this.surnameInput = surnameInput;
    this.townSpinner = townSpinner;
  }

  @NonNull
  public static FragmentAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is DataBindingUtil's, which is null until the app sets one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_address_detail with root as the parent; when
    // attachToRoot is true, the tree is added to root as well.
    return ViewDataBinding.<FragmentAddressDetailBinding>inflateInternal(inflater, R.layout.fragment_address_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAddressDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the layout root's layout parameters have nothing to be resolved against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAddressDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The tree is returned detached, so the caller must add binding.getRoot() where it is needed.
    return ViewDataBinding.<FragmentAddressDetailBinding>inflateInternal(inflater, R.layout.fragment_address_detail, null, false, component);
  }

  public static FragmentAddressDetailBinding bind(@NonNull View view) {
    // view has to be the root of an inflated fragment_address_detail layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAddressDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The library helper returns a general binding found by layout id, so the result is cast to
    // this type.
    return (FragmentAddressDetailBinding)bind(component, view, R.layout.fragment_address_detail);
  }
}
