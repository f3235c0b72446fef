/*
 * Lists PatientsBloodSugarFastingRecordsBeen records, one row per record, in the same row layout
 * that S_Fast_Adapter uses. getCount, getItem and getItemId all read the list given to the
 * constructor. getView fills each row from the bean at its position and reuses recycled rows
 * through a ViewHolder kept in the row's tag.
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
import com.obvobex.dianexus.util.PatientsBloodSugarFastingRecordsBeen;

import java.util.ArrayList;

public class Local_BloodSugar_Adapter extends BaseAdapter{

    private LayoutInflater inflater=null;
    ArrayList<PatientsBloodSugarFastingRecordsBeen> patientsRecordsBeans = new ArrayList<PatientsBloodSugarFastingRecordsBeen>();
    Context context;
    ListView list;




    public Local_BloodSugar_Adapter(Context context, ArrayList<PatientsBloodSugarFastingRecordsBeen> patientsRecordsBeans) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        // The caller's list replaces the empty initial list and is kept by reference. A null list
        // makes getCount throw NullPointerException.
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
        // indexOf returns the first element equal to the item. The id is therefore the position
        // itself, unless an equal record appears earlier in the list.
        return patientsRecordsBeans.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        ViewHolder holder;
        // Only a newly inflated row needs the findViewById lookups, because a recycled row already
        // carries its holder in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_patient_bs_f_list, null);
            holder = new ViewHolder();
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_row_patient_fa_suger_date);
            holder.sugarFastText = (TextView) convertView.findViewById(R.id.tv_row_patient_fa__value);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        System.out.println("arraySize"+patientsRecordsBeans.size());

        // Both texts are set on every call because a recycled row still shows the previous
        // record's values.
        holder.dateText.setText(patientsRecordsBeans.get(position).getSuger_date());


        holder.sugarFastText.setText(patientsRecordsBeans.get(position).getFast_data());



        return convertView;
    }
    private static class ViewHolder{
        TextView dateText,sugarFastText;
    }


}
