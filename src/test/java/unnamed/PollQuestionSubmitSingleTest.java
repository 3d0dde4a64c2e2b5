/*
 * Stores two PollQuestion objects through PollQuestionSubmitSingle, then reads the PollGPTQuestion
 * table back through the database's raw SQLite helper to check the stored columns and ids.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.garvenex.v2.AndroidKeyStoreStandIn;

/** The poll editor's questions are kept on the device: a submitted batch is stored, each with a new id. */
@RunWith(RobolectricTestRunner.class)
public class PollQuestionSubmitSingleTest {

    @Test
    public void submittedQuestionsAreStoredWithNewIds() {
        AndroidKeyStoreStandIn.install();
        // Both questions are built with id 0, and the stored rows get ids of their own.
        PollQuestion first = new PollQuestion(0L, null, "Capital of France?", "Paris,Rome", "A", 1L, 15L);
        PollQuestion second = new PollQuestion(0L, "http://img/q2.png", "2 + 2?", "3,4", "B", 2L, 30L);

        // blockingGet waits for the insert to finish, so the rows exist before the query below
        // runs.
        new PollQuestionSubmitSingle(Arrays.asList(first, second)).blockingGet();

        SupportSQLiteDatabase db = new DatabaseHolder().getDatabase().getOpenHelper().getReadableDatabase();
        // Sorting by id puts the rows in insert order, so the first cursor row is the France
        // question.
        try (Cursor cursor = db.query("SELECT id, question, options, answer, timeToExpiryInMinute, imageUrl FROM PollGPTQuestion ORDER BY id")) {
            assertEquals(2, cursor.getCount());
            cursor.moveToFirst();
            long firstId = cursor.getLong(0);
            assertEquals("Capital of France?", cursor.getString(1));
            assertEquals("Paris,Rome", cursor.getString(2));
            assertEquals(15L, cursor.getLong(4));
            cursor.moveToNext();
            assertEquals("2 + 2?", cursor.getString(1));
            assertEquals("B", cursor.getString(3));
            assertEquals("http://img/q2.png", cursor.getString(5));
            // The second row's id is the first id plus one, so each question in the batch got a
            // fresh, consecutive id.
            assertEquals(firstId + 1, cursor.getLong(0));
        }
    }
}
