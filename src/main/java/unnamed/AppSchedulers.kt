package unnamed

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/** The schedulers the chat's streams run on: work on the io pool, results on the main thread. */
object AppSchedulers {

    fun io(): Scheduler = Schedulers.io()

    fun ui(): Scheduler = AndroidSchedulers.mainThread()

    fun subscribeScheduler(): Scheduler = io()

    fun observeScheduler(): Scheduler = ui()
}
