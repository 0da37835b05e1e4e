/*
 * Binding for layout/fragment_kvkk_approve_window: typed fields for the views with ids (approveButton, kvkkText).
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
 * Exposes approveButton and kvkkText of the approval-window layout as final typed fields. The
 * static factories differ only in whether they inflate a new tree or bind to an existing one, and
 * whether the caller supplies a DataBindingComponent. Each one ends in an inherited
 * ViewDataBinding helper given R.layout.fragment_kvkk_approve_window.
 */
public abstract class FragmentKvkkApproveWindowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button approveButton;

  @NonNull
  public final android.widget.TextView kvkkText;

  /**
   * Only a concrete subclass calls this, passing views already found in the tree.
   */
  protected FragmentKvkkApproveWindowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button approveButton,
      android.widget.TextView kvkkText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.approveButton = approveButton;
    this.kvkkText = kvkkText;
  }

  @NonNull
  public static FragmentKvkkApproveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Equivalent to the four-argument form with the default component, which is null unless
    // DataBindingUtil.setDefaultComponent installed one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKvkkApproveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentKvkkApproveWindowBinding>inflateInternal(inflater, R.layout.fragment_kvkk_approve_window, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentKvkkApproveWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the two-argument overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentKvkkApproveWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentKvkkApproveWindowBinding>inflateInternal(inflater, R.layout.fragment_kvkk_approve_window, null, false, component);
  }

  /**
   * Binds a tree inflated elsewhere; if view already carries a binding, that one is returned.
   */
  public static FragmentKvkkApproveWindowBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentKvkkApproveWindowBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the inherited result to this layout's binding type.
    return (FragmentKvkkApproveWindowBinding)bind(component, view, R.layout.fragment_kvkk_approve_window);
  }
}
