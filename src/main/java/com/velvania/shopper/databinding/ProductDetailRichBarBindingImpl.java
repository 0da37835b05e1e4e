/*
 * Concrete binding for layout/product_detail_rich_bar: mapBindings walks the inflated tree once and hands each view
 * with an id to ProductDetailRichBarBinding's fields; the variables are stored and mark the binding dirty.
 * (Written in the data binding compiler's generated form.)
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.BR;
import com.velvania.shopper.R;

/**
 * Binds the rich bar's three id'd views and stores the favorite variable. Two dirty bits are used:
 * 0x1 for favorite and 0x2 for invalidateAll.
 */
public class ProductDetailRichBarBindingImpl extends ProductDetailRichBarBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root, so the ids take 1 to 3. The super call reads bindings[3] first
        // because the comment TextView is its first parameter.
        sViewsWithIds.put(R.id.rich_bar_favorite, 1);
        sViewsWithIds.put(R.id.rich_bar_share, 2);
        sViewsWithIds.put(R.id.rich_bar_comment, 3);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ProductDetailRichBarBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // A length of 4 covers the root and three ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ProductDetailRichBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched. Each cast must match the layout's view type.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the inflated root tag, then setRootTag records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // invalidateAll uses bit 0x2, which is kept apart from setFavorite's bit 0x1.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while either bit is set; executeBindings clears both at once.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.favorite is accepted. Any other id leaves everything unchanged and returns
        // false, so callers can tell the variable is not in this layout.
        if (BR.favorite == variableId) {
            // A non-Boolean value throws ClassCastException here, while null passes the cast and
            // is stored.
            setFavorite((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFavorite(@Nullable java.lang.Boolean favorite) {
        // The value is stored before the flag is set, so a rebind that sees the bit also sees the
        // new value.
        this.mFavorite = favorite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property callbacks are notified before the rebind request; listeners fire even when the
        // value is unchanged.
        notifyPropertyChanged(BR.favorite);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets both the favorite bit and the invalidate bit together.
            mDirtyFlags = 0;
        }
    }
    /**
     * All bits start set; the constructor's invalidateAll replaces them with 0x2.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
