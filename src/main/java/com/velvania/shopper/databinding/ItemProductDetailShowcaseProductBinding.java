/*
 * Binding for layout/item_product_detail_showcase_product: typed fields for the views with ids (discountPercent, photo, priceContainer, priceNotDiscounted, priceSell, productContainer, specialDiscountInTheCartContainerr, specialDiscountInTheCartt, title).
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
 * Subclasses find the views, and the constructor stores them in final fields, so each instance
 * keeps the same set of views for its whole life.
 */
public abstract class ItemProductDetailShowcaseProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView discountPercent;

  @NonNull
  public final android.widget.ImageView photo;

  @NonNull
  public final android.widget.LinearLayout priceContainer;

  @NonNull
  public final android.widget.TextView priceNotDiscounted;

  @NonNull
  public final android.widget.TextView priceSell;

  /**
   * This is the layout's root view, because the Impl passes bindings[0], the root, for this
   * parameter.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout productContainer;

  @NonNull
  public final android.widget.LinearLayout specialDiscountInTheCartContainerr;

  @NonNull
  public final android.webkit.WebView specialDiscountInTheCartt;

  @NonNull
  public final android.widget.TextView title;

  /**
   * The Impl passes 0 for _localFieldCount, so ViewDataBinding makes no observer slots for this
   * binding.
   */
  protected ItemProductDetailShowcaseProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView discountPercent,
      android.widget.ImageView photo,
      android.widget.LinearLayout priceContainer,
      android.widget.TextView priceNotDiscounted,
      android.widget.TextView priceSell,
      androidx.constraintlayout.widget.ConstraintLayout productContainer,
      android.widget.LinearLayout specialDiscountInTheCartContainerr,
      android.webkit.WebView specialDiscountInTheCartt,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discountPercent = discountPercent;
    this.photo = photo;
    this.priceContainer = priceContainer;
    this.priceNotDiscounted = priceNotDiscounted;
    this.priceSell = priceSell;
    this.productContainer = productContainer;
    this.specialDiscountInTheCartContainerr = specialDiscountInTheCartContainerr;
    this.specialDiscountInTheCartt = specialDiscountInTheCartt;
    this.title = title;
  }

  @NonNull
  public static ItemProductDetailShowcaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Takes DataBindingUtil's default component, which is null unless one was set through
    // setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDetailShowcaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_product_detail_showcase_product through DataBindingUtil and
    // returns the binding built for its root. With attachToRoot true, the inflated view is added
    // to root.
    return ViewDataBinding.<ItemProductDetailShowcaseProductBinding>inflateInternal(inflater, R.layout.item_product_detail_showcase_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductDetailShowcaseProductBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must add getRoot() to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDetailShowcaseProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemProductDetailShowcaseProductBinding>inflateInternal(inflater, R.layout.item_product_detail_showcase_product, null, false, component);
  }

  /**
   * The view must come from item_product_detail_showcase_product. The layout id passed along picks
   * which binding class is built.
   */
  public static ItemProductDetailShowcaseProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductDetailShowcaseProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base binding to this type. It relies on the layout id choosing
    // ItemProductDetailShowcaseProductBindingImpl.
    return (ItemProductDetailShowcaseProductBinding)bind(component, view, R.layout.item_product_detail_showcase_product);
  }
}
