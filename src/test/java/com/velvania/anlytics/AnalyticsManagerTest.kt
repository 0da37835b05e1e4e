package com.velvania.anlytics

import com.velvania.anlytics.model.SearchAnalyticData
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsManagerTest {

    @Test
    fun aRegisteredDelegateReceivesEachEventOnce() {
        val received = mutableListOf<SearchAnalyticData>()
        val delegate = object : AnalyticsDelegate {
            override fun search(data: SearchAnalyticData) {
                received.add(data)
            }
        }
        AnalyticsManager.registerDelegate(delegate)
        AnalyticsManager.registerDelegate(delegate)

        AnalyticsManager.search(SearchAnalyticData("shoes", "text"))

        assertEquals(listOf(SearchAnalyticData("shoes", "text")), received)
    }
}
