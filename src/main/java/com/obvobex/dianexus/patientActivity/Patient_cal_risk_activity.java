/*
 * Turns age, blood pressure, total and HDL cholesterol, a sex choice, a smoking choice and a
 * yes/no blood-pressure choice into a point total and a matching percentage string, then opens
 * Risk_result_activity with both. Calculate, bound from the layout, calls male() or female(). Each
 * of those checks the text fields in a fixed order, parses them into the shared int fields, and
 * sums five point helpers that read those fields. Each sex has its own point helpers and its own
 * table that maps the total to a percentage. The shared percentage field holds whichever string
 * was computed last.
 */
package com.obvobex.dianexus.patientActivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

public class Patient_cal_risk_activity extends AppCompatActivity {
    EditText age,tc,dp,hdl,bp;
    /**
     * Parsed copies of the text fields, written only by male() and female() just before the point
     * helpers run. The helpers read these fields rather than the views, so calling a helper on its
     * own uses whatever values were parsed last.
     */
    int age_text,tc_text,dp_text,hdc_text,bp_text;
    RadioButton sex_male,sex_female,smoke_yes,smoke_no,bpyes,bpno;
    TextView result,percentage_result;
    /**
     * Written by both percentage tables and returned by them; it keeps the last string between
     * clicks.
     */
    String percentage;
    Patient_Session sessionn;
    String password;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_cal_risk);
        age=(EditText)findViewById(R.id.risk_cal_age);
        bp=(EditText)findViewById(R.id.risk_cal_bp);
        sessionn = new Patient_Session(getApplicationContext());
        password = sessionn.getUserDetails().get("password");
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        tc=(EditText)findViewById(R.id.risk_cal_tc);
        dp=(EditText)findViewById(R.id.risk_cal_dp);
        hdl=(EditText)findViewById(R.id.risk_cal_hdlc);
        sex_male=(RadioButton)findViewById(R.id.rb_sex_1);
        sex_female=(RadioButton)findViewById(R.id.rb_sex_2);
        smoke_yes=(RadioButton)findViewById(R.id.rb_smoke_yes);
        smoke_no=(RadioButton)findViewById(R.id.rb_smoke_no);
        bpyes=(RadioButton)findViewById(R.id.rb_bp_1);
        bpno=(RadioButton)findViewById(R.id.rb_bp_2);
    }

    /**
     * Bound from the layout. The result screen opens only once a score is computed: a sex is
     * checked and the fields that its method needs are filled. With no sex checked, a toast asks
     * for it.
     */
    public void Calculate(View v) {
        String percent = "";
        String value = "";
        // The four fields that both male() and female() need; female() also needs dp, so the
        // female branch adds that check.
        boolean filled = !age.getText().toString().equals("") && !bp.getText().toString().equals("") && !tc.getText().toString().equals("") && !hdl.getText().toString().equals("");
        if (sex_male.isChecked()) {
            int male_total_point = male();
            // male() scores once the four fields are filled; a total of 0 is a real score.
            if (filled) {
                percent = male_total_risk_percentage(male_total_point);
                value = String.valueOf(male_total_point);
            }
        } else if (sex_female.isChecked()) {
            int toatl_points = female();
            // female() also needs the diastolic field dp.
            if (filled && !dp.getText().toString().equals("")) {
                percent = total_risk_percentage(toatl_points);
                value = String.valueOf(toatl_points);
            }
        } else {
            Toast.makeText(this, "Please Select Your Sex", Toast.LENGTH_SHORT).show();
        }
        // value stays "" when no sex is checked or a needed field is empty, and in that case
        // nothing is sent. A computed total of 0 still gives the non-empty "0", so a zero score
        // opens the result screen.
        if(!value.equals("")) {
            Intent intn = new Intent(Patient_cal_risk_activity.this, Risk_result_activity.class);
            intn.putExtra("percent", percent);
            intn.putExtra("value", value);
            startActivity(intn);
            finish();
        }else {
            // shows the toast for the first empty field
            female();
        }
    }
    /**
     * Returns 0 after showing a toast for the first empty field, checked in the order age, bp, tc,
     * hdl, dp. dp is required here but never parsed or used in the score. Because an empty field
     * also yields 0, callers cannot tell a missing field from a real zero total from the return
     * value alone, which is why Calculate checks the fields itself.
     */
    public int female() {
        int total_point = 0;
        if (age.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Age", Toast.LENGTH_SHORT).show();
        } else if (bp.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Blood Pressure", Toast.LENGTH_SHORT).show();
        }else if (tc.getText().toString().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Total Cholesterol ", Toast.LENGTH_SHORT).show();
        }else if (hdl.getText().toString().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your HDL Cholesterol ", Toast.LENGTH_SHORT).show();
        } else if (dp.getText().toString().toString().equals("")){
            Toast.makeText(this, "Please Enter Your Diastolic Blood Pressure ", Toast.LENGTH_SHORT).show();
        }else {
            // Parsing must come before the helper calls below, because every helper reads these
            // fields. Integer.parseInt needs whole-number text in each field.
            age_text=Integer.parseInt(age.getText().toString());
            bp_text=Integer.parseInt(bp.getText().toString());
            tc_text=Integer.parseInt(tc.getText().toString());
            hdc_text=Integer.parseInt(hdl.getText().toString());

            int agepoint=female_age_point();
            int choles_point=femaile_total_choles();
            int smoke_point=femaile_total_smoke();
            int hdl_point=femaile_total_hdl();
            int bp_point=femaile_total_bp();

            // For example, age 52, tc 210, smoker, hdl 45 and bp 135 with bpyes checked give 6 + 4
            // + 4 + 1 + 4 = 19, which total_risk_percentage maps to "8%".
            total_point=agepoint+choles_point+smoke_point+hdl_point+bp_point;
        }
        return total_point;
    }
    /**
     * Ten five-year bands from 20 to 79, with 40 to 44 worth 0. Any age below 20 or above 79 keeps
     * the initial 0.
     */
    public int female_age_point() {
        int Points = 0;
        if((age_text>=20)&&(age_text<=34)){
            Points=-7;
        }
        else if((age_text>=35)&&(age_text<=39)){
            Points=-3;
        }
        else if((age_text>=40)&&(age_text<=44)){
            Points=0;
        }
        else if((age_text>=45)&&(age_text<=49)){
            Points=3;
        }
        else if((age_text>=50)&&(age_text<=54)){
            Points=6;
        }
        else if((age_text>=55)&&(age_text<=59)){
            Points=8;
        }
        else if((age_text>=60)&&(age_text<=64)){
            Points=10;
        }
        else if((age_text>=65)&&(age_text<=69)){
            Points=12;
        }
        else if((age_text>=70)&&(age_text<=74)){
            Points=14;
        }else if((age_text>=75)&&(age_text<=79)){
            Points=16;
        }
        Log.i("female_age_point=",""+Points);

        return Points;
    }

    /**
     * The points depend on both the age band and the cholesterol band, and they shrink as age
     * rises: 200 to 239 is worth 8 at ages 20 to 39 but 1 at ages 70 to 79. Ages outside 20 to 79
     * get 0.
     */
    public int femaile_total_choles() {
        int Points_tc = 0;
        if((age_text>=20)&&(age_text<=39)){
            if((tc_text<160)){
                Points_tc=0;
            }
            if(((tc_text>=160)&&(tc_text<=199))){
                Points_tc=4;
            }
            if(((tc_text>=200)&&(tc_text<=239))){
                Points_tc=8;
            } if(((tc_text>=240)&&(tc_text<=279))){
                Points_tc=11;
            }else if((tc_text>=280)){
                Points_tc=13;
            }
        }else if((age_text>=40)&&(age_text<=49)){
            if((tc_text<160)){
                Points_tc=0;
            }
            if(((tc_text>=160)&&(tc_text<=199))){
                Points_tc=3;
            }
            if(((tc_text>=200)&&(tc_text<=239))){
                Points_tc=6;
            } if(((tc_text>=240)&&(tc_text<=279))){
                Points_tc=8;
            }else if((tc_text>=280)){
                Points_tc=10;
            } }else if((age_text>=50)&&(age_text<=59)){
            if((tc_text<160)){
                Points_tc=0;
            }
            if(((tc_text>=160)&&(tc_text<=199))){
                Points_tc=2;
            }
            if(((tc_text>=200)&&(tc_text<=239))){
                Points_tc=4;
            } if(((tc_text>=240)&&(tc_text<=279))){
                Points_tc=5;
            }else if((tc_text>=280)){
                Points_tc=7;
            }}else if((age_text>=60)&&(age_text<=69)){
            if((tc_text<160)){
                Points_tc=0;
            }
            if(((tc_text>=160)&&(tc_text<=199))){
                Points_tc=1;
            }
            if(((tc_text>=200)&&(tc_text<=239))){
                Points_tc=2;
            } if(((tc_text>=240)&&(tc_text<=279))){
                Points_tc=3;
            }else if((tc_text>=280)){
                Points_tc=4;
            }}else if((age_text>=70)&&(age_text<=79)){
            if((tc_text<160)){
                Points_tc=0;
            }
            if(((tc_text>=160)&&(tc_text<=199))){
                Points_tc=1;
            }
            if(((tc_text>=200)&&(tc_text<=239))){
                Points_tc=1;
            } if(((tc_text>=240)&&(tc_text<=279))){
                Points_tc=2;
            }else if((tc_text>=280)){
                Points_tc=2;
            }}
        Log.i("female_chlos_point=",""+Points_tc);
        return Points_tc;
    }
    /**
     * A smoker's points fall with age, from 9 at ages 20 to 39 down to 1 at 70 to 79. A
     * non-smoker, or an age outside 20 to 79, gets 0. The sex choice makes no difference inside
     * this method.
     */
    public int femaile_total_smoke() {
        int Points_smoke = 0;
        if (smoke_yes.isChecked()) {
            if ((age_text >= 20) && (age_text <= 39)) {
                Points_smoke = 9;
            } else if ((age_text >= 40) && (age_text <= 49)) {
                Points_smoke = 7;
            } else if ((age_text >= 50) && (age_text <= 59)) {
                Points_smoke = 4;
            } else if ((age_text >= 60) && (age_text <= 69)) {
                Points_smoke = 2;
            } else if ((age_text >= 70) && (age_text <= 79)) {
                Points_smoke = 1;
            }
        }else{
            Points_smoke=0;
        }
        Log.i("female_smoke_point=",""+Points_smoke);

        return Points_smoke;
    }
    /**
     * HDL bands run from 2 points below 40 down to -1 at 60 or more, so a high HDL lowers the
     * total.
     */
    public int femaile_total_hdl() {
        int Points_hdl = 0;
        if ((hdc_text < 40)) {
            Points_hdl = 2;
        } else if ((hdc_text >= 40) && (hdc_text <= 49)) {
            Points_hdl = 1;
        }else if((hdc_text>=50) && (hdc_text<=59)){
            Points_hdl=0;
        }else if((hdc_text>=60)){
            Points_hdl=-1;
        }
        Log.i("female_hdl_point=",""+Points_hdl);

        return Points_hdl;
    }
    /**
     * The bpyes radio picks the higher of two tables. The tests are separate ifs, so a later match
     * overwrites an earlier one. At exactly 120, both the "<= 120" and the "120 to 129" tests
     * match, giving 3 with bpyes checked and 1 without it.
     */
    public int femaile_total_bp() {
        int Points_bp = 0;
        if (bpyes.isChecked()) {
            if ((bp_text <= 120)) {
                Points_bp = 0;
            }
            if (((bp_text >= 120) && (bp_text <= 129))) {
                Points_bp = 3;
            }
            if (((bp_text >= 130) && (bp_text <= 139))) {
                Points_bp = 4;
            } if (((bp_text >= 140) && (bp_text <= 159))) {
                Points_bp = 5;
            }else if((bp_text>=160)){
                Points_bp=6;
            }
        } else {
            if ((bp_text <= 120)) {
                Points_bp = 0;
            }if (((bp_text >= 120) && (bp_text <= 129))) {
                Points_bp = 1;
            }
            if (((bp_text >= 130) && (bp_text <= 139))) {
                Points_bp = 2;
            }if (((bp_text >= 140) && (bp_text <= 159))) {
                Points_bp = 3;
            }else if((bp_text>=160)){
                Points_bp=4;
            }
        }
        Log.i("female_bp_point=",""+Points_bp);

        return Points_bp;
    }
    /**
     * Female table: totals below 9 give "<1%", 9 to 24 are looked up in the switch, and 25 or more
     * give "=>30%". Every int falls into one branch, so percentage is always assigned. For
     * example, 13 gives "2%".
     */
    public String total_risk_percentage(int value) {
        Log.i("value=", " " + value);
        if (value < 9) {
            percentage = "<1%";
        } else if (value >= 9 && value <= 24) {
            // The switch covers every value from 9 to 24, so no case leaves percentage holding an
            // earlier string.
            switch (value) {
                case 9:
                case 10:
                case 11:
                case 12:
                    percentage = "1%";
                    break;
                case 13:
                case 14:
                    percentage = "2%";
                    break;
                case 15:
                    percentage = "3%";
                    break;
                case 16:
                    percentage = "4%";
                    break;
                case 17:
                    percentage = "5%";
                    break;
                case 18:
                    percentage = "6%";
                    break;
                case 19:
                    percentage = "8%";
                    break;
                case 20:
                    percentage = "11%";
                    break;
                case 21:
                    percentage = "14%";
                    break;
                case 22:
                    percentage = "17%";
                    break;
                case 23:
                    percentage = "22%";
                    break;
                case 24:
                    percentage = "27%";
                    break;
            }
        } else if (value >= 25) {
            percentage = "=>30%";
        }
        return percentage;
    }
    /**
     * Same as female() but without the dp field, so only four fields are checked and parsed. It
     * returns 0, with a toast, when age, bp, tc or hdl is empty.
     */
    public int male() {
        int total_point = 0;
        if (age.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Age", Toast.LENGTH_SHORT).show();
        } else if (bp.getText().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Blood Pressure", Toast.LENGTH_SHORT).show();
        }else if (tc.getText().toString().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your Total Cholesterol ", Toast.LENGTH_SHORT).show();
        }else if (hdl.getText().toString().toString().equals("")) {
            Toast.makeText(this, "Please Enter Your HDL Cholesterol ", Toast.LENGTH_SHORT).show();
        }else {
        age_text=Integer.parseInt(age.getText().toString());
        bp_text=Integer.parseInt(bp.getText().toString());
        tc_text=Integer.parseInt(tc.getText().toString());
        hdc_text=Integer.parseInt(hdl.getText().toString());

        int agepoint=male_age_point();
        int choles_point=male_total_choles();
        int smoke_point=male_total_smoke();
        int hdl_point=male_total_hdl();
        int bp_point=male_total_bp();

        // For example, age 47, tc 250, non-smoker, hdl 55 and bp 125 with bpno checked give 3 + 6
        // + 0 + 0 + 0 = 9, which male_total_risk_percentage maps to "5%".
        total_point=agepoint+choles_point+smoke_point+hdl_point+bp_point;

        }
        return total_point;
    }
    /**
     * Same bands as female_age_point with different weights, from -9 at ages 20 to 34 to 13 at 75
     * to 79. Ages outside 20 to 79 give 0.
     */
    public int male_age_point() {
        int Points = 0;
        if((age_text>=20)&&(age_text<=34)){
            Points=-9;
        }
        else if((age_text>=35)&&(age_text<=39)){
            Points=-4;
        }
        else if((age_text>=40)&&(age_text<=44)){
            Points=0;
        }
        else if((age_text>=45)&&(age_text<=49)){
            Points=3;
        }
        else if((age_text>=50)&&(age_text<=54)){
            Points=6;
        }
        else if((age_text>=55)&&(age_text<=59)){
            Points=8;
        }
        else if((age_text>=60)&&(age_text<=64)){
            Points=10;
        }
        else if((age_text>=65)&&(age_text<=69)){
            Points=11;
        }
        else if((age_text>=70)&&(age_text<=74)){
            Points=12;
        }else if((age_text>=75)&&(age_text<=79)){
            Points=13;
        }
        Log.i("Male_age_point=",""+Points);
        return Points;
    }
    /**
     * Same structure as femaile_total_choles with lower weights. At ages 70 to 79, anything below
     * 240 scores 0 and 240 or more scores 1.
     */
    public int male_total_choles() {
        int Points_tc = 0;
        if((age_text>=20)&&(age_text<=39)){
            if((tc_text<160)){
                Points_tc=0;
            }
            if(((tc_text>=160)&&(tc_text<=199))){
                Points_tc=4;
            }
            if(((tc_text>=200)&&(tc_text<=239))){
                Points_tc=7;
            } if(((tc_text>=240)&&(tc_text<=279))){
                Points_tc=9;
            }else if((tc_text>=280)){
                Points_tc=11;
            }
        }else if((age_text>=40)&&(age_text<=49)){
            if((tc_text<160)){
                Points_tc=0;
            }
            if(((tc_text>=160)&&(tc_text<=199))){
                Points_tc=3;
            }
            if(((tc_text>=200)&&(tc_text<=239))){
                Points_tc=5;
            } if(((tc_text>=240)&&(tc_text<=279))){
                Points_tc=6;
            }else if((tc_text>=280)){
                Points_tc=8;
            } }else if((age_text>=50)&&(age_text<=59)){
            if((tc_text<160)){
                Points_tc=0;
            }
            if(((tc_text>=160)&&(tc_text<=199))){
                Points_tc=2;
            }
            if(((tc_text>=200)&&(tc_text<=239))){
                Points_tc=3;
            } if(((tc_text>=240)&&(tc_text<=279))){
                Points_tc=4;
            }else if((tc_text>=280)){
                Points_tc=5;
            }}else if((age_text>=60)&&(age_text<=69)){
            if((tc_text<160)){
                Points_tc=0;
            }
            if(((tc_text>=160)&&(tc_text<=199))){
                Points_tc=1;
            }
            if(((tc_text>=200)&&(tc_text<=239))){
                Points_tc=1;
            } if(((tc_text>=240)&&(tc_text<=279))){
                Points_tc=2;
            }else if((tc_text>=280)){
                Points_tc=3;
            }}else if((age_text>=70)&&(age_text<=79)){
            if((tc_text<160)){
                Points_tc=0;
            }
            if(((tc_text>=160)&&(tc_text<=199))){
                Points_tc=0;
            }
            if(((tc_text>=200)&&(tc_text<=239))){
                Points_tc=0;
            } if(((tc_text>=240)&&(tc_text<=279))){
                Points_tc=1;
            }else if((tc_text>=280)){
                Points_tc=1;
            }}
        Log.i("Male_chlos_point=",""+Points_tc);

        return Points_tc;
    }
    /**
     * Smokers aged 60 to 69 and 70 to 79 both get 1. Non-smokers and ages outside 20 to 79 get 0.
     */
    public int male_total_smoke() {
        int Points_smoke = 0;
        if(smoke_yes.isChecked()) {
            if ((age_text >= 20) && (age_text <= 39)) {
                Points_smoke = 8;
            } else if ((age_text >= 40) && (age_text <= 49)) {
                Points_smoke = 5;
            } else if ((age_text >= 50) && (age_text <= 59)) {
                Points_smoke = 3;
            } else if ((age_text >= 60) && (age_text <= 69)) {
                Points_smoke = 1;
            } else if ((age_text >= 70) && (age_text <= 79)) {
                Points_smoke = 1;
            }
        }else{
            Points_smoke=0;
        }
        Log.i("Male_smoke_point=",""+Points_smoke);
        return Points_smoke;
    }
    /**
     * Same banding and weights as femaile_total_hdl.
     */
    public int male_total_hdl() {
        int Points_hdl = 0;
        if ((hdc_text < 40)){
            Points_hdl = 2;
        } else if ((hdc_text >= 40) && (hdc_text <= 49)) {
            Points_hdl = 1;
        }else if((hdc_text>=50) && (hdc_text<=59)){
                Points_hdl=0;
            }else if((hdc_text>=60)){
            Points_hdl=-1;
        }
        Log.i("Male_hdl_point=",""+Points_hdl);

        return Points_hdl;
    }
    /**
     * Same overwrite order as femaile_total_bp. With bpyes checked, 120 scores 1 and both 130 to
     * 139 and 140 to 159 score 2. Without it, anything up to 129 scores 0.
     */
    public int male_total_bp() {
        int Points_bp = 0;
        if (bpyes.isChecked()) {
            if ((bp_text <= 120)) {
                Points_bp = 0;
            }
            if (((bp_text >= 120) && (bp_text <= 129))) {
                Points_bp = 1;
            }
            if (((bp_text >= 130) && (bp_text <= 139))) {
                Points_bp = 2;
            } if (((bp_text >= 140) && (bp_text <= 159))) {
                Points_bp = 2;
            }else if((bp_text>=160)){
                Points_bp=3;
            }
        } else {
            if ((bp_text <= 120)) {
                Points_bp = 0;
            }if (((bp_text >= 120) && (bp_text <= 129))) {
                Points_bp = 0;
            }
            if (((bp_text >= 130) && (bp_text <= 139))) {
                Points_bp = 1;
            }if (((bp_text >= 140) && (bp_text <= 159))) {
                Points_bp = 1;
            }else if((bp_text>=160)){
                Points_bp=2;
            }
        }
        Log.i("Male_bp_point=",""+Points_bp);

        return Points_bp;
    }
    /**
     * Male table. A negative total gives "<1%" and 17 or more gives "=>30%".
     */
    public String male_total_risk_percentage(int value) {
        Log.i("value=", " " + value);
        if (value < 0) {
            percentage = "<1%";
        } else if (value >= 0 && value <= 16) {
            // Every value from 0 to 16 has a case, so percentage is always set here. For example,
            // 9 gives "5%".
            switch (value) {
                case 0:
                case 1:
                case 2:
                case 3:
                case 4:
                    percentage = "1%";
                    break;
                case 5:
                case 6:
                    percentage = "2%";
                    break;
                case 7:
                    percentage = "3%";
                    break;
                case 8:
                    percentage = "4%";
                    break;
                case 9:
                    percentage = "5%";
                    break;
                case 10:
                    percentage = "6%";
                    break;
                case 11:
                    percentage = "8%";
                    break;
                case 12:
                    percentage = "10%";
                    break;
                case 13:
                    percentage = "12%";
                    break;
                case 14:
                    percentage = "16%";
                    break;
                case 15:
                    percentage = "20%";
                    break;
                case 16:
                    percentage = "25%";
                    break;
            }
        } else if (value >= 17) {
            percentage = "=>30%";
        }

        return percentage;
    }
  /**
   * Bound from the layout. Only age, bp, tc and hdl are cleared; dp and the radio choices keep
   * their state.
   */
  public void reset(View v){
        age.setText("");
        bp.setText("");
        tc.setText("");
        hdl.setText("");
  }
}
