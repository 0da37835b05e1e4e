/*
 * Checks that CustomerValues setters persist session values, and checks the util price helpers
 * with worked figures, using the Robolectric application context.
 */
package com.velvania.shopper.util

import android.content.Context
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ShareAndPriceTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun sessionValuesAreStoredWhereTheNextStartReadsThem() {
        // These setters write through to the share preferences file, which the test then reads
        // directly.
        CustomerValues.appLanguage = "en"
        CustomerValues.mobileToken = "t-42"

        val stored = context.getSharedPreferences("share", Context.MODE_PRIVATE)
        assertEquals("en", stored.getString("appLanguage", null))
        assertEquals("t-42", stored.getString("mobileToken", null))
        assertEquals("t-42", CustomerValues.mobileToken)
    }

    @Test
    fun pricesVatAndFreeShippingFigures() {
        // virguleChar is set first, and the prices below are expected with two decimals, a dot for
        // thousands and a comma for decimals.
        CustomerValues.virguleChar = "2"
        // 100 plus 18 percent VAT is 118.
        assertEquals(118.0, 100.0.addVat(18), 1e-9)
        assertEquals("1.234,50 TL", preparePriceText(1234.5, "TL", false, context))
        // Passing true appends +KDV to the formatted price.
        assertEquals("10,00 TL +KDV", preparePriceText(10.0, "TL", true, context))
        assertEquals("2.5", productDecimalFormat(2.5))
        // Parsing reverses the format: 1.234,50 gives 1234.5.
        assertEquals(1234.5, getDoubleFromString("1.234,50"), 1e-9)
        InitConstants.freeShippingLimit = "500"
        // A total of 380 against a limit of 500 leaves 120,00 before shipping is free.
        assertEquals("120,00", freeShipping(380.0))
    }
}
