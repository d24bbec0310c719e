/*
 * Keeps an XMPP connection open in the background for the stored user and tracks whether it is
 * logged in. onCreate reads the user from UserStore and gets the shared MyXMPP object for the
 * server named in resources. It then registers this service as connection and room-invitation
 * listener, starts a connect, and subscribes to connectivity broadcasts. The connection callbacks
 * set loggedIn, and the connectivity receiver retries the connect at most once per 5-second
 * window. Static fields (xmpp, cm, isDestroyed, instance) share state with other code, and
 * onDestroy removes the listeners and receiver that onCreate added.
 */
package com.app.myjuno.controller.xmpp;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.JobIntentService;

import com.app.myjuno.R;
import com.app.myjuno.utils.Utils;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import java.util.Timer;

import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smackx.muc.InvitationListener;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class XMPPService extends JobIntentService implements ConnectionListener, MessageListener, InvitationListener {


    public static final String NEW_MESSAGE = "com.example.xampp_demo.newmessage";
    public static final String BUNDLE_MESSAGE_BODY = "b_body";
    private ConnectionListener connectionListener;
    private Timer timer;

    /**
     * Shared with other classes; the connectivity receiver replaces it each time it reconnects.
     */
    public static MyXMPP xmpp;

    private boolean isServiceRunning, loggedIn;
    public static ConnectivityManager cm;
    private UserStore userStore;
    private User user;
    /**
     * Set when the task is removed from recents; connected() clears it again.
     */
    public static boolean isDestroyed;

    /**
     * Assigned only in onStartCommand, so getInstance returns null until the service has received
     * a start command.
     */
    private static XMPPService instance;

    public static XMPPService getInstance() {
        return instance;
    }

    /**
     * Gate for the connectivity receiver: true means the next broadcast may trigger a reconnect.
     * It starts true so the first broadcast is handled.
     */
    private boolean isCallReceived = true;


    /**
     * Toggles the service: if Utils reports it running it is stopped, otherwise it is started, so
     * calling this on a running service does not start a new one.
     */
    public static void restartService(Context mContext) {
        if (Utils.isServiceRunning(XMPPService.class.getName(), mContext)) {
            Intent intent = new Intent(mContext, XMPPService.class);
            intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
            mContext.stopService(intent);
        } else {
            Intent intent = new Intent(mContext, XMPPService.class);
            intent.addFlags(Intent.FLAG_FROM_BACKGROUND);
            mContext.startService(intent);
        }
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        connectionListener = this;
        userStore = new UserStore();
        user = userStore.getUser();
        cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // user must be non-null here; if UserStore has no stored user, getUserId throws a
        // NullPointerException.
        xmpp = MyXMPP.getInstance(this, getApplicationContext().getResources().getString(R.string.server_xmpp), user.getUserId(), user.getXmppPassword());
        // Listeners are attached through the static connection and manager on MyXMPP, so both are
        // read right after getInstance returns.
        MyXMPP.connection.addConnectionListener(connectionListener);
        MyXMPP.mMultiUserChatManager.addInvitationListener(this);
        xmpp.connect("onCreate");
        // Network changes now drive reconnect attempts through mMessageReceiver; onDestroy
        // unregisters it.
        registerReceiver(mMessageReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        isServiceRunning = true;
        instance = this;

        // START_STICKY asks the system to recreate the service after it is killed.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        stopTimer();
        // Removes exactly what onCreate added, so a destroyed service no longer gets callbacks
        // from the shared connection.
        MyXMPP.connection.removeConnectionListener(connectionListener);
        MyXMPP.mMultiUserChatManager.removeInvitationListener(this);

        isServiceRunning = false;
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered; catching it lets onDestroy finish.
        try {
            if (mMessageReceiver != null) {
                unregisterReceiver(mMessageReceiver);
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when no timer is set; otherwise it cancels the timer and drops the reference.
     */
    public void stopTimer() {
        if (timer != null) {
            new Presence(Presence.Type.unavailable, "I am busy", 42, Presence.Mode.dnd);
            timer.cancel();
            timer = null;
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

    }

    public boolean isServiceRunning() {
        return isServiceRunning;
    }

    /**
     * A successful connect also clears isDestroyed, undoing the flag set in onTaskRemoved.
     */
    @Override
    public void connected(XMPPConnection connection) {
        loggedIn = true;
        isDestroyed = false;

    }

    @Override
    public void authenticated(XMPPConnection connection, boolean resumed) {
        loggedIn = true;

    }

    @Override
    public void connectionClosed() {
        loggedIn = false;

    }

    @Override
    public void connectionClosedOnError(Exception e) {
        loggedIn = false;
        isLoggedIn();

    }

    @Override
    public void reconnectingIn(int seconds) {

    }

    @Override
    public void reconnectionSuccessful() {
        loggedIn = true;

    }

    @Override
    public void reconnectionFailed(Exception e) {
        loggedIn = false;
    }

    @Override
    public void processMessage(Message message) {

    }

    @Override
    public void invitationReceived(XMPPConnection conn, MultiUserChat room, String inviter, String reason, String password, Message message) {

    }

    // Reconnects on connectivity changes, at most once every 5 seconds
    BroadcastReceiver mMessageReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            intent.getStringExtra("message");
            // The first broadcast in a window reconnects, or logs if offline, and closes the gate,
            // while every broadcast schedules reopening 5000 ms later. Example: broadcasts at 0 s
            // and 2 s give one connect attempt; the one at 2 s is ignored, and the gate reopens at
            // 5 s and again at 7 s.
            if (isCallReceived) {
                isCallReceived = false;
                if (Utils.isOnline(context)) {
                    // Fetches the MyXMPP object again with the current user's credentials before
                    // connecting, and stores it in the static xmpp.
                    xmpp = MyXMPP.getInstance(XMPPService.this, context.getResources().getString(R.string.server_xmpp), user.getUserId(), user.getXmppPassword());
                    xmpp.connect("onCreate");
                    Log.d("message", "USER CONNECTED");
                } else {
                    Log.d("message", "USER DISCONNECTED");
                }
            }
            // new Handler() binds to the looper of the thread running onReceive, so the reset runs
            // on that same thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    isCallReceived = true;
                }
            }, 5000);
        }
    };

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.e("ClearFromRecentService", "END");
        // Only the flag is set; the service itself is not stopped here.
        isDestroyed = true;
    }
}
