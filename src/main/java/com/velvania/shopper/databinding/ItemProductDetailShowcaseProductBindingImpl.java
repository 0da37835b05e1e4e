/*
 * Concrete binding for layout/item_product_detail_showcase_product: mapBindings walks the inflated tree once and hands each view
 * with an id to ItemProductDetailShowcaseProductBinding's fields; no expressions are bound, so only the dirty flag is kept.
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

public class ItemProductDetailShowcaseProductBindingImpl extends ItemProductDetailShowcaseProductBinding {

    /**
     * Null, so mapBindings resolves no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 8 map the views with ids. Slot 0 is the root, which here is productContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.photo, 1);
        sViewsWithIds.put(R.id.discount_percent, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.price_container, 4);
        sViewsWithIds.put(R.id.price_not_discounted, 5);
        sViewsWithIds.put(R.id.price_sell, 6);
        sViewsWithIds.put(R.id.special_discount_in_the_cart_containerr, 7);
        sViewsWithIds.put(R.id.special_discount_in_the_cartt, 8);
    }

    public ItemProductDetailShowcaseProductBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root plus eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemProductDetailShowcaseProductBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass's parameter order. For example, discount_percent is
        // slot 2 but the first view argument. The root, bindings[0], goes to productContainer, so
        // no separate root field is needed.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[7]
            , (android.webkit.WebView) bindings[8]
            , (android.widget.TextView) bindings[3]
            );
        // productContainer is the root, so its layout tag is cleared here, before setRootTag
        // stores this binding on root.
        this.productContainer.setTag(null);
        setRootTag(root);
        // Marks the single dirty bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used, because the layout binds no variables.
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
        // Accepts any id without storing anything, because this binding declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are reset, and no view is touched, because there are no expressions.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Overwritten by the constructor's invalidateAll as soon as super(...) returns. Any nonzero
     * value counts as pending.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
