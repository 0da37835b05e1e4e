/*
 * Concrete binding for layout/fragment_profile: mapBindings walks the inflated tree once and hands each view
 * with an id to FragmentProfileBinding's fields; no expressions are bound, so only the dirty flag is kept.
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
 * Fills FragmentProfileBinding from an inflated root. One mapBindings walk fills a 23-slot array,
 * and the private constructor casts each slot and hands it up. With no variables, includes or
 * observables, the class only tracks whether a bind pass is owed and does nothing in that pass.
 */
public class FragmentProfileBindingImpl extends FragmentProfileBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The layout has no include tags, so no child bindings exist and mapBindings receives
        // null.
        sIncludes = null;
        // The 22 ids take slots 1 to 22 in layout order, and slot 0 stays reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.app_bar_layout, 1);
        sViewsWithIds.put(R.id.profile_compose_topbar, 2);
        sViewsWithIds.put(R.id.account_container, 3);
        sViewsWithIds.put(R.id.user_profile_name, 4);
        sViewsWithIds.put(R.id.user_name_text_view, 5);
        sViewsWithIds.put(R.id.user_email, 6);
        sViewsWithIds.put(R.id.welcome_container, 7);
        sViewsWithIds.put(R.id.login_button, 8);
        sViewsWithIds.put(R.id.rc_v_account, 9);
        sViewsWithIds.put(R.id.log_out_container, 10);
        sViewsWithIds.put(R.id.ic_exit, 11);
        sViewsWithIds.put(R.id.last_viewed_container, 12);
        sViewsWithIds.put(R.id.text_last_viewed_more, 13);
        sViewsWithIds.put(R.id.recycler_last_viewed, 14);
        sViewsWithIds.put(R.id.language_currency_container, 15);
        sViewsWithIds.put(R.id.language_and_currency_title, 16);
        sViewsWithIds.put(R.id.ll_country, 17);
        sViewsWithIds.put(R.id.pb_country_icon, 18);
        sViewsWithIds.put(R.id.country_icon, 19);
        sViewsWithIds.put(R.id.country_button, 20);
        sViewsWithIds.put(R.id.language_button, 21);
        sViewsWithIds.put(R.id.currency_button, 22);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentProfileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots: the root plus 22 ids. The count must cover the highest slot read, 22.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentProfileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base class's alphabetical parameters rather than slot order.
        // accountContainer comes first from bindings[3], and appBarLayout follows from
        // bindings[1]. Zero local fields are watched.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.Button) bindings[8]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.compose.ui.platform.ComposeView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        // The root is kept privately; clearing its tag removes the marker mapBindings read before
        // setRootTag stores this binding there.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, once every field is assigned: it marks the binding dirty and schedules the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit stands for the one thing to do, a pending pass.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no included children, pending work depends only on this flag.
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
     * All bits start set, then the constructor's invalidateAll sets the flag to 1 until the first
     * executeBindings clears it.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
