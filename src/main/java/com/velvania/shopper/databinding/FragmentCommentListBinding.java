/*
 * Holds typed, non-null references to the identified views of the fragment_comment_list layout and
 * offers static factories that produce the binding. The short inflate and bind overloads insert
 * DataBindingUtil's default component and defer to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_comment_list. A concrete subclass
 * must find each view and pass it to the protected constructor in parameter order.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatRatingBar;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.velvania.shopper.R;
import com.velvania.shopper.app_modules.product_detail.slidable.comment.RatingDistributionView;

/**
 * Abstract: only the view fields and factories live here, while the rebind methods ViewDataBinding
 * requires come from a subclass.
 */
public abstract class FragmentCommentListBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final MaterialButton clearFilterButton;

  /**
   * An ImageView rather than a ProgressBar, so any loading animation shown on it has to be driven
   * by the caller.
   */
  @NonNull
  public final ImageView commentProgress;

  /**
   * commentRatingBar and ratingBar share a type, as do edtComment and edtTitle, so a swapped
   * constructor argument would compile and silently bind the wrong view.
   */
  @NonNull
  public final AppCompatRatingBar commentRatingBar;

  @NonNull
  public final RecyclerView commentRecyclerView;

  @NonNull
  public final EditText edtComment;

  @NonNull
  public final EditText edtTitle;

  @NonNull
  public final TextView noCommentText;

  @NonNull
  public final CardView productComment;

  @NonNull
  public final AppCompatRatingBar ratingBar;

  /**
   * An app view class, so inflating this layout needs it to have a constructor LayoutInflater can
   * call with a Context and AttributeSet.
   */
  @NonNull
  public final RatingDistributionView ratingDistribution;

  @NonNull
  public final CardView ratingStatus;

  @NonNull
  public final AppCompatButton send;

  @NonNull
  public final SwitchCompat switchShowName;

  @NonNull
  public final TextView tvAverageRating;

  @NonNull
  public final TextView tvReviewCount;

  @NonNull
  public final TextView txtComment;

  @NonNull
  public final TextView txtCommentTitle;

  @NonNull
  public final TextView txtSelectStar;

  @NonNull
  public final TextView txtShowName;

  /**
   * Arguments are assigned by position, so the subclass must supply views in exactly this order,
   * with _localFieldCount forwarded to ViewDataBinding.
   */
  protected FragmentCommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, MaterialButton clearFilterButton, ImageView commentProgress,
      AppCompatRatingBar commentRatingBar, RecyclerView commentRecyclerView, EditText edtComment,
      EditText edtTitle, TextView noCommentText, CardView productComment,
      AppCompatRatingBar ratingBar, RatingDistributionView ratingDistribution,
      CardView ratingStatus, AppCompatButton send, SwitchCompat switchShowName,
      TextView tvAverageRating, TextView tvReviewCount, TextView txtComment,
      TextView txtCommentTitle, TextView txtSelectStar, TextView txtShowName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.clearFilterButton = clearFilterButton;
    this.commentProgress = commentProgress;
    this.commentRatingBar = commentRatingBar;
    this.commentRecyclerView = commentRecyclerView;
    this.edtComment = edtComment;
    this.edtTitle = edtTitle;
    this.noCommentText = noCommentText;
    this.productComment = productComment;
    this.ratingBar = ratingBar;
    this.ratingDistribution = ratingDistribution;
    this.ratingStatus = ratingStatus;
    this.send = send;
    this.switchShowName = switchShowName;
    this.tvAverageRating = tvAverageRating;
    this.tvReviewCount = tvReviewCount;
    this.txtComment = txtComment;
    this.txtCommentTitle = txtCommentTitle;
    this.txtSelectStar = txtSelectStar;
    this.txtShowName = txtShowName;
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater) {
    // Fills in the default component, which is null unless the app registered one with
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root and attachToRoot false, the root element gets its layout params from
    // the parent without being added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_comment_list and returns the binding tied to the
    // new tree; getRoot() gives its top view.
    return ViewDataBinding.<FragmentCommentListBinding>inflateInternal(inflater, R.layout.fragment_comment_list, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentCommentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so LayoutInflater drops layout params declared on the layout's root
    // element.
    return ViewDataBinding.<FragmentCommentListBinding>inflateInternal(inflater, R.layout.fragment_comment_list, null, false, component);
  }

  public static FragmentCommentListBinding bind(@NonNull View view) {
    // Wraps a view already inflated from fragment_comment_list, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCommentListBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind chooses the binding class by layout id, so the cast holds only for
    // views inflated from fragment_comment_list.
    return (FragmentCommentListBinding)bind(component, view, R.layout.fragment_comment_list);
  }
}
