/*
 * Binding for layout/item_favorite: typed fields for the views with ids (favoriteAddToCart, favoriteImage, favoritePrice, favoriteRemove, favoriteTitle).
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
 * Gives typed access to a favorite item's ImageView and four TextViews in layout item_favorite. A
 * subclass assigns the five final fields through the protected constructor. Instances come from
 * the static inflate overloads, which all end in inflateInternal with R.layout.item_favorite, or
 * from bind on an existing view of that layout.
 */
public abstract class ItemFavoriteBinding extends ViewDataBinding {
  /**
   * Typed as TextView, so any click handling is attached to a TextView, not a Button.
   */
  @NonNull
  public final android.widget.TextView favoriteAddToCart;

  /**
   * The only ImageView in this binding.
   */
  @NonNull
  public final android.widget.ImageView favoriteImage;

  @NonNull
  public final android.widget.TextView favoritePrice;

  /**
   * Also a TextView, like favoriteAddToCart.
   */
  @NonNull
  public final android.widget.TextView favoriteRemove;

  @NonNull
  public final android.widget.TextView favoriteTitle;

  /**
   * The parameters follow alphabetical field order; the subclass must pass each view in this
   * order.
   */
  protected ItemFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView favoriteAddToCart,
      android.widget.ImageView favoriteImage,
      android.widget.TextView favoritePrice,
      android.widget.TextView favoriteRemove,
      android.widget.TextView favoriteTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.favoriteAddToCart = favoriteAddToCart;
    this.favoriteImage = favoriteImage;
    this.favoritePrice = favoritePrice;
    this.favoriteRemove = favoriteRemove;
    this.favoriteTitle = favoriteTitle;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot decides whether the inflated root is added
   * to root or only takes its layout params.
   */
  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through untyped; both component overloads inflate
   * R.layout.item_favorite.
   */
  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not resolved.
   */
  @NonNull
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The same as the overload above, but with a caller-given component.
   */
  @NonNull
  @Deprecated
  public static ItemFavoriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemFavoriteBinding>inflateInternal(inflater, R.layout.item_favorite, null, false, component);
  }

  /**
   * Wraps an existing item_favorite view using the default component.
   */
  public static ItemFavoriteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the binding found for the given view and layout id to ItemFavoriteBinding.
   */
  @Deprecated
  public static ItemFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemFavoriteBinding)bind(component, view, R.layout.item_favorite);
  }
}
