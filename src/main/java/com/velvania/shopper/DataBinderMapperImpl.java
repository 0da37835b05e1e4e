/*
 * Builds data binding objects for this module's layouts: given a layout resource id and an
 * inflated root view, getDataBinder returns the binding class for that layout. The static table
 * INTERNAL_LAYOUT_ID_LOOKUP turns a resource id into a dense local number from 1 to 130.
 * getDataBinder splits that range into blocks of 50 and calls one of three switch methods, and
 * each case checks the root view's tag string before constructing its binding. Two nested tables,
 * loaded on first use, answer the reverse questions: tag string to layout id, and numeric variable
 * id to variable name. collectDependencies returns the mappers of two other modules alongside this
 * one.
 */
package com.velvania.shopper;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.databinding.ActivityLoginBindingImpl;
import com.velvania.shopper.databinding.ActivityMainBindingImpl;
import com.velvania.shopper.databinding.ActivityNewGetOrdersBindingImpl;
import com.velvania.shopper.databinding.ActivityProductDetailBindingImpl;
import com.velvania.shopper.databinding.ActivitySimpleActionBarLayoutBindingImpl;
import com.velvania.shopper.databinding.AdapterViewPagerGalleryPhotoItemBindingImpl;
import com.velvania.shopper.databinding.DialogWhichStoreBindingImpl;
import com.velvania.shopper.databinding.EmptyFilterListBindingImpl;
import com.velvania.shopper.databinding.EmptyLastViewedProductsBindingImpl;
import com.velvania.shopper.databinding.EmptyProductGalleryBindingImpl;
import com.velvania.shopper.databinding.FragmentAccountSettingsBindingImpl;
import com.velvania.shopper.databinding.FragmentAddBasketDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentAddressDetailBindingImpl;
import com.velvania.shopper.databinding.FragmentAddressListBindingImpl;
import com.velvania.shopper.databinding.FragmentBaseBindingImpl;
import com.velvania.shopper.databinding.FragmentBasketBindingImpl;
import com.velvania.shopper.databinding.FragmentBrandsLayoutBindingImpl;
import com.velvania.shopper.databinding.FragmentCategoriesBindingImpl;
import com.velvania.shopper.databinding.FragmentCommentListBindingImpl;
import com.velvania.shopper.databinding.FragmentCommentPopupBindingImpl;
import com.velvania.shopper.databinding.FragmentCustomerInformationManagementBindingImpl;
import com.velvania.shopper.databinding.FragmentDeleteBasketItemSuggestionBindingImpl;
import com.velvania.shopper.databinding.FragmentDeleteDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentDiscountCouponDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentFavoritesBindingImpl;
import com.velvania.shopper.databinding.FragmentFilterBindingImpl;
import com.velvania.shopper.databinding.FragmentFilterDetailBindingImpl;
import com.velvania.shopper.databinding.FragmentHopiSelectCampaignBindingImpl;
import com.velvania.shopper.databinding.FragmentKvkkApproveWindowBindingImpl;
import com.velvania.shopper.databinding.FragmentLastViewedProductsBindingImpl;
import com.velvania.shopper.databinding.FragmentMyMessagesBindingImpl;
import com.velvania.shopper.databinding.FragmentOrderReturnBindingImpl;
import com.velvania.shopper.databinding.FragmentProductGalleryBindingImpl;
import com.velvania.shopper.databinding.FragmentProfileBindingImpl;
import com.velvania.shopper.databinding.FragmentRelatedProductsBottomSheetBindingImpl;
import com.velvania.shopper.databinding.FragmentSearchProductBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectDeliveryAddressAreaBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectDeliveryTimeBindingImpl;
import com.velvania.shopper.databinding.FragmentShowcaseBindingImpl;
import com.velvania.shopper.databinding.FragmentVelvaniaSettingViewerBindingImpl;
import com.velvania.shopper.databinding.ItemAddressListBindingImpl;
import com.velvania.shopper.databinding.ItemFavoriteBindingImpl;
import com.velvania.shopper.databinding.ItemFilterDetailBindingImpl;
import com.velvania.shopper.databinding.ItemMyMessagesBindingImpl;
import com.velvania.shopper.databinding.ItemNewGetOrderBindingImpl;
import com.velvania.shopper.databinding.ItemOrderReturnProductBindingImpl;
import com.velvania.shopper.databinding.ItemOrderTimeItemBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailCommentBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailShowcaseProductBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseCatalogProductBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseCatalogProductTitleBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseSingleBannerBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseTabProductBindingImpl;
import com.velvania.shopper.databinding.ItemSimpleProductListBindingImpl;
import com.velvania.shopper.databinding.ItemTextVariantBindingImpl;
import com.velvania.shopper.databinding.ItemWhichStoreBindingImpl;
import com.velvania.shopper.databinding.LayoutPriceFilterInputBarBindingImpl;
import com.velvania.shopper.databinding.LayoutSearchBarBindingImpl;
import com.velvania.shopper.databinding.PersonalizationBottomSheetDialogBindingImpl;
import com.velvania.shopper.databinding.PriceBarBindingImpl;
import com.velvania.shopper.databinding.PriceBarWithCountBindingImpl;
import com.velvania.shopper.databinding.ProductDetailCommentViewBindingImpl;
import com.velvania.shopper.databinding.ProductDetailRichBarBindingImpl;
import com.velvania.shopper.databinding.ProductDetailWhichStoreBindingImpl;
import com.velvania.shopper.databinding.ViewRatingRowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, only static tables filled in static initializers, so every instance
 * answers identically and creating several costs nothing beyond the object itself. Nothing in this
 * class writes the tables after their static blocks finish. To add a layout, four places must
 * agree: a new constant, a put into INTERNAL_LAYOUT_ID_LOOKUP, a case in the switch method for
 * that number's block, and a tag entry in InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYNEWGETORDERS = 6;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT = 9;

  private static final int LAYOUT_ADAPTERVIEWPAGERGALLERYPHOTOITEM = 12;

  private static final int LAYOUT_DIALOGWHICHSTORE = 13;

  private static final int LAYOUT_EMPTYFILTERLIST = 15;

  private static final int LAYOUT_EMPTYLASTVIEWEDPRODUCTS = 16;

  private static final int LAYOUT_EMPTYPRODUCTGALLERY = 19;

  /**
   * The fragment_ layouts start here, at 21, after the empty_ layouts. The order is plain
   * character order, so fragment_add_basket_dialog (22) precedes fragment_add_price_alarm (23),
   * which precedes fragment_address_add_maps (24): after the shared "fragment_add", '_' (code 95)
   * sorts before 'r' (code 114).
   */
  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 21;

  private static final int LAYOUT_FRAGMENTADDBASKETDIALOG = 22;

  private static final int LAYOUT_FRAGMENTADDRESSDETAIL = 25;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 26;

  private static final int LAYOUT_FRAGMENTBASE = 27;

  private static final int LAYOUT_FRAGMENTBASKET = 29;

  private static final int LAYOUT_FRAGMENTBRANDSLAYOUT = 30;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 31;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 33;

  private static final int LAYOUT_FRAGMENTCOMMENTPOPUP = 34;

  private static final int LAYOUT_FRAGMENTCUSTOMERINFORMATIONMANAGEMENT = 36;

  private static final int LAYOUT_FRAGMENTDELETEBASKETITEMSUGGESTION = 37;

  private static final int LAYOUT_FRAGMENTDELETEDIALOG = 38;

  private static final int LAYOUT_FRAGMENTDISCOUNTCOUPONDIALOG = 39;

  private static final int LAYOUT_FRAGMENTFAVORITES = 40;

  private static final int LAYOUT_FRAGMENTFILTER = 41;

  private static final int LAYOUT_FRAGMENTFILTERDETAIL = 42;

  private static final int LAYOUT_FRAGMENTHOPISELECTCAMPAIGN = 43;

  private static final int LAYOUT_FRAGMENTKVKKAPPROVEWINDOW = 44;

  private static final int LAYOUT_FRAGMENTLASTVIEWEDPRODUCTS = 45;

  private static final int LAYOUT_FRAGMENTMYMESSAGES = 47;

  private static final int LAYOUT_FRAGMENTORDERRETURN = 52;

  private static final int LAYOUT_FRAGMENTPRODUCTGALLERY = 56;

  private static final int LAYOUT_FRAGMENTPROFILE = 59;

  private static final int LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET = 60;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 61;

  private static final int LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA = 63;

  private static final int LAYOUT_FRAGMENTSELECTDELIVERYTIME = 64;

  private static final int LAYOUT_FRAGMENTSHOWCASE = 68;

  private static final int LAYOUT_FRAGMENTVELVANIASETTINGVIEWER = 72;

  private static final int LAYOUT_ITEMADDRESSLIST = 79;

  private static final int LAYOUT_ITEMFAVORITE = 82;

  private static final int LAYOUT_ITEMFILTERDETAIL = 83;

  private static final int LAYOUT_ITEMMYMESSAGES = 87;

  private static final int LAYOUT_ITEMNEWGETORDER = 88;

  private static final int LAYOUT_ITEMORDERRETURNPRODUCT = 91;

  private static final int LAYOUT_ITEMORDERTIMEITEM = 92;

  private static final int LAYOUT_ITEMPRODUCTDETAILCOMMENT = 97;

  private static final int LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT = 99;

  private static final int LAYOUT_ITEMSHOWCASECATALOGPRODUCT = 104;

  private static final int LAYOUT_ITEMSHOWCASECATALOGPRODUCTTITLE = 105;

  private static final int LAYOUT_ITEMSHOWCASESINGLEBANNER = 106;

  private static final int LAYOUT_ITEMSHOWCASETABPRODUCT = 107;

  private static final int LAYOUT_ITEMSIMPLEPRODUCTLIST = 108;

  private static final int LAYOUT_ITEMTEXTVARIANT = 111;

  private static final int LAYOUT_ITEMWHICHSTORE = 113;

  private static final int LAYOUT_LAYOUTPRICEFILTERINPUTBAR = 117;

  private static final int LAYOUT_LAYOUTSEARCHBAR = 118;

  private static final int LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG = 119;

  private static final int LAYOUT_PRICEBAR = 120;

  private static final int LAYOUT_PRICEBARWITHCOUNT = 121;

  private static final int LAYOUT_PRODUCTDETAILCOMMENTVIEW = 123;

  private static final int LAYOUT_PRODUCTDETAILRICHBAR = 124;

  private static final int LAYOUT_PRODUCTDETAILWHICHSTORE = 125;

  /**
   * 130 is the largest number, and it matches the initial size of both lookup tables. Numbers up
   * to 150 would still fall in block 2, since (150 - 1) / 50 is 2. Number 151 would give block 3,
   * which getDataBinder's switch has no case for, so that layout would get null back instead of a
   * binding or an exception.
   */
  private static final int LAYOUT_VIEWRATINGROW = 130;

  /**
   * Keyed by R.layout resource id, with the local number as the value. SparseIntArray keeps its
   * keys sorted and finds them by binary search, so each lookup takes about log2(130), roughly 7
   * comparisons, and no Integer objects are boxed. The initial capacity of 130 equals the number
   * of entries, so filling the table in the static block below never grows its arrays.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(130);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // The key is the resource id from this package's R class, not the local number. Two layouts
    // can share an entry only if they share a resource id, and in that case put keeps the later
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_get_orders, LAYOUT_ACTIVITYNEWGETORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_action_bar_layout, LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_view_pager_gallery_photo_item, LAYOUT_ADAPTERVIEWPAGERGALLERYPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_which_store, LAYOUT_DIALOGWHICHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_filter_list, LAYOUT_EMPTYFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_last_viewed_products, LAYOUT_EMPTYLASTVIEWEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_product_gallery, LAYOUT_EMPTYPRODUCTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_basket_dialog, LAYOUT_FRAGMENTADDBASKETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_detail, LAYOUT_FRAGMENTADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    // fragment_base (27) and fragment_base_bottom_sheet (28) are separate keys with separate
    // numbers. One name being a prefix of the other has no effect on either the table or the tag
    // tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands_layout, LAYOUT_FRAGMENTBRANDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_popup, LAYOUT_FRAGMENTCOMMENTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_customer_information_management, LAYOUT_FRAGMENTCUSTOMERINFORMATIONMANAGEMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_basket_item_suggestion, LAYOUT_FRAGMENTDELETEBASKETITEMSUGGESTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_delete_dialog, LAYOUT_FRAGMENTDELETEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_discount_coupon_dialog, LAYOUT_FRAGMENTDISCOUNTCOUPONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorites, LAYOUT_FRAGMENTFAVORITES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter, LAYOUT_FRAGMENTFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_filter_detail, LAYOUT_FRAGMENTFILTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_hopi_select_campaign, LAYOUT_FRAGMENTHOPISELECTCAMPAIGN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kvkk_approve_window, LAYOUT_FRAGMENTKVKKAPPROVEWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_last_viewed_products, LAYOUT_FRAGMENTLASTVIEWEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_messages, LAYOUT_FRAGMENTMYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_return, LAYOUT_FRAGMENTORDERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_gallery, LAYOUT_FRAGMENTPRODUCTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_related_products_bottom_sheet, LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_product, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_delivery_address_area, LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_delivery_time, LAYOUT_FRAGMENTSELECTDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showcase, LAYOUT_FRAGMENTSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_velvania_setting_viewer, LAYOUT_FRAGMENTVELVANIASETTINGVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_detail, LAYOUT_ITEMFILTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_messages, LAYOUT_ITEMMYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_get_order, LAYOUT_ITEMNEWGETORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_return_product, LAYOUT_ITEMORDERRETURNPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_time_item, LAYOUT_ITEMORDERTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_comment, LAYOUT_ITEMPRODUCTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_showcase_product, LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_catalog_product, LAYOUT_ITEMSHOWCASECATALOGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_catalog_product_title, LAYOUT_ITEMSHOWCASECATALOGPRODUCTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_single_banner, LAYOUT_ITEMSHOWCASESINGLEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_tab_product, LAYOUT_ITEMSHOWCASETABPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_product_list, LAYOUT_ITEMSIMPLEPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_variant, LAYOUT_ITEMTEXTVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_which_store, LAYOUT_ITEMWHICHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_filter_input_bar, LAYOUT_LAYOUTPRICEFILTERINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personalization_bottom_sheet_dialog, LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_bar, LAYOUT_PRICEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_bar_with_count, LAYOUT_PRICEBARWITHCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_comment_view, LAYOUT_PRODUCTDETAILCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_rich_bar, LAYOUT_PRODUCTDETAILRICHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_which_store, LAYOUT_PRODUCTDETAILWHICHSTORE);
    // This is the last of exactly 130 puts, one for each constant above. A second put with a
    // resource id already present would silently replace its number instead of adding an entry.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_rating_row, LAYOUT_VIEWRATINGROW);
  }

  /**
   * Handles local numbers 1 to 50, activity_base_layout through fragment_notification_list. Each
   * case compares the root view's tag with the one string its layout is expected to carry, then
   * either constructs that layout's binding from bindingComponent and view or throws.
   * getDataBinder rejects a null tag and computes the block before calling, so this method only
   * ever receives numbers in its own range.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // The case labels are the compile-time constants declared above. Renumbering a constant
    // changes which case it selects without any compile error. A number with no case in this
    // method drops out of the switch to the final return.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYLOGIN: {
        if ("layout/activity_login_0".equals(tag)) {
          return new ActivityLoginBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
      }
      // The pattern in every case: a layout named activity_main expects the tag
      // "layout/activity_main_0" and builds ActivityMainBindingImpl. The class name capitalises
      // each underscore-separated word of the layout name.
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          return new ActivityMainBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWGETORDERS: {
        if ("layout/activity_new_get_orders_0".equals(tag)) {
          return new ActivityNewGetOrdersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_get_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRODUCTDETAIL: {
        if ("layout/activity_product_detail_0".equals(tag)) {
          return new ActivityProductDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_product_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT: {
        if ("layout/activity_simple_action_bar_layout_0".equals(tag)) {
          return new ActivitySimpleActionBarLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_action_bar_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ADAPTERVIEWPAGERGALLERYPHOTOITEM: {
        if ("layout/adapter_view_pager_gallery_photo_item_0".equals(tag)) {
          return new AdapterViewPagerGalleryPhotoItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for adapter_view_pager_gallery_photo_item is invalid. Received: " + tag);
      }
      // dialog_which_store, item_which_store and product_detail_which_store are three separate
      // layouts with three separate binding classes. Because each tag test is an exact match, a
      // view inflated from one of them is never bound with another's class.
      case  LAYOUT_DIALOGWHICHSTORE: {
        if ("layout/dialog_which_store_0".equals(tag)) {
          return new DialogWhichStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for dialog_which_store is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYFILTERLIST: {
        if ("layout/empty_filter_list_0".equals(tag)) {
          return new EmptyFilterListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_filter_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYLASTVIEWEDPRODUCTS: {
        if ("layout/empty_last_viewed_products_0".equals(tag)) {
          return new EmptyLastViewedProductsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_last_viewed_products is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYPRODUCTGALLERY: {
        if ("layout/empty_product_gallery_0".equals(tag)) {
          return new EmptyProductGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_product_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTACCOUNTSETTINGS: {
        if ("layout/fragment_account_settings_0".equals(tag)) {
          return new FragmentAccountSettingsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_account_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDBASKETDIALOG: {
        if ("layout/fragment_add_basket_dialog_0".equals(tag)) {
          return new FragmentAddBasketDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_basket_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSDETAIL: {
        if ("layout/fragment_address_detail_0".equals(tag)) {
          return new FragmentAddressDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSLIST: {
        if ("layout/fragment_address_list_0".equals(tag)) {
          return new FragmentAddressListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_list is invalid. Received: " + tag);
      }
      // The tag "layout/fragment_base_0" is a prefix-sharing neighbour of
      // "layout/fragment_base_bottom_sheet_0", but equals compares the whole string. A bottom
      // sheet root that reached this case would throw rather than be bound as fragment_base.
      case  LAYOUT_FRAGMENTBASE: {
        if ("layout/fragment_base_0".equals(tag)) {
          return new FragmentBaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBASKET: {
        if ("layout/fragment_basket_0".equals(tag)) {
          return new FragmentBasketBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_basket is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTBRANDSLAYOUT: {
        if ("layout/fragment_brands_layout_0".equals(tag)) {
          return new FragmentBrandsLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_brands_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCATEGORIES: {
        if ("layout/fragment_categories_0".equals(tag)) {
          return new FragmentCategoriesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_categories is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTLIST: {
        if ("layout/fragment_comment_list_0".equals(tag)) {
          return new FragmentCommentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCOMMENTPOPUP: {
        if ("layout/fragment_comment_popup_0".equals(tag)) {
          return new FragmentCommentPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_comment_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCUSTOMERINFORMATIONMANAGEMENT: {
        if ("layout/fragment_customer_information_management_0".equals(tag)) {
          return new FragmentCustomerInformationManagementBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_customer_information_management is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEBASKETITEMSUGGESTION: {
        if ("layout/fragment_delete_basket_item_suggestion_0".equals(tag)) {
          return new FragmentDeleteBasketItemSuggestionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_basket_item_suggestion is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDELETEDIALOG: {
        if ("layout/fragment_delete_dialog_0".equals(tag)) {
          return new FragmentDeleteDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_delete_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDISCOUNTCOUPONDIALOG: {
        if ("layout/fragment_discount_coupon_dialog_0".equals(tag)) {
          return new FragmentDiscountCouponDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_discount_coupon_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFAVORITES: {
        if ("layout/fragment_favorites_0".equals(tag)) {
          return new FragmentFavoritesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_favorites is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTER: {
        if ("layout/fragment_filter_0".equals(tag)) {
          return new FragmentFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERDETAIL: {
        if ("layout/fragment_filter_detail_0".equals(tag)) {
          return new FragmentFilterDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOPISELECTCAMPAIGN: {
        if ("layout/fragment_hopi_select_campaign_0".equals(tag)) {
          return new FragmentHopiSelectCampaignBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_hopi_select_campaign is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTKVKKAPPROVEWINDOW: {
        if ("layout/fragment_kvkk_approve_window_0".equals(tag)) {
          return new FragmentKvkkApproveWindowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_kvkk_approve_window is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLASTVIEWEDPRODUCTS: {
        if ("layout/fragment_last_viewed_products_0".equals(tag)) {
          return new FragmentLastViewedProductsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_last_viewed_products is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYMESSAGES: {
        if ("layout/fragment_my_messages_0".equals(tag)) {
          return new FragmentMyMessagesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_messages is invalid. Received: " + tag);
      }
    }
    // Reached only for a number outside 1 to 50. getDataBinder's block arithmetic never sends such
    // a number here, so in practice every call to this method either returns a binding or throws.
    return null;
  }

  /**
   * Same tag-checked construction as internalGetViewDataBinding0, for local numbers 51 to 100,
   * fragment_order_detail through item_product_detail_title_bar. Only the block index selects this
   * method. A case for a number outside 51 to 100 placed here would never run, and its layout
   * would get null from getDataBinder.
   */
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    // If a number from 1 to 50 or 101 to 130 were passed in, no label would match and control
    // would drop to return null. getDataBinder never calls this method with such numbers.
    switch(localizedLayoutId) {
      case  LAYOUT_FRAGMENTORDERRETURN: {
        if ("layout/fragment_order_return_0".equals(tag)) {
          return new FragmentOrderReturnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_return is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTGALLERY: {
        if ("layout/fragment_product_gallery_0".equals(tag)) {
          return new FragmentProductGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILE: {
        if ("layout/fragment_profile_0".equals(tag)) {
          return new FragmentProfileBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET: {
        if ("layout/fragment_related_products_bottom_sheet_0".equals(tag)) {
          return new FragmentRelatedProductsBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_related_products_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCHPRODUCT: {
        if ("layout/fragment_search_product_0".equals(tag)) {
          return new FragmentSearchProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_search_product is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA: {
        if ("layout/fragment_select_delivery_address_area_0".equals(tag)) {
          return new FragmentSelectDeliveryAddressAreaBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_delivery_address_area is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTDELIVERYTIME: {
        if ("layout/fragment_select_delivery_time_0".equals(tag)) {
          return new FragmentSelectDeliveryTimeBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_delivery_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWCASE: {
        if ("layout/fragment_showcase_0".equals(tag)) {
          return new FragmentShowcaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showcase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVELVANIASETTINGVIEWER: {
        if ("layout/fragment_velvania_setting_viewer_0".equals(tag)) {
          return new FragmentVelvaniaSettingViewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_velvania_setting_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSLIST: {
        if ("layout/item_address_list_0".equals(tag)) {
          return new ItemAddressListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
      }
      // item_favorite (82) and items_basket_favorite (115) are different layouts in different
      // blocks. The exact tag test keeps a root inflated from one from being bound with the
      // other's class.
      case  LAYOUT_ITEMFAVORITE: {
        if ("layout/item_favorite_0".equals(tag)) {
          return new ItemFavoriteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERDETAIL: {
        if ("layout/item_filter_detail_0".equals(tag)) {
          return new ItemFilterDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMYMESSAGES: {
        if ("layout/item_my_messages_0".equals(tag)) {
          return new ItemMyMessagesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_my_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMNEWGETORDER: {
        if ("layout/item_new_get_order_0".equals(tag)) {
          return new ItemNewGetOrderBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_new_get_order is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERRETURNPRODUCT: {
        if ("layout/item_order_return_product_0".equals(tag)) {
          return new ItemOrderReturnProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_return_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERTIMEITEM: {
        if ("layout/item_order_time_item_0".equals(tag)) {
          return new ItemOrderTimeItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_time_item is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILCOMMENT: {
        if ("layout/item_product_detail_comment_0".equals(tag)) {
          return new ItemProductDetailCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT: {
        if ("layout/item_product_detail_showcase_product_0".equals(tag)) {
          return new ItemProductDetailShowcaseProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_showcase_product is invalid. Received: " + tag);
      }
    }
    // As in the first block, this return is only reachable for numbers outside this method's range
    // of 51 to 100, and the dispatcher never passes those.
    return null;
  }

  /**
   * Handles local numbers 101 to 130, item_product_quantity_dialog through view_rating_row, with
   * the same tag check in every case. The block holds only 30 layouts. Numbers 131 to 150 would
   * still be routed here by getDataBinder, so new layouts at the end of the name order can be
   * added as cases in this method until 150.
   */
  private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent bindingComponent, View view,
      int localizedLayoutId, Object tag) {
    switch(localizedLayoutId) {
      case  LAYOUT_ITEMSHOWCASECATALOGPRODUCT: {
        if ("layout/item_showcase_catalog_product_0".equals(tag)) {
          return new ItemShowcaseCatalogProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_catalog_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASECATALOGPRODUCTTITLE: {
        if ("layout/item_showcase_catalog_product_title_0".equals(tag)) {
          return new ItemShowcaseCatalogProductTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_catalog_product_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASESINGLEBANNER: {
        if ("layout/item_showcase_single_banner_0".equals(tag)) {
          return new ItemShowcaseSingleBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_single_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSHOWCASETABPRODUCT: {
        if ("layout/item_showcase_tab_product_0".equals(tag)) {
          return new ItemShowcaseTabProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_showcase_tab_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSIMPLEPRODUCTLIST: {
        if ("layout/item_simple_product_list_0".equals(tag)) {
          return new ItemSimpleProductListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_simple_product_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTVARIANT: {
        if ("layout/item_text_variant_0".equals(tag)) {
          return new ItemTextVariantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWHICHSTORE: {
        if ("layout/item_which_store_0".equals(tag)) {
          return new ItemWhichStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_which_store is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPRICEFILTERINPUTBAR: {
        if ("layout/layout_price_filter_input_bar_0".equals(tag)) {
          return new LayoutPriceFilterInputBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_price_filter_input_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTSEARCHBAR: {
        if ("layout/layout_search_bar_0".equals(tag)) {
          return new LayoutSearchBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for layout_search_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG: {
        if ("layout/personalization_bottom_sheet_dialog_0".equals(tag)) {
          return new PersonalizationBottomSheetDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for personalization_bottom_sheet_dialog is invalid. Received: " + tag);
      }
      // price_bar (120) and price_bar_with_count (121) are adjacent numbers with separate cases.
      // The shorter tag never matches the longer one, so each root gets only its own binding
      // class.
      case  LAYOUT_PRICEBAR: {
        if ("layout/price_bar_0".equals(tag)) {
          return new PriceBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for price_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PRICEBARWITHCOUNT: {
        if ("layout/price_bar_with_count_0".equals(tag)) {
          return new PriceBarWithCountBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for price_bar_with_count is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILCOMMENTVIEW: {
        if ("layout/product_detail_comment_view_0".equals(tag)) {
          return new ProductDetailCommentViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_comment_view is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILRICHBAR: {
        if ("layout/product_detail_rich_bar_0".equals(tag)) {
          return new ProductDetailRichBarBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_rich_bar is invalid. Received: " + tag);
      }
      case  LAYOUT_PRODUCTDETAILWHICHSTORE: {
        if ("layout/product_detail_which_store_0".equals(tag)) {
          return new ProductDetailWhichStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_which_store is invalid. Received: " + tag);
      }
      // Number 130, the last layout overall. (130 - 1) / 50 = 2 places it in this method.
      case  LAYOUT_VIEWRATINGROW: {
        if ("layout/view_rating_row_0".equals(tag)) {
          return new ViewRatingRowBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for view_rating_row is invalid. Received: " + tag);
      }
    }
    // Reached only for numbers outside 101 to 150. Since getDataBinder sends only block-2 numbers
    // here, this covers just the 131 to 150 range that has no layouts yet.
    return null;
  }

  /**
   * Entry point for a layout with a single root view. It converts the resource id to a local
   * number, requires the root view to carry a tag, and hands off to the switch method for that
   * number's block. Any layout id not in this module's table returns null. A known layout whose
   * root has no tag, or the wrong tag, throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // SparseIntArray.get returns 0 for an absent key. So a resource id belonging to another
    // module, or any unrelated integer, becomes 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // The table stores only the values 1 to 130, so this test is the same as "found in the table".
    // A 0 skips all tag handling and goes straight to return null.
    if(localizedLayoutId > 0) {
      // The tag is read once and passed down. The switch methods therefore compare the very object
      // that was null-checked here, even if the view's tag were changed meanwhile.
      final Object tag = view.getTag();
      // A known layout whose root has no tag is treated as an error, not as "not mine". Without
      // this check the switch method would still throw, but as IllegalArgumentException with
      // "Received: null" in the message.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are dispatched in groups of 50
      int methodIndex = (localizedLayoutId - 1) / 50;
      // Integer division maps 1 to 50 to block 0, 51 to 100 to block 1, and 101 to 130 to block 2.
      // For example, activity_main at 4 gives (4 - 1) / 50 = 0, and view_rating_row at 130 gives
      // (130 - 1) / 50 = 2. Subtracting 1 first keeps 50 and 100 in the lower block; without it,
      // 50 / 50 would be 1.
      switch(methodIndex) {
        // Block 0, local numbers 1 to 50, activity_base_layout through fragment_notification_list.
        case 0: {
          return internalGetViewDataBinding0(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 1, local numbers 51 to 100. For example, fragment_order_detail at 51 gives (51 -
        // 1) / 50 = 1.
        case 1: {
          return internalGetViewDataBinding1(bindingComponent, view, localizedLayoutId, tag);
        }
        // Block 2, local numbers 101 to 130. For example, item_product_quantity_dialog at 101
        // gives (101 - 1) / 50 = 2.
        case 2: {
          return internalGetViewDataBinding2(bindingComponent, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for any layout id missing from the table (local number 0). It would also be
    // returned for a block index with no case, which only a local number above 150 could produce.
    return null;
  }

  /**
   * Form used when a layout's inflation produces several root views. It checks the array and the
   * first view's tag the same way as the single-view form, but no branch constructs a binding:
   * every path that does not throw returns null, whatever the layout id.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup. This guarantees that views[0] below is
    // in range.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same resource-id-to-local-number conversion as the single-view form, with 0 meaning the
    // layout is not in this module's table.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views in the array are not examined.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // Throws for a known layout whose first root has no tag, even though the same call with a
        // tagged first view would simply return null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Returned alike for an unknown layout id and for a known layout with a tagged first view.
    return null;
  }

  /**
   * Reverse lookup from a root tag such as "layout/fragment_basket_0" to the R.layout resource id.
   * Returns 0 both for a null tag and for a tag that none of this module's layouts uses, so a
   * caller should read 0 as "not found".
   */
  @Override
  public int getLayoutId(String tag) {
    // Checked before the map is touched, so a null tag never causes InnerLayoutIdLookup to be
    // loaded. HashMap would accept a null key, but the table has no entry for it anyway.
    if (tag == null) {
      return 0;
    }
    // The first read of InnerLayoutIdLookup.sKeys loads that nested class and runs its static
    // block. The 130-entry map is therefore built on the first non-null call, not when this mapper
    // is created. The JVM's class initialisation guarantees it is built only once, even if the
    // first calls come from several threads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null test must come before unboxing, because unboxing a null Integer throws
    // NullPointerException. The ternary converts a missing key into 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Translates a numeric variable id into its name, for example 35 to "viewModel" and 0 to "_all".
   * SparseArray.get returns null for an id that is not in the table, and that null is returned
   * unchanged to the caller, unlike getLayoutId, which maps a miss to 0.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call loads InnerBrLookup and runs its static block. Valid ids are 0 through 35,
    // with no gaps, so any negative id or any id from 36 upward yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns the mappers of two other modules in a new list on every call. Neither the list nor the
   * mapper objects are cached or shared between calls, so two calls return lists holding different
   * instances.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 2 matches the two add calls below, so the list never needs to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The fully qualified names are required because both classes have the same simple name,
    // DataBinderMapperImpl, as this class. Written unqualified, the name would resolve to this
    // class itself.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Second dependency, from the com.velvania.model package. Its layouts and variable ids are not in
    // any table of this class.
    result.add(new com.velvania.model.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the variable-id-to-name table. As a separate static nested class it is initialised
   * only when convertBrIdToString first reads sKeys, so an application that never calls that
   * method never builds the table.
   */
  private static class InnerBrLookup {
    /**
     * The initial capacity of 36 equals the number of puts, ids 0 through 35. The field is
     * package-private and mutable; this class reads it, and writes it only in the static block
     * below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(36);

    static {
      // Id 0 is "_all". The names follow in character order: '_' (code 95) sorts before 'a' (code
      // 97), so "_all" comes first, and "favori_padding_size" (8) comes before "favorite" (10).
      sKeys.put(0, "_all");
      sKeys.put(1, "activeButtonName");
      sKeys.put(2, "activeScreen");
      sKeys.put(3, "add_cart_text_size");
      sKeys.put(4, "column");
      sKeys.put(5, "country");
      sKeys.put(6, "data");
      sKeys.put(7, "email");
      sKeys.put(8, "favori_padding_size");
      sKeys.put(9, "favori_text_size");
      sKeys.put(10, "favorite");
      sKeys.put(11, "favoriteActive");
      sKeys.put(12, "favoriteData");
      sKeys.put(13, "favoriteExtraAreaShow");
      sKeys.put(14, "featuresContainerActive");
      sKeys.put(15, "model");
      sKeys.put(16, "myMessagesDetailsModel");
      sKeys.put(17, "myMessagesModel");
      sKeys.put(18, "name");
      sKeys.put(19, "new_pic_size");
      sKeys.put(20, "openCommentsButtonActive");
      sKeys.put(21, "openPaymentMethodsButtonActive");
      sKeys.put(22, "openProductDescriptionButtonActive");
      sKeys.put(23, "openProductDocumentButtonActive");
      sKeys.put(24, "password");
      sKeys.put(25, "phone");
      sKeys.put(26, "pointModel");
      sKeys.put(27, "price_not_discounted_text_size");
      sKeys.put(28, "price_text_size");
      sKeys.put(29, "ratio");
      sKeys.put(30, "surname");
      sKeys.put(31, "tag_text_size");
      sKeys.put(32, "title");
      sKeys.put(33, "title_text_size");
      sKeys.put(34, "view");
      // Last id, 35. Ids outside 0 to 35 are absent, and convertBrIdToString returns null for
      // them.
      sKeys.put(35, "viewModel");
    }
  }

  /**
   * Holder for tag-to-resource-id pairs, the inverse of the tag tests in the switch methods. It is
   * loaded only when getLayoutId first reads it with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    /**
     * With HashMap's default load factor of 0.75, a requested capacity of 130 rounds up to 256
     * buckets with a resize threshold of 192. All 130 entries therefore fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(130);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_new_get_orders_0", R.layout.activity_new_get_orders);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_simple_action_bar_layout_0", R.layout.activity_simple_action_bar_layout);
      sKeys.put("layout/adapter_view_pager_gallery_photo_item_0", R.layout.adapter_view_pager_gallery_photo_item);
      sKeys.put("layout/dialog_which_store_0", R.layout.dialog_which_store);
      sKeys.put("layout/empty_filter_list_0", R.layout.empty_filter_list);
      sKeys.put("layout/empty_last_viewed_products_0", R.layout.empty_last_viewed_products);
      sKeys.put("layout/empty_product_gallery_0", R.layout.empty_product_gallery);
      sKeys.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_add_basket_dialog_0", R.layout.fragment_add_basket_dialog);
      sKeys.put("layout/fragment_address_detail_0", R.layout.fragment_address_detail);
      sKeys.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_basket_0", R.layout.fragment_basket);
      sKeys.put("layout/fragment_brands_layout_0", R.layout.fragment_brands_layout);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      sKeys.put("layout/fragment_comment_popup_0", R.layout.fragment_comment_popup);
      sKeys.put("layout/fragment_customer_information_management_0", R.layout.fragment_customer_information_management);
      sKeys.put("layout/fragment_delete_basket_item_suggestion_0", R.layout.fragment_delete_basket_item_suggestion);
      sKeys.put("layout/fragment_delete_dialog_0", R.layout.fragment_delete_dialog);
      sKeys.put("layout/fragment_discount_coupon_dialog_0", R.layout.fragment_discount_coupon_dialog);
      sKeys.put("layout/fragment_favorites_0", R.layout.fragment_favorites);
      sKeys.put("layout/fragment_filter_0", R.layout.fragment_filter);
      sKeys.put("layout/fragment_filter_detail_0", R.layout.fragment_filter_detail);
      sKeys.put("layout/fragment_hopi_select_campaign_0", R.layout.fragment_hopi_select_campaign);
      sKeys.put("layout/fragment_kvkk_approve_window_0", R.layout.fragment_kvkk_approve_window);
      sKeys.put("layout/fragment_last_viewed_products_0", R.layout.fragment_last_viewed_products);
      sKeys.put("layout/fragment_my_messages_0", R.layout.fragment_my_messages);
      sKeys.put("layout/fragment_order_return_0", R.layout.fragment_order_return);
      sKeys.put("layout/fragment_product_gallery_0", R.layout.fragment_product_gallery);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_related_products_bottom_sheet_0", R.layout.fragment_related_products_bottom_sheet);
      sKeys.put("layout/fragment_search_product_0", R.layout.fragment_search_product);
      sKeys.put("layout/fragment_select_delivery_address_area_0", R.layout.fragment_select_delivery_address_area);
      sKeys.put("layout/fragment_select_delivery_time_0", R.layout.fragment_select_delivery_time);
      sKeys.put("layout/fragment_showcase_0", R.layout.fragment_showcase);
      sKeys.put("layout/fragment_velvania_setting_viewer_0", R.layout.fragment_velvania_setting_viewer);
      sKeys.put("layout/item_address_list_0", R.layout.item_address_list);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_filter_detail_0", R.layout.item_filter_detail);
      sKeys.put("layout/item_my_messages_0", R.layout.item_my_messages);
      sKeys.put("layout/item_new_get_order_0", R.layout.item_new_get_order);
      sKeys.put("layout/item_order_return_product_0", R.layout.item_order_return_product);
      sKeys.put("layout/item_order_time_item_0", R.layout.item_order_time_item);
      sKeys.put("layout/item_product_detail_comment_0", R.layout.item_product_detail_comment);
      sKeys.put("layout/item_product_detail_showcase_product_0", R.layout.item_product_detail_showcase_product);
      sKeys.put("layout/item_showcase_catalog_product_0", R.layout.item_showcase_catalog_product);
      sKeys.put("layout/item_showcase_catalog_product_title_0", R.layout.item_showcase_catalog_product_title);
      sKeys.put("layout/item_showcase_single_banner_0", R.layout.item_showcase_single_banner);
      sKeys.put("layout/item_showcase_tab_product_0", R.layout.item_showcase_tab_product);
      sKeys.put("layout/item_simple_product_list_0", R.layout.item_simple_product_list);
      sKeys.put("layout/item_text_variant_0", R.layout.item_text_variant);
      sKeys.put("layout/item_which_store_0", R.layout.item_which_store);
      sKeys.put("layout/layout_price_filter_input_bar_0", R.layout.layout_price_filter_input_bar);
      sKeys.put("layout/layout_search_bar_0", R.layout.layout_search_bar);
      sKeys.put("layout/personalization_bottom_sheet_dialog_0", R.layout.personalization_bottom_sheet_dialog);
      sKeys.put("layout/price_bar_0", R.layout.price_bar);
      sKeys.put("layout/price_bar_with_count_0", R.layout.price_bar_with_count);
      sKeys.put("layout/product_detail_comment_view_0", R.layout.product_detail_comment_view);
      sKeys.put("layout/product_detail_rich_bar_0", R.layout.product_detail_rich_bar);
      sKeys.put("layout/product_detail_which_store_0", R.layout.product_detail_which_store);
      // Last of the 130 entries, one per local layout number. A duplicate key would keep only the
      // resource id put last.
      sKeys.put("layout/view_rating_row_0", R.layout.view_rating_row);
    }
  }
}
