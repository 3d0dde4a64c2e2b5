/*
 * Turns a NearbyResponse into the ordered row list of a nearby-places screen. Each valid Place3
 * becomes a Product through createItem, which takes the next id, the next of seven color schemes
 * and its icons, labels and visibilities; depending on wifi and flags, an initial build then adds
 * a trending header, a suggestion header, a footer, an empty-state row and a trailing row around
 * the places. Counters, the check-in flag, headerPosition and the last header and footer live in
 * fields, so successive builds on one instance continue their id and color sequences, and populate
 * sets showCheckIn before any item is created.
 */
package unnamed;

import android.content.res.Resources;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.common.collect.Collections2;
import com.google.common.collect.Iterables;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class NearbyPresenter extends BasePresenter {
    /**
     * Incremented before each new place item, so ids run 1, 2, 3 and keep counting across pages;
     * nothing here resets it.
     */
    public long itemIdCounter;
    /**
     * Position in the seven-step color cycle of applyNextColorScheme; wraps from 6 to 0 and is set
     * back to 0 only by resetColorIndex.
     */
    public int colorIndex;
    /**
     * Latest footer row; each insertFooter call replaces it with a new Product.
     */
    public Product footerItem;
    /**
     * Header row from the most recent initial build; fillTrendingHeader appends later trending
     * rows to it.
     */
    public Product trendingHeader;

    /**
     * Maps a category alias to its icon pair; only the off icon is used here.
     */
    public final NearbyCategoryIcons categoryIcons = new NearbyCategoryIcons();
    /**
     * The same Brand instance is attached to every footer this presenter creates.
     */
    public final Brand footerContent = new Brand();

    /**
     * Pixel size of the user picture in trending rows; 0 until loadDimensions runs, which
     * buildTrendingRows does first.
     */
    public int userPictureSize;

    /**
     * Index used to place the footer and, one past it, the trailing item; becomes 2 once a
     * suggestion header is inserted and returns to 1 whenever a new list is built.
     */
    public int headerPosition;

    /**
     * Position in nextCheckIcon's seven-color cycle, kept apart from colorIndex so trending rows
     * and place items advance independently.
     */
    public int iconIndex;

    /**
     * Pixel size of the content image in trending rows, loaded together with userPictureSize.
     */
    public int placeImageSize;

    /**
     * When true, items show the check-in action in the shares slot and hide the likes slot;
     * populate sets it before building.
     */
    public boolean showCheckIn;

    public int offset;

    /**
     * Fixed negative ids keep the trending header and footer apart from the positive ids
     * createItem assigns.
     */
    public static final Long TRENDING_HEADER_ID = -114L;
    public static final Long FOOTER_ID = -234L;

    public NearbyPresenter() {
        this.itemIdCounter = 0;
        this.offset = 0;
        headerPosition = 1;
        showCheckIn = false;
    }

    public Product toItem(Place3 placeDTO) {
        return createItem(placeDTO);
    }

    public List<Product> populate(NearbyResponse response, boolean init, boolean refresh,
                                         boolean endOfScroll, boolean trendingRefresh, boolean openNewFiesta) {
        // Must precede buildList, because createItem reads showCheckIn through
        // updateCheckInVisibility while building each row. buildList always receives nearby and
        // refreshTrending as true here, and endOfScroll lands in its offset flag.
        showCheckIn = openNewFiesta;
        return buildList(response, init, refresh, true, true, endOfScroll, trendingRefresh, openNewFiesta);
    }

    /**
     * The rows of one page of the nearby search (NearbyPlacesPresenter): init builds a new list
     * (its headers, footer and private place card), false the rows of a next page. Past the first
     * page the checked-in place is not moved to the top. The tab opened for a check-in (checkIn)
     * shows each place's check-in button in place of the camera ones.
     */
    public List<Product> buildItems(NearbyResponse response, boolean init, int page, PageMetadata metadata,
                                    boolean checkIn, boolean forPhotos) {
        // page > 1 becomes refresh, so only page 1 may move the current place to the top;
        // endOfScroll is fixed true and trendingRefresh false, so an initial build on wifi always
        // ends with the trailing row and marks the trending header as not new.
        return populate(response, init, page > 1, true, false, checkIn);
    }

    public int getHeaderPosition() {
        return headerPosition;
    }

    public final String formatTitleWithCount(TrendingDto trendingDto, String name) {
        // Appends the people counter only when positive and without a space, e.g. name Ann with
        // counter 3 gives Ann(+3); zero or a negative count leaves the name unchanged.
        if (trendingDto.getPeopleCounter() > 0) {
            name = String.format(LocaleProvider.getLocale(), "%s(+%s)", name, trendingDto.getPeopleCounter());
        }
        return name;
    }

    public final boolean isNonZero(int value) {
        return value != 0;
    }

    public final int nextCheckIcon() {
        int checkIcon;
        // Each call returns the selector for the current index and advances it, so seven calls
        // yield azure through pink and the eighth starts again at azure; the orange color default
        // is reached only if the public iconIndex was set outside 0 to 6.
        switch (iconIndex) {
            case 0:
                checkIcon = R.drawable.selector_nearby_check_azure;
                break;
            case 1:
                checkIcon = R.drawable.selector_nearby_check_aquamarine;
                break;
            case 2:
                checkIcon = R.drawable.selector_nearby_check_booger;
                break;
            case 3:
                checkIcon = R.drawable.selector_nearby_check_mango;
                break;
            case 4:
                checkIcon = R.drawable.selector_nearby_check_tangerine;
                break;
            case 5:
                checkIcon = R.drawable.selector_nearby_check_orange;
                break;
            case 6:
                checkIcon = R.drawable.selector_nearby_check_pink;
                break;

            default:
                checkIcon = R.color.orange;
        }

        if (iconIndex == 6) {
            iconIndex = 0;
        } else {
            iconIndex = iconIndex + 1;
        }

        return checkIcon;
    }

    public void loadDimensions(ScreenDTO screenDTO) {
        // The screenDTO argument is ignored; both sizes come from dimension resources converted to
        // whole pixels.
        final Resources resources = GarveNexApplication.getInstance().getResources();
        placeImageSize = resources.getDimensionPixelSize(R.dimen.trending_place_img_size);
        userPictureSize = resources.getDimensionPixelSize(R.dimen.trending_user_picture_size);
    }

    public final int getIconDrawable(TrendingDto trendingDto) {
        int icon = 0;
        // Returns 0, no drawable, for a null dto, a null type, or any type not listed below such
        // as follppl.
        if (trendingDto == null || trendingDto.getInterestsType() == null) {
            return icon;
        }
        switch (trendingDto.getInterestsType()) {
            case "trendpp":
                icon = R.drawable.trending_people_icon;
                break;
            case "feedp":
                icon = R.drawable.trending_friends_icon;
                break;
            case "shrdp":
                icon = R.drawable.trending_share_icon;
                break;
            case "follp":
                icon = R.drawable.trending_following_icon;
                break;
            case "trendmp":
                icon = R.drawable.trending_media_icon;
                break;
        }
        return icon;
    }

    public final int getCardBorderDrawable(TrendingDto trendingDto) {
        // Green is the default for a null dto or type; follp gives yellow, the two trend types
        // green, and every other type, known or not, orange.
        int drawableRes = R.drawable.shape_green_square;

        if (trendingDto == null || trendingDto.getInterestsType() == null) {
            return drawableRes;
        }
        switch (trendingDto.getInterestsType()) {
            case "follp":
                drawableRes = R.drawable.shape_yellow_square;
                break;
            case "trendpp":
            case "trendmp":
                drawableRes = R.drawable.shape_green_square;
                break;
            case "shrdp":
            case "feedp":
            default:
                drawableRes = R.drawable.shape_orange_square;
                break;
        }

        return drawableRes;
    }

    public final int getColorForType(TrendingDto mobileTrendingInterestDTO) {
        int color = ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.black);

        if (mobileTrendingInterestDTO == null || mobileTrendingInterestDTO.getInterestsType() == null) {
            return color;
        }
        // Java matches case labels regardless of their order, so follp still reaches its own
        // branch though default is written above it; null input stays black and unknown types fall
        // to orange.
        switch (mobileTrendingInterestDTO.getInterestsType()) {
            case "trendpp":
            case "trendmp":
                color = ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.contacts_color);
                break;
            case "feedp":
            case "shrdp":
            default:
                color = ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.orange);
                break;
            case "follp":
                color = ContextCompat.getColor(GarveNexApplication.getInstance(), R.color.feed_color);
                break;
        }

        return color;
    }

    public final String getTitle(TrendingDto mobileTrendingInterestDTO) {
        if (mobileTrendingInterestDTO == null || mobileTrendingInterestDTO.getInterestsType() == null) {
            return null;
        }

        // name starts as the unknown label and is replaced by the user's name when a user is
        // attached, e.g. type feedp, user Ann, counter 2 gives Ann(+2); follp without a user and
        // follppl give the following label, and every other type the trending label.
        String title = null;
        String name = GarveNexApplication.getInstance().getString(R.string.lbl_unknown);

        Person userDTO = mobileTrendingInterestDTO.getUserDTO();
        if (userDTO != null) {
            name = userDTO.getName();
        }
        switch (mobileTrendingInterestDTO.getInterestsType()) {
            case "feedp":
            case "shrdp":
                title = formatTitleWithCount(mobileTrendingInterestDTO, name);
                break;
            case "follp":
                if (userDTO != null) {
                    title = formatTitleWithCount(mobileTrendingInterestDTO, name);
                } else {
                    title = GarveNexApplication.getInstance().getString(R.string.lbl_following);
                }
                break;
            case "follppl":
                title = GarveNexApplication.getInstance().getString(R.string.lbl_following);
                break;
            default:
                title = GarveNexApplication.getInstance().getString(R.string.lbl_trending);
                break;
        }

        return title;
    }

    public final String getSubtitle(TrendingDto trendingDto) {
        if (trendingDto == null || trendingDto.getInterestsType() == null) {
            return null;
        }
        String subtitle = null;
        // Every listed type shows the place name, or the unknown label when the dto has no place;
        // unlisted types also get the unknown label, and only a null dto or type yields null.
        switch (trendingDto.getInterestsType()) {
            case "feedp":
            case "shrdp":
            case "trendpp":
            case "trendmp":
            case "follp":
            case "follppl":
                if (trendingDto.getPlaceDTO() != null) {
                    subtitle = trendingDto.getPlaceDTO().getName();
                } else {
                    subtitle = GarveNexApplication.getInstance().getString(R.string.lbl_unknown);
                }
                break;

            default:
                subtitle = GarveNexApplication.getInstance().getString(R.string.lbl_unknown);
                break;
        }

        return subtitle;
    }

    public List<Variant> buildTrendingRows(List<TrendingDto> trendingDtos) {
        // Builds one Variant row per trending dto, caching each place first; a null list gives an
        // empty list, never null.
        final SyncRepositoryHolder repositoryHolder = new SyncRepositoryHolder();
        List<Variant> entries = new ArrayList<>();
        Variant trendingEntry = null;
        // Refreshes placeImageSize and userPictureSize from resources before any image request is
        // sized.
        loadDimensions(null);
        if (trendingDtos != null) {
            for (TrendingDto trendingDto : trendingDtos) {

                repositoryHolder.getRepository().cachePlace(trendingDto.getPlaceDTO());

                final String subtitle = getSubtitle(trendingDto);
                final String title = getTitle(trendingDto);
                final ImageRequest picture = AvatarImageFactory.aspectRatioSquare(placeImageSize, trendingDto.getContentUrl(), trendingDto.getContentAspectRatio());
                final ImageRequest userPicture = AvatarImageFactory.aspectRatioSquare(userPictureSize, trendingDto.getUserUrl(), trendingDto.getUserAspectRatio());
                final int icon = getIconDrawable(trendingDto);
                final int backgroundColor = getColorForType(trendingDto);
                final int borderDrawable = getCardBorderDrawable(trendingDto);
                // Icon precedence: private places get the private marker, otherwise the first
                // category's off icon when it has an alias, otherwise the invisible checkmark.
                int promotion = R.drawable.share_orange_checkmark_invisible;
                if (WallPostMappingKt.isPrivatePlace(trendingDto.getPlaceDTO())) {
                    promotion = R.drawable.nearby_private_place;
                } else if (trendingDto.getPlaceDTO().getCategoryDTOS() != null && !trendingDto.getPlaceDTO().getCategoryDTOS().isEmpty()) {
                    CategoryDTO categoryDTO = trendingDto.getPlaceDTO().getCategoryDTOS().get(0);
                    if (categoryDTO != null && categoryDTO.getAlias() != null) {
                        promotion = categoryIcons.getIcon(categoryDTO.getAlias()).getOffIcon();
                    }
                }

                final int infoVisibility;
                if (trendingDto.getHasLiveFiesta()) {
                    infoVisibility = View.VISIBLE;
                } else {
                    infoVisibility = View.GONE;
                }

                final int walletVisibility;
                if (trendingDto.getHasNewContent()) {
                    walletVisibility = View.VISIBLE;
                } else {
                    walletVisibility = View.GONE;
                }

                // pictureVisibility is the inverse of the content image, GONE when a picture
                // request exists and VISIBLE when not; only rows without a picture draw a check
                // icon, so only they advance iconIndex.
                final int userPictureVisibility = userPicture != null ? View.VISIBLE : View.GONE;
                final int pictureVisibility = picture != null ? View.GONE : View.VISIBLE;
                final int checkIcon = picture != null ? R.drawable.share_orange_checkmark_invisible : nextCheckIcon();

                trendingEntry = new Variant(picture, subtitle, title, infoVisibility, walletVisibility,
                        userPictureVisibility,
                        userPicture,
                        trendingDto.getPlaceDTO(),
                        backgroundColor,
                        borderDrawable,
                        pictureVisibility,
                        promotion,
                        checkIcon,
                        false);
                // The type icon from getIconDrawable travels in the row's priority field, 0 when
                // the type has no icon.
                trendingEntry.setPriority(icon);

                entries.add(trendingEntry);
            }
        }


        return entries;
    }

    public Product fillTrendingHeader(List<TrendingDto> trendingDtos) {
        // Appends to the existing header's row list only; it returns null when no initial build
        // has created a header, and the orderCount and first-row separator set at creation are not
        // recomputed for appended rows.
        if (trendingHeader != null && trendingHeader.getVariants() != null) {
            final List<Variant> rows = buildTrendingRows(trendingDtos);
            trendingHeader.getVariants().addAll(rows);
        }
        return trendingHeader;
    }

    public final boolean isCurrentUserPlace(Product product) {
        // A row counts as the user's own when its Place3 equals the session's current place under
        // Place3.equals.
        return product != null && product.getDetail() != null && product.getDetail().equals(SessionManager.getInstance().getCurrentPlace());
    }

    public final void moveOwnPlaceToTop(List<Product> list) {
        Product currentPlace = null;
        if (list != null && !list.isEmpty() && SessionManager.getInstance().getCurrentPlace() != null) {
            // Only the first matching row moves, e.g. [A, B, C] with C current becomes [C, A, B];
            // an empty list or no current place leaves the list untouched. The match is read from
            // the filtered view before the list changes.
            final Collection<Product> userPlaces = Collections2.filter(list, input -> isCurrentUserPlace(input));
            if (userPlaces != null && !userPlaces.isEmpty()) {
                currentPlace = Iterables.get(userPlaces, 0);
                if (currentPlace != null) {
                    list.remove(currentPlace);
                    list.add(0, currentPlace);
                }
            }
        }
    }

    public Product findFirstEnabled(List<Product> items) {
        Product horizontalItem = null;
        if (items != null && !items.isEmpty() && SessionManager.getInstance().getCurrentPlace() != null) {
            // Featured is set from isCheckInPlace in bindPlaceDetails, so this finds the first
            // check-in place row; it returns null for a null or empty list, when none is featured,
            // or when the session has no current place.
            final Collection<Product> enabledItems = Collections2.filter(items, input -> input != null && input.isFeatured());
            if (enabledItems != null && !enabledItems.isEmpty()) {
                horizontalItem = Iterables.get(enabledItems, 0);
            }
        }
        return horizontalItem;
    }

    public final String getFollowLabel(Place3 placeDTO) {
        return placeDTO != null && placeDTO.isFollowing() ?
                GarveNexApplication.getInstance().getString(R.string.btn_unfollow) : GarveNexApplication.getInstance().getString(R.string.btn_follow);
    }

    public final int getCheckInVisibility(Place3 placeDTO) {
        // VISIBLE only when availability is explicitly false; a null availability or true both
        // give GONE.
        return placeDTO != null && placeDTO.isAvailableForCheckIn() != null && !placeDTO.isAvailableForCheckIn() ?
                View.VISIBLE : View.GONE;
    }

    public final int getOwnerActionVisibility(Place3 placeDTO, int accessLevel) {
        // accessLevel is compared with 0, the value of View.VISIBLE, and bindPlaceDetails passes
        // the likes visibility here, so the owner action needs a visible likes slot, a creator id
        // equal to the user token and a non-public place.
        return accessLevel == 0
                && placeDTO != null && placeDTO.getCreator() != null && placeDTO.getCreator().getId() != null && placeDTO.getCreator().getId().equals(GarveNexUtils.getUserToken())
                && !placeDTO.isPublic() ? View.VISIBLE : View.GONE;
    }

    public boolean isValidPlace(Place3 placeDTO) {
        // Rejects places lacking an id or a type and any type that is neither public nor private;
        // rejected places are dropped from lists without consuming an item id.
        return placeDTO.getId() != null && placeDTO.getPlaceType() != null && (WallPostMappingKt.isPublicPlaceType(placeDTO) || WallPostMappingKt.isPrivatePlace(placeDTO));
    }

    public List<Product> createItems(List<Place3> places) {
        final List<Product> items = new ArrayList<>();
        // Only the row built from the last input place is flagged as bestseller; with places [A,
        // B, C] that is C, and if C is invalid no row gets the flag.
        for (int i = 0; i < places.size(); i++) {
            final Place3 placeDTO = places.get(i);
            if (isValidPlace(placeDTO)) {
                final Product item = createItem(placeDTO);
                item.setBestseller(i == (places.size() - 1));
                items.add(item);
            }
        }
        return items;
    }

    public Product createItem(Place3 placeDTO) {
        // The counter is bumped before use, so the first item gets id 1; the place id is copied
        // into the item name.
        itemIdCounter += 1;
        Product item = new Product(placeDTO);
        item.setId(itemIdCounter);
        item.setName(placeDTO.getId());
        bindPlaceDetails(item);
        // Runs after bindPlaceDetails so its likes override comes last; the owner action
        // visibility was already computed from the earlier likes value.
        updateCheckInVisibility(item);

        return item;
    }

    public final void updateCheckInVisibility(Product item) {
        final Place3 place = item.getDetail();
        final boolean online = ColorPicker.isCheckInPlace(place);
        // In check-in mode the shares slot takes the check-in action and likes is hidden, e.g. a
        // non-check-in place marked available still shows it; otherwise shares is GONE and likes
        // keeps its value.
        if (showCheckIn) {
            final boolean available = place.isAvailableForCheckIn() != null && place.isAvailableForCheckIn();
            item.setShares(getActionVisibility(online, available));
            item.setLikes(View.GONE);
        } else {
            item.setShares(View.GONE);
        }
    }

    public void bindPlaceDetails(Product item) {
        final Place3 placeDTO = item.getDetail();
        // Hands the place to the repository's cachePlace before any field is read, so every bound
        // place passes through it.
        new SyncRepositoryHolder().getRepository().cachePlace(placeDTO);
        final float distance = placeDTO.getDistance();
        final String formatDistance = GarveNexUtils.formatDistance(distance).toString();
        final boolean canConnect =  ColorPicker.canConnect(placeDTO);
        final boolean isWifi =  ColorPicker.isCheckInPlace(placeDTO);
        final boolean isCheckedIn = placeDTO.isAvailableForCheckIn() != null && placeDTO.isAvailableForCheckIn();
        // Check-in places get order 4 and others 0, stored through setMinOrder below.
        final int order = isWifi ? 4 : 0;
        final boolean isMe = WallPostMappingKt.isPrivatePlace(placeDTO);

        // Applied first so the check-in overrides below, and the gray ring for unconnectable
        // places, replace the scheme's rank2, comments, sold and position values instead of being
        // overwritten by them.
        applyNextColorScheme(item);

        item.setVisible(canConnect);

        // The wifi icon appears only when the device is on wifi and the place is a check-in place;
        // every other case uses the location pin.
        if (GarveNexUtils.isOnWifi()) {
            if (isWifi) {
                item.setRankScore(R.drawable.ic_wifi_nearby_flat);
                if (!canConnect) {
                    item.setRank2(R.drawable.shape_circle_light_gray_white_border);
                }
            } else {
                item.setRankScore(R.drawable.ic_location_on_white_18dp);
            }
        } else {
            item.setRankScore(R.drawable.ic_location_on_white_18dp);
        }
        item.setHidden(isCheckedIn);

        item.setCost(canConnect ? View.VISIBLE : View.GONE);

        item.setLikes(getActionVisibility(isWifi, isCheckedIn));
        // On wifi the label reads check out for check-in places and check in for others; off wifi
        // it reads connect.
        if (GarveNexUtils.isOnWifi()) {
            item.setWishCount(isWifi ? R.string.lbl_check_out : R.string.btn_check_in);
        } else {
            item.setWishCount(R.string.btn_connect);
        }
        item.setSponsored(!isWifi);
        item.setType(100);

        // buildPictureList returns a list holding at most the profile picture, never null.
        final List<ContentViewModel> pictures = buildPictureList(placeDTO);
        if (pictures != null) {
            item.setAttributes(pictures);
        }

        item.setFeatured(isWifi);
        item.setBrandName(placeDTO.getName());
        item.setDescription(formatDistance);
        item.setMinOrder(order);
        // A null average rating shows as 0.0.
        item.setRating((placeDTO.getAverageRating() != null) ? placeDTO.getAverageRating().floatValue() : 0.0f);
        // Shows the combined male and female count, e.g. 3 and 4 give 7, formatted in the current
        // locale before formatCountStringWithPlus is applied with the argument 2.
        item.setUnit(GarveNexUtils.formatCountStringWithPlus(String.format(LocaleProvider.getLocale(), "%d", placeDTO.getQuantityMale() + placeDTO.getQuantityFemale()), 2));
        item.setSubtitle3(GarveNexUtils.formatCountStringWithPlus(String.format(LocaleProvider.getLocale(), "%d", placeDTO.getLikedMeCount()), 2));

        // Places at a distance of 0.6 or less, in getDistance's unit, are marked available.
        item.setAvailable(distance <= 0.6f);
        item.setColor(WallPostMappingKt.getPlaceLabel(GarveNexApplication.getInstance(), placeDTO));
        item.setViews(View.GONE);
        // The liked and people counters are shown only when non-zero.
        item.setSoldCount(isNonZero(placeDTO.getLikedMeCount()) ? View.VISIBLE : View.GONE);
        item.setReturnCount(isNonZero(placeDTO.getQuantityMale() + placeDTO.getQuantityFemale()) ? View.VISIBLE : View.GONE);

        // Same precedence as trending rows: private marker, first category's off icon, or the
        // invisible checkmark; check-in places then replace it with the camera icon.
        int promotion = R.drawable.share_orange_checkmark_invisible;
        if (isMe) {
            promotion = R.drawable.nearby_private_place;
        } else if (placeDTO.getCategoryDTOS() != null && !placeDTO.getCategoryDTOS().isEmpty()) {
            CategoryDTO categoryDTO = placeDTO.getCategoryDTOS().get(0);
            if (categoryDTO != null && categoryDTO.getAlias() != null) {
                promotion = categoryIcons.getIcon(categoryDTO.getAlias()).getOffIcon();
            }
        }

        item.setClickCount(promotion);

        if (isWifi) {
            item.setClickCount(R.drawable.ic_camera_white);
            item.setSold(R.drawable.shape_circle_light_gray);
            item.setComments(R.drawable.selector_check_out_flat);
            item.setPosition(R.color.android_grey4);
        }

        // Only the first promo is read: a null type hides all promo views with review INVISIBLE,
        // gif shows the pack view, and any other type shows the display view and stores the type
        // as category. With no promos displayOrder is not set here.
        if (placeDTO.getPromos() != null && !placeDTO.getPromos().isEmpty()) {
            item.setReviewCount(View.VISIBLE);

            final BPPromoRemoteDTO promoRemoteDTO = placeDTO.getPromos().get(0);
            final String promoType = new PromoMapper().getPromoType(promoRemoteDTO);

            if (promoType == null) {
                item.setReviewCount(View.INVISIBLE);
                item.setPackSize(View.GONE);
                item.setDisplayOrder(View.GONE);
            } else if (promoType.equals("gif")) {
                item.setPackSize(View.VISIBLE);
                item.setDisplayOrder(View.GONE);
            } else {
                item.setPackSize(View.GONE);
                item.setDisplayOrder(View.VISIBLE);
                item.setCategory(promoType);
            }
        } else {
            item.setReviewCount(View.INVISIBLE);
            item.setPackSize(View.GONE);
        }

        item.setPattern(GarveNexApplication.getInstance().getString(R.string.lbl_selected));
        item.setStyle(GarveNexApplication.getInstance().getString(R.string.lbl_select));
        item.setInStock(placeDTO.getCovidDTO() != null);
        if (placeDTO.getJobsQty() != null) {
            // The jobs count is formatted through ArabicDigits' number format and left unset when
            // null.
            item.setCode(ArabicDigits.INSTANCE.getNumberFormat().format(placeDTO.getJobsQty()));
        }
        item.setWarrantyMonths(getOwnerActionVisibility(placeDTO, item.getLikes()));
        item.setRevision(getCheckInVisibility(placeDTO));
        item.setNotes(getFollowLabel(placeDTO));
    }

    public void resetColorIndex() {
        this.colorIndex = 0;
    }

    public int applyNextColorScheme(Product item) {
        // Defaults cover slots the switch does not set: case 0 keeps the azure circle and oval,
        // and case 5 keeps the orange background color.
        int bgColorId = R.color.orange;
        int ovalBackgroundId = R.drawable.shape_oval_background_azure;
        int checkedResId = R.drawable.shape_circle_azure;
        int checkColor;
        // One case per color, 0 azure to 6 pink; the default branch is reached only when
        // colorIndex was set outside 0 to 6, and it swaps the circle and full-circle drawables and
        // leaves stock and comments unset.
        switch (colorIndex) {
            case 0: //azure
                item.setStock(R.drawable.shape_promotion_azure_rectangle_mirrored);
                item.setComments(R.drawable.selector_nearby_check_azure);
                bgColorId = R.color.azure;
                checkColor = R.drawable.shape_full_circle_azure;
                break;

            case 1: //aquamarine
                item.setStock(R.drawable.shape_promotion_turqoise_rectangle_mirrored);
                checkedResId = R.drawable.shape_circle_aquamarine;
                checkColor = R.drawable.shape_full_circle_aquamarine;
                item.setComments(R.drawable.selector_nearby_check_aquamarine);
                bgColorId = R.color.aquamarine;
                ovalBackgroundId = R.drawable.shape_oval_background_aquamarine;
                break;

            case 2: //booger
                item.setStock(R.drawable.shape_promotion_green_rectangle_mirrored);
                checkedResId = R.drawable.shape_circle_booger;
                checkColor = R.drawable.shape_full_circle_booger;
                item.setComments(R.drawable.selector_nearby_check_booger);
                bgColorId = R.color.booger;
                ovalBackgroundId = R.drawable.shape_oval_background_booger;
                break;

            case 3: //mango
                item.setStock(R.drawable.shape_promotion_mango_rectangle_mirrored);
                checkedResId = R.drawable.shape_circle_mango;
                checkColor = R.drawable.shape_full_circle_mango;
                item.setComments(R.drawable.selector_nearby_check_mango);
                bgColorId = R.color.mango;
                ovalBackgroundId = R.drawable.shape_oval_background_mango;
                break;

            case 4: //tangerine
                item.setStock(R.drawable.shape_promotion_tangerine_rectangle_mirrored);
                checkedResId = R.drawable.shape_circle_tangerine;
                checkColor = R.drawable.shape_full_circle_tangerine;
                item.setComments(R.drawable.selector_nearby_check_tangerine);
                bgColorId = R.color.tangerine;
                ovalBackgroundId = R.drawable.shape_oval_background_tangerine;
                break;

            case 5: //orange
                item.setStock(R.drawable.shape_promotion_orange_rectangle_mirrored);
                checkedResId = R.drawable.shape_circle_orange;
                checkColor = R.drawable.shape_full_circle_orange;
                item.setComments(R.drawable.selector_nearby_check_orange);
                ovalBackgroundId = R.drawable.shape_oval_background_orange;
                break;

            case 6: //pink
                item.setStock(R.drawable.shape_promotion_pink_rectangle_mirrored);
                checkedResId = R.drawable.shape_circle_pink;
                checkColor = R.drawable.shape_full_circle_pink;
                item.setComments(R.drawable.selector_nearby_check_pink);
                bgColorId = R.color.pink;
                ovalBackgroundId = R.drawable.shape_oval_background_pink;
                break;

            default:
                checkColor = R.drawable.shape_circle_azure;
                checkedResId = R.drawable.shape_full_circle_azure;
                break;
        }

        item.setRank2(checkedResId);
        item.setSold(checkColor);
        item.setPosition(bgColorId);
        item.setPackageCount(ovalBackgroundId);
        // The chosen colors are also written into the Place3 itself, so the place object carries
        // this item's placeholder and icon background.
        item.getDetail().setPlaceHolder(bgColorId);
        item.getDetail().setIconBackground(checkColor);

        // Advances after use, e.g. index 6 paints pink and the next item starts at azure;
        // bindPlaceDetails ignores the returned checkedResId.
        if (colorIndex == 6) {
            colorIndex = 0;
        } else {
            colorIndex++;
        }

        return checkedResId;
    }

    public final List<ContentViewModel> buildPictureList(Place3 placeDTO) {
        List<ContentViewModel> pictures = new ArrayList<>();
        addProfilePicture(placeDTO, pictures);

        return pictures;
    }

    public final void addProfilePicture(Place3 placeDTO, List<ContentViewModel> pictures) {
        // Adds a picture only for a non-empty URL, sized square from the picture-list dimension
        // and marked with type 100, the same type bindPlaceDetails gives place items.
        if (placeDTO.getProfilePicture() != null && placeDTO.getProfilePicture().getUrl() != null && !placeDTO.getProfilePicture().getUrl().isEmpty()) {
            ContentViewModel placePicture = new ContentViewModel();
            placePicture.setType(100);

            final Resources resources = GarveNexApplication.getInstance().getResources();
            final int dimension = resources.getDimensionPixelOffset(R.dimen.nearby_item_picture_list_size);
            placePicture.setSource(AvatarImageFactory.aspectRatioSquare(dimension, placeDTO.getProfilePicture().getUrl(), placeDTO.getProfilePicture().getAspectRatio()));

            pictures.add(placePicture);
        }
    }

    public Product getFooter() {
        return footerItem;
    }

    public final void addTrailingItem(List<Product> productPlaceList) {
        // A row of type 2000 with a random id, placed right after the footer slot; the list must
        // already hold at least headerPosition + 1 rows or add throws IndexOutOfBoundsException.
        Product item = new Product();
        item.setId(GarveNexUtils.randomLong());
        item.setType(2000);

        final List<Product> items = productPlaceList != null ? productPlaceList : new ArrayList<>();
        items.add(headerPosition + 1, item);
    }

    public final void insertFooter(List<Product> productPlaceList, int i) {
        footerItem = new Product();
        footerItem.setId(FOOTER_ID);
        footerItem.setType(7760);
        footerItem.setBrand(footerContent);
        // buildList passes headerPosition as i, so the footer sits right below the header rows.
        productPlaceList.add(i, footerItem);
    }

    public Product getTrendingHeader() {
        return trendingHeader;
    }

    public final void insertTrendingHeader(List<Product> productPlaceList, List<TrendingDto> trendingDtos, boolean openNewFiesta) {
        trendingHeader = new Product();
        trendingHeader.setId(TRENDING_HEADER_ID);
        trendingHeader.setType(300);
        trendingHeader.setOrderCount(View.VISIBLE);
        final List<Variant> entries = buildTrendingRows(trendingDtos);

        // A header with no rows stays in the list but hides its orderCount view; a non-empty
        // header hides the first row's separator.
        if (entries.isEmpty() || entries.get(0) == null) {
            trendingHeader.setOrderCount(View.GONE);
        } else {
            entries.get(0).setSeparatorVisibility(View.GONE);
        }

        trendingHeader.setVariants(entries);
        trendingHeader.setNewArrival(openNewFiesta);
        // Added at index 0, above any row moved to the top by moveOwnPlaceToTop.
        productPlaceList.add(0, trendingHeader);
    }

    public final void insertSuggestionHeader(List<Product> productPlaceList) {
        // Only the first phone from the user repository becomes the suggestion's thumbnail; no
        // phones means no row, and headerPosition stays unchanged.
        final List<PhoneDto> phoneDTOs = ClientProvider.getClient().getUserRepository().getPhones();

        if (phoneDTOs != null && !phoneDTOs.isEmpty()) {
            final Product suggestion = new Product();
            suggestion.setId(GarveNexUtils.randomLong());
            suggestion.setType(114);
            suggestion.setThumbnail(phoneDTOs.get(0));
            final List<Product> items = productPlaceList != null ? productPlaceList : new ArrayList<>();
            items.add(0, suggestion);
            // The suggestion adds a second row above the footer slot, so the footer and trailing
            // row shift down by one.
            headerPosition = 2;
        }
    }

    public List<Product> buildList(NearbyResponse response, boolean init, boolean refresh,
                                          boolean nearby, boolean refreshTrending, boolean offset,
                                          boolean trendingRefresh, boolean openNewFiesta) {

        // Place rows come first, in response order, minus invalid places.
        final List<Product> productPlaceList = new ArrayList<>();
        final List<Place3> placeDTOs = response.getPlaces();
        if (placeDTOs != null && !placeDTOs.isEmpty()) {
            for (Place3 placeDTO : placeDTOs) {
                if (isValidPlace(placeDTO)) {
                    final Product item = createItem(placeDTO);
                    productPlaceList.add(item);
                }
            }

            // The own place moves only on a first, non-refresh build, and before headers are
            // inserted, so it ends up just below them.
            if (init && !refresh) {
                moveOwnPlaceToTop(productPlaceList);
            }
        }

        // Headers exist only on initial builds; later pages return place rows and, if empty, the
        // empty-state row, and leave headerPosition as the last initial build set it.
        if (refreshTrending) {
            if(init) {
                insertTrendingHeader(productPlaceList, response.getTrending(), trendingRefresh);
            }
        }

        if (init) {
            // Reset before insertSuggestionHeader so its value of 2 is kept only when a suggestion
            // row is added in this build.
            headerPosition = 1;
        }

        if (nearby && init && GarveNexUtils.isOnWifi()) {
            insertSuggestionHeader(productPlaceList);
        }

        // Trace on wifi with places P1, P2 and phones present: [T, P1, P2], then [S, T, P1, P2],
        // footer at 2 gives [S, T, F, P1, P2], and the trailing row at 3 gives [S, T, F, R, P1,
        // P2].
        if (init && GarveNexUtils.isOnWifi()) {
            insertFooter(productPlaceList, headerPosition);
        }

        // A null or empty place list appends a type 754 row, which stays last because the trailing
        // row is inserted at a fixed index, e.g. [T, F, R, E].
        if (placeDTOs == null || placeDTOs.isEmpty()) {
            final Product type = new Product();
            type.setType(754);
            productPlaceList.add(type);
        }

        if (offset && init && GarveNexUtils.isOnWifi()) {
            addTrailingItem(productPlaceList);
        }

        return productPlaceList;
    }

    /**
     * GONE only when the device is on wifi and the place is neither a check-in place nor checked
     * in; off wifi every action is VISIBLE.
     */
    public int getActionVisibility(boolean isWifi, boolean isCheckedIn) {
        return (isWifi || isCheckedIn || !GarveNexUtils.isOnWifi()) ? View.VISIBLE : View.GONE;
    }
}
