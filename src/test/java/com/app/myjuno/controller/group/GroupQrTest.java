/*
 * Checks that scanning a private group's QR code joins it and that the group's code can be shared
 * again. The backend's QR image for the group is downloaded and decoded with ZXing on the JVM. The
 * decoded text goes straight into the scanner fragment's barcodeResult callback, so no camera
 * frames are needed. After the join, the test checks the private label, the backend member count,
 * the mention list and the text of the share intent.
 */
package com.app.myjuno.controller.group;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.app.myjuno.controller.QRCodeScannerActivity;
import com.app.myjuno.controller.QRCodeShareActivity;
import com.app.myjuno.controller.qr.QRCodeScannerFragment;
import com.app.myjuno.controller.xmpp.MyXMPP;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.journeyapps.barcodescanner.BarcodeResult;
import com.melrotia.mymanu.login.model.User;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.time.Duration;

import javax.imageio.ImageIO;

import static com.app.myjuno.TestSupport.click;
import static com.app.myjuno.TestSupport.onScreen;
import static com.app.myjuno.TestSupport.post;
import static com.app.myjuno.TestSupport.runUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Join a private group by scanning its QR code, then share its QR code. */
@RunWith(RobolectricTestRunner.class)
public class GroupQrTest {

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    @After
    public void endSession() {
        TestSupport.endXmpp();
    }

    /** What the camera and the scanner's decoder make of the QR image at this address. */
    private static String scan(String url) throws Exception {
        // Reads the image with ImageIO, copies its ARGB pixels row by row (scan width equals image
        // width), and decodes them through RGBLuminanceSource, HybridBinarizer and QRCodeReader.
        // decode throws if no QR code is found, which fails the test.
        BufferedImage image;
        try (InputStream in = new URL(url).openStream()) {
            image = ImageIO.read(in);
        }
        int[] pixels = image.getRGB(0, 0, image.getWidth(), image.getHeight(), null, 0, image.getWidth());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(image.getWidth(), image.getHeight(), pixels)))).getText();
    }

    @Test
    public void scanningAGroupsCodeJoinsItAndItsCodeCanBeShared() throws Exception {
        User olivia = TestSupport.signIn("Olivia Ray", "olivia.qr@example.org", "Secret1");
        User quinn = TestSupport.speaking(TestSupport.signIn("Quinn Shaw", "quinn.qr@example.org", "Secret1"), "en-GB");
        // Type "2" with no extra members, so Olivia is the only member until the scan adds Quinn.
        JsonObject choir = TestSupport.group(olivia, "Choir", "2", "");
        String code = scan(choir.get("group_qr_code").getAsString());
        // Granted before the scanner screen starts, so any camera-permission check it makes on
        // opening passes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        DashboardActivity dashboard = TestSupport.dashboard();
        click("Chat");
        click("Groups");
        click(dashboard.findViewById(R.id.ivScanBarcode));
        QRCodeScannerActivity scanner = TestSupport.open(dashboard, QRCodeScannerActivity.class);
        ((QRCodeScannerFragment) scanner.getFragmentManager().findFragmentById(R.id.fragment_container))
                .barcodeResult(new BarcodeResult(new Result(code, null, null, BarcodeFormat.QR_CODE), null));
        ChatXMPPActivity chat = TestSupport.open(scanner, ChatXMPPActivity.class);
        runUntil(() -> onScreen("Choir") != null && MyXMPP.mMultiUserChat != null && MyXMPP.mMultiUserChat.isJoined());
        assertTrue(onScreen(chat.getString(R.string.private_group)) != null);
        // Asked from Olivia's side: 2 means Olivia plus Quinn, who joined by scanning.
        assertEquals(2, post("Groupmaster/getGroupInfo", "group_id", choir.get("group_id").getAsString(), "user_id",
                olivia.getUserId(), "login_access_token", olivia.getLoginAccessTokenTranslate(), "application_type", "2")
                .getAsJsonArray("data").get(0).getAsJsonObject().getAsJsonArray("member_info").size());

        click(chat.findViewById(R.id.ivShowKeyboard));
        ((android.widget.EditText) chat.findViewById(R.id.etMessage)).getText().append("@Ol");
        runUntil(() -> chat.findViewById(R.id.llviewbottom).getVisibility() == android.view.View.VISIBLE);
        assertTrue(onScreen("Olivia Ray") != null);

        click(chat.findViewById(R.id.ivShare));
        QRCodeShareActivity share = TestSupport.open(chat, QRCodeShareActivity.class);
        click(share.findViewById(R.id.share));
        // The started intent is a chooser. The actual share intent sits in its EXTRA_INTENT, and
        // its text must end with the group's QR code address.
        Intent chooser = TestSupport.nextScreen(share);
        String text = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.endsWith(choir.get("group_qr_code").getAsString()));
    }
}
