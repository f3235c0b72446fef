/*
 * Backs a ListView of tip rows built from TipsBean items. Each row shows the bean's description
 * and an image that Picasso loads from the bean's image source. The patient's language is read
 * from Patient_Session on each getView and picks the description's font. Tapping a row's image
 * opens a title-less dialog that loads the same image again.
 */
package com.obvobex.dianexus.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class Tips_adapter extends BaseAdapter {

	Context ctx;
	ArrayList<TipsBean> strings = new ArrayList<TipsBean>();
	private LayoutInflater inflater = null;
	String imagebyte=null;
	Patient_Session sessionn;
	String language;

	public Tips_adapter(Context context, ArrayList<TipsBean> strings) {
		ctx = context;
		this.strings = strings;
	
	}

	@Override
	public int getCount() {
		return strings.size();
	}

	@Override
	public Object getItem(int position) {
		return strings.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id is just the position, so it changes whenever the list is reordered.
		return position;
	}

	public View getView(int position, View convertView, ViewGroup parent) {

		View V = convertView;
		TipsHolder th = null;

		// Read again on each call, so rows bound after a language change use the new font.
		sessionn = new Patient_Session(ctx.getApplicationContext());
		HashMap<String, String> selectpatientItem = sessionn.getUserDetails();
		language = selectpatientItem.get("language");

		// The inflater field is first set here, when a row is inflated. The click listener also
		// uses it, which works because a click can only come from a row inflated through this
		// branch.
		if (V == null) {
			inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Passing the parent with attach set to false gives the row its XML layout parameters
			// while leaving the ListView to add the row itself.
			V = inflater.inflate(R.layout.content_main, parent, false);

			th = new TipsHolder();

			th.txt_no = (TextView) V.findViewById(R.id.desc);
			th.txt_title = (TextView) V.findViewById(R.id.image_path);

			th.img = (ImageView) V.findViewById(R.id.icon);
			th.img.setOnClickListener(myButtonClickListener);

			V.setTag(th);

		} else {
			th = (TipsHolder) V.getTag();
		}
		
		 th.txt_no.setText(strings.get(position).getDesc());
	
		 	
			 // Both cache policies are off, so every bind fetches the image again, shows the
			 // placeholder until it arrives, and scales it to 250 by 200 pixels.
			 Picasso.with(ctx).load(strings.get(position).getImage()).placeholder(R.drawable.placeholder).resize(250, 200)
						.networkPolicy(NetworkPolicy.NO_CACHE)
						.memoryPolicy(MemoryPolicy.NO_CACHE).into(th.img);


		// This font asset is applied first and stays for any language not matched below, English
		// included; desc is the same view already held in th.txt_no.
		Typeface myTypeface = Typeface.createFromAsset(ctx.getAssets(), "fonts/KRDV010___hindi_fonts.TTF");
		TextView myTextView = (TextView) V.findViewById(R.id.desc);
		myTextView.setTypeface(myTypeface);

		// Each listed language swaps in its own font asset at normal weight, leaving size and
		// colour as set in the layout.
		if(language.equals("Punjabi")) {
			Typeface puniType = Typeface.createFromAsset(ctx.getAssets(),"fonts/AnmolLipi.ttf");
			TextView txtview = (TextView) V.findViewById(R.id.desc);
			txtview.setTypeface(puniType);
		}else if(language.equals("Bengali")){
			Typeface bengType = Typeface.createFromAsset(ctx.getAssets(), "fonts/WBAN7001.TTF");
			TextView txtview = (TextView) V.findViewById(R.id.desc);
			txtview.setTypeface(bengType);
		}else if(language.equals("Gujarati")){
			Typeface gujaType= Typeface.createFromAsset(ctx.getAssets(),"fonts/mfguj016-- gujarati fonts.TTF");
			TextView txtview = (TextView) V.findViewById(R.id.desc);
			txtview.setTypeface(gujaType);
		}else if(language.equals("Tamil")){
			Typeface tamilType = Typeface.createFromAsset(ctx.getAssets(),"fonts/brhtamrn_0.ttf");
			TextView txtview = (TextView) V.findViewById(R.id.desc);
			txtview.setTypeface(tamilType);
		}else if(language.equals("Telugu")){
			Typeface teluType = Typeface.createFromAsset(ctx.getAssets(),"fonts/brhtelrn.ttf");
			TextView txtview = (TextView) V.findViewById(R.id.desc);
			txtview.setTypeface(teluType);
		}else if(language.equals("Malayalam")){
			Typeface malType = Typeface.createFromAsset(ctx.getAssets(),"fonts/Keralite.ttf");
			TextView txtview = (TextView) V.findViewById(R.id.desc);
			txtview.setTypeface(malType);
		}else if(language.equals("Oriya")){
			Typeface oriType = Typeface.createFromAsset(ctx.getAssets(),"fonts/BRHORI- oriya fonts.TTF");
			TextView txtview = (TextView) V.findViewById(R.id.desc);
			txtview.setTypeface(oriType);
		}else if(language.equals("Kannada")){
			Typeface kannadaType = Typeface.createFromAsset(ctx.getAssets(),"fonts/Nudi 01 e--kannada fonts.ttf");
			TextView txtview = (TextView) V.findViewById(R.id.desc);
			txtview.setTypeface(kannadaType);
		}

		return V;

	}

	private View.OnClickListener myButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {

			// Walks up two parents, from the image to the row and then to its ListView, so the
			// image must sit directly in the row's root view.
			View row = (View) v.getParent();
			ListView lv = (ListView) row.getParent();

			int position = lv.getPositionForView(row);

			final Dialog settingsDialog = new Dialog(ctx);
			settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
			View view = inflater.inflate(R.layout.image_activity, null);
			settingsDialog.setContentView(view);

			ImageView img = (ImageView) settingsDialog.findViewById(R.id.imageView);

			// Uses the same size and no-cache settings as the row, so the dialog fetches the image
			// again rather than reusing the row's copy.
			Picasso.with(ctx).load(strings.get(position).getImage()).placeholder(R.drawable.placeholder).resize(250, 200)
					.networkPolicy(NetworkPolicy.NO_CACHE)
					.memoryPolicy(MemoryPolicy.NO_CACHE).into(img);

			settingsDialog.show();

		}

	};

	static class TipsHolder {
		TextView txt_no;
		TextView txt_title;
		ImageView img;

	}

}
