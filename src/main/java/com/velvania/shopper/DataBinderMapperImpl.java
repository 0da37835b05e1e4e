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

import com.velvania.shopper.databinding.ActivityBaseLayoutBindingImpl;
import com.velvania.shopper.databinding.ActivityDeepLinkLayoutBindingImpl;
import com.velvania.shopper.databinding.ActivityLoginBindingImpl;
import com.velvania.shopper.databinding.ActivityMainBindingImpl;
import com.velvania.shopper.databinding.ActivityMultiSplashBindingImpl;
import com.velvania.shopper.databinding.ActivityNewGetOrdersBindingImpl;
import com.velvania.shopper.databinding.ActivityPriceAlarmListBindingImpl;
import com.velvania.shopper.databinding.ActivityProductDetailBindingImpl;
import com.velvania.shopper.databinding.ActivitySimpleActionBarLayoutBindingImpl;
import com.velvania.shopper.databinding.ActivitySlidableFeaturesBindingImpl;
import com.velvania.shopper.databinding.ActivityStoryBindingImpl;
import com.velvania.shopper.databinding.AdapterViewPagerGalleryPhotoItemBindingImpl;
import com.velvania.shopper.databinding.DialogWhichStoreBindingImpl;
import com.velvania.shopper.databinding.EmptyCouponListBindingImpl;
import com.velvania.shopper.databinding.EmptyFilterListBindingImpl;
import com.velvania.shopper.databinding.EmptyLastViewedProductsBindingImpl;
import com.velvania.shopper.databinding.EmptyNotificationListBindingImpl;
import com.velvania.shopper.databinding.EmptyPriceAlarmListBindingImpl;
import com.velvania.shopper.databinding.EmptyProductGalleryBindingImpl;
import com.velvania.shopper.databinding.EmptyStockAlarmListBindingImpl;
import com.velvania.shopper.databinding.FragmentAccountSettingsBindingImpl;
import com.velvania.shopper.databinding.FragmentAddBasketDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentAddPriceAlarmBindingImpl;
import com.velvania.shopper.databinding.FragmentAddressAddMapsBindingImpl;
import com.velvania.shopper.databinding.FragmentAddressDetailBindingImpl;
import com.velvania.shopper.databinding.FragmentAddressListBindingImpl;
import com.velvania.shopper.databinding.FragmentBaseBindingImpl;
import com.velvania.shopper.databinding.FragmentBaseBottomSheetBindingImpl;
import com.velvania.shopper.databinding.FragmentBasketBindingImpl;
import com.velvania.shopper.databinding.FragmentBrandsLayoutBindingImpl;
import com.velvania.shopper.databinding.FragmentCategoriesBindingImpl;
import com.velvania.shopper.databinding.FragmentChangePasswordBindingImpl;
import com.velvania.shopper.databinding.FragmentCommentListBindingImpl;
import com.velvania.shopper.databinding.FragmentCommentPopupBindingImpl;
import com.velvania.shopper.databinding.FragmentCouponListBindingImpl;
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
import com.velvania.shopper.databinding.FragmentLoginKvkkBindingImpl;
import com.velvania.shopper.databinding.FragmentMyMessagesBindingImpl;
import com.velvania.shopper.databinding.FragmentMyMessagesDetailsBindingImpl;
import com.velvania.shopper.databinding.FragmentNewMessageBottomSheetBindingImpl;
import com.velvania.shopper.databinding.FragmentNotificationListBindingImpl;
import com.velvania.shopper.databinding.FragmentOrderDetailBindingImpl;
import com.velvania.shopper.databinding.FragmentOrderReturnBindingImpl;
import com.velvania.shopper.databinding.FragmentPointsBindingImpl;
import com.velvania.shopper.databinding.FragmentProductAllFeaturesBindingImpl;
import com.velvania.shopper.databinding.FragmentProductDescriptionBindingImpl;
import com.velvania.shopper.databinding.FragmentProductGalleryBindingImpl;
import com.velvania.shopper.databinding.FragmentProductInstallmentListBindingImpl;
import com.velvania.shopper.databinding.FragmentProductQuantityDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentProfileBindingImpl;
import com.velvania.shopper.databinding.FragmentRelatedProductsBottomSheetBindingImpl;
import com.velvania.shopper.databinding.FragmentSearchProductBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectColorDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectDeliveryAddressAreaBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectDeliveryTimeBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectFirstVariantBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectSecondVariantBindingImpl;
import com.velvania.shopper.databinding.FragmentSelectSizeDialogBindingImpl;
import com.velvania.shopper.databinding.FragmentShowcaseBindingImpl;
import com.velvania.shopper.databinding.FragmentSimilarProductsBottomSheetBindingImpl;
import com.velvania.shopper.databinding.FragmentSortBindingImpl;
import com.velvania.shopper.databinding.FragmentStoryDisplayBindingImpl;
import com.velvania.shopper.databinding.FragmentVelvaniaSettingViewerBindingImpl;
import com.velvania.shopper.databinding.FragmentWebviewBindingImpl;
import com.velvania.shopper.databinding.IsVideoPopupBindingImpl;
import com.velvania.shopper.databinding.ItemAddressFieldCheckboxBindingImpl;
import com.velvania.shopper.databinding.ItemAddressFieldFlatTextInputBindingImpl;
import com.velvania.shopper.databinding.ItemAddressFieldPhoneNumberBindingImpl;
import com.velvania.shopper.databinding.ItemAddressFieldSelectOptionBindingImpl;
import com.velvania.shopper.databinding.ItemAddressListBindingImpl;
import com.velvania.shopper.databinding.ItemCountryRegionBindingImpl;
import com.velvania.shopper.databinding.ItemCouponListBindingImpl;
import com.velvania.shopper.databinding.ItemFavoriteBindingImpl;
import com.velvania.shopper.databinding.ItemFilterDetailBindingImpl;
import com.velvania.shopper.databinding.ItemImageVariantBindingImpl;
import com.velvania.shopper.databinding.ItemLoginKvkkBindingImpl;
import com.velvania.shopper.databinding.ItemMessageDetailsBindingImpl;
import com.velvania.shopper.databinding.ItemMyMessagesBindingImpl;
import com.velvania.shopper.databinding.ItemNewGetOrderBindingImpl;
import com.velvania.shopper.databinding.ItemNotificationsBindingImpl;
import com.velvania.shopper.databinding.ItemOrderProductBindingImpl;
import com.velvania.shopper.databinding.ItemOrderReturnProductBindingImpl;
import com.velvania.shopper.databinding.ItemOrderTimeItemBindingImpl;
import com.velvania.shopper.databinding.ItemOurStoresNewBindingImpl;
import com.velvania.shopper.databinding.ItemPointsBindingImpl;
import com.velvania.shopper.databinding.ItemPriceAlarmListBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailAuthorTitleBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailCommentBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailFilterBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailShowcaseProductBindingImpl;
import com.velvania.shopper.databinding.ItemProductDetailTitleBarBindingImpl;
import com.velvania.shopper.databinding.ItemProductQuantityDialogBindingImpl;
import com.velvania.shopper.databinding.ItemRelatedProductsBannerBindingImpl;
import com.velvania.shopper.databinding.ItemSelectedPointBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseCatalogProductBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseCatalogProductTitleBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseSingleBannerBindingImpl;
import com.velvania.shopper.databinding.ItemShowcaseTabProductBindingImpl;
import com.velvania.shopper.databinding.ItemSimpleProductListBindingImpl;
import com.velvania.shopper.databinding.ItemSortFragmentBindingImpl;
import com.velvania.shopper.databinding.ItemSpinnerVariantBindingImpl;
import com.velvania.shopper.databinding.ItemTextVariantBindingImpl;
import com.velvania.shopper.databinding.ItemViewpagerRecyclerviewBindingImpl;
import com.velvania.shopper.databinding.ItemWhichStoreBindingImpl;
import com.velvania.shopper.databinding.ItemsBasketCategoryBindingImpl;
import com.velvania.shopper.databinding.ItemsBasketFavoriteBindingImpl;
import com.velvania.shopper.databinding.ItemsBasketFavoritesAndLastViewedBindingImpl;
import com.velvania.shopper.databinding.LayoutPriceFilterInputBarBindingImpl;
import com.velvania.shopper.databinding.LayoutSearchBarBindingImpl;
import com.velvania.shopper.databinding.PersonalizationBottomSheetDialogBindingImpl;
import com.velvania.shopper.databinding.PriceBarBindingImpl;
import com.velvania.shopper.databinding.PriceBarWithCountBindingImpl;
import com.velvania.shopper.databinding.ProductDetailCatalogRowItemBindingImpl;
import com.velvania.shopper.databinding.ProductDetailCommentViewBindingImpl;
import com.velvania.shopper.databinding.ProductDetailRichBarBindingImpl;
import com.velvania.shopper.databinding.ProductDetailWhichStoreBindingImpl;
import com.velvania.shopper.databinding.SimpleImageViewBindingImpl;
import com.velvania.shopper.databinding.SmsVerificationDialogBindingImpl;
import com.velvania.shopper.databinding.SubscribepopupBindingImpl;
import com.velvania.shopper.databinding.TabTextViewLayoutBindingImpl;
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
  /**
   * Local numbers start at 1 rather than 0 because SparseIntArray.get returns 0 for a key it does
   * not hold, and getDataBinder reads 0 as "not one of this module's layouts". The numbers run
   * without gaps from 1 to 130 and follow the layout names in character order. That gap-free run
   * is what lets getDataBinder pick a switch method by arithmetic alone, without a second table.
   */
  private static final int LAYOUT_ACTIVITYBASELAYOUT = 1;

  private static final int LAYOUT_ACTIVITYDEEPLINKLAYOUT = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYMULTISPLASH = 5;

  private static final int LAYOUT_ACTIVITYNEWGETORDERS = 6;

  private static final int LAYOUT_ACTIVITYPRICEALARMLIST = 7;

  private static final int LAYOUT_ACTIVITYPRODUCTDETAIL = 8;

  private static final int LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT = 9;

  private static final int LAYOUT_ACTIVITYSLIDABLEFEATURES = 10;

  private static final int LAYOUT_ACTIVITYSTORY = 11;

  private static final int LAYOUT_ADAPTERVIEWPAGERGALLERYPHOTOITEM = 12;

  private static final int LAYOUT_DIALOGWHICHSTORE = 13;

  private static final int LAYOUT_EMPTYCOUPONLIST = 14;

  private static final int LAYOUT_EMPTYFILTERLIST = 15;

  private static final int LAYOUT_EMPTYLASTVIEWEDPRODUCTS = 16;

  private static final int LAYOUT_EMPTYNOTIFICATIONLIST = 17;

  private static final int LAYOUT_EMPTYPRICEALARMLIST = 18;

  private static final int LAYOUT_EMPTYPRODUCTGALLERY = 19;

  private static final int LAYOUT_EMPTYSTOCKALARMLIST = 20;

  /**
   * The fragment_ layouts start here, at 21, after the empty_ layouts. The order is plain
   * character order, so fragment_add_basket_dialog (22) precedes fragment_add_price_alarm (23),
   * which precedes fragment_address_add_maps (24): after the shared "fragment_add", '_' (code 95)
   * sorts before 'r' (code 114).
   */
  private static final int LAYOUT_FRAGMENTACCOUNTSETTINGS = 21;

  private static final int LAYOUT_FRAGMENTADDBASKETDIALOG = 22;

  private static final int LAYOUT_FRAGMENTADDPRICEALARM = 23;

  private static final int LAYOUT_FRAGMENTADDRESSADDMAPS = 24;

  private static final int LAYOUT_FRAGMENTADDRESSDETAIL = 25;

  private static final int LAYOUT_FRAGMENTADDRESSLIST = 26;

  private static final int LAYOUT_FRAGMENTBASE = 27;

  private static final int LAYOUT_FRAGMENTBASEBOTTOMSHEET = 28;

  private static final int LAYOUT_FRAGMENTBASKET = 29;

  private static final int LAYOUT_FRAGMENTBRANDSLAYOUT = 30;

  private static final int LAYOUT_FRAGMENTCATEGORIES = 31;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 32;

  private static final int LAYOUT_FRAGMENTCOMMENTLIST = 33;

  private static final int LAYOUT_FRAGMENTCOMMENTPOPUP = 34;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 35;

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

  private static final int LAYOUT_FRAGMENTLOGINKVKK = 46;

  private static final int LAYOUT_FRAGMENTMYMESSAGES = 47;

  private static final int LAYOUT_FRAGMENTMYMESSAGESDETAILS = 48;

  private static final int LAYOUT_FRAGMENTNEWMESSAGEBOTTOMSHEET = 49;

  /**
   * Number 50 closes the first block: (50 - 1) / 50 is 0, so this layout is handled by
   * internalGetViewDataBinding0, and its case must stay in that method or it is never reached.
   */
  private static final int LAYOUT_FRAGMENTNOTIFICATIONLIST = 50;

  /**
   * Number 51 opens the second block: (51 - 1) / 50 is 1, which sends it to
   * internalGetViewDataBinding1. Inserting a layout anywhere before this point shifts every later
   * number up by one. That moves whichever layout sits at 50 or 100 across a block boundary, and
   * its case would then have to move to the neighbouring switch method.
   */
  private static final int LAYOUT_FRAGMENTORDERDETAIL = 51;

  private static final int LAYOUT_FRAGMENTORDERRETURN = 52;

  private static final int LAYOUT_FRAGMENTPOINTS = 53;

  private static final int LAYOUT_FRAGMENTPRODUCTALLFEATURES = 54;

  private static final int LAYOUT_FRAGMENTPRODUCTDESCRIPTION = 55;

  private static final int LAYOUT_FRAGMENTPRODUCTGALLERY = 56;

  private static final int LAYOUT_FRAGMENTPRODUCTINSTALLMENTLIST = 57;

  private static final int LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG = 58;

  private static final int LAYOUT_FRAGMENTPROFILE = 59;

  private static final int LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET = 60;

  private static final int LAYOUT_FRAGMENTSEARCHPRODUCT = 61;

  private static final int LAYOUT_FRAGMENTSELECTCOLORDIALOG = 62;

  private static final int LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA = 63;

  private static final int LAYOUT_FRAGMENTSELECTDELIVERYTIME = 64;

  private static final int LAYOUT_FRAGMENTSELECTFIRSTVARIANT = 65;

  private static final int LAYOUT_FRAGMENTSELECTSECONDVARIANT = 66;

  private static final int LAYOUT_FRAGMENTSELECTSIZEDIALOG = 67;

  private static final int LAYOUT_FRAGMENTSHOWCASE = 68;

  private static final int LAYOUT_FRAGMENTSIMILARPRODUCTSBOTTOMSHEET = 69;

  private static final int LAYOUT_FRAGMENTSORT = 70;

  private static final int LAYOUT_FRAGMENTSTORYDISPLAY = 71;

  private static final int LAYOUT_FRAGMENTTSOFTSETTINGVIEWER = 72;

  private static final int LAYOUT_FRAGMENTWEBVIEW = 73;

  /**
   * Number 74 lies between fragment_webview and item_address_field_checkbox because "is" sorts
   * before "it" ('s' before 't'). The binding class name follows the same words: is_video_popup
   * becomes IsVideoPopupBindingImpl.
   */
  private static final int LAYOUT_ISVIDEOPOPUP = 74;

  private static final int LAYOUT_ITEMADDRESSFIELDCHECKBOX = 75;

  private static final int LAYOUT_ITEMADDRESSFIELDFLATTEXTINPUT = 76;

  private static final int LAYOUT_ITEMADDRESSFIELDPHONENUMBER = 77;

  private static final int LAYOUT_ITEMADDRESSFIELDSELECTOPTION = 78;

  private static final int LAYOUT_ITEMADDRESSLIST = 79;

  private static final int LAYOUT_ITEMCOUNTRYREGION = 80;

  private static final int LAYOUT_ITEMCOUPONLIST = 81;

  private static final int LAYOUT_ITEMFAVORITE = 82;

  private static final int LAYOUT_ITEMFILTERDETAIL = 83;

  private static final int LAYOUT_ITEMIMAGEVARIANT = 84;

  private static final int LAYOUT_ITEMLOGINKVKK = 85;

  private static final int LAYOUT_ITEMMESSAGEDETAILS = 86;

  private static final int LAYOUT_ITEMMYMESSAGES = 87;

  private static final int LAYOUT_ITEMNEWGETORDER = 88;

  private static final int LAYOUT_ITEMNOTIFICATIONS = 89;

  private static final int LAYOUT_ITEMORDERPRODUCT = 90;

  private static final int LAYOUT_ITEMORDERRETURNPRODUCT = 91;

  private static final int LAYOUT_ITEMORDERTIMEITEM = 92;

  private static final int LAYOUT_ITEMOURSTORESNEW = 93;

  private static final int LAYOUT_ITEMPOINTS = 94;

  private static final int LAYOUT_ITEMPRICEALARMLIST = 95;

  private static final int LAYOUT_ITEMPRODUCTDETAILAUTHORTITLE = 96;

  private static final int LAYOUT_ITEMPRODUCTDETAILCOMMENT = 97;

  private static final int LAYOUT_ITEMPRODUCTDETAILFILTER = 98;

  private static final int LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT = 99;

  /**
   * Number 100 is the last of the second block: (100 - 1) / 50 is 1, so its case belongs in
   * internalGetViewDataBinding1 even though 100 is an exact multiple of 50.
   */
  private static final int LAYOUT_ITEMPRODUCTDETAILTITLEBAR = 100;

  /**
   * Number 101 opens the third block: (101 - 1) / 50 is 2, so internalGetViewDataBinding2 handles
   * this layout and every later one.
   */
  private static final int LAYOUT_ITEMPRODUCTQUANTITYDIALOG = 101;

  private static final int LAYOUT_ITEMRELATEDPRODUCTSBANNER = 102;

  private static final int LAYOUT_ITEMSELECTEDPOINT = 103;

  private static final int LAYOUT_ITEMSHOWCASECATALOGPRODUCT = 104;

  private static final int LAYOUT_ITEMSHOWCASECATALOGPRODUCTTITLE = 105;

  private static final int LAYOUT_ITEMSHOWCASESINGLEBANNER = 106;

  private static final int LAYOUT_ITEMSHOWCASETABPRODUCT = 107;

  private static final int LAYOUT_ITEMSIMPLEPRODUCTLIST = 108;

  private static final int LAYOUT_ITEMSORTFRAGMENT = 109;

  private static final int LAYOUT_ITEMSPINNERVARIANT = 110;

  private static final int LAYOUT_ITEMTEXTVARIANT = 111;

  private static final int LAYOUT_ITEMVIEWPAGERRECYCLERVIEW = 112;

  private static final int LAYOUT_ITEMWHICHSTORE = 113;

  /**
   * The items_basket_ layouts, 114 to 116, come after item_which_store (113) because after the
   * shared "item", '_' (code 95) sorts before 's' (code 115). The order is by characters, not by
   * words.
   */
  private static final int LAYOUT_ITEMSBASKETCATEGORY = 114;

  private static final int LAYOUT_ITEMSBASKETFAVORITE = 115;

  private static final int LAYOUT_ITEMSBASKETFAVORITESANDLASTVIEWED = 116;

  private static final int LAYOUT_LAYOUTPRICEFILTERINPUTBAR = 117;

  private static final int LAYOUT_LAYOUTSEARCHBAR = 118;

  private static final int LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG = 119;

  private static final int LAYOUT_PRICEBAR = 120;

  private static final int LAYOUT_PRICEBARWITHCOUNT = 121;

  private static final int LAYOUT_PRODUCTDETAILCATALOGROWITEM = 122;

  private static final int LAYOUT_PRODUCTDETAILCOMMENTVIEW = 123;

  private static final int LAYOUT_PRODUCTDETAILRICHBAR = 124;

  private static final int LAYOUT_PRODUCTDETAILWHICHSTORE = 125;

  private static final int LAYOUT_SIMPLEIMAGEVIEW = 126;

  private static final int LAYOUT_SMSVERIFICATIONDIALOG = 127;

  private static final int LAYOUT_SUBSCRIBEPOPUP = 128;

  private static final int LAYOUT_TABTEXTVIEWLAYOUT = 129;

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
    // Runs once, when the class is initialized, before any method can read the table. Each of the
    // 130 layouts must be put here with its own constant. If a layout is left out, get returns 0
    // for it, and getDataBinder returns null for that layout even if its switch case exists.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_base_layout, LAYOUT_ACTIVITYBASELAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_deep_link_layout, LAYOUT_ACTIVITYDEEPLINKLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    // The key is the resource id from this package's R class, not the local number. Two layouts
    // can share an entry only if they share a resource id, and in that case put keeps the later
    // value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_multi_splash, LAYOUT_ACTIVITYMULTISPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_new_get_orders, LAYOUT_ACTIVITYNEWGETORDERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_price_alarm_list, LAYOUT_ACTIVITYPRICEALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_product_detail, LAYOUT_ACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_action_bar_layout, LAYOUT_ACTIVITYSIMPLEACTIONBARLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_slidable_features, LAYOUT_ACTIVITYSLIDABLEFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_story, LAYOUT_ACTIVITYSTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.adapter_view_pager_gallery_photo_item, LAYOUT_ADAPTERVIEWPAGERGALLERYPHOTOITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_which_store, LAYOUT_DIALOGWHICHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_coupon_list, LAYOUT_EMPTYCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_filter_list, LAYOUT_EMPTYFILTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_last_viewed_products, LAYOUT_EMPTYLASTVIEWEDPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_notification_list, LAYOUT_EMPTYNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_price_alarm_list, LAYOUT_EMPTYPRICEALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_product_gallery, LAYOUT_EMPTYPRODUCTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_stock_alarm_list, LAYOUT_EMPTYSTOCKALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_settings, LAYOUT_FRAGMENTACCOUNTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_basket_dialog, LAYOUT_FRAGMENTADDBASKETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_add_price_alarm, LAYOUT_FRAGMENTADDPRICEALARM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_add_maps, LAYOUT_FRAGMENTADDRESSADDMAPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_detail, LAYOUT_FRAGMENTADDRESSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_address_list, LAYOUT_FRAGMENTADDRESSLIST);
    // fragment_base (27) and fragment_base_bottom_sheet (28) are separate keys with separate
    // numbers. One name being a prefix of the other has no effect on either the table or the tag
    // tests.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base, LAYOUT_FRAGMENTBASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_base_bottom_sheet, LAYOUT_FRAGMENTBASEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_basket, LAYOUT_FRAGMENTBASKET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_brands_layout, LAYOUT_FRAGMENTBRANDSLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_categories, LAYOUT_FRAGMENTCATEGORIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_list, LAYOUT_FRAGMENTCOMMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_comment_popup, LAYOUT_FRAGMENTCOMMENTPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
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
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_kvkk, LAYOUT_FRAGMENTLOGINKVKK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_messages, LAYOUT_FRAGMENTMYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_messages_details, LAYOUT_FRAGMENTMYMESSAGESDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_new_message_bottom_sheet, LAYOUT_FRAGMENTNEWMESSAGEBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_notification_list, LAYOUT_FRAGMENTNOTIFICATIONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_detail, LAYOUT_FRAGMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_order_return, LAYOUT_FRAGMENTORDERRETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_points, LAYOUT_FRAGMENTPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_all_features, LAYOUT_FRAGMENTPRODUCTALLFEATURES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_description, LAYOUT_FRAGMENTPRODUCTDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_gallery, LAYOUT_FRAGMENTPRODUCTGALLERY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_installment_list, LAYOUT_FRAGMENTPRODUCTINSTALLMENTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_product_quantity_dialog, LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_related_products_bottom_sheet, LAYOUT_FRAGMENTRELATEDPRODUCTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_product, LAYOUT_FRAGMENTSEARCHPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_color_dialog, LAYOUT_FRAGMENTSELECTCOLORDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_delivery_address_area, LAYOUT_FRAGMENTSELECTDELIVERYADDRESSAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_delivery_time, LAYOUT_FRAGMENTSELECTDELIVERYTIME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_first_variant, LAYOUT_FRAGMENTSELECTFIRSTVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_second_variant, LAYOUT_FRAGMENTSELECTSECONDVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_size_dialog, LAYOUT_FRAGMENTSELECTSIZEDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_showcase, LAYOUT_FRAGMENTSHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_similar_products_bottom_sheet, LAYOUT_FRAGMENTSIMILARPRODUCTSBOTTOMSHEET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sort, LAYOUT_FRAGMENTSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_story_display, LAYOUT_FRAGMENTSTORYDISPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_velvania_setting_viewer, LAYOUT_FRAGMENTTSOFTSETTINGVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webview, LAYOUT_FRAGMENTWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.is_video_popup, LAYOUT_ISVIDEOPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_checkbox, LAYOUT_ITEMADDRESSFIELDCHECKBOX);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_flat_text_input, LAYOUT_ITEMADDRESSFIELDFLATTEXTINPUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_phone_number, LAYOUT_ITEMADDRESSFIELDPHONENUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_field_select_option, LAYOUT_ITEMADDRESSFIELDSELECTOPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_address_list, LAYOUT_ITEMADDRESSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_country_region, LAYOUT_ITEMCOUNTRYREGION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_coupon_list, LAYOUT_ITEMCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_favorite, LAYOUT_ITEMFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_detail, LAYOUT_ITEMFILTERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image_variant, LAYOUT_ITEMIMAGEVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_login_kvkk, LAYOUT_ITEMLOGINKVKK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_message_details, LAYOUT_ITEMMESSAGEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_my_messages, LAYOUT_ITEMMYMESSAGES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_new_get_order, LAYOUT_ITEMNEWGETORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_notifications, LAYOUT_ITEMNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_product, LAYOUT_ITEMORDERPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_return_product, LAYOUT_ITEMORDERRETURNPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_order_time_item, LAYOUT_ITEMORDERTIMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_our_stores_new, LAYOUT_ITEMOURSTORESNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_points, LAYOUT_ITEMPOINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_price_alarm_list, LAYOUT_ITEMPRICEALARMLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_author_title, LAYOUT_ITEMPRODUCTDETAILAUTHORTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_comment, LAYOUT_ITEMPRODUCTDETAILCOMMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_filter, LAYOUT_ITEMPRODUCTDETAILFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_showcase_product, LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_detail_title_bar, LAYOUT_ITEMPRODUCTDETAILTITLEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_product_quantity_dialog, LAYOUT_ITEMPRODUCTQUANTITYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_products_banner, LAYOUT_ITEMRELATEDPRODUCTSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_selected_point, LAYOUT_ITEMSELECTEDPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_catalog_product, LAYOUT_ITEMSHOWCASECATALOGPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_catalog_product_title, LAYOUT_ITEMSHOWCASECATALOGPRODUCTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_single_banner, LAYOUT_ITEMSHOWCASESINGLEBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_showcase_tab_product, LAYOUT_ITEMSHOWCASETABPRODUCT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_product_list, LAYOUT_ITEMSIMPLEPRODUCTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sort_fragment, LAYOUT_ITEMSORTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_spinner_variant, LAYOUT_ITEMSPINNERVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text_variant, LAYOUT_ITEMTEXTVARIANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_viewpager_recyclerview, LAYOUT_ITEMVIEWPAGERRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_which_store, LAYOUT_ITEMWHICHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_basket_category, LAYOUT_ITEMSBASKETCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_basket_favorite, LAYOUT_ITEMSBASKETFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.items_basket_favorites_and_last_viewed, LAYOUT_ITEMSBASKETFAVORITESANDLASTVIEWED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_price_filter_input_bar, LAYOUT_LAYOUTPRICEFILTERINPUTBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_search_bar, LAYOUT_LAYOUTSEARCHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.personalization_bottom_sheet_dialog, LAYOUT_PERSONALIZATIONBOTTOMSHEETDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_bar, LAYOUT_PRICEBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.price_bar_with_count, LAYOUT_PRICEBARWITHCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_catalog_row_item, LAYOUT_PRODUCTDETAILCATALOGROWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_comment_view, LAYOUT_PRODUCTDETAILCOMMENTVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_rich_bar, LAYOUT_PRODUCTDETAILRICHBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.product_detail_which_store, LAYOUT_PRODUCTDETAILWHICHSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_image_view, LAYOUT_SIMPLEIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sms_verification_dialog, LAYOUT_SMSVERIFICATIONDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.subscribepopup, LAYOUT_SUBSCRIBEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tab_text_view_layout, LAYOUT_TABTEXTVIEWLAYOUT);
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
      // Every case ends in a return or a throw. So although no case has a break, control never
      // falls through into the next case.
      case  LAYOUT_ACTIVITYBASELAYOUT: {
        // The string literal is the receiver of equals, so a tag that is not a String (an Integer,
        // for example) just fails the match instead of raising ClassCastException. The match is
        // exact, with no trimming and no case folding, so only a tag with precisely this text is
        // accepted.
        if ("layout/activity_base_layout_0".equals(tag)) {
          // A new binding object is built on every call. This class keeps no cache, so calling
          // getDataBinder twice for the same view yields two distinct bindings over the same view.
          return new ActivityBaseLayoutBindingImpl(bindingComponent, view);
        }
        // For a layout that is in the table but whose root carries any other tag, this fails
        // loudly instead of returning null, so the caller cannot mistake it for an unknown layout.
        // The message includes the received tag through string concatenation, which uses the tag's
        // toString.
        throw new IllegalArgumentException("The tag for activity_base_layout is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDEEPLINKLAYOUT: {
        if ("layout/activity_deep_link_layout_0".equals(tag)) {
          return new ActivityDeepLinkLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_deep_link_layout is invalid. Received: " + tag);
      }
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
      case  LAYOUT_ACTIVITYMULTISPLASH: {
        if ("layout/activity_multi_splash_0".equals(tag)) {
          return new ActivityMultiSplashBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_splash is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYNEWGETORDERS: {
        if ("layout/activity_new_get_orders_0".equals(tag)) {
          return new ActivityNewGetOrdersBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_new_get_orders is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYPRICEALARMLIST: {
        if ("layout/activity_price_alarm_list_0".equals(tag)) {
          return new ActivityPriceAlarmListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_price_alarm_list is invalid. Received: " + tag);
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
      case  LAYOUT_ACTIVITYSLIDABLEFEATURES: {
        if ("layout/activity_slidable_features_0".equals(tag)) {
          return new ActivitySlidableFeaturesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_slidable_features is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSTORY: {
        if ("layout/activity_story_0".equals(tag)) {
          return new ActivityStoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for activity_story is invalid. Received: " + tag);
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
      case  LAYOUT_EMPTYCOUPONLIST: {
        if ("layout/empty_coupon_list_0".equals(tag)) {
          return new EmptyCouponListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_coupon_list is invalid. Received: " + tag);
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
      case  LAYOUT_EMPTYNOTIFICATIONLIST: {
        if ("layout/empty_notification_list_0".equals(tag)) {
          return new EmptyNotificationListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_notification_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYPRICEALARMLIST: {
        if ("layout/empty_price_alarm_list_0".equals(tag)) {
          return new EmptyPriceAlarmListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_price_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYPRODUCTGALLERY: {
        if ("layout/empty_product_gallery_0".equals(tag)) {
          return new EmptyProductGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_product_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_EMPTYSTOCKALARMLIST: {
        if ("layout/empty_stock_alarm_list_0".equals(tag)) {
          return new EmptyStockAlarmListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for empty_stock_alarm_list is invalid. Received: " + tag);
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
      case  LAYOUT_FRAGMENTADDPRICEALARM: {
        if ("layout/fragment_add_price_alarm_0".equals(tag)) {
          return new FragmentAddPriceAlarmBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_add_price_alarm is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTADDRESSADDMAPS: {
        if ("layout/fragment_address_add_maps_0".equals(tag)) {
          return new FragmentAddressAddMapsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_address_add_maps is invalid. Received: " + tag);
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
      case  LAYOUT_FRAGMENTBASEBOTTOMSHEET: {
        if ("layout/fragment_base_bottom_sheet_0".equals(tag)) {
          return new FragmentBaseBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_base_bottom_sheet is invalid. Received: " + tag);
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
      case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
        if ("layout/fragment_change_password_0".equals(tag)) {
          return new FragmentChangePasswordBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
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
      case  LAYOUT_FRAGMENTCOUPONLIST: {
        if ("layout/fragment_coupon_list_0".equals(tag)) {
          return new FragmentCouponListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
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
      case  LAYOUT_FRAGMENTLOGINKVKK: {
        if ("layout/fragment_login_kvkk_0".equals(tag)) {
          return new FragmentLoginKvkkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_login_kvkk is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYMESSAGES: {
        if ("layout/fragment_my_messages_0".equals(tag)) {
          return new FragmentMyMessagesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_messages is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMYMESSAGESDETAILS: {
        if ("layout/fragment_my_messages_details_0".equals(tag)) {
          return new FragmentMyMessagesDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_my_messages_details is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTNEWMESSAGEBOTTOMSHEET: {
        if ("layout/fragment_new_message_bottom_sheet_0".equals(tag)) {
          return new FragmentNewMessageBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_new_message_bottom_sheet is invalid. Received: " + tag);
      }
      // Last case of the first block, number 50. The next layout in name order,
      // fragment_order_detail at 51, lives in internalGetViewDataBinding1. A case added to this
      // method must carry a number from 1 to 50.
      case  LAYOUT_FRAGMENTNOTIFICATIONLIST: {
        if ("layout/fragment_notification_list_0".equals(tag)) {
          return new FragmentNotificationListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_notification_list is invalid. Received: " + tag);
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
      case  LAYOUT_FRAGMENTORDERDETAIL: {
        if ("layout/fragment_order_detail_0".equals(tag)) {
          return new FragmentOrderDetailBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTORDERRETURN: {
        if ("layout/fragment_order_return_0".equals(tag)) {
          return new FragmentOrderReturnBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_order_return is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPOINTS: {
        if ("layout/fragment_points_0".equals(tag)) {
          return new FragmentPointsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_points is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTALLFEATURES: {
        if ("layout/fragment_product_all_features_0".equals(tag)) {
          return new FragmentProductAllFeaturesBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_all_features is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTDESCRIPTION: {
        if ("layout/fragment_product_description_0".equals(tag)) {
          return new FragmentProductDescriptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_description is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTGALLERY: {
        if ("layout/fragment_product_gallery_0".equals(tag)) {
          return new FragmentProductGalleryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_gallery is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTINSTALLMENTLIST: {
        if ("layout/fragment_product_installment_list_0".equals(tag)) {
          return new FragmentProductInstallmentListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_installment_list is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRODUCTQUANTITYDIALOG: {
        if ("layout/fragment_product_quantity_dialog_0".equals(tag)) {
          return new FragmentProductQuantityDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_product_quantity_dialog is invalid. Received: " + tag);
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
      case  LAYOUT_FRAGMENTSELECTCOLORDIALOG: {
        if ("layout/fragment_select_color_dialog_0".equals(tag)) {
          return new FragmentSelectColorDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_color_dialog is invalid. Received: " + tag);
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
      case  LAYOUT_FRAGMENTSELECTFIRSTVARIANT: {
        if ("layout/fragment_select_first_variant_0".equals(tag)) {
          return new FragmentSelectFirstVariantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_first_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSECONDVARIANT: {
        if ("layout/fragment_select_second_variant_0".equals(tag)) {
          return new FragmentSelectSecondVariantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_second_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSELECTSIZEDIALOG: {
        if ("layout/fragment_select_size_dialog_0".equals(tag)) {
          return new FragmentSelectSizeDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_select_size_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSHOWCASE: {
        if ("layout/fragment_showcase_0".equals(tag)) {
          return new FragmentShowcaseBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_showcase is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSIMILARPRODUCTSBOTTOMSHEET: {
        if ("layout/fragment_similar_products_bottom_sheet_0".equals(tag)) {
          return new FragmentSimilarProductsBottomSheetBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_similar_products_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSORT: {
        if ("layout/fragment_sort_0".equals(tag)) {
          return new FragmentSortBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_sort is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSTORYDISPLAY: {
        if ("layout/fragment_story_display_0".equals(tag)) {
          return new FragmentStoryDisplayBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_story_display is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTSOFTSETTINGVIEWER: {
        if ("layout/fragment_velvania_setting_viewer_0".equals(tag)) {
          return new FragmentVelvaniaSettingViewerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_velvania_setting_viewer is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTWEBVIEW: {
        if ("layout/fragment_webview_0".equals(tag)) {
          return new FragmentWebviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for fragment_webview is invalid. Received: " + tag);
      }
      // Still the second block: is_video_popup is number 74, and (74 - 1) / 50 is 1.
      case  LAYOUT_ISVIDEOPOPUP: {
        if ("layout/is_video_popup_0".equals(tag)) {
          return new IsVideoPopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for is_video_popup is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDCHECKBOX: {
        if ("layout/item_address_field_checkbox_0".equals(tag)) {
          return new ItemAddressFieldCheckboxBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_checkbox is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDFLATTEXTINPUT: {
        if ("layout/item_address_field_flat_text_input_0".equals(tag)) {
          return new ItemAddressFieldFlatTextInputBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_flat_text_input is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDPHONENUMBER: {
        if ("layout/item_address_field_phone_number_0".equals(tag)) {
          return new ItemAddressFieldPhoneNumberBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_phone_number is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSFIELDSELECTOPTION: {
        if ("layout/item_address_field_select_option_0".equals(tag)) {
          return new ItemAddressFieldSelectOptionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_field_select_option is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDRESSLIST: {
        if ("layout/item_address_list_0".equals(tag)) {
          return new ItemAddressListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_address_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUNTRYREGION: {
        if ("layout/item_country_region_0".equals(tag)) {
          return new ItemCountryRegionBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_country_region is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOUPONLIST: {
        if ("layout/item_coupon_list_0".equals(tag)) {
          return new ItemCouponListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_coupon_list is invalid. Received: " + tag);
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
      case  LAYOUT_ITEMIMAGEVARIANT: {
        if ("layout/item_image_variant_0".equals(tag)) {
          return new ItemImageVariantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_image_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLOGINKVKK: {
        if ("layout/item_login_kvkk_0".equals(tag)) {
          return new ItemLoginKvkkBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_login_kvkk is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMMESSAGEDETAILS: {
        if ("layout/item_message_details_0".equals(tag)) {
          return new ItemMessageDetailsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_message_details is invalid. Received: " + tag);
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
      case  LAYOUT_ITEMNOTIFICATIONS: {
        if ("layout/item_notifications_0".equals(tag)) {
          return new ItemNotificationsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_notifications is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMORDERPRODUCT: {
        if ("layout/item_order_product_0".equals(tag)) {
          return new ItemOrderProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_order_product is invalid. Received: " + tag);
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
      case  LAYOUT_ITEMOURSTORESNEW: {
        if ("layout/item_our_stores_new_0".equals(tag)) {
          return new ItemOurStoresNewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_our_stores_new is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPOINTS: {
        if ("layout/item_points_0".equals(tag)) {
          return new ItemPointsBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_points is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRICEALARMLIST: {
        if ("layout/item_price_alarm_list_0".equals(tag)) {
          return new ItemPriceAlarmListBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_price_alarm_list is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILAUTHORTITLE: {
        if ("layout/item_product_detail_author_title_0".equals(tag)) {
          return new ItemProductDetailAuthorTitleBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_author_title is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILCOMMENT: {
        if ("layout/item_product_detail_comment_0".equals(tag)) {
          return new ItemProductDetailCommentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_comment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILFILTER: {
        if ("layout/item_product_detail_filter_0".equals(tag)) {
          return new ItemProductDetailFilterBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILSHOWCASEPRODUCT: {
        if ("layout/item_product_detail_showcase_product_0".equals(tag)) {
          return new ItemProductDetailShowcaseProductBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_detail_showcase_product is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMPRODUCTDETAILTITLEBAR: {
        if ("layout/item_product_detail_title_bar_0".equals(tag)) {
          return new ItemProductDetailTitleBarBindingImpl(bindingComponent, view);
        }
        // Last throw of the second block, for number 100. Any case added after this one in the
        // same method must still have a number of at most 100.
        throw new IllegalArgumentException("The tag for item_product_detail_title_bar is invalid. Received: " + tag);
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
      // Number 101, the first of the third block. (101 - 1) / 50 = 2 is what routes it here rather
      // than to internalGetViewDataBinding1.
      case  LAYOUT_ITEMPRODUCTQUANTITYDIALOG: {
        if ("layout/item_product_quantity_dialog_0".equals(tag)) {
          return new ItemProductQuantityDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_product_quantity_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDPRODUCTSBANNER: {
        if ("layout/item_related_products_banner_0".equals(tag)) {
          return new ItemRelatedProductsBannerBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_related_products_banner is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSELECTEDPOINT: {
        if ("layout/item_selected_point_0".equals(tag)) {
          return new ItemSelectedPointBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_selected_point is invalid. Received: " + tag);
      }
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
      case  LAYOUT_ITEMSORTFRAGMENT: {
        if ("layout/item_sort_fragment_0".equals(tag)) {
          return new ItemSortFragmentBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_sort_fragment is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSPINNERVARIANT: {
        if ("layout/item_spinner_variant_0".equals(tag)) {
          return new ItemSpinnerVariantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_spinner_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTEXTVARIANT: {
        if ("layout/item_text_variant_0".equals(tag)) {
          return new ItemTextVariantBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_text_variant is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMVIEWPAGERRECYCLERVIEW: {
        // The class name capitalises only at underscores, so item_viewpager_recyclerview yields
        // ItemViewpagerRecyclerviewBindingImpl, with "pager" and "view" left in lower case.
        if ("layout/item_viewpager_recyclerview_0".equals(tag)) {
          return new ItemViewpagerRecyclerviewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_viewpager_recyclerview is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMWHICHSTORE: {
        if ("layout/item_which_store_0".equals(tag)) {
          return new ItemWhichStoreBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for item_which_store is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSBASKETCATEGORY: {
        if ("layout/items_basket_category_0".equals(tag)) {
          return new ItemsBasketCategoryBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for items_basket_category is invalid. Received: " + tag);
      }
      // This tag is "layout/items_basket_favorite_0", with the plural "items". A root tagged
      // "layout/item_favorite_0" that reaches this case throws instead of being bound.
      case  LAYOUT_ITEMSBASKETFAVORITE: {
        if ("layout/items_basket_favorite_0".equals(tag)) {
          return new ItemsBasketFavoriteBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for items_basket_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSBASKETFAVORITESANDLASTVIEWED: {
        if ("layout/items_basket_favorites_and_last_viewed_0".equals(tag)) {
          return new ItemsBasketFavoritesAndLastViewedBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for items_basket_favorites_and_last_viewed is invalid. Received: " + tag);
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
      case  LAYOUT_PRODUCTDETAILCATALOGROWITEM: {
        if ("layout/product_detail_catalog_row_item_0".equals(tag)) {
          return new ProductDetailCatalogRowItemBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for product_detail_catalog_row_item is invalid. Received: " + tag);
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
      case  LAYOUT_SIMPLEIMAGEVIEW: {
        if ("layout/simple_image_view_0".equals(tag)) {
          return new SimpleImageViewBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for simple_image_view is invalid. Received: " + tag);
      }
      case  LAYOUT_SMSVERIFICATIONDIALOG: {
        if ("layout/sms_verification_dialog_0".equals(tag)) {
          return new SmsVerificationDialogBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for sms_verification_dialog is invalid. Received: " + tag);
      }
      // The layout name has no underscores, yet its tag is built the same way as the others: the
      // "layout/" prefix and "_0" suffix around the bare name. The class name has one capital,
      // SubscribepopupBindingImpl.
      case  LAYOUT_SUBSCRIBEPOPUP: {
        if ("layout/subscribepopup_0".equals(tag)) {
          return new SubscribepopupBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for subscribepopup is invalid. Received: " + tag);
      }
      case  LAYOUT_TABTEXTVIEWLAYOUT: {
        if ("layout/tab_text_view_layout_0".equals(tag)) {
          return new TabTextViewLayoutBindingImpl(bindingComponent, view);
        }
        throw new IllegalArgumentException("The tag for tab_text_view_layout is invalid. Received: " + tag);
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
      // Each key must match, character for character, the string its switch case compares against.
      // If they differ, getLayoutId returns 0 for a tag that getDataBinder accepts, or maps a tag
      // that getDataBinder rejects.
      sKeys.put("layout/activity_base_layout_0", R.layout.activity_base_layout);
      sKeys.put("layout/activity_deep_link_layout_0", R.layout.activity_deep_link_layout);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_multi_splash_0", R.layout.activity_multi_splash);
      sKeys.put("layout/activity_new_get_orders_0", R.layout.activity_new_get_orders);
      sKeys.put("layout/activity_price_alarm_list_0", R.layout.activity_price_alarm_list);
      sKeys.put("layout/activity_product_detail_0", R.layout.activity_product_detail);
      sKeys.put("layout/activity_simple_action_bar_layout_0", R.layout.activity_simple_action_bar_layout);
      sKeys.put("layout/activity_slidable_features_0", R.layout.activity_slidable_features);
      sKeys.put("layout/activity_story_0", R.layout.activity_story);
      sKeys.put("layout/adapter_view_pager_gallery_photo_item_0", R.layout.adapter_view_pager_gallery_photo_item);
      sKeys.put("layout/dialog_which_store_0", R.layout.dialog_which_store);
      sKeys.put("layout/empty_coupon_list_0", R.layout.empty_coupon_list);
      sKeys.put("layout/empty_filter_list_0", R.layout.empty_filter_list);
      sKeys.put("layout/empty_last_viewed_products_0", R.layout.empty_last_viewed_products);
      sKeys.put("layout/empty_notification_list_0", R.layout.empty_notification_list);
      sKeys.put("layout/empty_price_alarm_list_0", R.layout.empty_price_alarm_list);
      sKeys.put("layout/empty_product_gallery_0", R.layout.empty_product_gallery);
      sKeys.put("layout/empty_stock_alarm_list_0", R.layout.empty_stock_alarm_list);
      sKeys.put("layout/fragment_account_settings_0", R.layout.fragment_account_settings);
      sKeys.put("layout/fragment_add_basket_dialog_0", R.layout.fragment_add_basket_dialog);
      sKeys.put("layout/fragment_add_price_alarm_0", R.layout.fragment_add_price_alarm);
      sKeys.put("layout/fragment_address_add_maps_0", R.layout.fragment_address_add_maps);
      sKeys.put("layout/fragment_address_detail_0", R.layout.fragment_address_detail);
      sKeys.put("layout/fragment_address_list_0", R.layout.fragment_address_list);
      sKeys.put("layout/fragment_base_0", R.layout.fragment_base);
      sKeys.put("layout/fragment_base_bottom_sheet_0", R.layout.fragment_base_bottom_sheet);
      sKeys.put("layout/fragment_basket_0", R.layout.fragment_basket);
      sKeys.put("layout/fragment_brands_layout_0", R.layout.fragment_brands_layout);
      sKeys.put("layout/fragment_categories_0", R.layout.fragment_categories);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_comment_list_0", R.layout.fragment_comment_list);
      sKeys.put("layout/fragment_comment_popup_0", R.layout.fragment_comment_popup);
      sKeys.put("layout/fragment_coupon_list_0", R.layout.fragment_coupon_list);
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
      sKeys.put("layout/fragment_login_kvkk_0", R.layout.fragment_login_kvkk);
      sKeys.put("layout/fragment_my_messages_0", R.layout.fragment_my_messages);
      sKeys.put("layout/fragment_my_messages_details_0", R.layout.fragment_my_messages_details);
      sKeys.put("layout/fragment_new_message_bottom_sheet_0", R.layout.fragment_new_message_bottom_sheet);
      sKeys.put("layout/fragment_notification_list_0", R.layout.fragment_notification_list);
      sKeys.put("layout/fragment_order_detail_0", R.layout.fragment_order_detail);
      sKeys.put("layout/fragment_order_return_0", R.layout.fragment_order_return);
      sKeys.put("layout/fragment_points_0", R.layout.fragment_points);
      sKeys.put("layout/fragment_product_all_features_0", R.layout.fragment_product_all_features);
      sKeys.put("layout/fragment_product_description_0", R.layout.fragment_product_description);
      sKeys.put("layout/fragment_product_gallery_0", R.layout.fragment_product_gallery);
      sKeys.put("layout/fragment_product_installment_list_0", R.layout.fragment_product_installment_list);
      sKeys.put("layout/fragment_product_quantity_dialog_0", R.layout.fragment_product_quantity_dialog);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      sKeys.put("layout/fragment_related_products_bottom_sheet_0", R.layout.fragment_related_products_bottom_sheet);
      sKeys.put("layout/fragment_search_product_0", R.layout.fragment_search_product);
      sKeys.put("layout/fragment_select_color_dialog_0", R.layout.fragment_select_color_dialog);
      sKeys.put("layout/fragment_select_delivery_address_area_0", R.layout.fragment_select_delivery_address_area);
      sKeys.put("layout/fragment_select_delivery_time_0", R.layout.fragment_select_delivery_time);
      sKeys.put("layout/fragment_select_first_variant_0", R.layout.fragment_select_first_variant);
      sKeys.put("layout/fragment_select_second_variant_0", R.layout.fragment_select_second_variant);
      sKeys.put("layout/fragment_select_size_dialog_0", R.layout.fragment_select_size_dialog);
      sKeys.put("layout/fragment_showcase_0", R.layout.fragment_showcase);
      sKeys.put("layout/fragment_similar_products_bottom_sheet_0", R.layout.fragment_similar_products_bottom_sheet);
      sKeys.put("layout/fragment_sort_0", R.layout.fragment_sort);
      sKeys.put("layout/fragment_story_display_0", R.layout.fragment_story_display);
      sKeys.put("layout/fragment_velvania_setting_viewer_0", R.layout.fragment_velvania_setting_viewer);
      sKeys.put("layout/fragment_webview_0", R.layout.fragment_webview);
      sKeys.put("layout/is_video_popup_0", R.layout.is_video_popup);
      sKeys.put("layout/item_address_field_checkbox_0", R.layout.item_address_field_checkbox);
      sKeys.put("layout/item_address_field_flat_text_input_0", R.layout.item_address_field_flat_text_input);
      sKeys.put("layout/item_address_field_phone_number_0", R.layout.item_address_field_phone_number);
      sKeys.put("layout/item_address_field_select_option_0", R.layout.item_address_field_select_option);
      sKeys.put("layout/item_address_list_0", R.layout.item_address_list);
      sKeys.put("layout/item_country_region_0", R.layout.item_country_region);
      sKeys.put("layout/item_coupon_list_0", R.layout.item_coupon_list);
      sKeys.put("layout/item_favorite_0", R.layout.item_favorite);
      sKeys.put("layout/item_filter_detail_0", R.layout.item_filter_detail);
      sKeys.put("layout/item_image_variant_0", R.layout.item_image_variant);
      sKeys.put("layout/item_login_kvkk_0", R.layout.item_login_kvkk);
      sKeys.put("layout/item_message_details_0", R.layout.item_message_details);
      sKeys.put("layout/item_my_messages_0", R.layout.item_my_messages);
      sKeys.put("layout/item_new_get_order_0", R.layout.item_new_get_order);
      sKeys.put("layout/item_notifications_0", R.layout.item_notifications);
      sKeys.put("layout/item_order_product_0", R.layout.item_order_product);
      sKeys.put("layout/item_order_return_product_0", R.layout.item_order_return_product);
      sKeys.put("layout/item_order_time_item_0", R.layout.item_order_time_item);
      sKeys.put("layout/item_our_stores_new_0", R.layout.item_our_stores_new);
      sKeys.put("layout/item_points_0", R.layout.item_points);
      sKeys.put("layout/item_price_alarm_list_0", R.layout.item_price_alarm_list);
      sKeys.put("layout/item_product_detail_author_title_0", R.layout.item_product_detail_author_title);
      sKeys.put("layout/item_product_detail_comment_0", R.layout.item_product_detail_comment);
      sKeys.put("layout/item_product_detail_filter_0", R.layout.item_product_detail_filter);
      sKeys.put("layout/item_product_detail_showcase_product_0", R.layout.item_product_detail_showcase_product);
      sKeys.put("layout/item_product_detail_title_bar_0", R.layout.item_product_detail_title_bar);
      sKeys.put("layout/item_product_quantity_dialog_0", R.layout.item_product_quantity_dialog);
      sKeys.put("layout/item_related_products_banner_0", R.layout.item_related_products_banner);
      sKeys.put("layout/item_selected_point_0", R.layout.item_selected_point);
      sKeys.put("layout/item_showcase_catalog_product_0", R.layout.item_showcase_catalog_product);
      sKeys.put("layout/item_showcase_catalog_product_title_0", R.layout.item_showcase_catalog_product_title);
      sKeys.put("layout/item_showcase_single_banner_0", R.layout.item_showcase_single_banner);
      sKeys.put("layout/item_showcase_tab_product_0", R.layout.item_showcase_tab_product);
      sKeys.put("layout/item_simple_product_list_0", R.layout.item_simple_product_list);
      sKeys.put("layout/item_sort_fragment_0", R.layout.item_sort_fragment);
      sKeys.put("layout/item_spinner_variant_0", R.layout.item_spinner_variant);
      sKeys.put("layout/item_text_variant_0", R.layout.item_text_variant);
      sKeys.put("layout/item_viewpager_recyclerview_0", R.layout.item_viewpager_recyclerview);
      sKeys.put("layout/item_which_store_0", R.layout.item_which_store);
      sKeys.put("layout/items_basket_category_0", R.layout.items_basket_category);
      sKeys.put("layout/items_basket_favorite_0", R.layout.items_basket_favorite);
      sKeys.put("layout/items_basket_favorites_and_last_viewed_0", R.layout.items_basket_favorites_and_last_viewed);
      sKeys.put("layout/layout_price_filter_input_bar_0", R.layout.layout_price_filter_input_bar);
      sKeys.put("layout/layout_search_bar_0", R.layout.layout_search_bar);
      sKeys.put("layout/personalization_bottom_sheet_dialog_0", R.layout.personalization_bottom_sheet_dialog);
      sKeys.put("layout/price_bar_0", R.layout.price_bar);
      sKeys.put("layout/price_bar_with_count_0", R.layout.price_bar_with_count);
      sKeys.put("layout/product_detail_catalog_row_item_0", R.layout.product_detail_catalog_row_item);
      sKeys.put("layout/product_detail_comment_view_0", R.layout.product_detail_comment_view);
      sKeys.put("layout/product_detail_rich_bar_0", R.layout.product_detail_rich_bar);
      sKeys.put("layout/product_detail_which_store_0", R.layout.product_detail_which_store);
      sKeys.put("layout/simple_image_view_0", R.layout.simple_image_view);
      sKeys.put("layout/sms_verification_dialog_0", R.layout.sms_verification_dialog);
      sKeys.put("layout/subscribepopup_0", R.layout.subscribepopup);
      sKeys.put("layout/tab_text_view_layout_0", R.layout.tab_text_view_layout);
      // Last of the 130 entries, one per local layout number. A duplicate key would keep only the
      // resource id put last.
      sKeys.put("layout/view_rating_row_0", R.layout.view_rating_row);
    }
  }
}
