/*
 * Singleton interceptor: a casts the chain to dde, passes values from it through dde.d, calls a on
 * the result with realChain.i() and returns that response unchanged.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class ResponseInterceptor implements sbe {
	public static final ResponseInterceptor INSTANCE = new ResponseInterceptor();

	@Override
	public zbe a(final sbe.a chain) throws IOException {
		Intrinsics.checkNotNullParameter(chain, "chain");
		zbe response;
		dde realChain = (dde) chain;
		response = dde.d(realChain, 0, realChain.e().q(realChain), null, 0, 0, 0, 61, null).a(realChain.i());
		return response;
	}

}
