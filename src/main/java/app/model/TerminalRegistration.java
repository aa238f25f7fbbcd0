package app.model;

import app.api.paging.BaseResource;

import java.util.Date;

public class TerminalRegistration extends BaseResource<TerminalId> {

    public MerchantId merchantId;
    public String name;
    public String registrationId;
    /**
     * Android device unique system identifier
     */
    public String deviceIdentifier;
    /**
     * Android API version
     */
    public String androidApiVersion;

    /**
     * isDeleted is set when the Registration is removed
     */
    public Boolean isDeleted;
    public String terminalIdentifier;
    public Date dateCreated;
}
