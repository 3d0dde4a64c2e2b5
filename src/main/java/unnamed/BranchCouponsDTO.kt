/*
 * Pairs a branch id with its coupons and the Firebase reference and listener kept for them.
 */
package unnamed

import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.ValueEventListener

data class BranchCouponsDTO(
     val id:String,
     var branchCoupons:BranchesCoupons? = null,
     var databaseReference: DatabaseReference? = null,
     var valueEventListener: ValueEventListener? = null
)
