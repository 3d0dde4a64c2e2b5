/*
 * Turns CSV text into poll questions, submits them and loads polls, and reports each flow through
 * its own LiveData of Resource<Boolean>. createPolls and loadData first post loading(true), and
 * they do nothing while that value is already current. They then run a use case through
 * UseCaseExecutor's schedulers and post success(true) or failure(error). In RxJava's doFinally,
 * loading(false) is posted after that outcome. Each subscription is passed to addDisposable, and
 * the constructor starts a fetch right away.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garvenex.android.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class PlacePollViewModel extends DisposingViewModel {
   public final MutableLiveData<Resource<Boolean>> createResult;
   public final MutableLiveData<Resource<Boolean>> fetchResult;
   public final String placeId;

   /**
    * Runs from doFinally after the success or error has been posted, so the last value observers
    * see is loading(false).
    */
   public static final void hideCreateLoading(PlacePollViewModel this$0) {
      this$0.createResult.setValue(Resource.Companion.loading(false));
   }

   /**
    * Ignores the Unit result and only posts success(true).
    */
   public static final void showCreateLoading(PlacePollViewModel this$0, Unit it) {
      this$0.createResult.setValue(Resource.Companion.success(true));
   }

   public static final void onCreateError(PlacePollViewModel this$0, Throwable it) {
      MutableLiveData liveData = this$0.createResult;
      liveData.setValue(Resource.Companion.failure(it));
   }

   public static final void hideFetchLoading(PlacePollViewModel this$0) {
      this$0.fetchResult.setValue(Resource.Companion.loading(false));
   }

   public static final void showFetchLoading(PlacePollViewModel this$0, Unit it) {
      this$0.fetchResult.setValue(Resource.Companion.success(true));
   }

   public static final void onFetchError(PlacePollViewModel this$0, Throwable it) {
      MutableLiveData liveData = this$0.fetchResult;
      liveData.setValue(Resource.Companion.failure(it));
   }

   public final void createPolls(List<PollQuestion> questions) {
      Object value = this.createResult.getValue();
      Resource.Companion companion = Resource.Companion;
      // This guard stops a second submit while one is still running. Once success, failure or
      // loading(false) has replaced loading(true), a new call goes through.
      if (!Intrinsics.areEqual(value, companion.loading(true))) {
         this.createResult.setValue(companion.loading(true));
         PlacePollViewModel self = this;
         Disposable disposable = UseCaseExecutor.applySingleSchedulers(new PollQuestionSubmitSingle(questions), null, null, 3, null)
               .doFinally(() -> hideCreateLoading(self))
               .subscribe(result -> showCreateLoading(self, result), e -> onCreateError(self, e));
         // Registers the subscription so that it is disposed together with the view model.
         this.addDisposable(disposable);
      }

   }

   /**
    * Splits the input on "\n" into rows and each row on "," into columns. If any row fails a
    * check, the whole import stops with a failure naming that row's 1-based number, and nothing is
    * submitted. Example: "Best?,Red,Blue,,,Red,5,30" gives question "Best?" with answers Red and
    * Blue (the empty columns are skipped), correct answer Red, response time 5 and expiry 30.
    */
   public final void parseCsvAndCreatePolls(String csvInput) {
      try {
         List questionList = StringsKt.split(csvInput, new String[]{"\n"}, false, 0);
         // Splitting always yields at least one row, and a trailing newline adds an empty last
         // row. That empty row has no answers, so it fails the two-answer check.
         if (questionList.size() > 100) {
            this.createResult.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.msg_error_max_poll_questions_limit_exceeded, Integer.valueOf(100)))));
            return;
         } else if (questionList.size() > 0) {
            List<PollQuestion> questions = new ArrayList<>();
            Iterator iterator = questionList.iterator();
            int index = 0;

            while (iterator.hasNext()) {
               Object item = iterator.next();
               // The number is 1-based and is used only in the error messages.
               int questionNumber = index + 1;
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
               }

               // Columns: question, up to four answers, correct answer, response time, expiry time
               List info = StringsKt.split((String) item, new String[]{","}, false, 0);
               List<String> answers = new ArrayList<>();
               Iterator infoIterator = info.iterator();
               String questionString = "";
               // These defaults apply when a column is missing or empty: "NONE" for the correct
               // answer, 1 for response time and 15 for expiry.
               String correctAnswer = "NONE";
               int column = 0;
               int responseTime = 1;
               int expiryTime = 15;

               while (infoIterator.hasNext()) {
                  Object infoItem = infoIterator.next();
                  int nextColumn = column + 1;
                  if (column < 0) {
                     CollectionsKt.throwIndexOverflow();
                  }

                  String answer = (String) infoItem;
                  switch (column) {
                     case 0:
                        questionString = answer;
                        break;
                     case 1:
                     case 2:
                     case 3:
                     case 4:
                        // Empty answer cells are dropped, so "Q,A,,B" still gives two answers, A
                        // and B.
                        if (answer != null && answer.length() != 0) {
                           answers.add(answer);
                        }
                        break;
                     case 5:
                        if (answer != null && answer.length() != 0) {
                           correctAnswer = answer;
                        }
                        break;
                     case 6:
                        if (answer != null && answer.length() != 0) {
                           // Values are not trimmed, so text such as " 5" or "abc" throws
                           // NumberFormatException. The outer catch turns that into the generic
                           // parsing error.
                           responseTime = Integer.parseInt(answer);
                        }
                        break;
                     case 7:
                        if (answer != null && answer.length() != 0) {
                           expiryTime = Integer.parseInt(answer);
                        }
                        break;
                     // Any columns after the eighth are ignored.
                     default:
                        break;
                  }

                  column = nextColumn;
               }

               if (answers.size() < 2) {
                  this.createResult.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.msg_error_minimum_answers_for_question, Integer.valueOf(questionNumber)))));
                  return;
               }

               if (responseTime < 1) {
                  this.createResult.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.poll_response_time_error_message, Integer.valueOf(questionNumber)))));
                  return;
               }

               // Expiry may equal the response time but may not be shorter: 5 and 5 passes, 10 and
               // 5 fails.
               if (expiryTime < responseTime) {
                  this.createResult.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.poll_expiry_time_error_message, Integer.valueOf(questionNumber)))));
                  return;
               }

               // The kept answers are joined back into one comma-separated string. With answers
               // Red and Blue this gives "Red,Blue".
               questions.add(new PollQuestion(0L, null, questionString, String.join(",", answers), correctAnswer, responseTime, expiryTime));
               index = questionNumber;
            }

            // The submit is reached only after every row has passed all checks.
            this.createPolls(questions);
         } else {
            this.createResult.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.poll_parsing_error))));
         }
      } catch (Exception e) {
         // The exception text is logged under the "CSV" tag, and observers get only the generic
         // parsing message.
         String it = e.toString();
         Logger.debug(it, "CSV");
         this.createResult.setValue(Resource.Companion.failure(new Throwable(ResourceUtils.getString(R.string.poll_parsing_error))));
      }

   }

   /**
    * Uses the same guard and the same callback order as createPolls, but on fetchResult. The fetch
    * produces a Unit, so only success(true) is posted and no poll data is kept here.
    */
   public final void loadData() {
      Object value = this.fetchResult.getValue();
      Resource.Companion companion = Resource.Companion;
      if (!Intrinsics.areEqual(value, companion.loading(true))) {
         this.fetchResult.setValue(companion.loading(true));
         PlacePollViewModel self = this;
         Disposable disposable = UseCaseExecutor.applySingleSchedulers(new FetchPollsUseCase(), null, null, 3, null)
               .doFinally(() -> hideFetchLoading(self))
               .subscribe(result -> showFetchLoading(self, result), e -> onFetchError(self, e));
         this.addDisposable(disposable);
      }

   }

   public final LiveData<Resource<Boolean>> getCreateResult() {
      return this.createResult;
   }

   public PlacePollViewModel(String placeId) {
      super();
      this.placeId = placeId;
      this.createResult = new MutableLiveData<>();
      this.fetchResult = new MutableLiveData<>();
      // Starts the fetch during construction, so fetchResult holds loading(true) as soon as the
      // object exists.
      this.loadData();
   }
}
