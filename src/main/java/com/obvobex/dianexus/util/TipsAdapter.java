/*
 * Backs a ListView of yoga tip rows, each showing a description and an image from a
 * YogaTipsContent item. On every getView it reads the patient's chosen language from
 * Patient_Session and styles the description with that language's font asset, colour and size.
 * Rows are recycled through a ViewHolder kept in the row's tag. Tapping a row's image opens a
 * title-less dialog showing that item's image, with the row index worked out at click time.
 */
package com.obvobex.dianexus.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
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
import com.obvobex.dianexus.patientActivity.YogaTipsContent;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;
import java.util.List;

public class TipsAdapter extends BaseAdapter {
	
	Context context;
	List<YogaTipsContent> rowItems;
    private LayoutInflater inflater = null;
    ListView list;
	Patient_Session sessionn;
	 String language;

	public TipsAdapter(Context context, List<YogaTipsContent> rowItems,ListView list) {
		this.context = context;
		this.rowItems = rowItems;
		this.inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.list= list;
	}
	@Override
	public int getCount() {
		return rowItems.size();
	}

	@Override
	public Object getItem(int position) {
		return rowItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// indexOf matches by equals. If the list holds two equal items, both positions get the id
		// of the earlier one; for distinct items the id equals the position.
		return rowItems.indexOf(getItem(position));
	}

	private class ViewHolder {
		TextView txtTitle;
		TextView txtDesc;
		ImageView imageView;
	}

	public View getView(int position, View convertView, ViewGroup parent) {
		
		// Every call builds all ten typefaces from the app's assets before the language is known;
		// the branch below applies at most one of them.
		Typeface oriyaType = Typeface.createFromAsset(context.getAssets(), "fonts/BRHORI- oriya fonts.TTF");
		Typeface hindiType = Typeface.createFromAsset(context.getAssets(), "fonts/KRDV010___hindi_fonts.TTF");
		Typeface gujaratiType = Typeface.createFromAsset(context.getAssets(), "fonts/mfguj016-- gujarati fonts.TTF");
		Typeface punjabiType = Typeface.createFromAsset(context.getAssets(),"fonts/AnmolLipi.ttf");
		Typeface marathiType = Typeface.createFromAsset(context.getAssets(),"fonts/k0100m--marathi fonts -.TTF");
		Typeface malyalamType = Typeface.createFromAsset(context.getAssets(),"fonts/Keralite.ttf");
		Typeface teluguType = Typeface.createFromAsset(context.getAssets(),"fonts/brhtelrn.ttf");
		Typeface kannadaType = Typeface.createFromAsset(context.getAssets(),"fonts/Nudi 01 e--kannada fonts.ttf");
		Typeface bengaliType = Typeface.createFromAsset(context.getAssets(), "fonts/WBAN7001.TTF");
		Typeface tamilType = Typeface.createFromAsset(context.getAssets(), "fonts/brhtamrn_0.ttf");

		View vi = convertView;

		// The session is read again on each call, so a language change shows on rows bound after
		// it without rebuilding the adapter.
		sessionn = new Patient_Session(context.getApplicationContext());
		HashMap<String, String> selectpatientItem = sessionn.getUserDetails();
		language = selectpatientItem.get("language");

		ViewHolder holder;

		// A null convertView means there is no row to reuse, so inflate one, look up its views
		// once and keep the holder in the tag so that later reuse skips the lookups.
		if (convertView == null) {
			vi = inflater.inflate(R.layout.content_main, null);
			holder = new ViewHolder();

			holder.txtDesc = (TextView) vi.findViewById(R.id.desc);

			holder.imageView = (ImageView) vi.findViewById(R.id.icon);
			// Attached only when a row is inflated. Recycled rows keep this listener, which stays
			// correct because it computes the position at click time rather than capturing it
			// here.
			holder.imageView.setOnClickListener(myButtonClickListener);

			vi.setTag(holder);
		} else {
			holder = (ViewHolder) vi.getTag();
		}


		YogaTipsContent rowItem = (YogaTipsContent) getItem(position);

		 // English keeps the layout's own font, colour and size and only sets the text and the
		 // image.
		 if(language.equals("English")){

			 holder.txtDesc.setText(rowItem.getDesc());
			 holder.imageView.setImageResource(rowItem.getImageId());

		}else if(language.equals("Hindi")){
			 // Each language with its own font gets that font in bold and black. Hindi, Gujarati,
			 // Marathi, Bengali and Tamil use 18 sp, while Punjabi, Oriya, Malayalam, Telugu and
			 // Kannada use 16 sp.
			 holder.txtDesc.setTypeface(hindiType, Typeface.BOLD);
			 holder.txtDesc.setTextColor(Color.parseColor("#000000"));
			 holder.txtDesc.setTextSize(18);

			 holder.txtDesc.setText(rowItem.getDesc());
			 holder.imageView.setImageResource(rowItem.getImageId());

		}else if(language.equals("Gujarati")){
			 holder.txtDesc.setTypeface(gujaratiType, Typeface.BOLD);
			 holder.txtDesc.setTextColor(Color.parseColor("#000000"));
			 holder.txtDesc.setTextSize(18);

			 holder.txtDesc.setText(rowItem.getDesc());
			 holder.imageView.setImageResource(rowItem.getImageId());


		 }else if(language.equals("Marathi")){
			 holder.txtDesc.setTypeface(marathiType, Typeface.BOLD);
			 holder.txtDesc.setTextColor(Color.parseColor("#000000"));
			 holder.txtDesc.setTextSize(18);

			 holder.txtDesc.setText(rowItem.getDesc());
			 holder.imageView.setImageResource(rowItem.getImageId());


		 }else if(language.equals("Punjabi")){
			 holder.txtDesc.setTypeface(punjabiType, Typeface.BOLD);
			 holder.txtDesc.setTextColor(Color.parseColor("#000000"));
			 holder.txtDesc.setTextSize(16);

			 holder.txtDesc.setText(rowItem.getDesc());
			 holder.imageView.setImageResource(rowItem.getImageId());


		}else if(language.equals("Oriya")){
			 holder.txtDesc.setTypeface(oriyaType, Typeface.BOLD);
			 holder.txtDesc.setTextColor(Color.parseColor("#000000"));
			 holder.txtDesc.setTextSize(16);

			 holder.txtDesc.setText(rowItem.getDesc());
			 holder.imageView.setImageResource(rowItem.getImageId());


		 }else if(language.equals("Malayalam")){
			 holder.txtDesc.setTypeface(malyalamType, Typeface.BOLD);
			 holder.txtDesc.setTextColor(Color.parseColor("#000000"));
			 holder.txtDesc.setTextSize(16);

			 holder.txtDesc.setText(rowItem.getDesc());
			 holder.imageView.setImageResource(rowItem.getImageId());


		 }else if(language.equals("Telugu")){
			 holder.txtDesc.setTypeface(teluguType, Typeface.BOLD);
			 holder.txtDesc.setTextColor(Color.parseColor("#000000"));
			 holder.txtDesc.setTextSize(16);

			 holder.txtDesc.setText(rowItem.getDesc());
			 holder.imageView.setImageResource(rowItem.getImageId());


		 }else if(language.equals("Kannada")){
			 holder.txtDesc.setTypeface(kannadaType, Typeface.BOLD);
			 holder.txtDesc.setTextColor(Color.parseColor("#000000"));
			 holder.txtDesc.setTextSize(16);

			 holder.txtDesc.setText(rowItem.getDesc());
			 holder.imageView.setImageResource(rowItem.getImageId());


		}else if(language.equals("Bengali")){
			holder.txtDesc.setTypeface(bengaliType, Typeface.BOLD);
			holder.txtDesc.setTextColor(Color.parseColor("#000000"));
			holder.txtDesc.setTextSize(18);

			holder.txtDesc.setText(rowItem.getDesc());
			holder.imageView.setImageResource(rowItem.getImageId());


	    }else if(language.equals("Tamil")){
			holder.txtDesc.setTypeface(tamilType, Typeface.BOLD);
			holder.txtDesc.setTextColor(Color.parseColor("#000000"));
			holder.txtDesc.setTextSize(18);

			holder.txtDesc.setText(rowItem.getDesc());
			holder.imageView.setImageResource(rowItem.getImageId());


	}


		return vi;

	}

	private View.OnClickListener myButtonClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {


			// Relies on the image being a direct child of the row's root view, and on that root
			// being a direct child of the ListView. getPositionForView then maps the row to its
			// adapter position, even after scrolling has recycled it.
			View row = (View) v.getParent();
    		ListView lv = (ListView) row.getParent();

        			int position=lv.getPositionForView(row);
        			System.out.println("position" +position);


                    final Dialog settingsDialog = new Dialog(context);
                    // The title feature must be requested before setContentView, because a window
                    // rejects feature requests once content has been added.
                    settingsDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                    View view=inflater.inflate(R.layout.image_activity, null);
                    settingsDialog.setContentView(view);


                    ImageView img=(ImageView) settingsDialog.findViewById(R.id.imageView);
        			// Uses the same resource id that the row shows, so the dialog displays that
        			// row's image in the image_activity layout.
        			img.setImageResource(rowItems.get(position).getImageId());

					 settingsDialog.show();

		}
		
		};

}
