package unnamed;

import com.garvenex.android.R;

/**
 * Takes the post-pay approval code the user typed: a blank code fails at once with a message, any
 * other is handed on (value) to the server's check. No call is made here, so it runs on the
 * caller's thread.
 */
public final class ApproveUseCase {

    public PaymentResult execute(String approvalCode) {
        PaymentResult result = new PaymentResult();
        String code = approvalCode == null ? "" : approvalCode.trim();
        if (code.isEmpty()) {
            result.error = true;
            result.errorMessage = ResourceUtils.getString(R.string.msg_enter_post_pay_code);
        } else {
            result.value = code;
        }
        return result;
    }
}
