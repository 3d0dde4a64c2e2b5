/*
 * Declares an abstract GestureTapAdapter subtype that adds no members of its own.
 */
package com.garvenex.v2.ui.viewholders.viewpagers;

import unnamed.GestureTapAdapter;

public abstract class FullScreenContentVideoViewHolder extends GestureTapAdapter {











}
