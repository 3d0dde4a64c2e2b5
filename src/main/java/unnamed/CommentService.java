/*
 * Turns each remote call on the comment service into a blocking Java method that either returns a
 * result or throws NetworkException. Most methods follow one pattern. They check their arguments,
 * build a mapper function and execute one request. Any 2xx code counts as success, and the body
 * (or Unit for an accepted 204) is fed to the mapper, whose output is cast to the return type.
 * Failures during the request are turned into NetworkException, and most methods rethrow through
 * sneakyThrow so their signatures need not declare it. The like methods also change the passed
 * Content in place after success, and the only state held is the injected service.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import retrofit2.Response;

import java.io.IOException;
import java.net.UnknownHostException;

public final class CommentService {

    /**
     * Retrofit interface whose Call objects every method here runs with execute(). That call
     * blocks the calling thread until a response or an I/O failure arrives, so callers must not
     * invoke these methods from a thread that may not block.
     */
    public final CommentApi service;

    public CommentService(CommentApi service) {
        // A null service fails here at once, rather than on the first request.
        Intrinsics.checkNotNullParameter(service, "service");
        this.service = service;
    }

    /**
     * Wraps the text in a new Comment, posts it under contentId and returns what the
     * ApiResultFactory mapper makes of the response body, cast to Comment.
     */
    public final Comment postComment(String contentId, String comment) {
        try {
            // These checks sit inside the outer try but outside the inner one, so a null
            // argument's exception passes through sneakyThrow unchanged instead of becoming a
            // NetworkException.
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(comment, "comment");
            // The mapper is created before the inner try opens, so a failure inside create() is
            // not converted into a NetworkException either.
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Comment request = new Comment();
                request.setComment(comment);
                // execute() blocks here; an IOException from it, UnknownHostException included,
                // lands in the catch below.
                Response<?> response = service.postComment(contentId, request).execute();
                int code = response.code();
                // The 204 shortcut only applies when the expected body type is Unit; here
                // ApiResponse is compared, so this branch never fires and a 204 falls through
                // to the null-body check.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    // Any code from 200 to 299 inclusive counts as success; everything else
                    // becomes a NetworkException built from the response.
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    // The IllegalStateException thrown here does not leave the method as is: the
                    // Throwable handler below catches it and rewraps it through
                    // ApiError.fromError.
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable e) {
                // Checked first so that an error already built from the HTTP response is not
                // wrapped a second time.
                if (e instanceof NetworkException) {
                    throw e;
                }
                // A failed host lookup gets a fresh ApiError carrying the fixed code 897 instead
                // of going through fromError, and the original exception is kept as cause.
                if (e instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
                // Everything else is converted by fromError, with the original throwable as cause:
                // any other I/O error, an exception from the mapper, or the null-body case.
                ApiError error = ApiError.Companion.fromError(e);
                throw new NetworkException(error, e);
            }
            // The cast runs outside the inner try, so a mapper result of another type throws
            // ClassCastException through sneakyThrow rather than a NetworkException.
            return (Comment) result;
        } catch (Throwable e) {
            // sneakyThrow never returns; writing throw in front of it only lets the compiler see
            // that this path ends.
            throw sneakyThrow(e);
        }
    }

    /**
     * Same flow as postComment, differing only in calling service.postReply with the same kind of
     * request object.
     */
    public final Comment postReply(String contentId, String comment) {
        try {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(comment, "comment");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                // The request is a fresh Comment with only its text set here; contentId travels as
                // a separate argument.
                Comment request = new Comment();
                request.setComment(comment);
                Response<?> response = service.postReply(contentId, request).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    // For example, 201 passes this check, while 199, 300 and 404 each throw with
                    // an ApiError read from the response.
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable e) {
                if (e instanceof NetworkException) {
                    throw e;
                }
                // Tested before the generic branch because fromError would otherwise handle a
                // lookup failure like any other exception.
                if (e instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
                ApiError error = ApiError.Companion.fromError(e);
                throw new NetworkException(error, e);
            }
            // As in postComment, a wrong mapper result type surfaces as ClassCastException, not
            // NetworkException.
            return (Comment) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Fetches the comment identified by comment.getId() under contentId and returns what the
     * mapper built from the passed comment yields.
     */
    public final Comment fetchComment(String contentId, Comment comment) {
        try {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(comment, "comment");
            // Built from the caller's Comment, unlike the ApiResultFactory mapper of postComment;
            // it is given either the body or Unit.INSTANCE.
            Function1 mapper = AlbumCallbackFactory.INSTANCE.constant(comment);
            Object result;
            try {
                // Only the id is taken from the comment argument; the object itself is not sent.
                Response<?> response = service.fetchComment(contentId, comment.getId()).execute();
                int code = response.code();
                // Both sides are Unit, so this check is always true and a 204 reply is accepted
                // without a body.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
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
            // The cast assumes the constant-based mapper produces a Comment; anything else throws
            // ClassCastException through sneakyThrow.
            return (Comment) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Deletes comment.getId() under contentId and returns the mapper's result for the passed
     * comment; the comment object is not modified here.
     */
    public final Comment removeComment(String contentId, Comment comment) {
        try {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(comment, "comment");
            Function1 mapper = AlbumCallbackFactory.INSTANCE.constant(comment);
            Object result;
            try {
                Response<?> response = service.removeComment(contentId, comment.getId()).execute();
                int code = response.code();
                // Both class references are Unit, so a 204 with no body skips the body check and
                // hands Unit.INSTANCE to the mapper. A 200 with a null body still fails.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    // Reached only for 2xx codes other than 204, e.g. 200 or 202, which must carry
                    // a body.
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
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
            return (Comment) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Reloads content by its id and returns the result of the ContentCallbackFactory mapper built
     * from the passed content.
     */
    public final Content getContent(Content content) {
        try {
            Intrinsics.checkNotNullParameter(content, "content");
            // The mapper is made from the caller's object before the request, so it exists even
            // when the request then fails.
            Function1 mapper = ContentCallbackFactory.contentMapper(content);
            Object result;
            try {
                // content.getId() is the only part of the object sent to the server.
                Response<?> response = service.getContent(content.getId()).execute();
                int code = response.code();
                // With ApiResponse compared here, a bodyless 204 on this endpoint ends in the Body
                // is null error, which the catch turns into a NetworkException.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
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
            // The cast assumes the mapper returns a Content; a different type throws
            // ClassCastException past the NetworkException handling.
            return (Content) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same as getContent except that it calls getContentDetail on the service; both build their
     * mapper through ContentCallbackFactory.contentMapper.
     */
    public final Content getContentDetail(Content content) {
        try {
            Intrinsics.checkNotNullParameter(content, "content");
            Function1 mapper = ContentCallbackFactory.contentMapper(content);
            Object result;
            try {
                // Only the id leaves the client; the rest of the passed Content is used solely by
                // the mapper.
                Response<?> response = service.getContentDetail(content.getId()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable e) {
                // A NetworkException built from a non-2xx response is passed through unchanged
                // here.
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
            return (Content) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Unlike the value-returning methods, this one declares its checked exceptions and has no
     * outer sneakyThrow wrapper, and it discards whatever the mapper returns.
     */
    public final void deleteAllComments(String contentId) throws NetworkException, IOException {
        // This check sits outside any try, so a null contentId throws straight to the caller.
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        // CallbackProvider supplies the mapper; it is still invoked below, but its return value is
        // ignored.
        Function1 mapper = CallbackProvider.getCallback();

        try {
            Response<?> response = service.deleteAllComments(contentId).execute();
            int code = response.code();
            // An empty 204 counts as success here: Unit.INSTANCE goes to the mapper and the method
            // returns normally.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                mapper.invoke(body);
            }
        } catch (Throwable e) {
            // Because the catch is for Throwable, even an Error raised by the mapper ends up
            // wrapped in a NetworkException through fromError.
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
    }

    /**
     * Requests one page of comments for contentId, using the limit and page held in params.
     */
    public final CommentListResponse listComments(String contentId, QueryParams params) {
        try {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(params, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                // getPage() is unboxed with intValue(). A null page throws NullPointerException
                // inside this try and so reaches the caller as a NetworkException from fromError;
                // getLimit() is passed as it is.
                Response<?> response = service.listComments(contentId, params.getLimit(), params.getPage().intValue()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    // A non-2xx page request, e.g. 400 for a bad limit, becomes a NetworkException
                    // built from the response.
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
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
            // The ApiResultFactory mapper's output must be a CommentListResponse for this cast to
            // succeed.
            return (CommentListResponse) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same paging request as listComments but against the feed endpoint, with the result cast to
     * ReactionListResponse instead.
     */
    public final ReactionListResponse listFeed(String contentId, QueryParams params) {
        try {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(params, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                // As in listComments, a null page fails during unboxing and is converted to a
                // NetworkException by the handler below.
                Response<?> response = service.listFeed(contentId, params.getLimit(), params.getPage().intValue()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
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
            // The same ApiResultFactory mapper serves both list types, so its output must match
            // what each caller casts to.
            return (ReactionListResponse) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Pages the listLikers endpoint for contentId; the result is cast to CommentListResponse, the
     * same type as listComments.
     */
    public final CommentListResponse listLikers(String contentId, QueryParams params) {
        try {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(params, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<?> response = service.listLikers(contentId, params.getLimit(), params.getPage().intValue()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    // Any code outside 200 to 299 throws with an ApiError read from the response
                    // before the body is read.
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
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
            return (CommentListResponse) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Pages the favorites endpoint and casts to ReactionListResponse, matching listFeed.
     */
    public final ReactionListResponse listFavorites(String contentId, QueryParams params) {
        try {
            Intrinsics.checkNotNullParameter(contentId, "contentId");
            Intrinsics.checkNotNullParameter(params, "params");
            Function1 mapper = ApiResultFactory.Companion.create();
            Object result;
            try {
                Response<?> response = service.listFavorites(contentId, params.getLimit(), params.getPage().intValue()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    // Only reached with a non-null body; the null case has already become an
                    // IllegalStateException and then a NetworkException.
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
            return (ReactionListResponse) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Removes the like recorded in content.getLikeId(), which likeChatContent stores on success,
     * then adjusts the passed Content itself.
     */
    public final Content unlikeContent(Content content) {
        try {
            Intrinsics.checkNotNullParameter(content, "content");
            // The mapper runs before the like fields change below, so it sees the content's state
            // from before the decrement.
            Function1 mapper = AlbumCallbackFactory.INSTANCE.constant(content);
            Object result;
            try {
                // Both the content id and its stored like id are sent; a likeId that was never set
                // is passed through as it is.
                Response<?> response = service.unlikeContent(content.getId(), content.getLikeId()).execute();
                int code = response.code();
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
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
            // The like count and flag are changed only after the request succeeds, so on a
            // NetworkException the passed object keeps its liked state.
            content.setLikes(content.getLikes() - 1);
            // Example: likes 5 with alreadyLiked true becomes likes 4 and false. The decrement is
            // unconditional and does not look at alreadyLiked first.
            content.setAlreadyLiked(false);
            // The cast happens only after the local update, so a ClassCastException here leaves
            // the content already changed.
            return (Content) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Same shape and local update as unlikeContent, but calls service.removeLike; content.getId()
     * and content.getLikeId() identify the like.
     */
    public final Content removeLike(Content content) {
        try {
            Intrinsics.checkNotNullParameter(content, "content");
            Function1 mapper = AlbumCallbackFactory.INSTANCE.constant(content);
            Object result;
            try {
                Response<?> response = service.removeLike(content.getId(), content.getLikeId()).execute();
                int code = response.code();
                // A bodyless 204 is accepted, as with unlikeContent, and the like fields below are
                // then updated.
                if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                    result = mapper.invoke(Unit.INSTANCE);
                } else {
                    if (!(200 <= code && code < 300)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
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
            // Same local update as unlikeContent, applied only once the request succeeds.
            content.setLikes(content.getLikes() - 1);
            content.setAlreadyLiked(false);
            // The returned value comes from the mapper, while the like changes were applied to the
            // caller's object in place.
            return (Content) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Likes a chat's content (POST v1/places/chatcontents/likes; LikeChatContentUseCase, LikeUseCase):
     * the content comes back liked, its count one up and the new like's id kept.
     */
    public final Content likeChatContent(Content content) {
        try {
            Intrinsics.checkNotNullParameter(content, "content");
            // Unlike the other methods, the response is typed and no mapper is used; success is
            // judged by Retrofit's isSuccessful(), which accepts codes 200 to 299.
            Response<ApiResponse<Like>> response = service.likeChatContent(content.getId()).execute();
            if (!response.isSuccessful()) {
                throw new NetworkException(ApiError.Companion.fromResponse(response));
            }
            // A missing body is tolerated: the like still counts locally, but likeId keeps its old
            // value.
            Like like = response.body() != null ? response.body().getEntity() : null;
            content.setAlreadyLiked(true);
            // For example, likes 3 becomes 4; this runs even if the content was already marked
            // liked.
            content.setLikes(content.getLikes() + 1);
            if (like != null) {
                content.setLikeId(like.getId());
            }
            // Returns the same object it was given, now mutated.
            return content;
        } catch (Throwable e) {
            // Tested before IOException because UnknownHostException is a subclass of it and needs
            // the fixed 897 error instead of fromError.
            if (e instanceof UnknownHostException) {
                ApiError error = new ApiError();
                error.setCode(897);
                throw sneakyThrow(new NetworkException(error, e));
            }
            if (e instanceof IOException) {
                throw sneakyThrow(new NetworkException(ApiError.Companion.fromError(e), e));
            }
            // Any other throwable, such as a failed null-argument check, is rethrown as it is.
            throw sneakyThrow(e);
        }
    }

    /**
     * Mirrors deleteAllComments step for step but calls service.deleteCommentList; the mapper's
     * result is dropped.
     */
    public final void deleteCommentList(String contentId) throws NetworkException, IOException {
        Intrinsics.checkNotNullParameter(contentId, "contentId");
        Function1 mapper = CallbackProvider.getCallback();

        try {
            Response<?> response = service.deleteCommentList(contentId).execute();
            int code = response.code();
            // An empty 204 succeeds without touching the body check.
            if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class))) {
                mapper.invoke(Unit.INSTANCE);
            } else {
                if (!(200 <= code && code < 300)) {
                    throw new NetworkException(ApiError.Companion.fromResponse(response));
                }
                Object body = response.body();
                if (body == null) {
                    throw new IllegalStateException("Body is null");
                }
                mapper.invoke(body);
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
            // fromError builds the error for any failure other than a ready NetworkException or a
            // host lookup failure.
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original throwable
        // propagates. The declared RuntimeException return lets callers write throw
        // sneakyThrow(e), and the method never actually returns.
        throw (T) thrown;
    }
}
