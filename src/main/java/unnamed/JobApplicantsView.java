package unnamed;

import java.util.List;

/**
 * Screen contract for the job applicants list with its filter header.
 */
public interface JobApplicantsView extends LoadingView, ErrorView {
  void showLoading(boolean isLoading);

  void showFilter(ContentHolder2 filterHeader);

  void showApplicants(List<ContentHolder2> applicants);
}
