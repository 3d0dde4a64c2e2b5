/*
 * Builds one multipart upload from a list of poll question forms and runs it when subscribed.
 * publish turns each form into a Poll2 with its answers, timings and optional picture part, then
 * sends all of them in a single blocking call. It then removes from the local poll repository the
 * questions that the response lists. subscribeActual only defers to publish, so the network work
 * runs on whatever thread subscribes.
 */
package unnamed;

import kotlin.Pair;
import kotlin.Unit;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Sends the edited poll questions of a place in one request (POST v1/places/poll/questions/multi:
 * each picture its own part, the questions as "multiPollQuestionRequestView"), published to the
 * users or only saved; the questions the server answers for (by their local id) leave the device.
 */
public final class PublishPollsSingle extends Single<Unit> {
    public final List<PollQuestionForm> questions;
    public final boolean isNotifyUsers;
    public final String placeId;

    public PublishPollsSingle(List<PollQuestionForm> questions, boolean isNotifyUsers, String placeId) {
        this.questions = questions;
        this.isNotifyUsers = isNotifyUsers;
        this.placeId = placeId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        // fromCallable runs publish at subscription and turns any exception it throws, including
        // the HttpException below, into onError.
        Single.fromCallable(this::publish).subscribe(observer);
    }

    private Unit publish() throws Exception {
        List<MultipartBody.Part> files = new ArrayList<>();
        List<Poll2> polls = new ArrayList<>();
        for (PollQuestionForm form : questions) {
            Poll2 poll = new Poll2();
            poll.setPlaceId(placeId);
            poll.setQuestion(form.getQuestion());
            List<PollAnswer2> answers = new ArrayList<>();
            for (PollQuestionFormAnswerVm option : form.getAnswers()) {
                PollAnswer2 answer = new PollAnswer2();
                answer.setAnswer(option.getAnswer());
                answer.setTag(option.getTag());
                answer.setCorrect(option.isCorrect());
                answers.add(answer);
            }
            poll.setAnswers(answers);
            poll.setCorrectAnswerTag(form.getCorrectAnswer());
            // Both durations come from separate hour, minute and second fields, merged by
            // PollUtils.toMillis.
            poll.setTimeToRespond(PollUtils.toMillis(form.getTimeToRespondHours(), form.getTimeToRespondMinutes(), form.getTimeToRespondSeconds()));
            poll.setTimeToExpiry(PollUtils.toMillis(form.getTimeToExpiryHours(), form.getTimeToExpiryMinute(), form.getTimeToExpirySeconds()));
            poll.setToPublish(isNotifyUsers);
            // The form id must parse as a long; a non-numeric id throws before any request is made
            // and fails the whole batch.
            poll.setLocalId(Long.parseLong(form.getId()));
            if (form.getImageUri() != null) {
                Pair<MultipartBody.Part, String> picture = UploadBodyPartMapper.INSTANCE.toBodyPartWithKey(
                        new UploadBodyPartMapper.UploadingImage(form.getImageUri(), "files", true));
                // When the mapper yields no part, the poll is sent without a file name, so the
                // server gets no picture for it.
                if (picture.getFirst() != null) {
                    files.add(picture.getFirst());
                    // The name paired with the part is stored on the poll, and it is the only tie
                    // between a poll and its entry in files.
                    poll.setFileName(picture.getSecond());
                }
            }
            polls.add(poll);
        }
        RequestBody data = RequestBody.create(MultipartBody.FORM, new Gson().toJson(new PollQuestions(polls)));
        PlacesApi api = ClientProvider.getClient().getRetrofit().create(PlacesApi.class);
        Response<ApiResponse<MassPollQuestionsResponse>> response = api.createMultiPollQuestions(files, data).execute();
        // On a failed status nothing is deleted locally, so every question stays on the device.
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        List<Long> sent = new ArrayList<>();
        ApiResponse<MassPollQuestionsResponse> body = response.body();
        // A null body or entity leaves sent empty, and deleteQuestions is then called with an
        // empty list.
        if (body != null && body.getEntity() != null) {
            for (QuestionDto question : body.getEntity().getQuestions()) {
                sent.add(Long.parseLong(question.getLocalId()));
            }
        }
        new PollRepositoryHolder().getRepository().deleteQuestions(sent);
        return Unit.INSTANCE;
    }
}
