/*
 * Feeds a list of MessageSendBean items to a RecyclerView, one row per item showing the message
 * text and its date-time. The constructor keeps the caller's list itself rather than a copy, so
 * getItemCount and onBindViewHolder always see the caller's current contents. Holders only cache
 * the two text views, and each bind reads the item at the given position afresh.
 */
package com.obvobex.dianexus;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvobex.dianexus.util.MessageSendBean;

import java.util.ArrayList;

public class DoctorMassageRecevedAdapter extends RecyclerView.Adapter<DoctorMassageRecevedAdapter.CustomViewHolder> {

	Context context;
	RecyclerView mrecycle;
	public static int Selected_Position = -1;

	/**
	 * The empty list set here is replaced in the constructor; a null argument there makes
	 * getItemCount throw NullPointerException.
	 */
	ArrayList<MessageSendBean> messageList=new ArrayList<MessageSendBean>();

	public DoctorMassageRecevedAdapter(Context mContext, RecyclerView mrecycle, ArrayList<MessageSendBean> message
	) {
		context = mContext;
		this.mrecycle = mrecycle;
		messageList=message;


	}

	@Override
	public CustomViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		// The row is inflated without a parent, so its root gets no layout params from the
		// RecyclerView at this point.
		View view = LayoutInflater.from(viewGroup.getContext()).inflate(
				R.layout.doctor_massage_receved, null);
		CustomViewHolder viewHolder = new CustomViewHolder(view);
		return viewHolder;
	}

	@Override
	public void onBindViewHolder(final CustomViewHolder holder, int i) {

		holder.massageDisplay.setText(messageList.get(i).getMessage1());
		holder.dateTime.setText(messageList.get(i).getDateTime());
		// The tag is overwritten with the new position whenever a recycled holder is bound to
		// another row.
		holder.dateTime.setTag(i);


	}



	@Override
	public int getItemCount() {
		return messageList.size();
	}

	public class CustomViewHolder extends RecyclerView.ViewHolder {
		TextView massageDisplay;
		TextView dateTime;

		public CustomViewHolder(View view) {
			super(view);

			this.massageDisplay = (TextView) view.findViewById(R.id.doctorMessageDisplay);
			this.dateTime=(TextView)view.findViewById(R.id.messageTimeDisplay);

		}
	}



}
