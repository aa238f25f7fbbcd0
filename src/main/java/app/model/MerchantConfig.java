/*
 * Mutable bag of merchant settings that extends BaseResource parameterized with IntegerResult.
 * Every field is public and non-final, and each stays null until a caller or a deserializer
 * assigns it. There are no setters or checks.
 */
package app.model;

import app.api.paging.BaseResource;
import app.model.type.ReceiptType;

public class MerchantConfig extends BaseResource<IntegerResult> {

	public String accountNumber;

	public String advancedMerchantAdministrationPassword;

	public String advancedMerchantAdministrationUser;

	public Currency currencyDefinition;

	public CurrencyId currencyDefinitionId;

	public Boolean isAggregator;

	public String password;

	public PaymentProcessorId paymentProcessorId;

	public ReceiptType receiptType;

	public String secureHashSecret;

	public String storeId;
}
