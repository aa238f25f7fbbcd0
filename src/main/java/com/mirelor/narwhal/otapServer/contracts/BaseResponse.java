/*
 * Common base for every response, carrying an error code and error message text.
 */
package com.mirelor.narwhal.otapServer.contracts;

import com.mirelor.narwhal.otapServer.contracts.enums.EnumErrorCode;

public abstract class BaseResponse {

    public EnumErrorCode ErrorCode;
    public String ErrorMessage;
}
