package unnamed;

import java.util.List;

/**
 * The collection response that BaseDriveRequest (a copied Graph page) is built from: only the items it reads.
 */
public class ItemCollectionResponse {
    public List<CollectionEntry> value;
}
