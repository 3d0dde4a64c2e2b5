/*
 * Loads the poll participants of one business profile page by page through the FlowPresenter base,
 * which asks createDataPage for each page. Each page is a Single that makes a blocking Retrofit
 * call and maps the returned DTOs to rows. The filter is shared state: applyFilter stores it and
 * calls reload only when it changes, and every page built after that carries the new value.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.SingleObserver;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * The people who answered the business profile's polls (AnalyticsPollParticipantsActivity), a page
 * at a time: POST v1/places/stats/bp/{bpId}/pollparticipants. The search text goes to the server
 * as the "filter" query; a new text reloads from page 1.
 */
public final class PollParticipantsFlowPresenter extends FlowPresenter<AnalyticsPollParticipantsVM> {
    private String filter;

    public PollParticipantsFlowPresenter(BusinessProfile businessProfile, AnalyticsFilter analyticsFilter) {
        super(businessProfile, analyticsFilter);
    }

    @Override
    public DataPage<AnalyticsPollParticipantsVM> createDataPage(int page, int limit) {
        // The filter is read when the page is created, so a page made before a change keeps the
        // old filter.
        return new ParticipantsPage(businessProfile.getId(), analyticsFilter, page, limit, filter);
    }

    @Override
    public void onQueryChanged(String query) {
        applyFilter(query);
    }

    @Override
    public void onQuerySubmitted(String query) {
        applyFilter(query);
    }

    private void applyFilter(String query) {
        // Null and empty text both mean no filter. Example: with filter "ann", a query of "" sets
        // filter to null and reloads; a second "" then matches and does not reload.
        String text = query == null || query.isEmpty() ? null : query;
        // This comparison handles null on either side without calling equals on null.
        if (text == null ? filter != null : !text.equals(filter)) {
            filter = text;
            reload();
        }
    }

    /** One page of poll participants, mapped to rows. */
    static final class ParticipantsPage extends DataPage<AnalyticsPollParticipantsVM> {
        private final String bpId;
        private final AnalyticsFilter analyticsFilter;
        private final int page;
        private final int pageSize;
        private final String filter;

        ParticipantsPage(String bpId, AnalyticsFilter analyticsFilter, int page, int pageSize, String filter) {
            super(page, null);
            this.bpId = bpId;
            this.analyticsFilter = analyticsFilter;
            this.page = page;
            this.pageSize = pageSize;
            this.filter = filter;
        }

        @Override
        protected void subscribeActual(SingleObserver<? super GenericPagedResponse<AnalyticsPollParticipantsVM>> observer) {
            // execute blocks the thread that subscribes. A non-successful response is turned into
            // an HttpException, and it goes, like any other Throwable, to the log and then to
            // onError.
            try {
                Response<ApiResponse<AnalyticsPollParticipantsResponse>> response = ClientProvider.getClient().getRetrofit()
                        .create(BusinessProfileApi.class)
                        .getPollParticipants(bpId, analyticsFilter, page, pageSize, filter).execute();
                if (!response.isSuccessful()) {
                    throw new HttpException(response);
                }
                // A missing body or entity is replaced by a fresh, empty response object, so the
                // steps below still run.
                AnalyticsPollParticipantsResponse body = response.body() != null ? response.body().getEntity() : null;
                if (body == null) {
                    body = new AnalyticsPollParticipantsResponse();
                }
                // getNoMoreData is a Boolean, and null counts as "more data". The next page is
                // passed on only while more data remains.
                boolean noMoreData = Boolean.TRUE.equals(body.getNoMoreData());
                observer.onSuccess(new GenericPagedResponse<>(toRows(body.getParticipants()), 0L, noMoreData,
                        noMoreData ? null : body.getNextPage()));
            } catch (Throwable e) {
                Logger.error(e.getMessage(), e);
                observer.onError(e);
            }
        }

        static List<AnalyticsPollParticipantsVM> toRows(List<PollParticipantDTO> participants) {
            // The avatar size and date format are looked up once per page rather than once per
            // row.
            int avatarSize = GarveNexApplication.getInstance().getResources()
                    .getDimensionPixelOffset(R.dimen.analytics_details_avatar_size);
            String dateFormat = ResourceUtils.getString(R.string.chat_day_separator_date_format);
            List<AnalyticsPollParticipantsVM> rows = new ArrayList<>();
            for (PollParticipantDTO participant : participants) {
                // A last participation time of zero or less shows as empty text instead of a date.
                String lastTime = participant.getLastParticipationTime() > 0
                        ? TimeHelper.INSTANCE.formatEpochMillisDefault(participant.getLastParticipationTime(), dateFormat)
                        : "";
                AnalyticsPollParticipantsVM row = new AnalyticsPollParticipantsVM(participant.getId(), participant,
                        participant.getFullName(),
                        ResourceUtils.getString(R.string.lbl_poll_part_opinion_polls, participant.getOpinionPolls()),
                        ResourceUtils.getString(R.string.lbl_poll_part_quiz_answers, participant.getQuizCorrectAnswers()),
                        ResourceUtils.getString(R.string.lbl_poll_part_last, lastTime),
                        participant.isMyReferral());
                ProfilePicture picture = participant.getPictureDTO();
                // A participant with no picture gets a request with a null URL and an aspect ratio
                // of 1.
                row.setImageRequest(ImageRequest.Companion.buildAspectRatioSquareRequest(avatarSize,
                        picture != null ? picture.getUrl() : null, picture != null ? picture.getAspectRatio() : 1f));
                rows.add(row);
            }
            return rows;
        }
    }
}
