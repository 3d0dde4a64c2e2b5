package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class OtherUserLoader {
   public final Person otherUser;

   /**
    * Adds the chat that findChat returns for otherUser from the loaded list; if none is found
    * nothing is added.
    */
   public static final void onUsersLoaded(OtherUserLoader this$0, List list) {
      Intrinsics.checkNotNullParameter(this$0, "this$0");
      ChatItem chat = SourceUtils.findChat(list, this$0.otherUser);
      if (chat != null) {
         ChatManager.getInstance().addChat(chat);
      }
   }

   public final void start() {
      UsersLoader uloader = new UsersLoader();
      OtherUserLoader loader = this;
      uloader.setCallback(list -> onUsersLoaded(loader, list));
      uloader.load();
   }

   public OtherUserLoader(Person otherUserDTO) {
      Intrinsics.checkNotNullParameter(otherUserDTO, "otherUserDTO");
      this.otherUser = otherUserDTO;
   }
}
