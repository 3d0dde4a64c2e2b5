/*
 * Declares the display calls a presenter can make on an events screen, on top of the loading,
 * error and permission callbacks it inherits. The interface holds no logic or state. Each method
 * either pushes data or a visibility change to the implementing view, or, as with getItems and
 * getActivity, hands something back. An implementation must cover every method here as well as
 * those of LoadingView, ErrorView and PermissionCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.net.Uri;

import com.google.android.gms.common.api.ResolvableApiException;

import java.util.List;

public interface EventsView2 extends LoadingView, ErrorView, PermissionCallback {

  void showEvent(Place3 event);

  void showNotes(BPPromoRemoteDTO event, String comment);

  void showDaySchedule(int page, PlaceSearchQuery adapter, List<EventItem> items);

  void hideEmptyState();

  void showDivider();

  void clearItems();

  void showAttendee(Place3 id);

  void showRole(CouponEvent event);

  void showFooter(Place3 group);

  void showTimeRange(int starting, String page, int starting2, int format);

  void showBadge();

  void showPicker();

  void showScheduleList(String index, QueryParams attendees, List<UserProfile2> user);

  void showAlert(OrderItem orderItem);

  void showTimeline();

  void showHeader();

  void showDone();

  void setColumns(int columns);

  void showGuestList(List<Poll2> reviewers, QueryParams moderation);

  void showStatus();

  void showGuidance();

  void showRegion(String value);

  void dismissSheet();

  void showFavorite(OrderItem orderItem);

  /**
   * Passes a decoded Bitmap together with an int id, so the view receives the image itself rather
   * than a reference to load.
   */
  void showImage(Bitmap bmp, int id);

  void showChoices();

  void showOwner(CouponEvent event);

  void showAddress(OrderItem orderItem);

  void setPage(int page);

  void showRating(Person rating);

  void showFeedback();

  void showLink(AdModel model, String action);

  void showName(String userName);

  void showSession(LinkModel model, String action);

  void showProfile(GeoPointDto location);

  void showHint();

  void showTag(CouponEvent event);

  void showRoute(OrderItem first, OrderItem destination);

  void showDetail();

  void showConfirm();

  void showBanner(String imgUri);

  void showInvite(OrderItem orderItem);

  void showSelected(OrderItem orderItem);

  void showLocation(Location location, String place);

  void showSearchFilter(SearchFilter filter);

  void showPerson(Person person);

  void showCaption(String caption);

  void showTags(List<ProfileModel> tags);

  void showWarning();

  void showResult(PermissionRequest permissionResult);

  void showDetails();

  void showDialog();

  void showHeading(String title);

  void showSubtitle(String subtitle);

  void launchActivity(Intent intent, Uri detail);

  void showLayout(AttachmentModel layout);

  void dismissDialog();

  void showPlace(Person person, String place);

  void showGallery(List<OrderItem> gallery);

  void showConfirmation(ReserveResponse details);

  void showPermission();

  /**
   * Lets a caller read a list of OrderItem back from the view rather than only pushing data to it.
   */
  List<OrderItem> getItems();

  void showCategory(String category);

  void showProfileEdit(GeoPointDto geoPoint);

  /**
   * Gives callers the Activity behind the view, for work that needs an Android Activity rather
   * than a view call.
   */
  Activity getActivity();

  void showMenu();

  void showGroups(List<ChatMedia> groups);

  /**
   * The favorite argument is a boxed Boolean, so null is a legal value alongside true and false.
   */
  void showOption(CouponEvent event, Boolean favorite);

  void showCount(int num);

  /**
   * A ResolvableApiException from Google Play services carries a resolution that is started
   * through an Activity, and this call hands it to the view for that.
   */
  void resolveException(ResolvableApiException exception);

  void hideMenu();

  void showSuggestions(List<OrderItem> suggestedList);

  /**
   * The parameter is a boxed Boolean, so implementations must handle null as well as true and
   * false.
   */
  void setFlag(Boolean errorState);

  void showDetailCard(Post detail);

  void showOverlay();

  /**
   * Reports an error as a plain message string, alongside the error calls that ErrorView declares.
   */
  void onError(String error);

  void showLocationPhoto(Location location, Uri photoUri);

  void showIndex(int index);

  void showEventAt(Place3 location, int position);

  void setZoom(float zoom);

  void showEmptyView();

  void showId(String pathWithFragment);

  void showGroup(List<ChatMedia> groups);

  void setTitle(String title);

  void setEnabled(boolean enabled);

  void showReview(Person reviewer, List<Person> profile, QueryParams results, Place3 location);

  void showHostProfile(Place3 username);

  void showContent();

  void setVisible(boolean visible);

  void hideContent();

  void showSlot(Place3 location, int position);

  void showEventTitle(BPPromoRemoteDTO event, String title);

  void showCode(String code);

  void showFilters();

  void hideFilters();

  void showHost(OrderItem orderItem);

  void showShare(String event, Uri qrcode, String formatQRCodeForEntry);

  void openDetail(Intent intent, Product product, boolean isRestaurant);

  void showSelection(OrderItem orderItem);

  void showDetailFor(OrderItem orderItem, Post detail);
}
