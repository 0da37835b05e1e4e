/*
 * Concrete binding for layout/fragment_filter: mapBindings walks the inflated tree once and hands each view
 * with an id to FragmentFilterBinding's fields; no expressions are bound, so only the dirty flag is kept.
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

public class FragmentFilterBindingImpl extends FragmentFilterBinding {

    /**
     * Set to 8 entries, matching the array size that mapBindings fills.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Id to slot table for the plain views; the included layout gets its slot through sIncludes
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For the view in slot 0 (the root), the include named empty_filter_list is bound into
        // slot 7 using R.layout.empty_filter_list.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, new String[] {"empty_filter_list"}, new int[] {7}, new int[] {R.layout.empty_filter_list});
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 6 go to the ids in the order they are put here.
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.clear_filter_button, 2);
        sViewsWithIds.put(R.id.category_title, 3);
        sViewsWithIds.put(R.id.category_recycler_view, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.apply_button, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentFilterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root, six ids and one include.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. For example, applyButton comes first from
        // slot 6, and emptyView is cast from slot 7 to the included binding type.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (EmptyFilterListBinding) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        // The root is cast from slot 0.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Makes this binding the container of emptyView, so that rebind requests from emptyView go
        // through this binding.
        setContainedBinding(this.emptyView);
        // Stores this binding on the root view.
        setRootTag(root);
        // Runs the overridden invalidateAll, which marks both this binding and emptyView dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This binding's own flag is set under the lock. The nested binding is invalidated
                // after the lock is released.
                mDirtyFlags = 0x1L;
        }
        // The nested binding is invalidated as well, so a full refresh reaches the included
        // layout.
        emptyView.invalidateAll();
        // One rebind request covers both bindings, because emptyView is contained.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding's own flags are checked first.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // If this binding is clean, a pending change in the included layout still counts as
        // pending here.
        if (emptyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id and stores nothing, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because this binding watches no fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // This binding's flags are cleared before the nested binding runs.
            mDirtyFlags = 0;
        }
        // Runs the pending bindings of the included layout in the same pass, so emptyView does not
        // need a separate rebind.
        executeBindingsOn(emptyView);
    }
    /**
     * Starts as all ones, and the constructor then sets it to 1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
