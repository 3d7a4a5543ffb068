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
            int page = query.nextInt(), size = query.nextInt(), from = Math.min((page - 1) * size, users.size());
            StringJoiner list = new StringJoiner(",");
            for (String user : users.subList(from, Math.min(from + size, users.size()))) {
                String[] field = user.split(",");
                list.add("{\"id\":" + field[0] + ",\"name\":\"" + field[1] + "\",\"time\":" + field[2] + "}");
            }
            byte[] body = ("{\"total\":" + users.size() + ",\"list\":[" + list + "]}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }
}
