// Stand-in for the billing (WeChat pay) service, which is not rebuilt: it takes no payment and
// always answers unpaid.
package standin;

import android.content.Context;

public class BillingStandIn {
    public interface OnPayListener {
        void result(boolean paid, String msg);
    }

    public static void pay(Context context, String product, OnPayListener listener) {
        listener.result(false, "没有可用的支付服务");
    }
}
