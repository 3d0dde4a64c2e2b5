/*
 * Wraps a Retrofit service for business-partner catalog data (items, categories, modifiers,
 * options, item content and branch links) in blocking methods that return plain payloads or
 * nothing. Each method checks its arguments for null, asks bpItemsService for a Call, runs it with
 * execute() on the calling thread, and sorts the result by HTTP status. A 2xx status with a body
 * is passed through a mapper function and cast to the return type, while the void methods drop the
 * mapped value. Any failure raised inside the call block leaves as a NetworkException. The service
 * field is the only state, set once in the constructor, and the methods need no call order among
 * themselves.
 */
package unnamed;

import android.net.Uri;

import com.garvenex.v2.dtos.NetworkException;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Response;

/**
 * Each method builds and runs its own Call from bpItemsService, so no request state is kept
 * between calls on one instance.
 */
public final class BpItemsClient {
    /**
     * Every request method goes through this reference. It is final and assigned only in the
     * constructor, so it never changes after construction.
     */
    public final ProductItemApi2 bpItemsService;

    /**
     * The null check runs before the assignment, so an instance can never hold a null service. The
     * later methods rely on that and never check the field again.
     */
    public BpItemsClient(ProductItemApi2 bpItemsService) {
        // A null service fails here at construction time, not later inside a request where the
        // catch blocks would wrap it as a NetworkException.
        Intrinsics.checkNotNullParameter(bpItemsService, "bpItemsService");
        this.bpItemsService = bpItemsService;
    }

    /**
     * Default-argument bridge for getBpItems. Bit 4 of the mask marks the third argument, the
     * filter, as omitted. In that case a fresh ProductItemFilterDTO built with its own defaults is
     * used, and the passed filter is ignored. The trailing Object is not read.
     */
    public static ItemsDTO getBpItems$default(BpItemsClient bpItemsClient, QueryParams queryParams, String str, ProductItemFilterDTO productItemFilter, int i, Object obj) throws NetworkException {
        // Only bit 4 of the mask is tested. queryParams and str are passed to getBpItems exactly
        // as given, so their null checks there still apply.
        return bpItemsClient.getBpItems(queryParams, str, (i & 4) != 0 ? new ProductItemFilterDTO(null) : productItemFilter);
    }

    /**
     * Creates an item for the business partner and returns the unwrapped ItemDTO. The other
     * methods that return a ApiResponse payload follow the same status and error handling as
     * this one.
     */
    public final ItemDTO saveItem(String bpId, AddItemDTO item) throws NetworkException {
        // Argument checks sit outside the try. A null bpId or item throws the Kotlin null-check
        // exception directly and is never turned into a NetworkException, and no request is made.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(item, "item");
        ApiResultFactory.Companion companion = ApiResultFactory.Companion;
        // The mapper is applied to the response body, or to Unit.INSTANCE on the 204 path. Its
        // result is held as Object until the cast after the try, so the mapper's return type must
        // match ItemDTO.
        Function1 unaryFunction = companion.create();
        Object invoke;
        try {
            // execute() blocks until the server answers or the transport fails. Transport failures
            // thrown here, such as an unresolvable host, go straight to the catch below.
            Response<ApiResponse<ItemDTO>> execute = this.bpItemsService.createItem(bpId, item).execute();
            int code = execute.code();
            // The 204 shortcut only applies when the declared payload class is Unit.
            // ApiResponse is never Unit, so here a 204 falls through to the 2xx branch below.
            // With no body, it then ends in the "Body is null" error.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                // Accepted statuses run from 200 through 299 inclusive. A status of 300 and above,
                // or anything below 200, becomes a NetworkException built from the response.
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    // This check sits inside the try. If it ever failed, the catch would wrap its
                    // exception through ApiError.fromError, not fromResponse.
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    // The NetworkException built from the response is itself caught by the catch
                    // below, which rethrows it unchanged through its first branch.
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                // For example, a 200 whose body Retrofit could not produce as null yields null
                // here. The IllegalStateException is then caught below and becomes
                // NetworkException(ApiError.fromError(th), th), with the original exception kept
                // as cause.
                ApiResponse<ItemDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            // This branch keeps exceptions built from the HTTP response from being wrapped a
            // second time. Without it, a 404 would lose its response-based ApiError and go through
            // fromError.
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            // A host-name lookup failure gets a fresh ApiError whose only field set here is the
            // code 897. Callers can tell it apart from errors built by fromResponse or fromError.
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            // Every other Throwable, including the IllegalStateException for a null body and
            // runtime errors from the mapper, is wrapped with an ApiError from fromError and keeps
            // the original as cause.
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        // The cast runs after the try. A ClassCastException from a mapper result of the wrong type
        // is not caught and reaches the caller as is, not as a NetworkException.
        return (ItemDTO) invoke;
    }

    /**
     * Sends the category through the service's createCategory and returns the CategoryDTO the
     * mapper yields from the response body. It uses the same status handling as saveItem, so a 2xx
     * with a null body ends as a NetworkException.
     */
    public final CategoryDTO saveCategory(String bpId, CategoryDTO categoryDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(categoryDTO, "categoryDTO");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // The request carries bpId and the whole categoryDTO. Nothing is copied or validated
            // before sending.
            Response<ApiResponse<CategoryDTO>> execute = this.bpItemsService.createCategory(bpId, categoryDTO).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<CategoryDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        // As in saveItem, this cast sits outside the try, so a mapper result of another type
        // throws ClassCastException directly.
        return (CategoryDTO) invoke;
    }

    /**
     * Creates a modifier through createModifier. The returned ModifierDTO is whatever the mapper
     * produces from the ApiResponse body, not the argument passed in.
     */
    public final ModifierDTO saveModifier(String bpId, ModifierDTO modifierDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(modifierDTO, "modifierDTO");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // Only bpId and modifierDTO go into the request. Argument checks above must pass
            // first, or no request is sent.
            Response<ApiResponse<ModifierDTO>> execute = this.bpItemsService.createModifier(bpId, modifierDTO).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<ModifierDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (ModifierDTO) invoke;
    }

    /**
     * Creates an option through createOption with the same flow. For example, a 201 with a body is
     * accepted because 201 falls inside 200 to 299, while a 409 becomes a NetworkException from
     * the response.
     */
    public final Option saveOption(String bpId, Option optionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(optionDTO, "optionDTO");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // The response type is ApiResponse of Option, so the 204 shortcut below can never
            // match and a bodyless 204 fails with "Body is null".
            Response<ApiResponse<Option>> execute = this.bpItemsService.createOption(bpId, optionDTO).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<Option> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (Option) invoke;
    }

    /**
     * Sends selectOperationsDTO for the item through setBranchActivation and returns nothing.
     * Callers learn of success only by the absence of an exception.
     */
    public final void selectOperations(String bpId, String itemId, SelectOperationsDto selectOperationsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(selectOperationsDTO, "selectOperationsDTO");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        try {
            Response<Unit> execute = this.bpItemsService.setBranchActivation(bpId, itemId, selectOperationsDTO).execute();
            int code = execute.code();
            // Both sides of this comparison are the Unit class, so the test always holds. Any 204
            // takes this branch and never reads the body.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // The mapper's result is discarded; it is called only to keep the same path as the
                // payload methods.
                unaryFunction.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = execute.body();
                if (body == null) {
                    // A 200 without a body ends here. The catch turns the IllegalStateException
                    // into a NetworkException through fromError, so the call reports failure even
                    // though the server accepted it.
                    throw new IllegalStateException("Body is null".toString());
                }
                unaryFunction.invoke(body);
            } else {
                // Codes outside 200 to 299, such as 400 or 500, land here. The exception is built
                // from the full Retrofit response.
                ApiError.Companion companion2 = ApiError.Companion;
                Intrinsics.checkNotNullExpressionValue(execute, "response");
                throw new NetworkException(companion2.fromResponse(execute));
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Creates an item with its pictures in one multipart request. The item goes as a JSON part and
     * each picture as a file part, and the method returns the mapped ItemDTO from the service's
     * saveItem.
     */
    public final ItemDTO uploadItemPictures(String bpId, AddItemDTO item) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(item, "item");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // The whole item is serialized with the Gson instance from Gson2. Serialization errors
            // happen inside the try and are wrapped through fromError.
            String json = new Gson2().getGson().toJson(item);
            RequestBody.Companion companion2 = RequestBody.Companion;
            Intrinsics.checkNotNullExpressionValue(json, "json");
            // MultipartBody.FORM is the OkHttp media type for multipart/form-data. The JSON part
            // is labelled with it, not with a JSON media type.
            RequestBody create = companion2.create(json, MultipartBody.FORM);
            Iterable pictures = item.getPictures();
            // The list stays null when the item has no pictures, so saveItem receives a null part
            // list rather than an empty one.
            ArrayList arrayList = null;
            // A non-null but empty pictures list produces an empty ArrayList, which is sent as an
            // empty part list.
            if (pictures != null) {
                Iterable withIndex = CollectionsKt.withIndex(pictures);
                // collectionSizeOrDefault uses the real size when pictures is a Collection, and 10
                // otherwise, only to size the ArrayList.
                ArrayList arrayList2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(pictures, 10));
                Iterator it = withIndex.iterator();
                while (it.hasNext()) {
                    IndexedValue indexedValue = (IndexedValue) it.next();
                    // The index is zero-based and in list order. Part names are built from index
                    // plus one, so numbering starts at 1.
                    int index = indexedValue.getIndex();
                    ContentItem contentItem = (ContentItem) indexedValue.component2();
                    UploadBodyPartMapper uploadBodyPartMapper = UploadBodyPartMapper.INSTANCE;
                    String localPath = contentItem.getLocalPath();
                    // A picture with a null local path throws here, inside the try. The whole
                    // upload then fails as a NetworkException via fromError before any request is
                    // sent, even if earlier pictures were already mapped.
                    Intrinsics.checkNotNullExpressionValue(localPath, "contentDTO.localPath");
                    // The stored path string is turned into a Uri for UploadingImage. Nothing here
                    // checks that it points to a readable file.
                    Uri parse = Uri.parse(localPath);
                    Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                    // The part name is "file" followed by the one-based position. For example,
                    // three pictures give file1, file2 and file3. Reordering the list renames the
                    // parts.
                    arrayList2.add(uploadBodyPartMapper.toBodyPart(new UploadBodyPartMapper.UploadingImage(parse, Intrinsics.stringPlus("file", Integer.valueOf(index + 1)), true, null, 0, 0, null, 120, null)));
                }
                arrayList = arrayList2;
            }
            // This is the service's saveItem, which takes bpId, the JSON part and the part list,
            // unlike the createItem call used by saveItem on this class.
            Response<ApiResponse<ItemDTO>> execute = this.bpItemsService.saveItem(bpId, create, arrayList).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion3 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion3.fromResponse(execute));
                }
                ApiResponse<ItemDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (ItemDTO) invoke;
    }

    /**
     * Sends categoryDTO through the service's updateCategory and returns the mapped CategoryDTO.
     * Status and error handling are the same as the create methods.
     */
    public final CategoryDTO updateCategory(String bpId, CategoryDTO categoryDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(categoryDTO, "categoryDTO");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // The request is identified only by bpId and what categoryDTO carries. No separate
            // category id argument is passed here.
            Response<ApiResponse<CategoryDTO>> execute = this.bpItemsService.updateCategory(bpId, categoryDTO).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<CategoryDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (CategoryDTO) invoke;
    }

    /**
     * Updates a modifier through updateModifier and returns the mapped ModifierDTO. For example, a
     * 500 response throws a NetworkException built from the response, and nothing is returned.
     */
    public final ModifierDTO updateModifier(String bpId, ModifierDTO modifierDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(modifierDTO, "modifierDTO");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            Response<ApiResponse<ModifierDTO>> execute = this.bpItemsService.updateModifier(bpId, modifierDTO).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<ModifierDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (ModifierDTO) invoke;
    }

    /**
     * Updates an option through updateOption and returns the mapped Option from the response body,
     * not the argument.
     */
    public final Option updateOption(String bpId, Option optionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(optionDTO, "optionDTO");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // A failure to reach the host here ends in the 897-coded ApiError path of the catch
            // below.
            Response<ApiResponse<Option>> execute = this.bpItemsService.updateOption(bpId, optionDTO).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<Option> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (Option) invoke;
    }

    /**
     * Uploads photos to an existing item through updateItemContent and returns the content list
     * the mapper yields. Unlike uploadItemPictures, no JSON part and no bpId are sent.
     */
    public final java.util.List<ContentItem> uploadPhotos(String itemId, java.util.List<? extends ContentItem> photos) throws NetworkException {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // photos must be non-null. An empty list passes and sends a request with no file parts.
        Intrinsics.checkNotNullParameter(photos, "photos");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // Part numbering restarts at file1 on every call and does not account for content the
            // item already has.
            Iterable withIndex = CollectionsKt.withIndex(photos);
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(photos, 10));
            Iterator it = withIndex.iterator();
            while (it.hasNext()) {
                IndexedValue indexedValue = (IndexedValue) it.next();
                int index = indexedValue.getIndex();
                ContentItem contentItem = (ContentItem) indexedValue.component2();
                UploadBodyPartMapper uploadBodyPartMapper = UploadBodyPartMapper.INSTANCE;
                String localPath = contentItem.getLocalPath();
                // A null local path on any photo aborts the whole upload before the request, and
                // the catch wraps it through fromError.
                Intrinsics.checkNotNullExpressionValue(localPath, "contentDTO.localPath");
                Uri parse = Uri.parse(localPath);
                Intrinsics.checkNotNullExpressionValue(parse, "parse(this)");
                arrayList.add(uploadBodyPartMapper.toBodyPart(new UploadBodyPartMapper.UploadingImage(parse, Intrinsics.stringPlus("file", Integer.valueOf(index + 1)), true, null, 0, 0, null, 120, null)));
            }
            // The itemId and the full part list go out in one request, so either all photos are
            // sent together or none are.
            Response<ApiResponse<java.util.List<ContentItem>>> execute = this.bpItemsService.updateItemContent(itemId, arrayList).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<java.util.List<ContentItem>> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        // The cast is to a raw List, so element types are not checked here. A wrong element type
        // only fails when a caller reads an element as ContentItem.
        return (java.util.List) invoke;
    }

    /**
     * Deletes a category through deleteCategory and returns nothing. It sends no bpId, only the
     * category id.
     */
    public final void deleteCategory(String categoryId) throws NetworkException {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        try {
            Response<Unit> execute = this.bpItemsService.deleteCategory(categoryId).execute();
            int code = execute.code();
            // The comparison is always true, so a 204 completes without reading the body. A 200
            // with no body instead fails with "Body is null" and then a NetworkException.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                unaryFunction.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                unaryFunction.invoke(body);
            } else {
                ApiError.Companion companion2 = ApiError.Companion;
                Intrinsics.checkNotNullExpressionValue(execute, "response");
                throw new NetworkException(companion2.fromResponse(execute));
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Deletes the item identified by bpId and itemId through the service's deleteItem. Success is
     * signalled only by returning normally.
     */
    public final void deleteItem(String bpId, String itemId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        try {
            // execute() blocks for the full round trip. A timeout or I/O error thrown here becomes
            // a NetworkException through fromError, unless it is an UnknownHostException.
            Response<Unit> execute = this.bpItemsService.deleteItem(bpId, itemId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                unaryFunction.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                unaryFunction.invoke(body);
            } else {
                ApiError.Companion companion2 = ApiError.Companion;
                Intrinsics.checkNotNullExpressionValue(execute, "response");
                throw new NetworkException(companion2.fromResponse(execute));
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Removes item content through deleteItemContent, passing contentIds as the request's
     * ContentsDTO. Removal is all in one request, not one call per id.
     */
    public final void removeContents(String itemId, ContentsDTO contentIds) throws NetworkException {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        try {
            Response<Unit> execute = this.bpItemsService.deleteItemContent(itemId, contentIds).execute();
            // As in the other void methods, a 204 succeeds without a body. Any other 2xx still
            // needs a non-null Unit body.
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                unaryFunction.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                unaryFunction.invoke(body);
            } else {
                ApiError.Companion companion2 = ApiError.Companion;
                Intrinsics.checkNotNullExpressionValue(execute, "response");
                throw new NetworkException(companion2.fromResponse(execute));
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Deletes a modifier by id through deleteModifier. Only the id is sent, so a modifier is
     * addressed without a bpId.
     */
    public final void deleteModifier(String modifierId) throws NetworkException {
        Intrinsics.checkNotNullParameter(modifierId, "modifierId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        try {
            Response<Unit> execute = this.bpItemsService.deleteModifier(modifierId).execute();
            // For example, a 404 skips both success branches and throws a NetworkException built
            // from the response, which the catch rethrows unchanged.
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                unaryFunction.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                unaryFunction.invoke(body);
            } else {
                ApiError.Companion companion2 = ApiError.Companion;
                Intrinsics.checkNotNullExpressionValue(execute, "response");
                throw new NetworkException(companion2.fromResponse(execute));
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Deletes an option by id through deleteOption, with the same status rules as the other void
     * methods.
     */
    public final void deleteOption(String optionId) throws NetworkException {
        Intrinsics.checkNotNullParameter(optionId, "optionId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        try {
            Response<Unit> execute = this.bpItemsService.deleteOption(optionId).execute();
            // The status code alone picks the branch. The response headers play no part in that
            // choice.
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                unaryFunction.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                unaryFunction.invoke(body);
            } else {
                ApiError.Companion companion2 = ApiError.Companion;
                Intrinsics.checkNotNullExpressionValue(execute, "response");
                throw new NetworkException(companion2.fromResponse(execute));
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Loads one item and returns the mapped ItemDTO. The request goes through the service method
     * named updateItem with bpId and itemId.
     */
    public final ItemDTO getItem(String bpId, String itemId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // The only inputs are the two ids. There is no request body, unlike saveItem and
            // uploadItemPictures.
            Response<ApiResponse<ItemDTO>> execute = this.bpItemsService.updateItem(bpId, itemId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<ItemDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (ItemDTO) invoke;
    }

    /**
     * Takes an item id and a content id and calls the service's createItemContent with them. It
     * returns nothing, so success is known only by the absence of an exception.
     */
    public final void deleteContent(String itemId, String contentId) throws NetworkException {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        try {
            // The response type is Unit, so this follows the void flow: a 204 succeeds without a
            // body, and other 2xx codes need one.
            Response<Unit> execute = this.bpItemsService.createItemContent(itemId, contentId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                unaryFunction.invoke(Unit.INSTANCE);
            } else if (200 <= code && code < 300) {
                Unit body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                unaryFunction.invoke(body);
            } else {
                ApiError.Companion companion2 = ApiError.Companion;
                Intrinsics.checkNotNullExpressionValue(execute, "response");
                throw new NetworkException(companion2.fromResponse(execute));
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
    }

    /**
     * Fetches one page of branch data for an item through getBranchActivation and returns it as a
     * BusinessPartnerPage.
     */
    public final BusinessPartnerPage getItemPage(String bpId, String itemId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            ProductItemApi2 productItemApi2 = this.bpItemsService;
            // The limit is passed unchanged. A zero or negative limit is not rejected here and
            // goes to the server as is.
            int limit = params.getLimit();
            Number page = params.getPage();
            // A null page throws inside the try, so it surfaces as a NetworkException through
            // fromError, not as a bare null-pointer error.
            Intrinsics.checkNotNullExpressionValue(page, "params.page");
            // intValue drops any fraction and narrows wider types. For example, a page of 2.9 is
            // sent as 2, and a long beyond the int range wraps around.
            Response<ApiResponse<BusinessPartnerPage>> execute = productItemApi2.getBranchActivation(bpId, itemId, limit, page.intValue()).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<BusinessPartnerPage> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (BusinessPartnerPage) invoke;
    }

    /**
     * Same paging flow as getItemPage, but through the service's getBranchSelection. It takes the
     * same bpId, itemId, limit and page.
     */
    public final BusinessPartnerPage getItemList(String bpId, String itemId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            ProductItemApi2 productItemApi2 = this.bpItemsService;
            int limit = params.getLimit();
            Number page = params.getPage();
            Intrinsics.checkNotNullExpressionValue(page, "params.page");
            // The page number is read from params on each call, so advancing to the next page is
            // up to the caller changing params before calling again.
            Response<ApiResponse<BusinessPartnerPage>> execute = productItemApi2.getBranchSelection(bpId, itemId, limit, page.intValue()).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<BusinessPartnerPage> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (BusinessPartnerPage) invoke;
    }

    /**
     * Takes a category id and returns a BPCommonUsageResponse from the service's getCategoryUsage.
     * It does not return a CategoryDTO.
     */
    public final BPCommonUsageResponse getCategory(String categoryId) throws NetworkException {
        Intrinsics.checkNotNullParameter(categoryId, "categoryId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // Only the category id is sent. A 2xx response still needs a non-null ApiResponse body
            // to succeed.
            Response<ApiResponse<BPCommonUsageResponse>> execute = this.bpItemsService.getCategoryUsage(categoryId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<BPCommonUsageResponse> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (BPCommonUsageResponse) invoke;
    }

    /**
     * Unlike the other fetch methods, this uses ApiUnitResultFactory and returns the whole
     * ApiResponse wrapper instead of its payload. Whatever that factory's function returns
     * must be a ApiResponse, or the cast after the try throws ClassCastException unwrapped.
     */
    public final ApiResponse<ItemDTO> fetchItem(String bpId, String itemId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        // This mapper is applied to the whole body on success, and its result is returned through
        // the cast after the try.
        Function1 unaryFunction = ApiUnitResultFactory.INSTANCE.resultMapper();
        Object invoke;
        try {
            // The request goes through the service's getItem with bpId and itemId.
            Response<ApiResponse<ItemDTO>> execute = this.bpItemsService.getItem(bpId, itemId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<ItemDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (ApiResponse) invoke;
    }

    /**
     * Returns a CategoriesDTO built from the service's getCategories call for the business partner.
     */
    public final CategoriesDTO getBranchInfo(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // The single bpId argument is the only input sent with the request.
            Response<ApiResponse<CategoriesDTO>> execute = this.bpItemsService.getCategories(bpId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<CategoriesDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        // A mapper result that is not a CategoriesDTO throws ClassCastException here, outside the
        // try.
        return (CategoriesDTO) invoke;
    }

    /**
     * Returns a ModifiersDTO built from the service's getModifiers call.
     */
    public final ModifiersDTO getBpSummary(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // The request is keyed by bpId alone, and the result arrives as an ApiResponse of
            // ModifiersDTO before mapping.
            Response<ApiResponse<ModifiersDTO>> execute = this.bpItemsService.getModifiers(bpId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<ModifiersDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (ModifiersDTO) invoke;
    }

    /**
     * Returns an OptionsDTO built from the service's getOptions call.
     */
    public final OptionsDTO getBpDetails(String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // The request is keyed by bpId alone. A lookup failure for the host becomes the
            // 897-coded NetworkException.
            Response<ApiResponse<OptionsDTO>> execute = this.bpItemsService.getOptions(bpId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<OptionsDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (OptionsDTO) invoke;
    }

    /**
     * Returns a BPCommonUsageResponse for one item from getItemUsage. It shares the return type
     * with getCategory, getModifier and getOption, but it is the only one of them that also takes
     * a bpId.
     */
    public final BPCommonUsageResponse getItemOption(String bpId, String itemId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // bpId and itemId are both required non-null before this call. A null in either stops
            // the method before any request.
            Response<ApiResponse<BPCommonUsageResponse>> execute = this.bpItemsService.getItemUsage(bpId, itemId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<BPCommonUsageResponse> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (BPCommonUsageResponse) invoke;
    }

    /**
     * Searches a business partner's items with paging and a filter through searchItems, and
     * returns the mapped ItemsDTO.
     */
    public final ItemsDTO getBpItems(QueryParams params, String bpId, ProductItemFilterDTO productItemFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        // The filter must be non-null here. Callers that omit it reach this method through
        // getBpItems$default, which supplies a fresh ProductItemFilterDTO.
        Intrinsics.checkNotNullParameter(productItemFilterDTO, "productItemFilterDTO");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            ProductItemApi2 productItemApi2 = this.bpItemsService;
            int limit = params.getLimit();
            // The page is narrowed with intValue as in getItemPage, so a fractional page is
            // truncated. A null page ends as a NetworkException via fromError.
            Number page = params.getPage();
            Intrinsics.checkNotNullExpressionValue(page, "params.page");
            // bpId, limit, page and the filter go out together in one request. The filter object
            // is passed as given, without changes here.
            Response<ApiResponse<ItemsDTO>> execute = productItemApi2.searchItems(bpId, limit, page.intValue(), productItemFilterDTO).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<ItemsDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (ItemsDTO) invoke;
    }

    /**
     * Lists the items of one branch with paging through the service's getBranchItems, and returns
     * the mapped ItemsDTO. It shares its return type with getBpItems but takes a branchId in place
     * of a filter.
     */
    public final ItemsDTO getBranchItems(QueryParams params, String bpId, String branchId) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            ProductItemApi2 productItemApi2 = this.bpItemsService;
            int limit = params.getLimit();
            Number page = params.getPage();
            Intrinsics.checkNotNullExpressionValue(page, "params.page");
            // The argument order differs from the method's own parameters: bpId and branchId come
            // first, then limit and page taken from params.
            Response<ApiResponse<ItemsDTO>> execute = productItemApi2.getBranchItems(bpId, branchId, limit, page.intValue()).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<ItemsDTO> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (ItemsDTO) invoke;
    }

    /**
     * Takes a modifier id and returns a BPCommonUsageResponse from getModifierUsage. It does not
     * return a ModifierDTO.
     */
    public final BPCommonUsageResponse getModifier(String modifierId) throws NetworkException {
        Intrinsics.checkNotNullParameter(modifierId, "modifierId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // Only the modifier id is sent. As elsewhere, a 2xx response without a body ends as a
            // NetworkException through fromError.
            Response<ApiResponse<BPCommonUsageResponse>> execute = this.bpItemsService.getModifierUsage(modifierId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<BPCommonUsageResponse> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        return (BPCommonUsageResponse) invoke;
    }

    /**
     * Takes an option id and returns a BPCommonUsageResponse from getOptionUsage, with the same
     * status and exception handling as the other methods.
     */
    public final BPCommonUsageResponse getOption(String optionId) throws NetworkException {
        Intrinsics.checkNotNullParameter(optionId, "optionId");
        Function1 unaryFunction = ApiResultFactory.Companion.create();
        Object invoke;
        try {
            // For example, a 503 response throws a NetworkException built from the response, while
            // a missing network route that fails host lookup gives the 897-coded ApiError.
            Response<ApiResponse<BPCommonUsageResponse>> execute = this.bpItemsService.getOptionUsage(optionId).execute();
            int code = execute.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                invoke = unaryFunction.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    ApiError.Companion companion2 = ApiError.Companion;
                    Intrinsics.checkNotNullExpressionValue(execute, "response");
                    throw new NetworkException(companion2.fromResponse(execute));
                }
                ApiResponse<BPCommonUsageResponse> body = execute.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                invoke = unaryFunction.invoke(body);
            }
        } catch (Throwable th) {
            if (th instanceof NetworkException) {
                throw (NetworkException) th;
            }
            if (th instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, th);
            }
            throw new NetworkException(ApiError.Companion.fromError(th), th);
        }
        // The cast is outside the try, so a mapper result of another type escapes as
        // ClassCastException and is not turned into a NetworkException.
        return (BPCommonUsageResponse) invoke;
    }
}
