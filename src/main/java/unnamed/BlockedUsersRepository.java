package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.net.UnknownHostException;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import retrofit2.Response;

/**
 * Wraps each call to the blocked users service, turning every failure into a NetworkException so
 * callers deal with a single exception type.
 */
public final class BlockedUsersRepository extends BaseRepository
{

	//region CONSTRUCTOR
	/**
	 * Public constructor with injected arguments.
	 *
	 * @param mBlockedUsersService a service implementation for users blocking.
	 */
	public BlockedUsersRepository(BlockedUsersService mBlockedUsersService)
	{
		blockedUsersService = mBlockedUsersService;
	}
	//endregion

	//region INNER STATE
	public final BlockedUsersService blockedUsersService;
	//endregion

	//region PUBLIC API

	/**
	 * Function to return all blocked users by an authenticated user
	 *
	 * @return list of {@link BlockedUser} if succeed; error otherwise
	 */
	public List<BlockedUser> getBlockedUsers() throws NetworkException
	{
		// The mapper turns the response body into the returned list. In getBlockedUsers the 204
		// branch below never matches, because ApiResponse is not Unit.
		Function1 mapper = ApiResultFactory.Companion.create();
		Object result;
		try
		{
			// execute() runs the call synchronously, so this method blocks the calling thread
			// until the server answers.
			Response<ApiResponse<List<BlockedUser>>> response = blockedUsersService.fetch().execute();
			int code = response.code();
			// an empty 204 answer is only accepted when no body is expected
			if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(ApiResponse.class), Reflection.getOrCreateKotlinClass(Unit.class)))
			{
				result = mapper.invoke((ApiResponse) (Object) Unit.INSTANCE);
			}
			else
			{
				// Codes from 200 through 299 count as success. Any other code becomes a
				// NetworkException built from the response.
				if (!(200 <= code && code < 300))
				{
					throw new NetworkException(ApiError.Companion.fromResponse(response));
				}
				Object body = response.body();
				// A successful code with no body is rejected. The IllegalStateException is wrapped
				// by the catch block below.
				if (body == null)
				{
					throw new IllegalStateException("Body is null");
				}
				result = mapper.invoke(body);
			}
		}
		catch (Throwable e)
		{
			if (e instanceof NetworkException)
			{
				// Rethrown as is so the error built from the response keeps its details and is not
				// wrapped a second time.
				throw (NetworkException) e;
			}
			if (e instanceof UnknownHostException)
			{
				// unknown hosts are reported with their own error code
				ApiError error = new ApiError();
				// 897 marks an unknown host, such as no network or a failed DNS lookup, apart from
				// other failures.
				error.setCode(897);
				throw new NetworkException(error, e);
			}
			// Any other Throwable, including the IllegalStateException for a missing body, leaves
			// this method as a NetworkException.
			throw new NetworkException(ApiError.Companion.fromError(e), e);
		}
		return (List<BlockedUser>) result;
	}

	/**
	 * Function to update blocked user by an authenticated user
	 *
	 * @param blockedUserDTO to be updated
	 */
	public void updateBlockedUser(BlockedUser blockedUserDTO) throws NetworkException
	{
		Function1<Object, Unit> mapper = CallbackProvider.getCallback();
		try
		{
			// The id is read inside the try, so a null user or id ends up wrapped as a
			// NetworkException.
			String id = blockedUserDTO.getUserDTO().getId();
			Response<Unit> response = blockedUsersService.update(blockedUserDTO, id).execute();
			int code = response.code();
			// Both classes are Unit, so a 204 always succeeds here without reading a body.
			if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))
			{
				mapper.invoke(Unit.INSTANCE);
			}
			else
			{
				if (!(200 <= code && code < 300))
				{
					throw new NetworkException(ApiError.Companion.fromResponse(response));
				}
				Object body = response.body();
				if (body == null)
				{
					throw new IllegalStateException("Body is null");
				}
				mapper.invoke(body);
			}
		}
		catch (Throwable e)
		{
			if (e instanceof NetworkException)
			{
				throw (NetworkException) e;
			}
			if (e instanceof UnknownHostException)
			{
				ApiError error = new ApiError();
				error.setCode(897);
				throw new NetworkException(error, e);
			}
			throw new NetworkException(ApiError.Companion.fromError(e), e);
		}
	}

	/**
	 * Function to block a user by an authenticated user
	 *
	 * @param blockedUserDTO to be blocked
	 */
	public void blockUser(BlockedUser blockedUserDTO) throws NetworkException
	{
		Function1<Object, Unit> mapper = CallbackProvider.getCallback();
		try
		{
			Response<Unit> response = blockedUsersService.block(blockedUserDTO).execute();
			int code = response.code();
			if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))
			{
				mapper.invoke(Unit.INSTANCE);
			}
			else
			{
				if (!(200 <= code && code < 300))
				{
					throw new NetworkException(ApiError.Companion.fromResponse(response));
				}
				Object body = response.body();
				if (body == null)
				{
					throw new IllegalStateException("Body is null");
				}
				mapper.invoke(body);
			}
		}
		catch (Throwable e)
		{
			if (e instanceof NetworkException)
			{
				throw (NetworkException) e;
			}
			if (e instanceof UnknownHostException)
			{
				ApiError error = new ApiError();
				error.setCode(897);
				throw new NetworkException(error, e);
			}
			throw new NetworkException(ApiError.Companion.fromError(e), e);
		}
	}

	/**
	 * Function to unblock a user by an authenticated user
	 *
	 * @param blockedUserDTO to be unblocked
	 */
	public void unblockUser(BlockedUser blockedUserDTO) throws Throwable
	{
		// Declared to throw Throwable, but the catch block only lets NetworkException escape.
		Function1<Object, Unit> mapper = CallbackProvider.getCallback();
		try
		{
			String id = blockedUserDTO.getUserDTO().getId();
			Response<Unit> response = blockedUsersService.unblock(id).execute();
			int code = response.code();
			if (code == 204 && Intrinsics.areEqual(Reflection.getOrCreateKotlinClass(Unit.class), Reflection.getOrCreateKotlinClass(Unit.class)))
			{
				mapper.invoke(Unit.INSTANCE);
			}
			else
			{
				if (!(200 <= code && code < 300))
				{
					throw new NetworkException(ApiError.Companion.fromResponse(response));
				}
				Object body = response.body();
				if (body == null)
				{
					throw new IllegalStateException("Body is null");
				}
				mapper.invoke(body);
			}
		}
		catch (Throwable e)
		{
			if (e instanceof NetworkException)
			{
				throw (NetworkException) e;
			}
			if (e instanceof UnknownHostException)
			{
				ApiError error = new ApiError();
				error.setCode(897);
				throw new NetworkException(error, e);
			}
			throw new NetworkException(ApiError.Companion.fromError(e), e);
		}
	}
	//endregion
}
