/*
 * Answers profile checks. Two methods inspect only the first position of a profile response, and
 * two check whether the session user's position or workplace tag lists are empty. One shared
 * instance is kept in INSTANCE.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ProfileValidator {

    /**
     * Only the first position counts. A null positions object, null or empty list, null first
     * entry or null company all fall through to false. Example: a first position whose company
     * name is "" gives false even when a later position names a company.
     */
    public final boolean hasCurrentCompany(LinkedInMeResponse linkedInMeResponse) {
        Intrinsics.checkNotNullParameter(linkedInMeResponse, "linkedInMeResponse");
        LinkedInPositions positions = linkedInMeResponse.getPositions();
        CharSequence companyName;
        if (positions != null) {
            List<LinkedInPositionValueDto> list = positions.getValues();
            if (list != null) {
                LinkedInPositionValueDto firtPosition = CollectionsKt.firstOrNull(list);
                if (firtPosition != null) {
                    LinkedInCompanyDTO company = firtPosition.getLinkedInCompany();
                    if (company != null) {
                        companyName = company.getName();
                        return !(companyName == null || companyName.length() == 0);
                    }
                }
            }
        }

        // companyName is null on this path, so this line always returns false.
        companyName = null;
        return !(companyName == null || companyName.length() == 0);
    }

    /**
     * Follows the same first-position rule as hasCurrentCompany but needs no company, so a title
     * alone is enough for true.
     */
    public final boolean hasCurrentTitle(LinkedInMeResponse linkedInMeResponse) {
        Intrinsics.checkNotNullParameter(linkedInMeResponse, "linkedInMeResponse");
        LinkedInPositions positions = linkedInMeResponse.getPositions();
        CharSequence title;
        if (positions != null) {
            List<LinkedInPositionValueDto> list = positions.getValues();
            if (list != null) {
                LinkedInPositionValueDto firtPosition = CollectionsKt.firstOrNull(list);
                if (firtPosition != null) {
                    title = firtPosition.getTitle();
                    return !(title == null || title.length() == 0);
                }
            }
        }

        title = null;
        return !(title == null || title.length() == 0);
    }

    /**
     * Reads the current session user at call time. A null user or a null tag list makes this throw
     * NullPointerException.
     */
    public final boolean isPositionTagsEmpty() {
        return SessionManager.getInstance().getUser().getPositionTags().isEmpty();
    }

    public final boolean isWorkplaceTagsEmpty() {
        return SessionManager.getInstance().getUser().getWorkplaceTags().isEmpty();
    }

    public static final ProfileValidator INSTANCE = new ProfileValidator();
}
