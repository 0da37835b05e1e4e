/*
 * Event data for the step where payment details are entered. No screen fills or reads any field of
 * it, so it holds none: an instance only marks that the event happened.
 */
package com.velvania.anlytics.model

class AddPaymentInfoData
