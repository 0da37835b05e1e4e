/*
 * Binding for layout/product_detail_comment_view: typed fields for the views with ids (commentViewAll, commentViewCount, commentViewRating).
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
 * Exposes the comment summary's three views as fields. The inflate and bind overloads go through
 * ViewDataBinding with R.layout.product_detail_comment_view, which supplies the concrete subclass.
 */
public abstract class ProductDetailCommentViewBinding extends ViewDataBinding {
  /**
   * The two TextViews and the RatingBar are non-null and final, assigned once in the constructor.
   */
  @NonNull
  public final android.widget.TextView commentViewAll;

  @NonNull
  public final android.widget.TextView commentViewCount;

  @NonNull
  public final android.widget.RatingBar commentViewRating;

  /**
   * The views are passed in field order; the subclass maps them from its own slot numbers, which
   * follow layout order.
   */
  protected ProductDetailCommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView commentViewAll,
      android.widget.TextView commentViewCount,
      android.widget.RatingBar commentViewRating) {
    // Base-class setup runs first, then the view references are stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.commentViewAll = commentViewAll;
    this.commentViewCount = commentViewCount;
    this.commentViewRating = commentViewRating;
  }

  @NonNull
  public static ProductDetailCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root; a null root attaches nothing.
    return ViewDataBinding.<ProductDetailCommentViewBinding>inflateInternal(inflater, R.layout.product_detail_comment_view, root, attachToRoot, component);
  }

  @NonNull
  public static ProductDetailCommentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ProductDetailCommentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the caller places the view.
    return ViewDataBinding.<ProductDetailCommentViewBinding>inflateInternal(inflater, R.layout.product_detail_comment_view, null, false, component);
  }

  public static ProductDetailCommentViewBinding bind(@NonNull View view) {
    // Use this when the view tree was inflated elsewhere.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ProductDetailCommentViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the binding that ViewDataBinding finds for this layout id to
    // ProductDetailCommentViewBinding.
    return (ProductDetailCommentViewBinding)bind(component, view, R.layout.product_detail_comment_view);
  }
}
