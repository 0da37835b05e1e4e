/*
 * Binding for layout/fragment_search_product: typed fields for the views with ids (backButton, barcodeButton, searchButton, searchEditText, voiceButton).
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
 * Abstract base for the product search bar binding. It holds final references to the back,
 * barcode, search and voice buttons and the text field, plus the static factories for inflating
 * fragment_search_product or binding an existing view. The subclass supplies the casts.
 */
public abstract class FragmentSearchProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final android.widget.ImageView barcodeButton;

  @NonNull
  public final android.widget.ImageView searchButton;

  /**
   * Typed as EditText, unlike the four ImageView buttons; the subclass casts slot 2 to match.
   */
  @NonNull
  public final android.widget.EditText searchEditText;

  @NonNull
  public final android.widget.ImageView voiceButton;

  /**
   * The views arrive in alphabetical field order. Four share the type ImageView, so a swap between
   * them would compile and still bind the wrong button. _localFieldCount goes to ViewDataBinding,
   * and the subclass passes 0.
   */
  protected FragmentSearchProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView backButton,
      android.widget.ImageView barcodeButton,
      android.widget.ImageView searchButton,
      android.widget.EditText searchEditText,
      android.widget.ImageView voiceButton) {
    // The super call runs before any field is assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.barcodeButton = barcodeButton;
    this.searchButton = searchButton;
    this.searchEditText = searchEditText;
    this.voiceButton = voiceButton;
  }

  /**
   * Uses the default DataBindingComponent; if attachToRoot is false, root only supplies layout
   * params.
   */
  @NonNull
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated Object-typed component form, where inflateInternal inflates fragment_search_product
   * and returns its binding. All inflate overloads funnel here.
   */
  @NonNull
  @Deprecated
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchProductBinding>inflateInternal(inflater, R.layout.fragment_search_product, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching.
   */
  @NonNull
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchProductBinding>inflateInternal(inflater, R.layout.fragment_search_product, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_search_product, using the default component.
   */
  public static FragmentSearchProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Passes this layout's id to ViewDataBinding.bind and casts the result, so the view must come
    // from that layout.
    return (FragmentSearchProductBinding)bind(component, view, R.layout.fragment_search_product);
  }
}
