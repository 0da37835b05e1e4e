/*
 * Binding for layout/fragment_account_settings: typed fields for the views with ids (email, name, phone, saveButton, surname).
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
 * Callers hold this abstract type, and FragmentAccountSettingsBindingImpl fills its view fields
 * through the protected constructor.
 */
public abstract class FragmentAccountSettingsBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor: email is a TextView, while
   * name, surname and phone are EditTexts.
   */
  @NonNull
  public final android.widget.TextView email;

  @NonNull
  public final android.widget.EditText name;

  @NonNull
  public final android.widget.EditText phone;

  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final android.widget.EditText surname;

  /**
   * The views arrive in alphabetical field order, not layout order, so the subclass reorders its
   * mapBindings slots to fit these parameters.
   */
  protected FragmentAccountSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView email,
      android.widget.EditText name,
      android.widget.EditText phone,
      android.widget.Button saveButton,
      android.widget.EditText surname) {
    // _localFieldCount sizes the slots used to observe fields, and
    // FragmentAccountSettingsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.email = email;
    this.name = name;
    this.phone = phone;
    this.saveButton = saveButton;
    this.surname = surname;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil and stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_account_settings using root as the parent; when
    // attachToRoot is true, the new tree is added to root.
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the layout root's layout parameters are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the tree detached, so the caller must add
    // binding.getRoot() to a parent.
    return ViewDataBinding.<FragmentAccountSettingsBinding>inflateInternal(inflater, R.layout.fragment_account_settings, null, false, component);
  }

  public static FragmentAccountSettingsBinding bind(@NonNull View view) {
    // view must be the root of an inflated fragment_account_settings layout for this lookup to
    // produce this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAccountSettingsBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding helper returns a general binding chosen by layout id, so the result is
    // cast down.
    return (FragmentAccountSettingsBinding)bind(component, view, R.layout.fragment_account_settings);
  }
}
