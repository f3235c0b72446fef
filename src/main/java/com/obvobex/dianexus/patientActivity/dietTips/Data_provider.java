/*
 * Builds ordered maps from four zone names to one-item food lists: one version with plain English
 * keys and ten further versions with different key and item strings. Every method creates a new
 * LinkedHashMap on each call, inserts the north, south, east and west lists in that order, and
 * returns it. The iteration order is therefore fixed, and each caller gets its own mutable map. In
 * several versions the north and south keys are the same strings that Chart_selection puts on its
 * buttons for a language, so those labels can be matched directly against map keys. None of the
 * methods reads a field or any other state.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.obvobex.dianexus.services.Patient_Session;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class Data_provider extends AppCompatActivity {

    Patient_Session sessionn;
    Context ctx;
    String language;

    /**
     * Reference version: the keys are "North", "South", "East" and "West", each mapped to a list
     * with exactly one dish. LinkedHashMap keeps this insertion order on iteration, which a
     * HashMap would not. Because the map is rebuilt per call, changes a caller makes to it never
     * reach later calls.
     */
    public LinkedHashMap<String, List<String>> getInfo() {

        LinkedHashMap<String, List<String>> zones = new LinkedHashMap<String, List<String>>();

        List<String> north = new ArrayList<String>();
        north.add("Aloo Parantha");


        List<String> south = new ArrayList<String>();
        south.add("Idli Sambhar");

        List<String> east = new ArrayList<String>();
        east.add("Poori Sabzi");

        List<String> west = new ArrayList<String>();
        west.add("Poha");


        // If two keys here were equal, the second put would replace the first list and the map
        // would hold fewer than four entries; the same holds for every version below.
        zones.put("North", north);
        zones.put("South", south);
        zones.put("East", east);
        zones.put("West", west);
        return zones;

    }



    /**
     * Same shape as getInfo. The north and south keys equal the label strings that Chart_selection
     * sets on its buttons for both Hindi and Marathi.
     */
    public LinkedHashMap<String, List<String>> getInfo_h() {

        LinkedHashMap<String, List<String>> zones = new LinkedHashMap<String, List<String>>();

        List<String> north_h = new ArrayList<String>();
        north_h.add("vkyw ijkaBk");


        List<String> south_h = new ArrayList<String>();
        south_h.add("bMyh lkaHkj");

        List<String> east_h = new ArrayList<String>();
        east_h.add("iwjh lCth");

        List<String> west_h = new ArrayList<String>();
        west_h.add("iksgk");


        zones.put("m\u00d9kj", north_h);
        zones.put("nf{k.k", south_h);
        zones.put("iwoZ", east_h);
        zones.put("if'pe", west_h);
        return zones;

    }

    /**
     * The north and south keys equal the Punjabi button labels in Chart_selection; as in every
     * version, each list holds a single entry.
     */
    public LinkedHashMap<String, List<String>> getInfo_p() {

        LinkedHashMap<String, List<String>> zones_p = new LinkedHashMap<String, List<String>>();

        List<String> north_p = new ArrayList<String>();
        north_p.add("Awl\u00a8 dw prWTw");


        List<String> south_p = new ArrayList<String>();
        south_p.add("ieflI sWbr");

        List<String> east_p = new ArrayList<String>();
        east_p.add("p\u00a8rI sbjI");

        List<String> west_p = new ArrayList<String>();
        west_p.add("pohw");

        zones_p.put("au~qr", north_p);
        zones_p.put("d~Kx", south_p);
        zones_p.put("p\u00a8rb", east_p);
        zones_p.put("p~Cm", west_p);
        return zones_p;

    }

    /**
     * Uses exactly the same four key strings as getInfo_h, but with different list items, so the
     * two maps cannot be told apart by their keys alone.
     */
    public LinkedHashMap<String, List<String>> getInfo_ma() {

        LinkedHashMap<String, List<String>> zones_ma = new LinkedHashMap<String, List<String>>();

        List<String> north_ma = new ArrayList<String>();
        north_ma.add("vkywijkBk");


        List<String> south_ma = new ArrayList<String>();
        south_ma.add("bMyh lkackj");

        List<String> east_ma = new ArrayList<String>();
        east_ma.add("iwjh Hkkth");

        List<String> west_ma = new ArrayList<String>();
        west_ma.add("iksgs");

        zones_ma.put("m\u00d9kj", north_ma);
        zones_ma.put("nf{k.k", south_ma);
        zones_ma.put("iwoZ", east_ma);
        zones_ma.put("if'pe", west_ma);
        return zones_ma;

    }

    /**
     * The north and east keys contain an escaped backslash followed by a quote, so both characters
     * are stored in the key; the south key equals the Gujarati south label in Chart_selection.
     */
    public LinkedHashMap<String, List<String>> getInfo_g() {

        LinkedHashMap<String, List<String>> zones_g = new LinkedHashMap<String, List<String>>();

        List<String> north_g = new ArrayList<String>();
        north_g.add("VF,} 5ZF9F");


        List<String> south_g = new ArrayList<String>();
        south_g.add(">0,L ;F\\AZ");

        List<String> east_g = new ArrayList<String>();
        east_g.add("5}ZL Xa\u201c");

        List<String> west_g = new ArrayList<String>();
        west_g.add("5F{\\VF");

        zones_g.put("GMY\\\"sp\u00f8Zf", north_g);
        zones_g.put(";FpYsNl1F6f", south_g);
        zones_g.put(">:8 s5}J\\\"f", east_g);
        zones_g.put("J[:8 s5\u00ac`RDf", west_g);
        return zones_g;

    }

    /**
     * The north and south keys equal the Bengali button labels in Chart_selection. The east item's
     * escaped backslash is stored as a single backslash character.
     */
    public LinkedHashMap<String, List<String>> getInfo_b() {

        LinkedHashMap<String, List<String>> zones_b = new LinkedHashMap<String, List<String>>();

        List<String> north_b = new ArrayList<String>();
        north_b.add("\"\u00e0\u00ba\u00e5\u0161\u00ec\u00b9\u00e0i\u00a1\u00e0");


        List<String> south_b = new ArrayList<String>();
        south_b.add("\u00d2\u00fcl\u00a1[\u00ba \u00ce\u00b4\u00ac\u00b9");

        List<String> east_b = new ArrayList<String>();
        east_b.add("\u0161\u00e5[\u00b9 \u00ce\u00a4[\\");

        List<String> west_b = new ArrayList<String>();
        west_b.add("\u00ec\u0161\u00e0\u00d2\u00e0");


        zones_b.put("l\u00a1\u00fcv\u00a1\u00b9", north_b);
        zones_b.put("\u0192[\u00db\u00a1o", south_b);
        zones_b.put("\u0161\u00e8\u00a4\u00a2", east_b);
        zones_b.put("\u0161[\u00c6W\u00a1\u00b3", west_b);
        return zones_b;

    }

    /**
     * The north and south keys equal the Tamil labels in Chart_selection. The south and east items
     * end in a space, and that space is part of the stored string.
     */
    public LinkedHashMap<String, List<String>> getInfo_ta() {

        LinkedHashMap<String, List<String>> zones_ta = new LinkedHashMap<String, List<String>>();

        List<String> north_ta = new ArrayList<String>();
        north_ta.add("\u00af\u00d5\u00a8\u00c7\u00ec\u00b8\u00a2\u00c6\u00ed\u00cc \u00bf\u00a2\u00c3\u00f4\u00c0\u00a2\u00c2 \u00c0\u00a7\u00c3\u00a1\u00f0\u00bc\u00a1");


        List<String> south_ta = new ArrayList<String>();
        south_ta.add("\u00fe\u00f0\u00c4\u00a2 \u00ba\u00a1\u00f5\u00c0\u00a1\u00f7 ");

        List<String> east_ta = new ArrayList<String>();
        east_ta.add("\u00e2\u00c3\u00a2 \u00b8\u00a2\u00c6\u00ed\u00cc ");

        List<String> west_ta = new ArrayList<String>();
        west_ta.add("\u00ab\u00c5\u00f8 \u00af\u00f4\u00d2\u00c1\u00a1");


        zones_ta.put("\u00c5\u00bc\u00ec\u00cc", north_ta);
        zones_ta.put("\u00a6\u00be\u00fc\u00cc", south_ta);
        zones_ta.put("\u00b8\u00a2\u00c6\u00ec\u00cc", east_ta);
        zones_ta.put("\u00a7\u00c1\u00fc\u00cc", west_ta);
        return zones_ta;
    }


    /**
     * The north and south keys equal the Telugu labels in Chart_selection; insertion order again
     * runs north, south, east, west.
     */
    public LinkedHashMap<String, List<String>> getInfo_te() {
        LinkedHashMap<String, List<String>> zones_te = new LinkedHashMap<String, List<String>>();

        List<String> north_te = new ArrayList<String>();
        north_te.add("Dv\u00c3 \u00b6p\u00b1\u00b8d\u00b9");


        List<String> south_te = new ArrayList<String>();
        south_te.add("Ef\u00bd\u00f4 \u00ab\u00b8As\u00b9\u00b1\u00b5\u00c0");

        List<String> east_te = new ArrayList<String>();
        east_te.add("\u00b6p\u00c1\u00b9\u00b1\u00bf\u00b6\u00aat\u00dd");

        List<String> west_te = new ArrayList<String>();
        west_te.add("Cd\u00c0O\u00b5\u00c0v\u00c0");

        zones_te.put("Gh\u00b5\u00e5\u00b1\u00b5A", north_te);
        zones_te.put("l\u00b5\u00b0\u00bagA", south_te);
        zones_te.put("h\u00b5\u00c3\u00b1\u00b5\u00c0\u00ea", east_te);
        zones_te.put("\u00b6p\u00a6\u00db\u00b6\u00a2\u00c0A", west_te);
        return zones_te;
    }


    /**
     * All four keys end with the same trailing word after a single space; only the leading word
     * differs from zone to zone.
     */
    public LinkedHashMap<String, List<String>> getInfo_k() {


        LinkedHashMap<String, List<String>> zones_k = new LinkedHashMap<String, List<String>>();

        List<String> north_k = new ArrayList<String>();
        north_k.add("D\u00ae\u00c6\u00a5\u00c0g\u00c1m\u00c1");


        List<String> south_k = new ArrayList<String>();
        south_k.add("Er\u00e8 \u00b8\u00c1A\u00a8\u00c1g\u00ef");

        List<String> east_k = new ArrayList<String>();
        east_k.add("\u00a5\u00c0\u00c7j\u00b8\u00c0\u00a9\u00d3");

        List<String> west_k = new ArrayList<String>();
        west_k.add("C\u00aa\u00c0\u00aeQ\u00cc");

        zones_k.put("Gv\u00c0\u00dbg\u00c0 \u00a8s\u00c1g\u00c0w\u00c3Ai\u00c0\u00c4", north_k);
        zones_k.put("z\u00c0Q\u00ebt \u00a8s\u00c1g\u00c0w\u00c3Ai\u00c0\u00c4", south_k);
        zones_k.put("\u00a5\u00c0\u00c7\u00aa\u00c0\u00f0 \u00a8s\u00c1g\u00c0w\u00c3Ai\u00c0\u00c4", east_k);
        zones_k.put("\u00a5\u00c0\u00b2\u00d1\u00aa\u00c0\u00c4 \u00a8s\u00c1g\u00c0w\u00c3Ai\u00c0\u00c4", west_k);


        return zones_k;
    }

    /**
     * The north and south keys equal the Malayalam labels in Chart_selection.
     */
    public LinkedHashMap<String, List<String>> getInfo_mm() {

        LinkedHashMap<String, List<String>> zones_mm = new LinkedHashMap<String, List<String>>();

        List<String> north_mm = new ArrayList<String>();
        north_mm.add("\u00a6\u00dc\u00e2\u00c9\u00f9\u00deJ");


        List<String> south_mm = new ArrayList<String>();
        south_mm.add("\u00a7\u00c1\u00ed\u00c1\u00dc\u00df\u00cf\u00e1\u00a2 \u00d8\u00deO\u00de\u00f9\u00e1\u00a2");

        List<String> east_mm = new ArrayList<String>();
        east_mm.add("\u00c9\u00e2\u00f8\u00df\u00d8\u00cc\u00ed\u00bc\u00df");

        List<String> west_mm = new ArrayList<String>();
        west_mm.add("\u00e6\u00c9\u00de\u00d9\u00de");


        zones_mm.put("\u00d5\u00bfA\u00ed", north_mm);
        zones_mm.put("\u00e6\u00c4A\u00ed", south_mm);
        zones_mm.put("\u00b5\u00df\u00ddA\u00ed", east_mm);
        zones_mm.put("\u00c9\u00bf\u00dfE\u00de\u00f9\u00ed", west_mm);
        return zones_mm;

    }

    /**
     * The north and south keys equal the Oriya labels in Chart_selection; as elsewhere, a new map
     * is returned on each call.
     */
    public LinkedHashMap<String, List<String>> getInfo_o() {

        LinkedHashMap<String, List<String>> zones_o = new LinkedHashMap<String, List<String>>();

        List<String> north_o = new ArrayList<String>();
        north_o.add("A\u00c7n\u00caflV\u00c7");


        List<String> south_o = new ArrayList<String>();
        south_o.add("BX\u00fcm\u00c8 si\u00f3l");

        List<String> east_o = new ArrayList<String>();
        east_o.add("f\u00cal\u00c8 alL\u00c7l\u00c9");

        List<String> west_o = new ArrayList<String>();
        west_o.add("\u00d1f\u00c7t\u00c7");

        zones_o.put("D\u0153l", north_o);
        zones_o.put("cx\u00c8Z", south_o);
        zones_o.put("f\u00ccg\u00d4", east_o);
        zones_o.put("f\u00b8\u00c8\u2022i", west_o);
        return zones_o;

    }

}
