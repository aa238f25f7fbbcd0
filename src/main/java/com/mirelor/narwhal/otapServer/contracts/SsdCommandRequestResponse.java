/*
 * Reply to an SSD create or delete call, giving the function call and service ids and the request
 * status.
 */
package com.mirelor.narwhal.otapServer.contracts;

import com.mirelor.narwhal.otapServer.contracts.enums.EnumSsdCommandRequestStatus;

public final class SsdCommandRequestResponse extends BaseResponse{
    public String FunctionCallId;
    public String ServiceId;
    public EnumSsdCommandRequestStatus RequestStatus;
}
