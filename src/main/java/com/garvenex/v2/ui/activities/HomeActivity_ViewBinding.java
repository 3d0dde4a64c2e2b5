/*
 * Looks up HomeActivity's views by resource ID inside a given root view, stores each in the
 * matching activity field, and wires click handling on seven of them. The six header containers
 * and the back-to-call text all forward to the single method target.onViewClicked(View), so the
 * activity must tell them apart by the view it receives. The clickable views are also kept in this
 * object's own fields, because unbind nulls the activity's fields first and still needs them to
 * detach the listeners. Binding happens once in the constructor, and unbind may run only once
 * after it.
 */
package com.garvenex.v2.ui.activities;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.garvenex.android.R;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

public class HomeActivity_ViewBinding implements Unbinder {

   /**
    * Non-null from construction until unbind, which sets it to null and uses that as its marker
    * that the bindings were already cleared.
    */
   public HomeActivity target;

   /**
    * Each of these seven fields keeps a view that received a click listener, so unbind can remove
    * the listener after the activity's own field for that view has been nulled.
    */
   public View viewNearbyHeader;

   public View viewAlbumHeader;

   public View viewJobsHeader;

   public View viewMessengerHeader;

   public View viewFriendsHeader;

   public View viewSettingsHeader;

   public View viewBackToCall;

   /**
    * Each lookup throws if its ID is missing or the view has the wrong type, so the constructor
    * either binds everything or stops at the first failing ID, leaving fields already assigned on
    * the target set.
    */
   public HomeActivity_ViewBinding(final HomeActivity target, View source ) {
      this.target = target;

      View view;
      target.mImgVwHomeIcon = Utils.findRequiredViewAsType( source, R.id.img_vw_home_icon, "field 'mImgVwHomeIcon'", ImageView.class);

      // The untyped view is fetched first because it is needed twice: cast into the typed field,
      // and kept for the listener; the description names both the field and the method so a lookup
      // failure reports both.
      view = Utils.findRequiredView( source, R.id.rel_lay_nearby_header_container, "field 'mRelLayNearbyHeaderContainer' and method 'onViewClicked'");
      target.mRelLayNearbyHeaderContainer = Utils.castView( view, R.id.rel_lay_nearby_header_container, "field 'mRelLayNearbyHeaderContainer'", RelativeLayout.class);
      viewNearbyHeader = view;
      // The listener calls the constructor parameter target, not this.target, so nulling
      // this.target in unbind would not stop clicks; that is why unbind removes each listener
      // explicitly.
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick( View v) {
            target.onViewClicked( v);
         }
      });

      // The layout ID and the field name differ here and in several lookups below; the ID passed
      // must match the layout, whatever the field is called.
      target.mImgVwAlbumIcon = Utils.findRequiredViewAsType( source, R.id.img_vw_photos_at_places_icon, "field 'mImgVwAlbumIcon'", ImageView.class);

      view = Utils.findRequiredView( source, R.id.rel_lay_album_header_container, "field 'mRelLayAlbumHeaderContainer' and method 'onViewClicked'");
      target.mRelLayAlbumHeaderContainer = Utils.castView( view, R.id.rel_lay_album_header_container, "field 'mRelLayAlbumHeaderContainer'", RelativeLayout.class);
      viewAlbumHeader = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick( View v) {
            target.onViewClicked( v);
         }
      });

      view = Utils.findRequiredView( source, R.id.rel_lay_jobs_at_places_header_container, "field 'mRelLayJobsHeaderContainer' and method 'onViewClicked'");
      target.mRelLayJobsHeaderContainer = Utils.castView( view, R.id.rel_lay_jobs_at_places_header_container, "field 'mRelLayJobsHeaderContainer'", RelativeLayout.class);
      viewJobsHeader = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick( View v) {
            target.onViewClicked( v);
         }
      });

      target.mImgVwJobsIcon = Utils.findRequiredViewAsType( source, R.id.img_vw_jobs_at_places_icon, "field 'mImgVwJobsIcon'", ImageView.class);

      target.mImgVwMessagingIcon = Utils.findRequiredViewAsType( source, R.id.img_vw_messaging_icon, "field 'mImgVwMessagingIcon'", ImageView.class);

      view = Utils.findRequiredView( source, R.id.rel_lay_messenger_header_container, "field 'mRelLayMessengerHeaderContainer' and method 'onViewClicked'");
      target.mRelLayMessengerHeaderContainer = Utils.castView( view, R.id.rel_lay_messenger_header_container, "field 'mRelLayMessengerHeaderContainer'", RelativeLayout.class);
      viewMessengerHeader = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick( View v) {
            target.onViewClicked( v);
         }
      });

      target.mImgVwFriendsIcon = Utils.findRequiredViewAsType( source, R.id.img_vw_people_at_places_icon, "field 'mImgVwFriendsIcon'", ImageView.class);

      view = Utils.findRequiredView( source, R.id.rel_lay_people_at_places_header_container, "field 'mRelLayFriendsHeaderContainer' and method 'onViewClicked'");
      target.mRelLayFriendsHeaderContainer = Utils.castView( view, R.id.rel_lay_people_at_places_header_container, "field 'mRelLayFriendsHeaderContainer'", RelativeLayout.class);
      viewFriendsHeader = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick( View v) {
            target.onViewClicked( v);
         }
      });

      view = Utils.findRequiredView( source, R.id.rel_lay_settings_header_container, "field 'mRelLaySettingsHeaderContainer' and method 'onViewClicked'");
      target.mRelLaySettingsHeaderContainer = Utils.castView( view, R.id.rel_lay_settings_header_container, "field 'mRelLaySettingsHeaderContainer'", RelativeLayout.class);
      viewSettingsHeader = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick( View v) {
            target.onViewClicked( v);
         }
      });

      target.mImgVwSettingsIcon = Utils.findRequiredViewAsType( source, R.id.img_vw_settings_icon, "field 'mImgVwSettingsIcon'", ImageView.class);

      target.mHomeSlider = Utils.findRequiredViewAsType( source, R.id.homeSlider, "field 'mHomeSlider'", LinearLayout.class);

      target.mIndicatorArrow = Utils.findRequiredViewAsType( source, R.id.indicatorArrow, "field 'mIndicatorArrow'", ImageView.class);

      target.mIndicator = Utils.findRequiredViewAsType( source, R.id.indicator, "field 'mIndicator'", LinearLayout.class);

      target.mHomeViewPager = Utils.findRequiredViewAsType( source, R.id.homeViewPager, "field 'mHomeViewPager'", ViewPager.class);

      // No type argument: the field is a plain View, so any view with this ID is accepted without
      // a cast check.
      target.mDummySliderBackground = Utils.findRequiredView( source, R.id.lay_dummy_slinder_background, "field 'mDummySliderBackground'");

      // Typed as ViewGroup, so any layout class with this ID passes the cast.
      target.mLaySliderContainer = Utils.findRequiredViewAsType( source, R.id.lay_slider_container, "field 'mLaySliderContainer'", ViewGroup.class);

      target.imgVwGreenChatNotification = Utils.findRequiredViewAsType( source, R.id.img_vw_chat_green_notification, "field 'imgVwGreenChatNotification'", ImageView.class);

      target.imgVwOrangeChatNotification = Utils.findRequiredViewAsType( source, R.id.img_vw_chat_orange_notification, "field 'imgVwOrangeChatNotification'", ImageView.class);

      target.imgVwFeedNotification = Utils.findRequiredViewAsType( source, R.id.img_vw_feed_notification, "field 'imgVwFeedNotification'", ImageView.class);

      target.mTutorialVw = Utils.findRequiredViewAsType( source, R.id.img_vw_tutorial, "field 'mTutorialVw'", ImageView.class);

      target.mTutorialContainer = Utils.findRequiredView( source, R.id.rel_tutorial_container, "field 'mTutorialContainer'");

      // Of the clickable views, only this one is cast to TextView rather than RelativeLayout; it
      // still forwards to onViewClicked like the headers.
      view = Utils.findRequiredView( source, R.id.txt_vw_back_to_call, "field 'mTxtVwBackToCall' and method 'onViewClicked'");
      target.mTxtVwBackToCall = Utils.castView( view, R.id.txt_vw_back_to_call, "field 'mTxtVwBackToCall'", TextView.class);
      viewBackToCall = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick( View v) {
            target.onViewClicked( v);
         }
      });

      target.mImgVwGreenSettingsNotification = Utils.findRequiredViewAsType( source, R.id.img_vw_settings_notification, "field 'mImgVwGreenSettingsNotification'", ImageView.class);

      target.mVwStatusBarDummyHeight = Utils.findRequiredView( source, R.id.vw_status_bar_dummy_height, "field 'mVwStatusBarDummyHeight'");
   }

   @Override
   public void unbind() {
      // The field is read into a local, checked and cleared before anything else, so a second call
      // to unbind throws IllegalStateException instead of nulling views twice.
      HomeActivity target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      this.target = null;

      // Dropping these references lets the activity's views be released; any activity code reading
      // these fields after unbind sees null.
      target.mImgVwHomeIcon = null;
      target.mRelLayNearbyHeaderContainer = null;
      target.mImgVwAlbumIcon = null;
      target.mRelLayAlbumHeaderContainer = null;
      target.mRelLayJobsHeaderContainer = null;
      target.mImgVwJobsIcon = null;
      target.mImgVwMessagingIcon = null;
      target.mRelLayMessengerHeaderContainer = null;
      target.mImgVwFriendsIcon = null;
      target.mRelLayFriendsHeaderContainer = null;
      target.mRelLaySettingsHeaderContainer = null;
      target.mImgVwSettingsIcon = null;
      target.mHomeSlider = null;
      target.mIndicatorArrow = null;
      target.mIndicator = null;
      target.mHomeViewPager = null;
      target.mDummySliderBackground = null;
      target.mLaySliderContainer = null;
      target.imgVwGreenChatNotification = null;
      target.imgVwOrangeChatNotification = null;
      target.imgVwFeedNotification = null;
      target.mTutorialVw = null;
      target.mTutorialContainer = null;
      target.mTxtVwBackToCall = null;
      target.mImgVwGreenSettingsNotification = null;
      target.mVwStatusBarDummyHeight = null;

      // The kept view fields are non-null here, because the constructor assigns all seven or
      // throws before the binding object exists.
      viewNearbyHeader.setOnClickListener(null);
      viewNearbyHeader = null;
      viewAlbumHeader.setOnClickListener(null);
      viewAlbumHeader = null;
      viewJobsHeader.setOnClickListener(null);
      viewJobsHeader = null;
      viewMessengerHeader.setOnClickListener(null);
      viewMessengerHeader = null;
      viewFriendsHeader.setOnClickListener(null);
      viewFriendsHeader = null;
      viewSettingsHeader.setOnClickListener(null);
      viewSettingsHeader = null;
      viewBackToCall.setOnClickListener(null);
      viewBackToCall = null;
   }
}
