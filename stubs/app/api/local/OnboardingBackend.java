package app.api.local;

import app.api.local.LocalServer.Reply;
import app.core.sdk.client.api.model.ErrorCode;
import app.model.PasswordResetResult;
import app.model.onboarding.AccountInfoRequest;
import app.model.onboarding.Address;
import app.model.onboarding.AppInfoRequest;
import app.model.onboarding.BankAccount;
import app.model.onboarding.BankSetupRequest;
import app.model.onboarding.BusinessInfo;
import app.model.onboarding.EmailRequest;
import app.model.onboarding.IdentityDocument;
import app.model.onboarding.OnboardingStatus;
import app.model.onboarding.QuizAnswer;
import app.model.onboarding.QuizAnswerRequest;
import app.model.onboarding.QuizChoice;
import app.model.onboarding.QuizQuestion;
import app.model.onboarding.QuizQuestionsResponse;
import app.model.onboarding.UrlResult;
import app.model.onboarding.UserProfile;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the onboarding server's merchant records (OnboardingApi): sign up, sign in,
 * uploaded information, its validation, the quiz, the document packet and the signature, in memory.
 * The quiz asks about the identity document that was uploaded (an identity without a document gives
 * no questions); once signed, the status follows from what is stored: the quiz passed, failed, or
 * left to a manual check.
 */
public class OnboardingBackend {

    public static final int TOKEN_LENGTH = 32;
    public static final int CHOICES = 4;

    public interface MailListener {
        void onMail(String email, String key);
    }

    public static final class Merchant {
        public final String email;
        public String language;
        public String appPackageName;
        public String key;
        public final Set<String> expiredKeys = new HashSet<>();
        public String token;
        public BankSetupRequest information;
        public int informationVersion;
        public int validatedVersion = -1;
        public Integer validationCode;
        public QuizQuestionsResponse quiz;
        public final Map<Integer, Integer> quizAnswers = new HashMap<>();
        public boolean quizPassed;
        public int quizFailures;
        public UrlResult packet;
        public int packetVersion = -1;
        public boolean signed;

        public Merchant(String email) {
            this.email = email;
        }
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, Merchant> merchants = new LinkedHashMap<>();
    private final Map<String, Merchant> tokens = new HashMap<>();
    private int quizCount;
    private int packetCount;
    private MailListener mailListener;

    public synchronized void setMailListener(MailListener mailListener) {
        this.mailListener = mailListener;
    }

    public synchronized String getVerificationKey(String email) {
        Merchant merchant = merchants.get(normalize(email));
        return merchant == null ? null : merchant.key;
    }

    public synchronized Merchant getMerchant(String email) {
        return merchants.get(normalize(email));
    }

    public synchronized Reply signUp(AppInfoRequest request) {
        String email = request == null ? null : normalize(request.getEmail());
        if (!isEmail(email)) {
            return Reply.error(400, "signup", -1, "a valid email is required");
        }
        Merchant merchant = merchants.get(email);
        if (merchant != null && merchant.token != null) {
            return Reply.error(409, "signup", ErrorCode.MERCHANT_ALREADY_EXISTS.getValue(), "merchant already exists: " + email);
        }
        if (merchant == null) {
            merchant = new Merchant(email);
            merchants.put(email, merchant);
        }
        merchant.language = request.getLanguage();
        merchant.appPackageName = request.getAppPackageName();
        mail(merchant);
        return Reply.ok(Boolean.TRUE);
    }

    public synchronized Reply signIn(AccountInfoRequest request) {
        Merchant merchant = request == null ? null : merchants.get(normalize(request.getEmail()));
        String key = request == null ? null : request.getAccountEmail();
        if (merchant == null || key == null) {
            return Reply.error(401, "signin", ErrorCode.INVALID_CREDENTIALS.getValue(), "unknown email or key");
        }
        if (merchant.expiredKeys.contains(key)) {
            return Reply.error(401, "signin", ErrorCode.PASSWORD_EXPIRED.getValue(), "the key was replaced by a newer one");
        }
        if (!key.equals(merchant.key)) {
            return Reply.error(401, "signin", ErrorCode.INVALID_CREDENTIALS.getValue(), "unknown email or key");
        }
        if (merchant.token == null) {
            merchant.token = newToken(TOKEN_LENGTH);
            tokens.put(merchant.token, merchant);
        }
        return Reply.ok(merchant.token);
    }

    public synchronized Reply forgotPassword(EmailRequest request) {
        Merchant merchant = request == null ? null : merchants.get(normalize(request.getEmail()));
        if (merchant == null) {
            return Reply.error(404, "forgot", PasswordResetResult.UNKNOWN_ERROR.value, "unknown email");
        }
        mail(merchant);
        return Reply.ok(merchant.email);
    }

    public synchronized Reply getStatus(String auth) {
        Merchant merchant = find(auth);
        if (merchant == null) {
            return Reply.error(401, "getStatus", OnboardingStatus.ERROR.getState(), "unknown account");
        }
        return Reply.ok(statusOf(merchant));
    }

    public synchronized Reply uploadInformation(String auth, BankSetupRequest request) {
        Merchant merchant = find(auth);
        if (merchant == null) {
            return unauthorized("uploadInformation");
        }
        if (request == null) {
            return Reply.error(400, "uploadInformation", -1, "no information");
        }
        merchant.information = request;
        merchant.informationVersion++;
        return Reply.noContent();
    }

    public synchronized Reply validateInformation(String auth) {
        Merchant merchant = find(auth);
        if (merchant == null) {
            return unauthorized("validateInformation");
        }
        Integer code = missing(merchant.information);
        merchant.validatedVersion = merchant.informationVersion;
        merchant.validationCode = code;
        if (code != null) {
            return Reply.error(400, "validateInformation", code, "information incomplete");
        }
        return Reply.ok(null);
    }

    public synchronized Reply getQuiz(String auth) {
        Merchant merchant = find(auth);
        if (merchant == null) {
            return unauthorized("getQuiz");
        }
        Integer code = missing(merchant.information);
        if (code != null) {
            return Reply.error(400, "getQuiz", code, "information incomplete");
        }
        if (!isValidated(merchant)) {
            return Reply.error(409, "getQuiz", -1, "information not validated");
        }
        if (merchant.quizPassed) {
            return Reply.error(409, "getQuiz", ErrorCode.NO_ERROR.getValue(), "quiz already passed");
        }
        if (merchant.quiz == null) {
            merchant.quiz = newQuiz(merchant);
        }
        return Reply.ok(merchant.quiz);
    }

    public synchronized Reply answerQuiz(String auth, QuizAnswerRequest request) {
        Merchant merchant = find(auth);
        if (merchant == null) {
            return unauthorized("answerQuiz");
        }
        QuizQuestionsResponse quiz = merchant.quiz;
        if (quiz == null) {
            return Reply.error(409, "answerQuiz", -1, "no quiz was served");
        }
        if (request == null || !quiz.getTransactionKey().equals(request.getTransactionKey())
                || !quiz.getQuizId().equals(request.getQuizId())) {
            return Reply.error(400, "answerQuiz", -1, "the answers are not for the quiz served");
        }
        Map<Integer, Integer> given = new HashMap<>();
        if (request.getQuizAnswers() != null) {
            for (QuizAnswer answer : request.getQuizAnswers()) {
                if (answer == null || answer.getQuestionNumber() == null || answer.getAnswerNumber() == null
                        || given.put(answer.getQuestionNumber(), answer.getAnswerNumber()) != null) {
                    return Reply.error(400, "answerQuiz", -1, "each question takes one answer");
                }
            }
        }
        for (QuizQuestion question : quiz.getQuizQuestions()) {
            Integer choice = given.get(question.getQuestionNumber());
            if (choice == null || choice < 1 || choice > question.getQuestionChoices().size()) {
                return Reply.error(400, "answerQuiz", -1, "question " + question.getQuestionNumber() + " has no valid answer");
            }
        }
        if (given.size() != quiz.getQuizQuestions().size()) {
            return Reply.error(400, "answerQuiz", -1, "answers to questions that were not asked");
        }
        merchant.quiz = null;
        if (!given.equals(merchant.quizAnswers)) {
            merchant.quizFailures++;
            return Reply.error(400, "answerQuiz", ErrorCode.INVALID_CREDENTIALS.getValue(), "the answers do not match");
        }
        merchant.quizPassed = true;
        return Reply.noContent();
    }

    public synchronized Reply createDocumentPacket(String auth) {
        Merchant merchant = find(auth);
        if (merchant == null) {
            return unauthorized("createDocumentPacket");
        }
        if (merchant.signed && merchant.packet != null) {
            return Reply.ok(merchant.packet);
        }
        if (!isValidated(merchant) || !(merchant.quizPassed || merchant.quizFailures > 0 || isQuizUnavailable(merchant))) {
            return Reply.error(400, "createDocumentPacket", ErrorCode.CREATE_DOCUMENT_PACKET_FAILED.getValue(),
                    "information must be validated and the quiz answered first");
        }
        if (merchant.packet == null || merchant.packetVersion != merchant.informationVersion) {
            merchant.packet = new UrlResult(packetUrl(++packetCount, merchant), null);
            merchant.packetVersion = merchant.informationVersion;
        }
        return Reply.ok(merchant.packet);
    }

    public synchronized Reply updateContractSignatureStatus(String auth) {
        Merchant merchant = find(auth);
        if (merchant == null) {
            return unauthorized("updateContractSignatureStatus");
        }
        if (merchant.packet == null || (!merchant.signed && merchant.packetVersion != merchant.informationVersion)) {
            return Reply.error(400, "updateContractSignatureStatus", ErrorCode.CREATE_DOCUMENT_PACKET_FAILED.getValue(),
                    "no document packet for the current information");
        }
        merchant.signed = true;
        return Reply.noContent();
    }

    public static OnboardingStatus statusOf(Merchant merchant) {
        if (!merchant.signed) {
            return null;
        }
        if (!isValidated(merchant)) {
            return OnboardingStatus.PROCESSING;
        }
        if (merchant.quizPassed) {
            return OnboardingStatus.COMPLETED;
        }
        return merchant.quizFailures > 0 ? OnboardingStatus.FAILED : OnboardingStatus.DELAYED;
    }

    public static boolean isQuizUnavailable(Merchant merchant) {
        return merchant.quiz != null && merchant.quiz.getQuizQuestions().isEmpty();
    }

    public static boolean isValidated(Merchant merchant) {
        return merchant.validatedVersion == merchant.informationVersion && merchant.validationCode == null;
    }

    public static Integer missing(BankSetupRequest information) {
        UserProfile user = information == null ? null : information.userProfile;
        if (user == null || blank(user.getFirstName()) || blank(user.getLastName()) || user.getDateOfBirth() == null
                || !isAddress(user.getAddress()) || user.identity == null || user.identity.getIdType() == null
                || blank(user.identity.getIdNumber())) {
            return ErrorCode.INCOMPLETE_PERSONAL_INFORMATION.getValue();
        }
        BusinessInfo business = information.businessInfo;
        if (business == null || blank(business.getBusinessName()) || business.isGovernmentRegistered == null
                || (Boolean.TRUE.equals(business.isGovernmentRegistered) && blank(business.taxIdentificationNumber))
                || !(Boolean.TRUE.equals(business.isSameAsHomeAddress) || isAddress(business.getBusinessAddress()))) {
            return ErrorCode.INCOMPLETE_BUSINESS_INFORMATION.getValue();
        }
        BankAccount bank = information.bankAccount;
        if (bank == null || !digits(bank.getTransitNumber()) || !digits(bank.getInstitutionNumber())
                || !digits(bank.getAccountNumber())) {
            return ErrorCode.INCOMPLETE_BANKING_INFORMATION.getValue();
        }
        return null;
    }

    public final QuizQuestionsResponse newQuiz(Merchant merchant) {
        IdentityDocument document = merchant.information.userProfile.identity;
        List<String[]> facts = new ArrayList<>();
        if (document.getIdIssueDate() != null) {
            facts.add(new String[]{"In which year was your identity document issued?", year(document.getIdIssueDate())});
        }
        if (document.getIdExpiryDate() != null) {
            facts.add(new String[]{"In which year does your identity document expire?", year(document.getIdExpiryDate())});
        }
        if (!blank(document.getIdIssuingState())) {
            facts.add(new String[]{"Which province issued your identity document?", document.getIdIssuingState()});
        }

        List<QuizQuestion> questions = new ArrayList<>();
        merchant.quizAnswers.clear();
        for (int i = 0; i < facts.size(); i++) {
            String truth = facts.get(i)[1].trim();
            List<String> texts = new ArrayList<>();
            texts.add(truth);
            for (int k = 1; k < CHOICES; k++) {
                texts.add(variant(truth, k));
            }
            Collections.shuffle(texts, random);
            List<QuizChoice> choices = new ArrayList<>();
            for (int c = 0; c < texts.size(); c++) {
                choices.add(new QuizChoice(texts.get(c), (double) (c + 1)));
                if (texts.get(c).equals(truth)) {
                    merchant.quizAnswers.put(i + 1, c + 1);
                }
            }
            questions.add(new QuizQuestion(i + 1, facts.get(i)[0], choices));
        }
        return new QuizQuestionsResponse(newToken(16), ++quizCount, questions);
    }

    public static String year(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return String.valueOf(calendar.get(Calendar.YEAR));
    }

    public static String variant(String text, int step) {
        for (int i = text.length() - 1; i >= 0; i--) {
            char c = text.charAt(i);
            char changed;
            if (c >= '0' && c <= '9') {
                changed = (char) ('0' + (c - '0' + step) % 10);
            } else if (c >= 'a' && c <= 'z') {
                changed = (char) ('a' + (c - 'a' + step) % 26);
            } else if (c >= 'A' && c <= 'Z') {
                changed = (char) ('A' + (c - 'A' + step) % 26);
            } else {
                continue;
            }
            return text.substring(0, i) + changed + text.substring(i + 1);
        }
        return text + "-" + step;
    }

    public static String packetUrl(int number, Merchant merchant) {
        UserProfile user = merchant.information.userProfile;
        String account = merchant.information.bankAccount.getAccountNumber();
        String html = "<html><body><h1>Merchant agreement " + number + "</h1>"
                + "<p>" + escape(user.getFirstName() + " " + user.getLastName()) + ", " + escape(merchant.email) + "</p>"
                + "<p>" + escape(merchant.information.businessInfo.getBusinessName()) + "</p>"
                + "<p>Deposits to the account ending " + escape(account.substring(Math.max(0, account.length() - 4))) + "</p>"
                + "</body></html>";
        return "data:text/html;charset=utf-8;base64," + Base64.getEncoder().encodeToString(html.getBytes(StandardCharsets.UTF_8));
    }

    public final Merchant find(String auth) {
        if (auth == null || auth.length() < TOKEN_LENGTH) {
            return null;
        }
        return tokens.get(auth.substring(auth.length() - TOKEN_LENGTH));
    }

    public final void mail(Merchant merchant) {
        if (merchant.key != null) {
            merchant.expiredKeys.add(merchant.key);
        }
        merchant.key = newToken(16);
        if (mailListener != null) {
            mailListener.onMail(merchant.email, merchant.key);
        }
    }

    public final String newToken(int length) {
        StringBuilder token = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            token.append(Character.forDigit(random.nextInt(16), 16));
        }
        return token.toString();
    }

    public static Reply unauthorized(String serviceId) {
        return Reply.error(401, serviceId, ErrorCode.INVALID_CREDENTIALS.getValue(), "unknown account");
    }

    public static String normalize(String email) {
        return email == null ? null : email.trim().toLowerCase(Locale.ROOT);
    }

    public static boolean isEmail(String email) {
        int at = email == null ? -1 : email.indexOf('@');
        return at > 0 && at < email.length() - 1 && email.indexOf('@', at + 1) < 0 && email.indexOf(' ') < 0;
    }

    public static boolean isAddress(Address address) {
        return address != null && !blank(address.getStreetName()) && !blank(address.getCity())
                && !blank(address.getPostalCode()) && !blank(address.getCountryCode());
    }

    public static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static boolean digits(String text) {
        return !blank(text) && text.trim().chars().allMatch(Character::isDigit);
    }

    public static String escape(String text) {
        return String.valueOf(text).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
