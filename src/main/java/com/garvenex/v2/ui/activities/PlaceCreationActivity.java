package com.garvenex.v2.ui.activities;

/**
 * The "add a new place" screen: BasePlaceCreationActivity as it is, with its default title and
 * all of its options (the edit and suggest-an-edit screens are the other two forms). Callers pass
 * "is_public" / "force_private_place_key"; the created place comes back as "place".
 */
public class PlaceCreationActivity extends BasePlaceCreationActivity {
}
