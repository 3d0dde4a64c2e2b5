package unnamed;

import kotlin.Unit;

import android.content.Context;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.disposables.Disposable;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Currency;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

/**
 * This is the central cache where business profile objects are stored,
 * in a static Map keyed to the country short code.
 *
 * This class also has methods to create a new business profile, update
 * an existing profile, and fetch specific profiles by id.
 */
public final class BusinessProfileRepository {
    /**
     * One shared instance; all cache state lives in static fields, so every caller sees the same
     * map, specs and country list.
     */
    public static final BusinessProfileRepository INSTANCE = new BusinessProfileRepository();
    /**
     * Keyed by the legal entity's country code; a later profile for the same code replaces the
     * earlier one.
     */
    public static Map<String, BusinessProfile> profilesByCountry = new LinkedHashMap<>();
    public static SupportingSpecs supportingSpecs;
    public static List<String> countries;
    public static final DisposableManager disposables = new DisposableManager();
    /**
     * Fallback returned by getCurrencyForCountry when the specs hold no currency for a country.
     */
    public static final CurrencyDTO defaultCurrency = new CurrencyDTO(defaultCurrencyCode(), Boolean.FALSE, null);

    /** The currency of the device's country; null when the country or its currency is unknown. */
    private static String defaultCurrencyCode() {
        CountryCode country = CountryCode.getDefault();
        try {
            return country != null ? Currency.getInstance(new Locale("", country.getShortCode())).getCurrencyCode() : null;
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Return the cached profile for the given country if its representative is the given user
     */
    /**
     * One page of the financial records the filter names (POST .../businessprofile/financials), on
     * the calling thread; a response that is not 2xx, or one without a page, fails with
     * HttpException.
     */
    public FinancialsDto fetchFinancials(QueryParams params, BpFinancialsFilter filter) throws java.io.IOException {
        retrofit2.Response<ApiResponse<FinancialsDto>> response = ClientProvider.getClient().getRetrofit()
                .create(BusinessProfileApi.class).listFinancials(params.getPage(), params.getLimit(), filter).execute();
        if (!response.isSuccessful() || response.body() == null || response.body().getEntity() == null) {
            throw new retrofit2.HttpException(response);
        }
        return response.body().getEntity();
    }

    public BusinessProfile getProfileForUser(String countryShortCode, String userId) {
        // Returns null both when nothing is cached for the country and when the cached profile
        // belongs to another user; a profile with no representative or user matches only a null
        // userId.
        if (profilesByCountry != null) {
            BusinessProfile profile = profilesByCountry.get(countryShortCode);
            String profileUserId = profile != null && profile.getRepresentativeDTO() != null && profile.getRepresentativeDTO().getUserDTO() != null ? profile.getRepresentativeDTO().getUserDTO().getId() : null;
            return Objects.equals(profileUserId, userId) ? profile : null;
        }
        return null;
    }

    /**
     * Remove a cached profile object
     *
     * @param bpDTO
     */
    public void removeCachedProfile(BusinessProfile bpDTO) {
        // Does nothing for a null profile or one without a country, so removing an uncached
        // profile is harmless.
        if (bpDTO != null && bpDTO.getLegalEntityDTO() != null && bpDTO.getLegalEntityDTO().getCountryCode() != null) {
            CountryCode countryCode = BusinessProfileHelper.INSTANCE.getCountryFlagCode(bpDTO);
            if (countryCode != null) {
                String shortCode = countryCode.getShortCode();
                if (shortCode != null && profilesByCountry != null) {
                    profilesByCountry.remove(shortCode);
                }
            }
        }
    }

    /**
     * Return the cached object, or the default currency if not found
     */
    public void getCurrencyForCountry(String countryCode, final BpCallback<CurrencyDTO> callback) {
        // When specs have not been loaded yet the callback is never called, not even with the
        // default currency; call loadCountries or loadLanguages first.
        if (supportingSpecs != null) {
            Map<String, CurrencyDTO> currencies = supportingSpecs.getCurrencyByCountry();
            CurrencyDTO currency = currencies != null ? currencies.get(countryCode) : null;
            callback.onComplete(currency != null ? currency : defaultCurrency);
        }
    }

    /**
     * Return the currency of the given country, loading the specs first when they are missing
     */
    public void fetchCurrency(String countryCode, final BpCallback<CurrencyDTO> callback) {
        loadLanguages(languages -> {
            getCurrencyForCountry(countryCode, callback);
            return Unit.INSTANCE;
        }, message -> {
            callback.onError(message);
            return Unit.INSTANCE;
        });
    }

    /**
     * Fetch the business profile with the given id from the server
     *
     * @param id
     * @param callback
     */
    public void fetchBusinessProfile(final String id, final BpCallback<BusinessProfile> callback) {
        // Kept under a key of its own, so doFinally disposes only this fetch and other requests
        // still in flight run to their end.
        Object call = new Object();
        Disposable disposable = UseCaseExecutor.execute(new GetSingleProfileUseCase(id)).doFinally(() -> unregisterAfterFetch(call)).subscribe(response -> {
                    callback.onComplete(response.getEntity());
                }, t -> {
                    // The message may be null; this path passes it on as is.
                    callback.onError(t.getMessage());
                }
        );
        disposables.getStore().add(call, disposable);
    }

    private static void unregisterAfterFetch(Object call) {
        disposables.getStore().dispose(call);
    }

    /**
     * Fetch the legal info for a given country code from the server
     *
     * @param countryShortCode
     */
    public void fetchLegalInfo(String countryShortCode, final BpCallback<LegalInfoDTO> callback) {
        // Disposed on its own when it ends, like the profile fetch.
        Object call = new Object();
        Disposable disposable = UseCaseExecutor.execute(new CountryCodeSingle(countryShortCode)).doFinally(() -> unregisterAfterLegal(call)).subscribe(legalInfoDTO -> {
                    callback.onComplete(legalInfoDTO);
                }, t -> {
                    String msg = t.getMessage();
                    callback.onError(msg != null ? msg : t.toString());
                }
        );
        disposables.getStore().add(call, disposable);
    }

    private static void unregisterAfterLegal(Object call) {
        disposables.getStore().dispose(call);
    }

    /**
     * Load all the countries supported by the app.
     *
     * @param onSuccess
     */
    public void loadCountries(final UnaryFunction<? super List<String>, Unit> onSuccess, final UnaryFunction<? super String, Unit> onFail) {
        // Refetches when the list is missing or empty; an empty list from the server therefore
        // triggers a new request on every call.
        if (countries == null || countries.isEmpty()) {
            Object call = new Object();
            Disposable disposable = UseCaseExecutor.execute(new GetSupportingSpecsUseCase()).doFinally(() -> unregisterAfterSpecs(call)).subscribe(result -> {
                        // Also fills the specs, so a later loadLanguages or getCurrencyForCountry
                        // call uses this result without its own request.
                        supportingSpecs = result;
                        countries = result.getCountries();
                        if (onSuccess != null) {
                            onSuccess.invoke(countries);
                        }
                    }, t -> {
                        String msg = t.getMessage();
                        if (onFail != null) {
                            onFail.invoke(msg != null ? msg : t.toString());
                        }
                    }
            );
            disposables.getStore().add(call, disposable);
        } else {
            if (countries != null && onSuccess != null) {
                onSuccess.invoke(countries);
            }
        }
    }

    private static void unregisterAfterSpecs(Object call) {
        disposables.getStore().dispose(call);
    }

    /**
     * Load all the languages supported by the app.
     *
     * @param onSuccess
     */
    public void loadLanguages(final UnaryFunction<? super List<String>, Unit> onSuccess, final UnaryFunction<? super String, Unit> onFail) {
        // Only the specs are checked here, not the country list, so a specs load from either
        // method satisfies this one.
        if (supportingSpecs == null) {
            Object call = new Object();
            Disposable disposable = UseCaseExecutor.execute(new GetSupportingSpecsUseCase()).doFinally(() -> unregisterAfterLanguages(call)).subscribe(result -> {
                        supportingSpecs = result;
                        if (onSuccess != null) {
                            onSuccess.invoke(supportingSpecs.getLanguages());
                        }
                    }, t -> {
                        String msg = t.getMessage();
                        if (onFail != null) {
                            onFail.invoke(msg != null ? msg : t.toString());
                        }
                    }
            );
            disposables.getStore().add(call, disposable);
        } else {
            if (supportingSpecs != null && onSuccess != null) {
                onSuccess.invoke(supportingSpecs.getLanguages());
            }
        }
    }

    private static void unregisterAfterLanguages(Object call) {
        disposables.getStore().dispose(call);
    }

    /**
     * Delete all cached profiles
     */
    public void clearCache() {
        if (profilesByCountry != null) {
            profilesByCountry.clear();
        }
        // Replaces the map after clearing it, which also restores a map if the field had been set
        // to null.
        profilesByCountry = new LinkedHashMap<>();
    }

    /**
     * Save a business profile to the server
     * If successful and it is not a client profile, this profile will be cached
     *
     * @param businessProfile
     */
    public void saveBusinessProfile(BusinessProfile businessProfile, BusinessProfile priorProfile, BusinessPartnerForm form, final BpCallback<BusinessProfile> callback) {
        if (businessProfile != null) {
            // The adapter caches the submitted profile on success unless it is a client profile.
            ResultCallback2<LegacyLineDetails> adapter = new BusinessProfileSaveAdapter(businessProfile, callback);
            (businessProfile.isSalesProfile() ? new SalesProfileSaveUseCase(form, adapter) : new ClientProfileSaveUseCase(form, adapter)).applyUpdate(businessProfile, priorProfile);
        }
    }

    public void refreshCountries() {
        // Passing null callbacks only fills the cache; nothing happens if countries are already
        // loaded.
        loadCountries(null, null); // cache new value
    }

    /**
     * Create a new, incomplete business profile for the current user
     */
    public BusinessProfile createNewProfile() {
        BusinessProfile newProfile = new BusinessProfile();
        newProfile.setActive(false);
        newProfile.setDeleted(false);
        // New profiles start incomplete and inactive; getStatusLabel shows this status as
        // incomplete.
        newProfile.setStatus("inc");
        newProfile.setLegalEntityDTO(new LegalEntityDTO());

        newProfile.setRepresentativeDTO(new RepresentativeDTO());
        if (newProfile.getRepresentativeDTO() != null) {
            // The user is read when the profile is created; a null current user leaves the
            // representative without a user.
            newProfile.getRepresentativeDTO().setUserDTO(ProfilePictureManager.INSTANCE.getCurrentUser());
        }
        return newProfile;
    }

    /**
     * Create a new, incomplete individual sales profile for the current user
     */
    public BusinessProfile createNewSalesProfile() {
        BusinessProfile newProfile = new BusinessProfile();
        newProfile.setActive(false);
        newProfile.setDeleted(false);
        newProfile.setStatus("inc");
        newProfile.setLegalEntityDTO(new LegalEntityDTO());
        if (newProfile.getLegalEntityDTO() != null) {
            // Only the legal type "ind" is kept by cacheProfile, so a saved sales profile of this
            // kind can be cached by country.
            newProfile.getLegalEntityDTO().setLegalType("ind");
        }

        newProfile.setRepresentativeDTO(new RepresentativeDTO());
        if (newProfile.getRepresentativeDTO() != null) {
            newProfile.getRepresentativeDTO().setUserDTO(ProfilePictureManager.INSTANCE.getCurrentUser());
        }
        newProfile.setSalesProfile(true);
        return newProfile;
    }

    /**
     * Save a reminder
     *
     * @param reminderDTO
     */
    public void saveReminder(ReminderDTO reminderDTO, BpCallback<LegacyLineDetails> callback) {
        ResultCallback2<LegacyLineDetails> adapter = new ReminderSaveAdapter(callback);
        new ReminderSaveUseCase(reminderDTO, adapter).send();
    }

    /**
     * Upload a list of content objects for the given id
     *
     * @param ids
     * @param isProtected
     */
    public void saveContents(String ids, List<? extends ContentItem> contentDTOS, boolean isProtected, BpCallback<List<ContentItem>> callback) {
        ContentsSaveAdapter adapter = new ContentsSaveAdapter(callback);
        AddSupportingDocTask addContentsUseCase = new AddSupportingDocTask(ids, contentDTOS, adapter);
        // The protection flag is passed to the task's force-refresh setting.
        addContentsUseCase.setForceRefresh(isProtected);
        addContentsUseCase.load();
    }

    /**
     * Upload a promo to the server
     *
     * @param businessId
     * @param promoDTO
     * @param callback
     */
    public void savePromo(String businessId, BPPromoRemoteDTO promoDTO, PromoCallback<BPPromoRemoteDTO> callback) {
        PromoSaveUseCase useCase = new PromoSaveUseCase();
        useCase.setCallback(new PromoSaveAdapter(callback));
        useCase.save(businessId, promoDTO);
    }

    /**
     * Save a branch to the server
     *
     * @param branchDTO data transfer object to be sent to the server
     * @param callback  returns data if successful
     */
    public void saveBranch(BranchDTO branchDTO, BpCallback<BranchDTO> callback) {
        ResultCallback2<LegacyLineDetails> adapter = new BranchSaveAdapter(callback, branchDTO);
        BranchSaveUseCase resultCallback2 = new BranchSaveUseCase();
        resultCallback2.setCallback(adapter);
        resultCallback2.saveBranch(branchDTO);
    }

    /**
     * Checks if the logged in user is a pending representative of this business
     *
     * @param bpDTO
     */
    public boolean isPendingForCurrentUser(BusinessProfile bpDTO) {
        // Throws NullPointerException if bpDTO is null; a missing representative or user gives a
        // null id, which matches only a null token.
        String userId = bpDTO.getRepresentativeDTO() != null && bpDTO.getRepresentativeDTO().getUserDTO() != null ? bpDTO.getRepresentativeDTO().getUserDTO().getId() : null;
        if (Objects.equals(userId, GarveNexUtils.getUserToken())
                && bpDTO.getRepresentativeDTO() != null && "pend".equals(bpDTO.getRepresentativeDTO().getStatus())) {
            return true;
        }
        return false;
    }

    /**
     * Fetch a specific business profile from the server (represented by
     * business id)
     *
     * @param id
     * @param callback
     */
    public void fetchBusinessById(String id, final BpCallback<LegacyLineDetails> callback) {
        // Results pass through unchanged; errors are reduced to their message.
        ResultCallback2<LegacyLineDetails> adapter = new PassThroughAdapter(callback);
        new BusinessDeleteUseCase(id, adapter).load();
    }

    /**
     * Checks whether a user has been invited to confirm their representative status for a specific business
     *
     * @param bpDTO
     */
    public boolean isAwaitingConfirmation(BusinessProfile bpDTO) {
        String userId = bpDTO.getRepresentativeDTO() != null && bpDTO.getRepresentativeDTO().getUserDTO() != null ? bpDTO.getRepresentativeDTO().getUserDTO().getId() : null;
        // First case: the user is the representative and the status is "conf".
        if (Objects.equals(userId, GarveNexUtils.getUserToken())
                && bpDTO.getRepresentativeDTO() != null && "conf".equals(bpDTO.getRepresentativeDTO().getStatus())) {
            return true;
        }

        userId = GarveNexUtils.getUserToken();
        // Second case: the user is the transfer target and the status is "pend".
        if (Objects.equals(userId, bpDTO.getRepresentativeDTO() != null ? bpDTO.getRepresentativeDTO().getTransferredId() : null)
                && bpDTO.getRepresentativeDTO() != null
                && "pend".equals(bpDTO.getRepresentativeDTO().getStatus())) {
            return true;
        }

        return false;
    }

    /**
     * Save a user to the server
     *
     * @param userDTO
     * @param callback
     */
    public void saveUser(Person userDTO, BpCallback<Person> callback) {
        UserSaveAdapter adapter = new UserSaveAdapter(callback, userDTO);
        UserSaveUseCase resultCallback2 = new UserSaveUseCase();
        resultCallback2.setCallback(adapter);
        resultCallback2.save(userDTO);
    }

    /**
     * Save a representative to the server
     *
     * @param representativeDTO
     * @param callback
     */
    public void saveRepresentative(LinkBranchRequest representativeDTO, BpCallback<LegacyLineDetails> callback) {
        RepresentativeSaveUseCase resultCallback2 = new RepresentativeSaveUseCase(representativeDTO, new RepresentativeSaveAdapter(callback));
        resultCallback2.load();
    }

    /**
     * Return the display label for a status
     *
     * @param status
     */
    public String getStatusLabel(String status) {
        Context context = GarveNexApplication.getInstance().getApplicationContext();
        if ("act".equals(status)) {
            return context.getString(R.string.lbl_active);
        } else if ("inc".equals(status)) {
            return context.getString(R.string.lbl_incomplete);
        } else if ("susp".equals(status)) {
            return context.getString(R.string.lbl_suspended);
        } else if ("inact".equals(status)) {
            return context.getString(R.string.lbl_inactive);
        } else {
            // Unknown or null statuses give an empty label, not an exception.
            return "";
        }
    }

    /**
     * Return the icon resource for a card type
     *
     * @param cardType
     */
    public int getCardIconRes(String cardType) {
        // A null or unlisted card type falls through to the generic card icon.
        if (cardType != null) switch (cardType) {
            case "visa":
                return R.drawable.ic_credit_card_visa;
            case "master":
                return R.drawable.ic_credit_card_mastercard;
            case "amex":
                return R.drawable.ic_credit_card_american_exp;
            case "diners":
                return R.drawable.ic_credit_card_diners;
            case "unpay":
                return R.drawable.ic_credit_card_union_pay;
            case "disc":
                return R.drawable.ic_credit_card_discover;
            case "jcb":
                return R.drawable.ic_credit_card_jcb;
            case "unknown":
                return R.drawable.ic_credit_card_unknown;
        }

        return R.drawable.ic_credit_card;
    }

    /**
     * Store multiple profiles in memory for faster loading.
     *
     * @param profiles
     */
    public void cacheProfiles(List<BusinessProfile> profiles) {
        if (profiles != null && !profiles.isEmpty()) {
            for (BusinessProfile profile : profiles) {
                cacheProfile(profile);
            }
        }
    }

    /**
     * Stores a single profile in the cache, if it is an individual
     * profile with a country code
     *
     * @param profile
     */
    public void cacheProfile(BusinessProfile profile) {
        if (profile != null) {
            String countryCode = profile.getLegalEntityDTO() != null ? profile.getLegalEntityDTO().getCountryCode() : null;
            String gcode = profile.getLegalEntityDTO() != null ? profile.getLegalEntityDTO().getLegalType() : null;
            // Only individual ("ind") profiles with a country are cached; all others are silently
            // ignored.
            if (countryCode != null && gcode != null && "ind".equals(gcode)) {
                if (profilesByCountry != null) {
                    profilesByCountry.put(countryCode, profile); // overwrite existing value
                }
            }
        }
    }

    /**
     * Load the details of a branch; inactive branches are loaded by
     * branch id, active ones by place id
     */
    public void loadBranchDetails(BranchDTO branchDTO, BpCallback<TabOptions> callback) {
        // A null branch counts as active and then fails on getPlaceDTO; an active branch also
        // needs a place.
        if (isBranchInactive(branchDTO)) {
            String branchId = branchDTO.getId();
            BranchResultAdapter adapter = new BranchResultAdapter(callback);
            new BranchUseCase(branchId, adapter).execute();
        } else {
            String placeId = branchDTO.getPlaceDTO().getId();
            BranchErrorAdapter adapter = new BranchErrorAdapter(callback);
            new BranchDetailsUseCase(placeId, adapter).execute();
        }
    }

    /**
     * Returns true if a branch is not active
     *
     * @param branch
     */
    public boolean isBranchInactive(BranchDTO branch) {
        return branch != null && !"act".equals(branch.getStatus());
    }

    /**
     * Find the first step with the given name, or null if there is none
     *
     * @param stepDTOS
     */
    public ProcessStatus findStepByName(List<? extends ProcessStatus> stepDTOS, final String stepName) {
        List<ProcessStatus> dtos = new ArrayList<>();
        // Throws NullPointerException on a null list or a null stepName; returns the first match
        // in list order.
        for (ProcessStatus o : stepDTOS) {
            if (stepName.equals(o.getStep())) {
                dtos.add(o);
            }
        }
        return !dtos.isEmpty() ? dtos.get(0) : null;
    }

    /**
     * Find the first business step matching the given step, or null
     * if there is none
     *
     * @param steps
     * @param stepDTO
     */
    public ProcessStep findBusinessStep(List<? extends ProcessStep> steps, final ProcessStatus stepDTO) {
        List<ProcessStep> filteredSteps = null;
        if (steps != null) {
            filteredSteps = new ArrayList<>();
            for (ProcessStep o : steps) {
                // stepDTO must not be null when steps is non-empty; a null steps list returns
                // null.
                if (Objects.equals(o.getStep(), stepDTO.getStep())) {
                    filteredSteps.add(o);
                }
            }
        }
        return !(filteredSteps == null || filteredSteps.isEmpty()) ? filteredSteps.get(0) : null;
    }

    /**
     * @param profileDTO
     * @param clsTab
     */
    public boolean isStepComplete(BusinessProfile profileDTO, String clsTab) {
        if (profileDTO != null && profileDTO.getStepDTOS() != null && !profileDTO.getStepDTOS().isEmpty()) {
            ProcessStatus stepDTO = INSTANCE.findStepByName(profileDTO.getStepDTOS(), clsTab);
            // A step counts as complete only with status "cmplt"; a missing step is incomplete.
            return stepDTO != null && "cmplt".equals(stepDTO.getStatus());
        } else {
            return false;
        }
    }

    /**
     * Returns true if the step is the first step of the profile, or the
     * step before it is complete
     *
     * @param profileDTO
     * @param stepDTO
     */
    public boolean isPreviousStepComplete(BusinessProfile profileDTO, ProcessStatus stepDTO) {
        // indexOf gives -1 when the step is absent; that case goes to getOrNull with -2, which
        // then reports not complete.
        Integer index = profileDTO != null && profileDTO.getStepDTOS() != null ? profileDTO.getStepDTOS().indexOf(stepDTO) : null;
        if (index == null) {
            return false;
        }
        if (index != 0) {
            ProcessStatus bpStepDTO = CollectionsKt.getOrNull(profileDTO.getStepDTOS(), index - 1);
            return bpStepDTO != null && INSTANCE.isStepComplete(profileDTO, bpStepDTO.getStep());
        }
        // Index 0, the first step, has no predecessor and is always allowed.
        return true;
    }

    /**
     * Adds a new disposable item to the internal activity registry
     * @param disposable
     */
    public void addDisposable(Disposable disposable) {
        // Disposables are grouped under this instance, so unregister releases all of them
        // together.
        disposables.getStore().add(this, disposable);
    }

    /**
     * Removes all active disposable items for this class
     */
    public void unregister() {
        disposables.getStore().dispose(this);
    }
}
