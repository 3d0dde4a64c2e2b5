package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import io.reactivex.Observable;

import java.net.UnknownHostException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import retrofit2.Response;

/**
 * Repository over the business-profile and sales-profile HTTP APIs. Blocking methods run their
 * Retrofit call on the calling thread and turn every failure into a NetworkException. Observable
 * methods defer their work until subscription.
 */
public final class BpRepository extends BaseRepository {

	public final BusinessProfileApi api;

	public final SalesProfileService planApi;

	/**
	 * Loads one page of poll statistics. The page number comes from params and must be non-null.
	 * The filter argument may be null and is passed on as it is.
	 */
	public final AnalyticsPollsResponse fetchBpPage(String bpId, AnalyticsFilter bpAnalyticsFilter, PagingParams params, String filter) {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
			Intrinsics.checkNotNullParameter(params, "params");
			// The mapper is created before the request, so a failure in the factory escapes
			// through the outer catch without the NetworkException wrapping.
			Function1 mapper = ApiResultFactory.INSTANCE.create();
			Object result;
			try {
				BusinessProfileApi api = this.api;
				// getPage returns a Number. It is checked for null and then narrowed with
				// intValue, so any fractional part is dropped.
				Number page = params.getPage();
				Intrinsics.checkNotNullExpressionValue(page, "params.page");
				Response<GenericResponse<AnalyticsPollsResponse>> response = api.getStatsPolls(bpId, bpAnalyticsFilter, page.intValue(), params.getLimit(), filter).execute();
				int code = response.code();
				// The 204 shortcut applies only when the declared body type is Unit. Here the type
				// is GenericResponse, so a 204 reaches the body check and fails as "Body is null".
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
				} else {
					// Codes 200 through 300 inclusive count as success. For example, 200 and 300
					// both pass, while 301 and 404 become an ApiError built from the response.
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					// Retrofit leaves the body null for an empty or unconverted payload. Failing
					// here keeps a null from reaching the mapper.
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				// An unresolvable host is tagged with code 897 and keeps the original exception as
				// its cause. The order matters: this check has to come before the generic
				// fromError branch below.
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				// Any other throwable, including the "Body is null" IllegalStateException, is
				// converted by ApiError.fromError.
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			// The unchecked cast relies on the mapper returning an AnalyticsPollsResponse for this
			// call.
			return (AnalyticsPollsResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Subscribes to the "profitsharing" plan through the business-profile API. On success it
	 * returns the same DTO it was given, not data from the server.
	 */
	public final SetupRequestData submitPlanProfitSharing(SetupRequestData planSubscriptionDTO) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
			try {
				Response<Unit> response = api.subscribeToPlan(planSubscriptionDTO, "profitsharing").execute();
				int code = response.code();
				// Both sides are Unit, so any 204 is treated as success without reading a body.
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					Unit unit = Unit.INSTANCE;
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					// For other 2xx codes a non-null body is still required. Its content is
					// otherwise ignored.
					Unit unit = (Unit) body;
				}
				return planSubscriptionDTO;
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Fetches poll participants. The filter string sent with the request comes from
	 * bpAnalyticsFilter itself, not from a separate argument.
	 */
	public final AnalyticsPollParticipantsResponse fetchBpAnalytics(String bpId, AnalyticsFilter bpAnalyticsFilter, PagingParams params) {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
			Intrinsics.checkNotNullParameter(params, "params");
			Function1 mapper = ApiResultFactory.INSTANCE.create();
			Object result;
			try {
				BusinessProfileApi api = this.api;
				Number page = params.getPage();
				Intrinsics.checkNotNullExpressionValue(page, "params.page");
				Response<GenericResponse<AnalyticsPollParticipantsResponse>> response = api.getPollParticipants(bpId, bpAnalyticsFilter, page.intValue(), params.getLimit(),
						bpAnalyticsFilter.getFilter()).execute();
				int code = response.code();
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			return (AnalyticsPollParticipantsResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Delegates to createBusinessProfileAsync with the third argument fixed to true.
	 */
	public final Observable<BranchEvent> createBpObservable(BpCreationDto bpCreationDTO, EventCodeResult codeResult) {
		Intrinsics.checkNotNullParameter(bpCreationDTO, "bpCreationDTO");
		Intrinsics.checkNotNullParameter(codeResult, "codeResult");
		return createBusinessProfileAsync(bpCreationDTO, codeResult, true);
	}

	/**
	 * Returns a cold Observable. uploadSupportingDocs runs once per subscription, so each
	 * subscriber triggers its own upload.
	 */
	public final Observable<BranchEvent> createBpContents(String id, List<? extends ContentItem> contents, boolean isUpdate, EventCodeResult codeResult) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(contents, "contents");
		Intrinsics.checkNotNullParameter(codeResult, "codeResult");
		// The repository is captured explicitly so the emitter lambda can call back into this
		// instance.
		BpRepository repository = this;
		Observable observable = Observable.create(emitter -> uploadSupportingDocs(contents, isUpdate, repository, id, codeResult, emitter));
		Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n    \u2026\n            })\n        }");
		return observable;
	}

	/**
	 * Posts the verification code and returns nothing. Success means the status and body checks
	 * passed.
	 */
	public final void verifyPostPayCode2(PostPayVerifyCodeDto postPayVerifyCode) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(postPayVerifyCode, "postPayVerifyCode");
			// The unit mapper is invoked only for its side effects, and its result is discarded.
			Function1 mapper = ApiUnitResultFactory.INSTANCE.create();
			try {
				Response<Unit> response = api.approveAutopay(postPayVerifyCode).execute();
				int code = response.code();
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					mapper.invoke(Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					mapper.invoke(body);
				}
				return;
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Same flow as submitPlanProfitSharing, but the request goes through planApi instead of api.
	 */
	public final SetupRequestData submitProfitSharing(SetupRequestData planSubscriptionDTO) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(planSubscriptionDTO, "planSubscriptionDTO");
			try {
				Response<Unit> response = planApi.subscribeToPlan(planSubscriptionDTO, "profitsharing").execute();
				int code = response.code();
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					Unit unit = Unit.INSTANCE;
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					Unit unit = (Unit) body;
				}
				return planSubscriptionDTO;
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Fetches promotion branches. The argument order differs from the PagingParams getters: limit
	 * is passed before page.
	 */
	public final PromotionBranchesResponse fetchBranchResults(String bpId, String branchId, PagingParams queryParams) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(branchId, "branchId");
			Intrinsics.checkNotNullParameter(queryParams, "queryParams");
			Function1 mapper = ApiResultFactory.INSTANCE.create();
			Object result;
			try {
				BusinessProfileApi api = this.api;
				int limit = queryParams.getLimit();
				Number page = queryParams.getPage();
				Intrinsics.checkNotNullExpressionValue(page, "queryParams.page");
				Response<GenericResponse<PromotionBranchesResponse>> response = api.getPromotionBranches(bpId, branchId, limit, page.intValue()).execute();
				int code = response.code();
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			return (PromotionBranchesResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Cold Observable. updateBpPromotion runs on each subscription.
	 */
	public final Observable<BranchEvent> createBpFromDto(PromotionCreationDto creationDTO, EventCodeResult codeResult) {
		Intrinsics.checkNotNullParameter(creationDTO, "creationDTO");
		Intrinsics.checkNotNullParameter(codeResult, "codeResult");
		BpRepository repository = this;
		Observable observable = Observable.create(emitter -> updateBpPromotion(creationDTO, repository, codeResult, emitter));
		Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n\n   \u2026\n            })\n        }");
		return observable;
	}

	/**
	 * Creates a tax form for the profile. updateBpTaxForm uses the same flow against updateTax.
	 */
	public final AddTaxResponse submitBpTaxForm(String bpId, BpTaxFormDto bpTaxFormDTO) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(bpTaxFormDTO, "bpTaxFormDTO");
			Function1 mapper = ApiResultFactory.INSTANCE.create();
			Object result;
			try {
				Response<GenericResponse<AddTaxResponse>> response = api.createTax(bpId, bpTaxFormDTO).execute();
				int code = response.code();
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			return (AddTaxResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * getPage is passed without a null check, unlike the other paged calls.
	 */
	public final GenericResponse<BusinessProfileSummary> fetchPagedResults(PagingParams params) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(params, "params");
			Function1 mapper = ApiUnitResultFactory.INSTANCE.create();
			Object result;
			try {
				Response<GenericResponse<BusinessProfileSummary>> response = api.getBusinessProfilesByUser(params.getPage(), params.getLimit()).execute();
				int code = response.code();
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			// Returns the mapped value cast back to GenericResponse.
			return (GenericResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Cold Observable. updateBpDescription runs on each subscription.
	 */
	public final Observable<BranchEvent> createContentsFromDtos(String id, List<? extends ContentItem> contentDTOS, EventCodeResult codeResult) {
		Intrinsics.checkNotNullParameter(id, "id");
		Intrinsics.checkNotNullParameter(contentDTOS, "contentDTOS");
		Intrinsics.checkNotNullParameter(codeResult, "codeResult");
		BpRepository repository = this;
		Observable observable = Observable.create(emitter -> updateBpDescription(contentDTOS, repository, id, codeResult, emitter));
		Intrinsics.checkNotNullExpressionValue(observable, "create { emitter ->\n\n   \u2026\n            })\n        }");
		return observable;
	}

	/**
	 * The response is unwrapped directly rather than through a mapper. A missing analytics DTO is
	 * replaced with a default instance, so callers never receive null from a successful call.
	 */
	public final BpAnalyticsDTO fetchBpAnalyticsDto(String bpId, AnalyticsFilter bpAnalyticsFilter) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(bpAnalyticsFilter, "bpAnalyticsFilter");
			try {
				Response<BpAnalyticsResponse> response = api.getStatsInfo(bpId, bpAnalyticsFilter).execute();
				int code = response.code();
				BpAnalyticsDTO bpAnalyticsDTO;
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(BpAnalyticsResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					bpAnalyticsDTO = ((BpAnalyticsResponse) (Object) Unit.INSTANCE).getBpAnalyticsDTO();
					if (bpAnalyticsDTO == null) {
						bpAnalyticsDTO = new BpAnalyticsDTO(null, null, null, null, null, 0, 63, null);
					}
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					// A 2xx response whose body has no analytics DTO falls through to the default
					// built below.
					bpAnalyticsDTO = ((BpAnalyticsResponse) body).getBpAnalyticsDTO();
					if (bpAnalyticsDTO == null) {
						bpAnalyticsDTO = new BpAnalyticsDTO(null, null, null, null, null, 0, 63, null);
					}
				}
				return bpAnalyticsDTO;
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	public final AddTaxResponse updateBpTaxForm(String bpId, BpTaxFormDto bpTaxFormDTO) {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(bpTaxFormDTO, "bpTaxFormDTO");
			Function1 mapper = ApiResultFactory.INSTANCE.create();
			Object result;
			try {
				Response<GenericResponse<AddTaxResponse>> response = api.updateTax(bpId, bpTaxFormDTO).execute();
				int code = response.code();
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			return (AddTaxResponse) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Returns the form fields from the matrix-demand response entity. If the server omits them, a
	 * default form is substituted, so a successful call never returns null.
	 */
	public final BusinessPartnerForm fetchMatrixDemandFields(MatrixDemandRequest matrixDemandRequest) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(matrixDemandRequest, "matrixDemandRequest");
			try {
				Response<GenericResponse<MatrixDemandResponse>> response = api.createSupportedMatrixDemand(matrixDemandRequest).execute();
				int code = response.code();
				BusinessPartnerForm fields;
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					fields = ((MatrixDemandResponse) ((GenericResponse) (Object) Unit.INSTANCE).getEntity()).getFields();
					if (fields == null) {
						fields = new BusinessPartnerForm(null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, -1, 32767, null);
					}
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					// getEntity is cast without a null check. An entity missing from a non-null
					// body fails here and is wrapped by fromError.
					fields = ((MatrixDemandResponse) ((GenericResponse) body).getEntity()).getFields();
					if (fields == null) {
						fields = new BusinessPartnerForm(null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, null, null, null, null, null, null, null, null,
								null, null, null, null, null, null, -1, 32767, null);
					}
				}
				return fields;
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	/**
	 * Sends the promotions update with the DTO first and the profile id second, matching the API
	 * method's parameter order.
	 */
	public final PromoResult updatePromotions2(String bpId, PromoResult promotionsDTO) throws NetworkException {
		try {
			Intrinsics.checkNotNullParameter(bpId, "bpId");
			Intrinsics.checkNotNullParameter(promotionsDTO, "promotionsDTO");
			Function1 mapper = ApiResultFactory.INSTANCE.create();
			Object result;
			try {
				Response<GenericResponse<PromoResult>> response = api.updatePromotions(promotionsDTO, bpId).execute();
				int code = response.code();
				if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(GenericResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
					result = mapper.invoke((GenericResponse) (Object) Unit.INSTANCE);
				} else {
					if ((200 <= code && code < 301 ? 1 : 0) == 0) {
						ApiError.Companion companion = ApiError.Companion;
						Intrinsics.checkNotNullExpressionValue(response, "response");
						ApiError error = companion.fromResponse(response);
						throw new NetworkException(error);
					}
					Object body = response.body();
					if (body == null) {
						String message = "Body is null".toString();
						throw new IllegalStateException(message);
					}
					result = mapper.invoke(body);
				}
			} catch (Throwable e) {
				if (e instanceof NetworkException) {
					throw e;
				}
				if (e instanceof UnknownHostException) {
					ApiError error = new ApiError();
					error.setCode(897);
					throw new NetworkException(error, e);
				}
				ApiError error = ApiError.Companion.fromError(e);
				throw new NetworkException(error, e);
			}
			return (PromoResult) result;
		} catch (Throwable undeclared) {
			throw rethrow(undeclared);
		}
	}

	// Rethrows any throwable without declaring it as checked.
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
		// The cast to T is unchecked, so nothing is wrapped and the original throwable reaches the
		// caller unchanged, checked or not.
		throw (T) thrown;
	}
}
