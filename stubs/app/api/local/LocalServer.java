package app.api.local;

import app.api.Envelope;
import app.api.client.GsonHolder;
import app.model.onboarding.AccountInfoRequest;
import app.model.onboarding.AppInfoRequest;
import app.model.onboarding.BankSetupRequest;
import app.model.onboarding.EmailRequest;
import app.model.onboarding.QuizAnswerRequest;
import app.model.response.ServiceResponse;
import app.security.checks.ApiConstants;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Date;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Stand-in for the onboarding and catalog server (OnboardingApi, CatalogApi), which can't be had
 * here: a loopback HTTP server that keeps what is posted in memory and answers from it.
 */
public class LocalServer {

    public static final String FORGOT_PASSWORD_PATH = "/api/v3/onboarding/mpos/passwords/forgot";
    public static final String PNG_QUERY = "format=png";

    private static final Pattern PRODUCT = Pattern.compile(".*/catalogs/(-?\\d+)/products/(-?\\d+)");
    private static final Pattern PRODUCT_IMAGE = Pattern.compile(".*/catalogs/(-?\\d+)/products/(-?\\d+)/image");
    private static final Pattern CATALOG_ID = Pattern.compile("(?:^|&)CatalogId=(-?\\d+)(?:&|$)");

    public final OnboardingBackend onboarding = new OnboardingBackend();
    public final CatalogBackend catalog = new CatalogBackend();

    private HttpServer server;

    public synchronized int start(int port) throws IOException {
        if (server != null) {
            return getPort();
        }
        HttpServer created = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        created.createContext("/", this::handle);
        created.start();
        server = created;
        return getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    public synchronized int getPort() {
        return server == null ? -1 : server.getAddress().getPort();
    }

    public String getUrl() {
        return "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort() + "/";
    }

    public OnboardingBackend getOnboarding() {
        return onboarding;
    }

    public CatalogBackend getCatalog() {
        return catalog;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : URI.create(ApiConstants.getServerUrl()).getPort();
        LocalServer local = new LocalServer();
        if (args.length > 1) {
            try (Reader reader = Files.newBufferedReader(Paths.get(args[1]), StandardCharsets.UTF_8)) {
                local.catalog.load(reader);
            }
        }
        local.onboarding.setMailListener((email, key) -> System.out.println("mail to " + email + ": verification key " + key));
        local.start(Math.max(port, 0));
        System.out.println("listening on " + local.getUrl());
    }

    public final void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = route(exchange);
        } catch (JsonParseException e) {
            reply = Reply.error(400, exchange.getRequestURI().getPath(), -1, "malformed body: " + e.getMessage());
        } catch (RuntimeException e) {
            reply = Reply.error(500, exchange.getRequestURI().getPath(), -1, String.valueOf(e));
        }
        send(exchange, reply);
    }

    public final Reply route(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        String query = exchange.getRequestURI().getRawQuery();
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        Gson gson = GsonHolder.gson();
        Matcher image = PRODUCT_IMAGE.matcher(path);
        Matcher product = PRODUCT.matcher(path);

        if (path.equals(FORGOT_PASSWORD_PATH)) {
            return "POST".equals(method) ? onboarding.forgotPassword(gson.fromJson(body(exchange), EmailRequest.class)) : notAllowed(path);
        } else if (path.endsWith("/signup")) {
            return "POST".equals(method) ? onboarding.signUp(gson.fromJson(body(exchange), AppInfoRequest.class)) : notAllowed(path);
        } else if (path.endsWith("/signin")) {
            return "POST".equals(method) ? onboarding.signIn(gson.fromJson(body(exchange), AccountInfoRequest.class)) : notAllowed(path);
        } else if (path.endsWith("/getStatus")) {
            return "GET".equals(method) ? onboarding.getStatus(auth) : notAllowed(path);
        } else if (path.endsWith("/uploadInformation")) {
            return "POST".equals(method) ? onboarding.uploadInformation(auth, gson.fromJson(body(exchange), BankSetupRequest.class)) : notAllowed(path);
        } else if (path.endsWith("/validateInformation")) {
            return "GET".equals(method) ? onboarding.validateInformation(auth) : notAllowed(path);
        } else if (path.endsWith("/getQuiz")) {
            return "GET".equals(method) ? onboarding.getQuiz(auth) : notAllowed(path);
        } else if (path.endsWith("/answerQuiz")) {
            return "POST".equals(method) ? onboarding.answerQuiz(auth, gson.fromJson(body(exchange), QuizAnswerRequest.class)) : notAllowed(path);
        } else if (path.endsWith("/createDocumentPacket")) {
            return "GET".equals(method) ? onboarding.createDocumentPacket(auth) : notAllowed(path);
        } else if (path.endsWith("/updateContractSignatureStatus")) {
            return "GET".equals(method) ? onboarding.updateContractSignatureStatus(auth) : notAllowed(path);
        } else if (path.endsWith("/catalogs")) {
            return "GET".equals(method) ? catalog.getCatalogs() : notAllowed(path);
        } else if (path.endsWith("/categories")) {
            return "GET".equals(method) ? catalog.getCategories() : notAllowed(path);
        } else if (path.endsWith("/catalogs/products")) {
            if (!"GET".equals(method)) {
                return notAllowed(path);
            }
            Matcher id = CATALOG_ID.matcher(query == null ? "" : query);
            return id.find() ? catalog.getCatalogProducts(Integer.parseInt(id.group(1)))
                    : Reply.error(400, path, -1, "CatalogId is required");
        } else if (image.matches()) {
            if (!"GET".equals(method)) {
                return notAllowed(path);
            }
            int catalogId = Integer.parseInt(image.group(1));
            int productId = Integer.parseInt(image.group(2));
            if (query != null && query.contains(PNG_QUERY)) {
                return catalog.getProductImage(catalogId, productId);
            }
            String host = exchange.getRequestHeaders().getFirst("Host");
            String self = "http://" + (host == null ? InetAddress.getLoopbackAddress().getHostAddress() + ":" + getPort() : host)
                    + exchange.getRequestURI().getRawPath() + "?" + PNG_QUERY;
            return catalog.getProductImageUrl(catalogId, productId, self);
        } else if (product.matches()) {
            return "GET".equals(method) ? catalog.getCatalogProduct(Integer.parseInt(product.group(1)), Integer.parseInt(product.group(2)))
                    : notAllowed(path);
        }
        return Reply.error(404, path, -1, "no such endpoint: " + method + " " + path);
    }

    public static Reply notAllowed(String path) {
        return Reply.error(405, path, -1, "method not allowed");
    }

    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            String text = out.toString(StandardCharsets.UTF_8.name());
            if (text.trim().isEmpty()) {
                throw new JsonParseException("empty body");
            }
            return text;
        }
    }

    public static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.bytes != null ? reply.bytes
                : reply.body == null ? null : GsonHolder.gson().toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        if (bytes != null) {
            exchange.getResponseHeaders().set("Content-Type", reply.contentType);
        }
        exchange.sendResponseHeaders(reply.status, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
        exchange.close();
    }

    public static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            try (DeflaterOutputStream deflater = new DeflaterOutputStream(raw)) {
                for (int y = 0; y < height; y++) {
                    deflater.write(0);
                    for (int x = 0; x < width; x++) {
                        deflater.write(rgb >> 16 & 0xff);
                        deflater.write(rgb >> 8 & 0xff);
                        deflater.write(rgb & 0xff);
                    }
                }
            }
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            writeInt(header, width);
            writeInt(header, height);
            header.write(new byte[]{8, 2, 0, 0, 0});

            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            writeChunk(out, "IHDR", header.toByteArray());
            writeChunk(out, "IDAT", raw.toByteArray());
            writeChunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void writeChunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] name = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(name);
        crc.update(data);
        writeInt(out, data.length);
        out.write(name);
        out.write(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int value) {
        out.write(value >>> 24 & 0xff);
        out.write(value >>> 16 & 0xff);
        out.write(value >>> 8 & 0xff);
        out.write(value & 0xff);
    }

    public static final class Reply {
        public final int status;
        public final Object body;
        public final byte[] bytes;
        public final String contentType;

        public Reply(int status, Object body, byte[] bytes, String contentType) {
            this.status = status;
            this.body = body;
            this.bytes = bytes;
            this.contentType = contentType;
        }

        public static Reply ok(Object payload) {
            return new Reply(200, new Envelope<>(payload), null, "application/json; charset=utf-8");
        }

        public static Reply noContent() {
            return new Reply(204, null, null, null);
        }

        public static Reply error(int status, String serviceId, int code, String message) {
            return new Reply(status, new Envelope<>(null, new ServiceResponse(serviceId, code, new Date(), message), null),
                    null, "application/json; charset=utf-8");
        }

        public static Reply image(byte[] png) {
            return new Reply(200, null, png, "image/png");
        }
    }
}
