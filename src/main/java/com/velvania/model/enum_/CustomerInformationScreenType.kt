/*
 * The two sign-up forms: a regular customer's and a dealer's.
 */
package com.velvania.model.enum_

enum class CustomerInformationScreenType {
    CustomerRegister,
    DealerRegister
}
