package unnamed;

import java.util.List;

/**
 * One load of the people tab (NearbyPeoplePresenter.loadPage): the first page of suggested people
 * (PageSource; null when that part failed) and the page of people checked in at places that goes
 * with it, whether more of them follow, and the moment of the listing's first request.
 */
public class PeoplePage {

    public List<Person> friends;
    public List<UserProfile2> people;
    public Boolean noMoreData;
    public Long momentInitialRequest;

    public List<Person> getFriends() {
        return friends;
    }

    public void setFriends(List<Person> friends) {
        this.friends = friends;
    }

    public List<UserProfile2> getPeople() {
        return people;
    }

    public void setPeople(List<UserProfile2> people) {
        this.people = people;
    }

    public Boolean getNoMoreData() {
        return noMoreData;
    }

    public void setNoMoreData(Boolean noMoreData) {
        this.noMoreData = noMoreData;
    }

    public Long getMomentInitialRequest() {
        return momentInitialRequest;
    }

    public void setMomentInitialRequest(Long momentInitialRequest) {
        this.momentInitialRequest = momentInitialRequest;
    }
}
