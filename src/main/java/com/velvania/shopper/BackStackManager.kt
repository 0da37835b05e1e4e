/*
 * Keeps one fragment stack per bottom bar tab in MainActivity's tab container, plus the order in
 * which tabs were visited. Every fragment of every tab stays added; only the top of the current
 * tab is shown, so switching tabs keeps each tab where it was. The menu history holds each tab
 * once, most recent last, and back walks it to the previous tab.
 */
package com.velvania.shopper

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class BackStackManager(private val fragmentManager: FragmentManager) {

    /** The fragments of each tab, base first, keyed by the tab's menu item id. */
    class BackStack {
        internal val stacks = HashMap<Int, ArrayList<Fragment>>()

        fun getFragmentStack(menuId: Int): List<Fragment>? = stacks[menuId]
    }

    val backStack = BackStack()

    private val menuStack = ArrayList<Int>()

    private var currentMenuId = R.id.home

    val menuStackCount: Int
        get() = menuStack.size

    /** Starts the tab's stack with fragment, added hidden until the tab is switched to. */
    fun addBaseFragment(fragment: Fragment, menuId: Int) {
        backStack.stacks[menuId] = arrayListOf(fragment)
        fragmentManager.beginTransaction()
            .add(R.id.fragment_in_main, fragment)
            .hide(fragment)
            .commit()
    }

    /** Hides the top of the active tab and shows the top of the target; both may be the same. */
    fun handleMenuSwitch(activeMenuId: Int, targetMenuId: Int) {
        val transaction = fragmentManager.beginTransaction()
        backStack.stacks[activeMenuId]?.lastOrNull()?.let { transaction.hide(it) }
        backStack.stacks[targetMenuId]?.lastOrNull()?.let { transaction.show(it) }
        transaction.commit()
        currentMenuId = targetMenuId
    }

    /** Records menuId as the most recently visited tab. */
    fun updateMenuStackCount(menuId: Int) {
        menuStack.remove(menuId)
        menuStack.add(menuId)
    }

    /** Drops the current tab from the history and returns the tab visited before it. */
    fun popMenuStack(): Int {
        menuStack.removeAt(menuStack.lastIndex)
        return menuStack.last()
    }

    fun getFragmentStackCount(menuId: Int): Int = backStack.stacks[menuId]?.size ?: 0

    /**
     * Pushes fragment onto the tab's stack, the current tab by default. On the current tab it
     * replaces the shown fragment; on another tab it waits hidden until that tab is shown.
     */
    fun loadFragmentAndAddToBackStack(fragment: Fragment, menuId: Int = currentMenuId) {
        val stack = backStack.stacks.getOrPut(menuId) { ArrayList() }
        val transaction = fragmentManager.beginTransaction().add(R.id.fragment_in_main, fragment)
        if (menuId == currentMenuId) {
            stack.lastOrNull()?.let { transaction.hide(it) }
        } else {
            transaction.hide(fragment)
        }
        stack.add(fragment)
        transaction.commit()
    }

    /** Removes the top fragment of the tab's stack; the base fragment is never removed. */
    fun popFragmentBackStack(menuId: Int) {
        val stack = backStack.stacks[menuId] ?: return
        if (stack.size <= 1) return
        val transaction = fragmentManager.beginTransaction().remove(stack.removeAt(stack.lastIndex))
        if (menuId == currentMenuId) transaction.show(stack.last())
        transaction.commit()
    }

    /** Forgets every stack and the menu history; the fragments themselves are not touched. */
    fun clearBackStackHistory() {
        backStack.stacks.clear()
        menuStack.clear()
    }
}
