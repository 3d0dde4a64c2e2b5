/*
 * Bundles pending camera content with an id, optional address and timestamp; create builds the
 * content map keyed by file name.
 */
package unnamed

data class PendingMediaDTO(
	
	val id: String,
	val currentAddressDTO: AddressDTO?,
	val contentMap: Map<String, CameraContent>,
	val timestamp: Long
){
	companion object{
		@JvmStatic fun create(id: String,
							  currentAddressDTO: AddressDTO?,
							  pendingMedia: Collection<CameraContent>,
							  timestamp: Long): PendingMediaDTO{
			// A LinkedHashMap keeps input order; a repeated fileName keeps its first slot but ends
			// up holding the later item.
			val contentMap = LinkedHashMap<String, CameraContent>()
			for(media in pendingMedia){
				contentMap[media.fileName] = media
			}
			return PendingMediaDTO(id, currentAddressDTO, contentMap, timestamp)
		}
	}
}
