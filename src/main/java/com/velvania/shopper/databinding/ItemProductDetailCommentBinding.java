/*
 * Binding for layout/item_product_detail_comment: typed fields for the views with ids (commentDate, commentName, commentRating, commentText, commentTitle, reportComment).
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
 * Declares typed fields for item_product_detail_comment: a RatingBar and five TextViews. Each
 * inflate or bind overload hands the layout id to ViewDataBinding, which returns the concrete
 * subclass cast to this type. Overloads that omit a component use DataBindingUtil's default, and
 * the deprecated ones take it as an argument. The fields are final and set once, so callers fill
 * in each comment by writing to these views directly.
 */
public abstract class ItemProductDetailCommentBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView commentDate;

  @NonNull
  public final android.widget.TextView commentName;

  /**
   * commentRating is the only field that is not a TextView. Its value is set on the RatingBar
   * itself, since nothing binds it.
   */
  @NonNull
  public final android.widget.RatingBar commentRating;

  @NonNull
  public final android.widget.TextView commentText;

  @NonNull
  public final android.widget.TextView commentTitle;

  /**
   * reportComment is typed as a TextView, so any click handling must be attached by the caller.
   */
  @NonNull
  public final android.widget.TextView reportComment;

  /**
   * Views arrive in alphabetical parameter order. Swapping two TextViews, such as commentText and
   * commentTitle, would compile and silently cross the fields.
   */
  protected ItemProductDetailCommentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView commentDate,
      android.widget.TextView commentName,
      android.widget.RatingBar commentRating,
      android.widget.TextView commentText,
      android.widget.TextView commentTitle,
      android.widget.TextView reportComment) {
    super(_bindingComponent, _root, _localFieldCount);
    this.commentDate = commentDate;
    this.commentName = commentName;
    this.commentRating = commentRating;
    this.commentText = commentText;
    this.commentTitle = commentTitle;
    this.reportComment = reportComment;
  }

  @NonNull
  public static ItemProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and chains to the four-argument overload, so both paths reach
    // inflateInternal with the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, root must be non-null to receive the inflated row.
    return ViewDataBinding.<ItemProductDetailCommentBinding>inflateInternal(inflater, R.layout.item_product_detail_comment, root, attachToRoot, component);
  }

  @NonNull
  public static ItemProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemProductDetailCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the row is returned detached.
    return ViewDataBinding.<ItemProductDetailCommentBinding>inflateInternal(inflater, R.layout.item_product_detail_comment, null, false, component);
  }

  public static ItemProductDetailCommentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemProductDetailCommentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind resolves the binding for this layout id on the view, and the cast narrows it
    // to ItemProductDetailCommentBinding.
    return (ItemProductDetailCommentBinding)bind(component, view, R.layout.item_product_detail_comment);
  }
}
