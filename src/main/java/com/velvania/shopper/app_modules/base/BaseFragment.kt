/*
 * Base of the app's screens inside MainActivity. onCreateView inflates a frame with an action bar
 * (hidden until setTitle gives it a title) over a content area; a subclass inflates its own layout
 * and hands its root to setChildFragmentView, which puts it into that area and returns the frame.
 * The frame also carries the loading spinner, shown over hidden content (showLoading) or over
 * visible content (showLoadingWithVisibleContent). Rx subscriptions handed to addToComposite end
 * with the view. subscribeToLoginStatusChange passes each Events.LoginStatusChanged to
 * loginStatusChanged, and reloadIfNeedAfterComingFromPauseState runs when the screen is resumed
 * after a pause. isFirstWork tells whether the screen's first-run work is still to do, until
 * setFirstWork(false) marks it done.
 */
package com.velvania.shopper.app_modules.base

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.velvania.shopper.R
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.SharedViewModel
import com.velvania.shopper.app_modules.login_logout.GoogleTokenManager
import com.velvania.shopper.app_modules.login_logout.LoginBottomSheet
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.refactoring.core.base.BaseRepository
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.extensions.visibilityWithAnimation
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
abstract class BaseFragment : Hilt_BaseFragment() {

    /** The context the fragment was last attached to. */
    lateinit var mContext: Context

    @Inject
    lateinit var baseRepository: BaseRepository

    /** The host activity's shared state. */
    val sharedModel: SharedViewModel by activityViewModels()

    /** Clears the Google sign-in when the customer is logged out. */
    val googleTokenManager = GoogleTokenManager()

    private val compositeDisposable = CompositeDisposable()

    private var baseView: View? = null
    private var actionBar: View? = null
    private var titleTextView: TextView? = null
    private var helperButton: TextView? = null
    private var childContainer: FrameLayout? = null
    private var progressBar: ProgressBar? = null

    /** True between onStart and onPause. */
    private var running = false

    /** Set by onPause, so the next onResume knows the screen comes back from a pause. */
    private var pausedBefore = false

    /** True until the screen marks its first run's work (such as a first-visit event) as done. */
    private var firstWork = true

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
    }

    /** Once the screen's view stands, setListeners gets it. */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListeners(view)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_base, container, false)
        actionBar = ViewCompat.requireViewById<View>(view, R.id.baseActionBar).apply {
            setBackgroundColor(ColorsAndBackgrounds.actionBarColor)
        }
        ViewCompat.requireViewById<ImageView>(view, R.id.baseBackButton).apply {
            setColorFilter(ColorsAndBackgrounds.actionBarButtonColor)
            setOnClickListener { onBackPressed() }
        }
        titleTextView = ViewCompat.requireViewById<TextView>(view, R.id.baseTitle).apply {
            setTextColor(ColorsAndBackgrounds.actionBarButtonColor)
        }
        helperButton = ViewCompat.requireViewById<TextView>(view, R.id.baseHelperButton).apply {
            setTextColor(ColorsAndBackgrounds.appMainColor)
        }
        childContainer = ViewCompat.requireViewById(view, R.id.baseChildContainer)
        progressBar = ViewCompat.requireViewById<ProgressBar>(view, R.id.baseProgressBar).apply {
            indeterminateTintList = ColorStateList.valueOf(ColorsAndBackgrounds.appMainColor)
        }
        baseView = view
        return view
    }

    /**
     * Puts the subclass's own view into the content area and returns the frame that holds it, which
     * is what onCreateView should return.
     */
    fun setChildFragmentView(view: View): View {
        val root = baseView ?: return view
        childContainer?.removeAllViews()
        childContainer?.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
        return root
    }

    /** Shows the action bar with this title and its back button. */
    fun setTitle(title: String) {
        titleTextView?.text = title
        actionBar?.visibility = View.VISIBLE
    }

    /** Shows a text button at the end of the action bar that runs onClick when tapped. */
    fun setActionBarHelperButton(text: String, onClick: () -> Unit) {
        helperButton?.apply {
            this.text = text
            visibility = View.VISIBLE
            setOnClickListener { onClick() }
        }
    }

    /** Hides the content and shows the spinner in its place. */
    fun showLoading() {
        childContainer?.visibility = View.INVISIBLE
        progressBar?.visibility = View.VISIBLE
    }

    /** Shows the spinner over the content, which stays visible. */
    fun showLoadingWithVisibleContent() {
        childContainer?.visibility = View.VISIBLE
        progressBar?.visibility = View.VISIBLE
    }

    fun hideLoading() {
        progressBar?.visibility = View.GONE
        childContainer?.visibility = View.VISIBLE
    }

    /** Fades the page-up button in. */
    fun showPageUpButton(button: View?) {
        button?.visibilityWithAnimation(true)
    }

    /** Fades the page-up button out. */
    fun hidePageUpButton(button: View?) {
        button?.visibilityWithAnimation(false)
    }

    /** Keeps the subscription until the view is destroyed, when it is disposed. */
    fun addToComposite(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    fun isFirstWork(): Boolean = firstWork

    fun setFirstWork(firstWork: Boolean) {
        this.firstWork = firstWork
    }

    /** Whether the screen is between onStart and onPause, so a dialog may be shown. */
    fun isRunning(): Boolean = running

    /** Opens the login sheet; loginStatusChanged receives requestCode after a login. */
    fun goLogin(requestCode: Int = 0) {
        LoginBottomSheet(requestCode).show(parentFragmentManager, "LoginBottomSheet")
    }

    /** Opens the customer's order list. */
    fun goOrders() {
        startActivity(Intent(mContext, NewGetOrderActivity::class.java))
    }

    /** The intent that opens an option's link: MainActivity sends its url to the link parser. */
    fun getRedirectIntentGlobal(option: IndexItem.OptionsBean, topic: String): Intent? =
        option.url?.takeIf { it.isNotEmpty() }?.let {
            Intent(mContext, MainActivity::class.java).putExtra("deep_link", it).putExtra("previous_page", topic)
        }

    /** Sets the screen's click listeners. */
    open fun setListeners(view: View? = null) {
    }

    /** The screen's shown page changed. */
    open fun onCurrentPageChanged(page: Int) {
    }

    /** Goes back as the system back button does. */
    @Suppress("DEPRECATION")
    fun onBackPressed() {
        activity?.onBackPressed()
    }

    /**
     * Calls loginStatusChanged on the main thread for each login or logout published on RxBus
     * until the view is destroyed.
     */
    fun subscribeToLoginStatusChange() {
        addToComposite(
            RxBus.listen(Events.LoginStatusChanged::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loginStatusChanged(it.login, it.requestCode)
                }, {
                    Logger.e(it.localizedMessage)
                })
        )
    }

    /** The login state changed; requestCode is the one the login was started with. */
    open fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
    }

    /** Runs in onResume when the screen was paused before; clears the pause mark. */
    open fun reloadIfNeedAfterComingFromPauseState() {
        pausedBefore = false
    }

    override fun onStart() {
        super.onStart()
        running = true
    }

    override fun onResume() {
        super.onResume()
        if (pausedBefore) reloadIfNeedAfterComingFromPauseState()
    }

    override fun onPause() {
        super.onPause()
        running = false
        pausedBefore = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        compositeDisposable.clear()
        baseView = null
        actionBar = null
        titleTextView = null
        helperButton = null
        childContainer = null
        progressBar = null
    }
}
