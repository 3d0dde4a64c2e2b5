package unnamed

import com.garvenex.v2.dtos.NetworkException
import retrofit2.Response

/**
 * The mapper the API clients run over a reply whose body is passed on as it is (Unit for an empty
 * reply, an envelope the caller reads itself); ApiResultFactory's mapper unwraps an ApiResponse.
 */
object ApiUnitResultFactory {
    @Suppress("UNCHECKED_CAST")
    fun <I, O> resultMapper(): (Any?) -> O = { it as O }
}

/**
 * The reply's body for a status from 200 through 299; a 204 of a call declared to return Unit
 * gives Unit. Any other status is a NetworkException carrying the server's ApiError, and a success
 * without a body is "Body is null".
 */
inline fun <reified T> Response<T>.parse(): T {
    val code = code()
    if (code == 204 && T::class == Unit::class) return Unit as T
    if (code !in 200..299) throw NetworkException(ApiError.fromResponse(this))
    return body() ?: throw IllegalStateException("Body is null")
}
