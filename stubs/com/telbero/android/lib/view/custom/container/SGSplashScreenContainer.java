/*
 * Stand-in for the SGSplashScreenContainer of the app's SDK (com.telbero.android.lib), which no registry
 * serves: a plain container for the main screens' layouts.
 */
package com.telbero.android.lib.view.custom.container;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SGSplashScreenContainer extends FrameLayout {

    public SGSplashScreenContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
