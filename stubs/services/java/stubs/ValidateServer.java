// Stand-in for the number-validation web API (apilayer.net), which can't be reached here. It
// answers GET /api/validate over HTTPS on this machine's loopback, port 443, computing every field
// from the number asked for through libphonenumber. The tests' JVM resolves apilayer.net to it
// (stubs/services/hosts) and trusts its key, made at build time, through the javax.net.ssl
// trustStore settings in pom.xml.
package stubs;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberToCarrierMapper;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberFormat;
import com.google.i18n.phonenumbers.PhoneNumberUtil.PhoneNumberType;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;
import com.google.i18n.phonenumbers.geocoding.PhoneNumberOfflineGeocoder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

import org.json.JSONObject;

public final class ValidateServer {

    private final HttpsServer server;

    private ValidateServer(HttpsServer server) {
        this.server = server;
    }

    /** Starts answering requests that carry this access key; others get 401. */
    public static ValidateServer start(final String accessKey) throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keyStore = KeyStore.getInstance("JKS");
        try (FileInputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keys.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 443), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/api/validate", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
                if (!accessKey.equals(query.get("access_key"))) {
                    send(exchange, 401, "{\"error\":\"invalid_access_key\"}");
                } else {
                    send(exchange, 200, validate(query.get("number")));
                }
            }
        });
        server.start();
        return new ValidateServer(server);
    }

    public void stop() {
        server.stop(0);
    }

    /** The answer for a number in international form; its fields are empty when it isn't valid. */
    static String validate(String number) {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Map<String, String> answer = new HashMap<>();
        // Only these six fields are sent. The apilayer service's own answer also carries a valid
        // flag, the number, and its country prefix and code, so here an invalid number shows only
        // as empty strings.
        for (String key : new String[] {"country_name", "location", "carrier", "local_format", "international_format", "line_type"}) {
            answer.put(key, "");
        }
        try {
            PhoneNumber parsed = util.parse(number, "ZZ");
            if (util.isValidNumber(parsed)) {
                PhoneNumberType type = util.getNumberType(parsed);
                answer.put("country_name", new Locale("", util.getRegionCodeForNumber(parsed)).getDisplayCountry(Locale.ENGLISH));
                answer.put("location", PhoneNumberOfflineGeocoder.getInstance().getDescriptionForNumber(parsed, Locale.ENGLISH));
                answer.put("carrier", PhoneNumberToCarrierMapper.getInstance().getNameForNumber(parsed, Locale.ENGLISH));
                // NATIONAL formatting adds spaces and punctuation, for example (415) 555-2671,
                // where the real service's local_format is digits only.
                answer.put("local_format", util.format(parsed, PhoneNumberFormat.NATIONAL));
                answer.put("international_format", util.format(parsed, PhoneNumberFormat.E164));
                answer.put("line_type", type == PhoneNumberType.FIXED_LINE ? "landline" : type.name().toLowerCase(Locale.ROOT));
            }
        } catch (NumberParseException e) {
            // Not a number: every field stays empty.
        }
        return new JSONObject(answer).toString();
    }

    /** A literal '+' in a query stays a '+': only %-escapes are decoded. */
    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(pair.substring(0, equals),
                            URLDecoder.decode(pair.substring(equals + 1).replace("+", "%2B"), "UTF-8"));
                }
            }
        }
        return query;
    }

    private static void send(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
