/*
 * Wraps six calls on ProductItemApi in blocking requests that either return the mapped response
 * body or throw NetworkException. Each method follows the same sequence: execute the Retrofit call
 * on the calling thread, treat any status outside 200 to 299 as an error built by
 * ApiError.fromResponse, reject a null body, and pass the body through the shared mapper from
 * ApiResultFactory before casting the result to the return type. Any throwable raised inside that
 * try block ends up as a NetworkException.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import retrofit2.Response;

import com.garvenex.v2.dtos.NetworkException;

import java.net.UnknownHostException;

public final class ProductRepository {
   /**
    * The only collaborator; each method makes exactly one call on it.
    */
   public final ProductItemApi productsAtPlaceService;
   public ProductRepository(ProductItemApi productsAtPlaceService) {
      Intrinsics.checkNotNullParameter(productsAtPlaceService, "productsAtPlaceService");
      this.productsAtPlaceService = productsAtPlaceService;
   }
   /**
    * Worked path: a 404 reply fails the range check, goes to fromResponse and surfaces as a
    * NetworkException with no cause; a 204 reply passes the range check but Retrofit gives it a
    * null body, so the IllegalStateException below is caught and rewrapped through
    * ApiError.fromError.
    */
   public final PlaceProductsPage getProductsAtPlace(PlaceProductsParams params) throws NetworkException {
      Intrinsics.checkNotNullParameter(params, "params");
      // Untyped Function1, so its output is checked only by the final cast; that cast sits after
      // the catch block, so a result of another type escapes as ClassCastException rather than
      // NetworkException.
      Function1 callback = ApiResultFactory.INSTANCE.getMapper();
      Object result;
      try {
         ProductItemApi service = productsAtPlaceService;
         String placeId = params.getPlaceId();
         int limit = params.getLimit();
         // The page arrives as a Number and is narrowed with intValue, so 3.0 becomes 3 and 2.7
         // becomes 2; a null page fails the not-null check before any request is made.
         Number page = params.getPage();
         Intrinsics.checkNotNullExpressionValue(page, "params.page");
         // Blocks until the reply arrives; an I/O failure such as UnknownHostException is thrown
         // here and lands in the catch block.
         Response<ApiResponse<PlaceProductsPage>> response = service.listPlaceProducts(placeId, limit, page.intValue(), params.getCategory()).execute();
         int statusCode = response.code();
         // This condition compares ApiResponse with Unit, so it is always false, and a 204
         // reply goes to the branch below.
         if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))
            result = callback.invoke((ApiResponse) (Object) Unit.INSTANCE);
         else {
            // The range 200 to 299 counts as success; any other reply is read as an error.
            if ((200 <= statusCode && statusCode < 300 ? 1 : 0) == 0) {
               ApiError.Companion companion = ApiError.Companion;
               Intrinsics.checkNotNullExpressionValue(response, "response");
               ApiError apiError = companion.fromResponse(response);
               // Thrown without a cause, since the error comes from the reply itself rather than
               // from an exception.
               throw new NetworkException(apiError);
            } else {
               Object body = response.body();
               if (body == null) {
                  String message = "Body is null".toString();
                  // Thrown inside the try, so the catch below converts it through
                  // ApiError.fromError instead of letting it escape.
                  throw new IllegalStateException(message);
               } else
                  result = callback.invoke(body);
            }
         }
      } catch  ( Throwable error ) {
         // A NetworkException from the error branch passes through untouched, keeping the ApiError
         // from fromResponse instead of being rewrapped by fromError.
         if (error  instanceof NetworkException)
            throw (NetworkException) error;
         // A failed host lookup gets a fresh ApiError with the fixed code 897 and keeps the
         // original error as cause; fromError is not consulted for it.
         if (error  instanceof UnknownHostException) {
            ApiError apiError = new ApiError();
            apiError.setCode(897);
            throw new NetworkException(apiError, error);
         }
         // Every other throwable, including a failure inside the mapper and the null-body
         // IllegalStateException, is converted by ApiError.fromError with the original kept as
         // cause.
         ApiError apiError = ApiError.Companion.fromError(error);
         throw new NetworkException(apiError, error);
      } return  (PlaceProductsPage) result ;
   }

   /**
    * Requests the categories for bpId through listCategories and returns them as CategoriesDTO;
    * success, error and wrapping follow getProductsAtPlace step for step.
    */
   public final CategoriesDTO fetchBusinessProfile(String bpId) throws NetworkException {
      Intrinsics.checkNotNullParameter(bpId, "bpId");
      Function1 callback = ApiResultFactory.INSTANCE.getMapper();
      Object result;
      try {
         Response<ApiResponse<CategoriesDTO>> response = productsAtPlaceService.listCategories(bpId).execute();
         int statusCode = response.code();
         if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))
            result = callback.invoke((ApiResponse) (Object) Unit.INSTANCE);
         else {
            if ((200 <= statusCode && statusCode < 300 ? 1 : 0) == 0) {
               ApiError.Companion companion = ApiError.Companion;
               Intrinsics.checkNotNullExpressionValue(response, "response");
               ApiError apiError = companion.fromResponse(response);
               throw new NetworkException(apiError);
            } else {
               Object body = response.body();
               if (body == null) {
                  throw new IllegalStateException("Body is null");
               } else
                  result = callback.invoke(body);
            }
         }
      } catch  ( Throwable error ) {
         if (error  instanceof NetworkException)
            throw (NetworkException) error;
         if (error  instanceof UnknownHostException) {
            ApiError apiError = new ApiError();
            apiError.setCode(897);
            throw new NetworkException(apiError, error);
         }
         ApiError apiError = ApiError.Companion.fromError(error);
         throw new NetworkException(apiError, error);
      } return  (CategoriesDTO) result ;
   }
   /**
    * Posts ratingDTO for productId through addRating and returns the UserRating the mapper yields;
    * both arguments are null-checked first, so a null fails without any network call.
    */
   public final UserRating createRating(String productId, RatingDTO ratingDTO) throws NetworkException {
      Intrinsics.checkNotNullParameter(productId, "productId");
      Intrinsics.checkNotNullParameter(ratingDTO, "ratingDTO");
      Function1 callback = ApiResultFactory.INSTANCE.getMapper();
      Object result;
      try {
         Response<ApiResponse<UserRating>> response = productsAtPlaceService.addRating(productId, ratingDTO).execute();
         int statusCode = response.code();
         if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))
            result = callback.invoke((ApiResponse) (Object) Unit.INSTANCE);
         else {
            if ((200 <= statusCode && statusCode < 300 ? 1 : 0) == 0) {
               ApiError.Companion companion = ApiError.Companion;
               Intrinsics.checkNotNullExpressionValue(response, "response");
               ApiError apiError = companion.fromResponse(response);
               throw new NetworkException(apiError);
            } else {
               Object body = response.body();
               if (body == null) {
                  throw new IllegalStateException("Body is null");
               } else
                  result = callback.invoke(body);
            }
         }
      } catch  ( Throwable error ) {
         if (error  instanceof NetworkException)
            throw (NetworkException) error;
         if (error  instanceof UnknownHostException) {
            ApiError apiError = new ApiError();
            apiError.setCode(897);
            throw new NetworkException(apiError, error);
         }
         ApiError apiError = ApiError.Companion.fromError(error);
         throw new NetworkException(apiError, error);
      } return  (UserRating) result ;
   }

   /**
    * Same flow as createRating, but keyed by an existing ratingId and sent through updateRating.
    */
   public final UserRating updateRating(String ratingId, RatingDTO ratingDTO) throws NetworkException {
      Intrinsics.checkNotNullParameter(ratingId, "ratingId");
      Intrinsics.checkNotNullParameter(ratingDTO, "ratingDTO");
      Function1 callback = ApiResultFactory.INSTANCE.getMapper();
      Object result;
      try {
         Response<ApiResponse<UserRating>> response = productsAtPlaceService.updateRating(ratingId, ratingDTO).execute();
         int statusCode = response.code();
         if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))
            result = callback.invoke((ApiResponse) (Object) Unit.INSTANCE);
         else {
            if ((200 <= statusCode && statusCode < 300 ? 1 : 0) == 0) {
               ApiError.Companion companion = ApiError.Companion;
               Intrinsics.checkNotNullExpressionValue(response, "response");
               ApiError apiError = companion.fromResponse(response);
               throw new NetworkException(apiError);
            } else {
               Object body = response.body();
               if (body == null) {
                  throw new IllegalStateException("Body is null");
               } else
                  result = callback.invoke(body);
            }
         }
      } catch  ( Throwable error ) {
         if (error  instanceof NetworkException)
            throw (NetworkException) error;
         if (error  instanceof UnknownHostException) {
            ApiError apiError = new ApiError();
            apiError.setCode(897);
            throw new NetworkException(apiError, error);
         }
         ApiError apiError = ApiError.Companion.fromError(error);
         throw new NetworkException(apiError, error);
      } return  (UserRating) result ;
   }

   /**
    * Loads one product of a branch through getBranchProduct; a 2xx reply must carry a non-null
    * body that maps to a ProductDTO.
    */
   public final ProductDTO fetchBranchProduct(String branchId, String productId) throws NetworkException {
      Intrinsics.checkNotNullParameter(branchId, "branchId");
      Intrinsics.checkNotNullParameter(productId, "productId");
      Function1 callback = ApiResultFactory.INSTANCE.getMapper();
      Object result;
      try {
         Response<ApiResponse<ProductDTO>> response = productsAtPlaceService.getBranchProduct(branchId, productId).execute();
         int statusCode = response.code();
         if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))
            result = callback.invoke((ApiResponse) (Object) Unit.INSTANCE);
         else {
            if ((200 <= statusCode && statusCode < 300 ? 1 : 0) == 0) {
               ApiError.Companion companion = ApiError.Companion;
               Intrinsics.checkNotNullExpressionValue(response, "response");
               ApiError apiError = companion.fromResponse(response);
               throw new NetworkException(apiError);
            } else {
               Object body = response.body();
               if (body == null) {
                  throw new IllegalStateException("Body is null");
               } else
                  result = callback.invoke(body);
            }
         }
      } catch  ( Throwable error ) {
         if (error  instanceof NetworkException)
            throw (NetworkException) error;
         if (error  instanceof UnknownHostException) {
            ApiError apiError = new ApiError();
            apiError.setCode(897);
            throw new NetworkException(apiError, error);
         }
         ApiError apiError = ApiError.Companion.fromError(error);
         throw new NetworkException(apiError, error);
      } return  (ProductDTO) result ;
   }

   /**
    * Deletes a rating and returns nothing; the mapper's result is computed and then discarded.
    */
   public final void deleteRating(String ratingId) throws NetworkException {
      Intrinsics.checkNotNullParameter(ratingId, "ratingId");
      Function1 callback = ApiResultFactory.INSTANCE.getMapper();
      try {
         Response<Unit> response = productsAtPlaceService.deleteRating(ratingId).execute();
         int statusCode = response.code();
         // Here both sides of the class comparison are Unit, so a 204 reply invokes the mapper on
         // Unit.INSTANCE and skips the body check; any other 2xx, such as 200, still needs a
         // non-null body or ends as a NetworkException through the null-body path.
         if (statusCode == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))
            callback.invoke(Unit.INSTANCE);
         else {
            if ((200 <= statusCode && statusCode < 300 ? 1 : 0) == 0) {
               ApiError.Companion companion = ApiError.Companion;
               Intrinsics.checkNotNullExpressionValue(response, "response");
               ApiError apiError = companion.fromResponse(response);
               throw new NetworkException(apiError);
            } else {
               Object body = response.body();
               if (body == null) {
                  throw new IllegalStateException("Body is null");
               } else
                  callback.invoke(body);
            }
         }
      } catch  ( Throwable error ) {
         if (error  instanceof NetworkException)
            throw (NetworkException) error;
         if (error  instanceof UnknownHostException) {
            ApiError apiError = new ApiError();
            apiError.setCode(897);
            throw new NetworkException(apiError, error);
         }
         ApiError apiError = ApiError.Companion.fromError(error);
         throw new NetworkException(apiError, error);
      }
   }
}
