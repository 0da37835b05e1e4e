/*
 * Checks that CategoriesRepository fetches the category tree from a local backend and that
 * CategoryTreeMapper turns it into categories. The mapped root names must match the backend's
 * seeded roots in order, and at least one root must have children.
 */
package com.velvania.shopper.app_modules.categories

import backend.Backend
import com.velvania.model.mapper.CategoryTreeMapper
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.di.NetworkModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CategoriesRepositoryTest {

    private lateinit var backend: Backend

    @Before
    fun startBackend() {
        // Port 0 lets the system choose a free port. The app host is pointed at this server so
        // that the Retrofit service built in the test calls it.
        backend = Backend.start(0)
        ApplicationsManager.appConfig().host = backend.url()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun theSliderTreeComesFromTheBackendAndMapsToCategories() {
        val client = NetworkModule.provideOkHttpClient()
        val repository = CategoriesRepository(NetworkModule.provideService(NetworkModule.provideRetrofit(client)))

        // runBlocking waits for the suspend request. An empty parameter map is sent with "1".
        val response = runBlocking { repository.newCategoryRequest(hashMapOf(), "1") }
        val categories = CategoryTreeMapper.newCategoryMapToCategory(response.body()!!.data!!)

        val roots = backend.list("categories")
        // Comparing the two name lists checks both the count and the order of the roots.
        assertEquals(roots.map { it.get("name").asString }, categories.map { it.name })
        assertTrue(categories.any { it.categoryModelList.isNotEmpty() })
    }
}
