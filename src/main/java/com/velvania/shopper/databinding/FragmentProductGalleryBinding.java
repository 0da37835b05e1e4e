/*
 * Binding for layout/fragment_product_gallery: typed fields for the views with ids (backButton, baseContainer, bottomPageUpButton, composeView, containerFL, containerSearchBar, emptyView, emptyViewColumn, emptyViewContainer, filterActivatedView, filterBarContainer, filterContainer, filterTextView, gridTypeButton, progressBarLayout, recyclerView, recyclerViewWidget, searchBarRow, shimmerLayout, sortActivatedView, sortContainer, sortTextView).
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
 * Gives typed access to the views of fragment_product_gallery, plus two fields that hold other
 * binding objects. Callers obtain an instance through inflate or bind. Each passes this layout's
 * resource id to an inherited ViewDataBinding helper, which builds the concrete subclass and fills
 * every final field once. Most fields are plain views; containerSearchBar and emptyView are
 * bindings themselves, so their inner views are reached through those objects rather than here.
 */
public abstract class FragmentProductGalleryBinding extends ViewDataBinding {
  @NonNull
  public final com.google.android.material.button.MaterialButton backButton;

  @NonNull
  public final android.widget.FrameLayout baseContainer;

  @NonNull
  public final android.widget.ImageView bottomPageUpButton;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView composeView;

  @NonNull
  public final android.widget.FrameLayout containerFL;

  /**
   * Holds a LayoutSearchBarBinding rather than a View; the views inside that part of the layout
   * are reached through this object's members.
   */
  @NonNull
  public final LayoutSearchBarBinding containerSearchBar;

  /**
   * Like containerSearchBar, a nested binding object, separate from the emptyViewContainer and
   * emptyViewColumn views declared next to it.
   */
  @NonNull
  public final EmptyProductGalleryBinding emptyView;

  @NonNull
  public final android.widget.LinearLayout emptyViewColumn;

  @NonNull
  public final android.widget.FrameLayout emptyViewContainer;

  /**
   * Declared as a plain View, so only generic View methods such as setVisibility are available
   * without a cast.
   */
  @NonNull
  public final android.view.View filterActivatedView;

  @NonNull
  public final android.widget.LinearLayout filterBarContainer;

  @NonNull
  public final android.widget.LinearLayout filterContainer;

  @NonNull
  public final android.widget.TextView filterTextView;

  @NonNull
  public final android.widget.ImageView gridTypeButton;

  @NonNull
  public final android.widget.LinearLayout progressBarLayout;

  /**
   * recyclerView and recyclerViewWidget are two separate RecyclerView instances, each needing its
   * own adapter and layout manager.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewWidget;

  @NonNull
  public final android.widget.LinearLayout searchBarRow;

  /**
   * A ShimmerFrameLayout from the Shimmer library; the binding only exposes it, so starting or
   * stopping its effect is done in code.
   */
  @NonNull
  public final com.facebook.shimmer.ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final android.view.View sortActivatedView;

  @NonNull
  public final android.widget.LinearLayout sortContainer;

  @NonNull
  public final android.widget.TextView sortTextView;

  /**
   * The subclass passes views and the two nested bindings in this alphabetical order; swapping two
   * arguments of the same type, such as the three FrameLayouts or the several LinearLayouts, would
   * compile but wire the wrong views.
   */
  protected FragmentProductGalleryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      com.google.android.material.button.MaterialButton backButton,
      android.widget.FrameLayout baseContainer,
      android.widget.ImageView bottomPageUpButton,
      androidx.compose.ui.platform.ComposeView composeView,
      android.widget.FrameLayout containerFL,
      LayoutSearchBarBinding containerSearchBar,
      EmptyProductGalleryBinding emptyView,
      android.widget.LinearLayout emptyViewColumn,
      android.widget.FrameLayout emptyViewContainer,
      android.view.View filterActivatedView,
      android.widget.LinearLayout filterBarContainer,
      android.widget.LinearLayout filterContainer,
      android.widget.TextView filterTextView,
      android.widget.ImageView gridTypeButton,
      android.widget.LinearLayout progressBarLayout,
      androidx.recyclerview.widget.RecyclerView recyclerView,
      androidx.recyclerview.widget.RecyclerView recyclerViewWidget,
      android.widget.LinearLayout searchBarRow,
      com.facebook.shimmer.ShimmerFrameLayout shimmerLayout,
      android.view.View sortActivatedView,
      android.widget.LinearLayout sortContainer,
      android.widget.TextView sortTextView) {
    // Each field is final, so these assignments are the only place the views are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.baseContainer = baseContainer;
    this.bottomPageUpButton = bottomPageUpButton;
    this.composeView = composeView;
    this.containerFL = containerFL;
    this.containerSearchBar = containerSearchBar;
    this.emptyView = emptyView;
    this.emptyViewColumn = emptyViewColumn;
    this.emptyViewContainer = emptyViewContainer;
    this.filterActivatedView = filterActivatedView;
    this.filterBarContainer = filterBarContainer;
    this.filterContainer = filterContainer;
    this.filterTextView = filterTextView;
    this.gridTypeButton = gridTypeButton;
    this.progressBarLayout = progressBarLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewWidget = recyclerViewWidget;
    this.searchBarRow = searchBarRow;
    this.shimmerLayout = shimmerLayout;
    this.sortActivatedView = sortActivatedView;
    this.sortContainer = sortContainer;
    this.sortTextView = sortTextView;
  }

  @NonNull
  public static FragmentProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last installed, or
    // null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root is used only for layout parameters; with true the tree is
    // added to root as well.
    return ViewDataBinding.<FragmentProductGalleryBinding>inflateInternal(inflater, R.layout.fragment_product_gallery, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProductGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProductGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach binding.getRoot() to a container for it
    // to be shown.
    return ViewDataBinding.<FragmentProductGalleryBinding>inflateInternal(inflater, R.layout.fragment_product_gallery, null, false, component);
  }

  public static FragmentProductGalleryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProductGalleryBinding bind(@NonNull View view, @Nullable Object component) {
    // Returns the binding already attached to view when one exists, otherwise builds one for this
    // layout id; the cast narrows the inherited return type.
    return (FragmentProductGalleryBinding)bind(component, view, R.layout.fragment_product_gallery);
  }
}
