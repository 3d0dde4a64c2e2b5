package unnamed;

import android.net.Uri;

import com.google.gson.Gson;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Saves a business profile's promotion: a promotion without an id is created (its picture is sent
 * as the "file" part, and the created promotion comes back as the event's rules), one with an id is
 * updated (the picture part only when it has a local file). The promotion travels as JSON in the
 * "promotionView" part. Code -17 reports success, -31 an error.
 */
public final class PromoSaveUseCase extends BaseUseCase<LegacyLineDetails> {

    public final EventCodeResult codes = new EventCodeResult(-17, -31);

    public final void save(String businessId, BPPromoRemoteDTO promo) {
        RequestBody promotionView = RequestBody.create(new Gson().toJson(promo), MultipartBody.FORM);
        MultipartBody.Part file = toFilePart(promo.getPicture());
        Observable<LegacyLineDetails> observable = promo.getId() == null
                ? LegacyLineCall.observe(LegacyLineCall.api().createCustomPromotion(businessId, promotionView, file), codes,
                        (event, body) -> event.setRules(body.getEntity()))
                : LegacyLineCall.observe(LegacyLineCall.api().updatePromotion(businessId, promotionView, file), codes, null);
        execute(observable, event -> {
            if (event.getCode() == -17) {
                notifySuccess(event);
            } else if (event.getCode() == -31) {
                notifyError(event);
            }
        }, throwable -> {
            LegacyLineDetails event = new LegacyLineDetails();
            event.setMessage(GarveNexApplication.genericErrorMessage);
            GarveNexUtils.logError("SavePromoUseCase", throwable.getMessage());
            notifyError(event);
        });
    }

    private static MultipartBody.Part toFilePart(ContentItem picture) {
        String path = picture != null ? picture.getLocalPath() : null;
        if (path == null || path.isEmpty()) {
            return null;
        }
        return UploadBodyPartMapper.INSTANCE.toBodyPart(new UploadBodyPartMapper.UploadingImage(
                Uri.parse(path), "file", "img".equals(picture.getContentType())));
    }
}
