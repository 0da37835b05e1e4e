package com.velvania.shopper.app_modules.product_detail

import com.velvania.shopper.waitFor
import android.os.Looper
import backend.Backend
import com.velvania.anlytics.PreviousPage
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.db.AppDataBase
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductDetailActivityTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        backend = Backend.start(0)
        ApplicationsManager.appConfig().host = backend.url()
        ApplicationsManager.appConfig().logHost = backend.url() + "rest/v1/"
    }

    @After
    fun stopBackend() {
        backend.stop()
        Thread { AppDataBase.getInstance(RuntimeEnvironment.getApplication()).lastViewedProductsDaoAccess().deleteTable() }.apply { start(); join() }
    }

    @Test
    fun theProductLoadsWithShowcaseRowsThatLeaveItOutAndAFailedRowIsCleared() {
        assertNull(ProductDetailActivity.intentData(RuntimeEnvironment.getApplication(), " ", PreviousPage.index))
        val intent = ProductDetailActivity.intentData(RuntimeEnvironment.getApplication(), "1001", PreviousPage.index)
        val activity = Robolectric.buildActivity(ProductDetailActivity::class.java, intent).setup().get()

        waitFor { activity.showcaseList?.all { it.ready } == true && activity.showcaseList?.isNotEmpty() == true }
        assertEquals("1001", activity.Base_item.id)
        val db = AppDataBase.getInstance(RuntimeEnvironment.getApplication()).openHelper.readableDatabase
        waitFor { db.query("SELECT title FROM last_viewed_products WHERE productId = '1001'").use { it.moveToFirst() && it.getString(0) == activity.Base_item.title } }
        val rows = activity.showcaseList!!
        assertEquals(listOf("Benzer Ürünler", "Aynı Markadan"), rows.map { it.title })
        assertTrue(rows.all { row -> row.list.none { it.id == "1001" } })
        assertTrue(rows[1].list.isNotEmpty())

        activity.lifecycleScope.launch { activity.loadShowcaseSlot("no/such/list", hashMapOf(), 1) }
        waitFor { rows[1].list.isEmpty() }
        assertTrue(rows[1].ready)
        assertFalse(activity.childBinding!!.emptyLayout.isShown)
    }
}
