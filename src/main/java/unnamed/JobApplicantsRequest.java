/*
 * Paged list request for the applicants of one job under one business partner. The base class
 * receives the page size and the result callback, and fetchPage issues one service call for each
 * requested page.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

public final class JobApplicantsRequest extends ListRequestBase {
  public final String bpId;

  public final String jobId;

  public JobApplicantsRequest(int itemsPerPage, String bpId, String jobId,
      Function2<? super List<Product>, ? super Integer, Unit> onResult) {
    super(itemsPerPage, onResult);
    Intrinsics.checkNotNullParameter(bpId, "bpId");
    Intrinsics.checkNotNullParameter(jobId, "jobId");
    Intrinsics.checkNotNullParameter(onResult, "onResult");
    this.bpId = bpId;
    this.jobId = jobId;
  }

    @Override
    public BusinessPartnerPage fetchPage(QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        // Creates the JobAtPlaceService from the shared client's Retrofit instance on every call,
        // passing bpId, jobId and then the limit and page from params; the inherited execute runs
        // the call.
        return execute(ClientProvider.getClient().getRetrofit().create(JobAtPlaceService.class)
                .getJobBranchSelection(bpId, jobId, params.getLimit(), params.getPage()));
    }
}
