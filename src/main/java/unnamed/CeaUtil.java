/*
 * Scans the payload messages of a SEI NAL unit and copies matching user data to every given track
 * output. parseSei reads each message's type and size with readExtendedValue and checks the
 * user-data header of type-4 messages. On a match it calls handleUserData. After each message the
 * reader is moved to that message's computed end, whatever the handler consumed.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.TrackOutput;

public final class CeaUtil {

    public static void parseSei(long presentationTimeUs, ParsableByteArray reader, TrackOutput[] outputs) {
        while (reader.bytesLeft() > 1) {
            int payloadType = readExtendedValue(reader);
            int payloadSize = readExtendedValue(reader);
            int nextPosition = reader.getPosition() + payloadSize;

            // A size of -1 means the bytes ran out while it was being read. In that case, or when
            // the size exceeds what is left, the rest of the unit is skipped by jumping to the
            // limit, which ends the loop.
            if (payloadSize == -1 || payloadSize > reader.bytesLeft()) {
                Logger2.logWarn("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = reader.limit();
            } else if (payloadType == 4 && payloadSize >= 8) {
                int headerByte = reader.readUnsignedByte();
                int provider = reader.readUnsignedShort();
                int identifier = provider == 49 ? reader.readInt() : 0;
                int dataType = reader.readUnsignedByte();
                if (provider == 47) {
                    reader.skipBytes(1);
                }

                // All three header fields must match. For provider 49 the four-byte identifier
                // must match as well, while provider 47 reads no identifier and skips one extra
                // byte instead.
                boolean matches = headerByte == 181 && (provider == 49 || provider == 47) && dataType == 3;
                if (provider == 49) {
                    matches &= identifier == 1195456820;
                }

                if (matches) {
                    handleUserData(presentationTimeUs, reader, outputs);
                }
            }

            reader.setPosition(nextPosition);
        }
    }

    public static void handleUserData(long presentationTimeUs, ParsableByteArray reader, TrackOutput[] outputs) {
        // Bit 64 of the flags says whether data follows, and the low five bits count three-byte
        // items. For example, flags 69 gives 69 & 64 != 0 and 69 & 31 = 5, so the size is 15
        // bytes.
        int flags = reader.readUnsignedByte();
        boolean hasData = false;
        if ((flags & 64) != 0) {
            hasData = true;
        }

        if (hasData) {
            reader.skipBytes(1);
            int size = (flags & 31) * 3;
            int start = reader.getPosition();
            TrackOutput[] targets = outputs;
            int count = targets.length;

            for(int index = 0; index < count; ++index) {
                TrackOutput output = targets[index];
                // The position is rewound for each output so every output receives the same bytes.
                reader.setPosition(start);
                output.sampleData(reader, size);
                // Sample metadata is written only when the timestamp differs from this constant;
                // the sample data is written either way.
                if (presentationTimeUs != -9223372036854775807L) {
                    output.sampleMetadata(presentationTimeUs, 1, size, 0, null);
                }
            }
        }

    }

    // Sums bytes while they are 0xFF; returns -1 if the data runs out first.
    public static int readExtendedValue(ParsableByteArray reader) {
        int value = 0;

        int current;
        do {
            if (reader.bytesLeft() == 0) {
                return -1;
            }

            current = reader.readUnsignedByte();
            value += current;
        } while(current == 255);

        return value;
    }
}
