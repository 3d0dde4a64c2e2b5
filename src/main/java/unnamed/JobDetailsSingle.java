/*
 * Single that posts one job for a business partner id, sending the job as a JSON form part and its
 * locally picked picture as a file part, and emits the job details the server returns. The request
 * runs with a blocking execute on whichever thread subscribes, so scheduling is left to the
 * caller's subscribeOn. Any failure, including an unsuccessful or empty response, is logged and
 * delivered through onError.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import com.garvenex.v2.dtos.NetworkException;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Response;

public final class JobDetailsSingle extends Single<JobDetailsDTO> {
    public final String bpId;
   public final BpJobDetailsDto jobDetails;

    public JobDetailsSingle(String bpId, BpJobDetailsDto bpJobDetailsDTO) {
        super();

       Intrinsics.checkNotNullParameter(bpId, "bpId");
     Intrinsics.checkNotNullParameter(bpJobDetailsDTO, "bpJobDetailsDTO");

       this.bpId = bpId;
      this.jobDetails = bpJobDetailsDTO;
    }


    @Override
    public void subscribeActual(SingleObserver<? super JobDetailsDTO> observer) {
      Intrinsics.checkNotNullParameter(observer, "observer");

      try {
            // Creates the service from the shared Retrofit client on each subscription; the job
            // and picture parts are built inside the try, so a serialization or URI error is
            // caught too.
            Response<ApiResponse<JobDetailsDTO>> response = ClientProvider.getClient().getRetrofit().create(JobAtPlaceService.class)
                    .postBpJob(this.bpId, jobPart(this.jobDetails), picturePart(this.jobDetails)).execute();
            // A successful status alone is not enough: a missing body or a body without an entity
            // also becomes a NetworkException built from the response, which the catch below logs
            // and passes to onError.
            if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
                throw new NetworkException(ApiError.fromResponse(response));
            }
            observer.onSuccess(response.body().getEntity());
         } catch (Throwable e) {
            Logger.log(e.getMessage(), e, null, 4, null);
            observer.onError(e);
       }

    }

    /** The job as the JSON part of the job form's multipart request. */
    public static RequestBody jobPart(BpJobDetailsDto jobDetails) {
        return RequestBody.Companion.create(new Gson2().build().toJson(jobDetails), MultipartBody.FORM);
    }

    /** The picture picked on the form as the "file" part, or null when it has no local picture. */
    public static MultipartBody.Part picturePart(BpJobDetailsDto jobDetails) {
        ContentItem picture = jobDetails.getPicture();
        // An empty path counts as no picture, the same as a null picture or a null path.
        if (picture == null || picture.getLocalPath() == null || picture.getLocalPath().isEmpty()) {
            return null;
        }
        return UploadBodyPartMapper.INSTANCE.toBodyPart(new UploadBodyPartMapper.UploadingImage(Uri.parse(picture.getLocalPath()), "file", true));
    }
}
