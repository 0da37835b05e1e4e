/*
 * View binding for layout/item_showcase_balloon: the root and typed fields for the views with ids (balloonImage, balloonName);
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
 * The views are found once, in bind, and kept in final fields. Nothing is rebound later.
 */
public final class ItemShowcaseBalloonBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView balloonImage;

  @NonNull
  public final android.widget.TextView balloonName;

  /**
   * Only bind calls this, after both lookups have returned non-null.
   */
  private ItemShowcaseBalloonBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView balloonImage,
      @NonNull android.widget.TextView balloonName) {
    this.rootView = rootView;
    this.balloonImage = balloonImage;
    this.balloonName = balloonName;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemShowcaseBalloonBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated detached, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemShowcaseBalloonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the returned view is the layout's own root. Attaching is then
    // done by hand, only when attachToParent is true. A null parent in that case fails at addView.
    View root = inflater.inflate(R.layout.item_showcase_balloon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemShowcaseBalloonBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the exception can name whichever view was missing.
    int id;
    // The breaks below skip the return and land on the throw after this block.
    missingId: {
      id = R.id.balloonImage;
      // Searches rootView's descendants for the id and returns null when no view has it.
      android.widget.ImageView balloonImage = ViewBindings.findChildViewById(rootView, id);
      if (balloonImage == null) {
        break missingId;
      }

      id = R.id.balloonName;
      android.widget.TextView balloonName = ViewBindings.findChildViewById(rootView, id);
      if (balloonName == null) {
        break missingId;
      }

      // Casting the root to LinearLayout fails with ClassCastException for any other root type.
      return new ItemShowcaseBalloonBinding((android.widget.LinearLayout) rootView, balloonImage, balloonName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing balloonName leaves id at R.id.balloonName, so the message ends in
    // "id/balloonName".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
