/*
 * Holds six public string tables, each filled once at class initialization by calling the string
 * decoders with fixed arguments. The constructor always throws, so the tables are reached only
 * through static access.
 */
package app.security.checks;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;
import com.util.text.StringHelper;
import com.util.text.codec.StringDecryptor;

public final class SecurityStrings {
    /** Always throws; this class is not meant to be instantiated **/
    public SecurityStrings() throws InstantiationException {
        throw new InstantiationException(ColorGenerator$1.lastIndexOf("", 14, 3));
    }

    /**
     * Six entries, built in the order listed. final fixes only the array reference, so any caller
     * can still reassign the elements.
     */
    public static final String[] stringGroupA = {
            StringHelper.decode("", 99, 54),
            ButterKnife$1.concat("", 42),
            BuildConfig$1.equals(-46, 66, ""),
            ViewCollections$1.substring("", 119),
            StringDecryptor.decode(103, 120, ""),
            TextDrawable$2.split("", 1769, 35)
    };


    /**
     * Six entries. Constants$1.valueOf(5, "") is the same call used for one IntegrityDetector
     * indicator key.
     */
    public static final String[] stringGroupB = {
            StringHelper.decode("", 45, 6),
            BuildConfig$1.equals(181, 40, ""),
            Utils$1.indexOf(1159, ""),
            Constants$1.valueOf(4, ""),
            Constants$1.valueOf(5, ""),
            DebouncingOnClickListener$1.endsWith(110, 36, "")
    };


    /**
     * Ten entries, built in the order listed at class initialization.
     */
    public static final String[] stringGroupC = {
            StringDecryptor.decode(112, 841, ""),
            DebouncingOnClickListener$1.endsWith(63, 107, ""),
            BuildConfig$1.equals(211, 11, ""),
            ColorGenerator$1.lastIndexOf("", -3, 61),
            DebouncingOnClickListener$1.endsWith(161, 115, ""),
            BuildConfig$1.equals(3, 101, ""),
            ViewCollections$1.substring("", 371),
            ViewCollections$1.substring("", 589),
            DebouncingOnClickListener$1.endsWith(59, 100, ""),
            Utils$1.indexOf(6, "")
    };


    /**
     * Eleven entries. The first is the same call as the model comparison in
     * IntegrityDetector.hasSuspiciousBuildProps.
     */
    public static final String[] stringGroupD = {
            StringDecryptor.decode(25, 4, ""),
            StringHelper.decode("", 47, 60),
            Utils$1.indexOf(96, ""),
            StringDecryptor.decode(18, 161, ""),
            DebouncingOnClickListener$1.endsWith(58, 121, ""),
            StringDecryptor.decode(21, 3, ""),
            DebouncingOnClickListener$1.endsWith(-5, 63, ""),
            Utils$1.indexOf(188, ""),
            ColorGenerator$1.lastIndexOf("", 1239, 126),
            StringDecryptor.decode(101, 925, ""),
            ViewCollections$1.substring("", 27)
    };


    /**
     * Seven entries, built in the order listed.
     */
    public static final String[] stringGroupE = {
            StringDecryptor.decode(93, 2623, ""),
            ButterKnife$1.concat("", 435),
            ColorGenerator$1.lastIndexOf("", 33, 50),
            TextDrawable$2.split("", 84, 72),
            ColorGenerator$1.lastIndexOf("", -59, 69),
            TextDrawable$2.split("", 132, 83),
            ColorGenerator$1.lastIndexOf("", 5, 62)
    };

    /**
     * Eight entries. ViewCollections$1.substring("", 6) is also the call that names the second
     * file read by IntegrityDetector.hasSuspiciousFileContent.
     */
    public static final String[] stringGroupF = {
            BuildConfig$1.equals(3, 83, ""),
            StringDecryptor.decode(120, 4, ""),
            TextDrawable$2.split("", 4, 55),
            BuildConfig$1.equals(1003, 65, ""),
            ViewCollections$1.substring("", 6),
            TextDrawable$2.split("", 105, 75),
            ColorGenerator$1.lastIndexOf("", 4, 76),
            DebouncingOnClickListener$1.endsWith(4, 7, "")
    };


}
