/*
 * Binding for layout/personalization_bottom_sheet_dialog: typed fields for the views with ids (personalizationRecyclerview, personalizationTitleTextView, progressBar, savePersonalization).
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
 * Callers get the layout's views as typed fields instead of calling findViewById. Instances come
 * from inflate or bind, which hand R.layout.personalization_bottom_sheet_dialog to
 * ViewDataBinding, and that returns the concrete subclass.
 */
public abstract class PersonalizationBottomSheetDialogBinding extends ViewDataBinding {
  /**
   * All four view fields are final and set once in the constructor, so they keep pointing at the
   * same views for the life of the binding.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView personalizationRecyclerview;

  @NonNull
  public final android.widget.TextView personalizationTitleTextView;

  @NonNull
  public final android.widget.ProgressBar progressBar;

  @NonNull
  public final android.widget.TextView savePersonalization;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views must
   * arrive in this parameter order, which the subclass follows when it picks array slots.
   */
  protected PersonalizationBottomSheetDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView personalizationRecyclerview,
      android.widget.TextView personalizationTitleTextView,
      android.widget.ProgressBar progressBar,
      android.widget.TextView savePersonalization) {
    // The ViewDataBinding constructor has to run first, and only then are the view references
    // stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.personalizationRecyclerview = personalizationRecyclerview;
    this.personalizationTitleTextView = personalizationTitleTextView;
    this.progressBar = progressBar;
    this.savePersonalization = savePersonalization;
  }

  @NonNull
  public static PersonalizationBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever component DataBindingUtil currently holds as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalizationBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root. With a null root, nothing is
    // attached.
    return ViewDataBinding.<PersonalizationBottomSheetDialogBinding>inflateInternal(inflater, R.layout.personalization_bottom_sheet_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static PersonalizationBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the tree is returned unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PersonalizationBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, which is the usual choice when a dialog or
    // adapter adds the view itself.
    return ViewDataBinding.<PersonalizationBottomSheetDialogBinding>inflateInternal(inflater, R.layout.personalization_bottom_sheet_dialog, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating a new one; the view should come
   * from this layout.
   */
  public static PersonalizationBottomSheetDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PersonalizationBottomSheetDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the ViewDataBinding that ViewDataBinding.bind returns for this layout id.
    return (PersonalizationBottomSheetDialogBinding)bind(component, view, R.layout.personalization_bottom_sheet_dialog);
  }
}
