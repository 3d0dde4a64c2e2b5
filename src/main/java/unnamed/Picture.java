/*
 * Immutable pair of url and serverId, built from a ProfilePicture and turned back into one.
 * Instances compare by value, so they can serve as keys or be checked for changes.
 */
package unnamed;

import java.util.Objects;

/**
 * A profile picture as kept in the User and Friend tables: its address and its id on the server.
 */
public final class Picture {
    public final String url;
    public final String serverId;

    public Picture(String url, String serverId) {
        this.url = url;
        this.serverId = serverId;
    }

    /**
     * A null ProfilePicture gives a Picture with both fields null instead of throwing.
     */
    public Picture(ProfilePicture picture) {
        this(picture == null ? null : picture.getUrl(), picture == null ? null : picture.getServerId());
    }

    public String getUrl() {
        return url;
    }

    public String getServerId() {
        return serverId;
    }

    /**
     * Builds a new ProfilePicture on each call.
     */
    public ProfilePicture getPictureDTO() {
        return new ProfilePicture(url, serverId);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof Picture)) {
            return false;
        }
        Picture that = (Picture) other;
        // Both fields must match, and nulls are allowed: the same url with a different serverId is
        // unequal.
        return Objects.equals(url, that.url) && Objects.equals(serverId, that.serverId);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, which keeps the two consistent.
        return Objects.hash(url, serverId);
    }
}
