package unnamed;

public final class DownloadDefaults {
   // Fills in the width and height flagged in mask with their defaults before asking PictureApi.fetchPictureSize for the file at that size
   public static retrofit2.Call<okhttp3.ResponseBody> downloadFile$default(PictureApi api, String path, int width, int height, int mask, Object superCall) {
      // A non-null superCall is always rejected, so only direct calls get the defaults.
      if (superCall != null) {
         throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: downloadFile");
      }
      // Mask bit 2 selects the default width and bit 4 the default height; other bits are ignored
      // here.
      if ((mask & 2) != 0) {
         width = 1920;
      }
      if ((mask & 4) != 0) {
         height = 1080;
      }
      return api.fetchPictureSize(path, height, width);
   }
}
