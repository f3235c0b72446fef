/*
 * Shows blood pressure readings in a list, one row per reading, taken from three string lists
 * matched by index. ArrayAdapter takes the row count from the date list. getView reads the
 * systolic and diastolic lists at the same position, so both must be at least as long as the date
 * list, or get(position) throws IndexOutOfBoundsException.
 */
package com.obvobex.dianexus.services;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvobex.dianexus.R;

import java.util.ArrayList;

public class BP_Adapter extends ArrayAdapter<String> {

    Activity context;
    ArrayList<String> patient_bp_date_list,patient_systolic_bp_list,patient_diastolic_bp_list;

    public BP_Adapter(Activity context, ArrayList<String> patient_bp_date_list, ArrayList<String> patient_systolic_bp_list, ArrayList<String> patient_diastolic_bp_list) {
        // Resource id 0 is passed because getView inflates row_patient_bp_list itself.
        super(context,0,patient_bp_date_list);
        this.context=context;
        this.patient_bp_date_list=patient_bp_date_list;
        this.patient_systolic_bp_list=patient_systolic_bp_list;
        this.patient_diastolic_bp_list=patient_diastolic_bp_list;
    }

    public View getView(int position, View view, ViewGroup parent){

        // Each call inflates a new row; the view passed in is not reused.
        view = this.context.getLayoutInflater().inflate(R.layout.row_patient_bp_list,null);
        String getBPDate = patient_bp_date_list.get(position);
        TextView bp_date = (TextView)view.findViewById(R.id.tv_row_patient_bp_date);
        bp_date.setText(getBPDate);


        String getSystolicBp = patient_systolic_bp_list.get(position);
        TextView systolicBp = (TextView) view.findViewById(R.id.tv_row_patient_systolic_bp);
        systolicBp.setText(getSystolicBp);


        String getDiastolicBp=patient_diastolic_bp_list.get(position);
        TextView diastolicBp=(TextView) view.findViewById(R.id.tv_row_patient_diastolic_bp);
        diastolicBp .setText(getDiastolicBp);
        return view;

    }





}
