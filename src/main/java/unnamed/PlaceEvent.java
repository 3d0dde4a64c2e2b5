package unnamed;

import java.util.List;

/**
 * The result of a place request as the place repository posts it (ResponseFactory builds it): the
 * request's code and error on BaseResponse, and the place data the request returned.
 */
public class PlaceEvent extends BaseResponse {
    public Place3 place;
    public List<Place3> places;
    public City city;
    public Long lastModification;
    public List<CategoryDTO> categories;
    public Post post;
    public int errorCode;
    public TabOptions tabOptions;

    public Place3 getPlace() {
        return place;
    }

    public void setPlace(Place3 place) {
        this.place = place;
    }

    public List<Place3> getPlaces() {
        return places;
    }

    public void setPlaces(List<Place3> places) {
        this.places = places;
    }

    public City getCity() {
        return city;
    }

    public void setCity(City city) {
        this.city = city;
    }

    public Long getLastModification() {
        return lastModification;
    }

    public void setLastModification(Long lastModification) {
        this.lastModification = lastModification;
    }

    public List<CategoryDTO> getCategories() {
        return categories;
    }

    public void setCategories(List<CategoryDTO> categories) {
        this.categories = categories;
    }

    public Post getPost() {
        return post;
    }

    public void setPost(Post post) {
        this.post = post;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public TabOptions getTabOptions() {
        return tabOptions;
    }

    public void setTabOptions(TabOptions tabOptions) {
        this.tabOptions = tabOptions;
    }

    /**
     * The place's reviews (PlaceDetailPresenter reads them), its pictures, the ids of the users who
     * reacted and the count of check-in listeners, as ResponseFactory fills them.
     */
    public List<PlaceReview> reviews;
    public List<ProfilePicture> pictures;
    public List<String> userIds;
    public Integer quantity;

    /**
     * The friends of a share-with page (ShareWithPresenter fills them from the page's user ids).
     */
    public List<FriendRelation> friends;

    public List<FriendRelation> getFriends() {
        return friends;
    }

    public void setFriends(List<FriendRelation> friends) {
        this.friends = friends;
    }

    public List<PlaceReview> getReviews() {
        return reviews;
    }

    public void setReviews(List<PlaceReview> reviews) {
        this.reviews = reviews;
    }

    public void setPictures(List<ProfilePicture> pictures) {
        this.pictures = pictures;
    }

    /** The page of the place's pictures (PlaceDetailPresenter shows them). */
    public List<ProfilePicture> getPhotos() {
        return pictures;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }

    /** The user ids of the page (ShareWithPresenter's share-with pages read them). */
    public List<String> getIds() {
        return userIds;
    }

    public void setQuantity(Integer quantity) {
        this.quantity = quantity;
    }

    /**
     * What the place's other requests return: the poll-wall questions, a page of posts, a poll,
     * a created question and a page of the people at the place (PlaceRemoteDataSource sets them).
     */
    public List<Poll2> questions;
    public List<Post> postDTOs;
    public Poll2 response;
    public QuestionResponse question;
    public PeopleAtPlacesPage page;

    public void setQuestions(List<Poll2> questions) {
        this.questions = questions;
    }

    public void setPostDTOs(List<Post> postDTOs) {
        this.postDTOs = postDTOs;
    }

    public void setResponse(Poll2 response) {
        this.response = response;
    }

    public void setQuestion(QuestionResponse question) {
        this.question = question;
    }

    public void setPage(PeopleAtPlacesPage page) {
        this.page = page;
    }

    /** The page of people at places (the people tab's NearbyPeoplePresenter reads it). */
    public PeopleAtPlacesPage getPeopleAtPlace() {
        return page;
    }
}
