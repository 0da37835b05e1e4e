/*
 * Binding for layout/layout_search_bar: typed fields for the views with ids (barcodeSearchButton, llRoot, tvSearch, voiceSearchButton).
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

public abstract class LayoutSearchBarBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView barcodeSearchButton;

  @NonNull
  public final android.widget.LinearLayout llRoot;

  @NonNull
  public final android.widget.TextView tvSearch;

  @NonNull
  public final android.widget.ImageView voiceSearchButton;

  protected LayoutSearchBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView barcodeSearchButton,
      android.widget.LinearLayout llRoot,
      android.widget.TextView tvSearch,
      android.widget.ImageView voiceSearchButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barcodeSearchButton = barcodeSearchButton;
    this.llRoot = llRoot;
    this.tvSearch = tvSearch;
    this.voiceSearchButton = voiceSearchButton;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchBarBinding>inflateInternal(inflater, R.layout.layout_search_bar, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSearchBarBinding>inflateInternal(inflater, R.layout.layout_search_bar, null, false, component);
  }

  public static LayoutSearchBarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchBarBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchBarBinding)bind(component, view, R.layout.layout_search_bar);
  }
}
