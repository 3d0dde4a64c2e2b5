/*
 * Response model for an item, extending BaseResponse with plain public fields plus getters and
 * setters that store and return values as given, with no checks or conversion. Lists are kept as
 * the same references, so a change made through a returned list shows up in this object.
 * Unassigned object fields are null, count is 0 and active is false.
 */
package unnamed;

import java.util.List;

public class ItemDetails extends BaseResponse {
	public List<InstanceDTO> attachments;

	public List<OwnerInfo> items;
	public String title;
	public String subtitle;
	public PrivacySettings2 schedule;
	public List<ProfilePicture> category;
	public Place3 media;
	public MyPreferencesDto contact;
	public List<PhoneDto> history;
	public List<Poll2> links;
	public List<EmailDto> reviews;
	public Person owner;
	public List<Person> tags;
	/**
	 * The capitalized field is what getLocation returns and what setLocation writes.
	 */
	public PlaceReview Location;
	/**
	 * date and dates are kept separately; setting one leaves the other as it was.
	 */
	public ContactEntry date;
	public List<ContactEntry> dates;
	/**
	 * A primitive int, so an item whose count was never set reads as 0 rather than null.
	 */
	public int count;
	public String summary;
	public String description;
	/**
	 * code has a setter but no getter in this class, so it is read only through the public field.
	 */
	public String code;
	public PhoneDto status;
	/**
	 * Primitive boolean; isActive returns false until setActive(true) is called.
	 */
	public boolean active;

	/**
	 * Held apart from attachments: setPrimaryAttachment does not add the value to that list, and
	 * setAttachments does not change this field.
	 */
	public InstanceDTO primaryAttachment;

	public String getSummary() {
		return summary;
	}

	public String getDescription() {
		return description;
	}

	public MyPreferencesDto getContact() {
		return contact;
	}

	public PlaceReview getLocation() {
		return Location;
	}

	public String getTitle() {
		return title;
	}

	public String getSubtitle() {
		return subtitle;
	}

	public Place3 getMedia() {
		return media;
	}

	public List<OwnerInfo> getItems() {
		return items;
	}

	public PrivacySettings2 getSchedule() {
		return schedule;
	}

	public List<ProfilePicture> getCategory() {
		return category;
	}

	public List<InstanceDTO> getAttachments() {
		return attachments;
	}

	public InstanceDTO getPrimaryAttachment() {
		return primaryAttachment;
	}

	public List<Poll2> getLinks() {
		return links;
	}

	public List<EmailDto> getReviews() {
		return reviews;
	}

	public Person getOwner() {
		return owner;
	}

	public List<PhoneDto> getHistory() {
		return history;
	}

	public List<Person> getTags() {
		return tags;
	}

	public ContactEntry getDate() {
		return date;
	}

	public void setDate(ContactEntry date) {
		this.date = date;
	}

	public List<ContactEntry> getDates() {
		return dates;
	}

	public void setDates(List<ContactEntry> dates) {
		this.dates = dates;
	}

	public int getCount() {
		return count;
	}

	public PhoneDto getStatus() {
		return status;
	}

	public boolean isActive() {
		return active;
	}

	public void setAttachments(final List<InstanceDTO> attachments) {
		this.attachments = attachments;
	}

	public void setSubtitle(final String subtitle) {
		this.subtitle = subtitle;
	}

	public void setTitle(final String title) {
		this.title = title;
	}

	public void setPrimaryAttachment(final InstanceDTO primaryAttachment) {
		this.primaryAttachment = primaryAttachment;
	}

	public void setStatus(final PhoneDto status) {
		this.status = status;
	}

	public void setActive(final boolean active) {
		this.active = active;
	}

	public void setCategory(final List<ProfilePicture> category) {
		this.category = category;
	}

	public void setMedia(final Place3 media) {
		this.media = media;
	}

	public void setCount(final int count) {
		this.count = count;
	}

	public void setSchedule(final PrivacySettings2 schedule) {
		this.schedule = schedule;
	}

	public void setHistory(final List<PhoneDto> history) {
		this.history = history;
	}

	public void setContact(final MyPreferencesDto contact) {
		this.contact = contact;
	}

	public void setItems(final List<OwnerInfo> items) {
		this.items = items;
	}

	public void setTags(final List<Person> tags) {
		this.tags = tags;
	}

	public void setDescription(final String description) {
		this.description = description;
	}

	public void setOwner(final Person owner) {
		this.owner = owner;
	}

	public void setSummary(final String summary) {
		this.summary = summary;
	}

	public void setCode(final String code) {
		this.code = code;
	}

	public void setLocation(final PlaceReview location) {
		Location = location;
	}

	public void setLinks(final List<Poll2> links) {
		this.links = links;
	}

	public void setReviews(final List<EmailDto> reviews) {
		this.reviews = reviews;
	}
}
