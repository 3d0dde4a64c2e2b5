/*
 * Pairs two HttpTransportMetrics with two separate long counters that start at zero and only
 * increase; nothing here reads the metrics objects.
 */
package unnamed;

import org.apache.http.io.HttpTransportMetrics;

public class DualCounter {
   public final HttpTransportMetrics first;

   public long leftCount= 0;
   public final HttpTransportMetrics second;
   public long rightCount= 0;


   public void incrementLeft() {
      this.leftCount++;
   }

   public DualCounter(HttpTransportMetrics first, HttpTransportMetrics second) {
      this.first= first;
      this.second= second;
   }


   public void incrementRight() {
      this.rightCount++;
   }
}
