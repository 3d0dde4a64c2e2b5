/*
 * Callback contract for a queue screen. It has one method for each action on a queue (click,
 * start, pause, resume, close, edit, delete) and on a participant (click, call, remove, mark
 * attended, save note, serve, skip). It also reports a selected action by id and name, and hands
 * over each CountDownTimer it creates.
 */
package unnamed;

import android.os.CountDownTimer;

public interface ItemActionListener2 {
     void onActionSelected(String id, String name, int position);

     void onQueueClicked(QueueListVm queue, int position);

     void onQueueStarted(QueueListVm queue, int position, int status);

     void onParticipantClicked(QueueParticipant participant);

     void onQueueDeleted(QueueListVm queue, int position);

     void onParticipantCalled(QueueParticipant participant, int position);

     void onParticipantRemoved(QueueParticipant participant, int position);

     void onQueuePaused(QueueListVm queue, int position, int status);

     void onParticipantAttended(QueueParticipant participant, boolean attended);

     void onParticipantNoteSaved(QueueParticipant participant, String note);

     void onQueueEdited(QueueListVm queue);

     void onQueueResumed(QueueListVm queue, int position, int status);

     void onParticipantServed(QueueParticipant participant);

     void onParticipantSkipped(QueueParticipant participant);

     void onTimerCreated(CountDownTimer timer);

     void onQueueClosed(QueueListVm queue, int position, int status);
}
