package unnamed;

import android.net.Uri;

import com.google.gson.Gson;

import io.reactivex.Single;
import io.reactivex.SingleObserver;

import kotlin.Unit;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.HttpException;
import retrofit2.Response;

/**
 * Posts a poll results picture on a place's wall (PlaceUploadViewModel.uploadImage): POST
 * v1/places/poll/wall/postpollresult with the picture as the "file" part and, as "pollResultView",
 * the place and the user's address (AddressPlace, the PostPollResultOnWallDTO).
 */
public final class UploadPhotoUseCase extends Single<Unit> {
    public final Uri uri;
    public final String placeId;

    public UploadPhotoUseCase(Uri uri, String placeId) {
        this.uri = uri;
        this.placeId = placeId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Unit> observer) {
        Single.fromCallable(this::upload).subscribe(observer);
    }

    private Unit upload() throws Exception {
        MultipartBody.Part file = UploadBodyPartMapper.INSTANCE.toBodyPart(new UploadBodyPartMapper.UploadingImage(uri, "file", true));
        RequestBody pollResult = RequestBody.create(MultipartBody.FORM,
                new Gson().toJson(new AddressPlace(SessionManager.getInstance().getAddress(), placeId)));
        PlacesApi api = ClientProvider.getClient().getRetrofit().create(PlacesApi.class);
        Response<Unit> response = api.postPollResult(file, pollResult).execute();
        if (!response.isSuccessful()) {
            throw new HttpException(response);
        }
        return Unit.INSTANCE;
    }
}
