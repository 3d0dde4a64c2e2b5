/*
 * Exercises IncompleteQuestionDelegate on its own, without a RecyclerView: matches picks rows by
 * their type, createViewHolder and bindViewHolder build and fill a QuestionIncompleteViewHolder,
 * and a click on that holder's root reports the bound Poll to the listener given to the delegate's
 * constructor.
 */
package com.garvenex.v2.ui.viewholders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Color;
import android.widget.FrameLayout;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.recyclerview.widget.RecyclerView;

import com.garvenex.android.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.IncompleteQuestionDelegate;
import unnamed.Poll;
import unnamed.Poll2;

/** The poll question list: an open question's row shows it and a tap opens it. */
@RunWith(RobolectricTestRunner.class)
public class QuestionRowsTest {

    @Test
    public void anOpenQuestionRowShowsTheQuestionAndATapOpensIt() {
        List<Poll> opened = new ArrayList<>();
        // The listener records each clicked Poll so the test can check both how many opens were
        // reported and which object was reported.
        IncompleteQuestionDelegate delegate = new IncompleteQuestionDelegate(new IncompleteQuestionDelegate.QuestionActionListener() {
            @Override
            public void onItemClick(Poll poll) {
                opened.add(poll);
            }

            @Override
            public void onItemLongClick(Poll poll) {
            }
        });
        Poll row = new Poll();
        // Type 124 must be accepted; 125 must be refused, and the type is put back to 124 before
        // binding so the bind sees an accepted row.
        row.type = 124;
        row.poll = new Poll2();
        row.poll.setQuestion("Lunch at noon?");
        row.createdByText = "by Ana";
        row.statusText = "Open";
        row.statusColor = Color.RED;
        List<Poll> rows = Collections.singletonList(row);
        assertTrue(delegate.matches(rows, 0));
        row.type = 125;
        assertFalse(delegate.matches(rows, 0));
        row.type = 124;

        // The parent is themed with AppTheme so the inflated row can resolve the app's theme
        // attributes.
        FrameLayout parent = new FrameLayout(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        RecyclerView.ViewHolder holder = delegate.createViewHolder(parent);
        delegate.bindViewHolder(rows, 0, holder);
        // The cast also checks that createViewHolder returned this holder type.
        QuestionIncompleteViewHolder questionHolder = (QuestionIncompleteViewHolder) holder;
        assertEquals("Lunch at noon?", questionHolder.mTxtVwQuestionTitle.getText().toString());
        assertEquals("Open", questionHolder.mTxtVwQuestionStatus.getText().toString());
        questionHolder.mRootVw.performClick();
        assertEquals(1, opened.size());
        // assertSame checks that the listener receives the bound row object itself, not an equal
        // copy.
        assertSame(row, opened.get(0));
    }
}
