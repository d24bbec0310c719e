/*
 * Sets up the app process at startup: debugging, Firebase, analytics, preferences and assets. It
 * publishes itself, an IO scheduler and an analytics tracker through companion fields. It
 * registers itself for the lifecycle of every activity, so each activity's saved state carries the
 * Session, and a recreated activity restores it. Opening the login screen sends an "Account"
 * screen view. Wav files in the cache are cleared at startup and whenever an activity is
 * destroyed, and so is the external "share" folder. The companion fields are lateinit and only
 * usable after onCreate has run.
 */
package com.app.myjuno

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.StrictMode
import androidx.multidex.MultiDexApplication
import com.app.myjuno.model.AssetModel
import com.app.myjuno.model.Session
import com.facebook.stetho.Stetho
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.HitBuilders
import com.google.android.gms.analytics.Tracker
import com.google.firebase.FirebaseApp
import com.melrotia.mymanu.login.MyManuLoginActivity
import com.melrotia.mymanu.login.persist.SharedPreferencesModel
import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers
import java.io.File

class App : MultiDexApplication(), Application.ActivityLifecycleCallbacks {



    /**
     * Runs for every activity that is destroyed, not just the last one, so this cleanup repeats
     * often. Any exception, such as a null directory listing, is swallowed.
     */
    override fun onActivityDestroyed(activity: Activity) {
        try
        {
            // delete wav files in cache dir
            for (file in cacheDir.listFiles())
            {
                // The extension match is case-sensitive and takes the text after the last dot, so
                // "a.WAV" is kept and "a.wav" is deleted.
                if (file.extension.equals("wav"))
                    file.delete();
            }
            // Creating the folder first gives listFiles a directory to read. Only its direct
            // children are deleted.
            File(externalCacheDir,"share").mkdirs();
            for (f in File(externalCacheDir,"share").listFiles())
            {
                f.delete();
            }
        }
        catch (e: Exception)
        {
            // cleanup failures are ignored
        }
    }



    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Stores the current Session under "SESSION", so Session must be Serializable.
        // onActivityCreated reads it back.
        outState.putSerializable("SESSION", Session.getInstance());
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

        var session : Session? = null;
        if(savedInstanceState != null)
            // A missing key yields null. A value of another type would throw ClassCastException.
            session = savedInstanceState.getSerializable("SESSION") as Session?;

        // Only a recreated activity with a saved session replaces the current Session; fresh
        // starts leave it as it is.
        if(session != null)
        {
            Session.reloadFromSession(session);
        }

        if(activity is MyManuLoginActivity)
        {
            // The tracker is assigned in onCreate, which finishes before any activity can be
            // created.
            tracker.setScreenName("Account");
            tracker.send(HitBuilders.ScreenViewBuilder().build());
        }
    }
    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    companion object {
        /**
         * Reading any of these before onCreate assigns them throws
         * UninitializedPropertyAccessException.
         */
        lateinit var myApp: App
        lateinit var scheduler: Scheduler
        lateinit var analytics: GoogleAnalytics;
        lateinit var tracker: Tracker;

    }

    override fun onCreate() {
        super.onCreate()

        //initialize stetho
        Stetho.initializeWithDefaults(this@App)

        //initialize strict mode
        StrictMode.setVmPolicy(StrictMode.VmPolicy.Builder()
                .build()
        )

        //initialize firebase
        FirebaseApp.initializeApp(this);

        // An Application's applicationContext is the Application itself, so this cast yields this
        // instance.
        myApp = this.applicationContext as App

        // this class's lifecycle callbacks save and restore the session, count the login screen and
        // clear the cache
        registerActivityLifecycleCallbacks(this)

        // default scheduler
        scheduler = Schedulers.io()

        // get tracker
        analytics = GoogleAnalytics.getInstance(this);
        // The tracker's settings come from the global_tracker XML resource.
        tracker = analytics.newTracker(R.xml.global_tracker);

        // initialize shared preferences and assets
        SharedPreferencesModel.init(this)
        AssetModel.init(this)

        // delete wav files in cache dir
        for (file in cacheDir.listFiles())
        {
            // Clears wav files left from earlier runs before any activity starts. This loop is not
            // inside a try.
            if (file.extension.equals("wav"))
                file.delete();
        }

    }

    /**
     * Returns the companion scheduler, which onCreate sets to Schedulers.io().
     */
    fun getSchedulers(): Scheduler {
        if (scheduler == null) {
            scheduler = Schedulers.io()
        }
        return scheduler
    }

    fun getGoogleTranslateKey(): String {
        // Read from string resources, so the value follows the resource set chosen for the current
        // configuration.
        return this.getString(R.string.google_translate_key);
     }


}
