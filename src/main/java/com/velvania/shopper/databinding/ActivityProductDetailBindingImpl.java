/*
 * Binds one ProductItem to the product detail screen through the androidx data binding framework.
 * The constructor maps the inflated view tree into a 107-slot array and hands the slots to the
 * superclass as typed fields. It also links five included layouts as child bindings. Changes
 * arrive through setData or through onFieldChange callbacks, which set bits in mDirtyFlags while
 * holding this object's lock. executeBindings later takes and clears those bits, re-reads only the
 * ProductItem properties whose bits are set, writes visibility and icon state, and then runs every
 * child binding. Every flag test includes bit 0x1000, which invalidateAll sets, so a full
 * invalidate refreshes every view.
 */
package com.velvania.shopper.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velvania.model.ProductItem;
import com.velvania.shopper.R;

/**
 * Accepts a single variable, "data" with id 6, and turns six of its boolean properties plus a few
 * constant settings into view state.
 */
public class ActivityProductDetailBindingImpl extends ActivityProductDetailBinding {

    /**
     * Records, for each parent slot, which layouts it includes and which binding-array slots
     * receive those layouts' bindings.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Lists views that have an id but no binding expressions, so mapBindings can still place them
     * in the array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 107 is the total slot count. It matches the count passed to mapBindings in the public
        // constructor and the highest slot used, 106.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(107);
        // For example, the view in slot 8 includes product_detail_which_store, and that layout's
        // binding lands in slot 18. The constructor later casts slot 18 to
        // ProductDetailWhichStoreBinding.
        sIncludes.setIncludes(8, 
            new String[] {"product_detail_which_store"},
            new int[] {18},
            new int[] {R.layout.product_detail_which_store});
        sIncludes.setIncludes(9, 
            new String[] {"product_detail_rich_bar"},
            new int[] {19},
            new int[] {R.layout.product_detail_rich_bar});
        // Slot 10 is the parent of the comment view include. That parent is kept privately as
        // mboundView10, and the included binding is stored in slot 20.
        sIncludes.setIncludes(10, 
            new String[] {"product_detail_comment_view"},
            new int[] {20},
            new int[] {R.layout.product_detail_comment_view});
        // One parent, slot 17, hosts two includes, so the names, binding slots and layout ids are
        // parallel arrays: price_bar goes to slot 21 and price_bar_with_count goes to slot 22.
        sIncludes.setIncludes(17, 
            new String[] {"price_bar", "price_bar_with_count"},
            new int[] {21, 22},
            new int[] {R.layout.price_bar,
                R.layout.price_bar_with_count});
        // Id-only views take slots 23 to 106. They follow the tagged bound views in slots 0 to 17
        // and the include bindings in slots 18 to 22, so adding an id here means extending that
        // range and the slot count together.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.product_content_layout, 23);
        sViewsWithIds.put(R.id.all_screen, 24);
        sViewsWithIds.put(R.id.container_linear, 25);
        sViewsWithIds.put(R.id.picture_container, 26);
        sViewsWithIds.put(R.id.view_pager, 27);
        sViewsWithIds.put(R.id.pagerIndicator, 28);
        sViewsWithIds.put(R.id.stock, 29);
        sViewsWithIds.put(R.id.rv_product_artist_title, 30);
        sViewsWithIds.put(R.id.isVideoBtn, 31);
        sViewsWithIds.put(R.id.frame, 32);
        sViewsWithIds.put(R.id.viewsProductLL, 33);
        sViewsWithIds.put(R.id.imgEyes, 34);
        sViewsWithIds.put(R.id.viewerCount, 35);
        sViewsWithIds.put(R.id.product_title_bar, 36);
        sViewsWithIds.put(R.id.product_running_out_linear_layout, 37);
        sViewsWithIds.put(R.id.product_running_out_text_view, 38);
        sViewsWithIds.put(R.id.view_more_constraint, 39);
        sViewsWithIds.put(R.id.view_more, 40);
        sViewsWithIds.put(R.id.delivery_time_textview, 41);
        sViewsWithIds.put(R.id.stockCount, 42);
        sViewsWithIds.put(R.id.extra_webview_container, 43);
        sViewsWithIds.put(R.id.extra_webview_row, 44);
        sViewsWithIds.put(R.id.hide_price_description_container, 45);
        sViewsWithIds.put(R.id.hide_price_description, 46);
        sViewsWithIds.put(R.id.recycler_view_product_filter, 47);
        sViewsWithIds.put(R.id.opportunity_counter_parent_layout, 48);
        sViewsWithIds.put(R.id.opportunity_counter_layout, 49);
        sViewsWithIds.put(R.id.opportunity_counter_title_text_view, 50);
        sViewsWithIds.put(R.id.day_of_remaining, 51);
        sViewsWithIds.put(R.id.hour_of_remaining, 52);
        sViewsWithIds.put(R.id.minute_of_remaining, 53);
        sViewsWithIds.put(R.id.second_of_remaining, 54);
        sViewsWithIds.put(R.id.missed_the_opportunity_layout, 55);
        sViewsWithIds.put(R.id.missed_the_opportunity_text_view, 56);
        sViewsWithIds.put(R.id.showcase_variant_container, 57);
        sViewsWithIds.put(R.id.showcase_variant_title, 58);
        sViewsWithIds.put(R.id.showcase_variant_count, 59);
        sViewsWithIds.put(R.id.showcase_variant_color_line, 60);
        sViewsWithIds.put(R.id.showcase_variant_recyclerview, 61);
        sViewsWithIds.put(R.id.sizeChart, 62);
        sViewsWithIds.put(R.id.feature1_container, 63);
        sViewsWithIds.put(R.id.feature1_title, 64);
        sViewsWithIds.put(R.id.feature1_line, 65);
        sViewsWithIds.put(R.id.select_size_layout, 66);
        sViewsWithIds.put(R.id.select_size, 67);
        sViewsWithIds.put(R.id.select_size_arrow, 68);
        sViewsWithIds.put(R.id.feature1_recyclerview, 69);
        sViewsWithIds.put(R.id.feature2_container, 70);
        sViewsWithIds.put(R.id.feature2_title, 71);
        sViewsWithIds.put(R.id.feature2_line, 72);
        sViewsWithIds.put(R.id.select_size_layout2, 73);
        sViewsWithIds.put(R.id.select_size2, 74);
        sViewsWithIds.put(R.id.select_size2_arrow, 75);
        sViewsWithIds.put(R.id.feature2_recyclerview, 76);
        sViewsWithIds.put(R.id.select_product_quantity_customization_container_two, 77);
        sViewsWithIds.put(R.id.quantity_customization_linear_layout, 78);
        sViewsWithIds.put(R.id.minus_button_detail_two, 79);
        sViewsWithIds.put(R.id.product_quantity_text_view_detail, 80);
        sViewsWithIds.put(R.id.plus_button_detail_two, 81);
        sViewsWithIds.put(R.id.select_product_quantity_customization_container, 82);
        sViewsWithIds.put(R.id.product_quantity_title_text_view, 83);
        sViewsWithIds.put(R.id.product_unit_view, 84);
        sViewsWithIds.put(R.id.select_product_quantity_linear_layout, 85);
        sViewsWithIds.put(R.id.product_quantity_text_view, 86);
        sViewsWithIds.put(R.id.product_quantity_arrow_image_view, 87);
        sViewsWithIds.put(R.id.personalization_layout, 88);
        sViewsWithIds.put(R.id.ll_container, 89);
        sViewsWithIds.put(R.id.personalizationTitle, 90);
        sViewsWithIds.put(R.id.rv_personalization, 91);
        sViewsWithIds.put(R.id.personalization_recyclerview, 92);
        sViewsWithIds.put(R.id.linearAskStore, 93);
        sViewsWithIds.put(R.id.textAskStoreInfo, 94);
        sViewsWithIds.put(R.id.buttonAskStore, 95);
        sViewsWithIds.put(R.id.showcase_recycler_view, 96);
        sViewsWithIds.put(R.id.empty_layout, 97);
        sViewsWithIds.put(R.id.sad_icon, 98);
        sViewsWithIds.put(R.id.tool_bar_detail, 99);
        sViewsWithIds.put(R.id.back_button, 100);
        sViewsWithIds.put(R.id.try_in_room_container, 101);
        sViewsWithIds.put(R.id.try_in_your_room, 102);
        sViewsWithIds.put(R.id.price_bar_container_line, 103);
        sViewsWithIds.put(R.id.remittanceLL, 104);
        sViewsWithIds.put(R.id.remittancePriceTV, 105);
        sViewsWithIds.put(R.id.remittanceDiscountPercentageTV, 106);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Holds the parent of the comment-view include. Slots 0 and 10 are not passed to the
     * superclass constructor, so this class keeps them itself.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;

    /**
     * mapBindings walks the root view, uses sIncludes and sViewsWithIds to fill a 107-element
     * array by slot, and hands that array to the private constructor.
     */
    public ActivityProductDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The same 107 must appear here and in the IncludedLayouts size; a smaller count would
        // leave higher slots unfilled.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 107, sIncludes, sViewsWithIds));
    }
    /**
     * Unpacks the slot array into typed fields; argument order must match the superclass
     * constructor's parameter order.
     */
    private ActivityProductDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of observable local fields tracked, ids 0 to 5 as dispatched in
        // onFieldChange. Each cast must match the view type in that slot, otherwise construction
        // fails with a ClassCastException.
        super(bindingComponent, root, 6
            , (androidx.core.widget.NestedScrollView) bindings[24]
            , (android.widget.ImageView) bindings[100]
            , (com.google.android.material.button.MaterialButton) bindings[95]
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.Button) bindings[13]
            , (com.velvania.shopper.databinding.ProductDetailCommentViewBinding) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.TextView) bindings[51]
            , (com.google.android.material.textview.MaterialTextView) bindings[41]
            , (android.widget.RelativeLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[43]
            , (android.webkit.WebView) bindings[44]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.RelativeLayout) bindings[63]
            , (android.view.View) bindings[65]
            , (androidx.recyclerview.widget.RecyclerView) bindings[69]
            , (android.widget.TextView) bindings[64]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.view.View) bindings[72]
            , (androidx.recyclerview.widget.RecyclerView) bindings[76]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.FrameLayout) bindings[32]
            , (android.widget.TextView) bindings[46]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.TextView) bindings[52]
            , (android.widget.ImageView) bindings[34]
            , (com.velvania.shopper.databinding.ProductDetailWhichStoreBinding) bindings[18]
            , (androidx.appcompat.widget.AppCompatButton) bindings[31]
            , (android.widget.LinearLayout) bindings[93]
            , (android.widget.LinearLayout) bindings[89]
            , (android.widget.Button) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[79]
            , (android.widget.TextView) bindings[53]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.LinearLayout) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (com.rd.PageIndicatorView) bindings[28]
            , (android.widget.LinearLayout) bindings[88]
            , (androidx.recyclerview.widget.RecyclerView) bindings[92]
            , (android.widget.TextView) bindings[90]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.google.android.material.button.MaterialButton) bindings[81]
            , (com.velvania.shopper.databinding.PriceBarBinding) bindings[21]
            , (android.widget.LinearLayout) bindings[17]
            , (android.view.View) bindings[103]
            , (com.velvania.shopper.databinding.PriceBarWithCountBinding) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.ImageView) bindings[87]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[83]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.LinearLayout) bindings[36]
            , (android.view.View) bindings[84]
            , (android.widget.LinearLayout) bindings[78]
            , (androidx.recyclerview.widget.RecyclerView) bindings[47]
            , (android.widget.TextView) bindings[106]
            , (android.widget.LinearLayout) bindings[104]
            , (android.widget.TextView) bindings[105]
            , (com.velvania.shopper.databinding.ProductDetailRichBarBinding) bindings[19]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[91]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.TextView) bindings[54]
            , (android.widget.RelativeLayout) bindings[82]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.LinearLayout) bindings[85]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[74]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.LinearLayout) bindings[66]
            , (android.widget.LinearLayout) bindings[73]
            , (android.widget.ImageView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[96]
            , (android.view.View) bindings[60]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[59]
            , (androidx.recyclerview.widget.RecyclerView) bindings[61]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[29]
            , (com.google.android.material.textview.MaterialTextView) bindings[42]
            , (android.widget.TextView) bindings[94]
            , (android.widget.RelativeLayout) bindings[99]
            , (android.widget.LinearLayout) bindings[101]
            , (com.google.android.material.button.MaterialButton) bindings[102]
            , (android.widget.TextView) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (androidx.viewpager2.widget.ViewPager2) bindings[27]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[8]
            );
        // Clears the layout tag each bound view carried while mapBindings located it by tag.
        this.buttonOpenDescription.setTag(null);
        this.buttonOpenDocument.setTag(null);
        this.buttonOpenFilter.setTag(null);
        this.buttonOpenPaymentMethods.setTag(null);
        // Links each included binding to this one so that a child's rebind request is routed
        // through this binding.
        setContainedBinding(this.commentsLinearLayout);
        this.favoriteButtonOnToolbar.setTag(null);
        this.filterContainer.setTag(null);
        setContainedBinding(this.includeWhichStore);
        this.makeFirstComment.setTag(null);
        // The root LinearLayout comes from slot 0 and is not one of the superclass fields.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.newProduct.setTag(null);
        setContainedBinding(this.priceBar);
        this.priceBarContainer.setTag(null);
        setContainedBinding(this.priceBarWithCount);
        setContainedBinding(this.richBar);
        this.richBarContainer.setTag(null);
        this.s1.setTag(null);
        this.s2.setTag(null);
        this.s3.setTag(null);
        this.s4.setTag(null);
        this.shareButtonOnToolbar.setTag(null);
        this.whichStoreAvailableContainer.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // Runs last because it calls invalidateAll on every child binding, so all child fields
        // must already be assigned. It also replaces the all-ones initial flag value with 0x1000.
        invalidateAll();
    }

    /**
     * Forces a complete rebind of this binding and all five children on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough: every mask in executeBindings contains
                // 0x1000, so this one bit covers all finer-grained bits it discards.
                mDirtyFlags = 0x1000L;
        }
        // Children are invalidated outside the lock because each child guards its own flags.
        includeWhichStore.invalidateAll();
        richBar.invalidateAll();
        commentsLinearLayout.invalidateAll();
        priceBar.invalidateAll();
        priceBarWithCount.invalidateAll();
        // Schedules executeBindings instead of running it immediately.
        requestRebind();
    }

    /**
     * Reports true if this binding or any child still has unapplied changes.
     */
    @Override
    public boolean hasPendingBindings() {
        // Checks its own flags first under the lock, then checks the children outside it. It
        // returns at the first pending one found.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeWhichStore.hasPendingBindings()) {
            return true;
        }
        if (richBar.hasPendingBindings()) {
            return true;
        }
        if (commentsLinearLayout.hasPendingBindings()) {
            return true;
        }
        if (priceBar.hasPendingBindings()) {
            return true;
        }
        if (priceBarWithCount.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Returns true only for variable id 6. Other ids leave state unchanged and return false so the
     * caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // variable "data"
        if (6 == variableId) {
            // A null variable passes the cast; a non-null object of another type throws
            // ClassCastException.
            setData((ProductItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Replaces the observed ProductItem and marks every data-derived view for refresh.
     */
    @Override
    public void setData(@Nullable ProductItem Data) {
        // Moves local field 4 from the previous item to this one, so change notifications from the
        // new item reach onChangeData and those from the old one stop. Null clears the
        // registration.
        updateRegistration(4, Data);
        this.mData = Data;
        synchronized(this) {
            // Bit 0x10 appears in every data mask, such as 0x1050 and 0x1090, so all six
            // properties are re-read on the next pass.
            mDirtyFlags |= 0x10L;
        }
        // Notifies listeners of this binding that property id 6, the data variable, changed.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Forwards the lifecycle owner to every child so that their observations use the same owner as
     * this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeWhichStore.setLifecycleOwner(lifecycleOwner);
        richBar.setLifecycleOwner(lifecycleOwner);
        commentsLinearLayout.setLifecycleOwner(lifecycleOwner);
        priceBar.setLifecycleOwner(lifecycleOwner);
        priceBarWithCount.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Routes a change notification by local field id. Ids 0 to 3 and 5 are the child bindings, and
     * id 4 is the ProductItem registered in setData. Returning true asks the framework to schedule
     * a rebind; unknown ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePriceBarWithCount((com.velvania.shopper.databinding.PriceBarWithCountBinding) object, fieldId);
            case 1 :
                return onChangeIncludeWhichStore((com.velvania.shopper.databinding.ProductDetailWhichStoreBinding) object, fieldId);
            case 2 :
                return onChangeRichBar((com.velvania.shopper.databinding.ProductDetailRichBarBinding) object, fieldId);
            case 3 :
                return onChangePriceBar((com.velvania.shopper.databinding.PriceBarBinding) object, fieldId);
            case 4 :
                return onChangeData((com.velvania.model.ProductItem) object, fieldId);
            case 5 :
                return onChangeCommentsLinearLayout((com.velvania.shopper.databinding.ProductDetailCommentViewBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification, fieldId 0, marks the child dirty; other field ids are
     * ignored. executeBindings tests no child bits, because children run through executeBindingsOn
     * on every pass, so this bit mainly makes hasPendingBindings report true until the next pass.
     */
    private boolean onChangePriceBarWithCount(com.velvania.shopper.databinding.PriceBarWithCountBinding PriceBarWithCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as the other child handlers, using bit 0x2 for includeWhichStore.
     */
    private boolean onChangeIncludeWhichStore(com.velvania.shopper.databinding.ProductDetailWhichStoreBinding IncludeWhichStore, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x4 for richBar.
     */
    private boolean onChangeRichBar(com.velvania.shopper.databinding.ProductDetailRichBarBinding RichBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern, using bit 0x8 for priceBar.
     */
    private boolean onChangePriceBar(com.velvania.shopper.databinding.PriceBarBinding PriceBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps ProductItem change notifications to flag bits so that a single property change
     * refreshes only its own view. A fieldId 0 notification means the whole object changed and
     * sets 0x10, which forces all properties to be re-read. For example, a favoriteActive change
     * (id 11) sets 0x80, and only the 0x1090 mask matches it, so only the favorite icon and
     * richBar are updated.
     */
    private boolean onChangeData(ProductItem Data, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // featuresContainerActive
        else if (fieldId == 14) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // favoriteActive
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // openProductDescriptionButtonActive
        else if (fieldId == 22) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // openProductDocumentButtonActive
        else if (fieldId == 23) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // openPaymentMethodsButtonActive
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // openCommentsButtonActive
        else if (fieldId == 20) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // Property ids not listed here return false and do not cause a rebind.
        return false;
    }
    /**
     * Same pattern as the other child handlers, using bit 0x20 for the comment view binding.
     */
    private boolean onChangeCommentsLinearLayout(com.velvania.shopper.databinding.ProductDetailCommentViewBinding CommentsLinearLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Applies pending changes: it computes values for set flags, writes them to views, and then
     * binds the children.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the flags and clears them under the lock. A change that arrives
        // during the pass therefore sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in use when data is null, so every button visibility becomes GONE
        // and the favorite flag becomes false. When a bit is clear, the default 0 is never
        // applied, because the matching setVisibility call is guarded by the same mask.
        int dataOpenPaymentMethodsButtonActiveViewVISIBLEViewGONE = 0;
        boolean dataOpenPaymentMethodsButtonActive = false;
        int dataOpenProductDocumentButtonActiveViewVISIBLEViewGONE = 0;
        boolean dataOpenProductDocumentButtonActive = false;
        int dataOpenProductDescriptionButtonActiveViewVISIBLEViewGONE = 0;
        boolean dataOpenProductDescriptionButtonActive = false;
        boolean dataFavoriteActive = false;
        int dataOpenCommentsButtonActiveViewVISIBLEViewGONE = 0;
        boolean dataOpenCommentsButtonActive = false;
        boolean dataFeaturesContainerActive = false;
        int dataFeaturesContainerActiveViewVISIBLEViewGONE = 0;
        // Reads mData once so that every property in this pass comes from the same object, even if
        // setData replaces it meanwhile.
        com.velvania.model.ProductItem data = mData;

        // 0x1fd0 is the union of bits 4 and 6 to 12: the data object, its six properties and the
        // full-invalidate bit. When only child bits are set, no property is read.
        if ((dirtyFlags & 0x1fd0L) != 0) {


            // 0x1050 is data, featuresContainerActive and full invalidate. For example, if only
            // 0x800 is set, then 0x800 & 0x1050 == 0, and the filter container is left alone.
            if ((dirtyFlags & 0x1050L) != 0) {

                    if (data != null) {
                        // read data.featuresContainerActive
                        dataFeaturesContainerActive = data.getFeaturesContainerActive();
                    }
                // The 0x10000 and 0x8000 bits record which branch of the visibility choice was
                // taken. They are set only in the local copy and are never written back to
                // mDirtyFlags.
                if((dirtyFlags & 0x1050L) != 0) {
                    if(dataFeaturesContainerActive) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read data.featuresContainerActive ? View.VISIBLE : View.GONE
                    dataFeaturesContainerActiveViewVISIBLEViewGONE = ((dataFeaturesContainerActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1810 is openCommentsButtonActive, data and full invalidate; the result drives
            // makeFirstComment's visibility.
            if ((dirtyFlags & 0x1810L) != 0) {

                    if (data != null) {
                        // read data.openCommentsButtonActive
                        dataOpenCommentsButtonActive = data.getOpenCommentsButtonActive();
                    }
                // 0x4000 marks the VISIBLE branch and 0x2000 marks GONE, in the local copy only.
                if((dirtyFlags & 0x1810L) != 0) {
                    if(dataOpenCommentsButtonActive) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read data.openCommentsButtonActive ? View.VISIBLE : View.GONE
                    dataOpenCommentsButtonActiveViewVISIBLEViewGONE = ((dataOpenCommentsButtonActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1110 is openProductDescriptionButtonActive, data and full invalidate; the result
            // drives buttonOpenDescription.
            if ((dirtyFlags & 0x1110L) != 0) {

                    if (data != null) {
                        // read data.openProductDescriptionButtonActive
                        dataOpenProductDescriptionButtonActive = data.getOpenProductDescriptionButtonActive();
                    }
                // 0x100000 marks VISIBLE and 0x80000 marks GONE, in the local copy only.
                if((dirtyFlags & 0x1110L) != 0) {
                    if(dataOpenProductDescriptionButtonActive) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }


                    // read data.openProductDescriptionButtonActive ? View.VISIBLE : View.GONE
                    dataOpenProductDescriptionButtonActiveViewVISIBLEViewGONE = ((dataOpenProductDescriptionButtonActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1210 is openProductDocumentButtonActive, data and full invalidate; the result
            // drives buttonOpenDocument.
            if ((dirtyFlags & 0x1210L) != 0) {

                    if (data != null) {
                        // read data.openProductDocumentButtonActive
                        dataOpenProductDocumentButtonActive = data.getOpenProductDocumentButtonActive();
                    }
                // 0x40000 marks VISIBLE and 0x20000 marks GONE, in the local copy only.
                if((dirtyFlags & 0x1210L) != 0) {
                    if(dataOpenProductDocumentButtonActive) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read data.openProductDocumentButtonActive ? View.VISIBLE : View.GONE
                    dataOpenProductDocumentButtonActiveViewVISIBLEViewGONE = ((dataOpenProductDocumentButtonActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1090 is favoriteActive, data and full invalidate. The value is used as is, because
            // its consumers take a boolean rather than a visibility.
            if ((dirtyFlags & 0x1090L) != 0) {

                    if (data != null) {
                        // read data.favoriteActive
                        dataFavoriteActive = data.getFavoriteActive();
                    }
            }
            // 0x1410 is openPaymentMethodsButtonActive, data and full invalidate; the result
            // drives buttonOpenPaymentMethods.
            if ((dirtyFlags & 0x1410L) != 0) {

                    if (data != null) {
                        // read data.openPaymentMethodsButtonActive
                        dataOpenPaymentMethodsButtonActive = data.getOpenPaymentMethodsButtonActive();
                    }
                // 0x400000 marks VISIBLE and 0x200000 marks GONE, in the local copy only.
                if((dirtyFlags & 0x1410L) != 0) {
                    if(dataOpenPaymentMethodsButtonActive) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }


                    // read data.openPaymentMethodsButtonActive ? View.VISIBLE : View.GONE
                    dataOpenPaymentMethodsButtonActiveViewVISIBLEViewGONE = ((dataOpenPaymentMethodsButtonActive) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Constant view settings run only on a full invalidate, from the constructor or
        // invalidateAll, because setData and onFieldChange never set 0x1000. Each
        // DataBindingAdapters method receives a fixed argument, either 0 or "share", not a value
        // from data.
        if ((dirtyFlags & 0x1000L) != 0) {

            // Each button's end drawable is loaded through AppCompatResources using that button's
            // own context.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.buttonOpenDescription, androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonOpenDescription.getContext(), R.drawable.ic_arrow_right_24));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.buttonOpenDocument, androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonOpenDocument.getContext(), R.drawable.ic_arrow_right_24));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.buttonOpenFilter, androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonOpenFilter.getContext(), R.drawable.ic_chevron_right_grey_24));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.buttonOpenPaymentMethods, androidx.appcompat.content.res.AppCompatResources.getDrawable(buttonOpenPaymentMethods.getContext(), R.drawable.ic_arrow_right_24));
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableEnd(this.makeFirstComment, androidx.appcompat.content.res.AppCompatResources.getDrawable(makeFirstComment.getContext(), R.drawable.ic_arrow_right_24));
            com.velvania.shopper.util.DataBindingAdapters.setNewTag(this.newProduct, 0);
            com.velvania.shopper.util.DataBindingAdapters.setS1Tag(this.s1, 0);
            com.velvania.shopper.util.DataBindingAdapters.setS2Tag(this.s2, 0);
            com.velvania.shopper.util.DataBindingAdapters.setS3Tag(this.s3, 0);
            com.velvania.shopper.util.DataBindingAdapters.setS4Tag(this.s4, 0);
            com.velvania.shopper.util.DataBindingAdapters.setTagCustomIcon(this.shareButtonOnToolbar, "share");
        }
        // Each visibility write is guarded by the same mask that computed its value, so a view
        // changes only when its property, the whole item or a full invalidate is pending.
        if ((dirtyFlags & 0x1110L) != 0) {

            this.buttonOpenDescription.setVisibility(dataOpenProductDescriptionButtonActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1210L) != 0) {

            this.buttonOpenDocument.setVisibility(dataOpenProductDocumentButtonActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1410L) != 0) {

            this.buttonOpenPaymentMethods.setVisibility(dataOpenPaymentMethodsButtonActiveViewVISIBLEViewGONE);
        }
        // The favorite value goes to the toolbar icon adapter and also into richBar's favorite
        // variable. richBar applies that value when executeBindingsOn runs below, which is why the
        // children bind after this binding's own writes.
        if ((dirtyFlags & 0x1090L) != 0) {

            com.velvania.shopper.util.DataBindingAdapters.setToolbarFavoriteIcon(this.favoriteButtonOnToolbar, dataFavoriteActive);
            this.richBar.setFavorite(dataFavoriteActive);
        }
        if ((dirtyFlags & 0x1050L) != 0) {

            // GONE removes the filter container from layout, not just from view, when
            // featuresContainerActive is false or data is null.
            this.filterContainer.setVisibility(dataFeaturesContainerActiveViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1810L) != 0) {

            this.makeFirstComment.setVisibility(dataOpenCommentsButtonActiveViewVISIBLEViewGONE);
        }
        // Children are executed on every pass whatever the parent's flags; each child checks its
        // own pending state before doing work.
        executeBindingsOn(includeWhichStore);
        executeBindingsOn(richBar);
        executeBindingsOn(commentsLinearLayout);
        executeBindingsOn(priceBar);
        executeBindingsOn(priceBarWithCount);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): priceBarWithCount
        flag 1 (0x2L): includeWhichStore
        flag 2 (0x4L): richBar
        flag 3 (0x8L): priceBar
        flag 4 (0x10L): data
        flag 5 (0x20L): commentsLinearLayout
        flag 6 (0x40L): data.featuresContainerActive
        flag 7 (0x80L): data.favoriteActive
        flag 8 (0x100L): data.openProductDescriptionButtonActive
        flag 9 (0x200L): data.openProductDocumentButtonActive
        flag 10 (0x400L): data.openPaymentMethodsButtonActive
        flag 11 (0x800L): data.openCommentsButtonActive
        flag 12 (0x1000L): null flag
        flag 13 (0x2000L): data.openCommentsButtonActive ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): data.openCommentsButtonActive ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): data.featuresContainerActive ? View.VISIBLE : View.GONE
        flag 16 (0x10000L): data.featuresContainerActive ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): data.openProductDocumentButtonActive ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): data.openProductDocumentButtonActive ? View.VISIBLE : View.GONE
        flag 19 (0x80000L): data.openProductDescriptionButtonActive ? View.VISIBLE : View.GONE
        flag 20 (0x100000L): data.openProductDescriptionButtonActive ? View.VISIBLE : View.GONE
        flag 21 (0x200000L): data.openPaymentMethodsButtonActive ? View.VISIBLE : View.GONE
        flag 22 (0x400000L): data.openPaymentMethodsButtonActive ? View.VISIBLE : View.GONE
    flag mapping end*/
}
