/*
 * Asks whether to delete a saved address. Delete sends the request through AddressDetailViewModel
 * (its viewModels() pieces are the DeleteDialogFragment*Producer classes) and, once
 * the backend has deleted it, runs onDeleted and closes; a refused delete shows the backend's
 * message. Cancel just closes.
 */
package com.velvania.shopper.custom_views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import com.velvania.model.data.AddressModel
import com.velvania.shopper.R
import com.velvania.shopper.app_modules.address.AddressDetailViewModel
import com.velvania.shopper.util.getApiMessage
import dagger.hilt.android.AndroidEntryPoint
import es.dmoral.toasty.Toasty

/**
 * Hilt fills this dialog's dependencies; the annotation names DialogFragment as its base.
 */
@AndroidEntryPoint(DialogFragment::class)
class DeleteDialogFragment : Hilt_DeleteDialogFragment() {

    /**
     * The dialog itself owns the view model store, so the AddressDetailViewModel lives only as
     * long as this dialog, not the screen behind it.
     */
    private val owner: Lazy<ViewModelStoreOwner> = lazy(LazyThreadSafetyMode.NONE) { this }
    /**
     * Created on first use, which is the observe call in onCreateView.
     */
    private val viewModel: AddressDetailViewModel by createViewModelLazy(
        AddressDetailViewModel::class,
        DeleteDialogFragmentViewModelStoreProducer(owner),
        DeleteDialogFragmentCreationExtrasProducer(null, owner),
        DeleteDialogFragmentFactoryProducer(this, owner)
    )
    /**
     * Kept in a field, not in the arguments, so only an instance built by newInstance has it; the
     * call below skips it when null.
     */
    private var onDeleted: (() -> Unit)? = null

    companion object {
        fun newInstance(address: AddressModel, onDeleted: () -> Unit): DeleteDialogFragment = DeleteDialogFragment().apply {
            // Only the address id travels in the arguments.
            arguments = Bundle().apply { putString("address_id", address.id) }
            this.onDeleted = onDeleted
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_delete_dialog, container, false)
        // Cancel sends no request.
        view.requireViewById<Button>(R.id.cancelButton).setOnClickListener { dismiss() }
        view.requireViewById<Button>(R.id.deleteButton).setOnClickListener {
            // A missing id is sent as an empty string.
            viewModel.deleteAddress(arguments?.getString("address_id").orEmpty())
        }
        viewModel.deleteAddressResponse.observe(viewLifecycleOwner) { response ->
            if (response?.success == true) {
                onDeleted?.invoke()
                dismiss()
            } else {
                // When the backend's message yields nothing, the generic unsuccessful text is
                // shown.
                Toasty.error(requireContext(), response?.message.getApiMessage().ifEmpty { getString(R.string.unsuccessful) }).show()
            }
        }
        return view
    }
}
