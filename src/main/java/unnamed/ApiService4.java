package unnamed;

import kotlin.Unit;

import java.util.List;

public interface ApiService4 {


    /**
     * The privacy value becomes a path segment, so it selects the endpoint rather than travelling
     * in the body.
     */
    @Endpoint("v1/albums/visibility/{privacy}")
    ApiCall<Object> setAlbumVisibility(@BodyParam SharingSettings sharingSettings, @PathParam("privacy") String privacy);

    @Endpoint("v1/albums/items/visibility/{privacy}")
    ApiCall<GenericResponse<List<Content>>> setItemsVisibility(@BodyParam PhotoAlbumContentPrivacyDTO privacyDTO, @PathParam("privacy") String privacy);


    @Endpoint("v1/albums/sharing/share")
    ApiCall<Unit> shareAlbum(@BodyParam SharingSettings sharingSettings);

    @Endpoint("v1/albums/sharing/remove")
    ApiCall<Unit> removeSharing(@BodyParam SharingSettings sharingSettings);

    @Endpoint("v1/albums/fiesta/rename")
    ApiCall<Unit> renameFiesta(@BodyParam PhotoAlbumRenameDto renameDto);

    /**
     * Deleting an album sends the same SharingSettings body as the sharing calls.
     */
    @Endpoint("v1/albums/delete")
    ApiCall<Object> deleteAlbum(@BodyParam SharingSettings sharingSettings1);

    @Endpoint("v1/albums/sharing/reshare")
    ApiCall<Unit> reshareAlbum(@BodyParam SharingSettings sharingSettings);

    @Endpoint("v1/albums/items/delete")
    ApiCall<GenericResponse<List<Content>>> deleteItems(@BodyParam ContentIdsBody itemsBody);

    @Endpoint("v1/albums/myfiestas/add")
    ApiCall<Unit> addToMyFiestas(@BodyParam UploadRequest renameDto);

    /**
     * Contributors for the albums described in the body, unlike the paged list of all contributors
     * below.
     */
    @Endpoint("v1/albums/contributors")
    ApiCall<GenericResponse<List<Person>>> getContributors(@BodyParam SharingSettings searchParams);

    /**
     * limit is a primitive int, so a value is always given; page is boxed and may be null.
     */
    @Endpoint("v1/albums/contributors/all")
    ApiCall<GenericResponse<List<Person>>> getAllContributors(@QueryParam("limit") int limit, @QueryParam("page") Integer page);

    @Endpoint("v1/albums/contributors/remove")
    ApiCall<Unit> removeContributors(@BodyParam SharingSettings searchParams);

    @Endpoint("v1/albums/chat/contributors")
    ApiCall<GenericResponse<List<String>>> getChatContributors(@BodyParam SearchParams2 searchParams);

    @Endpoint("v1/albums/sharing/folder")
    ApiCall<GenericResponse<List<FiestaDto>>> getSharingFolder(@BodyParam ContentSearchParams searchParams);


    @Endpoint("v1/albums/sharing/folder/items")
    ApiCall<GenericResponse<List<FiestaDto>>> getSharingFolderItems(@BodyParam ContentSearchParams searchParams);


    @Endpoint("v1/albums/sharing/people")
    ApiCall<GenericResponse<List<Person>>> getSharingPeople(@QueryParam("limit") int limit, @QueryParam("page") Integer page);


    @Endpoint("v1/albums/content/album/folder")
    ApiCall<GenericResponse<List<FiestaDto>>> getAlbumFolder(@BodyParam ContentSearchParams searchParams);


    @Endpoint("v1/albums/content/album/folder/items")
    ApiCall<GenericResponse<List<FiestaDto>>> getAlbumFolderItems(@BodyParam ContentSearchParams searchParams4);


    @Endpoint("v1/albums/chat/folders")
    ApiCall<GenericResponse<List<FiestaDto>>> getChatFolders(@BodyParam SearchParams2 searchParams);


    @Endpoint("v1/albums/chat/folder/items")
    ApiCall<GenericResponse<List<FiestaDto>>> getChatFolderItems(@BodyParam SearchParams2 searchParams);


    /**
     * Soft and hard delete take the same request type and differ only by path.
     */
    @Endpoint("v1/albums/chat/contents/delete/soft")
    ApiCall<GenericResponse<List<ChatContent>>> softDeleteChatContents(@BodyParam ChatContentRequest searchParams);


    @Endpoint("v1/albums/chat/contents/delete/hard")
    ApiCall<GenericResponse<List<ChatContent>>> hardDeleteChatContents(@BodyParam ChatContentRequest searchParams);

    @Endpoint("v1/albums/chat/contents/resend")
    ApiCall<Unit> resendChatContents(@BodyParam UploadOperation searchParams);

}
