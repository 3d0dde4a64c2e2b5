/*
 * Keeps credentials per AuthScope in a concurrent map. setCredentials stores under the exact
 * scope, while getCredentials goes through findBestMatch, so a request can be served by a
 * different stored scope. Both reject a null scope through Args.notNull.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.http.auth.AuthScope;
import org.apache.http.util.Args;

public class BasicCredentialsStore implements CredentialsStore {
   public final ConcurrentHashMap<AuthScope, UserCredentials> credentialsMap;


   @Override
   public void setCredentials(AuthScope authscope, UserCredentials credentials) {
      Args.notNull(authscope, "Authentication scope");
      // An equal scope replaces the earlier entry; a null credentials value makes
      // ConcurrentHashMap.put throw.
      this.credentialsMap.put(authscope, credentials);
   }

   // exact scope first, otherwise the stored scope with the highest match score
   public static UserCredentials findBestMatch(Map<AuthScope, UserCredentials> map, AuthScope scope) {
      AuthScope match = null;
      UserCredentials creds = map.get(scope);
      if (creds == null) {
         // Starting below zero lets a score of 0 win but never a negative one; with the strict
         // comparison, ties keep the first scope in key-set order.
         int bestMatchScore = -1;
         for (AuthScope current : map.keySet()) {
            int score = scope.match(current);
            if (score > bestMatchScore) {
               bestMatchScore = score;
               match = current;
            }
         }
         if (match != null) {
            creds = map.get(match);
         }
      }
      return creds;
   }

   @Override
   public String toString() {
      return this.credentialsMap.toString();
   }

   @Override
   public UserCredentials getCredentials(AuthScope authscope) {
      Args.notNull(authscope, "Authentication scope");
      return findBestMatch(this.credentialsMap, authscope);
   }

   public BasicCredentialsStore() {
      this.credentialsMap= new ConcurrentHashMap<>();
   }
}
