/*
 * Gives typed access to the views of the activity_login layout and holds one bindable
 * LoginDataItem. Callers get an instance from the static inflate overloads, which inflate
 * R.layout.activity_login, or from bind, for a view already inflated from that layout. Both routes
 * go through ViewDataBinding and return the subclass it builds for that layout. The constructor
 * stores each view once in a final field, so the references never change for the life of the
 * binding. A model is pushed in through the abstract setData, whose implementation stores it in
 * mData and schedules a rebind of the view texts.
 */
package com.velvania.shopper.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.hbb20.CountryCodePicker;
import com.velvania.shopper.R;
import com.velvania.shopper.model.LoginDataItem;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * Each view field is filled from the inflated layout and assigned only in the constructor. Views
   * that carry binding expressions and views that only have an ID both end up here, so callers can
   * reach any of them without a lookup.
   */
  @NonNull
  public final TextView activeButton;

  @NonNull
  public final NestedScrollView container;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final LinearLayout decisionBar;

  @NonNull
  public final TextView decisionEmail;

  @NonNull
  public final RelativeLayout decisionEmailContainer;

  @NonNull
  public final TextView decisionPhone;

  @NonNull
  public final RelativeLayout decisionPhoneContainer;

  @NonNull
  public final TextView descMulti;

  @NonNull
  public final EditText email;

  @NonNull
  public final FrameLayout emailFrameLayout;

  @NonNull
  public final ImageView emailImageView;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final ImageView facebook;

  @NonNull
  public final LoginButton fbButton;

  @NonNull
  public final TextView forgotPassword;

  @NonNull
  public final FrameLayout fragment;

  @NonNull
  public final ImageView google;

  @NonNull
  public final LinearLayout gooleOrFbLL;

  @NonNull
  public final View lineBottomEmailDecision;

  @NonNull
  public final View lineBottomPhoneDecision;

  @NonNull
  public final View lineBottomPhoneDecision2;

  @NonNull
  public final View lineBottomPhoneDecision3;

  @NonNull
  public final TextView loginAlertMessageTextView;

  @NonNull
  public final FrameLayout loginContainer;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final TextInputEditText password;

  @NonNull
  public final FrameLayout passwordFrameLayout;

  @NonNull
  public final ImageView passwordImageView;

  @NonNull
  public final TextInputLayout passwordInputLayout;

  @NonNull
  public final LinearLayout phoneContainer;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final RelativeLayout progressBarLayout;

  @NonNull
  public final TextView signUp;

  @NonNull
  public final TextView signUpDealer;

  @NonNull
  public final TextView signUpTextView;

  @NonNull
  public final TextView signin;

  @NonNull
  public final ImageView simpleDrawProgress;

  @NonNull
  public final MaterialTextView title;

  @Bindable
  protected LoginDataItem mData;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the subclass passes
   * 1, the slot that watches mData. The view arguments are matched to the fields by position, not
   * by name, so their order must follow the field list exactly.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activeButton, NestedScrollView container, CountryCodePicker countryCodePicker,
      LinearLayout decisionBar, TextView decisionEmail, RelativeLayout decisionEmailContainer,
      TextView decisionPhone, RelativeLayout decisionPhoneContainer, TextView descMulti,
      EditText email, FrameLayout emailFrameLayout, ImageView emailImageView,
      LinearLayout emailLoginForm, ImageView facebook, LoginButton fbButton,
      TextView forgotPassword, FrameLayout fragment, ImageView google, LinearLayout gooleOrFbLL,
      View lineBottomEmailDecision, View lineBottomPhoneDecision, View lineBottomPhoneDecision2,
      View lineBottomPhoneDecision3, TextView loginAlertMessageTextView, FrameLayout loginContainer,
      LinearLayout optionsLayout, TextInputEditText password, FrameLayout passwordFrameLayout,
      ImageView passwordImageView, TextInputLayout passwordInputLayout,
      LinearLayout phoneContainer, EditText phoneEditText, RelativeLayout progressBarLayout,
      TextView signUp, TextView signUpDealer, TextView signUpTextView, TextView signin,
      ImageView simpleDrawProgress, MaterialTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activeButton = activeButton;
    this.container = container;
    this.countryCodePicker = countryCodePicker;
    this.decisionBar = decisionBar;
    this.decisionEmail = decisionEmail;
    this.decisionEmailContainer = decisionEmailContainer;
    this.decisionPhone = decisionPhone;
    this.decisionPhoneContainer = decisionPhoneContainer;
    this.descMulti = descMulti;
    this.email = email;
    this.emailFrameLayout = emailFrameLayout;
    this.emailImageView = emailImageView;
    this.emailLoginForm = emailLoginForm;
    this.facebook = facebook;
    this.fbButton = fbButton;
    this.forgotPassword = forgotPassword;
    this.fragment = fragment;
    this.google = google;
    this.gooleOrFbLL = gooleOrFbLL;
    this.lineBottomEmailDecision = lineBottomEmailDecision;
    this.lineBottomPhoneDecision = lineBottomPhoneDecision;
    this.lineBottomPhoneDecision2 = lineBottomPhoneDecision2;
    this.lineBottomPhoneDecision3 = lineBottomPhoneDecision3;
    this.loginAlertMessageTextView = loginAlertMessageTextView;
    this.loginContainer = loginContainer;
    this.optionsLayout = optionsLayout;
    this.password = password;
    this.passwordFrameLayout = passwordFrameLayout;
    this.passwordImageView = passwordImageView;
    this.passwordInputLayout = passwordInputLayout;
    this.phoneContainer = phoneContainer;
    this.phoneEditText = phoneEditText;
    this.progressBarLayout = progressBarLayout;
    this.signUp = signUp;
    this.signUpDealer = signUpDealer;
    this.signUpTextView = signUpTextView;
    this.signin = signin;
    this.simpleDrawProgress = simpleDrawProgress;
    this.title = title;
  }

  /**
   * The implementation registers the new item for change callbacks before storing it, so later
   * property changes on it mark the matching views dirty. Passing null leaves every text null on
   * the next pass, which empties the fields.
   */
  public abstract void setData(@Nullable LoginDataItem data);

  /**
   * Returns the stored model as is, null when none has been set.
   */
  @Nullable
  public LoginDataItem getData() {
    return mData;
  }

  /**
   * Shortcut that uses the process-wide default binding component. With attachToRoot true the
   * inflated layout is added to root; with false, root only supplies layout parameters and may be
   * null.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, the same as the overload below with the default
   * component.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Hands the given component to the new binding. inflateInternal inflates R.layout.activity_login
   * and returns the subclass instance for that layout.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * Binds to a view already inflated from activity_login instead of inflating a new one; the view
   * passed is that layout's root.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for the view; the cast narrows its
    // general return type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
