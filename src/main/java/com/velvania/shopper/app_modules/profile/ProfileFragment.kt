/*
 * Builds the profile screen: a signed-in or welcome header, a list of account and info rows, a
 * horizontal strip of recently viewed products, and pickers for delivery country, language and
 * currency. onCreateView inflates the binding and gets ProfileFragmentViewModel. It then runs
 * setViews, setListeners, setObservers and setRxListeners in that order, because the listeners
 * need the adapter that setViews creates. The row list lives in viewModel.listLogin, and fillData
 * rebuilds it from getLoginItems plus getDefaultItems whenever the unread count or the login state
 * changes. Each picker choice writes into the shared CVs settings, clears the last-viewed products
 * table and posts the new value on sharedModel.
 */
package com.velvania.shopper.app_modules.profile

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.anlytics.PreviousPage
import com.velvania.anlytics.model.CurrencyAnalyticData
import com.velvania.anlytics.model.LanguageAnalyticData
import com.velvania.anlytics.model.LogoutAnalyticData
import com.velvania.model.MyAccountItemType
import com.velvania.model.ProductItem
import com.velvania.model.ProfileItem
import com.velvania.model.data.CountryModel
import com.velvania.model.enum_.TagPosition
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues as CVs
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.analytic.AnalyticsFunctions
import com.velvania.shopper.app_modules.address.AddressListFragment
import com.velvania.shopper.app_modules.alarm.AlarmType
import com.velvania.shopper.app_modules.alarm.price.PriceAlarmFragment
import com.velvania.shopper.app_modules.alarm.stock.StockAlarmFragment
import com.velvania.shopper.app_modules.app_info.aboutapp.AboutTheAppFragment
import com.velvania.shopper.app_modules.app_info.contactUs.ContactUsFragment
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.app_modules.common.SimpleProductListAdapter
import com.velvania.shopper.app_modules.coupon.CouponListFragment
import com.velvania.shopper.app_modules.last_viewed_products.LastViewedProductsFragment
import com.velvania.shopper.app_modules.login_logout.LoginBottomSheet
import com.velvania.shopper.app_modules.my_messages.MyMessagesFragment
import com.velvania.shopper.app_modules.notification_center.NotificationListFragment
import com.velvania.shopper.app_modules.order.NewGetOrderActivity
import com.velvania.shopper.app_modules.points.PointsFragment
import com.velvania.shopper.app_modules.product_detail.ProductDetailActivity
import com.velvania.shopper.app_modules.store_branches.OurStoresActivity
import com.velvania.shopper.databinding.FragmentProfileBinding
import com.velvania.shopper.db.AppDataBase
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.refactoring.Service
import com.velvania.shopper.rxbus.Events
import com.velvania.shopper.rxbus.RxBus
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.LocaleHelper
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.countryCode
import com.velvania.shopper.util.getLocaleValue
import com.velvania.shopper.util.toArrayList
import com.velvania.shopper.util.extensions.composeScope
import com.velvania.shopper.util.extensions.gone
import com.velvania.shopper.util.extensions.show
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.flowOn

@AndroidEntryPoint(BaseFragment::class)
class ProfileFragment : Hilt_ProfileFragment(), CountryClickListener {
    private lateinit var binding: FragmentProfileBinding
    private lateinit var viewModel: ProfileFragmentViewModel
    /**
     * Dialog created in setViews and replaced by the country picker when it opens; onPause and
     * onDestroy dismiss it and set it to null, and onCountryClicked dismisses it when
     * location-based shipping selections are cleared.
     */
    private var dialog: Dialog? = null

    @Inject
    lateinit var service: Service

    /**
     * Backing list of the country picker in display order; the picker handler clears and refills
     * it in place, so the adapter below keeps working on the same list object.
     */
    private var countryList: ArrayList<CountryModel> = ArrayList()
    /**
     * Built once at field initialization with countryList and this fragment as the click listener.
     */
    private var countryAndRegionAdapter =
        CountryAndRegionAdapter(countryList, this)
    /**
     * Keyed by display position: key 0 holds the "TR" entry and every other country sits at its
     * source index plus one, so a gap can appear; see the picker handler.
     */
    private val countriesByPosition = HashMap<Int, CountryModel>()
    private var adapter: ProfileAdapter? = null
    /**
     * Source index of the "TR" entry in countriesLiveData, used by onCountryClicked to map a
     * display position back. It stays 0 when no "TR" entry exists, and then display order equals
     * source order, so position 0 still maps to index 0.
     */
    private var trCountryIndex = 0
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The bottom navigation is shown again only when the host is MainActivity.
        if (activity is MainActivity) (activity as MainActivity).showBottomNav()
        Logger.d("Hesabım Fragment onCreateView")
        Logger.d("local dil -> ${CVs.appLanguage} ülke -> ${CVs.countryGeoCode}")
        // The binding must be assigned before any set call below, since they all touch it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false)
        viewModel =
            ViewModelProvider(this).get(ProfileFragmentViewModel::class.java)


        // setViews creates adapter, and setListeners then attaches its click handler. If the two
        // calls were swapped, adapter?. would be null and the row handler would be skipped.
        setViews()
        setListeners()
        setObservers()
        setRxListeners()

        // Starts loading countries; the result arrives through countriesLiveData, which
        // setObservers watches to fill the country button.
        viewModel.getCountries()
        subscribeToLoginStatusChange()
        setColor()
        // The inflated root is passed through the base class's setChildFragmentView before it is
        // returned.
        return setChildFragmentView(binding.root)
    }

    private fun setColor() {
        binding.loginButton.setBackgroundColor(ColorsAndBackgrounds.appMainColor)
    }

    /**
     * Refreshes the displayed name when an Events.UserInfoUpdated is published. Subscribing on io
     * and observing on the main thread keeps the TextView write on the main thread. An error is
     * only logged, and, as with any Rx stream, it ends the subscription. The base fragment
     * disposes it with the view.
     */
    private fun setRxListeners() {
        val disposable = RxBus.listen(Events.UserInfoUpdated::class.java)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                Logger.d("rxUpdateProfile")

                // Only userNameTextView changes here; the initials and email set by
                // loginVisibilityLogic stay as they were.
                binding.userNameTextView.text = CVs.customerName

            }, {
                Logger.e(it.localizedMessage)
            })
        addToComposite(disposable)

    }


    private fun setObservers() {
        // Rows are rebuilt on every emission here. The unread count goes into
        // Config.unreadNotificationCount, fillData rebuilds viewModel.listLogin, and the adapter
        // is refreshed so the Notifications badge follows the count. A null list counts as zero.
        sharedModel.unreadNotifications?.observe(viewLifecycleOwner) {
            Logger.d("unread notification count: ${it?.size ?: 0}")
            // Must be set before fillData, since getLoginItems and getDefaultItems read
            // Config.unreadNotificationCount for the badge.
            Config.unreadNotificationCount = it?.size ?: 0
            fillData()
            adapter?.notifyDataSetChanged()
        }

        // An empty list changes nothing and only logs, so the button keeps the CVs.countryName
        // text set in setViews.
        viewModel.countriesLiveData.observe(viewLifecycleOwner) { countries ->
            if (countries.isNotEmpty()) {
                // The update runs 400 ms later through a Handler created here on the main thread,
                // where LiveData calls its observers.
                Handler().postDelayed({


                    // Matches on CVs.countryGeoCode. When no entry matches, the stored name
                    // becomes an empty string and countryCode receives null.
                    val country = countries.firstOrNull { it?.code == CVs.countryGeoCode }
                    CVs.countryName = country?.title ?: ""
                    binding.countryButton.text = CVs.countryName
                    binding.pbCountryIcon.gone()
                    binding.countryIcon.countryCode(country?.code)
                }, 400)

            } else Logger.d("countriesLiveData liste boş. değişiklik olmayacak.")
        }
        // Takes at most the first 10 rows of the last-viewed table and asks the view model for
        // those products. The answer comes back through lastViewedProduct below. The !! makes a
        // null emission throw.
        viewModel.lastViewed().observe(viewLifecycleOwner) { rowsList ->
            val ids = rowsList!!.take(10).map { it.productId }
            viewModel.getProductList(ids)
        }

        // A null or empty result hides the whole last-viewed section. A new
        // SimpleProductListAdapter is set on every emission, and tapping a product goes to
        // goDetail.
        viewModel.lastViewedProduct.observe(viewLifecycleOwner) { list ->
            if (list?.isNotEmpty() == true) binding.lastViewedContainer.show()
            else binding.lastViewedContainer.gone()
            val adapter = SimpleProductListAdapter(list?.toArrayList() ?: arrayListOf(), ::goDetail)
            binding.recyclerLastViewed.adapter = adapter
        }
    }


    /**
     * Sets up the views once per onCreateView: the Dialog field, toolbar color, Compose top bar,
     * header state, both RecyclerViews, the picker buttons and the title above them.
     */
    private fun setViews() {

        dialog = Dialog(mContext)
        binding.appBarLayout.setBackgroundColor(ColorsAndBackgrounds.actionBarColor)
        binding.profileComposeTopbar.composeScope {
            ProfileTopBar()
        }
        loginVisibilityLogic()
        // The adapter is given viewModel.listLogin, which fillData later clears and refills.
        adapter = ProfileAdapter(viewModel.listLogin)
        binding.rcVAccount.setHasFixedSize(true)
        binding.rcVAccount.layoutManager = LinearLayoutManager(mContext)
        binding.rcVAccount.adapter = adapter

        binding.recyclerLastViewed.setHasFixedSize(true)
        binding.recyclerLastViewed.layoutManager =
            LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false)
        binding.countryButton.text = CVs.countryName
        binding.languageButton.text = CVs.languageDisplayName
        // The currency code is shown upper-cased with the default locale, so a stored "usd" shows
        // as "USD".
        binding.currencyButton.text = CVs.appCurrency.uppercase(Locale.getDefault())

        // With all three pickers turned off, the whole container is hidden and no title is built.
        if (!InitConstants.showCurrency && !InitConstants.showLanguage && !InitConstants.showCountry) {
            binding.languageCurrencyContainer.gone()
        } else {
            var title = getString(R.string.country)
            val regionString = getString(R.string.country_or_region)
            val languageString = getString(R.string.language)
            val currency = getString(R.string.currency)
            val and = getString(R.string.and)
            // Picks the title from the pickers that are on; Tool.isHMS only swaps the country word
            // for the country-or-region string. For example, country and currency on, language off
            // and isHMS false gives "<country> <and> <currency>" from the string resources. With
            // only showCountry on and isHMS false, no assignment runs, so the title stays the
            // plain country string.
            when {
                InitConstants.showCountry
                        && InitConstants.showLanguage
                        && InitConstants.showCurrency -> {
                    // With all three on, the first two names are joined by a comma and the last by
                    // the "and" string.
                    title = if (Tool.isHMS(mContext)) "$regionString, $languageString $and $currency" else "$title, $languageString $and $currency"
                }

                InitConstants.showCountry
                        && InitConstants.showLanguage -> title =
                    if (Tool.isHMS(mContext)) "$regionString $and $languageString" else "$title $and $languageString"
                InitConstants.showCountry
                        && InitConstants.showCurrency -> title =
                    if (Tool.isHMS(mContext)) "$regionString $and $currency" else "$title $and $currency"
                InitConstants.showLanguage
                        && InitConstants.showCurrency -> title = "$languageString $and $currency"
                InitConstants.showCountry -> if (Tool.isHMS(mContext)) title = regionString
                InitConstants.showLanguage -> title = languageString
                InitConstants.showCurrency -> title = currency
                else -> title =
                    if (Tool.isHMS(mContext)) "$regionString, $languageString $and $currency" else "$title, $languageString $and $currency"
            }
            // Each button is shown or hidden by its own flag, independently of the title text.
            binding.languageCurrencyContainer.show()
            binding.languageAndCurrencyTitle.text = title
            binding.languageButton.visibility =
                if (InitConstants.showLanguage) View.VISIBLE else View.GONE
            binding.currencyButton.visibility =
                if (InitConstants.showCurrency) View.VISIBLE else View.GONE
            binding.llCountry.visibility =
                if (InitConstants.showCountry) View.VISIBLE else View.GONE
        }
    }


    /**
     * Wires clicks for the profile rows, login, logout, the last-viewed "more" link and the three
     * pickers. It must run after setViews, which creates adapter.
     */
    private fun setListeners() {
        // Each row is a ProfileItem; a row whose type is null does nothing.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val model = adapter.getItem(position) as ProfileItem
            model.type?.let { myAccountOnClick(it) }
        }
        binding.loginButton.setOnClickListener { goLogin() }
        // The logout analytics event is sent before the request starts, so it is recorded whatever
        // the request's outcome.
        binding.logOutContainer.setOnClickListener {
            AnalyticsFunctions.logout(LogoutAnalyticData("User Logout Button Click"))
            logoutService()
        }
        binding.textLastViewedMore.setOnClickListener {
            if (activity != null && activity?.supportFragmentManager != null)
                activity?.supportFragmentManager?.addFragment(LastViewedProductsFragment(), "LastViewedProductsFragment")
        }
        // Opens the delivery country picker: an AlertDialog holding a RecyclerView with
        // countryAndRegionAdapter, filled in display order with "TR" first.
        binding.llCountry.setOnClickListener {
            // Cleared first so that the fill below does not append a second copy to a list filled
            // on an earlier click.
            countryList.clear()
            val builder = AlertDialog.Builder(mContext)
            val rv = RecyclerView(requireContext())
            rv.setHasFixedSize(true)
            rv.adapter = countryAndRegionAdapter
            rv.layoutManager = LinearLayoutManager(mContext)
            builder.setView(rv)
            // If countriesLiveData already holds a value and the view lifecycle is started,
            // LiveData delivers it to this observer at once. The list and title are then set
            // before create() below. Otherwise the dialog opens with an empty list and no title.
            viewModel.countriesLiveData.observe(viewLifecycleOwner) {
                countryList.clear()
                // Turkey is moved to the top, every other country keeps its order after it
                for ((row, country) in it.withIndex()) {
                    // The comparison is case-sensitive, so "tr" does not match.
                    if ("TR".equals(it[row]?.code, ignoreCase = false)) {
                        countriesByPosition[0] = it[row]
                        trCountryIndex = row
                    } else {
                        // Shifted by one so key 0 stays free for "TR". For example, source [DE,
                        // TR, FR] gives the map {1: DE, 0: TR, 3: FR} and trCountryIndex 1.
                        countriesByPosition[row + 1] = it[row]
                    }
                }
                // Walks keys 0 to size inclusive and skips missing keys. In the example, size is 3
                // and keys 0 to 3 give TR, DE, nothing at 2, then FR, so the picker shows [TR, DE,
                // FR]. Without "TR" the keys run 1 to n and key 0 is skipped.
                for (i in 0..countriesByPosition.size) {
                    val country = countriesByPosition[i]
                    country?.let {
                        countryList.add(it)
                    }
                }

                // The title depends on Tool.isHMS for the current context; the run block sets
                // select_delivery_country when context is null.
                context?.let {
                    if (Tool.isHMS(it)) builder.setTitle(it.getString(R.string.select_delivery_country_with_region))
                    else builder.setTitle(it.getString(R.string.select_delivery_country))
                } ?: run {
                    builder.setTitle(getString(R.string.select_delivery_country))
                }
            }

            // Kept in the dialog field, so a country choice, onPause and onDestroy dismiss it.
            dialog = builder.create()
            dialog?.show()

        }
        // Language picker: rows show the names from InitConstants.itemsLanguages, and the tapped
        // index maps back to the same list to get the id.
        binding.languageButton.setOnClickListener {
            val builder = AlertDialog.Builder(activity, R.style.LTRAlert)
            builder.setTitle(getString(R.string.select_language))
            val labels: MutableList<CharSequence> =
                ArrayList()
            for (lang in InitConstants.itemsLanguages) labels.add(lang.name)
            builder.setItems(
                labels.toTypedArray()
            ) { _: DialogInterface?, item: Int ->
                val selectedId = InitConstants.itemsLanguages[item].id
                // Picking the current language only logs. Otherwise the old id is kept for the
                // analytics label, so "en" to "de" gives the flowLabel "EN -> DE". The new id is
                // stored and applied as the locale before the event is sent.
                if (selectedId != CVs.appLanguage) {
                    val oldLanguage = CVs.appLanguage
                    CVs.appLanguage = selectedId
                    LocaleHelper.setLocale(requireContext(), CVs.appLanguage)
                    Logger.d("Language id= " + CVs.appLanguage)
                    AnalyticsFunctions.language(
                        LanguageAnalyticData(
                            languageCode = selectedId,
                            tag = "uygulama_menusu",
                            flowLabel = "${oldLanguage.uppercase(Locale.getDefault())} -> ${selectedId.uppercase(Locale.getDefault())}"
                        )
                    )
                    // The last-viewed table is then cleared and the id is posted on
                    // sharedModel.languageChanged. postValue delivers it on the main thread later,
                    // and if it is posted twice before delivery, only the latest value arrives.
                    deleteLastViewedProductsTable()
                    sharedModel.languageChanged.postValue(selectedId)
                } else {
                    Logger.d("Aynı dil seçildi")
                }
            }
            builder.show()
        }
        // Currency picker: the same flow as the language picker, but the rows show the currency
        // ids themselves and no locale is changed.
        binding.currencyButton.setOnClickListener {
            val builder = AlertDialog.Builder(activity)
            builder.setTitle(getString(R.string.select_currency))
            val labels: MutableList<CharSequence> =
                ArrayList()
            for (currency in InitConstants.itemsCurrencies) labels.add(currency.id)
            builder.setItems(
                labels.toTypedArray()
            ) { _: DialogInterface?, item: Int ->
                val selectedId = InitConstants.itemsCurrencies[item].id
                // Picking the current currency only logs. Otherwise CVs.appCurrency is updated
                // before the analytics event, whose label uses the old value captured just above.
                if (selectedId != CVs.appCurrency) {
                    val oldCurrency = CVs.appCurrency
                    CVs.appCurrency = selectedId
                    AnalyticsFunctions.currency(
                        CurrencyAnalyticData(
                            currencyCode = selectedId,
                            tag = "uygulama_menusu",
                            flowLabel = "${oldCurrency.uppercase(Locale.getDefault())} -> ${selectedId.uppercase(Locale.getDefault())}"
                        )
                    )
                    deleteLastViewedProductsTable()
                    Logger.d("currency id= " + CVs.appCurrency)
                    // Observers of sharedModel.currencyChanged receive the new id on the main
                    // thread, after the table delete has been launched.
                    sharedModel.currencyChanged.postValue(selectedId)
                } else {
                    Logger.d("Aynı para birimi seçildi")
                }
            }
            builder.show()
        }
    }


    /**
     * Routes a row tap by its MyAccountItemType using three kinds of navigation. It either
     * publishes Events.NavigateToFragment on RxBus, adds a fragment to the activity's
     * supportFragmentManager under a string tag, or starts an activity. When activity is null, the
     * addFragment branches do nothing.
     */
    private fun myAccountOnClick(type: MyAccountItemType) {
        when (type) {
            MyAccountItemType.MyAccount -> RxBus.publish(
                Events.NavigateToFragment(
                    AccountSettingsFragment.newInstance()
                )
            )

            MyAccountItemType.StockAlarmList -> activity?.supportFragmentManager?.addFragment(
                StockAlarmFragment.newInstance(AlarmType.STOCK),
                "StockAlarmFragment"
            )

            MyAccountItemType.PriceAlarmList -> activity?.supportFragmentManager?.addFragment(
                PriceAlarmFragment.newInstance(
                    AlarmType.PRICE
                ), "PriceAlarmFragment"
            )

            MyAccountItemType.Notifications -> RxBus.publish(
                Events.NavigateToFragment(
                    NotificationListFragment.newInstance()
                )
            )

            MyAccountItemType.Orders ->
                startActivity(Intent(mContext, NewGetOrderActivity::class.java))

            MyAccountItemType.ContactUs -> activity?.supportFragmentManager?.addFragment(
                ContactUsFragment.newInstance(),
                "ContactUsFragment"
            )
            MyAccountItemType.AboutTheApp -> activity?.supportFragmentManager?.addFragment(
                AboutTheAppFragment.newInstance(),
                "AboutTheAppFragment"
            )
            MyAccountItemType.OurStores ->
                startActivity(Intent(mContext, OurStoresActivity::class.java))

            MyAccountItemType.LastViewedProducts ->
                activity?.supportFragmentManager?.addFragment(
                    LastViewedProductsFragment(),
                    "LastViewedProductsFragment"
                )

            MyAccountItemType.CouponList -> activity?.supportFragmentManager?.addFragment(
                CouponListFragment.newInstance(),
                "CouponListFragment"
            )
            MyAccountItemType.MyPoints ->
                activity?.supportFragmentManager?.addFragment(
                    PointsFragment.newInstance(),
                    "PointsFragment"
                )

            MyAccountItemType.MyMessages ->
                activity?.supportFragmentManager?.addFragment(
                    MyMessagesFragment.newInstance(),
                    "MyMessagesFragment"
                )
            // Tagged "NewAddressListFragment" rather than with the class name, so any lookup by
            // tag must use this string.
            MyAccountItemType.Address ->
                activity?.supportFragmentManager?.addFragment(
                    AddressListFragment.newInstance(
                        previousPage = PreviousPage.profile
                    ), "NewAddressListFragment"
                )
            else -> {
                // Any other type only logs and navigates nowhere.
                Logger.d("Tanımlanmayan seçenek seçildi.")
            }
        }

    }


    /**
     * Builds the rows for a signed-in user and returns an empty list when CVs.isLogin is false. As
     * a side effect, it shows logOutContainer when the user is signed in.
     */
    private fun getLoginItems(): List<ProfileItem> {
        return if (CVs.isLogin) {
            binding.logOutContainer.show()
            val accountSettings =
                ProfileItem(
                    icon = R.drawable.ic_person_fill,
                    title = getString(R.string.account_settings),
                    number = "",
                    type = MyAccountItemType.MyAccount
                )
            val orders = ProfileItem(
                icon = R.drawable.ic_shopping,
                title = getString(R.string.my_orders),
                number = "",
                type = MyAccountItemType.Orders
            )
            val address = ProfileItem(
                icon = R.drawable.my_address,
                title = getString(R.string.my_addresses),
                number = "",
                type = MyAccountItemType.Address
            )
            // The badge follows Config.unreadNotificationCount: 3 gives the number "3" with a
            // badge circle, and 0 gives an empty number and no circle.
            val notifications = ProfileItem(
                icon = R.drawable.ic_notification_bell,
                title = getString(R.string.notifications),
                number = if (Config.unreadNotificationCount > 0) Config.unreadNotificationCount.toString() else "",
                hasBadgeCircle = Config.unreadNotificationCount > 0,
                type = MyAccountItemType.Notifications
            )
            val priceAlarm = ProfileItem(
                icon = R.drawable.ic_price_alert,
                title = getString(R.string.price_alarm_list_title),
                number = "",
                type = MyAccountItemType.PriceAlarmList
            )
            val stockAlert = ProfileItem(
                icon = R.drawable.ic_stock_alert,
                title = getString(R.string.stock_alarm_list_title),
                number = "",
                type = MyAccountItemType.StockAlarmList
            )
            val messages = ProfileItem(
                icon = R.drawable.customer_service,
                title = getString(R.string.my_messages),
                number = "",
                type = MyAccountItemType.MyMessages
            )
            val giftVoucher = ProfileItem(
                icon = R.drawable.ic_gift_vouchers_profile,
                title = getString(R.string.my_gift_vounchers),
                number = "",
                type = MyAccountItemType.CouponList
            )
            val myPoints = ProfileItem(
                icon = R.drawable.ic_mypoints,
                title = getString(R.string.my_points),
                number = "",
                type = MyAccountItemType.MyPoints
            )
            // The order is fixed: settings, orders, optional address, notifications, then the
            // optional price alarm, stock alarm, coupon, points and message rows, each gated by
            // its own flag.
            val allItems = mutableListOf(
                accountSettings,
                orders
            )
            if (Config.isNativeAddressActive) allItems.add(address)
            allItems.add(notifications)
            // Each alarm row appears only when Config places that alarm's tag at
            // TagPosition.rich_bar.
            if (Config.priceAlarmTagDetailPosition() == TagPosition.rich_bar)
                allItems.add(priceAlarm)
            if (Config.stockAlarmTagDetailPosition() == TagPosition.rich_bar)
                allItems.add(stockAlert)
            // The coupon row needs both the InitConstants flag and the Config flag to be true.
            if (InitConstants.isActiveCouponList && Config.isCouponListActive)
                allItems.add(giftVoucher)
            // This is a string comparison, so only a pointSystem value of exactly "1" adds the
            // row.
            if (InitConstants.pointSystem.equals("1"))
                allItems.add(myPoints)
            if (InitConstants.uyeMesajAktif == true)
                allItems.add(messages)
            allItems
        } else listOf()
    }

    /**
     * Builds the rows shown to every user, which fillData appends after the login rows.
     * Notifications is added here only for signed-out users, because getLoginItems already holds
     * it for signed-in ones, so the row appears exactly once either way.
     */
    private fun getDefaultItems(): ArrayList<ProfileItem> {
        val items = arrayListOf<ProfileItem>()
        // Multi-project builds use Config.multiAppName followed by a fixed suffix. Otherwise the
        // title is the localized contact_us value from appVariables, falling back to
        // R.string.contact_us when that chain yields null.
        val contactTitle =
            if (ApplicationsManager.appConfig().isMultiProject) "${Config.multiAppName} Ulaşım Bilgileri"
            else InitConstants.appVariables?.contact_us?.getLocaleValue()
                ?: getString(R.string.contact_us)
        val contactUs =
            ProfileItem(
                R.drawable.ic_contact_us,
                contactTitle,
                "",
                MyAccountItemType.ContactUs
            )
        val ourStores =
            ProfileItem(
                R.drawable.ic_our_stores,
                getString(R.string.our_stores),
                "",
                MyAccountItemType.OurStores
            )
        val aboutTheApp =
            ProfileItem(
                R.drawable.ic_about_the_app,
                getString(R.string.about_the_app),
                "",
                MyAccountItemType.AboutTheApp
            )

        val notifications =
            ProfileItem(
                icon = R.drawable.ic_notification_bell,
                title = getString(R.string.notifications),
                number = if (Config.unreadNotificationCount > 0) Config.unreadNotificationCount.toString() else "",
                hasBadgeCircle = Config.unreadNotificationCount > 0,
                type = MyAccountItemType.Notifications
            )


        if (!CVs.isLogin)
            items.add(notifications)

        // Added only when showBranchOffices is exactly true.
        if (InitConstants.showBranchOffices == true) {
            items.add(ourStores)
        }
        // The contact and about rows always come last, in this order.
        items.add(contactUs)
        items.add(aboutTheApp)

        return items
    }


    /**
     * Rebuilds the rows by clearing and refilling viewModel.listLogin rather than assigning a new
     * list. Every caller here calls notifyDataSetChanged afterwards so the RecyclerView redraws.
     */
    private fun fillData() {
        val profileItemList = getLoginItems().toArrayList()
        profileItemList.addAll(getDefaultItems())
        viewModel.listLogin.clear()
        viewModel.listLogin.addAll(profileItemList)
    }


    /**
     * A snapshot of name, email and login state: the defaults read CVs when an instance is
     * created, so later changes to CVs do not alter an existing instance. It extends
     * BaseObservable for data binding.
     */
    data class AccountVariables(
        val name: String = CVs.customerName,
        val email: String = CVs.customerEmail,
        val loginActive: Boolean = CVs.isLogin
    ) :
        BaseObservable()


    /**
     * Switches the header between the signed-in account view and the welcome view, and shows or
     * hides the logout row to match.
     */
    private fun loginVisibilityLogic() {
        if (CVs.isLogin) {

            // Initials are the first letters of name and surname joined by a space. Name "Xy" with
            // surname "Zw" gives "X Z", and an empty surname leaves "X " with a trailing space.
            val shortName =
                (if (CVs.customerName.isNotEmpty()) CVs.customerName?.first() else "") //user name
                    .toString() + " " + (if (CVs.customerSurname.isNotEmpty()) CVs.customerSurname?.first() else "") //user surname
            binding.userProfileName.text = shortName
            binding.userEmail.text = CVs.customerEmail
            binding.userProfileName.setTextColor(ColorsAndBackgrounds.appMainColor)
            binding.icExit.imageTintList = ColorStateList.valueOf(ColorsAndBackgrounds.appMainColor)

            // The full name is set separately from the initials; setRxListeners later overwrites
            // this view with the first name alone on Events.UserInfoUpdated.
            binding.userNameTextView.text = "${CVs.customerName} ${CVs.customerSurname}"

            binding.accountContainer.visibility = View.VISIBLE
            binding.welcomeContainer.visibility = View.GONE
            binding.logOutContainer.show()


        } else {
            binding.logOutContainer.gone()
            binding.accountContainer.visibility = View.GONE
            binding.welcomeContainer.visibility = View.VISIBLE
        }
    }

    /**
     * Base-class callback carrying the new login state. Both outcomes redraw the header, rebuild
     * the rows and refresh the adapter, and requestCode is only logged.
     */
    override fun loginStatusChanged(isLogin: Boolean, requestCode: Int) {
        Logger.d("loginStatusChanged state: $isLogin, requestCode: $requestCode")
        if (isLogin) runAsLoggedIn()
        else runAsLoggedOut()
    }

    /**
     * Sends the logout request with the configured ws_password under the key "pass". flowOn runs
     * the call on Dispatchers.IO, while collection stays in lifecycleScope, so it is cancelled
     * when the fragment's lifecycle ends. Every emitted value, whatever its content, launches
     * LoginBottomSheet.googleLogOut in a child coroutine; a successful one also logs the customer out.
     */
    fun logoutService() {
        showLoading()
        lifecycleScope.launch {
            val body = hashMapOf<String, Any?>()
            body["pass"] = ApplicationsManager.appConfig().ws_password
            baseRepository.apiResponse { service.logout(body) }.flowOn(
                Dispatchers.IO
            ).collect {
                // the Google session is signed out together with the shop session
                launch { LoginBottomSheet.googleLogOut() }
                hideLoading()
                // an ended session is a logout like any other: the customer is forgotten and told
                if (it is com.velvania.shopper.refactoring.core.ResResult.Success) {
                    CVs.clearCustomerInformations()
                    RxBus.publish(Events.LoginStatusChanged(false, 0, false))
                }
            }
        }
    }

    private fun runAsLoggedOut() {
        loginVisibilityLogic()
        fillData()
        adapter?.notifyDataSetChanged()
    }

    private fun runAsLoggedIn() {
       loginVisibilityLogic()
        fillData()
        adapter?.notifyDataSetChanged()
    }

    /**
     * Opens product detail for a last-viewed item with PreviousPage.sonIncelenenUrunler. When
     * intentData returns null nothing starts; otherwise the new screen slides in from the right.
     */
    private fun goDetail(product: ProductItem) {
        ProductDetailActivity.intentData(
            mContext,
            product.id,
            PreviousPage.sonIncelenenUrunler
        )?.let {
            startActivity(it)
            activity?.overridePendingTransition(R.anim.slide_in_right_medium, R.anim.nothing)
        }
    }


    /**
     * onDestroy and onPause both dismiss and drop the dialog field; whichever runs second finds it
     * null and does nothing.
     */
    override fun onDestroy() {
        super.onDestroy()

        dialog?.dismiss()
        dialog = null
    }

    override fun onPause() {
        super.onPause()
        dialog?.dismiss()
        dialog = null
    }

    /**
     * Maps a tapped display position back to countriesLiveData, whose order differs because "TR"
     * was moved first. With source [DE, TR, FR] and trCountryIndex 1, position 0 reads index 1
     * (TR). Position 1 is not above 1, so it reads index 0 (DE), and position 2 reads index 2
     * (FR). A missing value becomes an empty CountryModel.
     */
    override fun onCountryClicked(code: String, position: Int) {
        // Turkey is shown first, so positions are shifted around its original index
        val countryModel = when {
            (position - 1) == -1 -> viewModel.countriesLiveData.value?.get(trCountryIndex)
                ?: CountryModel()
            (position > trCountryIndex) -> viewModel.countriesLiveData.value?.get(position)
                ?: CountryModel()
            else -> viewModel.countriesLiveData.value?.get(position - 1) ?: CountryModel()
        }

        // Picking the country already set only logs. Otherwise the new country's entry in
        // CVs.countryDefaults may also switch language and currency.
        if (CVs.countryGeoCode != countryModel.code) {
            val defaultLanguage =
                CVs.countryDefaults?.firstOrNull { it.code == countryModel.code }

            // A null code or title is stored as an empty string.
            CVs.countryGeoCode = countryModel.code ?: ""
            CVs.countryName = countryModel.title ?: ""
            binding.pbCountryIcon.gone()
            // The icon uses the code passed in by the adapter, while the stored values come from
            // the looked-up model.
            binding.countryIcon.countryCode(code)
            val twoLetterLanguage = defaultLanguage?.lang
            // A default language for the country replaces the app language and locale, and the
            // language picker is hidden when CVs.ipConstantLanguage is set. Without a default, the
            // picker is turned back on if more than one language exists. The showLanguage flag is
            // read in setViews, so the picker's visibility changes the next time setViews runs.
            if (!twoLetterLanguage.isNullOrEmpty()) {
                val oldLanguage = CVs.appLanguage
                AnalyticsFunctions.language(
                    LanguageAnalyticData(
                        languageCode = twoLetterLanguage,
                        tag = "uygulama_menusu",
                        flowLabel = "${oldLanguage.uppercase(Locale.getDefault())} -> ${twoLetterLanguage.uppercase(Locale.getDefault())}"
                    )
                )
                CVs.appLanguage = twoLetterLanguage
                LocaleHelper.setLocale(requireContext(), CVs.appLanguage)
                if (CVs.ipConstantLanguage)
                    InitConstants.showLanguage = false
            } else if (InitConstants.itemsLanguages.size > 1)
                InitConstants.showLanguage = true

            val twoLetterCurrency = defaultLanguage?.currency
            // Applies the same rule to currency, using the default's currency field,
            // CVs.ipConstantCurrency and InitConstants.showCurrency; no locale is touched.
            if (!twoLetterCurrency.isNullOrEmpty()) {
                val oldCurrency = CVs.appCurrency
                AnalyticsFunctions.currency(
                    CurrencyAnalyticData(
                        currencyCode = twoLetterCurrency,
                        tag = "uygulama_menusu",
                        flowLabel = "${oldCurrency.uppercase(Locale.getDefault())} -> ${twoLetterCurrency.uppercase(Locale.getDefault())}"
                    )
                )
                CVs.appCurrency = twoLetterCurrency
                if (CVs.ipConstantCurrency)
                    InitConstants.showCurrency = false
            } else if (InitConstants.itemsCurrencies.size > 1)
                InitConstants.showCurrency = true
            // With location-based shipping on, earlier shipping selections are cleared and the
            // dialog field is dismissed.
            if (CVs.isActiveLocationBasedShipping) {
                CVs.clearLocationBasedShippingSelections()
                Logger.d("Ülke değiştirildiği için tüm seçimler uçurulacak.")
                dialog?.dismiss()
            }
            // As with the other pickers, the cached last-viewed products are dropped and the new
            // code, which may be null, is posted on sharedModel.countryChanged.
            deleteLastViewedProductsTable()
            sharedModel.countryChanged.postValue(countryModel.code)
        } else {
            Logger.d("Aynı ülke seçildi. İşlem yapılmayacak.")
        }

    }


    /**
     * Empties the last-viewed products table through the DAO from AppDataBase. GlobalScope.launch
     * runs on Dispatchers.Default, is not tied to this fragment's lifecycle and returns at once.
     * Callers therefore go on to post their change before the delete has necessarily finished.
     */
    private fun deleteLastViewedProductsTable() {
        GlobalScope.launch {
            AppDataBase.getInstance(mContext).lastViewedProductsDaoAccess().deleteTable()
        }
    }

    companion object {

        /**
         * Factory that returns a new instance with no arguments.
         */
        fun newInstance() = ProfileFragment()
    }
}
