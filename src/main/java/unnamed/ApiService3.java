/*
 * Declares the line-queue calls as methods that return their result directly. Most are keyed by
 * String ids for the business profile, branch, line, application or user, with a DTO for each
 * request body, and calls near a place take latitude and longitude. Seven of them declare no
 * NetworkException, so Java callers need not catch it for those.
 */
package unnamed;

import com.garvenex.v2.dtos.NetworkException;

import java.util.List;

/**
 * The line-queue calls (lines, queues, applicants, counters, VIP lines, payment methods) that
 * ApiClientFactory2 hands out; LineQueueApiImpl makes them through LinesAtPlaceRepository.
 */
public interface ApiService3 {

    QueueOptionDTO setQueueOptions(String bpId, QueueOptionDTO queueOptionDTO) throws NetworkException;

    /**
     * page and size are plain ints passed before any filter; getBranchLinesByPriority,
     * getLineStatistics and getBranchQueues page the same way.
     */
    QueueCarouselsDTO getLineApplicantsPage(String bpId, int page, int size, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException;

    /**
     * Shares its parameter list and QueueLine result with registerLineUser and
     * createLineUserEntry, and like them declares no NetworkException.
     */
    QueueLine addLineUser(String bpId, String applicationId, AddLineUserDTO addLineUserDTO);

    void reconfirmVipPayment(String bpId, String applicationId, ReconfirmVipPaymentDto reconfirmVipPaymentDTO);

    QueueOptionDTO getQueueOption(String bpId, String id) throws NetworkException;

    void deleteQueueOption(String bpId, String id) throws NetworkException;

    QueueOptionDTO updateQueueOption(String bpId, String id, QueueOptionDTO queueOptionDTO) throws NetworkException;

    QPFailAndSuccessResponseDTO transferQueueParticipant(String branchId, String lineId, TransferQueueParticipantDto transferQueueParticipantDTO) throws NetworkException;

    void removePaymentMethod(String userId, String paymentMethodId) throws NetworkException;

    /**
     * Takes branchId before bpId, the reverse of most calls here; both are Strings, so swapped
     * arguments still compile. updateCounter and createCounter keep the same order.
     */
    CounterDTO getCounter(String branchId, String bpId) throws NetworkException;

    void cancelApplication(String bpId, String applicationId) throws NetworkException;

    UserLinePreferencesDto updateUserLinePreferences(String branchId, String lineId, UserLinePreferencesSelectionDto userLinePreferencesSelectionDTO) throws NetworkException;

    QPFailAndSuccessResponseDTO getLineApplicants(String branchId, String lineId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException;

    LinesPageDto getLinesByPriority(LinesQueryParams linesQueryParams, PriorityDTO priorityDTO) throws NetworkException;

    /**
     * Latitude and longitude follow the query parameters here; in addUserToBranchLine and
     * addGuestToBranchLine they sit between the line id and the body.
     */
    LinesAtPlaceDTO searchBranchesNearby(BranchesQueryParams params, double lat, double lng) throws NetworkException;

    AddLineUserResult joinLineNearby(AddLineUserDTO addLineUserDTO, double lat, double lng) throws NetworkException;

    /**
     * Returns nothing; path is the last argument, after the filter.
     */
    void exportLineApplicants(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO, String path) throws NetworkException;

    /**
     * The boxed Double coordinates, unlike the double of the other location calls, let a caller
     * pass null for either.
     */
    void updateLineUser(String branchId, String lineId, UserFromLine userFromLineDTO, Double lat, Double lng) throws NetworkException;

    CalledQueueApplicantsResponse getCalledQueueBranch(String bpId, QueryParams queryParams, CalledQueueBranchDto calledQueueBranchDTO) throws NetworkException;

    UserInputDTO submitUserInput(UserInputDTO userInputDTO) throws NetworkException;

    /**
     * Takes the same bpId, branchId and filter and returns the same type as
     * getBranchLineApplicantsForBranch and getLineApplicantsList, so the compiler cannot catch a
     * call to the wrong one of the three.
     */
    QPFailAndSuccessResponseDTO getBranchLineApplicants(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException;

    /**
     * Returns the ApiResponse envelope rather than the QueueLine; ApiResultFactory's mapper is
     * what takes the entity out of such an envelope.
     */
    ApiResponse<QueueLine> getNearbyLineUsers(String bpId, String lineId, double lat, double lng) throws NetworkException;

    LinesPageDto getBranchLinesByPriority(String bpId, String branchId, int page, int size, PriorityDTO priorityDTO) throws NetworkException;

    BusinessPartnerPage getLineSchedule(String bpId, String lineId, QueryParams params) throws NetworkException;

    /**
     * Takes all its input in one query object and, like getLineAvailableDates and
     * getLineAvailableIntervals, declares no NetworkException.
     */
    AttendeesPage getLineAttendees(LineAttendeesQuery lineAttendeesQueryParams);

    LinesPageDto getLinesNearby(LinesQueryParams params, double lat, double lng) throws NetworkException;

    PriceRangeDTO getLineInfo(String bpId, String branchId) throws NetworkException;

    LineAvailableDatesDto getLineAvailableDates(LineAvailableDatesQueryParams lineAvailableDatesQueryParams);

    void sendCustomMessage(String bpId, CustomMessageDto qpCustomMessageDTO) throws NetworkException;

    void notifyCalling(String bpId, String applicationId) throws NetworkException;

    AddLineUserResult addLineGuestNearby(AddLineGuestDTO addLineGuestDTO, double lat, double lng) throws NetworkException;

    QueueLine removeUserFromLineNearby(String branchId, String lineId, UserFromLine removeUserFromLineDTO, double lat, double lng) throws NetworkException;

    /**
     * The request body comes before userId here, while removePaymentMethod and
     * setDefaultPaymentMethod take userId first.
     */
    void addPaymentMethod(AddPaymentMethodDto addPaymentMethodDTO, String userId) throws NetworkException;

    /**
     * Same parameters and AddLineUserResult as joinLineAsUser; addLineUserApplication takes them
     * too but returns a QueueApplicant.
     */
    AddLineUserResult joinLine(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) throws NetworkException;

    /**
     * updateUserInput and submitUserInput take no business profile id, while deleteUserInput needs
     * bpId along with the id.
     */
    void updateUserInput(String id, UserInputDTO userInputDTO) throws NetworkException;

    void deleteUserInput(String bpId, String id) throws NetworkException;

    QueueOptionsDto getLineStatistics(String bpId, int page, int size) throws NetworkException;

    QueueApplicant addLineUserApplication(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) throws NetworkException;

    CounterDTO updateCounter(String branchId, String bpId, CounterDTO counterDTO) throws NetworkException;

    AvailableIntervalsResponse getLineAvailableIntervals(LineAvailableIntervalsQueryParams lineAvailableIntervalsQueryParams);

    CounterDTO createCounter(String branchId, String bpId, CounterDTO counterDTO) throws NetworkException;

    void updateLine(String bpId, String lineId, AddLineDTO lineDTO) throws NetworkException;

    QueueLine registerLineUser(String bpId, String applicationId, AddLineUserDTO addLineUserDTO);

    /**
     * The status String sits between lineId and the body; lineId and status are both Strings, so
     * misordering them still compiles.
     */
    void updateCallParticipants(String branchId, String lineId, String status, CallParticipantsDto callParticipantsDTO) throws NetworkException;

    void reportPlaceIssue(String placeId, ReportLineDTO reason) throws NetworkException;

    void updateQueueDetails(String bpId, String queueId, QueueDetailsDTO queueDetailsDTO) throws NetworkException;

    void updateBpLine(String bpId, String lineId) throws NetworkException;

    ProceedAddUserToVipResponse proceedVipLine(String bpId, String applicationId, VipLineProceedDTO vipLineProceedDTO) throws NetworkException;

    /**
     * Unlike proceedVipLine, this takes no ids: the coordinates come first and the body last.
     */
    ProceedAddUserToVipResponse proceedVipLineNearby(double lat, double lng, VipLineProceedDTO vipLineProceedDTO) throws NetworkException;

    BranchLineResultDto addUserToBranchLine(String branchId, String lineId, double lat, double lng, AddUserToBranchLineDTO addUserToBranchLineDTO) throws NetworkException;

    /**
     * Same signature and result as getLinesNearby; getLinesByPriority takes a PriorityDTO in place
     * of the coordinates.
     */
    LinesPageDto getLinesAroundLocation(LinesQueryParams params, double lat, double lng) throws NetworkException;

    QueueLine createLineUserEntry(String bpId, String applicationId, AddLineUserDTO addLineUserDTO);

    QueueApplicant addLineGuestApplication(String bpId, String applicationId, AddLineGuestDTO addLineGuestDTO) throws NetworkException;

    void setDefaultPaymentMethod(String userId, String paymentMethodId) throws NetworkException;

    QueueApplicantsCarouselsDTO getLineApplicantsFiltered(String bpId, QueryParams queryParams, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException;

    AddLineUserResult joinLineAsUser(String bpId, String applicationId, AddLineUserDTO addLineUserDTO) throws NetworkException;

    BranchLineSummaryDto getBranchLineSummary(String bpId, String branchId) throws NetworkException;

    void closeLine(String bpId, String lineId) throws NetworkException;

    /**
     * Takes a QueueDetailsDTO as the request and answers with one, while updateQueueDetails sends
     * one for a queue id and returns nothing.
     */
    QueueDetailsDTO getQueueDetails(String bpId, QueueDetailsDTO queueDetailsDTO) throws NetworkException;

    void deleteLine(String bpId, String id) throws NetworkException;

    BusinessPartnerPage getLineQueues(String bpId, String lineId, QueryParams params) throws NetworkException;

    QPFailAndSuccessResponseDTO getBranchLineApplicantsForBranch(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException;

    AddLineDTO createLine(String bpId, AddLineDTO lineDTO) throws NetworkException;

    /**
     * One of three calls here returning a plain List, with getVipQueues and getLineQueueDetails;
     * getLineQueueDetails keys by branch and line rather than profile and branch.
     */
    List<QueueDetailsDTO> getQueueDetailsList(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException;

    List<QueueLine> getVipQueues(String bpId, String applicationId, VipQueuesForSelectionDto vipQueuesForSelectionDTO) throws NetworkException;

    QPFailAndSuccessResponseDTO getLineApplicantsList(String bpId, String branchId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException;

    BranchLineResultDto addGuestToBranchLine(String branchId, String lineId, double lat, double lng, AddGuestToBranchLineDto addGuestToBranchLineDTO) throws NetworkException;

    List<QueueDetailsDTO> getLineQueueDetails(String branchId, String lineId, LineApplicantsFilterDTO lineApplicantsFilterDTO) throws NetworkException;

    BPUserInputsDTO getBranchQueues(String bpId, int page, int size) throws NetworkException;

    UserInputValuesResponse getLineDetails(String bpId, String lineId) throws NetworkException;

    QueueLine getLineStatusAt(String branchId, String lineId, double lat, double lng) throws NetworkException;

    void selectLineOperations(String bpId, String lineId, SelectOperationsDto selectOperationsDTO) throws NetworkException;
}
