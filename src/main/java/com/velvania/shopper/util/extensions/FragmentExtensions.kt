/*
 * Shows a short toast with a string resource from a fragment.
 */
package com.velvania.shopper.util.extensions

import android.widget.Toast
import androidx.fragment.app.Fragment

fun Fragment.toast(resId: Int) {
    Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()
}
