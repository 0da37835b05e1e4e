/*
 * Binds a CardView-rooted layout and exposes 37 of its descendants as public final fields of many
 * widget types, among them a ViewPager2, a WebView and a PageIndicatorView. Both inflate overloads
 * reduce to bind. bind looks up every child by id in a fixed order inside a labeled block and
 * stops at the first one that is absent. Only when all lookups succeed does it call the private
 * constructor; otherwise it throws with the missing id's resource name. The holder keeps no other
 * state, so its references are valid only for the tree it was bound from.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.rd.PageIndicatorView;
import com.velvania.shopper.R;

public final class ItemProductGalleryVerticalBinding implements ViewBinding {
  /**
   * Unlike the children, the root is private and reached only through getRoot, whose return type
   * is narrowed to CardView.
   */
  @NonNull
  private final CardView rootView;

  /**
   * A second CardView nested inside the root CardView; it is a different view from rootView and is
   * found by its own id.
   */
  @NonNull
  public final CardView addToCartContainer;

  @NonNull
  public final TextView addToCartTextView;

  @NonNull
  public final RatingBar commentsRatingBar;

  @NonNull
  public final TextView commentsTitle;

  @NonNull
  public final TextView discountPercent;

  @NonNull
  public final ImageView favorite;

  @NonNull
  public final ConstraintLayout firstTagContainer;

  @NonNull
  public final ImageView firstTagImageView;

  @NonNull
  public final TextView firstTagTextView;

  @NonNull
  public final FrameLayout frmRelatedProducts;

  @NonNull
  public final TextView hidePriceDescription;

  @NonNull
  public final LinearLayout hidePriceLL;

  /**
   * Android ids share one namespace across the app, so this line id is the same number used by
   * ItemFilterListBinding; each binding searches only its own tree, so the two never collide.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout linearTitle;

  @NonNull
  public final MaterialButton minusButton;

  @NonNull
  public final TextView newProduct;

  @NonNull
  public final PageIndicatorView pagerIndicatorGallery;

  @NonNull
  public final MaterialButton plusButton;

  @NonNull
  public final LinearLayout priceContainer;

  @NonNull
  public final TextView priceNotDiscounted;

  @NonNull
  public final TextView priceSell;

  @NonNull
  public final ConstraintLayout productContainer;

  @NonNull
  public final AppCompatTextView productQuantityTextView;

  @NonNull
  public final LinearLayout quantityCustomizationLinearLayout;

  @NonNull
  public final TextView s1;

  @NonNull
  public final TextView s2;

  @NonNull
  public final TextView s3;

  @NonNull
  public final TextView s4;

  @NonNull
  public final ConstraintLayout secondTagContainer;

  @NonNull
  public final ImageView secondTagImageView;

  @NonNull
  public final TextView secondTagTextView;

  /**
   * Only the reference is held; nothing in this class loads content into the WebView.
   */
  @NonNull
  public final WebView specialDiscountInTheCart;

  @NonNull
  public final LinearLayout specialDiscountInTheCartContainer;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvRelatedProducts;

  /**
   * The binding does not attach an adapter; the pager stays as the layout built it until a caller
   * configures it.
   */
  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Private, so instances come only from bind. Twenty of the parameters share the TextView type,
   * so swapping two arguments at the call site still compiles and silently wires fields to the
   * wrong views.
   */
  private ItemProductGalleryVerticalBinding(@NonNull CardView rootView,
      @NonNull CardView addToCartContainer, @NonNull TextView addToCartTextView,
      @NonNull RatingBar commentsRatingBar, @NonNull TextView commentsTitle,
      @NonNull TextView discountPercent, @NonNull ImageView favorite,
      @NonNull ConstraintLayout firstTagContainer, @NonNull ImageView firstTagImageView,
      @NonNull TextView firstTagTextView, @NonNull FrameLayout frmRelatedProducts,
      @NonNull TextView hidePriceDescription, @NonNull LinearLayout hidePriceLL,
      @NonNull View line, @NonNull LinearLayout linearTitle, @NonNull MaterialButton minusButton,
      @NonNull TextView newProduct, @NonNull PageIndicatorView pagerIndicatorGallery,
      @NonNull MaterialButton plusButton, @NonNull LinearLayout priceContainer,
      @NonNull TextView priceNotDiscounted, @NonNull TextView priceSell,
      @NonNull ConstraintLayout productContainer,
      @NonNull AppCompatTextView productQuantityTextView,
      @NonNull LinearLayout quantityCustomizationLinearLayout, @NonNull TextView s1,
      @NonNull TextView s2, @NonNull TextView s3, @NonNull TextView s4,
      @NonNull ConstraintLayout secondTagContainer, @NonNull ImageView secondTagImageView,
      @NonNull TextView secondTagTextView, @NonNull WebView specialDiscountInTheCart,
      @NonNull LinearLayout specialDiscountInTheCartContainer, @NonNull TextView stock,
      @NonNull TextView title, @NonNull TextView tvRelatedProducts,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.addToCartContainer = addToCartContainer;
    this.addToCartTextView = addToCartTextView;
    this.commentsRatingBar = commentsRatingBar;
    this.commentsTitle = commentsTitle;
    this.discountPercent = discountPercent;
    this.favorite = favorite;
    this.firstTagContainer = firstTagContainer;
    this.firstTagImageView = firstTagImageView;
    this.firstTagTextView = firstTagTextView;
    this.frmRelatedProducts = frmRelatedProducts;
    this.hidePriceDescription = hidePriceDescription;
    this.hidePriceLL = hidePriceLL;
    this.line = line;
    this.linearTitle = linearTitle;
    this.minusButton = minusButton;
    this.newProduct = newProduct;
    this.pagerIndicatorGallery = pagerIndicatorGallery;
    this.plusButton = plusButton;
    this.priceContainer = priceContainer;
    this.priceNotDiscounted = priceNotDiscounted;
    this.priceSell = priceSell;
    this.productContainer = productContainer;
    this.productQuantityTextView = productQuantityTextView;
    this.quantityCustomizationLinearLayout = quantityCustomizationLinearLayout;
    this.s1 = s1;
    this.s2 = s2;
    this.s3 = s3;
    this.s4 = s4;
    this.secondTagContainer = secondTagContainer;
    this.secondTagImageView = secondTagImageView;
    this.secondTagTextView = secondTagTextView;
    this.specialDiscountInTheCart = specialDiscountInTheCart;
    this.specialDiscountInTheCartContainer = specialDiscountInTheCartContainer;
    this.stock = stock;
    this.title = title;
    this.tvRelatedProducts = tvRelatedProducts;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductGalleryVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached; the root's layout parameters from the XML are not
    // applied until a caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductGalleryVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // As in the other view bindings, false is always passed here and attaching is done by the
    // addView below. That needs a non-null parent whenever attachToParent is true, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_product_gallery_vertical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductGalleryVerticalBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first required view that is missing.
    int id;
    // Lookups run in alphabetical order of field name, so when several views are absent the
    // message names the first in that order. For example, if both stock and title are missing, the
    // exception reports stock's id and title is never looked up.
    missingId: {
      id = R.id.add_to_cart_container;
      // findChildViewById is generic, so the cast to CardView happens at this assignment. A view
      // with this id but another class throws ClassCastException here instead of reaching the
      // missing-view message.
      CardView addToCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (addToCartContainer == null) {
        break missingId;
      }

      id = R.id.add_to_cart_text_view;
      TextView addToCartTextView = ViewBindings.findChildViewById(rootView, id);
      if (addToCartTextView == null) {
        break missingId;
      }

      id = R.id.comments_rating_bar;
      RatingBar commentsRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (commentsRatingBar == null) {
        break missingId;
      }

      id = R.id.comments_title;
      TextView commentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (commentsTitle == null) {
        break missingId;
      }

      id = R.id.discount_percent;
      TextView discountPercent = ViewBindings.findChildViewById(rootView, id);
      if (discountPercent == null) {
        break missingId;
      }

      id = R.id.favorite;
      ImageView favorite = ViewBindings.findChildViewById(rootView, id);
      if (favorite == null) {
        break missingId;
      }

      id = R.id.first_tag_container;
      ConstraintLayout firstTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (firstTagContainer == null) {
        break missingId;
      }

      id = R.id.first_tag_image_view;
      ImageView firstTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (firstTagImageView == null) {
        break missingId;
      }

      id = R.id.first_tag_text_view;
      TextView firstTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (firstTagTextView == null) {
        break missingId;
      }

      id = R.id.frm_related_products;
      FrameLayout frmRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (frmRelatedProducts == null) {
        break missingId;
      }

      id = R.id.hide_price_description;
      TextView hidePriceDescription = ViewBindings.findChildViewById(rootView, id);
      if (hidePriceDescription == null) {
        break missingId;
      }

      // The id keeps its camelCase spelling, unlike its neighbours, and the field copies it
      // exactly; renaming either side breaks the lookup at build time.
      id = R.id.hidePriceLL;
      LinearLayout hidePriceLL = ViewBindings.findChildViewById(rootView, id);
      if (hidePriceLL == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.linear_title;
      LinearLayout linearTitle = ViewBindings.findChildViewById(rootView, id);
      if (linearTitle == null) {
        break missingId;
      }

      id = R.id.minus_button;
      MaterialButton minusButton = ViewBindings.findChildViewById(rootView, id);
      if (minusButton == null) {
        break missingId;
      }

      id = R.id.new_product;
      TextView newProduct = ViewBindings.findChildViewById(rootView, id);
      if (newProduct == null) {
        break missingId;
      }

      id = R.id.pagerIndicatorGallery;
      // The target type comes from an external library, but the lookup and the null check work
      // exactly as for the platform widgets.
      PageIndicatorView pagerIndicatorGallery = ViewBindings.findChildViewById(rootView, id);
      if (pagerIndicatorGallery == null) {
        break missingId;
      }

      id = R.id.plus_button;
      MaterialButton plusButton = ViewBindings.findChildViewById(rootView, id);
      if (plusButton == null) {
        break missingId;
      }

      id = R.id.price_container;
      LinearLayout priceContainer = ViewBindings.findChildViewById(rootView, id);
      if (priceContainer == null) {
        break missingId;
      }

      id = R.id.price_not_discounted;
      TextView priceNotDiscounted = ViewBindings.findChildViewById(rootView, id);
      if (priceNotDiscounted == null) {
        break missingId;
      }

      id = R.id.price_sell;
      TextView priceSell = ViewBindings.findChildViewById(rootView, id);
      if (priceSell == null) {
        break missingId;
      }

      id = R.id.product_container;
      ConstraintLayout productContainer = ViewBindings.findChildViewById(rootView, id);
      if (productContainer == null) {
        break missingId;
      }

      id = R.id.product_quantity_text_view;
      // Typed as AppCompatTextView, so a plain TextView carrying this id fails the cast even
      // though the other text fields accept one.
      AppCompatTextView productQuantityTextView = ViewBindings.findChildViewById(rootView, id);
      if (productQuantityTextView == null) {
        break missingId;
      }

      id = R.id.quantity_customization_linear_layout;
      LinearLayout quantityCustomizationLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (quantityCustomizationLinearLayout == null) {
        break missingId;
      }

      id = R.id.s1;
      TextView s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      TextView s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.s3;
      TextView s3 = ViewBindings.findChildViewById(rootView, id);
      if (s3 == null) {
        break missingId;
      }

      id = R.id.s4;
      TextView s4 = ViewBindings.findChildViewById(rootView, id);
      if (s4 == null) {
        break missingId;
      }

      id = R.id.second_tag_container;
      ConstraintLayout secondTagContainer = ViewBindings.findChildViewById(rootView, id);
      if (secondTagContainer == null) {
        break missingId;
      }

      id = R.id.second_tag_image_view;
      ImageView secondTagImageView = ViewBindings.findChildViewById(rootView, id);
      if (secondTagImageView == null) {
        break missingId;
      }

      id = R.id.second_tag_text_view;
      TextView secondTagTextView = ViewBindings.findChildViewById(rootView, id);
      if (secondTagTextView == null) {
        break missingId;
      }

      id = R.id.special_discount_in_the_cart;
      // A missing WebView stops the bind like any other view; there is no optional branch for it.
      WebView specialDiscountInTheCart = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountInTheCart == null) {
        break missingId;
      }

      id = R.id.special_discount_in_the_cart_container;
      LinearLayout specialDiscountInTheCartContainer = ViewBindings.findChildViewById(rootView, id);
      if (specialDiscountInTheCartContainer == null) {
        break missingId;
      }

      id = R.id.stock;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_related_products;
      TextView tvRelatedProducts = ViewBindings.findChildViewById(rootView, id);
      if (tvRelatedProducts == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // Last of the 37 checks; reaching the constructor below means every lookup returned a
      // non-null view of the right type.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The root is cast to CardView here, and the arguments must follow the constructor's
      // parameter order exactly, since the shared types give no compile-time protection against a
      // mix-up.
      return new ItemProductGalleryVerticalBinding((CardView) rootView, addToCartContainer,
          addToCartTextView, commentsRatingBar, commentsTitle, discountPercent, favorite,
          firstTagContainer, firstTagImageView, firstTagTextView, frmRelatedProducts,
          hidePriceDescription, hidePriceLL, line, linearTitle, minusButton, newProduct,
          pagerIndicatorGallery, plusButton, priceContainer, priceNotDiscounted, priceSell,
          productContainer, productQuantityTextView, quantityCustomizationLinearLayout, s1, s2, s3,
          s4, secondTagContainer, secondTagImageView, secondTagTextView, specialDiscountInTheCart,
          specialDiscountInTheCartContainer, stock, title, tvRelatedProducts, viewPager);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name appended, so a layout missing any one of these
    // views fails immediately on bind instead of later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
