/*
 * Decides whether input looks like a supported MP4-family file by peeking at atoms, without
 * consuming input. sniffInternal walks atom headers up to a byte budget, descends into moov,
 * checks ftyp brands with isSupportedBrand, and notes any moof or mvex atom. sniff succeeds only
 * if such an atom was seen; sniffFragmented succeeds only if none was.
 */
package unnamed;

import androidx.media3.extractor.ExtractorInput;

import androidx.media3.common.util.ParsableByteArray;

import java.io.IOException;

public final class Mp4Sniffer {
   /**
    * Accepted brand codes, on top of those isSupportedBrand tests directly.
    */
   public static final int[] SUPPORTED_BRAND_TYPES;

   static {
      SUPPORTED_BRAND_TYPES = new int[]{1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
   }

   public static boolean isSupportedBrand(int brand, boolean acceptHeic) {
      // any "3gp*" brand
      if (brand >>> 8 == 3368816) {
         return true;
      // "heic"
      } else if (brand == 1751476579 && acceptHeic) {
         return true;
      } else {
         int[] brands = SUPPORTED_BRAND_TYPES;
         int count = brands.length;

         for(int index = 0; index < count; ++index) {
            if (brands[index] == brand) {
               return true;
            }
         }

         return false;
      }
   }

   public static boolean sniffInternal(ExtractorInput input, boolean fragmented, boolean acceptHeic) throws IOException {
      long inputLength = input.getLength();
      int bytesToSearch;
      // The budget is the input length when that is known and at most 4096; otherwise it is 4096
      // bytes.
      if (inputLength != -1L && inputLength <= 4096L) {
         bytesToSearch = (int)inputLength;
      } else {
         bytesToSearch = 4096;
      }

      ParsableByteArray buffer = new ParsableByteArray(64);
      int bytesSearched = 0;
      boolean foundGoodFileType = false;
      boolean isFragmented = false;

      while(bytesSearched < bytesToSearch) {
         buffer.reset(8);
         // With end of input allowed, peekFully returns false at a clean end, which stops the
         // walk.
         if (!input.peekFully(buffer.getData(), 0, 8, true)) {
            break;
         }

         long atomSize = buffer.readUnsignedInt();
         int atomType = buffer.readInt();
         int headerSize;
         // A size of 1 means a 64-bit size follows the type, which makes the header 16 bytes.
         if (atomSize == 1L) {
            input.peekFully(buffer.getData(), 8, 8);
            buffer.setLimit(16);
            atomSize = buffer.readUnsignedLongToLong();
            headerSize = 16;
         } else {
            headerSize = 8;
            // A size of 0 means the atom runs to the end of input. The peek position already sits
            // past the 8-byte header, hence the +8. If the length is unknown, the size stays 0 and
            // the header check below returns false.
            if (atomSize == 0L) {
               long endPosition = input.getLength();
               if (endPosition != -1L) {
                  atomSize = endPosition - input.getPeekPosition() + 8L;
               }
            }
         }

         long headerLength = (long)headerSize;
         if (atomSize < headerLength) {
            return false;
         }

         bytesSearched += headerSize;
         // "moov": keep searching inside it
         if (atomType == 1836019574) {
            // Only moov's header has been counted, so the walk continues with its children. For
            // example, a budget of 4096 plus a 1000-byte moov gives 5096, capped at the input
            // length.
            bytesToSearch += (int)atomSize;
            if (inputLength != -1L && (long)bytesToSearch > inputLength) {
               bytesToSearch = (int)inputLength;
            }
            continue;
         }

         // "moof" or "mvex"
         if (atomType == 1836019558 || atomType == 1836475768) {
            isFragmented = true;
            break;
         }

         // Stops when this atom's body would reach the budget. For example, at 8 bytes searched
         // after an 8-byte header, a 5000-byte atom gives 5000 >= 4096.
         if (bytesSearched + atomSize - headerLength >= bytesToSearch) {
            break;
         }

         int atomDataSize = (int)(atomSize - headerLength);
         bytesSearched += atomDataSize;
         // "ftyp"
         if (atomType == 1718909296) {
            // A body under 8 bytes can't hold the major brand and the minor version, so the file
            // is rejected.
            if (atomDataSize < 8) {
               return false;
            }

            buffer.reset(atomDataSize);
            input.peekFully(buffer.getData(), 0, atomDataSize);
            // Each 4-byte word is a brand slot: slot 0 is the major brand and the later slots are
            // compatible brands. For example, a 16-byte body gives 4 slots.
            int brandsCount = atomDataSize / 4;

            for(int index = 0; index < brandsCount; ++index) {
               if (index == 1) {
                  // skip the minor version
                  buffer.skipBytes(4);
               } else if (isSupportedBrand(buffer.readInt(), acceptHeic)) {
                  foundGoodFileType = true;
                  break;
               }
            }

            // An ftyp with no accepted brand rejects the file at once.
            if (!foundGoodFileType) {
               return false;
            }
         } else if (atomDataSize != 0) {
            input.advancePeekPosition(atomDataSize);
         }
      }

      // Early breaks also land here, and a good ftyp is still required.
      return foundGoodFileType && fragmented == isFragmented;
   }

   public static boolean sniff(ExtractorInput input) throws IOException {
      return sniffInternal(input, true, false);
   }

   public static boolean sniffFragmented(ExtractorInput input, boolean acceptHeic) throws IOException {
      return sniffInternal(input, false, acceptHeic);
   }
}
