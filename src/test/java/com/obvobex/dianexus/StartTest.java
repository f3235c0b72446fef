/*
 * Checks where the app goes from Splash_activity. With no saved session it shows the disclaimer,
 * which holds until its box is ticked, and then MainActivity, which opens either the doctor login
 * or patient registration. A doctor or patient session saved beforehand through the session
 * classes sends the splash straight to that user's first screen instead. Robolectric gives each
 * test a fresh application, so no session carries over from one test to the next.
 */
package com.obvobex.dianexus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.CheckBox;

import com.obvobex.dianexus.doctorActivity.Doctor_login_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_splash;
import com.obvobex.dianexus.patientActivity.Patient_dashboard_activity;
import com.obvobex.dianexus.patientActivity.Patient_register_activity;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.SessionManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void freshInstallGoesFromSplashThroughDisclaimerToBothWaysIn() {
        Splash_activity splash = Screens.start(Splash_activity.class);
        Disclaimer_activity disclaimer = Screens.waitForNext(splash, Disclaimer_activity.class);

        // With the box unticked, continuing only toasts: no screen starts and the disclaimer keeps
        // running.
        Screens.click(disclaimer, R.id.btn_continue);
        assertEquals("Please accept before continuing", Screens.toast());
        assertNull(shadowOf(disclaimer).getNextStartedActivity());
        assertFalse(disclaimer.isFinishing());

        ((CheckBox) disclaimer.findViewById(R.id.checkBox)).setChecked(true);
        Screens.click(disclaimer, R.id.btn_continue);
        MainActivity main = Screens.next(disclaimer, MainActivity.class);

        Screens.click(main, R.id.btn_main_doctor);
        // getNextStartedActivity removes the intent it returns, so the doctor intent is taken here
        // before the patient one is read.
        Screens.next(main, Doctor_login_activity.class);
        Screens.click(main, R.id.btn_main_patient);
        Screens.next(main, Patient_register_activity.class);
    }

    @Test
    public void doctorSessionGoesToDoctorSplash() {
        // A stored doctor session is enough for the splash to skip the disclaimer.
        new SessionManager(RuntimeEnvironment.getApplication()).UserLogin("DOC1001", "Dr. Asha Mehta");
        Screens.waitForNext(Screens.start(Splash_activity.class), Doctor_splash.class);
    }

    @Test
    public void patientSessionGoesToPatientDashboard() {
        // The patient session needs all seven fields, in this order, to count as logged in.
        new Patient_Session(RuntimeEnvironment.getApplication())
                .UserLogin("ravi@example.com", "DOC1001", "Ravi", "9000000001", "Dr. Asha Mehta", "Pune", "411001");
        Screens.waitForNext(Screens.start(Splash_activity.class), Patient_dashboard_activity.class);
    }
}
