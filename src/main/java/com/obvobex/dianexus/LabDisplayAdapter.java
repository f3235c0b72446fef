/*
 * Binds PatientViewLabsBean entries to RecyclerView rows, each row filled with five text values:
 * name, address, phone, pincode and time. The adapter keeps the caller's list by reference, so
 * later edits to that list show on the next bind. Each holder finds its five views once, and
 * onBindViewHolder copies the values of the item at position i into them.
 */
package com.obvobex.dianexus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvobex.dianexus.util.PatientViewLabsBean;

import java.util.ArrayList;

public class LabDisplayAdapter extends RecyclerView.Adapter<LabDisplayAdapter.CustomViewHolder> {

	Context context;
	RecyclerView mrecycle;
	public static int Selected_Position = -1;
	/**
	 * Replaced by the constructor argument; a null list passed there makes getItemCount throw.
	 */
	ArrayList<PatientViewLabsBean> messageList=new ArrayList<PatientViewLabsBean>();

	public LabDisplayAdapter(Context mContext, RecyclerView mrecycle, ArrayList<PatientViewLabsBean> message
	) {
		context = mContext;
		this.mrecycle = mrecycle;
		messageList=message;
	}

	@Override
	public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(
				R.layout.activity_patient_view_lab, null);
		CustomViewHolder viewHolder = new CustomViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final CustomViewHolder holder, int i) {

		// Position i runs from 0 to getItemCount() - 1, so with three labs the rows read items 0,
		// 1 and 2.
		holder.txt1.setText(messageList.get(i).getLab_name());
		holder.txt2.setText(messageList.get(i).getLab_address());
		// The phone value goes into txt3, which is the view with id lab_city_tv.
		holder.txt3.setText(messageList.get(i).getLab_phone());
		holder.txt4.setText(messageList.get(i).getLab_pincode());
		holder.txt5.setText(messageList.get(i).getLab_time());


	}



	@Override
	public int getItemCount() {
		return messageList.size();
	}

	public class CustomViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Views are matched by order: txt1 name, txt2 address, txt3 phone, txt4 pincode, txt5
		 * time, as set in onBindViewHolder.
		 */
		TextView txt1,txt2,txt3,txt4,txt5;

		public CustomViewHolder(View view) {
			super(view);

			this.txt1 = (TextView) view.findViewById(R.id.lab_name_tv);
			this.txt2=(TextView)view.findViewById(R.id.lab_add_tv);
			this.txt3=(TextView)view.findViewById(R.id.lab_city_tv);
			this.txt4=(TextView)view.findViewById(R.id.lab_pcode_tv);
			this.txt5=(TextView)view.findViewById(R.id.lab_time_tv);

		}
	}



}
