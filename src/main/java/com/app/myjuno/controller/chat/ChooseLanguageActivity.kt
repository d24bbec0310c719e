/*
 * Lets the user pick a spoken language and opens ChatActivity with it: one pick for the JOIN and
 * HOST flows, two picks for the ONE_DEVICE flow or when a BLE device was passed in. onCreate reads
 * the launch type and the device from the intent, fills `languages`, and binds two lists: a
 * vertical list of languages and a horizontal list of saved language pairs, which `thread` loads
 * from the database. Tapping a row sets selectedIndex and enables confirm, and the confirm handler
 * acts on that index. Two-language picks gather in languagesList, are stored through
 * saveLanguagePairThread and are passed to the chat. Tapping a saved pair starts the chat
 * directly, and a disconnect of the matching BLE device closes the screen.
 */
package com.app.myjuno.controller.chat

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattService
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import androidx.core.os.ConfigurationCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.myjuno.App
import com.app.myjuno.R
import com.app.myjuno.blegatt.comm.Observer
import com.app.myjuno.blegatt.comm.ObserverManager
import com.app.myjuno.controller.BaseActivity
import com.app.myjuno.controller.DashboardActivity
import com.app.myjuno.controller.adapter.SelectLanguageAdapter
import com.app.myjuno.controller.chat.viewholder.ChooseLanguageViewHolder
import com.app.myjuno.controller.database.DatabaseClient
import com.app.myjuno.controller.database.SelectLanguage
import com.app.myjuno.databinding.ChooseLanguageBinding
import com.app.myjuno.model.Language
import com.app.myjuno.model.Session
import com.app.myjuno.utils.Utils
import com.app.myjuno.view.ItemClickSupport
import com.clj.fastble.BleManager
import com.clj.fastble.data.BleDevice
import com.google.android.gms.analytics.HitBuilders
import com.melrotia.mymanu.login.AlertDailogView
import com.melrotia.mymanu.login.model.User
import com.melrotia.mymanu.login.persist.SharedPreferencesModel
import com.melrotia.mymanu.login.persist.UserStore
import com.squareup.picasso.Picasso

class ChooseLanguageActivity : BaseActivity(), ItemClickListener, Observer {

    /**
     * Chooses which flow the screen serves. The companion starters pass it as the "type" extra,
     * and onCreate reads it back. JOIN and HOST open a chat after one pick; ONE_DEVICE needs a
     * second pick for the other speaker.
     */
    enum class ChooseForType {
        JOIN,
        HOST,
        ONE_DEVICE
    }

    private var adapter: SelectLanguageAdapter? = null

    private lateinit var picasso: Picasso
    /**
     * Backs the vertical list, and selectedIndex and the list's adapter both index into it. The
     * search watcher clears and refills it in place, so the adapter must keep reading this same
     * list object.
     */
    private var languages = mutableListOf<Language>()
    private lateinit var binding: ChooseLanguageBinding
    /**
     * Set only when the intent carries a ChooseForType extra. The confirm handler reads it when no
     * BLE device is present, so that path needs a launch through the companion starters.
     */
    private lateinit var chooseForType: ChooseForType
    /**
     * Comes from the "key_data" extra. When it is non-null, confirm takes the two-language path,
     * and disConnected matches against its key.
     */
    private var bleDevices: BleDevice? = null
    private var titles: Array<String?> = arrayOfNulls(3)
    /**
     * Holds a position in `languages`, and -1 means nothing is chosen. Every code path that sets
     * -1 also disables confirm, because the confirm handler indexes `languages` with this value.
     */
    var selectedIndex = -1
    /**
     * Holds the saved pairs that `thread` reads. Its positions match the rows of the horizontal
     * adapter, which onClick relies on, and saveLanguagePairThread checks it for duplicates.
     */
    private var selectlanguages: List<SelectLanguage> = ArrayList()
    /**
     * Holds the locales of the pair that saveLanguagePairThread writes. They are assigned just
     * before that thread starts.
     */
    var lang1: String = ""
    var lang2: String = ""
    var bluetoothGattService: BluetoothGattService? = null
    var characteristic: BluetoothGattCharacteristic? = null
    var charaProp = 0
    /**
     * saveLanguagePairThread sets this to true when the pair already exists in selectlanguages,
     * and the insert is then skipped.
     */
    var isSelectedLanguage: Boolean = false
    // For one dev
    private val languagesList = mutableListOf<Language>()

    override fun showToolbarLogo(): Boolean? {
        return true
    }


    /**
     * Observer callback. It finishes only when the disconnected device has the same key as the
     * device this screen was opened for, and it ignores disconnects when no device was passed in.
     */
    override fun disConnected(device: BleDevice) {
        if (bleDevices != null) {
            if (device.key == bleDevices!!.key)
                finish()
        }
    }

    /**
     * Undoes the setup from onCreate: it clears the current chatroom code, drops the device's
     * characteristic callbacks and unregisters the observer added at the end of onCreate.
     */
    override fun onDestroy() {
        super.onDestroy()
        Session.instance.currentChatroom?.removeChatroomCode()
        BleManager.getInstance().clearCharacterCallback(bleDevices)
        ObserverManager.getInstance().deleteObserver(this)

    }

    /**
     * Builds the screen name from the locale at selectedIndex, for example "Set Other Language: "
     * followed by that locale. Callers must therefore call it while selectedIndex still points at
     * a valid row.
     */
    fun sendTrackingFor(isForMainUser: Boolean) {
        App.tracker.setScreenName(
            "Set " + (if (isForMainUser) "User" else "Other")
                    + " Language: " + languages[selectedIndex].locale
        )
        App.tracker.send(HitBuilders.ScreenViewBuilder().build())
    }

    companion object {

        /**
         * None of the three starters adds a "key_data" device extra. They differ only in the
         * ChooseForType value they put under "type".
         */
        fun startAsJoin(context: Context) {
            context.startActivity(
                Intent(context, ChooseLanguageActivity::class.java)
                    .putExtra("type", ChooseForType.JOIN)
            )
        }

        fun startAsHost(context: Context) {
            context.startActivity(
                Intent(context, ChooseLanguageActivity::class.java)
                    .putExtra("type", ChooseForType.HOST)
            )
        }

        fun startAsOneDevice(context: Context) {
            context.startActivity(
                Intent(context, ChooseLanguageActivity::class.java)
                    .putExtra("type", ChooseForType.ONE_DEVICE)
            )
        }

    }


    val bleDevice: BleDevice?
        get() = bleDevices

    /**
     * Saves the current row and the first language of an unfinished pair. After the activity is
     * recreated, onCreate then resumes at the second pick instead of starting over.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("selectedIndex", selectedIndex)
        if (languagesList.isNotEmpty()) {
            outState.putSerializable("languageOne", languagesList[0])
        }
        super.onSaveInstanceState(outState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before the type is read because it pulls the device from the same intent. Its
        // finish() call only schedules closing, so the rest of onCreate still runs.
        initData()
        (intent.getSerializableExtra("type") as? ChooseForType)?.let { chooseForType = it }

        picasso = Picasso.with(this)
        picasso.setLoggingEnabled(true)

        // The Session flag wins once it is set. Otherwise the first system locale decides, where a
        // language code of "zh" counts as China, and the result is stored in Session so later
        // launches skip the locale check. Both branches fill `languages` from
        // Language.getLanguages().
        var isChina = Session.getInstance().isInChina
        if (!Session.getInstance().isInChina) {
            val locale = ConfigurationCompat.getLocales(resources.configuration)[0]!!
            isChina = locale.language == "zh"
        }
        if (isChina) {
            for (language in Language.getLanguages()) {
                languages.add(language)
            }
            Session.getInstance().isInChina = true
        } else {
            languages = Language.getLanguages() as MutableList<Language>
        }

        binding = DataBindingUtil.setContentView<ViewDataBinding>(
            this,
            R.layout.choose_language
        ) as ChooseLanguageBinding
        binding.title.setText(R.string.this_is_the_language_you_will_speak_and_hear)

        // Horizontal list for saved pairs. It gets its adapter only when `thread` posts back to
        // the UI thread.
        binding.recyclerlanguage.setLayoutManager(
            LinearLayoutManager(
                this@ChooseLanguageActivity,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        )

        // Starts after the binding exists because run() touches the binding inside runOnUiThread.
        // It is a single Thread object, so it can be started only once per activity instance.
        thread.start()


        binding.recycler.setLayoutManager(LinearLayoutManager(this@ChooseLanguageActivity))

        // Reads `languages` on every bind, so a change to that list shows up after a notify call.
        // The row whose position equals selectedIndex is drawn as selected.
        binding.recycler.setAdapter(object :
            RecyclerView.Adapter<ChooseLanguageViewHolder>() {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): ChooseLanguageViewHolder {
                return ChooseLanguageViewHolder(
                    picasso, DataBindingUtil.inflate(
                        layoutInflater, R.layout.choose_language_item,
                        parent, false
                    )
                )
            }

            override fun onBindViewHolder(
                holder: ChooseLanguageViewHolder,
                position: Int
            ) {
                holder.bind(
                    languages[position],
                    selectedIndex == position,
                    this@ChooseLanguageActivity
                )
            }

            override fun getItemCount(): Int {
                return languages.size
            }
        })
        binding.ivSearch.setOnClickListener {
            binding.ivSearch.visibility = View.GONE
            binding.etSearch.visibility = View.VISIBLE
            binding.ivClose.visibility = View.VISIBLE
        }
        // Hides the field but leaves its text, so any filtered list stays in place after closing.
        binding.ivClose.setOnClickListener {
            binding.ivClose.visibility = View.GONE
            binding.etSearch.visibility = View.GONE
            binding.ivSearch.visibility = View.VISIBLE
        }

        binding.etSearch.addTextChangedListener(searchTextWatcher)
        // With no device, the branch follows chooseForType. With a device, the handler always runs
        // the two-pick pair logic, the same as the ONE_DEVICE branch.
        binding.confirmLanguage.setOnClickListener {
            if (bleDevices == null) {
                if (chooseForType === ChooseForType.JOIN) {
                    finish()
                    ChatActivity.startAsJoin(this@ChooseLanguageActivity, languages[selectedIndex])
                    sendTrackingFor(true)
                } else if (chooseForType === ChooseForType.HOST) {
                    // Remembers the host's locale so the next onCreate can preselect it, through
                    // the "device_selected_host_locale" lookup further down.
                    SharedPreferencesModel.SHARED_PREFERENCES.edit()
                        .putString(
                            "device_selected_host_locale",
                            languages[selectedIndex].locale
                        ).apply()
                    finish()
                    ChatActivity.startAsHost(this@ChooseLanguageActivity, languages[selectedIndex])
                    sendTrackingFor(true)
                } else {
                    // First confirm: languagesList reaches size 1, the title switches to the other
                    // speaker, and the selection is cleared. Second confirm: either the pair is
                    // accepted, or the second entry is removed and the user picks again.
                    languagesList.add(languages[selectedIndex])
                    if (languagesList.size == 1) {
                        // Runs before selectedIndex is reset below, so that it logs the language
                        // just chosen.
                        sendTrackingFor(true)
                        binding.title
                            .setText(R.string.this_is_the_language_they_will_speak_and_hear)
                        binding.titleLanguage.setText(R.string.choose_other_language)
                        binding.confirmLanguage.setEnabled(false)
                        selectedIndex = -1
                        binding.recycler.getAdapter()!!.notifyDataSetChanged()
                        binding.recycler.scrollToPosition(0)
                    } else if (languagesList[0].language.equals(languagesList[1].language)) {
                        languagesList.removeAt(1)
                        AlertDailogView.showAlert(this@ChooseLanguageActivity,
                            getResources().getString(android.R.string.dialog_alert_title),
                            getResources().getString(R.string.language_error),
                            getResources().getString(R.string.ok),
                            null
                        ).show()
                    } else {

                        // saveLanguagePairThread reads lang1 and lang2, so both must be assigned before it
                        // starts.
                        lang1 = languagesList[0].locale
                        lang2 = languagesList[1].locale
                        // The thread can still be running after finish(), and the insert happens
                        // on that thread. This val Thread can be started only once, and the
                        // activity finishes straight after, so each instance starts it at most
                        // once.
                        saveLanguagePairThread.start()


                        characteristic
                        finish()
                        // bleDevices is always null in this branch. The device branch below passes
                        // the real device.
                        ChatActivity.startAsOneDevice(
                            this@ChooseLanguageActivity,
                            languagesList[0],
                            languagesList[1],
                            bleDevices
                        )
                        // false labels the event "Other", and selectedIndex still points at the
                        // second language.
                        sendTrackingFor(false)
                    }
                }

            } else {
                // For one dev
                languagesList.add(languages[selectedIndex])
                if (languagesList.size == 1) {
                    sendTrackingFor(true)
                    binding.title
                        .setText(R.string.this_is_the_language_they_will_speak_and_hear)
                    binding.titleLanguage.setText(R.string.choose_other_language)
                    binding.confirmLanguage.setEnabled(false)
                    selectedIndex = -1
                    binding.recycler.getAdapter()!!.notifyDataSetChanged()
                    binding.recycler.scrollToPosition(0)
                } else if (languagesList[0].language.equals(languagesList[1].language)) {
                    languagesList.removeAt(1)
                    AlertDailogView.showAlert(this@ChooseLanguageActivity,
                        getResources().getString(android.R.string.dialog_alert_title),
                        getResources().getString(R.string.language_error),
                        getResources().getString(R.string.ok),
                        null
                    ).show()
                } else {

                    lang1 = languagesList[0].locale
                    lang2 = languagesList[1].locale
                    saveLanguagePairThread.start()

                    finish()
                    ChatActivity.startAsOneDevice(
                        this@ChooseLanguageActivity,
                        languagesList[0],
                        languagesList[1],
                        bleDevices
                    )
                    sendTrackingFor(false)
                }
            }
        }
        // Stays disabled until a row is tapped or a selection is restored below.
        binding.confirmLanguage.setEnabled(false)

        ItemClickSupport.addTo(binding.recycler)
            .setOnItemClickListener { recyclerView, position, v: View? ->
                if(loginUser !=null|| !Utils.isFreePlanLanguage(languages[position].languageName)) {
                    if(loginUser!!.getSubscription_plan().equals("premium", ignoreCase = true)
                        ||loginUser!!.getSubscription_plan().equals("business", ignoreCase = true)
                        ||loginUser!!.getSubscription_plan().equals("register_as_premium", ignoreCase = true)
                    ) {

                    }else if(loginUser!!.getSubscription_plan().equals("free", ignoreCase = true)){
                        if (Utils.isFreePlanLanguage(languages[position].languageName)) {
                        }

                    }

                }

                // Redraws only the old row and the new row, so the highlight moves without
                // rebinding the whole list.
                val previous = selectedIndex
                selectedIndex = position
                recyclerView.getAdapter()!!.notifyItemChanged(previous)
                recyclerView.getAdapter()!!.notifyItemChanged(selectedIndex)
                binding.confirmLanguage.setEnabled(true)
            }

        // Restore the first chosen language
        val languageOne = savedInstanceState?.getSerializable("languageOne") as Language?
        if (languageOne != null) {
            // Restores the state that the first confirm would have produced, so the next confirm
            // completes the pair.
            languagesList.add(languageOne)
            binding.title.setText(R.string.this_is_the_language_they_will_speak_and_hear)
            binding.confirmLanguage.isEnabled = false
            binding.recycler.adapter!!.notifyDataSetChanged()
            binding.recycler.scrollToPosition(0)
        }

        // A Bundle's getInt returns 0 when the key is missing. The value is null only when there
        // is no saved state at all, and a restored index takes priority over the stored host
        // locale.
        val mainDeviceIndexVal = savedInstanceState?.getInt("selectedIndex")
        // The empty default means no host choice was ever saved, and then nothing is preselected.
        val savedLocale =
            SharedPreferencesModel.SHARED_PREFERENCES.getString("device_selected_host_locale", "")!!
        if (mainDeviceIndexVal != null && mainDeviceIndexVal >= 0) {
            // Restore the previous selection
            selectedIndex = mainDeviceIndexVal
            (binding.recycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                selectedIndex,
                10
            )
            binding.confirmLanguage.isEnabled = true
        } else if (savedLocale != "") {
            // User has completed this before
            var foundIndex: Int? = null
            // The loop has no break, so the last match is kept. If entries at rows 2 and 7 share
            // the saved locale, row 7 is selected.
            for (i in languages.indices) {
                val language: Language = languages[i]
                if (language.locale == savedLocale) {
                    foundIndex = i
                }
            }
            val mainDeviceIndex = foundIndex ?: -1
            if (mainDeviceIndex != -1) {
                selectedIndex = mainDeviceIndex
                (binding.recycler.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                    selectedIndex,
                    10
                )
                binding.confirmLanguage.isEnabled = true
            }
        }

        // Registered last, and onDestroy removes it.
        ObserverManager.getInstance().addObserver(this)
    }

    /**
     * Rebuilds `languages` on every edit. beforeTextChanged empties the list and clears the
     * selection, then onTextChanged refills it with the names that contain the text, ignoring
     * case. Typing "spa" keeps any name containing "Spa" or "SPA", and an empty field matches
     * every language.
     */
    private val searchTextWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence,
            start: Int,
            count: Int,
            after: Int
        ) {
            languages.clear()
            selectedIndex = -1
            binding.confirmLanguage.isEnabled = false
        }

        override fun onTextChanged(
            s: CharSequence,
            start: Int,
            before: Int,
            count: Int
        ) {
            for (language in Language.getLanguages()) {
                if (language.languageName.contains(s, true)) {
                    languages.add(language)
                }
            }
            binding.recycler.adapter!!.notifyDataSetChanged()

        }

        override fun afterTextChanged(arg0: Editable) {}
    }

    /**
     * Reads the device that later decides the confirm path.
     */
    private fun initData() {
        bleDevices = intent.getParcelableExtra("key_data")
        if (bleDevices == null) {
            finish()
        }
        titles = arrayOf(
            getString(R.string.service_list),
            getString(R.string.characteristic_list),
            getString(R.string.console)
        )
    }

    /**
     * Reads the saved pairs off the main thread and then builds the adapter on the UI thread. When
     * no pairs exist, the whole llrv container is hidden instead of showing an empty row.
     */
    val thread: Thread = object : Thread() {
        override fun run() {

            selectlanguages =
                DatabaseClient.getInstance(this@ChooseLanguageActivity).appDatabase.selectLanguageDao()
                    .getAll()
            runOnUiThread { if (selectlanguages.size != 0) {
                adapter = SelectLanguageAdapter(this@ChooseLanguageActivity, selectlanguages)
                binding.recyclerlanguage.setAdapter(adapter)
                adapter?.setClickListener(this@ChooseLanguageActivity)
                binding.llrv.visibility = View.VISIBLE
            } else {
                binding.llrv.visibility = View.GONE
                binding.recyclerlanguage
            } }
        }
    }

    /**
     * Direction matters: en→fr and fr→en count as different pairs, and only an exact match in the
     * same direction skips the insert. It checks selectlanguages as loaded by `thread`, and when
     * that list is empty it always inserts.
     */
    val saveLanguagePairThread: Thread = object : Thread() {
        override fun run() {
            val selectLanguage: SelectLanguage = SelectLanguage()
            selectLanguage.fromlocal = lang1
            selectLanguage.tolocal = lang2
            if (selectlanguages.size != 0) {
                for (i1 in selectlanguages.indices) {
                    if (selectlanguages[i1]
                            .fromlocal == lang1 && selectlanguages[i1].tolocal == lang2
                    ) {
                        isSelectedLanguage = true
                    }
                }
                if (!isSelectedLanguage) DatabaseClient.getInstance(this@ChooseLanguageActivity).appDatabase.selectLanguageDao()
                    .insert(selectLanguage)
            } else {
                DatabaseClient.getInstance(this@ChooseLanguageActivity).appDatabase.selectLanguageDao()
                    .insert(selectLanguage)
            }
        }
    }
    /**
     * Creates a new UserStore and reads the stored user on every access, so the value is never
     * cached.
     */
    val loginUser: User?
        get() {
            return UserStore().getUser()
        }

    /**
     * CLEAR_TOP with SINGLE_TOP brings an existing DashboardActivity to the front without stacking
     * another copy, and this screen then finishes.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, DashboardActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        startActivity(intent)
        finish()
    }

    /**
     * Callback from the saved-pairs adapter, where position indexes selectlanguages. It rebuilds
     * languagesList as the from-language followed by the to-language, each found by locale.
     * selectedIndex becomes the to-language's row in the current, possibly filtered, `languages`,
     * and -1 when it is not there, which skips tracking.
     */
    override fun onClick(view: View?, position: Int) {

        languagesList.clear()
        for (item in Language.getLanguages()) {
            if (item.locale == selectlanguages[position].fromlocal) {
                languagesList.add(item)
            }
        }
        var i = 3
        for (item1 in Language.getLanguages()) {
            if (item1.locale == selectlanguages[position].tolocal) {
                languagesList.add(item1)
                i++
                selectedIndex = languages.indexOfFirst { it.locale == item1.locale }
            }
        }



        finish()
        ChatActivity.startAsOneDevice(this, languagesList[0], languagesList[1], bleDevices)
        if (selectedIndex >= 0) sendTrackingFor(false)
    }


}
