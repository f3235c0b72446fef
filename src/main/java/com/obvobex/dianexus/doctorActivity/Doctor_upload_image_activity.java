/*
 * Keeps the picked picture in a Bitmap field that both buttons share. The pick button opens a
 * content chooser, onActivityResult decodes the returned stream into that field and shows it, and
 * the upload button will not start until the field is set. UploadImage then JPEG-encodes the
 * bitmap at quality 90, Base64-encodes and URL-encodes it into a form body with the doctor's
 * unique_id, and posts it with RegisterUserClass.sendPostRequest1. A success message opens the
 * profile view and closes this screen; anything else shows an error toast.
 */
package com.obvobex.dianexus.doctorActivity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.RegisterUserClass;
import com.obvobex.dianexus.services.SessionManager;

import java.io.ByteArrayOutputStream;
import java.net.URLEncoder;

import org.json.JSONObject;

/**
 * The doctor picks a picture, sees it, and uploads it as the profile photo that the profile
 * screens load from image/&lt;unique_id&gt;.jpg.
 */
public class Doctor_upload_image_activity extends AppCompatActivity {

    /**
     * Request code that ties the chooser's result back to onActivityResult.
     */
    private static final int PICK_IMAGE = 1;
    private static final String UPLOAD_URL = "https://clinic-portal.example/cpanel/appService.php?";

    ImageView preview;
    Button pick, upload;
    Bitmap bitmap;
    SessionManager session;
    String unique_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_upload_image);
        session = new SessionManager(getApplicationContext());
        unique_id = session.getUserDetails().get("unique_id");
        getSupportActionBar().setTitle(session.getDoctorName());

        preview = (ImageView) findViewById(R.id.upload_preview);
        pick = (Button) findViewById(R.id.btn_pick_image);
        upload = (Button) findViewById(R.id.btn_upload_image);

        pick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.setType("image/*");
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), PICK_IMAGE);
            }
        });

        upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bitmap == null) {
                    Toast.makeText(getBaseContext(), "Please select a picture", Toast.LENGTH_SHORT).show();
                } else {
                    new UploadImage().execute();
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser, a different request code or a result without a Uri leaves the
        // current bitmap as it was.
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // decodeStream returns null for data it cannot decode. That clears the bitmap and
                // the preview, so upload asks for a picture again. An unreadable Uri throws and is
                // only logged.
                bitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData()));
                preview.setImageBitmap(bitmap);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private class UploadImage extends AsyncTask<Void, Void, String> {
        ProgressDialog loading;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The dialog is cancelable; dismissing it does not stop the upload, and its result
            // still reaches onPostExecute.
            loading = ProgressDialog.show(Doctor_upload_image_activity.this, "Uploading", "Please wait...", true, true);
        }

        @Override
        protected String doInBackground(Void... params) {
            ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
            // Compression runs here, off the main thread. Base64 then adds a third to the size: a
            // 300,000-byte JPEG becomes 400,000 characters, before the line breaks that
            // Base64.DEFAULT inserts.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
            String result = "";
            try {
                // URLEncoder escapes the plus, slash and equals signs and the line breaks in the
                // Base64 text, so they survive the form encoding.
                String data = "id=upload_doctor_image&unique_id=" + URLEncoder.encode(unique_id, "UTF-8")
                        + "&image=" + URLEncoder.encode(Base64.encodeToString(jpeg.toByteArray(), Base64.DEFAULT), "UTF-8");
                result = new RegisterUserClass().sendPostRequest1(UPLOAD_URL, data);
            } catch (Exception e) {
            }
            return result;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            loading.dismiss();
            try {
                if (new JSONObject(s).optString("message").equalsIgnoreCase("success")) {
                    Toast.makeText(getBaseContext(), "Photo uploaded", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getApplicationContext(), Doctor_profile_view_activity.class));
                    finish();
                    return;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            Toast.makeText(getBaseContext(), "OOPS!! Something went wrong. Try again", Toast.LENGTH_SHORT).show();
        }
    }
}
