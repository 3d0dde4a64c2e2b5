/*
 * Static helpers that read DTS audio frame headers in four encodings, 16-bit or 14-bit words in
 * big or little endian order, each told apart by the frame's first byte. The size helpers pick
 * header bits straight from fixed byte positions for each encoding. buildAudioFormat instead
 * normalizes the frame through openBitReader, which swaps byte pairs and packs 14-bit words, and
 * then reads the channel, sample-rate and bitrate fields into a media3 Format. No state is shared.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.Arrays;

import androidx.media3.common.DrmInitData;
import androidx.media3.common.Format;
import androidx.media3.common.util.ParsableBitArray;

public final class DtsHeaderParser
{
    /**
     * Indexed by a 4-bit field, so its 16 entries cover every possible index; a -1 entry is passed
     * on as the sample rate.
     */
    public static final int[] sampleRateTable =
            new int[] {-1, 8000, 16000, 32000, -1, -1, 11025, 22050, 44100, -1, -1, 12000, 24000, 48000, -1, -1};

    /**
     * Indexed by a 6-bit field (0 to 63), but it holds only 16 entries, so buildAudioFormat checks
     * the index first.
     */
    public static final int[] channelCountByMode = new int[] {1, 2, 2, 2, 2, 3, 3, 4, 4, 5, 6, 6, 6, 7, 8, 8};

    /**
     * 29 entries for a 5-bit index, so indexes 29 to 31 give a bitrate of -1.
     */
    public static final int[] frameSizeTable =
            new int[] {64, 112, 128, 192, 224, 256, 384, 448, 512, 640, 768, 896, 1024, 1152, 1280, 1536, 1920, 2048, 2304,
                    2560, 2688, 2816, 2823, 2944, 3072, 3840, 4096, 6144, 7680};

    /**
     * Returns a 14-bit header field plus one (1 to 16384), scaled by 16/14 for 14-bit word
     * streams; it reads up to frame[9], so short arrays throw.
     */
    public static int getSampleCount(byte[] frame)
    {
        boolean uses14BitWords = false;
        int frameSize;

        // The first byte tells the word size and byte order of the stream.
        switch (frame[0])
        {
            case (byte) 0xFE: // 16-bit words, little endian
                // Builds bits 13-12 from frame[4], bits 11-4 from frame[7] and bits 3-0 from the
                // top nibble of frame[6]; with 0x01, 0x00 and 0x30 that is (1<<12)|0|3 = 4099,
                // plus one is 4100.
                frameSize = (((frame[4] & 0x03) << 12) | ((frame[7] & 0xFF) << 4) | ((frame[6] & 0xF0) >> 4)) + 1;
                break;

            case (byte) 0xFF: // 14-bit words, little endian
                frameSize = (((frame[7] & 0x03) << 12) | ((frame[6] & 0xFF) << 4) | ((frame[9] & 0x3C) >> 2)) + 1;
                uses14BitWords = true;
                break;

            case (byte) 0x1F: // 14-bit words, big endian
                frameSize = (((frame[6] & 0x03) << 12) | ((frame[7] & 0xFF) << 4) | ((frame[8] & 0x3C) >> 2)) + 1;
                uses14BitWords = true;
                break;

            default: // 16-bit words, big endian
                frameSize = (((frame[5] & 0x03) << 12) | ((frame[6] & 0xFF) << 4) | ((frame[7] & 0xF0) >> 4)) + 1;
                break;
        }

        // Integer division truncates; for example a 14-bit value of 1792 gives 1792*16/14 = 2048.
        return uses14BitWords ? frameSize * 16 / 14 : frameSize;
    }

    public static ParsableBitArray openBitReader(byte[] sampleData)
    {
        // A 0x7F start needs no swapping or unpacking, so the caller's array is wrapped without a
        // copy.
        if (sampleData[0] == (byte) 0x7F)
        {
            return new ParsableBitArray(sampleData);
        }

        // Works on a copy so that swapping and unpacking leave the caller's array unchanged.
        sampleData = Arrays.copyOf(sampleData, sampleData.length);
        if (isWordSwapped(sampleData))
        {
            // Swaps each byte pair; with an odd length the last byte stays as it is.
            for (int i = 0; i < sampleData.length - 1; i += 2)
            {
                byte temp = sampleData[i];
                sampleData[i] = sampleData[i + 1];
                sampleData[i + 1] = temp;
            }
        }

        ParsableBitArray bitReader = new ParsableBitArray(sampleData);
        // After the swap, 14-bit little-endian data also begins with 0x1F, as the sync-word
        // constants show, so this one branch unpacks both 14-bit forms.
        if (sampleData[0] == (byte) 0x1F)
        {
            // We need to remove 14-bit padding within some of the frame header bytes.
            ParsableBitArray unpackBitReader = new ParsableBitArray(sampleData);
            // Both readers share the array; each step reads 16 bits and writes 14, so writing lags
            // reading and never overwrites unread bits, and a tail shorter than 16 bits is left
            // untouched.
            while (unpackBitReader.bitsLeft() >= 16)
            {
                unpackBitReader.skipBits(2);
                bitReader.putInt(unpackBitReader.readBits(14), 14);
            }
        }
        // Rewinds to bit 0 so the caller reads the packed header from the start.
        bitReader.reset(sampleData);
        return bitReader;
    }

    public static boolean isWordSwapped(byte[] sampleData)
    {
        // -2 and -1 are the signed-byte forms of 0xFE and 0xFF, the two little-endian first bytes.
        return sampleData[0] == -2 || sampleData[0] == -1;
    }

    public static int getFrameBytesFromBuffer(ByteBuffer buffer)
    {
        // Uses absolute get calls, so the buffer's position does not move.
        int pos = buffer.position();
        int dtsHdrLen;

        switch (buffer.get(pos))
        {
            case (byte) 0xFE:
                dtsHdrLen = ((((int) buffer.get(pos + 5)) & 0x01) << 6) | ((((int) (buffer.get(pos + 4))) & 0xFC) >> 2);
                break;

            case (byte) 0xFF:
                dtsHdrLen = ((((int) buffer.get(pos + 4)) & 0x07) << 4) | ((((int) (buffer.get(pos + 7))) & 0x3C) >> 2);
                break;

            case (byte) 0x1F:
                dtsHdrLen = ((((int) buffer.get(pos + 5)) & 0x07) << 4) | ((((int) (buffer.get(pos + 6))) & 0x3C) >> 2);
                break;

            default:
                dtsHdrLen = ((((int) buffer.get(pos + 4)) & 0x01) << 6) | ((((int) (buffer.get(pos + 5))) & 0xFC) >> 2);
                break;
        }

        // The field is 7 bits wide, giving 32 to 4096 bytes; a field value of 15 gives 32*16 =
        // 512.
        return 32 * (dtsHdrLen + 1);
    }

    /**
     * Same layouts and result as getFrameBytesFromBuffer, read from an array starting at index 0.
     */
    public static int getFrameBytes(byte[] frame)
    {
        int dtsHdrLen;

        switch (frame[0])
        {
            case (byte) 0xFE:
                dtsHdrLen = ((frame[5] & 0x01) << 6) | ((frame[4] & 0xFC) >> 2);
                break;

            case (byte) 0xFF:
                dtsHdrLen = ((frame[4] & 0x07) << 4) | ((frame[7] & 0x3C) >> 2);
                break;

            case (byte) 0x1F:
                dtsHdrLen = ((frame[5] & 0x07) << 4) | ((frame[6] & 0x3C) >> 2);
                break;

            default:
                dtsHdrLen = ((frame[4] & 0x01) << 6) | ((frame[5] & 0xFC) >> 2);
                break;
        }

        return 32 * (dtsHdrLen + 1);
    }

    public static Format buildAudioFormat(byte[] frame, String trackId, String language, DrmInitData drmInitData)
    {
        ParsableBitArray frameBits = openBitReader(frame);
        // Skips the first 60 header bits after normalization to reach the 6-bit channel field.
        frameBits.skipBits(60);
        int channelArrangement = frameBits.readBits(6);
        int channels = channelArrangement >= channelCountByMode.length ? Format.NO_VALUE : channelCountByMode[channelArrangement];
        int sampleRateIndex = frameBits.readBits(4);
        // A 4-bit index always falls inside the 16-entry table.
        int sampleRate = sampleRateTable[sampleRateIndex];
        int bitRateIndex = frameBits.readBits(5);
        int bitrate =
                bitRateIndex >= frameSizeTable.length ? -1 : (frameSizeTable[bitRateIndex] * 1_000) / 2;
        frameBits.skipBits(10);
        // A nonzero 2-bit field, read after skipping 10 bits, adds one channel to a known count.
        channels += frameBits.readBits(2) > 0 && channels != Format.NO_VALUE ? 1 : 0;

        return new Format.Builder()
                .setId(trackId)
                .setSampleMimeType("audio/vnd.dts")
                .setAverageBitrate(bitrate)
                .setChannelCount(channels)
                .setSampleRate(sampleRate)
                .setDrmInitData(drmInitData)
                .setLanguage(language)
                .build();
    }

    /**
     * The first byte of each value matches a case of the first-byte switches above (0x7F, 0xFE,
     * 0x1F, 0xFF).
     */
    public static boolean isDtsSyncWord(int word)
    {
        return word == 0x7ffe8001 || // 16-bit words, big endian
                word == 0xfe7f0180 || // 16-bit words, little endian
                word == 0x1fffe800 || // 14-bit words, big endian
                word == 0xff1f00e8; // 14-bit words, little endian
    }
}
