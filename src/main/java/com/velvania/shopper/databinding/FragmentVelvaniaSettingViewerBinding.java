/*
 * Binding for layout/fragment_velvania_setting_viewer: typed fields for the views with ids (body, closeButton, progressBar, title).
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
 * Exposes the setting viewer layout's two TextViews, ImageView and ProgressBar as typed final
 * fields. A subclass assigns them through the protected constructor. Instances come from the
 * inflate overloads, which call inflateInternal with R.layout.fragment_velvania_setting_viewer, or
 * from bind on an existing view of that layout.
 */
public abstract class FragmentVelvaniaSettingViewerBinding extends ViewDataBinding {
  /**
   * A TextView that FragmentVelvaniaSettingViewerBindingImpl takes from slot 3.
   */
  @NonNull
  public final android.widget.TextView body;

  /**
   * An ImageView taken from slot 1.
   */
  @NonNull
  public final android.widget.ImageView closeButton;

  /**
   * A ProgressBar taken from slot 4.
   */
  @NonNull
  public final android.widget.ProgressBar progressBar;

  /**
   * A TextView taken from slot 2.
   */
  @NonNull
  public final android.widget.TextView title;

  /**
   * The field order is alphabetical, so the subclass passes slots 3, 1, 4 and 2 in that order.
   */
  protected FragmentVelvaniaSettingViewerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView body,
      android.widget.ImageView closeButton,
      android.widget.ProgressBar progressBar,
      android.widget.TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.closeButton = closeButton;
    this.progressBar = progressBar;
    this.title = title;
  }

  /**
   * Uses the default DataBindingComponent; attachToRoot true adds the result to root, false uses
   * root only for layout params.
   */
  @NonNull
  public static FragmentVelvaniaSettingViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVelvaniaSettingViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentVelvaniaSettingViewerBinding>inflateInternal(inflater, R.layout.fragment_velvania_setting_viewer, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attach, so the root view's layout_ attributes are left
   * unresolved until it is added to a container.
   */
  @NonNull
  public static FragmentVelvaniaSettingViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVelvaniaSettingViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentVelvaniaSettingViewerBinding>inflateInternal(inflater, R.layout.fragment_velvania_setting_viewer, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout with the default component.
   */
  public static FragmentVelvaniaSettingViewerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVelvaniaSettingViewerBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentVelvaniaSettingViewerBinding)bind(component, view, R.layout.fragment_velvania_setting_viewer);
  }
}
