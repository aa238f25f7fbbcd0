/*
 * Groups the per-job settings sent with a connection request, with ODA and IPEK parts that are
 * both created with default values.
 */
package com.mirelor.narwhal.otapServer.contracts;

import com.mirelor.narwhal.otapServer.contracts.enums.EnumIpekBdkLabel;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumIpekStaticKeyLabel;
import com.mirelor.narwhal.otapServer.contracts.enums.EnumOdaEnvironment;

public final class DynamicJobRequest {
    public DynamicOdaRequest DynamicOdaRequest = new DynamicOdaRequest();
    public DynamicIpekRequest DynamicIpekRequest = new DynamicIpekRequest();

    /**
     * Inner, non-static class, so each instance belongs to an enclosing DynamicJobRequest.
     */
    public final class DynamicOdaRequest {
        public EnumOdaEnvironment Environment = EnumOdaEnvironment.DEVELOP;
    }

    public final class DynamicIpekRequest {
        /**
         * Holds the enum constant's name as a string rather than the enum value itself.
         */
        public String BdkLabel = EnumIpekBdkLabel.BDK_FROM_TEST_DATA_EXAMPLES_SECTION_A4.name();
        /**
         * Stays null unless a caller assigns a label.
         */
        public EnumIpekStaticKeyLabel StaticKeyLabel = null;
    }
}
