/*
 * Encodes bytes to standard Base64 text with '=' padding and decodes such text back, writing
 * results to an OutputStream. Encoding walks the input in 54-byte chunks, and encodeChunk turns
 * each into up to 72 characters in a reused buffer. Decoding drops trailing whitespace and decodes
 * every quad except the last through a 54-byte buffer. It then hands the last quad to
 * decodeFinalQuad, which handles padding. Both directions share the tables, and the constructor
 * builds decodingTable as the inverse of encodingTable.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public class DefaultBase64Encoder
    implements Base64Encoder2
{
    /**
     * Standard Base64 alphabet: each character's position is its 6-bit value, from 0 for 'A' to 63
     * for '/'.
     */
    public final byte[] encodingTable =
        {
            (byte)'A',(byte)'B',(byte)'C',(byte)'D',(byte)'E',(byte)'F',(byte)'G',(byte)'H',
            (byte)'I',(byte)'J',(byte)'K',(byte)'L',(byte)'M',(byte)'N',(byte)'O',(byte)'P',
            (byte)'Q',(byte)'R',(byte)'S',(byte)'T',(byte)'U',(byte)'V',(byte)'W',(byte)'X',
            (byte)'Y',(byte)'Z',
            (byte)'a',(byte)'b',(byte)'c',(byte)'d',(byte)'e',(byte)'f',(byte)'g',(byte)'h',
            (byte)'i',(byte)'j',(byte)'k',(byte)'l',(byte)'m',(byte)'n',(byte)'o',(byte)'p',
            (byte)'q',(byte)'r',(byte)'s',(byte)'t',(byte)'u',(byte)'v',(byte)'w',(byte)'x',
            (byte)'y',(byte)'z',
            (byte)'0',(byte)'1',(byte)'2',(byte)'3',(byte)'4',(byte)'5',(byte)'6',(byte)'7',
            (byte)'8',(byte)'9',
            (byte)'+',(byte)'/'
        };
    public byte padding = (byte)'=';
    /**
     * Indexed by character codes below 128, it holds the 6-bit value for alphabet characters and
     * -1 for all others, including the padding '='.
     */
    public final byte[]  decodingTable = new byte[128];

    public DefaultBase64Encoder()
    {
        initDecodingTable();
    }

    @Override
    public int getEncodedLength(int inSize)
    {
        // Rounds up to whole quads: 4 bytes gives ((4 + 2) / 3) * 4 = 8 characters, two of them
        // padding.
        return ((inSize + 2) / 3) * 4;
    }

    @Override
    public int encode(byte[] in, int inOff, int inLen, OutputStream out)
        throws IOException
    {
        // 54 is a multiple of 3, so each full chunk fills all 72 bytes without padding and only
        // the last chunk can end in '='. For example, 100 bytes give 72 + 64 = 136 characters.
        byte[] block = new byte[72];
        int outLen = ((inLen + 2) / 3) * 4;

        while (inLen > 0)
        {
            int chunkLen = Math.min(54, inLen);

            out.write(block, 0, encodeChunk(in, inOff, chunkLen, block, 0));

            inOff += chunkLen;
            inLen -= chunkLen;
        }

        return outLen;
    }

    @Override
    public int decode(String data, OutputStream out)
        throws IOException
    {
        int len = data.length();

        // ignore trailing whitespace.
        while (len > 0 && isWhitespace(data.charAt(len - 1)))
        {
            len--;
        }

        if (len == 0)
        {
            return 0;
        }

        // normal case exclude any input padding.
        int i = len;
        int paddingCount = 0;

        // Walks back past the last four non-whitespace characters, so i marks where the final quad
        // starts. For "TWFu", i becomes 0, the main loop is skipped, and decodeFinalQuad yields
        // all three bytes.
        while (i > 0 && paddingCount != 4)
        {
            if (!isWhitespace(data.charAt(i - 1)))
            {
                ++paddingCount;
            }
            --i;
        }

        byte[] block = new byte[54];

        int pos = skipWhitespace(data, 0, i), index = 0, encodedLen = 0;
        while (pos < i)
        {
            // We use a buffer to avoid doing lots of little writes

            byte b1 = decodingTable[data.charAt(pos)];
            byte b2 = decodingTable[data.charAt(pos = skipWhitespace(data, pos + 1, i))];
            byte b3 = decodingTable[data.charAt(pos = skipWhitespace(data, pos + 1, i))];
            byte b4 = decodingTable[data.charAt(pos = skipWhitespace(data, pos + 1, i))];
            pos = skipWhitespace(data, pos + 1, i);

            // Invalid characters map to -1, so OR-ing the four values is negative exactly when one
            // is invalid; '=' is rejected here as well.
            if ((b1 | b2 | b3 | b4) < 0)
            {
                throw new IOException("invalid characters encountered in base64 data");
            }

            // Regroups four 6-bit values into three bytes, and the byte casts drop bits shifted
            // above the low eight.
            block[index++] = (byte)((b1 << 2) | (b2 >> 4));
            block[index++] = (byte)((b2 << 4) | (b3 >> 2));
            block[index++] = (byte)((b3 << 6) | b4);
            encodedLen += 3;

            if (index == block.length)
            {
                out.write(block);
                index = 0;
            }
        }

        if (index > 0)
        {
            out.write(block, 0, index);
        }

        // Resumes at the start of the final quad and reads its four non-whitespace characters.
        pos = skipWhitespace(data, pos, len);
        char e1 = data.charAt(pos);
        char e2 = data.charAt(pos = skipWhitespace(data, pos + 1, len));
        char e3 = data.charAt(pos = skipWhitespace(data, pos + 1, len));
        char e4 = data.charAt(pos = skipWhitespace(data, pos + 1, len));

        // encodedLen counts decoded bytes written, not characters read.
        encodedLen += decodeFinalQuad(out, e1, e2, e3, e4);

        return encodedLen;
    }

    public final int decodeFinalQuad(OutputStream out, final char e1, final char e2, final char e3, final char e4)
        throws IOException
    {
        // Padding sets the byte count: "xx==" gives 1, "xxx=" gives 2 and no padding gives 3,
        // while '=' third without '=' fourth is an error. For "TQ==", T is 19 and Q is 16, so (19
        // << 2) | (16 >> 4) = 77, the byte 'M'.
        if (e3 == padding)
        {
            if (e4 != padding)
            {
                throw new IOException("invalid characters encountered at end of base64 data");
            }

            byte b1 = decodingTable[e1];
            byte b2 = decodingTable[e2];

            if ((b1 | b2) < 0)
            {
                throw new IOException("invalid characters encountered at end of base64 data");
            }

            out.write((b1 << 2) | (b2 >> 4));

            return 1;
        }
        else if (e4 == padding)
        {
            byte b1 = decodingTable[e1];
            byte b2 = decodingTable[e2];
            byte b3 = decodingTable[e3];

            if ((b1 | b2 | b3) < 0)
            {
                throw new IOException("invalid characters encountered at end of base64 data");
            }

            out.write((b1 << 2) | (b2 >> 4));
            out.write((b2 << 4) | (b3 >> 2));

            return 2;
        }
        else
        {
            byte b1 = decodingTable[e1];
            byte b2 = decodingTable[e2];
            byte b3 = decodingTable[e3];
            byte b4 = decodingTable[e4];

            if ((b1 | b2 | b3 | b4) < 0)
            {
                throw new IOException("invalid characters encountered at end of base64 data");
            }

            out.write((b1 << 2) | (b2 >> 4));
            out.write((b2 << 4) | (b3 >> 2));
            out.write((b3 << 6) | b4);

            return 3;
        }
    }
    
    public int encodeChunk(byte[] in, int inOff, int inLen, byte[] out, int outOff) throws IOException
    {
        // The loop runs while at least three bytes remain; with inLen 4 it encodes one group of
        // three and leaves one byte for the switch.
        int end = inOff + inLen - 2;
        int i = inOff, outStart = outOff;

        while (i < end)
        {
            byte b0 = in[i++];
            int u1 = (in[i++] & 0xFF);
            int u2 = (in[i++] & 0xFF);

            // Masking with 0x3F keeps six bits, so sign extension of the unmasked b0 never reaches
            // the index.
            out[outOff++] = encodingTable[(b0 >>> 2) & 0x3F];
            out[outOff++] = encodingTable[((b0 << 4) | (u1 >>> 4)) & 0x3F];
            out[outOff++] = encodingTable[((u1 << 2) | (u2 >>> 6)) & 0x3F];
            out[outOff++] = encodingTable[u2 & 0x3F];
        }

        // A remainder of 0 adds nothing. One byte's 8 bits fill two characters plus two '=', and
        // two bytes' 16 bits fill three characters plus one '='.
        switch (inLen - (i - inOff))
        {
        case 1:
        {
            int u1 = in[i] & 0xFF;

            out[outOff++] = encodingTable[(u1 >>> 2) & 0x3F];
            out[outOff++] = encodingTable[(u1 << 4) & 0x3F];
            out[outOff++] = padding;
            out[outOff++] = padding;
            break;
        }
        case 2:
        {
            int u1 = in[i++] & 0xFF;
            int u2 = in[i] & 0xFF;

            out[outOff++] = encodingTable[(u1 >>> 2) & 0x3F];
            out[outOff++] = encodingTable[((u1 << 4) | (u2 >>> 4)) & 0x3F];
            out[outOff++] = encodingTable[(u2 << 2) & 0x3F];
            out[outOff++] = padding;
            break;
        }
        }

        return outOff - outStart;
    }

    public final boolean isWhitespace(char c)
    {
        return (c == '\n' || c == '\r' || c == '\t' || c == ' ');
    }

    public void initDecodingTable()
    {
        // Marks every code invalid first, so only the 64 alphabet characters receive a value.
        for (int i = 0; i < decodingTable.length; i++)
        {
            decodingTable[i] = (byte)-1;
        }

        for (int i = 0; i < encodingTable.length; i++)
        {
            decodingTable[encodingTable[i]] = (byte)i;
        }
    }

    public final int skipWhitespace(String str, int index, int length)
    {
        while (index < length && isWhitespace(str.charAt(index)))
        {
            ++index;
        }
        return index;
    }
}
