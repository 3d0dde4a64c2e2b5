/*
 * A row of the user's tags, built either from every column or from a Tag2 plus an owner. getValue
 * turns it back into a Tag2, so tags move between the table and the person's lists in both
 * directions.
 */
package unnamed;

import java.util.Objects;

/**
 * A row of the Tag table: one of the user's workplaces, positions, languages, studies or
 * interests, its category being the subtype.
 */
public final class Tag {
    public final long tagId;
    public final String serverId;
    public final String name;
    public final String subtype;
    public final String userId;

    public Tag(long tagId, String serverId, String name, String subtype, String userId) {
        this.tagId = tagId;
        this.serverId = serverId;
        this.name = name;
        this.subtype = subtype;
        this.userId = userId;
    }

    public Tag(Tag2 tag, String userId) {
        // The Tag2's id becomes serverId and its value becomes name, and the local tagId is set to
        // 0.
        this(0, tag.getId(), tag.getValue(), tag.getSubType(), userId);
    }

    public String getCategory() {
        return subtype;
    }

    /**
     * The tag as the person's lists hold it.
     */
    public Tag2 getValue() {
        // tagId and userId are left out, so converting a Tag to a Tag2 and back yields tagId 0.
        Tag2 tag = new Tag2(name, subtype);
        tag.setId(serverId);
        return tag;
    }

    public long getTagId() {
        return tagId;
    }

    public String getServerId() {
        return serverId;
    }

    public String getName() {
        return name;
    }

    public String getSubtype() {
        return subtype;
    }

    public String getUserId() {
        return userId;
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Tag)) {
            return false;
        }
        Tag that = (Tag) other;
        // tagId is part of equality, so a Tag built from a Tag2 (tagId 0) is not equal to a row
        // with id 5 even when all other fields match.
        return tagId == that.tagId && Objects.equals(serverId, that.serverId) && Objects.equals(name, that.name)
                && Objects.equals(subtype, that.subtype) && Objects.equals(userId, that.userId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(tagId, serverId, name, subtype, userId);
    }
}
