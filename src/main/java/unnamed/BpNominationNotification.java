/*
 * Builds a notification for a nomination, with reject and accept buttons. Each button is a
 * PendingIntent that starts BPNominationService with its action string, an id extra and the
 * message's bpId. The notification id is fetched from ChannelManager once, at construction. Title,
 * text, icon, sound, channel, priority and the tap intent all come from inherited getters.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;
import com.garvenex.v2.services.BPNominationService;

public final class BpNominationNotification extends BusinessProfileNotificationAction {
   /** One id for this notification and both of its actions' requests. */
   public int notificationId;

   public BpNominationNotification(NotificationExtra extra) {
      super(extra);
      // Fetched once, so every call to getNotificationId on this object returns the same value.
      this.notificationId = ChannelManager.getInstance().getNotificationId();
   }

   /**
    * requestCode serves as both the PendingIntent request code and the "garvenexId" extra. Two
    * intents with the same code still stay distinct PendingIntents because their actions differ.
    */
   public final PendingIntent createActionIntent(ChatMessage3 message, int requestCode, String action) {
      // The intent names the service class explicitly; the pending intent uses the flag from
      // getImmutableFlag.
      Intent intent = new Intent(GarveNexApplication.getInstance().getApplicationContext(), BPNominationService.class);
      intent.setAction(action);
      intent.putExtra("garvenexId", requestCode);
      intent.putExtra("bpId", message.getBpId());
      PendingIntent service = PendingIntent.getService(GarveNexApplication.getInstance(), requestCode, intent, GarveNexApplication.getInstance().getImmutableFlag());
      // Throws if getService returned null, rather than handing null to addAction.
      Intrinsics.checkNotNullExpressionValue(service, "getService(GarveNexAppli\u2026leFlagForPendingIntent())");
      return service;
   }

   @Override
   public NotificationCompat.Builder buildNotification() {
      ChatMessage3 message = this.notificationMessage;
      Intrinsics.checkNotNullExpressionValue(message, "mNotificationMessageDTO");
      // The notification id is used as the request code for both actions.
      PendingIntent rejectIntent = this.createActionIntent(message, this.getNotificationId(), "REJECT_BP_NOMINATION");
      // The message is read and checked again before the second intent, so both intents carry the
      // same bpId.
      message = this.notificationMessage;
      Intrinsics.checkNotNullExpressionValue(message, "mNotificationMessageDTO");
      PendingIntent acceptIntent = this.createActionIntent(message, this.getNotificationId(), "ACCEPT_BP_NOMINATION");
      String text = this.getMessageText();
      // The text appears both as the short content text and inside the big-text style, so the
      // expanded view shows the whole message. Reject is added before accept, which sets their
      // order in the action row.
      NotificationCompat.Builder builder = new NotificationCompat.Builder(GarveNexApplication.getInstance(), this.getChannelId()).setSmallIcon(this.getSmallIconResource()).setContentTitle(this.getTitle()).setContentText(text).setSound(this.getSoundUri()).setAutoCancel(this.isAutoCancel()).setChannelId(this.getChannelId()).setLights(-16776961, 1000, 1000).setStyle(this.createBigTextStyle(text)).addAction(R.drawable.ic_clear_orange_24dp, GarveNexApplication.getInstance().getString(R.string.btn_reject), rejectIntent).addAction(R.drawable.ic_check_orange_24dp, GarveNexApplication.getInstance().getString(R.string.btn_accept), acceptIntent);
      Intrinsics.checkNotNullExpressionValue(builder, "Builder(GarveNexApplicat\u2026tn_accept), acceptIntent)");
      // Priority is set only on API 24 and above; older versions keep the builder's default.
      if (Build.VERSION.SDK_INT >= 24) {
         builder.setPriority(this.getNotificationPriority());
      }

      // Tapping the body fires whatever createContentIntent returns, which is separate from the
      // two action intents.
      builder.setContentIntent(this.createContentIntent());
      return builder;
   }

   @Override
   public int getNotificationId() {
      return this.notificationId;
   }
}
