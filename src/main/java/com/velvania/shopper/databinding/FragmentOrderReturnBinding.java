/*
 * Binding for layout/fragment_order_return: typed fields for the views with ids (continueButton, generalNote, inputIBAN, orderReturnTopbar, progressBarContainer, recyclerView, scrollView).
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
 * Exposes the views of fragment_order_return as final typed fields: a button, two EditText inputs,
 * a ComposeView, a FrameLayout, a RecyclerView and a ScrollView. A caller gets an instance from
 * inflate or bind and works with the views through these fields. Input typed into the EditText
 * fields must be read from them directly, because no data binding expressions carry it. All
 * factories pass R.layout.fragment_order_return to ViewDataBinding, which builds the concrete
 * subclass.
 */
public abstract class FragmentOrderReturnBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button continueButton;

  @NonNull
  public final android.widget.EditText generalNote;

  @NonNull
  public final android.widget.EditText inputIBAN;

  /**
   * A ComposeView hosts Jetpack Compose content inside this view layout; the binding only exposes
   * it, and its content must be set in code with setContent.
   */
  @NonNull
  public final androidx.compose.ui.platform.ComposeView orderReturnTopbar;

  @NonNull
  public final android.widget.FrameLayout progressBarContainer;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final android.widget.ScrollView scrollView;

  /**
   * A subclass supplies all seven views in this parameter order; the fields are marked NonNull, so
   * a view is expected for each.
   */
  protected FragmentOrderReturnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button continueButton,
      android.widget.EditText generalNote,
      android.widget.EditText inputIBAN,
      androidx.compose.ui.platform.ComposeView orderReturnTopbar,
      android.widget.FrameLayout progressBarContainer,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.widget.ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.continueButton = continueButton;
    this.generalNote = generalNote;
    this.inputIBAN = inputIBAN;
    this.orderReturnTopbar = orderReturnTopbar;
    this.progressBarContainer = progressBarContainer;
    this.recyclerView = recyclerView;
    this.scrollView = scrollView;
  }

  @NonNull
  public static FragmentOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true also adds the inflated tree to root; false uses root only for layout
    // parameters.
    return ViewDataBinding.<FragmentOrderReturnBinding>inflateInternal(inflater, R.layout.fragment_order_return, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOrderReturnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOrderReturnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's layout_ attributes are not applied until the view
    // is attached.
    return ViewDataBinding.<FragmentOrderReturnBinding>inflateInternal(inflater, R.layout.fragment_order_return, null, false, component);
  }

  public static FragmentOrderReturnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOrderReturnBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentOrderReturnBinding)bind(component, view, R.layout.fragment_order_return);
  }
}
