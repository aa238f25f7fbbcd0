package app.login;

import android.app.Application;
import android.os.RemoteException;

import app.log.AppLog;

import butterknife.ButterKnife$1;
import butterknife.internal.Utils$1;

import c.a.a.b.a_2;
import c.a.a.b.d_2;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

public class TokenFetcher {
   public final Application application;
   public a_2 client;
   public TokenFetcher.TokenCallback callback;

   public TokenFetcher(Application application) {
      this.application = application;
   }

   public final void closeClient() {
      a_2 c = this.client;
      if (c != null) {
         c.a();
      }

   }

   public final void deliverToken() {
      try {
         String token = this.getClient().b().a();
         if (this.callback != null) {
            this.callback.onToken(token);
         }
      } catch (RemoteException e) {
         AppLog.error(this, ButterKnife$1.concat("", 6), e);
      } finally {
         this.closeClient();
      }

   }

   public final a_2 getClient() {
      if (this.client == null) {
         synchronized(this) {
            if (this.client == null) {
               this.client = a_2.a(this.application).a();
            }
         }
      }

      return this.client;
   }

   public void requestToken() {
      a_2 c = this.getClient();
      c.a(new d_2() {
         @Override
         public void a() {
         }

         @Override
         public void a(int status) {
            String message;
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
