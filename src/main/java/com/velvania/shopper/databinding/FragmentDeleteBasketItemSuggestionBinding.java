/*
 * Binding for layout/fragment_delete_basket_item_suggestion: typed fields for the views with ids (cancelButton, deleteAndFavoriteButton, deleteItemTitle, deleteOnlyButton).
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
 * Typed access to the four views of fragment_delete_basket_item_suggestion: three Buttons and a
 * TextView, each final and fixed at construction.
 */
public abstract class FragmentDeleteBasketItemSuggestionBinding extends ViewDataBinding {
  /**
   * cancelButton, deleteAndFavoriteButton and deleteOnlyButton are all Buttons. Only the order of
   * constructor arguments keeps each one in the right field.
   */
  @NonNull
  public final android.widget.Button cancelButton;

  @NonNull
  public final android.widget.Button deleteAndFavoriteButton;

  /**
   * A TextView reference only. Its text is not set by this binding and must be written through the
   * view.
   */
  @NonNull
  public final android.widget.TextView deleteItemTitle;

  @NonNull
  public final android.widget.Button deleteOnlyButton;

  /**
   * Parameters run alphabetically, matching the fields. A subclass passing the three Buttons in
   * another order would still compile and leave the buttons crossed, so it must follow this
   * sequence. _localFieldCount goes unchanged to ViewDataBinding.
   */
  protected FragmentDeleteBasketItemSuggestionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.Button cancelButton,
      android.widget.Button deleteAndFavoriteButton,
      android.widget.TextView deleteItemTitle,
      android.widget.Button deleteOnlyButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.deleteAndFavoriteButton = deleteAndFavoriteButton;
    this.deleteItemTitle = deleteItemTitle;
    this.deleteOnlyButton = deleteOnlyButton;
  }

  /**
   * Uses the default component. When attachToRoot is true, the inflated view is also added to
   * root.
   */
  @NonNull
  public static FragmentDeleteBasketItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Each inflate path ends in ViewDataBinding.inflateInternal with
   * R.layout.fragment_delete_basket_item_suggestion.
   */
  @NonNull
  @Deprecated
  public static FragmentDeleteBasketItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteBasketItemSuggestionBinding>inflateInternal(inflater, R.layout.fragment_delete_basket_item_suggestion, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach. The caller must place getRoot() itself.
   */
  @NonNull
  public static FragmentDeleteBasketItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument overload with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentDeleteBasketItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeleteBasketItemSuggestionBinding>inflateInternal(inflater, R.layout.fragment_delete_basket_item_suggestion, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_delete_basket_item_suggestion. The generic
   * result is cast to this type.
   */
  public static FragmentDeleteBasketItemSuggestionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id lets the lookup check that view comes from this layout before the cast.
   */
  @Deprecated
  public static FragmentDeleteBasketItemSuggestionBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeleteBasketItemSuggestionBinding)bind(component, view, R.layout.fragment_delete_basket_item_suggestion);
  }
}
