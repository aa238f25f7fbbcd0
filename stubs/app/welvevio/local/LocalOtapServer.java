package app.welvevio.local;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mirelor.narwhal.otapServer.contracts.BeeVersionResponse;
import com.mirelor.narwhal.otapServer.contracts.CreateConnectionRequest;
import com.mirelor.narwhal.otapServer.contracts.CreateConnectionResponse;
import com.mirelor.narwhal.otapServer.contracts.JobCommand;
import com.mirelor.narwhal.otapServer.contracts.JobTransferRequest;
import com.mirelor.narwhal.otapServer.contracts.JobTransferResponse;
import com.mirelor.narwhal.otapServer.contracts.SsdCommandRequestResponse;
import com.mirelor.narwhal.otapServer.contracts.SsdRequest;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumBatchType;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumErrorCode;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumScheduleBatchStatus;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumTransferCommand;
import com.mirelor.narwhal.otapServer.implementation.ByteArrayConverter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Stand-in for the over-the-air provisioning servers (IOtapServiceV1, IRtsmServiceV1,
 * IOtapTransferServiceV1), which can't be had here: a loopback HTTP server. SSD create and delete
 * answer a function call for the key-management agent (create answers SSD_ALREADY_INSTALLED for a
 * CPLC that already has one); a physical connection opens a job of the batch type asked for, whose
 * transfer hands out one APDU (INSTALL or DELETE) and completes when the secure element answers
 * 90 00, else ends the batch with ERROR. The applet it installs is of the version it holds
 * (setBeeVersion, 1.0 at first; the INSTALL's data names it), which the management service's
 * beeVersion route answers as the default version.
 */
public class LocalOtapServer {
    public static final byte[] INSTALL_APDU = {(byte) 0x80, (byte) 0xE6, 0x0C, 0x00, 0x00};
    public static final byte[] DELETE_APDU = {(byte) 0x80, (byte) 0xE4, 0x00, 0x00, 0x00};

    private final Gson gson = new GsonBuilder().registerTypeAdapter(byte[].class, new ByteArrayConverter()).create();
    private final Set<String> ssds = Collections.synchronizedSet(new HashSet<>());
    private final Map<UUID, EnumBatchType> connections = Collections.synchronizedMap(new HashMap<>());
    private final Map<UUID, Boolean> sent = Collections.synchronizedMap(new HashMap<>());
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private volatile String beeVersion = "1.0";
    private HttpServer server;

    public synchronized int start(int port) throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
            server.createContext("/", this::handle);
            server.start();
        }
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

    public List<String> getRequests() {
        return new ArrayList<>(requests);
    }

    public void addSsd(String cplc) {
        ssds.add(cplc);
    }

    public boolean hasSsd(String cplc) {
        return ssds.contains(cplc);
    }

    public void setBeeVersion(String version) {
        beeVersion = version;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        requests.add(method + " " + path);
        Object answer;
        int status = 200;
        if (path.endsWith("/ssd") && "POST".equals(method)) {
            SsdRequest request = gson.fromJson(body(exchange), SsdRequest.class);
            SsdCommandRequestResponse response = functionCall(request);
            if (!ssds.add(request.CplcData)) {
                response.ErrorCode = EnumErrorCode.SSD_ALREADY_INSTALLED;
                status = 409;
            }
            answer = response;
        } else if (path.endsWith("/ssd") && "PUT".equals(method)) {
            SsdRequest request = gson.fromJson(body(exchange), SsdRequest.class);
            ssds.remove(request.CplcData);
            answer = functionCall(request);
        } else if (path.endsWith("/connections/se/physical") && "POST".equals(method)) {
            CreateConnectionRequest request = gson.fromJson(body(exchange), CreateConnectionRequest.class);
            CreateConnectionResponse response = new CreateConnectionResponse();
            response.ConnectionId = UUID.randomUUID();
            response.ServerIpAddress = InetAddress.getLoopbackAddress().getHostAddress();
            response.StableConnectionPort = getPort();
            connections.put(response.ConnectionId, request.BatchType);
            answer = response;
        } else if (path.equals("/transfer") && "POST".equals(method)) {
            answer = transfer(gson.fromJson(body(exchange), JobTransferRequest.class));
            status = answer == null ? 404 : 200;
        } else if (path.contains("/beeVersion/") && "GET".equals(method)) {
            BeeVersionResponse response = new BeeVersionResponse();
            response.Message = beeVersion;
            answer = response;
        } else {
            answer = null;
            status = 404;
        }
        byte[] bytes = answer == null ? null : gson.toJson(answer).getBytes(StandardCharsets.UTF_8);
        if (bytes != null) {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
        }
        exchange.sendResponseHeaders(status, bytes == null ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            if (bytes != null) {
                out.write(bytes);
            }
        }
    }

    private static SsdCommandRequestResponse functionCall(SsdRequest request) {
        SsdCommandRequestResponse response = new SsdCommandRequestResponse();
        response.FunctionCallId = UUID.randomUUID().toString();
        response.ServiceId = String.valueOf(request.CplcData);
        return response;
    }

    private JobTransferResponse transfer(JobTransferRequest request) {
        EnumBatchType type = connections.get(request.ConnectionId);
        if (type == null) {
            return null;
        }
        JobTransferResponse response = new JobTransferResponse();
        response.JobCommandList = new ArrayList<>();
        response.TotalNumberOfJobs = 1;
        response.TotalNumberOfApdu = 1;
        if (request.Command == EnumTransferCommand.CLOSE_CONNECTION) {
            connections.remove(request.ConnectionId);
            response.BatchState = EnumScheduleBatchStatus.COMPLETED;
        } else if (!Boolean.TRUE.equals(sent.get(request.ConnectionId))) {
            JobCommand command = new JobCommand();
            command.Sequence = 1;
            command.CommandName = type.name();
            command.CommandData = type == EnumBatchType.DELETE ? DELETE_APDU : installApdu();
            response.JobCommandList.add(command);
            response.BatchState = EnumScheduleBatchStatus.IN_PROGRESS;
            sent.put(request.ConnectionId, true);
        } else {
            response.BatchState = isSuccess(request.RapduList) ? EnumScheduleBatchStatus.COMPLETED
                    : EnumScheduleBatchStatus.ERROR;
        }
        return response;
    }

    private byte[] installApdu() {
        byte[] version = beeVersion.getBytes(StandardCharsets.US_ASCII);
        byte[] apdu = Arrays.copyOf(INSTALL_APDU, INSTALL_APDU.length + version.length);
        apdu[4] = (byte) version.length;
        System.arraycopy(version, 0, apdu, INSTALL_APDU.length, version.length);
        return apdu;
    }

    private static boolean isSuccess(List<JobCommand> answers) {
        if (answers == null || answers.isEmpty()) {
            return false;
        }
        for (JobCommand answer : answers) {
            byte[] data = answer.CommandData;
            if (data == null || data.length < 2 || data[data.length - 2] != (byte) 0x90 || data[data.length - 1] != 0x00) {
                return false;
            }
        }
        return true;
    }

    private static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            return out.toString(StandardCharsets.UTF_8.name());
        }
    }
}
