/*
 * Presents a bottom-sheet login screen where a customer signs in by email or phone with a
 * password, asks for a password reset, opens registration, or signs in through Facebook or Google.
 * The layout is data-bound to loginData, and its active screen (signin, phone or forgot_password)
 * together with the password field's visibility decides which validation path the single active
 * button runs. The decision-tab helpers switch between phone and email input and clear the values
 * the other mode used. Facebook and Google results are sent through LoginPresenter, created in
 * onViewCreated with this fragment as its LoginCallback, and the presenter answers through the
 * Success and Failed overrides at the end, which publish LoginStatusChanged on RxBus and close the
 * sheet. The sheet is enlarged in onStart and returned to its captured height on dismiss and on
 * view destruction, and the binding is nulled in onDestroyView, so every view access goes through
 * binding?.
 */
package com.velvania.shopper.app_modules.login_logout

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.credentials.ClearCredentialStateRequest
import androidx.credentials.CredentialManager
import androidx.credentials.CustomCredential
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import androidx.credentials.exceptions.NoCredentialException
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.velvania.anlytics.model.SignUpAnalyticData
import com.velvania.model.enum_.CustomerInformationScreenType
import com.velvania.model.response.ClassicResponseItem
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.VelvaniaApplication
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.register_customer_info_management.CustomerInformationManagementFragment
import com.velvania.shopper.app_modules.webview.WebViewFragment
import com.velvania.shopper.custom_views.CustomDialog
import com.velvania.shopper.databinding.ActivityLoginBinding
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.model.LoginDataItem
import com.velvania.shopper.model.LoginDataItem.loginScreenType
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds.accountTextFrameColor
import com.velvania.shopper.util.ColorsAndBackgrounds.appMainColor
import com.velvania.shopper.util.ColorsAndBackgrounds.cornerRadiusToLoginButton
import com.velvania.shopper.util.LocaleHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.getApiMessage
import com.velvania.shopper.util.getDp
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.toBooleanVelvaNia
import com.velvania.shopper.util.toHtmlSpanned
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty
import java.security.MessageDigest
import java.util.UUID
import javax.inject.Inject
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Hilt supplies the injected repository and service before onViewCreated uses them.
 * loginRequestCode is carried into every LoginStatusChanged event and into the customer
 * registration fragment, so whoever receives them can tell which request opened this sheet.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class LoginBottomSheet(val loginRequestCode: Int) : Hilt_LoginBottomSheet(), LoginCallback {

    /**
     * Assigned in onViewCreated before setListeners runs, so every click handler and login
     * callback that reaches the presenter finds it set.
     */
    lateinit var loginPresenter: LoginPresenter
    /**
     * Non-null only between onCreateView and onDestroyView. Delayed Handler posts and async
     * callbacks touch views through binding?., so once the view is gone they do nothing.
     */
    private var binding: ActivityLoginBinding? = null

    companion object {
        /** Signs the Google account out of the device's credential state. */
        suspend fun googleLogOut() {
            CredentialManager.create(VelvaniaApplication.context)
                .clearCredentialState(ClearCredentialStateRequest())
        }
    }

    /**
     * True between onStart and onPause. The result callbacks that open a CustomDialog do so only
     * while this is true; a result that arrives while paused only hides the loader.
     */
    private var activityRunning = false
    /**
     * Created once in onViewCreated, handed to the hidden Facebook button in
     * registerFacebookCallBack on every onStart, and referenced again in onDestroy.
     */
    private var callbackManager: CallbackManager? = null

    @Inject
    lateinit var baseRepository: BaseRepository

    @Inject
    lateinit var service: Service

    /**
     * Returns null before the dialog exists or when it is not a BottomSheetDialog; callers use ?.
     * so locking becomes a no-op in that case.
     */
    private fun bottomSheetBehavior(): BottomSheetBehavior<*>? {
        return (dialog as? BottomSheetDialog)?.behavior
    }

    /**
     * Layout height of the sheet seen on the first onStart after a restore. The null check in
     * onStart keeps later starts from overwriting it with the enlarged 90% height, and
     * restoreSheetDefaults clears it so the next start captures it again.
     */
    private var originalSheetHeight: Int? = null
    /**
     * Set by setSheetExpandedAndLock. The back-stack listener in onViewCreated unlocks the sheet
     * only while this is true and the child back stack has emptied.
     */
    private var sheetLocked = false

    /**
     * Applies configuration-driven visibility and colouring once, after the listeners exist. A
     * multi-project build hides the email, password, button and option rows and shows only
     * descMulti; otherwise the login-method flags and the phone-login flag decide what shows, and
     * theme colours are painted on.
     */
    private fun setViews() {
        // Left-to-right text direction is forced only on API 28 and below; newer versions keep the
        // direction inherited from the layout.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            binding?.phoneEditText?.textDirection = View.TEXT_DIRECTION_LTR
            binding?.email?.textDirection = View.TEXT_DIRECTION_LTR
        }
        // A null alert hides the text view. Otherwise the localized text is rendered as HTML
        // spans; if the translation lookup yields null the view stays visible with empty text.
        if (InitConstants.loginAlertMessage == null) {
            binding?.loginAlertMessageTextView?.visibility = GONE
        } else {
            binding?.loginAlertMessageTextView?.visibility = VISIBLE
            binding?.loginAlertMessageTextView?.text = InitConstants.loginAlertMessage?.translation?.getLocaleValue()?.text?.toHtmlSpanned()
        }
        // SRC_IN keeps each icon's shape and alpha and replaces its colours with appMainColor.
        binding?.google?.setColorFilter(appMainColor, PorterDuff.Mode.SRC_IN)
        binding?.facebook?.setColorFilter(appMainColor, PorterDuff.Mode.SRC_IN)

        // Linking the picker to phoneEditText makes isValidFullNumber and fullNumberWithPlus
        // follow what the user types, starting from the country in CustomerValues.countryGeoCode.
        binding?.countryCodePicker?.setCountryForNameCode(CustomerValues.countryGeoCode)
        binding?.countryCodePicker?.registerCarrierNumberEditText(binding?.phoneEditText)
        // Runs whenever number validity flips, and writes loginData.phoneWithCountryCode only on
        // valid numbers, so an invalid entry leaves the previous value in place. Country code 964
        // builds the value from the country code joined to the field text, with a leading "+" and
        // spaces removed; every other code stores fullNumberWithPlus unchanged.
        binding?.countryCodePicker?.setPhoneNumberValidityChangeListener { isValid ->
            if (binding?.countryCodePicker?.selectedCountryCode == "964") {
                if (isValid) {
                    val phoneText = binding?.countryCodePicker?.selectedCountryCode + binding?.phoneEditText?.text
                    loginData.phoneWithCountryCode = "+$phoneText".replace(" ", "")
                    Logger.i("valid phone number : ${loginData.phoneWithCountryCode}")
                }
            } else {
                if (isValid) {
                    loginData.phoneWithCountryCode = binding?.countryCodePicker?.fullNumberWithPlus
                    Logger.i("valid phone number : ${loginData.phoneWithCountryCode}")
                }
            }
        }

        // The hidden Facebook button is driven from the visible icon through callOnClick, which
        // invokes its click listener directly, so turning off clickability only blocks taps on the
        // button itself.
        binding?.fbButton?.isClickable = false
        if (ApplicationsManager.appConfig().isMultiProject) {
            binding?.email?.visibility = GONE
            binding?.passwordInputLayout?.visibility = GONE
            binding?.activeButton?.visibility = GONE
            binding?.optionsLayout?.visibility = GONE
            binding?.descMulti?.visibility = VISIBLE
        } else {
            // When phone login is enabled, phone mode becomes the initial selection and replaces
            // the signin screen that onViewCreated set.
            setLoginMethodsVisibilities()
            if (CustomerValues.isActiveLoginByPhone) {
                binding?.decisionBar?.visibility = VISIBLE
                phoneLoginDecision()
                initForgotPasswordPhone()
            }
            binding?.title?.text = getString(R.string.loginn)
            binding?.signUp?.setTextColor(appMainColor)
            binding?.signin?.setTextColor(appMainColor)
            ((binding?.signin?.background) as? GradientDrawable)?.setStroke(1.getDp(), appMainColor)
            binding?.decisionPhone?.setTextColor(appMainColor)
            binding?.activeButton?.background = cornerRadiusToLoginButton
            binding?.signUpDealer?.setTextColor(accountTextFrameColor)
            binding?.forgotPassword?.setTextColor(appMainColor)
            binding?.descMulti?.setTextColor(accountTextFrameColor)
            binding?.passwordInputLayout?.setEndIconTintList(ColorStateList.valueOf(appMainColor))
            binding?.lineBottomEmailDecision?.setBackgroundColor(appMainColor)
            binding?.lineBottomPhoneDecision?.setBackgroundColor(appMainColor)
            binding?.emailImageView?.let { DrawableCompat.setTint(it.drawable, appMainColor) }
            binding?.passwordImageView?.let { DrawableCompat.setTint(it.drawable, appMainColor) }
            binding?.signUpDealer?.setTextColor(accountTextFrameColor)
            binding?.signUpDealer?.background = cornerRadiusToLoginButton
            binding?.signUp?.paintFlags = Paint.UNDERLINE_TEXT_FLAG
        }
    }

    /**
     * Each flag is compared with == true, so a null configuration value counts as disabled.
     * gooleOrFbLL is written by both the Facebook and the Google blocks, and the Google block runs
     * last.
     */
    private fun setLoginMethodsVisibilities() {
        binding?.signUp?.visibility = if (CustomerValues.isActiveMemberRegister == true) VISIBLE else GONE
        binding?.signUpDealer?.visibility =  if (CustomerValues.isActiveDealerRegister == true) VISIBLE else GONE
        binding?.facebook?.visibility = if (CustomerValues.isActiveFacebookLogin == true) {
            binding?.gooleOrFbLL?.visibility = VISIBLE
            VISIBLE
        } else {
            binding?.gooleOrFbLL?.visibility = GONE
            GONE
        }
        if (CustomerValues.isActiveGoogleLogin == true) {
            // Both conditions must hold. An HMS device whose Play services check returns any other
            // status still shows the Google button.
            if (Tool.isHMS(context) && GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(requireContext()) == ConnectionResult.SERVICE_INVALID) { // HMS device without usable Play services
                binding?.google?.visibility = GONE
                binding?.gooleOrFbLL?.visibility = GONE
            } else {
                binding?.gooleOrFbLL?.visibility = VISIBLE
                binding?.google?.visibility = VISIBLE
            }
        } else {
            binding?.gooleOrFbLL?.visibility = GONE
            binding?.google?.visibility = GONE
        }
    }

    /**
     * Wires every click target once per view. setForgotPasswordViews later installs different
     * listeners on the two decision containers, which replace the ones set here.
     */
    private fun setListeners() {
        binding?.google?.setOnClickListener { googleLogin() }
        binding?.facebook?.setOnClickListener {
            // Requests the email permission and forces the web login dialog, then triggers the
            // hidden LoginButton, whose result callback is registered in registerFacebookCallBack.
            binding?.fbButton?.setPermissions("email")
            binding?.fbButton?.loginBehavior = LoginBehavior.WEB_ONLY
            binding?.fbButton?.callOnClick()
        }
        binding?.signin?.setOnClickListener { setSignInViews() }
        binding?.forgotPassword?.setOnClickListener { setForgotPasswordViews() }
        binding?.signUp?.setOnClickListener {
            openRegisterFragment(CustomerInformationScreenType.CustomerRegister)
        }
        binding?.signUpDealer?.setOnClickListener { openRegisterFragment(CustomerInformationScreenType.DealerRegister) }
        binding?.activeButton?.setOnClickListener { onActiveButtonClicked() }

        binding?.decisionPhoneContainer?.setOnClickListener {
            binding?.decisionPhone?.setTextColor(appMainColor)
            binding?.decisionEmail?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textGray))
            phoneLoginDecision()
            initForgotPasswordPhone()
        }
        binding?.decisionEmailContainer?.setOnClickListener {
            binding?.decisionEmail?.setTextColor(appMainColor)
            binding?.decisionPhone?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textGray))
            emailLoginDecision()
            initForgotPasswordMail()
        }
        // For the "ru" app language both decision labels drop to 13sp, since the TextView textSize
        // setter takes scaled pixels.
        if (CustomerValues.appLanguage == "ru") {
            binding?.decisionEmail?.textSize = 13f
            binding?.decisionPhone?.textSize = 13f
        }
    }

    /**
     * Switches to reset mode: the password row and the forgot link hide and the signin link
     * appears, so onActiveButtonClicked takes its reset branch. The phone and mail flags default
     * to true when missing. Both true shows two tappable tabs; only mail shows just the email tab,
     * locked; only phone shows just the phone tab, locked; both false shows both tabs and leaves
     * the existing listeners in place. With no configuration at all, both tabs stay tappable.
     */
    private fun setForgotPasswordViews() {
        binding?.title?.text = getString(R.string.forgot_password)
        AnalyticsFunctions.screen("sifremi_unuttum")
        loginData.setActiveScreen(LoginDataItem.loginScreenType.forgot_password, context, true)
        binding?.passwordFrameLayout?.visibility = GONE
        binding?.passwordInputLayout?.visibility = GONE
        binding?.forgotPassword?.visibility = GONE
        binding?.signin?.visibility = VISIBLE
        setLoginMethodsVisibilities()
        if (InitConstants.sifremiUnuttumAktif != null) {
            val phone = InitConstants.sifremiUnuttumAktif?.phone ?: true
            val mail = InitConstants.sifremiUnuttumAktif?.mail ?: true
            if (phone == true && mail == true) {
                visibleDecisionBar()
                // These listeners replace the ones from setListeners and do not call
                // initForgotPasswordPhone or initForgotPasswordMail, so on this screen switching
                // tabs does not toggle the forgot link.
                binding?.decisionPhoneContainer?.setOnClickListener {
                    phoneLoginDecision()
                    binding?.decisionPhone?.setTextColor(appMainColor)
                    binding?.decisionEmail?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.textGray
                        )
                    )
                }
                binding?.decisionEmailContainer?.setOnClickListener {
                    binding?.decisionEmail?.setTextColor(appMainColor)
                    binding?.decisionPhone?.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            R.color.textGray
                        )
                    )
                    emailLoginDecision()
                }
            } else if (phone == false && mail == true) {
                // The decision bar ignores taps here, so the user cannot switch to the hidden tab.
                noClickableDecisionBar()
                binding?.decisionPhoneContainer?.gone()
                binding?.decisionEmailContainer?.show()
            } else if (phone == true && mail == false) {
                noClickableDecisionBar()
                binding?.decisionPhoneContainer?.show()
                binding?.decisionEmailContainer?.gone()
            } else {
                visibleDecisionBar()
            }
        } else {
            binding?.decisionPhoneContainer?.setOnClickListener {
                phoneLoginDecision()
                binding?.decisionPhone?.setTextColor(appMainColor)
                binding?.decisionEmail?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textGray))
            }
            binding?.decisionEmailContainer?.setOnClickListener {
                binding?.decisionEmail?.setTextColor(appMainColor)
                binding?.decisionPhone?.setTextColor(ContextCompat.getColor(requireContext(), R.color.textGray))
                emailLoginDecision()
            }
        }
    }

    /**
     * Tabs stay visible but ignore taps and cannot take focus; setSignInViews undoes this through
     * clickableDecisionBar.
     */
    private fun noClickableDecisionBar() {
        binding?.decisionEmailContainer?.isClickable = false
        binding?.decisionEmailContainer?.isFocusable = false
        binding?.decisionPhoneContainer?.isClickable = false
        binding?.decisionPhoneContainer?.isFocusable = false
    }

    private fun clickableDecisionBar() {
        binding?.decisionEmailContainer?.isClickable = true
        binding?.decisionEmailContainer?.isFocusable = true
        binding?.decisionPhoneContainer?.isClickable = true
        binding?.decisionPhoneContainer?.isFocusable = true
    }

    private fun visibleDecisionBar() {
        binding?.decisionPhoneContainer?.show()
        binding?.decisionEmailContainer?.show()
    }

    /**
     * Returns from reset mode to sign-in: restores the password row, shows both decision tabs and
     * makes them tappable again in case noClickableDecisionBar locked them.
     */
    private fun setSignInViews() {
        binding?.title?.text = getString(R.string.loginn)
        clearAllError()
        loginData.setActiveScreen(LoginDataItem.loginScreenType.signin, context, true)
        binding?.forgotPassword?.visibility = VISIBLE
        binding?.signin?.visibility = GONE
        binding?.passwordInputLayout?.visibility = VISIBLE
        binding?.passwordFrameLayout?.visibility = VISIBLE
        binding?.decisionPhoneContainer?.show()
        binding?.decisionEmailContainer?.show()
        setLoginMethodsVisibilities()
        clickableDecisionBar()
    }

    /**
     * Disabling the error state on the TextInputLayout also removes the space it reserves for the
     * message; email and phone use plain EditText errors.
     */
    private fun clearAllError() {
        binding?.email?.error = null
        binding?.passwordInputLayout?.isErrorEnabled = false
        binding?.passwordInputLayout?.error = null
        binding?.phoneEditText?.error = null
    }

    /**
     * Reset at the start of every validation pass. Each failed check sets cancel and overwrites
     * focusView, so the last failing check gets focus: an empty email with a blank password shows
     * both errors and focuses the email field.
     */
    private var focusView: View? = null
    private var cancel = false
    /**
     * A visible password row means a login attempt, validated by the active screen; a hidden row
     * means reset mode, where only the visible identifier is checked. Loading starts only when
     * every check passes.
     */
    private fun onActiveButtonClicked() {
        if (binding?.passwordInputLayout?.visibility == VISIBLE) {
            when (loginData.activeScreen) {
                loginScreenType.forgot_password -> {
                    // the forgot password screen hides the password field and is handled below
                }
                loginScreenType.phone -> {
                    clearAllError()
                    cancel = false
                    focusView = null
                    binding?.phoneEditText?.error = null
                    binding?.passwordInputLayout?.error = null
                    // A non-empty password shorter than InitConstants.loginMinimumCharacter gets
                    // the invalid message, and a blank one then overwrites it with the required
                    // message. With a minimum of 6, "abc" shows invalid, while "   " first fails
                    // on length and is then reported as required.
                    if (!TextUtils.isEmpty(loginData.password) && !isPasswordValid(loginData.password
                            .toString())
                    ) {
                        binding?.passwordInputLayout?.errorIconDrawable = null
                        binding?.passwordInputLayout?.error = getString(R.string.error_invalid_password)
                        focusView = binding?.password
                        cancel = true
                    }
                    if (loginData.password.toString()
                            .isBlank()
                    ) {
                        binding?.passwordInputLayout?.errorIconDrawable = null
                        binding?.passwordInputLayout?.error = getString(R.string.error_field_required)
                        focusView = binding?.password
                        cancel = true
                    }
                    // != true also treats a null result, when the binding is gone, as an invalid
                    // number.
                    if (binding?.countryCodePicker?.isValidFullNumber != true) {
                        binding?.phoneEditText?.error = getString(R.string.incorrect_format)
                        focusView = binding?.countryCodePicker
                        cancel = true
                    }

                    if (cancel) {
                        focusView?.requestFocus()
                    } else {
                        showLoading()
                        // Launched in the fragment's lifecycleScope, so the work is cancelled when
                        // the fragment is destroyed.
                        lifecycleScope.launch { phoneLogin() }
                    }
                    // Recorded on every press of this branch, before any login result arrives.
                    CustomerValues.loginChannel = "phone"
                }
                loginScreenType.signin -> {
                    // Store values at the time of the login attempt.
                    binding?.email?.setText(binding?.email?.text?.toString()?.trim())
                    clearAllError()
                    cancel = false
                    focusView = null
                    binding?.email?.error = null
                    binding?.passwordInputLayout?.error = null
                    if (!TextUtils.isEmpty(loginData.password) && !isPasswordValid(loginData.password
                            .toString())
                    ) {
                        binding?.passwordInputLayout?.errorIconDrawable = null
                        binding?.passwordInputLayout?.error = getString(R.string.error_invalid_password)
                        focusView = binding?.password
                        cancel = true
                    }
                    if (loginData.password.toString()
                            .isBlank()
                    ) {
                        binding?.passwordInputLayout?.errorIconDrawable = null
                        binding?.passwordInputLayout?.error = getString(R.string.error_field_required)
                        focusView = binding?.password
                        cancel = true
                    }
                    // The email must be non-empty and must pass Tool.isEmailValid; only one of the
                    // two messages is shown.
                    if (TextUtils.isEmpty(loginData.email)) {
                        binding?.email?.error = getString(R.string.error_field_required)
                        focusView = binding?.email
                        cancel = true
                    } else if (Tool.isEmailValid(loginData.email).not()) {
                        binding?.email?.error = getString(R.string.error_invalid_email)
                        focusView = binding?.email
                        cancel = true
                    }
                    if (cancel) {
                        focusView?.requestFocus()
                    } else {
                        showLoading()
                        lifecycleScope.launch { emailLogin() }
                    }
                    CustomerValues.loginChannel = "email"
                }
                // With no active screen the press is only logged, and nothing is validated or
                // sent.
                null -> {
                    Logger.i("login data active screen null")
                }
            }
        } else {
            // Reset branch: only the identifiers whose rows are visible are checked, so an email
            // row and a phone row are validated independently and both can report errors at once.
            clearAllError()
            cancel = false
            focusView = null
            binding?.email?.error = null
            binding?.phoneEditText?.error = null
            if (binding?.email?.visibility == VISIBLE) {
                if (TextUtils.isEmpty(loginData.email)) {
                    binding?.email?.error = getString(R.string.error_field_required)
                    focusView = binding?.email
                    cancel = true
                } else if (!Tool.isEmailValid(loginData.email)) {
                    binding?.email?.error = getString(R.string.error_invalid_email)
                    focusView = binding?.email
                    cancel = true
                }

            }
            if (binding?.phoneContainer?.visibility == VISIBLE) {
                if (binding?.countryCodePicker?.isValidFullNumber != true) {
                    binding?.phoneEditText?.error = getString(R.string.incorrect_format)
                    focusView = binding?.countryCodePicker
                    cancel = true
                }
            }
            if (cancel) {
                focusView?.requestFocus()
            } else {
                // Blocks repeat submissions. In this class only forgotPasswordFailed makes the
                // button clickable again.
                binding?.activeButton?.isClickable = false
                showLoading()
                lifecycleScope.launch { forgotPassword() }
            }
        }
    }

    /**
     * Hides the forgot link only when the phone reset flag is explicitly false; a missing
     * configuration or flag shows it.
     */
    private fun initForgotPasswordPhone() {
        if (InitConstants.sifremiUnuttumAktif?.phone == false) {
            binding?.forgotPassword?.gone()
        } else {
            binding?.forgotPassword?.show()
        }
    }
    /**
     * Same rule as initForgotPasswordPhone, driven by the mail flag.
     */
    private fun initForgotPasswordMail() {
        if (InitConstants.sifremiUnuttumAktif?.mail == false) {
            binding?.forgotPassword?.gone()
        } else {
            binding?.forgotPassword?.show()
        }
    }

    /**
     * When the dialog shows, it replaces the Material sheet container's background with a white
     * shape whose top corners are rounded by 32 pixels. It then opens the sheet fully expanded
     * with skipCollapsed set, so dragging it down dismisses it instead of leaving it half open.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        dialog.setOnShowListener {
            dialog.findViewById<View?>(R.id.design_bottom_sheet)?.let { sheet ->
                val shape = MaterialShapeDrawable()
                shape.fillColor = ColorStateList.valueOf(
                    ContextCompat.getColor(requireContext(), android.R.color.white)
                )

                shape.setShapeAppearanceModel(
                    ShapeAppearanceModel()
                        .toBuilder()
                        .setTopLeftCorner(CornerFamily.ROUNDED, 32f)
                        .setTopRightCorner(CornerFamily.ROUNDED, 32f)
                        .build()
                )

                ViewCompat.setBackground(sheet, shape)
                dialog.behavior?.apply {
                    state = BottomSheetBehavior.STATE_EXPANDED
                    skipCollapsed = true
                }
            }
        }
        return dialog
    }

    /**
     * Geometry is restored before super.onDismiss while the dialog and its sheet view still exist.
     * An empty "LoginPage" result is then posted on this fragment's own childFragmentManager, so
     * only listeners registered there receive it.
     */
    override fun onDismiss(dialog: DialogInterface) {
        restoreSheetDefaults()
        super.onDismiss(dialog)
        childFragmentManager.setFragmentResult("LoginPage", bundleOf())
    }

    /**
     * Inflated without a parent; DialogFragment places the returned root into the dialog.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding =
            DataBindingUtil.inflate<ActivityLoginBinding>(inflater, R.layout.activity_login, null, false)
        return binding!!.root
    }

    /**
     * Order matters. The locale is set before any localized string is read, the active screen is
     * set to signin before the layout is bound to loginData, and the presenter is created before
     * listeners can reach it. setViews runs last so it can override the initial screen.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LocaleHelper.setLocale(requireContext(), CustomerValues.appLanguage)
        loginData.setActiveScreen(loginScreenType.signin, context, true)
        binding?.setData(loginData)
        callbackManager = CallbackManager.Factory.create()
        loginPresenter = LoginPresenter(this, baseRepository, requireContext(), service)
        AnalyticsFunctions.screen("login_ekrani")

        setListeners()
        setViews()
        enableTapToDismissKeyboard()
        // Once every child fragment has been popped, a sheet that setSheetExpandedAndLock locked
        // becomes draggable again.
        childFragmentManager.addOnBackStackChangedListener {
            if (childFragmentManager.backStackEntryCount == 0 && sheetLocked) {
                setSheetExpandedAndLock(false)
            }
        }
    }

    /**
     * Each start registers the Facebook callback and resizes the sheet to 90% of the display
     * height, for example 2160 px on a 2400 px screen. The original height is captured only on the
     * first pass after a restore, so restoreSheetDefaults puts back the real height.
     */
    override fun onStart() {
        super.onStart()
        activityRunning = true
        registerFacebookCallBack()

        val dialog = dialog as? BottomSheetDialog
        val sheet = dialog?.findViewById<View?>(R.id.design_bottom_sheet)
        if (sheet != null) {
            if (originalSheetHeight == null) {
                originalSheetHeight = sheet.layoutParams.height
            }
            val behavior = BottomSheetBehavior.from(sheet)

            val height = (resources.displayMetrics.heightPixels * 0.90).toInt()
            sheet.layoutParams.height = height
            sheet.requestLayout()

            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.skipCollapsed = true
        }
    }

    /**
     * On success it shows the loader, keeps the access token, hides the social row and asks the
     * Graph API for the user profile. The response is copied into CustomerValues, wrapped as a
     * one-element JSON array tagged with platform app_android, and sent through facebookLogin.
     */
    private fun registerFacebookCallBack() {
        val callbackManager = this.callbackManager
        if (callbackManager != null) {
            binding?.fbButton?.registerCallback(callbackManager,
                object : FacebookCallback<LoginResult> {
                    override fun onSuccess(loginResult: LoginResult) {
                        showLoading()
                        accessToken = loginResult.accessToken.token
                        binding?.facebook?.visibility = GONE
                        binding?.gooleOrFbLL?.visibility = GONE
                        GraphRequest.newMeRequest(
                            loginResult.accessToken
                        ) { user, graphResponse ->
                            try {
                                // getString throws JSONException for a missing field and stops the
                                // copy there. If the email was not granted, the id, name and
                                // picture are stored while customerEmail keeps whatever value it
                                // held before.
                                if (user != null) {
                                    CustomerValues.customerFacebookId = user.getString("id")
                                    CustomerValues.customerName = user.getString("name")
                                    CustomerValues.customerPicUrl = user.getJSONObject("picture")
                                        .getJSONObject("data").getString("url")
                                    CustomerValues.customerEmail = user.getString("email")
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            val userJson = JSONObject()
                            val data = JSONArray()
                            try {
                                userJson.put("id", CustomerValues.customerFacebookId)
                                userJson.put("name", CustomerValues.customerName)
                                userJson.put(
                                    "picture_url",
                                    CustomerValues.customerPicUrl
                                )
                                userJson.put("email", CustomerValues.customerEmail)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            userJson.put("platform", "app_android")
                            data.put(userJson)
                            Logger.i("Gönderilen facebok Data: $data")
                            // Started from the Graph response callback inside the fragment's
                            // lifecycleScope, so it is dropped if the fragment has been destroyed
                            // by then.
                            lifecycleScope.launch { facebookLogin(data) }
                            Logger.i("USER : $user")
                        }.apply {
                            // We set parameters to the GraphRequest using a Bundle.
                            val parameters = Bundle()
                            // Nested picture.type(large) is what produces the picture.data.url
                            // path read in the callback above.
                            parameters.putString("fields", "id,name,email,picture.type(large),gender")
                            this.setParameters(parameters)
                        }.executeAsync()
                    }

                    // Cancelling or failing the Facebook login clears any customer fields already
                    // copied.
                    override fun onCancel() {
                        CustomerValues.clearCustomerInformations()
                    }

                    override fun onError(exception: FacebookException) {
                        CustomerValues.clearCustomerInformations()
                        Logger.e("FacebookException $exception")
                    }
                })
        }
    }

    /**
     * Set in the Facebook success callback and read by facebookLogin; it stays empty until then.
     */
    var accessToken = ""
    /**
     * The layout is bound to this object in onViewCreated, and validation reads password, email
     * and phone from it. The decision helpers clear the fields of the mode being left.
     */
    var loginData: LoginDataItem = LoginDataItem()

    /**
     * When arguments exist and either forceLogin is on or a class_name is given, the sheet closes
     * and 100 ms later the named activity starts from the host activity, defaulting to MainActivity
     * when only forceLogin applies. An unknown class name is caught and printed, and nothing starts. In every other
     * case the sheet only closes.
     */
    private fun successLogin() {
        val args = arguments
        if (args != null) {
            if (InitConstants.forceLogin || args.containsKey("class_name")) {
                // Taken before the sheet closes: 100 ms later it is no longer attached.
                val host = requireActivity()
                dismiss()
                Handler().postDelayed({
                    val className =
                        args.getString("class_name", "com.velvania.shopper.main.MainActivity")
                    try {
                        host.startActivity(Intent(host, Class.forName(className)))
                    } catch (e: ClassNotFoundException) {
                        e.printStackTrace()
                    }
                }, 100)
            } else {
                dismiss()
            }
        } else {
            dismiss()
        }
    }

    /**
     * The tapped register button is disabled for one second to absorb double taps. A true
     * forceWebView flag opens the configured registration URL, falling back to the app_domain_name
     * string and an empty handleUrl; otherwise the native registration form opens with the chosen
     * type and loginRequestCode.
     */
    private fun openRegisterFragment(type: CustomerInformationScreenType) {
        if (type == CustomerInformationScreenType.CustomerRegister) {
            binding?.signUp?.isEnabled = false
            Handler().postDelayed({ binding?.signUp?.isEnabled = true }, 1000)
        }
        if (type == CustomerInformationScreenType.DealerRegister) {
            binding?.signUpDealer?.isEnabled = false
            Handler().postDelayed({ binding?.signUpDealer?.isEnabled = true }, 1000)
        }
        if (InitConstants.userRegistrationWebview?.forceWebView.toBooleanVelvaNia()) {
            AnalyticsFunctions.screen("kullanici_kayit")
            val webviewUrl =
                InitConstants.userRegistrationWebview?.webViewUrl ?: getString(R.string.app_domain_name)
            navigateOutsideBottomSheet(
                WebViewFragment.newInstance(
                    webviewUrl,
                    handleUrl = InitConstants.userRegistrationWebview?.handleUrl ?: ""
                ),
                "WebViewFragment"
            )
        } else {
            navigateOutsideBottomSheet(
                CustomerInformationManagementFragment.newInstance(type, loginRequestCode),
                "CustomerInformationManagementFragment"
            )
        }
    }

    /**
     * Locking expands the sheet and disables dragging. Unlocking only restores dragging and leaves
     * the state and skipCollapsed as they are.
     */
    private fun setSheetExpandedAndLock(lock: Boolean) {
        sheetLocked = lock
        bottomSheetBehavior()?.apply {
            if (lock) {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                isDraggable = false
            } else {
                isDraggable = true
            }
        }
    }

    /**
     * The sheet is dismissed first, and the fragment is added to the host activity's manager in a
     * main-looper post, so the transaction runs after the dismissal is under way. With no
     * activity, or one that is finishing, the sheet closes and the fragment is never shown.
     * dismissAllowingStateLoss also works after the state has been saved.
     */
    private fun navigateOutsideBottomSheet(fragment: Fragment, tag: String) {
        val activity = activity
        if (activity == null || activity.isFinishing) {
            dismissAllowingStateLoss()
            return
        }

        dismissAllowingStateLoss()

        Handler(Looper.getMainLooper()).post {
            activity.supportFragmentManager.addFragment(
                fragment,
                tag
            )
        }
    }

    /**
     * Sends the Graph-derived array with provider "facebook" and the access token kept by the
     * success callback.
     */
    private suspend fun facebookLogin(data: JSONArray) {
        requestFacebookLogin(data)
    }

    /**
     * Returns the launched Job. A random UUID is hashed with SHA-256 and written as lowercase hex,
     * two digits per byte, giving a 64-character nonce for the Google option. The outer try covers
     * failures while building the request; the inner try covers the credential call. Every failure
     * shows the same order_error_message toast.
     */
    private fun googleLogin() = lifecycleScope.launch {
        try {
            val rawNonce = UUID.randomUUID().toString()
            val bytes = rawNonce.toByteArray()
            val md = MessageDigest.getInstance("SHA-256")
            val digest = md.digest(bytes)
            val hashedNonce = digest.fold("") { str, it -> str + "%02x".format(it) }
            val webClientId = getString(R.string.google_login_web_client_id)
            val googleIdOption = GetSignInWithGoogleOption.Builder(webClientId)
                .setNonce(hashedNonce)
                .build()

            val request: GetCredentialRequest =
                GetCredentialRequest.Builder().addCredentialOption(googleIdOption).build()
            try {
                val credentialManager = CredentialManager.create(requireContext())

                val result = credentialManager.getCredential(
                    request = request,
                    context = requireContext()
                )

                Logger.c("🎉 [GOOGLE_LOGIN_FIREBASE] Credential Manager returned result successfully")
                // Only a CustomCredential of the Google ID-token type reaches handleSignInResult;
                // a parse failure or any other type ends in the error toast.
                when (val credential = result.credential) {
                    is CustomCredential -> {
                        if (credential.type == GoogleIdTokenCredential.TYPE_GOOGLE_ID_TOKEN_CREDENTIAL) {
                            try {
                                val googleIdTokenCredential =
                                    GoogleIdTokenCredential.createFrom(credential.data)
                                handleSignInResult(googleIdTokenCredential)

                            } catch (e: GoogleIdTokenParsingException) {
                                Logger.e("❌ [GOOGLE_LOGIN_ERROR] Invalid Google ID token response: ${e.message}")
                                Logger.c("🚨 [GOOGLE_LOGIN_FIREBASE] GoogleIdTokenParsingException: ${e.message} - Token parsing failed")
                                Toasty.error(requireContext(), getString(R.string.order_error_message))
                                    .show()
                            }
                        } else {
                            Logger.e("❌ [GOOGLE_LOGIN_ERROR] Unrecognized credential type: ${credential.type}")
                            Logger.c("🚨 [GOOGLE_LOGIN_FIREBASE] Unrecognized credential type: ${credential.type} - API mismatch")
                            Toasty.error(requireContext(), getString(R.string.order_error_message))
                                .show()
                        }
                    }

                    else -> {
                        // Every credential that is not a CustomCredential is logged and reported here.
                        Logger.e("❌ [GOOGLE_LOGIN_ERROR] Unexpected credential type: ${credential.javaClass.simpleName}")
                        Logger.c("🚨 [GOOGLE_LOGIN_FIREBASE] Unexpected credential type: ${credential.javaClass.simpleName} - Unknown format")
                        Toasty.error(requireContext(), getString(R.string.order_error_message))
                            .show()
                    }
                }

            } catch (e: GetCredentialCancellationException) {
                Logger.i("📊 [GOOGLE_LOGIN_CANCELLED] Error details - Type: ${e.type}, Code: ${e.errorMessage}")
                Logger.c("📊 [GOOGLE_LOGIN_FIREBASE] GetCredentialCancellationException - Type: ${e.type}, Code: ${e.errorMessage}, Message: ${e.message}")
                Toasty.error(requireContext(), getString(R.string.order_error_message))
                    .show()
            } catch (e: NoCredentialException) {
                Logger.e("❌ [GOOGLE_LOGIN_ERROR] No Google accounts on device: ${e.message}")
                Logger.c("🚨 [GOOGLE_LOGIN_FIREBASE] NoCredentialException: ${e.message} - No Google accounts on device")
                Toasty.error(requireContext(), getString(R.string.order_error_message))
                    .show()
            } catch (e: GetCredentialException) {
                Logger.e("❌ [GOOGLE_LOGIN_ERROR] Credential API error: ${e.message}")
                Logger.e("🔍 [GOOGLE_LOGIN_ERROR] Error type: ${e.type}")
                Logger.c("🚨 [GOOGLE_LOGIN_FIREBASE] GetCredentialException - Type: ${e.type}, Message: ${e.message} - Credential API error")
                Toasty.error(requireContext(), getString(R.string.order_error_message))
                    .show()
            } catch (e: Exception) {
                Logger.e("📋 [GOOGLE_LOGIN_FATAL] Stack trace: ${e.stackTraceToString()}")
                Logger.c("💥 [GOOGLE_LOGIN_FIREBASE] Unexpected Exception in credential flow - Type: ${e.javaClass.simpleName}, Message: ${e.message}")
                Toasty.error(requireContext(), getString(R.string.order_error_message))
                    .show()
            }
        } catch (e: Exception) {
            Logger.e("📋 [GOOGLE_LOGIN_FATAL] Stack trace: ${e.stackTraceToString()}")
            Logger.c("💥 [GOOGLE_LOGIN_FIREBASE] Fatal error before credential request - Type: ${e.javaClass.simpleName}, Message: ${e.message}")
            Toasty.error(requireContext(), getString(R.string.order_error_message))
                .show()
        }
    }

    /**
     * The credential id is stored as customerEmail and the ID token as customerGoogleId, which
     * becomes the JSON "id". Name and picture are overwritten only when Google supplies them, so
     * otherwise their previous values are sent. The token also goes to the presenter as idToken.
     */
    private fun handleSignInResult(result: GoogleIdTokenCredential) {
        CustomerValues.customerEmail = result.id
        if (result.displayName != null) {
            CustomerValues.customerName = result.displayName ?: ""
        }
        if (result.profilePictureUri != null) {
            CustomerValues.customerPicUrl = result.profilePictureUri?.toString() ?: ""
        }

        CustomerValues.customerGoogleId = result.idToken
        val userJson = JSONObject()
        val data = JSONArray()
        try {
            userJson.put("id", CustomerValues.customerGoogleId)
            userJson.put("name", CustomerValues.customerName)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            userJson.put("picture_url", CustomerValues.customerPicUrl)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        try {
            userJson.put("email", CustomerValues.customerEmail)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        userJson.put("platform", "app_android")
        data.put(userJson)
        lifecycleScope.launch {
            loginPresenter.loginFacebookOrGoogleRequest(data, "google", idToken = result.idToken)
        }
    }

    /**
     * Attaches to the root view and both containers. On each ACTION_DOWN the three inputs lose
     * focus and the keyboard hides. Returning false leaves the touch to the view's normal
     * handling. Being clickable lets the containers receive the full touch sequence, and being
     * focusable in touch mode lets them hold focus once the inputs release it.
     */
    private fun enableTapToDismissKeyboard() {
        val targetViews = listOfNotNull(this.view, binding?.loginContainer, binding?.container)
        targetViews.forEach { v ->
            v.isClickable = true
            v.isFocusableInTouchMode = true
            v.setOnTouchListener { vv: View, ev: MotionEvent ->
                if (ev.action == MotionEvent.ACTION_DOWN) {
                    binding?.email?.clearFocus()
                    binding?.phoneEditText?.clearFocus()
                    binding?.password?.clearFocus()
                    hideKeyboard(vv)
                }
                false
            }
        }
    }

    /**
     * Hiding uses the token of the touched view's window with no flags.
     */
    private fun hideKeyboard(v: View) {
        val imm =
            v.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(v.windowToken, 0)
    }

    /**
     * Inclusive bound: with a minimum of 6, "12345" fails and "123456" passes.
     */
    private fun isPasswordValid(password: String): Boolean {
        return password.length >= InitConstants.loginMinimumCharacter
    }

    /**
     * Shows the overlay only when it is currently GONE, so repeated calls change nothing.
     */
    private fun showLoading() {
        val progressView = binding?.progressBarLayout
        if (progressView != null) {
            if (progressView.visibility == GONE) {
                binding?.progressBarLayout?.visibility = VISIBLE
            }
        }
    }

    /**
     * The overlay disappears 500 ms after the call. binding?. is read again inside the post, so a
     * view destroyed in between is left alone.
     */
    private fun hideLoading() {
        val progressView = binding?.progressBarLayout
        if (progressView != null) {
            if (progressView.visibility == VISIBLE) {
                Handler().postDelayed({
                    binding?.progressBarLayout?.visibility = GONE
                }, 500)
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // From here until the next onStart, the result callbacks skip their dialogs.
        activityRunning = false
    }

    /**
     * Sheet geometry is restored while the dialog still exists, and the binding is released only
     * after super has run.
     */
    override fun onDestroyView() {
        restoreSheetDefaults()
        super.onDestroyView()
        binding = null
    }

    /**
     * The sheet goes back to the captured height, or WRAP_CONTENT when none was captured, and
     * regains collapsing and dragging. Clearing originalSheetHeight lets the next onStart capture
     * it afresh. Nothing happens when the sheet view cannot be found.
     */
    private fun restoreSheetDefaults() {
        (dialog as? BottomSheetDialog)
            ?.findViewById<View?>(R.id.design_bottom_sheet)?.let { sheet ->
                val behavior = BottomSheetBehavior.from(sheet)
                // Resize back
                sheet.layoutParams.height = originalSheetHeight ?: ViewGroup.LayoutParams.WRAP_CONTENT
                sheet.requestLayout()
                // Unlock sliding so next open can show half/collapsed normally
                behavior.skipCollapsed = false
                behavior.isDraggable = true
                originalSheetHeight = null
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        val callbackManager = this.callbackManager
        if (callbackManager != null) {
            binding?.fbButton?.unregisterCallback(callbackManager)
        }
    }

    /**
     * Records a failed Email sign-up in analytics. A bare dismiss() inside apply resolves to the
     * CustomDialog, so the button closes only the popup, and the dialog cannot be cancelled by
     * back or outside taps. Stored customer fields are cleared after the loader is scheduled to
     * hide.
     */
    override fun addCustomerFailed(message: String) {
        AnalyticsFunctions.signUp(SignUpAnalyticData("Email", false))
        if (activityRunning) {
            CustomDialog(activity).apply {
                setPositiveButtonClick {
                    dismiss()
                }

                setMyTitle(getString(R.string.unsuccessful))
                setContent(message)
                setCancelable(false)
                show()
            }
        }
        hideLoading()
        CustomerValues.clearCustomerInformations()
    }

    /**
     * The event is published before successLogin closes the sheet, so subscribers learn of the
     * login even when no activity is started.
     */
    override fun addCustomerSuccess() {
        RxBus.publish(Events.LoginStatusChanged(true, loginRequestCode))
        successLogin()
    }

    /**
     * An empty server message is replaced by the generic retry text.
     */
    override fun emailLoginFailed(message: String) {
        val msg = if (message.isEmpty()) getString(R.string.something_went_wrong_try_again) else message
        Toasty.error(requireContext(), msg, Toasty.LENGTH_LONG).show()
        CustomerValues.clearCustomerInformations()
        hideLoading()
    }

    override fun emailLoginSuccess() {
        RxBus.publish(Events.LoginStatusChanged(true, loginRequestCode))
        successLogin()
    }

    /**
     * Logging out of the Facebook SDK drops the session, so the next attempt starts a new login.
     */
    override fun facebookLoginFailed(message: String) {
        val msg = if (message.isEmpty()) getString(R.string.check_connection_try_again) else message
        LoginManager.getInstance().logOut()
        Toasty.error(requireContext(), msg, Toasty.LENGTH_LONG).show()
        CustomerValues.clearCustomerInformations()
        hideLoading()
    }

    /**
     * Requires the host activity to be MainActivity; any other host throws ClassCastException. The
     * channel flags are written after successLogin has started closing the sheet. The popup
     * argument is "1" or "0" from isKvkkApproved.
     */
    override fun facebookLoginSuccess() {
        RxBus.publish(Events.LoginStatusChanged(true, loginRequestCode))
        successLogin()
        CustomerValues.loginChannel = "facebook"
        CustomerValues.isLoginFacebook = true
        (activity as MainActivity).kvkkAlertPopup(if (CustomerValues.isKvkkApproved) "1" else "0")
    }

    /**
     * Makes the active button clickable again after the reset branch of onActiveButtonClicked
     * disabled it. Unlike the sign-up failure dialog, this one can be cancelled.
     */
    override fun forgotPasswordFailed(message: String) {
        val msg = message.ifEmpty { getString(R.string.check_connection_try_again) }
        binding?.activeButton?.isClickable = true
        if (activityRunning) {
            CustomDialog(activity).apply {
                setPositiveButtonClick {
                    dismiss()
                }

                setMyTitle(getString(R.string.unsuccessful))
                setContent(msg)
                setCancelable(true)
                show()
            }
        }
        hideLoading()
    }

    override fun forgotPasswordSuccess(item: ClassicResponseItem) {
        if (activityRunning) {
            CustomDialog(activity).apply {
                setPositiveButtonClick {
                    dismiss()
                    if (InitConstants.forceLogin && !CustomerValues.isLogin) {
                        Logger.i(getString(R.string.app_name) + " için login focus")
                    } else {
                        Logger.i(getString(R.string.app_name) + " için login focus değil")
                        this@LoginBottomSheet.dismiss()
                    }
                }

                setMyTitle(getString(R.string.successful))
                setContent(item.message?.getApiMessage() ?: "Başarılı")
                setCancelable(false)
                show()
            }
        }
        hideLoading()
    }

    /**
     * An empty message falls back to the try_again string; stored customer fields are cleared so a
     * later attempt starts clean.
     */
    override fun googleLoginFailed(message: String) {
        val msg = if (message.isEmpty()) getString(R.string.try_again) else message
        Toasty.error(requireContext(), msg, Toasty.LENGTH_LONG).show()
        CustomerValues.clearCustomerInformations()
        hideLoading()
    }

    /**
     * Same order as facebookLoginSuccess, including the requirement that the host be MainActivity.
     */
    override fun googleLoginSuccess() {
        RxBus.publish(Events.LoginStatusChanged(true, loginRequestCode))
        successLogin()
        CustomerValues.loginChannel = "google"
        CustomerValues.isLoginGoogle = true
        (activity as MainActivity).kvkkAlertPopup(if (CustomerValues.isKvkkApproved) "1" else "0")
    }

    private suspend fun forgotPassword() {
        requestForgotPassword()
    }

    private suspend fun emailLogin() {
        requestPlatformLogin()
    }

    private suspend fun phoneLogin() {
        requestPlatformLoginAgain()
    }

    /**
     * Enters phone mode: hides the email row, empties loginData.email so a hidden address is never
     * validated or sent, shows the phone row with its underline and focuses the number field.
     */
    private fun phoneLoginDecision() {
        loginData.setActiveScreen(loginScreenType.phone, context, false)
        binding?.emailImageView?.visibility = GONE
        binding?.email?.visibility = GONE
        binding?.email?.error = null
        binding?.email?.clearFocus()
        loginData.email = ""
        binding?.phoneContainer?.visibility = VISIBLE
        binding?.lineBottomPhoneDecision?.visibility = VISIBLE
        binding?.lineBottomEmailDecision?.visibility = GONE
        binding?.phoneEditText?.requestFocus()
    }

    /**
     * Enters email mode: hides the phone row and empties both phone values in loginData, then
     * shows and focuses the email field with its underline.
     */
    private fun emailLoginDecision() {
        loginData.setActiveScreen(loginScreenType.signin, context, false)
        binding?.phoneContainer?.visibility = GONE
        binding?.phoneEditText?.error = null
        binding?.phoneEditText?.clearFocus()
        loginData.phoneWithCountryCode = ""
        loginData.phone = ""
        binding?.email?.visibility = VISIBLE
        binding?.emailImageView?.visibility = VISIBLE
        binding?.lineBottomEmailDecision?.visibility = VISIBLE
        binding?.lineBottomPhoneDecision?.visibility = GONE
        binding?.email?.requestFocus()
    }
}
