/*
 * Response whose body is a plain string Message, alongside the inherited error fields.
 */
package com.mirelor.narwhal.otapServer.contracts;

public final class BeeVersionResponse extends BaseResponse {
    public String Message;
}
