/*
 * Pairs an optional address DTO with a required place id.
 */
package unnamed

data class AddressPlace(val addressDTO: AddressDTO?,
                        val placeId: String) {
    override fun toString(): String {
        return "PostPollResultOnWallDTO(addressDTO=$addressDTO, placeId=$placeId)"
    }
}
