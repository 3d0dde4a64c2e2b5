package unnamed

/** The coupon steps page's presenter (CouponsPresenterImpl), as CouponsFragment calls it. */
interface CouponsPresenter {
    fun registerEvents()
    fun onStart()
    fun onStop()
    fun onDestroy()

    /** The coupon the page shows (its "couponEventFragment" argument). */
    fun onCouponChanged(event: CouponEvent?)
    fun onDetailsClick()
    fun showCoupon(couponDto: CouponDto?)
    fun checkIn()
    fun showCheckOption()
    fun onCouponIdClick()
    fun loadTerms()
    fun trackPromotion()
    fun broadcastUpdate()
    fun onTableRequested()
    fun onCodeEntered(code: Int)

    /** Gets the coupon, with the table number the user picked when the promotion asks for one. */
    fun submitCode(code: String? = null)
}
