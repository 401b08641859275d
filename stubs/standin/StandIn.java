// Part of the stand-ins (stubs/): where their HTTP goes. The system property "standin.server"
// (e.g. http://127.0.0.1:8866, set by StandInServer) points every stand-in at the stand-in
// server; without it they go where the code says.
package standin;

import android.os.Handler;
import android.os.Looper;

import java.net.URI;

public class StandIn {
    public static final String PROPERTY = "standin.server";

    /** The stand-in server, or fallback when the property is not set. */
    public static String base(String fallback) {
        return System.getProperty(PROPERTY, fallback);
    }

    /** A host that the code names, as the stand-in server serves it under /host/; its own addresses stay. */
    public static String url(String url) {
        String server = System.getProperty(PROPERTY);
        if (server == null || url.startsWith(server)) {
            return url;
        }
        URI uri = URI.create(url);
        return server + "/host/" + uri.getHost() + uri.getRawPath() + (uri.getRawQuery() == null ? "" : "?" + uri.getRawQuery());
    }

    public static void onMain(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }
}
