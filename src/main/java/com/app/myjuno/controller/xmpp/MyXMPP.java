/*
 * Keeps one process-wide Smack XMPP connection for the app's chat and routes group traffic through
 * it. getInstance builds the object once. The constructor stores the credentials, and init builds
 * a TLS-required TCP connection with stream management, pings, automatic reconnection, an
 * invitation handler and a connection listener. connect opens the socket in the background, and
 * the listener then logs in and registers a one-to-one chat listener that rebroadcasts message
 * bodies. Static helpers join, leave, type into and send to rooms named
 * groupId@conference.<server>, sharing the static connection, room manager, current room and one
 * MultiUserMessageListener that parses incoming room messages for ChatXMPPActivity's adapter.
 */
package com.app.myjuno.controller.xmpp;

import android.app.ActivityManager;
import android.app.FragmentManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.app.myjuno.R;
import com.app.myjuno.controller.QRCodeShareActivity;
import com.app.myjuno.controller.group.ChatXMPPActivity;
import com.app.myjuno.controller.group.UpdateGroupInfoInteface;
import com.app.myjuno.model.ChatMessageBean;
import com.app.myjuno.model.GetFriendMessageBean;
import com.app.myjuno.model.GroupBean;
import com.app.myjuno.model.MessageBean;
import com.app.myjuno.utils.Utils;
import com.google.gson.Gson;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionListener;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.ReconnectionManager;
import org.jivesoftware.smack.SASLAuthentication;
import org.jivesoftware.smack.SmackException;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.packet.DefaultExtensionElement;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Presence;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.sasl.provided.SASLDigestMD5Mechanism;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.chatstates.ChatStateListener;
import org.jivesoftware.smackx.chatstates.ChatStateManager;
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension;
import org.jivesoftware.smackx.muc.DefaultParticipantStatusListener;
import org.jivesoftware.smackx.muc.InvitationListener;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.jivesoftware.smackx.ping.PingManager;
import org.jivesoftware.smackx.receipts.DeliveryReceiptManager;
import org.jivesoftware.smackx.receipts.ReceiptReceivedListener;
import org.jivesoftware.smackx.time.EntityTimeManager;
import org.jivesoftware.smackx.xdata.Form;
import org.jxmpp.stringprep.XmppStringprepException;

public class MyXMPP implements MessageListener {

    static {
        // Class.forName initializes ReconnectionManager's class before any connection is built; if
        // the class cannot be found, the error is only logged and loading continues.
        try {
            Class.forName("org.jivesoftware.smack.ReconnectionManager");
        } catch (ClassNotFoundException e1) {
            Utils.LogInfo("Connection error : " + e1.getMessage());
            e1.printStackTrace();
        }
    }

    /**
     * Set to true once getInstance has built the singleton; nothing in this class sets it back to
     * false.
     */
    public static boolean instanceCreated = false;
    /**
     * Checked before most of the main-thread posts in connect and in XMPPConnectionListener; the
     * SmackException branch of connect posts without checking it.
     */
    public static boolean isToasted = true;
    /**
     * Set to true after a successful connect, on the connected callback and on
     * reconnectionSuccessful; set to false on close, close on error and reconnection failure.
     */
    public static boolean connected = false;
    /**
     * True only while connect's background task is inside its connection attempt; it is cleared
     * after success and after each caught failure.
     */
    public static boolean isconnecting = false;
    public static MyXMPP instance = null;
    /**
     * Shared by every static helper below; it is assigned in initialiseConnection, so the helpers
     * that touch it depend on a constructor having run.
     */
    public static XMPPTCPConnection connection;
    /**
     * Lowercased in the constructor; it is also used as the room nickname when an invitation is
     * accepted, and as the sender of typing messages.
     */
    public static String loginUser;
    private String serverAddress;
    public static XMPPConnectionListener connectionListener;
    public static Context mApplicationContext;
    public static String passwordUser;
    /**
     * The "current" room, overwritten by joinGroup, leaveChatRoom, sendGroupMessage and
     * sendMessage; sendMUCTypingStatus targets whichever room was stored last.
     */
    public static MultiUserChat mMultiUserChat;
    public static MultiUserChatManager mMultiUserChatManager;
    /**
     * A single listener instance that is attached to every room joined, invited into or sent to.
     */
    public static MultiUserMessageListener multiUserChatListener;
    public static int userid;
    /**
     * Keyed by room JID, so joinGroup can remove the status listener it added to a room earlier
     * before adding a new one, keeping at most one listener per room from this map.
     */
    private static final Map<String, CustomParticipantStatusListner> participantListeners = new HashMap<>();
    FragmentManager fragmentManager;
    /**
     * True after the authenticated callback and false after close, reconnecting, failure and even
     * reconnectionSuccessful, until authenticated fires again.
     */
    public boolean loggedin = false;
    /**
     * The service passed to the most recent constructor; it supplies resources, system services
     * and broadcasts, including from static methods and nested listeners.
     */
    static XMPPService context;
    Gson gson;
    /**
     * Holds the most recent typing-state broadcast built by MultiUserMessageListener.
     */
    private Intent intent;

    /**
     * Stores the settings, lowercasing the login name (for example "Alice" becomes "alice"), then
     * builds the connection object through init; no network connection is opened until connect
     * runs.
     */
    public MyXMPP(XMPPService context, String serverAddress, String loginUser, String password) {
        this.serverAddress = serverAddress;
        this.loginUser = loginUser.toLowerCase();
        this.passwordUser = password;
        this.context = context;

        init();

    }

    /**
     * Lazy singleton: only the arguments of the first call are used, and later calls return the
     * same object and ignore theirs.
     */
    public static MyXMPP getInstance(XMPPService context, String server, String user, String pass) {
        if (instance == null) {
            instance = new MyXMPP(context, server, user, pass);
            instanceCreated = true;
        }

        return instance;
    }

    /**
     * Returns at once; the disconnect runs later on a new thread and is skipped when there is no
     * connection or it is not connected.
     */
    public static void disconnect() {

        // Disconnect from server in the background to
        // prevent network on main thread error:
        new Thread(new Runnable() {
            @Override
            public void run() {

                if (connection != null) {
                    if (connection.isConnected()) {
                        connection.disconnect();
                    }
                }
            }
        }).start();

    }

    /**
     * Always returns an empty string. When connected, it only obtains the EntityTimeManager for
     * the connection; otherwise it attempts a blocking connect on the calling thread, and every
     * failure, including a null connection, is printed and swallowed.
     */
    public static String GetServerTime() {

        if ((connection != null) && connection.isConnected()) {

            try

            {

                EntityTimeManager.getInstanceFor(connection);

            } catch (Exception e) {

                Utils.LogInfo("" + e);

            }

        } else {

            try {
                connection.connect();
            } catch (SmackException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (XMPPException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return "";
    }

    /**
     * Creates the shared group message listener before building the connection, so the invitation
     * handler registered in initialiseConnection has a listener to attach. A stringprep failure
     * leaves the connection unbuilt and is only printed.
     */
    public void init() {

        gson= new Gson();

        multiUserChatListener = new MultiUserMessageListener(context);

        try {
            initialiseConnection();
        } catch (XmppStringprepException e) {
            e.printStackTrace();
        }
    }

    /**
     * Authenticates with the stored credentials, then announces an available presence;
     * XMPPConnectionListener.connected calls it. Failures are printed or dropped silently, so
     * success shows only through the authenticated callback and loggedin.
     */
    public void login() {
        try {
            connection.login(loginUser, passwordUser);
            org.jivesoftware.smack.packet.Presence presence = new org.jivesoftware.smack.packet.Presence(org.jivesoftware.smack.packet.Presence.Type.available);
            connection.sendStanza(presence);
        } catch (XMPPException | SmackException | IOException e) {
            e.printStackTrace();
        }catch (Exception e){

        }
    }

    private void initialiseConnection() throws XmppStringprepException {

        // Requires TLS on the standard client port 5222 and uses the host as both service name and
        // host, with the resource "Android".
        XMPPTCPConnectionConfiguration.Builder builder = XMPPTCPConnectionConfiguration.builder();
        builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        builder.setUsernameAndPassword(loginUser, passwordUser);
        builder.setServiceName(serverAddress);
        builder.setHost(serverAddress);
        builder.setPort(5222);
        builder.setResource("Android");
        builder.setSendPresence(true);
        // These are global Smack defaults, so they are set before the connection is constructed in
        // order to apply to it.
        XMPPTCPConnection.setUseStreamManagementResumptionDefault(true);
        XMPPTCPConnection.setUseStreamManagementDefault(true);
        connection = new XMPPTCPConnection(builder.build());

        // Smack takes this interval in seconds.
        PingManager.getInstanceFor(connection).setPingInterval(5000);

        // Lets Smack reconnect by itself after an error; the listener callbacks below update the
        // flags during that process.
        ReconnectionManager.getInstanceFor(connection).enableAutomaticReconnection();

        // Registered before any connect, so the first connected callback is caught and triggers
        // login.
        connectionListener = new XMPPConnectionListener();
        connection.addConnectionListener(connectionListener);

        builder.setSecurityMode(ConnectionConfiguration.SecurityMode.required);
        // SASL settings are global and are read when login authenticates. DIGEST-MD5 is registered
        // and allowed, and SCRAM-SHA-1 is blacklisted.
        SASLAuthentication.registerSASLMechanism(new SASLDigestMD5Mechanism());
        SASLAuthentication.blacklistSASLMechanism("SCRAM-SHA-1");
        SASLAuthentication.unBlacklistSASLMechanism("DIGEST-MD5");

        mMultiUserChatManager = MultiUserChatManager.getInstanceFor(connection);
        // Every room invitation is accepted without checks: the user joins with loginUser as
        // nickname, and the shared group listener is attached. Join failures are only printed.
        mMultiUserChatManager.addInvitationListener(new InvitationListener() {
            @Override
            public void invitationReceived(XMPPConnection conn, MultiUserChat room, String inviter, String reason, String password, Message message) {
                // Join the room the user was invited to
                try {
                    room.join(loginUser);
                    room.addMessageListener(multiUserChatListener);
                } catch (XMPPException e) {
                    e.printStackTrace();
                } catch (SmackException.NotConnectedException e) {
                    e.printStackTrace();
                } catch (SmackException.NoResponseException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Returns immediately and does the blocking connect on an AsyncTask. Login is not done here:
     * it follows from XMPPConnectionListener.connected once the socket is up. The task always
     * yields false, so callers learn the outcome only from the connected flag or the listener. The
     * caller string appears only in log tags.
     */
    public void connect(final String caller) {

        AsyncTask<Void, Void, Boolean> connectionThread = new AsyncTask<Void, Void, Boolean>() {

            @Override
            protected synchronized Boolean doInBackground(Void... arg0) {
                // An already connected socket makes the task return without touching isconnecting.
                if (connection.isConnected())
                    return false;
                isconnecting = true;
                if (isToasted)
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override
                        public void run() {

                        }
                    });

                try {
                    // Blocking network connect; on success Smack fires the connected callback,
                    // which logs in.
                    connection.connect();
                    DeliveryReceiptManager dm = DeliveryReceiptManager.getInstanceFor(connection);
                    // After each successful connect, incoming receipt requests are always
                    // answered, and receipt requests are added to outgoing messages.
                    dm.setAutoReceiptMode(DeliveryReceiptManager.AutoReceiptMode.always);
                    dm.autoAddDeliveryReceiptRequests();

                    dm.addReceiptReceivedListener(new ReceiptReceivedListener() {
                        @Override
                        public void onReceiptReceived(String fromJid, String toJid, String receiptId, Stanza receipt) {
                        }
                    });
                    connected = true;

                } catch (IOException e) {
                    if (isToasted)
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {

                            }
                        });
                    // The caller name in the tag shows which code started the failed attempt.
                    Log.e("(" + caller + ")", "IOException: " + e.getMessage());
                } catch (SmackException e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable() {

                        @Override
                        public void run() {

                        }
                    });
                    Log.e("(" + caller + ")", "SMACKException: " + e.getMessage());
                } catch (XMPPException e) {
                    if (isToasted)
                        new Handler(Looper.getMainLooper()).post(new Runnable() {

                            @Override
                            public void run() {
                            }
                        });
                    Log.e("connect(" + caller + ")", "XMPPException: " + e.getMessage());

                }
                // Reached after success and after each caught failure.
                isconnecting = false;
                return false;
            }
        };
        connectionThread.execute();

    }

    // Send typing status to the current group chat
    public static void sendMUCTypingStatus(ChatState state) {
        // Does nothing until a room has been stored. Otherwise it sends a bodiless groupchat
        // message carrying only a chat-state extension; MultiUserMessageListener on the receiving
        // side treats bodiless room messages as typing states.
        if (mMultiUserChat != null) {
            try {

                Message message = new Message();
                message.setBody(null);
                message.setType(Message.Type.groupchat);
                message.setSubject(null);
                message.setTo(mMultiUserChat.getRoom());
                message.setFrom(loginUser);
                message.addExtension(new ChatStateExtension(state));
                connection.sendStanza(message);

            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resolves the room JID from the group id and the server_xmpp resource; for example, "42"
     * becomes 42@conference.<server>. The participant status listener is always replaced. The room
     * is joined and configured only if it is not already joined, so a repeat call just refreshes
     * the listeners. XMPP and Smack errors are logged and swallowed.
     */
    public static void joinGroup(String groupID, String userid, Context context, boolean isAddMember, UpdateGroupInfoInteface groupInfoInteface) {
        try {
            if (mMultiUserChatManager != null) {
                mMultiUserChat = mMultiUserChatManager.getMultiUserChat(groupID + "@conference." + context.getResources().getString(R.string.server_xmpp));
            }
            if (mMultiUserChat != null) {
                mMultiUserChat.addMessageListener(multiUserChatListener);
                // Removing the old listener first keeps a repeated join from stacking status
                // listeners on the same room.
                CustomParticipantStatusListner previousListener = participantListeners.remove(mMultiUserChat.getRoom());
                if (previousListener != null) {
                    mMultiUserChat.removeParticipantStatusListener(previousListener);
                }
                CustomParticipantStatusListner statusListener;
                if (isAddMember) {
                    statusListener = new CustomParticipantStatusListner(true, groupInfoInteface);
                } else {
                    statusListener = new CustomParticipantStatusListner(false, groupInfoInteface);
                }
                mMultiUserChat.addParticipantStatusListener(statusListener);
                participantListeners.put(mMultiUserChat.getRoom(), statusListener);
                if (!mMultiUserChat.isJoined()) {
                    // Joins using the user id as nickname; MultiUserMessageListener later parses
                    // that nickname back into a numeric sender id.
                    mMultiUserChat.join(userid);

                    // Runs after every fresh join, not just for new rooms: it marks the room
                    // public and persistent and names it after the group id. Under the XMPP MUC
                    // rules, configuration needs owner rights, so an error reply ends in the catch
                    // below; this is the last step, so nothing else is skipped.
                    Form form = mMultiUserChat.getConfigurationForm().createAnswerForm();
                    form.setAnswer("muc#roomconfig_publicroom", true);
                    form.setAnswer("muc#roomconfig_roomname", groupID);
                    form.setAnswer("muc#roomconfig_persistentroom", true);
                    mMultiUserChat.sendConfigurationForm(form);
                    Utils.LogInfo("==Join User Already Created==" + userid);
                }
            }
        } catch (XMPPException.XMPPErrorException e) {
            Log.i("XMPP Exception", String.valueOf(e.getMessage()));
            e.printStackTrace();
        } catch (SmackException e) {
            Log.i("XMPP Exception", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }

    }

    /**
     * Selects the group's room and, only if it is joined, sends unavailable presence to
     * room/nickname and then leaves. It relies on the static context, so a constructor must have
     * run first; the log line prints whether or not a room was left.
     */
    public static void leaveChatRoom(GroupBean.Datum groupBean, int userid) {
        if (mMultiUserChatManager != null) {
            mMultiUserChat = mMultiUserChatManager.getMultiUserChat(groupBean.getGroupId() + "@conference." + context.getResources().getString(R.string.server_xmpp));
        }
        Log.i("XMPP Chat Client", "User left chat room ");
        if (mMultiUserChat != null && mMultiUserChat.isJoined()) {

            try {
                Presence presence = new Presence(Presence.Type.unavailable);
                presence.setTo(mMultiUserChat.getRoom() + "/" + mMultiUserChat.getNickname());
                connection.sendPacket(presence);
                mMultiUserChat.leave();
            } catch (SmackException.NotConnectedException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends the JSON string as a groupchat body from the stored user id. The room is looked up
     * only when the connection is authenticated; otherwise the message is dropped without notice.
     * The shared listener is attached after sending, so later traffic from that room is parsed.
     */
    public static void sendGroupMessage(GroupBean.Datum groupBean, String jsonObject, User user) {
        Message message = new Message();
        message.setBody(jsonObject);
        message.setType(Message.Type.groupchat);
        message.setFrom(new UserStore().getUser().getUserId());
        message.setTo(groupBean.getGroupId());
        try {
            // An unset connection throws here and is caught by the general catch, so nothing is
            // sent.
            if (connection.isAuthenticated()) {
                mMultiUserChat = mMultiUserChatManager.getMultiUserChat(groupBean.getGroupId() + "@conference." + context.getResources().getString(R.string.server_xmpp));
                mMultiUserChat.sendMessage(message);
                mMultiUserChat.addMessageListener(multiUserChatListener);
            }
        } catch (SmackException.NotConnectedException e) {
            Utils.LogInfo("msg Not sent!-Not Connected!");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Works the same way as sendGroupMessage but uses the friend's group id, so friend chats also
     * travel as room messages and come back through MultiUserMessageListener.
     */
    public static void sendMessage(GetFriendMessageBean.Datum groupBean, String jsonObject, User user) {
        Message message = new Message();
        message.setBody(jsonObject);
        message.setType(Message.Type.groupchat);
        message.setFrom(new UserStore().getUser().getUserId());
        message.setTo(groupBean.getFriendGroupId());
        try {
            if (connection.isAuthenticated()) {
                mMultiUserChat = mMultiUserChatManager.getMultiUserChat(groupBean.getFriendGroupId() + "@conference." + context.getResources().getString(R.string.server_xmpp));
                mMultiUserChat.sendMessage(message);
                mMultiUserChat.addMessageListener(multiUserChatListener);
            }
        } catch (SmackException.NotConnectedException e) {
            Utils.LogInfo("msg Not sent!-Not Connected!");


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void processMessage(Message message) {
        Utils.LogInfo("processMessage");
    }

    /**
     * One instance per room, held in participantListeners. When a participant joins, it asks for a
     * group info refresh if the chat screen is in front.
     */
    public static class CustomParticipantStatusListner extends DefaultParticipantStatusListener {
        boolean isMember = false;
        UpdateGroupInfoInteface groupInfoInteface;

        public CustomParticipantStatusListner(boolean isMember, UpdateGroupInfoInteface groupInfoInteface) {
            this.isMember = isMember;
            this.groupInfoInteface = groupInfoInteface;
        }

        @Override
        public void joined(String participant) {
            Utils.LogInfo("just joined MUC");
            // getRunningTasks(1) returns at most one task, the one in front; if there is no
            // manager or no task, no refresh happens.
            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            ComponentName topActivity = null;
            if (am != null) {
                List<ActivityManager.RunningTaskInfo> runningTasks = am.getRunningTasks(1);
                if (runningTasks != null && !runningTasks.isEmpty()) {
                    topActivity = runningTasks.get(0).topActivity;
                }
            }
            if (topActivity != null) {
                if (topActivity.getClassName().equalsIgnoreCase(ChatXMPPActivity.class.getName()) && groupInfoInteface != null)
                    // Only refresh the group when the chat screen is in front (GroupCreateActivity's listeners have none)
                    groupInfoInteface.callUpdateAPI();
            }
        }

        @Override
        public void left(String participant) {
            // Departures are only logged; no refresh is triggered.
            Utils.LogInfo("just left MUC");
        }
    }

    /**
     * An inner class, so it can call login and write loggedin on the owning instance; the shared
     * static flags are updated here from Smack's connection callbacks.
     */
    public class XMPPConnectionListener implements ConnectionListener {
        /**
         * Keeps the one-to-one chat listener from being registered twice when connected fires
         * again after a reconnect.
         */
        private boolean chatListenerAdded = false;

        @Override
        public void connected(final XMPPConnection connection) {

            Utils.LogInfo("Connected");
            // Captures the application context for the chat listener's broadcasts below.
            mApplicationContext = context.getApplicationContext();
            connected = true;

            // Login is only attempted on a connection that is not yet authenticated. The chat
            // listener registration sits inside this check, so it happens only on a connect that
            // still needed login.
            if (!connection.isAuthenticated()) {
                login();
                if (!chatListenerAdded) {
                chatListenerAdded = true;
                ChatManager.getInstanceFor(connection).addChatListener(new ChatManagerListener() {
                    @Override
                    public void chatCreated(Chat chat, boolean createdLocally) {
                        chat.addMessageListener(new ChatMessageListener() {
                            @Override
                            public void processMessage(Chat chat, Message message) {
                                System.out.println("Received message: " + (message != null ? message.getBody() : "NULL"));
                                // The broadcast is limited to this app's package and carries the
                                // body under "b_body"; receivers are expected to listen for this
                                // action.
                                Intent intent = new Intent("com.example.xampp_demo.newmessage");
                                intent.setPackage(mApplicationContext.getPackageName());
                                intent.putExtra("b_body", message.getBody());
                                mApplicationContext.sendBroadcast(intent);

                                System.out.println("Received message from: " + (message != null ? message.getBody() : "broadcast sent."));
                            }
                        });
                    }
                });
                }
            }

        }

        @Override
        public void connectionClosed() {
            if (isToasted)
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            Utils.LogInfo("ConnectionCLosed");
            connected = false;

            loggedin = false;
        }

        @Override
        public void connectionClosedOnError(Exception arg0) {
            if (isToasted)
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            Utils.LogInfo("ConnectionCLosed Error" + arg0.getMessage());
            connected = false;

            loggedin = false;
        }

        @Override
        public void reconnectingIn(int arg0) {

            Utils.LogInfo("Reconnectingin ");

            loggedin = false;
        }

        @Override
        public void reconnectionFailed(Exception arg0) {
            if (isToasted)
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            Utils.LogInfo("ReconnectionFailed " + arg0.getMessage());
            connected = false;

            loggedin = false;
        }

        @Override
        public void reconnectionSuccessful() {
            if (isToasted)
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            Utils.LogInfo("ReconnectionSuccessful ");
            connected = true;

            loggedin = false;
        }

        @Override
        public void authenticated(XMPPConnection arg0, boolean arg1) {
            Utils.LogInfo("Authenticated ");
            loggedin = true;

            ChatStateManager.getInstance(arg0);

            new Thread(new Runnable() {
                @Override
                public void run() {

                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }

                }
            }).start();
            if (isToasted)
                new Handler(Looper.getMainLooper()).post(new Runnable() {

                    @Override
                    public void run() {
                    }
                });
        }

    }

    /**
     * One instance is shared by every room. Messages with a body become MessageBean entries for
     * the chat adapter, and bodiless ones are read as typing or presence chat states. The
     * constructor ignores its argument; the broadcasts use the static service context.
     */
    public class MultiUserMessageListener implements MessageListener, ChatStateListener, ChatMessageListener {

        public MultiUserMessageListener(Context context) {

        }


        @Override
        public void processMessage(Message message) {

            DefaultExtensionElement element = (DefaultExtensionElement) message.getExtension("link");

            // The extension name is used exactly as spelled; its "send_server_date_time" value,
            // when present and non-empty, becomes the message timestamp.
            DefaultExtensionElement server_time = (DefaultExtensionElement) message.getExtension("serevr_time");

            // The stored user is read for every message, so the own-message check uses the current
            // login.
            UserStore userStore = new UserStore();
            User user = userStore.getUser();

            String login_userid = user.getUserId();
            if (message != null) {
                // The serialized XML is searched by substring later to detect the chat state of
                // bodiless messages.
                String stanzaXml = message.toXML().toString();

                if ((message.getType() == org.jivesoftware.smack.packet.Message.Type.groupchat) && (message.getBody() != null)) {

                    try {
                        String from = message.getFrom();
                        String[] jidParts = from.split("@");
                        String groupjabberid = jidParts[0];
                        String domainAndResource = jidParts[1];
                        String[] resourceParts = domainAndResource.split("/");
                        String senderUserId = resourceParts[1];
                        MessageBean chatMessage = new MessageBean();
                        chatMessage.groupjabberid = groupjabberid;
                        chatMessage.userid = Integer.parseInt(senderUserId);
                        chatMessage.smack_msgid = message.getStanzaId();
                        // The room echoes the user's own messages back; they are dropped by
                        // comparing the ids as strings, for example "17" with "17".
                        if (String.valueOf(chatMessage.userid).equalsIgnoreCase(login_userid))
                            return;
                        chatMessage.setSmack_msgid(message.getStanzaId());
                        chatMessage.setCurrentuserid(Integer.parseInt(login_userid));
                        chatMessage.setMessage(message.getBody());
                        if (server_time != null && server_time.getValue("send_server_date_time") != null && !server_time.getValue("send_server_date_time").equalsIgnoreCase("")) {
                            chatMessage.setDatetime(server_time.getValue("send_server_date_time"));
                        } else {
                            // Without a server time, the body must be ChatMessageBean JSON. It is
                            // stamped with the local date and time joined by a space and then
                            // serialized again; a body that is not JSON throws and the message is
                            // dropped.
                            String message_to_update = chatMessage.getMessage();
                            ChatMessageBean chatMessageBean = new Gson().fromJson(message_to_update, ChatMessageBean.class);
                            String strDate = Utils.getCurrentDate();
                            String chatTime = Utils.getCurrentTime();
                            String outMsgDate = strDate + " " + chatTime;
                            chatMessageBean.setDateTime(outMsgDate);
                            chatMessage.setMessage(new Gson().toJson(chatMessageBean));
                        }
                        // Delivery to the UI happens on the main thread through
                        // processMessageForGroup.
                        processMessageForGroup(chatMessage);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else if (message.getBody() == null) {
                    String from = message.getFrom();
                    String[] jidParts = from.split("@");
                    String groupjabberid = jidParts[0];
                    String domainAndResource = jidParts[1];
                    String[] resourceParts = domainAndResource.split("/");
                    // Messages from the room itself have no nickname resource and are ignored, as
                    // are non-numeric nicknames and the user's own states below.
                    if (resourceParts.length < 2)
                        return;
                    String senderUserId = resourceParts[1];
                    int typingUserId;
                    try {
                        typingUserId = Integer.parseInt(senderUserId);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    String strMyID = userStore.getUser().getUserId();
                    if (String.valueOf(typingUserId).equalsIgnoreCase(strMyID))
                        return;
                    // The order matters, because "active" is a substring of "inactive", so
                    // inactive must be tested first. Composing and paused become "groupChatState"
                    // broadcasts with groupState, groupId and TypingUser extras. Inactive and
                    // active update the adapter directly with false or true, and any other state
                    // is only logged.
                    if (stanzaXml.contains(ChatState.composing.toString())) {
                        intent = new Intent("groupChatState");
                        intent.putExtra("groupState", "active");
                        intent.putExtra("groupId", groupjabberid);
                        intent.putExtra("TypingUser", typingUserId);
                        context.sendBroadcast(intent);
                    } else if (stanzaXml.contains(ChatState.paused.toString())) {
                        intent = new Intent("groupChatState");
                        intent.putExtra("groupState", "paused");
                        intent.putExtra("groupId", groupjabberid);
                        intent.putExtra("TypingUser", typingUserId);
                        context.sendBroadcast(intent);
                    }else if (stanzaXml.contains(ChatState.inactive.toString())) {
                        if(ChatXMPPActivity.adapter!=null){
                            ChatXMPPActivity.adapter.updateMessage(String.valueOf(typingUserId),false);
                        }
                    }else if (stanzaXml.contains(ChatState.active.toString())) {
                        if(ChatXMPPActivity.adapter!=null){
                            ChatXMPPActivity.adapter.updateMessage(String.valueOf(typingUserId),true);
                        }
                    }
                    else {
                        Utils.LogInfo("===TypingUser  " + typingUserId + "  " + stanzaXml);
                    }
                }
            }
        }

        /**
         * Delivers the message only when ChatXMPPActivity or QRCodeShareActivity is in front and
         * the adapter exists; otherwise it is not delivered here. An empty task list throws inside
         * the try and drops the message.
         */
        private void processMessageForGroup(final MessageBean chatMessage) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {

                @Override
                public void run() {
                    try {
                        if (chatMessage != null) {
                            Utils.LogInfo("===processMessageForGroup  " + chatMessage.getMessage());
                            ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                            ComponentName topActivity = null;
                            if (am != null) {
                                topActivity = am.getRunningTasks(1).get(0).topActivity;
                            }
                            if (topActivity != null)
                                if (topActivity.getClassName().equalsIgnoreCase(ChatXMPPActivity.class.getName()) || topActivity.getClassName().equalsIgnoreCase(QRCodeShareActivity.class.getName())) {
                                    if (ChatXMPPActivity.adapter != null) {
                                        ChatXMPPActivity.adapter.receiveMessage(chatMessage);
                                    }
                                }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();

                    }
                }
            });

        }

        @Override
        public void stateChanged(Chat chat, ChatState arg1) {
            String jid = chat.getParticipant();
            String[] xisStringArr = jid.split("@");
            if (org.jivesoftware.smackx.chatstates.ChatState.composing.equals(arg1)) {
                Utils.LogInfo("============group=====chat state===" + chat.getParticipant() + " typing");
            } else if (org.jivesoftware.smackx.chatstates.ChatState.gone.equals(arg1)) {
                Utils.LogInfo("============group======chat state===" + chat.getParticipant() + " gone");
            } else if (org.jivesoftware.smackx.chatstates.ChatState.paused.equals(arg1) || org.jivesoftware.smackx.chatstates.ChatState.active.equals(arg1)) {
                Utils.LogInfo("============group======chat state===" + chat.getParticipant() + " active");
            }
        }

        @Override
        public void processMessage(Chat chat, Message message) {
            Utils.LogInfo("processMessage chat");
        }

    }
}
