/*
 * Shows a list of dated weight readings, one row per entry, pairing the date and weight strings
 * found at the same index of two parallel lists; the row layout's name and age text views hold the
 * date and the weight.
 */
package com.obvobex.dianexus.services;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obvobex.dianexus.R;

import java.util.ArrayList;

public class Weight_Adapter extends ArrayAdapter<String> {
     ArrayList<String> patient_date_list;
	 ArrayList<String> patient_weight_list;
	 Activity context;
	
	public Weight_Adapter(Activity context,  ArrayList<String> patient_date_list,
			ArrayList<String> patient_weight_list) {
		// Only the date list is handed to ArrayAdapter, so it sets the row count; the weight list
		// must have at least as many entries, or get(position) throws.
		super(context, 0 , patient_date_list);
		this.context=context;
		this.patient_date_list=patient_date_list;
		this.patient_weight_list=patient_weight_list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater=context.getLayoutInflater();
		convertView=inflater.inflate(R.layout.row_patient_name_age, null);
		TextView txt_patient_date=(TextView)convertView.findViewById(R.id.tv_row_patient_name);
		txt_patient_date.setText(patient_date_list.get(position));
		TextView txt_patient_weight=(TextView)convertView.findViewById(R.id.tv_row_patient_age);
		txt_patient_weight.setText(patient_weight_list.get(position));
		return convertView;
	}

}
