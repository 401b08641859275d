// The stand-in server (stubs/): one small HTTP server on loopback that stands for the cloud file
// store, the app-info server and the other hosts that the code names. It serves the folder
// stubs/data (or the folder the property "standin.data" names):
//   GET|POST /<path>   the file data/<path>, or data/<path>.json; in JSON, "{server}" becomes
//                      this server's address, and "{month}" and "{day}" today's month and day
//                      (a history API answers for the day it is asked on)
//   a folder           a JSON array of {fileName, url} for its files (the file store's listing)
// start() sets the property "standin.server" that points the other stand-ins at it.
// From the command line: java -cp target/classes standin.StandInServer [port]
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Calendar;

public class StandInServer {

    /** Starts the server on port (0: any free one) and returns its address. */
    public static String start(int port) throws IOException {
        final File data = new File(System.getProperty("standin.data", "stubs/data")).getAbsoluteFile();
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        final String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                String path = exchange.getRequestURI().getPath();
                File file = new File(data, path).getCanonicalFile();
                byte[] body = null;
                if (!file.getPath().startsWith(data.getPath())) {
                    body = null;
                } else if (file.isDirectory()) {
                    String[] names = file.list();
                    Arrays.sort(names);
                    StringBuilder json = new StringBuilder("[");
                    for (String name : names) {
                        String url = base + (path.endsWith("/") ? path : path + "/") + name;
                        json.append(json.length() > 1 ? "," : "")
                                .append("{\"fileName\":\"").append(name).append("\",\"url\":\"").append(url).append("\"}");
                    }
                    body = json.append("]").toString().getBytes(StandardCharsets.UTF_8);
                } else {
                    if (!file.isFile()) {
                        file = new File(file.getPath() + ".json");
                    }
                    if (file.isFile()) {
                        body = Files.readAllBytes(file.toPath());
                        if (file.getName().endsWith(".json")) {
                            Calendar today = Calendar.getInstance();
                            body = new String(body, StandardCharsets.UTF_8).replace("{server}", base)
                                .replace("{month}", "" + (today.get(Calendar.MONTH) + 1))
                                .replace("{day}", "" + today.get(Calendar.DAY_OF_MONTH)).getBytes(StandardCharsets.UTF_8);
                        }
                    }
                }
                exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
                if (body != null) {
                    try (OutputStream out = exchange.getResponseBody()) {
                        out.write(body);
                    }
                }
                exchange.close();
            }
        });
        server.start();
        System.setProperty(StandIn.PROPERTY, base);
        return base;
    }

    public static void main(String[] args) throws IOException {
        System.out.println("stand-in server at " + start(args.length > 0 ? Integer.parseInt(args[0]) : 8866));
    }
}
