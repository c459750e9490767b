/*
 * Exercises the profile and settings screens under Robolectric against the backend held by
 * BackendRule. Each profile test signs a user in or not, builds ProfileActivity, acts on its views
 * or menu and then reads the stored user record or the next started intent. The photo test also
 * fakes a gallery app and a content URI, so the pick intent resolves and its result yields real
 * image bytes. The settings test walks each row in turn, checking the intent it starts, and ends
 * on the mobile data toggle.
 */
package za.co.immedia.alchemy.ui.settings;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

import javax.imageio.ImageIO;

import za.co.immedia.alchemy.App;
import za.co.immedia.alchemy.BackendRule;
import za.co.immedia.alchemy.R;
import za.co.immedia.alchemy.ui.about.AboutActivity;
import za.co.immedia.alchemy.ui.login.LoginActivity;
import za.co.immedia.alchemy.ui.onboarding.features.OnboardingFeaturesActivity;
import za.co.immedia.alchemy.ui.support.SupportActivity;
import za.co.immedia.alchemy.utils.settings.SettingsHelper;
import za.co.immedia.helperkit.helper.AppHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The profile (edit, save, sign out) and the settings list. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {

    /**
     * Its backend field is where each test seeds profile fields and users and where results such
     * as devices and user records are read.
     */
    @Rule
    public BackendRule backendRule = new BackendRule();

    @Test
    public void theProfileIsEditedSavedAndSignedOutOf() {
        // One extra profile field is seeded, which is why the field list below is expected to hold
        // exactly one item.
        backendRule.backend.addProfileField("suburb", "Suburb", "Text", true);
        String userId = backendRule.signedInUser("27820000030", "Ayanda Mthembu");
        // the device has a push token: the profile registers it for push once, and saving does not again
        new SettingsHelper(App.getAppContext(), new Gson()).setPushToken("push-token-5");

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().visible().get();
        EditText name = profile.findViewById(R.id.username_edit_text);
        RecyclerView fields = profile.findViewById(R.id.recycler_view);
        // The wait covers three results of loading the screen together: the name filled in from
        // the user, the one field bound, and the push token registered as a single device for this
        // user.
        BackendRule.await(() -> "Ayanda Mthembu".equals(name.getText().toString())
                && fields.getAdapter() != null && fields.getAdapter().getItemCount() == 1
                && backendRule.backend.devicesOf(userId).size() == 1);

        name.setText("Ayanda M. Mthembu");
        // Measure and layout make the RecyclerView bind its item; without them findViewById finds
        // no profile_field edit text to type into.
        fields.measure(0, 0);
        fields.layout(0, 0, 1000, 1000);
        ((EditText) fields.findViewById(R.id.profile_field)).setText("Soweto");
        shadowOf(profile).clickMenuItem(R.id.menu_save);
        // The user record is fetched once and checked repeatedly, so the wait can only pass if the
        // backend updates that same object after the save.
        JsonObject user = backendRule.backend.user(userId);
        BackendRule.await(() -> "Ayanda M. Mthembu".equals(user.get("fullName").getAsString())
                && user.getAsJsonObject("profileKeys").has("suburb"));
        assertEquals("Soweto", user.getAsJsonObject("profileKeys").get("suburb").getAsString());

        shadowOf(profile).clickMenuItem(R.id.sign_out);
        shadowOf(Looper.getMainLooper()).idle();
        // The sign-out confirmation is looked up by its fragment tag only after the looper has run
        // the transaction that shows it.
        DialogFragment confirm = (DialogFragment) profile.getSupportFragmentManager().findFragmentByTag("CustomDialog");
        confirm.getDialog().findViewById(R.id.positive_button).performClick();
        assertEquals(LoginActivity.class.getName(), BackendRule.startedBy(profile).getComponent().getClassName());
        assertNull(AppHelper.getInstance().getApplicationUser(App.getAppContext()));
        // Signing out is expected to remove the device registered when the profile opened, leaving
        // this user with none.
        assertTrue(backendRule.backend.devicesOf(userId).isEmpty());
    }

    @Test
    public void aNewPhotoIsUploadedAndServed() throws Exception {
        String userId = backendRule.signedInUser("27820000031", "Ayanda Mthembu");
        // a gallery app picks a 600x600 photo
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A fake gallery activity with an ACTION_PICK filter for image types lets the package
        // manager resolve the pick intent that the profile image click starts.
        ComponentName gallery = new ComponentName("com.example.gallery", "com.example.gallery.Pick");
        IntentFilter pick = new IntentFilter(Intent.ACTION_PICK);
        pick.addCategory(Intent.CATEGORY_DEFAULT);
        pick.addDataType("image/*");
        shadowOf(App.getAppContext().getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(App.getAppContext().getPackageManager()).addIntentFilterForActivity(gallery, pick);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // A real 600 by 600 JPEG is encoded with ImageIO so the final width check has a known
        // value to compare against.
        ImageIO.write(new BufferedImage(600, 600, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        Uri photo = Uri.parse("content://gallery.example/face.jpg");
        // Each read of the photo URI gets a new stream over the same bytes, so the photo can be
        // read more than once.
        shadowOf(App.getAppContext().getContentResolver())
                .registerInputStreamSupplier(photo, () -> new ByteArrayInputStream(jpeg.toByteArray()));

        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().visible().get();
        profile.findViewById(R.id.profile_image).performClick();
        // The started pick intent is answered with RESULT_OK and the photo URI as data, the shape
        // a gallery returns.
        shadowOf(profile).receiveResult(BackendRule.startedBy(profile), Activity.RESULT_OK, new Intent().setData(photo));

        JsonObject user = backendRule.backend.user(userId);
        BackendRule.await(() -> user.has("profileImageUrl"));
        // The stored URL is opened with java.net.URL and decoded; a width of 600 shows the served
        // image kept the picked photo's size.
        try (InputStream served = new URL(user.get("profileImageUrl").getAsString()).openStream()) {
            assertEquals(600, ImageIO.read(served).getWidth());
        }
    }

    @Test
    public void signedOutTheProfileAsksToSignIn() {
        // No user is signed in here, and the activity is set up but not made visible.
        ProfileActivity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        profile.findViewById(R.id.login_prompt_button).performClick();
        assertEquals(LoginActivity.class.getName(), BackendRule.startedBy(profile).getComponent().getClassName());
    }

    @Test
    public void theSettingsRowsOpenTheirScreensAndKeepTheMobileDataChoice() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // With no signed-in user in this test, the my devices row is expected to be hidden.
        assertEquals(View.GONE, settings.findViewById(R.id.row_item_my_devices).getVisibility());

        settings.findViewById(R.id.row_item_app_overview).performClick();
        assertEquals(OnboardingFeaturesActivity.class.getName(), BackendRule.startedBy(settings).getComponent().getClassName());
        settings.findViewById(R.id.row_item_terms).performClick();
        // The terms and FAQ rows are checked only by a path fragment in the intent data, not by a
        // full URL.
        assertTrue(BackendRule.startedBy(settings).getDataString().contains("pages/terms"));
        settings.findViewById(R.id.row_item_faqs).performClick();
        assertTrue(BackendRule.startedBy(settings).getDataString().contains("pages/faq"));
        settings.findViewById(R.id.row_item_about).performClick();
        assertEquals(AboutActivity.class.getName(), BackendRule.startedBy(settings).getComponent().getClassName());
        settings.findViewById(R.id.row_item_request_support).performClick();
        assertEquals(SupportActivity.class.getName(), BackendRule.startedBy(settings).getComponent().getClassName());

        SettingsHelper settingsHelper = new SettingsHelper(App.getAppContext(), new com.google.gson.Gson());
        // The current value is read first and the click is expected to invert it, so the check
        // holds whatever the stored setting starts as.
        boolean before = settingsHelper.getShouldPlayOnMobileData();
        settings.findViewById(R.id.row_item_mobile_data).findViewById(R.id.toggle).performClick();
        assertEquals(!before, settingsHelper.getShouldPlayOnMobileData());
    }
}
