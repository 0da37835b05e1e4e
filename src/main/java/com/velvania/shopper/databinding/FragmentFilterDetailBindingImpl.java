/*
 * Concrete binding for layout/fragment_filter_detail: mapBindings walks the inflated tree once and hands each view
 * with an id to FragmentFilterDetailBinding's fields; no expressions are bound, so only the dirty flag is kept.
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

public class FragmentFilterDetailBindingImpl extends FragmentFilterDetailBinding {

    /**
     * Set to 7 entries, the same size as the mapped array.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id to slot table for the plain views; the include gets its slot through sIncludes.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // For the root in slot 0, the include named layout_price_filter_input_bar is bound into
        // slot 6.
        sIncludes.setIncludes(0, new String[] {"layout_price_filter_input_bar"}, new int[] {6}, new int[] {R.layout.layout_price_filter_input_bar});
        sViewsWithIds = new SparseIntArray();
        // The five ids take slots 1 to 5 in the order they are put here.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.header_text_view, 2);
        sViewsWithIds.put(R.id.clear_filter_button, 3);
        sViewsWithIds.put(R.id.recycler_view, 4);
        sViewsWithIds.put(R.id.apply_button, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFilterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root, five ids and one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentFilterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, applyButton comes from slot
        // 5, and slot 6 is cast to the nested binding type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (LayoutPriceFilterInputBarBinding) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        // The root is cast from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers this binding as the container of the price input bar, so that rebind requests
        // from the nested binding come up here.
        setContainedBinding(this.containerPriceInputBar);
        // Stores this binding on the root view.
        setRootTag(root);
        // Marks this binding and the nested binding dirty, and queues the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only this binding's flag is written under the lock.
                mDirtyFlags = 0x1L;
        }
        // A full refresh also marks the included price input bar dirty.
        containerPriceInputBar.invalidateAll();
        // A single request covers both bindings, because the nested one is contained.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This binding's own flags are checked first.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the price input bar also counts as pending here.
        if (containerPriceInputBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and ignores the value, since the layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding's flags are cleared before the nested pass.
            mDirtyFlags = 0;
        }
        // The price input bar's bindings run inside this pass.
        executeBindingsOn(containerPriceInputBar);
    }
    /**
     * All ones until the constructor sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
