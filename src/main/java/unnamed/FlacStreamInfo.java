/*
 * Holds the stream fields parsed from a FLAC STREAMINFO block and derives playback values from
 * them. The byte-array constructor reads the packed bit fields. The with* methods return new
 * copies that add a seek table, picture frames or Vorbis comments while keeping the stream fields.
 * toFormat, getDurationUs, getApproxFrameSize and getSeekPosition turn the stored fields into a
 * media3 Format, a duration, a read-size estimate and a sample index. Sample rate and bit depth
 * are also mapped to small codes, with -1 for values outside the table.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.Metadata;
import androidx.media3.common.util.ParsableBitArray;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.VorbisUtil;

import java.util.Collections;
import java.util.List;

public final class FlacStreamInfo {
    public final int bitDepthCode;
    public final int bitsPerSample;
    public final int channelCount;
    public final int maxBlockSize;
    public final int maxFrameSize;
    public final int minBlockSize;
    public final int minFrameSize;
    public final int sampleRate;
    public final int sampleRateCode;
    /**
     * Null from the byte-array constructor; set only through withSeekTable.
     */
    public final SeekTable seekTable;
    /**
     * Metadata collected from picture frames or comments; when present, applyTransform puts its
     * entries ahead of any stream metadata. Null until withEntries or withComments runs.
     */
    public final Metadata transform;
    public final long totalSamples;

    public static class SeekTable {
        public final long[] offsets;
        public final long[] sampleNumbers;

        public SeekTable(long[] offsets, long[] sampleNumbers) {
            this.offsets = offsets;
            this.sampleNumbers = sampleNumbers;
        }
    }

    /**
     * offset is the byte index where the fields start. Reads proceed big-endian in widths 16, 16,
     * 24, 24, 20, 3, 5 and 36 bits, which is 144 bits or 18 bytes in all.
     */
    public FlacStreamInfo(byte[] data, int offset) {
        ParsableBitArray reader = new ParsableBitArray(data);
        reader.skipBits(offset * 8);
        this.minBlockSize = reader.readBits(16);
        this.maxBlockSize = reader.readBits(16);
        this.minFrameSize = reader.readBits(24);
        this.maxFrameSize = reader.readBits(24);
        int rate = reader.readBits(20);
        this.sampleRate = rate;
        this.sampleRateCode = toSampleRateCode(rate);
        // The field stores the channel count minus one, so 3 bits give 1 to 8 channels; a raw
        // value of 1 means two channels.
        this.channelCount = reader.readBits(3) + 1;
        // Stored minus one as well, so 5 bits give 1 to 32 bits per sample.
        int bits = reader.readBits(5) + 1;
        this.bitsPerSample = bits;
        this.bitDepthCode = toBitDepthCode(bits);
        // The 36-bit width exceeds int, so it is read as a long; a value of 0 makes getDurationUs
        // report an unset duration.
        this.totalSamples = reader.readBitsToLong(36);
        this.seekTable = null;
        this.transform = null;
    }

    public final FlacStreamInfo withEntries(List<PictureFrame> entries) {
        // With a transform already present, the new frames are appended after its existing entries
        // rather than replacing them.
        Metadata applyTransform = applyTransform(new Metadata(entries));
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channelCount, this.bitsPerSample, this.totalSamples, this.seekTable, applyTransform);
    }

    public FlacStreamInfo(int minBlockSize, int maxBlockSize, int minFrameSize, int maxFrameSize, int sampleRate, int channelCount, int bitsPerSample, long totalSamples, SeekTable seekTable, Metadata transform) {
        this.minBlockSize = minBlockSize;
        this.maxBlockSize = maxBlockSize;
        this.minFrameSize = minFrameSize;
        this.maxFrameSize = maxFrameSize;
        this.sampleRate = sampleRate;
        this.sampleRateCode = toSampleRateCode(sampleRate);
        this.channelCount = channelCount;
        this.bitsPerSample = bitsPerSample;
        this.bitDepthCode = toBitDepthCode(bitsPerSample);
        this.totalSamples = totalSamples;
        this.seekTable = seekTable;
        this.transform = transform;
    }

    public final FlacStreamInfo withSeekTable(SeekTable seekTable) {
        // Keeps the current transform and replaces only the seek table.
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channelCount, this.bitsPerSample, this.totalSamples, seekTable, this.transform);
    }

    public final FlacStreamInfo withComments(List<String> entries) {
        // Vorbis comment strings are parsed into metadata entries and then merged the same way
        // withEntries merges frames.
        Metadata applyTransform = applyTransform(VorbisUtil.parseVorbisComments(entries));
        return new FlacStreamInfo(this.minBlockSize, this.maxBlockSize, this.minFrameSize, this.maxFrameSize, this.sampleRate, this.channelCount, this.bitsPerSample, this.totalSamples, this.seekTable, applyTransform);
    }

    /**
     * Table lookup on exact rates; for example 44100 returns 9 and 12345 returns -1.
     */
    public static int toSampleRateCode(int sampleRate) {
        switch (sampleRate) {
            case 8000:
                return 4;
            case 16000:
                return 5;
            case 22050:
                return 6;
            case 24000:
                return 7;
            case 32000:
                return 8;
            case 44100:
                return 9;
            case 48000:
                return 10;
            case 88200:
                return 1;
            case 96000:
                return 11;
            case 176400:
                return 2;
            case 192000:
                return 3;
            default:
                return -1;
        }
    }

    /**
     * For example 16 returns 4, 24 returns 6, and 10 returns -1.
     */
    public static int toBitDepthCode(int bitsPerSample) {
        if (bitsPerSample != 8) {
            if (bitsPerSample != 12) {
                if (bitsPerSample != 16) {
                    if (bitsPerSample != 20) {
                        return bitsPerSample != 24 ? -1 : 6;
                    }
                    return 5;
                }
                return 4;
            }
            return 2;
        }
        return 1;
    }

    public final long getApproxFrameSize() {
        long estimatedBlockSize;
        long estimatedBlockSize2;
        // A known maximum frame size gives 1 plus the mean of the min and max frame sizes, so min
        // 1000 and max 3000 give 2001. Otherwise the estimate is 64 plus block bytes: a fixed
        // block of 1152 samples with 2 channels at 16 bits gives 64 + 4608 = 4672.
        if (this.maxFrameSize > 0) {
            estimatedBlockSize = 1;
            estimatedBlockSize2 = ((long) this.maxFrameSize + this.minFrameSize) / 2;
        } else {
            long estimatedBlockSize3 = 64;
            int blockSize = this.minBlockSize;
            estimatedBlockSize = estimatedBlockSize3;
            // Fixed block size when min and max agree, otherwise assume 4096 samples per block.
            estimatedBlockSize2 = ((blockSize != this.maxBlockSize || blockSize <= 0) ? 4096L : (long) blockSize) * this.channelCount * this.bitsPerSample / 8;
        }
        return estimatedBlockSize + estimatedBlockSize2;
    }

    public final long getDurationUs() {
        // Zero total samples returns media3's unset-time sentinel instead of a length of 0.
        if (this.totalSamples == 0) {
            return -9223372036854775807L;
        }
        // Microseconds from sample count; for example 441000 samples at 44100 Hz give 10,000,000.
        // The product is computed in long.
        return (this.totalSamples * 1000000) / this.sampleRate;
    }

    /**
     * Writes into the caller's array, which must be at least 5 bytes, and passes that same array
     * as the decoder's initialization data.
     */
    public final Format toFormat(byte[] data, Metadata streamMetadata) {
        int maxInputSize;
        // Sets the last-metadata-block flag in the block header.
        data[4] = Byte.MIN_VALUE;
        if (this.maxFrameSize <= 0) {
            // -1 tells Format there is no known input-size limit when the stream leaves the
            // maximum frame size at 0.
            maxInputSize = -1;
        } else {
            maxInputSize = this.maxFrameSize;
        }
        FlacStreamInfo flacStreamInfo = this;
        Metadata applyTransform = flacStreamInfo.applyTransform(streamMetadata);
        return new Format.Builder().setSampleMimeType("audio/flac").setMaxInputSize(maxInputSize).setChannelCount(flacStreamInfo.channelCount).setSampleRate(flacStreamInfo.sampleRate).setInitializationData(Collections.singletonList(data)).setMetadata(applyTransform).build();
    }

    public final Metadata applyTransform(Metadata streamMetadata) {
        if (this.transform != null) {
            // Existing transform entries come first and the stream's entries follow.
            return this.transform.copyWithAppendedEntriesFrom(streamMetadata);
        }
        return streamMetadata;
    }

    public final long getSeekPosition(long timeUs) {
        // Converts time to a sample index and clamps it to the range from 0 to totalSamples - 1.
        // For example, 2,000,000 µs at 44100 Hz gives 88200. The multiplication is done in long,
        // because timeUs widens the int rate.
        return Util.constrainValue((this.sampleRate * timeUs) / 1000000, 0L, this.totalSamples - 1);
    }
}
