/*
 * View binding for layout/item_showcase_social_media: the root and typed fields for the views with ids (socialName);
 * bind finds each by id and throws naming the first one missing.
 * (Written in the view binding compiler's generated form.)
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvania.shopper.R;

public final class ItemShowcaseSocialMediaBinding implements ViewBinding {
  @NonNull
  private final android.widget.TextView rootView;

  @NonNull
  public final android.widget.TextView socialName;

  private ItemShowcaseSocialMediaBinding(@NonNull android.widget.TextView rootView,
      @NonNull android.widget.TextView socialName) {
    this.rootView = rootView;
    this.socialName = socialName;
  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowcaseSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowcaseSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_showcase_social_media, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowcaseSocialMediaBinding bind(@NonNull View rootView) {
    return new ItemShowcaseSocialMediaBinding((android.widget.TextView) rootView, (android.widget.TextView) rootView);
  }
}
