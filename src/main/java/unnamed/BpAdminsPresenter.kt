/*
 * Loads, pages, adds and deletes the administrators of one business profile and pushes the results
 * to a nullable view. Each load goes through loadAdmins: it marks the shared pagination as
 * loading, requests the current page, then handlePage updates the paging state and calls a
 * callback that either replaces the list (refresh and initial load) or appends to it (next page).
 * Privileges come from bpDTO.privileges for the BP_ADMINISTRATORS permission, and the two delete
 * privileges are read once at construction. Every subscription is registered with addDisposable,
 * and every view call is null-safe, so a detached view just gets no updates.
 */
package unnamed

import android.view.View

import com.garvenex.android.R
import com.garvenex.v2.GarveNexApplication

class BpAdminsPresenter(val bpDTO: BusinessProfile, var view: BpAdminsView?) :
    BasePresenter6() {

    /**
     * Shared by every load: startLoading before the request, update and finishLoading after it,
     * and reset only before a refresh.
     */
    private val pagination = AdminsPagination()
    /**
     * Evaluated once when the presenter is built, so toAdminItem uses the privileges bpDTO held at
     * that time.
     */
    private val canDeleteMyself = hasDeleteMyselfPrivilege()
    private val canDeleteOthers = hasDeleteOthersPrivilege()

    /**
     * updateView decides whether the page replaces the shown list or is appended to it.
     */
    private fun handleAdminsLoaded(updateView: (AdminsResponse) -> Unit, u: AdminsResponse) {
        view?.hideRefreshing()
        handlePage(u, updateView)
    }

    /**
     * Ends the pagination loading state so a failed request does not leave it marked as loading; a
     * null exception message is shown as an empty string.
     */
    private fun handleAdminsError(e: Throwable) {
        pagination.finishLoading()
        view?.apply {
            hideRefreshing()
            showMessage(e.message ?: "")
        }
    }

    /**
     * Deleting your own account (admin id equals the user token) leaves for the general screen;
     * otherwise the row is removed in place, and removing the last one shows the empty state.
     */
    fun onAdminDeleted(admin: AdminDTO, item: BpAdminVm) {
        view?.hideLoadingView()
        if (admin.id == GarveNexUtils.getUserToken()) {
            view?.openGeneralScreen()
        } else {
            view?.apply {
                items.remove(item)
                notifyAdapterChanged()
                if (items.isEmpty()) {
                    showEmptyState()
                }
            }
        }
    }

    private fun onAdminDeleteError(e: Throwable) {
        view?.apply {
            hideLoadingView()
            showMessage(e.message ?: "")
        }
    }

    fun onAdminAdded() {
        refreshAdmins()
    }

    private fun onAdminAddError(e: Throwable) {
        view?.apply {
            hideRefreshing()
            showMessage(e.message ?: "")
        }
    }

    /**
     * Paging state is updated before the view callback, so a next-page request made from that
     * callback already sees the new page and the noMoreData flag.
     */
    private fun handlePage(u: AdminsResponse, updateView: (AdminsResponse) -> Unit) {
        pagination.update(u.nextPage, u.noMoreData)
        pagination.finishLoading()
        updateView(u)
    }

    /**
     * A null or empty admin list hides the list and shows the empty state instead of showing an
     * empty list.
     */
    private fun showAdmins(u: AdminsResponse) {
        view?.apply {
            if (u.admins.isNullOrEmpty()) {
                hideList()
                showEmptyState()
            } else {
                showList()
                hideEmptyState()
                showAdmins(toAdminItems(u.admins))
            }
        }
    }

    /**
     * The page requested is whatever pagination.currentPage() returns at call time.
     */
    private fun loadAdmins(updateView: (AdminsResponse) -> Unit) {
        pagination.startLoading()
        val disposable = UseCaseExecutor.execute(
            GetBPAdministratorsUseCase(bpDTO.id, pagination.currentPage())
        ).subscribe({ u -> handleAdminsLoaded(updateView, u) },
            { e -> handleAdminsError(e) }
        )
        addDisposable(disposable)
    }

    fun refreshAdmins() {
        view?.showRefreshing()
        // Reset happens before loadAdmins so the request reads the reset page rather than the last
        // one loaded.
        pagination.reset()
        loadAdmins { u ->
            showAdmins(u)
        }
    }

    /**
     * Unlike refreshAdmins this does not reset pagination; the add button follows the ADD
     * privilege.
     */
    fun loadInitialAdmins() {
        view?.showRefreshing()
        loadAdmins { u ->
            showAdmins(u)
        }
        view?.setAddButtonVisible(canAddAdmin())
    }

    private fun toAdminItem(z: AdminDTO?): BpAdminVm {
        val item = BpAdminVm()
        // The current user's row shows the localized "you" label instead of the full name.
        item.name = if (GarveNexUtils.getUserToken() == z?.id)
            GarveNexApplication.getInstance().getString(R.string.lbl_you)
        else
            z?.fullName
        // Description and image are only set when the creation date or picture exist; the avatar
        // is a square of avatar_size pixels and a missing aspect ratio becomes 0f.
        z?.creationDate?.let { creationDate ->
            item.description = TimeHelper.INSTANCE.formatEpochMillisDefault(
                creationDate.toLong(),
                ResourceUtils.getString(R.string.bp_admin_datetime_format)
            )
        }
        val cl = z?.pictureDTO
        cl?.let {
            val size = GarveNexApplication.getInstance().resources.getDimensionPixelOffset(R.dimen.avatar_size)
            item.image = ImageRequest.buildFullScreenRequest(
                size,
                size,
                cl.url,
                cl.aspectRatio ?: 0f
            )
        }
        // Your own row is deletable only with DELETE_MYSELF, anyone else's only with
        // DELETE_OTHERS.
        if (z?.id.equals(GarveNexUtils.getUserToken())) {
            item.deleteVisibility = if (!canDeleteMyself) View.GONE else View.VISIBLE
        } else {
            item.deleteVisibility = if (canDeleteOthers) View.VISIBLE else View.GONE
        }
        item.adminDTO = z
        return item
    }

    /**
     * A null or empty input yields an empty, non-null list.
     */
    private fun toAdminItems(list: List<AdminDTO>?): List<BpAdminVm> {
        val items = ArrayList<BpAdminVm>()
        if (!list.isNullOrEmpty()) {
            for (adminDTO in list) {
                items.add(toAdminItem(adminDTO))
            }
        }
        return items
    }

    /**
     * Does nothing when the item or its adminDTO is null; the item is passed on so onAdminDeleted
     * can remove that exact row.
     */
    fun deleteAdmin(item: BpAdminVm?) {
        item?.let {
            it.adminDTO?.let { admin ->
                view?.showLoadingView()
                val disposable = UseCaseExecutor.executeCompletable(
                    DeleteBPAdminUseCase(bpDTO.id, admin.id)
                )
                    .subscribe({
                        onAdminDeleted(admin, item)
                    },
                        { e -> onAdminDeleteError(e) }
                    )
                addDisposable(disposable)
            }
        }
    }

    private fun canAddAdmin(): Boolean {
        return hasPrivilege(ActionType2.ADD)
    }

    private fun hasDeleteMyselfPrivilege(): Boolean {
        return hasPrivilege(ActionType2.DELETE_MYSELF)
    }

    private fun hasDeleteOthersPrivilege(): Boolean {
        return hasPrivilege(ActionType2.DELETE_OTHERS)
    }

    /**
     * Missing privileges are checked as an empty list.
     */
    private fun hasPrivilege(action: ActionType2): Boolean {
        return PrivilegeHelper.INSTANCE.hasSatisfiedPrivilegeAction(
            bpDTO.privileges ?: listOf(),
            BpPermissionType.BP_ADMINISTRATORS,
            action
        )
    }

    /**
     * Only runs when pagination allows more, and appends the page instead of replacing the list.
     */
    fun loadNextPage() {
        if (pagination.canLoadMore()) {
            loadAdmins { u ->
                val list = toAdminItems(u.admins)
                view?.appendAdmins(list)
            }
        }
    }

    fun onRetry() {
        view?.openAddAdminScreen()
    }

    /**
     * On success the whole list is refreshed from the server rather than inserting the new admin
     * locally.
     */
    fun addAdmin(userDTO: Person) {
        view?.showRefreshing()
        val disposable = UseCaseExecutor.executeCompletable(
            AddBPAdminUseCase(bpDTO.id, userDTO.id)
        ).subscribe({
            onAdminAdded()
        }, { e ->
            onAdminAddError(e)
        })
        addDisposable(disposable)
    }
}
