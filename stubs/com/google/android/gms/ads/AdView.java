/*
 * Stand-in for Google Mobile Ads' AdView, which no registry we reach serves: once loaded it shows a
 * plain placeholder banner, a solid bar with the word "Ad", instead of a served ad.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

public class AdView extends TextView {

    private AdSize adSize;

    public AdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void loadAd(AdRequest adRequest) {
        setText("Ad");
        setTextColor(Color.WHITE);
        setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        setGravity(Gravity.CENTER);
        setHeight((int) (adSize.heightDp * getResources().getDisplayMetrics().density));
    }
}
