/*
 * Maps each numeric error code from the backend to an Android string resource id, so a caller
 * holding only the integer can find the matching constant and the text to show for it. Each
 * constant holds a code and a resource id set in its constructor. The static block then indexes
 * all constants by code in one SparseArray, which the int overload of valueOf reads. It also
 * copies a fixed subset of codes and their resource ids into a second SparseIntArray, which
 * getTechnicalMessages hands out. Both tables are filled once during class initialisation, and no
 * method here writes to them afterwards.
 */
package unnamed;

import android.util.SparseArray;
import android.util.SparseIntArray;

import com.garvenex.android.R;

/**
 * Constants are declared in no strict code order. A constant's position matters only when two
 * constants share a code: values() iterates in declaration order and each later put replaces the
 * earlier one, so the later constant is the one returned by lookup.
 */
public enum BackendErrorCode {

    /**
     * Codes start at 1 and have gaps. A code with no constant makes valueOf(int) return null,
     * because SparseArray.get returns null for a missing key, so callers must expect an unknown
     * code rather than assume every backend value has a constant.
     */
    VERIFICATION_CODE_INVALID(1, R.string.msg_error_invalid_verification_code),
    ACCOUNT_WAS_ALREADY_VALIDATED(2, R.string.msg_error_account_already_validated),
    /**
     * Code 3 is copied into the technical-message table in the static block, but codes 1, 2, 4, 6
     * and 14 are not. Code 4 uses a resource named like the technical ones, so membership in that
     * table comes only from the explicit list in the static block.
     */
    ACCESSTOKEN_MISSING(3, R.string.tech_msg_error_access_token_missing),
    FIELDS_MISSING(4, R.string.tech_msg_error_fields_missing),
    /**
     * Codes 5 and 7 to 13 have no constant, so valueOf(int) returns null for each of them.
     */
    AUTO_ERROR_USER_CHECKED_IN(6, R.string.msg_error_user_already_checked_in),
    MISSIN_PROMO_PICTURE(14, R.string.msg_error_missing_promo_picture),

    /**
     * A second run of codes starts at 100. Code 105 has no constant, so valueOf(105) yields null.
     */
    USERID_EMPTY(100, R.string.tech_msg_error_empty_user_id),
    FIRSTNAME_EMPTY(101, R.string.msg_error_empty_first_name),
    FIRSTNAME_INVALID_LENGTH(102, R.string.msg_error_firstname_too_long),
    LASTNAME_EMPTY(103, R.string.msg_error_empty_last_name),
    LASTNAME_INVALID_LENGTH(104, R.string.msg_error_lastname_too_long),
    BIRTHDATE_INVALID(106, R.string.msg_error_birthdate_invalid),
    GENDER_INVALID(107, R.string.msg_error_gender_invalid),
    EMAIL_WRONG_FORMAT(108, R.string.msg_error_email_format),
    EMAIL_INVALID(109, R.string.msg_error_email_invalid),
    EMAIL_EXISTS(110, R.string.msg_error_email_exists),
    PASSWORD_INVALID_LENGTH(111, R.string.msg_error_password),
    PHONE_NUMBER_INVALID(112, R.string.msg_error_invalid_phone_number),
    PHONE_AREACODE_INVALID(113, R.string.msg_error_invalid_area_code),
    TOO_MANY_EMAILS(114, R.string.msg_error_too_many_emails),
    TOO_MANY_PHONES(115, R.string.msg_error_too_many_phones),
    EMAILS_MISSING(118, R.string.msg_error_missing_email),
    PHONE_EXISTS(119, R.string.msg_error_phone_exists),
    SOCIAL_NETWORK_DIFFERENT(120, R.string.tech_msg_error_social_network_different),
    SOCIAL_NETWORK_NOT_LINKED_YET(124, R.string.msg_error_non_linked_social_network),
    LAST_MODIFIED_INVALID(126, R.string.tech_msg_error_last_modified_invalid),
    TOO_MANY_NETWORKS(127, R.string.msg_error_too_many_networks),

    NETWORK_ALREADY_SHARED(129, R.string.msg_error_network_already_shared),
    INVALID_ACTION_PLACE(130, R.string.tech_msg_error_invalid_action),
    CATEGORIES_IS_PUBLIC_MISMATCH(131, R.string.tech_msg_error_categories_mismatch),
    IS_PUBLIC_AND_SHARED_WITH_MISMATCH(133, R.string.tech_msg_error_ispublic_sharedwith_mismatch),
    LOCATION_INVALID(135, R.string.msg_error_invalid_location),
    TOO_MANY_CATEGORIES(136, R.string.msg_error_too_many_categories),
    CANT_ADD_NETWORK_TO_PLACE(137, R.string.msg_error_cant_add_network),
    PLACE_ALREADY_MARKED_AS_FAVORITE(138, R.string.msg_error_already_favourite),
    PLACE_ALREADY_SAVED(139, R.string.msg_error_place_already_saved),
    REVIEW_ALREADY_EXISTS(140, R.string.msg_error_review_already_added),
    IMAGE_WRONG_SIZE(143, R.string.tech_msg_error_image_size),
    USER_ALREADY_BLOCKED(147, R.string.msg_error_user_already_blocked),
    NOT_FRIEND(148, R.string.msg_error_user_not_friend),
    VIDEO_WRONG_SIZE(149, R.string.tech_msg_error_video_size),
    MISSING_GROUPING_TYPE(150, R.string.tech_msg_missing_grouping_type),
    INCORRECT_GROUPING_TYPE(151, R.string.tech_msg_incorrect_grouping_type),

    /**
     * Codes 152 to 165 skip 157, 158, 160, 162 and 163. Those five values resolve to null.
     */
    PRIVACY_SETTINGS_INVALID(152, R.string.msg_error_privacy_settings_invalid),
    USER_CANT_PERFORM_THIS_ACTION(153, R.string.tech_msg_error_user_cant_perform_action),
    PICTURE_MUST_BE_PROFILE(154, R.string.msg_error_picture_must_be_profile),
    PENDING_REQUEST_ALREADY_SENT(155, R.string.msg_error_friendship_request_already_sent),
    USER_IS_ALREADY_A_FRIEND(156, R.string.msg_error_user_already_friend),
    CANNOT_SEND_FRIENDSHIP_TO_YOURSELF(159, R.string.msg_error_friend_request_to_self),
    CANT_BLOCK_YOURSELF(161, R.string.msg_error_block_self),
    CANNOT_REJECT_FRIENDSHIP_TO_YOURSELF(164, R.string.msg_error_reject_friendship_self),
    CANNOT_ACCEPT_FRIENDSHIP_TO_YOURSELF(165, R.string.msg_error_accept_friendship_self),

    FIESTA_SESSION_MISSING_ADDEDAT(166, R.string.tech_msg_error_fiesta_session_missing_added_at),
    TOO_MANY_USERS_SAME_SOCIAL_NETWORK_ID(167, R.string.msg_error_same_network_id),
    TOO_MANY_USERS_SAME_EMAIL(168, R.string.msg_error_users_with_same_email),

    NOT_PENDING_REQUEST(170, R.string.msg_error_not_pending),
    CANNOT_ACCEPT_NON_PENDING_REQUEST(171, R.string.msg_error_accept_non_pending),
    ADDRESS_INVALID_COUNTRY(173, R.string.tech_msg_error_invalid_address_country),
    ADDRESS_INVALID_STATE(174, R.string.tech_msg_error_invalid_address_state),
    ADDRESS_INVALID_LOCALITY(175, R.string.tech_msg_error_invalid_address_locality),
    ADDRESS_INVALID_LANGUAGE(176, R.string.tech_msg_error_invalid_address_language),
    ADDRESS_INVALID_DATA_ENGLISH(177, R.string.tech_msg_error_invalid_address_data_english),
    /**
     * Codes 129 and 178 point at the same resource, so two distinct constants show identical text.
     * The resource id is never used as a key, so it may repeat freely without affecting lookup.
     */
    NETWORK_ALREADY_SHARED_BY_USER(178, R.string.msg_error_network_already_shared),

    RESEND_VERIFICATION_CODE_ERROR(181, R.string.msg_error_try_again),
    SOCIAL_NETWORK_ALREADY_LINKED_TO_OTHER_USER(183, R.string.msg_error_social_network_already_linked),

    INVALID_SOCIAL_NETWORK_SOURCE(185, R.string.tech_msg_error_invalid_social_network_source),
    INVALID_LIMIT_PARAMETER(186, R.string.tech_msg_error_limit_parameter),
    INVALID_PAGE_PARAMETER(187, R.string.tech_msg_error_invalid_page_parameter),
    INVALID_CATEGORY(188, R.string.tech_msg_error_invalid_category),
    MISSING_PAGINATION_PARAMETERS(189, R.string.tech_msg_error_missing_pagination_parameters),

    /**
     * Codes 192 to 204 run without gaps. Of these, 192, 194, 195, 197 and 198 are also copied into
     * the technical-message table, but 193 is not, even though its resource is named like a
     * technical one.
     */
    CONTENTS_QTY_DOES_NOT_MATCH_WITH_MESSAGES_QTY(192, R.string.tech_msg_error_contents_messages_mismatch),
    USER_IS_PENDING(193, R.string.tech_msg_error_user_pending),
    INVALID_MAX_PREVIEW_CONTENT_PARAMETER(194, R.string.tech_msg_error_max_preview_content),
    INCORRECT_CONTENT_TYPE(195, R.string.tech_msg_error_incorrect_content_type),
    TOO_MANY_USERS_SAME_KEY(196, R.string.tech_msg_error_too_many_users_same_key),
    MAIN_FIESTA_SESSION_MISSING(197, R.string.tech_msg_error_main_fiesta_session),
    INCORRECT_NUMBER_OF_GROUPING_TYPE(198, R.string.tech_msg_error_too_many_grouping_types),
    CANNOT_DOUBLE_LIKE_A_CONTENT(199, R.string.msg_error_double_like),
    USER_NOT_IN_FIESTA(200, R.string.msg_error_user_was_not_in_fiesta),
    CONTENT_OWNER_ALREADY_IN_MY_FIESTA(201, R.string.tech_msg_error_user_already_in_myfiestas),
    EXPIRATION_TIME_NOT_VALID(202, R.string.tech_msg_error_invisibility_expiration_time),
    SHARE_ALBUM_ONLY_PLACES_OR_FIESTAS(203, R.string.msg_error_share_album_invalid),
    SHARING_CONTENT_INVALID(204, R.string.tech_msg_error_sharing_content_invalid),

    PHONE_NOT_DELETE_ALL(206, R.string.msg_error_delete_all_phones),
    /**
     * Code 208 reuses the resource of code 112. valueOf(208) and valueOf(112) still return
     * different constants because the map is keyed by code alone.
     */
    PHONE_INVALID(208, R.string.msg_error_invalid_phone_number),
    MAX_SHARING_FIESTAS_REACHED(209, R.string.tech_msg_max_sharing_fiestas_reached),
    SHARE_MAX_USERS(210, R.string.msg_error_share_max_users),
    SHARE_TO_MYSELF_NOT_ALLOWED(211, R.string.msg_error_cant_share_content_to_self),
    FIESTA_GROUPING_MISMATCH(212, R.string.tech_msg_error_fiesta_grouping_mismatch),
    REPEATED_VALUES_NOT_ALLOWED(213, R.string.tech_msg_error_repeated_values),
    CANNOT_DELETE_ALL_THE_PROFILE_PICTURES(215, R.string.msg_error_delete_all_pics),
    TARGET_USERS_NOT_EXISTENT(216, R.string.tech_msg_error_missing_target_user),
    MESSAGE_MISSING(217, R.string.tech_msg_error_missing_message),
    EMAIL_ADDRESS_MISSING(218, R.string.tech_msg_error_email_missing),
    PHONE_NOT_EXISTS(219, R.string.msg_error_phone_not_exist),
    EMAIL_NOT_EXISTS(220, R.string.msg_error_email_not_exist),
    TOO_MANY_SHARED_FIESTAS_RETURNED(221, R.string.tech_msg_error_too_many_shared_fiestas),
    NOT_SUPPORTED_SEARCHING_VALUE(222, R.string.tech_msg_error_search_value),
    MINIMUM_LENGTH_SEARCHING_NAMES(223, R.string.msg_error_too_few_characters_for_search),
    TOO_MANY_USERS_SAME_ACCESS_TOKEN(224, R.string.tech_msg_error_same_token),
    EXPIRATION_TIME_NOT_EXPECTED_FOR_RE_SHARING(225, R.string.tech_msg_error_unexpected_resharing_expiration_time),
    SHARED_FIESTA_INEXISTENT(226, R.string.tech_msg_error_shared_fiesta_inexistent),
    IMAGE_CANT_BE_READ(227, R.string.tech_msg_error_image_cant_be_read),
    MAXIMUM_RECIPIENTS_RESEND_CONTENTS(228, R.string.msg_error_resend_max_users),

    /**
     * Codes 229 to 246 form an unbroken run. Every code from 232 to 246 (fifteen entries) is also
     * put into the technical-message table, while 229, 230 and 231 are not.
     */
    PASSWORD_INVALID(229, R.string.msg_error_invalid_password),
    USERNAME_MISSING(230, R.string.tech_msg_error_missing_field_username),
    PASSWORD_MISSING(231, R.string.tech_msg_error_missing_field_password),
    FCM_TOKEN_MISSING(232, R.string.tech_msg_error_msissing_field_token),
    INSTANCE_MISSING(233, R.string.tech_msg_error_missing_instance),
    INSTANCE_INSTANCE_ID_MISSING(234, R.string.tech_msg_error_msissing_field_instanceid),
    INSTANCE_LANGUAGE_CODE_MISSING(235, R.string.tech_msg_error_msissing_field_languagecode),
    INSTANCE_OS_MISSING(236, R.string.tech_msg_error_msissing_field_deviceos),
    INSTANCE_VERSION_MISSING(237, R.string.tech_msg_error_msissing_field_version),
    INSTANCE_NAME_MISSING(238, R.string.tech_msg_error_missing_field_device_name),
    NOT_SHARING_STRATEGY(239, R.string.tech_msg_not_sharing_strategy),
    NOT_RE_SHARING_STRATEGY(240, R.string.tech_msg_not_resharing_strategy),
    SOCIAL_NETWORK_MISSING(241, R.string.tech_msg_error_missing_social_network),
    SOCIAL_NETWORK_SOURCE_MISSING(242, R.string.tech_msg_error_social_network_source),
    SOCIAL_NETWORK_ID_MISSING(243, R.string.tech_msg_error_missing_social_network_id),
    USER_ID_MISSING(244, R.string.tech_msg_error_missing_user_id),
    REFRESH_TOKEN_MISSING(245, R.string.tech_msg_error_missing_refresh_token),
    INVALID_INSTANCE(246, R.string.tech_msg_error_invalid_instance),

    /**
     * Codes 206 and 247 share one resource, and 248 and 249 share another. The displayed text
     * cannot tell each pair apart, even though each code resolves to its own constant.
     */
    PHONE_NOT_DELETE_ALL_VERIFICATED(247, R.string.msg_error_delete_all_phones),
    EMAIL_NOT_DELETE_ALL(248, R.string.msg_error_delete_all_emails),
    EMAIL_NOT_DELETE_ALL_VERIFICATED(249, R.string.msg_error_delete_all_emails),
    TOO_MANY_REVIEW_ITEM_USERS_IN_PLACE(250, R.string.msg_error_too_many_user_reviews),

    FIELDS_MISSING_CONTACT(251, R.string.tech_msg_error_fields_missing_in_contact),
    ERROR_REVIEW_FIELD_RATING(253, R.string.tech_msg_error_incorrect_rating_value),
    INVALID_ARGUMENTS(254, R.string.tech_msg_error_invalid_arguments),

    USER_ALREADY_CREATED_REPORT(257, R.string.msg_error_user_already_reported),
    ERROR_REPORT_TYPE(258, R.string.tech_msg_error_type_of_report),
    PLACE_MISSING(259, R.string.tech_msg_error_missing_place),

    PLACE_REPORT_MISSING(260, R.string.tech_msg_missing_place_report),
    PLACE_REPORT_REASON_MISSING(261, R.string.tech_msg_error_missing_report_reason),
    PLACE_REPORT_TARGET_VALUE_MISSING(262, R.string.tech_msg_error_missing_target_value),
    ERROR_PLACE_REPORT_TARGET_VALUE(263, R.string.tech_msg_error_target_value),
    TOO_MANY_USERS_SAME_PICTURE_PROFILE(265, R.string.msg_error_same_profile_pic_user),
    TOO_MANY_PLACES_SAME_PICTURE_PROFILE(266, R.string.msg_error_same_profile_pic_place),
    TOO_MANY_POSTS_SAME_CONTENT_ID(267, R.string.msg_error_same_post),
    CONTENT_REPORT_TARGET_TYPE_MISSING(268, R.string.tech_msg_error_missing_target_type),
    CONTENT_REPORT_TARGET_ID_MISSING(269, R.string.tech_msg_error_missing_target_id),
    CONTENT_REPORT_REASON_MISSING(270, R.string.tech_msg_error_missing_content_report_reason),
    CANT_USE_TWO_DIFFERENT_SHARING_PROCESSES(271, R.string.tech_msg_error_different_sharing_processes),
    MAX_SHARING_INDIVIDUAL_CONTENTS(272, R.string.tech_msg_error_maximum_individual_contents),
    ERROR_PLACE_REPORT_TARGET_VALUE_DUPLICATE(273, R.string.msg_error_cant_report_self_duplicate),
    MAXIMUM_CONTENTS_PER_CHAT_TO_RESEND(274, R.string.msg_error_maximum_resend_chat_contents),

    /**
     * Codes 276 to 281 have no constant. Code 275 is in the technical-message table, but 282 is
     * not.
     */
    ADDRESS_INVALID_CITY_HASH(275, R.string.tech_msg_error_invalid_address_city_hash),
    ADDRESS_INVALID_DEVICE_LANGUAGE(282, R.string.tech_msg_error_invalid_address_device_language),
    UNSUPPORTED_NOTIFICATION_TYPE(283, R.string.tech_msg_error_unsupported_notification_type),

    CREATE_VIDEO_IN_SERVER_ERROR(284, R.string.msg_error_couldnt_process_video),
    CREATE_AUDIO_IN_SERVER_ERROR(285, R.string.msg_error_couldnt_process_audio),
    CREATE_PICTURE_IN_SERVER_ERROR(286, R.string.msg_error_couldnt_process_picture),

    RESIZE_VIDEO_IN_SERVER_ERROR(287, R.string.msg_error_couldnt_resize_video),
    RESIZE_PICTURE_IN_SERVER_ERROR(288, R.string.msg_error_couldnt_resize_picture),

    /**
     * Code 290 has no constant. Of 289, 291 and 292, only 291 is added to the technical-message
     * table.
     */
    UNSUPPORTED_CONTENT_TYPE(289, R.string.tech_msg_error_unsupported_content_type),
    RESIZE_HEADER_PARAMS_MISSING(291, R.string.tech_msg_error_header_params_missing),
    COUNT_VISIBLE_CONTENTS_FOR_SHARE_INVALID(292, R.string.tech_msg_error_contents_visibility),

    MISSING_PROFILE_COUNTER(293, R.string.tech_msg_error_missing_profile_counter),
    FORMATTED_ADDRESS_INVALID(294, R.string.tech_msg_error_invalid_address_format),

    /**
     * Codes 295 to 305 skip 296. Of these, 300 and 303 are added to the technical-message table.
     */
    INCORRECT_USER_DATA(295, R.string.tech_msg_error_incorrect_user_data),
    INCORRECT_PLACE_DATA(297, R.string.tech_msg_error_incorrect_place_data),
    OPENING_HOURS_CLOSING_HOURS_INCONSISTENCY(298, R.string.msg_error_hours_inconsistency),
    ADDRESS_MISSING_IN_PLACE_FOR_FIESTA(299, R.string.tech_msg_error_address_missing_place),
    CITY_MISSING_IN_PLACE_FOR_FIESTA(300, R.string.tech_msg_error_address_missing_city),
    NETWORK_INCORRECT(301, R.string.tech_msg_error_wrong_network),
    INCORRECT_CHECKIN_IN_PRIVATE_PLACE(302, R.string.tech_msg_error_incorrect_checkin_private_place),
    INVALID_NEGATIVE_DATETIME(303, R.string.tech_msg_error_invalid_negative_datetime),
    PICTURE_MISSING(304, R.string.tech_msg_error_missing_picture),
    CONTENT_MISSING(305, R.string.tech_msg_error_missing_content),

    /**
     * Codes 306 to 315 are contiguous. 306, 308, 310 and 315 are added to the technical-message
     * table.
     */
    FIESTA_MISSING_FOR_FIESTA_SESSION(306, R.string.tech_msg_error_fiesta_missing),
    NAME_MISSING(307, R.string.tech_msg_error_missing_name),
    IS_PUBLIC_MISSING(308, R.string.tech_msg_error_ispublic_missing),
    NETWORK_MISSING(309, R.string.tech_msg_error_missing_network),
    INVALID_FILTER_CONTENT_OWNER_IDS(310, R.string.tech_msg_error_invalid_value_content_owner_ids),
    TOO_MANY_PLACES(311, R.string.tech_msg_error_too_many_places),
    INCORRECT_CHECKIN_IN_DELETED_PLACE(312, R.string.tech_msg_error_checkin_deleted_place),
    ADDRESS_INVALID(313, R.string.msg_error_create_place_invalid_address),
    CITY_INVALID(314, R.string.tech_msg_error_invalid_city),
    FIESTA_MISSING_ADDEDAT(315, R.string.tech_msg_error_missing_addedat),
    /**
     * These three are declared out of numeric order: 342, then 323, then 321. Lookup is
     * unaffected, because SparseArray.put keeps its keys sorted internally whatever the insertion
     * order.
     */
    REPEATED_SUGGESTION(342, R.string.msg_error_suggest_edit),
    EMAIL_IN_BLACKLIST(323,R.string.msg_error_blacklisted_email_address),
    CHANGING_PASSWORD_BY_SAME_PASSWORD(321,R.string.msg_error_changing_password_with_same_password),

    /**
     * Code 370 reuses the resource of code 313, so both codes show the same text.
     */
    INVALID_STREET(370, R.string.msg_error_create_place_invalid_address),
    NOT_FOUND(404, R.string.tech_msg_error_not_found),

    VERSION_TOO_OLD(410, R.string.msg_error_app_version_invalid),

    INVALID_PROMO_SPENDING_VALUES(440, R.string.msg_error_referrral_id_not_exists),
    BUSINESS_PROFILE_MUST_BE_ACTIVE(441, R.string.msg_error_bp_must_be_active),
    MISSING__BP_LEGAL_ENTITY_NAME(464, R.string.msg_error_missing_legal_entity_name),
    MISSING_SHARE_HOLDERS(467, R.string.msg_error_missing_share_holders),
    MISSING_PROMO_ID(471, R.string.msg_error_missing_promo_id),

    INVALID_BRANCH_PIN(475, R.string.msg_invalid_branch_pin),
    BRANCH_ALREADY_CREATED(483, R.string.msg_error_bp_branch_already_created),

    MISSING__BP_SSN(493, R.string.msg_error_missing_ssn),
    INVALID_PROMO_DAY(497, R.string.msg_error_invalid_promo_day),
    INVALID_PROMO_TIME(498, R.string.msg_error_invalid_promo_time),
    INVALID_PROMO_DATE(499, R.string.msg_error_invalid_promo_date),

    BP_PLAN_ALREADY_SUBSCRIBED(503, R.string.msg_error_bp_plan_already_subscribed),

    MISSING_PROMO_ID_FROM_TOU(508, R.string.msg_error_invalid_promo_id_from_tou),

    THERE_IS_NO_DEFAULT_GARVENEX_TEMPLATE_PROMOS(511, R.string.msg_error_there_is_no_template_promos ),
    CANNOT_REFER_SAME_BP(512, R.string.msg_error_cannot_refer_same_bp ),

    /**
     * Codes 515 to 529 are contiguous, and 530 has no constant.
     */
    MISSING_PROMO_TYPE(515, R.string.msg_error_missing_promo_type),
    MISSING_PROMO_CURRENCY(516, R.string.msg_error_missing_promo_currency),
    MISSING_PROMO_MIN_VALUE(517, R.string.msg_error_missing_promo_min_value),
    MISSING_PROMO_MAX_VALUE(518, R.string.msg_error_missing_promo_max_value),
    MISSING_PROMO_GTC_FLAG(519, R.string.msg_error_missing_promo_gtc_flag),
    MISSING_PROMO_ALL_DAY_FLAG(520, R.string.msg_error_missing_promo_all_day),
    MISSING_PROMO_VALID_TO_DATE(521, R.string.msg_error_valid_to_date),
    INVALID_PROMO_MIN_MAX_VALUES(522, R.string.msg_error_invalid_min_max_values),
    INVALID_PROMO_MIN_MAX_SPENDINGS(523, R.string.msg_error_invalid_min_max_spending),
    INVALID_PROMO_QTY_DAYS_OF_WEEK(524, R.string.msg_error_invalid_promo_week_days),
    INVALID_PROMO_QTY_HOURS(525,R.string.msg_error_promo_qty_error),
    INVALID_PROMO_VALID_TO_DATE(526, R.string.msg_error_promo_valid_to_date),
    INVALID_WF_PROMO_VIEW_DATA_FOR_ADD(527, R.string.msg_error_view_data_for_add),
    INVALID_GARVENEX_PROMOS_SIZE(528,R.string.msg_error_invalid_garvenex_promo_size),
    GARVENEX_PROMOS_ALREADY_SET(529,R.string.msg_error_promo_already_set),

    /**
     * Codes 531 to 548 are defined with 535 missing, and with 544 and 545 each used by two
     * constants.
     */
    MISSING_PROMO_NAME(531, R.string.msg_error_missing_promo_name),
    MISSING_PROMO_TOU_TEXT(532, R.string.msg_error_tou_text),
    INVALID_PROMO_DAYS_OF_WEEK(533, R.string.msg_error_invalid_promo_day_of_week),
    MISSING_PROMO_DISCONTINUED_FLAG(534, R.string.msg_error_discontinued_flag),
    MISSING_PROMO_BRANCH_OPERATIONS(536, R.string.msg_error_branch_operations),
    MISSING_PROMO_MIN_SPENDING(537, R.string.msg_error_missing_min_spending),
    MISSING_PROMO_MAX_SPENDING(538, R.string.msg_error_missing_max_spending),
    INVALID_PROMO_MIN_SPENDING(539, R.string.msg_error_missing_spending),
    INVALID_PROMO_MAX_SPENDING(540, R.string.msg_error_invalid_promo_max_spending),
    INVALID_PROMO_MIN_VAL(541, R.string.msg_error_invalid_promo_min_val),
    INVALID_PROMO_MAX_VAL(542, R.string.msg_error_invalid_promo_max_val),
    INVALID_PROMO_VALID_FROM_DATE(543, R.string.msg_error_valid_from_date),
    INVALID_PROMO_START_TIME(544, R.string.msg_error_promo_start_time),
    INVALID_PROMO_END_TIME(545, R.string.msg_error_promo_end_time),
    /**
     * Codes 544 and 545 are declared a second time here. The static block puts constants in
     * declaration order, so for 544 the map first holds INVALID_PROMO_START_TIME, then
     * MISSING_PROMO_START_TIME replaces it. As a result valueOf(544) returns
     * MISSING_PROMO_START_TIME, and valueOf(545) returns MISSING_PROMO_END_TIME. The two INVALID_
     * constants can still be reached by name but never through valueOf(int).
     */
    MISSING_PROMO_START_TIME(544, R.string.msg_error_missing_promo_start_time),
    MISSING_PROMO_END_TIME(545, R.string.msg_error_missing_promo_end_time),
    INVALID_PROMO_NAME(546, R.string.msg_error_invalid_promo_name),
    INVALID_PROMO_TOU_TEXT(547, R.string.msg_error_invalid_promo_tou_text),
    MISSING_PROMO_VALID_FROM_DATE(548, R.string.msg_error_missing_valid_from_date),
    GARVENEX_PROMO_DOES_NOT_ALLOW_IMAGE_OVERRIDE(549, R.string.msg_error_promo_does_not_allow_image),
    GARVENEX_PROMO_CANNOT_BE_DISCONTINUED(551, R.string.msg_error_garvenex_promo_cannot_be_discontinued),
    GARVENEX_PROMO_CANNOT_BE_DELETED(552, R.string.msg_error_garvenex_promo_cannot_be_deleted),
    CUSTOM_PROMO_CANNOT_BE_DELETED_DUE_TO_COUPON_CLAIMED(553, R.string.msg_error_garvenex_promo_cannot_be_deleted_due_coupon),

    CANNOT_REMOVE_ALL_PROMO_BRANCHES(561, R.string.msg_error_garvenex_promo_cannot_remove_all_promo_branches),
    MISSING_ANY_GARVENEX_PROMO_INFO_TO_UPDATE(563, R.string.msg_error_missing_garvenex_promo_update),
    INVALID_PROMO_VALIDITY_RANGE(564, R.string.msg_error_invalid_validity_range),
    MISSING_PROMO_DAYS_OF_WEEK(568, R.string.msg_error_missing_promo_day_of_week),
    INVALID_DATA_FOR_PROMO_GIFT(570, R.string.msg_invalid_data_promo_gift),
    INVALID_DATA_FOR_PROMO_GTC_TRUE(571, R.string.msg_invalid_data_promo_gtc_true),
    INVALID_DATA_FOR_PROMO_ALL_DAY_TRUE(572, R.string.msg_invalid_data_promo_all_day_true),

    BP_ADDRESS_MISMATCH(573, R.string.msg_error_bp_different_countries_than_branches),

    /**
     * Codes 585 to 600 form one contiguous run with no gaps.
     */
    MISSING_STAT_TYPE(585, R.string.msg_error_missing_stat_type),
    MISSING_STAT_GROUP_BY(586, R.string.msg_error_missing_stat_group_by),
    MISSING_STAT_FILTERS(587, R.string.msg_error_missing_stat_filters),
    MISSING_STAT_START_DATE_FILTER(588, R.string.msg_error_missing_stat_start_date),
    MISSING_STAT_END_DATE_FILTER(589, R.string.msg_error_missing_stat_end_date),
    MISSING_STAT_ALL_BRANCHES_FLAG_FILTER(590, R.string.msg_error_missing_stat_all_branches),
    MISSING_STAT_BRANCH_IDS_FILTER(591, R.string.msg_error_missing_stat_branch_ids),
    INVALID_STAT_START_DATE_FILTER(592, R.string.msg_error_invalid_stat_start_date),
    INVALID_STAT_END_DATE_FILTER(593, R.string.msg_error_invalid_stat_end_date),
    INVALID_STAT_START_AND_END_DATE_FILTER(594, R.string.msg_error_invalid_stat_start_and_end_date),
    DUPLICATED_INDIVIDUAL_BP(595, R.string.msg_duplicated_individual_bp),
    INVALID_STAT_HOUR_RANGE_FILTER(596, R.string.msg_error_invalid_stat_hour),
    INVALID_STAT_DAY_RANGE_FILTER(597, R.string.msg_error_invalid_stat_day),
    INVALID_STAT_WEEK_RANGE_FILTER(598, R.string.msg_error_invalid_stat_week),
    INVALID_STAT_MONTH_RANGE_FILTER(599, R.string.msg_error_invalid_stat_month),
    INVALID_STAT_YEAR_RANGE_FILTER(600, R.string.msg_error_invalid_stat_year),

    BP_MUST_HAVE_ALL_STEPS_COMPLETED(619, R.string.msg_error_bp_all_steps_completed),
    SP_NOT_VERIFIED(647,R.string.msg_error_sp_not_verified),

    BP_USER_ALREADY_ADMIN(659,R.string.msg_error_bp_user_already_admin),
    USER_ALREADY_HAS_BP(673,R.string.msg_error_user_already_have_bp),

    DEFAULT_CARD_CANNOT_BE_REMOVED(675, R.string.msg_error_default_card_cannot_be_removed),
    BUSINESS_PROFILE_PAYPAL_USER_DOES_NOT_HAVE_COMMON_EMAIL(678, R.string.msg_error_paypal_email_common),
    CANNOT_GET_PAYPAL_ACCOUNT_ACCESS_TOKEN(679, R.string.msg_error_paypal_account_token),
    CANNOT_GET_PAYPAL_ACCOUNT(680, R.string.msg_error_could_not_get_account),
    PAYPAL_NAME_DOES_NOT_MATCH(682, R.string.msg_error_paypal_name_does_not_match),

    /**
     * From here on, codes are no longer ascending: 923, 1032, 412 and 1048, then 896 and 897. Map
     * insertion sorts them, so declaration order matters only for repeated codes.
     */
    OLD_AND_CURRENT_PASS_DOES_NOT_MATCH(923,R.string.msg_error_old_and_current_pass_does_not_match),
    USER_IS_OUTSIDE_THE_CHECKIN_RANGE(1032,R.string.user_is_outside_the_checkin_range),
    THERE_IS_NO_COUPON_PLAN_SUBSCRIPTION_FOR_LOCATION(412,R.string.msg_error_no_coupon_plan_subscription_for_location),
    USER_ID_NOT_AUTHORIZED_TOO_SEE_PRIVATE_PLACE(1048,R.string.msg_error_user_is_not_authorized_to_see_private_place),

    CAN_NOT_UPDATE_BP_PLACE_FROM_SOCIAL_SIDE(896,R.string.can_not_update_bp_place_from_social_side),
    /**
     * This is the last constant, and the terminating semicolon sits on the next line. A constant
     * appended after it needs a comma added here. It also needs a code not already taken, or it
     * will replace an earlier constant in the lookup map.
     */
    UNABLE_TO_CONNECT(897,R.string.unable_to_connect)
    ;


    /**
     * Backend code used as the key in both static tables. It is not unique across constants, since
     * 544 and 545 each appear twice.
     */
    private int code;
    /**
     * String resource id for the message. Several constants share one value, and it is only ever
     * stored as a value, never used as a key.
     */
    private int resourceId;

    /**
     * Index from code to constant, read by valueOf(int). SparseArray takes primitive int keys, so
     * lookups do not box the code. It is filled in the static block because Java forbids enum
     * constructors from referring to the enum's non-constant static fields. Those fields are also
     * initialised only after every constant has been constructed.
     */
    private static SparseArray<BackendErrorCode> sBackendCodesMap = new SparseArray<>();
    /**
     * Subset of codes mapped straight to resource ids, holding no reference to the constants.
     * SparseIntArray.get returns 0, or a supplied default, for a code that was never put, so the
     * value read for an unlisted code carries no resource.
     */
    private static SparseIntArray sTechnicalMessages = new SparseIntArray();

    /**
     * Only stores the two values. Registration in the lookup map cannot happen here, because the
     * static maps are still unassigned while constants are being built. It therefore happens in
     * the static block.
     */
    BackendErrorCode (int id, int resourceId) {
        this.code = id;
        this.resourceId = resourceId;
    }

    static {
        // values() yields constants in declaration order, and put overwrites an existing key, so
        // for a repeated code the last-declared constant wins. Class initialisation finishes this
        // loop before any outside call to valueOf(int) can read the map.
        for (BackendErrorCode errorCode : BackendErrorCode.values()) {
            sBackendCodesMap.put(errorCode.getCode(), errorCode);
        }

        // Codes whose messages are technical rather than user-facing
        sTechnicalMessages.put(ACCESSTOKEN_MISSING.getCode(), ACCESSTOKEN_MISSING.getResourceId());
        // Each put copies a constant's code and resource id, so a repeated key here would keep
        // only its last value. The 48 puts in this block use 48 distinct codes, so no entry is
        // lost.
        sTechnicalMessages.put(USERID_EMPTY.getCode(), USERID_EMPTY.getResourceId());
        sTechnicalMessages.put(SOCIAL_NETWORK_DIFFERENT.getCode(), SOCIAL_NETWORK_DIFFERENT.getResourceId());
        sTechnicalMessages.put(CATEGORIES_IS_PUBLIC_MISMATCH.getCode(), CATEGORIES_IS_PUBLIC_MISMATCH.getResourceId());
        sTechnicalMessages.put(IS_PUBLIC_AND_SHARED_WITH_MISMATCH.getCode(), IS_PUBLIC_AND_SHARED_WITH_MISMATCH.getResourceId());
        sTechnicalMessages.put(MISSING_GROUPING_TYPE.getCode(), MISSING_GROUPING_TYPE.getResourceId());
        sTechnicalMessages.put(INCORRECT_GROUPING_TYPE.getCode(), INCORRECT_GROUPING_TYPE.getResourceId());
        sTechnicalMessages.put(FIESTA_SESSION_MISSING_ADDEDAT.getCode(), FIESTA_SESSION_MISSING_ADDEDAT.getResourceId());
        sTechnicalMessages.put(MISSING_PAGINATION_PARAMETERS.getCode(), MISSING_PAGINATION_PARAMETERS.getResourceId());
        sTechnicalMessages.put(CONTENTS_QTY_DOES_NOT_MATCH_WITH_MESSAGES_QTY.getCode(), CONTENTS_QTY_DOES_NOT_MATCH_WITH_MESSAGES_QTY.getResourceId());
        sTechnicalMessages.put(INVALID_MAX_PREVIEW_CONTENT_PARAMETER.getCode(), INVALID_MAX_PREVIEW_CONTENT_PARAMETER.getResourceId());
        sTechnicalMessages.put(INCORRECT_CONTENT_TYPE.getCode(), INCORRECT_CONTENT_TYPE.getResourceId());
        sTechnicalMessages.put(MAIN_FIESTA_SESSION_MISSING.getCode(), MAIN_FIESTA_SESSION_MISSING.getResourceId());
        sTechnicalMessages.put(INCORRECT_NUMBER_OF_GROUPING_TYPE.getCode(), INCORRECT_NUMBER_OF_GROUPING_TYPE.getResourceId());
        sTechnicalMessages.put(EXPIRATION_TIME_NOT_EXPECTED_FOR_RE_SHARING.getCode(), EXPIRATION_TIME_NOT_EXPECTED_FOR_RE_SHARING.getResourceId());
        sTechnicalMessages.put(FCM_TOKEN_MISSING.getCode(), FCM_TOKEN_MISSING.getResourceId());
        sTechnicalMessages.put(INSTANCE_MISSING.getCode(), INSTANCE_MISSING.getResourceId());
        sTechnicalMessages.put(INSTANCE_INSTANCE_ID_MISSING.getCode(), INSTANCE_INSTANCE_ID_MISSING.getResourceId());
        sTechnicalMessages.put(INSTANCE_LANGUAGE_CODE_MISSING.getCode(), INSTANCE_LANGUAGE_CODE_MISSING.getResourceId());
        sTechnicalMessages.put(INSTANCE_OS_MISSING.getCode(), INSTANCE_OS_MISSING.getResourceId());
        sTechnicalMessages.put(INSTANCE_VERSION_MISSING.getCode(), INSTANCE_VERSION_MISSING.getResourceId());
        sTechnicalMessages.put(INSTANCE_NAME_MISSING.getCode(), INSTANCE_NAME_MISSING.getResourceId());
        sTechnicalMessages.put(NOT_SHARING_STRATEGY.getCode(), NOT_SHARING_STRATEGY.getResourceId());
        sTechnicalMessages.put(NOT_RE_SHARING_STRATEGY.getCode(), NOT_RE_SHARING_STRATEGY.getResourceId());
        sTechnicalMessages.put(SOCIAL_NETWORK_MISSING.getCode(), SOCIAL_NETWORK_MISSING.getResourceId());
        sTechnicalMessages.put(SOCIAL_NETWORK_SOURCE_MISSING.getCode(), SOCIAL_NETWORK_SOURCE_MISSING.getResourceId());
        sTechnicalMessages.put(SOCIAL_NETWORK_ID_MISSING.getCode(), SOCIAL_NETWORK_ID_MISSING.getResourceId());
        sTechnicalMessages.put(USER_ID_MISSING.getCode(), USER_ID_MISSING.getResourceId());
        sTechnicalMessages.put(REFRESH_TOKEN_MISSING.getCode(), REFRESH_TOKEN_MISSING.getResourceId());
        sTechnicalMessages.put(INVALID_INSTANCE.getCode(), INVALID_INSTANCE.getResourceId());
        sTechnicalMessages.put(FIELDS_MISSING_CONTACT.getCode(), FIELDS_MISSING_CONTACT.getResourceId());
        sTechnicalMessages.put(ERROR_REVIEW_FIELD_RATING.getCode(), ERROR_REVIEW_FIELD_RATING.getResourceId());
        sTechnicalMessages.put(INVALID_ARGUMENTS.getCode(), INVALID_ARGUMENTS.getResourceId());
        sTechnicalMessages.put(ERROR_PLACE_REPORT_TARGET_VALUE.getCode(), ERROR_PLACE_REPORT_TARGET_VALUE.getResourceId());
        sTechnicalMessages.put(CONTENT_REPORT_TARGET_TYPE_MISSING.getCode(), CONTENT_REPORT_TARGET_TYPE_MISSING.getResourceId());
        sTechnicalMessages.put(CONTENT_REPORT_TARGET_ID_MISSING.getCode(), CONTENT_REPORT_TARGET_ID_MISSING.getResourceId());
        sTechnicalMessages.put(CONTENT_REPORT_REASON_MISSING.getCode(), CONTENT_REPORT_REASON_MISSING.getResourceId());
        sTechnicalMessages.put(ADDRESS_INVALID_CITY_HASH.getCode(), ADDRESS_INVALID_CITY_HASH.getResourceId());
        sTechnicalMessages.put(UNSUPPORTED_NOTIFICATION_TYPE.getCode(), UNSUPPORTED_NOTIFICATION_TYPE.getResourceId());
        sTechnicalMessages.put(RESIZE_HEADER_PARAMS_MISSING.getCode(), RESIZE_HEADER_PARAMS_MISSING.getResourceId());
        sTechnicalMessages.put(MISSING_PROFILE_COUNTER.getCode(), MISSING_PROFILE_COUNTER.getResourceId());
        sTechnicalMessages.put(CITY_MISSING_IN_PLACE_FOR_FIESTA.getCode(), CITY_MISSING_IN_PLACE_FOR_FIESTA.getResourceId());
        sTechnicalMessages.put(INVALID_NEGATIVE_DATETIME.getCode(), INVALID_NEGATIVE_DATETIME.getResourceId());
        sTechnicalMessages.put(FIESTA_MISSING_FOR_FIESTA_SESSION.getCode(), FIESTA_MISSING_FOR_FIESTA_SESSION.getResourceId());
        sTechnicalMessages.put(IS_PUBLIC_MISSING.getCode(), IS_PUBLIC_MISSING.getResourceId());
        sTechnicalMessages.put(INVALID_FILTER_CONTENT_OWNER_IDS.getCode(), INVALID_FILTER_CONTENT_OWNER_IDS.getResourceId());
        sTechnicalMessages.put(FIESTA_MISSING_ADDEDAT.getCode(), FIESTA_MISSING_ADDEDAT.getResourceId());
        // Code 126 is added last, out of numeric order. SparseIntArray places keys in sorted
        // position on insertion, so this position has no effect on lookups.
        sTechnicalMessages.put(LAST_MODIFIED_INVALID.getCode(), LAST_MODIFIED_INVALID.getResourceId());
    }

    /**
     * Returns the shared static table itself rather than a copy, so a put or delete by one caller
     * changes what every later caller sees. Keys are backend codes and values are resource ids.
     * Getting from a code back to its constant still needs valueOf(int).
     */
    public static SparseIntArray getTechnicalMessages() {
        return sTechnicalMessages;
    }

    /**
     * Returns the backend code given at construction. Because 544 and 545 are each held by two
     * constants, equal codes do not imply the same constant.
     */
    public int getCode() {
        return code;
    }

    /**
     * Returns only the id. The enum never loads the text itself, so a caller must resolve it
     * through Android resources, for example Context.getString.
     */
    public int getResourceId() {
        return resourceId;
    }

    /**
     * Overloads the compiler-generated valueOf(String), which finds a constant by name and throws
     * for an unknown name. This version finds a constant by backend code and returns null for an
     * unknown one. For example, valueOf(6) returns AUTO_ERROR_USER_CHECKED_IN, while valueOf(5)
     * returns null because no constant uses 5.
     */
    public static BackendErrorCode valueOf(int key) {
        return sBackendCodesMap.get(key);
    }
}
