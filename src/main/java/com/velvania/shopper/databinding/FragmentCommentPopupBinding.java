/*
 * Binding for layout/fragment_comment_popup: typed fields for the views with ids (popupComment, popupRatingBar, popupSend, popupShowName, popupTitle).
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
 * Typed access to the five views of fragment_comment_popup: two EditTexts, a RatingBar, a switch
 * and a send button.
 */
public abstract class FragmentCommentPopupBinding extends ViewDataBinding {
  /**
   * popupComment and popupTitle share the EditText type. Their constructor arguments must stay in
   * declared order, because swapping them would still compile and silently cross the two fields.
   */
  @NonNull
  public final android.widget.EditText popupComment;

  @NonNull
  public final android.widget.RatingBar popupRatingBar;

  @NonNull
  public final com.google.android.material.button.MaterialButton popupSend;

  @NonNull
  public final androidx.appcompat.widget.SwitchCompat popupShowName;

  @NonNull
  public final android.widget.EditText popupTitle;

  /**
   * Parameters run in the same alphabetical order as the fields. The subclass passes views out of
   * its bindings array in exactly this order, and each is stored once as a final field.
   */
  protected FragmentCommentPopupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.EditText popupComment,
      android.widget.RatingBar popupRatingBar,
      com.google.android.material.button.MaterialButton popupSend,
      androidx.appcompat.widget.SwitchCompat popupShowName,
      android.widget.EditText popupTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.popupComment = popupComment;
    this.popupRatingBar = popupRatingBar;
    this.popupSend = popupSend;
    this.popupShowName = popupShowName;
    this.popupTitle = popupTitle;
  }

  /**
   * Uses the default component. With attachToRoot true, the inflated view is also added to root.
   */
  @NonNull
  public static FragmentCommentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end in ViewDataBinding.inflateInternal with
   * R.layout.fragment_comment_popup.
   */
  @NonNull
  @Deprecated
  public static FragmentCommentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentPopupBinding>inflateInternal(inflater, R.layout.fragment_comment_popup, root, attachToRoot, component);
  }

  /**
   * No parent and no attaching. The caller is responsible for placing getRoot() in a hierarchy.
   */
  @NonNull
  public static FragmentCommentPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the four-argument form with a null root and attachToRoot false.
   */
  @NonNull
  @Deprecated
  public static FragmentCommentPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCommentPopupBinding>inflateInternal(inflater, R.layout.fragment_comment_popup, null, false, component);
  }

  /**
   * view must be the root of an inflated fragment_comment_popup. The result is cast from the
   * generic binding.
   */
  public static FragmentCommentPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Supplies the layout id so the lookup can match view to this layout before the cast.
   */
  @Deprecated
  public static FragmentCommentPopupBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCommentPopupBinding)bind(component, view, R.layout.fragment_comment_popup);
  }
}
