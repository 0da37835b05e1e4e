/*
 * Concrete binding for fragment_basket. A static table assigns each view id a slot, and
 * mapBindings walks the inflated tree once to fill a 60-entry array. The private constructor then
 * casts each entry into the matching parameter of FragmentBasketBinding. No expressions are bound,
 * so the remaining methods only manage one dirty-flag word. invalidateAll sets it and asks for a
 * rebind, executeBindings clears it, and hasPendingBindings reports whether it is non-zero, all
 * under this object's monitor.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

public class FragmentBasketBindingImpl extends FragmentBasketBinding {

    /**
     * Null means there are no included layouts, so mapBindings creates no nested bindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots run 1 to 57 without gaps; slot 0 belongs to the root, which has no entry here. For
        // example, R.id.buy_button maps to 52, so the LinearLayout found with that id lands in
        // bindings[52] and becomes buyButton.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.basketComposeView, 1);
        sViewsWithIds.put(R.id.app_bar_layout, 2);
        sViewsWithIds.put(R.id.tool_bar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.empty_cart, 5);
        sViewsWithIds.put(R.id.logo, 6);
        sViewsWithIds.put(R.id.main, 7);
        sViewsWithIds.put(R.id.empty_cart_linear_layout, 8);
        sViewsWithIds.put(R.id.empty_cart_image_view, 9);
        sViewsWithIds.put(R.id.empty_cart_title_text_view, 10);
        sViewsWithIds.put(R.id.empty_cart_description_text_view, 11);
        sViewsWithIds.put(R.id.emptyButtonActionHome, 12);
        sViewsWithIds.put(R.id.free_shipping_limit_linear_layout, 13);
        sViewsWithIds.put(R.id.free_shipping_limit, 14);
        sViewsWithIds.put(R.id.recycler_view, 15);
        sViewsWithIds.put(R.id.recycler_view_widget, 16);
        sViewsWithIds.put(R.id.need_login_or_empty_container, 17);
        sViewsWithIds.put(R.id.need_login_or_empty_text_view, 18);
        sViewsWithIds.put(R.id.login_button, 19);
        sViewsWithIds.put(R.id.recycler_view_widget2, 20);
        sViewsWithIds.put(R.id.bottom_linear, 21);
        sViewsWithIds.put(R.id.hopi_layout, 22);
        sViewsWithIds.put(R.id.hopi_signin_layout, 23);
        sViewsWithIds.put(R.id.icon_hopi, 24);
        sViewsWithIds.put(R.id.first_hopi_text, 25);
        sViewsWithIds.put(R.id.second_hopi_text, 26);
        sViewsWithIds.put(R.id.hopi_arrow, 27);
        sViewsWithIds.put(R.id.hopi_change_or_remove_layout, 28);
        sViewsWithIds.put(R.id.hopi_campaign_desc_title, 29);
        sViewsWithIds.put(R.id.hopi_icon, 30);
        sViewsWithIds.put(R.id.hopi_campaign_name, 31);
        sViewsWithIds.put(R.id.change_hopi_campaign, 32);
        sViewsWithIds.put(R.id.remove_hopi_campaign, 33);
        sViewsWithIds.put(R.id.prices_container, 34);
        sViewsWithIds.put(R.id.total_price_layout, 35);
        sViewsWithIds.put(R.id.price_cart, 36);
        sViewsWithIds.put(R.id.hopi_coin_amount_layout, 37);
        sViewsWithIds.put(R.id.hopi_coin_amount, 38);
        sViewsWithIds.put(R.id.hopi_coin_benefit_total_layout, 39);
        sViewsWithIds.put(R.id.hopi_coin_benefit_total, 40);
        sViewsWithIds.put(R.id.cargo_layout, 41);
        sViewsWithIds.put(R.id.cargo_price, 42);
        sViewsWithIds.put(R.id.personalization_layout, 43);
        sViewsWithIds.put(R.id.price_personalization, 44);
        sViewsWithIds.put(R.id.gift_price_layout, 45);
        sViewsWithIds.put(R.id.price_gift_package, 46);
        sViewsWithIds.put(R.id.coupon_layout, 47);
        sViewsWithIds.put(R.id.coupon_text, 48);
        sViewsWithIds.put(R.id.campaign_layout, 49);
        sViewsWithIds.put(R.id.campaign_discount, 50);
        sViewsWithIds.put(R.id.price_general, 51);
        sViewsWithIds.put(R.id.buy_button, 52);
        sViewsWithIds.put(R.id.web_view_container, 53);
        sViewsWithIds.put(R.id.frame_layout, 54);
        sViewsWithIds.put(R.id.progress_bar, 55);
        sViewsWithIds.put(R.id.web_view, 56);
        sViewsWithIds.put(R.id.basketComposeView2, 57);
        sViewsWithIds.put(R.id.group_buy_with_package, 58);
        sViewsWithIds.put(R.id.set_item_order, 59);
    }

    public FragmentBasketBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 60 is the array length: 59 id slots plus slot 0 for the root. Adding an id to the table
        // with a slot of 60 or more without raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 60, sIncludes, sViewsWithIds));
    }
    /**
     * Only the public constructor reaches this one, after mapBindings. Each cast must follow the
     * parent constructor's parameter order, e.g. bindings[2] is the AppBarLayout and bindings[0]
     * is baseRelativeLayout.
     */
    private FragmentBasketBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable objects are watched, which is why onFieldChange
        // never has anything to report.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.compose.ui.platform.ComposeView) bindings[1]
            , (androidx.compose.ui.platform.ComposeView) bindings[57]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[52]
            , (android.widget.TextView) bindings[50]
            , (android.widget.RelativeLayout) bindings[49]
            , (android.widget.RelativeLayout) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[32]
            , (android.widget.RelativeLayout) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.Button) bindings[12]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.FrameLayout) bindings[54]
            , (android.webkit.WebView) bindings[14]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[45]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
            , (android.widget.TextView) bindings[38]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.RelativeLayout) bindings[39]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.Button) bindings[19]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.ProgressBar) bindings[55]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[35]
            , (android.webkit.WebView) bindings[56]
            , (android.widget.LinearLayout) bindings[53]
            , (android.view.View) bindings[58]
            , (android.widget.TextView) bindings[59]
            );
        // Clears the tag that mapBindings reads on the root, then setRootTag stores this binding
        // on the root, where ViewDataBinding.getBinding can find it.
        this.baseRelativeLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first executeBindings pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x1 is ever set. Trace: the field starts as all ones, this assignment makes it
        // 1, and the scheduled pass resets it to 0.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules the pass instead of running it inline, so hasPendingBindings
        // stays true until that pass runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Locked so the read cannot interleave with invalidateAll or executeBindings running on
        // another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored: the value is dropped and every variable id is reported as accepted.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With zero local fields nothing is registered, so returning false never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flag; no view property is written, so views keep whatever the fragment
        // set on them directly.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
