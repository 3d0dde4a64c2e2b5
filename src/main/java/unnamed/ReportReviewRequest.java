package unnamed;

import retrofit2.Call;

/**
 * Reports a place review for a reason (CommentApi.reportReview); completes when the server accepts
 * it, fails with a NetworkException built from its answer otherwise (FileRequest's run).
 */
public final class ReportReviewRequest extends FileRequest {

    public ReportReviewRequest(String reviewId, ChatMessage reason) {
        super(reviewId, reason);
    }

    @Override
    protected Call<?> call(CommentApi api) {
        return api.reportReview(contentId, reason.name());
    }
}
