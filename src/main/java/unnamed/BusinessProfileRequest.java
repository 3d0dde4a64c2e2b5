/*
 * Fetches one page of a business profile's poll statistics over Retrofit when subscribed, then
 * turns each poll into a list row through toRows. A non-successful response becomes an
 * HttpException, and a missing body becomes an empty response. Any failure is logged and passed to
 * onError. The next page is passed on only while the server reports more data.
 */
package unnamed;

import androidx.core.content.ContextCompat;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * One page of the business profile's polls for the analytics list (AnalyticsPollsActivity):
 * POST v1/places/stats/bp/{bpId}/polls, narrowed to one user when userId is given; each poll
 * becomes a row.
 */
public final class BusinessProfileRequest extends DataPage<AnalyticsPollsVm> {
    private final int page;
    private final String bpId;
    private final AnalyticsFilter analyticsFilter;
    private final int pageSize;
    private final String userId;

    public BusinessProfileRequest(int page, String bpId, AnalyticsFilter analyticsFilter, int pageSize, String userId) {
        super(page, null);
        this.page = page;
        this.bpId = bpId;
        this.analyticsFilter = analyticsFilter;
        this.pageSize = pageSize;
        this.userId = userId;
    }

    @Override
    protected void subscribeActual(SingleObserver<? super GenericPagedResponse<AnalyticsPollsVm>> observer) {
        try {
            // execute() runs the request on the subscribing thread, so the caller chooses the
            // scheduler.
            Response<ApiResponse<AnalyticsPollsResponse>> response = ClientProvider.getClient().getRetrofit()
                    .create(BusinessProfileApi.class)
                    .getStatsPolls(bpId, analyticsFilter, page, pageSize, userId).execute();
            if (!response.isSuccessful()) {
                throw new HttpException(response);
            }
            // A null body or null entity is replaced by an empty AnalyticsPollsResponse, so the
            // flags and lists below are read from one object.
            AnalyticsPollsResponse body = response.body() != null ? response.body().getEntity() : null;
            if (body == null) {
                body = new AnalyticsPollsResponse();
            }
            // A null noMoreData counts as false, so an absent flag keeps the next page in play.
            boolean noMoreData = Boolean.TRUE.equals(body.getNoMoreData());
            observer.onSuccess(new GenericPagedResponse<>(toRows(body.getQuestions()), 0L, noMoreData,
                    noMoreData ? null : body.getNextPage()));
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e);
            observer.onError(e);
        }
    }

    /**
     * A poll row: the question, who created it, when it completed (date and time, hidden when the
     * poll has no completion time), its status, a camera mark for a poll with a picture, its
     * answers with their shares, and the participants count (the row's link to the participants).
     */
    static List<AnalyticsPollsVm> toRows(List<Poll2> polls) {
        // The formats and the answer color are read once per page rather than once per poll.
        String timeFormat = ResourceUtils.getString(R.string.expiration_time_format);
        String dateFormat = ResourceUtils.getString(R.string.chat_day_separator_date_format);
        int answerColor = ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.orange);
        List<AnalyticsPollsVm> rows = new ArrayList<>();
        for (Poll2 poll : polls) {
            Long completedAt = poll.getCompletedAt();
            // A completion time of null or 0 makes dateVisible false, so both the time and date
            // strings stay empty and hidden. For example, completedAt 0 gives two empty strings.
            boolean dateVisible = completedAt != null && completedAt > 0;
            List<StatefulItem> answers = new ArrayList<>();
            List<PollAnswer2> pollAnswers = poll.getAnswers();
            // A poll with a null answers list gets an empty answer list, which makes the row's
            // has-answers flag false.
            for (PollAnswer2 answer : pollAnswers != null ? pollAnswers : new ArrayList<PollAnswer2>()) {
                StatefulItem item = new StatefulItem();
                item.setItem(answer);
                // Each answer is wrapped with the orange color, stored through setCount.
                item.setCount(answerColor);
                answers.add(item);
            }
            Person creator = poll.getCreatedBy();
            String status = poll.getStatus();
            rows.add(new AnalyticsPollsVm(poll.getId(),
                    poll.getQuestion() != null ? poll.getQuestion() : "",
                    creator != null ? creator.getFullName() : "",
                    dateVisible ? TimeHelper.INSTANCE.formatEpochMillisDefault(completedAt, timeFormat) : "",
                    dateVisible ? TimeHelper.INSTANCE.formatEpochMillisDefault(completedAt, dateFormat) : "",
                    status != null ? status : "",
                    R.color.garvenex_light_text_color,
                    poll.getPollPicture() != null,
                    !answers.isEmpty(),
                    dateVisible,
                    ResourceUtils.getString(R.string.btn_see_details, String.valueOf(poll.getParticipantsQty())),
                    answers));
        }
        // For a poll with 12 participants, the row's details label is btn_see_details formatted
        // with "12".
        return rows;
    }
}
