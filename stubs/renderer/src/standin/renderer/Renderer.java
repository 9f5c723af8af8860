/*
 * Stand-in for a TV (a UPnP/DLNA media renderer), which can't be had here. It answers the
 * device description and the AVTransport and RenderingControl SOAP actions the app sends, and
 * keeps the state a TV would: the URL and title, playing/paused/stopped, the position (which runs
 * while playing) and mute. It plays nothing; every track counts as TRACK_SECONDS long.
 * Run: java standin.renderer.Renderer [port]   (GET /state prints the state)
 * The app finds it through the system property cling.devices=http://127.0.0.1:<port>/description.xml
 */
package standin.renderer;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Renderer implements AutoCloseable {
    public static final long TRACK_SECONDS = 3600;
    private static final String AV_TRANSPORT = "urn:schemas-upnp-org:service:AVTransport:1";
    private static final String RENDERING_CONTROL = "urn:schemas-upnp-org:service:RenderingControl:1";

    private final HttpServer server;
    private final String name;
    private String uri = "";
    private String title = "";
    private String state = "NO_MEDIA_PRESENT";
    private long positionMs;
    private long playingSince;
    private boolean mute;

    private Renderer(int port, String name) throws IOException {
        this.name = name;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/description.xml", exchange -> send(exchange, 200, "text/xml", description()));
        server.createContext("/AVTransport/control", this::control);
        // Both control URLs go to one handler, so either URL accepts the actions of both services,
        // unlike a UPnP device, where each control URL takes only its own service's actions.
        server.createContext("/RenderingControl/control", this::control);
        server.createContext("/state", exchange -> send(exchange, 200, "text/plain", state() + "\n"));
        server.start();
    }

    public static Renderer start(int port, String name) throws IOException {
        return new Renderer(port, name);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String getLocation() {
        return "http://127.0.0.1:" + getPort() + "/description.xml";
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** One line: the URL, the title, the transport state, the position and mute. */
    public synchronized String state() {
        return "renderer: state=" + state + " position=" + time(position() / 1000) + "/" + time(TRACK_SECONDS)
                + " mute=" + mute + " title=" + title + " url=" + uri;
    }

    public synchronized String getTransportState() {
        return state;
    }

    public synchronized String getUri() {
        return uri;
    }

    public synchronized long position() {
        long position = positionMs + ("PLAYING".equals(state) ? System.currentTimeMillis() - playingSince : 0);
        return Math.min(position, TRACK_SECONDS * 1000);
    }

    /**
     * This description gives no serviceId, SCPDURL or eventSubURL, which a UPnP device description
     * lists for each service, so there are no service descriptions to fetch and no events to
     * subscribe to.
     */
    private String description() {
        return "<?xml version=\"1.0\"?><root xmlns=\"urn:schemas-upnp-org:device-1-0\"><device>"
                + "<deviceType>urn:schemas-upnp-org:device:MediaRenderer:1</deviceType>"
                + "<friendlyName>" + name + "</friendlyName><UDN>uuid:renderer-" + getPort() + "</UDN><serviceList>"
                + "<service><serviceType>" + AV_TRANSPORT + "</serviceType><controlURL>/AVTransport/control</controlURL></service>"
                + "<service><serviceType>" + RENDERING_CONTROL + "</serviceType><controlURL>/RenderingControl/control</controlURL></service>"
                + "</serviceList></device></root>";
    }

    private void control(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String soapAction = String.valueOf(exchange.getRequestHeaders().getFirst("SOAPACTION")).replace("\"", "");
        String service = soapAction.contains("#") ? soapAction.substring(0, soapAction.indexOf('#')) : "";
        String action = soapAction.substring(soapAction.indexOf('#') + 1);
        String output;
        synchronized (this) {
            output = act(action, body);
        }
        if (output == null) {
            send(exchange, 500, "text/xml", envelope("<s:Fault><faultcode>s:Client</faultcode><faultstring>UPnPError</faultstring>"
                    + "<detail><UPnPError xmlns=\"urn:schemas-upnp-org:control-1-0\"><errorCode>701</errorCode>"
                    + "<errorDescription>Transition not available</errorDescription></UPnPError></detail></s:Fault>"));
            return;
        }
        send(exchange, 200, "text/xml; charset=\"utf-8\"",
                envelope("<u:" + action + "Response xmlns:u=\"" + service + "\">" + output + "</u:" + action + "Response>"));
        System.out.println(action + " -> " + state());
    }

    /** The output arguments of the action, or null where the TV can't do it in its state. */
    private String act(String action, String body) {
        switch (action) {
            case "SetAVTransportURI":
                uri = unescape(arg(body, "CurrentURI"));
                Matcher titleMatch = Pattern.compile("dc:title&gt;(.*?)&lt;/dc:title").matcher(arg(body, "CurrentURIMetaData"));
                title = titleMatch.find() ? unescape(unescape(titleMatch.group(1))) : "";
                positionMs = 0;
                state = "STOPPED";
                return "";
            case "Play":
                if (uri.isEmpty()) return null;
                if (!"PLAYING".equals(state)) {
                    playingSince = System.currentTimeMillis();
                    state = "PLAYING";
                }
                return "";
            case "Pause":
                if (!"PLAYING".equals(state)) return null;
                positionMs = position();
                state = "PAUSED_PLAYBACK";
                return "";
            case "Stop":
                if (!uri.isEmpty()) state = "STOPPED";
                positionMs = 0;
                return "";
            case "Seek":
                if (uri.isEmpty()) return null;
                // Seek here ignores the Unit argument and always reads Target as a time, where a
                // UPnP renderer reads Target according to the given Unit.
                positionMs = Math.min(seconds(arg(body, "Target")), TRACK_SECONDS) * 1000;
                playingSince = System.currentTimeMillis();
                return "";
            case "GetPositionInfo":
                String relTime = time(position() / 1000);
                return "<Track>1</Track><TrackDuration>" + time(uri.isEmpty() ? 0 : TRACK_SECONDS) + "</TrackDuration>"
                        + "<TrackURI>" + escape(uri) + "</TrackURI><RelTime>" + relTime + "</RelTime><AbsTime>" + relTime + "</AbsTime>";
            case "GetTransportInfo":
                return "<CurrentTransportState>" + state + "</CurrentTransportState>"
                        + "<CurrentTransportStatus>OK</CurrentTransportStatus><CurrentSpeed>1</CurrentSpeed>";
            case "SetMute":
                mute = "1".equals(arg(body, "DesiredMute")) || "true".equals(arg(body, "DesiredMute"));
                return "";
            default:
                // An action missing here, such as SetVolume or GetMediaInfo, gets fault 701 in
                // this stub, where UPnP answers an unknown action with error 401, Invalid Action.
                return null;
        }
    }

    private static String arg(String body, String name) {
        Matcher matcher = Pattern.compile("<" + name + ">(.*?)</" + name + ">", Pattern.DOTALL).matcher(body);
        return matcher.find() ? matcher.group(1) : "";
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" "
                + "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" + body + "</s:Body></s:Envelope>";
    }

    private static String escape(String value) {
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String unescape(String value) {
        return value.replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"").replace("&amp;", "&");
    }

    private static long seconds(String time) {
        long total = 0;
        for (String part : time.split("\\.")[0].split(":")) total = total * 60 + Long.parseLong(part.trim());
        return total;
    }

    private static String time(long seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    private static void send(HttpExchange exchange, int code, String type, String text) throws IOException {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    public static void main(String[] args) throws IOException {
        Renderer renderer = start(args.length > 0 ? Integer.parseInt(args[0]) : 8766, "Stand-in TV");
        System.out.println("renderer at " + renderer.getLocation());
    }
}
