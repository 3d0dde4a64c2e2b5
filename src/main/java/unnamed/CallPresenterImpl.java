package unnamed;

import java.util.List;

/**
 * Creates the call room for a call to the other member of a private chat. With no single other
 * member (a group chat, or a chat without members) the call is not supported; otherwise the
 * room's signaling data goes to the screen, or the server's error.
 */
public class CallPresenterImpl implements CallPresenter {
    public CallInitializerView view;
    public final ChatItem chat;
    public String remoteUserId;

    public CallPresenterImpl(CallInitializerView view, ChatItem chat) {
        this.view = view;
        this.chat = chat;
    }

    /**
     * Finds the one member of the chat who is not the signed-in user.
     */
    @Override
    public void initialize() {
        remoteUserId = null;
        if (chat == null || chat.getMemberNodeDTOs() == null) {
            return;
        }
        String selfId = GarveNexUtils.getUserToken();
        List<ChatUser> members = chat.getMemberNodeDTOs();
        for (ChatUser member : members) {
            if (member != null && member.id != null && !member.id.equals(selfId)) {
                if (remoteUserId != null) {
                    // more than one other member: a group
                    remoteUserId = null;
                    return;
                }
                remoteUserId = member.id;
            }
        }
    }

    @Override
    public void requestCall(final String callType) {
        if (remoteUserId == null) {
            if (view != null) {
                view.onCallNotSupported();
            }
            return;
        }
        new CreateCallRoomUseCase(remoteUserId, Session.INSTANCE.getAccessToken(),
                new CreateCallRoomUseCase.CreateCallRoomCallback() {
                    @Override
                    public void onSuccess(CallDetails room) {
                        if (view != null) {
                            view.onSignalingReady(room, callType, chat);
                        }
                    }

                    @Override
                    public void onError(String errorMessage) {
                        if (view != null) {
                            view.onError(errorMessage);
                        }
                    }
                }).execute();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    /**
     * A room that arrives after the screen is gone is dropped.
     */
    @Override
    public void onDestroy() {
        view = null;
    }
}
