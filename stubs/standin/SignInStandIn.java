// Stand-in for the sign-in service, which is not rebuilt: it accepts every login and gives the
// user an id made of the login type and the device id.
package standin;

public class SignInStandIn {
    public static String regist(String type, String deviceId) {
        return type + "_" + deviceId;
    }
}
