// Stand-in for the Facebook Audience Network SDK, which no registry serves: no ad server is reached.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

/** An empty banner that keeps its size's height (in dp) wherever it is added. */
public class AdView extends View implements Ad {
    public AdView(Context context, String placementId, AdSize size) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                Math.round(size.height * context.getResources().getDisplayMetrics().density)));
        setBackgroundColor(Color.LTGRAY);
    }

    /** No ad server is reachable, so the banner stays empty. */
    public void loadAd() {
    }

    /** Nothing was loaded, so there is nothing to release. */
    public void destroy() {
    }
}
