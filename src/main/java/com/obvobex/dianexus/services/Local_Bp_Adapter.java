/*
 * Lists PatientBpRecordsBeen records, one row per record, using the row_patient_bp_list layout
 * that BP_Adapter also fills. The constructor keeps the caller's list, and the count and item
 * lookups read it. getView binds the date, systolic and diastolic values from the bean at that
 * position, into a row that is either newly inflated or recycled with its ViewHolder.
 */
package com.obvobex.dianexus.services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.util.PatientBpRecordsBeen;

import java.util.ArrayList;

public class Local_Bp_Adapter extends BaseAdapter{

    private LayoutInflater inflater=null;
    ArrayList<PatientBpRecordsBeen> patientsRecordsBeans = new ArrayList<PatientBpRecordsBeen>();
    Context context;
    ListView list;




    public Local_Bp_Adapter(Context context, ArrayList<PatientBpRecordsBeen> patientsRecordsBeans) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        // The list is kept by reference, so records added to it show up once notifyDataSetChanged
        // is called. A null list makes getCount throw NullPointerException.
        this.patientsRecordsBeans = patientsRecordsBeans;
        System.out.println("recordsssssss" + patientsRecordsBeans);



    }
    @Override
    public int getCount() {
        return  patientsRecordsBeans.size();
    }

    @Override
    public Object getItem(int position) {
        return patientsRecordsBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        // With distinct records this equals position. indexOf finds the first equal element, so a
        // duplicate record gets the earlier index.
        return patientsRecordsBeans.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_patient_bp_list, null);
            holder = new ViewHolder();
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_row_patient_bp_date);
            holder.systolicText = (TextView) convertView.findViewById(R.id.tv_row_patient_systolic_bp);
            holder.diastolicText = (TextView) convertView.findViewById(R.id.tv_row_patient_diastolic_bp);

            // Storing the holder in the tag lets a recycled row skip the three findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        System.out.println("arraySize"+patientsRecordsBeans.size());

        // All three views are rewritten on each call, so a recycled row never keeps another
        // record's values.
        holder.dateText.setText(patientsRecordsBeans.get(position).getBp_date());


        holder.systolicText.setText(patientsRecordsBeans.get(position).getSystalic_bp());

        holder.diastolicText.setText(patientsRecordsBeans.get(position).getDiastolic_bp());


        return convertView;
    }
    private static class ViewHolder{
        TextView dateText,systolicText,diastolicText;
    }


}
