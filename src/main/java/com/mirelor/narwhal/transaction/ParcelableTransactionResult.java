/*
 * Carries the fields of a CardResponse across a Parcel. One constructor stores what the
 * CardResponse getters return. writeToParcel flattens every field into the Parcel, and the Parcel
 * constructor reads them back in the same order, using length-prefixed byte arrays, raw ints and
 * small integer codes for the enums. The brand and EMV mode codes are defined by the encode and
 * decode pairs here, while verification method and reader type are coded by TransactionEnums.
 * toString prints a partial view in which some values are replaced by fixed masks.
 */
package com.mirelor.narwhal.transaction;

import android.os.Parcel;
import android.os.Parcelable;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.DebouncingOnClickListener$1;
import butterknife.internal.Utils$1;

import core.common.text.codec.StringDecryptor;
import app.device.DeviceInfo;
import app.payment.device.client.TransactionEnums;
import nfc.reader.CardResponse;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;
import com.amulyakhare.textdrawable.util.ColorGenerator$1;

import java.util.Arrays;

public final class ParcelableTransactionResult implements Parcelable {

    /**
     * The byte fields are written and read in declaration order from pan through cardNonce, with
     * statusWord between signedData and responseData. Inserting a field means changing
     * writeToParcel and the Parcel constructor at the same position.
     */
    public byte[] pan;
    public byte[] track2;
    public byte[] track1;
    public byte[] expiryDate;
    public byte[] cardholderName;
    public byte[] serviceCode;
    public byte[] aid;
    public byte[] appCryptogram;
    public byte[] issuerData;
    public byte[] terminalVerification;
    public byte[] applicationProfile;
    public byte[] unpredictableNumber;
    public byte[] atc;
    public byte[] cvmResults;
    public byte[] tvr;
    public byte[] transactionDate;
    public byte[] currencyCode;
    public byte[] amountAuthorized;
    public byte[] signedData;
    public int statusWord;
    public byte[] responseData;
    public byte[] cardNonce;

    /**
     * emvMode is declared before cardBrand, but both Parcel paths handle cardBrand first. The
     * order on the wire follows writeToParcel, not this list.
     */
    public CardResponse.EmvMode emvMode;
    public CardResponse.CardBrand cardBrand;
    public CardResponse.VerificationMethod verificationMethod;
    public CardResponse.ConfirmationFlag readerType;
    public String[] errorMessages;

    /**
     * Stores the references returned by the getters as they are. Nulls pass through here and
     * become empty arrays or default codes only when the object is written to a Parcel.
     */
    public ParcelableTransactionResult(final CardResponse result) {
        this.pan = result.getPan();
        this.track2 = result.getTrack2();
        this.track1 = result.getTrack1();
        this.expiryDate = result.getExpiryDate();
        this.cardholderName = result.getCardholderName();
        this.serviceCode = result.getServiceCode();
        this.aid = result.getAid();
        this.appCryptogram = result.getAppCryptogram();
        this.issuerData = result.getIssuerData();
        this.terminalVerification = result.getTerminalVerification();
        this.applicationProfile = result.getApplicationProfile();
        this.unpredictableNumber = result.getUnpredictableNumber();
        this.atc = result.getAtc();
        this.cvmResults = result.getCvmResults();
        this.tvr = result.getTvr();
        this.transactionDate = result.getTransactionDate();
        this.currencyCode = result.getCurrencyCode();
        this.amountAuthorized = result.getAmountAuthorized();
        this.signedData = result.getSignedData();
        this.statusWord = result.getStatusWord();
        this.responseData = result.getResponseData();
        this.cardNonce = result.getCardNonce();
        this.cardBrand = result.getCardBrand();
        this.emvMode = result.getEmvMode();
        this.verificationMethod = result.getVerificationMethod();
        this.readerType = result.getReaderType();
        this.errorMessages = result.getErrorMessages();
    }

    /**
     * Values must be read in exactly the order writeToParcel wrote them, because every read is
     * positional. One skipped or swapped read shifts all later fields and typically fails in
     * readByteArray on a length mismatch.
     */
    public ParcelableTransactionResult(final Parcel in) {
        this.pan = deserializeByteData(in);
        this.track2 = deserializeByteData(in);
        this.track1 = deserializeByteData(in);
        this.expiryDate = deserializeByteData(in);
        this.cardholderName = deserializeByteData(in);
        this.serviceCode = deserializeByteData(in);
        this.aid = deserializeByteData(in);
        this.appCryptogram = deserializeByteData(in);
        this.issuerData = deserializeByteData(in);
        this.terminalVerification = deserializeByteData(in);
        this.applicationProfile = deserializeByteData(in);
        this.unpredictableNumber = deserializeByteData(in);
        this.atc = deserializeByteData(in);
        this.cvmResults = deserializeByteData(in);
        this.tvr = deserializeByteData(in);
        this.transactionDate = deserializeByteData(in);
        this.currencyCode = deserializeByteData(in);
        this.amountAuthorized = deserializeByteData(in);
        this.signedData = deserializeByteData(in);
        this.statusWord = in.readInt();
        this.responseData = deserializeByteData(in);
        this.cardNonce = deserializeByteData(in);
        // Brand is read before EMV mode here, matching writeToParcel.
        this.cardBrand = decodeCardBrand(in.readInt());
        this.emvMode = decodeEmvMode(in.readInt());
        this.verificationMethod = TransactionEnums.decodeVerificationMethod(in.readInt());
        this.readerType = TransactionEnums.decodeReaderType(in.readInt());
        this.errorMessages = deserializeErrorMessages(in);
    }

    /**
     * Maps the EMV mode to its wire code: MSD is 0, FULL_EMV is 1, and null or any other constant
     * is 2, which decodeEmvMode turns into UNDETERMINED.
     */
    public static int encodeEmvMode(final CardResponse.EmvMode emvMode) {
        if (emvMode == null) {
            return 2;
        }

        switch (emvMode) {
            case MSD:
                return 0;
            case FULL_EMV:
                return 1;
            default:
                return 2;
        }
    }

    /**
     * Maps the brand to wire codes 1 to 4, while UNKNOWN, null and any unlisted constant all
     * become 0. For example, VISA becomes 2 and decodes back to VISA, but null becomes 0 and
     * decodes to UNKNOWN, so null is not preserved.
     */
    public static int encodeCardBrand(final CardResponse.CardBrand cardBrand) {
        if (cardBrand == null) {
            return 0;
        }

        switch (cardBrand) {
            case UNKNOWN:
                return 0;
            case MASTER_CARD:
                return 1;
            case VISA:
                return 2;
            case AMEX:
                return 3;
            case INTERAC:
                return 4;
            default:
                return 0;
        }
    }

    /**
     * Any code other than 0 or 1, including a corrupt value, yields UNDETERMINED rather than
     * throwing.
     */
    public static CardResponse.EmvMode decodeEmvMode(final int emvMode) {
        switch (emvMode) {
            case 0:
                return CardResponse.EmvMode.MSD;
            case 1:
                return CardResponse.EmvMode.FULL_EMV;
            case 2:
            default:
                return CardResponse.EmvMode.UNDETERMINED;
        }
    }

    /**
     * Code 0 and every code outside 1 to 4 fall to UNKNOWN.
     */
    public static CardResponse.CardBrand decodeCardBrand(final int cardBrand) {
        switch (cardBrand) {
            case 1:
                return CardResponse.CardBrand.MASTER_CARD;
            case 2:
                return CardResponse.CardBrand.VISA;
            case 3:
                return CardResponse.CardBrand.AMEX;
            case 4:
                return CardResponse.CardBrand.INTERAC;
            default:
                return CardResponse.CardBrand.UNKNOWN;
        }
    }

    /**
     * Writes a length int and then the array through writeByteArray. A null field is written as an
     * empty array, so after a round trip it reads back as a zero-length array, never null. For
     * example, a 3-byte aid puts 3 into the Parcel, followed by the array.
     */
    public final void serializeByteData(final byte[] data, final Parcel output) {
        if (data != null) {
            output.writeInt(data.length);
            output.writeByteArray(data);
        } else {
            final byte[] emptyData = new byte[0];
            output.writeInt(emptyData.length);
            output.writeByteArray(emptyData);
        }
    }

    /**
     * Uses the same length-then-array layout as serializeByteData, and a null field is written as
     * an empty String array.
     */
    public final void serializeErrorMessages(final String[] errorMessages, final Parcel output) {
        if (errorMessages != null) {
            output.writeInt(errorMessages.length);
            output.writeStringArray(errorMessages);
        } else {
            final String[] emptyData = new String[0];
            output.writeInt(emptyData.length);
            output.writeStringArray(emptyData);
        }
    }

    /**
     * The separately written length sizes the array before it is filled. Parcel.readByteArray then
     * checks its own stored length against the array's length and throws if they differ.
     */
    public final byte[] deserializeByteData(final Parcel input) {
        final int dataSize = input.readInt();
        byte[] data = new byte[dataSize];

        input.readByteArray(data);

        return data;
    }

    /**
     * Mirrors deserializeByteData for strings, so a field that was written as null comes back as a
     * zero-length array.
     */
    public final String[] deserializeErrorMessages(final Parcel input) {
        final int dataSize = input.readInt();
        String[] errorMessages = new String[dataSize];

        input.readStringArray(errorMessages);

        return errorMessages;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        serializeByteData(this.pan, dest);
        serializeByteData(this.track2, dest);
        serializeByteData(this.track1, dest);
        serializeByteData(this.expiryDate, dest);
        serializeByteData(this.cardholderName, dest);
        serializeByteData(this.serviceCode, dest);
        serializeByteData(this.aid, dest);
        serializeByteData(this.appCryptogram, dest);
        serializeByteData(this.issuerData, dest);
        serializeByteData(this.terminalVerification, dest);
        serializeByteData(this.applicationProfile, dest);
        serializeByteData(this.unpredictableNumber, dest);
        serializeByteData(this.atc, dest);
        serializeByteData(this.cvmResults, dest);
        serializeByteData(this.tvr, dest);
        serializeByteData(this.transactionDate, dest);
        serializeByteData(this.currencyCode, dest);
        serializeByteData(this.amountAuthorized, dest);
        serializeByteData(this.signedData, dest);
        // statusWord is a primitive int, so it is written directly with no length prefix.
        dest.writeInt(this.statusWord);
        serializeByteData(this.responseData, dest);
        serializeByteData(this.cardNonce, dest);
        // Brand and EMV mode travel as the codes chosen by the encoders, not as names or ordinals,
        // so reordering those enum constants does not change their wire codes.
        dest.writeInt(encodeCardBrand(cardBrand));
        dest.writeInt(encodeEmvMode(this.emvMode));
        dest.writeInt(TransactionEnums.encodeVerificationMethod(this.verificationMethod));
        dest.writeInt(TransactionEnums.encodeReaderType(this.readerType));
        serializeErrorMessages(this.errorMessages, dest);
    }

    @Override
    public String toString() {
        // The outer builder receives one finished String from the inner chain and only copies it.
        StringBuilder sb = new StringBuilder();

        // Label text comes from helper calls, and the first five values are fixed "****" masks.
        // pan, the tracks, expiry date, cardholder name, atc, cvmResults, tvr, signedData,
        // statusWord, responseData and cardNonce are never read here. The byte fields that are
        // shown go through DeviceInfo.toHex, the enums through their own toString, and
        // errorMessages through Arrays.toString.
        sb.append(new StringBuilder("").append(ViewCollections$1.substring("", 20)).append("****")
                .append(DebouncingOnClickListener$1.endsWith(663, 59, "")).append("****")
                .append(ColorGenerator$1.lastIndexOf("", 114, 58)).append("****")
                .append(Constants$1.valueOf(150, "")).append("****")
                .append(DebouncingOnClickListener$1.endsWith(-36, 70, "")).append("****")
                .append(StringDecryptor.decode(118, 41, "")).append(DeviceInfo.toHex(this.serviceCode))
                .append(Utils$1.indexOf(16, "")).append(DeviceInfo.toHex(this.aid))
                .append(TextDrawable$2.split("", 5, 102)).append(DeviceInfo.toHex(this.appCryptogram))
                .append(ButterKnife$1.concat("", 85)).append(DeviceInfo.toHex(this.issuerData))
                .append(Constants$1.valueOf(4, "")).append(DeviceInfo.toHex(this.terminalVerification))
                .append(ColorGenerator$1.lastIndexOf("", 37, 16)).append(DeviceInfo.toHex(this.applicationProfile))
                .append(DebouncingOnClickListener$1.endsWith(4, 69, "")).append(DeviceInfo.toHex(this.unpredictableNumber))
                .append(BuildConfig$1.equals(-4, 102, "")).append(DeviceInfo.toHex(this.transactionDate))
                .append(ColorGenerator$1.lastIndexOf("", 1377, 65)).append(DeviceInfo.toHex(this.currencyCode))
                .append(Constants$1.valueOf(375, "")).append(DeviceInfo.toHex(this.amountAuthorized))
                .append(Utils$1.indexOf(3, "")).append(this.cardBrand)
                .append(ColorGenerator$1.lastIndexOf("", 3, 82)).append(this.emvMode)
                .append(StringDecryptor.decode(68, 357, "")).append(this.verificationMethod)
                .append(Utils$1.indexOf(3, "")).append(this.readerType)
                .append(ColorGenerator$1.lastIndexOf("", 385, 6)).append(Arrays.toString(this.errorMessages)).toString());

        return sb.toString();
    }

    /**
     * Parcelable requires this creator. createFromParcel delegates to the Parcel constructor, and
     * newArray returns a ParcelableTransactionResult array of the requested size.
     */
    public static final Creator CREATOR = new Creator() {
        @Override
        public ParcelableTransactionResult createFromParcel(final Parcel source) {
            return new ParcelableTransactionResult(source);
        }

        @Override
        public Object[] newArray(final int size) {
            return new ParcelableTransactionResult[size];
        }
    };
}
