/*
 * Orders payment cards so that cards whose `default` is true come first; a null `default` counts
 * as false.
 */
package unnamed

import java.util.Comparator

internal class DefaultCardFirstComparator : Comparator<PaymentCard> {
    override fun compare(paymentCard: PaymentCard, paymentCard1: PaymentCard): Int {
      // The arguments are swapped so that `false.compareTo(true)` puts the default card first: a
      // default `paymentCard` against a non-default `paymentCard1` yields -1.
      return  ComparisonUtils.compareNullable(paymentCard1.default==true, paymentCard.default==true)
    }
}
