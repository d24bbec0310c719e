/*
 * Base fragment that keeps the screen on and builds the shared app toolbar from overridable hooks.
 * Subclasses override the show and get methods, then call setUpToolbar, which finds the toolbar in
 * the host activity, installs it as the support action bar, wires the settings and back buttons,
 * and shows or hides each element from those hooks. It also offers helpers for showing dialogs,
 * stacking fragments in fragment_container and checking connectivity.
 */
package com.app.myjuno.controller.chat

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.app.myjuno.R
import com.app.myjuno.controller.preferences.PreferencesActivity
import jack.advancedwidgets.AdvancedTextView

open class BaseFragment : Fragment() {

    open fun getToolbarTitle(): String {
        return "title"
    }

    open fun getToolbarBackText(): String {
        return "End"
    }

    /**
     * The visibility hooks return nullable Booleans; setUpToolbar compares each with == true, so
     * both false and null hide the element.
     */
    open fun showToolbarTitle(): Boolean? {
        return false;
    }

    open fun showToolbarLogo(): Boolean? {
        return false
    }

    open fun showToolbarBack(): Boolean? {
        return false
    }

    open fun showToolbarConnected(): Boolean? {
        return false
    }

    open fun showToolbarSettings(): Boolean? {
        return false
    }

    open fun showToolbarAvatar(): Boolean? {
        return false
    }

    open fun showToolbarShare(): Boolean? {
        return false
    }

    /**
     * The default share handler does nothing; it is attached only when showToolbarShare returns
     * true.
     */
    open fun getToolbarShareListener(): View.OnClickListener {
        return object : View.OnClickListener {
            override fun onClick(v: View?) {
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps the host activity's display awake from creation on; this class does not clear the
        // flag.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * Call after the activity's layout is inflated; with no activity or no main_app_toolbar the
     * method does nothing, but once the toolbar is found every listed child view must exist with
     * the cast type or the cast throws.
     */
    fun setUpToolbar() {

        val toolbar = activity?.findViewById(R.id.main_app_toolbar) as Toolbar?

        if (toolbar != null) {
            if (activity is AppCompatActivity) {
                (activity as AppCompatActivity).setSupportActionBar(toolbar)
            }

            val titleView = toolbar.findViewById<View>(R.id.title) as AdvancedTextView
            val settingsView = toolbar.findViewById<View>(R.id.settings) as ImageView
            settingsView.setOnClickListener {

                val intent = Intent(activity, PreferencesActivity::class.java)
                startActivity(intent)
            }

            val logoView = toolbar.findViewById<View>(R.id.logo) as ImageView
            val connectedView = toolbar.findViewById<View>(R.id.connected_indicator) as ImageView
            val backView = toolbar.findViewById<View>(R.id.back) as LinearLayout
            val backTextView = toolbar.findViewById<View>(R.id.back_text) as AdvancedTextView
            val shareView = toolbar.findViewById<View>(R.id.share) as AdvancedTextView
            val avatarView = toolbar.findViewById<View>(R.id.avatar) as ImageView

            // Back delegates to the activity's back handling, which can pop the back stack that
            // replaceFragment pushes onto.
            backView.setOnClickListener {
                activity?.onBackPressed()
            }


            if (showToolbarLogo() == true) {
                logoView.visibility = View.VISIBLE
            } else {
                logoView.visibility = View.GONE
            }

            if (showToolbarBack() == true) {
                backView.visibility = View.VISIBLE
                backTextView.text = getToolbarBackText()
            } else {
                backView.visibility = View.GONE
            }

            if (showToolbarConnected() == true) {
                connectedView.visibility = View.VISIBLE
            } else {
                connectedView.visibility = View.GONE
            }

            if (showToolbarSettings() == true) {
                settingsView.visibility = View.VISIBLE
            } else {
                settingsView.visibility = View.GONE
            }

            if (showToolbarTitle() == true) {
                titleView.visibility = View.VISIBLE
                titleView.text = getToolbarTitle()
            } else {
                titleView.visibility = View.GONE
            }

            if (showToolbarShare() == true) {
                shareView.visibility = View.VISIBLE
                shareView.setOnClickListener(getToolbarShareListener())
            } else {
                shareView.visibility = View.GONE
            }

        }
    }

    @Synchronized
    fun showDialogFragment(dialogFragment: DialogFragment, tag: String) {
        dialogFragment.show(requireFragmentManager(), tag)
    }

    /**
     * Adds someFragment on top of whatever fragment_container already holds, without removing it;
     * addToBackStack(null) lets a back press remove it again, and commit runs asynchronously.
     */
    fun replaceFragment(someFragment: Fragment, fragmentManager: FragmentManager) {
        val transaction = fragmentManager.beginTransaction()
        transaction.add(R.id.fragment_container, someFragment)
        transaction.addToBackStack(null)
        transaction.commit()
    }

    /**
     * Reports only whether a connected active network exists, not whether a server is reachable;
     * any exception is logged and treated as offline.
     */
    fun isOnline(context: Context): Boolean {
        return try {
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connectivityManager.activeNetworkInfo
            networkInfo != null && networkInfo.isConnected
        } catch (e: Exception) {
            e.printStackTrace();
            false
        }
    }
}
