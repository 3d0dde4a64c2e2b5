/*
 * Wraps friend-related calls on a FriendsApi service as RxJava Observables of RequestError, one
 * Observable per operation. Each public method uses Observable.create to defer a do* method, which
 * enqueues a Retrofit call on subscription and builds a RequestError through the ResponseFactory
 * singleton when the callback fires. Success results carry the event's primary value as their
 * code, and error results carry its secondary value. Some paths also or instead hand results to
 * postEvent, so receivers outside the stream can get them. Every unauthorized branch first calls
 * the controller's own onUnauthorized.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FriendController extends BaseRepository {


	/**
	 * Static entry that forwards to emitMessage; the anonymous callbacks in doFetchFriends call it
	 * with FriendController.this.
	 */
	public static void emitMessageFor(FriendController friendController, String string, int secondaryValue) {
		friendController.emitMessage(string, secondaryValue);
	}

	/**
	 * Retrofit interface that every do* method enqueues its call on; it is set once in the
	 * constructor.
	 */
	public final FriendsApi service;

	public FriendController(FriendsApi service) {
		this.service = service;
	}


	/**
	 * Publishes the status message through postEvent rather than through any Observable emitter.
	 */
	public final void emitMessage(String string, int secondaryValue) {
		RequestError response = ResponseFactory.getInstance().buildStatusMessageResponse(string, secondaryValue);
		postEvent(response);
	}


	/**
	 * Nothing is sent until subscription, and each subscriber triggers its own call.
	 */
	public Observable<RequestError> fetchRelationship(final Long accountId, final EventCodeResult resultCode) {
		return Observable.create(emitter -> onFetchRelationship(accountId, resultCode, emitter));
	}

	private void onFetchRelationship(final Long accountId, final EventCodeResult event, final ObservableEmitter<RequestError> emitter) throws Exception {
		doFetchRelationship(accountId, event, emitter);
	}


	public Observable<RequestError> removeFriendRequest(FriendRelation relation, final EventCodeResult event) {
		return Observable.create(emitter -> doRemoveFriendRequest(relation, event, emitter));

	}

	public Observable<RequestError> fetchFriends(final EventCodeResult event) {
		return Observable.create(emitter -> doFetchFriends(event, emitter));

	}

	public Observable<RequestError> addFriend(final FriendRelation relation, final EventCodeResult event) {
		return Observable.create(emitter -> doAddFriend(relation, event, emitter));

	}

	public Observable<RequestError> sendFriendRequest(final FriendRelation relation, final EventCodeResult event) {
		return Observable.create(emitter -> doSendFriendRequest(relation, event, emitter));

	}

	public Observable<RequestError> updateFriend(final Person person, final EventCodeResult event) {
		return Observable.create(emitter -> doUpdateFriend(person, event, emitter));
	}

	/**
	 * The emitter may be null: the request still runs and onUnauthorized still fires, but no
	 * result is produced.
	 */
	public final void doFetchRelationship(final Long accountId, final EventCodeResult event, final ObservableEmitter<RequestError> emitter) {
		service.getFriendsSince(accountId).enqueue(new Callback<FriendsWrapper>() {
			@Override
			public void onResponse(Call<FriendsWrapper> call, final Response<FriendsWrapper> response) {
				handleOk(response.code(), new ResponseCallback() {
					@Override
					public void onSuccess() {
						if (emitter != null) {
							FriendsWrapper relationships = response.body();
							// The cursor response pairs the relationship list with the timestamp
							// from the same body.
							emitter.onNext(ResponseFactory.getInstance().buildFriendListCursorResponse(relationships.getRelationships(), relationships.getTimestamp(), event.getPrimaryValue()));
							emitter.onComplete();
						}
					}

					@Override
					public void onUnauthorized() {
						// Qualified with FriendController.this because an unqualified call here
						// would resolve to this callback's own onUnauthorized and recurse.
						FriendController.this.onUnauthorized();
						if (emitter != null) {
							ApiError unauthError = parseEmptyResponse(response.errorBody());
							emitter.onNext(ResponseFactory.getInstance().buildStatusMessageResponse(unauthError.getMessage(), event.getSecondaryValue()));
							emitter.onComplete();
						}

					}

					@Override
					public void onError() {
						if (emitter != null) {
							ApiError error = parseEmptyResponse(response.errorBody());
							emitter.onNext(ResponseFactory.getInstance().buildStatusMessageResponse(error.getMessage(), event.getSecondaryValue()));
							emitter.onComplete();
						}
					}
				});
			}

			@Override
			public void onFailure(Call<FriendsWrapper> call, Throwable t) {
				if (emitter != null) {
					String errorMessage = getErrorMessage(t);
					emitter.onNext(ResponseFactory.getInstance().buildStatusMessageResponse(errorMessage, event.getSecondaryValue()));
					// The status message is emitted before onError, so subscribers receive it
					// before the stream ends with the Throwable.
					emitter.onError(t);
				}

			}
		});
	}

	private void doUpdateFriend(final Person person, final EventCodeResult event, final ObservableEmitter<RequestError> emitter) throws Exception {
		FriendRequestBody body = new FriendRequestBody(person.getId());
		service.getSentRequests(body).enqueue(new Callback<ApiResponse<FriendRelation>>() {
			@Override
			public void onResponse(Call<ApiResponse<FriendRelation>> call, final Response<ApiResponse<FriendRelation>> response) {
				handleCreated(response.code(), new ResponseCallback() {
					@Override
					public void onSuccess() {
						ApiResponse<FriendRelation> relationResponse = response.body();
						FriendRelation relation = relationResponse.getEntity();

						// A null status from the server is treated as pending. For example, null
						// becomes "pend" and the person is flagged as pending, while "accepted"
						// clears that flag.
						String status = relation.getStatus() != null ? relation.getStatus() : "pend";

						relation.setFriend(person);
						person.setFriendshipRequestPending(status.equals("pend"));
						person.setStatus(status);

						relation.setStatus(status);
						relation.setFriend(person);
						// The relation is marked as requested by the user that SessionManager
						// currently holds.
						relation.setRequestedBy(SessionManager.getInstance().getUser());

						RequestError response1 = ResponseFactory.getInstance().buildFriendResponse(relation, event.getPrimaryValue());
						// The updated Person is attached as the primary entity alongside the
						// relation.
						response1.setPrimaryEntity(person);
						emitter.onNext(response1);
					}

					@Override
					public void onUnauthorized() {
						FriendController.this.onUnauthorized();
						emitter.onComplete();
					}

					@Override
					public void onError() {
						emitter.onNext(ResponseFactory.getInstance().buildPersonErrorResponse(parseEmptyResponse(response.errorBody()), person, event.getSecondaryValue()));
					}
				});

			}

			@Override
			public void onFailure(Call<ApiResponse<FriendRelation>> call, Throwable t) {
				String errorMessage = getErrorMessage(t);
				// The message response is built without a code, so the secondary value is set on
				// it afterwards.
				RequestError response = ResponseFactory.getInstance().setMessageOn(errorMessage, new RequestError());
				response.setCode(event.getSecondaryValue());
				emitter.onNext(response);
				emitter.onError(t);

			}
		});
	}

	private void doSendFriendRequest(final FriendRelation relation, final EventCodeResult event, final ObservableEmitter<RequestError> emitter) throws Exception {
		// Only the friend's id from the relation goes into the request body.
		FriendRequestBody body = new FriendRequestBody(relation.getFriend().getId());
		service.addFriend(body).enqueue(new Callback<UserResponse>() {
			@Override
			public void onResponse(Call<UserResponse> call, final Response<UserResponse> response) {
				handleCreated(response.code(), new ResponseCallback() {
					@Override
					public void onSuccess() {
						// The passed-in relation is changed to "accepted" before the response is
						// built, so the caller's object also carries the new status.
						relation.setStatus("accepted");
						RequestError response1 = ResponseFactory.getInstance().buildUserFriendResponse(response.body(), relation, event.getPrimaryValue());
						emitter.onNext(response1);
					}

					@Override
					public void onUnauthorized() {
						FriendController.this.onUnauthorized();

					}

					@Override
					public void onError() {
						ApiError error = parseEmptyResponse(response.errorBody());
						RequestError response1 = ResponseFactory.getInstance().buildFriendErrorResponse(error, relation, event.getSecondaryValue());
						emitter.onNext(response1);
					}
				});
			}

			@Override
			public void onFailure(Call<UserResponse> call, Throwable t) {
				String errorMessage = getErrorMessage(t);
				RequestError response = ResponseFactory.getInstance().buildFriendMessageResponse(errorMessage, relation, event.getSecondaryValue());
				emitter.onNext(response);
				emitter.onError(t);

			}
		});
	}

	/**
	 * Unlike the other do* methods, this one checks status codes itself instead of going through a
	 * handle* helper.
	 */
	private void doSendInvite(final SuggestedFriendsNextPaging inviteSent, final EventCodeResult event, final ObservableEmitter<RequestError> emitter) throws Exception {
		service.getSuggestions(inviteSent).enqueue(new Callback<ApiResponse<SuggestedUser>>() {
			@Override
			public void onResponse(Call<ApiResponse<SuggestedUser>> call, Response<ApiResponse<SuggestedUser>> response) {
				RequestError errorMessage;
				// 201 is the only success code and 401 triggers the unauthorized handler; every
				// other code is read as an error body.
				if (response.code() == 201) {
					ApiResponse<SuggestedUser> responseEntity = response.body();
					SuggestedUser entity = responseEntity.getEntity();
					errorMessage = ResponseFactory.getInstance().buildSuggestedFriendsResponse(entity, event.getPrimaryValue());
					emitter.onNext(errorMessage);

				} else if (response.code() == 401) {
					// Unqualified here because the enclosing type is a Retrofit Callback, so the
					// call resolves to the controller's onUnauthorized.
					onUnauthorized();

				} else {
					ApiError payload = parseEmptyResponse(response.errorBody());
					errorMessage = ResponseFactory.getInstance().buildStatusMessageResponse(payload.getMessage(), event.getSecondaryValue());
					emitter.onNext(errorMessage);

				}
				// Runs after every branch, so a 401 completes the stream without emitting any
				// value.
				emitter.onComplete();
			}

			@Override
			public void onFailure(Call<ApiResponse<SuggestedUser>> call, Throwable t) {
				// Network failures go straight to onError, with no status message first.
				emitter.onError(t);
			}
		});
	}

	private void doRemoveFriendRequest(final FriendRelation relation, final EventCodeResult event, final ObservableEmitter<RequestError> emitter) throws Exception {
		service.getReceivedRequests(relation.getFriend().getId()).enqueue(new Callback<UserResponse>() {
			@Override
			public void onResponse(Call<UserResponse> call, final Response<UserResponse> response) {
				handleNoContent(response.code(), new ResponseCallback() {
					@Override
					public void onSuccess() {
						// On success the relation is changed locally: its status becomes "removed"
						// and its requester is cleared.
						relation.setStatus("removed");
						relation.setRequestedBy(null);
						RequestError response1 = ResponseFactory.getInstance().buildFriendResponse(relation, event.getPrimaryValue());
						emitter.onNext(response1);
					}

					@Override
					public void onUnauthorized() {
						FriendController.this.onUnauthorized();
					}

					@Override
					public void onError() {
						ApiError error = parseEmptyResponse(response.errorBody());
						RequestError response1 = ResponseFactory.getInstance().buildFriendErrorResponse(error, relation, event.getSecondaryValue());
						emitter.onNext(response1);
					}
				});
			}

			@Override
			public void onFailure(Call<UserResponse> call, Throwable t) {
				String errorMessage = getErrorMessage(t);
				RequestError response = ResponseFactory.getInstance().buildFriendMessageResponse(errorMessage, relation, event.getSecondaryValue());
				emitter.onNext(response);
				emitter.onError(t);

			}
		});
	}

	private void doFetchFriends(final EventCodeResult event, final ObservableEmitter<RequestError> emitter) throws Exception {
		service.getPendingRequests().enqueue(new Callback<FriendsWrapper>() {
			@Override
			public void onResponse(Call<FriendsWrapper> call, final Response<FriendsWrapper> response) {
				handleOk(response.code(), new ResponseCallback() {
					@Override
					public void onSuccess() {
						RequestError response1 = ResponseFactory.getInstance().buildFriendListResponse(response.body().getRelationships(), event.getPrimaryValue());
						// The count comes from the body's total counter, not from the size of the
						// list.
						response1.setCount(response.body().getTotalCounter());
						emitter.onNext(response1);
						emitter.onComplete();
					}

					@Override
					public void onUnauthorized() {
						FriendController.this.onUnauthorized();
						// Messages in this method go to postEvent through emitMessageFor, so the
						// Observable completes without emitting a value.
						emitMessageFor(FriendController.this, parseEmptyResponse(response.errorBody()).getMessage(), event.getSecondaryValue());
						emitter.onComplete();
					}

					@Override
					public void onError() {
						ApiError error = parseEmptyResponse(response.errorBody());
						emitMessageFor(FriendController.this, error.getMessage(), event.getSecondaryValue());
						emitter.onComplete();
					}
				});
			}

			@Override
			public void onFailure(Call<FriendsWrapper> call, Throwable t) {
				String message = getErrorMessage(t);
				RequestError response = ResponseFactory.getInstance().buildStatusMessageResponse(message, event.getSecondaryValue());
				emitter.onNext(response);
				emitter.onError(t);

			}
		});
	}

	private void doAddFriend(final FriendRelation relation, final EventCodeResult event, final ObservableEmitter<RequestError> emitter) throws Exception {
		// The friend is captured once so that the error path can attach it to the error response.
		final Person friend = relation.getFriend();
		service.removeFriend(friend.getId()).enqueue(new Callback<Object>() {
			@Override
			public void onResponse(Call<Object> call, final Response<Object> response) {
				handleNoContent(response.code(), new ResponseCallback() {
					@Override
					public void onSuccess() {
						RequestError response1 = ResponseFactory.getInstance().buildFriendResponse(relation, event.getPrimaryValue());
						// Each outcome in this method is first posted through postEvent and then
						// emitted on the stream.
						postEvent(response1);
						emitter.onNext(response1);
						emitter.onComplete();
					}

					@Override
					public void onUnauthorized() {
						FriendController.this.onUnauthorized();
						emitter.onComplete();
					}

					@Override
					public void onError() {
						ApiError payload = parseEmptyResponse(response.errorBody());
						RequestError response1 = ResponseFactory.getInstance().buildPersonErrorResponse(payload, friend, event.getSecondaryValue());
						postEvent(response1);
						emitter.onNext(response1);
						emitter.onComplete();
					}
				});
			}

			@Override
			public void onFailure(Call<Object> call, Throwable t) {
				String errorMessage = getErrorMessage(t);
				RequestError response = ResponseFactory.getInstance().buildStatusMessageResponse(errorMessage, event.getSecondaryValue());
				postEvent(response);
				emitter.onNext(response);
				emitter.onError(t);

			}
		});
	}

	/**
	 * Subscribing runs doSendInvite, following the same deferred pattern as the other public
	 * methods.
	 */
	public Observable<RequestError> sendInvite(final SuggestedFriendsNextPaging inviteSent, final EventCodeResult event) {
		return Observable.create(emitter -> doSendInvite(inviteSent, event, emitter));
	}
}
