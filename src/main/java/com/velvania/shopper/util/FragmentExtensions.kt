/*
 * Fragment transactions on an activity's fragment manager, all in the activity's content view
 * (android.R.id.content): add on top and onto the back stack under the tag (optionally animated),
 * the same allowing state loss, replace, and remove. Also the message for a failed request, which
 * depends on whether the device is online.
 */
package com.velvania.shopper.util

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velvania.shopper.R

/** enter plays when the fragment comes in, exit when it is popped off again; 0 means none. */
fun FragmentManager.addFragment(fragment: Fragment, name: String, enter: Int = 0, exit: Int = 0) {
    beginTransaction()
        .setCustomAnimations(enter, exit, enter, exit)
        .add(android.R.id.content, fragment, name)
        .addToBackStack(name)
        .commit()
}

fun FragmentManager.addFragmentStateLoss(fragment: Fragment, name: String) {
    beginTransaction()
        .add(android.R.id.content, fragment, name)
        .addToBackStack(name)
        .commitAllowingStateLoss()
}

/** Puts the fragment in place of the content view's fragments, without a back stack entry. */
fun FragmentManager.replaceFragment(fragment: Fragment, name: String) {
    beginTransaction()
        .replace(android.R.id.content, fragment, name)
        .commit()
}

fun FragmentManager.removeFragment(fragment: Fragment) {
    beginTransaction()
        .remove(fragment)
        .commit()
}

/** "Check your connection" when the device has no internet, otherwise "something went wrong". */
fun Fragment.isNetworkOrOtherErrorMessage(): String {
    val connectivity = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = connectivity.getNetworkCapabilities(connectivity.activeNetwork)
    val online = capabilities?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    return getString(if (online) R.string.something_went_wrong_try_again else R.string.check_connection_try_again)
}
