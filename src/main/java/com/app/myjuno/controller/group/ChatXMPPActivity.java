/*
 * Shows one chat conversation, either a group or a one-to-one friend chat, and lets the user send
 * messages by typing or by speaking. Both kinds of chat join an XMPP multi-user room and are shown
 * from the shared chatMessageBeanList through a ChatXMPPAdapter. setupView picks the mode from the
 * intent extras, loads history from the REST API and translates it into the user's locale in an
 * AsyncTask before it fills the list. sendTextMessage shows each outgoing message, sends it
 * through MyXMPP, then stores an English copy through the API. Typing state is published from a
 * timer, a repeating handler and a text watcher, and read back from "groupChatState" broadcasts to
 * draw typing avatars; a BLE headset's notify values drive the same push-to-talk as touching the
 * button. The static groupBean, friendBean, adapter and currentOpenGroupID hold the open chat for
 * other code and are cleared in onDestroy.
 */
package com.app.myjuno.controller.group;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattService;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.Editable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.App;
import com.app.myjuno.R;
import com.app.myjuno.api.ApiClient;
import com.app.myjuno.api.MymanuTranslateApi;
import com.app.myjuno.controller.BaseActivityNew;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.QRCodeShareActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.database.DatabaseClient;
import com.app.myjuno.controller.database.GroupChat;
import com.app.myjuno.controller.microsoftspeech.Synthesizer;
import com.app.myjuno.controller.microsoftspeech.Voice;
import com.app.myjuno.controller.microsofttranslate.Translate;
import com.app.myjuno.controller.xmpp.MyXMPP;
import com.app.myjuno.controller.xmpp.XMPPService;
import com.app.myjuno.databinding.ActivityChatXmppBinding;
import com.app.myjuno.databinding.RowTagListingBinding;
import com.app.myjuno.googletranslate.GoogleTranslateApi;
import com.app.myjuno.googletranslate.GoogleTranslateResponse;
import com.app.myjuno.googletranslate.Translation;
import com.app.myjuno.model.ChatMessageBean;
import com.app.myjuno.model.GetFriendMessageBean;
import com.app.myjuno.model.GetGroupMessageBean;
import com.app.myjuno.model.GroupBean;
import com.app.myjuno.model.MessageBean;
import com.app.myjuno.model.Session;
import com.app.myjuno.utils.PermissionUtils;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.clj.fastble.BleManager;
import com.clj.fastble.callback.BleGattCallback;
import com.clj.fastble.callback.BleNotifyCallback;
import com.clj.fastble.callback.BleScanCallback;
import com.clj.fastble.data.BleDevice;
import com.clj.fastble.exception.BleException;
import com.clj.fastble.utils.HexUtil;
import com.google.gson.Gson;
import com.microsoft.cognitiveservices.speech.SpeechConfig;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionCanceledEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognitionEventArgs;
import com.microsoft.cognitiveservices.speech.SpeechRecognizer;
import com.microsoft.cognitiveservices.speech.audio.AudioConfig;
import com.microsoft.cognitiveservices.speech.util.EventHandler;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.SharedPreferencesModel;
import com.melrotia.mymanu.login.persist.UserStore;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import okhttp3.ResponseBody;

import org.jivesoftware.smackx.chatstates.ChatState;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jxmpp.stringprep.XmppStringprepException;

public class ChatXMPPActivity extends BaseActivityNew implements View.OnClickListener, UpdateGroupInfoInteface {
    /**
     * The open group, or null in a friend chat. Set from the "groupBean" extra or from an API
     * response, and cleared in onDestroy. Many methods test it for null to choose between group
     * and friend behaviour, and they check it before friendBean.
     */
    public static GroupBean.Datum groupBean;
    /**
     * Request code for the location settings screen. onActivityResult starts a BLE scan when this
     * code returns and GPS is now on.
     */
    private static final int REQUEST_CODE_OPEN_GPS = 1;
    /**
     * Id of the open group chat. Stays "" in friend chats and before any group data arrives, and
     * is reset to "" in onDestroy.
     */
    public static String currentOpenGroupID = "";
    /**
     * The room joined for the open chat. Once MyXMPP.joinGroup has run,
     * MyXMPP.multiUserChatListener is attached to it.
     */
    public static MultiUserChat mMultiUserChat;
    public static int selectedPosition;
    /**
     * <code>SpeechRecognizer</code> object for Microsoft Speech Recognition.
     */
    SpeechRecognizer speechRecognizer;
    /**
     * Microphone input for the current speechRecognizer. releaseRecognizer hands both off together
     * and closes them together, so neither outlives the other.
     */
    private AudioConfig audioInput;
    /**
     * Speech synthesizer passed to every ChatXMPPAdapter. initSynthesizer creates it in a runnable
     * posted 100 ms later, so it is still null when that method returns the first time.
     */
    private Synthesizer m_syn;
    private AlertDialog alertDialog;
    /**
     * <code>ActivityChatXmppBinding</code> object.
     */
    private ActivityChatXmppBinding binding;
    /**
     * Set by every edit of the message field. The timer clears it once it has sent "paused", and
     * while it is set the periodic status runnable in onResume does not send "active".
     */
    private boolean isTextChange = false;
    /**
     * Subscription key used both for the Synthesizer and for SpeechConfig.fromSubscription, so
     * both speech paths depend on this one value.
     */
    String kSpeechAuthorizationKey = "YOUR_SPEECH_SUBSCRIPTION_KEY";
    /**
     * <code>String</code> defined for Speech Region.
     */
    private static final String SpeechRegion = "uksouth";
    private TagChatAdapter mTagChatAdapter;
    /**
     * qrresponse holds the JSON text of the "qrresponse" extra. offset is sent to the history APIs
     * and reset to "" before every request, which makes the translate tasks replace the list
     * rather than append to it. friend_name is the dialog title for the friend delete menu.
     */
    String qrresponse = "", offset = "", friend_name = "";
    /**
     * Filled from the first message of the friend history. While it is empty, the ivMore menu
     * shows no delete option in a friend chat, so a friend chat with no history cannot be cleared.
     */
    String friend_group_id = "";
    /**
     * <code>Handler</code> object.
     */
    Handler handlerUserStatus = new Handler();
    /**
     * <code>Runnable</code> used to handle user status of user.
     */
    Runnable runnableUserStatus;
    /**
     * <code>int</code> containing delay for status.
     */
    int delayUserStatus = 2000;
    /**
     * <code>SpeechConfig</code> object reference.
     */
    SpeechConfig speechConfig;
    /**
     * <code>UpdateGroupInfoInteface</code> object.
     */
    public UpdateGroupInfoInteface updateGroupInfoInteface;
    /**
     * Manager for the current XMPP connection. It is fetched again each time a room is joined.
     */
    public static MultiUserChatManager mMultiUserChatManager;
    /**
     * <code>List</code> containing list of <code>ChatMessageBean</code> object.
     */
    private List<ChatMessageBean> chatMessageBeanList;
    /**
     * Adapter of the open chat. It is rebuilt whenever the chat's group or friend becomes known,
     * and it is null until then. The newMessage receiver, the typing views and the history tasks
     * all check it before use.
     */
    public static ChatXMPPAdapter adapter;
    /**
     * <code>GetFriendMessageBean.Datum</code> object.
     */
    public static GetFriendMessageBean.Datum friendBean;
    /**
     * <code>ItemArrayAdapter</code> object.
     */
    private ItemArrayAdapter itemArrayAdapter;

    /**
     * Translation client used for the English copy of outgoing messages outside China. The same
     * client is also handed to every ChatXMPPAdapter.
     */
    private GoogleTranslateApi googleTranslate;
    /**
     * Timer that checks typing idleness every 2000 ms. Its task runs on the timer's own background
     * thread, not the UI thread, and onDestroy cancels it.
     */
    private Timer t;
    /**
     * Time of the last edit in milliseconds, stamped by the setupView text watcher. The timer
     * sends "paused" once more than 1000 ms have passed since then.
     */
    private long typingTime;
    private String preSearch;
    private boolean isSearch = false;
    private boolean isSearchFirst = false;
    private boolean isSearchBack = false;
    /**
     * <code>boolean</code> set when the last text change removed characters.
     */
    private boolean isBackspaceClicked = false;
    private boolean isEnd = false;
    private boolean isUserClicked = false;
    /**
     * Fields of the quoted message, copied in by onClickQuote. sendTextMessage copies them into
     * the ReplyData of every outgoing message, whatever isQuote is. They are not cleared after a
     * send, so they stay until the next quote replaces them.
     */
    private String quote_friend_message_id;
    private String quote_friend_group_id;
    private String quote_sender_id;
    private String quote_receiver_id;
    private String quote_message;
    private String quote_created_date;
    private String quote_profile_picture;
    private String quote_user_name;
    private String quote_language_code;

    /**
     * Members whose typing flag is set. setTypingUI builds this list afresh on every call.
     */
    private List<GroupBean.MemberInfo> currentTyping;

    /**
     * Friend entries whose typing flag is set. setFriendTypingUI rebuilds it on every call, so it
     * holds either no entries or the single friendBean.
     */
    private List<GetFriendMessageBean.Datum> currentfriendTyping;

    /**
     * Gives the logged-in user's id, token, locale, voice and profile data to every API call and
     * to every outgoing message.
     */
    private UserStore userStore;

    /**
     * Member list read by the groupChatState receiver. Once a group is known, this is the same
     * list object returned by groupBean.getMemberInfo(), so slot i always matches member i.
     */
    private List<GroupBean.MemberInfo> typingMember;

    /**
     * Holds at most one entry, the friendBean. The groupChatState receiver clears it and adds the
     * bean back on each state change.
     */
    private List<GetFriendMessageBean.Datum> typingfriendMember;

    private ArrayList<Item> itemList = new ArrayList<>();

    /**
     * <code>List</code> object to handle filtered value.
     */
    public List<GroupBean.MemberInfo> filterList = new ArrayList<>();

    /**
     * Tagged names in the message, each stored as "start:length:end".
     */
    ArrayList<String> userList = new ArrayList<>();

    int character;
    private String clickUser;
    List<String> container;
    int start;
    int end;

    /**
     * <code>boolean</code> defined for boolean quote.
     */
    private boolean isQuote = false;
    /**
     * Default Bluetooth adapter, fetched again on each connectBluetooth call.
     */
    private BluetoothAdapter bluetoothAdapter;

    /**
     * Set once BLE permission is found missing. After that, connectBluetooth skips every check and
     * scan for the rest of this activity's life, even on later resumes.
     */
    boolean isShowBlePremissionDialog = false;

    private BleDevice bleDevice;
    /**
     * Service found after connecting whose UUID equals the fixed service string used by connect.
     */
    private BluetoothGattService bluetoothGattService;
    /**
     * Notify characteristic of that service. The onCharacteristicChanged handler in connect reads
     * its value.
     */
    private BluetoothGattCharacteristic characteristic;
    /**
     * Index at which "Notify" appears in the property-name list built in onConnectSuccess. For
     * example, properties Read and Notify give the list ["Read", "Notify"] and the value 1.
     */
    private int charaProp;

    /**
     * Reacts to "groupChatState" broadcasts, whose extras are groupState, TypingUser and groupId.
     * A broadcast is ignored unless groupId matches the open group or friend room, compared
     * without case.
     */
    BroadcastReceiver groupChatState = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String groupState = intent.getStringExtra("groupState");
            int user_id = intent.getIntExtra("TypingUser", 0);
            String groupID = intent.getStringExtra("groupId");
            // Group mode is checked first, so the friend branch runs only when no group is open.
            if (groupBean != null) {
                if (groupID.equalsIgnoreCase(groupBean.getGroupId())) {
                    for (int i = 0; i < groupBean.getMemberInfo().size(); i++) {
                        GroupBean.MemberInfo memberInfo = groupBean.getMemberInfo().get(i);
                        // An "active" state sets the flag only on the member whose id matches
                        // TypingUser. Ids are compared as strings, so a user id of 7 matches the
                        // member id "7".
                        if (groupState.equalsIgnoreCase("active")) {
                            if (String.valueOf(user_id).equalsIgnoreCase(memberInfo.getUserId())) {
                                memberInfo.setTypingStatus(true);
                                // Writes slot i of typingMember with member i of the group, so
                                // typingMember must be at least as long as the member list.
                                typingMember.set(i, groupBean.getMemberInfo().get(i));
                            }
                        } else {
                            // Any other state, such as "paused" or "inactive", clears the flag of
                            // every member, whoever sent it.
                            memberInfo.setTypingStatus(false);
                            typingMember.set(i, groupBean.getMemberInfo().get(i));
                        }
                    }
                    // The typing views are redrawn from the whole list after each broadcast, not
                    // only for the member whose state changed.
                    setTypingUI(context, typingMember);
                }
            } else if (friendBean != null) {
                if (groupID.equalsIgnoreCase(friendBean.getFriendGroupId())) {
                    if (groupState.equalsIgnoreCase("active")) {
                        // Either party of the friend chat may match TypingUser. In both cases the
                        // bean is marked typing and becomes the list's only entry.
                        if (String.valueOf(user_id).equalsIgnoreCase(friendBean.getSenderId())) {
                            typingfriendMember.clear();
                            friendBean.setTypingStatus(true);
                            typingfriendMember.add(friendBean);
                        } else if (String.valueOf(user_id).equalsIgnoreCase(friendBean.getReceiverId())) {
                            typingfriendMember.clear();
                            friendBean.setTypingStatus(true);
                            typingfriendMember.add(friendBean);
                        }
                    } else {
                        // Any state other than "active" clears the friend's flag, and the bean is
                        // kept as the single entry.
                        typingfriendMember.clear();
                        friendBean.setTypingStatus(false);
                        typingfriendMember.add(friendBean);
                    }
                    setFriendTypingUI(context, typingfriendMember);
                }
            }
        }
    };

    /**
     * One-to-one XMPP messages, which MyXMPP broadcasts as XMPPService.NEW_MESSAGE: in a friend
     * chat, a message from that friend is shown as one from the chat's room.
     */
    BroadcastReceiver newMessage = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The body is parsed as a ChatMessageBean only to compare its userId with the friend's
            // id. A malformed body makes Gson throw a RuntimeException, which the catch below
            // logs.
            String body = intent.getStringExtra(XMPPService.BUNDLE_MESSAGE_BODY);
            try {
                // Only applies in a friend chat with an adapter ready. In a group chat friendBean
                // is null, so one-to-one messages are not shown here.
                if (friendBean != null && adapter != null && body != null
                        && friendBean.getFriend_id().equals(new Gson().fromJson(body, ChatMessageBean.class).getUserId())) {
                    MessageBean messageBean = new MessageBean();
                    // groupjabberid is set to the friend room id, so the adapter gets the message
                    // under the same room id that this chat was built with.
                    messageBean.groupjabberid = friendBean.getFriendGroupId();
                    messageBean.message = body;
                    adapter.receiveMessage(messageBean);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * True for 200 ms after nameAction sets the text, so that the programmatic setText does not
     * run atAction on its own result.
     */
    boolean isNameTapped = false;

    /**
     * Shows one typing avatar when the friend is flagged as typing, and hides all three typing
     * views otherwise.
     */
    private void setFriendTypingUI(Context context, List<GetFriendMessageBean.Datum> typingMember) {
        // A new list is built on each call, so the clear on the next line acts on an empty list.
        currentfriendTyping = new ArrayList<>();
        currentfriendTyping.clear();
        for (int i = 0; i < typingMember.size(); i++) {
            if (typingMember.get(i).isTypingStatus()) {
                currentfriendTyping.add(typingMember.get(i));
            }
        }
        // Only one typing entry is possible in a friend chat, so the second avatar and the count
        // are always hidden.
        if (currentfriendTyping.size() == 1) {
            binding.rlTypingView.setVisibility(View.VISIBLE);
            binding.rlTypingViewSecond.setVisibility(View.GONE);
            binding.llCount.setVisibility(View.GONE);
            if (adapter != null) {
                // Scrolls to the last message so the typing row stays in view below the
                // conversation.
                binding.rvChat.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);
            }
            Glide.with(context)
                    .load(currentfriendTyping.get(0).getProfilePicture())
                    .placeholder(R.drawable.profile_grey)
                    .into(binding.chatImageReceiver);
        } else {
            binding.rlTypingView.setVisibility(View.GONE);
            binding.rlTypingViewSecond.setVisibility(View.GONE);
            binding.llCount.setVisibility(View.GONE);
        }
    }

    /**
     * Draws the group typing indicator: one avatar for one typer, two avatars for two, and two
     * avatars plus a "+N" count for more. With no one typing, all three views are hidden.
     */
    private void setTypingUI(Context context, List<GroupBean.MemberInfo> typingMember) {
        currentTyping = new ArrayList<>();
        for (int i = 0; i < typingMember.size(); i++) {
            if (typingMember.get(i).isTypingStatus()) {
                currentTyping.add(typingMember.get(i));
            }
        }
        // The avatars show the first typers in member-list order, not in the order they started
        // typing.
        if (currentTyping.size() == 1) {
            binding.rlTypingView.setVisibility(View.VISIBLE);
            binding.rlTypingViewSecond.setVisibility(View.GONE);
            binding.llCount.setVisibility(View.GONE);
            if (adapter != null) {
                binding.rvChat.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);
            }
            Glide.with(context).load(currentTyping.get(0).getProfilePicture())
                    .placeholder(R.drawable.profile_grey)
                    .into(binding.chatImageReceiver);
        } else if (currentTyping.size() == 2) {
            binding.rlTypingView.setVisibility(View.VISIBLE);
            binding.rlTypingViewSecond.setVisibility(View.VISIBLE);
            binding.llCount.setVisibility(View.GONE);
            if (adapter != null) {
                binding.rvChat.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);
            }
            Glide.with(context).load(currentTyping.get(0).getProfilePicture())
                    .placeholder(R.drawable.profile_grey)
                    .into(binding.chatImageReceiver);
            Glide.with(context).load(currentTyping.get(1).getProfilePicture())
                    .placeholder(R.drawable.profile_grey)
                    .into(binding.chatImageReceiverSecond);
        } else if (currentTyping.size() > 2) {
            binding.rlTypingView.setVisibility(View.VISIBLE);
            binding.rlTypingViewSecond.setVisibility(View.VISIBLE);
            binding.llCount.setVisibility(View.VISIBLE);
            if (adapter != null) {
                binding.rvChat.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);
            }
            Glide.with(context).load(currentTyping.get(0).getProfilePicture())
                    .placeholder(R.drawable.profile_grey)
                    .into(binding.chatImageReceiver);
            Glide.with(context).load(currentTyping.get(1).getProfilePicture())
                    .placeholder(R.drawable.profile_grey)
                    .into(binding.chatImageReceiverSecond);
            // Count of typers beyond the two avatars. For example, five typing members show two
            // avatars and "+3".
            binding.tvUserTyping.setText("+" + String.valueOf(currentTyping.size() - 2));
        } else {
            // No member is typing, so every part of the indicator is hidden.
            binding.rlTypingView.setVisibility(View.GONE);
            binding.rlTypingViewSecond.setVisibility(View.GONE);
            binding.llCount.setVisibility(View.GONE);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setupView runs, because setupView reads and wires its
        // views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_chat_xmpp);

        // setupView decides the chat mode, starts history loading and adds the typing-state text
        // watcher.
        setupView();

        // Mention suggestions are wired up for every group chat, also when opened by group_id or QR
        // code, whose groupBean comes later from a network response.
        if (!getIntent().hasExtra("friendBean")) {

            // The suggestion list gets a vertical layout manager here, before atAction can fill it
            // through itemArrayAdapter.setNames.
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            binding.tagListview.setLayoutManager(linearLayoutManager);

            itemArrayAdapter = new ItemArrayAdapter(this, R.layout.row_tag_listing, this);
            binding.tagListview.setAdapter(itemArrayAdapter);

        }

        // Mention watcher. It runs next to the typing-state watcher that setupView adds, and it
        // only acts while a group is open.
        binding.etMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (groupBean != null) {
                    // after < count means characters were removed. Deleting one character gives
                    // count 1 and after 0, so the flag is true. Typing one gives count 0 and after
                    // 1, so it is false. Pasting one character over three also counts as a
                    // removal.
                    if (after < count) {
                        isBackspaceClicked = true;
                    } else {
                        isBackspaceClicked = false;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skipped while isNameTapped is set, so the text nameAction writes is not handled
                // again as a user edit.
                if (groupBean != null && !isNameTapped) {
                    atAction(binding.etMessage.getText().toString());
                }
            }
        });

        // Any touch on the close icon hides the quote preview and drops the quote flag. Returning
        // false lets the view's normal click handling run as well.
        binding.ivReplyClose.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                binding.llviewquote.setVisibility(View.GONE);
                isQuote = false;
                return false;
            }
        });
    }

    /**
     * <code>onItemClickCalled()</code> inserts the selected name into the message.
     *
     * @param items selected user name
     */
    public void onItemClickCalled(String items) {
        // Fills the '@' range recorded in start and end with the chosen name.
        Log.d("onItemClickCalled", items);
        nameAction(binding.etMessage.getText().toString(), items);
    }

    /**
     * Called by TagChatAdapter rows. It does the same as onItemClickCalled, without the log line.
     */
    public void onClickCalled(String value) {
        nameAction(binding.etMessage.getText().toString(), value);
    }

    private void nameAction(String s, String value) {
        StringBuilder chars = new StringBuilder(s);
        String replace = value + " ";
        chars.replace(start, end, replace);

        // pos1 is the cursor position after the inserted name and its trailing space. actual is
        // the end of the name alone.
        int pos1 = start + replace.length();
        int actual = start + value.length();
        if (userList.size() != 0) {

            for (int i = 0; i < userList.size(); i++) {

                String textViewCoordinates_values[] = userList.get(i).split(":");
                int value1 = Integer.parseInt(textViewCoordinates_values[0]);
                int value2 = Integer.parseInt(textViewCoordinates_values[1]);
                int value3 = Integer.parseInt(textViewCoordinates_values[2]);

                // Records that begin after the insertion point move right by the name length plus
                // one. For example, with "john" a record "12:3:15" becomes "17:3:20".
                if (start < value1) {
                    int val1 = value1 + value.length() + 1;
                    int val2 = value3 + value.length() + 1;
                    userList.set(i, val1 + ":" + value2 + ":" + val2);
                }
            }
        }


        // Record format is start:length:end. start is the index just after the '@', so the '@'
        // itself is outside the range that boldString makes bold.
        userList.add(start + ":" + value.length() + ":" + actual);

        String value1 = chars.toString();

        // The flag is raised before setText so that afterTextChanged skips atAction. The 200 ms
        // reset posted below clears it again.
        isNameTapped = true;
        binding.etMessage.setText(boldString(value1));
        binding.etMessage.setSelection(pos1);
        // Hides the suggestion panel now that a name has been picked.
        binding.llviewbottom.setVisibility(View.GONE);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                isNameTapped = false;
            }
        }, 200);
    }

    /**
     * <code>atAction()</code> defined to handle at(@) event.
     *
     * @param stringed current message text
     */
    private void atAction(String stringed) {
        // Reads the cursor after the edit. For a one-character deletion this is one less than the
        // cursor position before it.
        int pos = getCursorPosition();
        // Deletion branch. pos1 is the cursor position before a one-character delete.
        if (isBackspaceClicked) {
            int pos1 = pos + 1;
            for (int i = 0; i < userList.size(); i++) {

                String textViewCoordinates_values[] = userList.get(i).split(":");
                int value1 = Integer.parseInt(textViewCoordinates_values[0]);
                int value2 = Integer.parseInt(textViewCoordinates_values[1]);
                int value3 = Integer.parseInt(textViewCoordinates_values[2]);


                // Records left of the deleted character keep their place. Later records shift left
                // by one, unless the cursor now sits at 0.
                if (pos1 != 1) {
                    if (pos1 < value1) {
                        int val1 = value1 - 1;
                        int val2 = value3 - 1;
                        userList.set(i, val1 + ":" + value2 + ":" + val2);
                    }
                }

            }

            for (int i = 0; i < userList.size(); i++) {

                String textViewCoordinates_values[] = userList.get(i).split(":");
                int value1 = Integer.parseInt(textViewCoordinates_values[0]);
                int value2 = Integer.parseInt(textViewCoordinates_values[1]) + 1;
                int value3 = Integer.parseInt(textViewCoordinates_values[2]);

                // Deleting any character inside a tag, or just after it, removes the whole tag.
                // For example, in "hi @john " with record "4:4:8", deleting the 'n' leaves "hi
                // @joh ". pos1 is 8, which lies in [4, 8], so delete(3, 7) removes "@joh" and
                // leaves "hi  ".
                if (pos1 >= value1 && pos1 <= value3) {
                    StringBuilder chars = new StringBuilder(stringed);
                    // The range starts one character earlier so the '@' goes too. value3 - 1 is
                    // used because the text already has one character fewer.
                    chars.delete(value1 - 1, value3 - 1);
                    userList.remove(i);

                    for (int j = 0; j < userList.size(); j++) {

                        String textViewCoordinates_values1[] = userList.get(j).split(":");
                        int value11 = Integer.parseInt(textViewCoordinates_values1[0]);
                        int value21 = Integer.parseInt(textViewCoordinates_values1[1]);
                        int value31 = Integer.parseInt(textViewCoordinates_values1[2]);

                        if (pos1 < value11) {
                            // value2 is the tag length plus one. Later records move left by that
                            // amount, which matches the "@name" that was just removed.
                            int val1 = value11 - value2;
                            int val2 = value31 - value2;
                            userList.set(j, val1 + ":" + value21 + ":" + val2);
                        }

                    }

                    // The rebuilt text is written back in bold and the cursor goes to its end.
                    binding.etMessage.setText(boldString(chars.toString()));
                    binding.etMessage.setSelection(binding.etMessage.length());

                }
            }
        } else {


            // Insertion branch. Each record starting after the cursor moves right by one, the
            // shift caused by a single typed character.
            for (int i = 0; i < userList.size(); i++) {

                String textViewCoordinates_values[] = userList.get(i).split(":");
                int value1 = Integer.parseInt(textViewCoordinates_values[0]);
                int value2 = Integer.parseInt(textViewCoordinates_values[1]);
                int value3 = Integer.parseInt(textViewCoordinates_values[2]);

                if (pos < value1) {
                    int val1 = value1 + 1;
                    int val2 = value3 + 1;
                    userList.set(i, val1 + ":" + value2 + ":" + val2);
                }

            }

            if (!TextUtils.isEmpty(stringed)) {
                // Scans every '@' left of the cursor and uses the text between it and the cursor
                // as the search query. For "hi @jo" with the cursor at 6, the '@' at 3 gives the
                // query "jo".
                for (int i = 0; i < stringed.length(); i++) {
                    if (stringed.charAt(i) == '@') {
                        if (pos >= i + 1) {
                            String subString = stringed.substring(i + 1, pos);

                            getItems(subString);
                            // Each '@' either shows the panel with its matches or hides it, so the
                            // last '@' before the cursor decides what is finally shown, along with
                            // start and end.
                            if (filterList.size() > 0) {
                                start = i + 1;
                                end = pos;
                                binding.llviewbottom.setVisibility(View.VISIBLE);
                                itemArrayAdapter.setNames(filterList);
                            } else {
                                binding.llviewbottom.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            } else {
                binding.llviewbottom.setVisibility(View.GONE);
            }
        }


        // Text with no '@' at all always hides the panel, whichever branch ran above.
        if (!stringed.contains("@")) {
            binding.llviewbottom.setVisibility(View.GONE);
        }

    }

    /**
     * <code>boldAction()</code> defined to handle bold event.
     *
     * @param value message text
     */
    private SpannableString boldAction(String value) {
        SpannableString coloredText = new SpannableString(value);
        int atPosition = -1;
        for (int i = 0; i < value.length(); i++) {
            char currentChar = value.charAt(i);
            if (currentChar == ('@')) {
                atPosition = i;
                continue;
            } else if (currentChar == ' ') {
                if (atPosition != -1) {
                    String val1 = value.substring(atPosition + 1, i);
                    boolean isContains = nameContains(val1);
                    if (isContains) {
                        StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD);
                        coloredText.setSpan(b, atPosition, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
                atPosition = -1;
            }
        }
        return coloredText;
    }

    private SpannableString boldString(String value) {
        SpannableString coloredText = new SpannableString(value);

        for (int i = 0; i < userList.size(); i++) {
            String textViewCoordinates_values[] = userList.get(i).split(":");
            String textViewCoordinate_x = textViewCoordinates_values[0];
            String textViewCoordinate_y = textViewCoordinates_values[2];

            StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD);
            coloredText.setSpan(b, Integer.parseInt(textViewCoordinate_x),
                    Integer.parseInt(textViewCoordinate_y), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return coloredText;
    }

    /**
     * <code>getItems()</code> defined to get items.
     *
     * @param subString text typed after the '@'
     */
    private void getItems(String subString) {
        // Refills filterList from the group members, ignoring case. An empty query matches every
        // member because contains("") is always true. A non-empty query matches by prefix, so "Jo"
        // matches "John" and "joanna" but not "Bjorn".
        filterList.clear();
        if (TextUtils.isEmpty(subString)) {
            for (int i = 0; i < groupBean.getMemberInfo().size(); i++) {
                if (groupBean.getMemberInfo().get(i).getUserName().toLowerCase().contains(subString.toString().toLowerCase())) {
                    filterList.add(groupBean.getMemberInfo().get(i));
                }
            }
        } else {
            subString = subString.toLowerCase();
            for (int i = 0; i < groupBean.getMemberInfo().size(); i++) {
                if (groupBean.getMemberInfo().get(i).getUserName().toLowerCase().startsWith(subString.toString().toLowerCase())) {
                    filterList.add(groupBean.getMemberInfo().get(i));
                }
            }
        }

    }

    /**
     * <code>getCursorPosition()</code> defined to get cursor position.
     */
    private int getCursorPosition() {
        // Selection start of the message field, which is the cursor index when nothing is
        // selected.
        return binding.etMessage.getSelectionStart();
    }

    private boolean nameContains(String name) {
        for (int i = 0; i < groupBean.getMemberInfo().size(); i++) {
            if (groupBean.getMemberInfo().get(i).getUserName().equals(name)) {
                return true;
            }
        }
        return false;
    }

    private SpannableString boldWithClick(String value) {
        SpannableString coloredText = new SpannableString(value);
        int atPosition = -1;
        for (int i = 0; i < value.length(); i++) {
            char currentChar = value.charAt(i);
            if (currentChar == ('@')) {
                atPosition = i;
                continue;
            } else if (currentChar == ' ') {
                if (atPosition != -1) {
                    String val1 = value.substring(atPosition + 1, i);
                    boolean isContains = nameContains(val1);
                    if (isContains) {
                        StyleSpan b = new StyleSpan(android.graphics.Typeface.BOLD);
                        ClickableSpan clickableSpan = new ClickableSpan() {

                            @Override
                            public void onClick(View widget) {
                                widget.invalidate();
                            }

                            @Override
                            public void updateDrawState(TextPaint ds) {
                                super.updateDrawState(ds);
                                ds.setUnderlineText(false);
                                ds.setColor(getResources().getColor(R.color.colorAccent));
                            }
                        };
                        coloredText.setSpan(clickableSpan, atPosition, i, 0);
                        coloredText.setSpan(b, atPosition, i, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


                    }
                }
                atPosition = -1;
            }
        }

        return coloredText;
    }

    public void onClickQuote(String user_name, String message, String friend_message_id,
                             String friend_group_id, String sender_id, String receiver_id,
                             String message1, String created_date, String profile_picture,
                             String user_name1, String language_code) {
        // Opens the same typing layout as the keyboard button, then shows the quoted author and
        // text above the input.
        Utils.showKeyboard(this);
        binding.ivclosekeyboard.setVisibility(View.VISIBLE);
        binding.ivShare.setVisibility(View.GONE);
        binding.ivMore.setVisibility(View.GONE);
        binding.llTapHold.setVisibility(View.GONE);
        binding.rvKeyboardView.setVisibility(View.VISIBLE);
        binding.etMessage.requestFocus();

        binding.llviewquote.setVisibility(View.VISIBLE);
        // The first name and message are only displayed. user_name1 and message1 are the values
        // stored for the outgoing ReplyData.
        binding.tvUserName.setText(user_name);
        binding.tvMessage.setText(message);

        Utils.showKeyboard(this);

        quote_friend_message_id = friend_message_id;
        quote_friend_group_id = friend_group_id;
        quote_sender_id = sender_id;
        quote_receiver_id = receiver_id;
        quote_message = message1;
        quote_created_date = created_date;
        quote_profile_picture = profile_picture;
        quote_user_name = user_name1;
        quote_language_code = language_code;

        // Marks the next sent message as a reply. Sending, closing the keyboard layout or touching
        // the reply close icon clears this flag.
        isQuote = true;
    }

    public void connectBluetooth() {
        // Runs on every onResume, so BleManager is set up again each time the screen comes back.
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        BleManager.getInstance().init(getApplication());
        // Allows one reconnect attempt after 2000 ms, a 20 000 ms connect timeout and a 2000 ms
        // timeout for each operation.
        BleManager.getInstance().enableLog(true)
                .setReConnectCount(1, 2000)
                .setConnectOverTime(20000)
                .setOperateTimeout(2000);

        if (!isShowBlePremissionDialog) {

            // When permission is missing, the flag below turns off all further BLE checks in this
            // activity.
            if (PermissionUtils.isBlePermission(this)) {

                // Asks the user to enable Bluetooth with request code 1000. onActivityResult has
                // no case for 1000, so the code below runs without waiting for the answer.
                if (!bluetoothAdapter.isEnabled()) {
                    startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), 1000);
                }

                // Scanning only starts while a Bluetooth headset is connected, and only once GPS
                // is on.
                if (com.app.myjuno.mymanuplay.util.Utils.isBluetoothHeadsetConnected()) {

                    if (!checkGPSIsOpen()) {
                        // The dialog cannot be dismissed by back or by tapping outside. Cancel
                        // closes the whole chat screen, while Settings opens the location
                        // settings.
                        new android.app.AlertDialog.Builder(ChatXMPPActivity.this)
                                .setTitle(R.string.notifyTitle)
                                .setMessage(R.string.gpsNotifyMsg)
                                .setNegativeButton(R.string.cancel,
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                finish();
                                            }
                                        })
                                .setPositiveButton(R.string.setting,
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                                // The result returns to onActivityResult under
                                                // REQUEST_CODE_OPEN_GPS, which starts the scan if
                                                // GPS was turned on.
                                                startActivityForResult(intent, REQUEST_CODE_OPEN_GPS);
                                            }
                                        })
                                .setCancelable(false)
                                .show();
                    } else {
                        startScan();
                    }
                }

            } else {
                isShowBlePremissionDialog = true;
            }
        }
    }

    private boolean checkGPSIsOpen() {
        // Treats a missing location service as GPS off.
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null)
            return false;
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case REQUEST_CODE_OPEN_GPS:
                // Starts scanning only if the user actually enabled GPS in settings. Otherwise
                // nothing happens until the next resume.
                if (checkGPSIsOpen()) {
                    startScan();
                }
                return;
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 @NonNull String[] permissions,
                                                 @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Only logs how many results came back for this request code. It grants or retries
            // nothing.
            case 1856:
                Log.e("onRequestPermissionsResult", grantResults.length + "");
                break;
        }
    }

    public void startScan() {
        // Scans for BLE devices. The first device whose advertised name matches the fixed list,
        // ignoring case, and that is not already connected stops the scan and is connected.
        BleManager.getInstance().scan(new BleScanCallback() {
            @Override
            public void onScanStarted(boolean success) {
            }

            @Override
            public void onLeScan(BleDevice bleDevice) {
                super.onLeScan(bleDevice);
            }

            @Override
            public void onScanning(BleDevice result) {

                // Names are matched as given with no trimming, so the entry with a leading and
                // trailing space matches only a name with exactly those spaces.
                if (!TextUtils.isEmpty(result.getName()) && (result.getName().equalsIgnoreCase("W02") ||
                        result.getName().equalsIgnoreCase("Mymanu") ||
                        result.getName().equalsIgnoreCase("MymanuCLIK") ||
                        result.getName().equalsIgnoreCase("Mymanu CLIK") ||
                        result.getName().equalsIgnoreCase("Mymanu CLICK SBLE") ||
                        result.getName().equalsIgnoreCase("MymanuCLICKSBLE") ||
                        result.getName().equalsIgnoreCase("Mymanu CLIK SBLE") ||
                        result.getName().equalsIgnoreCase("Mymanu CLIK S") ||
                        result.getName().equalsIgnoreCase(" Mymanu CLIK S ")) && !BleManager.getInstance().isConnected(result)) {
                    BleManager.getInstance().cancelScan();
                    connect(result);

                }
            }

            @Override
            public void onScanFinished(List<BleDevice> scanResultList) {
            }
        });
    }

    /**
     * On connection, finds the service and characteristic by their fixed UUIDs, records the
     * characteristic's property names, and subscribes to its notifications.
     */
    private void connect(BleDevice bleDevice1) {
        BleManager.getInstance().connect(bleDevice1, new BleGattCallback() {
            @Override
            public void onStartConnect() {
            }

            @Override
            public void onConnectFail(BleDevice bleDevice, BleException exception) {
            }

            @Override
            public void onConnectSuccess(BleDevice bleDevice, BluetoothGatt gatt, int status) {
                BleManager.getInstance().isConnected(bleDevice);
                List<BluetoothGattService> services = gatt.getServices();

                // Keeps the service whose UUID string equals the fixed one, so every other service
                // the device offers is ignored.
                for (BluetoothGattService service : services) {
                    Log.d("Service....", service.toString());
                    if (service.getUuid().toString().equals("5052494d-2dab-0241-6972-6f6861424c45")) {
                        setBluetoothGattService(service);
                    }
                }

                List<String> propsList = new ArrayList<>();
                BluetoothGattService service = getBluetoothGattService();
                if (service != null) {
                    for (BluetoothGattCharacteristic characteristic : service.getCharacteristics()) {
                        if (characteristic.getUuid().toString().equals("43484152-2dab-2541-6972-6f6861424c45")) {
                            setCharacteristic(characteristic);
                            int charaProp = characteristic.getProperties();
                            // Property bits are tested in a fixed order. For example, READ |
                            // NOTIFY gives ["Read", "Notify"].
                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_READ) > 0) {
                                propsList.add("Read");
                            }
                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE) > 0) {
                                propsList.add("Write");
                            }
                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_WRITE_NO_RESPONSE) > 0) {
                                propsList.add("Write No Response");
                            }
                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_NOTIFY) > 0) {
                                propsList.add("Notify");
                            }
                            if ((charaProp & BluetoothGattCharacteristic.PROPERTY_INDICATE) > 0) {
                                propsList.add("Indicate");
                            }
                        }
                    }
                }
                for (int i = 0; i < propsList.size(); i++) {
                    if (propsList.get(i).equals("Notify")) {
                        setCharaProp(i);
                    }
                }

                // The subscription names the UUID strings directly, so it is attempted even when
                // the lookup above found no service.
                BleManager.getInstance().notify(
                        bleDevice,
                        "5052494d-2dab-0241-6972-6f6861424c45",
                        "43484152-2dab-2541-6972-6f6861424c45",
                        new BleNotifyCallback() {
                            @Override
                            public void onNotifySuccess() {
                                // Both results are only logged, and they are posted to the UI
                                // thread first.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("addText", "notify success");
                                    }
                                });
                            }

                            @Override
                            public void onNotifyFailure(final BleException exception) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Log.d("addText", exception.toString());
                                    }
                                });

                            }

                            @Override
                            public void onCharacteristicChanged(byte[] data) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Reads the stored characteristic's value rather than the
                                        // data argument, and hands its hex form to addText on the
                                        // UI thread.
                                        Log.d("addText", HexUtil.formatHexString(characteristic.getValue()));
                                        addText(HexUtil.formatHexString(characteristic.getValue(), true));
                                    }
                                });
                            }
                        });

            }

            @Override
            public void onDisConnected(boolean isActiveDisConnected, BleDevice bleDevice, BluetoothGatt gatt, int status) {
            }
        });
    }

    /**
     * Maps the headset's notify value to push-to-talk: "01" presses and "02" releases. Any other
     * value, including a multi-byte one, is ignored.
     */
    private void addText(String text) {

        if (text.equals("01")) {
            onPttButtonPressed();
        } else if (text.equals("02")) {
            onPttButtonReleased();
        }

    }

    public BleDevice getBleDevice() {
        return bleDevice;
    }

    public BluetoothGattService getBluetoothGattService() {
        return bluetoothGattService;
    }

    public void setBluetoothGattService(BluetoothGattService bluetoothGattService) {
        this.bluetoothGattService = bluetoothGattService;
    }

    public BluetoothGattCharacteristic getCharacteristic() {
        return characteristic;
    }

    public void setCharacteristic(BluetoothGattCharacteristic characteristic) {
        this.characteristic = characteristic;
    }

    public int getCharaProp() {
        return charaProp;
    }

    public void setCharaProp(int charaProp) {
        this.charaProp = charaProp;
    }

    /**
     * Prepares shared state, resolves which chat to open from the intent extras, and wires the
     * text watchers and click handlers.
     */
    private void setupView() {

        userStore = new UserStore();
        // The activity acts as its own UpdateGroupInfoInteface. joinGroup receives it, and
        // callUpdateAPI then refreshes the group info.
        updateGroupInfoInteface = this;

        googleTranslate = new GoogleTranslateApi();
        googleTranslate.newInstance(null);
        // Announces "active" at once, before any room has been joined in this screen.
        MyXMPP.sendMUCTypingStatus(ChatState.active);

        binding.dots.show();
        binding.dotsSecond.show();

        // These lists are created before onResume registers the receivers that read them.
        typingMember = new ArrayList<>();
        currentTyping = new ArrayList<>();
        chatMessageBeanList = new ArrayList<>();

        typingfriendMember = new ArrayList<>();
        currentfriendTyping = new ArrayList<>();

        t = new Timer();
        //Set the schedule function and rate
        t.scheduleAtFixedRate(new TimerTask() {
                                  @Override
                                  public void run() {

                                      // Sends "paused" once typing has been idle for over 1000 ms,
                                      // and only once per burst of typing. For example, if the
                                      // last key is at 10 000 ms, a tick at 10 500 does nothing
                                      // and a tick at 12 500 sends "paused", because 11 000 < 12
                                      // 500.
                                      if (typingTime + 1000 < System.currentTimeMillis()) {
                                          if (isTextChange) {
                                              isTextChange = false;
                                              if (MyXMPP.connection != null) {
                                                  try {
                                                      MyXMPP.sendMUCTypingStatus(ChatState.paused);
                                                  } catch (Exception e) {
                                                      e.printStackTrace();
                                                  }
                                              }
                                          }
                                      }
                                  }
                              },
                //Set how long before to start calling the TimerTask (in milliseconds)
                0,
                //Set the amount of time between each execution (in milliseconds)
                2000);

        // The synthesizer and speech config appear about 100 ms later. Push-to-talk depends on
        // that speech config.
        initSynthesizer();

        // Touching the talk button starts speech recognition on press and stops it on release.
        binding.tvTapAndTalk.setOnTouchListener(new PushToTalkTouchListener());

        // Mode order is a groupBean extra, then a group_id extra, then a friendBean extra, and
        // otherwise a QR result.
        if (getIntent().hasExtra("groupBean")) {
            binding.ivShare.setVisibility(View.VISIBLE);
            groupBean = (GroupBean.Datum) getIntent().getSerializableExtra("groupBean");
            currentOpenGroupID = groupBean.getGroupId();
            // History is only fetched when online. Offline, an alert is shown and the chat opens
            // empty.
            if (Utils.isOnline(ChatXMPPActivity.this)) {
                getGroupMessageHistoryAPI(groupBean.getGroupId());
            } else {
                AlertDailogView.showAlert(ChatXMPPActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                        getResources().getString(R.string.please_check_your_internet_connection), getResources().getString(R.string.ok), null).show();
            }

            binding.tvTitle.setText(groupBean.getGroupName());
            // Group type "1" is shown as public, and any other value as private.
            if (groupBean.getGroupType().equalsIgnoreCase("1")) {
                binding.tvGroupType.setText(getResources().getString(R.string.public_group));
            } else {
                binding.tvGroupType.setText(getResources().getString(R.string.private_group));
            }
            binding.tvTitle.setText(groupBean.getGroupName());
            // typingMember becomes the group's own member list, so typing flags and members share
            // the same indices.
            typingMember = groupBean.getMemberInfo();
            // Stores the open group id in shared preferences under CURRENT_GROUP_ID.
            SharedPreferencesModel.SHARED_PREFERENCES.edit()
                    .putString("CURRENT_GROUP_ID", groupBean.getGroupId()).apply();

            // The room is joined 100 ms later. Its address is "<groupId>@conference." plus the
            // server_xmpp string, for example "42@conference.<server>". Any failure here is only
            // logged.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Passes false here, while the group_id and QR paths pass true.
                        MyXMPP.joinGroup(groupBean.getGroupId(),
                                userStore.getUser().getUserId(),
                                ChatXMPPActivity.this,
                                false,
                                updateGroupInfoInteface);

                        mMultiUserChatManager = MultiUserChatManager.getInstanceFor(MyXMPP.connection);
                        if (mMultiUserChatManager != null) {
                            mMultiUserChat = mMultiUserChatManager
                                    .getMultiUserChat(groupBean.getGroupId() + "@conference." + getResources().getString(R.string.server_xmpp));
                            mMultiUserChat.addMessageListener(MyXMPP.multiUserChatListener);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);

            // The adapter is built now over the still-empty list. The history task fills that list
            // later and calls notifyDataSetChanged.
            adapter = new ChatXMPPAdapter(ChatXMPPActivity.this,
                    chatMessageBeanList,
                    binding.rvChat,
                    userStore, m_syn,
                    googleTranslate,
                    groupBean.getGroupId(),
                    groupBean.getGroupName());
            binding.rvChat.setAdapter(adapter);
        } else if (getIntent().hasExtra("group_id")) {
            if (Utils.isOnline(ChatXMPPActivity.this)) {
                // The group_id path does everything in getGroupInfoAPIcall with fromNotification
                // true: loading, titles, adapter and room join.
                getGroupInfoAPIcall(true, getIntent().getStringExtra("group_id"));
            } else {
                AlertDailogView.showAlert(ChatXMPPActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                        getResources().getString(R.string.please_check_your_internet_connection), getResources().getString(R.string.ok), null).show();
            }

        } else if (getIntent().hasExtra("friendBean")) {
            // Friend chats have no group QR code, so the share icon is hidden.
            binding.ivShare.setVisibility(View.GONE);
            friendBean = (GetFriendMessageBean.Datum) getIntent().getSerializableExtra("friendBean");
            binding.tvTitle.setText(friendBean.getUserName());
            friend_name = friendBean.getUserName();
            binding.tvGroupType.setText("Private");
            // Stores the friend room id under CURRENT_FRIEND_GROUP_ID.
            SharedPreferencesModel.SHARED_PREFERENCES.edit()
                    .putString("CURRENT_FRIEND_GROUP_ID", friendBean.getFriendGroupId()).apply();

            if (Utils.isOnline(ChatXMPPActivity.this)) {
                // Passes the friend's id, not the friend room id, to the history request.
                getFriendMessageHistoryAPI(friendBean.getFriend_id());
            } else {
                AlertDailogView.showAlert(ChatXMPPActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                        getResources().getString(R.string.please_check_your_internet_connection), getResources().getString(R.string.ok), null).show();
            }

            // Friend chats join the room named by the friend room id, in the same way as groups.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        MyXMPP.joinGroup(friendBean.getFriendGroupId(),
                                userStore.getUser().getUserId(),
                                ChatXMPPActivity.this,
                                false,
                                updateGroupInfoInteface);

                        mMultiUserChatManager = MultiUserChatManager.getInstanceFor(MyXMPP.connection);
                        if (mMultiUserChatManager != null) {
                            mMultiUserChat = mMultiUserChatManager
                                    .getMultiUserChat(friendBean.getFriendGroupId() + "@conference." + getResources().getString(R.string.server_xmpp));
                            mMultiUserChat.addMessageListener(MyXMPP.multiUserChatListener);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100);


            adapter = new ChatXMPPAdapter(ChatXMPPActivity.this,
                    chatMessageBeanList,
                    binding.rvChat,
                    userStore, m_syn,
                    googleTranslate,
                    friendBean.getFriendGroupId(),
                    friendBean.getUserName());
            binding.rvChat.setAdapter(adapter);
        } else {

            // QR path. The extra holds JSON with group_id and group_owner_id, and
            // addGroupMemberAPI adds this user and then sets up the chat. Malformed JSON is only
            // logged, so the screen stays empty.
            qrresponse = getIntent().getStringExtra("qrresponse");

            try {
                JSONObject jsonObject = new JSONObject(qrresponse);
                String groupId = jsonObject.getString("group_id");
                String group_owner_id = jsonObject.getString("group_owner_id");
                System.out.println("Possible Result points = " + groupId + " = " + group_owner_id);

                if (Utils.isOnline(ChatXMPPActivity.this)) {
                    addGroupMemberAPI(groupId, group_owner_id);
                } else {
                    AlertDailogView.showAlert(ChatXMPPActivity.this, getResources().getString(android.R.string.dialog_alert_title),
                            getResources().getString(R.string.please_check_your_internet_connection), getResources().getString(R.string.ok), null).show();
                }
            } catch (JSONException err) {
                err.printStackTrace();
            }
        }

        // Typing-state watcher. Every edit stamps typingTime and sends "composing", and emptying
        // the field sends "paused" at once.
        binding.etMessage.addTextChangedListener(
                new TextWatcher() {
                    public void onTextChanged(CharSequence c, int start,
                                              int before, int count) {

                        // The timer set up earlier measures idleness from this stamp.
                        typingTime = System.currentTimeMillis();

                        isTextChange = true;
                        if (MyXMPP.connection != null) {
                            try {
                                MyXMPP.sendMUCTypingStatus(ChatState.composing);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    public void beforeTextChanged(CharSequence s, int start,
                                                  int count, int after) {
                    }

                    public void afterTextChanged(Editable s) {
                        if (s.length() == 0) {
                            if (MyXMPP.connection != null) {
                                try {
                                    MyXMPP.sendMUCTypingStatus(ChatState.paused);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                    }
                });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // The chat list gets its layout manager here, after some paths above have already set its
        // adapter.
        binding.rvChat.setLayoutManager(linearLayoutManager);

        // Every tap on these views goes to onClick, which tells them apart by view id.
        binding.ivShowKeyboard.setOnClickListener(this);
        binding.tvSend.setOnClickListener(this);
        binding.ivClose.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivclosekeyboard.setOnClickListener(this);
        binding.ivMore.setOnClickListener(this);
        binding.tvLoadmore.setOnClickListener(this);

    }

    /**
     * Static access to the open group, or null when no group chat is open.
     */
    public static GroupBean.Datum getGroupBean() {
        if (groupBean != null) {
            return groupBean;
        }
        return null;
    }

    /**
     * Static access to the open friend, or null when no friend chat is open.
     */
    public static GetFriendMessageBean.Datum getFriendBean() {
        if (friendBean != null) {
            return friendBean;
        }
        return null;
    }

    /**
     * <code>initSynthesizer()</code> defined method that initializes synthesizer.
     *
     * @return returns {@link Synthesizer} object.
     */
    public Synthesizer initSynthesizer() {
        // The work runs 100 ms later, so this method returns m_syn as it is now. On the first call
        // that is null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Keeps an existing synthesizer and creates one only when none exists.
                if (m_syn == null) {
                    m_syn = new Synthesizer(kSpeechAuthorizationKey);
                }
                try {
                    // A failure here is logged and the runnable returns early, so no voice is set
                    // and speechConfig stays null.
                    speechConfig = SpeechConfig.fromSubscription(kSpeechAuthorizationKey, SpeechRegion);
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                    return;
                }

                m_syn.SetServiceStrategy(Synthesizer.ServiceStrategy.AlwaysService);
                // Default voice name, used unless the user's profile has its own voice.
                String voicefont = "Microsoft Server Speech Text to Speech Voice (en-US, ZiraRUS)";
                if (userStore.getUser().getVoice() != null) {
                    voicefont = userStore.getUser().getVoice();
                }

                Voice myvoice = new com.app.myjuno.controller.microsoftspeech.
                        Voice(userStore.getUser().getLocal(), voicefont, Voice.Gender.Female, true);
                m_syn.SetVoice(myvoice, null);
            }
        }, 100);
        return m_syn;
    }

    @Override
    public void callUpdateAPI() {
        // Refreshes the open group's info with fromNotification false. That updates groupBean,
        // typingMember and currentOpenGroupID but leaves the screen and adapter as they are.
        getGroupInfoAPIcall(false, "");
    }

    class PushToTalkTouchListener implements View.OnTouchListener {

        /**
         * {@inheritDoc}
         */
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Without record permission, touches are consumed and ignored. Returning true keeps
            // the down and up events coming to this listener.
            if (PermissionUtils.isRecordPermission(ChatXMPPActivity.this)) {
                if (event.getAction() == android.view.MotionEvent.ACTION_DOWN) {
                    onPttButtonPressed();
                } else if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    onPttButtonReleased();
                }
            }
            return true;
        }
    }

    /**
     * Starts continuous speech recognition in the user's locale. Each non-empty recognized phrase
     * is sent as its own message, so two sentences spoken in one hold send two messages.
     */
    private void onPttButtonPressed() {
        animatePTTButton(true);
        speechConfig.setSpeechRecognitionLanguage(userStore.getUser().getLocal());
        // Any recognizer left from an earlier press is stopped first, so only one is listening at
        // a time.
        releaseRecognizer();
        audioInput = AudioConfig.fromDefaultMicrophoneInput();
        speechRecognizer = new SpeechRecognizer(speechConfig, audioInput);
        speechRecognizer.startContinuousRecognitionAsync();
        speechRecognizer.recognized.addEventListener(new EventHandler<SpeechRecognitionEventArgs>() {
            @Override
            public void onEvent(Object o, SpeechRecognitionEventArgs speechRecognitionEventArgs) {
                // Empty results, such as silence, are dropped and not sent.
                if (!speechRecognitionEventArgs.getResult().getText().isEmpty()) {
                    try {
                        sendTextMessage(speechRecognitionEventArgs.getResult().getText());
                    } catch (XmppStringprepException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // A cancellation is only logged. The button stays in its pressed state until it is
        // released.
        speechRecognizer.canceled.addEventListener(new EventHandler<SpeechRecognitionCanceledEventArgs>() {
            @Override
            public void onEvent(Object o, SpeechRecognitionCanceledEventArgs speechRecognitionCanceledEventArgs) {
                System.out.println("CANCELED: ErrorCode=" + speechRecognitionCanceledEventArgs.getErrorCode());
                System.out.println("CANCELED: ErrorDetails=" + speechRecognitionCanceledEventArgs.getErrorDetails());
                System.out.println("CANCELED: Did you update the subscription info?");
            }
        });
    }


    private void onPttButtonReleased() {
        // Restores the button size, then stops and closes the recognizer in the background.
        animatePTTButton(false);
        releaseRecognizer();
    }

    /**
     * Stops the recognizer; once the stop and its last result are done, closes it and its
     * microphone input.
     */
    private void releaseRecognizer() {
        if (speechRecognizer == null) {
            return;
        }
        // The fields are cleared before the background stop, so a new press builds a fresh
        // recognizer while the old one is still stopping.
        final SpeechRecognizer recognizer = speechRecognizer;
        final AudioConfig input = audioInput;
        speechRecognizer = null;
        audioInput = null;
        new Thread() {
            @Override
            public void run() {
                try {
                    // get() waits for the stop to finish, so close runs only after the last result
                    // has been delivered.
                    recognizer.stopContinuousRecognitionAsync().get();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recognizer.close();
                input.close();
            }
        }.start();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Tries BLE setup and scanning on each resume.
        connectBluetooth();
        try {
            // Both receivers are not exported, so only broadcasts from inside this app reach them.
            // A registration failure is only logged.
            ContextCompat.registerReceiver(this, groupChatState, new IntentFilter("groupChatState"), ContextCompat.RECEIVER_NOT_EXPORTED);
            ContextCompat.registerReceiver(this, newMessage, new IntentFilter(XMPPService.NEW_MESSAGE), ContextCompat.RECEIVER_NOT_EXPORTED);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        // Heartbeat every 2000 ms. It sends "active" while the user is not typing and then posts
        // itself again. onStop and onDestroy remove it.
        handlerUserStatus.postDelayed(runnableUserStatus = new Runnable() {
            public void run() {
                if (MyXMPP.connection != null) {
                    try {
                        if (!isTextChange) {
                            MyXMPP.sendMUCTypingStatus(ChatState.active);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                handlerUserStatus.postDelayed(runnableUserStatus, delayUserStatus);
            }
        }, delayUserStatus);
    }

    /**
     * <code>sendTextMessage()</code> defined to send text message.
     *
     * @param strMessage message text
     */
    public void sendTextMessage(String strMessage) throws XmppStringprepException {

        // Null or empty text is ignored. Offline, nothing is shown or sent, and nothing is queued.
        if (strMessage == null || strMessage.isEmpty()) return;

        if (Utils.isOnline(ChatXMPPActivity.this)) {
            ChatMessageBean chatMessageBean = new ChatMessageBean();
            chatMessageBean.setMessage(strMessage);
            chatMessageBean.setProfileImageUrl(userStore.getUser().getProfile_picture());
            chatMessageBean.setLanguageCode(userStore.getUser().getLocal());
            chatMessageBean.setUserId(userStore.getUser().getUserId());
            chatMessageBean.setUserName(userStore.getUser().getUserName());
            chatMessageBean.setMessagetype("text");
            // isReply follows isQuote, but ReplyData is attached to every message.
            if (isQuote) {
                chatMessageBean.isReply = true;
            } else {
                chatMessageBean.isReply = false;
            }
            ChatMessageBean.ReplyData replyData = new ChatMessageBean.ReplyData();
            replyData.setMessageId(quote_friend_message_id);
            replyData.setGroupId(quote_friend_group_id);
            replyData.setSenderId(quote_sender_id);
            replyData.setReceiverId(quote_receiver_id);
            replyData.setMessage(quote_message);
            replyData.setCreatedDate(quote_created_date);
            replyData.setProfilePicture(quote_profile_picture);
            replyData.setUserName(quote_user_name);
            replyData.setLanguageCode(quote_language_code);
            chatMessageBean.setReplyData(replyData);

            // The timestamp uses UTC in the "yyyy-MM-dd HH:mm:ss" pattern with English digits,
            // whatever the device's zone or locale.
            SimpleDateFormat dateFormatLocal = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            dateFormatLocal.setTimeZone(TimeZone.getTimeZone("UTC"));
            String utcTime = dateFormatLocal.format(new Date());
            chatMessageBean.setDateTime(utcTime);

            if (adapter != null) {
                // The Gson round trip gives the adapter its own instance, separate from the bean
                // that is sent and translated.
                adapter.addMessage(new Gson().fromJson(new Gson().toJson(chatMessageBean), ChatMessageBean.class));
            }

            // Group messages go to the room. Friend messages go through MyXMPP.sendMessage and are
            // stored against the other party's id.
            if (groupBean != null) {
                MyXMPP.sendGroupMessage(groupBean, new Gson().toJson(chatMessageBean),
                        userStore.getUser());
                translateMessageToEnglish(groupBean.getGroupId(), "group",
                        new Gson().fromJson(new Gson().toJson(chatMessageBean), ChatMessageBean.class));
            } else {
                MyXMPP.sendMessage(friendBean, new Gson().toJson(chatMessageBean),
                        userStore.getUser());
                // When the current user is the receiver, the sender id is used, and otherwise the
                // receiver id. So the English copy is always filed under the other person.
                if (userStore.getUser().getUserId().equalsIgnoreCase(friendBean.getReceiverId())) {
                    translateMessageToEnglish(friendBean.getSenderId(), "friend",
                            new Gson().fromJson(new Gson().toJson(chatMessageBean), ChatMessageBean.class));
                } else {
                    translateMessageToEnglish(friendBean.getReceiverId(), "friend",
                            new Gson().fromJson(new Gson().toJson(chatMessageBean), ChatMessageBean.class));
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Stops the heartbeat first so it cannot send "active" after the "inactive" below.
        handlerUserStatus.removeCallbacks(runnableUserStatus);
        if (MyXMPP.connection != null) {
            try {
                MyXMPP.sendMUCTypingStatus(ChatState.inactive);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * {@inheritDoc}
     */
    @Override
    protected void onDestroy() {
        // Disconnects every BLE device and releases BleManager before the screen goes away.
        BleManager.getInstance().disconnectAllDevice();
        BleManager.getInstance().destroy();
        // The heartbeat is removed again here, in case onStop did not run.
        handlerUserStatus.removeCallbacks(runnableUserStatus);
        if (MyXMPP.connection != null) {
            try {
                MyXMPP.sendMUCTypingStatus(ChatState.inactive);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        try {
            if (groupChatState != null) {
                unregisterReceiver(groupChatState);
            }
            if (t != null) {
                t.cancel();
            }
            unregisterReceiver(newMessage);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }

        // Stops any recognizer that is still running, for example if the screen closed while the
        // button was held.
        releaseRecognizer();
        super.onDestroy();
        // The static chat state is cleared last, so other code sees that no chat is open.
        groupBean = null;
        friendBean = null;
        currentOpenGroupID = "";
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvSend: {
                try {
                    // validatePost returns an error text only when the field is empty. In that
                    // case it also restores the tap-to-talk layout, and nothing is sent.
                    if (validatePost() != null) {
                        return;
                    }

                    if (!binding.etMessage.getText().toString().trim().equalsIgnoreCase("")) {
                        sendTextMessage(binding.etMessage.getText().toString().trim());
                        // Clearing the field fires the typing watcher, which sends "paused". The
                        // quote preview and flag are reset after a send.
                        binding.etMessage.setText("");
                        binding.llviewquote.setVisibility(View.GONE);
                        isQuote = false;
                    }

                } catch (XmppStringprepException e) {
                    e.printStackTrace();
                }
            }
            break;
            case R.id.ivShowKeyboard: {
                // Switches from tap-to-talk to the typing layout and opens the keyboard.
                binding.ivclosekeyboard.setVisibility(View.VISIBLE);
                binding.ivShare.setVisibility(View.GONE);
                binding.ivMore.setVisibility(View.GONE);
                binding.llTapHold.setVisibility(View.GONE);
                binding.rvKeyboardView.setVisibility(View.VISIBLE);
                binding.etMessage.requestFocus();
                Utils.showKeyboard(this);
            }
            break;
            case R.id.ivclosekeyboard: {
                hideKeyboard(this);
                binding.ivclosekeyboard.setVisibility(View.GONE);
                // Restores the tap-to-talk layout. The share icon comes back only for group chats,
                // and any quote preview is hidden.
                if (getIntent().hasExtra("friendBean")) {
                    binding.ivShare.setVisibility(View.GONE);
                } else {
                    binding.ivShare.setVisibility(View.VISIBLE);
                }
                binding.ivMore.setVisibility(View.VISIBLE);
                binding.llTapHold.setVisibility(View.VISIBLE);
                binding.rvKeyboardView.setVisibility(View.GONE);
                binding.llviewquote.setVisibility(View.GONE);
            }
            break;
            case R.id.ivClose: {
                hideKeyboard(this);
                Intent intent = new Intent(ChatXMPPActivity.this, DashboardActivity.class);
                // CLEAR_TOP with SINGLE_TOP returns to an existing dashboard instance instead of
                // stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                finish();
            }
            break;
            case R.id.ivMore:
                // Group chats always offer deleting their messages. Friend chats offer it only
                // once friend_group_id is known from history.
                if (groupBean != null) {
                    final CharSequence[] options = {getResources().getString(R.string.delete_data),
                            getResources().getString(R.string.cancel)};

                    AlertDialog.Builder builder = new AlertDialog.Builder(ChatXMPPActivity.this);
                    builder.setTitle(groupBean.getGroupName());
                    builder.setItems(options, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int item) {
                            // The chosen item is found by comparing its label with the delete
                            // string, and any other item just closes the dialog.
                            if (options[item].equals(getResources().getString(R.string.delete_data))) {
                                if (groupBean != null) {
                                    removeGroupMessageAPI(groupBean.getGroupId());
                                }
                            } else {
                                dialog.dismiss();
                            }
                        }
                    });
                    builder.show();
                } else {
                    if (!friend_group_id.isEmpty()) {
                        final CharSequence[] options = {getResources().getString(R.string.delete_data),
                                getResources().getString(R.string.cancel)};

                        AlertDialog.Builder builder = new AlertDialog.Builder(ChatXMPPActivity.this);
                        builder.setTitle(friend_name);
                        builder.setItems(options, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int item) {
                                if (options[item].equals(getResources().getString(R.string.
                                        delete_data))) {
                                    if (!friend_group_id.isEmpty()) {
                                        removeFriendMessageAPI(friend_group_id);
                                    }
                                } else {
                                    dialog.dismiss();
                                }
                            }
                        });
                        builder.show();
                    }
                }
                break;
            case R.id.ivShare:
                if (groupBean != null) {
                    // Groups with three or more members need a paid plan to share. A free-plan
                    // owner is blocked, then a group whose plan is "free" or empty is blocked, and
                    // otherwise the QR code opens. For example, two members always share, while
                    // three members with a group plan of "free" get the alert.
                    if (groupBean.getMemberInfo().size() >= 3) {
                        if (userStore.getUser().getUserId().equalsIgnoreCase(groupBean.getGroupOwnerId())
                                && userStore.getUser().getSubscription_plan().equalsIgnoreCase("free")) {
                            AlertDailogView.showAlert(ChatXMPPActivity.this, getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.please_subscribe_to_premium_plan_to_add_more_member_in_group),
                                    getResources().getString(R.string.ok), null).show();
                        } else if (groupBean.getGroup_subscription_plan().equalsIgnoreCase("free") ||
                                groupBean.getGroup_subscription_plan().isEmpty()) {
                            AlertDailogView.showAlert(ChatXMPPActivity.this, getResources().getString(R.string.app_name),
                                    getResources().getString(R.string.please_subscribe_to_premium_plan_to_add_more_member_in_group),
                                    getResources().getString(R.string.ok), null).show();
                        } else {
                            startActivity(new Intent(ChatXMPPActivity.this, QRCodeShareActivity.class)
                                    .putExtra("group_qr_code", groupBean.getGroupQrCode()));
                        }
                    } else {
                        startActivity(new Intent(ChatXMPPActivity.this, QRCodeShareActivity.class)
                                .putExtra("group_qr_code", groupBean.getGroupQrCode()));
                    }
                }
                break;
        }
    }

    /**
     * <code>validatePost()</code> defined to validate post.
     *
     * @return error message, or null when the message is not empty
     */
    private String validatePost() {
        // Returns null for non-empty text. For empty text it returns the error and hides the
        // keyboard.
        String error = null;
        if (TextUtils.isEmpty(binding.etMessage.getText().toString().trim())) {
            error = getResources().getString(R.string.pleaseEnterMessage);
            hideKeyboard(this);
            // The layout is restored 600 ms later, after the keyboard has hidden.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.llTapHold.setVisibility(View.VISIBLE);
                    binding.rvKeyboardView.setVisibility(View.GONE);
                    binding.ivclosekeyboard.setVisibility(View.GONE);
                    binding.ivMore.setVisibility(View.VISIBLE);
                    binding.ivShare.setVisibility(getIntent().hasExtra("friendBean") ? View.GONE : View.VISIBLE);
                }
            }, 600);

        }
        return error;
    }

    @Override
    public void onBackPressed() {
        hideKeyboard(this);
        // Back behaves like the close button. It also stops the heartbeat and sends "inactive"
        // before leaving.
        handlerUserStatus.removeCallbacks(runnableUserStatus);
        MyXMPP.sendMUCTypingStatus(ChatState.inactive);

        Intent intent = new Intent(ChatXMPPActivity.this, DashboardActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
        finish();
    }


    /**
     * <code>addGroupMemberAPI()</code> defined for add group member API.
     *
     * @param group_id
     * @param group_owner_id
     */
    private void addGroupMemberAPI(String group_id, String group_owner_id) {
        // Adds the current user to the group read from the QR code, then sets up the chat in the
        // same way as the groupBean path. Error code 4 logs the user out to the splash screen, and
        // any other failure closes the screen after an alert.
        MymanuTranslateApi mymanuTranslateApi = ApiClient.getClient(this).create(MymanuTranslateApi.class);
        Utils.showProgress(this);
        System.out.println("Possible Result  = " + group_id + " = " + userStore.getUser().getUserId() + " = " + group_owner_id + " = 2");
        mymanuTranslateApi.addGroupMember(group_id, userStore.getUser().getUserId(), group_owner_id, userStore.getUser().getLoginAccessTokenTranslate(), "2")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<GroupBean>() {
                    @Override
                    public void onNext(GroupBean group_Bean) {
                        Utils.hideProgress();
                        // A success with no data only hides the progress, and the screen stays
                        // empty.
                        if (group_Bean.getSuccess()) {
                            if (group_Bean.getData().size() > 0) {
                                groupBean = group_Bean.getData().get(0);
                                currentOpenGroupID = groupBean.getGroupId();
                                // History is requested before the adapter below is built. By the
                                // time the answer arrives, the task finds an adapter and calls
                                // notifyDataSetChanged on it.
                                getGroupMessageHistoryAPI(groupBean.getGroupId());

                                adapter = new ChatXMPPAdapter(ChatXMPPActivity.this,
                                        chatMessageBeanList, binding.rvChat,
                                        userStore, m_syn, googleTranslate,
                                        groupBean.getGroupId(),
                                        groupBean.getGroupName());
                                binding.rvChat.setAdapter(adapter);
                                typingMember = groupBean.getMemberInfo();

                                binding.tvTitle.setText(groupBean.getGroupName());
                                if (groupBean.getGroupType().equalsIgnoreCase("1")) {
                                    binding.tvGroupType.setText(getResources().getString(R.string.public_group));
                                } else {
                                    binding.tvGroupType.setText(getResources().getString(R.string.private_group));
                                }
                                binding.tvTitle.setText(groupBean.getGroupName());
                                SharedPreferencesModel.SHARED_PREFERENCES.edit()
                                        .putString("CURRENT_GROUP_ID", groupBean.getGroupId()).apply();

                                // The room is joined 100 ms later with true as the flag.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        try {
                                            MyXMPP.joinGroup(groupBean.getGroupId(),
                                                    userStore.getUser().getUserId(),
                                                    ChatXMPPActivity.this,
                                                    true,
                                                    updateGroupInfoInteface);

                                            mMultiUserChatManager = MultiUserChatManager.getInstanceFor(MyXMPP.connection);
                                            if (mMultiUserChatManager != null) {
                                                mMultiUserChat = mMultiUserChatManager
                                                        .getMultiUserChat(groupBean.getGroupId() + "@conference." + getResources().getString(R.string.server_xmpp));
                                                mMultiUserChat.addMessageListener(MyXMPP.multiUserChatListener);
                                            }
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }, 100);
                            }
                        } else if (group_Bean.getErrorCode() == 4) {
                            AlertDailogView.showAlert(ChatXMPPActivity.this,
                                    getResources().getString(android.R.string.dialog_alert_title),
                                    group_Bean.getMessage(), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String input) {
                                            UserStore userStore1 = new UserStore();
                                            userStore1.setUser(null);
                                            Intent intent = new Intent(ChatXMPPActivity.this, SplashActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            AlertDailogView.showAlert(ChatXMPPActivity.this,
                                    getResources().getString(android.R.string.dialog_alert_title),
                                    group_Bean.getMessage(), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String input) {
                                            finish();
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        // Network or parse errors only show an alert and leave the screen open.
                        AlertDailogView.showAlert(ChatXMPPActivity.this,
                                getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * <code>getGroupInfoAPIcall()</code> defined for calling get group API.
     *
     * @param fromNotification true when the group id comes from the intent
     * @param strGroupId       group id used when fromNotification is true
     */
    public void getGroupInfoAPIcall(boolean fromNotification, String strGroupId) {
        // Uses strGroupId when fromNotification is true, and otherwise the open group's id, which
        // then must be set.
        ApiClient.getClient(this).create(MymanuTranslateApi.class)
                .getGroupInfoAPI(fromNotification ? strGroupId : groupBean.getGroupId(),
                        userStore.getUser().getUserId(),
                        userStore.getUser().getLoginAccessTokenTranslate(),
                        "2")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<GroupBean>() {
                    @Override
                    public void onNext(GroupBean groupInfo) {
                        System.out.println("Latest bean " + groupInfo.getData().toString());
                        if (groupInfo.getSuccess()) {
                            // The first group in the response replaces the open group, and its
                            // member list becomes typingMember.
                            groupBean = groupInfo.getData().get(0);
                            typingMember = groupBean.getMemberInfo();
                            currentOpenGroupID = groupBean.getGroupId();

                            // Only the intent path rebuilds the screen and joins the room.
                            // Refreshes made through callUpdateAPI stop after updating the fields.
                            if (fromNotification) {
                                getGroupMessageHistoryAPI(groupBean.getGroupId());
                                adapter = new ChatXMPPAdapter(ChatXMPPActivity.this,
                                        chatMessageBeanList,
                                        binding.rvChat,
                                        userStore, m_syn,
                                        googleTranslate,
                                        groupBean.getGroupId(),
                                        groupBean.getGroupName());
                                binding.rvChat.setAdapter(adapter);
                                typingMember = groupBean.getMemberInfo();

                                binding.tvTitle.setText(groupBean.getGroupName());
                                if (groupBean.getGroupType().equalsIgnoreCase("1")) {
                                    binding.tvGroupType.setText(getResources().getString(R.string.public_group));
                                } else {
                                    binding.tvGroupType.setText(getResources().getString(R.string.private_group));
                                }
                                binding.tvTitle.setText(groupBean.getGroupName());
                                SharedPreferencesModel.SHARED_PREFERENCES.edit()
                                        .putString("CURRENT_GROUP_ID", groupBean.getGroupId()).apply();

                                String groupUrlId = groupBean.getGroupId();
                                String userId = userStore.getUser().getUserId();

                                // Unlike the other paths, this one joins the room at once, with no
                                // delay.
                                MyXMPP.joinGroup(groupUrlId, userId,
                                        ChatXMPPActivity.this, true,
                                        updateGroupInfoInteface);

                                try {
                                    mMultiUserChatManager = MultiUserChatManager.getInstanceFor(MyXMPP.connection);
                                    if (mMultiUserChatManager != null) {
                                        mMultiUserChat = mMultiUserChatManager
                                                .getMultiUserChat(groupBean.getGroupId() + "@conference." + getResources().getString(R.string.server_xmpp));
                                        mMultiUserChat.addMessageListener(MyXMPP.multiUserChatListener);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            // Failures show an alert only on the intent path, so refresh failures
                            // pass silently.
                            if (fromNotification) {
                                if (groupInfo.getErrorCode() == 4) {
                                    AlertDailogView.showAlert(ChatXMPPActivity.this,
                                            getResources().getString(android.R.string.dialog_alert_title),
                                            groupInfo.getMessage(), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                                @Override
                                                public void OnButtonClick(int tag, int buttonIndex, String input) {
                                                    UserStore userStore1 = new UserStore();
                                                    userStore1.setUser(null);
                                                    Intent intent = new Intent(ChatXMPPActivity.this, SplashActivity.class);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            }).show();
                                } else {
                                    AlertDailogView.showAlert(ChatXMPPActivity.this,
                                            getResources().getString(android.R.string.dialog_alert_title),
                                            groupInfo.getMessage(), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                                @Override
                                                public void OnButtonClick(int tag, int buttonIndex, String input) {
                                                    finish();
                                                }
                                            }).show();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AlertDailogView.showAlert(ChatXMPPActivity.this,
                                getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public static class TagChatAdapter extends RecyclerView.Adapter<TagChatAdapter.MyViewHolder> implements
            Filterable {
        private LayoutInflater mInflater;
        private Context context;
        private ValueFilter valueFilter;
        private List<GroupBean.MemberInfo> mStringFilterList;
        List<GroupBean.MemberInfo> memberInfoList;

        /**
         * Keeps the given list as both the shown list and the filter source, so both fields point
         * to the same list object.
         */
        public TagChatAdapter(Context context, List<GroupBean.MemberInfo> memberInfoList) {
            this.context = context;
            this.memberInfoList = memberInfoList;
            this.mStringFilterList = memberInfoList;
            getFilter();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private RowTagListingBinding binding;

            public MyViewHolder(RowTagListingBinding b) {
                super(b.getRoot());
                binding = b;

            }
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

            if (mInflater == null) {
                mInflater = LayoutInflater.from(parent.getContext());
            }
            RowTagListingBinding binding = DataBindingUtil.inflate(mInflater, R.layout.row_tag_listing, parent, false);
            return new MyViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
            GroupBean.MemberInfo memberInfo = memberInfoList.get(position);
            holder.binding.tvUserName.setText(memberInfo.getUserName());
            Glide.with(context).load(memberInfo.getProfilePicture()).placeholder(R.drawable.profile_grey).into(holder.binding.ivUser);
            // Flag images are read from assets by lower-cased language code, so "en-GB" loads
            // flags/en-gb.gif. A null code clears the flag a reused row showed.
            if (memberInfo.getLanguageCode() != null) {
                Glide.with(context)
                        .asGif()
                        .placeholder(R.drawable.bg_default_album_art)
                        .load(Uri
                                .parse("file:///android_asset/flags/" + memberInfo.getLanguageCode().toLowerCase(Locale.ROOT) + ".gif"))
                        .into(holder.binding.ivFlag);
            } else {
                Glide.with(context).clear(holder.binding.ivFlag);
                holder.binding.ivFlag.setImageDrawable(null);
            }
            // A tap on a row inserts that member's name through the hosting ChatXMPPActivity. The
            // row's context must therefore be that activity.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((ChatXMPPActivity) v.getContext()).onClickCalled(memberInfo.getUserName());
                }
            });
        }

        @Override
        public int getItemCount() {
            return memberInfoList.size();
        }

        /**
         * <code>setNames()</code> used to set filtered items.
         *
         * @param names filtered members
         */
        public void setNames(List<GroupBean.MemberInfo> names) {
            // Clears and refills the list the adapter was built with, which the caller also holds.
            memberInfoList.clear();
            memberInfoList.addAll(names);
            notifyDataSetChanged();
        }

        @Override
        public Filter getFilter() {
            if (valueFilter == null) {
                valueFilter = new ValueFilter();
            }
            return valueFilter;
        }

        private class ValueFilter extends Filter {
            //Invoked in a worker thread to filter the data according to the constraint.
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint != null && constraint.length() > 0) {
                    for (int i = 0; i < mStringFilterList.size(); i++) {
                        if (mStringFilterList.get(i).getUserName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            ((ChatXMPPActivity) context).filterList.add(mStringFilterList.get(i));
                        }
                    }
                    results.count = ((ChatXMPPActivity) context).filterList.size();
                    results.values = ((ChatXMPPActivity) context).filterList;
                } else {
                    results.count = mStringFilterList.size();
                    results.values = mStringFilterList;
                }
                return results;
            }


            //Invoked in the UI thread to publish the filtering results in the user interface.
            @Override
            protected void publishResults(CharSequence constraint,
                                          FilterResults results) {
                memberInfoList = (ArrayList<GroupBean.MemberInfo>) results.values;
                notifyDataSetChanged();
            }
        }
    }

    /**
     * <code>animatePTTButton()</code> defined to animate push to talk button.
     *
     * @param pushDown true while the button is held
     */
    private void animatePTTButton(boolean pushDown) {
        // The button shrinks to 0.8 while pressed and goes back to 1 on release, on both axes
        // together over 150 ms.
        float scale = 1f;
        if (pushDown) {
            scale = 0.8f;
        }

        AnimatorSet animatorSet = new AnimatorSet();

        ObjectAnimator scaleX = ObjectAnimator.ofFloat(binding.tvTapAndTalk, "scaleX", scale);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(binding.tvTapAndTalk, "scaleY", scale);
        scaleX.setDuration(150);
        scaleY.setDuration(150);

        animatorSet.play(scaleX).with(scaleY);

        animatorSet.start();
    }

    /**
     * <code>getGroupMessageHistoryAPI()</code> defined to get group message history API.
     *
     * @param groupId
     */
    public void getGroupMessageHistoryAPI(String groupId) {
        // The progress indicator shown here is hidden by the translate task, by an empty result or
        // by an error.
        Utils.showProgress(this);
        MymanuTranslateApi mymanuTranslateApi = ApiClient.getClient(this).create(MymanuTranslateApi.class);
        // offset is reset so that the translate task replaces the list instead of appending to it.
        offset = "";
        mymanuTranslateApi.getGroupMessage(groupId, userStore.getUser().getUserId(), offset,
                userStore.getUser().getLoginAccessTokenTranslate(), "2")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<GetGroupMessageBean>() {
                    @Override
                    public void onNext(GetGroupMessageBean groupMessages) {
                        System.out.println("Latest bean " + String.valueOf(groupMessages.getData()));
                        if (groupMessages.getSuccess()) {
                            if (groupMessages.getData() != null && groupMessages.getData().size() > 0) {
                                // Message texts are gathered in server order. Translation i is
                                // later paired with record i.
                                List<String> stringList = new ArrayList<>();
                                for (GetGroupMessageBean.Datum datum : groupMessages.getData()) {
                                    stringList.add(datum.getGroupMessage());
                                }
                                // Translation runs off the UI thread in translateMessagesHistory.
                                new translateMessagesHistory(stringList, groupMessages.getData()).execute();
                            } else {
                                Utils.hideProgress();
                            }
                        } else if (groupMessages.getErrorCode() == 4) {
                            AlertDailogView.showAlert(ChatXMPPActivity.this,
                                    getResources().getString(android.R.string.dialog_alert_title),
                                    groupMessages.getMessage(), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String input) {
                                            UserStore userStore1 = new UserStore();
                                            userStore1.setUser(null);

                                            Intent intent = new Intent(ChatXMPPActivity.this, SplashActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            AlertDailogView.showAlert(ChatXMPPActivity.this,
                                    getResources().getString(android.R.string.dialog_alert_title),
                                    groupMessages.getMessage(), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String input) {
                                            finish();
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AlertDailogView.showAlert(ChatXMPPActivity.this,
                                getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                getResources().getString(R.string.ok), null).show();
                        Utils.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }


    /**
     * Batch-translates the group history into the user's locale and puts the result into
     * chatMessageBeanList.
     */
    class translateMessagesHistory extends AsyncTask<Void, Void, List<ChatMessageBean>> {
        List<String> msgToTranslateList;
        List<GetGroupMessageBean.Datum> groupMessageList;

        public translateMessagesHistory(List<String> msgToTranslateList, List<GetGroupMessageBean.Datum> groupMessageList) {
            this.msgToTranslateList = msgToTranslateList;
            this.groupMessageList = groupMessageList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<ChatMessageBean> doInBackground(Void... voids) {
            Translate translate = new Translate();
            String[] response = {""};
            try {
                // All texts go in one request with "en-GB" as the source language. An IOException
                // leaves the response as "", which makes the JSON parse below fail and gives an
                // empty list.
                response[0] = translate.PostStringArray("en-GB", userStore.getUser().getLocal(), msgToTranslateList);
            } catch (IOException e) {
                e.printStackTrace();
                Utils.hideProgress();
            }

            List<ChatMessageBean> historyList = new ArrayList<>();

            try {
                // Expects one object per message, each holding a "translations" array, and uses
                // the first text. For example, [{"translations":[{"text":"Hola"}]}] gives "Hola"
                // for message 0.
                JSONArray jsonArray = new JSONArray(response[0]);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONArray("translations");
                    ChatMessageBean historyMessage = new ChatMessageBean();
                    // All fields except the text come from the server record at the same index.
                    historyMessage.setUserId(groupMessageList.get(i).getUserId());
                    historyMessage.setProfileImageUrl(groupMessageList.get(i).getProfilePicture());
                    historyMessage.setMessage(jsonArray1.getJSONObject(0).getString("text"));
                    historyMessage.setUserName(groupMessageList.get(i).getUserName());
                    historyMessage.setLanguageCode(groupMessageList.get(i).getLanguageCode());
                    historyMessage.setDateTime(groupMessageList.get(i).getCreatedDate());
                    historyList.add(historyMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Utils.hideProgress();
            }

            return historyList;
        }

        @Override
        protected void onPostExecute(List<ChatMessageBean> chatList) {
            super.onPostExecute(chatMessageBeanList);
            // An empty offset replaces the list. A non-empty one would append to it.
            if (offset.isEmpty()) {
                if (chatMessageBeanList != null) {
                    chatMessageBeanList.clear();
                }
            }
            chatMessageBeanList.addAll(chatList);
            // Without an adapter, one is built over the list. With one, it is only notified. In
            // both cases the list scrolls to the last item after 500 ms.
            if (adapter == null) {
                adapter = new ChatXMPPAdapter(ChatXMPPActivity.this,
                        chatMessageBeanList, binding.rvChat,
                        userStore, m_syn, googleTranslate,
                        groupBean.getGroupId(),
                        groupBean.getGroupName());
                binding.rvChat.setAdapter(adapter);
                binding.rvChat.scrollToPosition(chatMessageBeanList.size());
                binding.rvChat.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.rvChat.scrollToPosition(binding.rvChat.getAdapter().getItemCount() - 1);
                    }
                }, 500);

            } else {
                adapter.notifyDataSetChanged();
                binding.rvChat.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.rvChat.scrollToPosition(binding.rvChat.getAdapter().getItemCount() - 1);
                    }
                }, 500);
            }
            Utils.hideProgress();
        }
    }

    /**
     * Same as translateMessagesHistory for friend messages. It also keeps each message id and room
     * id, uses the sender as the user id and leaves the receiver id empty.
     */
    class translateFriendMessagesHistory extends AsyncTask<Void, Void, List<ChatMessageBean>> {
        List<String> msgToTranslateList;
        List<GetFriendMessageBean.Datum> friendMessageList;

        public translateFriendMessagesHistory(List<String> msgToTranslateList, List<GetFriendMessageBean.Datum> friendMessageList) {
            this.msgToTranslateList = msgToTranslateList;
            this.friendMessageList = friendMessageList;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected List<ChatMessageBean> doInBackground(Void... voids) {
            Translate translate = new Translate();
            String[] response = {""};
            try {
                // The friend history is also translated from "en-GB" into the user's locale in one
                // request.
                response[0] = translate.PostStringArray("en-GB", userStore.getUser().getLocal(), msgToTranslateList);
            } catch (IOException e) {
                e.printStackTrace();
                Utils.hideProgress();
            }

            List<ChatMessageBean> historyList = new ArrayList<>();

            try {
                JSONArray jsonArray = new JSONArray(response[0]);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONArray jsonArray1 = jsonArray.getJSONObject(i).getJSONArray("translations");
                    ChatMessageBean historyMessage = new ChatMessageBean();
                    historyMessage.setMessageId(friendMessageList.get(i).getFriendMessageId());
                    historyMessage.setGroupId(friendMessageList.get(i).getFriendGroupId());
                    historyMessage.setReceiverId("");
                    historyMessage.setUserId(friendMessageList.get(i).getSenderId());
                    historyMessage.setProfileImageUrl(friendMessageList.get(i).getProfilePicture());
                    historyMessage.setMessage(jsonArray1.getJSONObject(0).getString("text"));
                    historyMessage.setUserName(friendMessageList.get(i).getUserName());
                    historyMessage.setLanguageCode(friendMessageList.get(i).getLanguageCode());
                    historyMessage.setDateTime(friendMessageList.get(i).getCreatedDate());
                    historyList.add(historyMessage);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Utils.hideProgress();
            }


            return historyList;
        }

        @Override
        protected void onPostExecute(List<ChatMessageBean> chatList) {
            super.onPostExecute(chatMessageBeanList);
            if (offset.isEmpty()) {
                if (chatMessageBeanList != null) {
                    chatMessageBeanList.clear();
                }
            }
            chatMessageBeanList.addAll(chatList);
            if (adapter == null) {
                adapter = new ChatXMPPAdapter(ChatXMPPActivity.this,
                        chatMessageBeanList, binding.rvChat,
                        userStore, m_syn, googleTranslate,
                        groupBean.getGroupId(),
                        groupBean.getGroupName());
                binding.rvChat.setAdapter(adapter);
                binding.rvChat.scrollToPosition(chatMessageBeanList.size());
                binding.rvChat.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.rvChat.scrollToPosition(binding.rvChat.getAdapter().getItemCount() - 1);
                    }
                }, 500);

            } else {
                adapter.notifyDataSetChanged();
                binding.rvChat.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        binding.rvChat.scrollToPosition(binding.rvChat.getAdapter().getItemCount() - 1);
                    }
                }, 500);
            }
            Utils.hideProgress();
        }
    }


    /**
     * <code>getFriendMessageHistoryAPI()</code> defined to get friend message history API.
     *
     * @param friendGroupId friend id
     */
    public void getFriendMessageHistoryAPI(String friendGroupId) {
        // Loads the friend conversation, sets the friendship layout and starts translating the
        // history.
        Utils.showProgress(this);
        MymanuTranslateApi mymanuTranslateApi = ApiClient.getClient(this).create(MymanuTranslateApi.class);
        offset = "";
        mymanuTranslateApi.getFriendMessage(userStore.getUser().getUserId(), friendGroupId,
                userStore.getUser().getLoginAccessTokenTranslate(), "2", offset)
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<GetFriendMessageBean>() {
                    @Override
                    public void onNext(GetFriendMessageBean friendMessages) {
                        System.out.println("Latest bean " + String.valueOf(friendMessages.getData()));
                        if (friendMessages.getSuccess()) {
                            // A non-zero is_friend shows the talk controls, and zero shows the
                            // unfriend panel. A null value leaves the layout as it is.
                            if (friendMessages.getIs_friend() != null) {
                                if (friendMessages.getIs_friend() != 0) {
                                    binding.llTapHold.setVisibility(View.VISIBLE);
                                    binding.llUnFriend.setVisibility(View.GONE);
                                } else {
                                    binding.llUnFriend.setVisibility(View.VISIBLE);
                                    binding.llTapHold.setVisibility(View.GONE);
                                }
                            }

                            if (friendMessages.getData() != null && friendMessages.getData().size() > 0) {
                                List<String> stringList = new ArrayList<>();
                                // The room id comes from the first message, which turns on the
                                // delete option in the ivMore menu.
                                friend_group_id = friendMessages.getData().get(0).getFriendGroupId();
                                for (GetFriendMessageBean.Datum datum : friendMessages.getData()) {
                                    stringList.add(datum.getMessage());
                                }
                                new translateFriendMessagesHistory(stringList, friendMessages.getData()).execute();
                            } else {
                                Utils.hideProgress();
                            }
                        } else if (friendMessages.getErrorCode() == 4) {
                            AlertDailogView.showAlert(ChatXMPPActivity.this,
                                    getResources().getString(android.R.string.dialog_alert_title),
                                    friendMessages.getMessage(), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String input) {
                                            UserStore userStore1 = new UserStore();
                                            userStore1.setUser(null);

                                            Intent intent = new Intent(ChatXMPPActivity.this, SplashActivity.class);
                                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }).show();
                        } else {
                            AlertDailogView.showAlert(ChatXMPPActivity.this,
                                    getResources().getString(android.R.string.dialog_alert_title),
                                    friendMessages.getMessage(), getResources().getString(R.string.ok), new AlertDailogView.OnCustPopUpDialogButoonClickListener() {
                                        @Override
                                        public void OnButtonClick(int tag, int buttonIndex, String input) {
                                            finish();
                                        }
                                    }).show();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AlertDailogView.showAlert(ChatXMPPActivity.this,
                                getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                getResources().getString(R.string.ok), null).show();
                        Utils.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * <code>storeGroupMessageAPI()</code> defined to store group message.
     *
     * @param group_id
     */
    public void storeGroupMessageAPI(String group_id, String messageToShow) {
        // Stores the English copy of a group message. The response's success field is read, and a
        // parse failure is only logged.
        ApiClient.getClient(this).create(MymanuTranslateApi.class)
                .storeGroupMessage(group_id,
                        userStore.getUser().getUserId(),
                        messageToShow,
                        userStore.getUser().getLoginAccessTokenTranslate(),
                        "2")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            System.out.println("response " + response);

                            JSONObject jsonObject = new JSONObject(response);
                            jsonObject.getBoolean("success");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AlertDailogView.showAlert(ChatXMPPActivity.this,
                                getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                getResources().getString(R.string.ok), null).show();
                        Utils.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * <code>storeFriendMessageAPI()</code> defined to store friend message.
     */
    public void storeFriendMessageAPI(String senderId, String group_id, String messageToShow) {
        // Stores the English copy of a friend message. A "success" of false switches the screen to
        // the unfriend panel and hides the input.
        ApiClient.getClient(this).create(MymanuTranslateApi.class)
                .storeFriendMessage(senderId,
                        group_id,
                        messageToShow,
                        userStore.getUser().getLoginAccessTokenTranslate(),
                        "2")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        try {
                            String response = responseBody.string();
                            System.out.println("response " + response);

                            JSONObject jsonObject = new JSONObject(response);
                            if (!jsonObject.getBoolean("success")) {
                                Utils.hideKeyboard(ChatXMPPActivity.this);
                                binding.llUnFriend.setVisibility(View.VISIBLE);
                                binding.llTapHold.setVisibility(View.GONE);
                                binding.rvKeyboardView.setVisibility(View.GONE);
                                binding.ivclosekeyboard.setVisibility(View.GONE);
                                binding.ivMore.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        AlertDailogView.showAlert(ChatXMPPActivity.this,
                                getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                getResources().getString(R.string.ok), null).show();
                        Utils.hideProgress();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * Stores an English copy of an outgoing message in one of three ways. In China it uses
     * Translate on a new thread to "en-GB". Otherwise, a non-English language code is translated
     * to "en" through googleTranslate, and English text is stored unchanged. For example, "fr-FR"
     * is translated from "fr", while "en-GB" is stored as it is.
     */
    private void translateMessageToEnglish(String group_id, String messageType, ChatMessageBean chatMessageBean) {
        if (Session.Companion.getInstance().isInChina()) {
            try {
                Translate translate = new Translate();
                String[] response = {""};
                new Thread() {
                    @Override
                    public void run() {
                        try {
                            // Translates from the message's full language code to "en-GB", then
                            // reads the first translation text from the prettified JSON.
                            response[0] = translate.Post(chatMessageBean.getLanguageCode(), "en-GB", chatMessageBean.getMessage());
                            String jsonResponse = translate.prettify(response[0]);

                            try {
                                JSONArray jsonArray = new JSONArray(jsonResponse);
                                JSONArray jsonArray1 = jsonArray.getJSONObject(0).getJSONArray("translations");
                                String translateText = jsonArray1.getJSONObject(0).getString("text");
                                // Friend copies are stored with the current user as sender and
                                // group_id holding the other party's id.
                                if (messageType.equalsIgnoreCase("friend")) {
                                    storeFriendMessageAPI(userStore.getUser().getUserId(), group_id, translateText);
                                    return;
                                }
                                storeGroupMessageAPI(group_id, translateText);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }.start();
            } catch (Exception e) {
                Log.d("Translate response:", String.valueOf(e.getLocalizedMessage()));
            }
        } else if (!"en".equalsIgnoreCase(chatMessageBean.getLanguageCode().split("-")[0].toLowerCase())) {
            googleTranslate.translate(chatMessageBean.getMessage(),
                    chatMessageBean.getLanguageCode().split("-")[0].toLowerCase(), "en", new Function1<GoogleTranslateResponse, Unit>() {
                        @Override
                        public Unit invoke(GoogleTranslateResponse googleTranslateResponse) {
                            // The returned text may hold HTML entities, which fromHtml decodes,
                            // turning "&#39;" into an apostrophe.
                            String translateText = Html
                                    .fromHtml(
                                            googleTranslateResponse.getData().getTranslations().get(0)
                                                    .getTranslationText(), Html.FROM_HTML_MODE_LEGACY
                                    ).toString();
                            if (messageType.equalsIgnoreCase("friend")) {
                                storeFriendMessageAPI(userStore.getUser().getUserId(), group_id, translateText);
                                return null;
                            } else {
                                storeGroupMessageAPI(group_id, translateText);
                            }
                            return null;
                        }
                    }, new Function0<Unit>() {
                        @Override
                        public Unit invoke() {
                            // On a translation error nothing is stored, and the error is only
                            // logged.
                            Log.d("GoogleSpeech Error: ", "googleTranslateError");
                            return null;
                        }
                    });
        } else {
            if (messageType.equalsIgnoreCase("friend")) {
                storeFriendMessageAPI(userStore.getUser().getUserId(), group_id, chatMessageBean.getMessage());
                return;
            }
            storeGroupMessageAPI(group_id, chatMessageBean.getMessage());
        }
    }


    class getTask extends AsyncTask<Void, Void, List<GroupChat>> {
        String groupid;

        public getTask(String groupid) {
            this.groupid = groupid;
        }

        @Override
        protected List<GroupChat> doInBackground(Void... voids) {
            return DatabaseClient.getInstance(getApplicationContext()).getAppDatabase()
                    .userDao().getGroupchatt(groupid);
        }

        @Override
        protected void onPostExecute(List<GroupChat> groupchat) {
            super.onPostExecute(groupchat);
            chatMessageBeanList.clear();
            adapter = null;
            for (int i = 0; i < groupchat.size(); i++) {
                ChatMessageBean historyMessage = new ChatMessageBean();
                historyMessage.setUserId(groupchat.get(i).getUser_id());
                historyMessage.setProfileImageUrl(groupchat.get(i).getProfile_image_url());
                historyMessage.setMessage(groupchat.get(i).getMessage());
                historyMessage.setUserName(groupchat.get(i).getUser_name());
                historyMessage.setLanguageCode(groupchat.get(i).getLanguage_code());
                historyMessage.setDateTime(groupchat.get(i).getTime());
                chatMessageBeanList.add(historyMessage);
            }
            adapter = new ChatXMPPAdapter(ChatXMPPActivity.this,
                    chatMessageBeanList, binding.rvChat,
                    userStore, m_syn, googleTranslate,
                    groupBean.getGroupId(),
                    groupBean.getGroupName());
            binding.rvChat.setAdapter(adapter);
            binding.rvChat.smoothScrollToPosition(chatMessageBeanList.size());
        }
    }

    class deleteTask extends AsyncTask<Void, Void, List<GroupChat>> {
        String groupid;

        public deleteTask(String groupid) {
            this.groupid = groupid;
        }

        @Override
        protected List<GroupChat> doInBackground(Void... voids) {
            DatabaseClient.getInstance(ChatXMPPActivity.this)
                    .getAppDatabase().userDao().deleteByUserId(groupBean.getGroupId());
            return null;
        }

        @Override
        protected void onPostExecute(List<GroupChat> groupchat) {
            super.onPostExecute(groupchat);
            chatMessageBeanList.clear();
            adapter = new ChatXMPPAdapter(ChatXMPPActivity.this,
                    chatMessageBeanList, binding.rvChat,
                    userStore, m_syn, googleTranslate,
                    groupBean.getGroupId(),
                    groupBean.getGroupName());
            binding.rvChat.setAdapter(adapter);
        }
    }

    public void removeGroupMessageAPI(String group_id) {
        MymanuTranslateApi mymanuTranslateApi = ApiClient.getClient(this).create(MymanuTranslateApi.class);
        Utils.showProgress(this);
        // Deletes the group's messages on the server. On success the local list is cleared and the
        // adapter refreshed, while a failure body is only logged.
        mymanuTranslateApi.removeGroupMessage(group_id, userStore.getUser().getUserId(), userStore.getUser().getLoginAccessTokenTranslate(), "2")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Utils.hideProgress();
                        try {
                            String response = responseBody.string();
                            System.out.println("response " + response);

                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("success")) {
                                if (chatMessageBeanList != null && adapter != null) {
                                    chatMessageBeanList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        AlertDailogView.showAlert(ChatXMPPActivity.this,
                                getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    public void removeFriendMessageAPI(String friendgroupId) {
        MymanuTranslateApi mymanuTranslateApi = ApiClient.getClient(this).create(MymanuTranslateApi.class);
        Utils.showProgress(this);
        // Deletes the friend conversation by room id on the server. On success the shown list is
        // cleared in the same way as for groups.
        mymanuTranslateApi.removeFriendMessage(userStore.getUser().getUserId(), friendgroupId, userStore.getUser().getLoginAccessTokenTranslate(), "2")
                .subscribeOn(App.myApp.getSchedulers())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new Observer<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Utils.hideProgress();
                        try {
                            String response = responseBody.string();
                            System.out.println("response " + response);

                            JSONObject jsonObject = new JSONObject(response);
                            if (jsonObject.getBoolean("success")) {
                                if (chatMessageBeanList != null && adapter != null) {
                                    chatMessageBeanList.clear();
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Utils.hideProgress();
                        AlertDailogView.showAlert(ChatXMPPActivity.this,
                                getResources().getString(android.R.string.dialog_alert_title),
                                e.getLocalizedMessage() != null ? e.getLocalizedMessage().trim() : e.toString(),
                                getResources().getString(R.string.ok), null).show();
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
