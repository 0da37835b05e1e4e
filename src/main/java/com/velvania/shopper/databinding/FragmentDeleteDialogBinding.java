/*
 * Binding for layout/fragment_delete_dialog: typed fields for the views with ids (cancelButton, deleteButton).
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
 * FragmentDeleteDialogBindingImpl extends this class. It gives the views it maps to the
 * constructor here, and callers use only the typed fields and the static factories.
 */
public abstract class FragmentDeleteDialogBinding extends ViewDataBinding {
  /**
   * Non-null only while the layout keeps a view with this id, because the value comes from the
   * subclass's mapped array.
   */
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.Button deleteButton;

  /**
   * Each view is stored once in a final field, in parameter order, and subclasses must match that
   * order.
   */
  protected FragmentDeleteDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button cancelButton,
      android.widget.Button deleteButton) {
    // _localFieldCount sets how many observable fields the base can watch, and the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
  }

  @NonNull
  public static FragmentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Gets the default component from DataBindingUtil and passes it on to the deprecated overload
    // below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_delete_dialog and binds it. When attachToRoot is false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentDeleteDialogBinding>inflateInternal(inflater, R.layout.fragment_delete_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the component overload inflates a detached view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeleteDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null as the parent and false for attachToRoot gives a root view that is not in any
    // hierarchy.
    return ViewDataBinding.<FragmentDeleteDialogBinding>inflateInternal(inflater, R.layout.fragment_delete_dialog, null, false, component);
  }

  /**
   * view must be the root of fragment_delete_dialog, because the result is cast to this type.
   */
  public static FragmentDeleteDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeleteDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to the base bind with this layout id, then narrows the returned binding by a cast.
    return (FragmentDeleteDialogBinding)bind(component, view, R.layout.fragment_delete_dialog);
  }
}
