/*
 * Builds the EventAttendeesViewModel for AllEventAttendeesActivity when its lazy view model is
 * first requested, reading the event id through the activity's static accessor at that moment, so
 * the activity's intent must already be set.
 */
package com.garvenex.v2.ui.activities;

import unnamed.EventAttendeesViewModel;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the view model of {@link AllEventAttendeesActivity} for the activity's event id.
 */
public final class AttendeeViewModelFactory extends Lambda<EventAttendeesViewModel> implements Function0<EventAttendeesViewModel> {
    public final AllEventAttendeesActivity activity;

    public AttendeeViewModelFactory(AllEventAttendeesActivity activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public EventAttendeesViewModel invoke() {
        String eventId = AllEventAttendeesActivity.access$getEventId(activity);
        return new EventAttendeesViewModel(eventId);
    }
}
