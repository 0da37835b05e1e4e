/*
 * Concrete binding for layout/fragment_order_return: mapBindings walks the inflated tree once and hands each view
 * with an id to FragmentOrderReturnBinding's fields; no expressions are bound, so only the dirty flag is kept.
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
 * Creates the order-return binding from an inflated tree whose root is a FrameLayout. mapBindings
 * fills an eight-slot array, and the private constructor passes slots 1 to 7 to the base fields
 * and keeps slot 0 as mboundView0. Since the layout binds nothing, the rebind machinery only
 * tracks whether a pass is due. The EditText contents and the ComposeView's content are never
 * written by this class.
 */
public class FragmentOrderReturnBindingImpl extends FragmentOrderReturnBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order below, from 1 for orderReturnTopbar through 7 for
        // progressBarContainer.
        sViewsWithIds.put(R.id.orderReturnTopbar, 1);
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.generalNote, 4);
        sViewsWithIds.put(R.id.inputIBAN, 5);
        sViewsWithIds.put(R.id.continueButton, 6);
        sViewsWithIds.put(R.id.progressBarContainer, 7);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentOrderReturnBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the root plus seven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentOrderReturnBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base order is alphabetical by field, so the slots go in as 6, 4, 5, 1, 7, 3, 2; for
        // example slot 6 (continueButton) is cast to Button and becomes the first argument.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.ScrollView) bindings[2]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        // After this, binding lookups on root return this object.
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
     * Set to all ones by the field initializer before the constructor body runs, then reduced to
     * 0x1 by invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
