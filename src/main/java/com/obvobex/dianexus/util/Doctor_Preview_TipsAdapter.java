/*
 * Lists a doctor's tips in a RecyclerView, showing each DoctorPreveiwUpdateTipsBean's heading and
 * points with edit and delete labels. Binding stores the row index as each label's tag. Edit opens
 * DoctorTipsEditActivity with the tip id, and delete asks for confirmation before opening
 * Doctor_tips_delete_activity with that id. The class also implements View.OnClickListener, but
 * its own onClick is empty, so the per-row listeners do all the work.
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
import com.obvobex.dianexus.doctorActivity.DoctorTipsEditActivity;
import com.obvobex.dianexus.doctorActivity.Doctor_tips_delete_activity;
import com.obvobex.dianexus.doctorActivity.DoctorupdatePreviewDashBoard;

import java.util.ArrayList;

public class Doctor_Preview_TipsAdapter extends RecyclerView.Adapter<Doctor_Preview_TipsAdapter.CustomViewHolder> implements View.OnClickListener {
    /**
     * The constructor swaps in the caller's list, so the adapter reads that same object for its
     * count and rows.
     */
    ArrayList<DoctorPreveiwUpdateTipsBean> messageList = new ArrayList<DoctorPreveiwUpdateTipsBean>();
    Context context;
    RecyclerView mrecycle;

    public static int Selected_Position = -1;
    public Doctor_Preview_TipsAdapter(Context mContext, RecyclerView recyclerView, ArrayList<DoctorPreveiwUpdateTipsBean> doctorPreveiwUpdateTipsBeanArrayList){
        context = mContext;
        mrecycle = recyclerView;
        messageList = doctorPreveiwUpdateTipsBeanArrayList;
        System.out.println("adapter" + doctorPreveiwUpdateTipsBeanArrayList);
    }

    @Override
    public Doctor_Preview_TipsAdapter.CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.doctor_preview_tips_activity,null);
        Doctor_Preview_TipsAdapter.CustomViewHolder viewHolder = new Doctor_Preview_TipsAdapter.CustomViewHolder(view);
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(Doctor_Preview_TipsAdapter.CustomViewHolder holder, final int position)
    {

        holder.tipsTitle.setText(messageList.get(position).getHeading());
        holder.tipsContent.setText((messageList.get(position).getPoints()));


        // The tag is reset to the current index on every bind, keeping recycled rows pointing at
        // the tip they display.
        holder.editTips.setTag(position);
        holder.editTips.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v) {
                Intent intent = new Intent(context, DoctorTipsEditActivity.class);
                // The "position" extra holds the tagged row's tip id, so tag 0 sends
                // messageList.get(0).getTips_id().
                intent.putExtra("position", messageList.get(Integer.parseInt(v.getTag().toString())).getTips_id());
                // Reads a static field of DoctorupdatePreviewDashBoard only to print it; nothing
                // here depends on its value.
                System.out.println("Tester"+ DoctorupdatePreviewDashBoard.ss);
                context.startActivity(intent);
            }
        });
        holder.deleteTips.setTag(position);
        holder.deleteTips.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // One listener covers both buttons; which tells "Yes" (negative) from "No"
                // (positive).
                DialogInterface.OnClickListener dill = new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case DialogInterface.BUTTON_NEGATIVE:
                                // "Yes" sits on the negative button: open the delete screen
                                Intent intent = new Intent(context, Doctor_tips_delete_activity.class);
                                intent.putExtra("position", messageList.get(Integer.parseInt(v.getTag().toString())).getTips_id());
                                System.out.println("Tester"+ DoctorupdatePreviewDashBoard.ss);
                               context.startActivity(intent);
                                break;

                            case DialogInterface.BUTTON_POSITIVE:
                                dialog.dismiss();
                                break;
                        }

                    }


                };
                AlertDialog.Builder builderr = new AlertDialog.Builder(context);
                builderr.setTitle("Are you sure you want to delete?")
                        .setNegativeButton("Yes", dill).setPositiveButton("No", dill);
                // The back key can dismiss the dialog without running either branch.
                builderr.setCancelable(true);
                builderr.show();

            }
        });
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    /**
     * The body is empty, so registering the adapter as a click listener would have no effect.
     */
    @Override
    public void onClick(View view) {

    }
    public class CustomViewHolder extends   RecyclerView.ViewHolder
    {
        TextView tipsTitle,tipsContent,editTips,deleteTips;

        public CustomViewHolder(View view){
            super(view);
            tipsTitle = (TextView)view.findViewById(R.id.tipsTitle);
            tipsContent = (TextView) view.findViewById(R.id.tipsContents);
            editTips = (TextView)view.findViewById(R.id.editTips);
            deleteTips = (TextView)view.findViewById(R.id.deleteTips);
        }

    }
}
