package unnamed;

import androidx.sqlite.db.SupportSQLiteDatabase;

import java.util.List;

/**
 * The poll questions kept on the device (table PollGPTQuestion: the questions pasted as CSV or
 * made with a chat assistant, edited before they are published for a place).
 */
public final class PollRepository {
    public final SupportSQLiteDatabase db;

    public PollRepository(SupportSQLiteDatabase db) {
        this.db = db;
    }

    /** Stores the questions in one transaction; a question with poll id 0 gets a new id. */
    public void submitQuestions(List<PollQuestion> questions) {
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
    }
}
