/*
 * Binding for layout/fragment_base: typed fields for the views with ids (baseActionBar, baseBackButton, baseChildContainer, baseHelperButton, baseProgressBar, baseTitle).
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
 * Callers hold this abstract type, which exposes six views of fragment_base supplied by
 * FragmentBaseBindingImpl.
 */
public abstract class FragmentBaseBinding extends ViewDataBinding {
  /**
   * baseActionBar is a LinearLayout that is separate from the LinearLayout root held privately by
   * the subclass.
   */
  @NonNull
  public final android.widget.LinearLayout baseActionBar;

  @NonNull
  public final android.widget.ImageView baseBackButton;

  /**
   * baseChildContainer is a FrameLayout, and it is the only FrameLayout among these fields.
   */
  @NonNull
  public final android.widget.FrameLayout baseChildContainer;

  @NonNull
  public final android.widget.TextView baseHelperButton;

  /**
   * baseProgressBar is the one ProgressBar in this layout.
   */
  @NonNull
  public final android.widget.ProgressBar baseProgressBar;

  @NonNull
  public final android.widget.TextView baseTitle;

  /**
   * The parameters follow alphabetical field order, from baseActionBar to baseTitle, and not the
   * order of the views in the layout.
   */
  protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout baseActionBar,
      android.widget.ImageView baseBackButton,
      android.widget.FrameLayout baseChildContainer,
      android.widget.TextView baseHelperButton,
      android.widget.ProgressBar baseProgressBar,
      android.widget.TextView baseTitle) {
    // _localFieldCount sizes the observer slots, and it is 0 when called from
    // FragmentBaseBindingImpl.
    super(_bindingComponent, _root, _localFieldCount);
    this.baseActionBar = baseActionBar;
    this.baseBackButton = baseBackButton;
    this.baseChildContainer = baseChildContainer;
    this.baseHelperButton = baseHelperButton;
    this.baseProgressBar = baseProgressBar;
    this.baseTitle = baseTitle;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is DataBindingUtil's, which stays null unless the app has set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_base with root as the parent; when attachToRoot
    // is true, the tree is added to root.
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the layout root's layout parameters are not resolved against one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached tree that the caller must add to a
    // container.
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, null, false, component);
  }

  public static FragmentBaseBinding bind(@NonNull View view) {
    // view has to be the root of an inflated fragment_base layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding comes back as a general type looked up by layout id, so it is cast to
    // FragmentBaseBinding.
    return (FragmentBaseBinding)bind(component, view, R.layout.fragment_base);
  }
}
