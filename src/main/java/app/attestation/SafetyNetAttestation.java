/*
 * Requests a SafetyNet attestation for a fixed nonce and API key and reports the outcome through
 * an AttestationCallback. The constructor gets the SafetyNet client from the Application. attest()
 * starts the asynchronous request. Its success listener passes the response to handleResponse, and
 * its failure listener passes the exception to handleError. Each of these paths ends in exactly
 * one callback call: a JWS result becomes onToken, while a missing result, an ApiException or any
 * other exception becomes onFailure with an AttestationError. Every log line starts with a format
 * string filled with LOG_VERSION under Locale.ENGLISH.
 */
package app.attestation;

import android.app.Application;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import app.log.AppLog;
import com.text.decoding.StringHelper;
import com.text.decoding.cipher.StringDecryptor;

import java.util.Locale;

public class SafetyNetAttestation {
  public final String apiKey;
  /**
   * The same nonce array is sent on every call to attest, along with apiKey.
   */
  public final byte[] nonce;
  public final SafetyNetClient client;
  public final AttestationCallback callback;

  public SafetyNetAttestation(
      Application application, String apiKey, byte[] nonce, AttestationCallback callback) {
    this.apiKey = apiKey;
    this.nonce = nonce;
    this.callback = callback;
    // The client is built once here and reused by every attest call on this instance.
    this.client = SafetyNet.getClient(application);
  }

  /**
   * Returns as soon as the task is set up and its listeners are attached. The outcome arrives
   * later through one of the two listeners.
   */
  public void attest() {
    AppLog.info(
        this,
        String.format(Locale.ENGLISH, ColorGenerator$1.lastIndexOf("", -36, 76), LOG_VERSION)
            + TextDrawable$2.split("", 483, 120));
    client
        .attest(nonce, apiKey)
        .addOnSuccessListener(
            new OnSuccessListener<SafetyNetApi.AttestationResponse>() {
              @Override
              public void onSuccess(SafetyNetApi.AttestationResponse attestationResponse) {
                AppLog.debug(
                    this,
                    String.format(
                            Locale.ENGLISH,
                            DebouncingOnClickListener$1.endsWith(4, 125, ""),
                            LOG_VERSION)
                        + DebouncingOnClickListener$1.endsWith(285, 120, "")
                        + attestationResponse
                        + "");
                // A successful task can still carry no JWS, so handleResponse, not this listener,
                // chooses between token and failure.
                handleResponse(attestationResponse);
              }
            })
        .addOnFailureListener(
            new OnFailureListener() {
              @Override
              public void onFailure(Exception e) {
                AppLog.debug(
                    this,
                    String.format(
                            Locale.ENGLISH, StringDecryptor.decrypt(123, 184, ""), LOG_VERSION)
                        + TextDrawable$2.split("", 6, 88)
                        + e
                        + "");
                // Every task failure is delegated, and handleError alone picks the
                // AttestationError kind.
                handleError(e);
              }
            });
  }

  /**
   * A null JWS result is reported as NETWORK_ERROR rather than SAFETY_NET_FAILED. Otherwise the
   * JWS string is passed to onToken as it is, without parsing.
   */
  public final void handleResponse(SafetyNetApi.AttestationResponse response) {
    final String jwps = response.getJwsResult();
    if (jwps == null) {
      AppLog.error(
          this,
          String.format(
                  Locale.ENGLISH, DebouncingOnClickListener$1.endsWith(24, 101, ""), LOG_VERSION)
              + DebouncingOnClickListener$1.endsWith(5, 7, "")
              + response);
      callback.onFailure(AttestationListener.AttestationError.NETWORK_ERROR);
      return;
    }

    callback.onToken(jwps);
  }

  public final void handleError(Exception e) {
    // An ApiException carries a Play services status code. Any other exception type takes the else
    // branch.
    if (e instanceof ApiException) {
      String logMessage;
      ApiException apiException = (ApiException) e;
      // Logs the code's readable name from CommonStatusCodes.getStatusCodeString and the status
      // message before branching on the code.
      AppLog.debug(
          this,
          String.format(Locale.ENGLISH, BuildConfig$1.equals(4, 66, ""), LOG_VERSION)
              + ColorGenerator$1.lastIndexOf("", 5, 47)
              + CommonStatusCodes.getStatusCodeString(apiException.getStatusCode())
              + StringHelper.decode("", 111, -24)
              + apiException.getStatusMessage());
      // The switch only picks the log text and level. Codes -1 and 0 log at debug, and every other
      // listed group and the default log at error. Any code not listed, such as 9 or 11, reaches
      // default.
      switch (apiException.getStatusCode()) {
        case -1:
        case 0:
          logMessage =
              String.format(Locale.ENGLISH, ViewCollections$1.substring("", 3), LOG_VERSION)
                  + ViewCollections$1.substring("", -3)
                  + apiException;
          AppLog.debug(this, logMessage);
          break;
        case 2:
        case 3:
        case 4:
          logMessage =
              String.format(Locale.ENGLISH, ColorGenerator$1.lastIndexOf("", 371, 57), LOG_VERSION)
                  + Constants$1.valueOf(28, "");
          AppLog.error(this, logMessage + apiException);
          break;
        case 5:
        case 6:
          logMessage =
              String.format(Locale.ENGLISH, ColorGenerator$1.lastIndexOf("", 371, 57), LOG_VERSION)
                  + Constants$1.valueOf(28, "");
          AppLog.error(this, logMessage + apiException);
          break;
        case 7:
        case 14:
        case 15:
          logMessage =
              String.format(Locale.ENGLISH, ButterKnife$1.concat("", 315), LOG_VERSION)
                  + ViewCollections$1.substring("", -40);
          AppLog.error(this, logMessage + apiException);
          break;
        case 8:
        case 13:
        case 16:
        case 17:
          logMessage =
              String.format(Locale.ENGLISH, ColorGenerator$1.lastIndexOf("", 371, 57), LOG_VERSION)
                  + Constants$1.valueOf(28, "");
          AppLog.error(this, logMessage + apiException);
          break;
        case 10:
          logMessage =
              String.format(Locale.ENGLISH, ColorGenerator$1.lastIndexOf("", 371, 57), LOG_VERSION)
                  + Constants$1.valueOf(28, "");
          AppLog.error(this, logMessage + apiException);
          break;
        case 12000:
        case 12001:
        case 12002:
        case 12003:
        case 12004:
        case 12005:
        case 12006:
        case 12007:
        case 12008:
        case 12009:
        case 12010:
        case 12011:
        case 12012:
        case 12013:
        case 12014:
        case 12015:
        case 12017:
        case 12018:
          logMessage =
              String.format(Locale.ENGLISH, ColorGenerator$1.lastIndexOf("", 371, 57), LOG_VERSION)
                  + Constants$1.valueOf(28, "");
          AppLog.error(this, logMessage + apiException);
          break;
        default:
          logMessage =
              String.format(Locale.ENGLISH, ViewCollections$1.substring("", -11), LOG_VERSION)
                  + Constants$1.valueOf(3, "");
          AppLog.error(this, logMessage + apiException);
          break;
      }
      // Reached after every switch branch, so code 7 and code 12005 both give the callback
      // SAFETY_NET_FAILED.
      callback.onFailure(AttestationListener.AttestationError.SAFETY_NET_FAILED);
    } else {
      // An exception that is not an ApiException logs only its message and maps to NETWORK_ERROR,
      // the same kind as a missing JWS.
      AppLog.debug(
          this,
          String.format(Locale.ENGLISH, ViewCollections$1.substring("", -56), LOG_VERSION)
              + ColorGenerator$1.lastIndexOf("", 6, 117)
              + e.getMessage());
      callback.onFailure(AttestationListener.AttestationError.NETWORK_ERROR);
    }
  }

  /**
   * The single argument to each log format string in this class.
   */
  private static final int LOG_VERSION = 2;
}
