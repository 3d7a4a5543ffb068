/* Stand-in for the app's server: java ExpandServer.java PORT USERS_FILE */
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.file.*;
import java.util.*;

public class ExpandServer {
    public static void main(String[] args) throws Exception {
        List<String> users = Files.readAllLines(Paths.get(args[1]));
        HttpServer server = HttpServer.create(new InetSocketAddress(Integer.parseInt(args[0])), 0);
        server.createContext("/api/myExpand", exchange -> {
            Scanner query = new Scanner(exchange.getRequestURI().getQuery()).useDelimiter("\\D+");
            int page = query.nextInt(), size = query.nextInt();
            StringJoiner list = new StringJoiner(",", "{\"total\":" + users.size() + ",\"list\":[", "]}");
            users.stream().skip((page - 1L) * size).limit(size)
                    .forEach(user -> list.add(user.replaceAll("(.*),(.*),(.*)", "{\"id\":$1,\"name\":\"$2\",\"time\":$3}")));
            byte[] body = list.toString().getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
