package com.velvania.shopper.app_modules.order

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import backend.Backend
import com.velvania.model.Translation
import com.velvania.model.OrderDetailItem
import com.velvania.model.OrderItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.util.addFragment
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/**
 * The return form's checks, run on OrderReturnFragment against the backend: a reason must be
 * chosen, the note must be long enough, a typed IBAN must pass the mod-97 check; a request that
 * passes them is filed, and with the return integration on, the success message names the cargo
 * company and the shipment code of the created return.
 */
@RunWith(RobolectricTestRunner::class)
class OrderReturnRulesTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(0)
        signedInServices(backend)
        CustomerValues.appLanguage = "tr"
    }

    @After
    fun stop() {
        backend.stop()
        CustomerValues.mobileToken = ""
    }

    private fun idle(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    private fun lastToast() = ShadowToast.getTextOfLatestToast()
    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)
    /** A user's pause: half a second on the main clock and on the wall clock, which the tick's 400 ms debounce reads. */
    private fun later() {
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    }

    /** The delivered order with two lines, paid by transfer (so the IBAN field shows). */
    private fun twoLineOrder() = OrderItem(
        orderId = "9002", orderCode = "SP9002", paymentTypeId = "-1", currency = "TRY", exchangeRate = 1.0,
        orderDetails = arrayListOf(
            OrderDetailItem(orderProductId = "70021", productName = "Slim Fit Kot Pantolon", quantity = "1", sellingPrice = 599.0, sellingCurrencyExchangeRate = 1.0),
            OrderDetailItem(orderProductId = "70022", productName = "Keten Yazlık Elbise", quantity = "3", sellingPrice = 449.5, sellingCurrencyExchangeRate = 1.0)
        )
    )

    /** The return form of the order, once its rows are bound. */
    private fun openReturnForm(order: OrderItem = twoLineOrder()): () -> View {
        val activity = Robolectric.buildActivity(OurStoresActivity::class.java).setup().get()
        activity.supportFragmentManager.addFragment(OrderReturnFragment.newInstance(order), "OrderReturnFragment")
        val root = { activity.supportFragmentManager.findFragmentByTag("OrderReturnFragment")!!.requireView() }
        val list = { root().requireViewById<RecyclerView>(R.id.recyclerView) }
        idle { runCatching { list().adapter!!.itemCount == 2 && list().findViewHolderForAdapterPosition(0) != null }.getOrDefault(false) }
        return root
    }

    /** The holder of the list's first row. */
    private fun firstRow(root: View) =
        root.requireViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(0) as OrderReturnProductAdapter.CustomViewHolder

    @Test
    fun reasonNoteAndIbanAreCheckedBeforeTheReturnIsFiled() {
        val root = openReturnForm()
        val rowView = firstRow(root()).itemView
        val checkBox = rowView.requireViewById<android.widget.CheckBox>(R.id.checkBox)
        val reasons = rowView.requireViewById<Spinner>(R.id.reasonSpinner)
        val note = rowView.requireViewById<EditText>(R.id.note)
        val button = root().requireViewById<Button>(R.id.continueButton)
        val iban = root().requireViewById<EditText>(R.id.inputIBAN)
        assertEquals(View.VISIBLE, iban.visibility)

        // Ticking the line enables the button and picks the first reason.
        checkBox.performClick()
        idle { button.isEnabled }

        // The prompt chosen again: no reason.
        reasons.setSelection(0)
        idle { reasons.selectedItemPosition == 0 }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        button.performClick()
        assertEquals(text(R.string.error_empty_return_reason), lastToast())

        // A reason but a note shorter than three characters.
        reasons.setSelection(1)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        note.setText("ok")
        button.performClick()
        assertEquals(text(R.string.error_return_desc_min_3), lastToast())

        // A long enough note, but an IBAN that fails the check: nothing reaches the backend.
        note.setText("Beden küçük geldi")
        iban.setText("TR12 3456 7890")
        button.performClick()
        assertEquals(text(R.string.error_invalid_iban), lastToast())
        assertEquals(0, backend.data.getAsJsonArray("returns").size())

        // A valid IBAN: the return is filed with the line, its reason and note, and the IBAN.
        iban.setText("TR400006200000000000000001")
        assertEquals("TR40 0006 2000 0000 0000 0000 01", iban.text.toString())
        button.performClick()
        idle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val filed = backend.data.getAsJsonArray("returns").single().asJsonObject
        assertEquals("TR400006200000000000000001", filed.get("iban").asString)
        val line = filed.getAsJsonArray("products").single().asJsonObject
        assertEquals("70021", line.get("productId").asString)
        assertEquals("1", line.get("reasonId").asString)
        assertEquals("Beden küçük geldi", line.get("returnOrderNote").asString)

        // The success message carries the created return's cargo company and shipment code.
        val dialog: AlertDialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.toString().contains("Yurtiçi Taşıma ile IA100001 iade koduyla"))
    }

    @Test
    fun aRowHolderShowingAnotherLineKeepsEachLinesTickQuantityReasonAndNote() {
        val root = openReturnForm()
        val list = root().requireViewById<RecyclerView>(R.id.recyclerView)
        val row = firstRow(root())
        val button = root().requireViewById<Button>(R.id.continueButton)
        later()
        row.binding.checkBox.performClick()
        row.binding.note.setText("Beden küçük geldi")
        later()

        // RecyclerView hands the first row's holder the second line, as it does when the list scrolls.
        list.adapter!!.bindViewHolder(row, 1)
        later()
        assertTrue(button.isEnabled)
        assertEquals("", row.binding.note.text.toString())
        row.binding.checkBox.performClick()
        row.binding.spinner.setSelection(2)
        later()
        row.binding.note.setText("Rengi farklı geldi")

        // The holder shows the first line, then the second again.
        list.adapter!!.bindViewHolder(row, 0)
        later()
        assertEquals("Beden küçük geldi", row.binding.note.text.toString())
        list.adapter!!.bindViewHolder(row, 1)
        later()

        button.performClick()
        idle { backend.data.getAsJsonArray("returns").size() == 1 }
        val lines = backend.data.getAsJsonArray("returns").single().asJsonObject.getAsJsonArray("products").map { it.asJsonObject }
        assertEquals(listOf("70021", "70022"), lines.map { it.get("productId").asString })
        assertEquals(listOf("Beden küçük geldi", "Rengi farklı geldi"), lines.map { it.get("returnOrderNote").asString })
        assertEquals(listOf(1, 3), lines.map { it.get("returnOrderCount").asInt })
        assertEquals(listOf("1", "1"), lines.map { it.get("reasonId").asString })
    }

    @Test
    fun theFormOpenedAgainOnTheSameOrderAfterAReturnOffersWhatIsLeft() {
        // As the order's detail screen does, both openings are handed the same order.
        val order = twoLineOrder()
        var root = openReturnForm(order)
        val list = { root().requireViewById<RecyclerView>(R.id.recyclerView) }
        val row = { position: Int -> list().findViewHolderForAdapterPosition(position) as OrderReturnProductAdapter.CustomViewHolder? }
        idle { row(1) != null }
        val (first, second) = row(0)!! to row(1)!!
        later()
        first.binding.checkBox.performClick()
        first.binding.note.setText("Beden küçük geldi")
        second.binding.checkBox.performClick()
        second.binding.spinner.setSelection(1)
        second.binding.note.setText("Rengi farklı geldi")
        later()
        root().requireViewById<Button>(R.id.continueButton).performClick()
        idle { backend.data.getAsJsonArray("returns").size() == 1 }

        // The second opening: the first line is fully returned, the second offers its last piece.
        root = openReturnForm(order)
        assertEquals(View.INVISIBLE, row(0)!!.binding.checkBox.visibility)
        list().scrollToPosition(1)
        idle { row(1) != null }
        val last = row(1)!!
        later()
        assertEquals(1, last.binding.spinner.count)
        last.binding.checkBox.performClick()
        last.binding.note.setText("Rengi farklı geldi")
        later()
        root().requireViewById<Button>(R.id.continueButton).performClick()
        idle { backend.data.getAsJsonArray("returns").size() == 2 }
        val line = backend.data.getAsJsonArray("returns")[1].asJsonObject.getAsJsonArray("products").single().asJsonObject
        assertEquals("70022", line.get("productId").asString)
        assertEquals(1, line.get("returnOrderCount").asInt)
    }

    @Test
    fun aTickStaysAsStoredWhenTappedTwiceQuicklyOrWithNoActiveReason() {
        // No reason is active: the reason list holds only its prompt.
        backend.list("returnReasons").forEach { it.addProperty("isActive", "0") }
        val root = openReturnForm()
        val row = firstRow(root())
        later()
        // The second tap comes within 400 ms and is refused: the box shows the line as ticked, as it is.
        row.binding.checkBox.performClick()
        row.binding.checkBox.performClick()
        later()
        assertTrue(row.binding.checkBox.isChecked)
        assertTrue(root().requireViewById<Button>(R.id.continueButton).isEnabled)
        assertEquals(0, row.binding.reasonSpinner.selectedItemPosition)
    }
}
