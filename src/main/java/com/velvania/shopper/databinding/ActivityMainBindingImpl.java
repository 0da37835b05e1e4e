/*
 * Concrete binding for layout/activity_main: mapBindings walks the inflated tree once and hands each view
 * with an id to ActivityMainBinding's fields; the variables are stored and mark the binding dirty.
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
 * Fills ActivityMainBinding's view fields from one tree walk and tracks one variable, model. In
 * mDirtyFlags, bit 0x1 marks a model change and bit 0x2 marks a full invalidation.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the array that mapBindings builds. Slot 0 is the root, so
        // the ids take slots 1 to 10 and the array size passed below is 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 1);
        sViewsWithIds.put(R.id.fragment_in_main, 2);
        sViewsWithIds.put(R.id.fragment, 3);
        sViewsWithIds.put(R.id.blurred_container, 4);
        sViewsWithIds.put(R.id.blur_background, 5);
        sViewsWithIds.put(R.id.bottom_navigation_view, 6);
        sViewsWithIds.put(R.id.progress_bar_layout, 7);
        sViewsWithIds.put(R.id.simple_draw_progress, 8);
        sViewsWithIds.put(R.id.license_layout, 9);
        sViewsWithIds.put(R.id.license_txt, 10);
    }

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and returns the views indexed by the numbers above. For
        // example, R.id.blur_background lands in bindings[5].
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's parameter order, not slot order. Each slot
        // must therefore be cast to the type of the field it fills. A slot of the wrong type
        // throws ClassCastException here, and a slot of the same type wires the wrong view without
        // error. The 0 is the count of observable fields this binding tracks.
        super(bindingComponent, root, 0
            , (eightbitlab.com.blurview.BlurView) bindings[5]
            , (android.widget.FrameLayout) bindings[4]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[6]
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[8]
            );
        // Clears the root's binding tag now that mapBindings has read it.
        this.mainConst.setTag(null);
        // Attaches this binding to the root view, so DataBindingUtil.getBinding(root) can return
        // it later.
        setRootTag(root);
        // Java runs the initializer of mDirtyFlags after super returns, so at this point it holds
        // all ones. invalidateAll narrows it to 0x2 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // Only BR.model is accepted, and any other id returns false. The value is cast to
        // SharedViewModel, so an object of another type throws ClassCastException, while null is
        // stored as is.
        if (BR.model == variableId) {
            setModel((com.velvania.shopper.SharedViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable com.velvania.shopper.SharedViewModel model) {
        this.mModel = model;
        synchronized(this) {
            // ORs in the model bit without clearing other bits. Right after construction the flags
            // therefore read 0x3 until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that BR.model changed, then schedules a rebind.
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the constructor passes a field count of 0, so
        // there is no change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No view reads mModel in this layout, so a rebind only clears the flags. After that,
        // hasPendingBindings returns false until the next invalidateAll or setModel.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
