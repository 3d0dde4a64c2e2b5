/*
 * Binds the views of one inflated screen layout to typed final fields, so callers reach each view
 * without repeated lookups. Callers either inflate the layout through one of the two inflate
 * methods or hand an already inflated root to bind. Both paths end in bind, which looks up every
 * view by ID in a fixed order, stops at the first one that is absent and throws a
 * NullPointerException naming that ID. On success bind passes every found view to the constructor,
 * which only stores them, so an instance holds no state beyond these references. One included
 * sub-layout is wrapped in its own LoadingViewBinding rather than kept as a raw View, and the root
 * itself is exposed twice, as rootView and rootLayout.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.makeramen.roundedimageview.RoundedImageView;
import com.garvenex.android.R;

/**
 * Implements ViewBinding, whose contract is getRoot; every field is public and final, so a binding
 * never changes after construction and is rebuilt only by calling bind or inflate again.
 */
public final class ApplicantProfileBinding implements ViewBinding {
  /**
   * Top view of the hierarchy; bind casts the View it receives to ConstraintLayout, so a layout
   * whose root has another type fails there with ClassCastException.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group has no children of its own; setting its visibility is applied to
   * every view whose ID it references, so one call can show or hide a whole section.
   */
  @NonNull
  public final Group groupAboutMe;

  @NonNull
  public final Group groupCurrentCity;

  @NonNull
  public final Group groupEmailOne;

  @NonNull
  public final Group groupEmailTwo;

  @NonNull
  public final Group groupHomeTown;

  @NonNull
  public final Group groupIndustries;

  @NonNull
  public final Group groupInterest;

  @NonNull
  public final Group groupLanguages;

  @NonNull
  public final Group groupLinkedin;

  @NonNull
  public final Group groupNextApplicant;

  @NonNull
  public final Group groupPhoneNumber;

  /**
   * The second phone entry has its own group, value text, copy icon and clickable area, parallel
   * to the first, and each set has to be driven separately.
   */
  @NonNull
  public final Group groupPhoneNumber2;

  @NonNull
  public final Group groupPositions;

  @NonNull
  public final Group groupPrevApplicant;

  @NonNull
  public final Group groupStudies;

  @NonNull
  public final Group groupWorkedAt;

  @NonNull
  public final ImageView imgContactInfo;

  @NonNull
  public final ImageView imgCopyEmailOne;

  @NonNull
  public final ImageView imgCopyEmailTwo;

  @NonNull
  public final ImageView imgCopyPhone;

  @NonNull
  public final ImageView imgCopyPhone2;

  @NonNull
  public final ImageView imgPersonalInfo;

  @NonNull
  public final ImageView imgProfessionalInfo;

  @NonNull
  public final ImageView imgVwNextArrow;

  /**
   * Typed as RoundedImageView rather than ImageView; bind assigns the findViewById result to this
   * type, so a plain ImageView under this ID throws ClassCastException instead of reaching the
   * missing-ID message.
   */
  @NonNull
  public final RoundedImageView imgVwNextProfile;

  @NonNull
  public final RoundedImageView imgVwPicture;

  @NonNull
  public final ImageView imgVwPrevArrow;

  @NonNull
  public final RoundedImageView imgVwPreviousProfile;

  /**
   * Fields with the lbl prefix share topic names with txtVw fields, as lblAboutMe and
   * txtVwAboutMe; lblEmail and lblPhoneNumber each have two txtVw counterparts, and
   * lblContactInfo, lblPersonalInfo and lblProfessionalInfo have none.
   */
  @NonNull
  public final TextView lblAboutMe;

  @NonNull
  public final TextView lblContactInfo;

  @NonNull
  public final TextView lblCurrentCity;

  @NonNull
  public final TextView lblEmail;

  @NonNull
  public final TextView lblHomeTown;

  @NonNull
  public final TextView lblIndustries;

  @NonNull
  public final TextView lblInterests;

  @NonNull
  public final TextView lblLanguages;

  @NonNull
  public final TextView lblLinkedinProfile;

  @NonNull
  public final TextView lblPersonalInfo;

  @NonNull
  public final TextView lblPhoneNumber;

  @NonNull
  public final TextView lblPositions;

  @NonNull
  public final TextView lblProfessionalInfo;

  @NonNull
  public final TextView lblStudies;

  @NonNull
  public final TextView lblWorkedAt;

  /**
   * A nested binding, not a View: the included layout's views are reached through its own fields,
   * and it was built from the view carrying the loading ID.
   */
  @NonNull
  public final LoadingViewBinding loadingJobApplicantProfile;

  /**
   * When built by bind this is the same object as rootView, set by casting the root instead of by
   * a lookup, so it can never be the missing view.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView txtVwAboutMe;

  @NonNull
  public final TextView txtVwCurrentCity;

  @NonNull
  public final TextView txtVwEmailOne;

  @NonNull
  public final TextView txtVwEmailTwo;

  @NonNull
  public final TextView txtVwHomeTown;

  @NonNull
  public final TextView txtVwIndustries;

  @NonNull
  public final TextView txtVwInterests;

  @NonNull
  public final TextView txtVwLanguages;

  @NonNull
  public final TextView txtVwLinkedinProfile;

  @NonNull
  public final TextView txtVwNextProfile;

  @NonNull
  public final TextView txtVwParticipantName;

  @NonNull
  public final TextView txtVwPhoneNumber;

  @NonNull
  public final TextView txtVwPhoneNumber2;

  @NonNull
  public final TextView txtVwPositions;

  @NonNull
  public final TextView txtVwPreviousProfile;

  @NonNull
  public final TextView txtVwStudies;

  @NonNull
  public final TextView txtVwWorkedAt;

  /**
   * A ConstraintLayout found by ID somewhere under the root, unlike rootLayout, which is the root
   * itself.
   */
  @NonNull
  public final ConstraintLayout vwContainer;

  /**
   * Typed only as View, so only base View methods such as setOnClickListener are available without
   * a cast; bind checks that a view with this ID exists, not its concrete class.
   */
  @NonNull
  public final View vwCopyEmailOneClickableArea;

  @NonNull
  public final View vwCopyEmailTwoClickableArea;

  @NonNull
  public final View vwCopyPhoneClickableArea;

  @NonNull
  public final View vwCopyPhoneClickableArea2;

  @NonNull
  public final View vwNextApplicantClickableArea;

  @NonNull
  public final View vwPrevApplicantClickableArea;

  @NonNull
  public final View vwPrevNextProfile;

  /**
   * An androidx appcompat Toolbar; bind's implicit cast requires the layout to use that class or a
   * subclass under this ID.
   */
  @NonNull
  public final Toolbar vwToolbarBpJobApplicant;

  public ApplicantProfileBinding(@NonNull ConstraintLayout rootView, @NonNull Group groupAboutMe,
      @NonNull Group groupCurrentCity, @NonNull Group groupEmailOne, @NonNull Group groupEmailTwo,
      @NonNull Group groupHomeTown, @NonNull Group groupIndustries, @NonNull Group groupInterest,
      @NonNull Group groupLanguages, @NonNull Group groupLinkedin, @NonNull Group groupNextApplicant,
      @NonNull Group groupPhoneNumber, @NonNull Group groupPhoneNumber2, @NonNull Group groupPositions,
      @NonNull Group groupPrevApplicant, @NonNull Group groupStudies, @NonNull Group groupWorkedAt,
      @NonNull ImageView imgContactInfo, @NonNull ImageView imgCopyEmailOne,
      @NonNull ImageView imgCopyEmailTwo, @NonNull ImageView imgCopyPhone,
      @NonNull ImageView imgCopyPhone2, @NonNull ImageView imgPersonalInfo,
      @NonNull ImageView imgProfessionalInfo, @NonNull ImageView imgVwNextArrow,
      @NonNull RoundedImageView imgVwNextProfile, @NonNull RoundedImageView imgVwPicture,
      @NonNull ImageView imgVwPrevArrow, @NonNull RoundedImageView imgVwPreviousProfile,
      @NonNull TextView lblAboutMe, @NonNull TextView lblContactInfo,
      @NonNull TextView lblCurrentCity, @NonNull TextView lblEmail, @NonNull TextView lblHomeTown,
      @NonNull TextView lblIndustries, @NonNull TextView lblInterests,
      @NonNull TextView lblLanguages, @NonNull TextView lblLinkedinProfile,
      @NonNull TextView lblPersonalInfo, @NonNull TextView lblPhoneNumber,
      @NonNull TextView lblPositions, @NonNull TextView lblProfessionalInfo,
      @NonNull TextView lblStudies, @NonNull TextView lblWorkedAt,
      @NonNull LoadingViewBinding loadingJobApplicantProfile,
      @NonNull ConstraintLayout rootLayout, @NonNull TextView txtVwAboutMe,
      @NonNull TextView txtVwCurrentCity, @NonNull TextView txtVwEmailOne,
      @NonNull TextView txtVwEmailTwo, @NonNull TextView txtVwHomeTown,
      @NonNull TextView txtVwIndustries, @NonNull TextView txtVwInterests,
      @NonNull TextView txtVwLanguages, @NonNull TextView txtVwLinkedinProfile,
      @NonNull TextView txtVwNextProfile, @NonNull TextView txtVwParticipantName,
      @NonNull TextView txtVwPhoneNumber, @NonNull TextView txtVwPhoneNumber2,
      @NonNull TextView txtVwPositions, @NonNull TextView txtVwPreviousProfile,
      @NonNull TextView txtVwStudies, @NonNull TextView txtVwWorkedAt,
      @NonNull ConstraintLayout vwContainer, @NonNull View vwCopyEmailOneClickableArea,
      @NonNull View vwCopyEmailTwoClickableArea, @NonNull View vwCopyPhoneClickableArea,
      @NonNull View vwCopyPhoneClickableArea2, @NonNull View vwNextApplicantClickableArea,
      @NonNull View vwPrevApplicantClickableArea, @NonNull View vwPrevNextProfile,
      @NonNull Toolbar vwToolbarBpJobApplicant) {
    this.rootView = rootView;
    this.groupAboutMe = groupAboutMe;
    this.groupCurrentCity = groupCurrentCity;
    this.groupEmailOne = groupEmailOne;
    this.groupEmailTwo = groupEmailTwo;
    this.groupHomeTown = groupHomeTown;
    this.groupIndustries = groupIndustries;
    this.groupInterest = groupInterest;
    this.groupLanguages = groupLanguages;
    this.groupLinkedin = groupLinkedin;
    this.groupNextApplicant = groupNextApplicant;
    this.groupPhoneNumber = groupPhoneNumber;
    this.groupPhoneNumber2 = groupPhoneNumber2;
    this.groupPositions = groupPositions;
    this.groupPrevApplicant = groupPrevApplicant;
    this.groupStudies = groupStudies;
    this.groupWorkedAt = groupWorkedAt;
    this.imgContactInfo = imgContactInfo;
    this.imgCopyEmailOne = imgCopyEmailOne;
    this.imgCopyEmailTwo = imgCopyEmailTwo;
    this.imgCopyPhone = imgCopyPhone;
    this.imgCopyPhone2 = imgCopyPhone2;
    this.imgPersonalInfo = imgPersonalInfo;
    this.imgProfessionalInfo = imgProfessionalInfo;
    this.imgVwNextArrow = imgVwNextArrow;
    this.imgVwNextProfile = imgVwNextProfile;
    this.imgVwPicture = imgVwPicture;
    this.imgVwPrevArrow = imgVwPrevArrow;
    this.imgVwPreviousProfile = imgVwPreviousProfile;
    this.lblAboutMe = lblAboutMe;
    this.lblContactInfo = lblContactInfo;
    this.lblCurrentCity = lblCurrentCity;
    this.lblEmail = lblEmail;
    this.lblHomeTown = lblHomeTown;
    this.lblIndustries = lblIndustries;
    this.lblInterests = lblInterests;
    this.lblLanguages = lblLanguages;
    this.lblLinkedinProfile = lblLinkedinProfile;
    this.lblPersonalInfo = lblPersonalInfo;
    this.lblPhoneNumber = lblPhoneNumber;
    this.lblPositions = lblPositions;
    this.lblProfessionalInfo = lblProfessionalInfo;
    this.lblStudies = lblStudies;
    this.lblWorkedAt = lblWorkedAt;
    // The nested binding is stored as given; its inner views were already resolved when bind
    // created it.
    this.loadingJobApplicantProfile = loadingJobApplicantProfile;
    // From bind this receives the same reference as rootView, so the two fields are
    // interchangeable.
    this.rootLayout = rootLayout;
    this.txtVwAboutMe = txtVwAboutMe;
    this.txtVwCurrentCity = txtVwCurrentCity;
    this.txtVwEmailOne = txtVwEmailOne;
    this.txtVwEmailTwo = txtVwEmailTwo;
    this.txtVwHomeTown = txtVwHomeTown;
    this.txtVwIndustries = txtVwIndustries;
    this.txtVwInterests = txtVwInterests;
    this.txtVwLanguages = txtVwLanguages;
    this.txtVwLinkedinProfile = txtVwLinkedinProfile;
    this.txtVwNextProfile = txtVwNextProfile;
    this.txtVwParticipantName = txtVwParticipantName;
    this.txtVwPhoneNumber = txtVwPhoneNumber;
    this.txtVwPhoneNumber2 = txtVwPhoneNumber2;
    this.txtVwPositions = txtVwPositions;
    this.txtVwPreviousProfile = txtVwPreviousProfile;
    this.txtVwStudies = txtVwStudies;
    this.txtVwWorkedAt = txtVwWorkedAt;
    this.vwContainer = vwContainer;
    this.vwCopyEmailOneClickableArea = vwCopyEmailOneClickableArea;
    this.vwCopyEmailTwoClickableArea = vwCopyEmailTwoClickableArea;
    this.vwCopyPhoneClickableArea = vwCopyPhoneClickableArea;
    this.vwCopyPhoneClickableArea2 = vwCopyPhoneClickableArea2;
    this.vwNextApplicantClickableArea = vwNextApplicantClickableArea;
    this.vwPrevApplicantClickableArea = vwPrevApplicantClickableArea;
    this.vwPrevNextProfile = vwPrevNextProfile;
    this.vwToolbarBpJobApplicant = vwToolbarBpJobApplicant;
  }

  /**
   * The covariant return type narrows ViewBinding's View to ConstraintLayout, so callers can use
   * layout-specific methods on the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds a detached hierarchy: with no parent, no parent-based layout params are generated for
   * the root, and the caller has to attach the returned root itself.
   */
  @NonNull
  public static ApplicantProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With attachToParent false the null parent is never dereferenced by this class.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, because addView is then
   * called on it directly.
   */
  @NonNull
  public static ApplicantProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, because LayoutInflater.inflate returns the
    // parent instead of the new root when it attaches; a non-null parent still lets the root get
    // layout params from it, and the returned value stays the layout's own top view, which bind
    // casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_bp_job_applicant_profile, parent, false);
    // The root is added before bind runs, so if bind then throws, the partly unusable hierarchy is
    // already inside parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All lookups run against the new root, not against parent, so views elsewhere in parent with
    // the same IDs are never picked up.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree contains every required ID, whether it came from inflate or
   * from an already inflated layout, and either returns a fully populated binding or throws; it
   * never returns null.
   */
  @NonNull
  public static ApplicantProfileBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; each step assigns it before searching, so after a
    // break it names exactly the view that failed. Example: if group_about_me and
    // group_current_city are found but group_email_one is absent, id is left at
    // R.id.group_email_one and the message names only that resource, even when later views are
    // also missing.
    int id;
    // Every break jumps past the return to the error code below the block; the final return is the
    // only normal exit, so reaching the code after the block always means a lookup failed.
    missingId: {
      id = R.id.group_about_me;
      // findViewById checks rootView itself and then its descendants; the generic result is
      // implicitly cast to the declared type, so a view of a different class under this ID throws
      // ClassCastException here instead of taking the missing-ID path.
      Group groupAboutMe = rootView.findViewById(id);
      // Null means no view with this ID exists anywhere in the subtree; the break keeps id at
      // R.id.group_about_me for the error message.
      if (groupAboutMe == null) {
        break missingId;
      }

      id = R.id.group_current_city;
      Group groupCurrentCity = rootView.findViewById(id);
      if (groupCurrentCity == null) {
        break missingId;
      }

      id = R.id.group_email_one;
      Group groupEmailOne = rootView.findViewById(id);
      if (groupEmailOne == null) {
        break missingId;
      }

      id = R.id.group_email_two;
      Group groupEmailTwo = rootView.findViewById(id);
      if (groupEmailTwo == null) {
        break missingId;
      }

      id = R.id.group_home_town;
      Group groupHomeTown = rootView.findViewById(id);
      if (groupHomeTown == null) {
        break missingId;
      }

      id = R.id.group_industries;
      Group groupIndustries = rootView.findViewById(id);
      if (groupIndustries == null) {
        break missingId;
      }

      id = R.id.group_interest;
      Group groupInterest = rootView.findViewById(id);
      if (groupInterest == null) {
        break missingId;
      }

      id = R.id.group_languages;
      Group groupLanguages = rootView.findViewById(id);
      if (groupLanguages == null) {
        break missingId;
      }

      id = R.id.group_linkedin;
      Group groupLinkedin = rootView.findViewById(id);
      if (groupLinkedin == null) {
        break missingId;
      }

      id = R.id.group_next_applicant;
      Group groupNextApplicant = rootView.findViewById(id);
      if (groupNextApplicant == null) {
        break missingId;
      }

      id = R.id.group_phone_number;
      Group groupPhoneNumber = rootView.findViewById(id);
      if (groupPhoneNumber == null) {
        break missingId;
      }

      // The ID carries a numeric suffix as group_phone_number_2 while the field is
      // groupPhoneNumber2; IDs and field names otherwise follow the same words, which makes a
      // stale name easy to spot.
      id = R.id.group_phone_number_2;
      Group groupPhoneNumber2 = rootView.findViewById(id);
      if (groupPhoneNumber2 == null) {
        break missingId;
      }

      id = R.id.group_positions;
      Group groupPositions = rootView.findViewById(id);
      if (groupPositions == null) {
        break missingId;
      }

      id = R.id.group_prev_applicant;
      Group groupPrevApplicant = rootView.findViewById(id);
      if (groupPrevApplicant == null) {
        break missingId;
      }

      id = R.id.group_studies;
      Group groupStudies = rootView.findViewById(id);
      if (groupStudies == null) {
        break missingId;
      }

      id = R.id.group_worked_at;
      Group groupWorkedAt = rootView.findViewById(id);
      if (groupWorkedAt == null) {
        break missingId;
      }

      id = R.id.img_contact_info;
      ImageView imgContactInfo = rootView.findViewById(id);
      if (imgContactInfo == null) {
        break missingId;
      }

      id = R.id.img_copy_email_one;
      ImageView imgCopyEmailOne = rootView.findViewById(id);
      if (imgCopyEmailOne == null) {
        break missingId;
      }

      id = R.id.img_copy_email_two;
      ImageView imgCopyEmailTwo = rootView.findViewById(id);
      if (imgCopyEmailTwo == null) {
        break missingId;
      }

      id = R.id.img_copy_phone;
      ImageView imgCopyPhone = rootView.findViewById(id);
      if (imgCopyPhone == null) {
        break missingId;
      }

      id = R.id.img_copy_phone_2;
      ImageView imgCopyPhone2 = rootView.findViewById(id);
      if (imgCopyPhone2 == null) {
        break missingId;
      }

      id = R.id.img_personal_info;
      ImageView imgPersonalInfo = rootView.findViewById(id);
      if (imgPersonalInfo == null) {
        break missingId;
      }

      id = R.id.img_professional_info;
      ImageView imgProfessionalInfo = rootView.findViewById(id);
      if (imgProfessionalInfo == null) {
        break missingId;
      }

      id = R.id.img_vw_next_arrow;
      ImageView imgVwNextArrow = rootView.findViewById(id);
      if (imgVwNextArrow == null) {
        break missingId;
      }

      // The first of three RoundedImageView lookups; the same implicit-cast rule applies to
      // imgVwPicture and imgVwPreviousProfile.
      id = R.id.img_vw_next_profile;
      RoundedImageView imgVwNextProfile = rootView.findViewById(id);
      if (imgVwNextProfile == null) {
        break missingId;
      }

      id = R.id.img_vw_picture;
      RoundedImageView imgVwPicture = rootView.findViewById(id);
      if (imgVwPicture == null) {
        break missingId;
      }

      id = R.id.img_vw_prev_arrow;
      ImageView imgVwPrevArrow = rootView.findViewById(id);
      if (imgVwPrevArrow == null) {
        break missingId;
      }

      id = R.id.img_vw_previous_profile;
      RoundedImageView imgVwPreviousProfile = rootView.findViewById(id);
      if (imgVwPreviousProfile == null) {
        break missingId;
      }

      id = R.id.lbl_about_me;
      TextView lblAboutMe = rootView.findViewById(id);
      if (lblAboutMe == null) {
        break missingId;
      }

      id = R.id.lbl_contact_info;
      TextView lblContactInfo = rootView.findViewById(id);
      if (lblContactInfo == null) {
        break missingId;
      }

      id = R.id.lbl_current_city;
      TextView lblCurrentCity = rootView.findViewById(id);
      if (lblCurrentCity == null) {
        break missingId;
      }

      id = R.id.lbl_email;
      TextView lblEmail = rootView.findViewById(id);
      if (lblEmail == null) {
        break missingId;
      }

      id = R.id.lbl_home_town;
      TextView lblHomeTown = rootView.findViewById(id);
      if (lblHomeTown == null) {
        break missingId;
      }

      id = R.id.lbl_industries;
      TextView lblIndustries = rootView.findViewById(id);
      if (lblIndustries == null) {
        break missingId;
      }

      id = R.id.lbl_interests;
      TextView lblInterests = rootView.findViewById(id);
      if (lblInterests == null) {
        break missingId;
      }

      id = R.id.lbl_languages;
      TextView lblLanguages = rootView.findViewById(id);
      if (lblLanguages == null) {
        break missingId;
      }

      id = R.id.lbl_linkedin_profile;
      TextView lblLinkedinProfile = rootView.findViewById(id);
      if (lblLinkedinProfile == null) {
        break missingId;
      }

      id = R.id.lbl_personal_info;
      TextView lblPersonalInfo = rootView.findViewById(id);
      if (lblPersonalInfo == null) {
        break missingId;
      }

      id = R.id.lbl_phone_number;
      TextView lblPhoneNumber = rootView.findViewById(id);
      if (lblPhoneNumber == null) {
        break missingId;
      }

      id = R.id.lbl_positions;
      TextView lblPositions = rootView.findViewById(id);
      if (lblPositions == null) {
        break missingId;
      }

      id = R.id.lbl_professional_info;
      TextView lblProfessionalInfo = rootView.findViewById(id);
      if (lblProfessionalInfo == null) {
        break missingId;
      }

      id = R.id.lbl_studies;
      TextView lblStudies = rootView.findViewById(id);
      if (lblStudies == null) {
        break missingId;
      }

      id = R.id.lbl_worked_at;
      TextView lblWorkedAt = rootView.findViewById(id);
      if (lblWorkedAt == null) {
        break missingId;
      }

      // Looked up as a plain View because only its presence matters here; its inner structure is
      // left to LoadingViewBinding.
      id = R.id.loading_job_applicant_profile;
      View loadingJobApplicantProfile = rootView.findViewById(id);
      if (loadingJobApplicantProfile == null) {
        break missingId;
      }
      // Resolves the views inside the included layout now, before the remaining lookups, so
      // anything that call does on a problem in the included layout happens ahead of the checks
      // that follow.
      LoadingViewBinding binding_loadingJobApplicantProfile = LoadingViewBinding.bind(loadingJobApplicantProfile);

      // The root itself serves as rootLayout with no lookup and no null check; a root that is not
      // a ConstraintLayout throws ClassCastException here, before any later lookup runs.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      // The txtVw lookups follow all lbl lookups, so a layout missing both a label and its value
      // view reports the label.
      id = R.id.txt_vw_about_me;
      TextView txtVwAboutMe = rootView.findViewById(id);
      if (txtVwAboutMe == null) {
        break missingId;
      }

      id = R.id.txt_vw_current_city;
      TextView txtVwCurrentCity = rootView.findViewById(id);
      if (txtVwCurrentCity == null) {
        break missingId;
      }

      id = R.id.txt_vw_email_one;
      TextView txtVwEmailOne = rootView.findViewById(id);
      if (txtVwEmailOne == null) {
        break missingId;
      }

      id = R.id.txt_vw_email_two;
      TextView txtVwEmailTwo = rootView.findViewById(id);
      if (txtVwEmailTwo == null) {
        break missingId;
      }

      id = R.id.txt_vw_home_town;
      TextView txtVwHomeTown = rootView.findViewById(id);
      if (txtVwHomeTown == null) {
        break missingId;
      }

      id = R.id.txt_vw_industries;
      TextView txtVwIndustries = rootView.findViewById(id);
      if (txtVwIndustries == null) {
        break missingId;
      }

      id = R.id.txt_vw_interests;
      TextView txtVwInterests = rootView.findViewById(id);
      if (txtVwInterests == null) {
        break missingId;
      }

      id = R.id.txt_vw_languages;
      TextView txtVwLanguages = rootView.findViewById(id);
      if (txtVwLanguages == null) {
        break missingId;
      }

      id = R.id.txt_vw_linkedin_profile;
      TextView txtVwLinkedinProfile = rootView.findViewById(id);
      if (txtVwLinkedinProfile == null) {
        break missingId;
      }

      id = R.id.txt_vw_next_profile;
      TextView txtVwNextProfile = rootView.findViewById(id);
      if (txtVwNextProfile == null) {
        break missingId;
      }

      id = R.id.txt_vw_participant_name;
      TextView txtVwParticipantName = rootView.findViewById(id);
      if (txtVwParticipantName == null) {
        break missingId;
      }

      id = R.id.txt_vw_phone_number;
      TextView txtVwPhoneNumber = rootView.findViewById(id);
      if (txtVwPhoneNumber == null) {
        break missingId;
      }

      id = R.id.txt_vw_phone_number_2;
      TextView txtVwPhoneNumber2 = rootView.findViewById(id);
      if (txtVwPhoneNumber2 == null) {
        break missingId;
      }

      id = R.id.txt_vw_positions;
      TextView txtVwPositions = rootView.findViewById(id);
      if (txtVwPositions == null) {
        break missingId;
      }

      id = R.id.txt_vw_previous_profile;
      TextView txtVwPreviousProfile = rootView.findViewById(id);
      if (txtVwPreviousProfile == null) {
        break missingId;
      }

      id = R.id.txt_vw_studies;
      TextView txtVwStudies = rootView.findViewById(id);
      if (txtVwStudies == null) {
        break missingId;
      }

      id = R.id.txt_vw_worked_at;
      TextView txtVwWorkedAt = rootView.findViewById(id);
      if (txtVwWorkedAt == null) {
        break missingId;
      }

      // Unlike rootLayout, this container must be found by its own ID beneath the root.
      id = R.id.vw_container;
      ConstraintLayout vwContainer = rootView.findViewById(id);
      if (vwContainer == null) {
        break missingId;
      }

      // The four copy areas are checked in the same order as their fields, so the first absent one
      // in that order is the one reported.
      id = R.id.vw_copy_email_one_clickable_area;
      View vwCopyEmailOneClickableArea = rootView.findViewById(id);
      if (vwCopyEmailOneClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_copy_email_two_clickable_area;
      View vwCopyEmailTwoClickableArea = rootView.findViewById(id);
      if (vwCopyEmailTwoClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_copy_phone_clickable_area;
      View vwCopyPhoneClickableArea = rootView.findViewById(id);
      if (vwCopyPhoneClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_copy_phone_clickable_area_2;
      View vwCopyPhoneClickableArea2 = rootView.findViewById(id);
      if (vwCopyPhoneClickableArea2 == null) {
        break missingId;
      }

      id = R.id.vw_next_applicant_clickable_area;
      View vwNextApplicantClickableArea = rootView.findViewById(id);
      if (vwNextApplicantClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_prev_applicant_clickable_area;
      View vwPrevApplicantClickableArea = rootView.findViewById(id);
      if (vwPrevApplicantClickableArea == null) {
        break missingId;
      }

      id = R.id.vw_prev_next_profile;
      View vwPrevNextProfile = rootView.findViewById(id);
      if (vwPrevNextProfile == null) {
        break missingId;
      }

      // The last lookup; once it succeeds every constructor argument is non-null.
      id = R.id.vw_toolbar_bp_job_applicant;
      Toolbar vwToolbarBpJobApplicant = rootView.findViewById(id);
      if (vwToolbarBpJobApplicant == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; rootView is cast again for the first
      // parameter, and the nested binding is passed in place of the raw loading view.
      return new ApplicantProfileBinding((ConstraintLayout) rootView, groupAboutMe, groupCurrentCity,
          groupEmailOne, groupEmailTwo, groupHomeTown, groupIndustries, groupInterest,
          groupLanguages, groupLinkedin, groupNextApplicant, groupPhoneNumber, groupPhoneNumber2,
          groupPositions, groupPrevApplicant, groupStudies, groupWorkedAt, imgContactInfo,
          imgCopyEmailOne, imgCopyEmailTwo, imgCopyPhone, imgCopyPhone2, imgPersonalInfo,
          imgProfessionalInfo, imgVwNextArrow, imgVwNextProfile, imgVwPicture, imgVwPrevArrow,
          imgVwPreviousProfile, lblAboutMe, lblContactInfo, lblCurrentCity, lblEmail, lblHomeTown,
          lblIndustries, lblInterests, lblLanguages, lblLinkedinProfile, lblPersonalInfo,
          lblPhoneNumber, lblPositions, lblProfessionalInfo, lblStudies, lblWorkedAt,
          binding_loadingJobApplicantProfile, rootLayout, txtVwAboutMe, txtVwCurrentCity,
          txtVwEmailOne, txtVwEmailTwo, txtVwHomeTown, txtVwIndustries, txtVwInterests,
          txtVwLanguages, txtVwLinkedinProfile, txtVwNextProfile, txtVwParticipantName,
          txtVwPhoneNumber, txtVwPhoneNumber2, txtVwPositions, txtVwPreviousProfile, txtVwStudies,
          txtVwWorkedAt, vwContainer, vwCopyEmailOneClickableArea, vwCopyEmailTwoClickableArea,
          vwCopyPhoneClickableArea, vwCopyPhoneClickableArea2, vwNextApplicantClickableArea,
          vwPrevApplicantClickableArea, vwPrevNextProfile, vwToolbarBpJobApplicant);
    }
    // Reached only through a break; getResourceName turns the numeric id into its name in
    // package:type/entry form, so the message is readable instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means every caller of bind and both inflate methods
    // either gets a complete binding or an exception naming the first absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
