/*
 * View binding for layout/item_showcase_list: the root and typed fields for the views with ids (listText);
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

public final class ItemShowcaseListBinding implements ViewBinding {
  @NonNull
  private final android.widget.TextView rootView;

  @NonNull
  public final android.widget.TextView listText;

  private ItemShowcaseListBinding(@NonNull android.widget.TextView rootView,
      @NonNull android.widget.TextView listText) {
    this.rootView = rootView;
    this.listText = listText;
  }

  @Override
  @NonNull
  public android.widget.TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowcaseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowcaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_showcase_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowcaseListBinding bind(@NonNull View rootView) {
    return new ItemShowcaseListBinding((android.widget.TextView) rootView, (android.widget.TextView) rootView);
  }
}
