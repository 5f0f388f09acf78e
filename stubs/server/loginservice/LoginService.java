/*
 * Stand-in for the login web service (http://ws.ropes.example:90/login.svc, SOAP 1.1, namespace
 * http://tempuri.org/), which cannot be reached from here. It keeps its contacts in memory and
 * prints the confirmation link instead of mailing it. Tests and the start command run it on a
 * loopback port and point the JVM's http.proxyHost/http.proxyPort at it, so the app's address
 * is never resolved.
 */
package loginservice;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import javax.xml.parsers.DocumentBuilderFactory;

public class LoginService implements HttpHandler {

    public static final String NAMESPACE = "http://tempuri.org/";
    static final String ENV = "http://schemas.xmlsoap.org/soap/envelope/";

    /** One registered address: its number, whether it is confirmed, and the values last sent. */
    public static class Contact {
        public final String number;
        public final String mail;
        public boolean confirmed;
        public final Map<String, String> values = new LinkedHashMap<>();

        Contact(String number, String mail) {
            this.number = number;
            this.mail = mail;
        }
    }

    private final HttpServer server;
    private final Map<String, Contact> contacts = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> links = new HashMap<>();
    // Contact numbers start past the status replies "0", "1" and "2" of loginApp.
    private int nextNumber = 1001;

    private LoginService(HttpServer server) {
        this.server = server;
    }

    /** Starts the service on a free loopback port and routes the JVM's HTTP traffic to it. */
    public static LoginService start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LoginService service = new LoginService(server);
        server.createContext("/", service);
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        return service;
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized Contact contact(String mail) {
        return contacts.get(mail);
    }

    /** The confirmation link last issued for this address, or null. */
    public synchronized String confirmationLink(String mail) {
        return links.get(mail);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            if (!exchange.getRequestURI().getPath().equals("/login.svc") || !exchange.getRequestMethod().equals("POST")) {
                reply(exchange, 404, "");
                return;
            }
            Element method;
            try {
                DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                factory.setNamespaceAware(true);
                Element body = first(factory.newDocumentBuilder().parse(exchange.getRequestBody()).getDocumentElement(), "Body");
                method = first(body, null);
            } catch (Exception e) {
                fault(exchange, "s:Client", "Unreadable request: " + e.getMessage());
                return;
            }
            String name = method.getLocalName();
            if (!("\"" + NAMESPACE + "Ilogin/" + name + "\"").equals(exchange.getRequestHeaders().getFirst("SOAPAction"))) {
                fault(exchange, "s:Client", "The SOAPAction does not match the method " + name + ".");
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            for (Node node = method.getFirstChild(); node != null; node = node.getNextSibling()) {
                if (node instanceof Element)
                    params.put(node.getLocalName(), node.getTextContent());
            }
            String result;
            switch (name) {
                case "loginApp":
                    result = loginApp(params.getOrDefault("mail", ""));
                    break;
                case "validateEmail":
                    result = validateEmail(params.getOrDefault("mail", ""));
                    break;
                case "updateBateauApp":
                case "updateContactApp":
                    result = update(params);
                    break;
                default:
                    fault(exchange, "s:Client", "Unknown method " + name + ".");
                    return;
            }
            reply(exchange, 200, "<s:Envelope xmlns:s=\"" + ENV + "\"><s:Body><" + name + "Response xmlns=\"" + NAMESPACE
                    + "\"><" + name + "Result>" + result + "</" + name + "Result></" + name + "Response></s:Body></s:Envelope>");
        } finally {
            exchange.close();
        }
    }

    private String loginApp(String mail) {
        Contact contact = contacts.get(mail);
        if (contact == null) {
            contact = new Contact(String.valueOf(nextNumber++), mail);
            contacts.put(mail, contact);
            String token = UUID.randomUUID().toString().replace("-", "");
            tokens.put(token, mail);
            links.put(mail, "http://ws.ropes.example/validation?id=" + token);
            System.out.println("Confirmation link for " + mail + ": " + links.get(mail));
            return "0";
        }
        return contact.confirmed ? contact.number : "1";
    }

    private String validateEmail(String token) {
        String mail = tokens.remove(token);
        if (mail == null)
            return "false";
        contacts.get(mail).confirmed = true;
        return "true";
    }

    private String update(Map<String, String> params) {
        for (Contact contact : contacts.values()) {
            if (contact.number.equals(params.get("noContact"))) {
                contact.values.putAll(params);
                return "true";
            }
        }
        return "false";
    }

    private static void fault(HttpExchange exchange, String code, String text) throws IOException {
        reply(exchange, 500, "<s:Envelope xmlns:s=\"" + ENV + "\"><s:Body><s:Fault><faultcode>" + code
                + "</faultcode><faultstring>" + text.replace("&", "&amp;").replace("<", "&lt;")
                + "</faultstring></s:Fault></s:Body></s:Envelope>");
    }

    private static void reply(HttpExchange exchange, int status, String xml) throws IOException {
        byte[] bytes = xml.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The first child element with this local name, or the first child element when null. */
    private static Element first(Element parent, String localName) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && (localName == null || localName.equals(node.getLocalName())))
                return (Element) node;
        }
        throw new IllegalArgumentException("No " + (localName == null ? "element" : localName) + " in " + parent.getLocalName());
    }
}
