/*
 * Stores payment transactions as TransactionEntity rows and converts them back to Transaction
 * objects on read, through one static DaoSession that Initialize must set before any instance is
 * built. Initialize opens the database through DaoMaster.DevOpenHelper, so a schema version change
 * drops and recreates both tables. Voiding marks the original row and appends a new row that
 * mirrors it with a negated amount, so the history for a client sequence id holds both. Settling
 * sets the settled flag on every unsettled row in one database transaction.
 */
package com.mirelor.hivesdk3.database;

import android.app.Application;

import app.model.Transaction;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;

import com.amulyakhare.textdrawable.TextDrawable$2;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.query.QueryBuilder;

public class TransactionDatabase {
    /**
     * Null until Initialize runs, and the constructor dereferences it.
     */
    public static DaoSession s_DaoSession;

    public TransactionEntityDao m_TransactionDao;

    public TransactionDatabase() {
        m_TransactionDao = s_DaoSession.getTransactionEntityDao();
    }

    public static void Initialize(Application application) {
        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(application, TextDrawable$2.split("", -16, 91));

        Database db = helper.getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);

        s_DaoSession = daoMaster.newSession();
    }

    public void InsertTransaction(Transaction transaction) {
        m_TransactionDao.insert(new TransactionEntity(transaction));
    }

    public Transaction VoidTransaction(UUID clientSequenceId) {
        QueryBuilder<TransactionEntity> builder = m_TransactionDao.queryBuilder();
        // Matches only an unvoided, non-Void row for the id, so voiding twice, or voiding a void
        // row, finds nothing and returns null.
        builder.where(TransactionEntityDao.Properties.M_ClientSequenceId.eq(clientSequenceId),
                TransactionEntityDao.Properties.M_Voided.eq(false),
                TransactionEntityDao.Properties.M_TransactionType.notEq(TransactionType.Void.getValue()));

        // greenDAO's unique throws DaoException if more than one row matches these conditions.
        TransactionEntity transactionEntity = builder.unique();
        if (transactionEntity == null) {
            return null;
        }
        transactionEntity.setM_Voided(true);
        // The original row is saved as voided before the entity is reused for the new row.
        m_TransactionDao.update(transactionEntity);

        // Clear the session's identity scope before reinserting the entity as a new row.
        s_DaoSession.clear();
        m_TransactionDao = s_DaoSession.getTransactionEntityDao();

        // A null id makes insert create a new row instead of overwriting the original.
        transactionEntity.setM_Id(null);
        // The amount is negated, so 25.00 becomes -25.00 and the original and void rows sum to
        // zero.
        transactionEntity.setM_Amount(transactionEntity.getM_Amount().multiply(new BigDecimal(-1)));
        transactionEntity.setM_ConfirmationNumber(TextDrawable$2.split("", 351, 16));
        transactionEntity.setM_Voided(false);
        transactionEntity.setM_TransactionType(TransactionType.Void);
        transactionEntity.setM_TransactionStatus(TransactionStatus.Accepted);

        // insert writes the new row id back into transactionEntity, so the returned Transaction
        // describes the void row, not the original.
        m_TransactionDao.insert(transactionEntity);

        return transactionEntity.ToTransaction();
    }

    public boolean SettleTransactions() {
        List<TransactionEntity> transactions = m_TransactionDao.queryBuilder()
                .where(TransactionEntityDao.Properties.M_IsSettled.eq(false))
                .list();

        // false tells the caller there was nothing to settle.
        if(transactions.size() == 0)
            return false;

        for(TransactionEntity transaction : transactions) {
            transaction.setM_IsSettled(true);
        }

        // Each entity is written over its row by id inside one database transaction, so either all
        // rows become settled or none do.
        m_TransactionDao.insertOrReplaceInTx(transactions);

        return true;
    }

    public List<Transaction> GetTransactions(int take, int skip) {
        // Newest first by id; skip counts rows to pass over and take caps the page, so take 10 and
        // skip 20 return the 21st to 30th newest rows.
        List<TransactionEntity> transactions = m_TransactionDao.queryBuilder()
                .orderDesc(TransactionEntityDao.Properties.M_Id).limit(take).offset(skip).list();
        List<Transaction> returnTransactions = new ArrayList<>();

        for(TransactionEntity transactionEntity : transactions) {
            returnTransactions.add(transactionEntity.ToTransaction());
        }

        return returnTransactions;
    }

    public List<Transaction> GetTransactionHistoryDetails(UUID clientSequenceId) {
        // Returns the original and any void row for the id, since both share the client sequence
        // id; the list is empty when nothing matches.
        List<TransactionEntity> transactions = m_TransactionDao.queryBuilder()
                .where(TransactionEntityDao.Properties.M_ClientSequenceId.eq(clientSequenceId))
                .list();

        List<Transaction> returnTransactions = new ArrayList<>();

        for(TransactionEntity transactionEntity : transactions) {
            returnTransactions.add(transactionEntity.ToTransaction());
        }

        return returnTransactions;
    }
}
