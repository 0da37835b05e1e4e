/*
 * The Hopi campaign picker. It signs the cart's customer in to Hopi with the access token the Hopi
 * app handed back (an empty token goes on with the open Hopi session), shows the paracık balance
 * and the campaigns (the first card continues without a campaign), and puts the chosen one on the
 * cart. The delegate hears the outcome: the chosen campaign, a failed sign-in, or a session that
 * ran out (no token and no open session).
 */
package com.velvania.shopper.app_modules.hopi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvania.model.data.HopiDataModel
import com.velvania.shopper.R
import com.velvania.shopper.refactoring.core.ResResult
import com.velvania.shopper.util.getApiMessage
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class HopiSelectCampaignFragment : Hilt_HopiSelectCampaignFragment() {

    private val viewModel: HopiSelectCampaignViewModel by viewModels()
    /**
     * Held only in memory, not in the arguments, so a fragment built any way other than
     * newInstance has a null delegate and the ?. calls below report nothing.
     */
    private var delegate: HopiSelectCampaignFragmentDelegate? = null

    companion object {
        /**
         * A null hopiToken becomes an empty string when sign-in starts, which means going on with
         * the open Hopi session. A null selectedCampaignCode preselects the first cart campaign.
         */
        fun newInstance(
            bearer: String,
            hopiToken: String? = null,
            selectedCampaignCode: String? = null,
            delegate: HopiSelectCampaignFragmentDelegate
        ): HopiSelectCampaignFragment = HopiSelectCampaignFragment().apply {
            arguments = Bundle().apply {
                putString("bearer", bearer)
                putString("hopi_token", hopiToken)
                putString("selected_campaign_code", selectedCampaignCode)
            }
            this.delegate = delegate
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_hopi_select_campaign, container, false)
        val paracik = view.requireViewById<TextView>(R.id.paracik_text)
        val list = view.requireViewById<RecyclerView>(R.id.campaign_recycler_view)
        list.layoutManager = LinearLayoutManager(requireContext())
        // An empty bearer decides which failure the delegate hears if sign-in fails.
        val bearer = arguments?.getString("bearer").orEmpty()

        viewModel.signinResponse.observe(viewLifecycleOwner) { response ->
            if (response.success != true) {
                // With an empty bearer, a failed sign-in is reported as a timeout; otherwise it is
                // reported as a failed sign-in. In both cases nothing is shown.
                if (bearer.isEmpty()) delegate?.onHopiTokenTimeOut() else delegate?.failedHopiSignIn()
                return@observe
            }
            val data = response.item
            // The balance is kept as a plain number as well as in the observed paracik value, and
            // defaults to 0.0 when the response has no data.
            viewModel.totalParacik = data?.coinBalance ?: 0.0
            viewModel.paracik.value = viewModel.totalParacik
            // Only campaigns with showOnCart true become cards. The rest go to otherCampaigns,
            // which this screen never shows.
            viewModel.cartCampaigns.addAll(data?.campaigns.orEmpty().filter { it.showOnCart == true })
            viewModel.otherCampaigns.addAll(data?.campaigns.orEmpty().filter { it.showOnCart != true })
            val selectedCode = arguments?.getString("selected_campaign_code")
            // A card matches only if its code is non-null and equal to the passed code. For
            // example, with cards [A(code null), B("X")], "X" picks B, while null falls back to A.
            // first() needs at least one cart campaign and throws when there is none.
            viewModel.selectedCampaign.value =
                viewModel.cartCampaigns.firstOrNull { it.code != null && it.code == selectedCode } ?: viewModel.cartCampaigns.first()
            list.adapter = CampaignAdapter(viewModel.cartCampaigns)
        }
        viewModel.paracik.observe(viewLifecycleOwner) {
            paracik.text = getString(R.string.hopi_paracik_balance, it)
        }
        // A non-Success result, or success other than true, is reported through the same
        // failedHopiSignIn callback as a failed sign-in.
        viewModel.setCampaignResponse.observe(viewLifecycleOwner) { result ->
            val answer = (result as? ResResult.Success)?.result
            if (answer?.success == true) {
                delegate?.succeedHopiCampaignSelection(answer.message.getApiMessage(), viewModel.selectedCampaign.value)
            } else {
                delegate?.failedHopiSignIn()
            }
        }
        view.requireViewById<Button>(R.id.select_campaign_button).setOnClickListener {
            val campaign = viewModel.selectedCampaign.value
            // The coin string is parsed to a Double, so "12.5" sends 12.5. A missing or unparsable
            // coin sends 0.0, and a missing code sends an empty string.
            viewModel.setCampaignWrapper(campaign?.coin?.toDoubleOrNull() ?: 0.0, campaign?.code.orEmpty())
        }
        // Sign-in starts only after every observer is registered, so no response arrives
        // unobserved.
        viewModel.signinWrapper(bearer, arguments?.getString("hopi_token").orEmpty())
        return view
    }

    /** The campaign cards; the checked one is the view model's selectedCampaign. */
    private inner class CampaignAdapter(private val items: List<HopiDataModel.Campaign>) :
        RecyclerView.Adapter<CampaignAdapter.Holder>() {

        inner class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.requireViewById(R.id.title)
            val description: TextView = view.requireViewById(R.id.description)
            val checkbox: CheckBox = view.requireViewById(R.id.checkbox)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_select_campaign, parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            // A campaign without a name is the card for continuing without a campaign.
            holder.title.text = item.name ?: getString(R.string.hopi_continue_without_campaign_selection)
            // Joins the non-empty values with " · ". For example, rate "%10" and coin "50" give
            // "%10 · 50", and a blank rate gives just "50".
            holder.description.text = listOfNotNull(item.rate?.takeIf { it.isNotEmpty() }, item.coin?.takeIf { it.isNotEmpty() }).joinToString(" · ")
            holder.checkbox.isChecked = item == viewModel.selectedCampaign.value
            holder.itemView.setOnClickListener {
                // A click changes the shared selection and then redraws every row, so the old card
                // loses its check and only the new one is checked.
                viewModel.selectedCampaign.value = item
                notifyDataSetChanged()
            }
        }
    }
}
