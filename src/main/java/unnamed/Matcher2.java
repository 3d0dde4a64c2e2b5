/*
 * Tests an item under a match context that declares no members.
 */
package unnamed;

public interface Matcher2<R> {
   boolean matches(R item, Matcher2.MatchContext context);

   public interface MatchContext {
   }
}
