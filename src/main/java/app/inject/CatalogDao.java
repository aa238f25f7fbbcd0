/*
 * Keeps the state of one payment in memory and mirrors most of it into a TransactionDraft: the
 * amount, tip, type, card, entry mode and signature setters copy their values into the draft as
 * they are set. A TransactionBuilder comes from createBuilder or, failing that, from the first
 * server answer passed to setAnswer, and later answers update its reference and status. The flow
 * ends through complete or finish, and the reset methods clear progressively more. Cart methods
 * delegate to the item repository.
 */
package app.inject;

import android.graphics.Bitmap;

import androidx.lifecycle.LiveData;

import api.auth.TransactionBuilder;
import app.api.ApiResult;
import app.api.Envelope;
import app.cart.CartItem;
import app.history.money.Money;
import app.items.repository.ItemRepository;
import app.model.TransactionLineItem;
import app.model.enums.CardBrand;
import app.model.enums.EntryMode;
import app.model.enums.TransactionMode;
import app.model.enums.TransactionStatus;
import app.model.enums.TransactionType;
import app.model.types.CardEntryMode;
import app.payment.model.CardInfo;
import app.payment.model.TransactionDraft;
import app.settings2.SettingsStore;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * Session holder of the transaction in progress: its draft, amounts and limits, the card it
 * was read from, the result of the payment and the items of the cart.
 */
public class CatalogDao {

    public enum AmountResult {
        NONE,
        INVALID_AMOUNT_UNDER,
        INVALID_AMOUNT_OVER,
        INVALID_INTEGER
    }

    /**
     * Shared flag object that createBuilder raises and complete and resetTransaction lower; the
     * object itself is final, so a reference taken from getSettlementState keeps seeing changes.
     */
    public static class SettlementState {
        public boolean active;
    }

    public final ItemRepository repository;
    public final SettingsStore settings;

    /**
     * Replaced by a new instance in resetTransaction, so a draft obtained earlier stops receiving
     * updates after a reset.
     */
    public TransactionDraft draft = new TransactionDraft();
    public TransactionBuilder builder;
    /**
     * Both setters write status and transactionState together, so the two stay equal when changed
     * through them.
     */
    public TransactionMode status;
    public TransactionMode transactionState;
    public TransactionType transactionType;
    public final SettlementState settlementState = new SettlementState();

    public Money amount;
    public BigDecimal baseAmount;
    public BigDecimal requestedAmount;
    public BigDecimal minimumLimit;
    public BigDecimal maximumLimit;
    /**
     * Defaults to zero rather than null so getCurrentAmount can add it; reset restores that
     * default.
     */
    public Money tipAmount = Money.ZERO;
    public Money refundTotal;

    public CardInfo card;
    public ArrayList<CardInfo> cards = new ArrayList<>();
    public CardInfo pendingCard;
    public String cardId;
    public String cardNumber;
    public boolean cardPresent;

    public ApiResult<Envelope<CardInfo>> result;
    public Envelope<?> envelope;
    public int errorCode;
    public int flowCode;
    public boolean requestFlag;
    public boolean completed;
    public Bitmap signature;

    public CatalogDao(ItemRepository repository, SettingsStore settings) {
        this.repository = repository;
        this.settings = settings;
    }

    // --- Transaction draft ---

    public TransactionDraft getDraft() {
        return draft;
    }

    public TransactionDraft getCurrentDraft() {
        return draft;
    }

    public TransactionDraft getSelectedTransaction() {
        return draft;
    }

    /**
     * Starts a new builder from the base amount, without the tip, and from the draft description,
     * replacing any earlier builder; it also marks settlement as active.
     */
    public TransactionBuilder createBuilder() {
        builder = new TransactionBuilder();
        builder.amount = amount == null ? null : amount.getAmount();
        builder.transactionDescription = draft.description;
        settlementState.active = true;
        return builder;
    }

    public TransactionBuilder getTransaction() {
        return builder;
    }

    public TransactionBuilder getTransactionBuilder() {
        return builder;
    }

    public TransactionBuilder getAmountOverride() {
        return builder;
    }

    public SettlementState getSettlementState() {
        return settlementState;
    }

    /**
     * Prefers the reference the server returned into the builder and falls back to the draft's own
     * reference.
     */
    public String getReference() {
        return builder != null && builder.reference != null ? builder.reference : draft.reference;
    }

    public String getTransactionRef() {
        return getReference();
    }

    public String getDescription() {
        return draft.description;
    }

    // --- Mode and status ---

    public TransactionMode getStatus() {
        return status;
    }

    public void setStatus(TransactionMode status) {
        this.status = status;
        this.transactionState = status;
    }

    public void setMode(TransactionMode status) {
        setStatus(status);
    }

    public TransactionMode getTransactionState() {
        return transactionState;
    }

    public TransactionMode getTransactionStatus() {
        return transactionState;
    }

    public void setTransactionState(TransactionMode transactionState) {
        this.transactionState = transactionState;
        this.status = transactionState;
    }

    /**
     * Exact, case-sensitive name match; an unknown or null name gives null where valueOf would
     * throw.
     */
    public static TransactionMode modeOf(String name) {
        for (TransactionMode mode : TransactionMode.values()) {
            if (mode.name().equals(name)) {
                return mode;
            }
        }
        return null;
    }

    public static TransactionStatus statusOf(String name) {
        for (TransactionStatus status : TransactionStatus.values()) {
            if (status.name().equals(name)) {
                return status;
            }
        }
        return null;
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    /**
     * Also mirrors the type into the draft's customer field.
     */
    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
        draft.customer = transactionType;
    }

    public void setType(TransactionType transactionType) {
        setTransactionType(transactionType);
    }

    // --- Amounts and limits ---

    public Money getAmount() {
        return amount;
    }

    /**
     * Adds the tip to the base amount, so 20.00 plus 3.00 gives 23.00; with no base amount the
     * result is null whatever the tip.
     */
    public Money getCurrentAmount() {
        if (amount == null) {
            return null;
        }
        return tipAmount == null ? amount : amount.add(tipAmount);
    }

    /**
     * Writes only the base amount into the draft. setTipAmount later overwrites draft.amount with
     * the total, so calling setAmount after setTipAmount leaves the draft without the tip until
     * the tip is set again.
     */
    public void setAmount(Money amount) {
        this.amount = amount;
        draft.amount = amount == null ? null : amount.getAmount();
    }

    public void setAmount(BigDecimal amount) {
        setAmount(amount == null ? null : Money.of(amount));
    }

    public void setBaseAmount(BigDecimal baseAmount) {
        this.baseAmount = baseAmount;
    }

    public void setRequestedAmount(BigDecimal requestedAmount) {
        this.requestedAmount = requestedAmount;
    }

    /**
     * Stores the tip in the draft and recomputes draft.amount as base plus tip, or null when there
     * is no base amount.
     */
    public void setTipAmount(Money tipAmount) {
        this.tipAmount = tipAmount;
        draft.tipAmount = tipAmount == null ? null : tipAmount.getAmount();
        draft.amount = getCurrentAmount() == null ? null : getCurrentAmount().getAmount();
    }

    public void setTotal(Money total) {
        setAmount(total);
    }

    public Money getRefundTotal() {
        return refundTotal;
    }

    public void setRefundTotal(Money refundTotal) {
        this.refundTotal = refundTotal;
    }

    /**
     * Picks the first one available of the requested amount, the refund total, what remains on the
     * original card transaction, or the maximum limit. A card of 50.00 with 20.00 already refunded
     * allows 30.00.
     */
    public BigDecimal getRefundLimit() {
        if (requestedAmount != null) {
            return requestedAmount;
        }
        if (refundTotal != null) {
            return refundTotal.getAmount();
        }
        return card != null ? card.amount.subtract(card.refundedAmount) : getMaximumAmount();
    }

    public BigDecimal getMinimumLimit() {
        // A limit set on this object wins over the one from settings; the maximum works the same
        // way.
        return minimumLimit != null ? minimumLimit : settings.getMinLimit().getAmount();
    }

    public void setMinimumLimit(BigDecimal minimumLimit) {
        this.minimumLimit = minimumLimit;
    }

    public void setMaximumLimit(BigDecimal maximumLimit) {
        this.maximumLimit = maximumLimit;
    }

    public BigDecimal getMinimumAmount() {
        return getMinimumLimit();
    }

    public BigDecimal getMaximumAmount() {
        return maximumLimit != null ? maximumLimit : settings.getMaxLimit().getAmount();
    }

    // --- Card ---

    public CardInfo getCardInfo() {
        return card;
    }

    /**
     * Mirrors the card's client sequence id into the draft as its transaction id, or clears it for
     * a null card.
     */
    public void setCard(CardInfo card) {
        this.card = card;
        draft.transactionId = card == null ? null : card.clientSequenceId;
    }

    public ArrayList<CardInfo> getCards() {
        return cards;
    }

    /**
     * A null list is replaced by an empty one, so getters do not see null after this call.
     */
    public void setCards(ArrayList<CardInfo> cards) {
        this.cards = cards == null ? new ArrayList<>() : cards;
    }

    public CardInfo getListSelection() {
        return card;
    }

    public ArrayList<CardInfo> getListFilter() {
        return cards;
    }

    public CardInfo getRefundOrigin() {
        return card;
    }

    public ArrayList<CardInfo> getRefundOriginScreen() {
        return cards;
    }

    public CardInfo getPendingCard() {
        return pendingCard;
    }

    public CardInfo getPendingCardInfo() {
        return pendingCard;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setCardType(CardBrand cardType) {
        draft.cardType = cardType;
    }

    /**
     * Both entry setters mark the card as present, and clearCurrent resets that mark.
     */
    public void setEntryMode(EntryMode entryMode) {
        draft.terminal = entryMode;
        cardPresent = true;
    }

    public void setCardEntryMode(CardEntryMode cardEntryMode) {
        draft.paymentMethod = cardEntryMode;
        cardPresent = true;
    }

    public boolean isCardPresent() {
        return cardPresent;
    }

    /**
     * Keeps the bitmap and stores a PNG encoding of it in the draft; PNG is lossless, so the
     * quality argument has no effect. A null signature clears the stored bytes.
     */
    public void setSignature(Bitmap signature) {
        this.signature = signature;
        if (signature != null) {
            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            signature.compress(Bitmap.CompressFormat.PNG, 100, stream);
            draft.signatureData = stream.toByteArray();
        } else {
            draft.signatureData = null;
        }
    }

    // --- Result and flow ---

    public void setResult(ApiResult<Envelope<CardInfo>> result) {
        this.result = result;
        // Passes the result's data on to setAnswer so the builder picks up the server's reference
        // and status.
        setAnswer(result == null ? null : result.getData());
    }

    /**
     * The server's answer to the transaction in progress, as getTransaction() reports it.
     */
    public void setAnswer(Envelope<?> answer) {
        // Answers without a CardInfo payload leave the builder untouched.
        if (answer == null || !(answer.getPayload() instanceof CardInfo)) {
            return;
        }
        CardInfo payload = (CardInfo) answer.getPayload();
        // When createBuilder has not run yet, a builder is created here and takes its amount from
        // the payload; an existing builder keeps its own amount.
        if (builder == null) {
            builder = new TransactionBuilder();
            builder.amount = payload.amount;
        }
        builder.reference = payload.reference;
        builder.entryMode = payload.cardholderVerificationMethod;
        builder.status = payload.status;
    }

    public Envelope<?> getEnvelope() {
        return envelope;
    }

    public void setEnvelope(Envelope<?> envelope) {
        this.envelope = envelope;
        // Feeding the envelope to setAnswer keeps the builder in step with it.
        setAnswer(envelope);
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getFlowCode() {
        return flowCode;
    }

    public void setFlowCode(int flowCode) {
        this.flowCode = flowCode;
    }

    public void setRequestFlag(boolean requestFlag) {
        this.requestFlag = requestFlag;
    }

    public boolean isOfflineAllowed() {
        return settings.isEnabled();
    }

    /**
     * Marks the flow done and lowers the settlement flag; finish also zeroes the flow code and the
     * request flag.
     */
    public void complete() {
        completed = true;
        settlementState.active = false;
    }

    public void finish() {
        complete();
        flowCode = 0;
        requestFlag = false;
    }

    /**
     * Clears only what belongs to the latest attempt and keeps amounts, card, draft and builder.
     */
    public void clearCurrent() {
        errorCode = 0;
        result = null;
        envelope = null;
        pendingCard = null;
        cardPresent = false;
    }

    /**
     * Starts a fresh draft and replays the setters so amount, tip, type and card are copied into
     * it; anything held only in the old draft, such as its description or items, is dropped. The
     * amount is set before the tip so that draft.amount ends as the total.
     */
    public void resetTransaction() {
        clearCurrent();
        draft = new TransactionDraft();
        setAmount(amount);
        setTipAmount(tipAmount);
        setTransactionType(transactionType);
        setCard(card);
        builder = null;
        completed = false;
        settlementState.active = false;
    }

    /**
     * Also clears the flow code and the request flag.
     */
    public void resetState() {
        resetTransaction();
        flowCode = 0;
        requestFlag = false;
    }

    /**
     * Returns every session field to its initial value and then runs resetState; the tip goes back
     * to zero and the card list to a new empty list. The repository, settings and cart items are
     * not touched.
     */
    public void reset() {
        status = null;
        transactionState = null;
        transactionType = null;
        amount = null;
        baseAmount = null;
        requestedAmount = null;
        tipAmount = Money.ZERO;
        refundTotal = null;
        card = null;
        cards = new ArrayList<>();
        cardId = null;
        cardNumber = null;
        signature = null;
        resetState();
    }

    // --- Cart ---

    public LiveData<List<CartItem>> observeItems() {
        // Live cart updates come from the repository, while getItems returns the list once.
        return repository.getItems();
    }

    public List<CartItem> getItems() {
        return repository.loadAll();
    }

    public CartItem getItem(int id) {
        return repository.getItem(id);
    }

    public void add(CartItem item) {
        repository.insert(item);
    }

    public void update(CartItem item) {
        repository.update(item);
    }

    public void remove(CartItem item) {
        repository.delete(item);
    }

    public void clear() {
        repository.refresh();
    }

    public void replaceItems(List<TransactionLineItem> items) {
        // Copies the list so later changes to the caller's list do not reach the draft; null
        // becomes an empty list.
        draft.items = items == null ? new ArrayList<>() : new ArrayList<>(items);
    }
}
