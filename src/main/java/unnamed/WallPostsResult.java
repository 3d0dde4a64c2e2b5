/*
 * Holds a wall's posts, which are required, and a permissions list, which may be null. Equality,
 * hashing and text come from both fields, in the manner of a value class.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class WallPostsResult {

    public final List<Post> posts;
    public final List<Permission> permissions;

    /**
     * A null posts list is rejected at once. Both lists are stored as given, and permissions may
     * be null.
     */
    public WallPostsResult(List<? extends Post> posts2, List<Permission> list) {
        Intrinsics.checkNotNullParameter(posts2, "posts");
        this.posts = (List<Post>) posts2;
        this.permissions = list;
    }

    public final List<Permission> getPermissions() {
        return this.permissions;
    }

    public final List<Post> getPosts() {
        return this.posts;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WallPostsResult)) {
            return false;
        }
        WallPostsResult wallPostsResult = (WallPostsResult) obj;
        return Intrinsics.areEqual(this.posts, wallPostsResult.posts) && Intrinsics.areEqual(this.permissions, wallPostsResult.permissions);
    }

    @Override
    public int hashCode() {
        // The hash is posts.hashCode() * 31 plus the permissions hash, or plus 0 when permissions
        // is null; a posts hash of 2 with null permissions gives 62.
        int hashCode = this.posts.hashCode() * 31;
        List<Permission> list = this.permissions;
        return hashCode + (list == null ? 0 : list.hashCode());
    }

    @Override
    public String toString() {
        return "WallPostsResult(posts=" + this.posts + ", permissions=" + this.permissions + ")";
    }
}
