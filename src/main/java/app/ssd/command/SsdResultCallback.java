/*
 * The channel through which SSD command outcomes arrive: a server response, a server error code, a
 * failure step, or a Counter.
 */
package app.ssd.command;

import app.device.Counter;
import app.device.ErrorCodes;

import com.mirelor.narwhal.otapServer.contracts.SsdCommandRequestResponse;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumErrorCode;

/**
 * SsdCommandManager Callback
 */
public interface SsdResultCallback {
    void onResponse(SsdCommandRequestResponse response);

    void onErrorCode(EnumErrorCode errorCode);

    void onErrorType(ErrorCodes.FailureStep type);

    void onCommandError(Counter counter);
}
