/*
 * Shows sugar readings from a date list and a value list matched by index, one row per date, in
 * row_patient_bs_f_list. The row count is the size of the date list. A shorter value list throws
 * IndexOutOfBoundsException when getView reaches a position it lacks.
 */
package com.obvobex.dianexus.services;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvobex.dianexus.R;

import java.util.ArrayList;

public class S_Fast_Adapter extends ArrayAdapter<String> {

    Activity context;
    ArrayList<String> patient_suger_date_list,patient_value_list;

    public S_Fast_Adapter(Activity context, ArrayList<String> patient_suger_date_list, ArrayList<String> patient_value_list) {
        // Resource id 0 is passed because getView inflates its own layout.
        super(context,0,patient_suger_date_list);
        this.context=context;
        this.patient_suger_date_list=patient_suger_date_list;
        this.patient_value_list=patient_value_list;
    }

    public View getView(int position, View view, ViewGroup parent){

    // A new row is inflated on each call rather than reusing the given view.
    view = this.context.getLayoutInflater().inflate(R.layout.row_patient_bs_f_list,null);
    String getFastingSugarDate = patient_suger_date_list.get(position);
    TextView fa_sugar_date = (TextView)view.findViewById(R.id.tv_row_patient_fa_suger_date);
    fa_sugar_date.setText(getFastingSugarDate);


    String getFastingSugarValue = patient_value_list.get(position);
    TextView fa_sugar_value = (TextView) view.findViewById(R.id.tv_row_patient_fa__value);
    fa_sugar_value .setText(getFastingSugarValue);


        return view;

}





}
