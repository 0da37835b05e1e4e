/*
 * Binding for layout/activity_simple_action_bar_layout: typed fields for the views with ids (simpleActionBar, simpleActionBarBack, simpleActionBarChildContainer, simpleActionBarContainer, simpleActionBarProgressBar, simpleActionBarRight, simpleActionBarTitle).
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
 * Gives callers typed, final references to the seven views with ids in the simple action bar
 * layout, plus static factories that produce a binding. The inflate overloads build a new view
 * tree from R.layout.activity_simple_action_bar_layout, while the bind overloads wrap a tree that
 * is already inflated. Each overload without a component argument fetches DataBindingUtil's
 * default component and forwards to its deprecated twin, which does the work.
 */
public abstract class ActivitySimpleActionBarLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout simpleActionBar;

  @NonNull
  public final android.widget.ImageView simpleActionBarBack;

  @NonNull
  public final android.widget.FrameLayout simpleActionBarChildContainer;

  @NonNull
  public final android.widget.FrameLayout simpleActionBarContainer;

  @NonNull
  public final android.widget.ProgressBar simpleActionBarProgressBar;

  @NonNull
  public final android.widget.TextView simpleActionBarRight;

  @NonNull
  public final android.widget.TextView simpleActionBarTitle;

  /**
   * A subclass passes the views in the order of these parameters, which is alphabetical by field
   * name rather than layout order; _localFieldCount is how many observable fields the base class
   * tracks.
   */
  protected ActivitySimpleActionBarLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout simpleActionBar,
      android.widget.ImageView simpleActionBarBack,
      android.widget.FrameLayout simpleActionBarChildContainer,
      android.widget.FrameLayout simpleActionBarContainer,
      android.widget.ProgressBar simpleActionBarProgressBar,
      android.widget.TextView simpleActionBarRight,
      android.widget.TextView simpleActionBarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.simpleActionBar = simpleActionBar;
    this.simpleActionBarBack = simpleActionBarBack;
    this.simpleActionBarChildContainer = simpleActionBarChildContainer;
    this.simpleActionBarContainer = simpleActionBarContainer;
    this.simpleActionBarProgressBar = simpleActionBarProgressBar;
    this.simpleActionBarRight = simpleActionBarRight;
    this.simpleActionBarTitle = simpleActionBarTitle;
  }

  @NonNull
  public static ActivitySimpleActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // By LayoutInflater's rules, root only lends layout parameters unless attachToRoot is true, in
    // which case the new tree is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal return this binding type without a cast at
    // the call site.
    return ViewDataBinding.<ActivitySimpleActionBarLayoutBinding>inflateInternal(inflater, R.layout.activity_simple_action_bar_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySimpleActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a detached tree: the overload below passes a null parent and false for attachToRoot.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySimpleActionBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySimpleActionBarLayoutBinding>inflateInternal(inflater, R.layout.activity_simple_action_bar_layout, null, false, component);
  }

  public static ActivitySimpleActionBarLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySimpleActionBarLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create for view; the result is cast back
    // to this type.
    return (ActivitySimpleActionBarLayoutBinding)bind(component, view, R.layout.activity_simple_action_bar_layout);
  }
}
