/*
 * Mutable customer request with contact details, update and offer flags, a UUID sequence id and a
 * merchant id; its BaseResource id type is Object.
 */
package app.model;

import app.api.paging.BaseResource;

import java.util.UUID;

public class CustomerRequest extends BaseResource<Object> {

    public String email;
    public Boolean displayCustomerEmail;
    public String phone;
    public Boolean receiveUpdates;
    public Boolean receiveOffers;
    public UUID clientSequenceId;
    public MerchantId merchantId;
}
