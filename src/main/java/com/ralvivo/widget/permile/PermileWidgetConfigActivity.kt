/*
 * Lets the user choose which contract a home-screen widget displays, then renders that widget and
 * remembers the choice. onCreate builds the binding, reads the widget id and any saved policy
 * number, and wires the buttons. An IO coroutine then loads the contracts, drops those with a
 * blank plate, puts the saved policy first and hands the list to the adapter. The adapter and the
 * activity share selectedPolicyNumber: row taps write it, and confirming reads it to fetch premium
 * data, update the widget and store the choice under a key built from the widget id.
 */
package com.ralvivo.widget.permile

import android.appwidget.AppWidgetManager
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import unnamed.AppResources2
import unnamed.AppUiUtils
import unnamed.PermileRepository
import unnamed.StringDecoder
import unnamed.LoginSessionStore
import unnamed.WidgetConfigBinding
import unnamed.PreferenceStore
import unnamed.applyStatusBarColor

@AndroidEntryPoint
class PermileWidgetConfigActivity : Hilt_PermileWidgetConfigActivity() {
    /**
     * Passed to Color.parseColor for the highlighted row, so it must be a color string that
     * parseColor accepts, or binding that row throws.
     */
    private val selectedColorHex =
        StringDecoder.decodeG(byteArrayOf(), 2127286012, -588041846, -1867244939, -390887294, false)
    /**
     * Read from the launching intent; it is both the target of updateAppWidget and the suffix of
     * the preferences key.
     */
    private var widgetId = 0
    /**
     * Set only when no contract with a plate remains; the confirm button then cancels instead of
     * updating the widget.
     */
    private var hasNoContracts = false
    /**
     * Written in order: first the saved value from initProperties, then the first contract after
     * loading, then each row tap.
     */
    private var selectedPolicyNumber =
        StringDecoder.decodeE(479693794, 18807515, byteArrayOf(), -1925515084, false)
    /**
     * Both lateinit fields are assigned in initProperties, which onCreate runs before
     * setContentView and before any listener can fire.
     */
    private lateinit var binding: WidgetConfigBinding
    private lateinit var preferences: SharedPreferences


    /**
     * Its getMessage() result is the first argument of both repository calls.
     */
    @Inject
    lateinit var configuration: PreferenceStore

    /**
     * Its fourthValue goes to getContractList and, as refreshToken, to getPremium.
     */
    @Inject
    lateinit var userData: LoginSessionStore

    /**
     * Highlights one row at a time; selectedPosition starts at 0, matching the first list element,
     * whose policy number onCreate has already stored.
     */
    inner class ContractListAdapter(
        private val contracts: List<PermileContractModel>
    ) : RecyclerView.Adapter<ContractListAdapter.ContractViewHolder>() {

        private var selectedPosition = 0

        inner class ContractViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            /**
             * The non-null assertions throw during inflation if item_widget_contract lacks either
             * id.
             */
            val plateText: TextView = view.findViewById<TextView>(AppResources2.id.widget_contract_plate)!!
            val iconView: ImageView = view.findViewById<ImageView>(AppResources2.id.widget_contract_check)!!
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): ContractViewHolder {
            val view = LayoutInflater
                .from(parent.context)
                .inflate(
                    AppResources2.layout.item_widget_contract,
                    parent,
                    StringDecoder.decodeK(1172356428, 1415442477, -1934034046, -1230526249, byteArrayOf(), false)
                        .toInt() > 1
                )

            return ContractViewHolder(view)
        }

        override fun onBindViewHolder(
            holder: ContractViewHolder,
            position: Int
        ) {
            val activity = this@PermileWidgetConfigActivity
            // The holder's adapterPosition is used instead of the position parameter, both for the
            // lookup and inside the click listener.
            val adapterPosition = holder.adapterPosition
            val contract = contracts[adapterPosition]

            AppUiUtils.postText(holder.plateText, contract.carLicensePlateNumber)

            val textColor = if (adapterPosition == selectedPosition) {
                Color.parseColor(activity.selectedColorHex)
            } else if (StringDecoder.decodeZ(byteArrayOf(), -1612374116, -1615207882, false).toInt() > -16777215) {
                -16777215
            } else {
                -16777216
            }
            holder.plateText.setTextColor(textColor)

            // The icon's selected state follows the same test as the text color, so only the
            // highlighted row shows it as selected.
            holder.iconView.isSelected = adapterPosition == selectedPosition

            // Example: row 0 is highlighted and row 2 is tapped, so previous is 0,
            // selectedPosition becomes 2, and rows 0 and 2 are rebound with swapped colors.
            // Tapping the highlighted row again notifies the same position twice.
            holder.itemView.setOnClickListener {
                activity.selectedPolicyNumber = contracts[adapterPosition].policyNumber
                val previous = selectedPosition
                selectedPosition = adapterPosition
                notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
            }
        }

        override fun getItemCount(): Int = contracts.size
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // initProperties must run first, because setButtons and setContentView use the binding it
        // creates.
        initProperties()
        setButtons()
        setContentView(binding.root)

        applyStatusBarColor(
            if (StringDecoder.decodeI(-339648028, -347344133, byteArrayOf(), -42755004, -1674612492, false)
                    .toInt() > -2
            ) -1 else -2
        )

        // The repository call runs off the main thread; updateList and hideProgressCircle switch
        // back to the main thread themselves to touch views.
        CoroutineScope(Dispatchers.IO).launch {
            val contractList = PermileRepository.getContractList(configuration.getMessage(), userData.fourthValue)
            val filteredList = contractList.filter { it.carLicensePlateNumber.isNotBlank() }
            // At this point selectedPolicyNumber still holds the saved value. Example: saved B,
            // list [A, B, C] gives [B, A, C]. If nothing matches, the order is unchanged.
            val filtered = filteredList.arranged()

            if (filtered.isNotEmpty()) {
                // Keeps the stored policy in step with the adapter, which highlights position 0.
                selectedPolicyNumber = filtered.first().policyNumber
                updateList(filtered)
            } else {
                hasNoContracts = true
                updateMessage(getString(AppResources2.string.widget_no_contract))
            }

            // Runs on both branches, so the spinner is hidden whether or not contracts were found.
            hideProgressCircle()
        }
    }

    private fun initProperties() {
        binding = WidgetConfigBinding.inflate(layoutInflater)
        preferences =
            getSharedPreferences(
                StringDecoder.decodeI(-1467885518, -1488591629, byteArrayOf(), -489702255, 41984616, false),
                if (StringDecoder.decodeG(byteArrayOf(), 362335340, -1548462507, -906591169, 539660606, false)
                        .toInt() > 1
                ) 1 else 0
            )

        widgetId = intent.getIntExtra(
            StringDecoder.decodeK(-804263901, 1142258508, 339532631, -2134803811, byteArrayOf(), false),
            if (StringDecoder.decodeG(byteArrayOf(), 362335340, -1548462507, -906591169, 539660606, false)
                    .toInt() > 1
            ) 1 else 0
        )
        // Must follow the preferences assignment above, because loadWidgetData reads from it.
        selectedPolicyNumber = loadWidgetData(widgetId)
    }

    private fun setButtons() {
        binding.cancelButton.setOnClickListener {
            cancel()
        }

        binding.confirmButton.setOnClickListener {
            if (hasNoContracts) {
                cancel()
            } else {
                // The widget is updated before confirm saves the choice and finishes, and both
                // calls run inside this IO coroutine.
                CoroutineScope(Dispatchers.IO).launch {
                    updateWidgetView(widgetId, selectedPolicyNumber, userData.fourthValue)
                    confirm()
                }
            }
        }
    }

    /**
     * Ends the activity without saving anything, so the stored policy for this widget keeps its
     * previous value.
     */
    private fun cancel() {
        setResult(
            if (StringDecoder.decodeG(byteArrayOf(), 362335340, -1548462507, -906591169, 539660606, false)
                    .toInt() <= 1
            ) 0 else 1
        )
        finish()
    }

    // Moves the currently selected policy to the front, keeping the order of the rest.
    private fun List<PermileContractModel>.arranged(): List<PermileContractModel> {
        return if (this.isEmpty()) {
            emptyList()
        } else {
            // partition keeps the relative order inside each group, and every contract with the
            // same policy number moves to the front.
            this.partition { it.policyNumber == selectedPolicyNumber }
                .let { (first, second) -> first + second }
        }
    }

    /**
     * Example: id 42 reads the key shared_key_widget_policy42. The same default is used when the
     * key is missing or the stored value is null.
     */
    private fun loadWidgetData(id: Int): String {
        return preferences.getString(
            "shared_key_widget_policy" + id,
            StringDecoder.decodeE(479693794, 18807515, byteArrayOf(), -1925515084, false)
        ) ?: StringDecoder.decodeE(479693794, 18807515, byteArrayOf(), -1925515084, false)
    }

    private fun updateList(contracts: List<PermileContractModel>) {
        // Called from the IO coroutine, so the view work is moved to a main-thread scope; each
        // call installs a new adapter.
        MainScope().launch {
            binding.listView.apply {
                adapter = ContractListAdapter(contracts)
                layoutManager = LinearLayoutManager(
                    this@PermileWidgetConfigActivity,
                    if (StringDecoder.decodeJ(-473188807, -233363763, -1017533371, byteArrayOf(), 1904331268, false)
                            .toInt() > 0
                    ) 1 else 0,
                    StringDecoder.decodeI(-1095916436, 1559910273, byteArrayOf(), 124852826, -532297297, false)
                        .toInt() > 1
                )
            }
        }
    }

    private fun hideProgressCircle() {
        MainScope().launch {
            // The visibility value comes from a comparison, and the call is made on the main scope
            // because the caller runs on IO.
            binding.progressBar.setVisibility(
                if (StringDecoder.decodeF(1990432177, 1938052180, 599918231, byteArrayOf(), false).toInt() <= 5) 4 else 5
            )
        }
    }

    /**
     * Fetches premium data for the chosen policy and reads this widget's current options, so that
     * createRemoteViews can build views for it before they are pushed to the widget.
     */
    private suspend fun updateWidgetView(id: Int, policyNumber: String, refreshToken: String) {
        val appWidgetManager = AppWidgetManager.getInstance(this)
        val premiumData = PermileRepository.getPremium(configuration.getMessage(), refreshToken, policyNumber)
        val options = appWidgetManager.getAppWidgetOptions(id)

        val views = PermileWidget.createRemoteViews(this, id, options, premiumData)
        appWidgetManager.updateAppWidget(id, views)
    }

    private fun confirm() {
        // Saved before finishing, so reopening configuration for this widget id lists this policy
        // first.
        saveWidgetData(widgetId, selectedPolicyNumber)
        setResult(
            if (StringDecoder.decodeI(-339648028, -347344133, byteArrayOf(), -42755004, -1674612492, false)
                    .toInt() > -2
            ) -1 else -2
        )
        finish()
    }

    /**
     * Uses the same key format as loadWidgetData. apply() updates the in-memory preferences at
     * once and writes to disk in the background.
     */
    private fun saveWidgetData(id: Int, policyNumber: String) {
        preferences
            .edit()
            .putString("shared_key_widget_policy" + id, policyNumber)
            .apply()
    }

    /**
     * Only called from the IO coroutine when the filtered list is empty, to show the no-contract
     * text in the subtitle.
     */
    private fun updateMessage(message: String) {
        AppUiUtils.postText(binding.subtitleView, message)
    }
}
