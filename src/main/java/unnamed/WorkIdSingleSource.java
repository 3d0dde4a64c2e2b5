package unnamed;

import androidx.work.Data;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposables;

import java.util.ArrayList;
import java.util.List;

/**
 * Uploads the contents of one upload work (its WorkMedia row, UploadWallMediaWorkerRx's WORK_ID)
 * that wait in TEMP_POST or RETRY state, on the thread that subscribes. Each content the server
 * lists as failed becomes RETRY, or RETRY_FAIL when it was a retry already; the others become
 * SUCCESS. The row is written back with the server's reply, and the work id is emitted as the
 * work's output Data ("WORK_ID"). A work without a row emits at once.
 */
public final class WorkIdSingleSource extends Single<Data> {

    public final int workId;

    public WorkIdSingleSource(int workId) {
        this.workId = workId;
    }

    @Override
    public void subscribeActual(SingleObserver<? super Data> observer) {
        observer.onSubscribe(Disposables.empty());
        try {
            MediaItem item = PendingMediaManager.getInstance().getMedia(workId);
            if (item != null) {
                upload(item);
            }
            observer.onSuccess(new Data.Builder().putInt("WORK_ID", workId).build());
        } catch (Throwable e) {
            Logger.error(e.getMessage(), e, null, 4, null);
            observer.onError(e);
        }
    }

    private void upload(MediaItem item) throws Exception {
        Gson gson = new Gson();
        List<CameraContent> contents = gson.fromJson(item.getContents(),
                new TypeToken<List<CameraContent>>() { }.getType());
        List<CameraContent> toUpload = new ArrayList<>();
        if (contents != null) {
            for (CameraContent content : contents) {
                if (UploadStatus.TEMP_POST.getStatus().equals(content.getStatus())
                        || UploadStatus.RETRY.getStatus().equals(content.getStatus())) {
                    toUpload.add(content);
                }
            }
        }
        if (toUpload.isEmpty()) {
            return;
        }
        ApiResponse<CameraContentsResult> response = new RepositoryHolder().getRepository().uploadCameraContents(toUpload);
        List<String> failed = response.getEntity() != null ? response.getEntity().getFailedFileNames() : new ArrayList<>();
        for (CameraContent content : toUpload) {
            if (failed.contains(content.getFileName())) {
                content.setStatus(content.isRetry() ? UploadStatus.RETRY_FAIL.getStatus() : UploadStatus.RETRY.getStatus());
                content.setRetry(true);
            } else {
                content.setStatus(UploadStatus.SUCCESS.getStatus());
            }
        }
        PendingMediaManager.getInstance().updateMedia(
                new MediaItem(item.getWorkId(), gson.toJson(contents), item.getTempPost(), gson.toJson(response)));
    }
}
