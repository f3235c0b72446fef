/*
 * Shows one screen whose layout text can be replaced by a pre-encoded translation chosen from the
 * patient session. onCreate inflates the layout, titles the action bar with the doctor name held
 * by Patient_Session, and reads the "language" entry from the session's user details. For each of
 * ten exact language strings, it loads a font file from the app assets and applies it in bold,
 * with sizes set per branch, to ten TextViews. It then sets their text and hides the view with id
 * reference. Any other language value leaves the layout's own text, fonts and sizes and keeps that
 * view visible.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

import java.util.HashMap;

/**
 * All setup happens inside onCreate, so each new instance of the activity reads the session again
 * and reloads the font from assets. That includes an instance created after a configuration
 * change.
 */
public class South_tips extends AppCompatActivity {

    /**
     * The numbers in these field names do not follow the layout ids: txt3 is textView62, txt8 is
     * textView63 and txt4 to txt7 are val1 to val4. Check the findViewById calls below before
     * editing a branch.
     */
    TextView txt1, txt2, txt3, txt4, txt5, txt6, txt7, txt8, txt10, txt11,txt12;
    /**
     * This value selects the branch in onCreate by exact, case-sensitive comparison. A value such
     * as "hindi" or "Hindi " matches nothing and leaves the default layout in place.
     */
    String language;
    /**
     * Session helper built from this activity; it supplies both the action bar title and the user
     * details map.
     */
    Patient_Session sessionn;

    /**
     * Runs session reads, then view lookups, then at most one language branch. The tests are
     * chained with else-if and compare against ten distinct strings, so no two branches can both
     * run.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires onCreate overrides to call the superclass; skipping it makes the
        // framework throw when the activity starts.
        super.onCreate(savedInstanceState);

        // Inflating the layout must come before the findViewById calls below; looked up earlier,
        // the views would not exist yet and each lookup would return null.
        setContentView(R.layout.activity_south_tips);

        sessionn = new Patient_Session(this);
        // getSupportActionBar() returns null when the activity's theme provides no action bar, so
        // this line requires a theme that declares one. The title is set before the language check
        // and is not changed by any branch.
        getSupportActionBar().setTitle(sessionn.getDoctorName());

        // The map is read once; later changes to the session during this activity's life are not
        // seen by onCreate.
        HashMap<String, String> user_details = sessionn.getUserDetails();
        // The map must contain a "language" entry: if get returns null, the first language.equals
        // call below throws NullPointerException before any view text is changed.
        language = user_details.get("language");


        // These ids must exist in activity_south_tips; a missing id gives null, and the first
        // setTypeface call on that field inside a matched branch then throws.
        txt1 = (TextView)findViewById(R.id.textView4);
        txt2 = (TextView)findViewById(R.id.textView5);
        txt3 = (TextView)findViewById(R.id.textView62);
        txt4 = (TextView)findViewById(R.id.val1);
        txt5 = (TextView)findViewById(R.id.val2);
        txt6 = (TextView)findViewById(R.id.val3);
        txt7 = (TextView)findViewById(R.id.val4);
        // txt8 takes the longest string in each branch. In the Hindi branch it is sized 18,
        // against 16 for txt3 to txt7.
        txt8= (TextView)findViewById(R.id.textView63);

        // txt10 and txt11 get one shared size in every branch: 18 for Hindi, Gujarati and Marathi,
        // 14 for Kannada, and 16 for the other six.
        txt10 = (TextView)findViewById(R.id.textView65);
        txt11 = (TextView)findViewById(R.id.textView66);
        // txt12 is never given text or a font here; each matched branch only hides it.
        txt12 = (TextView)findViewById(R.id.reference);

        // Texts are encoded for the legacy fonts loaded from assets
        if (language.equals("Hindi")){
            // A new Typeface is built from the asset file every time this branch runs. The path is
            // a literal asset file name, so renaming the file under assets/fonts means changing
            // this string to match.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/KRDV010___hindi_fonts.TTF");
            // Passing BOLD makes TextView synthesize a bold weight when the loaded font has no
            // bold style of its own.
            txt1.setTypeface(font, Typeface.BOLD);
            // The typeface and the text must stay paired. Putting this string into a view that
            // keeps the layout's default typeface shows the raw characters instead of the font's
            // glyphs.
            txt1.setText("nf{k.k");
            // setTextSize(float) takes scaled pixels, so sizes follow the user's font-scale
            // setting. Here txt1 is 24 and txt2 is 22, the largest values in the file, also used
            // by the Gujarati and Marathi branches.
            txt1.setTextSize(24);

            txt2.setTypeface(font, Typeface.BOLD);
            txt2.setText("uk'rk@bMyh&lkaHkj");
            txt2.setTextSize(22);

            txt3.setTypeface(font, Typeface.BOLD);
            txt3.setTextSize(16);
            // The \" is a Java escape for a double-quote character that belongs to the encoded
            // string; removing the backslash would end the literal early.
            txt3.setText("iks\"k.kkRed Lkkjka'k");

            txt4.setTypeface(font, Typeface.BOLD);
            txt4.setTextSize(16);
            txt4.setText("dSyksjh      363");

            txt5.setTypeface(font, Typeface.BOLD);
            txt5.setTextSize(16);
            txt5.setText("olk    0-19 xzk-");

            txt6.setTypeface(font, Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("çksVhu  1-91 xzk-");

            txt7.setTypeface(font, Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("dkcksZ-    7-89 xzk-");

            txt8.setTypeface(font, Typeface.BOLD);
            txt8.setText("dSyksjh dk foHkktu% 4 \u00c1fr'kr olk] 77 \u00c1fr'kr dkcksZgkbM\u00aesV rFkk 19 \u00c1fr'kr \u00e7ksVhu");
            txt8.setTextSize(18);

            txt10.setTypeface(font, Typeface.BOLD);
            txt10.setText("ijksls tkus okyk Hkkx");
            txt10.setTextSize(18);

            txt11.setTypeface(font, Typeface.BOLD);
            txt11.setText("3 vnn ¼270 xzk-½");
            txt11.setTextSize(18);

            // View.GONE removes txt12 from layout passes so it takes no space, unlike INVISIBLE,
            // which would keep an empty slot.
            txt12.setVisibility(View.GONE);

        }
        else if (language.equals("Gujarati")){
            // Gujarati uses the same size set as Hindi: 24 for txt1, 22 for txt2, 16 for txt3 to
            // txt7 and 18 for txt8, txt10 and txt11. Only the font file and the strings differ.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/mfguj016-- gujarati fonts.TTF");
            txt1.setTypeface(font, Typeface.BOLD);
            txt1.setText(";FpYsNl1F6f");
            txt1.setTextSize(24);

            txt2.setTypeface(font, Typeface.BOLD);
            txt2.setTextSize(22);
            txt2.setText(";JFZGM GF:TMq>0,L ;F\\AZ");

            txt3.setTypeface(font, Typeface.BOLD);
            txt3.setTextSize(16);
            txt3.setText("gI]l8=XG, ;DZL");

            txt4.setTypeface(font, Typeface.BOLD);
            txt4.setTextSize(16);
            txt4.setText("S[,MZL          #&#");

            txt5.setTypeface(font, Typeface.BOLD);
            txt5.setTextSize(16);
            txt5.setText("O[8sRZALf     _P!) U|FP");

            txt6.setTypeface(font, Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("\u203aM8LG   !P)! U|FP");

            txt7.setTypeface(font, Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("SFA\";P       *P() U|FP");

            txt8.setTypeface(font, Typeface.BOLD);
            txt8.setText("S[,MZL A|[S0FpG o $@ O[8sRZALf **@ SFA\"; !)@ \u203aM8LG ");
            txt8.setTextSize(18);

            txt10.setTypeface(font, Typeface.BOLD);
            txt10.setText(";FDFgI 5LZ;6G]\\ SN");
            txt10.setTextSize(18);

            txt11.setTypeface(font, Typeface.BOLD);
            txt11.setText("º*_ U|FPGM ~  8]S0M");
            txt11.setTextSize(18);

            txt12.setVisibility(View.GONE);
        }

        else if (language.equals("Marathi")){

            // Marathi loads its own font file, yet txt1 below receives the same encoded string as
            // in the Hindi branch. Each branch's font decides how that string looks, and editing
            // the string in one branch does not change the other.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/k0100m--marathi fonts -.TTF");
            txt1.setTypeface(font, Typeface.BOLD);
            txt1.setText("nf{k.k");
            txt1.setTextSize(24);

            txt2.setTypeface(font, Typeface.BOLD);
            txt2.setTextSize(22);
            // The Marathi strings for txt2 onward differ from the Hindi ones even where they start
            // alike, so the two branches cannot be merged by sharing literals.
            txt2.setText("uk'rks@bMyh lkackj");

            txt3.setTypeface(font, Typeface.BOLD);
            txt3.setTextSize(16);
            txt3.setText("iks\"k.kfo\"k;d lkjka'k");

            txt4.setTypeface(font, Typeface.BOLD);
            txt4.setTextSize(16);
            txt4.setText("dWyjh      363");

            txt5.setTypeface(font, Typeface.BOLD);
            txt5.setTextSize(16);
            txt5.setText("pjch     0-19xzW-");

            txt6.setTypeface(font, Typeface.BOLD);
            txt6.setTextSize(16);
            txt6.setText("çfFku   1-91xzW-");

            txt7.setTypeface(font, Typeface.BOLD);
            txt7.setTextSize(16);
            txt7.setText("dcksZnds      7-89xzW-");

            txt8.setTypeface(font, Typeface.BOLD);
            txt8.setText("dWyjhps fooj.k% 4 V\u00f4\u00a2\u00a2 pjch] 77 V\u00f4\u00a2\u00a2 dcksZnds] 19 V\u00f4\u00a2\u00a2 \u00e7fFkus-");
            txt8.setTextSize(18);

            txt10.setTypeface(font, Typeface.BOLD);
            txt10.setText("ok<i vkdkj");
            txt10.setTextSize(18);

            txt11.setTypeface(font, Typeface.BOLD);
            txt11.setText("270 xzWepk 3 rqdM¨");
            txt11.setTextSize(18);

            // As in every matched branch, the reference view is hidden after the ten text views
            // are filled.
            txt12.setVisibility(View.GONE);

        }

        else if (language.equals("Punjabi")){
            // Punjabi sizes are each 2 below Hindi: 22 for txt1, 20 for txt2, 14 for txt3 to txt7,
            // and 16 for txt8, txt10 and txt11.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/AnmolLipi.ttf");
            txt1.setTypeface(font, Typeface.BOLD);
            txt1.setText("d~Kx");
            txt1.setTextSize(22);

            txt2.setTypeface(font, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("nwSqw/ieflI sWbr");

            txt3.setTypeface(font, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("pos\u00e6x s\u00b5Kyp");

            txt4.setTypeface(font, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("kYlorI      363");

            txt5.setTypeface(font, Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("crbI     0.19gRwm");

            txt6.setTypeface(font, Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText(" pRotIn   1.91gRwm");

            txt7.setTypeface(font, Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("kwrbo.       7.89gRwm");

            txt8.setTypeface(font, Typeface.BOLD);
            // The percent signs and commas in this literal are ordinary characters passed to the
            // font like the rest; no String.format runs, so % needs no escaping.
            txt8.setText("kYlorI v\u00b5f : 4% crbI, 77% kwrbohweIfRyt, 19% pRotIn");
            txt8.setTextSize(16);

            txt10.setTypeface(font, Typeface.BOLD);
            txt10.setText("sriv\u00b5g dw Awkwr");
            txt10.setTextSize(16);

            txt11.setTypeface(font, Typeface.BOLD);
            txt11.setText("270 gRwm dy 3 tukVy");
            txt11.setTextSize(16);

            txt12.setVisibility(View.GONE);

        }

        else if (language.equals("Oriya")){
            // Oriya keeps the Punjabi sizes except txt4 and txt7, which drop from 14 to 12.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/BRHORI- oriya fonts.TTF");
            txt1.setTypeface(font, Typeface.BOLD);
            txt1.setText("cx\u00c8Z");
            txt1.setTextSize(22);

            txt2.setTypeface(font, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("sL\u00c7n \u00d1h\u00c7Se/BX\u00fcm\u00c8 si\u00f3l");

            txt3.setTypeface(font, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00d1f\u00d3\u00bb\u00c8\u2022La\u00c7 g\u00c8rk\u2013g\u00c2\u00cb");

            txt4.setTypeface(font, Typeface.BOLD);
            // The smaller size here and on txt7 is set per view; txt5 and txt6 between them stay
            // at 14.
            txt4.setTextSize(12);
            txt4.setText("L\u00e8\u00c7\u00d1m\u00c7l\u00c9         363");

            txt5.setTypeface(font, Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("\u00d1s\u00efts\u00c7l     0.19N\u00ea\u00c7i");

            txt6.setTypeface(font, Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("\u00d1f\u00ea\u00c7V\u00c8e\u00fc   1.91N\u00ea\u00c7i");


            txt7.setTypeface(font, Typeface.BOLD);
            txt7.setTextSize(12);
            txt7.setText("L\u00c7\u00d1g\u00d4\u00c7t\u00c7B\u00d1X\u00eaV      7.89N\u00ea\u00c7i");

            txt8.setTypeface(font, Typeface.BOLD);
            txt8.setText("xk\u2013\u00d1tDb\u00c8g\u00c7 L\u00e8\u00c7\u00d1m\u00c7l\u00c9: 4% \u00d1s\u00efts\u00c7l, 77% L\u00c7\u00d1g\u00d4\u00c7t\u00c7B\u00d1X\u00eaV, 19% \u00d1f\u00ea\u00c7V\u00c8e");
            txt8.setTextSize(16);

            txt10.setTypeface(font, Typeface.BOLD);
            txt10.setText("f\u00eac\u00c7e Ll\u00c8g\u00c7 A\u00c7L\u00c7l");
            txt10.setTextSize(16);

            txt11.setTypeface(font, Typeface.BOLD);
            txt11.setText("270  N\u00ea\u00c7i\u00fcl 3 h\u00c7N");
            txt11.setTextSize(16);

            txt12.setVisibility(View.GONE);

        }

        else if (language.equals("Malayalam")){
            // Malayalam uses the Punjabi size set, except txt8, which is raised to 18 while txt10
            // and txt11 stay at 16.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Keralite.ttf");
            txt1.setTypeface(font, Typeface.BOLD);
            txt1.setText("\u00e6\u00c4A\u00ed");
            txt1.setTextSize(22);

            txt2.setTypeface(font, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("d\u00c9\u00de\u00c4W/\u00a7\u00c1\u00ed\u00c1\u00dc\u00df\u00cf\u00e1\u00a2 \u00d8\u00deO\u00de\u00f9\u00e1\u00a2");

            txt3.setTypeface(font, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00e7\u00c9\u00de\u00d7\u00b5\u00a2 \u00ba\u00e1\u00f8\u00e1AJ\u00dfW");

            txt4.setTypeface(font, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("\u00b5\u00e7\u00dc\u00de\u00f9\u00df         363");

            txt5.setTypeface(font, Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("\u00e6\u00b5\u00de\u00dd\u00e1M\u00ed     0.19d\u00b7\u00de\u00a2");

            txt6.setTypeface(font, Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("\u00e7d\u00c9\u00deG\u00e0X 1.91d\u00b7\u00de\u00a2");


            txt7.setTypeface(font, Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("\u00b5\u00deV\u00cc\u00ed\u00d8     7.89d\u00b7\u00de\u00a2");

            txt8.setTypeface(font, Typeface.BOLD);
            txt8.setText("\u00b5\u00e7\u00dc\u00de\u00f9\u00df \u00d5\u00df\u00cd\u00bc\u00c8\u00a2: 4 % \u00e6\u00b5\u00de\u00dd\u00e1M\u00ed, 77 % \u00b5\u00deV\u00cc\u00ed\u00d8\u00ed, 19 % \u00e7d\u00c9\u00deG\u00e0X");
            txt8.setTextSize(18);

            txt10.setTypeface(font, Typeface.BOLD);
            txt10.setText("\u00d5\u00df{O\u00e1K \u00a5{\u00d5\u00ed");
            txt10.setTextSize(16);

            txt11.setTypeface(font, Typeface.BOLD);
            txt11.setText("3 d\u00b7\u00de\u00ce\u00df\u00e6a 270 \u00aeH\u00a2");
            txt11.setTextSize(16);

            txt12.setVisibility(View.GONE);

        }

        else if (language.equals("Kannada")){

            // Kannada has the smallest sizes in the file: 16 for both txt1 and txt2, 14 for txt3,
            // 10 for txt4 to txt6, 9 for txt7, and 14 for txt8, txt10 and txt11.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Nudi 01 e--kannada fonts.ttf");
            txt1.setTypeface(font, Typeface.BOLD);
            txt1.setText("z\u00c0Q\u00ebt   \u00a8s\u00c1g\u00c0w\u00c3Ai\u00c0\u00c4");
            txt1.setTextSize(16);

            txt2.setTypeface(font, Typeface.BOLD);
            txt2.setTextSize(16);
            txt2.setText("G\u00a5\u00c0\u00ba\u00c1g\u00c0/Er\u00e8 \u00b8\u00c1A\u00a8\u00c1g\u00ef");

            txt3.setTypeface(font, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00a5\u00cb\u00b6\u00d7P\u00c0 \u00b8\u00c1g\u00c1A\u00b1\u00c0");

            txt4.setTypeface(font, Typeface.BOLD);
            txt4.setTextSize(10);
            txt4.setText("P\u00c1\u00e5\u00af\u00c9\u00c6\u00c3j         363");

            txt5.setTypeface(font, Typeface.BOLD);
            txt5.setTextSize(10);
            txt5.setText("P\u00c9\u00c6\u00a7\u00c4\u00e2     0.19U\u00c1\u00e6A");

            txt6.setTypeface(font, Typeface.BOLD);
            txt6.setTextSize(10);
            txt6.setText("\u00a5\u00c9\u00c7\u00e6\u00c3n\u00a3\u00ef\u00ec 1.91U\u00c1\u00e6A");


            txt7.setTypeface(font, Typeface.BOLD);
            // At 9, txt7 is the smallest text in the file; a longer string here may need the size
            // lowered again rather than the layout changed.
            txt7.setTextSize(9);
            txt7.setText("P\u00c1\u00a8\u00c9\u00c6\u00c3\u00f0\u00ba\u00c9\u00caq\u00c9\u00e6m\u00ef\u00ec 7.89U\u00c1\u00e6A");

            txt8.setTypeface(font, Typeface.BOLD);
            txt8.setText("P\u00c1\u00e5\u00af\u00c9\u00c6\u00c3j \u00ab\u00a8s\u00c0d\u00a3\u00c9 : 4% P\u00c9\u00c6\u00a7\u00c4\u00e2, 77% P\u00c1\u00a8\u00c9\u00c6\u00c3\u00f0\u00ba\u00c9\u00caq\u00c9\u00e6m\u00ef\u00ec, 19% \u00a5\u00c9\u00c7\u00e6\u00c3n\u00a3\u00ef\u00ec");
            txt8.setTextSize(14);

            txt10.setTypeface(font, Typeface.BOLD);
            txt10.setText("\u00b8\u00c9\u00c3\u00ab\u00b8\u00c0\u00c4\u00aa\u00c0 U\u00c1v\u00e6\u00c0 ");
            txt10.setTextSize(14);

            txt11.setTypeface(font, Typeface.BOLD);
            txt11.setText("270 U\u00c1\u00e6A \u00a3\u00c0 3 \u00b8\u00c0AS\u00c9\u00e5 ");
            txt11.setTextSize(14);

            txt12.setVisibility(View.GONE);

        }


        else if (language.equals("Bengali")){
            // Bengali uses exactly the Punjabi size set: 22, 20, then 14 for txt3 to txt7, and 16
            // for txt8, txt10 and txt11.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/WBAN7001.TTF");
            txt1.setTypeface(font, Typeface.BOLD);
            txt1.setText("\u0192[\u00db\u00a1o");
            txt1.setTextSize(22);

            txt2.setTypeface(font, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("\u0161\u00f8\u00e0t\u00a1\u00b9\u00e0\u00c5-\u00d2\u00fcl\u00a1[\u00ba \u00ce\u00b4\u00ac\u00b9");

            txt3.setTypeface(font, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u0161\u00e5[\u00ca\u00a1\u00b9 \u00ce\u00e0\u00b9\u00ce}\u00ec\u00db\u00a1\u0161");

            txt4.setTypeface(font, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("A\u00a1\u00b8\u00e0\u00ba[\u00b9         363");

            txt5.setTypeface(font, Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("W\u00a1[\u00a4\u00a2     0.19N\u00f8\u00e0");

            txt6.setTypeface(font, Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("\u00ec\u0161\u00f8\u00e0[i\u00a1>   1.91N\u00f8\u00e0");


            txt7.setTypeface(font, Typeface.BOLD);
            txt7.setTextSize(14);
            txt7.setText("A\u00a1\u00e0\u00a4\u00a2       7.89N\u00f8\u00e0");

            txt8.setTypeface(font, Typeface.BOLD);
            txt8.setText("A\u00a1\u00b8\u00e0\u00ba[\u00b9\u00b9 \u00ae\u00e0U>: 4 \u00c5t\u00e0}\u00c5 \u00eb\u00d1\u2022\u00d2 \u0161\u0192\u00e0=\u00a2, 77 \u00c5t\u00e0}\u00c5 A\u00a1\u00e0\u00a4\u00a2, 19 \u00c5t\u00e0}\u00c5 \u00eb\u0161\u00f8\u00e0i\u00a1\u00a1\u00fa");
            txt8.setTextSize(16);

            txt10.setTypeface(font, Typeface.BOLD);
            txt10.setText("\u0161[\u00b9\u00ec\u00a4\u00c5\u00ec>\u00b9 \"\u00e0A\u00a1\u00e0\u00b9");
            txt10.setTextSize(16);

            txt11.setTypeface(font, Typeface.BOLD);
            txt11.setText("270 N\u00f8\u00e0\u00ec\u00b3\u00b9 3 i\u00e5\u00a1A\u00a1\u00ec\u00b9\u00e0");
            txt11.setTextSize(16);

            txt12.setVisibility(View.GONE);

        }

        else if (language.equals("Tamil")){
            // Tamil sizes: 22 for txt1, 20 for txt2, 14 for txt3, 12 for txt4 to txt6, 10 for
            // txt7, and 16 for txt8, txt10 and txt11.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/brhtamrn_0.ttf");
            txt1.setTypeface(font, Typeface.BOLD);
            txt1.setText("\u00a6\u00be\u00fc\u00cc");
            txt1.setTextSize(22);

            txt2.setTypeface(font, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("\u00b8\u00a1\u00a8\u00c4\u00af\u00bd\u00d7/\u00fe\u00f0\u00c4\u00a2 \u00ba\u00a1\u00f5\u00c0\u00a1\u00f7 ");

            txt3.setTypeface(font, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("\u00b0\u00f0\u00bc\u00ee\u00ba\u00f2\u00d0 \u00cd\u00d5\u00ec\u00b8\u00f5 ");

            txt4.setTypeface(font, Typeface.BOLD);
            txt4.setTextSize(12);
            txt4.setText("\u00b8\u00a7\u00c4\u00a1\u00c3\u00a2\u00b8\u00fb     363");

            txt5.setTypeface(font, Typeface.BOLD);
            txt5.setTextSize(12);
            txt5.setText("\u00a6\u00b8\u00a1\u00d8\u00f4\u00d2    0.19\u00b8\u00a2\u00c3\u00a1\u00f5");

            txt6.setTypeface(font, Typeface.BOLD);
            txt6.setTextSize(12);
            txt6.setText("\u00d2\u00c3\u00be\u00f5   1.91\u00b8\u00a2\u00c3\u00a1\u00f5");


            txt7.setTypeface(font, Typeface.BOLD);
            txt7.setTextSize(10);
            // The \n inside the literal inserts a line break, so txt7 shows two lines unless the
            // layout restricts the view to one. It is the only literal in the file with a line
            // break.
            txt7.setText("\u00b8\u00a1\u00f7\u00a7\u00c0\u00a1\u00a8\n\u2020\u00f0\u00a7\u00c3\u00f0\u0160 ] 7.89\u00b8\u00a2\u00c3\u00a1\u00f5");

            txt8.setTypeface(font, Typeface.BOLD);
            txt8.setText("\u00b8\u00a7\u00c4\u00a1\u00c3\u00a2 \u00c5\u00a2\u00c5\u00c3\u00ed\u00b8\u00fb: 4% \u00a6\u00b8\u00a1\u00d8\u00f4\u00d2, 77% \u00b8\u00a1\u00f7\u00a7\u00c0\u00a1\u00a8\u2020\u00f0\u00a7\u00c3\u00f0\u0160, 19% \u00d2\u00c3\u00be\u00f5");
            txt8.setTextSize(16);

            txt10.setTypeface(font, Typeface.BOLD);
            txt10.setText("\u00c0\u00c3\u00a2\u00c1\u00a1\u00c8\u00f8 \u00ab\u00c7\u00d7    ");
            txt10.setTextSize(16);

            txt11.setTypeface(font, Typeface.BOLD);
            txt11.setText("3 \u00fe\u00f0\u00c4\u00a2 270 \u00b8\u00a2\u00c3\u00a1\u00f5 \u00ab\u00c7\u00d7 ");
            txt11.setTextSize(16);

            txt12.setVisibility(View.GONE);

        }

        else if (language.equals("Telugu")) {
            // Telugu sizes: 22 for txt1, 20 for txt2, 14 for txt3 to txt6, 10 for txt7, and 16 for
            // txt8, txt10 and txt11.
            Typeface font = Typeface.createFromAsset(getAssets(), "fonts/brhtelrn.ttf");
            txt1.setTypeface(font, Typeface.BOLD);
            txt1.setText("l\u00b5\u00b0\u00bagA");
            txt1.setTextSize(22);

            txt2.setTypeface(font, Typeface.BOLD);
            txt2.setTextSize(20);
            txt2.setText("Cv\u00b9\u00ea\u00b6\u00ae\u00b1\u00b5A/Ef\u00bd\u00f4 \u00ab\u00b8As\u00b9\u00b1\u00b5\u00c0");

            txt3.setTypeface(font, Typeface.BOLD);
            txt3.setTextSize(14);
            txt3.setText("q\u00d0\u00a8\u00b5O\u00b8\u00b6\u00ae\u00b6\u00b1 \u00ab\u00b8\u00b1\u00b8\u00b1\u00b6\u00a5\u00b1");

            txt4.setTypeface(font, Typeface.BOLD);
            txt4.setTextSize(14);
            txt4.setText("O\u00b8\u00efv\u00b1\u00bfv\u00c0     363");

            txt5.setTypeface(font, Typeface.BOLD);
            txt5.setTextSize(14);
            txt5.setText("O\u00cd\u00b6\u00a2\u00c1\u00fd\u00f6     0.19S\u00b8\u00f1");

            txt6.setTypeface(font, Typeface.BOLD);
            txt6.setTextSize(14);
            txt6.setText("q\u00d2\u00f1d\u00bd\u00b4m   1.91S\u00b8\u00f1");


            txt7.setTypeface(font, Typeface.BOLD);
            // txt7 drops to 10 here while txt4 to txt6 stay at 14, the same split between rows as
            // in the Tamil branch but at different values.
            txt7.setTextSize(10);
            txt7.setText("O\u00b8\u00b1\u00d0\u00ec\u00cb\u00c8\u00acf\u00c9\u00f1d\u00b3v\u00c0  7.89S\u00b8\u00f1");

            txt8.setTypeface(font, Typeface.BOLD);
            txt8.setText("O\u00b8\u00efv\u00b1\u00bfv\u00c0 \u00a3s\u00fb\u00b5Y\u00b6m: 4% O\u00cd\u00b6\u00a2\u00c1\u00fd\u00f6, 77% O\u00b8\u00b1\u00d0\u00ec\u00cb\u00c8\u00acf\u00c9\u00f1d\u00b3v\u00c0, 19% q\u00d2\u00f1d\u00bd\u00b6m\u00c0\u00f4");
            txt8.setTextSize(16);

            txt10.setTypeface(font, Typeface.BOLD);
            txt10.setText("\u00b6p\u00b1\u00bc\u00b6\u00a2\u00c3gA");
            txt10.setTextSize(16);

            txt11.setTypeface(font, Typeface.BOLD);
            txt11.setText("3 s\u00fb\u00b9S\u00b8v\u00c0 C\u00b6mS\u00b8 270 \u00f0S\u00b8\u00b6\u00a2\u00c0\u00c0v\u00c0");
            txt11.setTextSize(16);

            // Last branch. A language value matching none of the ten falls past every else-if, and
            // onCreate ends with the inflated layout and the title already set.
            txt12.setVisibility(View.GONE);

        }

    }
}
