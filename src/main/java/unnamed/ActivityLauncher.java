/*
 * Interface for launching an activity from an Intent and reporting an AuthToken or a Throwable
 * through callbacks, with a blocking wait and direct access to the request and result.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.content.Intent;

import java.util.concurrent.ExecutionException;

public interface ActivityLauncher {
	Intent createIntent();

	void launch(boolean requiresNewTask, Intent intent, Function1<? super AuthToken, Unit> success, Function1<? super Throwable, Unit> fail);

	Session getRequest();

	AuthToken getResult(boolean destroy);

	void awaitResult() throws InterruptedException, ExecutionException;
}
