/*
 * Builds a receipt TransactionRequest of type GLOBAL_PAYMENT from the task's four fields and
 * passes it to a new ReceiptService. Nothing is posted or returned, so a caller learns of failure
 * only from an exception thrown by call.
 */
package c.c.d.b2.task;

import app.model.type.ReceiptType;
import app.model.enums.TransactionType;
import app.receipt.TransactionRequest;
import app.receipt.ReceiptService;

import java.util.Date;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Async thread that requests a receipt for a transaction.
 *
 */

public class SpendTask implements Callable<Void> {


  /**
   * These fields are public and mutable, so whatever they hold when call runs is what gets sent.
   */
  public Date localTerminalTime;
  public String orderId;
  public TransactionType transactionType;
  public UUID clientSequenceId;

  public SpendTask(UUID clientSeqId, Date localTerminalTime, String orderId, TransactionType transactionType) {
    this.clientSequenceId = clientSeqId;
    this.localTerminalTime = localTerminalTime;
    this.orderId = orderId;
    this.transactionType = transactionType;
  }

  @Override
  public Void call() throws Exception {
    TransactionRequest receipt = new TransactionRequest();
    receipt.receiptType = ReceiptType.GLOBAL_PAYMENT;
    receipt.clientSequenceId = this.clientSequenceId;
    receipt.localTerminalTime = this.localTerminalTime;
    receipt.orderId = this.orderId;
    receipt.transactionType = this.transactionType;
    ReceiptService receiptService = new ReceiptService();
    receiptService.generateReceipt(receipt);
    return null;
  }
}
