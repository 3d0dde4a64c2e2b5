/*
 * Blocking methods over the Retrofit ApiService4 for albums, content lists, chat contents, persons
 * and sharing operations. Each public network method first picks a result function from
 * CallbackProvider, AlbumCallbackFactory or ApiCallbacks. It then builds the request body,
 * sometimes through the shared OperationBuilder or mapPrivacy, and runs execute() on the calling
 * thread. Either Unit or the reply body goes into that function. Methods that return data cast the
 * function's output to their declared type, and void methods drop it. One catch per method sends
 * every failure, including null bodies and failed casts, out as NetworkException, and a
 * NetworkException built inside the try leaves unchanged.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import retrofit2.Response;

import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Client for the album and content endpoints of ApiService4. Every network method follows one
 * pattern: it runs the call synchronously, treats 200 to 299 as success, and passes the body to a
 * result callback. Any other status, and any failure, leaves the method as a NetworkException.
 */
public final class AlbumServiceImpl implements AlbumService {
    /**
     * The Retrofit service that every request goes through. It is set once in the constructor and
     * shared by all methods, which only call it.
     */
    public final ApiService4 api;
    /**
     * One builder per service instance. All four build methods at the end of the class delegate to
     * it, so any state it holds is shared across those calls.
     */
    public final OperationBuilder operationBuilder;

    /**
     * A null service is rejected at once, so api is never null afterwards. The builder is created
     * here rather than passed in, so callers cannot supply their own.
     */
    public AlbumServiceImpl(ApiService4 service) {
        Intrinsics.checkNotNullParameter(service, "service");
        this.api = service;
        this.operationBuilder = new OperationBuilder();
    }

    /**
     * Sends the upload request and returns nothing. Success only means a 2xx reply, and the result
     * function's return value is ignored.
     */
    public final void upload(UploadRequest request) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(request, "request");
        // This is taken before the try, so a failure inside CallbackProvider reaches the caller as
        // thrown, not as a NetworkException.
        Function1<Object, Unit> callback = CallbackProvider.getCallback();
        try {
            // execute() blocks the calling thread until the reply arrives. An IOException or
            // UnknownHostException thrown here is caught and converted below.
            Response<Unit> apiResponse = this.api.upload(request).execute();
            // The status is read once, and both the 204 test and the 2xx range test use this
            // value.
            int code = apiResponse.code();
            // The 204 branch is taken only when the expected body type compares equal to Unit,
            // because a 204 response carries no body to read. Here both sides are Unit, so any 204
            // goes through this branch. In methods that expect ApiResponse or Object, the check is
            // false, and a 204 falls through to the body read below, which is null and fails.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // The result function gets Unit.INSTANCE in place of a body, and what it returns
                // is dropped.
                callback.invoke(Unit.INSTANCE);
            } else {
                // Success is 200 through 299 inclusive. This admits 299 but rejects 300, and it
                // treats 1xx as an error. Any change to this range must be made in every method,
                // because each one repeats it.
                if (200 > code || code >= 300) {
                    // The error is built from the failed reply itself. The NetworkException thrown
                    // next carries no cause, unlike the ones built in the catch.
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    // This is thrown inside the try, so the catch sees it first and rethrows it
                    // unchanged instead of wrapping it a second time.
                    throw new NetworkException(error);
                }
                // A 2xx reply other than 204 must carry a body here. A null body is turned into an
                // IllegalStateException next.
                Object it = apiResponse.body();
                if (it == null) {
                    // The catch below turns this into a NetworkException built by fromError. For
                    // example, a 200 reply with no body reaches the caller as a NetworkException
                    // whose cause is this IllegalStateException.
                    throw new IllegalStateException("Body is null".toString());
                }
                // The function's return value is discarded, since the method is void.
                callback.invoke(it);
            }
            return;
        } catch (Throwable exception) {
            // The catch takes Throwable, so errors from the result function, the casts and the
            // request call all pass through here. A NetworkException made above already holds the
            // reply's ApiError and leaves as it is.
            if (exception instanceof NetworkException) {
                throw exception;
            }
            // A host name that could not be resolved gets a fresh ApiError with the fixed code 897
            // instead of one from fromError. This test must stay ahead of the general fallback, or
            // the fallback would catch these too.
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            // Everything else ends here, such as an IOException from execute, the null-body
            // IllegalStateException or a RuntimeException from the result function. fromError
            // describes it, and the original is kept as the cause.
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Creates a content group from the given contents under a privacy code, and returns the
     * ContentGroup produced by the result function.
     */
    public final ContentGroup createContentGroup(List<? extends Content> contents, String privacy) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(contents, "contents");
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        // groupData holds the caller's raw privacy code, while only the request gets the mapped
        // form. It is built before any request is made.
        ContentGroup groupData = new ContentGroup(contents, privacy);
        // The method returns whatever this function gives for the reply body, cast to
        // ContentGroup. A failed cast is caught below and becomes a NetworkException.
        Function1 callback = AlbumCallbackFactory.INSTANCE.constant(groupData);
        try {
            ApiService4 apiService = this.api;
            // initial capacity taken from the collection size
            ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contents, 10));
            // Only the ids of the contents go into the request. The rest of each Content is used
            // only through groupData.
            Iterator<? extends Content> iterator = contents.iterator();
            while (iterator.hasNext()) {
                String id = iterator.next().getId();
                // A Content with a null id makes this check throw before any request is sent. The
                // catch below turns that into a NetworkException through fromError.
                Intrinsics.checkNotNullExpressionValue(id, "it.id");
                ids.add(id);
            }
            // privacy goes through mapPrivacy, so an unknown code is sent as an empty string
            // rather than rejected. For example, "fr" is sent as "friends" and "FR" is sent as "".
            Response<ApiResponse<List<Content>>> apiResponse = apiService.createContentGroup(new PhotoAlbumContentPrivacyDTO(ids), mapPrivacy(privacy)).execute();
            int code = apiResponse.code();
            // For this method the 204 check compares ApiResponse with Unit, so it is never true. A
            // 204 therefore reaches the body read below and ends as "Body is null" wrapped in a
            // NetworkException.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (ContentGroup) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                // The whole ApiResponse wrapper is handed to the result function, which decides
                // what becomes the returned group.
                ApiResponse<List<Content>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                return (ContentGroup) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Creates an album from the folder and its filter and search parameters. The body comes from
     * buildAlbumOperation with the add flag set, and the privacy code is mapped as in
     * createContentGroup.
     */
    public final void createAlbum(FiestaDto folder, AlbumFilter filter, ContentSearchParams params, String privacy) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(folder, "folder");
        Intrinsics.checkNotNullParameter(filter, "filter");
        Intrinsics.checkNotNullParameter(params, "params");
        Intrinsics.checkNotNullParameter(privacy, "privacy");
        Function1<Object, Unit> callback = CallbackProvider.getCallback();
        try {
            // Both argument builders run inside the try, so an exception from OperationBuilder or
            // mapPrivacy is wrapped as a NetworkException just like a network failure.
            Response<Object> apiResponse = this.api.createAlbum(buildAlbumOperation(folder, filter, params, true), mapPrivacy(privacy)).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Object.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                Object it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                // The body is passed on only for the function's side effects. Its return is
                // dropped, since the method is void.
                callback.invoke(it);
            }
            return;
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Unlike createAlbum, only folder is checked for null here. mp and np go to the builder as
     * given, and no privacy value is sent.
     */
    public final FiestaDto addAlbum(FiestaDto folder, AlbumFilter mp, ContentSearchParams np) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(folder, "folder");
        // The returned FiestaDto is the output of this function, which is made from the caller's
        // folder before the call. The reply body is only its argument.
        Function1 callback = AlbumCallbackFactory.INSTANCE.constant(folder);
        try {
            // The same add flag as createAlbum, so both build the request the same way from the
            // same inputs. They differ in endpoint and in the privacy argument.
            Response<Object> apiResponse = this.api.addAlbum(buildAlbumOperation(folder, mp, np, true)).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Object.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (FiestaDto) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                Object it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                // A result function that does not yield a FiestaDto fails this cast inside the
                // try, and the caller sees a NetworkException.
                return (FiestaDto) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Fetches Content objects for the given contents by sending only their ids.
     */
    public final List<Content> fetchContents(List<? extends Content> contents) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(contents, "contents");
        // This function turns the ApiResponse body into the list the method returns.
        Function1 callback = ApiCallbacks.unwrapContents();
        try {
            ApiService4 apiService = this.api;
            // The body object is filled through its setter once the id list is complete.
            ContentIdsBody body = new ContentIdsBody();
            // initial capacity taken from the collection size
            ArrayList<String> ids = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(contents, 10));
            Iterator<? extends Content> iterator = contents.iterator();
            while (iterator.hasNext()) {
                // Unlike createContentGroup, ids are not checked here, and a null id is added to
                // the list as it is.
                ids.add(iterator.next().getId());
            }
            body.setContentIds(ids);
            // An empty contents list still sends a request, with an empty id list.
            Response<ApiResponse<List<Content>>> apiResponse = apiService.fetchContents(body).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<Content>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                // The raw List cast checks only that the result is a List. Element types are not
                // checked at runtime, so a wrong element type shows up later, at the caller.
                return (List) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Fetches the chat contents for the given ids within one chat. It shares its request builder
     * and result function with loadChatContents and differs only in the endpoint called.
     */
    public final List<ChatContent> fetchChatContents(List<String> contentIds, String chatId) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Function1 callback = ApiCallbacks.unwrapChatContents();
        try {
            ApiService4 apiService = this.api;
            // The request is built inside the try through buildChatContentOperation, so a failure
            // in the builder also ends as a NetworkException.
            ChatContentRequest request = buildChatContentOperation(contentIds, chatId);
            Response<ApiResponse<List<ChatContent>>> apiResponse = apiService.fetchChatContents(request).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<ChatContent>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object r2 = callback.invoke(it);
                return (List) r2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Updates an album. buildAlbumOperation gets the add flag false here, while addAlbum and
     * createAlbum pass true.
     */
    public final FiestaDto updateAlbum(FiestaDto folder, AlbumFilter mp, ContentSearchParams np) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(folder, "folder");
        // As in addAlbum, the returned FiestaDto is whatever this function, made from the caller's
        // folder, gives.
        Function1 callback = AlbumCallbackFactory.INSTANCE.constant(folder);
        try {
            // The response type is Unit, so a 204 reply is accepted without a body. Any other 2xx
            // reply still needs a non-null body.
            Response<Unit> apiResponse = this.api.updateAlbum(buildAlbumOperation(folder, mp, np, false)).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                // A 204 hands Unit.INSTANCE to the function, so the folder-based result is still
                // returned without any body.
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (FiestaDto) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                // For any other 2xx code, the Unit body must not be null, or the call ends as a
                // NetworkException.
                Unit it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                return (FiestaDto) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Uses the same request and unwrapping as fetchChatContents but sends them to the
     * loadChatContents endpoint. Both return the same list type.
     */
    public final List<ChatContent> loadChatContents(List<String> contentIds, String chatId) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        Function1 callback = ApiCallbacks.unwrapChatContents();
        try {
            ApiService4 apiService = this.api;
            // The request is built inside the try here as well, so builder failures surface as
            // NetworkException.
            ChatContentRequest request = buildChatContentOperation(contentIds, chatId);
            Response<ApiResponse<List<ChatContent>>> apiResponse = apiService.loadChatContents(request).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<ChatContent>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object r2 = callback.invoke(it);
                return (List) r2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Maps a short privacy code to the value sent to the server: "pub" to "public", "pr" to
     * "private" and "fr" to "friends". Any other input, including other letter case or surrounding
     * spaces, yields "". There is no null check here, so a null argument fails at hashCode.
     */
    public final String mapPrivacy(String privacy) {
        // The code switches on the hash first and then confirms with equals, since different
        // strings can share a hash. For example, "pr".hashCode() is 112*31+114 = 3586, so "pr"
        // passes the first test, enters the 3586 branch, and equals confirms it.
        int it = privacy.hashCode();
        if (it != 3276) {
            if (it != 3586) {
                // "pub" hashes to 112*961+117*31+98 = 111357. Any other string with that hash
                // fails equals and falls through to the empty result.
                if (it == 111357 && privacy.equals("pub")) {
                    return "public";
                }
            } else if (privacy.equals("pr")) {
                return "private";
            }
        } else if (privacy.equals("fr")) {
            return "friends";
        }
        // This is the fallback for unknown codes, and callers send this empty string instead of
        // failing.
        return "";
    }

    /**
     * Sends the given SharingSettings unchanged to the performAlbumOperation endpoint. It is void,
     * so success only means a 2xx reply.
     */
    public final void performAlbumOperation(SharingSettings operation) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(operation, "operation");
        Function1<Object, Unit> callback = CallbackProvider.getCallback();
        try {
            // The response type is Unit, so a 204 reply succeeds without a body.
            Response<Unit> apiResponse = this.api.performAlbumOperation(operation).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                Object it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                callback.invoke(it);
            }
            return;
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Renames an album, sending only the id and the name taken from folder.
     */
    public final FiestaDto renameAlbum(FiestaDto folder) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(folder, "folder");
        Function1 callback = AlbumCallbackFactory.INSTANCE.constant(folder);
        try {
            ApiService4 apiService = this.api;
            String fiestaId = folder.getFiestaId();
            // A null id throws here, inside the try, so it surfaces as a NetworkException through
            // fromError before any request is sent.
            Intrinsics.checkNotNullExpressionValue(fiestaId, "folder.fiestaId");
            // The name sent is the one already held in folder, so folder must carry the new name
            // when this method is called. A null name fails the same way as a null id.
            String fiestaName = folder.getFiestaName();
            Intrinsics.checkNotNullExpressionValue(fiestaName, "folder.fiestaName");
            // Only the id and the name are sent, and this request ignores the other folder fields.
            Response<Unit> apiResponse = apiService.renameAlbum(new PhotoAlbumRenameDto(fiestaId, fiestaName)).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (FiestaDto) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                Unit it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                // The return value comes from the function built on folder, cast to FiestaDto.
                return (FiestaDto) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Loads one page of persons. page is a plain int, pageSize may be null, and both are passed to
     * the service unchanged.
     */
    public final List<Person> listItems(int page, Integer pageSize) throws NetworkException, IOException {
        // The same result function as fetchItems and fetchPersons, so all three unwrap persons the
        // same way.
        Function1 callback = ApiCallbacks.unwrapPersons();
        try {
            Response<ApiResponse<List<Person>>> apiResponse = this.api.listItems(page, pageSize).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<Person>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                return (List) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Searches with SearchParams2. The endpoint replies with folders, and unwrapFoldersAsContents
     * turns them into the List of Content that is returned.
     */
    public final List<Content> searchContents(SearchParams2 params) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 callback = ApiCallbacks.unwrapFoldersAsContents();
        try {
            // The same SearchParams2 body type as searchAlbums and searchContentIds. The three
            // differ in endpoint and in result function.
            Response<ApiResponse<List<FiestaDto>>> apiResponse = this.api.searchContents(params).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<FiestaDto>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                // An unchecked raw cast: only the List type itself is checked here.
                return (List) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Uses the same search request type as searchContents, but returns the folders as FiestaDto
     * through unwrapFolders.
     */
    public final List<FiestaDto> searchAlbums(SearchParams2 params) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 callback = ApiCallbacks.unwrapFolders();
        try {
            Response<ApiResponse<List<FiestaDto>>> apiResponse = this.api.searchAlbums(params).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<FiestaDto>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                return (List) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Declares no checked exceptions, yet a NetworkException still reaches callers. The outer try
     * catches everything and rethrows it unchanged through sneakyThrow.
     */
    public final List<String> searchContentIds(SearchParams2 params) {
        try {
            // This check sits inside the outer try but before the inner one. A null params
            // therefore fails with the Intrinsics exception itself, not with a NetworkException.
            Intrinsics.checkNotNullParameter(params, "params");
            Function1 callback = ApiCallbacks.unwrapIds();
            try {
                Response<ApiResponse<List<String>>> apiResponse = this.api.searchContentIds(params).execute();
                int code = apiResponse.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    Object rVal = callback.invoke(Unit.INSTANCE);
                    return (List) rVal;
                } else {
                    if (200 > code || code >= 300) {
                        ApiError error = ApiError.Companion.fromResponse(apiResponse);
                        throw new NetworkException(error);
                    }
                    ApiResponse<List<String>> it = apiResponse.body();
                    if (it == null) {
                        throw new IllegalStateException("Body is null".toString());
                    }
                    // The ids come out of the ApiResponse through unwrapIds, and the result is
                    // then cast to List without checking the element types.
                    Object rVal2 = callback.invoke(it);
                    return (List) rVal2;
                }
            } catch (Throwable exception) {
                if (exception instanceof NetworkException) {
                    throw exception;
                }
                if (exception instanceof UnknownHostException) {
                    ApiError apiError = new ApiError();
                    apiError.setCode(897);
                    throw new NetworkException(apiError, exception);
                }
                ApiError error2 = ApiError.Companion.fromError(exception);
                throw new NetworkException(error2, exception);
            }
        } catch (Throwable undeclared) {
            // sneakyThrow never returns, and the throw in front only tells the compiler that the
            // method ends here. The same throwable object, with its type and stack trace, leaves
            // the method.
            throw sneakyThrow(undeclared);
        }
    }

    /**
     * Sends SharingSettings and returns the persons in the reply, unwrapped as in listItems.
     */
    public final List<Person> fetchPersons(SharingSettings operation) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(operation, "operation");
        Function1 callback = ApiCallbacks.unwrapPersons();
        try {
            Response<ApiResponse<List<Person>>> apiResponse = this.api.fetchPersons(operation).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<Person>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                return (List) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Filters with ContentSearchParams. The folder reply becomes a List of Content through the
     * same function that searchContents uses.
     */
    public final List<Content> filterContents(ContentSearchParams params) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 callback = ApiCallbacks.unwrapFoldersAsContents();
        try {
            Response<ApiResponse<List<FiestaDto>>> apiResponse = this.api.filterContents(params).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<FiestaDto>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                return (List) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Fetches the folders that match ContentSearchParams and returns them as FiestaDto through
     * unwrapFolders.
     */
    public final List<FiestaDto> fetchFolders(ContentSearchParams params) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 callback = ApiCallbacks.unwrapFolders();
        try {
            Response<ApiResponse<List<FiestaDto>>> apiResponse = this.api.fetchFolders(params).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<FiestaDto>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                return (List) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Uses the same request, response and unwrapping as fetchFolders, but sends them to the
     * searchFolders endpoint.
     */
    public final List<FiestaDto> searchFolders(ContentSearchParams params) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 callback = ApiCallbacks.unwrapFolders();
        try {
            Response<ApiResponse<List<FiestaDto>>> apiResponse = this.api.searchFolders(params).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<FiestaDto>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                return (List) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Has the same shape as filterContents, but calls the filterAlbumContents endpoint.
     */
    public final List<Content> filterAlbumContents(ContentSearchParams params) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(params, "params");
        Function1 callback = ApiCallbacks.unwrapFoldersAsContents();
        try {
            Response<ApiResponse<List<FiestaDto>>> apiResponse = this.api.filterAlbumContents(params).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<FiestaDto>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                return (List) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Uses the same paging arguments and unwrapping as listItems, but calls the fetchItems
     * endpoint.
     */
    public final List<Person> fetchItems(int page, Integer pageSize) throws NetworkException, IOException {
        Function1 callback = ApiCallbacks.unwrapPersons();
        try {
            Response<ApiResponse<List<Person>>> apiResponse = this.api.fetchItems(page, pageSize).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                Object rVal = callback.invoke(Unit.INSTANCE);
                return (List) rVal;
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                ApiResponse<List<Person>> it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                Object rVal2 = callback.invoke(it);
                return (List) rVal2;
            }
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Sends an UploadOperation, where upload sends an UploadRequest. Otherwise the two behave
     * alike: both are void and expect a Unit reply.
     */
    public final void performUpload(UploadOperation request) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(request, "request");
        Function1<Object, Unit> callback = CallbackProvider.getCallback();
        try {
            Response<Unit> apiResponse = this.api.performUpload(request).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                Object it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                callback.invoke(it);
            }
            return;
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Sends SharingSettings to the performOperation endpoint, with the same reply handling as
     * performAlbumOperation.
     */
    public final void performOperation(SharingSettings operation) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(operation, "operation");
        Function1<Object, Unit> callback = CallbackProvider.getCallback();
        try {
            Response<Unit> apiResponse = this.api.performOperation(operation).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                Object it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                callback.invoke(it);
            }
            return;
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * The same as performOperation, but on the removeOperation endpoint. A 204, or any 2xx reply
     * with a body, counts as done.
     */
    public final void removeOperation(SharingSettings operation) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(operation, "operation");
        Function1<Object, Unit> callback = CallbackProvider.getCallback();
        try {
            Response<Unit> apiResponse = this.api.removeOperation(operation).execute();
            int code = apiResponse.code();
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                callback.invoke(Unit.INSTANCE);
            } else {
                if (200 > code || code >= 300) {
                    ApiError error = ApiError.Companion.fromResponse(apiResponse);
                    throw new NetworkException(error);
                }
                Object it = apiResponse.body();
                if (it == null) {
                    throw new IllegalStateException("Body is null".toString());
                }
                callback.invoke(it);
            }
            return;
        } catch (Throwable exception) {
            if (exception instanceof NetworkException) {
                throw exception;
            }
            if (exception instanceof UnknownHostException) {
                ApiError apiError = new ApiError();
                apiError.setCode(897);
                throw new NetworkException(apiError, exception);
            }
            ApiError error2 = ApiError.Companion.fromError(exception);
            throw new NetworkException(error2, exception);
        }
    }

    /**
     * Only folder is checked. mp and np go to the builder as given, possibly null. createAlbum and
     * addAlbum pass isAddOperation true, and updateAlbum passes false.
     */
    @Override // unnamed.AlbumService
    public SharingSettings buildAlbumOperation(FiestaDto folder, AlbumFilter mp, ContentSearchParams np, boolean isAddOperation) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        return this.operationBuilder.buildAlbumOperation(folder, mp, np, isAddOperation);
    }

    /**
     * Checks folder and delegates to the builder, and no method in this class calls it.
     */
    @Override // unnamed.AlbumService
    public SharingSettings buildAlbumOperationForShare(FiestaDto folder, AlbumFilter mp, ContentSearchParams np) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        return this.operationBuilder.buildAlbumOperationForShare(folder, mp, np);
    }

    /**
     * Checks folder and params and leaves mp nullable. No method in this class calls it.
     */
    @Override // unnamed.AlbumService
    public ChatContentRequest buildChatAlbumOperation(FiestaDto folder, AlbumFilter mp, SearchParams2 params) {
        Intrinsics.checkNotNullParameter(folder, "folder");
        Intrinsics.checkNotNullParameter(params, "params");
        return this.operationBuilder.buildChatAlbumOperation(folder, mp, params);
    }

    /**
     * fetchChatContents and loadChatContents call this inside their try blocks, so a failure here
     * becomes a NetworkException there. Called directly, the failure reaches the caller unchanged.
     */
    @Override // unnamed.AlbumService
    public ChatContentRequest buildChatContentOperation(List<String> contentIds, String chatId) {
        Intrinsics.checkNotNullParameter(contentIds, "contentIds");
        Intrinsics.checkNotNullParameter(chatId, "chatId");
        return this.operationBuilder.buildChatContentOperation(contentIds, chatId);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, this cast does nothing at runtime and the same throwable object
        // leaves. The RuntimeException return type is never actually produced.
        throw (T) thrown;
    }
}
