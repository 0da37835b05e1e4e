/*
 * Binding for layout/dialog_which_store: typed fields for the views with ids (whichStoreList, whichStoreMessage).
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
 * Holds typed references to the two views with ids in the dialog_which_store layout, the
 * whichStoreList RecyclerView and the whichStoreMessage TextView, and offers static ways to obtain
 * the binding. Inflating builds a new tree from R.layout.dialog_which_store, while binding wraps
 * an existing tree. Overloads without a component argument pass DataBindingUtil's default
 * component on to the deprecated versions.
 */
public abstract class DialogWhichStoreBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView whichStoreList;

  @NonNull
  public final android.widget.TextView whichStoreMessage;

  /**
   * Parameters follow the field order, list before message, so a subclass must pass its mapped
   * views in that order.
   */
  protected DialogWhichStoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView whichStoreList,
      android.widget.TextView whichStoreMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.whichStoreList = whichStoreList;
    this.whichStoreMessage = whichStoreMessage;
  }

  @NonNull
  public static DialogWhichStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, the returned tree is not yet in root, and the caller decides
    // where it goes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWhichStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogWhichStoreBinding>inflateInternal(inflater, R.layout.dialog_which_store, root, attachToRoot, component);
  }

  @NonNull
  public static DialogWhichStoreBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing no parent and not attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogWhichStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogWhichStoreBinding>inflateInternal(inflater, R.layout.dialog_which_store, null, false, component);
  }

  public static DialogWhichStoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogWhichStoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class uses the layout id to create the matching binding for view; the cast narrows
    // the result to this type.
    return (DialogWhichStoreBinding)bind(component, view, R.layout.dialog_which_store);
  }
}
