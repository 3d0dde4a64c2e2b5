package unnamed;

import java.util.List;

public final class DvbSubtitleDecoder extends SubtitleDecoderBase {
   public final DvbSubtitleParser decoder;

   public DvbSubtitleDecoder(List<byte[]> initializationData) {
      super("DvbDecoder");
      // The first initialization entry must hold two unsigned 16-bit page ids, read in this order.
      ByteReader reader = new ByteReader((byte[])initializationData.get(0));
      int firstPageId = reader.readUnsignedShort();
      int secondPageId = reader.readUnsignedShort();
      this.decoder = new DvbSubtitleParser(firstPageId, secondPageId);
   }

   @Override
   public SubtitleSeekMap decodeSubtitle(byte[] data, int size, boolean reset) {
      // Parser state is cleared before this sample is parsed.
      if (reset) {
         this.decoder.reset();
      }

      return new DvbSubtitleResult(this.decoder.parse(data, size));
   }
}
