/*
 * Analytics facade used by the login flow and the presenters; every method body is empty, so calls
 * return without recording anything.
 */
package app.login;

import android.app.Application;

import butterknife.ViewCollections$1;

import java.util.Map;

public class AnalyticsTracker {
   /**
    * Static and shared by all instances, set once when the class loads.
    */
   public static String currentScreen = ViewCollections$1.substring("", 89);

   public AnalyticsTracker(Application application) {
   }

   public void configure(String key, String value) {
   }

   public void logEvent(String category, String event) {
   }

   public void logEventWithParams(String event, Map<String, Object> params) {
   }

   public void logScreen(String screenName) {
   }
}
