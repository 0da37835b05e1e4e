/*
 * Binding for layout/fragment_profile: typed fields for the views with ids (accountContainer, appBarLayout, countryButton, countryIcon, currencyButton, icExit, languageAndCurrencyTitle, languageButton, languageCurrencyContainer, lastViewedContainer, llCountry, logOutContainer, loginButton, pbCountryIcon, profileComposeTopbar, rcVAccount, recyclerLastViewed, textLastViewedMore, userEmail, userNameTextView, userProfileName, welcomeContainer).
 * (Written in the data binding compiler's generated form.)
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.velvania.shopper.R;

/**
 * Abstract base for the profile screen binding. It holds one final reference per view with an id,
 * plus the static factories that inflate fragment_profile or attach to a view already inflated
 * from it. FragmentProfileBindingImpl supplies the views, so callers read these fields instead of
 * looking views up by id.
 */
public abstract class FragmentProfileBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.LinearLayout accountContainer;

  @NonNull
  public final com.google.android.material.appbar.AppBarLayout appBarLayout;

  @NonNull
  public final android.widget.TextView countryButton;

  /**
   * Typed as TextView, like the other text fields; if the layout's view type changes, the cast in
   * the subclass and this declaration must change together.
   */
  @NonNull
  public final android.widget.TextView countryIcon;

  @NonNull
  public final android.widget.TextView currencyButton;

  @NonNull
  public final android.widget.ImageView icExit;

  @NonNull
  public final android.widget.TextView languageAndCurrencyTitle;

  @NonNull
  public final android.widget.TextView languageButton;

  @NonNull
  public final android.widget.LinearLayout languageCurrencyContainer;

  @NonNull
  public final android.widget.LinearLayout lastViewedContainer;

  @NonNull
  public final android.widget.LinearLayout llCountry;

  @NonNull
  public final android.widget.LinearLayout logOutContainer;

  @NonNull
  public final android.widget.Button loginButton;

  /**
   * This progress bar and countryIcon are separate views that share the country row (llCountry).
   */
  @NonNull
  public final android.widget.ProgressBar pbCountryIcon;

  @NonNull
  public final androidx.compose.ui.platform.ComposeView profileComposeTopbar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView rcVAccount;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView recyclerLastViewed;

  @NonNull
  public final android.widget.TextView textLastViewedMore;

  @NonNull
  public final android.widget.TextView userEmail;

  @NonNull
  public final android.widget.TextView userNameTextView;

  @NonNull
  public final android.widget.TextView userProfileName;

  @NonNull
  public final android.widget.LinearLayout welcomeContainer;

  /**
   * Receives views already cast by the subclass, in alphabetical field order. The order is
   * positional, so swapping two parameters of the same type (many TextViews and LinearLayouts
   * here) would bind the wrong views without any compile error. _localFieldCount tells
   * ViewDataBinding how many observable fields to track; the Impl passes 0.
   */
  protected FragmentProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.LinearLayout accountContainer,
      com.google.android.material.appbar.AppBarLayout appBarLayout,
      android.widget.TextView countryButton,
      android.widget.TextView countryIcon,
      android.widget.TextView currencyButton,
      android.widget.ImageView icExit,
      android.widget.TextView languageAndCurrencyTitle,
      android.widget.TextView languageButton,
      android.widget.LinearLayout languageCurrencyContainer,
      android.widget.LinearLayout lastViewedContainer,
      android.widget.LinearLayout llCountry,
      android.widget.LinearLayout logOutContainer,
      android.widget.Button loginButton,
      android.widget.ProgressBar pbCountryIcon,
      androidx.compose.ui.platform.ComposeView profileComposeTopbar,
      androidx.recyclerview.widget.RecyclerView rcVAccount,
      androidx.recyclerview.widget.RecyclerView recyclerLastViewed,
      android.widget.TextView textLastViewedMore,
      android.widget.TextView userEmail,
      android.widget.TextView userNameTextView,
      android.widget.TextView userProfileName,
      android.widget.LinearLayout welcomeContainer) {
    // Java requires the super call first; the fields are assigned only after ViewDataBinding is
    // set up.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountContainer = accountContainer;
    this.appBarLayout = appBarLayout;
    this.countryButton = countryButton;
    this.countryIcon = countryIcon;
    this.currencyButton = currencyButton;
    this.icExit = icExit;
    this.languageAndCurrencyTitle = languageAndCurrencyTitle;
    this.languageButton = languageButton;
    this.languageCurrencyContainer = languageCurrencyContainer;
    this.lastViewedContainer = lastViewedContainer;
    this.llCountry = llCountry;
    this.logOutContainer = logOutContainer;
    this.loginButton = loginButton;
    this.pbCountryIcon = pbCountryIcon;
    this.profileComposeTopbar = profileComposeTopbar;
    this.rcVAccount = rcVAccount;
    this.recyclerLastViewed = recyclerLastViewed;
    this.textLastViewedMore = textLastViewedMore;
    this.userEmail = userEmail;
    this.userNameTextView = userNameTextView;
    this.userProfileName = userProfileName;
    this.welcomeContainer = welcomeContainer;
  }

  /**
   * Inflates with the default DataBindingComponent. When attachToRoot is false, root only supplies
   * layout params and the returned root view is not added to it.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that takes the component as Object. inflateInternal inflates
   * R.layout.fragment_profile and returns its binding, and every inflate overload funnels into it.
   */
  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent: root is null and attachToRoot is false, so the root's layout params
   * are not resolved against a container.
   */
  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument form, with the parent fixed to null and attaching turned off.
    return ViewDataBinding.<FragmentProfileBinding>inflateInternal(inflater, R.layout.fragment_profile, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_profile, using the default
   * component.
   */
  public static FragmentProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates to ViewDataBinding.bind with the fragment_profile layout id and casts the result,
    // so the view must come from that layout.
    return (FragmentProfileBinding)bind(component, view, R.layout.fragment_profile);
  }
}
