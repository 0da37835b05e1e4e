/*
 * Binding for layout/view_rating_row: typed fields for the views with ids (pbRating, tvCount, tvLabel).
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
 * Typed handle on an inflated view_rating_row layout: a progress bar for the rating and two text
 * views, a label and a count. Each is a final non-null field that the subclass constructor fills
 * once. Every inflate and bind overload ends in ViewDataBinding's inflateInternal or bind with
 * this layout's id. The overloads without a component argument pass the default component.
 */
public abstract class ViewRatingRowBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ProgressBar pbRating;

  @NonNull
  public final android.widget.TextView tvCount;

  @NonNull
  public final android.widget.TextView tvLabel;

  protected ViewRatingRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ProgressBar pbRating,
      android.widget.TextView tvCount,
      android.widget.TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pbRating = pbRating;
    this.tvCount = tvCount;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static ViewRatingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRatingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated row is added to root, but the returned binding still
    // wraps the row's own root view.
    return ViewDataBinding.<ViewRatingRowBinding>inflateInternal(inflater, R.layout.view_rating_row, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRatingRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRatingRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewRatingRowBinding>inflateInternal(inflater, R.layout.view_rating_row, null, false, component);
  }

  public static ViewRatingRowBinding bind(@NonNull View view) {
    // view must be the root of a view_rating_row layout, since the binding is built for that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRatingRowBinding bind(@NonNull View view, @Nullable Object component) {
    return (ViewRatingRowBinding)bind(component, view, R.layout.view_rating_row);
  }
}
