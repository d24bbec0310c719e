/*
 * Lets the user pick the language or languages for a chat session, then opens ChatActivity in one
 * of three modes set by the "type" intent extra. JOIN and HOST need one confirmed language.
 * ONE_DEVICE needs two confirms: the first language is kept in languagesList, the screen is reset,
 * and the second must differ before the pair is saved on a background thread. A second background
 * thread loads saved pairs into a horizontal list, and tapping one starts the chat straight away.
 * The vertical list is driven by `languages`, which search refilters in place, so `selectedIndex`
 * is only valid against the current filter.
 */
package com.app.myjuno.controller.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.myjuno.App
import com.app.myjuno.R
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.BaseActivityNew
import com.app.myjuno.controller.adapter.SelectLanguageAdapter
import com.app.myjuno.controller.chat.viewholder.ChooseLanguageViewHolder1
import com.app.myjuno.controller.database.DatabaseClient
import com.app.myjuno.controller.database.SelectLanguage
import com.app.myjuno.databinding.ChooseLanguageBinding
import com.app.myjuno.model.Language
import com.app.myjuno.model.Session
import com.app.myjuno.utils.Utils
import com.app.myjuno.view.ItemClickSupport
import com.clj.fastble.data.BleDevice
import com.google.android.gms.analytics.HitBuilders
import com.melrotia.mymanu.login.AlertDailogView
import com.melrotia.mymanu.login.model.User
import com.melrotia.mymanu.login.persist.SharedPreferencesModel
import com.melrotia.mymanu.login.persist.UserStore
import com.squareup.picasso.Picasso

/**
 * Implements ItemClickListener so the saved-pair adapter can report taps through onClick.
 */
class ChooseLanguage1Activity : BaseActivity(), ItemClickListener {

    /**
     * Mode sent as a serializable "type" extra by the companion starters and read once in
     * onCreate; it decides what the confirm button does.
     */
    enum class ChooseForType {
        JOIN,
        HOST,
        ONE_DEVICE
    }

    lateinit private var binding: ChooseLanguageBinding
    lateinit private var picasso: Picasso
    lateinit private var chooseForType: ChooseForType

    /**
     * Backing list for the vertical recycler; search and the close button clear and refill it in
     * place, and every change must be followed by a notify on the adapter.
     */
    private var languages: MutableList<Language> = mutableListOf()
    /**
     * Saved from/to locale pairs, filled by `thread`, then read by onClick and by
     * saveLanguagePairThread to avoid inserting a duplicate.
     */
    private var selectlanguages: List<SelectLanguage> = mutableListOf()
    private var bleDevices: BleDevice? = null
    private var adapter: SelectLanguageAdapter? = null

    /**
     * -1 means no row is selected; otherwise it is a position in the current `languages`, so it is
     * reset whenever the list is refiltered.
     */
    var selectedIndex: Int = -1
    var isSelectedLanguage = false
    /**
     * Reads languages[selectedIndex], so callers must have a valid selection; the label is "User"
     * for the first or only language and "Other" for a completed pair.
     */
    fun sendTrackingFor(isForMainUser: Boolean) {
        App.tracker.setScreenName("Set ${if (isForMainUser) "User" else "Other"} Language: ${languages[selectedIndex].locale}")
        App.tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    /**
     * Saving the first ONE_DEVICE language lets onCreate resume a recreated screen at the
     * second-language step.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("selectedIndex", selectedIndex)
        if (languagesList.isNotEmpty())
            outState.putSerializable("languageOne", languagesList[0])
        super.onSaveInstanceState(outState)
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        picasso = Picasso.with(this)
        picasso.setLoggingEnabled(true)

            // Both China branches copy the languages into the existing list, and a "zh" device
            // locale also marks the session as in China; the last branch uses the returned list
            // object itself.
            if (Session.instance.isInChina) {
                Language.getLanguages().forEach { languages.add(it)}
                Session.getInstance().isInChina = true
            } else if(ConfigurationCompat.getLocales(this.resources.configuration).get(0)!!.language == "zh"){
                Language.getLanguages().forEach { languages.add(it)}
                Session.getInstance().isInChina = true;
            } else {
                languages = Language.getLanguages() as MutableList<Language>
            }

        // The cast fails if the extra is missing, so this screen must be opened through the
        // companion starters.
        chooseForType = intent.getSerializableExtra("type") as ChooseForType

        binding = DataBindingUtil.setContentView(this, R.layout.choose_language)
        binding.title.setText(R.string.this_is_the_language_you_will_speak_and_hear)

        binding.recyclerlanguage.layoutManager = LinearLayoutManager(this@ChooseLanguage1Activity, LinearLayoutManager.HORIZONTAL, false)
        // Runs after the binding is inflated because the thread's UI callback sets the adapter and
        // visibility on binding views.
        thread.start()

        binding.recycler.layoutManager = LinearLayoutManager(this)
        // Rows are bound straight from `languages` and `selectedIndex`, so the highlight only
        // moves when the changed rows are notified.
        binding.recycler.adapter = object : RecyclerView.Adapter<ChooseLanguageViewHolder1>() {
            override fun onBindViewHolder(holder: ChooseLanguageViewHolder1, position: Int) {
                holder.bind(languages[position], selectedIndex == position, this@ChooseLanguage1Activity)
            }

            override fun getItemCount(): Int {
                return languages.size
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChooseLanguageViewHolder1 {
                return ChooseLanguageViewHolder1(picasso, DataBindingUtil.inflate(layoutInflater, R.layout.choose_language_item, parent, false))
            }
        }

        binding.ivSearch.setOnClickListener {
            binding.ivSearch.setVisibility(View.GONE)
            binding.etSearch.setVisibility(View.VISIBLE)
            binding.ivClose.setVisibility(View.VISIBLE)
        }

        // Closing search restores the full language list; the text is cleared before the list is
        // rebuilt.
        binding.ivClose.setOnClickListener {
            BaseActivityNew.hideKeyboard(this)
            binding.ivClose.setVisibility(View.GONE)
            binding.etSearch.setVisibility(View.GONE)
            binding.ivSearch.setVisibility(View.VISIBLE)
            binding.etSearch.setText("")
            languages.clear()
            for (language in Language.getLanguages())
                languages.add(language)
            binding.recycler.adapter!!.notifyDataSetChanged()
        }
        binding.etSearch.addTextChangedListener(searchTextWatcher)
        // The button is enabled only after a row is tapped or a selection is restored, so
        // selectedIndex is expected to be valid here.
        binding.confirmLanguage.setOnClickListener {
            if (chooseForType == ChooseForType.JOIN) {
                finish()
                ChatActivity.startAsJoin(this, languages[selectedIndex])
                sendTrackingFor(true)
            } else if (chooseForType == ChooseForType.HOST) {
                // The chosen host locale is stored under the key that onCreate reads at its end to
                // preselect the same language next time.
                SharedPreferencesModel.SHARED_PREFERENCES
                        .edit()
                        .putString("device_selected_host_locale",
                                languages[selectedIndex].locale)
                        .apply()
                finish()
                ChatActivity.startAsHost(this, languages[selectedIndex])
                sendTrackingFor(true)
            } else {
                // ONE_DEVICE: the first press records the first language and resets the screen for
                // the second; the second press checks the pair.
                languagesList.add(languages[selectedIndex])

                if (languagesList.size == 1) {
                    sendTrackingFor(true)
                    binding.title.setText(R.string.this_is_the_language_they_will_speak_and_hear)
                    binding.titleLanguage.setText(R.string.choose_other_language)
                    binding.confirmLanguage.isEnabled = false
                    selectedIndex = -1
                    binding.recycler.adapter!!.notifyDataSetChanged()
                    binding.recycler.scrollToPosition(0)
                } else {
                    // If both entries share the same `language` value, the second is dropped so
                    // the list is back to one entry and the user picks again.
                    if (languagesList[0].language.equals(languagesList[1].language)) {
                        languagesList.removeAt(1)
                        val dialogView = AlertDailogView.showAlert(this, resources.getString(android.R.string.dialog_alert_title), resources.getString(R.string.language_error),
                                resources.getString(R.string.ok), null)
                        dialogView.show()
                    } else {
                        // lang1 and lang2 must be set before saveLanguagePairThread starts, because the thread
                        // reads them to store the pair.
                        lang1 = languagesList[0].locale
                        lang2 = languagesList[1].locale
                        saveLanguagePairThread.start()
                        finish()
                        // Starts the chat with the first and second languages in the order they
                        // were confirmed.
                        ChatActivity.startAsOneDevice(this, languagesList[0], languagesList[1], bleDevices)
                        sendTrackingFor(false)
                    }
                }
            }
        }

        binding.confirmLanguage.isEnabled = false

        // Tap handler for the vertical list; it records the new selection and enables the confirm
        // button.
        ItemClickSupport
                .addTo(binding.recycler)
                .setOnItemClickListener { recyclerView, i, view ->
                    if (loginUser != null || !Utils.isFreePlanLanguage(languages[i].languageName)) {
                        if (!loginUser?.subscription_plan.equals("premium", true) &&
                                !loginUser?.subscription_plan.equals("business", true) &&
                                !loginUser?.subscription_plan.equals("register_as_premium", true) &&
                                loginUser?.subscription_plan.equals("free", true)) {
                            Utils.isFreePlanLanguage(languages[i].languageName)
                        }
                    }
                    // Both rows are refreshed so the highlight moves; for example, going from row
                    // 2 to row 5 rebinds rows 2 and 5.
                    val oldIndex = selectedIndex
                    selectedIndex = i
                    recyclerView.adapter!!.notifyItemChanged(oldIndex)
                    recyclerView.adapter!!.notifyItemChanged(selectedIndex)
                    binding.confirmLanguage.isEnabled = true
                }

        // A restored first language means the ONE_DEVICE flow was in its second step, so the title
        // and disabled button for that step are set again.
        val languageOne: Language? = savedInstanceState?.getSerializable("languageOne") as Language?
        if (languageOne != null) {
            languagesList.add(languageOne)
            binding.title.setText(R.string.this_is_the_language_they_will_speak_and_hear)
            binding.confirmLanguage.isEnabled = false
            binding.recycler.adapter!!.notifyDataSetChanged()
            binding.recycler.scrollToPosition(0)
        }



        // A restored index takes precedence over the stored host locale. `savedIndex` is null only
        // when there is no saved bundle.
        val savedIndex = savedInstanceState?.getInt("selectedIndex")
        val localePreviouslySelectedOnDevicePage = SharedPreferencesModel.SHARED_PREFERENCES.getString("device_selected_host_locale", "")!!
        if (savedIndex != null && savedIndex >= 0) {
            selectedIndex = savedIndex
            (binding.recycler.layoutManager!! as LinearLayoutManager).scrollToPositionWithOffset(selectedIndex, 10)
            binding.confirmLanguage.isEnabled = true
        } else if (localePreviouslySelectedOnDevicePage != "") {
            // Takes the last index whose locale matches, or -1 if none does. For example, a stored
            // locale found at index 7 selects row 7 and scrolls it into view with a 10-pixel
            // offset.
            val calculatedIndex = languages.indices.lastOrNull { languages[it].locale == localePreviouslySelectedOnDevicePage } ?: -1
            if(calculatedIndex != -1) {
                selectedIndex = calculatedIndex
                (binding.recycler.layoutManager!! as LinearLayoutManager).scrollToPositionWithOffset(selectedIndex, 10)
                binding.confirmLanguage.isEnabled = true
            }
        }
    }


    /**
     * Reads every saved pair off the main thread, then shows the horizontal list on the UI thread
     * only when at least one pair exists, and hides it otherwise.
     */
    val thread = Thread {
        selectlanguages = DatabaseClient.getInstance(this@ChooseLanguage1Activity).appDatabase.selectLanguageDao().getAll()
        runOnUiThread { if (selectlanguages.isNotEmpty()) {
            adapter = SelectLanguageAdapter(this@ChooseLanguage1Activity, selectlanguages)
            binding.recyclerlanguage.adapter = adapter
            adapter?.setClickListener(this@ChooseLanguage1Activity)
            binding.llrv.visibility = View.VISIBLE
        } else {
            binding.llrv.visibility = View.GONE
            binding.recyclerlanguage
        } }
    }

    override fun showToolbarLogo(): Boolean {
        return true
    }

    /**
     * Removes the chatroom code of the session's current chatroom, if there is one, when this
     * screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()

        val chatroom = Session.getInstance().currentChatroom
        if (chatroom != null) {
            chatroom.removeChatroomCode()
        }
    }

    /**
     * ONE_DEVICE choices in order: index 0 is the first language and index 1 the second.
     */
    private val languagesList = ArrayList<Language>()

    /**
     * Re-read from UserStore on every access, so it reflects the current login state.
     */
    val loginUser: User?
        get() = UserStore().user

    /**
     * Locales of the confirmed pair, read by saveLanguagePairThread.
     */
    var lang1 = ""
    var lang2 = ""

    /**
     * Search filter: the old results are cleared before the text changes, then refilled with every
     * language whose name contains the text, ignoring case. For example, "en" keeps any name that
     * contains "en" anywhere.
     */
    private val searchTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            languages.clear()
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            for (language in Language.getLanguages()) {
                if (language.languageName.contains(s, true)) {
                    languages.add(language)
                }
            }
            // Positions change with the filter, so the selection and the confirm button are reset.
            selectedIndex = -1
            binding.confirmLanguage.isEnabled = false
            binding.recycler.adapter!!.notifyDataSetChanged()
        }

        override fun afterTextChanged(arg0: Editable) {}
    }

    /**
     * Builds a pair from lang1 and lang2 and inserts it unless the loaded pairs already hold the
     * same from and to locales. The match depends on direction, so (a, b) and (b, a) are stored as
     * different pairs.
     */
    val saveLanguagePairThread = Thread {
        val selectLanguage = SelectLanguage()
        selectLanguage.fromlocal = lang1
        selectLanguage.tolocal = lang2

        if (selectlanguages.size != 0) {
            selectlanguages.forEach {
                if (it.fromlocal == lang1 && it.tolocal == lang2) {
                    isSelectedLanguage = true
                }
            }
            if (!isSelectedLanguage) {
                DatabaseClient.getInstance(this@ChooseLanguage1Activity).appDatabase.selectLanguageDao().insert(selectLanguage)
            }
        } else {
            DatabaseClient.getInstance(this@ChooseLanguage1Activity).appDatabase.selectLanguageDao().insert(selectLanguage)
        }
    }

    /**
     * Tap on a saved pair: languagesList is rebuilt with the from-language first and the
     * to-language second, matched by locale against the full catalogue.
     */
    override fun onClick(view: View?, position: Int) {
        languagesList.clear()
        for (it in Language.getLanguages()) {
            if (it.locale.equals(selectlanguages.get(position).fromlocal))
                languagesList.add(it)
        }

        var count = 3
        for (it in Language.getLanguages()) {
            if (it.locale.equals(selectlanguages.get(position).tolocal)) {
                languagesList.add(it)
                count++
                selectedIndex = languages.indexOfFirst { l -> l.locale == it.locale }
            }
        }

        finish()

        // Assumes both saved locales were found in the catalogue, so languagesList holds two
        // entries.
        ChatActivity.startAsOneDevice(this, languagesList[0], languagesList[1], bleDevices)
        // Tracking reads languages[selectedIndex], so it is skipped when the to-language was not
        // found.
        if (selectedIndex >= 0)
            sendTrackingFor(false)
    }

    /**
     * Each starter opens this screen with the mode extra that onCreate needs.
     */
    companion object {

        fun startAsJoin(context: Context) {
            context.startActivity(
                    Intent(context, ChooseLanguage1Activity::class.java)
                            .putExtra("type", ChooseForType.JOIN))
        }

        fun startAsHost(context: Context) {
            context.startActivity(
                    Intent(context, ChooseLanguage1Activity::class.java)
                            .putExtra("type", ChooseForType.HOST))
        }

        fun startAsOneDevice(context: Context) {
            context.startActivity(Intent(context, ChooseLanguage1Activity::class.java)
                    .putExtra("type", ChooseForType.ONE_DEVICE))
        }
    }
}
