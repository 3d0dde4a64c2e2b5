/*
 * Presents business-profile analytics. It requests the analytics for the current filter and turns
 * the response into a list of chart rows: a cumulative header, a card row for the available stats,
 * a period header and a bar chart. It then hands that list to the view. Loading starts from
 * loadInitialData, reload or a FilterChangedEvent received over the event bus, and all three go
 * through fetchAnalytics and then showAnalytics. Selecting a stat card fetches again for that stat
 * and recolors the existing bar chart row in place instead of rebuilding the list. The shared
 * filter, the last shown response and the color cursor are fields these paths read and change.
 */
package unnamed;

import android.annotation.SuppressLint;

import com.github.mikephil.charting.data.Entry;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.Subscribe;

/**
 * Keeps one filter instance that several paths mutate, so a stat selection or a filter event
 * changes what the next reload requests.
 */
public final class BpAnalyticsPresenter extends BasePresenter6 implements BpAnalyticsListener {

    /**
     * Current query. setFilter and FilterChangedEvent replace it, onStatSelected sets its stat
     * type in place, and showAnalytics stores the location count on it.
     */
    public AnalyticsFilter filter;
    public BusinessProfile business;
    /**
     * Nullable, since onDestroy sets it to null. Every use checks it first, including the request
     * callbacks that may arrive after the screen is gone.
     */
    public BpAnalyticsView view;
    /**
     * Cursor over the seven palette slots used by assignColor. addStatItem keeps it in 0..6, and
     * fetchAnalytics resets it to 0 at the start of every fetch.
     */
    public int colorIndex;
    /**
     * Response last passed to showAnalytics, possibly null, which getStatCount and
     * onChartValueSelected read. Fetches started by a stat selection go through setBarColor and do
     * not replace it.
     */
    public BpAnalyticsDTO currentAnalytics;
    /**
     * Bar chart row built by the last addGraphBarItem. updateGraphBar changes this same object, so
     * the view only needs an adapter refresh afterwards.
     */
    public ChartDataSet barChartItem;
    public final StatFormatter statFormatter;
    /**
     * Card row from the last addBreakdownItem. findColor looks up colors in its cards, so it has
     * to be built before the bar chart row.
     */
    public ChartDataSet breakdownItem;

    /**
     * Starts with an empty AnalyticsFilter; no request is made until one of the load entry points
     * runs.
     */
    public BpAnalyticsPresenter(BusinessProfile bpDTO, BpAnalyticsView view) {
        super();
        this.business = bpDTO;
        this.view = view;
        this.filter = new AnalyticsFilter();
        this.statFormatter = new StatFormatter();
    }

    @Override
    public void setFilter(AnalyticsFilter bpAnalyticsFilter) {
        // Only stores the filter; the next loadInitialData or reload sends it.
        this.filter = bpAnalyticsFilter;
    }

    @Override
    public void loadInitialData() {
        // Shows the spinner before the request; showAnalytics on success or the error handler in
        // fetchAnalytics hides it again.
        if (view != null) {
            view.showRefreshing();
        }
        fetchAnalytics(filter, it -> {
            showAnalytics(it);
            return Unit.INSTANCE;
        });
    }


    /**
     * Same sequence as loadInitialData: show the spinner, fetch with the current filter, then
     * rebuild the whole list from the response.
     */
    @Override
    public void reload() {
        if (view != null) {
            view.showRefreshing();
        }
        fetchAnalytics(filter, it -> {
            showAnalytics(it);
            return Unit.INSTANCE;
        });
    }

    /**
     * Appends a header row with the title as subtitle and the given text as body. Its index is 8
     * for sales profiles and 0 otherwise.
     */
    public void addHeaderItem(String title, String cumulative, List<ChartDataSet> list) {
        final ChartDataSet headerItem = new ChartDataSet();
        headerItem.setType(HeaderTypes.HEADER);
        headerItem.setSubtitle(title);
        headerItem.setBody(cumulative);
        headerItem.setIndex(business.isSalesProfile() ? 8 : 0);
        list.add(headerItem);
    }

    /**
     * Builds the card row from buildStatItems and stores it in breakdownItem before appending it.
     * A null DTO adds nothing and leaves the previous breakdownItem in place. A DTO with no stats
     * still appends a row with an empty card list.
     */
    public void addBreakdownItem(BpAnalyticsDTO bpAnalyticsDTO, List<ChartDataSet> list) {
        if (bpAnalyticsDTO != null) {
            final ArrayList<StatItem> stats = new ArrayList<>();
            stats.addAll(buildStatItems(bpAnalyticsDTO));
            this.breakdownItem = new ChartDataSet();
            if (breakdownItem != null) {
                breakdownItem.setType(ColorItemDelegate.Companion.getDefaultColor());
                breakdownItem.setCards(stats);
                list.add(breakdownItem);
            }
        }
    }

    /**
     * Replaces barChartItem with a fresh row on every non-null DTO, but appends it only when the
     * DTO carries a GraphBarDTO.
     */
    public void addGraphBarItem(BpAnalyticsDTO bpAnalyticsDTO, List<ChartDataSet> list) {
        if (bpAnalyticsDTO != null) {
            barChartItem = new ChartDataSet();
            if (barChartItem != null) {
                GraphBarDTO item = bpAnalyticsDTO.getGraphBarDTO();
                if (item != null) {
                    barChartItem.setType(BarChartTypes.Companion.getDefault());
                    barChartItem.setLabel(item.getStatType() != null ? getStatTitle(item.getStatType()) : null);
                    barChartItem.setDescription(formatDateRange(bpAnalyticsDTO));
                    // The bar takes the color id of the card with the same stat type, which is why
                    // addBreakdownItem must run first.
                    barChartItem.setSortIndex(findColor(item));
                    // formatEntries runs before getLabels here and in updateGraphBar, both on the
                    // same DTO.
                    barChartItem.setEntries(statFormatter.formatEntries(bpAnalyticsDTO));
                    barChartItem.setFormatter(bpAnalyticsDTO.getGroupingType());
                    barChartItem.setLabels(statFormatter.getLabels());
                    list.add(barChartItem);
                }
            }
        }
    }

    /**
     * Reformats a backend date string from the backend pattern resource to the display pattern
     * resource through TimeHelper.
     */
    public String formatDate(String date) {
        final String backendFormat = ResourceUtils.getString(R.string.backend_analytics_filter_format);
        final String screenFormat = ResourceUtils.getString(R.string.analytics_filter_format);
        return TimeHelper.INSTANCE.formatDateDefault(date, backendFormat, screenFormat);
    }

    /**
     * Produces "start - end" from the DTO's date filter, which must be non-null.
     */
    public String formatDateRange(BpAnalyticsDTO item) {
        return formatDate(item.getBpAnalyticsDateFilterDTO().getStartDate()) + " - " +
                formatDate(item.getBpAnalyticsDateFilterDTO().getEndDate());
    }

    /**
     * Returns the color id of the first card whose stat type matches the graph's. It falls back to
     * orange when the graph, its stat type, the card row or its cards are missing, or when no card
     * matches. Example: with BUSINESSES_REFERRED carded orange and CHECKINS aquamarine, a CHECKINS
     * graph gets aquamarine.
     */
    public int findColor(GraphBarDTO graphBarDTO) {
        final ProfileStatType statType = graphBarDTO == null ? null : graphBarDTO.getStatType();
        if (statType != null && breakdownItem != null) {
            final List<StatItem> cards = breakdownItem.getCards();
            if (cards != null) {
                StatItem stat = null;
                for (StatItem item : cards) {
                    if (item.getStatType() == graphBarDTO.getStatType()) {
                        stat = item;
                        break;
                    }
                }
                if (stat == null) {
                    return R.color.orange;
                }
                return stat.getSortIndex();
            }
        }
        return R.color.orange;
    }

    /**
     * Maps each of the twelve handled stat types to its label string. Any other value throws
     * NoWhenBranchMatchedException, and a null argument fails at the switch, so both callers check
     * for null first.
     */
    public String getStatTitle(ProfileStatType statType) {
        switch (statType) {
            case CHECKINS:
                return GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_checkins);
            case MEDIA_CONTRIBUTORS:
                return GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_media_contributors);
            case POLL_CREATORS:
                return GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_poll_creators);
            case POLL_PARTICIPANTS:
                return GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_poll_participants);
            case USERS_REFERRED:
                return GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_users_referred);
            case BUSINESSES_REFERRED:
                return GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_business_referred);
            case COUPONS_CLAIMED:
                return GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_coupons);
            case EARNINGS:
                return GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_earnings);
            case IMPRESSIONS:
                return GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_impressions);
            case POLLS:
                return GarveNexApplication.getInstance().getString(R.string.lbl_polls);
            case COUPONS_AT_BUSINESSES:
                return GarveNexApplication.getInstance().getString(R.string.lbl_coupons_at_businesses);
            case COUPONS_BY_USERS:
                return GarveNexApplication.getInstance().getString(R.string.lbl_coupons_by_users);
        }
        throw new NoWhenBranchMatchedException();
    }

    /**
     * Skips the stat, leaving the cursor untouched, when the value or the label is null. Otherwise
     * it formats the value with ArabicHelper's number format, colors the item from the current
     * slot and advances the cursor, wrapping from 6 back to 0. Example: the eighth stat in one
     * pass gets slot 0 again, the same orange as the first.
     */
    public void addStatItem(List<StatItem> stats, Long statValue, String statKey, ProfileStatType statType) {
        if (statValue != null
                && statKey != null) {
            final String stat = ArabicHelper.getNumberFormat().format(statValue.longValue());
            final StatItem item = new StatItem(statKey, stat, statType);
            assignColor(item);
            stats.add(item);
            if (colorIndex == 6) {
                colorIndex = 0;
            } else {
                colorIndex++;
            }
        }
    }

    /**
     * Builds a separate filter with the current dates, grouping and the chosen stat, so the
     * request asks for that stat's graph. The shared filter also gets the stat type, so
     * getStatCount and chart taps follow the selection. The card's color id is passed along so the
     * recolored bar matches the tapped card.
     */
    @Override
    public void onStatSelected(StatItem item) {
        final AnalyticsFilter analyticsFilter = new AnalyticsFilter();
        analyticsFilter.setBpAnalyticsDateFilterDTO(filter.getBpAnalyticsDateFilterDTO());
        analyticsFilter.setGroupingType(filter.getGroupingType());
        analyticsFilter.setStatType(item.getStatType());
        filter.setStatType(item.getStatType());
        fetchWithColor(analyticsFilter, item.getSortIndex());
    }

    /**
     * Checks the twelve stats in a fixed order and adds only those present. Colors follow position
     * among the present stats, not the stat type, assuming the cursor starts at 0 as
     * fetchAnalytics leaves it. Example: with only checkins and earnings present, checkins is
     * orange and earnings aquamarine; add business referrals and checkins becomes aquamarine. A
     * null DTO or stat block gives an empty list.
     */
    public List<StatItem> buildStatItems(BpAnalyticsDTO bpAnalyticsDTO) {
        final ArrayList<StatItem> stats = new ArrayList<>();
        if (bpAnalyticsDTO != null) {
            final StatTypeDTO statTypeDTO = bpAnalyticsDTO.getStatTypeDTO();
            if (statTypeDTO != null) {
                if (statTypeDTO.getBusinessReferred() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_business_referred);
                    addStatItem(stats, statTypeDTO.getBusinessReferred(), stat, ProfileStatType.BUSINESSES_REFERRED);
                }
                if (statTypeDTO.getCheckins() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_checkins);
                    addStatItem(stats, statTypeDTO.getCheckins(), stat, ProfileStatType.CHECKINS);
                }
                if (statTypeDTO.getCouponsClaimed() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_coupons);
                    addStatItem(stats, statTypeDTO.getCouponsClaimed(), stat, ProfileStatType.COUPONS_CLAIMED);
                }
                if (statTypeDTO.getEarnings() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_earnings);
                    addStatItem(stats, statTypeDTO.getEarnings(), stat, ProfileStatType.EARNINGS);
                }
                if (statTypeDTO.getImpressions() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_impressions);
                    addStatItem(stats, statTypeDTO.getImpressions(), stat, ProfileStatType.IMPRESSIONS);
                }
                if (statTypeDTO.getMediaContributors() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_media_contributors);
                    addStatItem(stats, statTypeDTO.getMediaContributors(), stat, ProfileStatType.MEDIA_CONTRIBUTORS);
                }
                if (statTypeDTO.getPollCreators() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_poll_creators);
                    addStatItem(stats, statTypeDTO.getPollCreators(), stat, ProfileStatType.POLL_CREATORS);
                }
                if (statTypeDTO.getPollParticipants() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_poll_participants);
                    addStatItem(stats, statTypeDTO.getPollParticipants(), stat, ProfileStatType.POLL_PARTICIPANTS);
                }
                if (statTypeDTO.getUsersReferred() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_bp_analytics_users_referred);
                    addStatItem(stats, statTypeDTO.getUsersReferred(), stat, ProfileStatType.USERS_REFERRED);
                }
                if (statTypeDTO.getPolls() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_polls);
                    addStatItem(stats, statTypeDTO.getPolls(), stat, ProfileStatType.POLLS);
                }
                if (statTypeDTO.getCouponsAtBusinesses() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_coupons_at_businesses);
                    addStatItem(stats, statTypeDTO.getCouponsAtBusinesses(), stat, ProfileStatType.COUPONS_AT_BUSINESSES);
                }
                if (statTypeDTO.getCouponsByUsers() != null) {
                    String stat = GarveNexApplication.getInstance().getString(R.string.lbl_coupons_by_users);
                    addStatItem(stats, statTypeDTO.getCouponsByUsers(), stat, ProfileStatType.COUPONS_BY_USERS);
                }
            }
        }
        return stats;
    }

    /**
     * Reads the total for the filter's stat type from currentAnalytics. It returns 0 when no stat
     * type is set, when the response or its stat block is missing, or when that stat is null.
     */
    public long getStatCount() {
        long count = 0;
        final ProfileStatType statType = filter.getStatType();
        if (statType == null) {
            return count;
        }
        switch (statType) {
            case CHECKINS:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getCheckins() != null) {
                    count = currentAnalytics.getStatTypeDTO().getCheckins();
                }
                break;
            case COUPONS_CLAIMED:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getCouponsClaimed() != null) {
                    count = currentAnalytics.getStatTypeDTO().getCouponsClaimed();

                }
                break;
            case EARNINGS:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getEarnings() != null) {
                    count = currentAnalytics.getStatTypeDTO().getEarnings();

                }
                break;
            case MEDIA_CONTRIBUTORS:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getMediaContributors() != null) {
                    count = currentAnalytics.getStatTypeDTO().getMediaContributors();
                }
                break;
            case IMPRESSIONS:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getImpressions() != null) {
                    count = currentAnalytics.getStatTypeDTO().getImpressions();
                }
                break;
            case POLL_CREATORS:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getPollCreators() != null) {
                    count = currentAnalytics.getStatTypeDTO().getPollCreators();
                }
                break;
            case POLL_PARTICIPANTS:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getPollParticipants() != null) {
                    count = currentAnalytics.getStatTypeDTO().getPollParticipants();
                }
                break;
            case USERS_REFERRED:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getUsersReferred() != null) {
                    count = currentAnalytics.getStatTypeDTO().getUsersReferred();
                }
                break;
            case BUSINESSES_REFERRED:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getBusinessReferred() != null) {
                    count = currentAnalytics.getStatTypeDTO().getBusinessReferred();
                }
                break;
            case POLLS:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getPolls() != null) {
                    count = currentAnalytics.getStatTypeDTO().getPolls();
                }
                break;
            case COUPONS_AT_BUSINESSES:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getCouponsAtBusinesses() != null) {
                    count = currentAnalytics.getStatTypeDTO().getCouponsAtBusinesses();
                }
                break;
            case COUPONS_BY_USERS:
                if (currentAnalytics != null
                        && currentAnalytics.getStatTypeDTO() != null
                        && currentAnalytics.getStatTypeDTO().getCouponsByUsers() != null) {
                    count = currentAnalytics.getStatTypeDTO().getCouponsByUsers();
                }
                break;
            default:
                break;
        }
        return count;
    }

    /**
     * Posts a ChartValueEvent with the tapped entry and the shared filter. It does so only when
     * the current response has a non-empty bar value list and the selected stat's total is above
     * 0. Example: with CHECKINS selected and 0 checkins, nothing is posted even though the chart
     * shows values.
     */
    @Override
    public void onChartValueSelected(Entry entry) {
        long count = getStatCount();
        if (currentAnalytics != null
                && currentAnalytics.getGraphBarDTO() != null && currentAnalytics.getGraphBarDTO().getValues() != null
                && !currentAnalytics.getGraphBarDTO().getValues().isEmpty() &&
                count > 0) {
            ChartValueEvent chartValueEvent = new ChartValueEvent(entry, filter);
            EventBusHolder.getInstance().post(chartValueEvent);
        }
    }

    /**
     * Delivered through the event bus while this presenter is registered. It adopts the event's
     * filter as the shared filter and rebuilds the whole list, as reload does.
     */
    @Subscribe
    @SuppressWarnings("unused")
    public void onChartFragmentEvent(FilterChangedEvent event) {
        filter = event.getFilter();
        if (view != null) {
            view.showRefreshing();
        }
        fetchAnalytics(filter, it -> {
            showAnalytics(it);
            return Unit.INSTANCE;
        });

    }

    /**
     * Replaces the view's list with rows in the order cumulative header, stat cards, period
     * header, bar chart; a null DTO produces an empty list. In both cases the spinner is hidden if
     * a view is attached.
     */
    @SuppressLint("StringFormatInvalid")
    public void showAnalytics(BpAnalyticsDTO bpAnalyticsDTO) {
        final ArrayList<ChartDataSet> items = new ArrayList<>();
        currentAnalytics = bpAnalyticsDTO;
        if (bpAnalyticsDTO != null) {
            String keyCumulative = GarveNexApplication.getInstance().getString(R.string.lbl_cumulative);

            // Null check
            final Number qtyTotalBranches = bpAnalyticsDTO.getQtyTotalBranches();
            // The branch count is narrowed to int before formatting; a null count falls through to
            // the formatted 0 below.
            String qtyTotalBranchesStr = qtyTotalBranches == null
                    ? null
                    : ArabicHelper.getNumberFormat().format(Integer.valueOf(qtyTotalBranches.intValue()));
            if (qtyTotalBranchesStr == null) {
                qtyTotalBranchesStr = ArabicHelper.getNumberFormat().format(0L);
            }

            // Both headers get this same body text, built from the lbl_locations_num format string
            // and the formatted count.
            String cumulativeValue = GarveNexApplication.getInstance().getString(R.string.lbl_locations_num, qtyTotalBranchesStr);
            addHeaderItem(keyCumulative, cumulativeValue, items);
            // Cards go in before the bar chart because addGraphBarItem reads breakdownItem to pick
            // its color.
            addBreakdownItem(bpAnalyticsDTO, items);
            String keyPeriod = GarveNexApplication.getInstance().getString(R.string.lbl_period);
            addHeaderItem(keyPeriod, cumulativeValue, items);
            addGraphBarItem(bpAnalyticsDTO, items);
            // Save the amount of locations
            filter.setLocations(bpAnalyticsDTO.getQtyTotalBranches() != null ? bpAnalyticsDTO.getQtyTotalBranches() : 0);
        }
        if (view != null) {
            view.setAnalyticsItems(items);
            view.hideRefreshing();
        }
    }

    /**
     * Refills the existing barChartItem from a new response instead of building a new row. It
     * takes the color stored on the response rather than calling findColor. It does nothing if no
     * bar row exists yet or the response has no graph.
     */
    public void updateGraphBar(BpAnalyticsDTO bpAnalyticsResponse) {
        if (barChartItem != null) {
            GraphBarDTO item = bpAnalyticsResponse.getGraphBarDTO();
            if (item != null) {
                barChartItem.setType(BarChartTypes.Companion.getDefault());
                barChartItem.setLabel(item.getStatType() != null ? getStatTitle(item.getStatType()) : null);
                barChartItem.setDescription(formatDateRange(bpAnalyticsResponse));
                barChartItem.setSortIndex(bpAnalyticsResponse.getColor());
                barChartItem.setEntries(statFormatter.formatEntries(bpAnalyticsResponse));
                barChartItem.setFormatter(bpAnalyticsResponse.getGroupingType());
                barChartItem.setLabels(statFormatter.getLabels());
            }
        }
    }

    /**
     * Sets the item's color id through setSortIndex and its background drawable through
     * setPriority, based on the slot in colorIndex. It does not move the cursor; addStatItem does
     * that after calling it.
     */
    public int assignColor(StatItem item) {
        switch (colorIndex) {
            case 0:
                item.setSortIndex(R.color.orange);
                item.setPriority(R.drawable.shape_personal_info_orange);
                break;
            case 1:
                item.setSortIndex(R.color.aquamarine);
                item.setPriority(R.drawable.shape_personal_info_aquamarine);
                break;
            case 2:
                item.setSortIndex(R.color.azure);
                item.setPriority(R.drawable.shape_personal_info_azure);
                break;
            case 3:
                item.setSortIndex(R.color.mango);
                item.setPriority(R.drawable.shape_personal_info_mango);
                break;
            case 4:
                item.setSortIndex(R.color.booger);
                item.setPriority(R.drawable.shape_personal_info_booger);
                break;
            case 5:
                item.setSortIndex(R.color.pink);
                item.setPriority(R.drawable.shape_personal_info_pink);
                break;
            case 6:
                item.setSortIndex(R.color.tangerine);
                item.setPriority(R.drawable.shape_circle_tangerine);
                break;
        }
        return R.color.orange;
    }

    /**
     * Stores the card color on the response and refills the bar row only when the response has
     * graph data. For any non-null response it hides the spinner and refreshes the adapter, since
     * the row changed in place. A null response leaves the view untouched.
     */
    public void setBarColor(BpAnalyticsDTO bpAnalyticsResponse, int colorInt) {
        if (bpAnalyticsResponse != null) {
            if (bpAnalyticsResponse.getGraphBarDTO() != null) {
                bpAnalyticsResponse.setColor(colorInt);
                updateGraphBar(bpAnalyticsResponse);
            }
            if (view != null) {
                view.hideRefreshing();
                view.refreshAdapter();
            }
        }
    }

    /**
     * Nothing happens on start; event bus registration is done in fetchAnalytics instead.
     */
    @Override
    public void onStart() {
    }

    /**
     * Detaching the view makes late request callbacks skip all view calls, and unregistering stops
     * FilterChangedEvent delivery.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
        EventBusHolder.getInstance().unregister(this);
    }

    /**
     * Resets the color cursor so cards built from this response start at orange, registers for bus
     * events, then picks the sales or business request by profile type. On success it passes the
     * response's DTO, possibly null, to onSuccess. On failure it hides the spinner and shows the
     * throwable's message. A null filter sends no request.
     */
    public void fetchAnalytics(AnalyticsFilter bpAnalyticsFilter, Function1<? super BpAnalyticsDTO, Unit> onSuccess) {
        resetColorIndex();
        EventBusHolder.getInstance().register(this);
        if (bpAnalyticsFilter != null) {
            Single<BpAnalyticsResponse> single = business.isSalesProfile() ?
                    new SalesAnalyticsRequest(business.getId(), bpAnalyticsFilter)
                    : new BusinessAnalyticsRequest(business.getId(), bpAnalyticsFilter);
            // UseCaseExecutor runs the Single, and the resulting subscription is passed to
            // addDisposable.
            Disposable disposable =
                    UseCaseExecutor.execute(single)
                    .subscribe(
                            // This will happen once single has been executed
                            response -> {
                                onSuccess.invoke(response.getBpAnalyticsDTO());
                            },
                            // Handle errors
                            throwable -> {
                                if (view != null) {
                                    view.hideRefreshing();
                                    view.onError(throwable.getMessage());
                                }
                            });
            // Add to disposables
            addDisposable(disposable);
        }
    }

    /**
     * Fetches with the given filter but, instead of rebuilding the list, recolors the existing bar
     * row with colorInt through setBarColor.
     */
    public void fetchWithColor(AnalyticsFilter bpAnalyticsFilter, int colorInt) {
        fetchAnalytics(bpAnalyticsFilter,  bpAnalyticsDTO -> {
            setBarColor(bpAnalyticsDTO, colorInt);
            return Unit.INSTANCE;
        });
    }

    /**
     * Called at the start of every fetch, so slot assignment restarts at orange for each response.
     */
    public void resetColorIndex() {
        colorIndex = 0;
    }
}
