package unnamed;

/**
 * A matrix over GF(2); each row is packed into ints, 32 columns per int.
 */
public class GF2Matrix
       extends Matrix
{

    // number of ints per row
    public int wordCount;

    // matrix entries
    public int[][] words;

    /**
     * Constructor
     *
     * @param numColumns number of columns
     * @param values     values
     */
    public GF2Matrix(int numColumns, int[][] values)
    {

        // check that each row has enough ints for the given number of columns
        if (values[0].length != (numColumns + 31) >> 5)
        {
            // Only row 0 is checked; e.g. 33 columns need (33 + 31) >> 5 = 2 ints. An empty values
            // array fails on values[0] before this.
            throw new ArithmeticException(
                    "Int array does not match given number of columns.");
        }

        // copy values
        this.numColumns = numColumns;
        this.numRows = values.length;
        this.wordCount = values[0].length;

        // set remaining bits to zero
        int bitCount = numColumns & 0x1f;
        // Mask of the used bits in the last word: 33 columns give bitCount 1 and mask 0x1; a
        // multiple of 32 gives -1 and keeps all bits.
        int usedBits = (bitCount == 0) ? -1 : (1 << bitCount) - 1;

        for (int i = 0; i < numRows; i++)
        {
            // Padding bits are cleared so equals and hashCode, which compare whole ints, ignore
            // them. This writes into the caller's arrays.
            values[i][wordCount - 1] &= usedBits;
        }

        // The caller's array is kept as is, so later changes to it show in this matrix.
        this.words = values;

    }

    /**
     * Copy constructor
     *
     * @param other another {@link  GF2Matrix}
     */
    public GF2Matrix(GF2Matrix other)
    {
        this.numColumns = other.getNumColumns();
        this.numRows = other.getNumRows();
        this.wordCount = other.wordCount;
        this.words = new int[other.words.length][];
        for (int i = 0; i < words.length; i++)
        {
            this.words[i] = IntUtils.clone(other.words[i]);
        }
    }

    /**
     * Constructor
     *
     * @param packedMatrix The encoded matrix as <tt>byte[]</tt>
     */
    public GF2Matrix(byte[] packedMatrix)
    {
        // Smallest valid encoding is the 8-byte header plus one data byte.
        if (packedMatrix.length < 9)
        {
            throw new ArithmeticException(
                    "given array is not an encoded matrix over GF(2)");
        }

        /*
           * read number of rows and columns
           */
        // number of rows and columns (4 bytes each)
        numRows = LittleEndianConversions.OS2IP(packedMatrix, 0);
        numColumns = LittleEndianConversions.OS2IP(packedMatrix, 4);

        // compute length of rows and check length of packedMatrix
        int bytesPerRow = (numColumns + 7) >>> 3;
        // For 40 columns: one full word and 8 rest columns, read as one more byte.
        int fullWordCount = numColumns >>> 5;
        int restColumns = numColumns & 0x1f;
        // Layout is the header then numRows rows of bytesPerRow bytes each; 3 rows of 10 columns
        // need 8 + 3 * 2 = 14 bytes.
        if (numRows <= 0 || numRows * bytesPerRow != packedMatrix.length - 8)
        {
            throw new ArithmeticException(
                    "given array is not an encoded matrix over GF(2)");
        }

        // compute the number of words of the matrix
        wordCount = (numColumns + 31) >>> 5;
        words = new int[numRows][wordCount];

        // read data
        int position = 8;
        for (int i = 0; i < numRows; i++)
        {
            // read full words
            for (int j = 0; j < fullWordCount; j++)
            {
                words[i][j] = LittleEndianConversions.OS2IP(packedMatrix, position);
                position += 4;
            }
            // read last, not fully occupied word
            for (int j = 0; j < restColumns; j += 8)
            {
                // Tail bytes go in low byte first at bit offset j; XOR into a zero word acts as
                // OR.
                words[i][fullWordCount] ^= (packedMatrix[position++] & 0xff) << j;
            }
        }

    }

    /**
     * Encode this {@link  GF2Matrix} as <tt>byte[]</tt>.
     * <p>
     * The number of rows and columns are encoded (using 4 bytes each), then the
     * matrix data is appended. If the number of columns is not a multiple of 8,
     * the last byte of each row is added partly filled.
     *
     * @return the encoded {@link  GF2Matrix} as <tt>byte[]</tt>
     */
    public byte[] getEncoded()
    {

        // byte length of encoded matrix
        int bytesPerRow = (numColumns + 7) >>> 3;
        // Same layout the byte[] constructor reads, so the two round-trip.
        byte[] encoded = new byte[8 + numRows * bytesPerRow];
        int position = 0;

        // write number of rows, columns
        LittleEndianConversions.I2OSP(numRows, encoded, position);
        position += 4;
        LittleEndianConversions.I2OSP(numColumns, encoded, position);
        position += 4;

        int fullWordCount = numColumns >>> 5;
        int restColumns = numColumns & 0x1f;
        // write rows
        for (int i = 0; i < numRows; i++)
        {
            // write full words
            for (int j = 0; j < fullWordCount; j++)
            {
                LittleEndianConversions.I2OSP(words[i][j], encoded, position);
                position += 4;
            }
            // write last, not fully occupied word
            for (int j = 0; j < restColumns; j += 8)
            {
                // Writes one byte per started group of 8 rest columns; 12 rest columns give 2
                // bytes.
                encoded[position++] = (byte)((words[i][fullWordCount] >>> j) & 0xff);
            }
        }

        return encoded;
    }

    /**
     * Checks if another object is equal to these <tt>GF2Matrix</tt> or not.
     * This is the case when the other object is an <tt>GF2Matrix</tt> with
     * the same number of rows and columns and each entry is equal to the
     * entry of this matrix.
     *
     * @param other another object
     * @return the result of the comparison
     */
    public boolean equals(Object other)
    {
        if (!(other instanceof GF2Matrix))
        {
            return false;
        }
        GF2Matrix otherMatrix = (GF2Matrix)other;
        if (!(numRows == otherMatrix.numRows
                && numColumns == otherMatrix.numColumns
                && wordCount == otherMatrix.wordCount))
        {
            return false;
        }

        // test if all bits are equal
        for (int i = 0; i < numRows; i++)
        {
            if (!IntUtils.equals(words[i], otherMatrix.words[i]))
            {
                return false;
            }
        }

        return true;
    }

    public int hashCode()
    {
        int result = numRows;
        result = 31 * result + numColumns;
        result = 31 * result + wordCount;
        for (int i = 0; i < numRows; i++)
        {
            result = 31 * result + Arrays.hashCode(words[i]);
        }
        return result;
    }

    /**
     * @return a human readable form of this matrix
     */
    public String toString()
    {
        int bitLength = numColumns & 0x1f;
        int fiv = bitLength == 0 ? wordCount : wordCount - 1;

        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < numRows; i++)
        {
            sb.append(i + ": ");
            for (int j = 0; j < fiv; j++)
            {
                int e = words[i][j];
                for (int k = 0; k < 32; k++)
                {
                    if (((e >>> k) & 1) == 0)
                    {
                        sb.append('0');
                    }
                    else
                    {
                        sb.append('1');
                    }
                }
                sb.append(' ');
            }
            // When columns are a multiple of 32 this prints no bits, since the last word was
            // already printed in full.
            int e = words[i][wordCount - 1];
            for (int k = 0; k < bitLength; k++)
            {
                if (((e >>> k) & 1) == 0)
                {
                    sb.append('0');
                }
                else
                {
                    sb.append('1');
                }
            }
            sb.append('\n');
        }
        return (sb.toString());
    }

}
