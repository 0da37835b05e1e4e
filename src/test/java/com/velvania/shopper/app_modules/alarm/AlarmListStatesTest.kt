package com.velvania.shopper.app_modules.alarm

import androidx.lifecycle.SavedStateHandle
import backend.Backend
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.app_modules.order.idleUntil
import com.velvania.shopper.app_modules.order.signedInServices
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The alarm lists' states from the backend: the customer's alarms of the list's kind once loaded;
 * a delete drops the alarm; a failed request shows the error, and Retry runs it again.
 */
@RunWith(RobolectricTestRunner::class)
class AlarmListStatesTest {

    private lateinit var backend: Backend

    @Before
    fun start() {
        backend = Backend.start(0)
    }

    @After
    fun stop() {
        backend.stop()
        CustomerValues.mobileToken = ""
    }

    private fun alarmVM(type: AlarmType, token: String? = null): AlarmVM {
        val (service, baseRepository) = signedInServices(backend)
        token?.let { CustomerValues.mobileToken = it }
        return AlarmVM(SavedStateHandle(mapOf("alarm_type" to type)), service, baseRepository)
    }

    @Test
    fun theListLoadsItsKindAndADeleteDropsTheAlarm() {
        // The first answer may already be in when the view model is built (a fast loopback on a
        // busy machine), so the loading state is not read before it.
        val viewModel = alarmVM(AlarmType.PRICE)
        idleUntil { !viewModel.state.value.isLoading }
        val loaded = viewModel.state.value.alarmUIData!!
        assertEquals(listOf("402", "401"), loaded.map { it.alarmId })
        assertEquals("Slim Fit Kot Pantolon", loaded[1].productTitle)
        assertEquals("500,00 TRY", loaded[1].alarmPriceText)

        viewModel.onEvent(AlarmContract.AlarmEvent.DeleteAlarm("401"))
        idleUntil { !viewModel.state.value.isLoading }
        assertEquals(listOf("402"), viewModel.state.value.alarmUIData!!.map { it.alarmId })
        assertEquals(1, backend.list("alarms").count { it.get("type").asString == "price" })

        val stock = alarmVM(AlarmType.STOCK)
        idleUntil { !stock.state.value.isLoading }
        assertEquals(listOf("403"), stock.state.value.alarmUIData!!.map { it.alarmId })
        assertEquals("", stock.state.value.alarmUIData!![0].alarmPriceText)
    }

    @Test
    fun aFailedLoadShowsTheErrorAndRetryLoadsAgain() {
        // A token without a session: the backend refuses the list.
        val viewModel = alarmVM(AlarmType.PRICE, token = "no-session")
        idleUntil { !viewModel.state.value.isLoading }
        assertNotNull(viewModel.state.value.error)
        assertNull(viewModel.state.value.alarmUIData)

        CustomerValues.mobileToken = backend.data.getAsJsonObject("customer").get("token").asString
        viewModel.onEvent(AlarmContract.AlarmEvent.Retry)
        assertNull(viewModel.state.value.error)
        idleUntil { !viewModel.state.value.isLoading }
        assertEquals(2, viewModel.state.value.alarmUIData!!.size)
    }
}
