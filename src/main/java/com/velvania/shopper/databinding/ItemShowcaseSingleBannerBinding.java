/*
 * Binding for layout/item_showcase_single_banner: typed fields for the views with ids (bannerImage).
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
 * bannerImage is set once by the Impl's constructor and stays the same view for the instance's
 * life.
 */
public abstract class ItemShowcaseSingleBannerBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView bannerImage;

  /**
   * ItemShowcaseSingleBannerBindingImpl passes 0 for _localFieldCount, so no observers are set up.
   */
  protected ItemShowcaseSingleBannerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView bannerImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerImage = bannerImage;
  }

  @NonNull
  public static ItemShowcaseSingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards DataBindingUtil's default component, which is null when none has been registered.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowcaseSingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates item_showcase_single_banner and returns the binding for its root.
    // With attachToRoot true, the view is added to root.
    return ViewDataBinding.<ItemShowcaseSingleBannerBinding>inflateInternal(inflater, R.layout.item_showcase_single_banner, root, attachToRoot, component);
  }

  @NonNull
  public static ItemShowcaseSingleBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and left detached, so the caller must attach getRoot().
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemShowcaseSingleBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemShowcaseSingleBannerBinding>inflateInternal(inflater, R.layout.item_showcase_single_banner, null, false, component);
  }

  /**
   * The view must be an item_showcase_single_banner root. The layout id picks the binding to
   * build.
   */
  public static ItemShowcaseSingleBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemShowcaseSingleBannerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on that layout id yielding ItemShowcaseSingleBannerBindingImpl.
    return (ItemShowcaseSingleBannerBinding)bind(component, view, R.layout.item_showcase_single_banner);
  }
}
