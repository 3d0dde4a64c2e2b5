package unnamed;

/**
 * The body of GET v1/places/productitems/forplace (ProductItemApi.listPlaceProducts): a page of a
 * place's products, handed on whole by ProductRepository.getProductsAtPlace; nothing in the first
 * commit reads a field of it.
 */
public final class PlaceProductsPage {
}
