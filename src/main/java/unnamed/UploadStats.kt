package unnamed

/**
 * The tally of one upload pass of UploadTaskWorker: files the server took and files it reported
 * failed (RETRY and RETRY_FAIL alike); the result notification is chosen from it.
 */
data class UploadStats(val successful: Int = 0, val failures: Int = 0)
