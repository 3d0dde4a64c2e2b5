/*
 * mp4parser sample group entry of type "stsa" that carries no payload: parse reads nothing and get
 * returns an empty buffer.
 */
package unnamed;

import com.googlecode.mp4parser.boxes.mp4.samplegrouping.GroupEntry;

import java.nio.ByteBuffer;

public class SyncSampleGroupEntry extends GroupEntry
{

    public SyncSampleGroupEntry()
    {
    }

    @Override
    public String getType()
    {
        return "stsa";
    }

    @Override
    public void parse(ByteBuffer byteBuffer)
    {

    }

    @Override
    public ByteBuffer get()
    {
        return ByteBuffer.allocate(0);
    }

    @Override
    public boolean equals(Object o)
    {
        // With no fields, any two instances are equal, and the constant hash keeps hashCode
        // consistent with that.
        if (this == o)
        {
            return true;
        } else if (o != null && SyncSampleGroupEntry.class == o.getClass())
        {
            return true;
        } else
        {
            return false;
        }
    }

    @Override
    public int hashCode()
    {
        return 37;
    }
}
