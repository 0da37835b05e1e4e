/*
 * Concrete binding for layout/item_favorite: mapBindings walks the inflated tree once and hands each view
 * with an id to ItemFavoriteBinding's fields; no expressions are bound, so only the dirty flag is kept.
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
 * Fills the ItemFavoriteBinding fields from one pass over the inflated row. The public constructor
 * asks mapBindings for an array indexed by the slots set in the static block, and the private
 * constructor casts those slots into the superclass parameters. No variables or expressions are
 * bound, so mDirtyFlags is the only state: invalidateAll sets it and requests a pass,
 * executeBindings clears it, and hasPendingBindings reports whether it is non-zero.
 */
public class ItemFavoriteBindingImpl extends ItemFavoriteBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is kept for the root, so the five ids take slots 1 to 5, and every slot must stay
        // below the array size given to mapBindings.
        sViewsWithIds.put(R.id.favorite_image, 1);
        sViewsWithIds.put(R.id.favorite_title, 2);
        sViewsWithIds.put(R.id.favorite_price, 3);
        sViewsWithIds.put(R.id.favorite_add_to_cart, 4);
        sViewsWithIds.put(R.id.favorite_remove, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemFavoriteBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 6 is the array size: the root plus five mapped views. Mapping a new id to slot 6
        // would need it raised to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemFavoriteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views follow the superclass parameter order, not slot order, so bindings[4]
        // (favorite_add_to_cart) comes first. The 0 means no observable fields are tracked, which
        // matches onFieldChange returning false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
     * Every bit starts set, so a pending pass is reported from the start. invalidateAll then
     * narrows the flags to the single bit 0x1 that this layout uses.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
