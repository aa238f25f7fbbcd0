/*
 * Mutable receipt record with public, capitalized, non-final fields and no behaviour. Every field
 * starts as null, including the Boolean flags, until a caller assigns it.
 */
package app.model;

import app.model.type.ReceiptType;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;

import java.util.Date;
import java.util.UUID;

public class TransactionReceipt {

	public String CardHolderEmail;

	public UUID ClientSequenceId;

	/**
	 * Boxed Boolean, so the flag can be true, false or null. A caller that unboxes it without a
	 * null check throws a NullPointerException.
	 */
	public Boolean Duplicate;

	public Date LocalTerminalTime;

	public String OrderId;

	public ReceiptType ReceiptType;

	public Boolean SendReceiptToMerchant;

	public TransactionStatus TransactionStatus;

	public TransactionType TransactionType;
}
