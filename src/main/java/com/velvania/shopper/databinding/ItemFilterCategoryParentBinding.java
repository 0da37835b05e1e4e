/*
 * View binding for layout/item_filter_category_parent: the root and typed fields for the views with ids (categoryNameTextView, checkBox, recyclerView);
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

/**
 * Gives typed access to the item_filter_category_parent views. The inflate overloads inflate the
 * layout and pass its root to bind, which looks up three children by id in a fixed order and
 * builds an instance only when all three are found. Instances hold only final references, so a
 * binding stays tied to the one view tree it was built from.
 */
public final class ItemFilterCategoryParentBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView categoryNameTextView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatCheckBox checkBox;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  private ItemFilterCategoryParentBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView categoryNameTextView,
      @NonNull androidx.appcompat.widget.AppCompatCheckBox checkBox,
      @NonNull androidx.recyclerview.widget.RecyclerView recyclerView) {
    this.rootView = rootView;
    this.categoryNameTextView = categoryNameTextView;
    this.checkBox = checkBox;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterCategoryParentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching. Layout params on the layout root are
    // therefore not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterCategoryParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and then adds the view itself, so the method
    // returns the inflated root rather than the parent. If attachToParent is true and parent is
    // null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_filter_category_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterCategoryParentBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the id that failed.
    // For example, a missing check box leaves id as R.id.check_box, and that is the name the
    // exception reports.
    missingId: {
      id = R.id.category_name_text_view;
      android.widget.TextView categoryNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (categoryNameTextView == null) {
        break missingId;
      }

      id = R.id.check_box;
      androidx.appcompat.widget.AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      androidx.recyclerview.widget.RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemFilterCategoryParentBinding((android.widget.LinearLayout) rootView, categoryNameTextView, checkBox, recyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
