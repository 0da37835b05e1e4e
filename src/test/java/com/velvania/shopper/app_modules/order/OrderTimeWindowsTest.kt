package com.velvania.shopper.app_modules.order

import backend.Backend
import com.velvania.model.response.GetOrderResponseResponseItem
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.refactoring.core.ResResult
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The order list's time windows run through LoadOrdersRequest against the backend: the first
 * window reads current orders only; the wider ones read the archive after the current orders,
 * the flags telling the screen to append the archive part and show the list only after it.
 */
@RunWith(RobolectricTestRunner::class)
class OrderTimeWindowsTest {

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

    @Test
    fun eachWindowListsItsOrdersAndWiderWindowsAddTheArchive() {
        val (service, baseRepository) = signedInServices(backend)
        val viewModel = NewGetOrderViewModel(RuntimeEnvironment.getApplication(), OrderRepositoryImpl(service, baseRepository))

        fun run(filter: Int, parts: Int): List<Triple<List<String>, Boolean, Boolean>> {
            val window = viewModel.timeFilters[filter]
            viewModel.loadOrders(window.startTime, window.endTime, filter != 0)
            val seen = mutableListOf<Triple<List<String>, Boolean, Boolean>>()
            runBlocking {
                viewModel.orders.take(parts).collect {
                    val ids = ((it as ResResult.Success<GetOrderResponseResponseItem>).result.list).map { o -> o.orderId }
                    seen += Triple(ids.sorted(), viewModel.fetchingArchive, viewModel.needFetchArchive)
                }
            }
            return seen
        }

        // Last month: the three recent orders, in one part.
        assertEquals(listOf(Triple(listOf("9001", "9002", "9006"), false, false)), run(0, 1))
        // Six months: current orders, then the archived one of five months ago.
        assertEquals(
            listOf(Triple(listOf("9001", "9002", "9003", "9006"), false, true), Triple(listOf("9004"), true, false)),
            run(2, 2)
        )
        // Two years: the archive also holds the order of more than a year ago.
        assertEquals(listOf("9004", "9005"), run(4, 2)[1].first)
    }

    @Test
    fun theNewOrderStatusListLeavesOutOrdersAwaitingApproval() {
        val (service, baseRepository) = signedInServices(backend)
        backend.list("orders").first { it.get("orderId").asString == "9001" }.addProperty("orderStatusId", "1")
        CustomerValues.isNewOrder = true
        try {
            val viewModel = NewGetOrderViewModel(RuntimeEnvironment.getApplication(), OrderRepositoryImpl(service, baseRepository))
            val window = viewModel.timeFilters[0]
            viewModel.loadOrders(window.startTime, window.endTime, false)
            val result = runBlocking { viewModel.orders.take(1).toList() }.single()
            assertEquals(listOf("9006", "9002"), (result as ResResult.Success).result.list.map { it.orderId })
        } finally {
            CustomerValues.isNewOrder = false
        }
    }
}
