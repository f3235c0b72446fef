/*
 * Account flows of both kinds of user, driven through the real screens by Screens against the back
 * end process. startBackend launches that process at most once per JVM, so data a test writes,
 * such as a new patient or a changed password, is still there for later tests. The tests cover
 * patient registration, logout and login, the registration checks, doctor login and logout,
 * password recovery and password change. They also check that mobile numbers, emails and passwords
 * reach neither the app log nor the server's request lines.
 */
package com.obvobex.dianexus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.obvobex.dianexus.doctorActivity.Change_password;
import com.obvobex.dianexus.doctorActivity.Doctor_dashboard_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_login_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_splash;
import com.obvobex.dianexus.doctorActivity.Forget_password_activity;
import com.obvobex.dianexus.patientActivity.Patient_dashboard_activity;
import com.obvobex.dianexus.patientActivity.Patient_login_activity;
import com.obvobex.dianexus.patientActivity.Patient_register_activity;
import com.obvobex.dianexus.services.Patient_Session;
import com.obvobex.dianexus.services.SessionManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * startBackend blocks until the server prints its ready line, so no test posts before it
     * listens.
     */
    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @Test
    public void patientRegistersWithDoctorCodeThenLogsOutAndBackIn() {
        // The doctor code goes in the password field; success opens the patient dashboard and
        // stores the doctor's name in the patient session.
        Patient_dashboard_activity dashboard = Screens.registerPatient("Meena", "9000000101", "meena@example.com", "Pune", "411001", "DOC1001");
        assertEquals("Registered Successfuly", Screens.toast());
        Patient_Session session = new Patient_Session(RuntimeEnvironment.getApplication());
        assertEquals("Dr. Asha Mehta", session.getDoctorName());
        // A logged-in patient session reads "2" here, and logout below must set it to "0".
        assertEquals("2", session.getLogginInfo());

        // The action bar's custom view acts as the logout control and must lead back to the
        // register screen.
        dashboard.getSupportActionBar().getCustomView().performClick();
        Screens.next(dashboard, Patient_register_activity.class);
        assertEquals("0", session.getLogginInfo());

        Patient_login_activity login = Screens.start(Patient_login_activity.class);
        Screens.type(login, R.id.patient_login_username, "meena@example.com");
        // Patients log in with their email and their doctor's code as password, so a different
        // code must be refused.
        Screens.type(login, R.id.patient_login_password, "DOC9999");
        Screens.click(login, R.id.patient_login_btn);
        assertEquals("Please check email id and password again.", Screens.toast());

        // Clears earlier log output so the scan below sees only what this login wrote.
        ShadowLog.clear();
        Screens.type(login, R.id.patient_login_password, "DOC1001");
        Screens.click(login, R.id.patient_login_btn);
        Screens.waitForNext(login, Patient_dashboard_activity.class);
        // No log line from the login may carry the patient's mobile number.
        for (ShadowLog.LogItem logged : ShadowLog.getLogs()) {
            assertFalse(logged.msg, logged.msg.contains("9000000101"));
        }
        // After login the session again holds the name and pin given at registration.
        assertEquals("Meena", session.getUserDetails().get("patient_name"));
        assertEquals("411001", session.getUserDetails().get("patient_pin"));
        // registration and login post their fields in the body, not in the URL that the server logs
        assertFalse(Screens.backendLog().contains("meena%40example.com"));
    }

    /**
     * Each failed check must toast and stay on the screen.
     */
    @Test
    public void registrationChecksItsFieldsAndTheDoctorCode() {
        Patient_register_activity register = Screens.start(Patient_register_activity.class);
        Screens.click(register, R.id.patient_login_btn_submit);
        assertEquals("Enter all fields", Screens.toast());

        Screens.type(register, R.id.name, "Kiran");
        Screens.type(register, R.id.age, "50");
        Screens.type(register, R.id.mobile, "90000");
        Screens.type(register, R.id.email, "kiran@example");
        Screens.type(register, R.id.area, "Camp");
        Screens.type(register, R.id.city, "Pune");
        Screens.type(register, R.id.pcode, "411001");
        Screens.type(register, R.id.password, "NOSUCHDOC");
        Screens.click(register, R.id.patient_login_btn_submit);
        // Both the email and the five-digit mobile are bad here, and the email message wins, so
        // email is checked before mobile.
        assertEquals("Enter valid email address", Screens.toast());

        Screens.type(register, R.id.email, "kiran@example.com");
        Screens.click(register, R.id.patient_login_btn_submit);
        assertEquals("Enter valid mobile no.", Screens.toast());

        Screens.type(register, R.id.mobile, "9000000102");
        Screens.click(register, R.id.patient_login_btn_submit);
        // The server refuses an unknown code and no screen opens.
        assertEquals("Invalid doctor code", Screens.toast());
        assertNull(shadowOf(register).getNextStartedActivity());
        // Inside unreachable, https goes through a proxy at port 1 on localhost, so the connection
        // fails and the same submit must end in the generic error toast.
        Screens.unreachable(() -> {
            Screens.click(register, R.id.patient_login_btn_submit);
            assertEquals("OOPS!! Something went wrong", Screens.toast());
        });
    }

    /**
     * DOC2002 is an account in the server's seed data.
     */
    @Test
    public void doctorLogsInWithSeededAccountAndLogsOut() {
        Doctor_login_activity login = Screens.start(Doctor_login_activity.class);
        Screens.type(login, R.id.et_doc_username, "DOC2002");
        Screens.type(login, R.id.et_doc_password, "wrong-password");
        Screens.click(login, R.id.doc_login_submit_btn);
        assertEquals("Please check your username and password", Screens.toast());

        Screens.type(login, R.id.et_doc_password, "doctor456");
        Screens.click(login, R.id.doc_login_submit_btn);
        // A correct login passes through the doctor splash, titled with the doctor's name, before
        // the dashboard.
        Doctor_splash splash = Screens.waitForNext(login, Doctor_splash.class);
        assertEquals("Dr. Rahul Verma", splash.getSupportActionBar().getTitle().toString());
        Doctor_dashboard_activity dashboard = Screens.waitForNext(splash, Doctor_dashboard_activity.class);

        dashboard.getSupportActionBar().getCustomView().performClick();
        Screens.next(dashboard, Doctor_login_activity.class);
        // Logout sets the doctor session's login flag to "0" and returns to the login screen.
        assertEquals("0", new SessionManager(RuntimeEnvironment.getApplication()).getLogginInfo());
        // The password travels in the request body, so it must not show in the server's request
        // lines.
        assertFalse(Screens.backendLog().contains("doctor456"));
    }

    /**
     * Recovery needs the doctor id and the matching mobile; an empty form or a wrong mobile only
     * toasts.
     */
    @Test
    public void doctorGetsForgottenPasswordOnlyForRightIdAndMobile() {
        Forget_password_activity forgot = Screens.start(Forget_password_activity.class);
        Screens.click(forgot, R.id.pwd_send);
        assertEquals("Enter the credentials", Screens.toast());

        Screens.type(forgot, R.id.editText1, "DOC1001");
        Screens.type(forgot, R.id.editText2, "9999999999");
        Screens.click(forgot, R.id.pwd_send);
        assertEquals("Please check your credentials", Screens.toast());

        Screens.type(forgot, R.id.editText2, "9876543210");
        Screens.click(forgot, R.id.pwd_send);
        // A matching pair sends the doctor back to the login screen.
        Screens.waitForNext(forgot, Doctor_login_activity.class);
    }

    /**
     * Checks run in order: a length of at least 8, the new password and its repeat matching, then
     * the old password; each failure toasts.
     */
    @Test
    public void doctorChangesPasswordAndLogsInWithTheNewOne() {
        Doctor_dashboard_activity dashboard = Screens.loginDoctor("DOC1001", "doctor123");
        Screens.click(dashboard, R.id.btn_cpd);
        Change_password change = Screens.next(dashboard, Change_password.class);

        Screens.type(change, R.id.old_pwd, "doctor123");
        Screens.type(change, R.id.new_pwd, "short");
        Screens.type(change, R.id.re_new_pwd, "short");
        Screens.click(change, R.id.btn_change);
        assertEquals("Password must be of atleast 8 charachters", Screens.toast());

        Screens.type(change, R.id.new_pwd, "newpassword1");
        Screens.type(change, R.id.re_new_pwd, "newpassword2");
        Screens.click(change, R.id.btn_change);
        assertEquals("Passwords do not match", Screens.toast());

        // With the repeat fixed, only the wrong old password is left to refuse.
        Screens.type(change, R.id.old_pwd, "not-my-password");
        Screens.type(change, R.id.re_new_pwd, "newpassword1");
        Screens.click(change, R.id.btn_change);
        assertEquals("Password not correct. RECHECK!!!", Screens.toast());

        // Once the change succeeds, login must work with the new password.
        changePassword(change, "doctor123", "newpassword1");
        Screens.loginDoctor("DOC1001", "newpassword1");
        // Puts the seeded password back, because the server keeps its state for the whole JVM and
        // any later login with doctor123 would fail otherwise.
        changePassword(Screens.start(Change_password.class), "newpassword1", "doctor123");
    }

    /**
     * Fills all three fields, submits, and requires the success toast and a move to the dashboard.
     */
    private static void changePassword(Change_password change, String oldPassword, String newPassword) {
        Screens.type(change, R.id.old_pwd, oldPassword);
        Screens.type(change, R.id.new_pwd, newPassword);
        Screens.type(change, R.id.re_new_pwd, newPassword);
        Screens.click(change, R.id.btn_change);
        assertEquals("Password changed successfully", Screens.toast());
        Screens.next(change, Doctor_dashboard_activity.class);
    }
}
