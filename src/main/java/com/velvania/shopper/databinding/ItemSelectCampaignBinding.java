/*
 * View binding for layout/item_select_campaign: the root and typed fields for the views with ids (checkbox, description, title);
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
 * Each view is looked up once, in bind. There is no dirty tracking or rebinding, unlike the
 * ViewDataBinding classes.
 */
public final class ItemSelectCampaignBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.CheckBox checkbox;

  @NonNull
  public final android.widget.TextView description;

  @NonNull
  public final android.widget.TextView title;

  /**
   * Private, so bind is the only way to get an instance, and it does so only after every lookup
   * has succeeded.
   */
  private ItemSelectCampaignBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.CheckBox checkbox,
      @NonNull android.widget.TextView description,
      @NonNull android.widget.TextView title) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.description = description;
    this.title = title;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectCampaignBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not resolved against a container. The
    // caller adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectCampaignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so root is the inflated view and not parent. It is
    // then added by hand. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_select_campaign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectCampaignBinding bind(@NonNull View rootView) {
    // id holds the lookup in progress, so after a break the exception names that exact id.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below. Only a full match
    // returns from inside it.
    missingId: {
      id = R.id.checkbox;
      android.widget.CheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.description;
      android.widget.TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.title;
      android.widget.TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemSelectCampaignBinding((android.widget.LinearLayout) rootView, checkbox, description, title);
    }
    // getResourceName returns "package:id/entry". If description is missing, for example, id still
    // holds R.id.description, so the message ends in "id/description".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
