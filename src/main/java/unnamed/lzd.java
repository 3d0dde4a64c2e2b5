package unnamed;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class lzd extends JobImpl
{
    public lzd(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable error) {
        return false;
    }
}
