/*
 * Exercises the patient's four calculators: each flow test opens a form from the calculator menu,
 * enters inputs and reads the result screen the form leads to. Invalid input is checked by the
 * toast it raises, and on the risk form also by checking that no result screen was started. Other
 * tests bypass the forms to pin category bounds and scoring tables, either by starting result
 * screens with a single extra or by calling the risk screen's point and percentage methods
 * directly. After each result, a back button returns to the menu, and the next form is opened
 * fresh from there.
 */
package com.obvobex.dianexus.patientActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.Screens;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    @Test
    public void bmiShowsTheRoundedValueAndTheCategory() {
        Patient_cal_bmi_activity bmi = open(Screens.start(Patient_calculater_activity.class), R.id.patient_cal_1, Patient_cal_bmi_activity.class);
        Screens.click(bmi, R.id.bmi_btn_1);
        assertEquals("Please enter your weight", Screens.toast());
        // A lone dot is not a number, so it is refused the same way as no weight.
        Screens.type(bmi, R.id.bmi_weight, ".");
        Screens.click(bmi, R.id.bmi_btn_1);
        assertEquals("Please enter your weight", Screens.toast());
        Screens.type(bmi, R.id.bmi_weight, "70");
        Screens.click(bmi, R.id.bmi_btn_1);
        assertEquals("Please enter your height", Screens.toast());
        Screens.type(bmi, R.id.bmi_height, "175");
        Screens.click(bmi, R.id.bmi_btn_1);
        BMI_result_activity result = Screens.next(bmi, BMI_result_activity.class);
        // 70 kg and 175 cm give 70 / 1.75² ≈ 22.9, shown rounded as 23.
        assertEquals("23 You are NORMAL", Screens.text(result, R.id.cal_1_result) + " " + Screens.text(result, R.id.res_bmi_inter));

        Screens.click(result, R.id.bmi_res_back);
        bmi = open(Screens.next(result, Patient_calculater_activity.class), R.id.patient_cal_1, Patient_cal_bmi_activity.class);
        Screens.type(bmi, R.id.bmi_weight, "95");
        Screens.type(bmi, R.id.bmi_height, "170");
        // The second button clears both fields.
        Screens.click(bmi, R.id.btn_bmi_2);
        assertEquals("", Screens.text(bmi, R.id.bmi_weight) + Screens.text(bmi, R.id.bmi_height));
        Screens.type(bmi, R.id.bmi_weight, "95");
        Screens.type(bmi, R.id.bmi_height, "170");
        Screens.click(bmi, R.id.bmi_btn_1);
        result = Screens.next(bmi, BMI_result_activity.class);
        // 95 / 1.70² ≈ 32.9, shown as 33, which is above the obese bound of 30 checked below.
        assertEquals("33 You are OBESE", Screens.text(result, R.id.cal_1_result) + " " + Screens.text(result, R.id.res_bmi_inter));
    }

    @Test
    public void riskGivesTheScoreAndPercentageOfAManAndOfAWoman() {
        Patient_cal_risk_activity risk = open(Screens.start(Patient_calculater_activity.class), R.id.patient_cal_2, Patient_cal_risk_activity.class);
        // All six radio buttons of the form must be visible.
        Screens.assertShown(risk, R.id.rb_sex_1, R.id.rb_sex_2, R.id.rb_smoke_yes, R.id.rb_smoke_no, R.id.rb_bp_1, R.id.rb_bp_2);
        fill(risk, true, 52, 290, 41, 165, false, false);
        // Reset clears the typed values, so the next Calculate finds no age.
        press(risk, "Reset");
        press(risk, "Calculate");
        assertEquals("Please Enter Your Age", Screens.toast());
        fill(risk, true, 52, 290, 41, 165, false, false);
        // A man of 52 with cholesterol 290, HDL 41, systolic 165, a non-smoker and untreated
        // scores 14 points, which the man's table maps to 16%.
        press(risk, "Calculate");
        Risk_result_activity result = Screens.next(risk, Risk_result_activity.class);
        assertEquals("Your total score is 14", Screens.text(result, R.id.cal_2_result));
        assertEquals("This means you have: 16%", Screens.text(result, R.id.res_risk_inter));

        Screens.click(result, R.id.cv_risk_res_back);
        risk = open(Screens.next(result, Patient_calculater_activity.class), R.id.patient_cal_2, Patient_cal_risk_activity.class);
        // A woman of 47 with 250, 55 and 150, a smoker and treated, scores 23 points, which the
        // woman's table maps to 22%.
        fill(risk, false, 47, 250, 55, 150, true, true);
        press(risk, "Calculate");
        result = Screens.next(risk, Risk_result_activity.class);
        assertEquals("Your total score is 23", Screens.text(result, R.id.cal_2_result));
        assertEquals("This means you have: 22%", Screens.text(result, R.id.res_risk_inter));

        // A woman needs the diastolic pressure, and a sex must be picked; neither opens the result.
        Screens.click(result, R.id.cv_risk_res_back);
        risk = open(Screens.next(result, Patient_calculater_activity.class), R.id.patient_cal_2, Patient_cal_risk_activity.class);
        fill(risk, false, 47, 250, 55, 150, true, true);
        // fill always types 80, so the diastolic field must be cleared after filling.
        Screens.type(risk, R.id.risk_cal_dp, "");
        press(risk, "Calculate");
        assertEquals("Please Enter Your Diastolic Blood Pressure ", Screens.toast());
        // No result screen may have been started for the invalid input.
        assertNull(shadowOf(risk).getNextStartedActivity());
        fill(risk, false, 47, 250, 55, 150, true, true);
        ((RadioGroup) risk.findViewById(R.id.rb_sex_2).getParent()).clearCheck();
        press(risk, "Calculate");
        assertEquals("Please Select Your Sex", Screens.toast());
        assertNull(shadowOf(risk).getNextStartedActivity());
        // A man whose points sum to 0 gets his score.
        fill(risk, true, 42, 150, 55, 120, false, false);
        press(risk, "Calculate");
        result = Screens.next(risk, Risk_result_activity.class);
        assertEquals("Your total score is 0", Screens.text(result, R.id.cal_2_result));
        // The man's table is read at index points + 1, so 0 points gives "1%".
        assertEquals("This means you have: 1%", Screens.text(result, R.id.res_risk_inter));
    }

    @Test
    public void hba1cGivesTheAverageGlucoseAndTheCategory() {
        Patient_cal_hba1c_activity hba1c = open(Screens.start(Patient_calculater_activity.class), R.id.patient_cal_3, Patient_cal_hba1c_activity.class);
        Screens.click(hba1c, R.id.hba1c_calculate);
        assertEquals("Please fill data", Screens.toast());
        // A lone dot passes the empty check but is not a number, so it gets a different message.
        Screens.type(hba1c, R.id.hba1c_edittext, ".");
        Screens.click(hba1c, R.id.hba1c_calculate);
        assertEquals("Please fill correct data", Screens.toast());
        Screens.type(hba1c, R.id.hba1c_edittext, "6.5");
        Screens.click(hba1c, R.id.hba1c_calculate);
        HbA1C_result_activity result = Screens.next(hba1c, HbA1C_result_activity.class);
        // 6.5 is above 6.4, so it falls in the DIABETIC band that the bounds test pins.
        assertEquals("139 mg/dL You are DIABETIC", Screens.text(result, R.id.cal_4_result) + " " + Screens.text(result, R.id.cal_3_result_inter));

        Screens.click(result, R.id.hbA1c_res_back);
        hba1c = open(Screens.next(result, Patient_calculater_activity.class), R.id.patient_cal_3, Patient_cal_hba1c_activity.class);
        Screens.type(hba1c, R.id.hba1c_edittext, "5.4");
        Screens.click(hba1c, R.id.hba1c_calculate);
        result = Screens.next(hba1c, HbA1C_result_activity.class);
        // 5.4 is below 5.7, so it is NORMAL.
        assertEquals("108 mg/dL You are NORMAL", Screens.text(result, R.id.cal_4_result) + " " + Screens.text(result, R.id.cal_3_result_inter));
    }

    @Test
    public void diabetesRiskGivesTheScoreAndItsBand() {
        Patient_cal_diabetes_activity form = open(Screens.start(Patient_calculater_activity.class), R.id.patient_cal_4, Patient_cal_diabetes_activity.class);
        check(form, R.id.rb_age_2, R.id.rb_waist_3, R.id.rb_act_3, R.id.rb_hist_2);
        Screens.click(form, R.id.pat_cal_dibtes_risk_submit);
        Diabetes_result_activity result = Screens.next(form, Diabetes_result_activity.class);
        // The row joins score, band and a waist line, and the waist line changes with the waist
        // option checked.
        assertEquals("70 (HIGH) Female 90 cm or more, Male 100 cm or more", diabetes(result));

        Screens.click(result, R.id.diab_res_back);
        form = open(Screens.next(result, Patient_calculater_activity.class), R.id.patient_cal_4, Patient_cal_diabetes_activity.class);
        check(form, R.id.rb_age_1, R.id.rb_waist_1, R.id.rb_act_2, R.id.rb_hist_1);
        Screens.click(form, R.id.pat_cal_dibtes_risk_submit);
        result = Screens.next(form, Diabetes_result_activity.class);
        // 10 points is LOW, below the 40 where MODERATE starts.
        assertEquals("10 (LOW) Female under 80 cm, Male under 90 cm", diabetes(result));
    }

    @Test
    public void categoryBoundsOfBmiHba1cAndDiabetesScore() {
        // Pairs straddling each bound: below 18.5 is UNDERWEIGHT, 18.5 up to under 25 is NORMAL,
        // 25 up to under 30 is OVERWEIGHT, and 30 or more is OBESE.
        float[] bmi = {18.49f, 18.5f, 24.99f, 25f, 29.99f, 30f};
        String[] bmiCategory = {"UNDERWEIGHT", "NORMAL", "NORMAL", "OVERWEIGHT", "OVERWEIGHT", "OBESE"};
        for (int i = 0; i < bmi.length; i++) {
            // The result screen is started directly, with the value as a float extra named "res".
            BMI_result_activity result = Screens.start(BMI_result_activity.class, new Intent().putExtra("res", bmi[i]));
            assertEquals("You are " + bmiCategory[i], Screens.text(result, R.id.res_bmi_inter));
        }
        // Passed as strings: 5.7 starts PRE-DIABETIC, 6.4 is still PRE-DIABETIC, and 6.41 is
        // DIABETIC.
        String[] a1c = {"5.69", "5.7", "6.4", "6.41"};
        String[] a1cCategory = {"NORMAL", "PRE-DIABETIC", "PRE-DIABETIC", "DIABETIC"};
        for (int i = 0; i < a1c.length; i++) {
            HbA1C_result_activity result = Screens.start(HbA1C_result_activity.class, new Intent().putExtra("percentage", a1c[i]));
            assertEquals("You are " + a1cCategory[i], Screens.text(result, R.id.cal_3_result_inter));
        }
        // LOW covers 0 and 30, MODERATE covers 40 and 50, and HIGH starts at 60; scores in between
        // are not checked.
        int[] score = {0, 30, 40, 50, 60, 100};
        String[] band = {"(LOW)", "(LOW)", "(MODERATE)", "(MODERATE)", "(HIGH)", "(HIGH)"};
        for (int i = 0; i < score.length; i++) {
            Diabetes_result_activity result = Screens.start(Diabetes_result_activity.class, new Intent().putExtra("result", score[i]));
            assertEquals(band[i], Screens.text(result, R.id.res_diabetes_inter));
        }
    }

    /** Rows of age, total cholesterol, HDL, systolic BP, smoker, treated, then the points; then points to percent. */
    @Test
    public void riskTablesOfAMan() {
        // Started directly; the fields are filled and male() is called without pressing Calculate.
        Patient_cal_risk_activity risk = Screens.start(Patient_cal_risk_activity.class);
        Object[][] rows = {
                {30, 150, 60, 110, false, false, -10},
                {37, 170, 45, 125, true, true, 10},
                {42, 210, 40, 135, false, false, 7},
                {47, 250, 55, 150, true, true, 16},
                {52, 290, 41, 165, false, false, 14},
                {57, 180, 50, 120, true, false, 13},
                {62, 245, 59, 140, false, true, 14},
                {67, 285, 65, 160, true, true, 17},
                {72, 230, 49, 129, true, false, 14},
                {77, 240, 40, 170, false, true, 18},
        };
        assertPoints(risk, true, rows);
        // Read at index points + 1, since the table starts at -1 points; 14 points reads
        // percent[15], "16%", as the man in the flow test got.
        String[] percent = {"<1%", "1%", "1%", "1%", "1%", "1%", "2%", "2%", "3%", "4%", "5%", "6%", "8%", "10%", "12%",
                "16%", "20%", "25%", "=>30%"};
        for (int points = -1; points <= 17; points++) {
            assertEquals(percent[points + 1], risk.male_total_risk_percentage(points));
        }
    }

    @Test
    public void riskTablesOfAWoman() {
        Patient_cal_risk_activity risk = Screens.start(Patient_cal_risk_activity.class);
        Object[][] rows = {
                {30, 150, 60, 110, false, false, -8},
                {37, 170, 45, 125, true, true, 14},
                {42, 210, 40, 135, false, false, 9},
                {47, 250, 55, 150, true, true, 23},
                {52, 290, 41, 165, false, false, 18},
                {57, 180, 50, 120, true, false, 15},
                {62, 245, 59, 140, false, true, 18},
                {67, 285, 65, 160, true, true, 23},
                {72, 230, 49, 129, true, false, 18},
                {77, 240, 40, 170, false, true, 25},
        };
        assertPoints(risk, false, rows);
        // Read at index points − 8, since the woman's table starts at 8 points; 23 points reads
        // percent[15], "22%", as in the flow test.
        String[] percent = {"<1%", "1%", "1%", "1%", "1%", "2%", "2%", "3%", "4%", "5%", "6%", "8%", "11%", "14%", "17%",
                "22%", "27%", "=>30%"};
        for (int points = 8; points <= 25; points++) {
            assertEquals(percent[points - 8], risk.total_risk_percentage(points));
        }
    }

    /**
     * Clicks the menu button and returns the screen it started, typed as the caller asks.
     */
    private static <T extends Activity> T open(Patient_calculater_activity menu, int button, Class<T> screen) {
        Screens.click(menu, button);
        return Screens.next(menu, screen);
    }

    /**
     * r[6] is an Integer, so assertEquals compares it with the boxed result of male() or female().
     */
    private static void assertPoints(Patient_cal_risk_activity risk, boolean man, Object[][] rows) {
        for (Object[] r : rows) {
            fill(risk, man, (Integer) r[0], (Integer) r[1], (Integer) r[2], (Integer) r[3], (Boolean) r[4], (Boolean) r[5]);
            assertEquals(r[6], man ? risk.male() : risk.female());
        }
    }

    private static void fill(Patient_cal_risk_activity risk, boolean man, int age, int cholesterol, int hdl, int systolic,
                             boolean smoker, boolean treated) {
        // Checking one button of a radio group unchecks its partner, so successive calls can
        // switch sex, smoking and treatment.
        check(risk, man ? R.id.rb_sex_1 : R.id.rb_sex_2, smoker ? R.id.rb_smoke_yes : R.id.rb_smoke_no, treated ? R.id.rb_bp_1 : R.id.rb_bp_2);
        Screens.type(risk, R.id.risk_cal_age, String.valueOf(age));
        Screens.type(risk, R.id.risk_cal_tc, String.valueOf(cholesterol));
        Screens.type(risk, R.id.risk_cal_hdlc, String.valueOf(hdl));
        Screens.type(risk, R.id.risk_cal_bp, String.valueOf(systolic));
        // The rows carry no diastolic pressure, so a fixed 80 is typed to keep the woman's
        // diastolic check from stopping Calculate.
        Screens.type(risk, R.id.risk_cal_dp, "80");
    }

    private static void check(Activity activity, int... radios) {
        for (int id : radios) {
            ((RadioButton) activity.findViewById(id)).setChecked(true);
        }
    }

    private static void press(Activity activity, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Matches every view whose text contains the label, regardless of case, and clicks the
        // first one, so the label must not appear in an earlier view's text.
        activity.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        Screens.idle();
    }

    private static String diabetes(Diabetes_result_activity result) {
        // Joins score, band and waist text with single spaces, the form the diabetes assertions
        // expect.
        return Screens.text(result, R.id.cal_3_result) + " " + Screens.text(result, R.id.res_diabetes_inter) + " "
                + Screens.text(result, R.id.cal_3_waits_result);
    }
}
