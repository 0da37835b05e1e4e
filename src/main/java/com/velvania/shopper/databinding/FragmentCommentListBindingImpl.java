/*
 * Concrete binding for layout/fragment_comment_list: mapBindings walks the inflated tree once and hands each view
 * with an id to FragmentCommentListBinding's fields; no expressions are bound, so only the dirty flag is kept.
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

public class FragmentCommentListBindingImpl extends FragmentCommentListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to a fixed slot in the bindings array. Slot 0 is left for the root, so
        // the ids use 1 to 20. Each index must be unique and below the size passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.rating_status, 2);
        sViewsWithIds.put(R.id.tv_average_rating, 3);
        sViewsWithIds.put(R.id.comment_rating_bar, 4);
        sViewsWithIds.put(R.id.tv_review_count, 5);
        sViewsWithIds.put(R.id.rating_distribution, 6);
        sViewsWithIds.put(R.id.clear_filter_button, 7);
        sViewsWithIds.put(R.id.no_comment_text, 8);
        sViewsWithIds.put(R.id.comment_recycler_view, 9);
        sViewsWithIds.put(R.id.comment_progress, 10);
        sViewsWithIds.put(R.id.product_comment, 11);
        sViewsWithIds.put(R.id.txt_select_star, 12);
        sViewsWithIds.put(R.id.rating_bar, 13);
        sViewsWithIds.put(R.id.txt_comment_title, 14);
        sViewsWithIds.put(R.id.edt_title, 15);
        sViewsWithIds.put(R.id.txt_comment, 16);
        sViewsWithIds.put(R.id.edt_comment, 17);
        sViewsWithIds.put(R.id.txt_show_name, 18);
        sViewsWithIds.put(R.id.switch_show_name, 19);
        sViewsWithIds.put(R.id.send, 20);
    }
    /**
     * The root CoordinatorLayout is kept privately because it is not one of the typed views passed
     * to the superclass constructor.
     */
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    /**
     * 21 slots: the 20 ids in sViewsWithIds plus the root at 0. Adding an id means raising this
     * count, or the new index falls outside the array.
     */
    public FragmentCommentListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    /**
     * Arguments follow the superclass constructor's parameter order, not the index order. For
     * example, R.id.send maps to 20, so bindings[20] is cast to AppCompatButton and passed as the
     * 13th view. If a view's real class does not match its cast, a ClassCastException is thrown
     * here at construction. After the views are stored, the root tag is cleared, the binding is
     * attached with setRootTag, and the first rebind is queued.
     */
    private FragmentCommentListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[17]
            , (android.widget.EditText) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[11]
            , (androidx.appcompat.widget.AppCompatRatingBar) bindings[13]
            , (com.velvania.shopper.app_modules.product_detail.slidable.comment.RatingDistributionView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[20]
            , (androidx.appcompat.widget.SwitchCompat) bindings[19]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[18]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets dirty bit 0 under the lock, then requestRebind defers the actual pass to a later frame.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Returns true until executeBindings has cleared the flags set by construction or by
     * invalidateAll.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reports success for any variableId without storing a value, since the layout has no
     * variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * No observable is registered (local field count 0), so no change ever schedules a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags. None of the 20 views gets a bound value.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initial value is replaced by 0x1 when the constructor calls invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
