/*
 * Tests the device against several kinds of evidence: files at fixed paths, text in the first
 * bytes of two files, values from a reflective property lookup, and android.os.Build fields.
 * isDeviceCompromised runs the file checks first and the property checks last, and it stops at the
 * first one that returns true. So the reflective lookups run only when every earlier check finds
 * nothing. The paths, keys and expected texts are built at class load from fixed decoder calls and
 * held in public static fields.
 */
package app.security.checks;

import android.content.Context;
import android.os.Build;

import app.log.AppLog;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import com.util.text.StringHelper;
import com.util.text.codec.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Method;

public class IntegrityDetector
{
    /**
     * A property key and the text its value is checked for; a null value only checks that the key can be read.
     */
    public static class Indicator
    {
        public String path;
        public String value;

        public Indicator( String aPath, String aValue )
        {
            path = aPath;
            value = aValue;
        }
    }

    static
    {
        // Decoded at class load but never used
        String[] unusedEntries = {
                Constants$1.valueOf(5, ""),
                DebouncingOnClickListener$1.endsWith(4, 57, ""),
                ColorGenerator$1.lastIndexOf("", 45, 115),
                Constants$1.valueOf(6, ""),
                Utils$1.indexOf(-58, ""),
                Constants$1.valueOf(6, ""),
                BuildConfig$1.equals(4, 22, ""),
                StringHelper.decode("", 57, 25),
                ColorGenerator$1.lastIndexOf("", -1, 67),
                DebouncingOnClickListener$1.endsWith(117, 113, ""),
                Utils$1.indexOf(19, ""),
                Utils$1.indexOf(231, ""),
                BuildConfig$1.equals(215, 51, ""),
                StringHelper.decode("", 4, 5),
                StringDecryptor.decode(82, -7, ""),
                ViewCollections$1.substring("", 2867)
        };
        String[] unusedNames = {
                ViewCollections$1.substring("", 73),
                Constants$1.valueOf(45, ""),
                TextDrawable$2.split("", 1855, 49)
        };
        String[] unusedSingle = { StringHelper.decode("", 20, 43) };
    }


    /**
     * Fifteen entries. Each can add at most one hit, because its two tests in
     * hasSuspiciousProperties need a null and a non-null expected value, so the score runs from 0
     * to 15.
     */
    public static Indicator[] indicators =
            {

                    new Indicator( DebouncingOnClickListener$1.endsWith(7, 90, ""), null ),
                    new Indicator( ColorGenerator$1.lastIndexOf("", 189, 81), null ),
                    new Indicator( Constants$1.valueOf(5, ""), null ),
                    new Indicator( Constants$1.valueOf(57, ""), null ),
                    new Indicator( Constants$1.valueOf(20, ""), null ),
                    new Indicator( Constants$1.valueOf(14, ""), TextDrawable$2.split("", 87, 28) ),
                    new Indicator( ButterKnife$1.concat("", 4), StringHelper.decode("", 13, 95) ),
                    new Indicator( ButterKnife$1.concat("", 305), StringHelper.decode("", 97, 3) ),
                    new Indicator( Utils$1.indexOf(2499, ""), null ),
                    new Indicator( StringDecryptor.decode(5, 123, ""), null ),
                    new Indicator( ViewCollections$1.substring("", -123), "" ),
                    new Indicator( ColorGenerator$1.lastIndexOf("", 1449, 117), Utils$1.indexOf(425, "") ),
                    new Indicator( Constants$1.valueOf(3, ""), Utils$1.indexOf(945, "") ),
                    new Indicator( ColorGenerator$1.lastIndexOf("", 107, 34), Utils$1.indexOf(1855, "") ),
                    new Indicator( ViewCollections$1.substring("", 69), null )
            };


    public static String[] namedMarkerFilePaths = {
            ButterKnife$1.concat("", 697),
            ButterKnife$1.concat("", 2867)
    };

    public static String[] markerFilePaths = {
            BuildConfig$1.equals(4, 71, ""),
            StringDecryptor.decode(59, 969, "")
    };

    /**
     * Each marker is searched for in both files read by hasSuspiciousFileContent.
     */
    public static String[] fileContentMarkers= {
            TextDrawable$2.split("", 3, 48)
    };

    public static String[] extraMarkerFilePaths = {
            TextDrawable$2.split("", 5, 52),
            Utils$1.indexOf(195, "")
    };


    /**
     * Minimum number of matching indicators for hasSuspiciousProperties to report true. For
     * example, nine hits give false and ten give true. It is mutable and static, so a change
     * affects every later check.
     */
    public static int indicatorThreshold = 10;


    /**
     * Returns true at the first listed path that exists and logs that file's name. The order only
     * changes which name is logged.
     */
    public static boolean hasNamedMarkerFiles()
    {
        for ( String path : namedMarkerFilePaths )
        {
            File f = new File ( path );
            if ( f.exists() )
            {
                AppLog.debug( IntegrityDetector.class, StringDecryptor.decode(50, -83, "") + f.getName() );
                return true;
            }
        }

        return false;
    }

    /**
     * Same scan as hasNamedMarkerFiles, over markerFilePaths and with a fixed log message.
     */
    public static boolean hasMarkerFiles()
    {
        for ( String path : markerFilePaths )
        {
            File f = new File ( path );
            if ( f.exists() )
            {
                AppLog.debug( IntegrityDetector.class, ViewCollections$1.substring("", 133) );
                return true;
            }
        }

        return false;
    }


    /**
     * Reads at most the first 1024 bytes of each of two files and searches them for every marker.
     * Text beyond that buffer is never seen.
     */
    public static boolean hasSuspiciousFileContent()
    {
        File[] files = {
                new File(BuildConfig$1.equals(3, 28, "")),
                new File(ViewCollections$1.substring("", 6))};

        for ( File f : files )
        {
            if ( f.exists() && f.canRead() )
            {
                // Fresh zero-filled buffer for each file. A short or failed read leaves zero bytes
                // that end up in the string built below.
                byte[] data = new byte[1024];

                try
                {
                    InputStream in = new FileInputStream( f );
                    // A single read may fill less than the buffer even when the file is longer.
                    in.read(data);
                    in.close();
                }
                catch ( Exception e )
                {
                    e.printStackTrace();
                }

                // Decoded with the platform default charset.
                String s = new String(data);

                for(String marker: fileContentMarkers )
                {
                    if ( s.indexOf(marker) != -1 )
                    {
                        AppLog.debug( IntegrityDetector.class, ViewCollections$1.substring("", 103) );
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Walks every indicator, so one call makes fifteen reflective lookups before the total is
     * compared with indicatorThreshold.
     */
    public static boolean hasSuspiciousProperties( Context context )
    {
        int indicatorCount = 0;
        for ( Indicator i : indicators )
        {
            String value = readProperty(context, i.path);

            // Key-only entry: counts as a hit whenever the lookup returns any non-null value.
            if ( i.value == null && value != null )
            {
                AppLog.debug( IntegrityDetector.class, StringDecryptor.decode(60, -49, "") + i.path );
                indicatorCount++;
            }

            // Value entry: counts as a hit when the expected text appears anywhere in the returned
            // value, not only as an exact match.
            if ( i.value != null && value.indexOf(i.value) != -1 )
            {
                AppLog.debug( IntegrityDetector.class, StringDecryptor.decode(62, 6, "") + i.path + ViewCollections$1.substring("", 4)+i.value );
                indicatorCount++;
            }
        }

        if ( indicatorCount >= indicatorThreshold )
        {
            AppLog.debug( IntegrityDetector.class, StringDecryptor.decode(74, -15, "") );
            return true;
        }

        return false;
    }

    /**
     * Same scan as hasMarkerFiles, over extraMarkerFilePaths.
     */
    public static boolean hasExtraMarkerFiles()
    {
        for ( String path: extraMarkerFilePaths )
        {
            File f = new File( path );
            if ( f.exists() )
            {
                AppLog.debug( IntegrityDetector.class, ButterKnife$1.concat("", 429) );
                return true;
            }
        }

        return false;
    }

    public static boolean isDeviceCompromised(Context context) {
        // The first check that returns true ends the evaluation, so the order sets both the cost
        // and which log lines appear.
        return hasMarkerFiles() ||
                hasNamedMarkerFiles() ||
                hasExtraMarkerFiles() ||
                hasSuspiciousFileContent() ||
                hasSuspiciousBuildProps(context) ||
                hasSuspiciousProperties(context);
    }


    /**
     * Loads a class by name through the context's class loader and calls one of its static
     * String lookups with the given key.
     */
    public static String readProperty( Context context, String property )
    {
        // This value stays null only when the invoked method itself returns null, because failures
        // never reach the return.
        String value = null;

        try
        {
            ClassLoader cl = context.getClassLoader();
            Class<?> loadedClass = cl.loadClass(StringHelper.decode("", 98, 945));
            Method get =  loadedClass.getMethod( TextDrawable$2.split("", 3, 117), String.class );

            value = (String)get.invoke( loadedClass, new String( property ) );

        }
        catch( IllegalArgumentException e )
        {
            // Bad-argument errors are rethrown unchanged.
            throw e;
        }
        catch (Exception e)
        {
            // Any other reflective failure, such as a class or method that is not found, surfaces
            // as a bare NullPointerException with no cause attached.
            throw new NullPointerException();
        }

        return value;

    }

    /**
     * Returns true when any of six Build fields equals its reference string, where compareTo
     * returning 0 means equal content. The context argument is not read.
     */
    public static boolean hasSuspiciousBuildProps(Context context) {
        String board = Build.BOARD;
        String brand = Build.BRAND;
        String device = Build.DEVICE;
        String hardware = Build.HARDWARE;
        String model = Build.MODEL;
        String product = Build.PRODUCT;
        if (board.compareTo(ColorGenerator$1.lastIndexOf("", 4, 13)) == 0 ||
                brand.compareTo(DebouncingOnClickListener$1.endsWith(165, 75, "")) == 0 ||
                device.compareTo(ViewCollections$1.substring("", 25)) == 0 ||
                model.compareTo(StringDecryptor.decode(25, 4, "")) == 0 ||
                product.compareTo(ColorGenerator$1.lastIndexOf("", 6, 111)) == 0 ||
                hardware.compareTo(TextDrawable$2.split("", 4, 57)) == 0) {
            AppLog.debug(IntegrityDetector.class, StringDecryptor.decode(103, 6, ""));
            return true;
        }
        return false;
    }
}
