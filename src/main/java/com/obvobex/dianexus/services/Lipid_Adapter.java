/*
 * Binds lipid panel rows from string lists matched by index. Each call inflates
 * row_patient_lipid_list and fills its text views from every list at the requested position.
 * Position and count come from the date list, so the hdl, ldl, total, fasting, non-hdl, vldl and
 * ratio lists are all read at that same index.
 */
package com.obvobex.dianexus.services;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvobex.dianexus.R;

import java.util.ArrayList;

/**
 * Shows one lipid panel per row, built from eight parallel lists read at the same position. The
 * row count is the size of the date list.
 */
public class Lipid_Adapter extends ArrayAdapter<String> {

    Activity context;
    /**
     * Entry i of each list belongs to the record whose date is entry i of patient_lipid_date_list.
     */
    ArrayList<String> patient_lipid_date_list,patient_hdl_list,patient_ldl_list,patient_total_list,patient_fasting_list,patient_non_hdl_list,patient_non_vldl_list;
    ArrayList<String> ratio;

    /**
     * The ratio list holds each record's ratio as text, for example 3.5f as "3.5".
     */
    public Lipid_Adapter(Activity context, ArrayList<String> patient_lipid_date_list, ArrayList<String> patient_hdl_list, ArrayList<String> patient_ldl_list, ArrayList<String> patient_total_list, ArrayList<String> patient_fasting_list, ArrayList<String> patient_non_hdl_list, ArrayList<String> patient_non_vldl_list, ArrayList<String> ratio) {
        // The seven value lists must be at least as long as the date list, or get(position) throws
        // IndexOutOfBoundsException.
        super(context,0,patient_lipid_date_list);
        this.context=context;
        this.patient_lipid_date_list=patient_lipid_date_list;
        this.patient_hdl_list=patient_hdl_list;
        this.patient_ldl_list=patient_ldl_list;
        this.patient_total_list=patient_total_list;
        this.patient_fasting_list=patient_fasting_list;
        this.patient_non_hdl_list=patient_non_hdl_list;
        this.patient_non_vldl_list=patient_non_vldl_list;
        this.ratio= ratio;
    }

    public View getView(int position, View view, ViewGroup parent){

        // A fresh row is inflated on each call, so no text carries over from an earlier position.
        view = this.context.getLayoutInflater().inflate(R.layout.row_patient_lipid_list,null);
        String getLipidDate = patient_lipid_date_list.get(position);
        TextView lipid_date = (TextView)view.findViewById(R.id.tv_row_patient_lipid_date);
        lipid_date.setText(getLipidDate);


        String getHDL = patient_hdl_list.get(position);
        TextView hdl = (TextView) view.findViewById(R.id.tv_row_patient_hdl);
        // Prefixing "" turns a null element into the text "null". The date above and the ratio
        // below are passed to setText unchanged.
        hdl.setText(""+getHDL);


        String getLDL=patient_ldl_list.get(position);
        TextView ldl=(TextView) view.findViewById(R.id.tv_row_patient_ldl);
        ldl .setText(""+getLDL);

        String getTotal = patient_total_list.get(position);
        TextView total = (TextView) view.findViewById(R.id.tv_row_patient_total);
        total.setText(""+getTotal);


        // The fasting list fills tv_row_patient_fasting, the same view Local_Lipid_Adapter fills
        // with triglycerides.
        String getFasting=patient_fasting_list.get(position);
        TextView fasting=(TextView) view.findViewById(R.id.tv_row_patient_fasting);
        fasting .setText(""+getFasting);

        String getNonHdl = patient_non_hdl_list.get(position);
        TextView non_hdl = (TextView) view.findViewById(R.id.tv_row_patient_nonhdl);
        non_hdl.setText(""+getNonHdl);


        // The list passed as patient_non_vldl_list fills the view tv_row_patient_vldl.
        String getVldl=patient_non_vldl_list.get(position);
        TextView vldl=(TextView) view.findViewById(R.id.tv_row_patient_vldl);
        vldl .setText(""+getVldl);

        // Prints the whole ratio list each time a row is bound.
        System.out.println("ratioinadapter"+ratio);
        TextView ratio1 = (TextView) view.findViewById(R.id.tv_row_patientratio);
        // For position 2 this shows ratio.get(2), the ratio text of the third record.
        ratio1 .setText(ratio.get(position));
        return view;

    }





}
