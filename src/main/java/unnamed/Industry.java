/*
 * Immutable record of one industry tied to a user. It converts to and from OwnerInfo, and its
 * equality covers all five fields, the id included.
 */
package unnamed;

import java.util.Objects;

/**
 * A row of the Industry table: an industry the user works in.
 */
public final class Industry {
    public final long industryId;
    public final String code;
    public final String description;
    public final String group;
    public final String userId;

    public Industry(long industryId, String code, String description, String group, String userId) {
        this.industryId = industryId;
        this.code = code;
        this.description = description;
        this.group = group;
        this.userId = userId;
    }

    /**
     * Copies code, description and group and sets the id to 0, so no id comes from the OwnerInfo;
     * a null industry throws.
     */
    public Industry(OwnerInfo industry, String userId) {
        this(0, industry.getCode(), industry.getDescription(), industry.getGroup(), userId);
    }

    /**
     * Drops industryId and userId, so converting to OwnerInfo and back yields id 0 and whatever
     * user is then passed.
     */
    public OwnerInfo toDto() {
        return new OwnerInfo(code, description, group);
    }

    public long getIndustryId() {
        return industryId;
    }

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    public String getGroup() {
        return group;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Industry)) {
            return false;
        }
        Industry that = (Industry) other;
        // The id takes part, so a row built from an OwnerInfo (id 0) is unequal to one with the
        // same data but a nonzero id.
        return industryId == that.industryId && Objects.equals(code, that.code)
                && Objects.equals(description, that.description) && Objects.equals(group, that.group)
                && Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal rows hash alike.
        return Objects.hash(industryId, code, description, group, userId);
    }
}
