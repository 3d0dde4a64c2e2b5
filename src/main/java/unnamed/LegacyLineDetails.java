/*
 * Plain data holder extending BaseResponse, with one getter and one setter per field and no other
 * logic. Setters store the given references and getters return them directly. A list obtained from
 * getSegments, getStops or getAttachments is therefore the same object held here, and edits to it
 * show in this instance. Until set, the object and list fields are null, count and index are 0,
 * and active is false. The class is marked @Deprecated, so code that uses it gets deprecation
 * warnings.
 */
package unnamed;

import java.util.List;

@Deprecated
public class LegacyLineDetails extends BaseResponse {
   /**
    * The fields are also public, so code can read or change them without the accessors, and none
    * of the setters validate their input.
    */
   public BranchDTO fare;
   public BPPromoRemoteDTO rules;
   public int count;
   public boolean active;
   public int index;
   public BranchOperationsSelection vehicle;
   public List<ContentItem> segments;
   public List<PaymentCard> stops;
   public List<ClientProfileDTO> attachments;
   public BusinessProfile timetable;
   public TabOptions info;

    public TabOptions getInfo() {
        return this.info;
    }

    public BusinessProfile getTimetable() {
        return this.timetable;
    }

    public BranchDTO getFare() {
        return this.fare;
    }

    public List<ClientProfileDTO> getAttachments() {
        return this.attachments;
    }

    public List<ContentItem> getSegments() {
        return this.segments;
    }

    public List<PaymentCard> getStops() {
        return this.stops;
    }

    public boolean isActive() {
        return this.active;
    }

    public int getIndex() {
        return this.index;
    }

    public int getCount() {
        return this.count;
    }

    public BPPromoRemoteDTO getRules() {
        return this.rules;
    }

    public BranchOperationsSelection getVehicle() {
        return this.vehicle;
    }

    public void setInfo(TabOptions info) {
        this.info = info;
    }

    public void setTimetable(BusinessProfile timetable) {
        this.timetable = timetable;
    }

    public void setFare(BranchDTO fare) {
        this.fare = fare;
    }

    public void setAttachments(List<ClientProfileDTO> attachments) {
        this.attachments = attachments;
    }

    public void setSegments(List<ContentItem> segments) {
        this.segments = segments;
    }

    public void setStops(List<PaymentCard> stops) {
        this.stops = stops;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setRules(BPPromoRemoteDTO rules) {
        this.rules = rules;
    }

    public void setVehicle(BranchOperationsSelection vehicle) {
        this.vehicle = vehicle;
    }
}
