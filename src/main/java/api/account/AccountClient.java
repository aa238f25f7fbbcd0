package api.account;

import butterknife.ButterKnife$1;
import butterknife.ViewCollections$1;
import butterknife.internal.Constants$1;
import butterknife.internal.Utils$1;

import app.api.ApiResult;
import app.api.Envelope;
import app.api.service.OnboardingApi;
import app.log.AppLog;
import app.model.onboarding.AccountInfoRequest;
import app.model.onboarding.AppInfoRequest;
import app.model.onboarding.BankSetupRequest;
import app.model.onboarding.EmailRequest;
import app.model.onboarding.OnboardingStatus;
import app.model.onboarding.QuizAnswerRequest;
import app.model.onboarding.QuizQuestionsResponse;
import app.model.onboarding.UrlResult;
import app.request.AbstractRequest;

import com.amulyakhare.textdrawable.BuildConfig$1;
import com.amulyakhare.textdrawable.TextDrawable$2;

import java.io.IOException;

import retrofit2.Response;

public class AccountClient extends AbstractRequest<OnboardingApi>
{
    public AccountClient(final OnboardingApi onboardingServiceApi) { setData(onboardingServiceApi); }

    public ApiResult<Envelope<Boolean>> signUp(AppInfoRequest appInfoRequest)
    {
        ApiResult<Envelope<Boolean>> result = new ApiResult<>();

        try
        {
            setCall(getData().signUp(appInfoRequest));
            Response<Envelope<Boolean>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        } catch (Exception ex)
        {
            AppLog.logException(this, ex.getMessage(), ex);
            result.setException(ex);
        }

        return result;
    }

    public ApiResult<Envelope<QuizQuestionsResponse>> getQuiz2(String accountId)
    {
        ApiResult<Envelope<QuizQuestionsResponse>> result = new ApiResult<>();

        try
        {
            setCall(getData().getQuiz(ViewCollections$1.substring("Dbi{oy,", 6) + accountId));
            Response<Envelope<QuizQuestionsResponse>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        } catch (Exception ex)
        {
            AppLog.logException(this, ex.getMessage(), ex);
            result.setException(ex);
        }

        return result;
    }

    public ApiResult<Envelope<UrlResult>> createDocumentPacket2(String accountId)
    {
        ApiResult<Envelope<UrlResult>> result = new ApiResult<>();

        try
        {
            setCall(getData().createDocumentPacket(BuildConfig$1.equals(583, 105, "\u0005uxp.&=") + accountId));
            Response<Envelope<UrlResult>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        } catch (Exception ex)
        {
            AppLog.logException(this, ex.getMessage(), ex);
            result.setException(ex);
        }

        return result;
    }

    public ApiResult<Void> answerQuiz2(String accountId, QuizAnswerRequest quizAnswerRequest)
    {
        ApiResult<Void> result = new ApiResult<>();

        try
        {
            setCall(getData().answerQuiz(Utils$1.indexOf(713, "\u000b/*>(<o") + accountId, quizAnswerRequest));
            Response<Void> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        } catch (Exception ex)
        {
            AppLog.logException(this, ex.getMessage(), ex);
            result.setException(ex);
        }

        return result;
    }

    public ApiResult<Envelope<String>> signIn(AccountInfoRequest request)
    {
        ApiResult<Envelope<String>> result = new ApiResult<>();

        try
        {
            setCall(getData().signIn(request));
            Response<Envelope<String>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        } catch (Exception ex)
        {
            AppLog.logException(this, ex.getMessage(), ex);
            result.setException(ex);
        }

        return result;
    }

    public ApiResult<Void> updateContractSignatureStatus2(String accountId)
    {
        ApiResult<Void> result = new ApiResult<>();

        try
        {
            setCall(getData().updateContractSignatureStatus(TextDrawable$2.split("A7 \"z|=", 3, 111) + accountId));
            Response<Void> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        } catch (Exception ex)
        {
            AppLog.logException(this, ex.getMessage(), ex);
            result.setException(ex);
        }

        return result;
    }

    public ApiResult<Envelope<OnboardingStatus>> getStatus2(String id)
    {
        ApiResult<Envelope<OnboardingStatus>> result = new ApiResult<>();

        try
        {
            setCall(getData().getStatus(Utils$1.indexOf(124, "\u001e8?-es\"") + id));
            Response<Envelope<OnboardingStatus>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        } catch (Exception ex)
        {
            AppLog.logException(this, ex.getMessage(), ex);
            result.setException(ex);
        }

        return result;
    }

    public ApiResult<Void> uploadInformation2(String id, BankSetupRequest bankSetupRequest)
    {
        ApiResult<Void> result = new ApiResult<>();

        try
        {
            setCall(getData().uploadInformation(ButterKnife$1.concat("\u001f;>rdp#", -3) + id, bankSetupRequest));
            Response<Void> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        } catch (Exception ex)
        {
            AppLog.logException(this, ex.getMessage(), ex);
            result.setException(ex);
        }

        return result;
    }

    public ApiResult<Envelope<Void>> validateInformation2(String id)
    {
        ApiResult<Envelope<Void>> result = new ApiResult<>();

        try
        {
            setCall(getData().validateInformation(Constants$1.valueOf(-105, "U}xh~n=") + id));
            Response<Envelope<Void>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        } catch (Exception ex)
        {
            AppLog.logException(this, ex.getMessage(), ex);
            result.setException(ex);
        }

        return result;
    }

    public ApiResult<Envelope<String>> forgotPassword2(EmailRequest emailRequest)
    {
        ApiResult<Envelope<String>> result = new ApiResult<>();

        try
        {
            setCall(getData().forgotPassword(emailRequest));
            Response<Envelope<String>> response = getCall().execute();
            result.setResponse(response);
            if (result.isSuccess())
                result.setData(response.body());
        } catch (IOException ex)
        {
            result.setException(ex);
        }

        return result;
    }
}
