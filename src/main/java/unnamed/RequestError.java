/*
 * Carries response data on top of BaseResponse: a paging status, a timestamp, a count, one or more
 * Person entities and one or more FriendRelation entities. Every field is public and has a plain
 * getter and setter marked nullable. timestamp and count are boxed, so an absent value stays null
 * instead of becoming zero, and unboxing them must check for null first.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.util.List;

public class RequestError extends BaseResponse {
  public SuggestedFriendsNextPaging status;
  public Long timestamp;
  public Integer count;
  public Person primaryEntity;
  public List<Person> primaryEntities;
  public FriendRelation secondaryEntity;
  public List<FriendRelation> secondaryEntities;

  @Nullable
  public FriendRelation getSecondaryEntity() {
    return secondaryEntity;
  }

  /**
   * Returns the list itself, so changes made through it affect this object.
   */
  @Nullable
  public List<FriendRelation> getSecondaryEntities() {
    return secondaryEntities;
  }

  @Nullable
  public SuggestedFriendsNextPaging getStatus() {
    return status;
  }

  @Nullable
  public Long getTimestamp() {
    return timestamp;
  }

  @Nullable
  public Integer getCount() {
    return count;
  }

  @Nullable
  public Person getPrimaryEntity() {
    return primaryEntity;
  }

  @Nullable
  public List<Person> getPrimaryEntities() {
    return primaryEntities;
  }

  public void setSecondaryEntity(@Nullable FriendRelation secondaryEntity) {
    this.secondaryEntity = secondaryEntity;
  }

  public void setSecondaryEntities(@Nullable List<FriendRelation> secondaryEntities) {
    this.secondaryEntities = secondaryEntities;
  }

  public void setStatus(@Nullable SuggestedFriendsNextPaging status) {
    this.status = status;
  }

  public void setTimestamp(@Nullable Long timestamp) {
    this.timestamp = timestamp;
  }

  public void setCount(@Nullable Integer count) {
    this.count = count;
  }

  public void setPrimaryEntity(@Nullable Person primaryEntity) {
    this.primaryEntity = primaryEntity;
  }

  public void setPrimaryEntities(@Nullable List<Person> primaryEntities) {
    this.primaryEntities = primaryEntities;
  }
}
