package unnamed

/**
 * The outcome of reading one source's contacts for the friends sync (SocialAccountLinker): the
 * contacts read, the source not linked, a failure, or (address book) the permission denied or a
 * read error.
 */
sealed class RequestResult(open val source: SocialSource?) {

    /** The contacts read: the source's network user with its contacts. */
    class Success(val contacts: NetworkUser) : RequestResult(contacts.source)

    class NotLinked(override val source: SocialSource) : RequestResult(source)

    class Failure(override val source: SocialSource, val error: Throwable) : RequestResult(source)

    class Denied(override val source: SocialSource) : RequestResult(source)

    class Error(override val source: SocialSource, val error: Throwable) : RequestResult(source)
}
