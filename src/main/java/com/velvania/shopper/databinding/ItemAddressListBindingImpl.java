/*
 * Concrete binding for layout/item_address_list: mapBindings walks the inflated tree once and hands each view
 * with an id to ItemAddressListBinding's fields; no expressions are bound, so only the dirty flag is kept.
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
 * Connects an inflated address list item to ItemAddressListBinding. mapBindings fills seven slots:
 * the root LinearLayout at 0 and six id views at 1 to 6. The private constructor casts them in
 * alphabetical field order. mDirtyFlags is shared by invalidateAll, hasPendingBindings and
 * executeBindings. With no variables or observables, each rebind only resets the flag.
 */
public class ItemAddressListBindingImpl extends ItemAddressListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow listing order from 1, with the title at 1 and the delivery CheckBox at 6;
        // the root takes slot 0, so 7 slots are needed.
        sViewsWithIds.put(R.id.address_title, 1);
        sViewsWithIds.put(R.id.address_menu, 2);
        sViewsWithIds.put(R.id.address_name, 3);
        sViewsWithIds.put(R.id.address_text, 4);
        sViewsWithIds.put(R.id.invoice_check, 5);
        sViewsWithIds.put(R.id.delivery_check, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemAddressListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemAddressListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is alphabetical, so the casts read slots 2, 3, 4, 1, 6 and 5.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.CheckBox) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag after mapBindings has used it, before setRootTag links the
        // root to this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 after the all-ones initializer and schedules the first rebind.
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
        // Returns true from construction or invalidateAll until executeBindings has cleared the
        // flags.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true whatever id is given; no value is stored.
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
     * Only bit 0 is meaningful after construction.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
