package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * One loaded page of a paged data source, handed to a Receiver with the type of load that
 * produced it.
 */
public class PageResult2<T> {

    @SuppressWarnings("rawtypes")
    private static final PageResult2 EMPTY = new PageResult2<>(Collections.emptyList());

    public final List<T> page;

    public PageResult2(List<T> page) {
        this.page = page;
    }

    @SuppressWarnings("unchecked")
    public static <T> PageResult2<T> empty() {
        return EMPTY;
    }

    public interface Receiver<T> {
        void onPageResult(int type, PageResult2<T> result);

        void onPageError(int type, Throwable error, boolean retryable);
    }
}
