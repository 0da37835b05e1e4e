/*
 * Holds the five views of a LinearLayout-rooted layout: the root, a checkbox, two text views and a
 * plain View. Both inflate overloads end in bind. bind looks up each required child by id, in a
 * fixed order, inside a labeled block. If all are found it builds the holder; otherwise it throws
 * with the resource name of the first missing id. Every field is final and set once, so an
 * instance always refers to the single tree it was bound from.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velvania.shopper.R;

public final class ItemFilterListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final View line;

  @NonNull
  public final TextView titleTextView;

  private ItemFilterListBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatCheckBox checkBox, @NonNull TextView contentTextView, @NonNull View line,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.contentTextView = contentTextView;
    this.line = line;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the layout parameters declared on the root, so
    // the caller must supply them when adding the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed to the inflater, so the addView below is the only attach step, while
    // parent still lends its layout parameters. A true attachToParent with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_filter_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterListBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if check_box is found but content_text_view is not, the exception names
    // content_text_view and the later lookups never run.
    missingId: {
      id = R.id.check_box;
      AppCompatCheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.content_text_view;
      TextView contentTextView = ViewBindings.findChildViewById(rootView, id);
      if (contentTextView == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.title_text_view;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root that is not a LinearLayout, for
      // instance a view from another layout that happens to contain these ids.
      return new ItemFilterListBinding((LinearLayout) rootView, checkBox, contentTextView, line,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The method fails instead of returning null, so a caller never gets a holder with missing
    // views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
