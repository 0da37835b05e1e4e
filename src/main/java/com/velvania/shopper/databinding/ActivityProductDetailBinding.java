/*
 * Binding for layout/activity_product_detail: typed fields for the views with ids (allScreen, backButton, buttonAskStore, buttonOpenDescription, buttonOpenDocument, buttonOpenFilter, buttonOpenPaymentMethods, commentsLinearLayout, containerLinear, dayOfRemaining, deliveryTimeTextview, emptyLayout, extraWebviewContainer, extraWebviewRow, favoriteButtonOnToolbar, feature1Container, feature1Line, feature1Recyclerview, feature1Title, feature2Container, feature2Line, feature2Recyclerview, feature2Title, filterContainer, frame, hidePriceDescription, hidePriceDescriptionContainer, hourOfRemaining, imgEyes, includeWhichStore, isVideoBtn, linearAskStore, llContainer, makeFirstComment, minusButtonDetailTwo, minuteOfRemaining, missedTheOpportunityLayout, missedTheOpportunityTextView, newProduct, opportunityCounterLayout, opportunityCounterParentLayout, opportunityCounterTitleTextView, pagerIndicator, personalizationLayout, personalizationRecyclerview, personalizationTitle, pictureContainer, plusButtonDetailTwo, priceBar, priceBarContainer, priceBarContainerLine, priceBarWithCount, productContentLayout, productQuantityArrowImageView, productQuantityTextView, productQuantityTextViewDetail, productQuantityTitleTextView, productRunningOutLinearLayout, productRunningOutTextView, productTitleBar, productUnitView, quantityCustomizationLinearLayout, recyclerViewProductFilter, remittanceDiscountPercentageTV, remittanceLL, remittancePriceTV, richBar, richBarContainer, rvPersonalization, rvProductArtistTitle, s1, s2, s3, s4, sadIcon, secondOfRemaining, selectProductQuantityCustomizationContainer, selectProductQuantityCustomizationContainerTwo, selectProductQuantityLinearLayout, selectSize, selectSize2, selectSize2Arrow, selectSizeArrow, selectSizeLayout, selectSizeLayout2, shareButtonOnToolbar, showcaseRecyclerView, showcaseVariantColorLine, showcaseVariantContainer, showcaseVariantCount, showcaseVariantRecyclerview, showcaseVariantTitle, sizeChart, stock, stockCount, textAskStoreInfo, toolBarDetail, tryInRoomContainer, tryInYourRoom, viewMore, viewMoreConstraint, viewPager, viewerCount, viewsProductLL, whichStoreAvailableContainer) and the variables data.
 * (Written in the data binding compiler's generated form.)
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Holds one final reference per view with an id in layout/activity_product_detail, nested bindings
 * for its included layouts, and the bindable data variable. A concrete subclass supplies every
 * view through the constructor and implements setData. The static inflate and bind methods build
 * that subclass from the layout id.
 */
public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final androidx.core.widget.NestedScrollView allScreen;

  @NonNull
  public final android.widget.ImageView backButton;

  @NonNull
  public final com.google.android.material.button.MaterialButton buttonAskStore;

  @NonNull
  public final android.widget.Button buttonOpenDescription;

  @NonNull
  public final android.widget.Button buttonOpenDocument;

  /**
   * Declared as a TextView, not a Button, so only TextView APIs are available on it without a
   * cast.
   */
  @NonNull
  public final android.widget.TextView buttonOpenFilter;

  @NonNull
  public final android.widget.Button buttonOpenPaymentMethods;

  /**
   * This is the binding object of an included layout, not a view. Reach its views through its own
   * fields, or reach its top view through getRoot().
   */
  @NonNull
  public final ProductDetailCommentViewBinding commentsLinearLayout;

  @NonNull
  public final android.widget.LinearLayout containerLinear;

  @NonNull
  public final android.widget.TextView dayOfRemaining;

  @NonNull
  public final com.google.android.material.textview.MaterialTextView deliveryTimeTextview;

  @NonNull
  public final android.widget.RelativeLayout emptyLayout;

  /**
   * Its child WebView is exposed separately as extraWebviewRow, so code can toggle the container
   * and load content into the WebView independently.
   */
  @NonNull
  public final android.widget.LinearLayout extraWebviewContainer;

  @NonNull
  public final android.webkit.WebView extraWebviewRow;

  @NonNull
  public final android.widget.ImageView favoriteButtonOnToolbar;

  @NonNull
  public final android.widget.RelativeLayout feature1Container;

  /**
   * Typed only as android.view.View, so only base View calls such as visibility or background work
   * on it without a cast.
   */
  @NonNull
  public final android.view.View feature1Line;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feature1Recyclerview;

  @NonNull
  public final android.widget.TextView feature1Title;

  @NonNull
  public final android.widget.RelativeLayout feature2Container;

  /**
   * Typed only as android.view.View, like feature1Line.
   */
  @NonNull
  public final android.view.View feature2Line;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView feature2Recyclerview;

  @NonNull
  public final android.widget.TextView feature2Title;

  @NonNull
  public final android.widget.LinearLayout filterContainer;

  @NonNull
  public final android.widget.FrameLayout frame;

  @NonNull
  public final android.widget.TextView hidePriceDescription;

  @NonNull
  public final android.widget.LinearLayout hidePriceDescriptionContainer;

  @NonNull
  public final android.widget.TextView hourOfRemaining;

  @NonNull
  public final android.widget.ImageView imgEyes;

  /**
   * This is the binding of an included layout, not a view. Its views are reached through the
   * nested binding's own fields.
   */
  @NonNull
  public final ProductDetailWhichStoreBinding includeWhichStore;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton isVideoBtn;

  @NonNull
  public final android.widget.LinearLayout linearAskStore;

  @NonNull
  public final android.widget.LinearLayout llContainer;

  @NonNull
  public final android.widget.Button makeFirstComment;

  @NonNull
  public final com.google.android.material.button.MaterialButton minusButtonDetailTwo;

  @NonNull
  public final android.widget.TextView minuteOfRemaining;

  @NonNull
  public final android.widget.LinearLayout missedTheOpportunityLayout;

  @NonNull
  public final android.widget.TextView missedTheOpportunityTextView;

  @NonNull
  public final android.widget.TextView newProduct;

  @NonNull
  public final android.widget.LinearLayout opportunityCounterLayout;

  @NonNull
  public final android.widget.LinearLayout opportunityCounterParentLayout;

  @NonNull
  public final android.widget.TextView opportunityCounterTitleTextView;

  /**
   * The page indicator from the com.rd library. It is a separate view from viewPager, so the two
   * are kept in step only by code that links them.
   */
  @NonNull
  public final com.rd.PageIndicatorView pagerIndicator;

  @NonNull
  public final android.widget.LinearLayout personalizationLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView personalizationRecyclerview;

  @NonNull
  public final android.widget.TextView personalizationTitle;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout pictureContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton plusButtonDetailTwo;

  /**
   * This is the binding of an included layout. Its views are reached through priceBar's own
   * fields, not by id lookups on this root.
   */
  @NonNull
  public final PriceBarBinding priceBar;

  @NonNull
  public final android.widget.LinearLayout priceBarContainer;

  /**
   * Typed only as android.view.View, so it offers only base View behaviour.
   */
  @NonNull
  public final android.view.View priceBarContainerLine;

  /**
   * This is a second included-layout binding, distinct from priceBar. Each one has its own root
   * and fields.
   */
  @NonNull
  public final PriceBarWithCountBinding priceBarWithCount;

  @NonNull
  public final android.widget.RelativeLayout productContentLayout;

  @NonNull
  public final android.widget.ImageView productQuantityArrowImageView;

  @NonNull
  public final android.widget.TextView productQuantityTextView;

  @NonNull
  public final android.widget.TextView productQuantityTextViewDetail;

  @NonNull
  public final android.widget.TextView productQuantityTitleTextView;

  @NonNull
  public final android.widget.LinearLayout productRunningOutLinearLayout;

  @NonNull
  public final android.widget.TextView productRunningOutTextView;

  @NonNull
  public final android.widget.LinearLayout productTitleBar;

  /**
   * Typed only as android.view.View, so it offers only base View behaviour.
   */
  @NonNull
  public final android.view.View productUnitView;

  @NonNull
  public final android.widget.LinearLayout quantityCustomizationLinearLayout;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerViewProductFilter;

  @NonNull
  public final android.widget.TextView remittanceDiscountPercentageTV;

  @NonNull
  public final android.widget.LinearLayout remittanceLL;

  @NonNull
  public final android.widget.TextView remittancePriceTV;

  /**
   * This is the binding of an included layout, not a view. Use richBarContainer for the
   * surrounding LinearLayout.
   */
  @NonNull
  public final ProductDetailRichBarBinding richBar;

  @NonNull
  public final android.widget.LinearLayout richBarContainer;

  /**
   * Declared as a LinearLayout, not a RecyclerView, so no adapter or layout manager can be set on
   * it. The RecyclerView in this group is personalizationRecyclerview.
   */
  @NonNull
  public final android.widget.LinearLayout rvPersonalization;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rvProductArtistTitle;

  @NonNull
  public final android.widget.TextView s1;

  @NonNull
  public final android.widget.TextView s2;

  @NonNull
  public final android.widget.TextView s3;

  @NonNull
  public final android.widget.TextView s4;

  @NonNull
  public final android.widget.ImageView sadIcon;

  @NonNull
  public final android.widget.TextView secondOfRemaining;

  @NonNull
  public final android.widget.RelativeLayout selectProductQuantityCustomizationContainer;

  @NonNull
  public final android.widget.LinearLayout selectProductQuantityCustomizationContainerTwo;

  @NonNull
  public final android.widget.LinearLayout selectProductQuantityLinearLayout;

  @NonNull
  public final android.widget.TextView selectSize;

  @NonNull
  public final android.widget.TextView selectSize2;

  @NonNull
  public final android.widget.ImageView selectSize2Arrow;

  @NonNull
  public final android.widget.ImageView selectSizeArrow;

  @NonNull
  public final android.widget.LinearLayout selectSizeLayout;

  @NonNull
  public final android.widget.LinearLayout selectSizeLayout2;

  @NonNull
  public final android.widget.ImageView shareButtonOnToolbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView showcaseRecyclerView;

  /**
   * Typed only as android.view.View, so it offers only base View behaviour.
   */
  @NonNull
  public final android.view.View showcaseVariantColorLine;

  @NonNull
  public final android.widget.LinearLayout showcaseVariantContainer;

  @NonNull
  public final android.widget.TextView showcaseVariantCount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView showcaseVariantRecyclerview;

  @NonNull
  public final android.widget.TextView showcaseVariantTitle;

  @NonNull
  public final android.widget.TextView sizeChart;

  @NonNull
  public final android.widget.TextView stock;

  /**
   * A MaterialTextView, which extends TextView, so the TextView text and visibility calls used on
   * stock also apply here.
   */
  @NonNull
  public final com.google.android.material.textview.MaterialTextView stockCount;

  @NonNull
  public final android.widget.TextView textAskStoreInfo;

  @NonNull
  public final android.widget.RelativeLayout toolBarDetail;

  @NonNull
  public final android.widget.LinearLayout tryInRoomContainer;

  @NonNull
  public final com.google.android.material.button.MaterialButton tryInYourRoom;

  @NonNull
  public final android.widget.TextView viewMore;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout viewMoreConstraint;

  /**
   * ViewPager2 pages are set through a RecyclerView.Adapter on this view.
   */
  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewPager;

  @NonNull
  public final android.widget.TextView viewerCount;

  @NonNull
  public final android.widget.LinearLayout viewsProductLL;

  @NonNull
  public final android.widget.LinearLayout whichStoreAvailableContainer;

  @Bindable
  protected com.velvania.model.ProductItem mData;

  /**
   * The subclass must pass views in this alphabetical field order. Many neighbouring parameters
   * share a type, for example the TextViews s1 to s4 or the several LinearLayouts, so a swapped
   * argument still compiles and wires the wrong view.
   */
  protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.core.widget.NestedScrollView allScreen,
      android.widget.ImageView backButton,
      com.google.android.material.button.MaterialButton buttonAskStore,
      android.widget.Button buttonOpenDescription,
      android.widget.Button buttonOpenDocument,
      android.widget.TextView buttonOpenFilter,
      android.widget.Button buttonOpenPaymentMethods,
      ProductDetailCommentViewBinding commentsLinearLayout,
      android.widget.LinearLayout containerLinear,
      android.widget.TextView dayOfRemaining,
      com.google.android.material.textview.MaterialTextView deliveryTimeTextview,
      android.widget.RelativeLayout emptyLayout,
      android.widget.LinearLayout extraWebviewContainer,
      android.webkit.WebView extraWebviewRow,
      android.widget.ImageView favoriteButtonOnToolbar,
      android.widget.RelativeLayout feature1Container,
      android.view.View feature1Line,
      androidx.recyclerview.widget.RecyclerView feature1Recyclerview,
      android.widget.TextView feature1Title,
      android.widget.RelativeLayout feature2Container,
      android.view.View feature2Line,
      androidx.recyclerview.widget.RecyclerView feature2Recyclerview,
      android.widget.TextView feature2Title,
      android.widget.LinearLayout filterContainer,
      android.widget.FrameLayout frame,
      android.widget.TextView hidePriceDescription,
      android.widget.LinearLayout hidePriceDescriptionContainer,
      android.widget.TextView hourOfRemaining,
      android.widget.ImageView imgEyes,
      ProductDetailWhichStoreBinding includeWhichStore,
      androidx.appcompat.widget.AppCompatButton isVideoBtn,
      android.widget.LinearLayout linearAskStore,
      android.widget.LinearLayout llContainer,
      android.widget.Button makeFirstComment,
      com.google.android.material.button.MaterialButton minusButtonDetailTwo,
      android.widget.TextView minuteOfRemaining,
      android.widget.LinearLayout missedTheOpportunityLayout,
      android.widget.TextView missedTheOpportunityTextView,
      android.widget.TextView newProduct,
      android.widget.LinearLayout opportunityCounterLayout,
      android.widget.LinearLayout opportunityCounterParentLayout,
      android.widget.TextView opportunityCounterTitleTextView,
      com.rd.PageIndicatorView pagerIndicator,
      android.widget.LinearLayout personalizationLayout,
      androidx.recyclerview.widget.RecyclerView personalizationRecyclerview,
      android.widget.TextView personalizationTitle,
      androidx.constraintlayout.widget.ConstraintLayout pictureContainer,
      com.google.android.material.button.MaterialButton plusButtonDetailTwo,
      PriceBarBinding priceBar,
      android.widget.LinearLayout priceBarContainer,
      android.view.View priceBarContainerLine,
      PriceBarWithCountBinding priceBarWithCount,
      android.widget.RelativeLayout productContentLayout,
      android.widget.ImageView productQuantityArrowImageView,
      android.widget.TextView productQuantityTextView,
      android.widget.TextView productQuantityTextViewDetail,
      android.widget.TextView productQuantityTitleTextView,
      android.widget.LinearLayout productRunningOutLinearLayout,
      android.widget.TextView productRunningOutTextView,
      android.widget.LinearLayout productTitleBar,
      android.view.View productUnitView,
      android.widget.LinearLayout quantityCustomizationLinearLayout,
      androidx.recyclerview.widget.RecyclerView recyclerViewProductFilter,
      android.widget.TextView remittanceDiscountPercentageTV,
      android.widget.LinearLayout remittanceLL,
      android.widget.TextView remittancePriceTV,
      ProductDetailRichBarBinding richBar,
      android.widget.LinearLayout richBarContainer,
      android.widget.LinearLayout rvPersonalization,
      androidx.recyclerview.widget.RecyclerView rvProductArtistTitle,
      android.widget.TextView s1,
      android.widget.TextView s2,
      android.widget.TextView s3,
      android.widget.TextView s4,
      android.widget.ImageView sadIcon,
      android.widget.TextView secondOfRemaining,
      android.widget.RelativeLayout selectProductQuantityCustomizationContainer,
      android.widget.LinearLayout selectProductQuantityCustomizationContainerTwo,
      android.widget.LinearLayout selectProductQuantityLinearLayout,
      android.widget.TextView selectSize,
      android.widget.TextView selectSize2,
      android.widget.ImageView selectSize2Arrow,
      android.widget.ImageView selectSizeArrow,
      android.widget.LinearLayout selectSizeLayout,
      android.widget.LinearLayout selectSizeLayout2,
      android.widget.ImageView shareButtonOnToolbar,
      androidx.recyclerview.widget.RecyclerView showcaseRecyclerView,
      android.view.View showcaseVariantColorLine,
      android.widget.LinearLayout showcaseVariantContainer,
      android.widget.TextView showcaseVariantCount,
      androidx.recyclerview.widget.RecyclerView showcaseVariantRecyclerview,
      android.widget.TextView showcaseVariantTitle,
      android.widget.TextView sizeChart,
      android.widget.TextView stock,
      com.google.android.material.textview.MaterialTextView stockCount,
      android.widget.TextView textAskStoreInfo,
      android.widget.RelativeLayout toolBarDetail,
      android.widget.LinearLayout tryInRoomContainer,
      com.google.android.material.button.MaterialButton tryInYourRoom,
      android.widget.TextView viewMore,
      androidx.constraintlayout.widget.ConstraintLayout viewMoreConstraint,
      androidx.viewpager2.widget.ViewPager2 viewPager,
      android.widget.TextView viewerCount,
      android.widget.LinearLayout viewsProductLL,
      android.widget.LinearLayout whichStoreAvailableContainer) {
    // _localFieldCount is the number of observable fields the subclass tracks, which sets how many
    // listener slots the base class reserves.
    super(_bindingComponent, _root, _localFieldCount);
    // The @NonNull annotations are not checked at run time. Each parameter is stored exactly as
    // passed, so the subclass must supply every view, and the five included bindings, before any
    // field is used.
    this.allScreen = allScreen;
    this.backButton = backButton;
    this.buttonAskStore = buttonAskStore;
    this.buttonOpenDescription = buttonOpenDescription;
    this.buttonOpenDocument = buttonOpenDocument;
    this.buttonOpenFilter = buttonOpenFilter;
    this.buttonOpenPaymentMethods = buttonOpenPaymentMethods;
    this.commentsLinearLayout = commentsLinearLayout;
    this.containerLinear = containerLinear;
    this.dayOfRemaining = dayOfRemaining;
    this.deliveryTimeTextview = deliveryTimeTextview;
    this.emptyLayout = emptyLayout;
    this.extraWebviewContainer = extraWebviewContainer;
    this.extraWebviewRow = extraWebviewRow;
    this.favoriteButtonOnToolbar = favoriteButtonOnToolbar;
    this.feature1Container = feature1Container;
    this.feature1Line = feature1Line;
    this.feature1Recyclerview = feature1Recyclerview;
    this.feature1Title = feature1Title;
    this.feature2Container = feature2Container;
    this.feature2Line = feature2Line;
    this.feature2Recyclerview = feature2Recyclerview;
    this.feature2Title = feature2Title;
    this.filterContainer = filterContainer;
    this.frame = frame;
    this.hidePriceDescription = hidePriceDescription;
    this.hidePriceDescriptionContainer = hidePriceDescriptionContainer;
    this.hourOfRemaining = hourOfRemaining;
    this.imgEyes = imgEyes;
    this.includeWhichStore = includeWhichStore;
    this.isVideoBtn = isVideoBtn;
    this.linearAskStore = linearAskStore;
    this.llContainer = llContainer;
    this.makeFirstComment = makeFirstComment;
    this.minusButtonDetailTwo = minusButtonDetailTwo;
    this.minuteOfRemaining = minuteOfRemaining;
    this.missedTheOpportunityLayout = missedTheOpportunityLayout;
    this.missedTheOpportunityTextView = missedTheOpportunityTextView;
    this.newProduct = newProduct;
    this.opportunityCounterLayout = opportunityCounterLayout;
    this.opportunityCounterParentLayout = opportunityCounterParentLayout;
    this.opportunityCounterTitleTextView = opportunityCounterTitleTextView;
    this.pagerIndicator = pagerIndicator;
    this.personalizationLayout = personalizationLayout;
    this.personalizationRecyclerview = personalizationRecyclerview;
    this.personalizationTitle = personalizationTitle;
    this.pictureContainer = pictureContainer;
    this.plusButtonDetailTwo = plusButtonDetailTwo;
    this.priceBar = priceBar;
    this.priceBarContainer = priceBarContainer;
    this.priceBarContainerLine = priceBarContainerLine;
    this.priceBarWithCount = priceBarWithCount;
    this.productContentLayout = productContentLayout;
    this.productQuantityArrowImageView = productQuantityArrowImageView;
    this.productQuantityTextView = productQuantityTextView;
    this.productQuantityTextViewDetail = productQuantityTextViewDetail;
    this.productQuantityTitleTextView = productQuantityTitleTextView;
    this.productRunningOutLinearLayout = productRunningOutLinearLayout;
    this.productRunningOutTextView = productRunningOutTextView;
    this.productTitleBar = productTitleBar;
    this.productUnitView = productUnitView;
    this.quantityCustomizationLinearLayout = quantityCustomizationLinearLayout;
    this.recyclerViewProductFilter = recyclerViewProductFilter;
    this.remittanceDiscountPercentageTV = remittanceDiscountPercentageTV;
    this.remittanceLL = remittanceLL;
    this.remittancePriceTV = remittancePriceTV;
    this.richBar = richBar;
    this.richBarContainer = richBarContainer;
    this.rvPersonalization = rvPersonalization;
    this.rvProductArtistTitle = rvProductArtistTitle;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.sadIcon = sadIcon;
    this.secondOfRemaining = secondOfRemaining;
    this.selectProductQuantityCustomizationContainer = selectProductQuantityCustomizationContainer;
    this.selectProductQuantityCustomizationContainerTwo = selectProductQuantityCustomizationContainerTwo;
    this.selectProductQuantityLinearLayout = selectProductQuantityLinearLayout;
    this.selectSize = selectSize;
    this.selectSize2 = selectSize2;
    this.selectSize2Arrow = selectSize2Arrow;
    this.selectSizeArrow = selectSizeArrow;
    this.selectSizeLayout = selectSizeLayout;
    this.selectSizeLayout2 = selectSizeLayout2;
    this.shareButtonOnToolbar = shareButtonOnToolbar;
    this.showcaseRecyclerView = showcaseRecyclerView;
    this.showcaseVariantColorLine = showcaseVariantColorLine;
    this.showcaseVariantContainer = showcaseVariantContainer;
    this.showcaseVariantCount = showcaseVariantCount;
    this.showcaseVariantRecyclerview = showcaseVariantRecyclerview;
    this.showcaseVariantTitle = showcaseVariantTitle;
    this.sizeChart = sizeChart;
    this.stock = stock;
    this.stockCount = stockCount;
    this.textAskStoreInfo = textAskStoreInfo;
    this.toolBarDetail = toolBarDetail;
    this.tryInRoomContainer = tryInRoomContainer;
    this.tryInYourRoom = tryInYourRoom;
    this.viewMore = viewMore;
    this.viewMoreConstraint = viewMoreConstraint;
    this.viewPager = viewPager;
    this.viewerCount = viewerCount;
    this.viewsProductLL = viewsProductLL;
    this.whichStoreAvailableContainer = whichStoreAvailableContainer;
  }

  public abstract void setData(@Nullable com.velvania.model.ProductItem data);

  @Nullable
  public com.velvania.model.ProductItem getData() {
    // Returns whatever was last stored in mData. This is null until setData has stored a value.
    return mData;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set through DataBindingUtil.setDefaultComponent, which is null if none
    // was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id. When attachToRoot is true, the new tree is
    // added to root and the binding for it is returned. When it is false, root only supplies
    // layout params for the tree's top view.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form, but with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the top element's layout_ attributes have no parent to resolve against,
    // so LayoutInflater drops them. The caller must set layout params when adding the view.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, null, false, component);
  }

  public static ActivityProductDetailBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from activity_product_detail, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which concrete binding is built for the view. The view must therefore
    // come from activity_product_detail for the views to be found.
    return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
  }
}
