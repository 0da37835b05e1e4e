/*
 * The signed-in customer as the backend describes them: identity, contact details, birth date,
 * gender and customer group, whether they are a dealer, their KVKK approval ("1" when approved)
 * with its time, and their notification permissions. A sign-in answer also carries the session token (the app's MobileToken).
 */
package com.velvania.model.data

data class CustomerModel(
    val id: String? = null,
    val name: String = "",
    val surname: String = "",
    val email: String? = null,
    val phone: String? = null,
    val birthdateTimeStamp: String? = null,
    val gender: String? = null,
    val customerGroupId: String? = null,
    val isDealer: String? = null,
    val kvkk: String? = null,
    val kvkkApprovalTime: Long? = null,
    val isEmailNotificationOn: String? = null,
    val isSmsNotificationOn: String? = null,
    val isPhoneCallNotificationOn: String? = null,
    val token: String? = null
)
