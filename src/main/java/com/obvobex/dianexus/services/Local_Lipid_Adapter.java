/*
 * Binds lipid record beans to rows of row_patient_lipid_list, one bean per row, in list order.
 * Count, item and id all come from the list given to the constructor. getView either inflates a
 * row and caches its eight text views in a ViewHolder, or reuses the holder of a recycled row, and
 * then writes every field of the bean at that position.
 */
package com.obvobex.dianexus.services;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.util.PatientsLipidRecordsBean;

import java.util.ArrayList;

/**
 * Lists lipid records, one per row. It uses the same row layout as Lipid_Adapter, and here the
 * ratio comes from each record's bean.
 */
public class Local_Lipid_Adapter extends BaseAdapter{

    private LayoutInflater inflater=null;
    ArrayList<PatientsLipidRecordsBean> patientsRecordsBeans = new ArrayList<PatientsLipidRecordsBean>();
    Context context;




    public Local_Lipid_Adapter(Context context, ArrayList<PatientsLipidRecordsBean> patientsRecordsBeans) {
        inflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.context = context;

        // The caller's list is kept by reference, so edits to it show after notifyDataSetChanged.
        // A null list makes getCount throw NullPointerException.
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
        // indexOf returns the index of the first equal element. With no repeated record the id
        // equals position; a repeated record takes its first index.
        return patientsRecordsBeans.indexOf(getItem(position));
    }

    @Override
    public View getView(int position, View convertView,ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no row is available for recycling. The layout is then inflated
        // and its views are looked up once.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_patient_lipid_list, null);
            holder = new ViewHolder();
            holder.dateText = (TextView) convertView.findViewById(R.id.tv_row_patient_lipid_date);
            holder.totalText = (TextView) convertView.findViewById(R.id.tv_row_patient_total);
            holder.ldlText = (TextView) convertView.findViewById(R.id.tv_row_patient_ldl);
            // The triglycerides value is shown in the view with id tv_row_patient_fasting.
            holder.triText = (TextView) convertView.findViewById(R.id.tv_row_patient_fasting);
            holder.ratioText = (TextView) convertView.findViewById(R.id.tv_row_patientratio);
            holder.vldlText = (TextView) convertView.findViewById(R.id.tv_row_patient_vldl);
            holder.hdlText = (TextView) convertView.findViewById(R.id.tv_row_patient_hdl);
            holder.nonHdlText = (TextView) convertView.findViewById(R.id.tv_row_patient_nonhdl);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        System.out.println("arraySize"+patientsRecordsBeans.size());

        // All eight views are set on every call, since a recycled row still holds the text of
        // whichever record it showed before.
        holder.dateText.setText(patientsRecordsBeans.get(position).getDate());


        holder.totalText.setText(patientsRecordsBeans.get(position).getTotalCholesterol());

        holder.ldlText.setText(patientsRecordsBeans.get(position).getLDLCholesterol());

        holder.triText.setText(patientsRecordsBeans.get(position).getTriglycerides());

        holder.vldlText.setText(patientsRecordsBeans.get(position).getVLDLCholesterol());

        holder.hdlText.setText(patientsRecordsBeans.get(position).getHDLCholesterol());

        // The ratio is read per record, so rows can differ.
        holder.ratioText.setText(patientsRecordsBeans.get(position).getHdlLdlRatio());


        holder.nonHdlText.setText(patientsRecordsBeans.get(position).getNonHDLCholesterol());





        return convertView;
    }
    private static class ViewHolder{
        TextView dateText,totalText,ldlText,ratioText,nonHdlText,vldlText,hdlText,triText;
    }


}
