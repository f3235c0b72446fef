/*
 * Shows one diet chart image, chosen from two inputs: the session language and the "zones" extra
 * ("n" or "s") sent by Chart_selection. The chart is set as the background of a RelativeLayout,
 * and tapping it opens ImageZoomActivity with the same drawable's resource id under the extra
 * "image". The language-and-zone choice is written twice, once for the background and once in the
 * click listener, so both chains must list the same languages and drawables or the zoomed image
 * will differ from the one shown.
 */
package com.obvobex.dianexus.patientActivity.dietTips;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.obvobex.dianexus.R;
import com.obvobex.dianexus.services.Patient_Session;

public class DietChart_activity extends AppCompatActivity {

    /**
     * Zone code taken from the intent, "n" or "s"; it is read once in onCreate and read again each
     * time the listener runs.
     */
    String zone;
    RelativeLayout img;
    Patient_Session sessionn;
    String language;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_diet_chart);


        sessionn = new Patient_Session(this);
        // As in Chart_selection, a "language" entry is required here; without one, the first
        // equals call throws.
        language = sessionn.getUserDetails().get("language");

        getSupportActionBar().setTitle(sessionn.getDoctorName());
        // getStringExtra returns null when the extra is absent, and zone.equals would then throw
        // in whichever language branch is reached. An unrecognised language never reaches a zone
        // check.
        zone=getIntent().getStringExtra("zones");


        // The view is cast to RelativeLayout, and the chart is drawn as its background, so the
        // drawable is stretched to the layout's bounds.
        img=(RelativeLayout) findViewById(R.id.imageView2);
        // Eleven languages are matched, English included. For example, "Tamil" with zone "s"
        // reaches the Tamil branch and sets south_tamil_table. Any other language, or a zone other
        // than "n" or "s", sets nothing and leaves the layout's own background in place.
        if(language.equals("English")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_table);
            }
        }else if(language.equals("Bengali")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_bengali_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_bengali_table);
            }
        }
        else if(language.equals("Gujarati")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_gujarati_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_gujarati_table);
            }
        }
        else if(language.equals("Kannada")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_kannada_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_kannada_table);
            }
        }
        else if(language.equals("Marathi")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_marathi_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_marathi_table);
            }
        }
        else if(language.equals("Oriya")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_oriya_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_oriya_table);
            }
        }
        else if(language.equals("Punjabi")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_punjabi_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_punjabi_table);
            }
        }
        else if(language.equals("Hindi")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_hindi_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_hindi_table);
            }
        }
        else if(language.equals("Malayalam")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_malyalam_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_malyalam_table);
            }
        }
        else if(language.equals("Tamil")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_tamil_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_tamil_table);
            }
        }
        else if(language.equals("Telugu")) {
            if (zone.equals("n")) {
                img.setBackgroundResource(R.drawable.north_telugu_table);
            } else if (zone.equals("s")) {
                img.setBackgroundResource(R.drawable.south_telugu_table);
            }
        }

        // The listener reads the language and zone fields at tap time; they still hold the values
        // set in onCreate.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawable id travels as an int extra, and it only has meaning within this
                // app's own resources.
                Intent inn=new Intent(DietChart_activity.this,ImageZoomActivity.class);
                // Mirrors the chain above. When no branch matches, the intent carries no "image"
                // extra.
                if(language.equals("English")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_table);
                    }
                }else if(language.equals("Bengali")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_bengali_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_bengali_table);
                    }
                }
                else if(language.equals("Gujarati")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_gujarati_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_gujarati_table);
                    }
                }
                else if(language.equals("Kannada")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_kannada_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_kannada_table);
                    }
                }
                else if(language.equals("Marathi")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_marathi_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_marathi_table);
                    }
                }
                else if(language.equals("Oriya")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_oriya_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_oriya_table);
                    }
                }
                else if(language.equals("Punjabi")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_punjabi_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_punjabi_table);
                    }
                }
                else if(language.equals("Hindi")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_hindi_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_hindi_table);
                    }
                }
                else if(language.equals("Malayalam")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_malyalam_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_malyalam_table);
                    }
                }
                else if(language.equals("Tamil")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_tamil_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_tamil_table);
                    }
                }
                else if(language.equals("Telugu")) {
                    if (zone.equals("n")) {
                        inn.putExtra("image",R.drawable.north_telugu_table);
                    } else if (zone.equals("s")) {
                        inn.putExtra("image",R.drawable.south_telugu_table);
                    }
                }

                // Started on every tap, whether or not an "image" extra was added.
                startActivity(inn);
            }
        });

    }
}
