/*
 * Binding for layout/fragment_customer_information_management: typed fields for the views with ids (companyName, dealerFields, email, kvkkCheckBox, name, password, phone, saveButton, surname, taxNumber, taxOffice).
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
 * Typed access to the views of fragment_customer_information_management: seven EditTexts, a
 * LinearLayout, a CheckBox and a Button, all final and set once.
 */
public abstract class FragmentCustomerInformationManagementBinding extends ViewDataBinding {
  /**
   * Seven of the fields share the EditText type: companyName, email, name, password, phone,
   * surname, taxNumber and taxOffice. For these, only argument order decides which view lands in
   * which field.
   */
  @NonNull
  public final android.widget.EditText companyName;

  /**
   * Declared as a LinearLayout, so whatever view carries R.id.dealer_fields must be one, or the
   * cast in the subclass fails.
   */
  @NonNull
  public final android.widget.LinearLayout dealerFields;

  @NonNull
  public final android.widget.EditText email;

  /**
   * A plain CheckBox reference. Its checked state is not bound here and must be read directly from
   * the view.
   */
  @NonNull
  public final android.widget.CheckBox kvkkCheckBox;

  @NonNull
  public final android.widget.EditText name;

  @NonNull
  public final android.widget.EditText password;

  @NonNull
  public final android.widget.EditText phone;

  /**
   * Typed as android.widget.Button. Any listener on it has to be set by the code that owns the
   * binding.
   */
  @NonNull
  public final android.widget.Button saveButton;

  @NonNull
  public final android.widget.EditText surname;

  @NonNull
  public final android.widget.EditText taxNumber;

  @NonNull
  public final android.widget.EditText taxOffice;

  /**
   * Parameters follow the fields' alphabetical order. Because several adjacent parameters are
   * EditTexts (email, then the CheckBox, then name, password, phone), passing two of them swapped
   * would compile without error and put the wrong view in a field. The subclass must therefore
   * keep its bindings indices aligned with this exact order.
   */
  protected FragmentCustomerInformationManagementBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText companyName,
      android.widget.LinearLayout dealerFields,
      android.widget.EditText email,
      android.widget.CheckBox kvkkCheckBox,
      android.widget.EditText name,
      android.widget.EditText password,
      android.widget.EditText phone,
      android.widget.Button saveButton,
      android.widget.EditText surname,
      android.widget.EditText taxNumber,
      android.widget.EditText taxOffice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.companyName = companyName;
    this.dealerFields = dealerFields;
    this.email = email;
    this.kvkkCheckBox = kvkkCheckBox;
    this.name = name;
    this.password = password;
    this.phone = phone;
    this.saveButton = saveButton;
    this.surname = surname;
    this.taxNumber = taxNumber;
    this.taxOffice = taxOffice;
  }

  /**
   * Uses the default component. root supplies layout params, and the view is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static FragmentCustomerInformationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * All inflate variants converge on ViewDataBinding.inflateInternal with
   * R.layout.fragment_customer_information_management.
   */
  @NonNull
  @Deprecated
  public static FragmentCustomerInformationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerInformationManagementBinding>inflateInternal(inflater, R.layout.fragment_customer_information_management, root, attachToRoot, component);
  }

  /**
   * Inflates detached with no parent, so the caller must add getRoot() to a container.
   */
  @NonNull
  public static FragmentCustomerInformationManagementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Matches the four-argument form with root null and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentCustomerInformationManagementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCustomerInformationManagementBinding>inflateInternal(inflater, R.layout.fragment_customer_information_management, null, false, component);
  }

  /**
   * Expects the root view of an inflated fragment_customer_information_management. The result is
   * cast to this type.
   */
  public static FragmentCustomerInformationManagementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes the layout id so the lookup can confirm view belongs to this layout before the cast.
   */
  @Deprecated
  public static FragmentCustomerInformationManagementBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCustomerInformationManagementBinding)bind(component, view, R.layout.fragment_customer_information_management);
  }
}
