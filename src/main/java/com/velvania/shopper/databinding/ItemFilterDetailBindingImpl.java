/*
 * Concrete binding for the filter-detail layout. The public constructor has
 * ViewDataBinding.mapBindings collect the tree into a four-slot array keyed by the indices in
 * sViewsWithIds. The private constructor then hands slots 1 to 3 to the superclass fields and
 * keeps slot 0 as the root LinearLayout. The layout has no variables or observed fields, so the
 * dirty flags carry only one "invalidate all" bit, which executeBindings clears without writing to
 * any view.
 */
package com.velvania.shopper.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class ItemFilterDetailBindingImpl extends ItemFilterDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is left for the root view, so the three ids take 1 to 3 and the array size passed
        // to mapBindings is 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.check_box, 1);
        sViewsWithIds.put(R.id.text_view, 2);
        sViewsWithIds.put(R.id.iv_filters_color, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemFilterDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemFilterDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the parameter order: check_box is slot 1, text_view slot 2 and
        // iv_filters_color slot 3. That is why the arguments read bindings[1], bindings[3],
        // bindings[2] to match (checkBox, ivFiltersColor, textView).
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[2]
            );
        this.mDirtyFlags = -1;
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag before setRootTag attaches this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag write holds the instance lock that hasPendingBindings and executeBindings also
        // take, so a rebind never sees a half-updated value.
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
        // Stores nothing and reports true for any id, since the layout declares no variables to
        // set.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only resets the flags to zero, which makes hasPendingBindings report false until the
        // next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set; the constructor sets it again and invalidateAll then narrows it
     * to the single bit 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
