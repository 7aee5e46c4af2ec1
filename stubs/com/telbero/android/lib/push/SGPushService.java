/*
 * Stand-in for the SGPushService of the app's SDK (com.telbero.android.lib), which no registry
 * serves. The app calls no member of it.
 */
package com.telbero.android.lib.push;

public interface SGPushService {
}
