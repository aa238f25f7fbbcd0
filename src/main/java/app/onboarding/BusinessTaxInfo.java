/*
 * Holds a business's tax details for JSON through Gson's SerializedName keys, plus validity checks
 * that combine the tax identifier with the nested address. A new instance starts with an empty
 * Address, ownership type code 1 and ownership number 0, while the tax identifier and the
 * personal-address flag start null.
 */
package app.onboarding;

import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import app.di.InputViews;
import app.model.address.Address;
import app.strings.StringDecoder;

import com.google.gson.annotations.SerializedName;

public class BusinessTaxInfo {
	
	@SerializedName("tax_identifier")
	public String taxIdentifier;
	/**
	 * Boxed so that null means no choice has been made yet: isUsePersonalAsBusinessAddressSet
	 * tests for that, and isSameAddress treats null as false.
	 */
	@SerializedName("use_personal_as_business_address")
	public Boolean usePersonalAsBusinessAddress;
	@SerializedName("business_address")
	public Address businessAddress = new Address();
	@SerializedName("ownership_type_code")
	public Integer ownershipTypeCode = 1;
	@SerializedName("ownership_number")
	public Integer ownershipNumber = 0;

	public Address getBusinessAddress() {
		return businessAddress;
	}

	public void setBusinessAddress(Address businessAddress) {
		this.businessAddress = businessAddress;
	}

	public void setUsePersonalAsBusinessAddress(Boolean usePersonalAsBusinessAddress) {
		this.usePersonalAsBusinessAddress = usePersonalAsBusinessAddress;
	}

	public void setOwnershipNumber(Integer ownershipNumber) {
		this.ownershipNumber = ownershipNumber;
	}

	public void setTaxIdentifier(String taxIdentifier) {
		this.taxIdentifier = taxIdentifier;
	}

	public Integer getOwnershipNumber() {
		return ownershipNumber;
	}

	public void setOwnershipTypeCode(Integer ownershipTypeCode) {
		this.ownershipTypeCode = ownershipTypeCode;
	}

	public Integer getOwnershipTypeCode() {
		return ownershipTypeCode;
	}

	public String getTaxIdentifier() {
		return taxIdentifier;
	}

	public String getFormattedTaxIdentifier() {
		return InputViews.extractDigits(getTaxIdentifier());
	}

	public Boolean getUsePersonalAsBusinessAddress() {
		return usePersonalAsBusinessAddress;
	}

	public boolean isBusinessAddressValid() {
		return businessAddress.isValid();
	}

	/**
	 * Null and whitespace-only identifiers fail before the digit count is checked, so
	 * hasAtLeastDigits never receives null; a value that passes must also contain at least 9
	 * digits.
	 */
	public boolean isTaxIdentifierValid() {
		return taxIdentifier != null && !taxIdentifier.trim().isEmpty() && InputViews.hasAtLeastDigits(taxIdentifier, 9);

	}

	/**
	 * Boolean.TRUE.equals avoids unboxing a null flag, so an unset choice reads as false instead
	 * of throwing.
	 */
	public boolean isSameAddress() {
		return Boolean.TRUE.equals(usePersonalAsBusinessAddress);
	}

	public boolean isUsePersonalAsBusinessAddressSet() {
		return usePersonalAsBusinessAddress != null;
	}

	/**
	 * Both checks must pass, and the personal-address flag is not consulted, so businessAddress
	 * has to validate even when the personal address is reused.
	 */
	public boolean isBusinessInfoValid() {
		return isTaxIdentifierValid() && isBusinessAddressValid();
	}

	@Override
	public String toString() {
		return BusinessTaxInfo.class.getSimpleName() + Constants$1.valueOf(5, "") + taxIdentifier + ""
				+ DebouncingOnClickListener$1.endsWith(82, 110, "") + businessAddress
				+ Utils$1.indexOf(297, "") + ownershipTypeCode
				+ StringDecoder.decode("", 27, 67) + ownershipNumber + "";
	}
}
