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

/**
 * Builds the gallery screen's binding from an inflated root. The public constructor runs
 * mapBindings once, and the private one casts each slot to its view type and passes it to
 * FragmentProductGalleryBinding. It then wires the two included child bindings. No variables or
 * observables exist, so each pass only clears the dirty flag and forwards work to the two
 * children.
 */
public class FragmentProductGalleryBindingImpl extends FragmentProductGalleryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Sized 23 to match the binding array: slot 0 is the root, slots 1 to 20 are the views
        // with ids, and slots 21 and 22 hold the two included layouts.
        sIncludes = new ViewDataBinding.IncludedLayouts(23);
        // The search bar layout is included inside slot 1 (search_bar_row), and its child binding
        // lands in bindings[21], which the constructor casts to LayoutSearchBarBinding and wires
        // as containerSearchBar.
        sIncludes.setIncludes(1, new String[] {"layout_search_bar"}, new int[] {21}, new int[] {R.layout.layout_search_bar});
        // Likewise, empty_product_gallery sits inside slot 15 (empty_view_column), and its binding
        // goes to bindings[22], cast to EmptyProductGalleryBinding.
        sIncludes.setIncludes(15, new String[] {"empty_product_gallery"}, new int[] {22}, new int[] {R.layout.empty_product_gallery});
        // Each id maps to a fixed slot that the constructor reads by number, so a change here must
        // be matched in the casts; for example, back_button in slot 2 becomes the first view
        // argument to super.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_bar_row, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.containerFL, 3);
        sViewsWithIds.put(R.id.base_container, 4);
        sViewsWithIds.put(R.id.filter_bar_container, 5);
        sViewsWithIds.put(R.id.sort_container, 6);
        sViewsWithIds.put(R.id.sort_text_view, 7);
        sViewsWithIds.put(R.id.sort_activated_view, 8);
        sViewsWithIds.put(R.id.grid_type_button, 9);
        sViewsWithIds.put(R.id.filter_container, 10);
        sViewsWithIds.put(R.id.filter_text_view, 11);
        sViewsWithIds.put(R.id.filter_activated_view, 12);
        sViewsWithIds.put(R.id.recycler_view, 13);
        sViewsWithIds.put(R.id.empty_view_container, 14);
        sViewsWithIds.put(R.id.empty_view_column, 15);
        sViewsWithIds.put(R.id.recycler_view_widget, 16);
        sViewsWithIds.put(R.id.progress_bar_layout, 17);
        sViewsWithIds.put(R.id.bottom_page_up_button, 18);
        sViewsWithIds.put(R.id.compose_view, 19);
        sViewsWithIds.put(R.id.shimmer_layout, 20);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProductGalleryBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count must be at least 23, because slot 22 is the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentProductGalleryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's parameter order, not slot order, so bindings[2]
        // comes first and bindings[1] comes near the end. Zero local fields means no observable is
        // watched, which is why onFieldChange returns false.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[19]
            , (android.widget.FrameLayout) bindings[3]
            , (LayoutSearchBarBinding) bindings[21]
            , (EmptyProductGalleryBinding) bindings[22]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.FrameLayout) bindings[14]
            , (android.view.View) bindings[12]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[1]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[20]
            , (android.view.View) bindings[8]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root LinearLayout. Clearing its tag drops the marker that mapBindings used
        // to find it, before setRootTag stores this binding on the root.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers both children with this parent so their rebind requests go through it, and
        // executeBindings then runs them.
        setContainedBinding(this.containerSearchBar);
        setContainedBinding(this.emptyView);
        setRootTag(root);
        // Marks everything dirty and schedules the first pass; it comes last so that every field
        // above is already set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0 is used; with no expressions, one bit is enough to say a pass is owed.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The children are invalidated as well, so a full invalidate here also reruns their
        // bindings.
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
    /**
     * Starts with every bit set, but the constructor's invalidateAll overwrites it with 1 before
     * any pass, and executeBindings resets it to 0.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
