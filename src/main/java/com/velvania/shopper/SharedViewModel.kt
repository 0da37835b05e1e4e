/*
 * State shared by MainActivity and its screens, scoped to the activity: the selected tab, the cart
 * count, the loading flag, changes of language, currency and country, the unread notifications and
 * a search result handed from one screen to the next. It also logs the customer out and tells the
 * registered callback how that went.
 */
package com.velvania.shopper

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velvania.model.response.SearchWordResponseItem
import com.velvania.shopper.app_modules.login_logout.UserLogoutCallback
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.db.notification.NotificationModel
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.refactoring.core.base.BaseRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch

@HiltViewModel
class SharedViewModel @Inject constructor(
    @ApplicationContext context: Context,
    private val service: Service,
    private val baseRepository: BaseRepository
) : ViewModel() {

    val activeMenuId = MutableLiveData<Int>()
    val cartCount = MutableLiveData<Double>()
    val loading = MutableLiveData<Boolean>()

    val languageChanged = MutableLiveData<String>()
    val currencyChanged = MutableLiveData<String>()
    val countryChanged = MutableLiveData<String?>()

    val unreadNotifications: LiveData<List<NotificationModel>>? =
        AppDataBase.getInstance(context).notificationDaoAccess().getUnreadNotifications()

    // Tells the login this view model's activity started from logins started elsewhere.
    private val loginRequestCode = (10..9999).random()

    fun getLoginRequestCode(): Int = loginRequestCode

    private var wawLabList: ArrayList<SearchWordResponseItem.SearchProductModel>? = null

    fun getWawLabList(): ArrayList<SearchWordResponseItem.SearchProductModel>? = wawLabList

    fun setWawLabList(list: ArrayList<SearchWordResponseItem.SearchProductModel>?) {
        wawLabList = list
    }

    private var logoutCallback: UserLogoutCallback? = null

    fun setLogoutCallback(callback: UserLogoutCallback) {
        logoutCallback = callback
    }

    /** Sends the logout request; the outcome goes to the logout callback. */
    fun logout() {
        viewModelScope.launch {
            val body = hashMapOf<String, Any?>("pass" to ApplicationsManager.appConfig().ws_password)
            baseRepository.apiResponse { service.logout(body) }.flowOn(Dispatchers.IO).collect { result ->
                when (result) {
                    is ResResult.Success -> logoutCallback?.userLogoutSuccess("")
                    is ResResult.Error -> logoutCallback?.userLogoutFailed(result.message ?: "")
                    else -> {}
                }
            }
        }
    }
}
