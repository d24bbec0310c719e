/*
 * Checks the profile tab's header and tab titles, then replaces the profile picture twice: once
 * from a camera result and once from a gallery pick. The pick helper presses the pencil button,
 * chooses a row in the chooser dialog and delivers the other app's result by hand. It then waits
 * on the user store until the stored picture URL changes. The gallery image is a JPEG written to a
 * temp file and returned as a URI from HostMediaStore.
 */
package com.app.myjuno.controller.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.app.myjuno.HostMediaStore;
import com.app.myjuno.R;
import com.app.myjuno.TestSupport;
import com.app.myjuno.controller.DashboardActivity;
import com.google.android.material.tabs.TabLayout;
import com.melrotia.mymanu.login.model.User;
import com.melrotia.mymanu.login.persist.UserStore;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static com.app.myjuno.TestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The profile tab shows the user; a photo from the camera or the gallery is uploaded as the profile picture. */
@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    @BeforeClass
    public static void servers() {
        TestSupport.startStubs();
    }

    /** Taps the pencil, picks a chooser row and hands back what the other app returns; the uploaded picture's URL. */
    private static String pick(DashboardActivity dashboard, View profile, int row, String action, Intent result) {
        // Taken before the upload so the wait below can tell when a new URL has been stored.
        String before = new UserStore().getUser().getProfile_picture();
        profile.findViewById(R.id.ivEditProfile).performClick();
        AlertDialog chooser = (AlertDialog) ShadowDialog.getLatestDialog();
        // Row 0 is expected to start the camera and row 1 the gallery; the action assertion below
        // confirms which one started.
        chooser.getListView().performItemClick(null, row, row);
        ShadowActivity.IntentForResult request = shadowOf(dashboard).getNextStartedActivityForResult();
        assertEquals(action, request.intent.getAction());
        // No other app runs under Robolectric, so the result is delivered to the request that was
        // just started.
        shadowOf(dashboard).receiveResult(request.intent, Activity.RESULT_OK, result);
        idleUntil(() -> !new UserStore().getUser().getProfile_picture().equals(before));
        return new UserStore().getUser().getProfile_picture();
    }

    @Test
    public void photoFromCameraThenGalleryBecomesTheProfilePicture() throws Exception {
        User user = TestSupport.signIn("Pat Profile", "pat@example.org", "Secret1");
        user.setRegion("Europe");
        user.setLanguage_code("US");
        new UserStore().setUser(user);
        HostMediaStore store = HostMediaStore.install();
        // Both permissions are granted up front so neither pick stops at a permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_MEDIA_IMAGES);
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        ((TabLayout) dashboard.findViewById(R.id.tabs)).getTabAt(3).select();
        ViewPager pager = dashboard.findViewById(R.id.viewpager);
        View profile = ((FragmentPagerAdapter) pager.getAdapter()).getItem(3).getView();
        assertEquals("Pat Profile", ((TextView) profile.findViewById(R.id.tvUsername)).getText().toString());
        assertEquals(dashboard.getString(R.string.phrases),
                ((TabLayout) profile.findViewById(R.id.tabsProfile)).getTabAt(3).getText().toString());

        // A small solid bitmap; the camera path hands it back in the data extra, as a capture
        // intent without an output URI does.
        Bitmap photo = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.BLUE);
        String camera = pick(dashboard, profile, 0, MediaStore.ACTION_IMAGE_CAPTURE, new Intent().putExtra("data", photo));
        File image = File.createTempFile("gallery", ".jpg");
        try (FileOutputStream out = new FileOutputStream(image)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        String gallery = pick(dashboard, profile, 1, Intent.ACTION_PICK, new Intent().setData(store.add(image)));
        // The second upload must yield a URL different from the first.
        assertNotEquals(camera, gallery);
        // The part of the URL before user- must equal the API base with app/apiv2/ replaced by
        // files/.
        assertEquals(TestSupport.API.replace("app/apiv2/", "files/"), gallery.substring(0, gallery.indexOf("user-")));
    }
}
