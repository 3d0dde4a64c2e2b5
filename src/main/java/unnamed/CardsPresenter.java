package unnamed;

import android.view.View;

import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import kotlin.Unit;

/**
 * The saved cards of a business profile (BPCreditCardsActivity): pages of cards from the server
 * as rows (the same rows the screen makes for a card it adds itself), or, in the social flow, the
 * cards the caller handed over; set as default, delete, and add (the profile's card form, or the
 * user's own card screen in the social flow). In selection mode the card the caller named starts
 * picked, unless post-pay is what the caller had chosen.
 */
public class CardsPresenter extends BasePresenter6 {
    private static final int LIMIT = 20;

    private final BusinessProfile bp;
    private final List<PaymentCard> givenCards;
    private final boolean selectionMode;
    private CreditCardsView view;
    private final boolean fromSocial;
    private final boolean postPayApproved;
    private final String cardId;
    private int page = 1;
    private boolean loading;
    private boolean noMoreData;

    public CardsPresenter(BusinessProfile bp, List<PaymentCard> givenCards, boolean selectionMode, CreditCardsView view,
            boolean fromSocial, boolean postPayApproved, String cardId) {
        this.bp = bp;
        this.givenCards = givenCards;
        this.selectionMode = selectionMode;
        this.view = view;
        this.fromSocial = fromSocial;
        this.postPayApproved = postPayApproved;
        this.cardId = cardId;
    }

    public void start() {
        if (fromSocial) {
            List<SortableItem2> rows = new ArrayList<>();
            for (PaymentCard card : givenCards) {
                rows.add(toRow(card));
            }
            showCards(rows, true);
        } else {
            if (view != null) {
                view.showLoadingView();
            }
            loadCards(false);
        }
    }

    /** Reloads from the first page; pickDefault marks the default card as the picked one. */
    public void loadCards(boolean pickDefault) {
        page = 1;
        noMoreData = false;
        load(true, pickDefault);
    }

    public void loadMore() {
        if (!loading && !noMoreData && !fromSocial) {
            page++;
            load(false, false);
        }
    }

    private void load(final boolean firstPage, final boolean pickDefault) {
        loading = true;
        final int requested = page;
        if (view != null && firstPage) {
            view.showRefreshing();
        }
        Disposable disposable = UseCaseExecutor.execute(new GetCardsUseCase(bp.getId(), page, LIMIT))
                .subscribe(cards -> {
                    loading = false;
                    noMoreData = cards.size() < LIMIT;
                    List<SortableItem2> rows = new ArrayList<>();
                    for (PaymentCard card : cards) {
                        SortableItem2 row = toRow(card);
                        if (pickDefault) {
                            row.selected = Boolean.TRUE.equals(card.getDefault());
                        }
                        rows.add(row);
                    }
                    if (view != null) {
                        view.hideLoadingView();
                        view.hideRefreshing();
                    }
                    showCards(rows, firstPage);
                }, error -> {
                    loading = false;
                    if (!firstPage && page == requested) {
                        page--;
                    }
                    if (view != null) {
                        view.hideLoadingView();
                        view.hideRefreshing();
                        view.showError(error.getMessage());
                    }
                });
        addDisposable(disposable);
    }

    private void showCards(List<SortableItem2> rows, boolean firstPage) {
        if (view == null) {
            return;
        }
        if (firstPage) {
            view.replaceCards(rows);
        } else {
            view.addCards(rows);
        }
        List<SortableItem2> shown = view.getItems();
        if (shown == null || shown.isEmpty()) {
            view.hideRecyclerView();
            view.showWifiesteroWidget();
        } else {
            view.hideWifiesteroWidget();
            view.showRecyclerView();
        }
    }

    /** A card as its row shows it: masked number, name, expiry, brand icon, default mark. */
    public final SortableItem2 toRow(PaymentCard card) {
        SortableItem2 row = new SortableItem2();
        row.key = card;
        row.title9 = "**** **** **** " + card.getLast4Numbers();
        row.subtitle5 = card.getName() != null ? card.getName() : ResourceUtils.getString(R.string.lbl_unknown);
        row.description = card.getExpiryMonth() + "/" + card.getExpiryYear();
        row.position = BusinessProfileRepository.INSTANCE.getCardIconRes(card.getBrand());
        setDefaultMark(row, Boolean.TRUE.equals(card.getDefault()));
        row.selected = selectionMode && !postPayApproved && cardId != null && cardId.equals(card.getId());
        return row;
    }

    private static void setDefaultMark(SortableItem2 row, boolean isDefault) {
        row.totalCount = isDefault ? View.VISIBLE : View.GONE;
        row.maxCount = isDefault ? View.GONE : View.VISIBLE;
        row.key.setDefault(isDefault);
    }

    public void onAddCardClicked() {
        if (view == null) {
            return;
        }
        if (fromSocial) {
            view.openAddNewCard();
        } else {
            view.openAddCardForm(bp);
        }
    }

    public void onCardSetDefault(final SortableItem2 row) {
        onCardAction(new SetDefaultCardUseCase(bp.getId(), row.key.getId()), shown -> {
            for (SortableItem2 other : shown) {
                setDefaultMark(other, other == row);
            }
        });
    }

    /** A saved card is not edited in place: a new one is entered on the profile's card form. */
    public void onCardEdit(SortableItem2 row) {
        if (view != null) {
            view.openAddCardForm(bp);
        }
    }

    public void onCardDelete(final SortableItem2 row) {
        onCardAction(new DeleteCardUseCase(bp.getId(), row.key.getId()), shown -> shown.remove(row));
    }

    /** Runs a card's call, then applies its change to the rows shown; with no row left, the empty widget shows. */
    private void onCardAction(Single<Unit> call, Consumer<List<SortableItem2>> change) {
        if (view != null) {
            view.showLoadingView();
        }
        Disposable disposable = UseCaseExecutor.execute(call)
                .subscribe(done -> {
                    if (view == null) {
                        return;
                    }
                    view.hideLoadingView();
                    List<SortableItem2> shown = view.getItems();
                    if (shown != null) {
                        change.accept(shown);
                    }
                    view.refreshAdapterItems();
                    if (shown == null || shown.isEmpty()) {
                        view.hideRecyclerView();
                        view.showWifiesteroWidget();
                    }
                }, this::onActionFailed);
        addDisposable(disposable);
    }

    private void onActionFailed(Throwable error) {
        if (view != null) {
            view.hideLoadingView();
            String message = ApiError.fromError(error).getMessage();
            view.showError(message == null || message.isEmpty() ? GarveNexApplication.genericErrorMessage : message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        view = null;
    }
}
