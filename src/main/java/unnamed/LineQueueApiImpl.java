/*
 * Adapts the ApiService3 interface onto a LinesAtPlaceRepository supplied once at construction and
 * kept in a single final field. Every public method follows the same pattern: reject null object
 * arguments in parameter order, then make exactly one repository call with the same values and
 * return its result, or nothing for void methods. The class keeps no other state and does no
 * caching, retrying or translation, so calls need no particular order. Only object arguments are
 * checked: primitive ints and doubles, the boxed Double pair in updateLineUser, and the contents
 * of strings and DTOs all reach the repository untouched.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

/**
 * Implements ApiService3 by handing every call to one LinesAtPlaceRepository. Each method first
 * passes each object argument, with its parameter name, to Intrinsics.checkNotNullParameter, and only then makes a single
 * delegate call whose result or exception goes back to the caller unchanged.
 */
public final class LineQueueApiImpl implements ApiService3 {

    /**
     * Assigned only in the constructor and never replaced, so every method talks to the same
     * repository for the object's whole life. Because it is public, code holding this object can
     * call the repository directly and skip the null checks done here.
     */
    public final LinesAtPlaceRepository dataSource;

    /**
     * Fails fast on a null repository, so no later method can fail on dataSource instead. The name
     * given to the check is the constructor parameter's name, not the field's, so that is the name
     * an error for this case reports.
     */
    public LineQueueApiImpl(LinesAtPlaceRepository linesAtPlacesRemoteDataSource) {
        Intrinsics.checkNotNullParameter(linesAtPlacesRemoteDataSource, "linesAtPlacesRemoteDataSource");
        this.dataSource = linesAtPlacesRemoteDataSource;
    }

    /**
     * Routes to the repository's createQueueOption, not to a method with this interface name. The
     * DTO the repository returns is handed back as is, with no merging of the argument into it.
     */
    @Override
    public QueueOptionDTO setQueueOptions(String bpId, QueueOptionDTO queueOptionDTO) throws NetworkException {
        // The order matters: the repository is reached only after every Intrinsics.checkNotNullParameter call in the method
        // has returned normally. Moving the delegate call above these lines would let the request
        // start before the arguments are processed.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(queueOptionDTO, "queueOptionDTO");
        return dataSource.createQueueOption(bpId, queueOptionDTO);
    }

    @Override
    public QueueCarouselsDTO getLineApplicantsPage(String bpId, int page, int size, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        // page and size are primitives and are not passed to Intrinsics.checkNotNullParameter, so any int, including zero or
        // a negative value, goes straight to the repository.
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        // The filter object is passed by reference together with page and size. This class neither
        // reads nor changes it.
        return dataSource.getApplicantsPage(bpId, page, size, lineApplicantsFilterDTO);
    }

    @Override
    public QueueLine addLineUser(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        return dataSource.addApplicationUser(bpId, applicationId, addLineUserDTO);
    }

    @Override
    public void reconfirmVipPayment(String bpId, String applicationId, ReconfirmVipPaymentDto reconfirmVipPaymentDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(reconfirmVipPaymentDTO, "reconfirmVipPaymentDTO");
        dataSource.reconfirmVipPayment(bpId, applicationId, reconfirmVipPaymentDTO);
    }

    @Override
    public QueueOptionDTO getQueueOption(String bpId, String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(id, "id");
        return dataSource.getQueueOption(bpId, id);
    }

    @Override
    public void deleteQueueOption(String bpId, String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(id, "id");
        dataSource.deleteOptionGroup(bpId, id);
    }

    @Override
    public QueueOptionDTO updateQueueOption(String bpId, String id, QueueOptionDTO queueOptionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(queueOptionDTO, "queueOptionDTO");
        // Routes to updateQueueOptionById. Both ids are checked for null only, so an empty id
        // string is still sent.
        return dataSource.updateQueueOptionById(bpId, id, queueOptionDTO);
    }

    @Override
    public QPFailAndSuccessResponseDTO transferQueueParticipant(String branchId, String lineId, TransferQueueParticipantDto transferQueueParticipantDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(transferQueueParticipantDTO, "transferQueueParticipantDTO");
        return dataSource.transferQueueParticipant(branchId, lineId, transferQueueParticipantDTO);
    }

    @Override
    public void removePaymentMethod(String userId, String paymentMethodId) throws NetworkException {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(paymentMethodId, "paymentMethodId");
        // Routes to deletePaymentMethod. The argument order is userId, then paymentMethodId, which
        // is the reverse of addPaymentMethod's order with the DTO first.
        dataSource.deletePaymentMethod(userId, paymentMethodId);
    }

    @Override
    public CounterDTO getCounter(String branchId, String bpId) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        return dataSource.getCounter(branchId, bpId);
    }

    @Override
    public void cancelApplication(String bpId, String applicationId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        // Routes to the repository's deleteApplication. Nothing comes back, so the caller learns
        // of failure only through NetworkException or an unchecked exception.
        dataSource.deleteApplication(bpId, applicationId);
    }

    @Override
    public UserLinePreferencesDto updateUserLinePreferences(String branchId, String lineId, UserLinePreferencesSelectionDto userLinePreferencesSelectionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(userLinePreferencesSelectionDTO, "userLinePreferencesSelectionDTO");
        // The selection DTO goes to updateLinePreferences, and the repository's
        // UserLinePreferencesDto result is returned in its place.
        return dataSource.updateLinePreferences(branchId, lineId, userLinePreferencesSelectionDTO);
    }

    @Override
    public QPFailAndSuccessResponseDTO getLineApplicants(String branchId, String lineId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        // Routes to getLineApplicants keyed by branch and line, unlike the three bpId plus
        // branchId variants further down.
        return dataSource.getLineApplicants(branchId, lineId, lineApplicantsFilterDTO);
    }

    @Override
    public LinesPageDto getLinesByPriority(LinesQueryParams linesQueryParams, PriorityDTO priorityDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(linesQueryParams, "linesQueryParams");
        Intrinsics.checkNotNullParameter(priorityDTO, "priorityDTO");
        // Neither the query parameters nor the priority are read here. Both go to
        // getLinesForPriority unchanged.
        return dataSource.getLinesForPriority(linesQueryParams, priorityDTO);
    }

    @Override
    public LinesAtPlaceDTO searchBranchesNearby(BranchesQueryParams params, double lat, double lng) throws NetworkException {
        // lat and lng are primitive doubles and are not passed to Intrinsics.checkNotNullParameter. Any value, including NaN
        // or an out-of-range coordinate, is handed on as given.
        Intrinsics.checkNotNullParameter(params, "params");
        return dataSource.getPlacesNearby(params, lat, lng);
    }

    @Override
    public AddLineUserResult joinLineNearby(AddLineUserDTO addLineUserDTO, double lat, double lng) throws NetworkException {
        // Only the DTO is checked. The two primitive coordinates go to addLineUserWithPriority as
        // given, in the order lat, then lng.
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        return dataSource.addLineUserWithPriority(addLineUserDTO, lat, lng);
    }

    @Override
    public void exportLineApplicants(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO, String path) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        Intrinsics.checkNotNullParameter(path, "path");
        dataSource.applyApplicantsBulkAction(bpId, branchId, lineApplicantsFilterDTO, path);
    }

    @Override
    public void updateLineUser(String branchId, String lineId, UserFromLine userFromLineDTO, Double lat, Double lng) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(userFromLineDTO, "userFromLineDTO");
        dataSource.updateLineUser(branchId, lineId, userFromLineDTO, lat, lng);
    }

    @Override
    public CalledQueueApplicantsResponse getCalledQueueBranch(String bpId, QueryParams queryParams, CalledQueueBranchDto calledQueueBranchDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(calledQueueBranchDTO, "calledQueueBranchDTO");
        // Routes to the repository's getCalledQueues, and the CalledQueueApplicantsResponse it
        // returns is passed back as is.
        return dataSource.getCalledQueues(bpId, queryParams, calledQueueBranchDTO);
    }

    @Override
    public UserInputDTO submitUserInput(UserInputDTO userInputDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(userInputDTO, "userInputDTO");
        // The repository's UserInputDTO is returned, not the argument. The caller should use the
        // returned object to see any fields the repository set.
        return dataSource.submitUserInput(userInputDTO);
    }

    @Override
    public QPFailAndSuccessResponseDTO getBranchLineApplicants(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        // Routes to getBpLineApplicants. getBranchLineApplicantsForBranch and
        // getLineApplicantsList take the same bpId, branchId and filter and return the same type,
        // but they call getQueueApplicants and getBranchApplicants instead.
        return dataSource.getBpLineApplicants(bpId, branchId, lineApplicantsFilterDTO);
    }

    @Override
    public ApiResponse<QueueLine> getNearbyLineUsers(String bpId, String lineId, double lat, double lng) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        // Routes to the repository's getLinesNearby. This class's own getLinesNearby method is
        // different and routes to getBpLines, so the shared name does not mean a shared path.
        return dataSource.getLinesNearby(bpId, lineId, lat, lng);
    }

    @Override
    public LinesPageDto getBranchLinesByPriority(String bpId, String branchId, int page, int size, PriorityDTO priorityDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(priorityDTO, "priorityDTO");
        // page and size are not checked and keep their order, page then size, into
        // getBranchLinesByPriority.
        return dataSource.getBranchLinesByPriority(bpId, branchId, page, size, priorityDTO);
    }

    @Override
    public BusinessPartnerPage getLineSchedule(String bpId, String lineId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(params, "params");
        // Routes to getLineUsersPage. getLineQueues has the same signature and return type but
        // calls getLinePage.
        return dataSource.getLineUsersPage(bpId, lineId, params);
    }

    @Override
    public AttendeesPage getLineAttendees(LineAttendeesQuery lineAttendeesQueryParams) {
        // Takes a single query object and declares no checked exception. Only unchecked failures
        // from the repository can escape.
        Intrinsics.checkNotNullParameter(lineAttendeesQueryParams, "lineAttendeesQueryParams");
        return dataSource.getLineAttendees(lineAttendeesQueryParams);
    }

    @Override
    public LinesPageDto getLinesNearby(LinesQueryParams params, double lat, double lng) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        // Routes to the repository's getBpLines. The primitive coordinates are forwarded
        // unchecked.
        return dataSource.getBpLines(params, lat, lng);
    }

    @Override
    public PriceRangeDTO getLineInfo(String bpId, String branchId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        // Routes to getBranchLinesInfo and returns its PriceRangeDTO unchanged.
        return dataSource.getBranchLinesInfo(bpId, branchId);
    }

    @Override
    public LineAvailableDatesDto getLineAvailableDates(LineAvailableDatesQueryParams lineAvailableDatesQueryParams) {
        Intrinsics.checkNotNullParameter(lineAvailableDatesQueryParams, "lineAvailableDatesQueryParams");
        // Declares no checked exception, like getLineAvailableIntervals. The query object is the
        // only argument checked.
        return dataSource.getLineAvailableDates(lineAvailableDatesQueryParams);
    }

    @Override
    public void sendCustomMessage(String bpId, CustomMessageDto qpCustomMessageDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(qpCustomMessageDTO, "qpCustomMessageDTO");
        // Routes to the repository's sendQpCustomMessage. The message DTO is checked for null
        // only, never for content.
        dataSource.sendQpCustomMessage(bpId, qpCustomMessageDTO);
    }

    @Override
    public void notifyCalling(String bpId, String applicationId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        // Sends the same two ids to notifyCalling. Nothing is returned, so a normal return is the
        // only sign of success.
        dataSource.notifyCalling(bpId, applicationId);
    }

    @Override
    public AddLineUserResult addLineGuestNearby(AddLineGuestDTO addLineGuestDTO, double lat, double lng) throws NetworkException {
        Intrinsics.checkNotNullParameter(addLineGuestDTO, "addLineGuestDTO");
        // Routes to addLineGuest with the DTO first, then lat and lng, the same order as the
        // parameters.
        return dataSource.addLineGuest(addLineGuestDTO, lat, lng);
    }

    @Override
    public QueueLine removeUserFromLineNearby(String branchId, String lineId, UserFromLine removeUserFromLineDTO, double lat, double lng) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(removeUserFromLineDTO, "removeUserFromLineDTO");
        // Routes to removeUserFromLine and returns the QueueLine the repository provides.
        return dataSource.removeUserFromLine(branchId, lineId, removeUserFromLineDTO, lat, lng);
    }

    @Override
    public void addPaymentMethod(AddPaymentMethodDto addPaymentMethodDTO, String userId) throws NetworkException {
        Intrinsics.checkNotNullParameter(addPaymentMethodDTO, "addPaymentMethodDTO");
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The DTO goes first and userId second, matching this method's parameters but not
        // removePaymentMethod or setDefaultPaymentMethod, where userId comes first.
        dataSource.addPaymentMethod(addPaymentMethodDTO, userId);
    }

    @Override
    public AddLineUserResult joinLine(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        // Routes to joinApplicationLine. joinLineAsUser has the identical signature and result
        // type but calls moveApplicationLine, so swapping one method for the other changes
        // behaviour.
        return dataSource.joinApplicationLine(bpId, applicationId, addLineUserDTO);
    }

    @Override
    public void updateUserInput(String id, UserInputDTO userInputDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userInputDTO, "userInputDTO");
        // Takes only one id and no bpId, unlike deleteUserInput, which needs both.
        dataSource.updateUserInput(id, userInputDTO);
    }

    @Override
    public void deleteUserInput(String bpId, String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(id, "id");
        dataSource.deleteUserInput(bpId, id);
    }

    @Override
    public QueueOptionsDto getLineStatistics(String bpId, int page, int size) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        // Routes to getBpLinesPage with page, then size, unchecked. Zero or negative values are
        // left for the repository to judge.
        return dataSource.getBpLinesPage(bpId, page, size);
    }

    @Override
    public QueueApplicant addLineUserApplication(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        // Same arguments as the QueueLine-returning add methods, but this one routes to
        // addApplicationLineUser and returns a QueueApplicant.
        return dataSource.addApplicationLineUser(bpId, applicationId, addLineUserDTO);
    }

    @Override
    public CounterDTO updateCounter(String branchId, String bpId, CounterDTO counterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(counterDTO, "counterDTO");
        // updateCounter and createCounter take the same arguments in the same order and differ
        // only in the repository method they call.
        return dataSource.updateCounter(branchId, bpId, counterDTO);
    }

    @Override
    public AvailableIntervalsResponse getLineAvailableIntervals(LineAvailableIntervalsQueryParams lineAvailableIntervalsQueryParams) {
        Intrinsics.checkNotNullParameter(lineAvailableIntervalsQueryParams, "lineAvailableIntervalsQueryParams");
        // Declares no checked exception. The query object goes to getLineAvailableIntervals
        // untouched.
        return dataSource.getLineAvailableIntervals(lineAvailableIntervalsQueryParams);
    }

    @Override
    public CounterDTO createCounter(String branchId, String bpId, CounterDTO counterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(counterDTO, "counterDTO");
        return dataSource.createCounter(branchId, bpId, counterDTO);
    }

    @Override
    public void updateLine(String bpId, String lineId, AddLineDTO lineDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(lineDTO, "lineDTO");
        // Calls the three-argument updateLine on the repository. updateBpLine calls a two-argument
        // overload of the same name with no DTO.
        dataSource.updateLine(bpId, lineId, lineDTO);
    }

    @Override
    public QueueLine registerLineUser(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        // Routes to addLineUserByBp. Like the other QueueLine-returning add methods, it declares
        // no checked exception.
        return dataSource.addLineUserByBp(bpId, applicationId, addLineUserDTO);
    }

    @Override
    public void updateCallParticipants(String branchId, String lineId, String status, CallParticipantsDto callParticipantsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(status, "status");
        Intrinsics.checkNotNullParameter(callParticipantsDTO, "callParticipantsDTO");
        // status is checked for null only, so any string, including an empty one, reaches
        // updateCallParticipantsStatus.
        dataSource.updateCallParticipantsStatus(branchId, lineId, status, callParticipantsDTO);
    }

    @Override
    public void reportPlaceIssue(String placeId, ReportLineDTO reason) throws NetworkException {
        Intrinsics.checkNotNullParameter(placeId, "placeId");
        Intrinsics.checkNotNullParameter(reason, "reason");
        // Routes to the repository's reportPlace. The ReportLineDTO is passed under the name
        // reason.
        dataSource.reportPlace(placeId, reason);
    }

    @Override
    public void updateQueueDetails(String bpId, String queueId, QueueDetailsDTO queueDetailsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(queueId, "queueId");
        Intrinsics.checkNotNullParameter(queueDetailsDTO, "queueDetailsDTO");
        // Routes to updateQueueDetails with the DTO last. The method returns nothing.
        dataSource.updateQueueDetails(bpId, queueId, queueDetailsDTO);
    }

    @Override
    public void updateBpLine(String bpId, String lineId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        // Calls the two-argument updateLine overload. No body DTO exists at this level, so only
        // the two ids reach the repository.
        dataSource.updateLine(bpId, lineId);
    }

    @Override
    public ProceedAddUserToVipResponse proceedVipLine(String bpId, String applicationId, VipLineProceedDTO vipLineProceedDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(vipLineProceedDTO, "vipLineProceedDTO");
        // Routes to proceedVipApplication, keyed by bpId and applicationId. proceedVipLineNearby
        // is keyed by coordinates instead.
        return dataSource.proceedVipApplication(bpId, applicationId, vipLineProceedDTO);
    }

    @Override
    public ProceedAddUserToVipResponse proceedVipLineNearby(double lat, double lng, VipLineProceedDTO vipLineProceedDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(vipLineProceedDTO, "vipLineProceedDTO");
        // The coordinates come before the DTO here and in the repository's proceedVipLine call.
        // Only the DTO is null-checked.
        return dataSource.proceedVipLine(lat, lng, vipLineProceedDTO);
    }

    @Override
    public BranchLineResultDto addUserToBranchLine(String branchId, String lineId, double lat, double lng, AddUserToBranchLineDTO addUserToBranchLineDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(addUserToBranchLineDTO, "addUserToBranchLineDTO");
        // The coordinates sit between the ids and the DTO, and that order is kept exactly into
        // addUserToBranchLine.
        return dataSource.addUserToBranchLine(branchId, lineId, lat, lng, addUserToBranchLineDTO);
    }

    @Override
    public LinesPageDto getLinesAroundLocation(LinesQueryParams params, double lat, double lng) throws NetworkException {
        Intrinsics.checkNotNullParameter(params, "params");
        // Routes to getBranchLines, not getBpLines. The signature matches getLinesNearby, so the
        // method name alone decides which repository query runs.
        return dataSource.getBranchLines(params, lat, lng);
    }

    @Override
    public QueueLine createLineUserEntry(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        // Routes to the repository's addLineUser, which is a different target from this class's
        // addLineUser method.
        return dataSource.addLineUser(bpId, applicationId, addLineUserDTO);
    }

    @Override
    public QueueApplicant addLineGuestApplication(String bpId, String applicationId, AddLineGuestDTO addLineGuestDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineGuestDTO, "addLineGuestDTO");
        // The guest variant routes to addApplicationGuest and returns a QueueApplicant, like
        // addLineUserApplication.
        return dataSource.addApplicationGuest(bpId, applicationId, addLineGuestDTO);
    }

    @Override
    public void setDefaultPaymentMethod(String userId, String paymentMethodId) throws NetworkException {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(paymentMethodId, "paymentMethodId");
        // userId comes first, then paymentMethodId, passed unchanged to setDefaultPaymentMethod.
        dataSource.setDefaultPaymentMethod(userId, paymentMethodId);
    }

    @Override
    public QueueApplicantsCarouselsDTO getLineApplicantsFiltered(String bpId, QueryParams queryParams, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        // Routes to getFilteredApplicants and returns the repository's QueueApplicantsCarouselsDTO
        // without changing it.
        return dataSource.getFilteredApplicants(bpId, queryParams, lineApplicantsFilterDTO);
    }

    @Override
    public AddLineUserResult joinLineAsUser(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(addLineUserDTO, "addLineUserDTO");
        return dataSource.moveApplicationLine(bpId, applicationId, addLineUserDTO);
    }

    @Override
    public BranchLineSummaryDto getBranchLineSummary(String bpId, String branchId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        // Routes to getBranchQueueSettings and returns its BranchLineSummaryDto.
        return dataSource.getBranchQueueSettings(bpId, branchId);
    }

    @Override
    public void closeLine(String bpId, String lineId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        // Routes to clearLine. deleteLine, with the same two-String shape, routes to cancelQueue
        // instead.
        dataSource.clearLine(bpId, lineId);
    }

    @Override
    public QueueDetailsDTO getQueueDetails(String bpId, QueueDetailsDTO queueDetailsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(queueDetailsDTO, "queueDetailsDTO");
        // Routes to the repository's createQueueDetails, passing the DTO on and returning what the
        // repository gives back.
        return dataSource.createQueueDetails(bpId, queueDetailsDTO);
    }

    @Override
    public void deleteLine(String bpId, String id) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(id, "id");
        dataSource.cancelQueue(bpId, id);
    }

    @Override
    public BusinessPartnerPage getLineQueues(String bpId, String lineId, QueryParams params) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(params, "params");
        // Routes to getLinePage rather than getLineUsersPage, which getLineSchedule uses.
        return dataSource.getLinePage(bpId, lineId, params);
    }

    @Override
    public QPFailAndSuccessResponseDTO getBranchLineApplicantsForBranch(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        // Routes to getQueueApplicants, one of three methods in this class with this exact
        // signature.
        return dataSource.getQueueApplicants(bpId, branchId, lineApplicantsFilterDTO);
    }

    @Override
    public AddLineDTO createLine(String bpId, AddLineDTO lineDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineDTO, "lineDTO");
        // Returns the repository's AddLineDTO, not the lineDTO passed in.
        return dataSource.createLine(bpId, lineDTO);
    }

    @Override
    public List<QueueDetailsDTO> getQueueDetailsList(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        // Routes to getBranchApplicantsList and returns its List. The list is not wrapped here,
        // and nothing checks it for null or emptiness.
        return dataSource.getBranchApplicantsList(bpId, branchId, lineApplicantsFilterDTO);
    }

    @Override
    public List<QueueLine> getVipQueues(String bpId, String applicationId, VipQueuesForSelectionDto vipQueuesForSelectionDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(applicationId, "applicationId");
        Intrinsics.checkNotNullParameter(vipQueuesForSelectionDTO, "vipQueuesForSelectionDTO");
        // The List from getVipQueues is handed back without wrapping, so an empty list reaches the
        // caller as is.
        return dataSource.getVipQueues(bpId, applicationId, vipQueuesForSelectionDTO);
    }

    @Override
    public QPFailAndSuccessResponseDTO getLineApplicantsList(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        // Routes to the repository's getBranchApplicants, not to a repository method named
        // getLineApplicantsList.
        return dataSource.getBranchApplicants(bpId, branchId, lineApplicantsFilterDTO);
    }

    @Override
    public BranchLineResultDto addGuestToBranchLine(String branchId, String lineId, double lat, double lng, AddGuestToBranchLineDto addGuestToBranchLineDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(addGuestToBranchLineDTO, "addGuestToBranchLineDTO");
        // Mirrors addUserToBranchLine with the guest DTO. The coordinates are again unchecked and
        // kept in the same order.
        return dataSource.addGuestToBranchLine(branchId, lineId, lat, lng, addGuestToBranchLineDTO);
    }

    @Override
    public List<QueueDetailsDTO> getLineQueueDetails(String branchId, String lineId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(lineApplicantsFilterDTO, "lineApplicantsFilterDTO");
        // Calls the repository's getLineApplicantsList. That name matches a different method of
        // this class, which routes to getBranchApplicants.
        return dataSource.getLineApplicantsList(branchId, lineId, lineApplicantsFilterDTO);
    }

    @Override
    public BPUserInputsDTO getBranchQueues(String bpId, int page, int size) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        return dataSource.getBpQueues(bpId, size, page);
    }

    @Override
    public UserInputValuesResponse getLineDetails(String bpId, String lineId) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        // Routes to getLineDetails and returns the UserInputValuesResponse without change.
        return dataSource.getLineDetails(bpId, lineId);
    }

    @Override
    public QueueLine getLineStatusAt(String branchId, String lineId, double lat, double lng) throws NetworkException {
        Intrinsics.checkNotNullParameter(branchId, "branchId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        // Routes to getLineByBranch. The primitive coordinates are forwarded unchecked after the
        // two ids.
        return dataSource.getLineByBranch(branchId, lineId, lat, lng);
    }

    @Override
    public void selectLineOperations(String bpId, String lineId, SelectOperationsDto selectOperationsDTO) throws NetworkException {
        Intrinsics.checkNotNullParameter(bpId, "bpId");
        Intrinsics.checkNotNullParameter(lineId, "lineId");
        Intrinsics.checkNotNullParameter(selectOperationsDTO, "selectOperationsDTO");
        // Routes to updateLineBranchActivation with the operations DTO last. Nothing is returned.
        dataSource.updateLineBranchActivation(bpId, lineId, selectOperationsDTO);
    }
}
