/*
 * Lists a doctor's pharmacies in a RecyclerView, one row per DoctorViewPharmacyBean. Each bound
 * row shows the name, address, phone and pincode and turns two labels into actions. Edit opens the
 * pharmacy edit activity with the id and those four fields. Delete shows a Yes/No dialog and, on
 * Yes, opens the delete activity with just the id. The adapter only reads its list and navigates;
 * the activities it starts are the ones that act on the record.
 */
package com.obvobex.dianexus.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.doctorActivity.Doctor_delete_pharmacy_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_edit_pharmacy_activity;

import java.util.ArrayList;

public class DoctorPharmacyDisplayadapter extends RecyclerView.Adapter<DoctorPharmacyDisplayadapter.CustomViewHolder> {
Context context;
    RecyclerView mrecycle;
    /**
     * After construction this points at the caller's list, so the row count and bound data follow
     * that object.
     */
    ArrayList<DoctorViewPharmacyBean> doctorViewPharmacyBeanlist = new ArrayList<DoctorViewPharmacyBean>();
    public DoctorPharmacyDisplayadapter(Context mContext, RecyclerView recyclerView, ArrayList<DoctorViewPharmacyBean> messagelist){
        context = mContext;
        mrecycle = recyclerView;
        doctorViewPharmacyBeanlist = messagelist;
        // Prints the list passed in to standard output, which Android sends to the log.
        System.out.println("shhshh"+messagelist);
    }
    @Override
    public DoctorPharmacyDisplayadapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        // Called only when no recycled holder can be reused; each call inflates one row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_doctor_view_pharmacy,null);
        DoctorPharmacyDisplayadapter.CustomViewHolder viewHolder = new DoctorPharmacyDisplayadapter.CustomViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(final DoctorPharmacyDisplayadapter.CustomViewHolder holder, final int position)
    {

        holder.txt1.setText(doctorViewPharmacyBeanlist.get(position).getPhar_name());
        holder.txt2.setText(doctorViewPharmacyBeanlist.get(position).getPhar_address());
        holder.txt3.setText(doctorViewPharmacyBeanlist.get(position).getPhar_phone());
        holder.txt4.setText(doctorViewPharmacyBeanlist.get(position).getPhar_pincode());


       // The tag holds the row index and is rewritten on each bind, so reused views report the row
       // they show now.
       holder.txt5.setTag(position);
        holder.txt5.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Intent intent = new Intent(context, Doctor_edit_pharmacy_activity.class);
                // The tag is parsed back to an index, for example "1" gives the second bean. The
                // "position" extra holds that bean's pharmacy id, not the index.
                intent.putExtra("position", doctorViewPharmacyBeanlist.get(Integer.parseInt(v.getTag().toString())).getPharma_id());
                intent.putExtra("Name", doctorViewPharmacyBeanlist.get(Integer.parseInt(v.getTag().toString())).getPhar_name());
                intent.putExtra("Address", doctorViewPharmacyBeanlist.get(Integer.parseInt(v.getTag().toString())).getPhar_address());
                intent.putExtra("Pincode", doctorViewPharmacyBeanlist.get(Integer.parseInt(v.getTag().toString())).getPhar_pincode());
                intent.putExtra("Phone", doctorViewPharmacyBeanlist.get(Integer.parseInt(v.getTag().toString())).getPhar_phone());
                context.startActivity(intent);
            }
        });

        holder.txt6.setTag(position);
        holder.txt6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A single listener handles both buttons, branching on which.
                DialogInterface.OnClickListener dill = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                // "Yes" sits on the negative button: open the delete screen
                                Intent intent = new Intent(context, Doctor_delete_pharmacy_activity.class);
                                // Only the id is sent, taken from the row tagged on the delete
                                // label v.
                                intent.putExtra("position", doctorViewPharmacyBeanlist.get(Integer.parseInt(v.getTag().toString())).getPharma_id());
                                context.startActivity(intent);
                                break;

                            case DialogInterface.BUTTON_POSITIVE:
                                // Choosing "No" just closes the dialog.
                                dialog.dismiss();
                                break;
                        }

                    }


                };
                AlertDialog.Builder builderr = new AlertDialog.Builder(context);
                builderr.setTitle("Are you sure you want to delete this item?")
                        .setNegativeButton("Yes", dill).setPositiveButton("No", dill);
                // The back key can close the dialog without calling either branch, so no delete
                // screen opens.
                builderr.setCancelable(true);
                builderr.show();

            }
        });
    }
    @Override
    public int getItemCount() {
        return doctorViewPharmacyBeanlist.size();
    }
    public class CustomViewHolder extends   RecyclerView.ViewHolder
    {
        /**
         * txt1 to txt4 show data, while txt5 and txt6 act as the edit and delete buttons.
         */
        TextView txt1,txt2,txt3,txt4,txt5,txt6;

        public CustomViewHolder(View view){
            super(view);
            txt1 = (TextView)view.findViewById(R.id.pha_name_tv);
            txt2 = (TextView) view.findViewById(R.id.pha_add_tv);
            txt3 = (TextView)view.findViewById(R.id.pha_city_tv);
            txt4 = (TextView)view.findViewById(R.id.pha_pcode_tv);
            txt5 = (TextView)view.findViewById(R.id.pha_edit);
            txt6 = (TextView)view.findViewById(R.id.pha_delete);
        }

    }
}
