/*
 * Gson-shaped model of a paged list response: a list of id and name items, before and after
 * cursors under paging, and a total count under summary. There are no setters, so values come only
 * from deserialization. Any part missing from the input stays null, or 0 for the count.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PagedResponse {

    /**
     * Stays null unless filled in, so callers must handle a null list as well as an empty one.
     */
    private List<Datum> data = null;
    private Paging paging;
    private Summary summary;

    public List<Datum> getData() {
        return data;
    }

    public Paging getPaging() {
        return paging;
    }

    public Summary getSummary() {
        return summary;
    }

    public class Cursors {

        private String before;
        private String after;

        public String getAfter() {
            return after;
        }

        public String getBefore() {
            return before;
        }
    }

    public class Paging {

        private PagedResponse.Cursors cursors;

        public PagedResponse.Cursors getCursors() {
            return cursors;
        }
    }

    public class Datum {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }

    public class Summary {

        /**
         * Maps the JSON key total_count, and reads 0 when that key is absent.
         */
        @SerializedName("total_count")
        private int totalCount;

        public int getTotalCount() {
            return totalCount;
        }
    }
}
