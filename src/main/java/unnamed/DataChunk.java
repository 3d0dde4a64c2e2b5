/*
 * Parcelable media3 SpliceCommand that holds a sequence number, a byte payload and an arrival
 * time. read builds one from a ParsableByteArray. The Parcel constructor and writeToParcel move
 * the fields in one shared order (timestamp, sequence, payload), and that order must stay matched
 * between them.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.metadata.scte35.SpliceCommand;

public final class DataChunk extends SpliceCommand {

    /**
     * Android uses this to rebuild instances through the Parcel constructor.
     */
    public static final Parcelable.Creator<DataChunk> CREATOR = new Parcelable.Creator<DataChunk>() {
        @Override
        public DataChunk createFromParcel(Parcel source) {
            return new DataChunk(source);
        }

        @Override
        public DataChunk[] newArray(int size) {
            return new DataChunk[size];
        }
    };

    /**
     * Reads an 8-byte long and sizes the payload as contentLength - 8; e.g. contentLength 20 gives
     * a 12-byte payload.
     */
    public static DataChunk read(ParsableByteArray buffer, int contentLength, long arrivalTime) {
        long sequence = buffer.readLong();
        // A contentLength below 8 gives a negative size and throws NegativeArraySizeException.
        byte[] data = new byte[contentLength - 8];
        buffer.readBytes(data, 0, data.length);
        return new DataChunk(sequence, data, arrivalTime);
    }

    public final long sequence;
    public final byte[] payload;
    public final long timestamp;

    public DataChunk(long sequence, byte[] payload, long arrivalTime) {
        this.timestamp = arrivalTime;
        this.sequence = sequence;
        this.payload = payload;
    }

    public DataChunk(Parcel source) {
        // The reads must mirror writeToParcel exactly; swapping the two longs would silently
        // exchange timestamp and sequence.
        this.timestamp = source.readLong();
        this.sequence = source.readLong();
        this.payload = Util.castNonNull(source.createByteArray());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(timestamp);
        dest.writeLong(sequence);
        dest.writeByteArray(payload);
    }

}
