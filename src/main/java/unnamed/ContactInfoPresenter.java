/*
 * Presents the user's email addresses and phone numbers as a flat list of header and row items,
 * and sends add, edit, delete, send-code and verify requests for them through the user repository.
 * Most user actions check GarveNexUtils.isOnWifi() and show the offline error instead of calling
 * the repository. Results arrive as ItemDetails in onUserEvents, both from the Rx subscriptions
 * and, through its @Subscribe annotation, from the event bus. The response code picks a handler
 * that updates the emails and phones fields, rebuilds items through rebuildItems and hands the
 * list to the view. The view field is nulled in onDestroy, so most entry points check it first;
 * bus registration starts in onPause and ends in onDestroy.
 */
package unnamed;

import com.google.common.collect.Collections2;
import com.garvenex.android.R;
import com.garvenex.v2.GarveNexApplication;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class ContactInfoPresenter extends BasePresenter6 implements PersonListView {

    /**
     * Obtained once from ClientProvider in the constructor; every repository call goes through its
     * getUserRepository().
     */
    public final AppComponent dataManager;
    /**
     * Set to null by onDestroy, after which guarded methods do nothing.
     */
    public UserContactsView view;
    /**
     * Only stored by setListState and returned by getListState.
     */
    public ContactItem selection;
    /**
     * Flat list for the view: an email header and email rows (view type 406), then a phone header
     * and phone rows (view type 306); headers use view type 203. It is created once and then
     * cleared and refilled in place.
     */
    public List<ContactItem> items;
    /**
     * May be null until contacts load. Most edits work on a copy, but removeItem removes from this
     * list directly.
     */
    public List<EmailDto> emails;
    /**
     * May be null until contacts load. Most edits work on a copy, but selectPerson removes from
     * this list directly.
     */
    public List<PhoneDto> phones;
    /**
     * Set by addPerson and returned by getSelectedPerson.
     */
    public PhoneDto editedPhone;

    public ContactInfoPresenter(UserContactsView view) {
        dataManager = ClientProvider.getClient();
        this.view = view;
        items = new ArrayList<>();
    }

    /**
     * Posts code 8741 with the current user on the shared bus; refresh calls it right after
     * starting the user request.
     */
    public final void postUserEvent() {
        UserEvent event = new UserEvent();
        event.setCode(8741);
        event.setUser(GarveNexUtils.getCurrentUser());
        EventBusHolder.getInstance().post(event);
    }

    /**
     * Runs on the thread started by removePerson. Of the two codes, only 8639 has a case in
     * onUserEvents, where the message is shown as an error.
     */
    private void requestPhoneVerification(PhoneDto phoneDto) {
        dataManager.getUserRepository().sendPhoneCode(phoneDto,
                new EventCodeResult(8638, 8639));

    }


    @Override
    public void onStart() {

    }

    @Override
    public void onStop() {

    }

    /**
     * These error callbacks each pass only the throwable's message to showError, so a throwable
     * without a message passes null on to the view.
     */
    private void onEmailUpdateError(Throwable throwable) throws Exception {
        showError(throwable.getMessage());
    }

    private void onEmailVerifyError(Throwable throwable) throws Exception {
        showError(throwable.getMessage());
    }

    private void onPhoneVerifyError(Throwable throwable) throws Exception {
        showError(throwable.getMessage());
    }

    private void onPhoneAddError(Throwable throwable) throws Exception {
        showError(throwable.getMessage());
    }

    private void onPhoneDeleteError(Throwable throwable) throws Exception {
        showError(throwable.getMessage());
    }

    private void onPhoneUpdateError(Throwable throwable) throws Exception {
        showError(throwable.getMessage());
    }

    /**
     * Runs on the background thread started by clearSelection: appends the stored lists to items,
     * then either falls back to a network refresh when nothing was found or ends loading and shows
     * the list.
     */
    private void populateItems() {
        loadContacts();
        if (items == null || items.isEmpty()) {
            refresh();
        } else {
            view.onLoadingFinished();
            view.onContactsLoaded(items);
        }
    }

    private void onRefreshError(Throwable throwable) throws Exception {
        showError(throwable.getMessage());
    }

    /**
     * Codes are passed as plain ints here; in onUserEvents 8566 calls onEmailCodeSent and 8521
     * shows the message as an error.
     */
    private void sendEmailCode(EmailDto emailDto) {
        dataManager.getUserRepository().sendEmailCode(emailDto, 8566, 8521);
    }


    /**
     * Adds a phone by sending the whole list, current phones plus the new one, through
     * updatePhones; the 8632 result reaches onPhonesUpdated via onUserEvents.
     */
    @Override
    public void setPersonChecked(PhoneDto phoneDto, boolean check) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                List<PhoneDto> phoneDtoList = new ArrayList<>();
                if (phones != null) {
                    phoneDtoList.addAll(phones);
                }
                // Example: phones holds one unverified number and check is false, so the
                // pending-validation message shows and nothing is sent; with check true the
                // duplicate test still runs.
                if (hasUnverifiedPhone(phoneDtoList) && !check) {
                    view.showMessage(R.string.msg_error_phone_pending_for_validation);
                } else {
                    // Duplicates are judged by PhoneDto.equals.
                    if (!phoneDtoList.contains(phoneDto)) {
                        phoneDtoList.add(phoneDto);
                        UserInfoRequest req = new UserInfoRequest();
                        req.setPhoneDTOs(phoneDtoList);
                        req.setId(GarveNexUtils.getUserToken());
                        view.onLoadingStarted();
                        addDisposable(dataManager.getUserRepository().updatePhones(req, new EventCodeResult(8632, 0))
                                .subscribe(this::onUserEvents, (throwable) -> onPhoneAddError(throwable)));
                    } else {
                        view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_phone_exists));
                    }
                }
            } else {
                showOfflineError();
            }
        }
    }

    @Override
    public ContactItem getListState() {
        return selection;
    }

    /**
     * True when at least one phone is unverified; false for null or empty phones.
     */
    @Override
    public boolean hasMore() {
        return hasUnverifiedPhone(phones);
    }

    /**
     * Sends a verification code for the phone from a new thread; the phones list is not changed
     * here.
     */
    @Override
    public void removePerson(PhoneDto phoneDto) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                view.onLoadingStarted();
                new Thread(() -> {
                    requestPhoneVerification(phoneDto);
                }).start();
            } else {
                showOfflineError();
            }
        }
    }

    /**
     * Handles code 1: takes the saved email list from details.getReviews(), rebuilds items with
     * the current phones and shows them.
     */
    public final void onEmailListUpdated(ItemDetails details) {
        if (view != null) {

            this.emails = details.getReviews();
            rebuildItems(emails, phones);
            view.onContactsLoaded(items);
        }
    }

    /**
     * Deletes an email by removing it from the emails field itself before the save result is
     * known, then saves the rest with updateEmails. Example: emails [a, b], removing a sends [b];
     * emails [a] ends loading and shows the delete-all error.
     */
    @Override
    public void removeItem(EmailDto emailDto) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                view.onLoadingStarted();
                if (emails != null && emails.contains(emailDto) && emails.size() > 1) {
                    List<EmailDto> emailDtos = new ArrayList<>();
                    emails.remove(emailDto);
                    emailDtos.add(emailDto);
                    EmailListResponse req = new EmailListResponse();
                    req.setEmailDTOs(emails);
                    req.setId(GarveNexUtils.getUserToken());
                    updateEmails(req);
                } else {
                    view.onLoadingFinished();
                    view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_delete_all_emails));
                }
            } else {
                showOfflineError();
            }
        }
    }

    /**
     * Ignored once the view is detached.
     */
    public final void showError(String message) {
        if (view != null) {
            view.onError(message);
        }
    }

    /**
     * Handles code 9206: when details carries an owner, both lists are replaced from it and items
     * rebuilt; without an owner the existing items are shown again unchanged.
     */
    public final void onContactsLoaded(ItemDetails details) {
        if (view != null) {
            if (details != null && details.getOwner() != null) {
                emails = details.getOwner().getEmails();
                phones = details.getOwner().getPhones();
                items.clear();
                rebuildItems(emails, phones);
            }
            view.onContactsLoaded(items);
        }
    }

    public final void onEmailCodeSent() {
        if (view != null) {
            view.onEmailSent();
        }
    }

    /**
     * Submits the verification code typed for an email. It needs a non-null email whose
     * getVerificationCode() is non-null and non-empty; otherwise the empty-field error shows. In
     * onUserEvents code 2 leads to onEmailVerified and 8741 to the error branch.
     */
    @Override
    public void addItem(EmailDto emailDto) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                if (emailDto != null && !emailDto.getVerificationCode().isEmpty()) {
                    view.onLoadingStarted();
                    DeviceRegistrationDTO deviceRegistrationDTO = new DeviceRegistrationDTO();
                    deviceRegistrationDTO.setEmail(emailDto);
                    addDisposable(dataManager.getUserRepository().sendEmailVerification(deviceRegistrationDTO, new EventCodeResult(2, 8741), Boolean.TRUE)
                            .subscribe(this::onUserEvents, (throwable) -> onEmailVerifyError(throwable)));
                } else {
                    view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_empty_field));
                }
            } else {
                showOfflineError();
            }
        }
    }

    /**
     * Handles code 8632 from add, edit and delete requests: phones is replaced with
     * details.getHistory() and items rebuilt.
     */
    public final void onPhonesUpdated(ItemDetails details) {
        if (view != null) {
            phones = details.getHistory();
            rebuildItems(emails, phones);
            view.onContactsLoaded(items);
        }
    }

    /**
     * Handles code 2: marks the first returned email verified and merges it into emails. It is
     * appended when no equal entry exists, otherwise the stored equal entry is flagged. get(0)
     * throws on an empty reviews list.
     */
    public final void onEmailVerified(ItemDetails details) {

        if (view != null && details.getReviews() != null) {
            EmailDto emailDto = (EmailDto) details.getReviews().get(0);
            emailDto.setVerified(true);
            if (emails == null) {
                emails = new ArrayList<>();
            }
            if (!emails.contains(emailDto)) {
                emails.add(emailDto);
            } else {
                int index = emails.indexOf(emailDto);
                if (index != -1) {
                    emails.get(index).setVerified(true);
                }
            }
            rebuildItems(emails, phones);
            view.onContactsLoaded(items);
            view.onEmailVerified(emailDto);
        }
    }

    /**
     * Handles code 3 the same way for phones. Before merging, it also saves a list through
     * replacePhone, which removes the entry equal to the verified phone and appends the verified
     * object.
     */
    public final void onPhoneVerified(ItemDetails details) {
        if (view != null && details.getHistory() != null) {
            PhoneDto phoneDto = (PhoneDto) details.getHistory().get(0);
            phoneDto.setVerified(true);
            replacePhone((PhoneDto) details.getHistory().get(0), phoneDto);
            if (phones == null) {
                phones = new ArrayList<>();
            }
            if (!phones.contains(phoneDto)) {
                phones.add(phoneDto);
            } else {
                int index = phones.indexOf(phoneDto);
                if (index != -1) {
                    phones.get(index).setVerified(true);
                }
            }
            rebuildItems(emails, phones);
            view.onContactsLoaded(items);
            view.onPhoneVerified(phoneDto);
        }
    }

    public void showOfflineError() {
        showError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
    }

    /**
     * Shared save path for email changes: in onUserEvents code 1 reaches onEmailListUpdated and 0
     * the error branch.
     */
    public final void updateEmails(EmailListResponse req) {
        addDisposable(dataManager.getUserRepository().saveEmails(req, new EventCodeResult(1, 0))
                .subscribe(this::onUserEvents, (throwable) -> onEmailUpdateError(throwable)));
    }

    public void hideLoading() {
        if (view != null) {
            view.onLoadingFinished();
        }
    }

    /**
     * Edits a phone: in a copy of phones the old entry is dropped and the new one appended at the
     * end, then sent with updatePhones. If no entry equals oldPhoneDto, remove changes nothing and
     * the new phone is simply added.
     */
    @Override
    public void replacePerson(PhoneDto oldPhoneDto, PhoneDto newPhoneDto) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {

                List<PhoneDto> phoneDtoList = new ArrayList<>();
                if (phones != null) {
                    phoneDtoList.addAll(phones);
                }
                phoneDtoList.remove(oldPhoneDto);
                phoneDtoList.add(newPhoneDto);
                UserInfoRequest req = new UserInfoRequest();
                req.setPhoneDTOs(phoneDtoList);
                req.setId(GarveNexUtils.getUserToken());
                view.onLoadingStarted();
                addDisposable(dataManager.getUserRepository().updatePhones(req, new EventCodeResult(8632, 0))
                        .subscribe(this::onUserEvents, (throwable) -> onPhoneUpdateError(throwable)));
            } else {
                showOfflineError();
            }
        }
    }

    /**
     * Same list edit as replacePerson, but saved with savePhoneList, with no Wi-Fi check, loading
     * state or result subscription; onPhoneVerified calls it.
     */
    public void replacePhone(PhoneDto oldPhoneDto, PhoneDto newPhoneDto) {
        if (view != null) {
            List<PhoneDto> phoneDtoList = new ArrayList<>();
            if (phones != null) {
                phoneDtoList.addAll(phones);
            }
            phoneDtoList.remove(oldPhoneDto);
            phoneDtoList.add(newPhoneDto);
            UserInfoRequest req = new UserInfoRequest();
            req.setPhoneDTOs(phoneDtoList);
            req.setId(GarveNexUtils.getUserToken());
            dataManager.getUserRepository().savePhoneList(req);
        }
    }

    @Override
    public boolean isSelectionMode() {
        // True when any email is unverified.
        return hasUnverifiedEmail(emails);
    }

    /**
     * Starts a fresh PhoneDto holding only the country code and number of the given phone, so
     * fields such as verification state are not carried over; a null argument leaves it blank.
     */
    @Override
    public void addPerson(PhoneDto phoneDto) {
        this.editedPhone = new PhoneDto();
        if (phoneDto != null) {
            editedPhone.setCountryShortCode(phoneDto.getCountryShortCode());
            editedPhone.setNumber(phoneDto.getNumber());
        }
    }

    /**
     * Edits an email only when the old one is present and the new one is absent. If the new one
     * already exists, the exists error shows; if both are absent, nothing happens, not even
     * loading.
     */
    @Override
    public void replaceItem(EmailDto oldEmailDto, EmailDto newEmailDto) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                List<EmailDto> emailDtoList = new ArrayList<>();
                if (emails != null) {
                    emailDtoList.addAll(emails);
                }
                if (emailDtoList.contains(oldEmailDto) && !emailDtoList.contains(newEmailDto)) {
                    emailDtoList.remove(oldEmailDto);
                    emailDtoList.add(newEmailDto);
                    EmailListResponse req = new EmailListResponse();
                    req.setEmailDTOs(emailDtoList);
                    req.setId(GarveNexUtils.getUserToken());
                    view.onLoadingStarted();
                    updateEmails(req);
                } else if (emailDtoList.contains(newEmailDto)) {
                    view.onError(GarveNexApplication.getInstance().getResources().getString(R.string.msg_error_email_exists));
                }
            } else {
                showOfflineError();
            }
        }
    }

    /**
     * Rows hold a new PhoneDto built from the parts, not the source object. The label is short
     * code, a space, then number: "AB" and "123" give "AB 123".
     */
    public final void addPhoneItem(String phoneNumber, String shortCode, boolean verified, int viewType) {
        ContactItem item = new ContactItem();
        PhoneDto phoneDto = new PhoneDto();
        phoneDto.setNumber(phoneNumber);
        phoneDto.setCountryShortCode(shortCode);
        phoneDto.setVerified(verified);
        item.setViewType(viewType);
        item.setDisplayText(shortCode + " " + phoneNumber);
        item.setPhone(phoneDto);
        items.add(item);
    }

    /**
     * Unlike phone rows, no display text is set; the row carries only the EmailDto copy and its
     * view type.
     */
    public final void addEmailItem(String addr, boolean verified, int viewType) {
        ContactItem item = new ContactItem();
        EmailDto emailDto = new EmailDto();
        emailDto.setEmail(addr);
        emailDto.setVerified(verified);
        item.setEmail(emailDto);
        item.setViewType(viewType);
        items.add(item);
    }

    /**
     * Deletes a phone by removing it from the phones field directly, then sends the remainder with
     * updatePhones. It refuses when the phone is missing or is the only one, so this path never
     * sends an empty list.
     */
    @Override
    public void selectPerson(PhoneDto phoneDto) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                view.onLoadingStarted();
                if (phones != null && phones.contains(phoneDto) && phones.size() > 1) {
                    List<PhoneDto> phoneDtos = new ArrayList<>();
                    phones.remove(phoneDto);
                    phoneDtos.add(phoneDto);
                    UserInfoRequest req = new UserInfoRequest();
                    req.setPhoneDTOs(phones);
                    req.setId(GarveNexUtils.getUserToken());
                    addDisposable(dataManager.getUserRepository().updatePhones(req, new EventCodeResult(8632, 0))
                            .subscribe(this::onUserEvents, (throwable) -> onPhoneDeleteError(throwable)));
                } else {
                    view.onLoadingFinished();
                    view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_delete_all_phones));
                }
            } else {
                showOfflineError();
            }

        }
    }

    @Override
    public boolean isSamePerson(PhoneDto primary, PhoneDto phoneDto) {
        // Uses PhoneDto.equals: a null primary compares false, a null phoneDto throws.
        return phoneDto.equals(primary);
    }

    @Override
    public boolean isEmpty() {
        // True unless exactly one email is verified: 0 or 2 verified both give true. emails must
        // not be null, since countVerifiedEmails filters it directly.
        return countVerifiedEmails(emails) != 1;
    }

    @Override
    public void onPause() {
        // Registration lasts until onDestroy; greenrobot EventBus rejects registering the same
        // subscriber twice.
        EventBusHolder.getInstance().register(this);
    }

    /**
     * Adds an email: blocked while any email is unverified, rejected when an equal one exists,
     * otherwise the extended copy is saved through updateEmails.
     */
    @Override
    public void showItem(EmailDto emailDto) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                List<EmailDto> emailDtoList = new ArrayList<>();
                if (emails != null) {
                    emailDtoList.addAll(emails);
                }
                if (hasUnverifiedEmail(emailDtoList)) {
                    view.showMessage(R.string.msg_error_email_pending_validation);
                } else if (!emailDtoList.contains(emailDto)) {
                    emailDtoList.add(emailDto);
                    EmailListResponse req = new EmailListResponse();
                    req.setEmailDTOs(emailDtoList);
                    req.setId(GarveNexUtils.getUserToken());
                    view.onLoadingStarted();
                    updateEmails(req);
                } else {
                    view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_email_exists));
                }
            } else {
                showOfflineError();
            }
        }
    }

    @Override
    public PhoneDto getSelectedPerson() {
        return editedPhone;
    }

    /**
     * Clears items and refills it with emails first, then phones, each section getting a header
     * only when its list is non-empty. Non-empty arguments also replace the fields; null or empty
     * ones leave the fields as they were. Example: 2 emails and 1 phone give 5 items: header, 2
     * rows, header, 1 row.
     */
    public final void rebuildItems(List<EmailDto> emails, List<PhoneDto> phones) {
        items.clear();
        if (emails != null && !emails.isEmpty()) {
            this.emails = emails;
            ContactItem header = createHeaderItem(R.string.lbl_emails);
            items.add(header);
            for (EmailDto dto : emails) {
                addEmailItem(dto.getEmail(), dto.isVerified(), 406);
            }
        }
        if (phones != null && !phones.isEmpty()) {
            this.phones = phones;
            ContactItem header = createHeaderItem(R.string.lbl_phone_numbers);
            items.add(header);

            for (PhoneDto dto : phones) {
                addPhoneItem(dto.getNumber(), dto.getCountryShortCode(), dto.isVerified(), 306);
            }

        }
    }

    /**
     * Collections2.filter returns a live view, so size() walks the list; null entries are skipped
     * and a null list throws NullPointerException.
     */
    public final int countVerifiedEmails(List<EmailDto> emails) {
        Collection<EmailDto> verified = Collections2.filter(emails, input -> {
            return input != null && input.isVerified();
        });

        return verified.size();
    }

    /**
     * Same count for phones; hasSelection depends on it.
     */
    public final int countVerifiedPhones(List<PhoneDto> phones) {
        Collection<PhoneDto> verified = Collections2.filter(phones, input -> {
            return input != null && input.isVerified();
        });
        return verified.size();
    }

    /**
     * Reads the stored lists from the repository and appends sections in the same layout as
     * rebuildItems, but without clearing items first. Both repository lists must be non-null.
     */
    public final void loadContacts() {
        emails = dataManager.getUserRepository().getEmails();
        if (!emails.isEmpty()) {
            ContactItem header = createHeaderItem(R.string.lbl_emails);
            items.add(header);
            for (EmailDto dto : emails) {
                addEmailItem(dto.getEmail(), dto.isVerified(), 406);
            }
        }
        phones = dataManager.getUserRepository().getPhones();
        if (!phones.isEmpty()) {
            ContactItem header = createHeaderItem(R.string.lbl_phone_numbers);
            items.add(header);
            for (PhoneDto dto : phones) {
                addPhoneItem(dto.getNumber(), dto.getCountryShortCode(), dto.isVerified(), 306);
            }
        }
    }

    /**
     * Headers carry view type 203 and the resolved text, with no email or phone attached.
     */
    public final ContactItem createHeaderItem(int resId) {
        ContactItem header = new ContactItem();
        header.setViewType(203);
        header.setDisplayText(GarveNexApplication.getInstance().getString(resId));
        return header;
    }

    /**
     * Submits a phone's verification code, under the same non-empty rule as addItem. The request
     * goes through UseCaseExecutor.execute before subscribing, and its code 3 leads to
     * onPhoneVerified.
     */
    @Override
    public void updatePerson(PhoneDto phoneDto) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                if (phoneDto != null && !phoneDto.getVerificationCode().isEmpty()) {
                    view.onLoadingStarted();
                    DeviceRegistrationDTO deviceRegistrationDTO = new DeviceRegistrationDTO();
                    deviceRegistrationDTO.setPhone(phoneDto);
                    addDisposable(UseCaseExecutor.execute(dataManager.getUserRepository().verifyPhoneNumber(deviceRegistrationDTO, new EventCodeResult(3, 0)))
                            .subscribe(this::onUserEvents, (throwable) -> onPhoneVerifyError(throwable)));

                } else {
                    view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_empty_field));
                }
            } else {
                showOfflineError();
            }
        }
    }

    /**
     * Stops at the first unverified email; a null entry in the list would throw.
     */
    public final boolean hasUnverifiedEmail(List<EmailDto> emails) {
        if (emails == null || emails.isEmpty()) {
            return false;
        }
        for (EmailDto dto : emails) {
            if (!dto.isVerified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Requests a fresh email code from a new thread, without keeping a disposable.
     */
    @Override
    public void hideItem(EmailDto emailDto) {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                view.onLoadingStarted();
                new Thread(() -> {
                    sendEmailCode(emailDto);
                }).start();
            } else {
                showOfflineError();
            }
        }
    }

    public final boolean hasUnverifiedPhone(List<PhoneDto> phones) {
        if (phones == null || phones.isEmpty()) {
            return false;
        }
        for (PhoneDto dto : phones) {
            if (!dto.isVerified()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows loading, then runs populateItems on a new thread, so loadContacts and the view calls
     * it makes happen off the calling thread.
     */
    @Override
    public void clearSelection() {
        if (view != null) {
            view.onLoadingStarted();
            new Thread(() -> {
                populateItems();
            }).start();
        }
    }

    @Override
    public boolean hasSelection() {
        // True unless exactly one phone is verified; phones must not be null.
        return countVerifiedPhones(this.phones) != 1;
    }

    @Override
    public void setListState(ContactItem state) {
        this.selection = state;
    }

    /**
     * After leaving the bus and nulling the view, late calls to guarded methods do nothing.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusHolder.getInstance().unregister(this);
        this.view = null;
    }

    /**
     * Central dispatcher for repository results: loading always ends first, then the code picks
     * the handler. Codes 0, 8521, 8639, 8741 and 9207 all show the response message as an error;
     * any other code is ignored.
     */
    @Subscribe
    public void onUserEvents(ItemDetails response) {
        view.onLoadingFinished();
        switch (response.getCode()) {
            case 1:
                onEmailListUpdated(response);
                break;
            case 2:
                onEmailVerified(response);
                break;
            case 3:
                onPhoneVerified(response);
                break;
            case 8566:
                onEmailCodeSent();
                break;
            case 8632:
                onPhonesUpdated(response);
                break;
            case 9206:
                onContactsLoaded(response);
                break;
            case 0:
            case 8521:
            case 8639:
            case 8741:
            case 9207:
                showError(response.getMessage());
                break;
        }
    }

    /**
     * Forwards two bus codes to the view's add-email and add-phone actions; other codes are
     * ignored.
     */
    @Subscribe
    public void onUserProfileEvent(UserEvent event) {
        switch (event.getCode()) {
            case 48743:
                if (view != null) {
                    view.onAddEmailClicked();
                }
                break;
            case 48744:
                if (view != null) {
                    view.onAddPhoneClicked();
                }
                break;
        }
    }

    /**
     * Fetches the current user from the network: 9206 brings the result to onContactsLoaded, 9207
     * to the error branch. Only the offline path calls onRefreshFinished here.
     */
    @Override
    public void refresh() {
        if (view != null) {
            if (GarveNexUtils.isOnWifi()) {
                view.onLoadingStarted();
                addDisposable(dataManager.getUserRepository().getCurrentUser(new EventCodeResult(9206, 9207))
                        .subscribe(this::onUserEvents, (throwable) -> onRefreshError(throwable)));
                postUserEvent();
            } else {
                view.onError(GarveNexApplication.getInstance().getString(R.string.msg_error_offline));
                view.onRefreshFinished();
            }
        }
    }
}
