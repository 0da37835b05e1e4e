/*
 * Binding for layout/fragment_showcase: typed fields for the views with ids (baseContainer, bottomActionButton, bottomPageUpButton, containerSearchBar, recyclerView, searchBarExtraActionBadge, searchBarExtraActionContainer, searchBarExtraActionView, shimmerLayout, swipeRefreshLayout, toolBarRelative).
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
 * Holds typed references to the showcase screen's toolbar area, refresh container, RecyclerView,
 * ShimmerFrameLayout and two bottom ImageViews. containerSearchBar is held as the nested
 * LayoutSearchBarBinding rather than as a view. The protected constructor assigns all eleven final
 * fields from a subclass. The static inflate and bind overloads produce instances for
 * R.layout.fragment_showcase.
 */
public abstract class FragmentShowcaseBinding extends ViewDataBinding {
  /**
   * A FrameLayout that FragmentShowcaseBindingImpl takes from slot 6.
   */
  @NonNull
  public final android.widget.FrameLayout baseContainer;

  @NonNull
  public final android.widget.ImageView bottomActionButton;

  @NonNull
  public final android.widget.ImageView bottomPageUpButton;

  /**
   * A binding, not a view. FragmentShowcaseBindingImpl fills it from the included
   * layout_search_bar and passes invalidation, pending checks and rebinds on to it.
   */
  @NonNull
  public final LayoutSearchBarBinding containerSearchBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  /**
   * Typed only as View, so using it as a specific widget needs a cast.
   */
  @NonNull
  public final android.view.View searchBarExtraActionBadge;

  @NonNull
  public final android.widget.FrameLayout searchBarExtraActionContainer;

  @NonNull
  public final android.widget.ImageView searchBarExtraActionView;

  /**
   * A ShimmerFrameLayout from the shimmer library, taken from slot 8.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  /**
   * A SwipeRefreshLayout from AndroidX, taken from slot 5.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The RelativeLayout that holds the search bar include, according to
   * FragmentShowcaseBindingImpl's include table.
   */
  @NonNull
  public final android.widget.RelativeLayout toolBarRelative;

  /**
   * The parameters are in alphabetical order, and the subclass casts each one from its slot in
   * that order, not slot order.
   */
  protected FragmentShowcaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.FrameLayout baseContainer,
      android.widget.ImageView bottomActionButton,
      android.widget.ImageView bottomPageUpButton,
      LayoutSearchBarBinding containerSearchBar,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      android.view.View searchBarExtraActionBadge,
      android.widget.FrameLayout searchBarExtraActionContainer,
      android.widget.ImageView searchBarExtraActionView,
      com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
      androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefreshLayout,
      android.widget.RelativeLayout toolBarRelative) {
    super(_bindingComponent, _root, _localFieldCount);
    this.baseContainer = baseContainer;
    this.bottomActionButton = bottomActionButton;
    this.bottomPageUpButton = bottomPageUpButton;
    this.containerSearchBar = containerSearchBar;
    this.recyclerView = recyclerView;
    this.searchBarExtraActionBadge = searchBarExtraActionBadge;
    this.searchBarExtraActionContainer = searchBarExtraActionContainer;
    this.searchBarExtraActionView = searchBarExtraActionView;
    this.shimmerLayout = shimmerLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolBarRelative = toolBarRelative;
  }

  /**
   * attachToRoot decides whether the inflated root is added to root or only takes its layout
   * params; the default DataBindingComponent is used.
   */
  @NonNull
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths that take a component end here, with the same layout id.
    return ViewDataBinding.<FragmentShowcaseBinding>inflateInternal(inflater, R.layout.fragment_showcase, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root RelativeLayout gets no layout params from a container.
   */
  @NonNull
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShowcaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShowcaseBinding>inflateInternal(inflater, R.layout.fragment_showcase, null, false, component);
  }

  /**
   * Wraps a view that is already inflated from fragment_showcase, using the default component.
   */
  public static FragmentShowcaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShowcaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShowcaseBinding)bind(component, view, R.layout.fragment_showcase);
  }
}
