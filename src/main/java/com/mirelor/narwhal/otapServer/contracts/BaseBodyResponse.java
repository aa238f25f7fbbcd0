/*
 * Adds a typed Message body to the shared error code and message fields.
 */
package com.mirelor.narwhal.otapServer.contracts;

public abstract class BaseBodyResponse<T> extends BaseResponse {

    public T Message;
}
