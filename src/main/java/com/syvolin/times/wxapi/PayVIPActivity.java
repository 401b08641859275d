/*
 * Shows the VIP purchase screen. The title bar's back item closes it, and the pay button asks
 * BillingStandIn.pay for the "vip" product. Only a paid answer records VIP through
 * YYPaySDK.setVip, shows a success toast and closes the screen. An unpaid answer leaves VIP off
 * and keeps the screen open, adding the billing message to the failure toast.
 */
package com.syvolin.times.wxapi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.syvolin.times.R;
import com.youyi.yyviewsdklibrary.Dialog.util.ToastUtil;
import com.youyi.yyviewsdklibrary.View.TitleBarView;

import standin.BillingStandIn;

/** Offers VIP and asks the billing service for it; VIP goes on only when it answers paid. */
public class PayVIPActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_vip);
        ((TitleBarView) findViewById(R.id.id_title_bar)).setOnItemClickListener(new TitleBarView.onItemClickListener() {
            @Override
            public void onBackClick(View v) {
                finish();
            }

            // Title and menu clicks are deliberately ignored on this screen.
            @Override
            public void onTitleClick(View v) {

            }

            @Override
            public void onMenuClick(View v) {

            }
        });
        findViewById(R.id.id_pay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BillingStandIn.pay(PayVIPActivity.this, "vip", new BillingStandIn.OnPayListener() {
                    @Override
                    public void result(boolean paid, String msg) {
                        if (paid) {
                            // setVip is package-private, so only code in this package, such as
                            // this screen, can turn VIP on.
                            YYPaySDK.setVip(PayVIPActivity.this, true);
                            ToastUtil.success("会员开通成功！");
                            finish();
                        } else {
                            // msg comes from the billing answer, so the user sees why the payment
                            // did not go through.
                            ToastUtil.err("支付未完成，会员未开通：" + msg);
                        }
                    }
                });
            }
        });
    }
}
