/*
 * Base presenter for a plan selection screen. It fetches plans and current subscriptions through a
 * subclass hook and turns each plan into a ProductItem row. It then lets the user pick plans, and
 * the branches each plan covers, before checkout. Load or refresh calls fetchSubscriptions, whose
 * callback runs bindPlans to rebuild items, star subscribed and mandatory plans, sort starred rows
 * first and notify the view. Branch choices per plan live in selectableOperationsByPlan:
 * onOperationsSelected and onProductRemove write them, and done reads them back to build the
 * checkout request.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.google.common.base.Objects;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import org.joda.time.DateTime;

public abstract class BasePlanSelectionPresenter extends BasePresenter6
    implements ProductsPresenter {

  /**
   * Cleared in onDestroy; each use checks it for null so late callbacks do no UI work.
   */
  public ProductsView view;
  /**
   * Rebuilt in place by bindPlans (cleared, then refilled), so any holder of this same list sees
   * the new rows.
   */
  public List<ProductItem> items;
  public BusinessProfile businessProfile;
  /**
   * Set by bindPlans to true when there is at least one subscription, and copied into the checkout
   * request.
   */
  public boolean editMode;
  /**
   * When not null, only the plan whose id equals it, ignoring case, stays selectable; bindPlans
   * locks and overlays every other row.
   */
  public final String profileId;
  /**
   * Branch choices keyed by plan id, in insertion order; a selected plan without an entry goes to
   * checkout with no branch operations.
   */
  public Map<String, SelectableOperations> selectableOperationsByPlan = new LinkedHashMap<>();

  public BasePlanSelectionPresenter(ProductsView view, List<ProductItem> sharingVMS,
      BusinessProfile businessProfile, String profileId) {

    this.view = view;
    this.items = sharingVMS;
    this.businessProfile = businessProfile;
    this.profileId = profileId;
  }

  /**
   * Hook called at the end of bindPlans, after the view has been told the data changed.
   */
  public abstract void onPlansBound();

  public abstract String getPlanTag();

  public abstract String getPlanName(SubscriptionPlan bpPlanDTO);

  /**
   * Must not return null, since bindPlans calls isEmpty and length on the result; it is called
   * once per plan with a null subscription, then again for each matching subscription.
   */
  public abstract String getPlanDescriptionLabel(SubscriptionPlan bpPlanDTO,
      SubscriptionDto subscriptionDTO);

  /**
   * Must not return null, as bindPlans calls isEmpty on it to set the status label visibility.
   */
  public abstract String getPlanStatus(SubscriptionPlan bpPlanDTO);

  public abstract String getPlanBadge();

  public abstract String getPlanSubtitle();

  public abstract void proceedToCheckout(PlanSubscriptionRequestDto requestDTO,
      List<? extends SubscriptionPlan> selectedPlans);

  /**
   * Implementations report through the callback: its onComplete binds the result, and its onError
   * shows the message and stops loading.
   */
  public abstract void fetchSubscriptionsWith(PlanSubscriptionRequestDto requestDTO,
      BpCallback<RequestResultDto> callback);

  /**
   * Loading is stopped even when the view is gone, so a failure never leaves the refresh indicator
   * running.
   */
  public void showError(final String message) {
    if (this.view != null) {
      this.view.showMessage(message);
    }
    setLoading(false);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    view = null;
  }

  public final ProductsView getView() {
    return view;
  }

  /**
   * Null-safe; a row counts as chosen when it is starred.
   */
  public static final boolean isSelectable(final ProductItem vm) {
    return vm != null && vm.isStarred();
  }

  // Selected plans are sorted before the others
  public static final int compareSelectableFirst(final ProductItem left, final ProductItem right) {
    // Rows with the same starred flag compare equal, so a stable sort keeps their order; starred
    // against unstarred gives -1, the reverse 1.
    boolean leftSelectable = left.isStarred();
    if (leftSelectable != right.isStarred()) {
      return leftSelectable ? -1 : 1;
    }
    return 0;
  }

  public final void setLoading(final boolean loading) {
    if (view != null) {
      view.setRefreshing(loading);
    }
  }

  /**
   * Writes the count into both the row label and the plan, and resets the stored branch choice to
   * all or nothing by setting selectAll and clearing the on-screen picks; the starred flag is left
   * as it is.
   */
  public final void updateSelectedBranches(final ProductItem vm, final int selectedBranches,
      final boolean isSelected) {

    // The label pairs the new count with the plan total, for example 3 of 10 locations.
    vm.setLocationsLabel(
        ResourceUtils.getString(
            R.string.lbl_n_locations_total,
            selectedBranches,
            vm.getBpPlanDTO().getQtyTotalBranches()));

    // A missing plan id becomes the key "null" through String.valueOf, the same key used by the
    // put below.
    SelectableOperations selectable =
        selectableOperationsByPlan.get(String.valueOf(vm.getBpPlanDTO() != null ? vm.getBpPlanDTO().getId() : null));
    // A plan with no earlier choice gets a fresh entry, stored below so later reads find it.
    if (selectable == null) {
      selectable = new SelectableOperations();
    }
    selectable.setSelectAll(isSelected);
    selectable.getSelectedInScreen().clear();

    vm.getBpPlanDTO().setQtySelectedBranches(selectedBranches);
    selectableOperationsByPlan.put(String.valueOf(vm.getBpPlanDTO() != null ? vm.getBpPlanDTO().getId() : null),
        selectable);
  }

  @Override
  public void onProductClick(final ProductItem vm) {
    final String planUrl = vm.getTermsOfService();
    // Rows without terms of service ignore the click.
    if (planUrl != null) {
      ProductsView view = getView();
      if (view != null) {
        view.showDescription(planUrl);
      }
    }
  }

  @Override
  public void refresh() {
    // Unlike load, this does not switch the loading indicator on first.
    fetchSubscriptions();
  }

  @Override
  public void onOperationsSelected(String planId, SelectableOperations selectableOperations) {
    // The incoming object is marked removeAll and stored as it is, replacing any earlier choice
    // for this plan.
    selectableOperations.setRemoveAll(true);
    selectableOperationsByPlan.put(planId, selectableOperations);

    ProductItem planItem = null;
    // Linear search by plan id; if no row matches, the choice stays stored but no row or view is
    // updated.
    for (ProductItem item : items) {
      if (Objects.equal(item.getBpPlanDTO().getId(), planId)) {
        planItem = item;
        break;
      }
    }

    if (planItem != null) {
      int selectedBranchesCount = 0;
      // Select-all with nothing removed takes the total, and select-all with removals takes the
      // total minus the removed, e.g. 10 total and 3 removed gives 7; otherwise only the items
      // picked on screen count.
      if (selectableOperations.getSelectAll() && selectableOperations.getElementsToRemove().size() == 0) {
        selectedBranchesCount = selectableOperations.getTotalCount();
      } else if (selectableOperations.getSelectAll() && selectableOperations.getElementsToRemove().size() > 0) {
        selectedBranchesCount =
            selectableOperations.getTotalCount() - selectableOperations.getElementsToRemove().size();
      } else {
        selectedBranchesCount = selectableOperations.getSelectedInScreen().size();
      }
      // A plan is starred exactly when at least one branch is chosen, so choosing zero branches
      // unselects it.
      planItem.setStarred(selectedBranchesCount > 0);

      planItem.getBpPlanDTO().setQtySelectedBranches(selectedBranchesCount);
      planItem.setLocationsLabel(
          ResourceUtils.getString(
              R.string.lbl_n_locations_total,
              planItem.getBpPlanDTO().getQtySelectedBranches(),
              planItem.getBpPlanDTO().getQtyTotalBranches()));
      final ProductsView view = getView();
      if (view != null) {
        view.onDataChanged();
      }
    }
  }

  @Override
  public void onProductAdd(ProductItem vm) {
    // A null row or plan yields the key "null"; with no stored choice a fresh one is passed, so
    // the picker starts blank.
    SelectableOperations selectable = selectableOperationsByPlan.get(String.valueOf(
        vm != null && vm.getBpPlanDTO() != null ? vm.getBpPlanDTO().getId() : null));
    if (selectable == null) {
      selectable = new SelectableOperations();
    }

    if (view != null) {
      view.onSelectLocations(vm, selectable);
    }
  }

  @Override
  public void onProductRemove(final ProductItem vm) {
    // Plans without a total branch count are left untouched.
    if (vm.getBpPlanDTO() != null && vm.getBpPlanDTO().getQtyTotalBranches() != null) {
      // An unstarred row gets all its branches with select-all, a starred one drops to zero.
      if (!vm.isStarred()) {
        updateSelectedBranches(vm, vm.getBpPlanDTO().getQtyTotalBranches(), true);
      } else {
        updateSelectedBranches(vm, 0, false);
      }

      final ProductsView view = getView();
      if (view != null) {
        view.onDataChanged();
      }
    }
  }

  @Override
  public void load() {
    // Switched off again by the fetch callback or by showError.
    setLoading(true);
    fetchSubscriptions();
  }

  @Override
  public void done() {
    // Guava returns a live filtered view of the starred rows, copied into a list of plans below.
    Collection<ProductItem> selectedVms = Collections2.filter(items, new Predicate<ProductItem>() {
      @Override
      public boolean apply(ProductItem planItem) {
        return isSelectable(planItem);
      }
    });
    // Stays null when nothing is starred, which submitSelectedPlans reports as a validation
    // message.
    List<SubscriptionPlan> selectedPlans = null;
    if (selectedVms != null && !selectedVms.isEmpty()) {
      selectedPlans = new ArrayList<>();
      for (ProductItem planItem : selectedVms) {
        SubscriptionPlan planDTO = planItem.getBpPlanDTO();
        selectedPlans.add(planDTO);
      }
    }
    submitSelectedPlans(selectedPlans);
  }

  public void submitSelectedPlans(List<? extends SubscriptionPlan> selectedPlans) {
    // Null or empty input shows the select-a-plan message and returns before any request is built.
    if (selectedPlans == null || selectedPlans.isEmpty()) {
      final String planValidationMessage =
          GarveNexApplication.getInstance().getString(R.string.msg_you_need_to_select_a_plan);
      showError(planValidationMessage);
      return;
    }

    if (view != null) {
      // Buttons are disabled before checkout starts; this method does not enable them again.
      view.setButtonsEnabled(false);
    }
    final PlanSubscriptionRequestDto requestDTO = new PlanSubscriptionRequestDto();
    requestDTO.setBPId(businessProfile != null ? businessProfile.getId() : null);
    requestDTO.setPlanIds(new ArrayList<String>());
    requestDTO.setEditMode(editMode);
    requestDTO.setSalesProfile(businessProfile != null && businessProfile.isSalesProfile());

    final Map<String, SelectOperationsDto> branchesByPlan = new LinkedHashMap<>();
    // Every selected plan id goes into the request, but branch operations go in only for plans
    // with a stored choice.
    for (SubscriptionPlan planDTO : selectedPlans) {
      requestDTO.getPlanIds().add(planDTO.getId());

      SelectableOperations selectable = selectableOperationsByPlan.get(planDTO.getId());
      if (selectable == null) {
        continue;
      }
      // Selected and unselected items are copied into new lists here, so later changes to the
      // stored choice do not alter the request.
      branchesByPlan.put(
          planDTO.getId(),
          new SelectOperationsDto(
              selectable.getSelectAll(),
              selectable.getRemoveAll(),
              CollectionsKt.toList(selectable.getSelectedItems()),
              CollectionsKt.toList(selectable.getUnselectedItems())));
    }
    requestDTO.setBranchOperationsByPlan(branchesByPlan);

    proceedToCheckout(requestDTO, selectedPlans);
  }

  public final void submitPlans(List<? extends SubscriptionPlan> plans,
      Map<String, SelectOperationsDto> selectedBranches) {

    if (view != null) {
      view.finishWithPlans(plans, selectedBranches);
    }
  }

  /**
   * Gives the months since the subscription started when it has a start time, else the plan trial
   * length, else empty text.
   */
  public String formatDurationMonths(final SubscriptionPlan bpPlanDTO,
      final SubscriptionDto subscriptionDTO) {

    String formattedDuration = "";

    if (subscriptionDTO != null && subscriptionDTO.getStartAt() != null) {
      DateTime currentTime = GarveNexUtils.toDateTimeWithOffset(DateTime.now().getMillis());
      DateTime startAt =
          new DateTime(subscriptionDTO.getStartAt().longValue());
      DateFormatter dateFormatter = new DateFormatter();
      int durationMonths = dateFormatter.getDifference(currentTime, startAt, 103);
      // Zero or a negative difference leaves the text empty.
      if (durationMonths > 0) {
        formattedDuration = ArabicDigits.INSTANCE.getNumberFormat().format(Integer.valueOf(durationMonths));
      }
    } else if (bpPlanDTO.getTrialPeriodMonths() != null) {
      formattedDuration = ArabicDigits.INSTANCE.getNumberFormat().format(bpPlanDTO.getTrialPeriodMonths());
    }

    return formattedDuration;
  }

  /**
   * Plans of value type "abs" are the only ones whose price row bindPlans fills.
   */
  public final boolean isAbsoluteValue(final SubscriptionPlan bpPlanDTO) {
    return Objects.equal(bpPlanDTO.getValueType(), "abs");
  }

  /**
   * Returns empty text unless the value type is "abs"; when a currency code exists, the upper-case
   * code is combined with the amount through lbl_currency_price.
   */
  public final String formatPrice(final SubscriptionPlan bpPlanDTO) {
    PriceFormatter helper = new PriceFormatter();
    CurrencyDTO currencyDTO = bpPlanDTO.getCurrency();
    String formattedPrice = "";
    if (bpPlanDTO.getValueType() != null) {
      if (Objects.equal(bpPlanDTO.getValueType(), "abs")) {
        formattedPrice = helper.formatLongAmount(bpPlanDTO.getValue() * 2, currencyDTO);
        if (bpPlanDTO.getCurrency() != null && bpPlanDTO.getCurrency()
            .getCode() != null) {
          formattedPrice = ResourceUtils.getString(
              R.string.lbl_currency_price,
              bpPlanDTO.getCurrency()
                  .getCode()
                  .toUpperCase(Locale.ROOT),
              formattedPrice);
        }
      }
    }
    return formattedPrice;
  }

  public final BusinessProfile getBusinessProfile() {
    return businessProfile;
  }

  /**
   * Null plans leave items, editMode and the view untouched and skip onPlansBound. Otherwise items
   * is cleared and rebuilt with one row per plan, keyed by plan id, so a later plan with the same
   * id replaces the earlier row.
   */
  public void bindPlans(final List<? extends SubscriptionPlan> plans, Context context,
      final List<? extends SubscriptionDto> subscriptions) {

    if (plans != null) {
      final Map<String, ProductItem> vmsById = new LinkedHashMap<>();
      items.clear();
      for (SubscriptionPlan bpPlanDTO : plans) {
        ProductItem vm = new ProductItem();
        vm.setTag(getPlanTag());

        // Same value on every pass; with an empty plan list editMode keeps its old value.
        editMode = subscriptions != null && !subscriptions.isEmpty();

        final String planName = getPlanName(bpPlanDTO);
        // Name, description and terms are looked up by the device language first; a null or empty
        // result falls back to the English entry below, and stays null if that is missing too.
        String nameByLanguage =
            bpPlanDTO.getProductRemoteDTO().getNameByLanguage() != null
                ? bpPlanDTO.getProductRemoteDTO().getNameByLanguage().get(
                LocaleProvider.getLocale().getLanguage())
                : null;
        String descriptionByLanguage =
            bpPlanDTO.getProductRemoteDTO().getDescriptionByLanguage() != null
                ? bpPlanDTO.getProductRemoteDTO().getDescriptionByLanguage().get(
                LocaleProvider.getLocale().getLanguage())
                : null;
        String tosByLanguage =
            bpPlanDTO.getTosByLanguage() != null
                ? bpPlanDTO.getTosByLanguage().get(
                LocaleProvider.getLocale().getLanguage())
                : null;

        String trialDescriptionLabel =
            getPlanDescriptionLabel(bpPlanDTO, null);

        String statusLabel = getPlanStatus(bpPlanDTO);

        if (nameByLanguage == null || nameByLanguage.isEmpty()) {
          nameByLanguage =
              bpPlanDTO.getProductRemoteDTO().getNameByLanguage() != null ?
                  bpPlanDTO.getProductRemoteDTO().getNameByLanguage().get(
                      Locale.ENGLISH.getLanguage()) : null;
        }
        if (descriptionByLanguage == null || descriptionByLanguage.isEmpty()) {
          descriptionByLanguage =
              bpPlanDTO.getProductRemoteDTO().getDescriptionByLanguage() != null ?
                  bpPlanDTO.getProductRemoteDTO().getDescriptionByLanguage().get(
                      Locale.ENGLISH.getLanguage()) : null;
        }
        if (tosByLanguage == null || tosByLanguage.isEmpty()) {
          tosByLanguage =
              bpPlanDTO.getTosByLanguage() != null ?
                  bpPlanDTO.getTosByLanguage().get(
                      Locale.ENGLISH.getLanguage()) : null;
        }
        vm.setStarred(false);
        vm.setBpPlanDTO(bpPlanDTO);
        vm.setProductName(nameByLanguage);
        vm.setProductDescription(descriptionByLanguage);
        vm.setTermsOfService(tosByLanguage);
        vm.setStatusLabel(statusLabel);
        vm.setStatusLabelVisibility(statusLabel.isEmpty() ? View.GONE : View.VISIBLE);
        vm.setTrialDescriptionLabel(trialDescriptionLabel);
        vm.setPlanName(planName);
        // Only "abs" plans get a price label; other rows keep the item's default price state.
        if (isAbsoluteValue(bpPlanDTO)) {
          final String formattedPrice = formatPrice(bpPlanDTO);
          vm.setPriceLabel(formattedPrice);
          vm.setPriceVisibility(View.VISIBLE);
        }
        // Mandatory plans (optional false) start starred and disabled, while optional ones start
        // unstarred and enabled; subscriptions below may star more rows.
        vm.setStarred(!bpPlanDTO.getProductRemoteDTO().getOptionalSubscription());
        vm.setEnabled(bpPlanDTO.getProductRemoteDTO().getOptionalSubscription());
        vm.setBadge(getPlanBadge());
        // The branch picker is hidden for subtype "pf" and for products applied to the business
        // profile itself.
        vm.setBranchesVisibility("pf".equals(bpPlanDTO.getSubtype()) || bpPlanDTO.getProductRemoteDTO().getAppliedToEntity() == AccountType.BUSINESS_PROFILE
            ? View.GONE : View.VISIBLE);
        // The label is set only when both counts are known, for example 2 of 5.
        if (bpPlanDTO.getQtySelectedBranches() != null && bpPlanDTO.getQtyTotalBranches() != null) {
          vm.setLocationsLabel(
              ResourceUtils.getString(
                  R.string.lbl_n_locations_total,
                  bpPlanDTO.getQtySelectedBranches(),
                  bpPlanDTO.getQtyTotalBranches()));
        }

        final DateTime currentTime = GarveNexUtils.toDateTimeWithOffset(DateTime.now().getMillis());
        DateTime dateStarted = bpPlanDTO.getStartAt() != null ? new DateTime(bpPlanDTO.getStartAt().longValue()) : null;
        // A plan counts as started only when its start time lies before now; with no start time a
        // non-empty trial text is shown.
        boolean isStarted = dateStarted != null && currentTime.isAfter(dateStarted);
        vm.setTrialDescriptionVisibility(!trialDescriptionLabel.isEmpty() && !isStarted ? View.VISIBLE : View.GONE);
        vm.setSubtitle(getPlanSubtitle());

        // Rows for plans other than profileId lose their selector and show the locked, unavailable
        // and overlay marks.
        if ((profileId != null && !StringsKt.equals(bpPlanDTO.getId(), profileId, true))) {
          vm.setSelectorVisibility(View.GONE);
          vm.setLockedVisibility(View.VISIBLE);
          vm.setUnavailableVisibility(View.VISIBLE);
          vm.setOverlayVisibility(View.VISIBLE);
        }

        vmsById.put(bpPlanDTO.getId(), vm);
      }

      if (subscriptions != null) {
        for (SubscriptionDto subscriptionDTO : subscriptions) {
          // Each subscription stars the row of its plan when that plan was bound.
          ProductItem bpProductVM = vmsById.get(subscriptionDTO.getBPPlanDTO().getId());
          if(bpProductVM  != null) {
            bpProductVM.setStarred(true);
          }

          // When the plan was not bound, the label is still computed from the subscription's own
          // plan, but the row lookup below then skips it.
          SubscriptionPlan planDTO =
              bpProductVM == null ?
                  null : bpProductVM.getBpPlanDTO();
          if (planDTO == null) {
            planDTO = subscriptionDTO.getBPPlanDTO();
          }
          String trialDescriptionLabel = getPlanDescriptionLabel(planDTO, subscriptionDTO);

          // An empty label keeps the one set during binding.
          if (trialDescriptionLabel.length() > 0) {
            ProductItem vm = vmsById.get(subscriptionDTO.getBPPlanDTO().getId());
            if (vm == null) {
              continue;
            }
            vm.setTrialDescriptionLabel(trialDescriptionLabel);
          }
        }
      }
      // Items are taken from a LinkedHashMap, so they keep the order of the plans. The sort
      // that follows moves starred items first and otherwise keeps that order.
      items.addAll(CollectionsKt.toList(vmsById.values()));

      CollectionsKt.sortWith(items, new Comparator<ProductItem>() {
        @Override
        public int compare(ProductItem left, ProductItem right) {
          return compareSelectableFirst(left, right);
        }
      });

      if (view != null) {
        view.onDataChanged();
      }

      // Runs last, after the rows are sorted and the view notified.
      onPlansBound();
    }
  }

  public void fetchSubscriptions() {
    final PlanSubscriptionRequestDto requestDTO = new PlanSubscriptionRequestDto();
    // Only the business profile id and sales flag are sent; without a profile these are null and
    // false.
    requestDTO.setBusinessProfileId(businessProfile != null ? businessProfile.getId() : null);
    requestDTO.setSalesProfile(businessProfile != null && businessProfile.isSalesProfile());

    fetchSubscriptionsWith(requestDTO, createSubscriptionsCallback());
  }

  public final BpCallback<RequestResultDto> createSubscriptionsCallback() {
    return new BpCallback<RequestResultDto>() {
      @Override
      public void onComplete(RequestResultDto result) {
        // The result is dropped when the view is gone, so nothing binds after onDestroy.
        if (getView() != null) {
          Context context = view != null ? view.getContext() : null;

          // Null when either the wrapper or its inner list is missing, which bindPlans treats as
          // no subscriptions.
          final List<SubscriptionDto> subscriptions =
              result.getSubscriptionsDTO() != null
                  && result.getSubscriptionsDTO().getSubscriptionsDTO() != null
                  ? result.getSubscriptionsDTO().getSubscriptionsDTO() : null;
          bindPlans(result.getTemplatesDTO(), context, subscriptions);
          setLoading(false);
        }
      }

      @Override
      public void onError(String message) {
        showError(message);
      }
    };
  }
}
