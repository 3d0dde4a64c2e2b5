/*
 * Groups player events into playback sessions, one per timeline window and one per ad, and reports
 * creation, activation, ad starts and endings to a listener. Sessions live in a map keyed by
 * generated id; getOrCreateSession finds the best match or adds one, and each SessionState matches
 * events by window index, window sequence number and ad position. Timeline changes and
 * discontinuities first drop stale sessions, then ensureActiveSession picks the new active one.
 * The public entry points are synchronized because they share the map and the scratch timeline
 * objects.
 */
package unnamed;

import androidx.media3.common.util.Assertions;
import androidx.media3.common.Timeline;
import androidx.media3.common.util.Util;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.PlaybackSessionManager;
import androidx.media3.exoplayer.source.MediaSource;
import android.util.Base64;

import com.google.common.base.Supplier;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Random;

public final class SessionTracker implements PlaybackSessionManager {
    /**
     * Must be set before updateSessions or the two update methods for timeline changes and
     * discontinuities, which assert it is non-null; finishAllSessions tolerates null.
     */
    public PlaybackSessionManager.Listener listener;
    public final Supplier<String> idSupplier;
    public String activeSessionId;
    public final HashMap<String, SessionState> sessions;
    /**
     * Scratch objects filled by Timeline.getWindow and getPeriod; their contents hold only until
     * the next such call.
     */
    public final Timeline.Window window;
    public final Timeline.Period period;
    public Timeline timeline;
    public static final Supplier<String> defaultIdSupplier = () -> generateId();
    public static final Random random = new Random();

    public SessionTracker() {
        this(defaultIdSupplier);
    }

    @Override
    public void setListener(PlaybackSessionManager.Listener listener) {
        this.listener = listener;
    }

    @Override
    public synchronized void updateSessions(AnalyticsListener.EventTime eventTime) {
        Assertions.checkNotNull(listener);
        if (eventTime.timeline.isEmpty()) {
            return;
        }
        SessionState currentSession = sessions.get(activeSessionId);
        // Drops events older than the active session: while its sequence number is unknown (-1)
        // any other window counts as older, otherwise a lower event sequence number does, e.g.
        // active 5 and event 4.
        if (eventTime.mediaPeriodId != null
                && currentSession != null
                && (currentSession.windowSequenceNumber == -1L
                ? currentSession.windowIndex != eventTime.windowIndex
                : eventTime.mediaPeriodId.windowSequenceNumber < currentSession.windowSequenceNumber)) {
            // Ignore events that precede the current session.
            return;
        }

        // For an ad event this finds the ad's own session; the first session seen becomes active
        // when none is.
        SessionState session = getOrCreateSession(eventTime.windowIndex, eventTime.mediaPeriodId);
        if (activeSessionId == null) {
            activeSessionId = session.sessionId;
        }
        // For ads, a non-ad period id for the same period and window sequence, whose next ad group
        // is the playing one, selects the surrounding content session, reported as created before
        // the ad's session.
        if (eventTime.mediaPeriodId != null && eventTime.mediaPeriodId.isAd()) {
            // Create ad session.
            MediaSource.MediaPeriodId adMediaPeriodKey = new MediaSource.MediaPeriodId(
                    eventTime.mediaPeriodId.periodUid,
                    eventTime.mediaPeriodId.windowSequenceNumber,
                    eventTime.mediaPeriodId.adGroupIndex);
            SessionState adSession = getOrCreateSession(eventTime.windowIndex, adMediaPeriodKey);
            if (!adSession.isActive) {
                adSession.isActive = true;
                eventTime.timeline.getPeriodByUid(eventTime.mediaPeriodId.periodUid, period);
                // The content session is reported at the ad group's start within the window: the
                // period's offset plus the group time in ms, clamped at zero, e.g. -3000 plus 1000
                // gives -2000, stored as 0.
                long adStartPositionMs =
                        period.getPositionInWindowMs()
                                + Util.usToMs(period.getAdGroupTimeUs(eventTime.mediaPeriodId.adGroupIndex));
                adStartPositionMs = Math.max(0, adStartPositionMs);
                AnalyticsListener.EventTime adEventTime =
                        new AnalyticsListener.EventTime(
                                eventTime.realtimeMs,
                                eventTime.timeline,
                                eventTime.windowIndex,
                                adMediaPeriodKey,
                                adStartPositionMs,
                                eventTime.currentTimeline,
                                eventTime.currentWindowIndex,
                                eventTime.currentMediaPeriodId,
                                eventTime.currentPlaybackPositionMs,
                                eventTime.totalBufferedDurationMs);
                listener.onSessionCreated(adEventTime, adSession.sessionId);
            }
        }

        // Report creation of new active session.
        if (!session.isActive) {
            session.isActive = true;
            listener.onSessionCreated(eventTime, session.sessionId);
        }

        // Report start of session.
        if (session.sessionId.equals(activeSessionId) && !session.hasStarted) {
            // Only the active session gets onSessionActive, and only once.
            session.hasStarted = true;
            listener.onSessionActive(eventTime, session.sessionId);
        }
    }

    @Override
    public synchronized String getActiveSessionId() {
        return activeSessionId;
    }

    @Override
    public synchronized boolean belongsToSession(AnalyticsListener.EventTime eventTime, String sessionId) {
        SessionState session = sessions.get(sessionId);
        if (session == null) {
            return false;
        }
        // Matching may adopt a sequence number as a side effect; an unknown id yields false.
        session.maybeSetWindowSequenceNumber(eventTime.windowIndex, eventTime.mediaPeriodId);
        return session.matches(eventTime.windowIndex, eventTime.mediaPeriodId);
    }

    @Override
    public synchronized String getSessionForMediaPeriodId(Timeline timeline, MediaSource.MediaPeriodId mediaPeriodId) {
        // Resolves the window through the period uid and may add a session, but onSessionCreated
        // is not called here.
        int windowIndex = timeline.getPeriodByUid(mediaPeriodId.periodUid, period).windowIndex;
        SessionState session = getOrCreateSession(windowIndex, mediaPeriodId);
        return session.sessionId;
    }

    @Override
    public synchronized void updateSessionsWithTimelineChange(AnalyticsListener.EventTime eventTime) {
        Assertions.checkNotNull(listener);
        Timeline previousTimeline = timeline;
        this.timeline = eventTime.timeline;
        Iterator<SessionState> iterator = sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionState session = iterator.next();
            // A session goes when its window no longer maps into the new timeline, its ad period
            // vanished, or the event shows it is past; only sessions already reported as created
            // are finished.
            if (!session.updateWindowIndex(previousTimeline, timeline)
                    || session.isStaleFor(eventTime)) {
                iterator.remove();
                if (session.isActive) {
                    if (session.sessionId.equals(activeSessionId)) {
                        activeSessionId = null;
                    }
                    listener.onSessionFinished(eventTime, session.sessionId, /* automaticTransition= */ false);
                }
            }
        }
        // Runs after removal, so a cleared active id is replaced by the session for this event.
        ensureActiveSession(eventTime);
    }

    @Override
    public synchronized void updateSessionsWithDiscontinuity(AnalyticsListener.EventTime eventTime, int reason) {
        Assertions.checkNotNull(listener);
        // Reason 0 counts as automatic, reported so only for the active session that had started.
        boolean automaticTransition = reason == 0;
        Iterator<SessionState> iterator = sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionState session = iterator.next();
            if (session.isStaleFor(eventTime)) {
                iterator.remove();
                if (session.isActive) {
                    boolean isAutomaticTransition =
                            automaticTransition
                                    && session.sessionId.equals(activeSessionId)
                                    && session.hasStarted;
                    if (session.sessionId.equals(activeSessionId)) {
                        activeSessionId = null;
                    }
                    listener.onSessionFinished(eventTime, session.sessionId, isAutomaticTransition);
                }
            }
        }
        ensureActiveSession(eventTime);
    }

    @Override
    public synchronized void finishAllSessions(AnalyticsListener.EventTime eventTime) {
        // Every session is removed; those reported as created are finished with
        // automaticTransition false.
        this.activeSessionId = null;
        Iterator<SessionState> iterator = sessions.values().iterator();
        while (iterator.hasNext()) {
            SessionState session = iterator.next();
            iterator.remove();
            if (session.isActive && listener != null) {
                listener.onSessionFinished(eventTime, session.sessionId, /* automaticTransition= */ false);
            }
        }
    }

    public SessionTracker(Supplier<String> idSupplier) {
        this.idSupplier = idSupplier;
        window = new Timeline.Window();
        period = new Timeline.Period();
        sessions = new HashMap<>();
        // Starting from the empty timeline means the first change keeps a window index only if the
        // new timeline has that window.
        timeline = Timeline.EMPTY;
    }

    /**
     * Calls maybeSetWindowSequenceNumber on every session before matching, so a content session
     * created without a period id can match once one arrives. Among matches, one with an unknown
     * number (-1) takes over whenever met, otherwise the lowest known number wins, e.g. 7 then 5
     * picks 5; on equal numbers a later match replaces the earlier only when both carry ad period
     * ids. No match adds a session under a fresh id.
     */
    public final SessionState getOrCreateSession(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
        SessionState bestMatch = null;
        long bestMatchPreviousSequenceNumber = Long.MAX_VALUE;
        for (SessionState session : sessions.values()) {
            session.maybeSetWindowSequenceNumber(windowIndex, mediaPeriodId);
            if (session.matches(windowIndex, mediaPeriodId)) {
                long sequenceNumber = session.windowSequenceNumber;
                if (sequenceNumber == -1L || sequenceNumber < bestMatchPreviousSequenceNumber) {
                    bestMatch = session;
                    bestMatchPreviousSequenceNumber = sequenceNumber;
                } else if (sequenceNumber == bestMatchPreviousSequenceNumber
                        && Util.castNonNull(bestMatch).mediaPeriodId != null
                        && session.mediaPeriodId != null) {
                    bestMatch = session;
                }
            }
        }
        if (bestMatch == null) {
            String sessionId = idSupplier.get();
            bestMatch = new SessionState(sessionId, windowIndex, mediaPeriodId);
            sessions.put(sessionId, bestMatch);
        }
        return bestMatch;
    }

    /**
     * An empty timeline leaves no active session. Otherwise the event's session becomes active and
     * updateSessions reports it; for ads, onAdPlaybackStarted follows unless the previous active
     * session had the same sequence number, ad group and ad index.
     */
    public final void ensureActiveSession(AnalyticsListener.EventTime eventTime) {
        if (eventTime.timeline.isEmpty()) {
            activeSessionId = null;
            return;
        }
        // Read before activeSessionId is replaced, so the ad check compares with the session that
        // was active.
        SessionState previousSession = sessions.get(activeSessionId);
        SessionState session = getOrCreateSession(eventTime.windowIndex, eventTime.mediaPeriodId);
        this.activeSessionId = session.sessionId;
        updateSessions(eventTime);
        if (eventTime.mediaPeriodId == null || !eventTime.mediaPeriodId.isAd()) {
            return; // No ad.
        }
        if (previousSession != null
                && previousSession.windowSequenceNumber == eventTime.mediaPeriodId.windowSequenceNumber
                && previousSession.mediaPeriodId != null
                && previousSession.mediaPeriodId.adGroupIndex == eventTime.mediaPeriodId.adGroupIndex
                && previousSession.mediaPeriodId.adIndexInAdGroup
                == eventTime.mediaPeriodId.adIndexInAdGroup) {
            // Session not changed.
            return;
        }
        // A plain period id with no ad fields finds the content session, passed first, with the
        // ad's session second.
        MediaSource.MediaPeriodId adMediaPeriodKey = new MediaSource.MediaPeriodId(
                eventTime.mediaPeriodId.periodUid,
                eventTime.mediaPeriodId.windowSequenceNumber);
        SessionState adSession = getOrCreateSession(eventTime.windowIndex, adMediaPeriodKey);
        listener.onAdPlaybackStarted(eventTime, adSession.sessionId, session.sessionId);
    }

    public static String generateId() {
        // Twelve random bytes encode to 16 URL-safe Base64 characters with no padding or line
        // break.
        byte[] idBytes = new byte[12];
        random.nextBytes(idBytes);
        return Base64.encodeToString(idBytes, Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /**
     * Inner, not static, so resolveNewWindowIndex can reuse the tracker's scratch window and
     * period.
     */
    public final class SessionState {

        public final String sessionId;
        public int windowIndex;
        public long windowSequenceNumber;
        public boolean isActive;
        public boolean hasStarted;

        public MediaSource.MediaPeriodId mediaPeriodId;

        public SessionState(
                String sessionId, int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            this.sessionId = sessionId;
            this.windowIndex = windowIndex;
            this.windowSequenceNumber =
                    mediaPeriodId == null
                            ? -1L
                            : mediaPeriodId.windowSequenceNumber;
            // Only ad period ids are kept, so a null mediaPeriodId marks a content session.
            if (mediaPeriodId != null && mediaPeriodId.isAd()) {
                this.mediaPeriodId = mediaPeriodId;
            }
        }

        /**
         * An event without a period id matches by window index; a content session matches non-ad
         * ids with its sequence number, so it needs that number adopted first; an ad session needs
         * the same sequence number, ad group and ad index.
         */
        public boolean matches(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            if (mediaPeriodId == null) {
                return windowIndex == this.windowIndex;
            }
            MediaSource.MediaPeriodId sessionMediaPeriodId = this.mediaPeriodId;
            if (sessionMediaPeriodId == null) {
                return !mediaPeriodId.isAd()
                        && mediaPeriodId.windowSequenceNumber == windowSequenceNumber;
            }
            return mediaPeriodId.windowSequenceNumber
                    == sessionMediaPeriodId.windowSequenceNumber
                    && mediaPeriodId.adGroupIndex == sessionMediaPeriodId.adGroupIndex
                    && mediaPeriodId.adIndexInAdGroup == sessionMediaPeriodId.adIndexInAdGroup;
        }

        /**
         * Fails when the window is gone or, for an ad session, when its period uid is absent from
         * the new timeline.
         */
        public boolean updateWindowIndex(Timeline previousTimeline, Timeline timeline) {
            windowIndex = resolveNewWindowIndex(previousTimeline, timeline, windowIndex);
            if (windowIndex == -1) {
                return false;
            }
            MediaSource.MediaPeriodId mediaPeriodId = this.mediaPeriodId;
            return mediaPeriodId == null
                    || timeline.getIndexOfPeriod(mediaPeriodId.periodUid) != -1;
        }

        public boolean isStaleFor(AnalyticsListener.EventTime eventTime) {
            if (eventTime.mediaPeriodId == null) {
                return windowIndex != eventTime.windowIndex;
            }

            if (windowSequenceNumber == -1L) {
                // No window sequence number known yet.
                return false;
            }
            if (eventTime.mediaPeriodId.windowSequenceNumber > windowSequenceNumber) {
                // A future mediaPeriodId means that the session is stale.
                return true;
            }
            if (mediaPeriodId == null) {
                // Not an ad session.
                return false;
            }

            // Both values are period indices in the event's timeline: an earlier event period
            // keeps the session, a later one makes it stale.
            int eventTimeWindowIndex =
                    eventTime.timeline.getIndexOfPeriod(eventTime.mediaPeriodId.periodUid);
            int sessionWindowIndex =
                    eventTime.timeline.getIndexOfPeriod(mediaPeriodId.periodUid);
            if (eventTime.mediaPeriodId.windowSequenceNumber < mediaPeriodId.windowSequenceNumber
                    || eventTimeWindowIndex < sessionWindowIndex) {
                return false;
            }
            if (eventTimeWindowIndex > sessionWindowIndex) {
                return true;
            }
            // In the same period, an ad event is later when its group is higher or its index is
            // higher within the group: session group 1 ad 0 versus event group 1 ad 1 is stale.
            if (eventTime.mediaPeriodId.isAd()) {
                int eventTimeAdGroupIndex = eventTime.mediaPeriodId.adGroupIndex;
                int eventTimeAdIndex = eventTime.mediaPeriodId.adIndexInAdGroup;
                return eventTimeAdGroupIndex > mediaPeriodId.adGroupIndex
                        || (eventTimeAdGroupIndex == mediaPeriodId.adGroupIndex
                        && eventTimeAdIndex > mediaPeriodId.adIndexInAdGroup);
            }
            // A content event makes the ad stale once no ad group lies ahead (-1) or the next
            // group is beyond the session's: next group 2 against session group 1 is stale, next
            // group 1 is not.
            return eventTime.mediaPeriodId.nextAdGroupIndex == -1
                    || eventTime.mediaPeriodId.nextAdGroupIndex > mediaPeriodId.adGroupIndex;
        }

        public void maybeSetWindowSequenceNumber(
                int windowIndex, MediaSource.MediaPeriodId mediaPeriodId) {
            // Adopts a number only once, only for the same window and only from a real period id.
            if (windowSequenceNumber == -1L
                    && windowIndex == this.windowIndex
                    && mediaPeriodId != null) {
                // Adopt the first known sequence number for this window.
                windowSequenceNumber = mediaPeriodId.windowSequenceNumber;
            }
        }

        public final int resolveNewWindowIndex(
                Timeline previousTimeline, Timeline timeline, int oldWindowIndex) {
            // An index outside the previous timeline, as when it was empty, survives only if the
            // new timeline has that window: index 2 stays with 3 windows and fails with 2.
            if (oldWindowIndex >= previousTimeline.getWindowCount()) {
                return oldWindowIndex < timeline.getWindowCount() ? oldWindowIndex : -1;
            }
            previousTimeline.getWindow(oldWindowIndex, window);
            // Otherwise the first period of the old window still present in the new timeline
            // decides the new window; none present gives -1.
            for (int i = window.firstPeriodIndex; i <= window.lastPeriodIndex; i++) {
                int indexInTimeline = timeline.getIndexOfPeriod(previousTimeline.getUidOfPeriod(i));
                if (indexInTimeline != -1) {
                    return timeline.getPeriod(indexInTimeline, period).windowIndex;
                }
            }
            return -1;
        }
    }
}
