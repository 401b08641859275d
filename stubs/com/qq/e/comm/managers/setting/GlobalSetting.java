// Stand-in for the ad SDK (com.qq.e, not served): it loads no ad and answers every request
// through the caller's error callback, so each ad screen ends and the flow goes on.
package com.qq.e.comm.managers.setting;

import java.util.Map;

public class GlobalSetting {
    public static void setEnableCollectAppInstallStatus(boolean enable) {
    }

    public static void setConvOptimizeInfo(Map<String, Boolean> info) {
    }

    public static void setAgreeReadPrivacyInfo(Map<String, Boolean> info) {
    }
}
