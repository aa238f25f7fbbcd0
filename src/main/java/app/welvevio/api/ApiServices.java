/*
 * Static entry point for the server APIs. Each get method builds its Retrofit service through
 * ServiceFactory on first use and caches it in a static field. The matching call method wraps that
 * cached service in a new ServiceCall subclass for each request. The OTAP, management and RTSM
 * services use the configured base host through buildUrl, while the transfer service takes its
 * host and port from the caller.
 */
package app.welvevio.api;

import butterknife.internal.Utils$1;

import app.text.StringHelper;
import app.text.cipher.StringDecryptor;

import app.device.DeviceConfig;
import app.welvevio.client.ServiceFactory;

import com.mirelor.narwhal.otapServer.contracts.services.IManagementServiceV1;
import com.mirelor.narwhal.otapServer.contracts.services.IOtapServiceV1;
import com.mirelor.narwhal.otapServer.contracts.services.IOtapTransferServiceV1;
import com.mirelor.narwhal.otapServer.contracts.services.IRtsmServiceV1;

import java.util.Objects;

public final class ApiServices {

    public static IOtapServiceV1 __IOtapServiceV1;
    public static IManagementServiceV1 __IManagementServiceV1;
    public static IRtsmServiceV1 __IRtsmServiceV1;
    public static IOtapTransferServiceV1 __transferService;
    public static int __transferPort;
    public static String __transferIp;

    public static String resolveUrl(String endpoint, int certIndex) {
        return formatUrl(DeviceConfig.getBaseUrl(), endpoint, certIndex);
    }

    /**
     * Passes the fixed number 44300 as the third argument, which formatUrl places between the host
     * and the endpoint.
     */
    public static String buildUrl(String endpoint) {
        return resolveUrl(endpoint, 44300);
    }

    /**
     * Concatenates a fixed prefix, the host, the given number in decimal form and the endpoint, in
     * that order.
     */
    public static String formatUrl(String host, String endpoint, int certIndex) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecryptor.decrypt(85, 475, ""));
        sb.append(host);
        sb.append("");
        sb.append(certIndex);
        sb.append("");
        sb.append(endpoint);
        return sb.toString();
    }

    public static IOtapServiceV1 getOtapService() {
        // Built once and then reused, so a later change to the base URL does not reach this cached
        // service.
        if (__IOtapServiceV1 == null) {
            __IOtapServiceV1 = new ServiceFactory<>(IOtapServiceV1.class, buildUrl(StringDecryptor.decrypt(77, 5, ""))).getService();
        }
        return __IOtapServiceV1;
    }

    public static OtapCall otapCall() {
        return new OtapCall(getOtapService());
    }

    public static IManagementServiceV1 getManagementService() {
        if (__IManagementServiceV1 == null) {
            __IManagementServiceV1 = new ServiceFactory<>(IManagementServiceV1.class, buildUrl(Utils$1.indexOf(1083, ""))).getService();
        }
        return __IManagementServiceV1;
    }

    public static ManagementCall managementCall() {
        return new ManagementCall(getManagementService());
    }

    // The cached transfer service is rebuilt whenever the requested address or port changes.
    public static IOtapTransferServiceV1 getTransferService(String ip, int devId) {
        // For example, two calls with the same ip and port 9000 reuse one service, while a
        // following call with port 9001 rebuilds it. Objects.equals also lets a null ip match a
        // cached null.
        if (__transferService == null || __transferPort != devId || !Objects.equals(ip, __transferIp)) {
            __transferService = new ServiceFactory<>(IOtapTransferServiceV1.class, formatUrl(ip, "", devId)).getService();
            __transferPort = devId;
            __transferIp = ip;
        }
        return __transferService;
    }

    /**
     * Only the last endpoint is cached, so alternating between two endpoints rebuilds the service
     * on every switch.
     */
    public static TransferCall transferCall(String ip, int devId) {
        return new TransferCall(getTransferService(ip, devId));
    }

    public static IRtsmServiceV1 getRtsmService() {
        if (__IRtsmServiceV1 == null) {
            __IRtsmServiceV1 = new ServiceFactory<>(IRtsmServiceV1.class, buildUrl(StringHelper.decrypt("", 4, 87))).getService();
        }
        return __IRtsmServiceV1;
    }

    public static RtsmCall rtsmCall() {
        return new RtsmCall(getRtsmService());
    }
}
