/*
 * Base activity that keeps the screen on and builds a shared toolbar once the subclass's onCreate
 * has run. Subclasses opt into each toolbar element by overriding a show flag. They supply the
 * back label, title and share action through the getter methods. Layouts without the
 * main_app_toolbar view skip the toolbar setup.
 */
package com.app.myjuno.controller

import android.app.DialogFragment
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.app.myjuno.R
import com.app.myjuno.controller.preferences.PreferencesActivity

open class BaseActivity : AppCompatActivity()
{

    /**
     * Each flag is tested with == true, so both null and false hide the element. By default every
     * element is hidden.
     */
    open fun showToolbarTitle(): Boolean?
    {
        return false
    }

    open fun showToolbarLogo(): Boolean?
    {
        return false
    }

    open fun showToolbarBack(): Boolean?
    {
        return false
    }

    open fun showToolbarConnected(): Boolean?
    {
        return false
    }

    open fun showToolbarSettings(): Boolean?
    {
        return false
    }

    open fun showToolbarAvatar(): Boolean?
    {
        return false
    }
    open fun showToolbarShare(): Boolean?
    {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState);
        // Keeps the screen on while any subclass's window is showing.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    override fun onPostCreate(savedInstanceState: Bundle?)
    {
        super.onPostCreate(savedInstanceState)
        // onPostCreate runs after the subclass's onCreate, so its content view, with the toolbar,
        // is already set.
        setUpToolbar();
    }

    fun setUpToolbar()
    {
        val toolbar = findViewById<Toolbar>(R.id.main_app_toolbar)
        if (toolbar != null)
        {
            setSupportActionBar(toolbar);
            // Once the toolbar is found, every child id looked up here must exist in it: the hard
            // casts and the later visibility writes would throw otherwise.
            val title = toolbar.findViewById<View>(R.id.title) as AppCompatTextView;
            val settings = toolbar.findViewById<View>(R.id.settings) as ImageView;
            // The settings icon always opens PreferencesActivity, whatever the subclass.
            settings.setOnClickListener{
                        startActivity(Intent(this, PreferencesActivity::class.java))
            }
            val logo = toolbar.findViewById<ImageView>(R.id.logo);
            val connected = toolbar.findViewById<ImageView>(R.id.connected_indicator);
            val nb = toolbar.findViewById<LinearLayout>(R.id.back);
            val back = toolbar.findViewById<AppCompatTextView>(R.id.back_text);
            val share = toolbar.findViewById<AppCompatTextView>(R.id.share);
            val avatar = toolbar.findViewById<ImageView>(R.id.avatar)
            // The whole back container, not just its label, triggers onBackPressed.
            nb.setOnClickListener{onBackPressed()}

            if(showToolbarLogo() == true)
                logo.visibility = View.VISIBLE;
            else
                logo.visibility = View.GONE;

            if(showToolbarBack() == true)
            {
                nb.visibility = View.VISIBLE;
                // The label is set only when the back element is shown.
                back.text = getToolbarBackText();
            }
            else
                nb.visibility = View.GONE;

            if(showToolbarConnected() == true)
                connected.visibility = View.VISIBLE;
            else
                connected.visibility = View.GONE;


            if(showToolbarSettings() == true)
                settings.visibility = View.VISIBLE;
            else
                settings.visibility = View.GONE;

            if(showToolbarTitle() == true){
                title.visibility = View.VISIBLE;
                title.text = getToolbarTitle();
            }
            else
                title.visibility = View.GONE;


            if(showToolbarShare() == true){
                share.visibility = View.VISIBLE;
                // The listener is attached only when share is shown. The default listener does
                // nothing.
                share.setOnClickListener(getToolbarShareListener());
            }
            else
                share.visibility = View.GONE;
        }
    }

   /**
    * Default strings used when a subclass shows the back element or title without overriding
    * these.
    */
   open fun getToolbarBackText(): String
    {
        return "End";
    }

    open fun getToolbarShareListener(): View.OnClickListener
    {
        return View.OnClickListener{};
    }

    open fun getToolbarTitle(): String
    {
        return "title";
    }

    /**
     * Synchronized on the activity instance. Uses the framework fragmentManager, since the dialog
     * is an android.app.DialogFragment.
     */
    @Synchronized
    fun showDialogFragment(dialogFragment: DialogFragment, tag: String) {
        dialogFragment.show(this@BaseActivity.fragmentManager, tag)
    }
}
