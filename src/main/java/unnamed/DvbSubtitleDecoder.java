/*
 * Decodes DVB subtitle packets into Subtitle objects by passing each buffer to a media3 DvbParser
 * that is built once from the track's initialization data.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.dvb.DvbParser;
import java.util.List;

public final class DvbSubtitleDecoder extends SubtitleDecoderBase {
   public final DvbParser decoder;

   public DvbSubtitleDecoder(List<byte[]> initializationData) {
      super("DvbDecoder");
      // Reads from the first initialization entry, so the list must be non-empty.
      ParsableByteArray reader = new ParsableByteArray((byte[])initializationData.get(0));
      int firstPageId = reader.readUnsignedShort();
      int secondPageId = reader.readUnsignedShort();
      this.decoder = new DvbParser(initializationData);
   }

   @Override
   public Subtitle decodeSubtitle(byte[] data, int size, boolean reset) {
      // A reset request clears the state the parser kept from earlier packets before this packet
      // is parsed.
      if (reset) {
         this.decoder.reset();
      }

      // Parses bytes 0 up to size of data, so size may be smaller than the array length.
      return this.decoder.parseToLegacySubtitle(data, 0, size);
   }

   @Override
   public String getName() {
      return this.name;
   }
}
