/*
 * Concrete binding for layout/fragment_product_gallery: mapBindings walks the inflated tree once and hands each view
 * with an id to FragmentProductGalleryBinding's fields; no expressions are bound, so only the dirty flag is kept.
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

public class FragmentProductGalleryBindingImpl extends FragmentProductGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, new String[] {"layout_search_bar"}, new int[] {19}, new int[] {R.layout.layout_search_bar});
        sIncludes.setIncludes(0, new String[] {"empty_product_gallery"}, new int[] {20}, new int[] {R.layout.empty_product_gallery});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.containerFL, 2);
        sViewsWithIds.put(R.id.base_container, 3);
        sViewsWithIds.put(R.id.filter_bar_container, 4);
        sViewsWithIds.put(R.id.sort_container, 5);
        sViewsWithIds.put(R.id.sort_text_view, 6);
        sViewsWithIds.put(R.id.sort_activated_view, 7);
        sViewsWithIds.put(R.id.grid_type_button, 8);
        sViewsWithIds.put(R.id.filter_container, 9);
        sViewsWithIds.put(R.id.filter_text_view, 10);
        sViewsWithIds.put(R.id.filter_activated_view, 11);
        sViewsWithIds.put(R.id.recycler_view, 12);
        sViewsWithIds.put(R.id.empty_view_container, 13);
        sViewsWithIds.put(R.id.recycler_view_widget, 14);
        sViewsWithIds.put(R.id.progress_bar_layout, 15);
        sViewsWithIds.put(R.id.bottom_page_up_button, 16);
        sViewsWithIds.put(R.id.compose_view, 17);
        sViewsWithIds.put(R.id.shimmer_layout, 18);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentProductGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[16]
            , (androidx.compose.ui.platform.ComposeView) bindings[17]
            , (android.widget.FrameLayout) bindings[2]
            , (LayoutSearchBarBinding) bindings[19]
            , (EmptyProductGalleryBinding) bindings[20]
            , (android.widget.FrameLayout) bindings[13]
            , (android.view.View) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[18]
            , (android.view.View) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setContainedBinding(this.containerSearchBar);
        setContainedBinding(this.emptyView);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        containerSearchBar.invalidateAll();
        emptyView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (containerSearchBar.hasPendingBindings()) {
            return true;
        }
        if (emptyView.hasPendingBindings()) {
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
        executeBindingsOn(containerSearchBar);
        executeBindingsOn(emptyView);
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
