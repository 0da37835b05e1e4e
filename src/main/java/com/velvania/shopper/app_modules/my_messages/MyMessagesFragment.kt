/*
 * Shows the user's support tickets in a list, opens a detail screen when a ticket is tapped, and
 * opens a bottom sheet for writing a new message. onCreateView inflates the layout, creates the
 * view model, asks it for the list and then observes its list and error data; each list emission
 * rebuilds the adapter. A product passed to newInstance is kept until onStart opens the sheet with
 * it, and is then cleared. The bottom navigation is hidden when the view is created and shown
 * again in onDestroy.
 */
package com.velvania.shopper.app_modules.my_messages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvania.model.MessageProduct
import com.velvania.model.data.GetTicketsResponse
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.base.BaseFragment
import com.velvania.shopper.databinding.FragmentMyMessagesBinding
import com.velvania.shopper.main.MainActivity
import com.velvania.shopper.util.addFragment
import com.velvania.shopper.util.extensions.show
import com.velvania.shopper.util.toArrayList

class MyMessagesFragment : BaseFragment() {

    companion object {

        private val TAG = this::class.java.simpleName

        /**
         * Both values are stored in plain fields, not in the arguments Bundle; with the defaults,
         * onStart neither reloads the list nor opens the sheet.
         */
        fun newInstance(isCameFromBottomSheet: Boolean = false, product: MessageProduct? = null) =
            MyMessagesFragment().apply {
                this.isCameFromBottomSheet = isCameFromBottomSheet
                this.product  = product
            }
    }

    /**
     * Minimum gap in milliseconds between two accepted ticket taps; for example, taps at 5000 and
     * 5600 ms open one detail screen, and a further tap at 6000 ms opens another.
     */
    private val CLICK_WAITING_TIME = 1000L

    private lateinit var binding: FragmentMyMessagesBinding
    private lateinit var viewModel: MyMessagesViewModel

    private var bottomSheetDialog: NewMessageBottomSheetFragment? = null
    private var isCameFromBottomSheet = false

    private var adapter: MyMessagesAdapter? = null



    private var lastClickTime: Long = 0L
    private var product: MessageProduct? = null


    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[MyMessagesViewModel::class.java]
    }

    private fun openNewMessageBottomSheet() {

        // Do not open a second sheet while one is already showing
        bottomSheetDialog?.also {
            if (it.isVisible)
                return
        }

        bottomSheetDialog = NewMessageBottomSheetFragment()
        val args = Bundle()
        args.putSerializable("product", this.product)
        // Clearing the product after it is put into the Bundle stops onStart from opening the
        // sheet again with the same product on a later start.
        product = null
        bottomSheetDialog?.arguments = args
        bottomSheetDialog?.show(parentFragmentManager, bottomSheetDialog?.tag)
    }

    private fun setAdapter(tickets: ArrayList<GetTicketsResponse.TicketResponse>) {
        adapter = MyMessagesAdapter(tickets, object : MyMessagesAdapter.ItemClickListener {
            override fun onClick(data: GetTicketsResponse.TicketResponse) {

                System.currentTimeMillis().also {
                    if ((it - lastClickTime) >= CLICK_WAITING_TIME) {
                        lastClickTime = it


                        // A ticket with a null id or null status is ignored, and a null result
                        // from newInstance also ends the tap with nothing shown.
                        data.ticketId?.let { ticketId ->
                            data.status?.let { ticketState ->
                                MessagesDetailsFragment.newInstance(
                                    ticketId,
                                    ticketState
                                )?.let { fragment ->
                                    activity?.supportFragmentManager?.addFragment(
                                        fragment,
                                        "MessagesDetailsFragment"
                                    )
                                }
                            }
                        }

                    }
                }

            }

        })
        // Each list emission builds a new adapter and layout manager, so the list shows only the
        // latest data.
        binding.recyclerMessages.adapter = adapter
        binding.recyclerMessages.layoutManager = LinearLayoutManager(context)
        adapter?.notifyDataSetChanged()
    }

    private fun setObservers() {
        viewModel.messageList.observe(viewLifecycleOwner) {
            val tickets = it.list

            setAdapter(tickets.toArrayList())

            // The contact-us text and image are hidden only when the first ticket has both deleted
            // flags equal to the string "false"; an empty list, a null flag or any other value
            // shows them.
            if ((tickets.firstOrNull()?.isCustomerDeleted == "false") && (tickets.firstOrNull()?.isAdminUserDeleted == "false")) {
                binding.textContactUs.visibility = View.GONE
                binding.imageContactUs.visibility = View.GONE

            }else {
                binding.textContactUs.visibility = View.VISIBLE
                binding.imageContactUs.visibility = View.VISIBLE
            }
        }
        // Any error shows the contact-us views, whatever the error value is.
        viewModel.errorLiveData.observe(viewLifecycleOwner) {
            binding.imageContactUs.show()
            binding.textContactUs.show()
        }

    }


    private fun setTitle() {

        setTitle(getString(R.string.my_messages))
        // The sheet opened here carries whatever product is still set, which is null once onStart
        // has used it.
        setActionBarHelperButton(getString(R.string.new_message)) {
            openNewMessageBottomSheet()

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        (activity as? MainActivity)?.hideBottomNav()
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_my_messages,
            container,
            false
        )
        // The view model must exist before getMessageList and setObservers use it.
        initViewModel()
        viewModel.getMessageList()
        setObservers()
        setTitle()

        return setChildFragmentView(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? MainActivity)?.showBottomNav()
    }

    override fun onStart() {
        super.onStart()
        // When isCameFromBottomSheet is set, the list is requested on every start, in addition to
        // the request in onCreateView, so the first start asks for it twice.
        if (isCameFromBottomSheet)
            viewModel.getMessageList()
        // A product passed to newInstance opens the sheet at the first start;
        // openNewMessageBottomSheet clears it, so later starts skip this.
        if(product != null)
            openNewMessageBottomSheet()

    }
}
