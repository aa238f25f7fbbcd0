/*
 * Loads a native library when the class initializes and records in a static flag whether that
 * succeeded; both native methods take arguments as Object arrays.
 */
package com.mirelor.mpos2.security;

import butterknife.ButterKnife$1;

import app.log.AppLog;

import app.runtime.strings.StringHelper;

public class Native
{
    static
    {
        try
        {
            System.loadLibrary(ButterKnife$1.concat("", 4));
            // Reached only if loadLibrary returns; on UnsatisfiedLinkError the flag stays false.
            loaded = true;
        }
        catch (final UnsatisfiedLinkError ex)
        {
            AppLog.error(Native.class, StringHelper.decode("", 102, 38), ex);
        }
    }

    public native void ptrace( Object[] ptParams );
    public native int read( Object[] prm );

    public boolean getLoaded()
    {
        return loaded;
    }

    public static boolean loaded;
}
