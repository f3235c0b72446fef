/*
 * Shows a list of tips, each row pairing a description with a picture loaded from the web, and
 * tapping a row's picture opens a dialog showing the same picture. getView builds new rows or
 * reuses recycled ones through a holder, reads the user's language from Patient_Session on every
 * call, and changes the description font for three languages. The click listener built in the
 * constructor uses the inflater field, which is only set when getView first inflates a row, so a
 * click can only arrive after at least one row exists.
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

public class Tips_adapter2 extends BaseAdapter {

	/**
	 * Replaced by the constructor argument; every position-based method indexes into this list, so
	 * positions must stay below its size.
	 */
	ArrayList<TipsBean> strings = new ArrayList<TipsBean>();

	Context ctx;
	private LayoutInflater inflater = null;
	private View.OnClickListener myButtonClickListener;

	Patient_Session sessionn;
	String language;

	public Tips_adapter2(Context context, ArrayList<TipsBean> strings2) {

		myButtonClickListener = new View.OnClickListener() {
			@Override
			public void onClick(View v) {

				// Position comes from the view tree: the picture must be a direct child of the
				// row, and the row a direct child of the ListView, or these casts and the lookup
				// fail.
				View parentRow = (View) v.getParent();
				ListView listView = (ListView) parentRow.getParent();
				final int position = listView.getPositionForView(parentRow);

				final Dialog dialog = new Dialog(ctx);
				dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
				View inflate = inflater.inflate(R.layout.image_activity, null);
				dialog.setContentView(inflate);

				ImageView imageView = (ImageView) dialog.findViewById(R.id.imageView);
                // Network and memory caches are both bypassed, so each opening fetches the image
                // again; it is drawn at 250 by 200 pixels with the placeholder shown until it
                // loads.
                Picasso.with(ctx).load(strings.get(position).getImage())
                        .placeholder(R.drawable.placeholder)
                        .resize(250, 200)
                        .networkPolicy(NetworkPolicy.NO_CACHE)
                        .memoryPolicy(MemoryPolicy.NO_CACHE)
                        .into(imageView);
				dialog.show();
			}
		};
		ctx = context;
		strings = strings2;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The session is read again for every row, so a language change shows on the next row
		// bound without recreating the adapter.
		sessionn = new Patient_Session(ctx.getApplicationContext());
		HashMap<String, String> user = sessionn.getUserDetails();

		language = user.get("language");

		View row = convertView;

		TipsHolder th;
		// A null convertView means no recycled row is available; the new row's holder is stored as
		// its tag so later reuses skip the findViewById lookups.
		if (row == null) {
			inflater = (LayoutInflater) ctx
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			row = inflater.inflate(R.layout.content_main, parent, false);

			th = new TipsHolder();

			th.txt_no = (TextView) row.findViewById(R.id.desc);
			th.txt_title = (TextView) row.findViewById(R.id.image_path);
			th.img = (ImageView) row.findViewById(R.id.icon);
			// The listener is attached once per row view and works out the position at click time,
			// so it stays correct when the row is reused for another item.
			th.img.setOnClickListener(myButtonClickListener);

			row.setTag(th);
		} else {
			th = (TipsHolder) row.getTag();
		}

		th.txt_no.setText(strings.get(position).getDesc());
		Picasso.with(ctx).load(strings.get(position).getImage())
                .placeholder(R.drawable.placeholder)
                .resize(250, 200)
                .networkPolicy(NetworkPolicy.NO_CACHE)
                .memoryPolicy(MemoryPolicy.NO_CACHE)
                .into(th.img);


        //This block will set the language fonts
        if (language.equals("Punjabi")) {
            // Only these three languages change the font; for any other value the description
            // keeps the typeface it already has.
            Typeface tf_punjabi = Typeface.createFromAsset(ctx.getAssets(), "fonts/Raavi.ttf");
            TextView tips_desc=(TextView)row.findViewById(R.id.desc);
            tips_desc.setTypeface(tf_punjabi);
        }else if (language.equals("Gujarati")) {
            Typeface tf_gujarati = Typeface.createFromAsset(ctx.getAssets(), "fonts/shruti-gujarati_fonts.ttf");
            TextView tips_desc=(TextView)row.findViewById(R.id.desc);
            tips_desc.setTypeface(tf_gujarati);
        }else if (language.equals("Oriya")) {
            Typeface tf_oriya = Typeface.createFromAsset(ctx.getAssets(), "fonts/kalinga.ttf");
            TextView tips_desc=(TextView)row.findViewById(R.id.desc);
            tips_desc.setTypeface(tf_oriya);
        }
        return row;
	}

	static class TipsHolder {
		TextView txt_title, txt_no;
		ImageView img;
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
		return position;
	}
}
