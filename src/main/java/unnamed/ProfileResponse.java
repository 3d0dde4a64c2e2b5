package unnamed;

import java.util.List;

/**
 * One person's profile as the other-person screen loads it: the person with their follow and like
 * counts, a page of their media (contents and the paging to ask for the next one), and the load's
 * outcome (code -17 loaded, -31 failed, with the error message).
 */
public class ProfileResponse {

    private Person person;
    private int code;
    private String message;
    private int followedMeQty;
    private int followingQty;
    private int likedMeQty;
    private int meLikedQty;
    private List<ContentItem> contents;
    private QueryParams page;

    public Person getPerson() {
        return person;
    }

    public void setPerson(Person person) {
        this.person = person;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getFollowedMeQty() {
        return followedMeQty;
    }

    public void setFollowedMeQty(int followedMeQty) {
        this.followedMeQty = followedMeQty;
    }

    public int getFollowingQty() {
        return followingQty;
    }

    public void setFollowingQty(int followingQty) {
        this.followingQty = followingQty;
    }

    public int getLikedMeQty() {
        return likedMeQty;
    }

    public void setLikedMeQty(int likedMeQty) {
        this.likedMeQty = likedMeQty;
    }

    public int getMeLikedQty() {
        return meLikedQty;
    }

    public void setMeLikedQty(int meLikedQty) {
        this.meLikedQty = meLikedQty;
    }

    public List<ContentItem> getContents() {
        return contents;
    }

    public void setContents(List<ContentItem> contents) {
        this.contents = contents;
    }

    public QueryParams getPage() {
        return page;
    }

    public void setPage(QueryParams page) {
        this.page = page;
    }
}
