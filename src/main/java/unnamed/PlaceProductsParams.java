package unnamed;

/**
 * The query of a page of a place's products (ProductRepository.getProductsAtPlace: the place goes
 * as the "place" header, the rest as the limit / page / category query).
 */
public final class PlaceProductsParams {
    private final String placeId;
    private final int limit;
    private final Integer page;
    private final String category;

    public PlaceProductsParams(String placeId, int limit, Integer page, String category) {
        this.placeId = placeId;
        this.limit = limit;
        this.page = page;
        this.category = category;
    }

    public String getPlaceId() {
        return placeId;
    }

    public int getLimit() {
        return limit;
    }

    public Integer getPage() {
        return page;
    }

    public String getCategory() {
        return category;
    }
}
