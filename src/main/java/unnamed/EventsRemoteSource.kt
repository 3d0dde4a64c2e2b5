/*
 * Turns calls on the PlacesApi service into plain method calls that either return a parsed value
 * or throw NetworkException. Each request method builds one service call from its arguments or a
 * params object, runs execute(), applies parse() and, in most methods, passes the parsed value to
 * a mapper from ApiResultFactory, ApiUnitResultFactory or CallbackProvider. Every request method
 * sends failures through the same catch chain, so callers only need to handle NetworkException.
 * The class keeps no state besides the service, so the order of calls does not matter. Two upload
 * methods turn pictures into body parts keyed file1, file2 and so on, and one of them also sends
 * the event as a JSON body.
 */
package unnamed

import android.net.Uri
import com.garvenex.v2.dtos.NetworkException
import okhttp3.RequestBody.Companion.toRequestBody
import java.net.UnknownHostException

/**
 * service is the only dependency, and each request method below calls it exactly once per
 * invocation.
 */
class EventsRemoteSource(val service: PlacesApi) {
    /**
     * Sends latitude, longitude, measure and requestTime to getUpcomingEvents in that order; this
     * request carries no page or limit.
     */
    fun getEventsByLocation(eventsParams: EventsParams): EventDTO {
        // A new mapper is made on every call; it is never shared between requests.
        val mapper = ApiResultFactory.resultMapper<Unit, EventDTO>()
        return try {
            mapper(
                service.getUpcomingEvents(
                    eventsParams.latitude,
                    eventsParams.longitude,
                    eventsParams.measure,
                    eventsParams.requestTime
                ).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            // The order of the checks matters. A NetworkException thrown by parse() or the mapper
            // is rethrown as it is, so it is not wrapped twice. An UnknownHostException becomes a
            // NetworkException with the fixed code 897. Any other Throwable, including one thrown
            // while the request is being built, is turned into an ApiError by ApiError.fromError.
            // The original exception is kept as the cause in each case.
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                // The ApiError starts empty and only code is set, so its other fields keep their
                // default values.
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Runs service.removeEventContent with both ids. There is nothing to return, so success only
     * shows as the absence of an exception.
     */
    fun attachContent(eventId: String, contentId: String) {
        // The Unit-typed mapper comes from ApiUnitResultFactory, not ApiResultFactory, and its
        // result becomes the method's Unit return.
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            val call = service.removeEventContent(eventId, contentId)
            mapper(call.execute().parse())
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Runs service.markEventInterested for the given id, and discards the result apart from any
     * failure.
     */
    fun removeEvent(eventId: String) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            mapper(
                service.markEventInterested(eventId).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Runs service.markEventUninterested for the id; any error reaches the caller as
     * NetworkException.
     */
    fun leaveEvent(eventId: String) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            mapper(
                service.markEventUninterested(eventId).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Runs service.deleteReaction with the reaction id and returns Unit.
     */
    fun deleteReaction(reactionId: String) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            mapper(service.deleteReaction(reactionId).execute().parse())
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Runs service.reportComment with the comment id and returns Unit.
     */
    fun unlikeComment(commentId: String) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            val call = service.reportComment(commentId)
            mapper(
                call.execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Passes limit, page, filterByDistance, initialRequestMillis, ownerId and fsId to
     * getContentsAtPlacesDetail. The arguments are positional, so their order must match that
     * service method.
     */
    fun searchPlaces(params: ContentAtPlacesDetailQueryParam): GenericPagedResponse<PhotosAtPlacesDTO> {
        val mapper = ApiResultFactory.resultMapper<Unit, GenericPagedResponse<PhotosAtPlacesDTO>>()
        return try {
            val result = service.getContentsAtPlacesDetail(
                params.limit,
                params.page,
                params.filterByDistance,
                params.initialRequestMillis,
                params.ownerId,
                params.fsId
            )
            // The mapper turns the parsed body into a paged response of PhotosAtPlacesDTO.
            mapper(
                result.execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Passes the coordinates from params.location, then limit, page, measure, sortBy, the caller's
     * own sortType and momentInitialRequest. Unlike findPlacesWithFilters, it does not derive
     * sortType through mapSortType.
     */
    fun findPlacesByLocation(params: PlaceSearchQuery): PlacesResponse2 {
        val mapper = ApiResultFactory.resultMapper<Unit, PlacesResponse2>()
        return try {
            val result = service.getNearbyPlacesSimple(
                params.location.latitude,
                params.location.longitude,
                params.limit,
                params.page,
                params.measure,
                params.sortBy,
                params.sortType,
                params.momentInitialRequest
            )
            mapper(
                result.execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Uses no mapper and returns networkDTOList from the parsed body. A null list becomes an empty
     * list, so callers never receive null.
     */
    fun getPlaceNetworks(placeId: String): List<WifiNetwork> {
        return try {
            val result = service.getNetworks(placeId)
            result.execute()
                .parse()
                .networkDTOList ?: listOf()
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    @Throws(NetworkException::class)
    fun getPlaceSummary(params: PeopleAtPlacesQueryParams): PeopleAtPlacesPage {
        val mapper = ApiResultFactory.resultMapper<Unit, PeopleAtPlacesPage>()
        return try {
            val result = service.getPeopleAtPlaces(
                params.limit,
                params.page,
                params.filterDistance,
                params.filterByGender,
                params.initialRequestMillis,
                params.latitude,
                params.longitude
            )
            mapper(
                result.execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Takes the same params type as getPlaceSummary but leaves out filterByGender when it calls
     * getContentsAtPlaces.
     */
    fun getPlacePhotos(params: PeopleAtPlacesQueryParams): GenericPagedResponse<ContentFoldersDto> {
        val mapper = ApiResultFactory.resultMapper<Unit, GenericPagedResponse<ContentFoldersDto>>()
        return try {
            mapper(
                service.getContentsAtPlaces(
                    params.limit,
                    params.page,
                    params.filterDistance,
                    params.initialRequestMillis,
                    params.latitude,
                    params.longitude
                )
                    .execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends the place id and the latitude and longitude of location to getNoLocationPlaces. The
     * mapper from ApiUnitResultFactory is typed to ApiResponse<Place3>, not Unit.
     */
    fun getPlaceNearLocation(placeId: String, location: GeoPointDto): ApiResponse<Place3> {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, ApiResponse<Place3>>()
        return try {
            mapper(
                service.getNoLocationPlaces(
                    placeId,
                    location.latitude,
                    location.longitude
                )
                    .execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Fetches one place through getPlaceSimple, and returns the ApiResponse wrapper rather than a
     * bare Place3.
     */
    fun getPlace(placeId: String): ApiResponse<Place3> {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, ApiResponse<Place3>>()
        return try {
            mapper(
                service.getPlaceSimple(placeId)
                    .execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Passes the whole PaginationParams object to service.getInterests and returns the mapped
     * TrendingInnerResponse.
     */
    fun createEvent(params: PaginationParams): TrendingInnerResponse {
        val mapper = ApiResultFactory.resultMapper<Unit, TrendingInnerResponse>()
        return try {
            mapper(
                service.getInterests(params)
                    .execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends eventDTO to service.createEvent as the request argument, and returns nothing on
     * success.
     */
    fun updateEvent(eventDTO: EventDTO) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            mapper(
                service.createEvent(eventDTO)
                    .execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Runs service.markEventAttending for the event id and returns Unit.
     */
    fun clearEventPhotos(eventId: String) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            mapper(
                service.markEventAttending(eventId)
                    .execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Runs service.markEventNotAttending for the event id and returns Unit.
     */
    fun cancelEvent(eventId: String) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            mapper(
                service.markEventNotAttending(eventId).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Posts commentDTO through postComment and returns the WFCommentDTO the mapper produces from
     * the reply.
     */
    fun createComment(commentDTO: AddWFCommentDTO): WFCommentDTO {
        val mapper = ApiResultFactory.resultMapper<Unit, WFCommentDTO>()
        return try {
            val res = service.postComment(commentDTO)
            mapper(res.execute().parse())
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends each photo's local file as a numbered body part and returns the ContentItem list the
     * mapper builds from the reply.
     */
    fun uploadEventPhotos(eventId: String, photos: List<ContentItem>): List<ContentItem> {
        val mapper = ApiResultFactory.resultMapper<Unit, List<ContentItem>>()
        return try {

            // Each photo's key is "file" plus its position counted from one, so three photos
            // become file1, file2 and file3. An empty list makes no parts. Uri.parse is given
            // localPath as it is.
            val photosList = photos.mapIndexed { index, photo ->
                return@mapIndexed UploadBodyPartMapper.INSTANCE.toBodyPart(
                    UploadBodyPartMapper.UploadingImage(
                        Uri.parse(photo.localPath),
                        "file" + (index + 1),
                        true
                    )
                )
            }

            // All parts go out in one getEventContent call together with the event id.
            val res = service.getEventContent(eventId, photosList)
            mapper(res.execute().parse())
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Posts the reaction and returns the ReactionDto built by the mapper, not the object that was
     * passed in.
     */
    fun addReaction(reactionDTO: ReactionDto): ReactionDto {
        val mapper = ApiResultFactory.resultMapper<Unit, ReactionDto>()
        return try {
            mapper(
                service.postReaction(reactionDTO)
                    .execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Wraps the single place id in a one-element list for checkinToPlaces. The Place3 returned
     * comes from the mapper; the argument is left as it was.
     */
    fun updatePlace(place: Place3): Place3 {
        val mapper = ApiResultFactory.resultMapper<Unit, Place3>()
        return try {
            val res = service.checkinToPlaces(listOf(place.id))
            mapper(
                res.execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * removePlace gets its mapper from CallbackProvider.getCallback() rather than a result
     * factory, then sends place.id to checkoutFromPlace.
     */
    @Throws(NetworkException::class)
    fun removePlace(place: Place3) {
        val mapper = CallbackProvider.getCallback()
        return try {
            mapper(
                service.checkoutFromPlace(place.id)
                    .execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends both the event id and the user id to confirmEventAttendance, and returns Unit.
     */
    fun addAttendee(eventId: String, userId: String) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            mapper(
                service.confirmEventAttendance(eventId, userId).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends an event together with its pictures in one createEvents call, and returns the EventDTO
     * mapped from the reply.
     */
    fun uploadEventPictures(event: EventDTO): EventDTO {
        val mapper = ApiResultFactory.resultMapper<Unit, EventDTO>()
        return try {
            // Holds the key of the primary picture. It stays null when pictures is null or no
            // picture has isPrimary set. When several are primary, the last one wins, because
            // mapIndexed goes through the list in order.
            var primaryPictureFormKey: String? = null
            // When pictures is null, the safe call below makes the part list null, and
            // createEvents receives null for its parts.
            val picturesList = event.pictures
            val pictures = picturesList?.mapIndexed { index, it ->
                val imageUri = it.localPath?.let { path -> Uri.parse(path) }

                // The key counts from one, so the picture at index 0 gets file1 and the one at
                // index 2 gets file3.
                val formKey = "file" + (index + 1)
                // Uses localPath when it is present and otherwise parses contentUrl. The returned
                // pair holds the body part in first and a key in second.
                val result = UploadBodyPartMapper.INSTANCE.toBodyPartWithKey(
                    UploadBodyPartMapper.UploadingImage(
                        imageUri ?: Uri.parse(it.contentUrl),
                        formKey,
                        true
                    )
                )
                // Records result.second, the key returned by the mapper, not the local formKey.
                if (it.isPrimary) primaryPictureFormKey = result.second

                return@mapIndexed result.first
            }?.toList()

            // copy leaves the caller's event unchanged. primaryFileName is overwritten even when
            // no primary was found, in which case it becomes null.
            val eventPayload = event.copy(primaryFileName = primaryPictureFormKey)
            // A new Gson2 instance is made on every call to serialize the payload.
            val eventJsonPayload = Gson2().gson.toJson(eventPayload)

            // The event travels as a JSON string request body next to the picture parts.
            val eventParamsRequestBody = eventJsonPayload.toRequestBody(GsonRequestBodyConverter.MEDIA_TYPE)

            // The JSON event body and the optional picture parts travel together in one
            // createEvents request.
            val result = service.createEvents(eventParamsRequestBody, pictures)
            mapper(result.execute().parse())
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Runs service.deleteComment for the id and returns Unit.
     */
    fun deleteComment(commentId: String) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            val call = service.deleteComment(commentId)
            mapper(
                call.execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Runs service.deleteEvent with the event id and returns Unit.
     */
    fun unattendEvent(eventId: String) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            mapper(
                service.deleteEvent(eventId).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends the ContentsDTO to deleteEventContent along with the event id.
     */
    fun tagEventContent(eventId: String, contentIds: ContentsDTO) {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, Unit>()
        return try {
            val call2 = service.deleteEventContent(eventId, contentIds)
            mapper(
                call2.execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends placeId, page, limit, latitude, longitude, measure and requestTime, in that order, to
     * getPlaceEvents.
     */
    fun getEventsByPlace(eventsParams: PlaceEventsParams): EventsResponse {
        val mapper = ApiResultFactory.resultMapper<Unit, EventsResponse>()
        return try {
            mapper(
                service.getPlaceEvents(
                    eventsParams.placeId,
                    eventsParams.page,
                    eventsParams.limit,
                    eventsParams.latitude,
                    eventsParams.longitude,
                    eventsParams.measure,
                    eventsParams.requestTime
                ).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends page and limit first, then latitude, longitude, measure and requestTime, to
     * getAttendedEvents.
     */
    fun getEventsInRegion(eventsParams: EventsParams): EventsResponse {
        val mapper = ApiResultFactory.resultMapper<Unit, EventsResponse>()
        return try {
            mapper(
                service.getAttendedEvents(
                    eventsParams.page,
                    eventsParams.limit,
                    eventsParams.latitude,
                    eventsParams.longitude,
                    eventsParams.measure,
                    eventsParams.requestTime
                ).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends the entity type, the commented entity id, then limit before page, to getComments.
     */
    fun getComments(commentsParams: CommentsParams): CommentsPageResponse {
        val mapper = ApiResultFactory.resultMapper<Unit, CommentsPageResponse>()
        return try {
            mapper(
                service.getComments(
                    commentsParams.type,
                    commentsParams.commentedEntityId,
                    commentsParams.limit,
                    commentsParams.page
                ).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends the content id and the place id to createWallPost and returns the wrapped Post.
     */
    fun getContentSummary(contentId: String, placeId: String): ApiResponse<Post> {
        val mapper = ApiUnitResultFactory.resultMapper<Unit, ApiResponse<Post>>()
        return try {
            mapper(
                service.createWallPost(contentId, placeId)
                    .execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Fetches one event by id through service.getEvent.
     */
    fun getEvent(eventId: String): EventDTO {
        val mapper = ApiResultFactory.resultMapper<Unit, EventDTO>()
        return try {
            mapper(
                service.getEvent(eventId).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Passes lang straight to getEventCategories, and returns the mapped category list.
     */
    fun getCategories(lang: String): List<CategoryDTO> {
        val mapper = ApiResultFactory.resultMapper<Unit, List<CategoryDTO>>()
        return try {
            mapper(
                service.getEventCategories(lang).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Calls getEventUserDetail for the id and returns an EventDetailsDto.
     */
    fun getEventDetails(eventId: String): EventDetailsDto {
        val mapper = ApiResultFactory.resultMapper<Unit, EventDetailsDto>()
        return try {
            mapper(
                service.getEventUserDetail(eventId)
                    .execute().parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends the event id, then page and limit, to getEventPeople.
     */
    fun getEventAttendees(attendeesQueryParams: AttendeesQueryParams): AttendeesPage {
        val mapper = ApiResultFactory.resultMapper<Unit, AttendeesPage>()
        return try {
            mapper(
                service.getEventPeople(
                    attendeesQueryParams.eventId,
                    attendeesQueryParams.page,
                    attendeesQueryParams.limit
                )
                    .execute().parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends page, limit, coordinates, measure and requestTime to getOrganizerEvents.
     */
    fun getPopularEvents(eventsParams: EventsParams): EventsResponse {
        val mapper = ApiResultFactory.resultMapper<Unit, EventsResponse>()
        return try {
            mapper(
                service.getOrganizerEvents(
                    eventsParams.page,
                    eventsParams.limit,
                    eventsParams.latitude,
                    eventsParams.longitude,
                    eventsParams.measure,
                    eventsParams.requestTime
                ).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Calls getNearbyEvents with the paging values last: latitude, longitude, measure,
     * requestTime, page, limit. This order differs from getEventsInRegion.
     */
    fun getTrendingEvents(eventsParams: EventsParams): EventsResponse {
        val mapper = ApiResultFactory.resultMapper<Unit, EventsResponse>()
        return try {
            mapper(
                service.getNearbyEvents(
                    eventsParams.latitude,
                    eventsParams.longitude,
                    eventsParams.measure,
                    eventsParams.requestTime,
                    eventsParams.page,
                    eventsParams.limit
                )
                    .execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * The sort order is derived from sortBy through mapSortType rather than read from params, so
     * sortBy "rating" sends "desc". Latitude and longitude are sent separately for both the
     * location and the box.
     */
    fun findPlacesWithFilters(params: PlaceSearchQuery): PlacesResponse2 {
        val mapper = ApiResultFactory.resultMapper<Unit, PlacesResponse2>()
        return try {
            // The location and the box may be null and are then passed as null.
            mapper(
                service.getNearbyPlaces(
                    params.location?.latitude,
                    params.location?.longitude,
                    params.queryFormatted,
                    params.limit,
                    params.page,
                    params.measure,
                    params.sortBy,
                    mapSortType(params.sortBy),
                    params.formattedCategories,
                    params.formattedFilters,
                    params.cityHash,
                    params.momentInitialRequest,
                    params.locationBox?.latitude,
                    params.locationBox?.longitude,
                    params.parentPlaceId
                ).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Matches sortBy exactly and with case: "rating" gives "desc", "relevance" or "distance" gives
     * "asc", and anything else, including null or "Rating", gives null.
     */
    fun mapSortType(sortBy: String?): String? {
        return when (sortBy) {
            "rating" -> "desc"
            "relevance", "distance" -> "asc"
            else -> null
        }
    }

    /**
     * Sends placeId, limit, page, sortBy, filterBy and momentInitialRequest to getPeopleAtPlace,
     * and returns a PeopleAtPlacesPage.
     */
    @Throws(NetworkException::class)
    fun getPlaceReviews(placeId: String, params: SearchParams): PeopleAtPlacesPage {
        val mapper = ApiResultFactory.resultMapper<Unit, PeopleAtPlacesPage>()
        return try {
            mapper(
                service.getPeopleAtPlace(
                    placeId,
                    params.limit,
                    params.page,
                    params.sortBy,
                    params.filterBy,
                    params.momentInitialRequest
                ).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Uses the same CommentsParams as getComments but also sends name to getMentionComments, and
     * gets back a PeopleToMentionResponse.
     */
    fun searchComments(commentsParams: CommentsParams): PeopleToMentionResponse {
        val mapper = ApiResultFactory.resultMapper<Unit, PeopleToMentionResponse>()
        return try {
            mapper(
                service.getMentionComments(
                    commentsParams.type,
                    commentsParams.commentedEntityId,
                    commentsParams.limit,
                    commentsParams.page,
                    commentsParams.name
                ).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }

    /**
     * Sends countryCode, name, coordinates, distanceUnit, limit and nextPage, in that order, to
     * getSimplePlacesByCountry.
     */
    fun searchPlacesForEvent(placesForEventParams: PlacesForEventParams): PlacesForSearchResponse {
        val mapper = ApiResultFactory.resultMapper<Unit, PlacesForSearchResponse>()
        return try {
            mapper(
                service.getSimplePlacesByCountry(
                    placesForEventParams.countryCode,
                    placesForEventParams.name,
                    placesForEventParams.latitude,
                    placesForEventParams.longitude,
                    placesForEventParams.distanceUnit,
                    placesForEventParams.limit,
                    placesForEventParams.nextPage
                ).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }


    /**
     * Passes the ContentActionRequest to getDynamicLink unchanged, and returns the mapped
     * DynamicLinkResponseDTO.
     */
    fun shareEntityByLink(shareEntityByLinkDTO: ContentActionRequest): DynamicLinkResponseDTO {
        val mapper = ApiResultFactory.resultMapper<Unit, DynamicLinkResponseDTO>()
        return try {
            mapper(
                service.getDynamicLink(
                    shareEntityByLinkDTO
                ).execute()
                    .parse()
            )
        } catch (ex: Throwable) {
            if (ex is NetworkException) throw ex
            else if (ex is UnknownHostException) {
                throw NetworkException(ApiError().apply { code = 897 }, ex)
            } else throw NetworkException(ApiError.fromError(ex), ex)
        }
    }
}
