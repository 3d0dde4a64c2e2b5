package unnamed;
import com.garvenex.v2.dtos.NetworkException;

import java.net.UnknownHostException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import retrofit2.Response;

/**
 * Repository over two Retrofit services. Every method follows the same pattern: execute the call,
 * accept codes 200 to 300, require a non-null body, then map failures to NetworkException. Code
 * 897 is reserved for unresolved hosts.
 */
public final class BpRepository extends BaseRepository {
   public final BusinessProfileApi api;
   public final SalesProfileService planApi;

   public final RequestResultDto requestInnerResponse(RequestDto requestDTO) throws NetworkException {
      try {
         RequestResultDto innerResponse;
         try {
            // The call runs synchronously on the calling thread, and the DTO's own flag decides
            // which of the two services receives it.
            Response<RequestResponse> response = (requestDTO.isSalesProfile() ? this.planApi.sendRequest(requestDTO) : this.api.sendRequest(requestDTO)).execute();
            int code = response.code();
            RequestResponse result;
            // The 204 shortcut can only apply when the declared body type is Unit. RequestResponse
            // is never Unit, so a 204 here falls through to the body check and fails with "Body is
            // null".
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(RequestResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = (RequestResponse) (Object) Unit.INSTANCE;
            } else {
               // Any code from 200 through 300 counts as success, so 300 is accepted too.
               // Everything else becomes a NetworkException built from the error response.
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = (RequestResponse) body;
            }
            // Only the inner response is returned; the envelope is discarded.
            innerResponse = result.getInnerResponse();
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               // Code 897 marks a DNS failure. The original exception is kept as the cause.
               throw new NetworkException(error, e);
            }
            // Any other failure, including the "Body is null" state error, is converted by
            // fromError.
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return innerResponse;
      } catch (Throwable thrown) {
         // This outer catch hands everything thrown above to rethrow$, whose result is thrown.
         throw rethrow$(thrown);
      }
   }

   /**
    * Fetches a branch by id and unwraps the BranchDTO from its result envelope. This method
    * blocks, so it should not be called on a UI thread.
    */
   public final BranchDTO getBranch(String id) throws NetworkException {
      try {
         BranchDTO branchDTO;
         try {
            Response<BranchResult> response = this.api.getBranch(id).execute();
            int code = response.code();
            BranchResult result;
            // BranchResult is not Unit, so a 204 is treated as a missing body and becomes an
            // error.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(BranchResult.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = (BranchResult) (Object) Unit.INSTANCE;
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = (BranchResult) body;
            }
            branchDTO = result.getBranchDTO();
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return branchDTO;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Requests terms of service and returns the TOSDTO held inside the result.
    */
   public final TosResponse getTosDTO(TermsDto tosRequestDTO) throws NetworkException {
      try {
         TosResponse tosdto;
         try {
            Response<TosResult> response = this.api.requestTos(tosRequestDTO).execute();
            int code = response.code();
            TosResult result;
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(TosResult.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = (TosResult) (Object) Unit.INSTANCE;
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = (TosResult) body;
            }
            tosdto = result.getTOSDTO();
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return tosdto;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Sends an accept or reject verb for the business profile id, then returns the passed-in bpDTO
    * unchanged. The server response is never merged into it.
    */
   public final BusinessProfile acceptOrReject(LinkBranchRequest acceptDTO, boolean accepted, BusinessProfile bpDTO) throws NetworkException {
      try {
         try {
            // The boolean chooses the literal path word "accept" or "reject".
            Response<Unit> response = this.api.updateRepresentative(acceptDTO.getBpId(), accepted ? "accept" : "reject").execute();
            int code = response.code();
            // Both sides here are Unit, so a 204 always succeeds without needing a body.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               Unit result = Unit.INSTANCE;
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               // A 200 through 300 response with an empty body still fails here, even though the
               // body itself is never used.
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               Unit result = (Unit) body;
            }
            return bpDTO;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Pages pending branches for a business profile. The extractor pulls the data field out of the
    * ApiResponse wrapper.
    */
   public final BusinessProfilePage listPromos(String bpId, GlobalApiPagination params) throws NetworkException {
      try {
         Function1 extractor = DataExtractor.INSTANCE.extractor();
         Object result;
         try {
            Number page = params.getPage();
            // The page is read as a Number and narrowed with intValue before it is sent.
            Response<ApiResponse<BusinessProfilePage>> response = this.api.getPendingBranches(bpId, page.intValue(), params.getLimit()).execute();
            int code = response.code();
            // ApiResponse is never Unit, so this branch never runs. A 204 ends in the null-body
            // error instead.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         // The unchecked cast relies on the extractor returning the payload type of this call.
         return (BusinessProfilePage) result;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Removes a card through updateStripeCard. Success is signalled only by the lack of an
    * exception.
    */
   public final void removeCard(String bpId, String cardId) throws NetworkException {
      try {
         Function1<Object, Unit> extractor = UnitExtractor.extractor();
         try {
            Response<Unit> response = this.api.updateStripeCard(bpId, cardId).execute();
            int code = response.code();
            // A 204 is accepted here with no body, because the response type is Unit.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               extractor.invoke(Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               extractor.invoke(body);
            }
            return;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Lists applied taxes using the filter DTO and a page and limit passed straight through.
    */
   public final BpTaxes getBpTaxes(String bpId, BpTaxFiltersDTO bpTaxFiltersDTO, int page, int limit) throws NetworkException {
      try {
         Function1 extractor = DataExtractor.INSTANCE.extractor();
         Object result;
         try {
            Response<ApiResponse<BpTaxes>> response = this.api.listAppliedTaxes(bpId, bpTaxFiltersDTO, page, limit).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (BpTaxes) result;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Calls toggleDefaultBusinessProfile for the id and returns nothing.
    */
   public final void removeItem2(String id) throws NetworkException {
      try {
         Function1<Object, Unit> extractor = UnitExtractor.extractor();
         try {
            Response<Unit> response = this.api.toggleDefaultBusinessProfile(id).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               extractor.invoke(Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               extractor.invoke(body);
            }
            return;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Sets bpId on materializeDTO before sending it, so the caller's object is changed even if the
    * call fails.
    */
   public final MaterializeResult materialize(String bpId, BPMaterializeForProductDTO materializeDTO, String subscriptionId) throws NetworkException {
      try {
         Function1 extractor = DataExtractor.INSTANCE.extractor();
         Object result;
         try {
            materializeDTO.setBpId(bpId);
            // A non-null subscriptionId routes the charge to that subscription's invoice. Null
            // uses the plain subscription charge.
            Response<ApiResponse<MaterializeResult>> response = (subscriptionId != null ? this.api.chargeSubscriptionInvoice(subscriptionId, materializeDTO) : this.api.chargeSubscription(materializeDTO)).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (MaterializeResult) result;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Sends the acceptance verb together with the full DTO to the id it carries.
    */
   public final void acceptOrRejectRequest(AcceptTosRequest acceptDTO, boolean accepted) throws NetworkException {
      try {
         Function1<Object, Unit> extractor = UnitExtractor.extractor();
         try {
            String id = acceptDTO.getId();
            Response<Unit> response = this.api.updateTosAcceptance(id, accepted ? "accept" : "reject", acceptDTO).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               extractor.invoke(Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               extractor.invoke(body);
            }
            return;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Fetches the supported specifications. The only input is the call itself.
    */
   public final SupportingSpecs getConfig() throws NetworkException {
      try {
         Function1 extractor = DataExtractor.INSTANCE.extractor();
         Object result;
         try {
            Response<ApiResponse<SupportingSpecs>> response = this.api.getSupportedSpecifications().execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  throw new IllegalStateException("Body is null".toString());
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (SupportingSpecs) result;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Activates the selected operations for one promotion of a business profile and returns
    * nothing.
    */
   public final void selectOperations(String bpId, String promoId, SelectOperationsDto selectOperationsDTO) throws NetworkException {
      try {
         Function1<Object, Unit> extractor = UnitExtractor.extractor();
         try {
            Response<Unit> response = this.api.activatePromotionBranches(bpId, promoId, selectOperationsDTO).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               extractor.invoke(Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               extractor.invoke(body);
            }
            return;
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Fetches a template result by id and unwraps its data field.
    */
   public final PromoResult getDetail(String id) throws NetworkException {
      try {
         Function1 extractor = DataExtractor.INSTANCE.extractor();
         Object result;
         try {
            Response<ApiResponse<PromoResult>> response = this.api.getGarvenexTemplates(id).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (PromoResult) result;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Unlike listPromos, the page value is passed through without any conversion.
    */
   public final ItemList listItems(String id, GlobalApiPagination queryParams) throws NetworkException {
      try {
         Function1 extractor = DataExtractor.INSTANCE.extractor();
         Object result;
         try {
            Response<ApiResponse<ItemList>> response = this.api.getAllPromotions(id, queryParams.getPage(), queryParams.getLimit()).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         return (ItemList) result;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }

   /**
    * Uses WrapperExtractor, so the caller gets back the ApiResponse wrapper rather than just its
    * data.
    */
   public final ApiResponse<BPPromoRemoteDTO> getPromo2(String bpId, String promoId) throws NetworkException {
      try {
         Function1 extractor = WrapperExtractor.INSTANCE.extractor();
         Object result;
         try {
            Response<ApiResponse<BPPromoRemoteDTO>> response = this.api.getPromo(bpId, promoId).execute();
            int code = response.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
               result = extractor.invoke((ApiResponse) (Object) Unit.INSTANCE);
            } else {
               if (!(200 <= code && code < 301)) {
                  throw new NetworkException(ErrorDto.Companion.fromResponse(response));
               }
               Object body = response.body();
               if (body == null) {
                  String msg = "Body is null".toString();
                  throw new IllegalStateException(msg);
               }
               result = extractor.invoke(body);
            }
         } catch (Throwable e) {
            if (e instanceof NetworkException) {
               throw e;
            }
            // an unresolved host gets its own error code
            if (e instanceof UnknownHostException) {
               ErrorDto error = new ErrorDto();
               error.setCode(897);
               throw new NetworkException(error, e);
            }
            ErrorDto error = ErrorDto.Companion.fromError(e);
            throw new NetworkException(error, e);
         }
         // The cast to a raw ApiResponse is unchecked, so the element type depends on the
         // extractor's result.
         return (ApiResponse) result;
      } catch (Throwable thrown) {
         throw rethrow$(thrown);
      }
   }
}
