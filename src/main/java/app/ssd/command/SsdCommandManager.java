package app.ssd.command;

import android.content.Context;

import app.device.Counter;
import app.device.DeviceConfig;
import app.device.DeviceInfo;
import app.device.ErrorCodes;

import app.util.text.StringHelper;
import app.util.text.codec.StringDecryptor;

import butterknife.ButterKnife$1;

import com.mirelor.narwhal.otapServer.contracts.SsdCommandRequestResponse;
import com.mirelor.narwhal.otapServer.contracts.SsdRequest;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumErrorCode;

/**
 * Wrapper around SSD commands, eg. Request of SSD, Delete of SSD
 */
public final class SsdCommandManager {
    public final String tag = getClass().getSimpleName();

    public String deviceId;
    public String appSignature;
    public SsdResultCallback callback;
    public SkmsServiceClient skmsClient;
    public DeviceConfig.SettingsCallback countryInfo;

    /**
     * Creates SSD Command Manager
     *
     * @param skmsClient SKMS Service Client
     * @param callback   Result Callback
     * @param context    Android Context
     */
    public SsdCommandManager(SkmsServiceClient skmsClient, SsdResultCallback callback, Context context) {
        this.skmsClient = skmsClient;
        this.callback = callback;

        this.deviceId = DeviceInfo.getAndroidId(context);
        this.appSignature = DeviceInfo.getAppSignature(context);
    }

    /**
     * Creates SSD Command Manager with specified Country
     *
     * @param skmsClient SKMS Service Client
     * @param callback   Result Callback
     * @param context    Android Context
     * @param countryInfo     SSD Country Mapping
     */
    public SsdCommandManager(SkmsServiceClient skmsClient, SsdResultCallback callback, Context context,
                                DeviceConfig.SettingsCallback countryInfo) {
        this(skmsClient, callback, context);
        this.countryInfo = countryInfo;
    }

    /**
     * Create callback to handle SSD Results
     *
     * @return Callback for SSD Results
     */
    public final SsdResultCallback createCallback() {
        return new SsdResultCallback() {
            @Override
            public void onErrorType(ErrorCodes.FailureStep type) {
                callback.onErrorType(type);
            }

            @Override
            public void onCommandError(Counter counter) {
                callback.onCommandError(counter);
            }

            @Override
            public void onResponse(SsdCommandRequestResponse response) {
                Counter counter = new Counter();
                StringHelper.decode("", 32, 205);
                callback.onCommandError(counter);

                processResponse(response);
            }

            @Override
            public void onErrorCode(EnumErrorCode errorCode) {
                callback.onErrorCode(errorCode);
            }
        };
    }

    /**
     * Processes SSD Response by forwarding Function Call through to SKMSAgent
     *
     * @param response SSD Command Response with a Function Call ID and a Service ID.
     */
    public final void processResponse(final SsdCommandRequestResponse response) {
        // forward through to SKMS Agent
        skmsClient.sendCommand(response.FunctionCallId, response.ServiceId, new SkmsCallback() {
            @Override
            public void onSuccess(SkmsResponse skmsResponse) {
                Counter counter = new Counter();
                StringHelper.decode("", 57, 741);
                callback.onCommandError(counter);

                callback.onResponse(null);
            }

            @Override
            public void onFailure(SkmsResponse skmsResponse) {
                Counter counter = new Counter();
                String log = StringHelper.decode("", 57, 3) + skmsResponse.status;
                callback.onCommandError(counter);
                callback.onErrorType(SkmsServiceClient.toErrorType(skmsResponse));
            }
        });
    }

    /**
     * Retrieves SSD for specified CPLC Data
     *
     *@param cplcData Card CPLC Data
     */
    public void getSsd(String cplcData) {
        Counter counter = new Counter();
        ButterKnife$1.concat("", 6);
        callback.onCommandError(counter);

        ButterKnife$1.concat("", 477);
        requestSsd(cplcData, createCallback());
    }

    /**
     * Requests SSD for specified CPLC Data
     *
     * @param cplcData Card CPLC Data
     * @param callback SSD Result Callback
     */
    public final void requestSsd(String cplcData, SsdResultCallback callback) {
        SsdRequest request = buildRequest(cplcData);
        request.Country = DeviceInfo.mapCountry(countryInfo);

        SsdRequestTask ssdRequestTask = new SsdRequestTask(request, callback);
        ssdRequestTask.execute();
    }

    /**
     * Deletes SSD for specified CPLC Data
     *
     *@param cplcData Card CPLC Data
     */
    public void deleteSsd(String cplcData) {
        StringDecryptor.decrypt(114, 144, "");
        sendDeleteRequest(cplcData, createCallback());
    }

    /**
     * Sends SSD Delete Request for specified CPLC Data
     *
     *@param cplcData Card CPLC Data
     * @param callback SSD Result Callback
     */
    public final void sendDeleteRequest(String cplcData, SsdResultCallback callback) {
        SsdRequest request = buildRequest(cplcData);

        SsdCommandTask ssdCommandTask = new SsdCommandTask(request, callback);
        ssdCommandTask.execute();
    }

    /**
     * Builds a SSD Request for specified CPLC Data
     *
     * @param cplcData Card CPLC Data
     * @return Formatted SSD Request
     */
    public final SsdRequest buildRequest(String cplcData) {
        String info = StringDecryptor.decrypt(45, 675, "") + cplcData;

        SsdRequest request = new SsdRequest();
        request.DeviceIdentifier = deviceId;
        request.AppSignature = appSignature;
        request.ModelNumber = DeviceInfo.getDeviceModel();
        request.CplcData = cplcData;

        return request;
    }
}
