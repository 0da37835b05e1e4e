/*
 * Retrofit interface for the platform endpoints of the app's host, the calls that act for the
 * customer through the customer's platform token. Its calls come with the screens that make them.
 */
package com.velvania.shopper.refactoring

interface PlatformService
