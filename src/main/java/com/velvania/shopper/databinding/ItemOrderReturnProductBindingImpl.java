/*
 * Concrete binding for layout/item_order_return_product: mapBindings walks the inflated tree once and hands each view
 * with an id to ItemOrderReturnProductBinding's fields; no expressions are bound, so only the dirty flag is kept.
 * (Written in the data binding compiler's generated form.)
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Fills ItemOrderReturnProductBinding's thirteen fields from a single mapBindings pass, indexing
 * views by the slots assigned in the static block. The private constructor then casts each slot to
 * the superclass parameter type. No variables are bound, so mDirtyFlags is the only state:
 * invalidateAll sets it and requests a rebind, executeBindings zeroes it, and hasPendingBindings
 * reads it under the instance lock.
 */
public class ItemOrderReturnProductBindingImpl extends ItemOrderReturnProductBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The slots run in layout order from 1 to 13. For example, the check box is 1, the
        // quantity spinner container 9 and note 13. Slot 0 is the root LinearLayout.
        sViewsWithIds.put(R.id.checkBox, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.productName, 3);
        sViewsWithIds.put(R.id.property, 4);
        sViewsWithIds.put(R.id.sellingPrice, 5);
        sViewsWithIds.put(R.id.quantityStockUnit, 6);
        sViewsWithIds.put(R.id.returnInfoLayout, 7);
        sViewsWithIds.put(R.id.returnStatusMessage, 8);
        sViewsWithIds.put(R.id.quantitySpinnerContainer, 9);
        sViewsWithIds.put(R.id.spinner, 10);
        sViewsWithIds.put(R.id.reasonSpinnerLayout, 11);
        sViewsWithIds.put(R.id.reasonSpinner, 12);
        sViewsWithIds.put(R.id.note, 13);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemOrderReturnProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 14 is thirteen mapped views plus the root. It must be at least one more
        // than the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ItemOrderReturnProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's alphabetical parameters, not the slots. note comes
        // from slot 13 and is third, and spinner comes from slot 10 and is last. A cast in the
        // wrong position would throw ClassCastException, or would cross two views of the same type
        // without any error.
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.Spinner) bindings[12]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.Spinner) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag so that setRootTag can attach this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is set, so the first pass cannot run against half-built state.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Begins with all bits set and is narrowed to 0x1 by the constructor, so hasPendingBindings is
     * true until the first executeBindings.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
