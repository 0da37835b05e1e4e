/*
 * Retrofit interface for the services that live at the root of the app's host rather than under
 * its REST path. Its calls come with the screens that make them.
 */
package com.velvania.shopper.refactoring

interface WebServiceOnlyHost
