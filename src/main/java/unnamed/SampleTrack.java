/*
 * Tracks one stream's samples during extraction. addSample records a value in timestamps and the
 * current flushCount in sizes; seeking and sync checks binary-search these, so both must stay
 * ascending. Time comes from the sample index as duration * index / timescale. Reading starts with
 * setDefaultSampleSize, followed by readSampleData calls until one returns true; at that point
 * metadata is written and the index advances. trimArrays cuts the arrays to sampleCount once
 * adding ends.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.util.Util;
import androidx.media3.extractor.ExtractorInput;
import androidx.media3.extractor.SeekMap;
import androidx.media3.extractor.SeekPoint;
import java.io.IOException;
import java.util.Arrays;

public final class SampleTrack {
	public final int typeId;
	public final int altTypeId;
	public final SampleOutput reader;
	public final int timescale;
	public final long duration;

	public int[] sizes;
	public long[] timestamps;

	public int sampleCount;
	public int flushCount;
	public int currentSampleIndex;
	public int defaultSampleSize;
	public int remainingSampleSize;

	public SampleTrack(int trackNum, int type, long durationUs, int timescale, SampleOutput reader) {
		// Only types 1 and 2 are accepted; any other value throws.
		Assertions.checkArgument(type == 1 || type == 2);

		this.duration = durationUs;
		this.timescale = timescale;
		this.reader = reader;
		typeId = encodeTypeId(trackNum, type == 2 ? 1667497984 : 1651965952);
		// Only type 2 gets a second id; otherwise altTypeId is -1.
		altTypeId = type == 2 ? encodeTypeId(trackNum, 1650720768) : -1;

		timestamps = new long[512];
		sizes = new int[512];
	}

	// Packs the two digits of the track number as ASCII characters into the low bytes of the tag.
	public static int encodeTypeId(int trackNumber, int typeTag) {
		// For trackNumber 12, tens is 1 and units is 2, giving ('2' << 8) | '1' = 0x3231, OR'd
		// with the tag. Numbers of 100 or more produce non-digit characters.
		int trackNumTens = trackNumber / 10;
		int trackNumUnits = trackNumber % 10;
		return (trackNumUnits + '0') << 8 | (trackNumTens + '0') | typeTag;
	}

	public void advanceCurrentSample() {
		currentSampleIndex++;
	}

	public void addSample(long pts) {
		if (sampleCount == sizes.length) {
			// Grows both arrays by half when full, for example 512 to 768 to 1152, keeping them
			// the same length.
			timestamps = Arrays.copyOf(timestamps, timestamps.length * 3 / 2);
			sizes = Arrays.copyOf(sizes, sizes.length * 3 / 2);
		}
		timestamps[sampleCount] = pts;
		// Stores the flush count at the time of adding, not a byte size.
		sizes[sampleCount] = flushCount;
		sampleCount++;
	}

	public void trimArrays() {
		// Must run only after all samples are added; later adds would grow the arrays again from
		// sampleCount.
		timestamps = Arrays.copyOf(timestamps, sampleCount);
		sizes = Arrays.copyOf(sizes, sampleCount);
	}

	public final long sampleToTimeUs(int sampleNumber) {
		// Multiplies before dividing to keep precision, in long arithmetic. For example, a
		// duration of 10000000 and timescale 250 give 40000 for sample 1.
		return duration * sampleNumber / timescale;
	}

	public long getCurrentTimeUs() {
		return sampleToTimeUs(currentSampleIndex);
	}

	public long getFrameDurationUs() {
		return sampleToTimeUs(1);
	}

	public final SeekPoint getSeekPoint(int i) {
		// The sizes entry times the frame duration becomes the seek time, and the timestamps entry
		// is passed as the SeekPoint position.
		return new SeekPoint(sizes[i] * getFrameDurationUs(), timestamps[i]);
	}

	public SeekMap.SeekPoints getSeekPoints(long timeUs) {
		// With a frame duration of 40000, a time of 100000 maps to frame 2, truncated.
		int frame = (int) (timeUs / getFrameDurationUs());
		// Finds the last entry at or below frame; it falls back to index 0 if all entries are
		// larger.
		int prevPointIndex = Util.binarySearchFloor(sizes, frame, true, true);

		if (sizes[prevPointIndex] == frame) {
			// An exact match needs only one point.
			return new SeekMap.SeekPoints(getSeekPoint(prevPointIndex));
		}

		SeekPoint prevPoint = getSeekPoint(prevPointIndex);

		int nextPointIndex = prevPointIndex + 1;
		// The last entry has no successor, so only the earlier point is returned.
		if (nextPointIndex < timestamps.length) {
			return new SeekMap.SeekPoints(prevPoint, getSeekPoint(nextPointIndex));
		}

		return new SeekMap.SeekPoints(prevPoint);
	}

	public boolean matchesTypeId(int id) {
		// Matches either the main id or, for type 2, the alternative id.
		return typeId == id || altTypeId == id;
	}

	public void incrementFlushCount() {
		flushCount++;
	}

	public boolean isSyncSample() {
		// The current sample is a sync sample exactly when its index was recorded in sizes.
		return Arrays.binarySearch(sizes, currentSampleIndex) >= 0;
	}

	public boolean readSampleData(ExtractorInput input) throws IOException {
		// readSamples may consume only part of what remains, so one sample can take several calls.
		remainingSampleSize -= reader.readSamples(input, remainingSampleSize, false);

		if (remainingSampleSize == 0) {
			// With a zero default size, no metadata is written but the index still advances.
			if (defaultSampleSize > 0) {
				boolean isSyncSample = isSyncSample();
				int isSyncSampleFlag = isSyncSample ? 1 : 0;

				// Flag 1 marks a sync sample and 0 any other; the size written is the full default
				// size.
				reader.writeSampleMetadata(getCurrentTimeUs(), isSyncSampleFlag, defaultSampleSize, 0, null);
			}

			advanceCurrentSample();
			return true;
		}

		return false;
	}

	public void setDefaultSampleSize(int defaultSampleSize) {
		this.defaultSampleSize = defaultSampleSize;
		// Resets the bytes left to read, so this must be called before each sample's
		// readSampleData calls.
		this.remainingSampleSize = defaultSampleSize;
	}

	public void seekTo(long timeUs) {
		if (sampleCount == 0) {
			// With no entries, any seek goes to the start.
			currentSampleIndex = 0;
			return;
		}

		final int i;
		i = Util.binarySearchFloor(timestamps, timeUs, true, true);
		// The floor entry in timestamps for timeUs selects the sizes value at the same index,
		// which becomes the new current sample.
		currentSampleIndex = sizes[i];
	}
}
