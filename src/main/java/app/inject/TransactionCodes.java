package app.inject;

import app.history.model.ValueWrapper;
import app.api.ApiResult;
import app.api.Envelope;
import app.payment.model.CardInfo;

public class TransactionCodes {

    public static class Badge {
    }

    public static class Mode {
    }

    public static class Flag {
    }

    public static class Signal {
    }

    public static class Token {
    }

    public static class Option {

    }

    public static class ChoiceTag {
    }

    public static class ProgressReceiver extends ValueWrapper<Envelope<CardInfo>> {

        public ProgressReceiver(ApiResult<Envelope<CardInfo>> builder) {
            super(builder);
        }
    }

    public static class StatusCode {
        public int code;

        public StatusCode(int code) {
            this.code = code;
        }
    }

    // Unknown codes fall back to 1; code 2 depends on the type.
    public static int mapResultCode(int code, int type) {
        switch (code) {
            case 2:
                if (type != 1) {
                    return 3;
                }
                return 6;
            case 3:
                return 4;
            case 4:
                return 5;
        }
        return 1;
    }

}
