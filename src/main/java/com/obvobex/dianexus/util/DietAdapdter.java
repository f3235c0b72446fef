/*
 * Binds a list of diet tips to rows of the diet_tips layout, each showing a title, two detail
 * lines and a picture. getView reuses recycled rows through a cached view holder, fills in the
 * texts, loads the picture with Picasso, then applies a font chosen by the language stored in
 * Patient_Session. Rows whose first detail is "." show only the title and the picture.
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

public class DietAdapdter extends BaseAdapter {

	Context ctx;
	/**
	 * The constructor replaces this list with the caller's list, kept by reference, so later
	 * changes the caller makes to that list appear once the adapter is told to refresh.
	 */
	ArrayList<DietBean> diet_list = new ArrayList<DietBean>();
	Patient_Session sessionn;
	String language;

	public DietAdapdter(Context ctx, ArrayList<DietBean> diet_list) {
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
		// Rows have no ids of their own; the position doubles as the id.
		return position;
	}

	/**
	 * Caches the row's child views on the row itself through setTag, so a recycled row skips the
	 * findViewById lookups.
	 */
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

		// The language is read again from Patient_Session on every bind, so a change of language
		// applies to rows bound after it without rebuilding the adapter.
		sessionn = new Patient_Session(ctx.getApplicationContext());
		HashMap<String, String> language1 = sessionn.getUserDetails();
		language = language1.get("language");

		// convertView is null only when the list has no row to recycle; a row is then inflated
		// against parent without being attached to it, and its holder is stored as the tag.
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

		th.head.setText(diet_list.get(position).getName());

		// A first detail of "." hides the detail block; any other item shows it again, as a
		// recycled row may have been hidden.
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

		// Picasso shows the placeholder while loading, skips both its disk and memory caches so
		// the picture is fetched again on each bind, and scales it to 250 by 200 pixels with no
		// fade-in.
		Picasso.with(ctx)
				.load(String.valueOf(diet_list.get(position).getImage()))
				.placeholder(R.drawable.placeholder)
				.networkPolicy(NetworkPolicy.NO_CACHE)
				.memoryPolicy(MemoryPolicy.NO_CACHE).noFade().resize(250, 200)
				.into(th.img);

		// Each listed language maps to a font file in the app's assets, loaded on every bind and
		// set on the title and both detail lines; for any language not listed here, no font is
		// set.
		if (language.equals("Hindi")) {
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/KRDV010___hindi_fonts.TTF");

				th.head.setTypeface(f1);

				th.d1.setTypeface(f1);

				th.d2.setTypeface(f1);

	} 
		
		else if (language.equals("Punjabi")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/AnmolLipi.ttf");

				th.head.setTypeface(f1);
				
				th.d1.setTypeface(f1);
				
				th.d2.setTypeface(f1);


} 
		
		else if (language.equals("Marathi")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/k0100m--marathi fonts -.TTF");

				th.head.setTypeface(f1);
				
				th.d1.setTypeface(f1);
				
				th.d2.setTypeface(f1);
				


	} 
		
		else if (language.equals("Bengali")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/WBAN7001.TTF");

				th.head.setTypeface(f1);
				
				th.d1.setTypeface(f1);
				
				th.d2.setTypeface(f1);
				


	} 
		
		else if (language.equals("Gujarati")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/mfguj016-- gujarati fonts.TTF");

				th.head.setTypeface(f1);
				
				th.d1.setTypeface(f1);
				
				th.d2.setTypeface(f1);
				


	} 
		
		else if (language.equals("Tamil")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/brhtamrn_0.ttf");

				th.head.setTypeface(f1);
				
				th.d1.setTypeface(f1);
				
				th.d2.setTypeface(f1);
				


	} 
		
		else if (language.equals("Telugu")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/brhtelrn.ttf");

				th.head.setTypeface(f1);
				
				th.d1.setTypeface(f1);
				
				th.d2.setTypeface(f1);
				


	} 
		
		else if (language.equals("Malayalam")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/Keralite.ttf");

				th.head.setTypeface(f1);
				
				th.d1.setTypeface(f1);
				
				th.d2.setTypeface(f1);
				


	} 
		
		else if (language.equals("Oriya")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/BRHORI- oriya fonts.TTF");

				th.head.setTypeface(f1);
				
				th.d1.setTypeface(f1);
				
				th.d2.setTypeface(f1);
				


	} 
		
		
		else if (language.equals("Kannada")) {
			
			Typeface f1 = Typeface.createFromAsset(ctx.getAssets(),"fonts/Nudi 01 e--kannada fonts.ttf");

				th.head.setTypeface(f1);
				
				th.d1.setTypeface(f1);
				
				th.d2.setTypeface(f1);
				


	} 

		return convertView;

	}

}
