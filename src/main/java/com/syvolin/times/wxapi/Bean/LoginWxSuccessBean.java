package com.syvolin.times.wxapi.Bean;

/** Event: WeChat has logged the user in. */
public class LoginWxSuccessBean {
}
