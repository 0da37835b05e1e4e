/*
 * The product list's view model: the customer's favourites as the local database holds them,
 * followed as they change, so the list can mark its favourite products.
 */
package com.velvania.shopper.app_modules.product_gallery

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.favorite.FavoriteModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProductGalleryViewModel @Inject constructor(context: Context) : ViewModel() {

    val favoriteList: LiveData<List<FavoriteModel>> =
        AppDataBase.getInstance(context).favoriteDaoAccess().getAll()
}
