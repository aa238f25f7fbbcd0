/*
 * Request body for opening a connection: it names the batch type, CPLC data, profile and unique
 * identifiers, and the app signature.
 */
package com.mirelor.narwhal.otapServer.contracts;

import com.mirelor.narwhal.otapServer.contracts.enums.EnumBatchType;

public final class CreateConnectionRequest {
    public EnumBatchType BatchType;
    public String CplcData;
    public String ProfileUniqueIdentifier;
    public String UniqueIdentifier;
    public String AppSignature;
    /**
     * Created up front, so callers can set nested fields without a null check.
     */
    public DynamicJobRequest DynamicJobRequest = new DynamicJobRequest();
}
