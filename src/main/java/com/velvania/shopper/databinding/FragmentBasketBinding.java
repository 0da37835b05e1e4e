/*
 * Holds typed, non-null references to every identified view of the fragment_basket layout and
 * offers static factories that produce the binding. The inflate overloads without a component fill
 * in DataBindingUtil's default component and fall through to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal with R.layout.fragment_basket. The bind pair does the same for a
 * view that is already inflated. The constructor is protected, so a concrete subclass such as
 * FragmentBasketBindingImpl must locate each view and hand it over in exactly the parameter order
 * declared here.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.velvania.shopper.R;

/**
 * Abstract because it fixes only the view fields and factories; the subclass supplies the
 * dirty-flag and rebind methods that ViewDataBinding leaves open.
 */
public abstract class FragmentBasketBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * In FragmentBasketBindingImpl this is bindings[0], the root of the inflated tree, rather than a
   * child looked up through the id table.
   */
  @NonNull
  public final RelativeLayout baseRelativeLayout;

  @NonNull
  public final ComposeView basketComposeView;

  @NonNull
  public final ComposeView basketComposeView2;

  @NonNull
  public final LinearLayout bottomLinear;

  /**
   * Typed as LinearLayout, not Button, so click listeners go on the layout itself; casting this
   * reference to Button would fail at run time.
   */
  @NonNull
  public final LinearLayout buyButton;

  @NonNull
  public final TextView campaignDiscount;

  @NonNull
  public final RelativeLayout campaignLayout;

  @NonNull
  public final RelativeLayout cargoLayout;

  @NonNull
  public final TextView cargoPrice;

  @NonNull
  public final TextView changeHopiCampaign;

  @NonNull
  public final RelativeLayout couponLayout;

  @NonNull
  public final TextView couponText;

  @NonNull
  public final Button emptyButtonActionHome;

  @NonNull
  public final Button emptyCart;

  @NonNull
  public final TextView emptyCartDescriptionTextView;

  @NonNull
  public final ImageView emptyCartImageView;

  @NonNull
  public final LinearLayout emptyCartLinearLayout;

  @NonNull
  public final TextView emptyCartTitleTextView;

  @NonNull
  public final TextView firstHopiText;

  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A WebView, unlike the neighbouring price and text fields, so its content is set through
   * WebView loading calls rather than setText.
   */
  @NonNull
  public final WebView freeShippingLimit;

  @NonNull
  public final LinearLayout freeShippingLimitLinearLayout;

  @NonNull
  public final RelativeLayout giftPriceLayout;

  @NonNull
  public final ImageView hopiArrow;

  @NonNull
  public final TextView hopiCampaignDescTitle;

  @NonNull
  public final TextView hopiCampaignName;

  @NonNull
  public final ConstraintLayout hopiChangeOrRemoveLayout;

  @NonNull
  public final TextView hopiCoinAmount;

  @NonNull
  public final RelativeLayout hopiCoinAmountLayout;

  @NonNull
  public final TextView hopiCoinBenefitTotal;

  @NonNull
  public final RelativeLayout hopiCoinBenefitTotalLayout;

  @NonNull
  public final ImageView hopiIcon;

  @NonNull
  public final LinearLayout hopiLayout;

  @NonNull
  public final RelativeLayout hopiSigninLayout;

  @NonNull
  public final ImageView iconHopi;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final NestedScrollView needLoginOrEmptyContainer;

  @NonNull
  public final TextView needLoginOrEmptyTextView;

  @NonNull
  public final RelativeLayout personalizationLayout;

  @NonNull
  public final TextView priceCart;

  @NonNull
  public final TextView priceGeneral;

  @NonNull
  public final TextView priceGiftPackage;

  @NonNull
  public final TextView pricePersonalization;

  @NonNull
  public final LinearLayout pricesContainer;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Three separate RecyclerViews, recyclerView, recyclerViewWidget and recyclerViewWidget2, each
   * need their own adapter and layout manager; the subclass fills them from slots 15, 16 and 20.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RecyclerView recyclerViewWidget;

  @NonNull
  public final RecyclerView recyclerViewWidget2;

  @NonNull
  public final TextView removeHopiCampaign;

  @NonNull
  public final TextView secondHopiText;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final RelativeLayout totalPriceLayout;

  /**
   * A second WebView, distinct from freeShippingLimit; each one is configured and loaded on its
   * own.
   */
  @NonNull
  public final WebView webView;

  @NonNull
  public final LinearLayout webViewContainer;

  @Nullable
  public final View groupBuyWithPackage;

  @NonNull
  public final TextView setItemOrder;

  /**
   * Parameters are positional and many neighbours share a type, so the subclass's argument list
   * must follow this order exactly. Swapping two TextViews, for example cargoPrice and couponText,
   * would still compile but put each view into the wrong field.
   */
  protected FragmentBasketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RelativeLayout baseRelativeLayout, ComposeView basketComposeView,
      ComposeView basketComposeView2, LinearLayout bottomLinear, LinearLayout buyButton,
      TextView campaignDiscount, RelativeLayout campaignLayout, RelativeLayout cargoLayout,
      TextView cargoPrice, TextView changeHopiCampaign, RelativeLayout couponLayout,
      TextView couponText, Button emptyButtonActionHome, Button emptyCart,
      TextView emptyCartDescriptionTextView, ImageView emptyCartImageView,
      LinearLayout emptyCartLinearLayout, TextView emptyCartTitleTextView, TextView firstHopiText,
      FrameLayout frameLayout, WebView freeShippingLimit, LinearLayout freeShippingLimitLinearLayout,
      RelativeLayout giftPriceLayout, ImageView hopiArrow, TextView hopiCampaignDescTitle,
      TextView hopiCampaignName, ConstraintLayout hopiChangeOrRemoveLayout, TextView hopiCoinAmount,
      RelativeLayout hopiCoinAmountLayout, TextView hopiCoinBenefitTotal,
      RelativeLayout hopiCoinBenefitTotalLayout, ImageView hopiIcon, LinearLayout hopiLayout,
      RelativeLayout hopiSigninLayout, ImageView iconHopi, Button loginButton, ImageView logo,
      RelativeLayout main, NestedScrollView needLoginOrEmptyContainer,
      TextView needLoginOrEmptyTextView, RelativeLayout personalizationLayout, TextView priceCart,
      TextView priceGeneral, TextView priceGiftPackage, TextView pricePersonalization,
      LinearLayout pricesContainer, ProgressBar progressBar, RecyclerView recyclerView,
      RecyclerView recyclerViewWidget, RecyclerView recyclerViewWidget2,
      TextView removeHopiCampaign, TextView secondHopiText, Toolbar toolBar,
      TextView toolbarTitle, RelativeLayout totalPriceLayout, WebView webView,
      LinearLayout webViewContainer, View groupBuyWithPackage, TextView setItemOrder) {
    // _localFieldCount tells ViewDataBinding how many observable fields to track;
    // FragmentBasketBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.baseRelativeLayout = baseRelativeLayout;
    this.basketComposeView = basketComposeView;
    this.basketComposeView2 = basketComposeView2;
    this.bottomLinear = bottomLinear;
    this.buyButton = buyButton;
    this.campaignDiscount = campaignDiscount;
    this.campaignLayout = campaignLayout;
    this.cargoLayout = cargoLayout;
    this.cargoPrice = cargoPrice;
    this.changeHopiCampaign = changeHopiCampaign;
    this.couponLayout = couponLayout;
    this.couponText = couponText;
    this.emptyButtonActionHome = emptyButtonActionHome;
    this.emptyCart = emptyCart;
    this.emptyCartDescriptionTextView = emptyCartDescriptionTextView;
    this.emptyCartImageView = emptyCartImageView;
    this.emptyCartLinearLayout = emptyCartLinearLayout;
    this.emptyCartTitleTextView = emptyCartTitleTextView;
    this.firstHopiText = firstHopiText;
    this.frameLayout = frameLayout;
    this.freeShippingLimit = freeShippingLimit;
    this.freeShippingLimitLinearLayout = freeShippingLimitLinearLayout;
    this.giftPriceLayout = giftPriceLayout;
    this.hopiArrow = hopiArrow;
    this.hopiCampaignDescTitle = hopiCampaignDescTitle;
    this.hopiCampaignName = hopiCampaignName;
    this.hopiChangeOrRemoveLayout = hopiChangeOrRemoveLayout;
    this.hopiCoinAmount = hopiCoinAmount;
    this.hopiCoinAmountLayout = hopiCoinAmountLayout;
    this.hopiCoinBenefitTotal = hopiCoinBenefitTotal;
    this.hopiCoinBenefitTotalLayout = hopiCoinBenefitTotalLayout;
    this.hopiIcon = hopiIcon;
    this.hopiLayout = hopiLayout;
    this.hopiSigninLayout = hopiSigninLayout;
    this.iconHopi = iconHopi;
    this.loginButton = loginButton;
    this.logo = logo;
    this.main = main;
    this.needLoginOrEmptyContainer = needLoginOrEmptyContainer;
    this.needLoginOrEmptyTextView = needLoginOrEmptyTextView;
    this.personalizationLayout = personalizationLayout;
    this.priceCart = priceCart;
    this.priceGeneral = priceGeneral;
    this.priceGiftPackage = priceGiftPackage;
    this.pricePersonalization = pricePersonalization;
    this.pricesContainer = pricesContainer;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.recyclerViewWidget = recyclerViewWidget;
    this.recyclerViewWidget2 = recyclerViewWidget2;
    this.removeHopiCampaign = removeHopiCampaign;
    this.secondHopiText = secondHopiText;
    this.toolBar = toolBar;
    this.toolbarTitle = toolbarTitle;
    this.totalPriceLayout = totalPriceLayout;
    this.webView = webView;
    this.webViewContainer = webViewContainer;
    this.groupBuyWithPackage = groupBuyWithPackage;
    this.setItemOrder = setItemOrder;
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default DataBindingComponent, which stays null unless the app registered one
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root with attachToRoot false lets the layout's root element take layout params
    // from that parent without being added to it. A Fragment's onCreateView typically passes its
    // container and false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_basket and returns the binding tied to the new
    // views, so callers reach the top view through getRoot().
    return ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, R.layout.fragment_basket, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentBasketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so LayoutInflater drops layout params declared on the layout's root
    // element; use the overload with a root when those params matter.
    return ViewDataBinding.<FragmentBasketBinding>inflateInternal(inflater, R.layout.fragment_basket, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_basket, again supplying the default
   * component.
   */
  public static FragmentBasketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasketBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind resolves the binding class from the layout id, so this cast holds only
    // for a view that came from fragment_basket.
    return (FragmentBasketBinding)bind(component, view, R.layout.fragment_basket);
  }
}
