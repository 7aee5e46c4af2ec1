/*
 * Stand-in for the SGInterjectionOverlay of the app's SDK (com.telbero.android.lib), which no registry
 * serves: a plain container for the main screens' layouts.
 */
package com.telbero.android.lib.view.custom.layer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SGInterjectionOverlay extends FrameLayout {

    public SGInterjectionOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
