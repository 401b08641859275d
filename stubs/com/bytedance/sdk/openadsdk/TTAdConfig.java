// Stand-in for the ad SDK (com.bytedance.sdk.openadsdk, not served): it loads no ad and answers
// every request through the caller's error callback, so each ad screen ends and the flow goes on.
package com.bytedance.sdk.openadsdk;

public class TTAdConfig {
    private String appId;

    public String getAppId() {
        return appId;
    }

    public static class Builder {
        private final TTAdConfig config = new TTAdConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public TTAdConfig build() {
            return config;
        }
    }
}
