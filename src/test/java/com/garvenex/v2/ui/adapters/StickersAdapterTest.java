/*
 * Robolectric test of the sticker adapter. It checks how many stickers the catalogue holds and how
 * each sticker's image URL is built. It also checks that a click on a bound row passes that exact
 * sticker to the listener given at construction.
 */
package com.garvenex.v2.ui.adapters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;

import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.NetworkModule;
import unnamed.StickerItem;

/** The chat's sticker panel: lists the catalogue and hands a tapped sticker to the chat. */
@RunWith(RobolectricTestRunner.class)
public class StickersAdapterTest {

    @Test
    public void tappingAStickerHandsItToTheListener() {
        List<StickerItem> picked = new ArrayList<>();
        // picked::add is the listener, so every sticker the adapter hands over lands in this list
        // in click order.
        StickersAdapter adapter = new StickersAdapter(picked::add);
        assertEquals(8, adapter.getItemCount());
        StickerItem first = adapter.stickers.get(0);
        // The image URL must be the network base URL with the sticker's content appended, so a
        // change to either side fails this check.
        assertEquals(NetworkModule.getBaseUrl() + first.getContent(), first.getImageUrl());

        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        StickersAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, 0);
        adapter.onBindViewHolder(holder, 0);
        holder.sticker.performClick();

        assertEquals(1, picked.size());
        assertSame(first, picked.get(0));
    }
}
