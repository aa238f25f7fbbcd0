package app.model;

import app.model.enums.ReportType;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;

import java.util.ArrayList;
import java.util.Date;

public class TransactionReportRequest {
    /**
     * User's e-mail, to which the report is sent
     */
    public String Email;

    public ReportType ReportType;
    /**
     * Starting date for the transactions to be pulled in the report
     */
    public Date UtcStartFrom;
    /**
     * Ending date for the transactions to be pulled in the report
     */
    public Date UtcEndTo;
    public ArrayList<TransactionType> TransactionTypes;
    public ArrayList<TransactionStatus> TransactionStatuses;
    public TerminalId TerminalId;
    /**
     * Transactions to be reported
     */
    public ArrayList<Transaction> Transactions;
}
