/*
 * Binding for layout/fragment_favorites: typed fields for the views with ids (favoritesEmpty, favoritesList).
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
 * FragmentFavoritesBindingImpl extends this class and fills these two fields from the views it
 * maps.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {
  /**
   * A TextView that is kept alongside the list in the same layout. Which of the two is visible is
   * up to the calling code.
   */
  @NonNull
  public final android.widget.TextView favoritesEmpty;

  /**
   * The RecyclerView comes from androidx. The caller attaches its adapter and layout manager,
   * because nothing here configures them.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView favoritesList;

  /**
   * Subclasses must pass favoritesEmpty and then favoritesList.
   */
  protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView favoritesEmpty,
      androidx.recyclerview.widget.RecyclerView favoritesList) {
    // The subclass gives 0 as the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.favoritesEmpty = favoritesEmpty;
    this.favoritesList = favoritesList;
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_favorites. When attachToRoot is false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
    // This parent-less overload passes the default component to the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is not attached to any hierarchy.
    return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
  }

  /**
   * view must be the root of fragment_favorites.
   */
  public static FragmentFavoritesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds with this layout id and casts the result.
    return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
  }
}
