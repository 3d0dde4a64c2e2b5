/*
 * Drives a modifier screen for one bpId: it loads the modifiers, creates, updates and removes
 * single modifiers, loads their details, and keeps the user's current selection. Each operation
 * follows one pattern: post loading(true) to its own LiveData, run a use case through
 * UseCaseExecutor, post success or failure, post loading(false) from doFinally, and register the
 * subscription with addDisposable. Loading flags and results share one LiveData per operation, so
 * observers see a sequence of values rather than a single state. The public methods call setValue,
 * so they must run on the main thread.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;
import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.LiveData;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public final class SelectedModifiersViewModel extends DisposingViewModel {

    public final String bpId;
    /**
     * The view model's own copy of the list passed in, so later changes to the caller's list do
     * not touch the selection; setSelectedModifiers replaces its contents in place.
     */
    public final ArrayList<ItemModifierVM> selectedModifiers;
    /**
     * Result of loadModifiers: the fetched list merged with the selection, or the failure.
     */
    public final MutableLiveData<Resource<List<ItemModifierVM>>> modifiersState;
    /**
     * Flag-only state of removeModifier; success is always TRUE.
     */
    public final MutableLiveData<Resource<Boolean>> removeState;

    public final LiveData<Resource<ModifierDTO>> getCreateState() {
        return this.createState;
    }

    public final MutableLiveData<Resource<ModifierDTO>> createState;

    public final LiveData<Resource<Pair<BPCommonUsageResponse, String>>> getDetailState() {
        return this.detailState;
    }

    /**
     * Holds loading flags, then the detail response paired with the modifier id it was loaded for.
     */
    public final MutableLiveData<Resource<Pair<BPCommonUsageResponse, String>>> detailState;

    public final LiveData<Resource<ModifierDTO>> getUpdateState() {
        return this.updateState;
    }

    public final MutableLiveData<Resource<ModifierDTO>> updateState;

    public SelectedModifiersViewModel(final String bpId, final List<ItemModifierVM> selectedModifiers) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(selectedModifiers, "selectedModifiers");
        this.bpId = bpId;
        this.selectedModifiers = new ArrayList(selectedModifiers);
        this.modifiersState = new MutableLiveData();
        this.removeState = new MutableLiveData();
        this.detailState = new MutableLiveData();
        this.updateState = new MutableLiveData();
        this.createState = new MutableLiveData();
    }

    public final LiveData<Resource<List<ItemModifierVM>>> getModifiersState() {
        return this.modifiersState;
    }

    public final void loadModifiers() {
        this.modifiersState.setValue(Resource.Companion.loading(true));
        // doFinally fires after the success or failure consumer, and also on disposal, so
        // loading(false) follows the result.
        Disposable it =  UseCaseExecutor.applySingleSchedulers(new ModifiersSingle(this.bpId), null, null, 3, null).doFinally(new Action() {
            public final void run() {
                modifiersState.setValue(Resource.Companion.loading(false));
            }
        }).subscribe(new Consumer<ModifiersDTO>() {
            public final void accept(ModifiersDTO it) {
                // Fetched modifiers are merged with the selection as it stands when the result
                // arrives, not as it stood when loading started.
                modifiersState.setValue(Resource.Companion.success(ItemModifierVM.Companion.mergeWithSelected(it.getModifiers(), getSelectedModifiers())));
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                modifiersState.setValue(Resource.Companion.failure(it));
            }
        });
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this.addDisposable(it);
    }

    public final ArrayList<ItemModifierVM> getSelectedModifiers() {
        return this.selectedModifiers;
    }

    public final void setSelectedModifiers(final List<ItemModifierVM> modifiers) {
        Intrinsics.checkNotNullParameter(modifiers, "modifiers");
        // Copying before clear matters when modifiers is the selection list itself: clearing first
        // would also empty the source and leave nothing to add back.
        final ArrayList<ItemModifierVM> copy = new ArrayList<ItemModifierVM>(modifiers);
        this.selectedModifiers.clear();
        this.selectedModifiers.addAll(copy);
    }

    public final void updateModifier(final ModifierDTO modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        this.updateState.setValue(Resource.Companion.loading(true));
        // Only the modifier returned by the use case is posted; selectedModifiers is not changed
        // here.
        Disposable it = UseCaseExecutor.applySingleSchedulers(new UpdateModifierSingle2(this.bpId, modifier), null, null, 3, null).doFinally(new Action() {
            public final void run() {
                updateState.setValue(Resource.Companion.loading(false));
            }
        }).subscribe(new Consumer<ModifierDTO>() {
            public final void accept(ModifierDTO it) {
                SelectedModifiersViewModel.this.updateState.setValue(Resource.Companion.success(it));
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                updateState.setValue(Resource.Companion.failure(it));
            }
        });
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this.addDisposable(it);
    }

    public final void createModifier(final ModifierDTO modifier) {
        Intrinsics.checkNotNullParameter(modifier, "modifier");
        this.createState.setValue(Resource.Companion.loading(true));
        // Creation runs UpdateModifierSingle with the same bpId and posts the returned modifier to
        // createState, not to updateState.
        Disposable it = UseCaseExecutor.applySingleSchedulers(new UpdateModifierSingle(this.bpId, modifier), null, null, 3, null).doFinally(new Action() {
            public final void run() {
                createState.setValue(Resource.Companion.loading(false));
            }
        }).subscribe(new Consumer<ModifierDTO>() {
            public final void accept(ModifierDTO it) {
                SelectedModifiersViewModel.this.createState.setValue(Resource.Companion.success(it));
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                createState.setValue(Resource.Companion.failure(it));
            }
        });
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this.addDisposable(it);
    }

    public final LiveData<Resource<Boolean>> getRemoveState() {
        return this.removeState;
    }

    public final void removeModifier(final String modifierId) {
        Intrinsics.checkNotNullParameter(modifierId, "modifierId");
        this.removeState.setValue(Resource.Companion.loading(true));
        // Deletion needs only the modifier id, and bpId is not sent. Success carries no data, so
        // TRUE is posted as a plain completion flag.
        Disposable it = UseCaseExecutor.executeCompletable(new ModifierDeleteCompletable(modifierId)).doFinally(new Action() {
            public final void run() {
                removeState.setValue(Resource.Companion.loading(false));
            }
        }).subscribe(new Action() {
            public final void run() {
                SelectedModifiersViewModel.this.removeState.setValue(Resource.Companion.success(Boolean.TRUE));
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                removeState.setValue(Resource.Companion.failure(it));
            }
        });
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this.addDisposable(it);
    }

    public final void loadModifierDetail(final String modifierId) {
        Intrinsics.checkNotNullParameter(modifierId, "modifierId");
        this.detailState.setValue(Resource.Companion.loading(true));
        Disposable it = UseCaseExecutor.applySingleSchedulers(new ModifierDetailSingle(modifierId), null, null, 3, null).doFinally(new Action() {
            public final void run() {
                detailState.setValue(Resource.Companion.loading(false));
            }
        }).subscribe(new Consumer<BPCommonUsageResponse>() {
            public final void accept(BPCommonUsageResponse it) {
                // Pairs the response with the requested id, so an observer can tell which modifier
                // it belongs to when several detail loads overlap.
                SelectedModifiersViewModel.this.detailState.setValue(Resource.Companion.success(new Pair(it, modifierId)));
            }
        }, new Consumer<Throwable>() {
            public final void accept(Throwable it) {
                detailState.setValue(Resource.Companion.failure(it));
            }
        });
        Intrinsics.checkNotNullExpressionValue(it, "it");
        this.addDisposable(it);
    }
}
