package com.obvobex.dianexus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.BooleanSupplier;

import com.obvobex.dianexus.doctorActivity.Doctor_dashboard_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_login_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_splash;
import com.obvobex.dianexus.patientActivity.Patient_dashboard_activity;
import com.obvobex.dianexus.patientActivity.Patient_register_activity;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * Drives the app's screens under Robolectric as a user would, against the back end replacement,
 * which it starts once in a JVM of its own.
 */
public final class Screens {

    /**
     * Weak keys let finished activities be collected. pause needs the controller that built the
     * activity.
     */
    private static final Map<Activity, ActivityController<?>> CONTROLLERS = new WeakHashMap<>();
    /** What the back end replacement has printed, its request lines (method and URL) among it. */
    private static final StringBuffer BACKEND_LOG = new StringBuffer();

    private Screens() {
    }

    /** Starts stubs/backend, unless this JVM has started it already. */
    public static synchronized void startBackend() throws Exception {
        // A JVM-wide system property, not a static field, marks the start, so this class loaded
        // again in another Robolectric sandbox still sees it.
        if (System.getProperty("backend.running") != null) {
            return;
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The trust store, its password and the seed come from this JVM's system properties. Error
        // output is merged so that one reader drains both streams.
        final Process process = new ProcessBuilder(java, "-cp", System.getProperty("backend.classpath"), "backend.Backend",
                System.getProperty("javax.net.ssl.trustStore"), System.getProperty("backend.storepass"),
                System.getProperty("backend.seed")).redirectErrorStream(true).start();
        // Stops the child process when the test JVM exits, whether the tests pass or not.
        Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), "UTF-8"));
        String line;
        // Blocks until the ready line. Earlier lines are echoed but are not kept in the log.
        while ((line = out.readLine()) != null && !line.equals("backend ready")) {
            System.out.println("[backend] " + line);
        }
        // Output ending before the ready line means the process exited.
        if (line == null) {
            throw new IllegalStateException("the back end replacement did not start");
        }
        // The same reader keeps draining output after start, since a full pipe could stall the
        // back end. Its lines feed backendLog().
        Thread log = new Thread(() -> {
            try {
                for (String l; (l = out.readLine()) != null; ) {
                    BACKEND_LOG.append(l).append('\n');
                    System.out.println("[backend] " + l);
                }
            } catch (Exception ignored) {
            }
        });
        // As a daemon, the reader never keeps the JVM alive.
        log.setDaemon(true);
        log.start();
        // Set only after the ready line, so a failed start can be tried again.
        System.setProperty("backend.running", "true");
    }

    public static String backendLog() {
        return BACKEND_LOG.toString();
    }

    public static <T extends Activity> T start(Class<T> screen) {
        return start(screen, new Intent());
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // Setting the component lets next() match the intent by class name.
        intent.setClassName("com.obvobex.dianexus", screen.getName());
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup();
        CONTROLLERS.put(controller.get(), controller);
        idle();
        return controller.get();
    }

    /** Moves the screen to the background, as when the user leaves it or it finishes. */
    public static void pause(Activity activity) {
        // Throws a NullPointerException for an activity not opened through start().
        CONTROLLERS.get(activity).pause().stop();
        idle();
    }

    /** Opens the screen that the given one started last, as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // getNextStartedActivity consumes the intent, so each start can be claimed only once.
        if (intent == null || !intent.getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return start(expected, intent);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets background work (AsyncTask, Volley) and the main looper run until the condition holds. */
    public static void waitUntil(BooleanSupplier condition) {
        // Gives up after 15 s, polling every 20 ms. Background threads run while this thread
        // sleeps, and idle() then runs what they posted.
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Runs the steps with every https request failing to connect, as when no server can be reached. */
    public static void unreachable(Runnable steps) {
        // Port 1 on the loopback is expected to refuse, so every https request opened inside steps
        // fails at once. The finally restores direct connections even when an assertion fails.
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", "1");
        try {
            steps.run();
        } finally {
            System.clearProperty("https.proxyHost");
            System.clearProperty("https.proxyPort");
        }
    }

    /** Waits for the screen to start another one, and opens it. */
    public static <T extends Activity> T waitForNext(final Activity from, Class<T> expected) {
        // Peeking does not consume the intent, so next() can still claim it.
        waitUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        return next(from, expected);
    }

    /** Types into a field; like click, it forgets earlier toasts, so toast() gives what this caused. */
    public static void type(Activity activity, int id, String text) {
        ShadowToast.reset();
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static void click(Activity activity, int id) {
        ShadowToast.reset();
        // idle() runs only posted work. Replies from background requests come later, so callers
        // wait through toast() or waitForNext.
        activity.findViewById(id).performClick();
        idle();
    }

    /** Fails unless each view is laid out wider than 0 px, so that a user can see and tap it. */
    public static void assertShown(Activity activity, int... ids) {
        for (int id : ids) {
            // A view that is gone or was never laid out is 0 px wide.
            int width = activity.findViewById(id).getWidth();
            if (width <= 0) {
                throw new AssertionError(activity.getResources().getResourceEntryName(id) + " is " + width + " px wide");
            }
        }
    }

    /** Gives the items of a list's adapter, in order. */
    public static List<Object> items(ListAdapter adapter) {
        List<Object> items = new ArrayList<Object>();
        for (int i = 0; i < adapter.getCount(); i++) {
            items.add(adapter.getItem(i));
        }
        return items;
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Waits for a toast and gives its text. */
    public static String toast() {
        // Reset afterwards, so the next call waits for a new toast.
        waitUntil(() -> ShadowToast.getLatestToast() != null);
        String text = ShadowToast.getTextOfLatestToast();
        ShadowToast.reset();
        return text;
    }

    /** Registers a new patient of the given doctor through the register screen. */
    public static Patient_dashboard_activity registerPatient(String name, String mobile, String email, String city,
                                                             String pin, String doctorCode) {
        Patient_register_activity register = start(Patient_register_activity.class);
        type(register, R.id.name, name);
        // Age and area are fixed. The doctor code goes in the password field, which is where the
        // register screen takes it.
        type(register, R.id.age, "45");
        type(register, R.id.mobile, mobile);
        type(register, R.id.email, email);
        type(register, R.id.area, "MG Road");
        type(register, R.id.city, city);
        type(register, R.id.pcode, pin);
        type(register, R.id.password, doctorCode);
        click(register, R.id.patient_login_btn_submit);
        return waitForNext(register, Patient_dashboard_activity.class);
    }

    /** Logs a seeded doctor in through the login screen and the doctor's splash. */
    public static Doctor_dashboard_activity loginDoctor(String uniqueId, String password) {
        Doctor_login_activity login = start(Doctor_login_activity.class);
        type(login, R.id.et_doc_username, uniqueId);
        type(login, R.id.et_doc_password, password);
        click(login, R.id.doc_login_submit_btn);
        // Login starts the splash, and the splash starts the dashboard.
        return waitForNext(waitForNext(login, Doctor_splash.class), Doctor_dashboard_activity.class);
    }

    /** Writes a PNG of the screen under target/screens. */
    public static void screenshot(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // At least 1×1, since an unlaid root is 0 px wide and a bitmap of size 0 cannot be
        // created.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
