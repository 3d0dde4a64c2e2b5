/*
 * Marker interface that extends the Microsoft Graph request builder type without adding members.
 */
package unnamed;

import com.microsoft.graph.http.IRequestBuilder;

public interface SessionStore extends IRequestBuilder {
}
