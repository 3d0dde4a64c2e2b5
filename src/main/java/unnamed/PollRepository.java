package unnamed;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * The poll questions kept on the device (table PollGPTQuestion: the questions pasted as CSV or
 * made with a chat assistant, edited before they are published for a place).
 */
public final class PollRepository {
    public final RoomDatabase database;

    public PollRepository(RoomDatabase database) {
        this.database = database;
    }

    /** Stores the questions in one transaction; a question with poll id 0 gets a new id. */
    public void submitQuestions(List<PollQuestion> questions) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (PollQuestion question : questions) {
                db.execSQL("INSERT OR REPLACE INTO PollGPTQuestion (id, imageUrl, question, options, answer, "
                        + "timeToRespondInMinutes, timeToExpiryInMinute) VALUES (?,?,?,?,?,?,?)",
                        new Object[]{question.getPollId() == 0L ? null : question.getPollId(), question.getImageUrl(),
                                question.getQuestion(), question.getOptions(), question.getAnswer(),
                                question.getTimeToRespondInMinutes(), question.getTimeToExpiryInMinutes()});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        database.getInvalidationTracker().refreshVersionsAsync();
    }

    /** The kept questions, in the order they were stored; emits again whenever the table changes. */
    public LiveData<List<PollQuestion>> observeQuestions() {
        return database.getInvalidationTracker().createLiveData(new String[]{"PollGPTQuestion"}, false,
                this::getQuestions);
    }

    public List<PollQuestion> getQuestions() {
        List<PollQuestion> result = new ArrayList<>();
        try (Cursor cursor = database.getOpenHelper().getReadableDatabase().query("SELECT * FROM PollGPTQuestion ORDER BY id")) {
            while (cursor.moveToNext()) {
                result.add(new PollQuestion(cursor.getLong(cursor.getColumnIndexOrThrow("id")),
                        cursor.getString(cursor.getColumnIndexOrThrow("imageUrl")),
                        cursor.getString(cursor.getColumnIndexOrThrow("question")),
                        cursor.getString(cursor.getColumnIndexOrThrow("options")),
                        cursor.getString(cursor.getColumnIndexOrThrow("answer")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timeToRespondInMinutes")),
                        cursor.getLong(cursor.getColumnIndexOrThrow("timeToExpiryInMinute"))));
            }
        }
        return result;
    }

    /** Removes every kept question (QuestionsSingle: the stored list is replaced, not appended to). */
    public void clear() {
        database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM PollGPTQuestion");
        database.getInvalidationTracker().refreshVersionsAsync();
    }

    /** Removes the questions the server has taken (published or saved there). */
    public void deleteQuestions(List<Long> ids) {
        SupportSQLiteDatabase db = database.getOpenHelper().getWritableDatabase();
        db.beginTransaction();
        try {
            for (Long id : ids) {
                db.execSQL("DELETE FROM PollGPTQuestion WHERE id = ?", new Object[]{id});
            }
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        database.getInvalidationTracker().refreshVersionsAsync();
    }
}
