/*
 * Shows a doctor's labs in a RecyclerView, one row per DoctorViewLabBean, and turns each row's
 * edit and delete labels into navigation. onCreateViewHolder inflates a row and CustomViewHolder
 * looks up its seven TextViews once. onBindViewHolder fills five of them from the bean at that
 * position and wires the other two as buttons. Edit opens the lab edit activity with the lab's id
 * and current fields as extras. Delete first asks for confirmation and then opens the delete
 * activity with only the id, so the adapter itself never changes the list.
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
import com.obvobex.dianexus.doctorActivity.Doctor_delete_labs_activity;
import com.obvobex.dianexus.doctorActivity.Doctor_edit_labs_activity;

import java.util.ArrayList;

public class DoctorLabDisplayAdapter extends RecyclerView.Adapter<DoctorLabDisplayAdapter.CustomViewHolder> {
Context context;
    RecyclerView mrecycle;
    public static int Selected_Position = -1;
    /**
     * The constructor replaces this with the caller's list, so getItemCount and binding read that
     * same list object and see whatever the caller later adds or removes.
     */
    ArrayList<DoctorViewLabBean> doctorViewLabBeanlist = new ArrayList<DoctorViewLabBean>();
    public DoctorLabDisplayAdapter(Context mContext, RecyclerView recyclerView, ArrayList<DoctorViewLabBean> messagedoctorViewLabBeanlist){
        context = mContext;
        mrecycle = recyclerView;
        doctorViewLabBeanlist = messagedoctorViewLabBeanlist;

    }


    @Override
    public DoctorLabDisplayAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i)
    {

        // This runs only when RecyclerView has no recycled holder free, so each call builds one
        // fresh row view.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.activity_doctor_view_lab,null);
        CustomViewHolder viewHolder = new CustomViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final DoctorLabDisplayAdapter.CustomViewHolder holder, final int position)
    {
        // Every field is copied as a string; a null value from a getter leaves that TextView
        // empty.
        holder.txt1.setText(doctorViewLabBeanlist.get(position).getLab_name());
        holder.txt2.setText(doctorViewLabBeanlist.get(position).getLab_address());
        holder.txt3.setText(doctorViewLabBeanlist.get(position).getLab_phone());
        holder.txt4.setText(doctorViewLabBeanlist.get(position).getLab_pincode());
        holder.txt7.setText(doctorViewLabBeanlist.get(position).getLab_time());


       // The row index is stored as the tag and reset on every bind, so a recycled view's listener
       // reads the row it shows now, not the row it was created for.
       holder.txt5.setTag(position);
        holder.txt5.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Intent intent = new Intent(context, Doctor_edit_labs_activity.class);
                // The tag is read back as text and parsed, so tag 3 gives list.get(3). Despite its
                // key, the "position" extra carries that row's lab id, not the list index.
                intent.putExtra("position", doctorViewLabBeanlist.get(Integer.parseInt(v.getTag().toString())).getLab_id());
                intent.putExtra("Name", doctorViewLabBeanlist.get(Integer.parseInt(v.getTag().toString())).getLab_name());
                intent.putExtra("Address", doctorViewLabBeanlist.get(Integer.parseInt(v.getTag().toString())).getLab_address());
                intent.putExtra("Phone", doctorViewLabBeanlist.get(Integer.parseInt(v.getTag().toString())).getLab_phone());
                intent.putExtra("Pincode", doctorViewLabBeanlist.get(Integer.parseInt(v.getTag().toString())).getLab_pincode());
                intent.putExtra("Timings", doctorViewLabBeanlist.get(Integer.parseInt(v.getTag().toString())).getLab_time());

                context.startActivity(intent);
            }
        });

        holder.txt6.setTag(position);
        holder.txt6.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One listener serves both dialog buttons and tells them apart by the which
                // argument.
                DialogInterface.OnClickListener dill = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                // "Yes" sits on the negative button: open the delete screen
                                Intent intent = new Intent(context, Doctor_delete_labs_activity.class);
                                // v is the delete label from the outer click, so its tag picks the
                                // row whose id is sent.
                                intent.putExtra("position", doctorViewLabBeanlist.get(Integer.parseInt(v.getTag().toString())).getLab_id());
                                context.startActivity(intent);
                                break;

                            case DialogInterface.BUTTON_POSITIVE:
                                // "No" only closes the dialog and changes nothing.
                                dialog.dismiss();
                                break;
                        }

                    }


                };
                AlertDialog.Builder builderr = new AlertDialog.Builder(context);
                builderr.setTitle("Are you sure you want to delete this item?")
                        .setNegativeButton("Yes", dill).setPositiveButton("No", dill);
                // Being cancelable, the dialog can be closed with the back key, which calls
                // neither button and starts no activity.
                builderr.setCancelable(true);
                builderr.show();
            }
        });



    }

    @Override
    public int getItemCount() {
        return doctorViewLabBeanlist.size();
    }
    /**
     * Looks up each row's views once per holder, so later binds do not search the layout again.
     */
    public class CustomViewHolder extends   RecyclerView.ViewHolder
    {
        TextView txt1,txt2,txt3,txt4,txt5,txt6,txt7;

        public CustomViewHolder(View view){
            super(view);
            txt1 = (TextView)view.findViewById(R.id.lab_name_tv);
            txt2 = (TextView)view.findViewById(R.id.lab_add_tv);
            txt3 = (TextView)view.findViewById(R.id.lab_city_tv);
            txt4 = (TextView)view.findViewById(R.id.lab_pcode_tv);
            txt7 = (TextView)view.findViewById(R.id.lab_time_tv);
            txt5 = (TextView)view.findViewById(R.id.lab_edit);
            txt6 = (TextView)view.findViewById(R.id.lab_delete);

        }

    }
}
