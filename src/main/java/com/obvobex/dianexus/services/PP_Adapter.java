/*
 * Shows sugar readings from two string lists matched by index, one row per date, in
 * row_patient_pp_list. ArrayAdapter takes its count from the date list, and getView reads the
 * value list at the same position. The value list must therefore be at least as long as the date
 * list.
 */
package com.obvobex.dianexus.services;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvobex.dianexus.R;

import java.util.ArrayList;

public class PP_Adapter extends ArrayAdapter<String> {

    Activity context;
    ArrayList<String> patient_suger_pp_date_list,patient_pp_value_list;

    public PP_Adapter(Activity context, ArrayList<String> patient_suger_pp_date_list, ArrayList<String> patient_pp_value_list) {
        super(context,0,patient_suger_pp_date_list);
        this.context=context;
        this.patient_suger_pp_date_list=patient_suger_pp_date_list;
        this.patient_pp_value_list=patient_pp_value_list;
    }

    public View getView(int position, View view, ViewGroup parent){

        // Every call inflates a new row; the view passed in is not reused.
        view = this.context.getLayoutInflater().inflate(R.layout.row_patient_pp_list,null);
        String getPPSugarDate = patient_suger_pp_date_list.get(position);
        TextView PP_sugar_date = (TextView)view.findViewById(R.id.tv_row_patient_suger_date);
        PP_sugar_date.setText(getPPSugarDate);


        String getPPSugarValue = patient_pp_value_list.get(position);
        TextView PP_sugar_value = (TextView) view.findViewById(R.id.tv_row_patient_pp_value);
        PP_sugar_value.setText(getPPSugarValue);


        return view;

    }





}
