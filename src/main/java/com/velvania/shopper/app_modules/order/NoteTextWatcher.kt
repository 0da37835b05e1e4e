/*
 * Watches a return row's note and tells the adapter's onNoteSizeChanged whether the note is long
 * enough: at least MIN_NOTE_LENGTH characters once blanks at either end are left out.
 */
package com.velvania.shopper.app_modules.order

import android.text.Editable
import android.text.TextWatcher

class NoteTextWatcher(private val adapter: OrderReturnProductAdapter) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        adapter.onNoteSizeChanged((s?.trim()?.length ?: 0) >= MIN_NOTE_LENGTH)
    }

    companion object {
        const val MIN_NOTE_LENGTH = 3
    }
}
