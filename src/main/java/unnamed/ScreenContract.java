/*
 * Screen contract over the presenter lifecycle: clear, bind a period, refresh, and read or write
 * the filter, plus one shared Defaults.
 */
package unnamed;

public interface ScreenContract
extends PresenterLifecycle {

   Defaults DEFAULTS = Defaults.INSTANCE;

   void clear();

   void bind(final StatsPeriod itemView);

   void refresh();

   AnalyticsFilter getItems();

   void setItems(AnalyticsFilter value);

   final class Defaults {

      public static final Defaults INSTANCE = new Defaults();
   }
}
