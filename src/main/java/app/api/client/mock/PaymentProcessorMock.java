/*
 * Returns hard-coded processor credentials and transaction limits in mock mode. Each call builds a
 * fresh object, logs a message through AppLog and hands the object to the BehaviorDelegate, so
 * nothing is shared between calls or kept afterwards.
 */
package app.api.client.mock;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import app.api.Envelope;
import app.api.service.PaymentProcessorApi;
import app.log.AppLog;
import app.model.Currency;
import app.model.CurrencyId;
import app.model.MerchantConfig;
import app.model.PaymentProcessorId;
import app.model.TransactionLimits;
import app.model.type.ReceiptType;
import app.strings.StringHelper;
import app.strings.codec.StringDecryptor;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.math.BigDecimal;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class PaymentProcessorMock implements PaymentProcessorApi {

    public BehaviorDelegate<PaymentProcessorApi> delegate;

    public PaymentProcessorMock(BehaviorDelegate<PaymentProcessorApi> delegate) {
        this.delegate = delegate;
    }

    /**
     * Builds a MerchantConfig around a new Currency. Every credential field is a constant string,
     * so repeated calls give equal values.
     */
    @Override
    public Call<Envelope<MerchantConfig>> GetMerchantPaymentProcessorCredential() {
        final Currency currency = new Currency();
        currency.name = ColorGenerator$1.lastIndexOf("", 132, 120);
        currency.alphaCode = TextDrawable$2.split("", -21, 4);
        currency.numericCode = 124;
        currency.decimals = 2;
        // The currency ID is derived from numericCode, so the two always agree: 124 here, with 2
        // decimals.
        currency.ID = new CurrencyId(currency.numericCode);
        final MerchantConfig merchantConfig = new MerchantConfig();
        merchantConfig.accountNumber = Constants$1.valueOf(3, "");
        merchantConfig.storeId = StringDecryptor.decrypt(47, 75, "");
        merchantConfig.password = Utils$1.indexOf(110, "");
        merchantConfig.currencyDefinition = currency;
        // Processor id 4, non-aggregator, and the GLOBAL_PAYMENT receipt type are fixed, so code
        // that branches on these sees only this one combination in mock mode.
        merchantConfig.paymentProcessorId = new PaymentProcessorId(4);
        merchantConfig.isAggregator = false;
        merchantConfig.advancedMerchantAdministrationUser = Constants$1.valueOf(-61, "");
        merchantConfig.advancedMerchantAdministrationPassword = ViewCollections$1.substring("", 143);
        merchantConfig.secureHashSecret = ButterKnife$1.concat("", 375);
        merchantConfig.receiptType = ReceiptType.GLOBAL_PAYMENT;
        AppLog.log(this,
                StringHelper.decrypt("", 82, 220));
        return this.delegate.returningResponse(merchantConfig)
                .GetMerchantPaymentProcessorCredential();
    }

    /**
     * Purchases and refunds are each allowed from 0 up to 9999999.99, signatures and PIN entry
     * both start at 100, the timeout is 30, and manual settlement is on.
     */
    @Override
    public Call<Envelope<TransactionLimits>> GetPaymentProcessorConfiguration() {
        final TransactionLimits transactionLimits = new TransactionLimits();
        transactionLimits.transactionTimeOut = 30;
        transactionLimits.minimumSignatureAmount = new BigDecimal(100.0);
        transactionLimits.minimumPurchaseAmount = new BigDecimal(0);
        transactionLimits.maximumPurchaseAmount = new BigDecimal(9999999.99);
        transactionLimits.minimumRefundAmount = new BigDecimal(0);
        transactionLimits.maximumRefundAmount = new BigDecimal(9999999.99);
        transactionLimits.manualSettlement = true;
        transactionLimits.minimumPinAmount = new BigDecimal(100.00);
        AppLog.log(this, BuildConfig$1.equals(6, 114, ""));
        return this.delegate.returningResponse(transactionLimits)
                .GetPaymentProcessorConfiguration();
    }

}
