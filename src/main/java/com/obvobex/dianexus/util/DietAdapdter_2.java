/*
 * Binds diet tips to diet_tips rows in the same way as DietAdapdter, with a cached view holder,
 * the "." marker that hides the details, and an uncached Picasso picture. It differs only in the
 * fonts: just Punjabi, Gujarati and Oriya get a typeface, each from a different asset file than
 * the one DietAdapdter uses.
 */
package com.obvobex.dianexus.util;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class DietAdapdter_2 extends BaseAdapter {

	Context ctx;
	ArrayList<DietBean> diet_list = new ArrayList<DietBean>();
	Patient_Session sessionn;
	String language;

	public DietAdapdter_2(Context ctx, ArrayList<DietBean> diet_list) {
		super();
		this.ctx = ctx;
		this.diet_list = diet_list;
	}

	@Override
	public int getCount() {
		return diet_list.size();
	}

	@Override
	public Object getItem(int position) {
		return diet_list.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position serves as the item id.
		return position;
	}

	static class TipsHolder {
		RelativeLayout rl;
		TextView head;
		TextView d1;
		TextView d2;
		ImageView img;

	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		TipsHolder th;

		// The language comes from Patient_Session on every bind, under the "language" key of its
		// user details map.
		sessionn = new Patient_Session(ctx.getApplicationContext());
		HashMap<String, String> language1 = sessionn.getUserDetails();
		language = language1.get("language");

		// A new row is inflated, and its child views cached in a TipsHolder tag, only when no row
		// is offered for reuse.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.diet_tips, parent, false);
			th = new TipsHolder();

			th.rl = (RelativeLayout) convertView.findViewById(R.id.tips_rl3);
			th.head = (TextView) convertView.findViewById(R.id.txt_rl4);
			th.d1 = (TextView) convertView.findViewById(R.id.txt_rl3);
			th.d2 = (TextView) convertView.findViewById(R.id.txt_rl5);
			th.img = (ImageView) convertView.findViewById(R.id.dicon);

			convertView.setTag(th);

		} else {
			th = (TipsHolder) convertView.getTag();
		}

		// The title and second detail are set on every row; the first detail is written only when
		// it is shown.
		th.head.setText(diet_list.get(position).getName());

		// As in DietAdapdter, the "." marker hides the details and any other item shows them again.
		if (diet_list.get(position).getDetails1().equals(".")) {
			th.rl.setVisibility(View.GONE);
			th.head.setVisibility(View.VISIBLE);
			th.img.setVisibility(View.VISIBLE);
			
		}

		

		else {
			th.rl.setVisibility(View.VISIBLE);
			th.d1.setText(diet_list.get(position).getDetails1());
		}

		th.d2.setText(diet_list.get(position).getDetails2());

		// String.valueOf turns the bean's image value into the load path; no cache is used, so
		// each bind fetches the picture again, resized to 250 by 200.
		Picasso.with(ctx)
				.load(String.valueOf(diet_list.get(position).getImage()))
				.placeholder(R.drawable.placeholder)
				.networkPolicy(NetworkPolicy.NO_CACHE)
				.memoryPolicy(MemoryPolicy.NO_CACHE).noFade().resize(250, 200)
				.into(th.img);
     
		// Only these three languages change the typeface; any other value, Hindi included, leaves
		// the font as it is.
		if (language.equals("Punjabi")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/Raavi.ttf");
				th.head.setTypeface(f1);
				th.d1.setTypeface(f1);
				th.d2.setTypeface(f1);

		}
		
		else if (language.equals("Gujarati")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/shruti-gujarati_fonts.ttf");
				th.head.setTypeface(f1);
				th.d1.setTypeface(f1);
				th.d2.setTypeface(f1);

	} 
		
			else if (language.equals("Oriya")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/kalinga.ttf");
				th.head.setTypeface(f1);
				th.d1.setTypeface(f1);
				th.d2.setTypeface(f1);

			}
		return convertView;

	}

}
