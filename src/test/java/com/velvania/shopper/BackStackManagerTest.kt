/*
 * Drives BackStackManager over a bare FragmentActivity to check that each bottom-menu tab keeps a
 * stack of its own. Two tabs get base fragments, a detail fragment is pushed on home, and the test
 * switches to basket and back. It checks stack counts, which fragments are hidden, and what is
 * left after popping. The order of handleMenuSwitch, updateMenuStackCount and the pops mirrors a
 * user moving between tabs. The main looper is idled before visibility is read, so pending
 * fragment transactions have run.
 */
package com.velvania.shopper

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
class BackStackManagerTest {

    /**
     * Gives the activity a view with id fragment_in_main, so fragment transactions that name that
     * container have somewhere to attach.
     */
    class HostActivity : FragmentActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this).apply { id = R.id.fragment_in_main })
        }
    }

    @Test
    fun eachTabKeepsItsOwnStackAndItsBase() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val manager = BackStackManager(activity.supportFragmentManager)
        val homeBase = Fragment()
        val basketBase = Fragment()
        val detail = Fragment()
        manager.addBaseFragment(homeBase, R.id.home)
        manager.addBaseFragment(basketBase, R.id.basket)
        // Selecting home while already on home registers it as the first tab in the menu stack.
        manager.handleMenuSwitch(R.id.home, R.id.home)
        manager.updateMenuStackCount(R.id.home)

        manager.loadFragmentAndAddToBackStack(detail)
        manager.handleMenuSwitch(R.id.home, R.id.basket)
        manager.updateMenuStackCount(R.id.basket)
        // Fragment commits are queued on the main looper; without idling, isHidden would still
        // show the state before the switch.
        shadowOf(Looper.getMainLooper()).idle()

        // Home holds homeBase plus detail, so its count is 2; basket holds only its base, so its
        // count is 1.
        assertEquals(2, manager.getFragmentStackCount(R.id.home))
        assertEquals(1, manager.getFragmentStackCount(R.id.basket))
        assertFalse(basketBase.isHidden)
        assertTrue(detail.isHidden)

        // popMenuStack gives back the tab visited before basket, which is home.
        assertEquals(R.id.home, manager.popMenuStack())
        manager.handleMenuSwitch(R.id.basket, R.id.home)
        // Pops twice, but the assertions below expect homeBase to survive as the only entry,
        // visible again, while detail is removed from the fragment manager.
        manager.popFragmentBackStack(R.id.home)
        manager.popFragmentBackStack(R.id.home)
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(listOf(homeBase), manager.backStack.getFragmentStack(R.id.home))
        assertFalse(homeBase.isHidden)
        assertFalse(detail.isAdded)
    }
}
