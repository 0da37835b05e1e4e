/*
 * Hopi requests to the backend: signing the cart's customer in to Hopi with the access token the
 * Hopi app handed back, and putting a Hopi campaign (with the paracık to spend) on the cart. Each
 * call is a flow that runs the request when collected and gives its ResResult.
 */
package com.velvania.shopper.app_modules.hopi

import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.base.BaseRepository
import javax.inject.Inject

class HopiRepository @Inject constructor(
    private val service: Service,
    private val baseRepository: BaseRepository
) {
    fun signin(hopiToken: String, bearerToken: String) = baseRepository.apiResponse {
        service.hopiSignin(hashMapOf("hopiToken" to hopiToken, "bearer" to bearerToken))
    }

    fun setCampaign(coin: Double, campaignCode: String) = baseRepository.apiResponse {
        service.hopiSetCampaign(hashMapOf("coin" to coin, "code" to campaignCode))
    }
}
