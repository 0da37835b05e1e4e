/*
 * The app's message dialog: a title, a message and up to two buttons, shown as a platform
 * AlertDialog. The setters only record what the screen asks for; show builds and shows the dialog,
 * and dismiss closes it. The negative button appears only when its text is set, and the positive
 * button says "ok" until another text is set. A null context shows nothing.
 */
package com.velvania.shopper.custom_views

import android.app.AlertDialog
import android.content.Context
import com.velvania.shopper.R

class CustomDialog(private val context: Context?) {

    private var title: String? = null
    private var content: String? = null
    private var positiveButtonText: String? = null
    private var negativeButtonText: String? = null
    private var positiveButtonClick: (() -> Unit)? = null
    private var negativeButtonClick: (() -> Unit)? = null
    private var cancelable = true
    private var dialog: AlertDialog? = null

    fun setMyTitle(title: String) {
        this.title = title
    }

    fun setContent(content: String) {
        this.content = content
    }

    fun setPositiveButtonText(text: String) {
        positiveButtonText = text
    }

    fun setNegativeButtonText(text: String) {
        negativeButtonText = text
    }

    fun setPositiveButtonClick(onClick: () -> Unit) {
        positiveButtonClick = onClick
    }

    fun setNegativeButtonClick(onClick: () -> Unit) {
        negativeButtonClick = onClick
    }

    /**
     * False keeps the dialog open on back and on taps outside it, so only a button closes it.
     * Returns this dialog, so a `run { ... setCancelable(x) }.show()` chain reaches show.
     */
    fun setCancelable(cancelable: Boolean): CustomDialog {
        this.cancelable = cancelable
        return this
    }

    fun show() {
        val context = context ?: return
        val builder = AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(content)
            .setCancelable(cancelable)
            .setPositiveButton(positiveButtonText ?: context.getString(R.string.ok)) { _, _ ->
                positiveButtonClick?.invoke()
            }
        negativeButtonText?.let { text ->
            builder.setNegativeButton(text) { _, _ -> negativeButtonClick?.invoke() }
        }
        dialog = builder.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
