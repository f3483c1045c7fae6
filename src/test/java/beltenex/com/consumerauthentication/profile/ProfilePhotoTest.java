/*
 * Changes the signed-in user's profile photo against the StandIn server. The first test calls the
 * repositories directly: it uploads a JPEG, attaches the returned URL to the profile, then
 * refreshes the person fields until the saved URL matches. The second test goes through the
 * screen: it taps the photo row, picks the first option and checks the camera intent's output Uri.
 * It then writes a JPEG to the file MediaManager names and delivers the camera result. Each
 * listener stores either the response or the Throwable in an AtomicReference that waitUntil polls.
 */
package beltenex.com.consumerauthentication.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.test.core.app.ApplicationProvider;

import com.beltenex.android.activity.healthtools.saved.activity.HomeSavedActivity;
import com.beltenex.testing.StandIn;
import com.welrafen.wbmdcommons.utils.MediaManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.util.concurrent.atomic.AtomicReference;

import beltenex.com.consumerauthentication.AccountTestSupport;
import beltenex.com.consumerauthentication.LogInManager;
import beltenex.com.consumerauthentication.profile.photo.listener.IGeneratePhotoURLListener;
import beltenex.com.consumerauthentication.profile.photo.listener.IUserUpdatePhotoListener;
import beltenex.com.consumerauthentication.profile.photo.model.CreateProfilePhotoResponse;
import beltenex.com.consumerauthentication.profile.photo.model.ProfileUpdatePhotoRequest;
import beltenex.com.consumerauthentication.profile.photo.model.ProfileUpdatePhotoResponse;
import beltenex.com.consumerauthentication.profile.photo.model.UploadUserPhotoRequest;
import beltenex.com.consumerauthentication.utils.SavedDataHandler;
import beltenex.com.environmentswitcher.EnvironmentManager;

/**
 * The profile tab's photo change (HomeProfileTabHostFragment.generateImageURL and
 * updateProfileImageUrl): upload, then the new URL on the profile, read back at the next start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfilePhotoTest {

    /**
     * Supplies the server whose received requests the first test inspects, and the waitUntil
     * polling used throughout.
     */
    @Rule
    public final StandIn standIn = new StandIn();

    private final Context context = ApplicationProvider.getApplicationContext();

    @Test
    public void uploadedPhotoBecomesTheProfilePhoto() throws Exception {
        AccountTestSupport.signIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);
        // The person id is filled in after sign-in returns, and both the upload and the update
        // requests need it, so the test waits before reading it.
        StandIn.waitUntil(() -> !SavedDataHandler.getPersonID(context).isEmpty());
        // Starting from an empty URL means the later wait can only pass once the update has been
        // read back.
        assertEquals("", SavedDataHandler.getProfileImageURL(context));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // Compressing an 8x8 bitmap at quality 100 yields real JPEG bytes for the multipart
        // upload.
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, jpeg);
        String userId = SavedDataHandler.getSavedUserId(context);
        String personId = SavedDataHandler.getPersonID(context);
        EnvironmentManager environment = EnvironmentManager.getInstance(context);

        // Holds whichever callback fires, so the polling loop sees a value set from inside the
        // callback.
        AtomicReference<Object> uploaded = new AtomicReference<>();
        GetUserServicesManager.INSTANCE.getGeneratePhotoURLRepository(new IGeneratePhotoURLListener() {
            @Override
            public void onSuccess(@NonNull CreateProfilePhotoResponse response) {
                uploaded.set(response);
            }

            @Override
            public void onError(@NonNull Throwable response) {
                uploaded.set(response);
            }
        }, environment).uploadUserPhoto(new UploadUserPhotoRequest("1700000000000.jpg", userId,
                SavedDataHandler.getSavedToken(context).getAccessToken(), personId), jpeg.toByteArray());
        StandIn.waitUntil(() -> uploaded.get() != null);
        // If onError stored a Throwable, this cast throws ClassCastException and the test fails
        // here.
        String url = ((CreateProfilePhotoResponse) uploaded.get()).getPhotoData().getExternalUrl();
        // The returned URL ends with the user id and the file name sent in the request, for
        // example ".../<userId>/1700000000000.jpg".
        assertTrue(url, url.endsWith("/" + userId + "/1700000000000.jpg"));

        AtomicReference<Object> updated = new AtomicReference<>();
        GetUserServicesManager.INSTANCE.getUpdateProfileImageDataRepository(new IUserUpdatePhotoListener() {
            @Override
            public void onSuccess(@NonNull ProfileUpdatePhotoResponse response) {
                updated.set(response);
            }

            @Override
            public void onError(@NonNull Throwable response) {
                updated.set(response);
            }
        }, environment).updateUserProfileImage(new ProfileUpdatePhotoRequest(personId, url, userId));
        StandIn.waitUntil(() -> updated.get() != null);
        assertEquals("success", ((ProfileUpdatePhotoResponse) updated.get()).getStat());

        // Reloads the person fields from the server, which is how the new URL reaches
        // SavedDataHandler.
        LogInManager.updatePersonFields(context);
        StandIn.waitUntil(() -> url.equals(SavedDataHandler.getProfileImageURL(context)));
        // Confirms the server received a multipart request with a photoFile part on this person's
        // profile path.
        assertNotNull(standIn.server().received().stream().filter(r -> r.path.contains("/webmdapp/" + personId + "/profile/")
                && r.body.contains("name=\"photoFile\"")).findFirst().orElse(null));
    }

    @Test
    public void aPhotoFromTheCameraBecomesTheProfilePhoto() throws Exception {
        AccountTestSupport.signIn(AccountTestSupport.EMAIL, AccountTestSupport.PASSWORD);
        // Reports a camera and grants the CAMERA permission so the test can reach the capture
        // path.
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf((Application) context).grantPermissions(Manifest.permission.CAMERA);
        HomeSavedActivity profile = Robolectric.buildActivity(HomeSavedActivity.class).setup().get();
        profile.findViewById(com.beltenex.android.R.id.photo_layout).performClick();
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // Item 0 is the option that starts the capture intent, as the assertions below show.
        options.performItemClick(null, 0, 0);

        // The camera is asked to write into a file the app shares through its file provider.
        Intent camera = shadowOf(profile).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri's authority must be the commons file provider authority, so the camera
        // writes into a file the app can read back.
        assertEquals(context.getString(com.beltenex.android.R.string.file_provider_authority_commons), output.getAuthority());
        // Writes a 1024x768 JPEG to the file MediaManager names, doing the camera's job before the
        // result is delivered.
        try (FileOutputStream photo = new FileOutputStream(MediaManager.INSTANCE.getImageFilename())) {
            Bitmap.createBitmap(1024, 768, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 100, photo);
        }
        // The result carries no data Intent, so the app has to read the photo from the shared
        // file.
        shadowOf(profile).receiveResult(camera, Activity.RESULT_OK, null);
        // The new URL is generated by the server, so only its .jpg suffix is checked.
        StandIn.waitUntil(() -> SavedDataHandler.getProfileImageURL(context).endsWith(".jpg"));
    }
}
