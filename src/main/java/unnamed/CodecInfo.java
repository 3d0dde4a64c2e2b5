/*
 * Reads a profile and level from a configuration record and turns them into a codec string such as
 * dvhe.05.06, returning null for profiles it has no prefix for.
 */
package unnamed;

import androidx.media3.common.util.ParsableByteArray;

public final class CodecInfo {
    public final String codecString;
    public final int level;
    public final int profile;

    public CodecInfo(int profile, int level, String codecString) {
        this.profile = profile;
        this.level = level;
        this.codecString = codecString;
    }

    public static CodecInfo parseCodecInfo(ParsableByteArray byteReader) {
        String codecPrefix;
        byteReader.skipBytes(2);
        // After two skipped bytes, the profile is the top seven bits of the next byte, and the
        // level joins that byte's lowest bit with the top five bits of the following byte; bytes
        // 0x0A and 0x30 give profile 5 and level 6.
        int profileByte = byteReader.readUnsignedByte();
        int profile = profileByte >> 1;
        int level = (((profileByte & 1) << 5) | ((byteReader.readUnsignedByte() >> 3) & 31));
        if (profile == 9) {
            codecPrefix = "avc3";
        } else if (profile != 8) {
            switch (profile) {
                case 4:
                case 5:
                case 7:
                    codecPrefix = "dvhe";
                    break;
                case 6:
                // Profile 6 and every profile outside 4 to 9 yield null.
                default:
                    return null;
            }
        } else {
            codecPrefix = "hev1";
        }
        // Profile 5 and level 6 give dvhe.05.06, and level 12 would give dvhe.05.12; surviving
        // profiles are single digits, so the fixed .0 before the profile always gives two digits.
        String codecs = new StringBuilder().append(codecPrefix).append(".0").append(profile).append(level < 10 ? ".0" : ".").append(level).toString();
        return new CodecInfo(profile, level, codecs);
    }
}
