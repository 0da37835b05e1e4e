/*
 * Base of the activities that show a plain action bar over their own content: a back button, a
 * title and an optional item on the right. A subclass inflates its content and hands the root to
 * setChildBindingView. The layout also carries a loading spinner over the content, and the Rx
 * subscriptions handed to addToComposite end with the activity.
 */
package com.velvania.shopper.app_modules.base

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.view.ViewCompat
import com.velvania.shopper.R
import com.velvania.shopper.util.ColorsAndBackgrounds
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class SimpleActionBarBaseActivity : AppCompatActivity() {

    /** The views of activity_simple_action_bar_layout. */
    class Binding(val root: View) {
        /** The whole screen: the bar, the content and the spinner. */
        val simpleActionBarContainer: FrameLayout = ViewCompat.requireViewById(root, R.id.simpleActionBarContainer)
        val simpleActionBar: View = ViewCompat.requireViewById(root, R.id.simpleActionBar)
        val backButton: ImageView = ViewCompat.requireViewById(root, R.id.simpleActionBarBack)
        val titleTextView: TextView = ViewCompat.requireViewById(root, R.id.simpleActionBarTitle)
        val rightTextView: TextView = ViewCompat.requireViewById(root, R.id.simpleActionBarRight)
        val childContainer: FrameLayout = ViewCompat.requireViewById(root, R.id.simpleActionBarChildContainer)
        val progressBar: ProgressBar = ViewCompat.requireViewById(root, R.id.simpleActionBarProgressBar)
    }

    private lateinit var binding: Binding

    private val compositeDisposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_simple_action_bar_layout)
        binding = Binding(ActivityCompat.requireViewById(this, R.id.simpleActionBarContainer))
        binding.simpleActionBar.setBackgroundColor(ColorsAndBackgrounds.actionBarColor)
        binding.titleTextView.setTextColor(ColorsAndBackgrounds.actionBarButtonColor)
        binding.rightTextView.setTextColor(ColorsAndBackgrounds.actionBarButtonColor)
        binding.backButton.setColorFilter(ColorsAndBackgrounds.actionBarButtonColor)
        binding.progressBar.indeterminateTintList =
            ColorStateList.valueOf(ColorsAndBackgrounds.appMainColor)
        // Goes through onBackPressed, so a subclass that pops its own fragments first does so here
        // too.
        @Suppress("DEPRECATION")
        binding.backButton.setOnClickListener { onBackPressed() }
    }

    fun getBinding(): Binding = binding

    /** Puts the subclass's content under the action bar, replacing any content set before. */
    fun setChildBindingView(view: View) {
        binding.childContainer.removeAllViews()
        binding.childContainer.addView(
            view,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        )
    }

    /** Sets the bar's title and shows or hides its back button. */
    fun setCustomActionBar(title: String, showBackButton: Boolean = true) {
        binding.titleTextView.text = title
        binding.backButton.visibility = if (showBackButton) View.VISIBLE else View.GONE
    }

    /**
     * Shows the item at the end of the bar, with the text and the image given (either may be left
     * out), running rightListener when it is tapped.
     */
    fun setCustomActionBarRightText(
        rightText: String? = null,
        rightImage: Drawable? = null,
        rightListener: () -> Unit
    ) {
        binding.rightTextView.apply {
            text = rightText
            setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, rightImage, null)
            compoundDrawableTintList = ColorStateList.valueOf(ColorsAndBackgrounds.actionBarButtonColor)
            visibility = View.VISIBLE
            setOnClickListener { rightListener() }
        }
    }

    fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    /** Keeps the subscription until the activity is destroyed, when it is disposed. */
    fun addToComposite(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onDestroy() {
        super.onDestroy()
        compositeDisposable.clear()
    }
}
