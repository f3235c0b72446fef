/*
 * Feeds an AdapterView such as a ListView from a string array, showing each string as the label of
 * a Button from list_single. getView reuses a recycled row when one is passed in, taking its
 * Button from the Holder stored as the view's tag. It inflates a new row only when no recycled row
 * is given. Each call also loads the user details from Patient_Session and keeps the language
 * value in a field.
 */
package com.obvobex.dianexus.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;

public class Exercise_adapter extends BaseAdapter {

    Context ctx; String[] strings;
    Patient_Session sessionn;
    String language;

    public Exercise_adapter(Context context, String[] strings) {
        ctx = context;
        this.strings = strings;
        System.out.println("hiiii"+" "+strings);
    }

    /**
     * strings must not be null, because the count is its length.
     */
    public int getCount() {
        return strings.length;
    }

    public Object getItem(int i) {
        return strings[i];
    }

    /**
     * The item id is the array index itself.
     */
    public long getItemId(int i) {
        return i;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        Holder holder;
        sessionn = new Patient_Session(ctx.getApplicationContext());
        HashMap<String, String> user = sessionn.getUserDetails();
        language = user.get("language");


        if (view == null) {

            LayoutInflater binInflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = binInflater.inflate(R.layout.list_single, viewGroup, false);
            holder = new Holder();
            holder.txt_no = (Button) view.findViewById(R.id.button_list);
            view.setTag(holder);
        } else {
            holder = (Holder) view.getTag();
        }

        holder.txt_no.setText(strings[i]);

        return view;
    }

    static class Holder {
        Button txt_no;


    }

}
