/*
 * Reports whether the SSD is installed, alongside the inherited error fields.
 */
package com.mirelor.narwhal.otapServer.contracts;

public final class SsdStatusResponse extends BaseResponse{
    public boolean SsdInstalled;
}
