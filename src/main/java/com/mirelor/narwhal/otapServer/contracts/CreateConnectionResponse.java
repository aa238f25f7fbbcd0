/*
 * Result of opening a connection: its UUID, plus the server address and port to use for it.
 */
package com.mirelor.narwhal.otapServer.contracts;

import java.util.UUID;

public final class CreateConnectionResponse extends BaseResponse {
    public UUID ConnectionId;
    public String ServerIpAddress;
    public int StableConnectionPort;
}
