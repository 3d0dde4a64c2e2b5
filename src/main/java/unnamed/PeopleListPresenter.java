/*
 * Presenter that loads pages of people through UsersLoader for all users and MutualUsersLoader for
 * mutual ones, and turns each page of ResourceDto into JobItem rows for a PeopleListView. Loader
 * callbacks build the rows with toViewModels and hide progress. They replace the list on a first
 * load and append on later pages, and errors go to showError. The view is held until onDestroy
 * clears it, after which results are dropped.
 */
package unnamed;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class PeopleListPresenter implements PeopleListContract {
    public PeopleListView view;
    public final FriendRepository relationCache;
    public UsersLoader userLoader;
    public MutualUsersLoader mutualLoader;
    /**
     * Pixel size read once in the constructor and passed to AvatarImageFactory.square for every
     * avatar.
     */
    public final int avatarSize;

    public PeopleListPresenter(PeopleListView peopleListView) {
        relationCache = new FriendRepository();
        this.view = peopleListView;
        int size = GarveNexApplication.getInstance().getResources()
                .getDimensionPixelSize(R.dimen.avatar_size);
        avatarSize = size;
        mutualLoader = new MutualUsersLoader(new LoadListener() {
            @Override
            public void onLoaded(List<ResourceDto> resources) {
                List<JobItem> mappedList = PeopleListPresenter.buildItems(PeopleListPresenter.this, resources, true);
                // Mutual rows are built with onlyMutual true and then all marked unselected,
                // overriding the followed state that toViewModels set.
                Iterator iterator = mappedList.iterator();

                while(iterator.hasNext()) {
                    JobItem item = (JobItem)iterator.next();
                    item.setSelected(false);
                }

                // The view is null after onDestroy, so a late result is ignored.
                if (PeopleListPresenter.getView(PeopleListPresenter.this) != null) {
                    PeopleListPresenter.getView(PeopleListPresenter.this).hideProgress();
                    PeopleListPresenter.getView(PeopleListPresenter.this).showItems(mappedList);
                }

            }

            @Override
            public void onMoreLoaded(List<ResourceDto> resources) {
                List<JobItem> mappedList = buildItems(PeopleListPresenter.this, resources, true);
                Iterator iterator = mappedList.iterator();

                while(iterator.hasNext()) {
                    JobItem item = (JobItem)iterator.next();
                    item.setSelected(false);
                }

                if (PeopleListPresenter.getView(PeopleListPresenter.this) != null) {
                    PeopleListPresenter.getView(PeopleListPresenter.this).hideProgress();
                    PeopleListPresenter.getView(PeopleListPresenter.this).appendItems(mappedList);
                }
            }

            @Override
            public void onError(String s) {
                // Errors only reach the view; progress is not hidden here.
                if (PeopleListPresenter.getView(PeopleListPresenter.this) != null) {
                    PeopleListPresenter.getView(PeopleListPresenter.this).showError(s);
                }
            }
        });
        userLoader = new UsersLoader(new LoadListener() {
            @Override
            public void onLoaded(List<ResourceDto> resources) {
                List<JobItem> mappedList = buildItems(PeopleListPresenter.this, resources, false);
                if (PeopleListPresenter.getView(PeopleListPresenter.this) != null) {
                    PeopleListPresenter.getView(PeopleListPresenter.this).hideProgress();
                    PeopleListPresenter.getView(PeopleListPresenter.this).showItems(mappedList);
                }

            }

            @Override
            public void onMoreLoaded(List<ResourceDto> resources) {
                List<JobItem> mappedList = buildItems(PeopleListPresenter.this, resources, false);
                if (PeopleListPresenter.getView(PeopleListPresenter.this) != null) {
                    PeopleListPresenter.getView(PeopleListPresenter.this).hideProgress();
                    PeopleListPresenter.getView(PeopleListPresenter.this).appendItems(mappedList);
                }

            }

            @Override
            public void onError(String s) {
                if (PeopleListPresenter.getView(PeopleListPresenter.this) != null) {
                    PeopleListPresenter.getView(PeopleListPresenter.this).showError(s);
                }

            }
        });
    }

    /**
     * Static accessors that the anonymous listeners call on the enclosing presenter.
     */
    public static List buildItems(PeopleListPresenter presenter, List list, boolean onlyMutual) {
        return presenter.toViewModels(list, onlyMutual);
    }

    public static PeopleListView getView(PeopleListPresenter presenter) {
        return presenter.view;
    }

    public final boolean isCurrentUser(ResourceDto dto) {
        return dto.getUserDTO().getId().equals(SessionManager.getInstance().getUserId());
    }

    @Override
    public void loadUsers() {
        // A first load shows no progress. Only loadMore calls showProgress, and only when the
        // loader reports more pages, so no request is made past the last page.
        userLoader.load();
    }

    @Override
    public void loadMoreUsers() {
        if(userLoader.hasMore()) {
            this.view.showProgress();
            userLoader.loadMore();
        }
    }

    @Override
    public void loadMoreMutualUsers() {
        if(mutualLoader.hasMore()) {
            this.view.showProgress();
            mutualLoader.loadMore();
        }
    }

    @Override
    public void loadMutualUsers() {
        mutualLoader.load();
    }

    @Override
    public void onDestroy() {
        this.view = null;
    }

    /**
     * A null list gives an empty list, and entries without a user DTO are skipped, so the result
     * can be shorter than the input.
     */
    public final List<JobItem> toViewModels(List<ResourceDto> dtos, boolean onlyMutual) {
        ArrayList<JobItem> models = new ArrayList<>();
        if(dtos != null) {
            for(ResourceDto dto: dtos) {
                if(dto.getUserDTO() != null) {
                    JobItem model = new JobItem();
                    FriendRelation details = this.relationCache.relations().find(dto.getUserDTO().getId());
                    boolean isFriend = FriendActionModels.isFriend(details);
                    boolean isPending = FriendActionModels.isPending(details);
                    model.setTitle(dto.getUserDTO().getFullName());
                    String modifiedDate = TimeHelper.INSTANCE.formatEpochMillisDefault(
                            dto.getModifiedAt(), GarveNexApplication.getInstance().
                                    getString(R.string.comment_datetime_format));
                    model.setSubtitle(modifiedDate);
                    // The pending-request icon is used only for pending relations; every other
                    // state, friends included, gets the add-friend icon.
                    if(isPending) {
                        model.setRank(R.drawable.request_sent);
                    } else {
                        model.setRank(R.drawable.add_friend_small);
                    }
                    // These flags take 8 or 0. index is 8 for friends. type is 8 unless the user
                    // already liked the current user. minCount is 8 for the current user or a user
                    // not enabled for chat. quantity is 0 only for a non-friend in the mutual
                    // list.
                    model.setIndex(isFriend ? 8 : 0);
                    model.setType(dto.getUserDTO().hasAlreadyLikedMe() ? 0 : 8);
                    model.setMinCount(isCurrentUser(dto) || !dto.getUserDTO().isEnabledForChat() ? 8 : 0);
                    // True only outside the mutual list and for users enabled for likes.
                    model.setVisible(!onlyMutual && dto.getUserDTO().isEnabledForLike());
                    model.setFavorite(dto.getUserDTO().getAlreadyLikedThePerson());
                    model.setDetails(details);
                    model.setQuantity(onlyMutual && !isFriend ? 0 : 8);
                    model.setAvatar(loadAvatar(dto));
                    model.setCategory(dto);
                    // Selected marks users the current user does not already follow.
                    model.setSelected(!dto.getUserDTO().isAlreadyFollowedThePerson());
                    model.setCompany(dto.getUserDTO());
                    models.add(model);
                }
            }
        }

        return models;
    }

    /**
     * Returns null when the user has no picture URL, so the row's avatar can be null.
     */
    public final AvatarImage loadAvatar(ResourceDto dto) {
        if(this.hasPicture(dto)) {
            return AvatarImageFactory.square(avatarSize, dto.getUserDTO().getPictureDTO().getUrl());
        }
        return null;
    }

    public final boolean hasPicture(ResourceDto dto) {
        return dto.getUserDTO() != null && dto.getUserDTO().getPictureDTO() != null && dto.getUserDTO().getPictureDTO().getUrl() != null;
    }
}
