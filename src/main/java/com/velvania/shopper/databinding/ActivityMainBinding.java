/*
 * Gives typed access to the views of the activity_main layout and holds one bindable
 * SharedViewModel. Instances come from the static inflate overloads, which inflate
 * R.layout.activity_main, or from bind, for a view already inflated from that layout. Both routes
 * go through ViewDataBinding. The constructor stores each view once in a final field, and
 * setModel, implemented by a subclass, supplies the model kept in mModel.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.velvania.shopper.R;
import com.velvania.shopper.SharedViewModel;

import eightbitlab.com.blurview.BlurView;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final BlurView blurBackground;

  @NonNull
  public final FrameLayout blurredContainer;

  @NonNull
  public final BottomNavigationView bottomNavigationView;

  @NonNull
  public final FrameLayout contentContainer;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final FrameLayout fragmentInMain;

  @NonNull
  public final RelativeLayout licenseLayout;

  @NonNull
  public final TextView licenseTxt;

  @NonNull
  public final ConstraintLayout mainConst;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final ImageView simpleDrawProgress;

  /**
   * The current model, null until setModel stores one; getModel returns it unchanged.
   */
  @Bindable
  protected SharedViewModel mModel;

  /**
   * The view arguments are matched to the fields by position, so their order must follow the
   * fields. _localFieldCount tells the base class how many observable slots the subclass uses.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BlurView blurBackground, FrameLayout blurredContainer,
      BottomNavigationView bottomNavigationView, FrameLayout contentContainer, FrameLayout fragment,
      FrameLayout fragmentInMain, RelativeLayout licenseLayout, TextView licenseTxt,
      ConstraintLayout mainConst, RelativeLayout progressBarLayout, ImageView simpleDrawProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.blurBackground = blurBackground;
    this.blurredContainer = blurredContainer;
    this.bottomNavigationView = bottomNavigationView;
    this.contentContainer = contentContainer;
    this.fragment = fragment;
    this.fragmentInMain = fragmentInMain;
    this.licenseLayout = licenseLayout;
    this.licenseTxt = licenseTxt;
    this.mainConst = mainConst;
    this.progressBarLayout = progressBarLayout;
    this.simpleDrawProgress = simpleDrawProgress;
  }

  public abstract void setModel(@Nullable SharedViewModel model);

  @Nullable
  public SharedViewModel getModel() {
    return mModel;
  }

  /**
   * Uses the default binding component. With attachToRoot true the layout is added to root; with
   * false, root only supplies layout parameters and may be null.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, and passes the given component to the new binding.
   */
  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The layout id tells the base class which binding to build for the view; the cast narrows its
   * general return type.
   */
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
