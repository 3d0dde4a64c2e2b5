package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.io.IOException;
import java.net.UnknownHostException;

/**
 * Blocking wrappers around CommentApi calls; each call executes synchronously and must not run on
 * the main thread.
 */
public final class CommentService {

    public final CommentApi service;

    public CommentService(CommentApi service) {
        Checks.checkNotNullParameter(service, "service");
        this.service = service;
    }

    public final Comment postComment(String contentId, String comment) {
        try {
            Checks.checkNotNullParameter(contentId, "contentId");
            Checks.checkNotNullParameter(comment, "comment");
            UnaryFunction mapper = ApiResultFactory.INSTANCE.dataMapper();
            Object result;
            try {
                Comment request = new Comment();
                request.setComment(comment);
                ApiResponse response = service.postComment(contentId, request).execute();
                int code = response.code();
                // The 204 shortcut only applies when the expected body type is NoValue; here
                // GenericResponse is compared, so this branch never fires and a 204 falls through
                // to the null-body check.
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(GenericResponse.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    // Any code from 200 to 300 inclusive counts as success; everything else
                    // becomes a NetworkException built from the response, so 300 is treated as
                    // success too.
                    if (!(200 <= code && code < 301)) {
                        throw new NetworkException(ApiError.Companion.fromResponse(response));
                    }
                    Object body = response.body();
                    // A success code with no body is turned into an IllegalStateException, which
                    // the catch below wraps as a NetworkException.
                    if (body == null) {
                        throw new IllegalStateException("Body is null");
                    }
                    result = mapper.invoke(body);
                }
            } catch (Throwable e) {
                // A NetworkException is rethrown unchanged so the error built from the response is
                // not wrapped a second time.
                if (e instanceof NetworkException) {
                    throw e;
                }
                // An unknown host gets its own error code 897 instead of the generic mapping,
                // letting callers tell unreachable-server failures apart.
                if (e instanceof UnknownHostException) {
                    ApiError error = new ApiError();
                    error.setCode(897);
                    throw new NetworkException(error, e);
                }
                // Every other failure, including mapper errors and the null-body case, is
                // converted through fromError and keeps the original as the cause.
                ApiError error = ApiError.Companion.fromError(e);
                throw new NetworkException(error, e);
            }
            return (Comment) result;
        } catch (Throwable e) {
            // Rethrows the checked NetworkException without declaring it, so callers of this
            // method see no throws clause yet still receive it.
            throw sneakyThrow(e);
        }
    }

    public final Comment postReply(String contentId, String comment) {
        try {
            Checks.checkNotNullParameter(contentId, "contentId");
            Checks.checkNotNullParameter(comment, "comment");
            UnaryFunction mapper = ApiResultFactory.INSTANCE.dataMapper();
            Object result;
            try {
                Comment request = new Comment();
                request.setComment(comment);
                ApiResponse response = service.postReply(contentId, request).execute();
                int code = response.code();
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(GenericResponse.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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
            return (Comment) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Comment fetchComment(String contentId, Comment comment) {
        try {
            Checks.checkNotNullParameter(contentId, "contentId");
            Checks.checkNotNullParameter(comment, "comment");
            // The mapper returns the comment passed in rather than parsing the response, so the
            // caller's object comes back on success.
            UnaryFunction mapper = AlbumCallbackFactory.INSTANCE.returning(comment);
            Object result;
            try {
                ApiResponse response = service.fetchComment(contentId, comment.getId()).execute();
                int code = response.code();
                // Both sides are NoValue, so this check is always true and a 204 reply is accepted
                // without a body.
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(NoValue.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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
            return (Comment) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Comment removeComment(String contentId, Comment comment) {
        try {
            Checks.checkNotNullParameter(contentId, "contentId");
            Checks.checkNotNullParameter(comment, "comment");
            // As with fetchComment, a successful delete hands back the caller's own comment
            // object.
            UnaryFunction mapper = AlbumCallbackFactory.INSTANCE.returning(comment);
            Object result;
            try {
                ApiResponse response = service.removeComment(contentId, comment.getId()).execute();
                int code = response.code();
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(NoValue.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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
            return (Comment) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Content getContent(Content content) {
        try {
            Checks.checkNotNullParameter(content, "content");
            // The content mapper is seeded with the caller's content before the request is made.
            UnaryFunction mapper = ContentCallbackFactory.contentMapper(content);
            Object result;
            try {
                ApiResponse response = service.getContent(content.getId()).execute();
                int code = response.code();
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(GenericResponse.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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
            return (Content) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Content getContentDetail(Content content) {
        try {
            Checks.checkNotNullParameter(content, "content");
            UnaryFunction mapper = ContentCallbackFactory.contentMapper(content);
            Object result;
            try {
                ApiResponse response = service.getContentDetail(content.getId()).execute();
                int code = response.code();
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(GenericResponse.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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
            return (Content) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    /**
     * Unlike the other methods, failures here surface through the declared throws clause rather
     * than an undeclared rethrow.
     */
    public final void deleteAllComments(String contentId) throws NetworkException, IOException {
        Checks.checkNotNullParameter(contentId, "contentId");
        // The response body is discarded; only success or failure matters to the caller.
        UnaryFunction mapper = CallbackProvider.discardResult();

        try {
            ApiResponse response = service.deleteAllComments(contentId).execute();
            int code = response.code();
            if (code == 204 && Checks.areEqual(ClassRefs.classOf(NoValue.class), ClassRefs.classOf(NoValue.class))) {
                mapper.invoke(NoValue.INSTANCE);
            } else {
                if (!(200 <= code && code < 301)) {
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
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
        }
    }

    public final CommentListResponse listComments(String contentId, QueryParams params) {
        try {
            Checks.checkNotNullParameter(contentId, "contentId");
            Checks.checkNotNullParameter(params, "params");
            UnaryFunction mapper = ApiResultFactory.INSTANCE.dataMapper();
            Object result;
            try {
                // The page must be set: a null page makes intValue throw before the request is
                // sent, and that is wrapped as a NetworkException.
                ApiResponse response = service.listComments(contentId, params.getLimit(), params.getPage().intValue()).execute();
                int code = response.code();
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(GenericResponse.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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

    public final ReactionListResponse listFeed(String contentId, QueryParams params) {
        try {
            Checks.checkNotNullParameter(contentId, "contentId");
            Checks.checkNotNullParameter(params, "params");
            UnaryFunction mapper = ApiResultFactory.INSTANCE.dataMapper();
            Object result;
            try {
                ApiResponse response = service.listFeed(contentId, params.getLimit(), params.getPage().intValue()).execute();
                int code = response.code();
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(GenericResponse.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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
            return (ReactionListResponse) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final CommentListResponse listLikers(String contentId, QueryParams params) {
        try {
            Checks.checkNotNullParameter(contentId, "contentId");
            Checks.checkNotNullParameter(params, "params");
            UnaryFunction mapper = ApiResultFactory.INSTANCE.dataMapper();
            Object result;
            try {
                ApiResponse response = service.listLikers(contentId, params.getLimit(), params.getPage().intValue()).execute();
                int code = response.code();
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(GenericResponse.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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

    public final ReactionListResponse listFavorites(String contentId, QueryParams params) {
        try {
            Checks.checkNotNullParameter(contentId, "contentId");
            Checks.checkNotNullParameter(params, "params");
            UnaryFunction mapper = ApiResultFactory.INSTANCE.dataMapper();
            Object result;
            try {
                ApiResponse response = service.listFavorites(contentId, params.getLimit(), params.getPage().intValue()).execute();
                int code = response.code();
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(GenericResponse.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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
            return (ReactionListResponse) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Content unlikeContent(Content content) {
        try {
            Checks.checkNotNullParameter(content, "content");
            AlbumCallbackFactory factory = AlbumCallbackFactory.INSTANCE;
            // The like count and flag are changed before the request and are not restored if it
            // fails, so on a NetworkException the passed object still shows the unliked state. For
            // example, 5 likes become 4 even when the server call fails.
            content.setLikes(content.getLikes() - 1);
            content.setAlreadyLiked(false);
            UnaryFunction mapper = factory.returning(content);
            Object result;
            try {
                // The like id must belong to this content for the server to remove the right like.
                ApiResponse response = service.unlikeContent(content.getId(), content.getLikeId()).execute();
                int code = response.code();
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(NoValue.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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
            return (Content) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final Content removeLike(Content content) {
        try {
            Checks.checkNotNullParameter(content, "content");
            AlbumCallbackFactory factory = AlbumCallbackFactory.INSTANCE;
            // Same up-front local update as unlikeContent; a failure leaves the decremented count
            // in place.
            content.setLikes(content.getLikes() - 1);
            content.setAlreadyLiked(false);
            UnaryFunction mapper = factory.returning(content);
            Object result;
            try {
                ApiResponse response = service.removeLike(content.getId(), content.getLikeId()).execute();
                int code = response.code();
                if (code == 204 && Checks.areEqual(ClassRefs.classOf(NoValue.class), ClassRefs.classOf(NoValue.class))) {
                    result = mapper.invoke(NoValue.INSTANCE);
                } else {
                    if (!(200 <= code && code < 301)) {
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
            return (Content) result;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public final void deleteCommentList(String contentId) throws NetworkException, IOException {
        Checks.checkNotNullParameter(contentId, "contentId");
        // As in deleteAllComments, only the outcome matters and any body is thrown away.
        UnaryFunction mapper = CallbackProvider.discardResult();

        try {
            ApiResponse response = service.deleteCommentList(contentId).execute();
            int code = response.code();
            if (code == 204 && Checks.areEqual(ClassRefs.classOf(NoValue.class), ClassRefs.classOf(NoValue.class))) {
                mapper.invoke(NoValue.INSTANCE);
            } else {
                if (!(200 <= code && code < 301)) {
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
            ApiError error = ApiError.Companion.fromError(e);
            throw new NetworkException(error, e);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so the throwable escapes as-is; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
