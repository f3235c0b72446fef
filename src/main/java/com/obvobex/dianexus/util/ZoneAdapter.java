/*
 * Feeds an expandable list in which each group is a title string and its children are the strings
 * stored under that title in a map. Groups follow the order of the title list, and children are
 * found by looking the title up in the map, so every title must be a key there. getGroupView reads
 * the user's language from Patient_Session into a static field, and both view builders use it to
 * pick a bold script font. getChildView does not read the session, so it depends on that field
 * having been set by a getGroupView call first.
 */
package com.obvobex.dianexus.util;

import android.app.Service;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;
import java.util.List;

public class ZoneAdapter extends BaseExpandableListAdapter {



    /**
     * Maps each group title to its children; a title from llist with no entry here gives null, and
     * the child methods then throw.
     */
    private HashMap<String, List<String>> zones_list;
    /**
     * Group titles in display order; its size is the group count.
     */
    private List<String> llist;
    private Context ctx;
    Patient_Session sessionn;
    /**
     * Static, so the value is shared by every ZoneAdapter and is overwritten by whichever instance
     * last built a group view.
     */
    public static String language;
    public ZoneAdapter(Context ctx, HashMap<String, List<String>> zones_list,List<String> llist) {
        super();
        this.ctx = ctx;
        this.zones_list = zones_list;
        this.llist = llist;
    }

    @Override
    public int getGroupCount() {

        return llist.size();

    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Example: with llist [A, B] and A mapped to three strings, group 0 reports 3 children.
        return zones_list.get(llist.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {

        return llist.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return zones_list.get(llist.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {

        // A new session is read for every group view, so a language switch shows the next time
        // groups are bound.
        sessionn = new Patient_Session(ctx);
        HashMap<String, String> user = sessionn.getUserDetails();


        language = user.get("language");


        String group_title = (String) getGroup(groupPosition);
        // A recycled group row is reused when given; parant_layout is inflated only when
        // convertView is null.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) ctx.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.parant_layout, parent, false);
        }


        //Fonts

        Typeface hindi=Typeface.createFromAsset(ctx.getAssets(), "fonts/KRDV010___hindi_fonts.TTF");
        // Ten typefaces are read from assets on each call, and at most one is applied below;
        // createFromAsset throws if a path is not in assets.
        Typeface punjabi = Typeface.createFromAsset(ctx.getAssets(), "fonts/AnmolLipi.ttf");
        Typeface malyalam = Typeface.createFromAsset(ctx.getAssets(),  "fonts/Keralite.ttf");
        Typeface kannada = Typeface.createFromAsset(ctx.getAssets(),  "fonts/Nudi 01 e--kannada fonts.ttf");
        Typeface telugu = Typeface.createFromAsset(ctx.getAssets(),  "fonts/brhtel.ttf");
        Typeface gujarati = Typeface.createFromAsset(ctx.getAssets(),  "fonts/mfguj016-- gujarati fonts.TTF");
        Typeface marathi = Typeface.createFromAsset(ctx.getAssets(),  "fonts/k0100m--marathi fonts -.TTF");
        Typeface oriya = Typeface.createFromAsset(ctx.getAssets(),  "fonts/BRHORI- oriya fonts.TTF");
        Typeface bengali = Typeface.createFromAsset(ctx.getAssets(),  "fonts/WBAN7001.TTF");
        Typeface tamil = Typeface.createFromAsset(ctx.getAssets(),  "fonts/brhtamrn_0.ttf");

        // End Fonts


        TextView ptext = (TextView)convertView.findViewById(R.id.parent_txt);
        // These are separate ifs, but since the language is one string at most one matches; any
        // other value, such as English, leaves the typeface the layout or a recycled view already
        // had, and a null language makes the first equals call throw.
        if (language.equals("Hindi")) {
            ptext.setTypeface(hindi, Typeface.BOLD);
        }
       
        if (language.equals("Punjabi")) {
            ptext.setTypeface(punjabi, Typeface.BOLD);
        }
        
        if (language.equals("Marathi")) {
            ptext.setTypeface(marathi, Typeface.BOLD);
        }
        
        if (language.equals("Bengali")) {
            ptext.setTypeface(bengali, Typeface.BOLD);
        }
        
        if (language.equals("Gujarati")) {
            ptext.setTypeface(gujarati, Typeface.BOLD);
        }

        
        if (language.equals("Tamil")) {
            ptext.setTypeface(tamil, Typeface.BOLD);
        }

        
        if (language.equals("Telugu")) {
            ptext.setTypeface(telugu, Typeface.BOLD);
        }
        
        if (language.equals("Kannada")) {
            ptext.setTypeface(kannada, Typeface.BOLD);
        }
       
        if (language.equals("Malayalam")) {
            ptext.setTypeface(malyalam, Typeface.BOLD);
        }
        
        if (language.equals("Oriya")) {
            ptext.setTypeface(oriya, Typeface.BOLD);
        }


        //End Font changes in different Languages



        ptext.setText(group_title);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Child text comes from the map through getChild, and rows are reused the same way as
        // group rows, inflating child_layout only when convertView is null.
        String child_title = (String) getChild(groupPosition,childPosition);
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) ctx.getSystemService(Service.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.child_layout, parent, false);
        }

        //Font changes in different Languages
        Typeface hindi=Typeface.createFromAsset(ctx.getAssets(), "fonts/KRDV010___hindi_fonts.TTF");
        // The same ten fonts are loaded again for each child row, chosen by the language stored
        // during the last getGroupView call.
        Typeface punjabi = Typeface.createFromAsset(ctx.getAssets(), "fonts/AnmolLipi.ttf");
        Typeface malyalam = Typeface.createFromAsset(ctx.getAssets(),  "fonts/Keralite.ttf");
        Typeface kannada = Typeface.createFromAsset(ctx.getAssets(),  "fonts/Nudi 01 e--kannada fonts.ttf");
        Typeface telugu = Typeface.createFromAsset(ctx.getAssets(),  "fonts/brhtel.ttf");
        Typeface gujarati = Typeface.createFromAsset(ctx.getAssets(),  "fonts/mfguj016-- gujarati fonts.TTF");
        Typeface marathi = Typeface.createFromAsset(ctx.getAssets(),  "fonts/k0100m--marathi fonts -.TTF");
        Typeface oriya = Typeface.createFromAsset(ctx.getAssets(),  "fonts/BRHORI- oriya fonts.TTF");
        Typeface bengali = Typeface.createFromAsset(ctx.getAssets(),  "fonts/WBAN7001.TTF");
        Typeface tamil = Typeface.createFromAsset(ctx.getAssets(),  "fonts/brhtamrn_0.ttf");




        TextView ctext = (TextView)convertView.findViewById(R.id.child_txt);

        // Matching mirrors the group view, so children get the same bold script font as their
        // group.
        if (language.equals("Hindi")) {
            ctext.setTypeface(hindi, Typeface.BOLD);
            ctext.isTextSelectable();
        }
        
        if (language.equals("Punjabi")) {
            ctext.setTypeface(punjabi, Typeface.BOLD);
        }
        
        if (language.equals("Marathi")) {
            ctext.setTypeface(marathi, Typeface.BOLD);
        }
        
        if (language.equals("Bengali")) {
            ctext.setTypeface(bengali, Typeface.BOLD);
        }
        
        if (language.equals("Gujarati")) {
            ctext.setTypeface(gujarati, Typeface.BOLD);
        }

        
        if (language.equals("Tamil")) {
            ctext.setTypeface(tamil, Typeface.BOLD);
        }

        
        if (language.equals("Telugu")) {
            ctext.setTypeface(telugu, Typeface.BOLD);
        }
        
        if (language.equals("Kannada")) {
            ctext.setTypeface(kannada, Typeface.BOLD);
        }
       
        if (language.equals("Malayalam")) {
            ctext.setTypeface(malyalam, Typeface.BOLD);
        }
        
        if (language.equals("Oriya")) {
            ctext.setTypeface(oriya, Typeface.BOLD);
        }


        //End Font changes in different Languages
        ctext.setText(child_title);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {

        // Returning true lets child rows be clicked and selected.
        return true;
    }
}
