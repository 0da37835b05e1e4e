/*
 * Concrete binding for layout/fragment_showcase: mapBindings walks the inflated tree once and hands each view
 * with an id to FragmentShowcaseBinding's fields; no expressions are bound, so only the dirty flag is kept.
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
 * Builds the showcase binding from a tree that contains one included layout. mapBindings fills
 * twelve slots: the root, ten views with ids, and the LayoutSearchBarBinding of the include. The
 * private constructor hands these to FragmentShowcaseBinding and registers the search bar binding
 * as a contained child. From then on, invalidateAll, hasPendingBindings and executeBindings each
 * act on this binding and then on that child. mDirtyFlags holds only this binding's own pending
 * state.
 */
public class FragmentShowcaseBindingImpl extends FragmentShowcaseBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized to 12, the same count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The view in slot 1, toolBarRelative, holds one include of layout_search_bar, and that
        // include's binding goes into slot 11. This slot, plus the root at slot 0, is why 12 slots
        // are needed for ten listed ids.
        sIncludes.setIncludes(1, new String[] {"layout_search_bar"}, new int[] {11}, new int[] {R.layout.layout_search_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolBarRelative, 1);
        sViewsWithIds.put(R.id.searchBarExtraActionContainer, 2);
        sViewsWithIds.put(R.id.searchBarExtraActionView, 3);
        sViewsWithIds.put(R.id.searchBarExtraActionBadge, 4);
        sViewsWithIds.put(R.id.swipeRefreshLayout, 5);
        sViewsWithIds.put(R.id.baseContainer, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
        sViewsWithIds.put(R.id.shimmerLayout, 8);
        sViewsWithIds.put(R.id.bottomPageUpButton, 9);
        sViewsWithIds.put(R.id.bottomActionButton, 10);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentShowcaseBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentShowcaseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (LayoutSearchBarBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.view.View) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the included search bar binding as a child of this one; this must come after
        // super() has assigned containerSearchBar.
        setContainedBinding(this.containerSearchBar);
        setRootTag(root);
        // Narrows mDirtyFlags from all ones to 0x1 and also invalidates the child binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Dirties the child binding too, so the next rebind refreshes both bindings.
        containerSearchBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports true when only the child binding has pending work, even if this binding's flags
        // are 0.
        if (containerSearchBar.hasPendingBindings()) {
            return true;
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
        // Runs the child binding's pending work after this binding's flags are cleared; this
        // binding has no bindings of its own to set.
        executeBindingsOn(containerSearchBar);
    }
    /**
     * Holds only this binding's state; the child binding keeps its own flags.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
