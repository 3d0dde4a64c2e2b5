package unnamed;

import android.location.Location;
import android.net.Uri;

import com.google.common.collect.Collections2;
import com.google.gson.Gson;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

/**
 * Inherits postEvent, onUnauthorized, parseEmptyResponse, handleNoContent and getErrorMessage from
 * BaseRepository; the callbacks below lean on these for error parsing, session expiry and event
 * publishing.
 */
public class PlaceRemoteDataSource extends BaseRepository {

    /**
     * Retrofit service behind every request in this class; it is assigned once in the constructor
     * and read from inside the anonymous callbacks.
     */
    public final PlacesApi api;

    /**
     * Stores the given PlacesApi; the class holds no other instance state, so the session, cache
     * and preference data it touches come from singletons.
     */
    public PlaceRemoteDataSource(PlacesApi api) {
        this.api = api;
    }

    /**
     * Requests the advanced options of the given id through getAdvancedOptions. Each status branch
     * builds one PlaceEvent, which is emitted before completion: 200 carries the primary code and
     * the TabOptions entity, 401 carries the literal code 401, and any other status carries the
     * secondary code plus the message parsed from the error body.
     */
    private void fetchSettings(String id, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getAdvancedOptions(id).enqueue(new Callback<ApiResponse<TabOptions>>() {
            @Override
            public void onResponse(Call<ApiResponse<TabOptions>> call, Response<ApiResponse<TabOptions>> response) {
                PlaceEvent placeEvent = new PlaceEvent();
                switch (response.code()) {
                    case 200:
                        placeEvent.setCode(codeResult.getPrimaryValue());
                        // This branch reads the body and its entity directly, so it relies on a
                        // 200 carrying both.
                        placeEvent.setTabOptions(response.body().getEntity());
                        break;
                    case 401:
                        // Unlike the other branches, the code here is the HTTP status itself
                        // rather than a value from codeResult, and the inherited onUnauthorized is
                        // not called.
                        placeEvent.setCode(401);
                        break;
                    default:
                        placeEvent.setCode(codeResult.getSecondaryValue());
                        // parseEmptyResponse, inherited from BaseRepository, turns the error body
                        // into an ApiError whose message is copied onto the event.
                        placeEvent.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                        break;
                }
                // onNext must come before onComplete, because RxJava ignores items emitted after
                // completion; swapping them would leave subscribers with an empty stream.
                emitter.onNext(placeEvent);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<TabOptions>> call, Throwable t) {
                // A failure with no HTTP response, such as a network error, ends the stream with
                // that Throwable instead of a PlaceEvent.
                emitter.onError(t);
            }
        });
    }

    /**
     * Adapter used by observeNearbyByLocation: it passes its emitter to getNearbyByLocation, which
     * then reports through that emitter instead of postEvent because the emitter is non-null.
     */
    private void runNearbyByLocation(PlaceSearchQuery query, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        getNearbyByLocation(query, codeResult, emitter);
    }

    /**
     * Fetches one page of live poll questions for the id, sending page and then limit from
     * QueryParams. It emits one PlaceEvent and completes: 200 gives the primary code, 401 the
     * literal 401, and other statuses the secondary code with the parsed error message.
     */
    private void fetchQuestions(String id, QueryParams queryParams, EventCodeResult codeResult,
                                ObservableEmitter emitter) throws Exception {
        api.getLivePollQuestions(id, queryParams.getPage(), queryParams.getLimit()).enqueue(new Callback<ApiResponse<QuestionsPage>>() {
            @Override
            public void onResponse(Call<ApiResponse<QuestionsPage>> call, Response<ApiResponse<QuestionsPage>> response) {
                PlaceEvent placeEvent = new PlaceEvent();
                switch (response.code()) {
                    case 200:
                        placeEvent.setCode(codeResult.getPrimaryValue());
                        // Both levels are checked, so a 200 with no body or no entity still emits
                        // a success event, just with null questions and a null next page.
                        if (response.body() != null) {
                            if (response.body().getEntity() != null) {
                                placeEvent.setQuestions(response.body().getEntity().getQuestions());
                                placeEvent.setNextPage(response.body().getEntity().getNextPage());
                            }
                        }
                        break;
                    case 401:
                        placeEvent.setCode(401);
                        break;
                    default:
                        placeEvent.setCode(codeResult.getSecondaryValue());
                        placeEvent.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                        break;
                }
                emitter.onNext(placeEvent);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<QuestionsPage>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Loads a page of wall posts for a place. Arguments go to getWallPosts in the order limit,
     * page, only-media flag, initial-request moment, offset, friends-relevance flag and priority
     * content id, all read from the PlaceSearchQuery. Unlike the PlaceEvent methods that report
     * 401 as a code, this one calls onUnauthorized and completes without an item.
     */
    private void fetchPostsFeed(String placeId, PlaceSearchQuery queryParams, EventCodeResult codeResult,
                                ObservableEmitter emitter) throws Exception {
        api.getWallPosts(placeId, queryParams.getLimit(), queryParams.getPage(), queryParams.isOnlyMedia(),
                queryParams.getMomentInitialRequest(), queryParams.getOffset(), queryParams.withFriendsRelevance(),
                queryParams.getPriorityContentId()).enqueue(new Callback<ApiResponse<PostsPageResponse>>() {
            @Override
            public void onResponse(Call<ApiResponse<PostsPageResponse>> call, Response<ApiResponse<PostsPageResponse>> response) {
                switch (response.code()) {
                    case 200:
                        // The event is created only in the 200 case; the error case gets its own
                        // from ResponseFactory.
                        PlaceEvent placeEvent = new PlaceEvent();
                        // With a null body the event is still emitted, but it gets neither data
                        // nor the primary code.
                        if (response.body() != null) {
                            PostsPageResponse entity = response.body().getEntity();
                            if (entity != null) {
                                placeEvent.setNextPage(entity.getNextPage());
                                placeEvent.setTotalRecords(entity.getTotalRecords());
                                placeEvent.setPostDTOs(entity.getPostDTOs());
                                // The server's moment value is copied into momentInitialRequest,
                                // the same field this method reads from the query when building
                                // the request.
                                placeEvent.setMomentInitialRequest(entity.getMomentInitialRequest());
                                // Permissions come from the ApiResponse wrapper rather than the
                                // entity, and are set only when the entity is present.
                                placeEvent.setPermissions(response.body().getPermissions());
                            }
                            // The primary code depends only on the body being non-null, not on the
                            // entity.
                            placeEvent.setCode(codeResult.getPrimaryValue());
                        }
                        emitter.onNext(placeEvent);
                        break;
                    case 401:
                        // Session expiry goes to the inherited handler; no item is emitted, and
                        // the stream still completes below.
                        onUnauthorized();
                        break;
                    default:
                        // Errors use ResponseFactory's error builder with the secondary code
                        // rather than a hand-built PlaceEvent.
                        emitter.onNext(ResponseFactory.getInstance()
                                .buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                        break;
                }
                // Reached for all status codes, so a 401 produces an empty, completed stream.
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<PostsPageResponse>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Calls getPollQuestionDetail with the id and emits one PlaceEvent, then completes. On 200 the
     * event carries the body's getResponse() value and the primary code, 401 gives the literal
     * 401, and other statuses give the secondary code and the parsed error message.
     */
    private void fetchUserInfo(String id, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getPollQuestionDetail(id).enqueue(new Callback<EntityResponse>() {
            @Override
            public void onResponse(Call<EntityResponse> call, Response<EntityResponse> response) {
                PlaceEvent placeEvent = new PlaceEvent();
                switch (response.code()) {
                    case 200:
                        placeEvent.setCode(codeResult.getPrimaryValue());
                        placeEvent.setResponse(response.body().getResponse());
                        break;
                    case 401:
                        placeEvent.setCode(401);
                        break;
                    default:
                        placeEvent.setCode(codeResult.getSecondaryValue());
                        placeEvent.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                        break;
                }
                emitter.onNext(placeEvent);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<EntityResponse> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Requests getCheckinListenersCount for the place's id, so place must be non-null. A 200 emits
     * ResponseFactory's quantity response built from the whole body, 401 calls onUnauthorized with
     * no item, and other statuses emit an error response with the secondary code.
     */
    private void fetchPlaceDetail(Place3 place, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getCheckinListenersCount(place.getId()).enqueue(new Callback<PlaceResponse>() {
            @Override
            public void onFailure(Call<PlaceResponse> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<PlaceResponse> call, Response<PlaceResponse> response) {
                switch (response.code()) {
                    case 200:
                        emitter.onNext(ResponseFactory.getInstance().buildQuantityResponse(response.body(), codeResult.getPrimaryValue()));
                        break;
                    case 401:
                        onUnauthorized();
                        break;
                    default:
                        emitter.onNext(ResponseFactory.getInstance()
                                .buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                        break;
                }
                // Completes for every status, including the 401 branch that emitted nothing.
                emitter.onComplete();
            }
        });
    }

    /**
     * Queries getNearbyPlacesSimpleByCoords with the query's location, limit, page and sortBy,
     * plus the order that sortOrderFor derives from sortBy; for example sortBy "rating" sends
     * "desc" and "distance" sends "asc". The query's location and sortBy must be non-null, since
     * both are dereferenced before the request is built.
     */
    private void fetchNearbyPlaces(PlaceSearchQuery query, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getNearbyPlacesSimpleByCoords(query.getLocation().getLatitude(), query.getLocation().getLongitude(),
                query.getLimit(), query.getPage(), query.getSortBy(), sortOrderFor(query.getSortBy()))
                .enqueue(new Callback<EntityResponse5>() {
                    @Override
                    public void onResponse(Call<EntityResponse5> call, Response<EntityResponse5> response) {
                        NearbyResponse placeEvent;
                        // Only 200 is success; a 401 falls into the typed error branch, and
                        // onUnauthorized is not called here.
                        if (response.code() == 200) {
                            // The requested page, not a page from the response, is passed to
                            // buildCityPlacesResponse.
                            placeEvent = ResponseFactory.getInstance().buildCityPlacesResponse(query.getPage(), response.body(), codeResult.getPrimaryValue());
                        } else {
                            placeEvent = ResponseFactory.getInstance().buildErrorTypedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                        }
                        emitter.onNext(placeEvent);
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(Call<EntityResponse5> call, Throwable t) {
                        emitter.onError(t);
                    }
                });
    }

    /**
     * Fetches a city's places with limit, page, formatted filters, city hash and last-modification
     * value from the CityFilterRequest. A 200 first caches the result and then emits
     * ResponseFactory's city response; 401 calls onUnauthorized without an item; other statuses
     * emit an error response.
     */
    private void fetchPlacesByCity(CityFilterRequest filterRequest, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getNearbyPlacesByCity(filterRequest.getLimit(), filterRequest.getPage(), filterRequest.getFormattedFilters(),
                filterRequest.getCityHash(), filterRequest.getLastModification()).enqueue(new Callback<EntityResponse5>() {
            @Override
            public void onResponse(Call<EntityResponse5> call, Response<EntityResponse5> response) {
                if (response.code() == 200) {
                    EntityResponse5 nearbyResponse = response.body();
                    // Caching runs before onNext: cachePlacesResponse updates the current place
                    // from the first checked-in place, stamps the city hash onto the places'
                    // addresses when both are present, and saves the sync time, so these updates
                    // are done by the time onNext runs. It dereferences the body, so this path
                    // needs a 200 to carry one.
                    cachePlacesFrom(PlaceRemoteDataSource.this, nearbyResponse, filterRequest.getCityHash());
                    emitter.onNext(ResponseFactory.getInstance().buildCityResponse(response.body(), codeResult.getPrimaryValue()));
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<EntityResponse5> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Posts a like for the post's content id through getContentLikes; success is 201. The caller's
     * Post is updated in place before the result is built, and codeResult's payload is attached as
     * the passenger on both success and error results.
     */
    private void reactToContent(Post post, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getContentLikes(post.getContentDTO().getId()).enqueue(new Callback<ApiResponse<Like>>() {
            @Override
            public void onResponse(Call<ApiResponse<Like>> call, Response<ApiResponse<Like>> response) {
                BaseResponse placeEvent;
                switch (response.code()) {
                    case 201:
                        // The reacted flag and reaction id are set on the caller's Post object, so
                        // anyone holding that instance sees the like.
                        post.setReacted(true);
                        // removeReaction later sends this reaction id to deleteContentLike, so a
                        // Post needs a reaction id, as set here, before it can be un-liked.
                        post.setReactionId(response.body().getEntity().getId());
                        placeEvent = ResponseFactory.getInstance().buildLikeResponse(response.body().getEntity(), post, codeResult.getPrimaryValue());
                        // The payload given in codeResult is handed back unchanged on the result,
                        // so the subscriber can match it to the request it made.
                        placeEvent.setPassenger(codeResult.getPayload());
                        emitter.onNext(placeEvent);
                        break;
                    case 401:
                        // No item on 401; only the inherited handler runs before the stream
                        // completes.
                        onUnauthorized();
                        break;
                    default:
                        placeEvent = ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                        placeEvent.setPassenger(codeResult.getPayload());
                        emitter.onNext(placeEvent);
                        break;
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<Like>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }


    /**
     * Submits a poll answer via createPollAnswer and expects 201. The success event carries the
     * primary code and the QuestionResponse returned by the server, while 401 and other statuses
     * follow the same literal-401 and secondary-code pattern as fetchSettings.
     */
    private void uploadMedia(QuestionResponse questionResponse, EventCodeResult codeResult,
                             ObservableEmitter emitter) throws Exception {
        api.createPollAnswer(questionResponse).enqueue(new Callback<QuestionResponse>() {
            @Override
            public void onResponse(Call<QuestionResponse> call, Response<QuestionResponse> response) {
                PlaceEvent placeEvent = new PlaceEvent();
                switch (response.code()) {
                    case 201:
                        placeEvent.setCode(codeResult.getPrimaryValue());
                        placeEvent.setQuestion(response.body());
                        break;
                    case 401:
                        placeEvent.setCode(401);
                        break;
                    default:
                        placeEvent.setCode(codeResult.getSecondaryValue());
                        placeEvent.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                        break;
                }
                emitter.onNext(placeEvent);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<QuestionResponse> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Calls autoCheckin and lets the inherited handleNoContent route the status code to one of
     * three callbacks, each of which emits one result; the stream completes after handleNoContent
     * returns.
     */
    private void logout(EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.autoCheckin().enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                // Which status counts as success, unauthorized or error is decided inside
                // handleNoContent.
                handleNoContent(response.code(), new ResponseCallback() {
                    @Override
                    public void onSuccess() {
                        emitter.onNext(ResponseFactory.getInstance()
                                .buildCodeResponse(codeResult.getPrimaryValue()));
                    }

                    @Override
                    public void onUnauthorized() {
                        emitter.onNext(ResponseFactory.getInstance()
                                .buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                    }

                    @Override
                    public void onError() {
                        emitter.onNext(ResponseFactory.getInstance()
                                .buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                    }
                });
                // onComplete follows the synchronous callback, so any item emitted inside it
                // arrives first.
                emitter.onComplete();
            }
        });
    }

    /**
     * Creates a place from the caller's Place3, converted by toPlaceRequest, which also clears the
     * pending and sharing lists on the place's share settings. With a Location the request goes to
     * updateUserPlaces with its latitude and longitude, otherwise to getUserPlaces with the
     * request alone. Only 201 is success; every other status, 401 included, becomes an error
     * response with the secondary code.
     */
    private void createPlace(Place3 place, Location location, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        Place2 placeRequest = toPlaceRequest(place);
        final Call<ItemResponse> call;
        // A null location selects the variant without coordinates.
        if (location != null) {
            call = api.updateUserPlaces(placeRequest, location.getLatitude(), location.getLongitude());
        } else {
            call = api.getUserPlaces(placeRequest);
        }
        call.enqueue(new Callback<ItemResponse>() {
            @Override
            public void onResponse(Call<ItemResponse> call, Response<ItemResponse> response) {
                BaseResponse placeEvent;
                if (response.code() == 201) {
                    // On creation, the current user becomes the creator and the server-assigned id
                    // is stored on the caller's Place3.
                    place.setCreator(SessionManager.getInstance().getUser());
                    place.setId(response.body().getId());
                    // The result wraps the very Place3 the caller passed, now carrying the new
                    // creator and id.
                    placeEvent = ResponseFactory.getInstance().buildUserResponse(place, codeResult.getPrimaryValue());
                } else {
                    placeEvent = ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                }
                emitter.onNext(placeEvent);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ItemResponse> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Searches check-in places through getCheckinPlaces, sending text, page and limit in that
     * order. A 200 emits ResponseFactory's places response built from the body; 401 calls
     * onUnauthorized and completes empty; other statuses emit an error response.
     */
    private void searchPlaces(PlaceSearchQuery query, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getCheckinPlaces(query.getQuery(), query.getPage(), query.getLimit()).enqueue(new Callback<SearchResults>() {
            @Override
            public void onFailure(Call<SearchResults> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {
                if (response.code() == 200) {
                    emitter.onNext(ResponseFactory.getInstance().buildPlacesResponse(response.body(), codeResult.getPrimaryValue()));
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Sends the post to updateWallPost under its place id, together with
     * queryParams.getKeepForNHrs(); success is 201. The success result is built from the post
     * entity returned by the server, not from the one passed in.
     */
    private void checkInPlace(Post post, QueryParams queryParams, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.updateWallPost(post.getPlaceID(), post, queryParams.getKeepForNHrs()).enqueue(new Callback<ApiResponse<Post>>() {
            @Override
            public void onResponse(Call<ApiResponse<Post>> call, Response<ApiResponse<Post>> response) {
                if (response.code() == 201) {
                    BaseResponse placeEvent = ResponseFactory.getInstance().buildLikeDtoResponse(response.body().getEntity(), codeResult.getPrimaryValue());
                    // Permissions come from the ApiResponse wrapper and are set after the result
                    // is built.
                    placeEvent.setPermissions(response.body().getPermissions());
                    emitter.onNext(placeEvent);
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    PlaceEvent placeEvent = ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(placeEvent);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<Post>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Loads a page of people at the place identified by value, sending limit, page, sortBy,
     * filterBy and the initial-request moment from SearchParams. A 200 yields a PlaceEvent holding
     * the whole page plus its next page, initial request and no-more-data flag; 401 calls
     * onUnauthorized and completes empty.
     */
    private void fetchPlacesByFilter(String value, SearchParams queryParams, EventCodeResult codeResult,
                                     ObservableEmitter emitter) throws Exception {
        api.getPeopleAtPlace(value, queryParams.getLimit(), queryParams.getPage(),
                queryParams.getSortBy(), queryParams.getFilterBy(), queryParams.getMomentInitialRequest())
                .enqueue(new Callback<ApiResponse<PeopleAtPlacesPage>>() {
                    @Override
                    public void onResponse(Call<ApiResponse<PeopleAtPlacesPage>> call,
                                           Response<ApiResponse<PeopleAtPlacesPage>> response) {
                        PlaceEvent placeEvent;
                        if (response.code() == 200) {
                            placeEvent = new PlaceEvent();
                            placeEvent.setCode(codeResult.getPrimaryValue());
                            // The body and its entity are read without checks, so this branch
                            // relies on a 200 carrying both.
                            final PeopleAtPlacesPage page = response.body().getEntity();
                            placeEvent.setPage(page);
                            placeEvent.setNextPage(page.getNextPage());
                            // The page's initial-request value is stored as momentInitialRequest,
                            // the field this method reads from SearchParams when sending the
                            // request.
                            placeEvent.setMomentInitialRequest(page.getInitialRequest());
                            placeEvent.setNoMoreData(page.getNoMoreData());
                            emitter.onNext(placeEvent);
                        } else if (response.code() == 401) {
                            onUnauthorized();
                        } else {
                            emitter.onNext(ResponseFactory.getInstance()
                                    .buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                        }
                        emitter.onComplete();
                    }

                    @Override
                    public void onFailure(Call<ApiResponse<PeopleAtPlacesPage>> call, Throwable t) {
                        emitter.onError(t);
                    }
                });
    }

    /**
     * Sends the answer through updatePollAnswer and emits a PlaceEvent that holds only a code:
     * primary on 201, the literal 401 on 401, and the secondary code plus the parsed message
     * otherwise. The response body is not read on success.
     */
    private void createMedia(QuestionResponse question, EventCodeResult codeResult,
                             ObservableEmitter emitter) throws Exception {
        api.updatePollAnswer(question).enqueue(new Callback<EntityResponse>() {
            @Override
            public void onResponse(Call<EntityResponse> call, Response<EntityResponse> response) {
                // Declared as BaseResponse, which is enough because only setCode and setMessage
                // are used on it.
                BaseResponse placeEvent = new PlaceEvent();
                switch (response.code()) {
                    case 201:
                        placeEvent.setCode(codeResult.getPrimaryValue());
                        break;
                    case 401:
                        placeEvent.setCode(401);
                        break;
                    default:
                        placeEvent.setCode(codeResult.getSecondaryValue());
                        placeEvent.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                        break;
                }
                emitter.onNext(placeEvent);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<EntityResponse> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Loads a page of people at places around a point, sending limit, page, filter distance,
     * filterBy, initial-request moment, latitude and longitude from SearchParams. Besides the
     * fields that fetchPlacesByFilter sets, it derives the current page from the server's next
     * page.
     */
    private void fetchNearbyFiltered(SearchParams searchParams, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getPeopleAtPlaces(searchParams.getLimit(), searchParams.getPage(), searchParams.getFilterDistance(), searchParams.getFilterBy(),
                searchParams.getMomentInitialRequest(), searchParams.getLatitude(), searchParams.getLongitude()).enqueue(new Callback<ApiResponse<PeopleAtPlacesPage>>() {
            @Override
            public void onResponse(Call<ApiResponse<PeopleAtPlacesPage>> call, Response<ApiResponse<PeopleAtPlacesPage>> response) {
                PlaceEvent placeEvent;
                if (response.code() == 200) {
                    placeEvent = new PlaceEvent();
                    placeEvent.setCode(codeResult.getPrimaryValue());
                    final PeopleAtPlacesPage page = response.body().getEntity();
                    placeEvent.setPage(page);
                    final Integer nextPage = page.getNextPage();
                    // currentPage is one less than nextPage when nextPage is positive, else 0:
                    // nextPage 3 gives 2, nextPage 1 gives 0, and a null or 0 nextPage also gives
                    // 0.
                    final int currentPage = nextPage != null && nextPage > 0 ? nextPage - 1 : 0;
                    placeEvent.setCurrentPage(currentPage);
                    placeEvent.setNextPage(nextPage);
                    placeEvent.setMomentInitialRequest(page.getInitialRequest());
                    placeEvent.setNoMoreData(page.getNoMoreData());
                    emitter.onNext(placeEvent);
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    placeEvent = ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(placeEvent);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<PeopleAtPlacesPage>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Sends the check-in request to checkinWifi only when GarveNexUtils.getUserToken() passes
     * isValidUserId, meaning non-null, non-empty and not "-1"; otherwise no request is made and
     * the stream fails at once. A 201 emits a place response built from the body, a 412 emits a
     * user-code response carrying a place id, and any other status emits an error response; there
     * is no separate 401 branch here.
     */
    private void checkInAutomatically(CheckInRequest checkInRequest, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        if (isValidUserId(GarveNexUtils.getUserToken())) {
            api.checkinWifi(checkInRequest).enqueue(new Callback<PlaceWrapper>() {
                @Override
                public void onFailure(Call<PlaceWrapper> call, Throwable t) {
                    emitter.onError(t);
                }

                @Override
                public void onResponse(Call<PlaceWrapper> call, Response<PlaceWrapper> response) {
                    if (response.code() == 201) {
                        final PlaceWrapper checkInResponse = response.body();
                        // The current place is saved only when the body holds a place; the success
                        // result is emitted either way, even with a null body.
                        if (checkInResponse != null && checkInResponse.getPlaceDTO() != null) {
                            final Place3 placeDTO = checkInResponse.getPlaceDTO();
                            // savePlaceLocation stores the checked-in place as SessionManager's
                            // current place.
                            savePlaceLocationFrom(PlaceRemoteDataSource.this, placeDTO);
                            // The checked-in place's name and id are written to the
                            // crash-reporting log through logToCrashlytics.
                            GarveNexUtils.logToCrashlytics("PlaceRemoteDataSource", "Place3 Checked In: " + placeDTO.getName() + "(" + placeDTO.getId() + ")");
                        }
                        emitter.onNext(ResponseFactory.getInstance()
                                .buildPlaceResponse(checkInResponse, codeResult.getPrimaryValue()));
                    } else  if (response.code() == 412) {
                        // A 412 response carries a place id in its error body. That id is sent to
                        // subscribers through a minimal Place3 that holds only the id.
                        final ApiError errorDTO = parseErrorResponseFrom(PlaceRemoteDataSource.this, response.errorBody());
                        // Passes the place id from the error body on to the subscribers
                        final Place3 placeDTO = new Place3();
                        placeDTO.setId(errorDTO.getPlaceId());
                        // response.message() is the HTTP status message, logged alongside the
                        // precondition failure.
                        GarveNexUtils.logToCrashlytics("PlaceRemoteDataSource", "Precondition failed: " + response.message());
                        // The 412 result uses the secondary code, so it sits with the other
                        // non-success outcomes, yet it carries both the id-only place and the
                        // parsed ApiError.
                        emitter.onNext(ResponseFactory.getInstance().buildUserCodeResponse(placeDTO, errorDTO, codeResult.getSecondaryValue()));
                    } else {
                        emitter.onNext(ResponseFactory.getInstance()
                                .buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                    }
                    emitter.onComplete();
                }
            });
        } else {
            // The IllegalStateException ends the stream before the error is logged; subscribers
            // see the error without any request having been sent.
            emitter.onError(new IllegalStateException("User Id is missing executing checkInAutomatic"));
            GarveNexUtils.logError("PlaceRemoteDataSource", "User Id is missing executing checkInAutomatic");
        }
    }

    /**
     * Searches through getPrivatePlaces with text, page and limit; on 200 the body's inner
     * PagedPlacesResponse supplies the places, next page and no-more-data flag for a hand-built
     * PlaceEvent. 401 calls onUnauthorized and completes empty; other statuses emit an error
     * response.
     */
    private void searchPlacesList(PlaceSearchQuery placeSearchQuery, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getPrivatePlaces(placeSearchQuery.getQuery(), placeSearchQuery.getPage(), placeSearchQuery.getLimit()).enqueue(new Callback<EntityResponse2>() {
            @Override
            public void onResponse(Call<EntityResponse2> call, Response<EntityResponse2> response) {
                if (response.code() == 200) {
                    // This branch relies on a 200 body with a non-null inner response.
                    final PagedPlacesResponse searchResults = response.body().getInnerResponse();
                    PlaceEvent placeEvent = new PlaceEvent();
                    placeEvent.setCode(codeResult.getPrimaryValue());
                    placeEvent.setPlaces(searchResults.getPlaces());
                    placeEvent.setNextPage(searchResults.getNextPage());
                    placeEvent.setNoMoreData(searchResults.getNoMoreData());
                    emitter.onNext(placeEvent);
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<EntityResponse2> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Sends the check-in ids from the request to checkinToPlaces; success is 201. The place
     * argument, not the response entity, is what gets saved as current place and emitted, with
     * only the female and male quantities copied over from the entity when it is present.
     */
    private void fetchCheckInDetails(CheckInIdsRequest request, Place3 place, EventCodeResult codeResult,
                                     ObservableEmitter emitter) throws Exception {
        api.checkinToPlaces(request.getCheckinIds()).enqueue(new Callback<ApiResponse<Place3>>() {
            @Override
            public void onResponse(Call<ApiResponse<Place3>> call, Response<ApiResponse<Place3>> response) {
                BaseResponse placeEvent;
                if (response.code() == 201) {
                    // The current place is saved before the quantities are updated on the same
                    // object.
                    savePlaceLocationFrom(PlaceRemoteDataSource.this, place);
                    if (response.body() != null && response.body().getEntity() != null) {
                        place.setQuantityFemale(response.body().getEntity().getQuantityFemale());
                        place.setQuantityMale(response.body().getEntity().getQuantityMale());
                    }
                    placeEvent = ResponseFactory.getInstance().buildUserResponse(place, codeResult.getPrimaryValue());
                    // Permissions are taken from the response wrapper after the result is built.
                    placeEvent.setPermissions(response.body().getPermissions());
                    emitter.onNext(placeEvent);
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    placeEvent = ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    emitter.onNext(placeEvent);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ApiResponse<Place3>> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Same flow as searchPlacesList, but the request goes to getPublicPlaces.
     */
    private void searchPlacesByText(PlaceSearchQuery placeSearchQuery, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getPublicPlaces(placeSearchQuery.getQuery(), placeSearchQuery.getPage(), placeSearchQuery.getLimit()).enqueue(new Callback<EntityResponse2>() {
            @Override
            public void onResponse(Call<EntityResponse2> call, Response<EntityResponse2> response) {
                if (response.code() == 200) {
                    final PagedPlacesResponse searchResults = response.body().getInnerResponse();
                    PlaceEvent placeEvent = new PlaceEvent();
                    placeEvent.setCode(codeResult.getPrimaryValue());
                    placeEvent.setPlaces(searchResults.getPlaces());
                    placeEvent.setNextPage(searchResults.getNextPage());
                    placeEvent.setNoMoreData(searchResults.getNoMoreData());
                    emitter.onNext(placeEvent);
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<EntityResponse2> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Checks the user out of the current place. A null or "-1" user id short-circuits: one
     * generic-message result with the secondary code is emitted and the stream completes, with no
     * request sent. Otherwise checkout is called with the id, and only 204 counts as success.
     */
    private void deleteCurrentPlace(EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        final String currentUser = getCurrentUserId();
        if (currentUser == null || currentUser.equals("-1")) {
            // GarveNexApplication.genericErrorMessage is the same fallback text that
            // parseErrorResponse starts from.
            emitter.onNext(ResponseFactory.getInstance().buildMessageResponse(GarveNexApplication.genericErrorMessage, codeResult.getSecondaryValue()));
            emitter.onComplete();
        } else {
            api.checkout(currentUser).enqueue(new Callback<Object>() {
                @Override
                public void onFailure(Call<Object> call, Throwable t) {
                    emitter.onError(t);
                }

                @Override
                public void onResponse(Call<Object> call, Response<Object> response) {
                    if (response.code() == 204) {
                        // On a successful checkout, savePlaceLocation is called with null, which
                        // clears the current place.
                        savePlaceLocationFrom(PlaceRemoteDataSource.this, null);
                        // Success carries only the primary code, with no place data.
                        emitter.onNext(ResponseFactory.getInstance().buildCodeResponse(codeResult.getPrimaryValue()));
                    } else if (response.code() == 401) {
                        onUnauthorized();
                    } else {
                        emitter.onNext(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                    }
                    emitter.onComplete();
                }
            });
        }
    }

    /**
     * Same flow as searchPlaces, but against getSavedPlaces.
     */
    private void searchPlacesPaged(PlaceSearchQuery placeSearchQuery, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getSavedPlaces(placeSearchQuery.getQuery(), placeSearchQuery.getPage(), placeSearchQuery.getLimit()).enqueue(new Callback<SearchResults>() {
            @Override
            public void onFailure(Call<SearchResults> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {
                if (response.code() == 200) {
                    emitter.onNext(ResponseFactory.getInstance().buildPlacesResponse(response.body(), codeResult.getPrimaryValue()));
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Soft-deletes the place by id through deleteSoftPlace. A 204 emits the caller's place,
     * wrapped by buildUserResponse with the primary code, and every other status, 401 included,
     * emits an error response.
     */
    private void deletePlace(Place3 p, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.deleteSoftPlace(p.getId()).enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                BaseResponse placeEvent;
                if (response.code() == 204) {
                    placeEvent = ResponseFactory.getInstance().buildUserResponse(p, codeResult.getPrimaryValue());
                } else {
                    placeEvent = ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                }
                emitter.onNext(placeEvent);
            }
        });
    }

    /**
     * Fetches the share-with data for the id into a ShareResult: 200 gives the primary code and
     * the body's share-with DTO, while 401 and every other status give only the secondary code,
     * with no message and no onUnauthorized call.
     */
    private void fetchShareWithList(String id, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getShareWithPlace(id).enqueue(new Callback<ShareWithResponse>() {
            @Override
            public void onResponse(Call<ShareWithResponse> call,
                                   Response<ShareWithResponse> response) {
                ShareResult result = new ShareResult();
                switch (response.code()) {
                    case 200:
                        result.setCode(codeResult.getPrimaryValue());
                        result.setShareWith(response.body().getGetShareWithDTO());
                        break;
                    // 401 is handled exactly like the default branch.
                    case 401:
                        result.setCode(codeResult.getSecondaryValue());
                        break;
                    default:
                        result.setCode(codeResult.getSecondaryValue());
                        break;
                }
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ShareWithResponse> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Deletes a wall post by id, passing the post's delete-all flag. A 204 emits the caller's Post
     * back through buildLikeDtoResponse, 401 calls onUnauthorized without an item, and other
     * statuses emit an error response.
     */
    private void deletePlaceContent(Post post, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.deleteWallPost(post.getId(), post.isDeleteAll()).enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 204) {
                    emitter.onNext(ResponseFactory.getInstance().buildLikeDtoResponse(post, codeResult.getPrimaryValue()));
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Pages through users shared with the place, sending endpoint, page, limit and filter from the
     * SharedUsersQuery. A 200 fills the ShareResult's share-with DTO and uses the body's page
     * object as its payload; any other status, 401 included, sets only the secondary code.
     */
    private void fetchSharedUsers(String placeId, SharedUsersQuery query, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getShareWith(placeId, query.getEndPoint(), query.getPage(), query.getLimit(), query.getFilter()).enqueue(new Callback<ShareWithResponse>() {
            @Override
            public void onResponse(Call<ShareWithResponse> call, Response<ShareWithResponse> response) {
                ShareResult result = new ShareResult();
                if (response.code() == 200) {
                    result.setCode(codeResult.getPrimaryValue());
                    result.setShareWith(response.body().getGetShareWithDTO());
                    result.setPayload(response.body().getPage());
                } else if (response.code() == 401) {
                    result.setCode(codeResult.getSecondaryValue());
                } else {
                    result.setCode(codeResult.getSecondaryValue());
                }
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<ShareWithResponse> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Static forwarder to cacheCheckedInPlaces; the anonymous callbacks call these helpers with
     * PlaceRemoteDataSource.this. The raw List is passed on to a List<Place3> parameter unchecked.
     */
    public static void cacheCheckedInPlacesFrom(PlaceRemoteDataSource dataSource, List places) {
        dataSource.cacheCheckedInPlaces(places);
    }

    /**
     * Static forwarder to cachePlacesResponse, used by fetchPlacesByCity's callback.
     */
    public static void cachePlacesFrom(PlaceRemoteDataSource dataSource, EntityResponse5 nearbyResponse, String cityHash) {
        dataSource.cachePlacesResponse(nearbyResponse, cityHash);
    }

    /**
     * Static forwarder to savePlaceLocation; passing null clears the current place there.
     */
    public static void savePlaceLocationFrom(PlaceRemoteDataSource dataSource, Place3 place) {
        dataSource.savePlaceLocation(place);
    }

    /**
     * Static forwarder to parseErrorResponse, used by the 412 branch of checkInAutomatically.
     */
    public static ApiError parseErrorResponseFrom(PlaceRemoteDataSource dataSource, ResponseBody body) {
        return dataSource.parseErrorResponse(body);
    }

    /**
     * Deletes the poll question by the poll's id. A 204 emits a bare PlaceEvent with the primary
     * code, and any other status emits one with the secondary code and no message.
     */
    private void deleteSharePlace(Poll2 poll, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.deletePollQuestion(poll.getId()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 204) {
                    BaseResponse placeEvent = new PlaceEvent();
                    placeEvent.setCode(codeResult.getPrimaryValue());
                    emitter.onNext(placeEvent);
                } else {
                    BaseResponse placeEvent = new PlaceEvent();
                    placeEvent.setCode(codeResult.getSecondaryValue());
                    emitter.onNext(placeEvent);
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Creates or updates a poll question as a multipart request: an optional picture part built
     * from the poll's picture URL, plus the whole Poll2 serialized to JSON. isAdmin picks
     * updatePollQuestion, otherwise createPollQuestion. Besides emitting the PlaceEvent, the 201
     * and generic error branches also publish extra events through postEvent, so listeners on that
     * channel hear of the outcome too.
     */
    private void uploadPlacePicture(Poll2 poll, boolean isAdmin,
                                    EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        ProfilePicture picture = poll.getPictureToUpload();
        MultipartBody.Part pictureBody = null;
        // Without a picture, pictureBody stays null and is passed to the request as is.
        if (picture != null) {
            UploadBodyPartMapper.UploadingImage image =
                    new UploadBodyPartMapper.UploadingImage(Uri.parse(picture.getUrl()), "file", true);
            pictureBody = UploadBodyPartMapper.INSTANCE.toBodyPart(image);
        }
        // A fresh Gson serializes the entire Poll2, and the JSON is sent as a part whose media
        // type is MultipartBody.FORM.
        RequestBody jsonBody = RequestBody.create(MultipartBody.FORM, new Gson().toJson(poll));
        final Call<EntityResponse> call;
        if (isAdmin) {
            call = api.updatePollQuestion(pictureBody, jsonBody);
        } else {
            call = api.createPollQuestion(pictureBody, jsonBody);
        }
        call.enqueue(new Callback<EntityResponse>() {
            @Override
            public void onResponse(Call<EntityResponse> call, Response<EntityResponse> response) {
                PlaceEvent placeEvent = new PlaceEvent();
                switch (response.code()) {
                    case 201:
                        placeEvent.setCode(codeResult.getPrimaryValue());
                        placeEvent.setResponse(response.body().getResponse());
                        // A separate SuccessResult with the primary code is posted to the event
                        // channel, in addition to the event emitted below.
                        BaseResponse resultDTO = new SuccessResult();
                        resultDTO.setCode(codeResult.getPrimaryValue());
                        postEvent(resultDTO);
                        break;
                    case 401:
                        // 401 posts nothing and only emits the event carrying code 401.
                        placeEvent.setCode(401);
                        break;
                    default:
                        placeEvent.setCode(codeResult.getSecondaryValue());
                        placeEvent.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                        // On failure the same PlaceEvent is both posted here and emitted below,
                        // followed on the event channel by ResponseFactory's auth-code response
                        // built from the whole codeResult.
                        postEvent(placeEvent);
                        postEvent(ResponseFactory.getInstance().buildAuthCodeResponse(codeResult));
                        break;
                }
                emitter.onNext(placeEvent);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<EntityResponse> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Calls duplicatePollQuestion with the poll's id and emits only a code: primary on 201, the
     * literal 401 on 401, and the secondary code plus the parsed message otherwise.
     */
    private void deleteCheckIn(Poll2 poll, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.duplicatePollQuestion(poll.getId()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                BaseResponse placeEvent = new PlaceEvent();
                switch (response.code()) {
                    case 201:
                        placeEvent.setCode(codeResult.getPrimaryValue());
                        break;
                    case 401:
                        placeEvent.setCode(401);
                        break;
                    default:
                        placeEvent.setCode(codeResult.getSecondaryValue());
                        placeEvent.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                        break;
                }
                emitter.onNext(placeEvent);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Shares the place with the given ids through sharePlaceWithUsers. A 201 emits a code-only
     * result with the primary code, and any other status, 401 included, emits an error response
     * with the secondary code.
     */
    private void addCheckInsToPlace(Place3 place, List ids, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.sharePlaceWithUsers(place.getId(), ids).enqueue(new Callback<Object>() {
            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 201) {
                    emitter.onNext(ResponseFactory.getInstance().buildCodeResponse(codeResult.getPrimaryValue()));
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
            }
        });
    }

    /**
     * Follows the place by id. Every branch returns a FollowResult holding the caller's Place3:
     * 201 uses the primary code, 401 the literal 401, and other statuses the secondary code and
     * the parsed message.
     */
    private void followUser(Place3 place, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.followPlace(place.getId()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                final FollowResult result = new FollowResult();
                // The place is attached before the switch, so failures also carry it back.
                result.setPlace(place);
                switch (response.code()) {
                    case 201:
                        result.setCode(codeResult.getPrimaryValue());
                        // The following flag is set on the caller's Place3 object itself.
                        result.getPlace().setFollowing(true);
                        break;
                    case 401:
                        result.setCode(401);
                        break;
                    default:
                        result.setCode(codeResult.getSecondaryValue());
                        result.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                        break;
                }
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Sends the place, converted by toPlaceRequest, to getPlaceSuggestions under the place's id.
     * Only 201 is success, and it emits the caller's Place3 rather than anything from the response
     * body.
     */
    private void updatePlace(Place3 place, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        Place2 placeRequest = toPlaceRequest(place);
        // toPlaceRequest copies the id only when it is non-null; this line copies it
        // unconditionally.
        placeRequest.setId(place.getId());
        api.getPlaceSuggestions(place.getId(), placeRequest).enqueue(new Callback<ItemResponse>() {
            @Override
            public void onFailure(Call<ItemResponse> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<ItemResponse> call, Response<ItemResponse> response) {
                BaseResponse placeEvent;
                if (response.code() == 201) {
                    placeEvent = ResponseFactory.getInstance().buildUserResponse(place, codeResult.getPrimaryValue());
                } else {
                    placeEvent = ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                }
                emitter.onNext(placeEvent);
                emitter.onComplete();
            }
        });
    }

    /**
     * A 200 emits ResponseFactory's picture response. Any other status, 401 included, emits a
     * hand-built PlaceEvent with the secondary code, the parsed ApiError as body response and that
     * error's message.
     */
    private void fetchPlacePhotos(final String placeId, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        // The place's pictures (v1/places/pictures), first page at QueryParams' default size.
        api.getPlacePictures(placeId, 20, 1).enqueue(new Callback<PictureListResponse>() {
            @Override
            public void onResponse(Call<PictureListResponse> call, Response<PictureListResponse> response) {
                PlaceEvent placeEvent;
                if (response.code() == 200) {
                    placeEvent = ResponseFactory.getInstance().buildPictureResponse(response.body(), codeResult.getPrimaryValue());
                } else {
                    ApiError error = parseEmptyResponse(response.errorBody());
                    placeEvent = new PlaceEvent();
                    placeEvent.setCode(codeResult.getSecondaryValue());
                    placeEvent.setBodyResponse(error);
                    placeEvent.setMessage(error.getMessage());
                }
                emitter.onNext(placeEvent);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<PictureListResponse> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Unfollows the place by id; the result has the same shape as in followUser, but success is
     * 204.
     */
    private void unfollowUser(Place3 place, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.unfollowPlace(place.getId()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                final FollowResult result = new FollowResult();
                result.setPlace(place);
                switch (response.code()) {
                    case 204:
                        result.setCode(codeResult.getPrimaryValue());
                        // On unfollow, following and check-in are both cleared on the caller's
                        // Place3.
                        result.getPlace().setFollowing(false);
                        result.getPlace().setCheckIn(false);
                        break;
                    case 401:
                        result.setCode(401);
                        break;
                    default:
                        result.setCode(codeResult.getSecondaryValue());
                        result.setMessage(parseEmptyResponse(response.errorBody()).getMessage());
                        break;
                }
                emitter.onNext(result);
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Loads categories for the language of LocaleProvider's default locale; a 200 emits
     * ResponseFactory's review-list response built from the body's category DTOs.
     */
    private void fetchCategories(EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getCategories(LocaleProvider.getDefaultLocale().getLanguage()).enqueue(new Callback<CategoriesResponse>() {
            @Override
            public void onFailure(Call<CategoriesResponse> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<CategoriesResponse> call, Response<CategoriesResponse> response) {
                if (response.code() == 200) {
                    emitter.onNext(ResponseFactory.getInstance().buildReviewListResponse(response.body().getCategoryDTOs(), codeResult.getPrimaryValue()));
                } else if (response.code() == 401) {
                    // Here a 401 both runs the inherited handler and emits a generic-message
                    // result with the secondary code, so subscribers still get an item.
                    onUnauthorized();
                    emitter.onNext(ResponseFactory.getInstance()
                            .buildMessageResponse(GarveNexApplication.genericErrorMessage, codeResult.getSecondaryValue()));
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Removes the like identified by the post's content id and its stored reaction id. A 204
     * clears the reacted flag on the caller's Post and emits it back, leaving the reaction id as
     * it was. The codeResult payload rides along as passenger on success and error, as in
     * reactToContent.
     */
    private void removeReaction(Post post, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.deleteContentLike(post.getContentDTO().getId(), post.getReactionId()).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                BaseResponse placeEvent;
                if (response.code() == 204) {
                    post.setReacted(false);
                    placeEvent = ResponseFactory.getInstance().buildLikeDtoResponse(post, codeResult.getPrimaryValue());
                    placeEvent.setPassenger(codeResult.getPayload());
                    emitter.onNext(placeEvent);
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    placeEvent = ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                    placeEvent.setPassenger(codeResult.getPayload());
                    emitter.onNext(placeEvent);
                }
                emitter.onComplete();
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                emitter.onError(t);
            }
        });
    }

    /**
     * Asks getUserCheckins for the user's current check-in, and on 200 emits ResponseFactory's id
     * response built from the body; 401 completes empty after onUnauthorized.
     */
    private void fetchCurrentPlace(EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getUserCheckins().enqueue(new Callback<ItemResponse>() {
            @Override
            public void onFailure(Call<ItemResponse> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<ItemResponse> call, Response<ItemResponse> response) {
                if (response.code() == 200) {
                    emitter.onNext(ResponseFactory.getInstance().buildIdResponse(response.body(), codeResult.getPrimaryValue()));
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance()
                            .buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Sends the converted place to api.updatePlace under its id; success is 201. As in the private
     * updatePlace method, the emitted result wraps the caller's Place3, and the PlaceWrapper body
     * is not read.
     */
    private void updatePlaceDetails(Place3 place, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        Place2 placeRequest = toPlaceRequest(place);
        placeRequest.setId(place.getId());

        api.updatePlace(place.getId(), placeRequest)
                .enqueue(new Callback<PlaceWrapper>() {
                    @Override
                    public void onFailure(Call<PlaceWrapper> call, Throwable t) {
                        emitter.onError(t);
                    }

                    @Override
                    public void onResponse(Call<PlaceWrapper> call, Response<PlaceWrapper> response) {
                        BaseResponse placeEvent;
                        if (response.code() == 201) {
                            placeEvent = ResponseFactory.getInstance().buildUserResponse(place, codeResult.getPrimaryValue());
                        } else {
                            placeEvent = ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                        }
                        emitter.onNext(placeEvent);
                        emitter.onComplete();
                    }
                });
    }

    /**
     * Pages through getCheckinListeners for the place, using the limit and page from QueryParams;
     * a 200 emits ResponseFactory's user-ids response.
     */
    private void fetchPlaceReactions(Place3 place, QueryParams filterRequest, EventCodeResult codeResult, ObservableEmitter emitter) throws Exception {
        api.getCheckinListeners(place.getId(), filterRequest.getLimit(), filterRequest.getPage()).enqueue(new Callback<ReactionsResponse>() {
            @Override
            public void onFailure(Call<ReactionsResponse> call, Throwable t) {
                emitter.onError(t);
            }

            @Override
            public void onResponse(Call<ReactionsResponse> call, Response<ReactionsResponse> response) {
                if (response.code() == 200) {
                    emitter.onNext(ResponseFactory.getInstance().buildUserIdsResponse(response.body(), codeResult.getPrimaryValue()));
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    emitter.onNext(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * Observable.create runs the lambda on every subscription, so no request is sent until
     * something subscribes, and each subscriber triggers its own request.
     */
    public Observable<PlaceEvent> observeDeleteSharePlace(Poll2 poll, EventCodeResult codeResult) {
        return Observable.create(emitter -> deleteSharePlace(poll, codeResult, emitter));
    }

    /**
     * Wraps reactToContent; the Post passed in is modified when the like succeeds.
     */
    public Observable<PlaceEvent> observeReactToContent(Post post, EventCodeResult codeResult) {
        return Observable.create(emitter -> reactToContent(post, codeResult, emitter));
    }

    /**
     * Wraps deleteCheckIn, whose request goes to duplicatePollQuestion.
     */
    public Observable<PlaceEvent> observeDeleteCheckIn(Poll2 poll, EventCodeResult codeResult) {
        return Observable.create(emitter -> deleteCheckIn(poll, codeResult, emitter));
    }

    /**
     * Wraps uploadMedia, whose request goes to createPollAnswer.
     */
    public Observable<PlaceEvent> observeUploadMedia(QuestionResponse questionResponse, EventCodeResult codeResult) {
        return Observable.create(emitter -> uploadMedia(questionResponse, codeResult, emitter));
    }

    /**
     * Builds a CheckInInfo from the place's id and coordinates, none for a null place. A place
     * with a null location throws NullPointerException, which is caught, and the stack trace is
     * printed only when debugging is enabled.
     * The place is first kept as the user's current place, which check-out and the screens read;
     * a null place clears it.
     */
    public final void savePlaceLocation(Place3 place) {
        SessionManager.getInstance().setCurrentPlace(place);
        if (place != null) {
            try {
                CheckInInfo curInfo = new CheckInInfo();
                curInfo.setId(place.getId());
                curInfo.setLatitude(place.getLocation().getLatitude());
                curInfo.setLongitude(place.getLocation().getLongitude());
            } catch (Exception error) {
                if (GarveNexApplication.debugEnabled) {
                    error.printStackTrace();
                }
            }
        }
    }

    /**
     * Records the current time, as epoch milliseconds from Joda's DateTime, as the place sync
     * timestamp; cachePlacesResponse calls it after each city load.
     */
    public final void saveLastSyncTime() {
        AppPreferences.INSTANCE.setSyncPlaceTimestamp(new DateTime().getMillis());
    }

    /**
     * Valid means non-null, non-empty and not "-1": null, "" and "-1" give false, "42" gives true.
     * Callers in this class pass the user token, not a user id.
     */
    public final boolean isValidUserId(String userId) {
        return userId != null && !userId.isEmpty() && !userId.equals("-1");
    }

    /**
     * Picks the first non-null place whose check-in flag is set and makes it SessionManager's
     * current place; with no such place, or a null or empty list, the current place is left
     * unchanged. For [A not checked in, null, B checked in, C checked in] the current place
     * becomes B.
     */
    public final void cacheCheckedInPlaces(List<Place3> placeList) {
        if (placeList != null && !placeList.isEmpty()) {
            // Guava's Collections2.filter returns a Collection view without index access, so it is
            // copied into an ArrayList to allow get(0).
            List places = new ArrayList<>(Collections2.filter(placeList, place -> place != null && place.isCheckIn()));
            if (!places.isEmpty()) {
                Place3 placeDTO = (Place3) places.get(0);
                // When ColorPicker.isCheckInPlace returns true for the chosen place, the
                // checked-in place id in the client's user cache is set to null before the current
                // place is stored.
                if (ColorPicker.isCheckInPlace(placeDTO)) {
                    ClientProvider.getClient().getUserCache().setCheckedInPlaceId(null);
                }
                SessionManager.getInstance().setCurrentPlace(placeDTO);
            }
        }
    }

    /**
     * Wraps followUser; the emitted FollowResult holds the same Place3 instance that was passed
     * in.
     */
    public Observable<FollowResult> observeFollowUser(Place3 place, EventCodeResult codeResult) {
        return Observable.create(emitter -> followUser(place, codeResult, emitter));
    }

    /**
     * nearbyResponse itself must be non-null. When its inner response is absent, nothing is
     * cached, but the sync time is still saved.
     */
    public final void cachePlacesResponse(EntityResponse5 nearbyResponse, String cityHash) {
        if (nearbyResponse.getResponseInner() != null) {
            List<Place3> responseDTOS =
                    nearbyResponse.getResponseInner().getPlaces();
            // Checked-in places are handled before the city hash is stamped onto the list.
            cacheCheckedInPlaces(responseDTOS);
            setCityHashOnPlaces(responseDTOS, cityHash);
        }
        saveLastSyncTime();
    }

    public Observable<PlaceEvent> observePlacePhotos(String placeId, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchPlacePhotos(placeId, codeResult, emitter));
    }

    /**
     * Wraps logout, whose request goes to autoCheckin.
     */
    public Observable<PlaceEvent> observeLogout(EventCodeResult codeResult) {
        return Observable.create(emitter -> logout(codeResult, emitter));
    }

    /**
     * Returns an ApiError carrying the generic message when the body is null, empty or
     * unparsable. When the body parses, its message is replaced by the one ErrorMessages derives
     * from it.
     */
    public final ApiError parseErrorResponse(ResponseBody body) {
        ApiError errorDTO = new ApiError();
        errorDTO.setMessage(GarveNexApplication.genericErrorMessage);
        if (body != null) {
            try {
                // body.string() reads the whole body and closes it, so an error body can be parsed
                // only once.
                String data = body.string();
                if (!data.isEmpty()) {
                    // From here on the parsed ApiError replaces the default one, so if logging or
                    // message mapping throws, the parsed object is returned with the server's own
                    // message.
                    errorDTO = new Gson().fromJson(data, ApiError.class);
                    // The server's code and message are logged before ErrorMessages rewrites the
                    // message.
                    GarveNexUtils.logError("PlaceRemoteDataSource", String.format("code: %s message: %s", errorDTO.getCode(), errorDTO.getMessage()));
                    errorDTO.setMessage(ErrorMessages.INSTANCE.messageFromBody(errorDTO));
                }
            } catch (Exception error) {
                // Any read or JSON failure is caught; the result then keeps whatever message it
                // held at that point.
                error.printStackTrace();
            }
        }
        return errorDTO;
    }

    /**
     * Wraps searchPlaces, whose request goes to getCheckinPlaces.
     */
    public Observable<PlaceEvent> observeSearchPlaces(PlaceSearchQuery query, EventCodeResult codeResult) {
        return Observable.create(emitter -> searchPlaces(query, codeResult, emitter));
    }

    public Observable<PlaceEvent> observeCategories(EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchCategories(codeResult, emitter));
    }

    /**
     * Loads places in a box around the query's location, sending measureBox and distanceBox, and
     * reports only through postEvent, never through a stream. A 200 posts a city-places response
     * for the query's page; 401 runs onUnauthorized and posts nothing; other statuses and
     * transport failures post typed error or message responses with the secondary code.
     */
    public void refreshNearbyPlaces(PlaceSearchQuery query, EventCodeResult codeResult) {
        api.getNearbyPlacesByBox(query.getLocation().getLatitude(), query.getLocation().getLongitude(),
                query.getMeasureBox(), query.getDistanceBox())
                .enqueue(new Callback<EntityResponse5>() {
                    @Override
                    public void onResponse(Call<EntityResponse5> call, Response<EntityResponse5> response) {
                        if (response.code() == 200) {
                            postEvent(ResponseFactory.getInstance().buildCityPlacesResponse(query.getPage(), response.body(), codeResult.getPrimaryValue()));
                        } else if (response.code() == 401) {
                            onUnauthorized();
                        } else {
                            postEvent(ResponseFactory.getInstance().buildErrorTypedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                        }
                    }

                    @Override
                    public void onFailure(Call<EntityResponse5> call, Throwable t) {
                        // With no emitter to fail, a transport failure becomes a typed message
                        // event built from getErrorMessage.
                        postEvent(ResponseFactory.getInstance().buildTypedMessageResponse(getErrorMessage(t), codeResult.getSecondaryValue()));
                    }
                });
    }

    public Observable<PlaceEvent> observeCurrentPlace(EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchCurrentPlace(codeResult, emitter));
    }

    /**
     * Looks up places matching the given networks by sending their BSSIDs as one comma-separated
     * string to getPlaceByBssid. Results, errors and transport failures are posted, while a 401
     * only runs onUnauthorized.
     */
    public void fetchPlacesByWifi(List<WifiNetwork> networks, EventCodeResult codeResult) {
        // For networks whose BSSIDs are a, b and c the string is "a,b,c"; a null list gives an
        // empty string.
        final String bssidArray = joinBssids(networks);
        api.getPlaceByBssid(bssidArray)
                .enqueue(new Callback<SearchResults>() {
                    @Override
                    public void onFailure(Call<SearchResults> call, Throwable t) {
                        postEvent(ResponseFactory.getInstance().buildMessageResponse(getErrorMessage(t), codeResult.getSecondaryValue()));
                    }

                    @Override
                    public void onResponse(Call<SearchResults> call, Response<SearchResults> response) {
                        if (response.code() == 200) {
                            postEvent(ResponseFactory.getInstance().buildPlacesResponse(response.body(), codeResult.getPrimaryValue()));
                        } else if (response.code() == 401) {
                            onUnauthorized();
                        } else {
                            postEvent(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue()));
                        }
                    }
                });
    }

    /**
     * Reads the user id from SessionManager; deleteCurrentPlace treats null and "-1" as no user.
     */
    public final String getCurrentUserId() {
        return SessionManager.getInstance().getUserId();
    }

    public Observable<PlaceEvent> observePlacesByFilter(String value, SearchParams queryParams, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchPlacesByFilter(value, queryParams, codeResult, emitter));
    }

    public Observable<PlaceEvent> observePlaceReactions(Place3 place, QueryParams queryParams, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchPlaceReactions(place, queryParams, codeResult, emitter));
    }

    /**
     * Wraps fetchNearbyFiltered, whose success events also carry a derived current page.
     */
    public Observable<PlaceEvent> observeNearbyFiltered(SearchParams searchParams, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchNearbyFiltered(searchParams, codeResult, emitter));
    }

    /**
     * Wraps fetchSettings, whose request goes to getAdvancedOptions.
     */
    public Observable<PlaceEvent> observeFetchSettings(String id, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchSettings(id, codeResult, emitter));
    }

    public Observable<PlaceEvent> observeSearchPlacesList(PlaceSearchQuery query, EventCodeResult codeResult) {
        return Observable.create(emitter -> searchPlacesList(query, codeResult, emitter));
    }

    /**
     * Loads detailed nearby places. With an emitter the outcome goes to it; with a null emitter it
     * goes to postEvent instead, so this method also serves callers without a stream. The request
     * runs only when the user token passes isValidUserId; a null location or location box is sent
     * as null coordinates, and sortBy must be non-null for sortOrderFor.
     */
    public void getNearbyByLocation(PlaceSearchQuery query, EventCodeResult codeResult, ObservableEmitter<NearbyResponse> emitter) {
        if (isValidUserId(GarveNexUtils.getUserToken())) {
            api.getNearbyPlacesDetailed(
                    query.getLocation() != null ? query.getLocation().getLatitude() : null,
                    query.getLocation() != null ? query.getLocation().getLongitude() : null,
                    query.getQueryFormatted(),
                    query.getLimit(),
                    query.getPage(),
                    query.getMeasure(),
                    query.getSortBy(),
                    sortOrderFor(query.getSortBy()),
                    query.getFormattedCategories(),
                    query.getFormattedFilters(),
                    query.getCityHash(),
                    query.getMomentInitialRequest(),
                    query.getLocationBox() != null ? query.getLocationBox().getLatitude() : null,
                    query.getLocationBox() != null ? query.getLocationBox().getLongitude() : null,
                    query.getParentPlaceId(),
                    query.isAvailableForPost(),
                    query.getContentSourceType()).enqueue(new Callback<EntityResponse5>() {
                @Override
                public void onFailure(Call<EntityResponse5> call, Throwable t) {
                    // The message response is built up front but used only on the postEvent path;
                    // with an emitter the raw Throwable goes to onError.
                    NearbyResponse response = ResponseFactory.getInstance().buildTypedMessageResponse(getErrorMessage(t), codeResult.getSecondaryValue());
                    if (emitter != null) {
                        emitter.onError(t);
                    } else {
                        postEvent(response);
                    }
                }

                @Override
                public void onResponse(Call<EntityResponse5> call, Response<EntityResponse5> response) {
                    if (response.code() == 200) {
                        if (response.body() != null) {
                            if (response.body().getResponseInner() != null) {
                                // Checked-in places from the inner response update the current
                                // place before the result is delivered.
                                cacheCheckedInPlacesFrom(PlaceRemoteDataSource.this, response.body().getResponseInner().getPlaces());
                            }
                        }
                        // The requested page is passed on, as in fetchNearbyPlaces.
                        NearbyResponse actionResult = ResponseFactory.getInstance().buildCityPlacesResponse(query.getPage(), response.body(), codeResult.getPrimaryValue());
                        if (emitter != null) {
                            emitter.onNext(actionResult);
                            emitter.onComplete();
                        } else {
                            postEvent(actionResult);
                        }
                    } else if (response.code() == 401) {
                        // On 401 nothing is delivered: the emitter, if present, just completes,
                        // and nothing is posted.
                        onUnauthorized();
                        if (emitter != null) {
                            emitter.onComplete();
                        }
                    } else {
                        NearbyResponse errorResponse = ResponseFactory.getInstance()
                                .buildErrorTypedResponse(parseEmptyResponse(response.errorBody()), codeResult.getSecondaryValue());
                        if (emitter != null) {
                            emitter.onNext(errorResponse);
                            emitter.onComplete();
                        } else {
                            postEvent(errorResponse);
                        }
                    }
                }
            });
        } else {
            // Without a valid token no request is made, and the emitter receives an
            // IllegalStateException.
            emitter.onError(new IllegalStateException("User Id is missing executing getNearbyByLocation"));
            GarveNexUtils.logError("PlaceRemoteDataSource", "User Id is missing executing getNearbyByLocation");
        }
    }

    public Observable<PlaceEvent> observeSearchByText(PlaceSearchQuery placeSearchQuery, EventCodeResult codeResult) {
        return Observable.create(emitter -> searchPlacesByText(placeSearchQuery, codeResult, emitter));
    }

    /**
     * Wraps getNearbyByLocation through runNearbyByLocation, so results come through this stream
     * rather than postEvent.
     */
    public Observable<NearbyResponse> observeNearbyByLocation(PlaceSearchQuery query, EventCodeResult codeResult) {
        return Observable.create(emitter -> runNearbyByLocation(query, codeResult, emitter));
    }

    public Observable<PlaceEvent> observeSearchPagedQuery(PlaceSearchQuery query, EventCodeResult codeResult) {
        return Observable.create(emitter -> searchPlacesPaged(query, codeResult, emitter));
    }

    /**
     * Requests pictures for the id passed as query, using the limit and page of placeSearchQuery,
     * and posts the outcome with the raw success and error codes given instead of an
     * EventCodeResult. A 401 runs onUnauthorized and posts nothing.
     */
    public void fetchPlacesByQuery(String query, PlaceSearchQuery placeSearchQuery, Integer successCode, Integer errorCode) {
        api.getPlacePictures(query, placeSearchQuery.getLimit(), placeSearchQuery.getPage()).enqueue(new Callback<PictureListResponse>() {
            @Override
            public void onResponse(Call<PictureListResponse> call, Response<PictureListResponse> response) {
                if (response.code() == 200) {
                    postEvent(ResponseFactory.getInstance().buildPictureResponse(response.body(), successCode));
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    postEvent(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), errorCode));
                }
            }

            @Override
            public void onFailure(Call<PictureListResponse> call, Throwable t) {
                postEvent(ResponseFactory.getInstance().buildMessageResponse(getErrorMessage(t), errorCode));
            }
        });
    }

    public Observable<ShareResult> observeSharedUsers(String placeId, SharedUsersQuery query, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchSharedUsers(placeId, query, codeResult, emitter));
    }

    public Observable<PlaceEvent> observeQuestions(String placeId, QueryParams params, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchQuestions(placeId, params, codeResult, emitter));
    }

    public Observable<ShareResult> observeShareWithList(String id, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchShareWithList(id, codeResult, emitter));
    }

    /**
     * Wraps fetchPostsFeed; a 401 there completes without an item.
     */
    public Observable<PlaceEvent> observePostsFeed(String id, PlaceSearchQuery queryParams, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchPostsFeed(id, queryParams, codeResult, emitter));
    }

    /**
     * Wraps uploadPlacePicture; besides this stream, its results are also posted as events.
     */
    public Observable<PlaceEvent> observeUploadPlacePicture(Poll2 poll, boolean isAdmin, EventCodeResult codeResult) {
        return Observable.create(emitter -> uploadPlacePicture(poll, isAdmin, codeResult, emitter));
    }

    public Observable<PlaceEvent> observeUserInfo(String id, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchUserInfo(id, codeResult, emitter));
    }

    /**
     * Wraps addCheckInsToPlace, which shares the place with the listed ids.
     */
    public Observable<PlaceEvent> observeAddCheckIns(Place3 place, List<String> checkIns, EventCodeResult codeResult) {
        return Observable.create(emitter -> addCheckInsToPlace(place, checkIns, codeResult, emitter));
    }

    /**
     * Loads a page of reviews for the id passed as query, sending limit, sortBy, sortType and page
     * in that order, and posts the review response or an error with the given raw codes; a 401
     * only runs onUnauthorized.
     */
    public void fetchPlacesSorted(String query, PlaceSearchQuery placeSearchQuery, Integer successCode, Integer errorCode) {
        api.getPlaceReviews(query, placeSearchQuery.getLimit(), placeSearchQuery.getSortBy(), placeSearchQuery.getSortType(), placeSearchQuery.getPage())
                .enqueue(new Callback<ReviewsDetailWrapper>() {
                    @Override
                    public void onResponse(Call<ReviewsDetailWrapper> call, Response<ReviewsDetailWrapper> response) {
                        if (response.code() == 200) {
                            postEvent(ResponseFactory.getInstance().buildReviewsResponse(response.body(), successCode));
                        } else if (response.code() == 401) {
                            onUnauthorized();
                        } else {
                            postEvent(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), errorCode));
                        }
                    }

                    @Override
                    public void onFailure(Call<ReviewsDetailWrapper> call, Throwable t) {
                        postEvent(ResponseFactory.getInstance().buildMessageResponse(getErrorMessage(t), errorCode));
                    }
                });
    }

    public Observable<PlaceEvent> observeUpdatePlace(Place3 place, EventCodeResult codeResult) {
        return Observable.create(emitter -> updatePlace(place, codeResult, emitter));
    }

    /**
     * Wraps fetchPlaceDetail, whose request goes to getCheckinListenersCount.
     */
    public Observable<PlaceEvent> observePlaceDetail(Place3 place, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchPlaceDetail(place, codeResult, emitter));
    }

    public Observable<FollowResult> observeUnfollowUser(Place3 place, EventCodeResult codeResult) {
        return Observable.create(emitter -> unfollowUser(place, codeResult, emitter));
    }

    /**
     * Wraps fetchNearbyPlaces; the query needs a location and a sortBy.
     */
    public Observable<NearbyResponse> observeNearbyPlaces(PlaceSearchQuery query, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchNearbyPlaces(query, codeResult, emitter));
    }

    /**
     * Wraps removeReaction; the Post needs the reaction id set by an earlier successful like.
     */
    public Observable<PlaceEvent> observeRemoveReaction(Post post, EventCodeResult codeResult) {
        return Observable.create(emitter -> removeReaction(post, codeResult, emitter));
    }

    /**
     * Maps the sort key to a direction: "distance" and "relevance" give "asc", "rating" gives
     * "desc", and anything else gives null. sortBy must be non-null, because a switch on a null
     * String throws NullPointerException.
     */
    public final String sortOrderFor(String sortBy) {
        switch (sortBy) {
            case "distance":
            case "relevance":
                return "asc";
            case "rating":
                return "desc";
        }
        return null;
    }

    public Observable<PlaceEvent> observeUpdatePlaceDetails(Place3 place, EventCodeResult codeResult) {
        return Observable.create(emitter -> updatePlaceDetails(place, codeResult, emitter));
    }

    /**
     * Wraps fetchPlacesByCity, which caches the result before emitting it.
     */
    public Observable<PlaceEvent> observePlacesByCity(CityFilterRequest filterRequest, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchPlacesByCity(filterRequest, codeResult, emitter));
    }

    /**
     * Writes the city hash into each non-null place's address, creating an AddressDTO when the
     * place has none; a null or empty list or a null hash leaves everything untouched.
     */
    public final void setCityHashOnPlaces(List<Place3> places, String cityHash) {
        if (places != null && !places.isEmpty() && cityHash != null) {
            for (Place3 place : places) {
                if (place != null) {
                    AddressDTO addressDTO = place.getAddressDTO2();
                    if (addressDTO == null) {
                        addressDTO = new AddressDTO();
                        place.setAddressDTO2(addressDTO);
                    }
                    addressDTO.setCityHash(cityHash);
                }
            }
        }
    }

    /**
     * Wraps createPlace; on success the passed Place3 gets its server id and creator.
     */
    public Observable<PlaceEvent> observeCreatePlace(Place3 place, Location location, EventCodeResult codeResult) {
        return Observable.create(emitter -> createPlace(place, location, codeResult, emitter));
    }

    /**
     * Wraps checkInPlace, whose request goes to updateWallPost.
     */
    public Observable<PlaceEvent> observeCheckInPlace(Post post, QueryParams queryParams, EventCodeResult codeResult) {
        return Observable.create(emitter -> checkInPlace(post, queryParams, codeResult, emitter));
    }

    /**
     * Wraps createMedia, whose request goes to updatePollAnswer.
     */
    public Observable<PlaceEvent> observeCreateMedia(QuestionResponse question, EventCodeResult codeResult) {
        return Observable.create(emitter -> createMedia(question, codeResult, emitter));
    }

    /**
     * Joins the networks' BSSIDs with commas and no trailing comma; a null BSSID is appended as
     * the text "null" by StringBuilder.
     */
    public final String joinBssids(List<WifiNetwork> networks) {
        final StringBuilder builder = new StringBuilder();
        if (networks != null) {
            for (int i = 0; i < networks.size(); i++) {
                builder.append(networks.get(i).getBSSID());
                // i < size - 1 skips the separator after the final element; for three networks,
                // commas follow indexes 0 and 1 only.
                if (i < networks.size() - 1) {
                    builder.append(",");
                }
            }
        }
        return builder.toString();
    }

    /**
     * Builds the Place2 request from the caller's Place3, which must be non-null. It copies name,
     * visibility, categories, type, opening and closing hours, address, networks, location,
     * contact info, share settings and advanced options, and copies the id only when present.
     */
    public final Place2 toPlaceRequest(Place3 place) {
        final Place2 placeRequest = new Place2();
        if (place.getId() != null) {
            placeRequest.setId(place.getId());
        }
        placeRequest.setName(place.getName());
        placeRequest.setPublic(place.isPublic());
        placeRequest.setCategories(place.getCategoryDTOS());
        placeRequest.setPlaceType(place.getPlaceType());
        placeRequest.setOpeningHoursDTOs(place.getOpeningHoursDTOs());
        placeRequest.setClosingHoursDTOs(place.getClosingHoursDTOs());
        placeRequest.setAddressDTO(place.getAddressDTO2());
        placeRequest.setNetworks(place.getNetworkDTOList());
        placeRequest.setLocationDTO(place.getLocation());
        placeRequest.setContactInfoDTO(place.getContactInfoDTO());
        // Do not save pending records
        ShareSettings shareWith = place.getPlaceShareWithDTO();
        // Pending and sharing lists are cleared on the place's own share settings object, so the
        // caller's Place3 loses them as well.
        if (shareWith != null) {
            shareWith.setPendingDTOs(null);
            shareWith.setSharingWithDTOs(null);
        }
        placeRequest.setPlaceShareWithDTO(shareWith);
        placeRequest.setPlaceAdvancedOptionsDTO(place.getPlaceAdvancedOptionsDTO());
        return placeRequest;
    }

    /**
     * Wraps checkInAutomatically; without a valid token the stream errors at once.
     */
    public Observable<PlaceEvent> observeCheckInAutomatically(CheckInRequest checkInRequest, EventCodeResult codeResult) {
        return Observable.create(emitter -> checkInAutomatically(checkInRequest, codeResult, emitter));
    }

    /**
     * Wraps fetchCheckInDetails; on success the passed Place3 becomes the current place.
     */
    public Observable<PlaceEvent> observeCheckInDetails(CheckInIdsRequest request, Place3 place, EventCodeResult codeResult) {
        return Observable.create(emitter -> fetchCheckInDetails(request, place, codeResult, emitter));
    }

    /**
     * Wraps deleteCurrentPlace, which emits a generic error without any request when no user id is
     * set.
     */
    public Observable<PlaceEvent> observeDeleteCurrentPlace(EventCodeResult codeResult) {
        return Observable.create(emitter -> deleteCurrentPlace(codeResult, emitter));
    }

    /**
     * Deletes a place picture through deletePicture and posts the outcome with the raw success and
     * error codes. On 204 the posted photo response holds a new ProfilePicture carrying only the
     * deleted picture's id as serverId, so listeners can tell which picture is gone. A 401 only
     * runs onUnauthorized; transport failures post a message response.
     */
    public void linkPlace(String placeId, String pictureId, Integer successCode, Integer errorCode) {
        api.deletePicture(placeId, pictureId).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                if (response.code() == 204) {
                    ProfilePicture profilePicture = new ProfilePicture();
                    profilePicture.setServerId(pictureId);
                    postEvent(ResponseFactory.getInstance().buildPhotoResponse(profilePicture, successCode));
                } else if (response.code() == 401) {
                    onUnauthorized();
                } else {
                    postEvent(ResponseFactory.getInstance().buildErrorResponse(parseEmptyResponse(response.errorBody()), errorCode));
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                postEvent(ResponseFactory.getInstance().buildMessageResponse(getErrorMessage(t), errorCode));
            }
        });
    }

    /**
     * Wraps deletePlace, which soft-deletes the place by id.
     */
    public Observable<PlaceEvent> observeDeletePlace(Place3 place, EventCodeResult codeResult) {
        return Observable.create(emitter -> deletePlace(place, codeResult, emitter));
    }

    /**
     * Wraps deletePlaceContent, which echoes the caller's Post back on success.
     */
    public Observable<PlaceEvent> observeDeletePlaceContent(Post post, EventCodeResult codeResult) {
        return Observable.create(emitter -> deletePlaceContent(post, codeResult, emitter));
    }
}
