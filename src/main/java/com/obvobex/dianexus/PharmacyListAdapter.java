/*
 * Binds PharmaciesBean entries to RecyclerView rows, each showing name, address, phone and
 * pincode. The adapter holds the caller's list rather than a copy, so getItemCount and
 * onBindViewHolder follow whatever that list holds. Each holder looks up its four views once and
 * every bind refills them from the item at the given position.
 */
package com.obvobex.dianexus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvobex.dianexus.util.PharmaciesBean;

import java.util.ArrayList;

public class PharmacyListAdapter extends RecyclerView.Adapter<PharmacyListAdapter.CustomViewHolder> {

	Context context;
	RecyclerView mrecycle;
	public static int Selected_Position = -1;

	/**
	 * Replaced by the constructor argument; a null list there makes getItemCount throw.
	 */
	ArrayList<PharmaciesBean> messageList=new ArrayList<PharmaciesBean>();

	public PharmacyListAdapter(Context mContext, RecyclerView mrecycle, ArrayList<PharmaciesBean> message
	) {
		context = mContext;
		this.mrecycle = mrecycle;
		messageList=message;


	}

	@Override
	public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(
				R.layout.activity_patient_view_pharmacy, null);
		CustomViewHolder viewHolder = new CustomViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final CustomViewHolder holder, int i) {

		holder.txt1.setText(messageList.get(i).getPharma_name());
		holder.txt2.setText(messageList.get(i).getPharma_address());
		// The phone value goes into txt3, the view with id pharmacy_city_tv.
		holder.txt3.setText(messageList.get(i).getPharma_phone());
		holder.txt4.setText(messageList.get(i).getPharma_pincode());


		// The tag is set on the RecyclerView itself, not on the row, so it only holds the position
		// bound last, which depends on scroll order.
		mrecycle.setTag(i);


	}



	@Override
	public int getItemCount() {
		return messageList.size();
	}

	public class CustomViewHolder extends RecyclerView.ViewHolder {
		/**
		 * Order matches onBindViewHolder: txt1 name, txt2 address, txt3 phone, txt4 pincode.
		 */
		TextView txt1,txt2,txt3,txt4;

		public CustomViewHolder(View view) {
			super(view);

			this.txt1 = (TextView) view.findViewById(R.id.pharmacy_name_tv);
			this.txt2=(TextView)view.findViewById(R.id.pharmacy_add_tv);
			this.txt3=(TextView)view.findViewById(R.id.pharmacy_city_tv);
			this.txt4=(TextView)view.findViewById(R.id.pharmacy_pcode_tv);

		}
	}



}
