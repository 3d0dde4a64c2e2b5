/*
 * View contract for a paged media viewer. It covers showing, updating, adding and removing media,
 * page selection, the visibility of controls and the menu, and enter, exit and offset animations.
 * It also covers swipe and fling gestures, permission results, loading state and the current page
 * index, and reports errors through ErrorView.
 */
package unnamed;

import android.animation.Animator;

import java.util.List;

public interface ListScreen extends ErrorView {

    void showMedia(List<ChatMedia> list, int pageIndex);

    void updateMedia(List<ChatMedia> list);

    void closeViewer();

    void selectPage(int pageIndex);

    void showControls();

    void hideControls();

    void toggleControls();

    void animateIn(Animator.AnimatorListener listener);

    void animateOut(Animator.AnimatorListener listener);

    void animateOffset(int offset, ViewAnimations.AnimationEndListener endListener);

    void refreshPage();
    void addMedia(ChatMedia media);

    void removeMedia(ChatMedia media);


    void swipe(int direction);

    void fling(int direction);

    void notifyPageChanged();

    void onPermissionResult(PermissionRequest result);

    void setSwipeEnabled(boolean b);

    void resetViewer();

    void showMenu();

    void hideMenu();

    void setLoadingVisible(boolean b);

    int getCurrentPage();
}
