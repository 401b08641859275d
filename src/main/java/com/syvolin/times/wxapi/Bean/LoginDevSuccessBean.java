package com.syvolin.times.wxapi.Bean;

/** Event: the login on this device may go on. */
public class LoginDevSuccessBean {
    private final boolean success;

    public LoginDevSuccessBean(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
