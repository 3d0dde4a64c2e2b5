package com.garvenex.v2.ui.viewholders.viewpagers;

import unnamed.GestureTapAdapter;

/**
 * Adds nothing to GestureTapAdapter; all tap handling is inherited.
 */
public class FullScreenContentVideoViewHolder extends GestureTapAdapter {











}
