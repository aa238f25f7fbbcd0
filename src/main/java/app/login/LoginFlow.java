/*
 * Reads a referrer value once per install and turns it into analytics events. start runs on the
 * disk executor: a value already stored in preferences is parsed at once, and otherwise this
 * object registers as the TokenFetcher callback and requests the value. When the value arrives,
 * onToken stores it, parses it and then detaches the callback, so later launches take the stored
 * path.
 */
package app.login;

import app.util.PreferenceStore;
import app.di.AppExecutors;
import app.log.AppLog;

import butterknife.ViewCollections$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

public class LoginFlow implements TokenFetcher.TokenCallback {
   public final AppExecutors taskRunner;
   public final PreferenceStore store;
   public final TokenFetcher fetcher;
   public final AnalyticsTracker tracker;

   public LoginFlow(AppExecutors taskRunner, PreferenceStore store, TokenFetcher fetcher, AnalyticsTracker tracker) {
      this.taskRunner = taskRunner;
      this.store = store;
      this.fetcher = fetcher;
      this.tracker = tracker;
   }

   /**
    * Storing comes first, so a parse that fails still leaves the value saved for the next start,
    * and clearing the callback afterwards stops further deliveries.
    */
   @Override
   public void onToken(String token) {
      this.store.putString(c.a.a.b.b_2.a(102, 861, ""), token);
      this.parseResponse(token);
      this.fetcher.setCallback((TokenFetcher.TokenCallback)null);
   }

   /**
    * Null or blank input is ignored. The input is split into entries and each entry into parts. A
    * two-part entry whose first part matches one of two keys is sent to the tracker with its
    * second part. Any other entry is logged as an error that includes its text.
    */
   public void parseResponse(String raw) {
      if (raw != null && !raw.trim().isEmpty()) {
         for (String entry : raw.split("")) {
            String[] arr = entry.split("");
            String message;
            if (arr.length == 2) {
               if (Utils$1.indexOf(3843, "").equals(arr[0])) {
                  this.tracker.logEvent(ColorGenerator$1.lastIndexOf("", 5, 50), arr[1]);
                  continue;
               }

               if (ViewCollections$1.substring("", -49).equals(arr[0])) {
                  this.tracker.logEvent(ViewCollections$1.substring("", 391), arr[1]);
                  continue;
               }

               message = ColorGenerator$1.lastIndexOf("", 6, 31) + arr[0]
                       + TextDrawable$2.split("", 4, 75) + arr[1] + "";
            } else {
               message = DebouncingOnClickListener$1.endsWith(4, 24, "") + entry
                       + TextDrawable$2.split("", 1525, 17);
            }

            AppLog.error(this, message);
         }

      }
   }

   /**
    * The preference read runs off the calling thread. setCallback comes before requestToken so
    * that a delivered value finds this listener.
    */
   public void start() {
      this.taskRunner.getDiskExecutor().execute(new Runnable() {
         @Override
         public void run() {
            String encoded = LoginFlow.this.store.getString(ColorGenerator$1.lastIndexOf("", 151, 26), (String)null);
            if (encoded != null) {
               LoginFlow.this.parseResponse(encoded);
            } else {
               LoginFlow.this.fetcher.setCallback(LoginFlow.this);
               LoginFlow.this.fetcher.requestToken();
            }

         }
      });
   }
}
