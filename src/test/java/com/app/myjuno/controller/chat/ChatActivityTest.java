/*
 * Runs ChatActivity end to end under Robolectric against the room, speech and translation stubs,
 * with a synthesized spoken English phrase fed in as microphone input. Before each test the device
 * gets audio and camera permissions, a microphone and a speaker, a reset Session and a stored
 * user, plus a bare caller activity that the chat starts launch from. Every screen goes through
 * run, which pushes its controller so close can tear it down after the test. The tests cover
 * one-device chat, hosting with a QR code and share link, joining by invite link or scan, relaying
 * phrases between devices and always-on mode. They also cover a missing server, a full room and an
 * unsupported language.
 */
package com.app.myjuno.controller.chat;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.HomeActivity;
import com.app.myjuno.controller.SplashActivity;
import com.app.myjuno.controller.qr.QRCodeScannerFragment;
import com.app.myjuno.model.Chatroom;
import com.app.myjuno.model.Language;
import com.app.myjuno.model.Session;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import stubs.Stubs;

import static com.app.myjuno.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The translation chat on one device and in rooms, against the stand-ins' rooms, speech and translation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class ChatActivityTest {
    /**
     * Base URL of the stub room service; tests call it directly to act as other devices in a room.
     */
    private static final String CHAT = "https://localhost/chat/";
    /**
     * WAV recording of the spoken phrase, made once per class and deleted when the JVM exits.
     */
    private static File speech;
    /**
     * Signed in once and then reused; tests that restart the stubs set the host user back to null,
     * so the next device() signs both users in again.
     */
    private static User ann, bea;
    private final Application app = RuntimeEnvironment.getApplication();
    private Activity caller;
    /**
     * Controllers of every screen started in the current test, newest on top, so close() tears
     * them down in reverse order of starting.
     */
    private final Deque<ActivityController<?>> screens = new ArrayDeque<>();

    @BeforeClass
    public static void servers() throws Exception {
        TestSupport.startStubs();
        speech = File.createTempFile("speech", ".wav");
        speech.deleteOnExit();
        // Synthesizes the phrase with espeak-ng and pipes it through sox to resample it to 16 kHz;
        // waitFor blocks until the pipeline has ended and the file is written.
        new ProcessBuilder("sh", "-c", "espeak-ng -v en-us+klatt2 --stdout 'thank you very much' | sox -t wav - -r 16000 "
                + speech).inheritIO().start().waitFor();
    }

    /** Two users, signed in once a backend (the backend refuses a second session of one user). */
    private static void accounts() {
        // Only the first user gets a region and language; the second is stored later, by guest(),
        // as the joining device's owner.
        ann = TestSupport.signIn("Ann", "chat6@example.org", "Secret1");
        ann.setRegion("Europe");
        ann.setLanguage_code("en-GB");
        bea = TestSupport.signIn("Bea", "chat6b@example.org", "Secret1");
    }

    @Before
    public void device() throws Exception {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        TestSupport.microphone(speech);
        TestSupport.speaker();
        TestSupport.played.clear();
        // Session is a process-wide singleton, so these resets undo whatever room, invite or
        // region state a previous test left in it.
        Session.getInstance().setCurrentChatroom(null);
        Session.getInstance().setFromInvite(false);
        Session.getInstance().setInChina(true); // as Splash leaves it
        // Signs in only when no users are cached yet, which is the first test or any test after
        // one that restarted the stubs.
        if (ann == null) accounts();
        new UserStore().setUser(ann);
        // A bare activity to start chat screens from, so nextScreen can read the intent it
        // launched.
        caller = Robolectric.setupActivity(Activity.class);
    }

    static Language language(String locale) {
        // Matches the locale string exactly against the app's language list; an unknown locale
        // fails the test with the locale as its message.
        for (Language language : Language.Companion.getLanguages()) if (language.getLocale().equals(locale)) return language;
        throw new AssertionError(locale);
    }

    /** The screen the app starts next, running. */
    private <T extends Activity> T started(Activity from, Class<T> type) {
        Intent intent = TestSupport.nextScreen(from);
        // The launched intent must target the expected class before that same intent is used to
        // build the real screen.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return run(Robolectric.buildActivity(type, intent));
    }

    private <T extends Activity> T run(ActivityController<T> controller) {
        screens.push(controller.setup());
        // Each screen's permission requests are answered right after setup, before the test
        // touches it.
        TestSupport.answerPermissions(controller.get());
        return controller.get();
    }

    /** Closes the screens, so their rooms, sockets and recordings stop. */
    @After
    public void close() {
        while (!screens.isEmpty()) screens.pop().pause().stop().destroy();
    }

    /** Taps the row of a language list whose text starts so. */
    static void pick(Activity screen, String text) {
        RecyclerView list = screen.findViewById(R.id.recycler);
        // Waits until the list has rows, then clicks the first laid-out row whose text starts with
        // the prefix; rows scrolled off screen are not searched.
        idleUntil(() -> list.getChildCount() > 0);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.text)).getText().toString().startsWith(text)) {
                row.performClick();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The bubbles on screen: own ones as their text, the others' as "name: text". */
    private static List<String> bubbles(ChatActivity chat) {
        RecyclerView list = chat.findViewById(R.id.recycler);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.username);
            String text = ((TextView) list.getChildAt(i).findViewById(R.id.text)).getText().toString();
            // A row without a username view counts as the device's own bubble.
            shown.add(name == null ? text : name.getText() + ": " + text);
        }
        return shown;
    }

    private static String snackbar(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(R.id.snackbar_text);
        // Null while no snackbar is on screen, which lets callers poll for one to appear.
        return text == null ? null : text.getText().toString();
    }

    /** The room code the host's QR code shows. */
    private static String qrCode(ChatActivity host) throws Exception {
        idleUntil(() -> host.findViewById(R.id.code) != null);
        // Decodes the shown QR bitmap with ZXing, so the code checked is the one a scanning device
        // would read, not a value taken from inside the screen.
        Bitmap qr = ((BitmapDrawable) ((ImageView) host.findViewById(R.id.code)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
    }

    private ChatActivity host(String locale) {
        ChatActivity.Companion.startAsHost(caller, language(locale));
        return started(caller, ChatActivity.class);
    }

    /** A guest joins the room by its code, as the invite link leaves it in the session. */
    private ChatActivity guest(String code, String locale) {
        // The guest device runs as the second user, and the room code is put in the Session, where
        // a join reads it.
        new UserStore().setUser(bea);
        Session.getInstance().setCurrentChatroom(new Chatroom(code));
        ChatActivity.Companion.startAsJoin(caller, language(locale));
        return started(caller, ChatActivity.class);
    }

    /** Another device, through the room service: a room of its own with itself as host. */
    private static String roomHostedElsewhere(String locale) {
        // Creates a room through the service under a separate user id and name, with no app screen
        // involved, and returns its id.
        return TestSupport.get(CHAT + "chatroom/start.php?language=" + locale + "&mymanu_user_id=900&legacy=false&name=Cy")
                .getAsJsonObject().get("chatroom_id").getAsString();
    }

    private static boolean together(ChatActivity... chats) {
        // A screen still showing the QR fragment is waiting for a partner; the screens are
        // together only when none of them shows it.
        for (ChatActivity chat : chats) if (chat.getFragmentManager().findFragmentByTag("QR") != null) return false;
        return true;
    }

    @Test
    public void soloChatTranslatesWhatTheFirstSpeakerSaysAndSpeaksIt() {
        ChatActivity.Companion.startAsOneDevice(caller, language("en-GB"), language("es-ES"), null);
        ChatActivity chat = started(caller, ChatActivity.class);
        TestSupport.runFor(1000); // the screen's speech warm-up ends first
        // Holds the first language's push-to-talk button for four seconds while the microphone
        // plays the English phrase.
        TestSupport.hold(chat.findViewById(R.id.ptt_lang_1), 4000);
        idleUntil(() -> !bubbles(chat).isEmpty() && !TestSupport.played.isEmpty());
        // The pattern allows no colon before gracias, so the match is the device's own bubble
        // holding the Spanish translation.
        assertTrue(bubbles(chat).get(0), bubbles(chat).get(0).matches("[^:]*gracias"));
    }

    @Test
    public void hostFromTheChooserCreatesARoomShownAsQrAndSharedAsALink() throws Exception {
        HomeActivity home = run(Robolectric.buildActivity(HomeActivity.class));
        home.findViewById(R.id.airChat).performClick();
        // The airChat tap starts a screen for a result; answering it with OK makes home show the
        // dialog with the invite option.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent());
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.invite_friend).performClick();
        ChooseLanguage1Activity choose = started(home, ChooseLanguage1Activity.class);
        pick(choose, "English (United Kingdom)");
        choose.findViewById(R.id.confirm_language).performClick();
        ChatActivity chat = started(choose, ChatActivity.class);

        String code = qrCode(chat);
        // In the stub room service's state, the first participant (the host) must carry the
        // language picked in the list.
        assertEquals("en-GB", Stubs.backend.chat.rooms.get(code).participants().get(0).language());
        // Registers a mail app that handles ACTION_SEND for text/plain, so the share chooser has a
        // target to offer.
        ComponentName mail = new ComponentName("com.google.android.gm", "com.google.android.gm.ComposeActivityGmail");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, new IntentFilter(Intent.ACTION_SEND, "text/plain"));
        chat.findViewById(R.id.fragment_container).findViewById(R.id.share).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser must wrap a send intent whose text embeds this room's code in the invite
        // URL, after the host's name.
        assertEquals("Join Ann's conversation by clicking http://chat-invite.example/invite?code=" + code,
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void inviteLinkThroughSplashJoinsTheRoom() {
        String code = roomHostedElsewhere("fr-FR");
        // Opens the splash from a VIEW intent carrying the invite link, as tapping the link would.
        SplashActivity splash = run(Robolectric.buildActivity(SplashActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("http://chat-invite.example/invite?code=" + code))));
        DashboardActivity dashboard = started(splash, DashboardActivity.class);
        // The dashboard first starts a screen for a result; answering it with OK lets it move on
        // to the language choice.
        shadowOf(dashboard).receiveResult(TestSupport.nextScreen(dashboard), Activity.RESULT_OK, new Intent());
        ChooseLanguage1Activity choose = started(dashboard, ChooseLanguage1Activity.class);
        pick(choose, "English (United Kingdom)");
        choose.findViewById(R.id.confirm_language).performClick();
        ChatActivity chat = started(choose, ChatActivity.class);

        // The join adds a second participant at index 1, and that participant must have the
        // language picked in the list.
        idleUntil(() -> Stubs.backend.chat.rooms.get(code).participants().size() == 2);
        assertEquals("en-GB", Stubs.backend.chat.rooms.get(code).participants().get(1).language());
        // Once the join has used it, the Session's room code must be empty.
        assertEquals("", Session.getInstance().getCurrentChatroom().getChatroomCode());
        // Finishes only when the chat shows its bottom button row.
        idleUntil(() -> chat.findViewById(R.id.bottomButtonsContainer).getVisibility() == View.VISIBLE);
    }

    @Test
    public void scanningTheHostsQrJoinsTheRoom() {
        String code = roomHostedElsewhere("fr-FR");
        ChatActivity.Companion.startAsJoin(caller, language("en-GB"));
        ChatActivity chat = started(caller, ChatActivity.class);
        // With no code in the Session, a join shows the scanner under the tag QR.
        QRCodeScannerFragment scanner = (QRCodeScannerFragment) chat.getFragmentManager().findFragmentByTag("QR");
        // Feeds the scanner a decoded QR result carrying the room code, as if the camera had read
        // it.
        scanner.barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        idleUntil(() -> Stubs.backend.chat.rooms.get(code).participants().size() == 2 && together(chat));
    }

    @Test
    public void guestSpeechReachesTheHostTranslatedAndSpoken() throws Exception {
        ChatActivity host = host("es-ES");
        ChatActivity guest = guest(qrCode(host), "en-GB");
        // the app ignores a press while a snackbar shows, e.g. the guest's Wi-Fi notice until its next poll
        idleUntil(() -> together(host, guest) && ReflectionHelpers.getField(guest, "snackbar") == null);
        // The guest speaks the English phrase by holding push-to-talk for four seconds.
        TestSupport.hold(guest.findViewById(R.id.pttButton), 4000);
        idleUntil(() -> !bubbles(host).isEmpty() && !bubbles(guest).isEmpty() && !TestSupport.played.isEmpty());
        assertTrue(bubbles(guest).get(0), bubbles(guest).get(0).startsWith("thank you"));
        // The host must show the Spanish translation with the guest's name in front, while the
        // guest's own bubble shows the recognized English text.
        assertTrue(bubbles(host).get(0), bubbles(host).get(0).matches("bea: .*gracias"));
    }

    @Test
    public void alwaysOnNeedsWifiAndThenSendsWithoutAPress() throws Exception {
        ChatActivity host = host("en-GB");
        ChatActivity guest = guest(qrCode(host), "es-ES");
        CompoundButton alwaysOn = host.findViewById(R.id.switchAlwaysOn);
        idleUntil(() -> together(host, guest));
        assertFalse(alwaysOn.isEnabled()); // on a mobile network

        // Switches the device to Wi-Fi and broadcasts the connectivity change the screen listens
        // for.
        TestSupport.wifi();
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idleUntil(alwaysOn::isEnabled);
        alwaysOn.setChecked(true);
        // With always-on checked, push-to-talk is disabled, yet the microphone phrase still
        // reaches the guest, translated and labelled with the host's name.
        assertFalse(host.findViewById(R.id.pttButton).isEnabled());
        idleUntil(() -> !bubbles(guest).isEmpty());
        assertTrue(bubbles(guest).get(0), bubbles(guest).get(0).matches("ann: .*gracias"));
    }

    @Test
    public void withoutTheServerTheHostIsOfferedARetry() throws Exception {
        // Stops the servers before hosting, so creating the room fails and the snackbar asks the
        // user to check the connection.
        Stubs.stopAll();
        ChatActivity chat = host("en-GB");
        try {
            idleUntil(() -> snackbar(chat) != null);
            assertEquals(chat.getString(R.string.please_check_your_internet_connection), snackbar(chat));
        } finally {
            // Restarts the stubs and drops the cached users, so the next test signs in again.
            Stubs.startAll();
            ann = null;
        }
        // Tapping the snackbar action retries; decoding a QR code afterwards shows that the room
        // was created this time.
        chat.getWindow().getDecorView().findViewById(R.id.snackbar_action).performClick();
        qrCode(chat);
    }

    @Test
    public void translationServerDownIsToldWhenAPhraseArrives() throws Exception {
        // Turns China mode off here, unlike the default set in device().
        Session.getInstance().setInChina(false);
        ChatActivity host = host("en-GB");
        String code = qrCode(host);
        // A second participant joins through the service directly, and its participant id is kept
        // so a phrase can be posted as that participant.
        int guest = TestSupport.get(CHAT + "chatroom/join.php?chatroom_id=" + code + "&mymanu_user_id=901&language=fr-FR&name=Di")
                .getAsJsonObject().getAsJsonObject("participant").get("participant_id").getAsInt();
        idleUntil(() -> together(host));
        TestSupport.runFor(1000); // the host's speech socket has its token
        // Stops only the translation stub; the room service keeps running, so the phrase below is
        // still accepted.
        Stubs.translation.stop();
        try {
            TestSupport.get(CHAT + "phrase/add.php?participant_id=" + guest + "&chatroom_id=" + code
                    + "&original_text=bonjour&translated_text=hello");
            idleUntil(() -> host.getString(R.string.unable_to_contact_translation_server).equals(snackbar(host)));
            // The phrase that failed to arrive must not appear as a bubble.
            assertTrue(bubbles(host).isEmpty());
        } finally {
            // Stopping and then starting every stub brings translation back together with the
            // others.
            Stubs.stopAll();
            Stubs.startAll();
            ann = null;
        }
    }

    @Test
    public void googleCapturedSpeechWithoutItsServerSendsHomeToTheUnreachableNotice() throws Exception {
        // Hosts in af-ZA with the speech service set up; the three-second press then needs the
        // stopped translation server, and the screen must send the user home with the
        // unreachable-notice flag.
        TestSupport.speechService();
        ChatActivity host = host("af-ZA");
        qrCode(host);
        Stubs.translation.stop();
        try {
            TestSupport.hold(host.findViewById(R.id.pttButton), 3000);
            Intent home = TestSupport.nextScreen(host);
            assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
            assertTrue(home.getBooleanExtra(HomeActivity.getGOOGLE_NOT_CONNECTED(), false));
        } finally {
            Stubs.stopAll();
            Stubs.startAll();
            ann = null;
        }
    }

    @Test
    public void aFullRoomSendsTheGuestHome() {
        String code = roomHostedElsewhere("fr-FR");
        // Another participant joins first, leaving the room with two, and the guest's join that
        // follows is refused as full.
        TestSupport.get(CHAT + "chatroom/join.php?chatroom_id=" + code + "&mymanu_user_id=901&language=de-DE&name=Di");
        ChatActivity chat = guest(code, "en-GB");
        Intent home = TestSupport.nextScreen(chat);
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra(HomeActivity.getCHATROOM_FULL_KEY(), false));
        // The guest's chat screen must finish itself, and the Session's room code must be emptied.
        assertTrue(chat.isFinishing());
        assertEquals("", Session.getInstance().getCurrentChatroom().getChatroomCode());
    }

    @Test
    public void aGuestWithAGoogleCapturedLanguageIsUnsupportedHere() throws Exception {
        ChatActivity host = host("en-GB");
        // A participant joins directly with af-ZA, and the host must then show the
        // unsupported_language fragment.
        TestSupport.get(CHAT + "chatroom/join.php?chatroom_id=" + qrCode(host) + "&mymanu_user_id=901&language=af-ZA&name=Di");
        idleUntil(() -> host.getFragmentManager().findFragmentByTag("unsupported_language") != null);
    }
}
