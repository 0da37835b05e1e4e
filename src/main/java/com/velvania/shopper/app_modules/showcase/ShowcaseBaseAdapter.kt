/*
 * Builds the home screen's showcase rows: each IndexItem in list becomes one row, and its type
 * string picks how that row is laid out and bound. getItemViewType maps the type string to an int
 * constant, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * that holder. Most rows do this by giving a nested RecyclerView or ViewPager2 its own child
 * adapter, built from the item's options. Clicks and other events are passed back through the
 * constructor callbacks. Two pieces of state live on the adapter rather than on a row: the
 * last expand/collapse click of the list rows and the companion runnable that auto-advances the
 * banner pager.
 */
package com.velvania.shopper.app_modules.showcase

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.rd.PageIndicatorView
import com.velvania.model.TypeItem
import com.velvania.shopper.ApplicationsManager
import com.velvania.shopper.Config
import com.velvania.shopper.CustomerValues
import com.velvania.shopper.InitConstants
import com.velvania.shopper.R
import com.velvania.shopper.model.IndexItem
import com.velvania.shopper.util.ColorsAndBackgrounds
import com.velvania.shopper.util.Logger
import com.velvania.shopper.util.Share
import com.velvania.shopper.util.Tool
import com.velvania.shopper.util.getDp
import com.velvania.shopper.util.isFutureDate
import com.velvania.shopper.util.toArrayList

/**
 * The list is held by reference and changed in place by changeData, so the caller's list changes
 * too. Each callback is handed down to child adapters or click listeners and is never called by
 * the adapter itself, except deliveryAreaClicked and selectDeliveryTimeClicked.
 */
class ShowcaseBaseAdapter(val list: ArrayList<IndexItem>, val typeArrParser: (products: List<TypeItem>?, type: String, input: String) -> Unit,
                          private val deliveryAreaClicked: () -> Unit,
                          private val isDetailItem: (isDetailView: String) -> Unit,
                          private val selectDeliveryTimeClicked: () -> Unit,
                          private val showRelatedProducts: (item_id: String?, value: String?) -> Unit,
                          private val storyViewClicked: (arrayList: ArrayList<IndexItem.OptionsBean>, position: Int) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The view-type ints returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. 0 is reserved for an unknown type string.
     */
    private val CatalogShowCaseViewtype = 3
    private val HorizontalShowCaseViewtype = 2
    private val VerticalShowCaseViewtype = 1
    private val ListShowCaseViewtype = 4
    private val SocialMediaShowCaseViewtype = 5
    private val CatalogBalloonsCaseViewtype = 6
    private val DeliveryAreaViewType = 7
    private val TabShowCaseViewType = 8
    private val CatalogShowCaseWithSelection = 9


    /**
     * A single adapter-wide flag set by every collapsible list row: false after the last title click
     * expanded a list, true after it collapsed one. Whether a click expands or collapses a row is
     * read from that row's own list visibility.
     */
    private var isListShowCaseViewType = true

    private val TAG = ShowcaseBaseAdapter::class.java.simpleName

    /**
     * Clears and refills the same list instance, then rebinds every row through
     * notifyDataSetChanged.
     */
    fun changeData(newList: ArrayList<IndexItem>) {
        list.clear()
        list.addAll(newList)
        notifyDataSetChanged()
    }

    override fun getItemCount() = list.size

    /**
     * A position past the end, or an item with a null type, falls back to the vertical type. A
     * type string that is not known yields 0, which onCreateViewHolder inflates as a catalog
     * holder but onBindViewHolder leaves unbound. "last_viewed_products" shares the catalog type,
     * so it is drawn exactly like "catalog".
     */
    override fun getItemViewType(position: Int): Int =
        if (position < list.size && list[position].type != null) {
            // Logs once per call, and RecyclerView calls this for every row it lays out.
            Log.d(TAG, "getItemViewType: ${list[position].type}")
            when (list[position].type) {
                "vertical" -> VerticalShowCaseViewtype
                "horizontal" -> HorizontalShowCaseViewtype
                "catalog" -> CatalogShowCaseViewtype
                "list" -> ListShowCaseViewtype
                "socialmedia" -> SocialMediaShowCaseViewtype
                "catalog_balloons" -> CatalogBalloonsCaseViewtype
                "delivery_area" -> DeliveryAreaViewType
                "catalog_with_selection" -> CatalogShowCaseWithSelection
                "last_viewed_products" ->CatalogShowCaseViewtype
                "catalog_list" ->TabShowCaseViewType

                else -> 0
            }
        } else VerticalShowCaseViewtype

    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val context: Context = holder.itemView.context
        var listColumns: Int

        // Spaces rows apart by setting a bottom margin from the configured separator thickness,
        // converted by getDp. It runs only for a thickness above zero, and null counts as zero.
        // Only the three layout-param classes listed are handled; any other kind keeps its margin.
        if ((InitConstants.homepageSeparatorThickness ?: 0) > 0) {
            when(holder.itemView.layoutParams){
                is LinearLayout.LayoutParams -> (holder.itemView.layoutParams as LinearLayout.LayoutParams).bottomMargin =   (InitConstants.homepageSeparatorThickness ?: 0).getDp()

                is RelativeLayout.LayoutParams ->(holder.itemView.layoutParams as RelativeLayout.LayoutParams).bottomMargin =   (InitConstants.homepageSeparatorThickness ?: 0).getDp()

                is RecyclerView.LayoutParams ->(holder.itemView.layoutParams as RecyclerView.LayoutParams).bottomMargin =   (InitConstants.homepageSeparatorThickness ?: 0).getDp()

            }
        }
        when (holder.itemViewType) {
            VerticalShowCaseViewtype -> {
                // A column value of 0 or null becomes 1. For example, 0 gives 1, 3 gives 3, and null
                // gives 1.
                listColumns =
                    if (list[position].column == 0) 1 else list[position].column ?: 1

                val ratio = list[position].ratio
                // A null options list becomes an empty one, as in the horizontal branch.
                val bannerOptions: ArrayList<IndexItem.OptionsBean> =
                    (list[position].options ?: ArrayList()) as ArrayList<IndexItem.OptionsBean>

                // Hands the banner adapter the width/height pair that Tool computes from the row's
                // ratio and its column count.
                val bannerAdapter = ShowcaseVerticalBannerAdapter(
                        bannerOptions, Tool.getWidthHeightWithColumn(ratio, listColumns),
                        typeArrParser
                    )

                val showcaseVerticalTypeViewHolder = holder as VerticalTypeViewHolder

                // A title shows only when the header flag is exactly true and the name is
                // non-empty. The same rule repeats in the other branches.
                if (list[position].is_header_visible() == true && !list[position].name.isNullOrEmpty()) {
                    showcaseVerticalTypeViewHolder.title.visibility = View.VISIBLE
                    showcaseVerticalTypeViewHolder.title.text = list[position].name
                } else showcaseVerticalTypeViewHolder.title.visibility = View.GONE

                // A grid with listColumns spans. For example, column 2 lays the banners out two
                // per row.
                val gridLayoutManager: LinearLayoutManager =
                    GridLayoutManager(context, listColumns)
                showcaseVerticalTypeViewHolder.recyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = gridLayoutManager
                    adapter = bannerAdapter
                }
            }
            HorizontalShowCaseViewtype -> {
                listColumns =
                    if (list[position].column == 0) 1 else list[position].column ?: 1

                val ratio = list[position].ratio
                // A null options list becomes an empty one, so bannerCount below starts at 0
                // instead of failing.
                val bannerOptions = (list[position].options ?: ArrayList())

                val pagerAdapter = ShowcaseHorizontalPagerAdapter(
                        bannerOptions, listColumns, ratio,
                        typeArrParser
                    )
                val horizontalViewHolder = holder as HorizontalTypeViewHolder
                if (list[position].is_header_visible() == true && !list[position].name.isNullOrEmpty()) {
                    horizontalViewHolder.title.visibility = View.VISIBLE
                    horizontalViewHolder.title.text = list[position].name
                } else horizontalViewHolder.title.visibility = View.GONE

                // The pager is sized from the first two entries of one result, with listColumns *
                // ratio passed as the first argument and 1 as the column count. The same call is
                // made twice, once for the width and once for the height.
                horizontalViewHolder.viewPager.layoutParams =
                    FrameLayout.LayoutParams(
                        Tool.getWidthHeightWithColumn(
                            listColumns * ratio,
                            1
                        )[0],
                        Tool.getWidthHeightWithColumn(
                            listColumns * ratio,
                            1
                        )[1]
                    )
                horizontalViewHolder.viewPager.adapter = pagerAdapter

                // Integer division, so options that don't fill a last page are not counted. For
                // example, 7 options in 2 columns gives 3.
                var bannerCount: Int = bannerOptions.size / listColumns

                // Below 4, the indicator shows one dot per page. For a single page (for example, 2
                // options in 2 columns), the dots and the background are cleared instead. From 4 up,
                // the count is capped at 4 dots; for example, 10 options in 1 column gives 4.
                if (bannerCount < 4) {
                    horizontalViewHolder.circlePageIndicator.count = bannerCount
                    if (bannerCount == 1) {
                        horizontalViewHolder.circlePageIndicator.count = 0
                        horizontalViewHolder.circlePageIndicator.setBackgroundColor(0)
                        bannerCount = 1
                    }
                }
                if (bannerCount >= 4) {
                    bannerCount = 4
                    horizontalViewHolder.circlePageIndicator.count = bannerCount
                }

                // Each bind replaces the holder's callback on the pager. On every scroll frame, it
                // marks the dot for the pager's current item, not for the position being scrolled.
                horizontalViewHolder.pageChangeCallback?.let { horizontalViewHolder.viewPager.unregisterOnPageChangeCallback(it) }
                horizontalViewHolder.pageChangeCallback = object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                        horizontalViewHolder.circlePageIndicator.setSelected(horizontalViewHolder.viewPager.currentItem)
                    }
                }
                horizontalViewHolder.viewPager.registerOnPageChangeCallback(horizontalViewHolder.pageChangeCallback!!)

                horizontalViewHolder.circlePageIndicator.setSelectedColor(ColorsAndBackgrounds.imageIndicatorColor)
                // Set after the count logic above and independent of it: the indicator is visible
                // only when the pager adapter reports more than one item.
                horizontalViewHolder.circlePageIndicator.visibility =
                    if ((horizontalViewHolder.viewPager.adapter?.itemCount ?: 0) > 1) View.VISIBLE else View.GONE

                // Auto-sliding is off when the slide time is 0 or unset (null).
                if ((CustomerValues.bannerSlideTime ?: 0) != 0) {
                    // Only the row at the fragment's slider index arms the timer. Because runnable
                    // lives in the companion object, it is created once for all adapter instances,
                    // and later binds skip this block, including the touch listener.
                    if (position == ShowcaseFragment.sliderIndex && runnable == null) {
                        // auto-advances the banner pager
                        runnable = object : Runnable {
                            override fun run() {
                                val itemCount = horizontalViewHolder.viewPager.adapter?.itemCount ?: 0
                                if (itemCount > 0) {
                                    // Wraps back to the first page. For example, with 3 pages,
                                    // going from page 2 gives (2 + 1) % 3 = 0.
                                    horizontalViewHolder.viewPager.currentItem = (horizontalViewHolder.viewPager.currentItem + 1) % itemCount
                                }
                                // Reposts itself, so the pager advances every bannerSlideTime
                                // seconds for as long as the fragment's handler exists. For
                                // example, 5 gives 5000 ms.
                                ShowcaseFragment.handler?.postDelayed(this, ((CustomerValues.bannerSlideTime ?: 0) * 1000).toLong())
                            }
                        }
                        ShowcaseFragment.handler?.postDelayed(runnable!!, ((CustomerValues.bannerSlideTime ?: 0) * 1000).toLong())
                        // Dragging pauses the timer and lifting the finger restarts it, so the
                        // auto-advance does not fight a manual swipe.
                        horizontalViewHolder.viewPager.setOnTouchListener(OnTouchListener { v, event ->
                            when (event.action) {
                                MotionEvent.ACTION_MOVE -> {
                                    // Runs on every move event. Removing a runnable that is not
                                    // queued has no effect, so repeated moves are harmless.
                                    ShowcaseFragment.handler?.removeCallbacks(runnable!!)
                                    Logger.d("Removed Timer")

                                }
                                MotionEvent.ACTION_UP -> {
                                    Logger.d("Restart Timer")
                                    // Restarts with the full delay, so the next auto-advance comes
                                    // one whole interval after the finger lifts. A tap without a
                                    // drag left the runnable queued, so it is removed first.
                                    ShowcaseFragment.handler?.removeCallbacks(runnable!!)
                                    ShowcaseFragment.handler?.postDelayed(
                                        runnable!!,
                                        ((CustomerValues.bannerSlideTime ?: 0) * 1000).toLong()
                                    )
                                }
                            }
                            // Returns false so the touch is not consumed and the pager still
                            // handles the swipe itself.
                            false
                        })
                    }
                }
            }
            CatalogShowCaseViewtype -> {
                val catalogViewHolder = holder as CatalogTypeViewHolder
                if (list[position].is_header_visible() == true && !list[position].name.isNullOrEmpty()) {
                    catalogViewHolder.title.visibility = View.VISIBLE
                    catalogViewHolder.title.text = list[position].name
                } else catalogViewHolder.title.visibility = View.GONE
                // Same column rule as the other branches. The layout manager is not set here,
                // because CatalogTypeViewHolder installs a horizontal one when it is created.
                listColumns =
                    if (list[position].column == 0) 1 else list[position].column?:1

                val shownOptions: ArrayList<IndexItem.OptionsBean>
                // With out-of-stock hiding on, only options that are in stock and not marked
                // inactive ("0") are kept. Otherwise inactive options are dropped but out-of-stock
                // ones stay.
                if (InitConstants.stockOutProductsHide == true) {
                    shownOptions = ArrayList()
                    list[position].options?.forEach {
                        if (it.in_stock == true && it.is_active() != "0") shownOptions.add(it)
                    }
                } else {
                    shownOptions = list[position].options.orEmpty().filter { it.is_active() != "0" } as ArrayList<IndexItem.OptionsBean>
                }
                // True when at least one kept product is a deal (deal == 1) whose end date is
                // still in the future, and only while the opportunity counter is enabled.
                val showOpportunityCounterItem = (shownOptions.any { it.deal == 1 && InitConstants.showOpportunityCounter == true && isFutureDate(it.deal_end_date)})

                // stock alert stays hidden but keeps its space when a running deal is shown
                val showStockAlertLayout =
                    if (showOpportunityCounterItem) View.INVISIBLE else View.GONE

                    // A new catalog adapter is built on every bind, so the row always shows the
                    // filtered list from this pass.
                    catalogViewHolder.recyclerView.apply {
                        setHasFixedSize(true)
                        adapter = ShowcaseCatalogAdapter(
                                shownOptions,
                                listColumns,
                                context,showStockAlertLayout,
                                "ShowcaseBaseAdapter"
                            )
                    }
            }
            ListShowCaseViewtype -> {
                listColumns =
                    if (list[position].column == 0) 1 else list[position].column ?: 1
                // A null options list becomes an empty one, as in the vertical branch. The adapter
                // gets the full options list with no stock filtering.
                val listOptions: ArrayList<IndexItem.OptionsBean> =
                    (list[position].options ?: ArrayList()) as ArrayList<IndexItem.OptionsBean>
                val listAdapter = ShowcaseListAdapter(listOptions, typeArrParser)
                val listViewHolder = holder as ListTypeViewHolder

                if (list[position].is_header_visible() == true && !list[position].name.isNullOrEmpty()) {
                    listViewHolder.title.visibility = View.VISIBLE
                    listViewHolder.title.text = list[position].name
                } else listViewHolder.title.visibility = View.GONE

                val gridLayoutManager: LinearLayoutManager =
                    GridLayoutManager(context, listColumns)
                listViewHolder.recyclerView.apply {
                    setHasFixedSize(true)
                    layoutManager = gridLayoutManager
                    adapter = listAdapter
                }
                // The collapsible style applies only when the feature flag is the string "1" and
                // the row is a one-column list with a visible header. Other list rows stay as a
                // plain grid, so a holder last bound as a collapsible row is reset first.
                listViewHolder.recyclerView.visibility = View.VISIBLE
                listViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
                listViewHolder.title.setOnClickListener(null)
                listViewHolder.itemView.setBackgroundColor(0)
                listViewHolder.title.setTextColor(ColorsAndBackgrounds.indexTitleColor)
                if (InitConstants.showNewListFeature == "1") {
                    if (list[position].type == "list" && list[position].column == 1 && list[position].is_header_visible() == true) {
                        val plusIcon = ContextCompat.getDrawable(context, R.drawable.ic_baseline_add_24)
                        plusIcon?.setTint(ColorsAndBackgrounds.indexListIconColor)
                        listViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(
                            null,
                            null,
                            plusIcon,
                            null
                        )

                        listViewHolder.itemView.setBackgroundColor(ColorsAndBackgrounds.indexListBackgroundColor)
                        listViewHolder.title.setTextColor(ColorsAndBackgrounds.indexListTitleColor)

                        // Keeps the left and right margins but sets the top and bottom to 0. This
                        // replaces the separator bottom margin set at the start of the bind.
                        val layoutParams =
                            listViewHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams
                        layoutParams?.let {
                            it.setMargins(
                                (listViewHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin
                                    ?: 0, 0,
                                (listViewHolder.itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin
                                    ?: 0, 0
                            )
                            listViewHolder.itemView.layoutParams = it
                        }
                        // Raw pixel values passed directly, not converted through getDp.
                        listViewHolder.itemView.setPadding(10, 10, 10, 10)
                        listViewHolder.title.setPadding(10, 5, 10, 5)


                        // The row starts collapsed. Only the title and its plus icon show until it
                        // is clicked.
                        listViewHolder.recyclerView.visibility = View.GONE


                        // Loaded once per bind and given to the list on each expand, so the items
                        // animate in every time the row opens.
                        val animation =
                            AnimationUtils.loadLayoutAnimation(
                                holder.itemView.context,
                                R.anim.layout_animation_fall_down
                            )


                        // title click expands or collapses the list
                        listViewHolder.title.setOnClickListener {
                            // A hidden list expands: the icon switches to minus, the list shows and
                            // the flag is set to false. A shown one switches back to the plus icon,
                            // hides the list and sets the flag to true. Each row's own list decides,
                            // so the shared flag only reflects the last click on any such row.
                            isListShowCaseViewType = if (listViewHolder.recyclerView.visibility != View.VISIBLE) {
                                val minusIcon =
                                    ContextCompat.getDrawable(
                                        context,
                                        R.drawable.ic_baseline_remove_24
                                    )
                                minusIcon?.setTint(ColorsAndBackgrounds.indexListIconColor)
                                listViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    minusIcon,
                                    null
                                )
                                listViewHolder.recyclerView.visibility = View.VISIBLE
                                listViewHolder.recyclerView.layoutAnimation = animation
                                false
                            } else {
                                plusIcon?.setTint(ColorsAndBackgrounds.indexListIconColor)
                                listViewHolder.title.setCompoundDrawablesWithIntrinsicBounds(
                                    null,
                                    null,
                                    plusIcon,
                                    null
                                )
                                listViewHolder.recyclerView.visibility = View.GONE
                                true
                            }
                        }
                    }
                }
            }
            SocialMediaShowCaseViewtype -> {
                val socialMediaAdapter = ShowcaseSocialMediaAdapter(list[position].options)
                val socialMediaTypeViewHolder = holder as SocialMediaTypeViewHolder
                if (list[position].name.isNullOrEmpty().not() && list[position].is_header_visible() == true) {
                    socialMediaTypeViewHolder.title.visibility = View.VISIBLE
                    socialMediaTypeViewHolder.title.text = list[position].name
                } else socialMediaTypeViewHolder.title.visibility = View.GONE

                // A horizontal manager with scrolling turned off, so the icons sit in one fixed
                // row and cannot be swiped.
                val layoutManager =
                    object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                        override fun canScrollHorizontally(): Boolean = false
                    }
                socialMediaTypeViewHolder.recyclerView.apply {
                    setHasFixedSize(true)
                    this.layoutManager = layoutManager
                    adapter = socialMediaAdapter
                }

                socialMediaTypeViewHolder.recyclerviewContainer.setBackgroundColor(
                    ColorsAndBackgrounds.socialMediaBackgroundColor
                )
            }

            CatalogBalloonsCaseViewtype -> {
                val item = list[position]
                val balloonsViewHolder = holder as CatalogBalloonsTypeViewHolder
                // Same visibility rule as the other titles; the separate null check before
                // isNotEmpty adds nothing beyond it.
                if (item.name !=null && item.name?.isNotEmpty() == true && item.is_header_visible() == true) {
                    balloonsViewHolder.title.apply {
                        visibility = View.VISIBLE
                        text = item.name
                    }
                } else balloonsViewHolder.title.visibility = View.GONE

                // stories are shown only when they have items
                val balloonOptions = arrayListOf<IndexItem.OptionsBean>()
                // Non-story options are always kept. For example, a list holding a link, a story
                // with 3 items and a story with 0 items keeps the first two.
                item.options?.forEach {
                    if (it.type == "story"){
                        if (it.type == "story" && it.story_items.size>0)
                        {
                            balloonOptions.add(it)
                        }

                    } else balloonOptions.add(it)
                }
                val balloonsAdapter =
                    ShowcaseCatalogBalloonsAdapter(balloonOptions, typeArrParser, storyViewClicked)
                val layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                balloonsViewHolder.recyclerView.apply {
                    setHasFixedSize(true)
                    this.layoutManager = layoutManager
                    adapter = balloonsAdapter
                }
            }

            DeliveryAreaViewType -> {
                val item = list[position]
                val deliveryAreaViewHolder = holder as DeliveryAreaTypeViewHolder
                // The row's name is used as the delivery address text, and name2 below as the
                // delivery time text.
                deliveryAreaViewHolder.addressBody.text = item.name

                // The click does not change the view itself; it only calls the callback, so the
                // caller decides what to open.
                deliveryAreaViewHolder.cardViewLocation.setOnClickListener {
                    Logger.d("Delivery Area clicked")
                    this.deliveryAreaClicked()
                }

                // The time card is shown or hidden from a global config switch, not from the
                // item's data.
                if (Config.showDeliveryTimeCardView){
                    deliveryAreaViewHolder.cardViewTime.visibility =View.VISIBLE
                    deliveryAreaViewHolder.cardViewTime.setOnClickListener {
                        Logger.d("select delivery time cardview clicked")
                        this.selectDeliveryTimeClicked()
                    }
                    deliveryAreaViewHolder.timeTitle.text = item.name2
                    deliveryAreaViewHolder.timeTitle.requestLayout()
                }else  deliveryAreaViewHolder.cardViewTime.visibility =View.GONE

                // Only for the named app: a stored preference, defaulting to true when unset,
                // decides whether the area block shows. When it is hidden, the block is shrunk to
                // 0x0 as well as set to GONE; shown, it gets its full width and content height back.
                if (ApplicationsManager.isCurrentApp("IcimOnline")){
                    if (Share.getBoolean("addressAreaVisibility",true)){
                        deliveryAreaViewHolder.llDeliveryArea.layoutParams = deliveryAreaViewHolder.llDeliveryArea.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT; height = ViewGroup.LayoutParams.WRAP_CONTENT }
                        deliveryAreaViewHolder.llDeliveryArea.visibility = View.VISIBLE
                    } else {
                        deliveryAreaViewHolder.llDeliveryArea.layoutParams = RecyclerView.LayoutParams(0, 0)
                        deliveryAreaViewHolder.llDeliveryArea.visibility = View.GONE
                    }
                }
            }
            TabShowCaseViewType -> {
                // listColumns is computed with the same rule but is not passed to either adapter
                // in this branch.
                listColumns = if (list[position].column == 0) 1 else list[position].column ?: 1
                val tabViewHolder = holder as TabViewHolder
                val tabs: ArrayList<IndexItem.OptionsBean> = arrayListOf()
                // Both branches make both recyclers visible, so the header flag has no effect on
                // this row.
                if (list[position].is_header_visible() == true && !list[position].name.isNullOrEmpty()) {
                    tabViewHolder.buttonRecycler.visibility = View.VISIBLE
                    tabViewHolder.catalogRecycler.visibility = View.VISIBLE
                } else {
                    tabViewHolder.buttonRecycler.visibility = View.VISIBLE
                    tabViewHolder.catalogRecycler.visibility = View.VISIBLE
                }

                if (list[position].type =="catalog_list"){
                    list[position].options?.let{
                        // With out-of-stock hiding on, each option's catalog_options is pruned in
                        // place, so the items in list are changed too. An option left with no
                        // products is dropped from the tabs.
                        if (InitConstants.stockOutProductsHide) {
                            val inStockTabs: ArrayList<IndexItem.OptionsBean> = arrayListOf()
                            for (tab in it) {
                                // drop catalog items that are out of stock or inactive
                                val unavailable =
                                    tab.catalog_options.filter { !(it.in_stock == true && it.is_active() != "0") }
                                // The same objects stay in list, so a later bind sees the
                                // already-pruned lists.
                                tab.catalog_options.removeAll(unavailable)
                                if (tab.catalog_options.isNotEmpty()) inStockTabs.add(tab)
                            }
                            tabs.addAll(inStockTabs)
                        }else  tabs.addAll(it)
                    }
                }
                // The tab strip reports the visible tab position, and a new item adapter for that
                // position then replaces the catalog recycler's adapter. Until the first callback,
                // the catalog recycler keeps whatever adapter it had.
                val tabAdapter = ShowcaseTabAdapter(tabs) {
                        visiblePosition ->
                    val adapter = ShowcaseTabItemAdapter(tabs,2,visiblePosition,context,isDetailItem)
                    tabViewHolder.catalogRecycler.adapter = adapter
                }
                tabViewHolder.buttonRecycler.adapter = tabAdapter

                tabViewHolder.buttonRecycler.setHasFixedSize(true)
                tabViewHolder.catalogRecycler.setHasFixedSize(true)

                // Two separate managers are needed because a LayoutManager can be attached to only
                // one RecyclerView.
                val buttonLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                val catalogLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
                tabViewHolder.buttonRecycler.layoutManager = buttonLayoutManager
                tabViewHolder.catalogRecycler.layoutManager = catalogLayoutManager
                tabViewHolder.buttonRecycler.adapter = tabAdapter

                }
            CatalogShowCaseWithSelection ->{
                val selectionViewHolder = holder as CatalogViewHolderSelection
                // A missing title list is shown as an empty title strip.
                val titleList = list[position].selectionTitleList?: emptyList()
                val adapterTitle  = ShowCaseTabbedTitleAdapter(
                    titleList
                )
                selectionViewHolder.recyclerViewTitle.adapter =adapterTitle
                // it is the clicked title's index. Only that entry becomes selected and every
                // other one is cleared, so exactly one title is selected after a click.
                adapterTitle.setOnClickListener {
                       list[position].selectionTitleList?.let {list ->
                           var pos=0
                           for (o in list)
                           {
                               if (pos==it)
                                   o.isSelected=true
                               else
                                   o.isSelected=false

                               pos++
                           }
                       }

                    adapterTitle.notifyDataSetChanged()
                    // The listener keeps the position from this bind and passes the adapter
                    // itself, so products are read again from adapter.list at that position.
                    setTitleAndProducts(this,position,context,selectionViewHolder)
                }

                // Fills the products on bind with whatever title is marked selected in the data at
                // that moment.
                setTitleAndProducts(this,position,context,selectionViewHolder)
            }
            else -> {}
        }
    }


    /**
     * viewType comes from getItemViewType. Several types share the same recycler layout and differ
     * only in their holder class; an unknown type (0) falls back to a catalog holder.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val li = LayoutInflater.from(viewGroup.context)
        return when (viewType) {
            VerticalShowCaseViewtype -> VerticalTypeViewHolder((li.inflate(R.layout.item_showcase_base_recyclerview,viewGroup,false)))
            HorizontalShowCaseViewtype -> HorizontalTypeViewHolder((li.inflate(R.layout.item_showcase_base_viewpager,viewGroup,false)))
            CatalogShowCaseViewtype -> CatalogTypeViewHolder((li.inflate(R.layout.item_showcase_base_recyclerview,viewGroup,false)))
            ListShowCaseViewtype -> ListTypeViewHolder((li.inflate(R.layout.item_showcase_base_recyclerview,viewGroup,false)))
            SocialMediaShowCaseViewtype -> SocialMediaTypeViewHolder((li.inflate(R.layout.item_showcase_base_recyclerview,viewGroup,false)))
            CatalogBalloonsCaseViewtype -> CatalogBalloonsTypeViewHolder((li.inflate(R.layout.item_showcase_base_recyclerview,viewGroup,false)))
            DeliveryAreaViewType -> DeliveryAreaTypeViewHolder((li.inflate(R.layout.item_showcase_delivery_area,viewGroup,false)))
            TabShowCaseViewType ->TabViewHolder((li.inflate(R.layout.item_showcase_tab_product,viewGroup,false)))
            CatalogShowCaseWithSelection->CatalogViewHolderSelection((li.inflate(R.layout.item_showcase_segmentify_tabbed,viewGroup,false)))
            else -> CatalogTypeViewHolder((li.inflate(R.layout.item_showcase_base_recyclerview,viewGroup,false)))
        }
    }



    /**
     * Uses the same deal check as the catalog branch to choose between INVISIBLE and GONE for the
     * stock alert. It passes a fixed 3 where the catalog branch passes listColumns, then replaces
     * the product recycler's adapter.
     */
    private fun setCatalogList(context: Context,selectionViewHolder: CatalogViewHolderSelection,list:ArrayList<IndexItem.OptionsBean>){

        val showOpportunityCounterItem =
            list.any { it.deal == 1 && InitConstants.showOpportunityCounter == true && isFutureDate(it.deal_end_date)}

        val showStockAlertLayout =
            if (showOpportunityCounterItem) View.INVISIBLE else View.GONE

        val  adapter =  ShowcaseCatalogAdapter(
            list.toArrayList(),
            3, context,
            showStockAlertLayout,
            "ShowcaseBaseAdapter"
        )

        selectionViewHolder.recyclerViewProduct.adapter = adapter
    }

    /**
     * Reads the row from the given adapter's list. With no title list the index is 0; when no
     * title is selected it is -1, and the product recycler is left unchanged.
     */
    private fun setTitleAndProducts(adapter:ShowcaseBaseAdapter,position:Int,context: Context,selectionViewHolder: CatalogViewHolderSelection):Unit{
        // without a title list the first product list is used; without a selected title nothing is shown
        val selectedItem = adapter.list[position].selectionTitleList?.indexOfFirst { it.isSelected } ?: 0
        if (selectedItem != -1) {
            // Indexes productList by the title index, so the two lists must be in matching order.
            // A null productList is passed on as an empty list.
            val list = adapter.list[position].productList?.get(selectedItem)
            setCatalogList(context,selectionViewHolder,(list ?: emptyList()).toArrayList())
        }
    }

    /**
     * Installs a horizontal layout manager once, when the holder is created. Because of this, the
     * catalog bind only swaps the adapter.
     */
    private inner class CatalogTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)
        /**
         * Owned by this holder so the same manager is not shared with another RecyclerView.
         */
        private val layoutManager = LinearLayoutManager(v.context, LinearLayoutManager.HORIZONTAL, false)

        init {
            Logger.d("CatalogTypeViewHolder init working")
            title.setTextColor(ColorsAndBackgrounds.indexTitleColor)

            recyclerView.apply {
                setHasFixedSize(true)
                layoutManager = this@CatalogTypeViewHolder.layoutManager
            }
        }
    }

    /**
     * Title colour is applied once, at creation. A later change to ColorsAndBackgrounds reaches
     * only newly created holders.
     */
    private inner class HorizontalTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val viewPager: ViewPager2 = v.findViewById(R.id.view_pager)
        val title: TextView = v.findViewById(R.id.title)
        /**
         * A var, unlike the other views, but it is never reassigned in the code shown.
         */
        var circlePageIndicator: PageIndicatorView = v.findViewById(R.id.pagerIndicator)
        /** The page-change callback the last bind registered on viewPager. */
        var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null

        init {
            title.setTextColor(ColorsAndBackgrounds.indexTitleColor)
        }
    }

    private inner class VerticalTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)

        init {
            title.setTextColor(ColorsAndBackgrounds.indexTitleColor)
        }
    }

    private inner class ListTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)

        init {
            title.setTextColor(ColorsAndBackgrounds.indexTitleColor)
        }
    }

    /**
     * Replaces the item's layout params with match-parent width, wrap-content height and 4px
     * margins all round, then sets the outlined background on the inner container.
     */
    private inner class SocialMediaTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)
        val recyclerviewContainer: FrameLayout = v.findViewById(R.id.recyclerview_container)

        val container: RelativeLayout = v.findViewById(R.id.container)

        init {
            val rowParams = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )

            rowParams.setMargins(4, 4, 4, 4)
            itemView.layoutParams = rowParams

            container.setBackgroundResource(R.drawable.white_outline_stroke)
            title.setTextColor(ColorsAndBackgrounds.indexTitleColor)
        }
    }

    /**
     * Forces the recycler to full width and content height inside its FrameLayout parent, whatever
     * the shared layout declared.
     */
    private inner class CatalogBalloonsTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val title: TextView = v.findViewById(R.id.title)
        val recyclerView: RecyclerView = v.findViewById(R.id.recyclerview)

        init {
            title.setTextColor(ColorsAndBackgrounds.indexTitleColor)
            recyclerView.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
        }
    }

    /**
     * addressTitle is looked up but never set by the bind code shown. llDeliveryArea is a var, and
     * its layout params are replaced when the area is hidden.
     */
    private inner class DeliveryAreaTypeViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val addressTitle: TextView = v.findViewById(R.id.address_title)
        val addressBody: TextView = v.findViewById(R.id.address_body)
        val cardViewLocation: CardView = v.findViewById(R.id.card_view_location)
        val cardViewTime: CardView = v.findViewById(R.id.card_view_time)
        val timeTitle: TextView = v.findViewById(R.id.time_title)
        var llDeliveryArea: LinearLayout = v.findViewById(R.id.llDeliveryArea)
    }

    /**
     * No layout managers are set here; the tab bind sets a new one on each recycler every time.
     */
    private inner class TabViewHolder(view: View):RecyclerView.ViewHolder(view){
        val buttonRecycler: RecyclerView = view.findViewById(R.id.buttonRecycler)
        val catalogRecycler: RecyclerView = view.findViewById(R.id.catalogRecycler)

    }

    /**
     * Both recyclers get their own horizontal manager once, at creation, so the bind only swaps
     * the title and product adapters.
     */
    private inner class CatalogViewHolderSelection(v:View):RecyclerView.ViewHolder(v){
        val recyclerViewTitle : RecyclerView = v.findViewById(R.id.recyclerView_name_category)
        val recyclerViewProduct : RecyclerView = v.findViewById(R.id.recyclerview_prouducts)
        private val layoutManagerTitle = LinearLayoutManager(
            v.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )
        private val layoutManagerProduct = LinearLayoutManager(
            v.context,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        init {
            recyclerViewTitle.apply {
                setHasFixedSize(true)
                layoutManager = this@CatalogViewHolderSelection.layoutManagerTitle
            }

            recyclerViewProduct.apply {
                setHasFixedSize(true)
                layoutManager = this@CatalogViewHolderSelection.layoutManagerProduct
            }
        }
    }

    companion object{
       /**
        * Static across every adapter instance. It stays non-null after its first creation, which
        * is why the horizontal bind arms the slider only once.
        */
       var runnable: Runnable? = null
    }
}
