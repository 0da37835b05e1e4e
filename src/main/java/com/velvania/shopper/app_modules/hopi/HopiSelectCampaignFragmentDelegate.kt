/*
 * Told by the Hopi campaign picker how it ended: a campaign (or none) was put on the cart, the
 * Hopi sign-in failed, or the Hopi session ran out.
 */
package com.velvania.shopper.app_modules.hopi

import com.velvania.model.data.HopiDataModel

interface HopiSelectCampaignFragmentDelegate {
    fun succeedHopiCampaignSelection(message: String, campaign: HopiDataModel.Campaign?)
    fun failedHopiSignIn()
    fun onHopiTokenTimeOut()
}
