/*
 * Robolectric tests of the labs and pharmacies that a doctor keeps, and of what that doctor's
 * patients see. Items bundles, for one kind, the screens and view ids of its menu, add form, list,
 * edit form and delete screen, so that addViewEditDelete runs the same flow for both kinds. Names
 * end with System.nanoTime(), so rows written by earlier runs or other tests do not match, and row
 * checks use containsAll because other rows may exist. rowViews binds a fresh holder for every
 * adapter position, and rows() joins each row's texts with " | " so that whole rows compare as
 * strings.
 */
package com.obvobex.dianexus.doctorActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.Screens;
import com.obvobex.dianexus.patientActivity.Patient_dashboard_activity;
import com.obvobex.dianexus.patientActivity.Patient_view_lab_activity;
import com.obvobex.dianexus.patientActivity.Patient_view_pharmacy_activity;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class LabsPharmaciesTest {

    /** The screens and views of one kind of item (labs or pharmacies) that the doctor keeps. */
    private static final class Items {
        /**
         * menuButton opens the kind's menu from the doctor's edit screen. submit, view, edit,
         * editSubmit and delete are the ids of the buttons in that flow.
         */
        final int menuButton, submit, view, edit, editSubmit, delete;
        /**
         * fields are the form inputs and row the list's text views, both in the same order as the
         * value arrays, so a value array joined with " | " equals a row.
         */
        final int[] fields, row;
        final Class<? extends Activity> menu, form, list, editForm, deleteScreen;
        /**
         * The toast that the delete screen shows after a delete.
         */
        final String deleted;

        Items(int menuButton, Class<? extends Activity> menu, Class<? extends Activity> form, int[] fields, int submit, int view,
              Class<? extends Activity> list, int[] row, int edit, Class<? extends Activity> editForm, int editSubmit, int delete,
              Class<? extends Activity> deleteScreen, String deleted) {
            this.menuButton = menuButton;
            this.menu = menu;
            this.form = form;
            this.fields = fields;
            this.submit = submit;
            this.view = view;
            this.list = list;
            this.row = row;
            this.edit = edit;
            this.editForm = editForm;
            this.editSubmit = editSubmit;
            this.delete = delete;
            this.deleteScreen = deleteScreen;
            this.deleted = deleted;
        }
    }

    /**
     * Labs have five fields and five row texts, the fifth being the opening hours.
     */
    private static final Items LABS = new Items(R.id.btn_doc_edit_3, Doctor_dash_labs_activity.class, Doctor_labs_activity.class,
            new int[]{R.id.et_doc_lab_1, R.id.et_doc_lab_2, R.id.et_doc_lab_3, R.id.et_doc_lab_4, R.id.et_doc_lab_5}, R.id.labs_submit,
            R.id.btn_view_lab, Doctor_view_labs_activity.class,
            new int[]{R.id.lab_name_tv, R.id.lab_add_tv, R.id.lab_city_tv, R.id.lab_pcode_tv, R.id.lab_time_tv},
            R.id.lab_edit, Doctor_edit_labs_activity.class, R.id.edit_labs_submit,
            R.id.lab_delete, Doctor_delete_labs_activity.class, "Labs Details deleted successfully");
    /**
     * Pharmacies have four fields and four row texts, with no hours.
     */
    private static final Items PHARMACIES = new Items(R.id.btn_doc_edit_4, Doctor_dash_pharmacy_activity.class, Doctor_pharmacies_activity.class,
            new int[]{R.id.et_doc_pha_1, R.id.et_doc_pha_2, R.id.et_doc_pha_3, R.id.et_doc_pha_4}, R.id.pha_submit,
            R.id.btn_view_pha, Doctor_view_pharmacy_activity.class,
            new int[]{R.id.pha_name_tv, R.id.pha_add_tv, R.id.pha_city_tv, R.id.pha_pcode_tv},
            R.id.pha_edit, Doctor_edit_pharmacy_activity.class, R.id.edit_pha_submit,
            R.id.pha_delete, Doctor_delete_pharmacy_activity.class, "Pharmacy Details deleted successfully");

    @BeforeClass
    public static void backend() throws Exception {
        Screens.startBackend();
    }

    @Test
    public void doctorAddsViewsEditsAndDeletesLabs() {
        // The name suffix keeps each run's rows apart on the backend.
        String[] a = {"Apex Lab " + System.nanoTime(), "4 Hill Road", "0221111111", "400050", "8am-8pm"};
        String[] b = {"Bharat Lab " + System.nanoTime(), "9 Sea Face", "0222222222", "400018", "24 hours"};
        // The edited name starts with the first item's name plus " Plus", and every other field
        // changes as well.
        addViewEditDelete(LABS, a, b, new String[]{a[0] + " Plus", "5 Hill Road", "0223333333", "400051", "7am-9pm"});
    }

    @Test
    public void doctorAddsViewsEditsAndDeletesPharmacies() {
        String[] a = {"Care Pharmacy " + System.nanoTime(), "1 Park Street", "0224444444", "400001"};
        String[] b = {"Dawa Pharmacy " + System.nanoTime(), "7 Link Road", "0225555555", "400064"};
        addViewEditDelete(PHARMACIES, a, b, new String[]{a[0] + " Plus", "2 Park Street", "0226666666", "400002"});
    }

    @Test
    public void patientSeesTheLabsHisDoctorAdded() {
        String[] a = {"Eden Lab " + System.nanoTime(), "3 Ring Road", "0111111111", "110024", "9am-5pm"};
        String[] b = {"Fort Lab " + System.nanoTime(), "8 Mall Road", "0112222222", "110007", "10am-6pm"};
        // Adds both labs as the doctor DOC2002, whom the patient below names as their doctor.
        add(add(menu(Screens.loginDoctor("DOC2002", "doctor456"), LABS), LABS, a), LABS, b);

        Patient_dashboard_activity patient = Screens.registerPatient("Gita", "9000005301",
                "gita" + System.nanoTime() + "@example.com", "Delhi", "110024", "DOC2002");
        Screens.click(patient, R.id.patient_view_lab);
        List<String> shown = rows(Screens.next(patient, Patient_view_lab_activity.class), LABS.row);
        // containsAll, because this doctor's list may already hold labs from other tests.
        assertTrue(shown.containsAll(List.of(String.join(" | ", a), String.join(" | ", b))));
    }

    @Test
    public void patientSeesThePharmaciesHisDoctorAdded() {
        String[] a = {"Ganga Pharmacy " + System.nanoTime(), "5 Ring Road", "0113333333", "110024"};
        String[] b = {"Hari Pharmacy " + System.nanoTime(), "6 Mall Road", "0114444444", "110007"};
        add(add(menu(Screens.loginDoctor("DOC2002", "doctor456"), PHARMACIES), PHARMACIES, a), PHARMACIES, b);

        Patient_dashboard_activity patient = Screens.registerPatient("Hema", "9000005302",
                "hema" + System.nanoTime() + "@example.com", "Delhi", "110024", "DOC2002");
        Screens.click(patient, R.id.patient_view_pharma);
        // The patient's pharmacy list has its own row view ids, in the same order as the doctor's.
        List<String> shown = rows(Screens.next(patient, Patient_view_pharmacy_activity.class),
                new int[]{R.id.pharmacy_name_tv, R.id.pharmacy_add_tv, R.id.pharmacy_city_tv, R.id.pharmacy_pcode_tv});
        assertTrue(shown.containsAll(List.of(String.join(" | ", a), String.join(" | ", b))));
    }

    /**
     * The doctor's job as a new user does it: an empty form first, then two items added, both
     * listed, the first edited and the second deleted, the list showing each change.
     */
    private static void addViewEditDelete(Items items, String[] a, String[] b, String[] edited) {
        // Logs in as DOC1001 and opens the kind's menu.
        Activity menu = menu(Screens.loginDoctor("DOC1001", "doctor123"), items);
        // Both menus open their add form through the same button id, btn_add_pha.
        Screens.click(menu, R.id.btn_add_pha);
        Screens.click(Screens.next(menu, items.form), items.submit);
        // Submitting the empty form only toasts.
        assertEquals("Please fill all details", Screens.toast());

        menu = add(add(menu, items, a), items, b);
        Screens.click(menu, items.view);
        Activity list = Screens.next(menu, items.list);
        assertTrue(rows(list, items.row).containsAll(List.of(String.join(" | ", a), String.join(" | ", b))));

        // Finds the row by the text in its first view, the name, and taps that row's edit button.
        row(list, items.row[0], a[0]).findViewById(items.edit).performClick();
        Activity edit = Screens.next(list, items.editForm);
        // The edit form opens filled with the first item's values, in field order.
        assertEquals(List.of(a), texts(edit.getWindow().getDecorView(), items.fields));
        type(edit, items.fields, edited);
        Screens.click(edit, items.editSubmit);
        assertEquals("Data saved!!!", Screens.toast());
        // Saving returns to the list, which must show the edited row and no longer the old one.
        list = Screens.waitForNext(edit, items.list);
        List<String> shown = rows(list, items.row);
        assertTrue(shown.containsAll(List.of(String.join(" | ", edited), String.join(" | ", b))));
        assertFalse(shown.contains(String.join(" | ", a)));

        row(list, items.row[0], b[0]).findViewById(items.delete).performClick();
        // Confirms the delete through the dialog's negative button.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Screens.idle();
        Activity delete = Screens.next(list, items.deleteScreen);
        // The delete screen toasts before it reopens the list.
        assertEquals(items.deleted, Screens.toast());
        shown = rows(Screens.waitForNext(delete, items.list), items.row);
        assertTrue(shown.contains(String.join(" | ", edited)));
        assertFalse(shown.contains(String.join(" | ", b)));
        // deleting it again, as from a list left open elsewhere, is not reported as done
        Screens.start(items.deleteScreen, delete.getIntent());
        // Starting the delete screen again with the same intent must report a failure, because the
        // row is already gone.
        assertEquals("OOPS!! Something went wrong", Screens.toast());
    }

    /** dashboard → btn_doc_1 → the items' button of the doctor's menu. */
    private static Activity menu(Doctor_dashboard_activity dashboard, Items items) {
        // The dashboard's btn_doc_1 opens the edit screen, whose menuButton opens the kind's menu.
        Screens.click(dashboard, R.id.btn_doc_1);
        Doctor_edit_pd_activity edit = Screens.next(dashboard, Doctor_edit_pd_activity.class);
        Screens.click(edit, items.menuButton);
        return Screens.next(edit, items.menu);
    }

    /** Adds one item through the form that the menu opens; gives the menu that the form opens again. */
    private static Activity add(Activity menu, Items items, String[] values) {
        // Opens the add form from the menu, fills it and submits it.
        Screens.click(menu, R.id.btn_add_pha);
        Activity add = Screens.next(menu, items.form);
        type(add, items.fields, values);
        Screens.click(add, items.submit);
        assertEquals("Data saved!!!", Screens.toast());
        // After saving, the form starts the menu again, and that new menu is returned for the next
        // add.
        return Screens.waitForNext(add, items.menu);
    }

    private static void type(Activity screen, int[] fields, String[] values) {
        // values needs at least as many entries as fields, or indexing throws.
        for (int i = 0; i < fields.length; i++) {
            Screens.type(screen, fields[i], values[i]);
        }
    }

    private static List<String> texts(View view, int[] ids) {
        List<String> texts = new ArrayList<>();
        for (int id : ids) {
            // Each id must name a TextView inside the given view.
            texts.add(((TextView) view.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** Each row that the list's adapter shows, as its texts joined with " | ". */
    private static List<String> rows(Activity screen, int[] ids) {
        List<String> rows = new ArrayList<>();
        for (View row : rowViews(screen)) {
            // One string per adapter position, for example "Care Pharmacy 123 | 1 Park Street |
            // 0224444444 | 400001".
            rows.add(String.join(" | ", texts(row, ids)));
        }
        return rows;
    }

    private static View row(Activity screen, int nameId, String name) {
        for (View row : rowViews(screen)) {
            // Compares the name text exactly. The first row that matches is returned.
            if (((TextView) row.findViewById(nameId)).getText().toString().equals(name)) {
                return row;
            }
        }
        // No row with that name fails the test.
        throw new AssertionError("no row " + name);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<View> rowViews(Activity screen) {
        RecyclerView list = (RecyclerView) screen.findViewById(R.id.my_recycler_view);
        // Polls until the list's adapter has been set.
        Screens.waitUntil(() -> list.getAdapter() != null);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder is created and bound for each position, so rows outside the visible
            // area are included as well.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            rows.add(holder.itemView);
        }
        return rows;
    }
}
