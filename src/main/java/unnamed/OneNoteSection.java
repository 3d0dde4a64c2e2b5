/*
 * Gson model of a notebook section. bind keeps the serializer and the raw JSON and, when a "pages"
 * array is present, deserializes each page, binds it to its own raw object, and wraps the pages
 * together with any next-page link in a page collection.
 */
package unnamed;

import com.google.gson.JsonObject;
import com.microsoft.graph.models.Notebook;
import com.microsoft.graph.models.SectionGroup;
import com.microsoft.graph.models.SectionLinks;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;

public class OneNoteSection extends OneNoteBase implements Bindable {
    @SerializedName("isDefault")
    @Expose
    public Boolean isDefault;

    @SerializedName("links")
    @Expose
    public SectionLinks links;

    @SerializedName("pagesUrl")
    @Expose
    public String pagesUrl;

    @SerializedName("parentNotebook")
    @Expose
    public Notebook parentNotebook;

    @SerializedName("parentSectionGroup")
    @Expose
    public SectionGroup parentSectionGroup;

    public TaskAdapter pageCollection;

    public BindingContext serializer;

    public JsonObject rawJson;

    public OneNoteSection() {
    }

    @Override
    public void bind(BindingContext serializer, JsonObject raw) {
        this.serializer = serializer;
        this.rawJson = raw;

        if (raw.has("pages")) {
            PageCollectionBuilder childrensBuilder = new PageCollectionBuilder();
            // The next link is read only when present; otherwise the builder keeps its default.
            if (raw.has("pages@odata.nextLink")) {
                childrensBuilder.nextLink = raw.get("pages@odata.nextLink").getAsString();
            }

            // The array is turned back into text and parsed again so that each page keeps its own
            // JsonObject for binding.
            JsonObject[] rawPages = serializer.fromJson(raw.get("pages").toString(), JsonObject[].class);
            OneNotePage[] pages = new OneNotePage[rawPages.length];
            for (int i = 0; i < rawPages.length; i++) {
                pages[i] = serializer.fromJson(rawPages[i].toString(), OneNotePage.class);
                pages[i].bind(serializer, rawPages[i]);
            }
            childrensBuilder.pages = Arrays.asList(pages);
            // pageCollection stays null when the raw JSON has no "pages" key.
            pageCollection = new TaskAdapter(childrensBuilder, null);
        }
    }
}
