/*
 * Binding for layout/adapter_view_pager_gallery_photo_item: typed fields for the views with ids (photo).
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
 * Exposes photo, the one view with an id in the gallery photo item layout, together with static
 * factories for the binding. The inflate overloads create the tree from
 * R.layout.adapter_view_pager_gallery_photo_item, and the bind overloads wrap a tree that already
 * exists. Each overload without a component argument supplies DataBindingUtil's default component
 * and defers to the deprecated variant.
 */
public abstract class AdapterViewPagerGalleryPhotoItemBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView photo;

  /**
   * Called only from a subclass constructor, which supplies the mapped ImageView; the field is
   * final, so it stays fixed for the binding's lifetime.
   */
  protected AdapterViewPagerGalleryPhotoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.ImageView photo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.photo = photo;
  }

  @NonNull
  public static AdapterViewPagerGalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only provides layout parameters, and the caller adds the
    // returned root view wherever it belongs.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterViewPagerGalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdapterViewPagerGalleryPhotoItemBinding>inflateInternal(inflater, R.layout.adapter_view_pager_gallery_photo_item, root, attachToRoot, component);
  }

  @NonNull
  public static AdapterViewPagerGalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AdapterViewPagerGalleryPhotoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false returns the item tree unattached.
    return ViewDataBinding.<AdapterViewPagerGalleryPhotoItemBinding>inflateInternal(inflater, R.layout.adapter_view_pager_gallery_photo_item, null, false, component);
  }

  public static AdapterViewPagerGalleryPhotoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdapterViewPagerGalleryPhotoItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdapterViewPagerGalleryPhotoItemBinding)bind(component, view, R.layout.adapter_view_pager_gallery_photo_item);
  }
}
