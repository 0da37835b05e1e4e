/*
 * Binding for layout/item_order_return_product: typed fields for the views with ids (checkBox, image, note, productName, property, quantitySpinnerContainer, quantityStockUnit, reasonSpinner, reasonSpinnerLayout, returnInfoLayout, returnStatusMessage, sellingPrice, spinner).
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
 * Declares typed fields for the thirteen id views of item_order_return_product: a CheckBox, an
 * ImageView, an EditText, two Spinners, three LinearLayouts and five TextViews. Every inflate and
 * bind overload hands the layout id to ViewDataBinding, which builds the concrete subclass and
 * returns it cast to this type. The overloads without a component use DataBindingUtil's default
 * component. Each field is final and is set once by the protected constructor, so callers read and
 * write view state through these references rather than through bound variables.
 */
public abstract class ItemOrderReturnProductBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.CheckBox checkBox;

  @NonNull
  public final android.widget.ImageView image;

  /**
   * note is the only editable text field. Its content lives in the view, and nothing is bound back
   * from it.
   */
  @NonNull
  public final android.widget.EditText note;

  @NonNull
  public final android.widget.TextView productName;

  @NonNull
  public final android.widget.TextView property;

  /**
   * Held as LinearLayout, so the matching subclass cast fails if the layout switches this
   * container to another ViewGroup type.
   */
  @NonNull
  public final android.widget.LinearLayout quantitySpinnerContainer;

  @NonNull
  public final android.widget.TextView quantityStockUnit;

  /**
   * reasonSpinner and spinner are separate Spinner fields. Each needs its own adapter set by the
   * caller, because no values are bound to them.
   */
  @NonNull
  public final android.widget.Spinner reasonSpinner;

  @NonNull
  public final android.widget.LinearLayout reasonSpinnerLayout;

  @NonNull
  public final android.widget.LinearLayout returnInfoLayout;

  @NonNull
  public final android.widget.TextView returnStatusMessage;

  @NonNull
  public final android.widget.TextView sellingPrice;

  @NonNull
  public final android.widget.Spinner spinner;

  /**
   * The thirteen views must arrive in this alphabetical parameter order. Swapping two of the same
   * type, such as sellingPrice and returnStatusMessage, would compile but cross the fields.
   */
  protected ItemOrderReturnProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.CheckBox checkBox,
      android.widget.ImageView image,
      android.widget.EditText note,
      android.widget.TextView productName,
      android.widget.TextView property,
      android.widget.LinearLayout quantitySpinnerContainer,
      android.widget.TextView quantityStockUnit,
      android.widget.Spinner reasonSpinner,
      android.widget.LinearLayout reasonSpinnerLayout,
      android.widget.LinearLayout returnInfoLayout,
      android.widget.TextView returnStatusMessage,
      android.widget.TextView sellingPrice,
      android.widget.Spinner spinner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.image = image;
    this.note = note;
    this.productName = productName;
    this.property = property;
    this.quantitySpinnerContainer = quantitySpinnerContainer;
    this.quantityStockUnit = quantityStockUnit;
    this.reasonSpinner = reasonSpinner;
    this.reasonSpinnerLayout = reasonSpinnerLayout;
    this.returnInfoLayout = returnInfoLayout;
    this.returnStatusMessage = returnStatusMessage;
    this.sellingPrice = sellingPrice;
    this.spinner = spinner;
  }

  @NonNull
  public static ItemOrderReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component and chains to the deprecated four-argument overload, so both
    // paths inflate the same layout id.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, root must be non-null. With false, root only supplies layout params.
    return ViewDataBinding.<ItemOrderReturnProductBinding>inflateInternal(inflater, R.layout.item_order_return_product, root, attachToRoot, component);
  }

  @NonNull
  public static ItemOrderReturnProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemOrderReturnProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attach, so the caller gets a detached row to add itself.
    return ViewDataBinding.<ItemOrderReturnProductBinding>inflateInternal(inflater, R.layout.item_order_return_product, null, false, component);
  }

  public static ItemOrderReturnProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemOrderReturnProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind finds or creates the binding for this layout id on the view. The cast narrows
    // that binding to this type.
    return (ItemOrderReturnProductBinding)bind(component, view, R.layout.item_order_return_product);
  }
}
