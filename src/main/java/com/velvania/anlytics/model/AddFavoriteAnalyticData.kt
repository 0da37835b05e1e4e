/*
 * Event data for adding a product to, or removing it from, the favorites. No screen fills or
 * reads any field of it, so it holds none: an instance only marks that the event happened.
 */
package com.velvania.anlytics.model

class AddFavoriteAnalyticData
