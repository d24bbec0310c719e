/*
 * Shows the messages of one group chat in a RecyclerView and takes in new ones arriving over XMPP.
 * ChatMessageBean rows are bound with a quoted-reply block, a flag picked from the language code,
 * a header built from sender name, relative day and local time, and sent or received styling. New
 * messages come in through addMessage, or through receiveMessage, which keeps only the current
 * group's messages and can translate them before adding them and reading them aloud. The list, the
 * Synthesizer and the hosting ChatXMPPActivity are shared with the caller, and list changes are
 * followed by notify calls on the UI thread.
 */
package com.app.myjuno.controller.group;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.controller.microsoftspeech.Synthesizer;
import com.app.myjuno.controller.microsofttranslate.Translate;
import com.app.myjuno.databinding.RowChatXmppBinding;
import com.app.myjuno.googletranslate.GoogleTranslateApi;
import com.app.myjuno.googletranslate.GoogleTranslateResponse;
import com.app.myjuno.model.ChatMessageBean;
import com.app.myjuno.model.MessageBean;
import com.app.myjuno.model.Session;
import com.app.myjuno.utils.Utils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.melrotia.mymanu.login.AlertDailogView;
import com.melrotia.mymanu.login.persist.UserStore;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.json.JSONArray;
import org.json.JSONException;

public class ChatXMPPAdapter extends RecyclerView.Adapter<ChatXMPPAdapter.MyViewHolder> {
    /**
     * The list given to the constructor is kept as is, so items added here are also seen by
     * whoever holds the same list.
     */
    private List<ChatMessageBean> userList;
    /**
     * Created on the first onCreateViewHolder from the parent's context and reused for every later
     * row.
     */
    private LayoutInflater layoutInflater;
    Context context;
    /**
     * Fields rather than locals, written in onBindViewHolder while the server date is being
     * converted.
     */
    String msgdate = "";
    LayoutInflater inflter;
    String msgtime = "";
    private RecyclerView rvChat;
    private UserStore userStore;

    /**
     * May be null at construction; the tvReplay click handler and receiveMessage create it through
     * ChatXMPPActivity.initSynthesizer when needed.
     */
    private Synthesizer m_syn;
    /**
     * group_id is compared with each incoming message's group jabber id in receiveMessage.
     */
    private String group_id,group_name;

    GoogleTranslateApi googleTranslate;

    public ChatXMPPAdapter(Context context, List<ChatMessageBean> userList, RecyclerView rvChat, UserStore userStore, Synthesizer m_syn, GoogleTranslateApi googleTranslate, String group_id, String group_name) {
        this.context = context;
        this.userList = userList;
        inflter = (LayoutInflater.from(context));
        this.rvChat = rvChat;
        this.userStore = userStore;
        this.m_syn = m_syn;
        this.googleTranslate = googleTranslate;
        this.group_id = group_id;
        this.group_name = group_name;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (layoutInflater == null) {
            layoutInflater = LayoutInflater.from(parent.getContext());
        }
        RowChatXmppBinding rowChatBinding = DataBindingUtil.inflate(layoutInflater, R.layout.row_chat_xmpp, parent, false);
        return new ChatXMPPAdapter.MyViewHolder(rowChatBinding);
    }

    @Override
    public void onBindViewHolder(@NonNull final ChatXMPPAdapter.MyViewHolder holder, final int position) {

        final ChatMessageBean bean = userList.get(position);


        // Bound in both branches so that a recycled row does not keep the quote block of the
        // message it showed before.
        if (bean.isReply)
        {
            holder.binding.llQuote.setVisibility(View.VISIBLE);

            // Comparing ids without regard to case decides whether the quoted author is shown as
            // "You" or by name.
            if (userStore.getUser().getUserId().equalsIgnoreCase(bean.getReplyData().getSenderId()))
            {
                holder.binding.tvQuoteName.setText("You");
            }
            else
            {
                holder.binding.tvQuoteName.setText(bean.getReplyData().getUserName());
            }

            holder.binding.tvQuoteMessage.setText(bean.getReplyData().getMessage());

        }
        else
        {
            holder.binding.llQuote.setVisibility(View.GONE);

        }



        if (bean.getLanguageCode() != null) {

            // For a code with a region, the part after the dash picks the flag, e.g. "en-US" loads
            // flags/us.gif; a plain "fr" loads flags/fr.gif.
            if(bean.getLanguageCode().contains("-"))
            {
                Glide.with(context).load("file:///android_asset/flags/" +bean.getLanguageCode().split("-")[1].toLowerCase(Locale.ROOT)+".gif").placeholder(R.drawable.bg_default_album_art).into(holder.binding.ivFlag);
            }
            else
            {
                Glide.with(context).load("file:///android_asset/flags/" +bean.getLanguageCode().toLowerCase(Locale.ROOT)+".gif").placeholder(R.drawable.bg_default_album_art).into(holder.binding.ivFlag);
            }

        } else {
            // Clearing both the Glide request and the drawable keeps a recycled row from showing
            // the previous message's flag.
            Glide.with(context).clear(holder.binding.ivFlag);
            holder.binding.ivFlag.setImageDrawable(null);
        }

        holder.binding.tvMessage.setText(bean.getMessage());

        if (bean.getMessage().toString().trim().length() > 0) {

        }
        String[] dateArray = new String[0];

        // Convert Server Date Time to CurrentTimeZone
        if (bean.getDateTime() != null) {
            try {

                // The stored time is read as UTC and formatted below in the device's time zone.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                Date sentDate = dateFormat.parse(bean.getDateTime());

                SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy hh:mm a", Locale.ENGLISH);
                sdf.setTimeZone(TimeZone.getDefault());
                String dateTime = sdf.format(sentDate);

                // The local string splits on spaces into date, clock time and AM/PM marker, e.g.
                // "02:07 PM" gives msgtime "02:07 PM".
                String[] datestr = dateTime.split(" ");
                msgdate = datestr[0];

                String[] Time = datestr[1].split(":");
                msgtime = Time[0] + ":" + Time[1];

                msgtime = msgtime + " " + datestr[2].toUpperCase();

                // Only the date half of the raw server value is kept in dateArray; it drives the
                // relative-day text in the header, and it stays empty if parsing failed before
                // this step.
                dateArray = bean.getDateTime().split(" ");

                long longDate = Utils.stringToMilles(dateArray[0], "yyyy-MM-dd");
                String agoTime = Utils.timeAgoWall(context, Utils.millisToDate(longDate, "yyyy-MM-dd HH:mm:ss"));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Own messages get the user's own picture, the outgoing bubble and white text, and hide
        // the listen button.
        if (userStore.getUser().getUserId().equalsIgnoreCase(bean.getUserId())) { // own message
            // Header text is label, three spaces, relative day, " | ", local time. Everything
            // after the label is made gray and 0.7 times the size, and the label alone is bold.
            Spannable WordtoSpan = new SpannableString(context.getResources().getString(R.string.you) + "   " + (dateArray.length > 0 ? Utils.timeAgoWall(context, Utils.millisToDate(Utils.stringToMilles(dateArray[0], "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss")) : "") + " | " + msgtime);
            WordtoSpan.setSpan(new ForegroundColorSpan(Color.GRAY), context.getResources().getString(R.string.you).length(), WordtoSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, context.getResources().getString(R.string.you).length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new RelativeSizeSpan(.7f), context.getResources().getString(R.string.you).length() /*start*/, WordtoSpan.length()/* end*/, 0);
            holder.binding.tvUserName.setText(WordtoSpan);

            Glide.with(context).load(userStore.getUser().getProfile_picture())
                    .placeholder(R.drawable.profile_grey).into(holder.binding.ivUser);
            holder.binding.llMesssage.setBackgroundResource(R.drawable.chat_to_background);
            holder.binding.tvMessage.setTextColor(Color.parseColor("#FFFFFF"));
            holder.binding.tvReplay.setVisibility(View.GONE);
            holder.binding.online.setVisibility(View.VISIBLE);

        } else { // other user's message
            Spannable WordtoSpan = new SpannableString(bean.getUserName() + "   " + (dateArray.length > 0 ? Utils.timeAgoWall(context, Utils.millisToDate(Utils.stringToMilles(dateArray[0], "yyyy-MM-dd"), "yyyy-MM-dd HH:mm:ss")) : "") + " | " + msgtime);
            // Span offsets come from the sender name's length, e.g. "Ana" makes indices 0 to 3
            // bold and gray, small text from 3 to the end.
            WordtoSpan.setSpan(new ForegroundColorSpan(Color.GRAY), bean.getUserName().length(), WordtoSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new StyleSpan(Typeface.BOLD), 0, bean.getUserName().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            WordtoSpan.setSpan(new RelativeSizeSpan(.7f), bean.getUserName().length() /*start*/, WordtoSpan.length()/* end*/, 0);
            holder.binding.tvUserName.setText(WordtoSpan);

            Glide.with(context).load(bean.getProfileImageUrl())
                    .placeholder(R.drawable.profile_grey).into(holder.binding.ivUser);
            holder.binding.llMesssage.setBackgroundResource(R.drawable.chat_from_background);
            holder.binding.tvReplay.setVisibility(View.VISIBLE);
            holder.binding.tvMessage.setTextColor(Color.parseColor("#000000"));


            // Presence is shown only for other users. It comes from the isonline flag that
            // updateMessage and receiveMessage set.
            if (!bean.isonline) {
                holder.binding.online.setVisibility(View.GONE);
            } else {
                holder.binding.online.setVisibility(View.VISIBLE);

            }
        }

        // Reads the message aloud only when the device is online; otherwise an alert is shown. The
        // cast means the context must be a ChatXMPPActivity when the synthesizer still has to be
        // created.
        holder.binding.tvReplay.setOnClickListener(v -> {

            if (Utils.isOnline(context)) {

                if (m_syn == null) {
                    m_syn = ((ChatXMPPActivity) context).initSynthesizer();
                }
                // initSynthesizer may leave m_syn null, so speech is skipped in that case instead
                // of calling it.
                if(m_syn != null)
                {
                    m_syn.SpeakToAudio(bean.getMessage());
                }
            } else {
                AlertDailogView.showAlert(context, context.getResources().getString(android.R.string.dialog_alert_title), context.getResources().getString(R.string.please_check_your_internet_connection), context.getResources().getString(R.string.ok), null).show();
            }
        });

        holder.binding.ivReply.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Passes the message's data to the activity's quote bar, with "You" in place of
                // the sender name for the user's own messages.
                if (userStore.getUser().getUserId().equalsIgnoreCase(bean.getUserId()))
                {
                    ((ChatXMPPActivity)view.getContext()).onClickQuote("You",bean.getMessage(),bean.getMessageId(),bean.getGroupId(),bean.getUserId(),"",bean.getMessage(),bean.getDateTime(),bean.getProfileImageUrl(),bean.getUserName(),bean.getLanguageCode());
                }
                else
                {
                    ((ChatXMPPActivity)view.getContext()).onClickQuote(bean.getUserName(),bean.getMessage(),bean.getMessageId(),bean.getGroupId(),bean.getUserId(),"",bean.getMessage(),bean.getDateTime(),bean.getProfileImageUrl(),bean.getUserName(),bean.getLanguageCode());
                }

                // Returning false leaves the touch event unconsumed, so the view's normal touch
                // handling still runs.
                return false;
            }
        });

    }

    @Override
    public int getItemCount() {
        return userList.size();
    }


    /**
     * Creates the list if it is missing, appends the message, then notifies on the UI thread
     * through the Activity cast of the context.
     */
    public void addMessage(final ChatMessageBean chatMessageBean) {

        if (userList == null) {
            userList = new ArrayList<>();
        }
        userList.add(chatMessageBean);

        // The first item triggers a full refresh. Later ones notify only the inserted last
        // position, e.g. size 5 notifies index 4.
        if (userList.size() == 1) {
            if (context != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        } else {
            if (context != null) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        notifyItemInserted(userList.size() - 1);
                    }
                });
            }


        }
        // Scrolls toward the end of the list; this call is made from whatever thread invoked
        // addMessage.
        rvChat.smoothScrollToPosition(getItemCount());
    }

    /**
     * Sets the online flag on every message from the given user, matching ids without regard to
     * case, and then redraws all rows.
     */
    public void updateMessage(String userid, boolean isonoff) {
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getUserId().equalsIgnoreCase(userid)) {
                userList.get(i).isonline = isonoff;
            }
        }
        ((Activity) context).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Holds the row's data binding so onBindViewHolder can reach the row's views without looking
     * them up.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        private RowChatXmppBinding binding;

        public MyViewHolder(@NonNull RowChatXmppBinding rowChatXmppBinding) {
            super(rowChatXmppBinding.getRoot());
            this.binding = rowChatXmppBinding;
        }
    }



    /**
     * Messages for other groups are ignored. The message body is JSON for a ChatMessageBean, and
     * the result is shown in one of three ways: as is, translated by the Translate client, or
     * translated by GoogleTranslateApi.
     */
    public void receiveMessage(MessageBean messageBean) {
        if (m_syn == null) {
            m_syn = ((ChatXMPPActivity) context).initSynthesizer();
        }
        if (userList == null) {
            userList = new ArrayList<>();
        }

        String message = messageBean.getMessage();

        if (messageBean.getGroupjabberid().equalsIgnoreCase(group_id)) {
            Gson gson = new Gson();
            ChatMessageBean chatMessageBean = gson.fromJson(message, ChatMessageBean.class);
            // A message that just arrived is treated as coming from a user who is online, so the
            // presence indicator is shown.
            chatMessageBean.isonline = true;

            try {

                // Reads the sender's time in the device zone and stores it as UTC text, the form
                // onBindViewHolder expects; if parsing fails, the original value is kept.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                dateFormat.setTimeZone(TimeZone.getDefault());
                Date sentDate = dateFormat.parse(chatMessageBean.getDateTime());

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                String dateTime = sdf.format(sentDate);
                chatMessageBean.setDateTime(dateTime);

            } catch (Exception e) {
                e.printStackTrace();
            }

            // When the user's locale equals the message language, ignoring case, the message is
            // added and spoken without translation.
            if (userStore.getUser().getLocal().equalsIgnoreCase(chatMessageBean.getLanguageCode())) {

                userList.add(chatMessageBean);
                notifyItemInserted(userList.size() - 1);
                m_syn.SpeakToAudio(chatMessageBean.getMessage());
                rvChat.smoothScrollToPosition(getItemCount());


            } else {

                //Translate Code
                if(Session.Companion.getInstance().isInChina())
                {
                    try {
                        Translate translateRequest = new Translate();
                        // A one-element array, so the anonymous thread can write a variable from
                        // the enclosing method.
                        String[] response = {""};
                        new Thread() {
                            public void run() {
                                try {

                                    response[0] = translateRequest.Post(chatMessageBean.getLanguageCode(), userStore.getUser().getLocal(), chatMessageBean.getMessage());
                                    String json = translateRequest.prettify(response[0]);

                                    try {
                                        JSONArray jsonArray = new JSONArray(json);

                                        // The reply is a JSON array whose first element has a
                                        // "translations" array; the first translation's "text"
                                        // replaces the message body.
                                        JSONArray translatedArray = jsonArray.getJSONObject(0).getJSONArray("translations");
                                        chatMessageBean.setMessage(translatedArray.getJSONObject(0).getString("text"));

                                        ((Activity) context).runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                userList.add(chatMessageBean);
                                                notifyItemInserted(userList.size() - 1);
                                                rvChat.smoothScrollToPosition(getItemCount());
                                            }
                                        });

                                        m_syn.SpeakToAudio(chatMessageBean.getMessage());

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
                }
                else {

                    // Only the part before the dash is compared, e.g. "fr-FR" gives "fr". A
                    // message with no language code is shown untranslated.
                    if (chatMessageBean.getLanguageCode() == null || userStore.getUser().getLanguage_code().equalsIgnoreCase(chatMessageBean.getLanguageCode().split("-")[0].toLowerCase())) {

                        userList.add(chatMessageBean);
                        notifyItemInserted(userList.size() - 1);
                        m_syn.SpeakToAudio(chatMessageBean.getMessage());
                        rvChat.smoothScrollToPosition(getItemCount());


                    } else {
                        //Translate Code

                        googleTranslate.translate(chatMessageBean.getMessage(), chatMessageBean.getLanguageCode().split("-")[0].toLowerCase(), userStore.getUser().getLanguage_code(), new Function1<GoogleTranslateResponse, Unit>() {
                            @Override
                            public Unit invoke(GoogleTranslateResponse googleTranslateResponse) {

                                // Google returns the translation with HTML entities, so it is
                                // decoded before display and speech, e.g. "it&#39;s" becomes
                                // "it's".
                                chatMessageBean.setMessage(Html.fromHtml(googleTranslateResponse.getData().getTranslations().get(0).getTranslationText(), Html.FROM_HTML_MODE_LEGACY).toString());

                                // The message is added, spoken and scrolled to only after the
                                // translation arrives, so it can appear later than messages
                                // received after it.
                                userList.add(chatMessageBean);

                                notifyItemInserted(userList.size() - 1);

                                m_syn.SpeakToAudio(chatMessageBean.getMessage());
                                rvChat.smoothScrollToPosition(getItemCount());


                                return null;
                            }
                        }, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {

                                // On failure the message is only logged and never added to the
                                // list.
                                Log.d("GoogleSpeech Error: ", "googleTranslateError");

                                return null;
                            }
                        });

                    }

                }


            }


        }


    }
}
