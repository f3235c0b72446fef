/*
 * Checks the doctor profile screens against the backend: each profile is fetched straight from the
 * service and compared field by field with the texts that the view, preview and patient screens
 * show. KEYS and VIEW are parallel arrays, so values() and shown() build lists in the same order,
 * and one assertEquals covers every field. Tests that change a profile read it first and write it
 * back in finally, so later tests and classes see the seeded data even when an assertion fails.
 * Screens load asynchronously, so each read waits until the OPD time field is filled.
 */
package com.obvobex.dianexus.doctorActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.Screens;
import com.obvobex.dianexus.patientActivity.Patient_dashboard_activity;
import com.obvobex.dianexus.patientActivity.Patient_doctor_name_activity;
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.ServiceHandler;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY) // photo() reads the legacy shadow's source bitmap
public class ProfileTest {

    /**
     * The service endpoint that profile and restore call directly, bypassing the screens.
     */
    private static final String URL = "https://service.example/cpanel/appService.php";
    /** The 26 profile keys, in the order of the views below. */
    private static final String[] KEYS = {"clinic_name", "doctor_name", "qualification", "clinic_detail", "reg_no",
            "doctor_mobile", "doctor_landline", "doctor_address", "doctor_city", "doctor_state", "doctor_pin", "doctor_email",
            "doctor_website", "dietitian", "biabetic_foot_care", "pharamacy_shop", "blood_glucose_test", "lipid_profile",
            "kidney_function", "urine_analysis", "ecg", "radiology", "thyroid_profile", "liver_function_test", "other", "opd_time"};
    /**
     * VIEW[i] shows the value of KEYS[i]; for example, index 8 pairs doctor_city with
     * doc_add_view_2, so the two arrays must change together.
     */
    private static final int[] VIEW = {R.id.doc_clinic_name_view1, R.id.doc_name_view_1, R.id.doc_qualification_view_1,
            R.id.doc_clinic_details_view1, R.id.doc_reg_view_1, R.id.doc_mobile_view_1, R.id.doc_landline_view_1,
            R.id.doc_add_view_1, R.id.doc_add_view_2, R.id.doc_add_view_3, R.id.doc_add_view_4, R.id.doc_email_view_1,
            R.id.doc_website_view_1, R.id.doc_services_view1, R.id.doc_services_view_3_1, R.id.doc_services_view_2_1,
            R.id.doc_tes_view1, R.id.doc_tes_view_1_1, R.id.doc_tes_view_2_1, R.id.doc_tes_view_3_1, R.id.doc_tes_view_4_1,
            R.id.textView54, R.id.textView49, R.id.textView50, R.id.doc_tes_view_other_1, R.id.doc_opd_time};

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @Test
    public void doctorViewsAllProfileFieldsFromDashboard() throws Exception {
        Doctor_profile_view_activity view = openProfile(Screens.loginDoctor("DOC1001", "doctor123"));
        assertEquals(values(profile("DOC1001")), shown(view, VIEW));
    }

    @Test
    public void doctorEditsProfileAndPatientSeesIt() throws Exception {
        // Read before any change, so it can be put back in finally.
        JSONObject seeded = profile("DOC2002");
        try {
            Doctor_profile_view_edit_activity edit = openEdit(openProfile(Screens.loginDoctor("DOC2002", "doctor456")));
            // The edit screen is filled from the same backend record.
            assertEquals(seeded.getString("reg_no"), Screens.text(edit, R.id.doc_reg_edit));

            Screens.type(edit, R.id.doc_clinic_name_edit, "");
            Screens.click(edit, R.id.doc_submit_profile_btn);
            assertEquals("Feilds can not be left empty. RECHECK!!!!", Screens.toast());
            Screens.type(edit, R.id.doc_clinic_name_edit, "Verma Sugar Clinic");
            // A five-digit number fails the mobile check once the clinic name is filled again.
            Screens.type(edit, R.id.doc_mobile_edit, "91234");
            Screens.click(edit, R.id.doc_submit_profile_btn);
            assertEquals("Enter valid mobile number", Screens.toast());

            Screens.type(edit, R.id.doc_mobile_edit, "9988776655");
            Screens.type(edit, R.id.doc_opd_time_edit, "Tue-Sat 08:00-12:00");
            Screens.click(edit, R.id.doc_submit_profile_btn);
            assertEquals("Profile Saved", Screens.toast());
            // Rebuilt from the seeded JSON's text, so the copy can change without touching seeded,
            // which restore still needs.
            JSONObject saved = new JSONObject(seeded.toString()).put("clinic_name", "Verma Sugar Clinic")
                    .put("doctor_mobile", "9988776655").put("opd_time", "Tue-Sat 08:00-12:00");
            assertEquals(values(saved), shown(Screens.next(edit, Doctor_profile_view_activity.class), VIEW));

            // The nanoTime suffix keeps the e-mail unique across runs; registering to DOC2002
            // makes this patient a viewer of the edited profile.
            Patient_dashboard_activity patient = Screens.registerPatient("Sunil", "9000005201",
                    "sunil" + System.nanoTime() + "@example.com", "Delhi", "110024", "DOC2002");
            Screens.click(patient, R.id.view_doc_profile);
            int[] patientView = VIEW.clone();
            // The patient screen shows pharamacy_shop, KEYS[15], in a different view, so only that
            // index is swapped.
            patientView[15] = R.id.doc_services_view_pharma;
            assertEquals(values(saved), shown(Screens.next(patient, Patient_doctor_name_activity.class), patientView));
        } finally {
            // Runs even when an assertion above fails, so the seeded values always come back.
            restore("DOC2002", seeded);
        }
    }

    @Test
    public void doctorPreviewsProfileThenSavesFromPreview() throws Exception {
        JSONObject seeded = profile("DOC1001");
        try {
            Doctor_profile_view_edit_activity edit = openEdit(openProfile(Screens.loginDoctor("DOC1001", "doctor123")));
            // The "other" field is emptied so that the preview screen has an empty field to refuse
            // when saving.
            Screens.type(edit, R.id.doc_tes_other_edit1, "");
            Screens.click(edit, R.id.doc_preview_profile_btn);
            Doctor_profile_preview_activity preview = Screens.next(edit, Doctor_profile_preview_activity.class);
            Screens.click(preview, R.id.doc_save_prview_profile_btn);
            // The preview refuses to save with the same message as the edit screen.
            assertEquals("Feilds can not be left empty. RECHECK!!!!", Screens.toast());

            Screens.click(preview, R.id.doc_back_prview_profile_btn);
            Doctor_profile_view_edit_activity again = Screens.next(preview, Doctor_profile_view_edit_activity.class);
            // The edit screen loads the profile again, so typing waits until the load has filled
            // it.
            Screens.waitUntil(() -> !Screens.text(again, R.id.doc_opd_time_edit).isEmpty());
            Screens.type(again, R.id.doc_tes_other_edit1, "Retinal screening");
            Screens.type(again, R.id.doc_add_edit2, "Thane");
            Screens.click(again, R.id.doc_preview_profile_btn);
            preview = Screens.next(again, Doctor_profile_preview_activity.class);
            // Two fields change; every other field must still equal seeded.
            JSONObject edited = new JSONObject(seeded.toString()).put("other", "Retinal screening").put("doctor_city", "Thane");
            assertEquals(values(edited), shown(preview, VIEW));

            Screens.click(preview, R.id.doc_save_prview_profile_btn);
            // The view screen shows the edits after saving from the preview, which shows the
            // preview saved them.
            assertEquals(values(edited), shown(Screens.waitForNext(preview, Doctor_profile_view_activity.class), VIEW));
        } finally {
            restore("DOC1001", seeded);
        }
    }

    @Test
    public void doctorUploadsPhotoThatProfileScreensAndPatientShow() throws Exception {
        Doctor_profile_view_edit_activity edit = openEdit(openProfile(Screens.loginDoctor("DOC2002", "doctor456")));
        Screens.click(edit, R.id.doc_image_edit);
        Doctor_upload_image_activity upload = Screens.next(edit, Doctor_upload_image_activity.class);
        // Uploading before a picture is picked is refused.
        Screens.click(upload, R.id.btn_upload_image);
        assertEquals("Please select a picture", Screens.toast());

        Screens.click(upload, R.id.btn_pick_image);
        Intent chooser = shadowOf(upload).getNextStartedActivityForResult().intent;
        // Take the chooser off the started screens too, so that the screens started later are found.
        assertEquals(chooser, shadowOf(upload).getNextStartedActivity());
        // The chooser wraps the actual pick intent in its EXTRA_INTENT.
        Intent pick = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT + " image/*", pick.getAction() + " " + pick.getType());
        // An unusual 123 by 45 size lets every later screen be checked by the photo's size alone.
        Bitmap picture = Bitmap.createBitmap(123, 45, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        // JPEG keeps the width and height, so the decoded picture is 123 by 45 again.
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        Uri uri = Uri.parse("content://media/external/images/media/5");
        // Robolectric's content resolver hands this stream to whoever opens the uri.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .registerInputStream(uri, new ByteArrayInputStream(jpeg.toByteArray()));
        // Delivers the picked uri as if the chooser had returned it.
        shadowOf(upload).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(uri));
        Screens.click(upload, R.id.btn_upload_image);
        assertEquals("Photo uploaded", Screens.toast());

        // After the upload, the app lands on the profile view.
        Doctor_profile_view_activity uploaded = Screens.next(upload, Doctor_profile_view_activity.class);
        assertEquals("123x45", photo(uploaded, R.id.doc_image));
        Doctor_profile_view_edit_activity again = openEdit(uploaded);
        assertEquals("123x45", photo(again, R.id.doc_image_edit));
        Screens.click(again, R.id.doc_preview_profile_btn);
        assertEquals("123x45", photo(Screens.next(again, Doctor_profile_preview_activity.class), R.id.doc_image));

        Patient_dashboard_activity patient = Screens.registerPatient("Farhan", "9000005202",
                "farhan" + System.nanoTime() + "@example.com", "Delhi", "110024", "DOC2002");
        Screens.click(patient, R.id.view_doc_profile);
        assertEquals("123x45", photo(Screens.next(patient, Patient_doctor_name_activity.class), R.id.doc_image));
    }

    /**
     * The first dashboard button opens a menu, and the menu's first button opens the profile view.
     */
    private static Doctor_profile_view_activity openProfile(Doctor_dashboard_activity dashboard) {
        Screens.click(dashboard, R.id.btn_doc_1);
        Doctor_edit_pd_activity menu = Screens.next(dashboard, Doctor_edit_pd_activity.class);
        Screens.click(menu, R.id.btn_doc_edit_1);
        return Screens.next(menu, Doctor_profile_view_activity.class);
    }

    /** Opens the edit screen from the profile view, and waits until it has loaded the profile. */
    private static Doctor_profile_view_edit_activity openEdit(Doctor_profile_view_activity view) {
        Screens.click(view, R.id.doc_edit_profile_btn);
        Doctor_profile_view_edit_activity edit = Screens.next(view, Doctor_profile_view_edit_activity.class);
        Screens.waitUntil(() -> !Screens.text(edit, R.id.doc_opd_time_edit).isEmpty());
        return edit;
    }

    /** The texts of the given views, once the screen has filled its last field. */
    private static List<String> shown(Activity screen, int[] ids) {
        // The same OPD time id is used on the view, preview and patient screens.
        Screens.waitUntil(() -> !Screens.text(screen, R.id.doc_opd_time).isEmpty());
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            texts.add(Screens.text(screen, id));
        }
        return texts;
    }

    private static List<String> values(JSONObject profile) throws Exception {
        List<String> values = new ArrayList<>();
        for (String key : KEYS) {
            // getString throws if the record lacks a key, so a missing field fails the test here.
            values.add(profile.getString(key));
        }
        return values;
    }

    /**
     * The size of the picture that Picasso loaded into the view (before its resize). Picasso hands
     * its results over after a short delay, so the paused clock is moved on while waiting.
     */
    private static String photo(Activity screen, int id) {
        ImageView image = (ImageView) screen.findViewById(id);
        // Each poll moves the paused main-looper clock on by 250 ms, so Picasso's delayed
        // hand-over can run.
        Screens.waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // The poll ends once the drawable is a PicassoDrawable, which extends BitmapDrawable,
            // so the cast below holds.
            return image.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // Under legacy graphics the shadow records the bitmap a scaled one was made from, which
        // gives the size before resizing, for example 123x45.
        Bitmap source = shadowOf(bitmap).getCreatedFromBitmap();
        // With no recorded source, the drawn bitmap's own size is used.
        return source != null ? source.getWidth() + "x" + source.getHeight() : bitmap.getWidth() + "x" + bitmap.getHeight();
    }

    private static JSONObject profile(String uniqueId) throws Exception {
        String reply = new ServiceHandler().makeServiceCall(URL + "?id=doctor_profile&unique_id=" + uniqueId, 1);
        // The reply's "detail" array holds the profile as its first object.
        return new JSONObject(reply).getJSONArray("detail").getJSONObject(0);
    }

    /** Puts the seeded profile back, so that other test classes find the seeded values. */
    private static void restore(String uniqueId, JSONObject seeded) throws Exception {
        // appendQueryParameter encodes each value, so texts with spaces, such as the OPD time,
        // arrive intact.
        Uri.Builder uri = Uri.parse(URL).buildUpon().appendQueryParameter("id", "update_doctor_profile")
                .appendQueryParameter("unique_id", uniqueId);
        for (String key : KEYS) {
            // All keys are sent, so every field a test changed is put back.
            uri.appendQueryParameter(key, seeded.getString(key));
        }
        // The service must answer with exactly this success object, or the test fails here.
        assertEquals("{\"message\":\"success\"}", new RegisterUserClass().sendPostRequest(uri.toString()));
    }
}
