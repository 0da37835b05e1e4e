/*
 * Binding for layout/product_detail_rich_bar: typed fields for the views with ids (richBarComment, richBarFavorite, richBarShare) and the variables favorite.
 * (Written in the data binding compiler's generated form.)
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Besides the three views, this binding carries one variable, favorite. The subclass stores it
 * through setFavorite, and getFavorite reads it back.
 */
public abstract class ProductDetailRichBarBinding extends ViewDataBinding {
  /**
   * The comment TextView and the favorite and share ImageViews are final and fixed at
   * construction.
   */
  @NonNull
  public final android.widget.TextView richBarComment;

  @NonNull
  public final android.widget.ImageView richBarFavorite;

  @NonNull
  public final android.widget.ImageView richBarShare;

  @Bindable
  protected java.lang.Boolean mFavorite;

  /**
   * The subclass must pass the views in this order, whatever their slots in the layout.
   */
  protected ProductDetailRichBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView richBarComment,
      android.widget.ImageView richBarFavorite,
      android.widget.ImageView richBarShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.richBarComment = richBarComment;
    this.richBarFavorite = richBarFavorite;
    this.richBarShare = richBarShare;
  }

  /**
   * The concrete subclass stores the value, marks it dirty and requests a rebind.
   */
  public abstract void setFavorite(@Nullable java.lang.Boolean favorite);

  @Nullable
  public java.lang.Boolean getFavorite() {
    return mFavorite;
  }

  @NonNull
  public static ProductDetailRichBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component DataBindingUtil has as its default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailRichBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot follow LayoutInflater's rules for layout params and attachment.
    return ViewDataBinding.<ProductDetailRichBarBinding>inflateInternal(inflater, R.layout.product_detail_rich_bar, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailRichBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailRichBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the caller decides where the view goes.
    return ViewDataBinding.<ProductDetailRichBarBinding>inflateInternal(inflater, R.layout.product_detail_rich_bar, null, false, component);
  }

  public static ProductDetailRichBarBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailRichBarBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the result of ViewDataBinding.bind to this type.
    return (ProductDetailRichBarBinding)bind(component, view, R.layout.product_detail_rich_bar);
  }
}
