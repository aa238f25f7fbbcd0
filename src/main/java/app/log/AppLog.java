/*
 * Provides a static logging front whose overloads all funnel into one String-tag method per level:
 * debug, info, warning, verbose and error. An Object argument is reduced to its runtime class, and
 * a class is turned into a tag by classTag. The short aliases forward to one of these chains. The
 * debug, info and verbose String-tag methods have empty bodies.
 */
package app.log;

import app.text.codec.extra.StringDecryptor;
import butterknife.internal.Utils$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

public final class AppLog {

    /**
     * Anonymous classes have no simple name, so the tag comes from the enclosing class instead.
     * The method recurses through nested anonymous classes; an anonymous listener declared in
     * SdkManager, for example, gets the tag SdkManager.
     */
    public static String classTag(Class type) {
        if (type.isAnonymousClass()) {
            Class enclosingClass = type.getEnclosingClass();
            if (enclosingClass != null) {
                return classTag(enclosingClass);
            }
        }
        // Named classes, and any anonymous class without an enclosing class, use their own simple
        // name.
        return type.getSimpleName();
    }

    /**
     * Puts the tag first, then a fixed separator from a helper call, then the message.
     */
    public static String combine(String tag, String message) {
        return tag + ColorGenerator$1.lastIndexOf("", 6, 50) + message;
    }

    public static void logDebug(Class type, String message) {
        logDebug(type, message, null);
    }

    public static void logDebug(Class type, String message,
                                Throwable t) {
        logDebug(classTag(type), message, t);
    }

    public static void logDebug(Object context, String message) {
        logDebug(context, message, null);
    }

    /**
     * Uses the runtime class of context, so a null context throws NullPointerException before any
     * tag is built. The same holds for every Object overload.
     */
    public static void logDebug(Object context, String message,
                                Throwable t) {
        logDebug(context.getClass(), message, t);
    }

    /**
     * End of the debug chain. Every debug overload, and the d, debug and log aliases, arrive here.
     */
    public static void logDebug(String tag, String message,
                                Throwable t) {
        // No-op.
    }

    public static void logWarning(Class type, String message,
                                  Throwable t) {
        logWarning(classTag(type), message, t);
    }

    public static void logWarning(Object context, String message) {
        logWarning(context, message, null);
    }

    public static void logWarning(Object context, String message,
                                  Throwable t) {
        logWarning(context.getClass(), message, t);
    }

    /**
     * End of the warning chain, reached from the warn aliases. Which helper runs depends only on
     * whether a Throwable was given.
     */
    public static void logWarning(String tag, String message,
                                  Throwable t) {
        // The decoded strings and the combined text are not used.
        if (t == null) {
            StringDecryptor.decrypt(114, -11, "");
        } else {
            TextDrawable$2.split("", 211, 78);
        }
        combine(tag, message);
    }

    public static void logInfo(Class type, String message,
                               Throwable t) {
        logInfo(classTag(type), message, t);
    }

    public static void logInfo(Object context, String message) {
        logInfo(context, message, null);
    }

    public static void logInfo(Object context, String message,
                               Throwable t) {
        logInfo(context.getClass(), message, t);
    }

    /**
     * End of the info chain, reached from the info alias and every logInfo overload.
     */
    public static void logInfo(String tag, String message,
                               Throwable t) {
        // No-op.
    }

    public static void logVerbose(Class type, String message,
                                  Throwable t) {
        logVerbose(classTag(type), message, t);
    }

    public static void logVerbose(Object context, String message) {
        logVerbose(context, message, null);
    }

    public static void logVerbose(Object context, String message,
                                  Throwable t) {
        logVerbose(context.getClass(), message, t);
    }

    /**
     * End of the verbose chain. It is reached, for example, from ApiResult when building its
     * fallback envelope fails.
     */
    public static void logVerbose(String tag, String message,
                                  Throwable t) {
        // No-op.
    }

    public static void logError(Class type, String message, Throwable t) {
        logError(classTag(type), message, t);
    }

    public static void logError(Object context, String message) {
        logError(context, message, null);
    }

    public static void logError(Object context, String message, Throwable t) {
        logError(context.getClass(), message, t);
    }

    /**
     * End of the error chain, reached from the logError overloads and the e, error, report,
     * logFailure and logException aliases.
     */
    public static void logError(String tag, String message, Throwable t) {
        // The decoded strings and the combined text are not used.
        if (t == null) {
            TextDrawable$2.split("", 5, 13);
        } else {
            Utils$1.indexOf(25, "");
        }
        combine(tag, message);
    }

    /**
     * Each short alias passes a null Throwable to the Object overload of its level.
     */
    public static void d(Object context, String message) {
        logDebug(context, message, null);
    }

    public static void debug(Object context, String message) {
        logDebug(context, message, null);
    }

    public static void log(Object context, String message) {
        logDebug(context, message, null);
    }

    public static void info(Object context, String message) {
        logInfo(context, message, null);
    }

    public static void warn(Object context, String message) {
        logWarning(context, message, null);
    }

    public static void warn(Object context, String message, Throwable t) {
        logWarning(context, message, t);
    }

    public static void e(Object context, String message) {
        logError(context, message, null);
    }

    public static void e(Object context, String message, Throwable t) {
        logError(context, message, t);
    }

    public static void error(Object context, String message) {
        logError(context, message, null);
    }

    public static void error(Object context, String message, Throwable t) {
        logError(context, message, t);
    }

    /**
     * report, logFailure and logException are further names for logError with a Throwable and add
     * nothing of their own.
     */
    public static void report(Object context, String message, Throwable t) {
        logError(context, message, t);
    }

    public static void logFailure(Object context, String message, Throwable t) {
        logError(context, message, t);
    }

    public static void logException(Object context, String message, Throwable t) {
        logError(context, message, t);
    }
}
