/*
 * Binds a list of tip beans to a RecyclerView, one row per bean showing its heading and its
 * points. The constructor keeps the caller's list itself, so the rows and the item count follow
 * that list's contents whenever the RecyclerView rebinds. onCreateViewHolder inflates the row
 * layout, and CustomViewHolder looks up its two text views once; onBindViewHolder then fills them
 * for each position.
 */
package com.obvobex.dianexus.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvobex.dianexus.R;

import java.util.ArrayList;

public class Patient_view_tips_adapter extends RecyclerView.Adapter<Patient_view_tips_adapter.CustomViewHolder> implements
        View.OnClickListener {
    public static int Selected_Position = -1;
    Context context;
    RecyclerView mrecycle;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * same list object, not a copy.
     */
    ArrayList<Patient_view_tips_bean> messageList = new ArrayList<>();

    public Patient_view_tips_adapter(Context mContext, RecyclerView recyclerView,
                                     ArrayList<Patient_view_tips_bean> doctorPreveiwUpdateTipsBeanArrayList) {
        context = mContext;
        mrecycle = recyclerView;
        messageList = doctorPreveiwUpdateTipsBeanArrayList;
        System.out.println("adapter" + doctorPreveiwUpdateTipsBeanArrayList);
    }

    @Override
    public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.activity_patient_view_tips, null);
        Patient_view_tips_adapter.CustomViewHolder viewHolder = new Patient_view_tips_adapter.CustomViewHolder(
                view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(CustomViewHolder holder, int position) {
        // Both text views are overwritten on every bind, so a recycled holder never keeps the
        // previous bean's text.
        holder.tipsTitle.setText(messageList.get(position).getHeading());
        holder.tipsContent.setText(messageList.get(position).getPoints());

    }

    @Override
    public int getItemCount() {
        return messageList.size();

    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up the two text views once per inflated row, so binding does not search the view tree
     * again.
     */
    public class CustomViewHolder extends RecyclerView.ViewHolder {

        TextView tipsTitle;
        TextView tipsContent;

        public CustomViewHolder(View view) {
            super(view);
            this.tipsTitle = (TextView)view.findViewById(R.id.tipsTitle);
            this.tipsContent = (TextView)view.findViewById(R.id.tipsContents);
        }
    }
}
