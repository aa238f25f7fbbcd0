/*
 * Fetches the install referrer string through the Play Install Referrer client and passes it to a
 * single callback. requestToken opens a connection; when setup reports status 0, deliverToken
 * reads the referrer, notifies the callback and then ends the connection. Every other status logs
 * an error message chosen by its value, and the callback is not called. The client is created
 * lazily and kept in a field.
 */
package app.login;

import android.app.Application;
import android.os.RemoteException;

import app.log.AppLog;

import butterknife.ButterKnife$1;
import butterknife.internal.Utils$1;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

public class TokenFetcher {
   public final Application application;
   /**
    * Created on the first getClient call and kept afterwards.
    */
   public InstallReferrerClient client;
   /**
    * Receiver of the referrer; LoginFlow sets it before requesting and clears it after receiving.
    */
   public TokenFetcher.TokenCallback callback;

   public TokenFetcher(Application application) {
      this.application = application;
   }

   public final void closeClient() {
      InstallReferrerClient c = this.client;
      if (c != null) {
         c.endConnection();
      }

   }

   /**
    * The finally block ends the connection whether the read succeeds or throws RemoteException. A
    * null callback drops the value.
    */
   public final void deliverToken() {
      try {
         String token = this.getClient().getInstallReferrer().getInstallReferrer();
         if (this.callback != null) {
            this.callback.onToken(token);
         }
      } catch (RemoteException e) {
         AppLog.error(this, ButterKnife$1.concat("", 6), e);
      } finally {
         this.closeClient();
      }

   }

   /**
    * The second null check inside the lock stops two threads that both saw null from each building
    * a client.
    */
   public final InstallReferrerClient getClient() {
      if (this.client == null) {
         synchronized(this) {
            if (this.client == null) {
               this.client = InstallReferrerClient.newBuilder(this.application).build();
            }
         }
      }

      return this.client;
   }

   /**
    * The outcome comes only through the listener; the disconnect callback does nothing, so a lost
    * connection is not retried here.
    */
   public void requestToken() {
      InstallReferrerClient c = this.getClient();
      c.startConnection(new InstallReferrerStateListener() {
         @Override
         public void onInstallReferrerServiceDisconnected() {
         }

         @Override
         public void onInstallReferrerSetupFinished(int status) {
            String message;
            // Status -1, 1, 2 and 3 each log their own message, any other value logs a message
            // that includes the number, and only 0 goes on to read the referrer.
            if (status != -1) {
               if (status == 0) {
                  TokenFetcher.this.deliverToken();
                  return;
               }

               if (status == 1) {
                  message = ColorGenerator$1.lastIndexOf("", 7, 112);
               } else if (status == 2) {
                  message = BuildConfig$1.equals(-26, 119, "");
               } else if (status == 3) {
                  message = Utils$1.indexOf(123, "");
               } else {
                  message = Utils$1.indexOf(3, "") + status + ButterKnife$1.concat("", 112);
               }
            } else {
               message = ColorGenerator$1.lastIndexOf("", 169, 47);
            }

            AppLog.error(this, message);
         }
      });
   }

   public void setCallback(TokenFetcher.TokenCallback callback) {
      this.callback = callback;
   }

   public interface TokenCallback {
      void onToken(String token);
   }
}
