/*
 * Keeps users in an in-memory map sorted by integer ID and applies each call to the stored object.
 * Lock, unlock, reset and soft delete set flags; the password and email calls overwrite fields;
 * UpdateWelteRel merges a partial edit through Gson. The flag and field setters ignore an unknown
 * ID and still reply with a null body, while the two update calls answer with the 404 built by
 * notFound. Users must be created through CreateWelteRel before the other calls can find them.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.client.GsonHolder;
import app.api.service.WelteRelApi;
import app.model.EmailUpdateRequest;
import app.model.PasswordChangeRequest;
import app.model.WelteRel;
import app.model.WelteRelId;
import app.model.WelteRelPasswordRequest;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.mock.BehaviorDelegate;
import retrofit2.mock.Calls;

public class WelteRelMock implements WelteRelApi {

    public final BehaviorDelegate<WelteRelApi> delegate;
    public final Map<Integer, WelteRel> users = new ConcurrentSkipListMap<>();

    public WelteRelMock(BehaviorDelegate<WelteRelApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<Boolean>> DeleteWelteRel(int id) {
        final WelteRel user = users.get(id);
        if (user != null) {
            // Soft delete: the user stays in the map, so its ID is not reused and GetWelteRel
            // still returns it.
            user.isDeleted = true;
        }
        return this.delegate.returningResponse(null)
                .DeleteWelteRel(id);
    }

    @Override
    public Call<Envelope<WelteRel>> GetWelteRel(int id) {
        final WelteRel response = users.get(id);
        return this.delegate.returningResponse(response)
                .GetWelteRel(id);
    }

    @Override
    public Call<Envelope<Boolean>> UnlockWelteRel(int id) {
        final WelteRel user = users.get(id);
        if (user != null) {
            user.locked = false;
        }
        return this.delegate.returningResponse(null)
                .UnlockWelteRel(id);
    }

    @Override
    public Call<Envelope<Boolean>> ResetWelteRel(int id) {
        final WelteRel user = users.get(id);
        if (user != null) {
            user.resetPassword = true;
        }
        return this.delegate.returningResponse(null)
                .ResetWelteRel(id);
    }

    @Override
    public Call<Envelope<Boolean>> LockWelteRel(int id) {
        final WelteRel user = users.get(id);
        if (user != null) {
            user.locked = true;
        }
        return this.delegate.returningResponse(null)
                .LockWelteRel(id);
    }

    @Override
    public Call<Envelope<WelteRelId>> CreateWelteRel(WelteRel mpos) {
        // The new ID is size + 1, and because deletion only sets a flag the map never shrinks;
        // e.g. with three users stored the next ID is 4. The caller's object itself is stored with
        // its deleted and locked flags cleared.
        final WelteRelId response = new WelteRelId(users.size() + 1);
        mpos.ID = response;
        mpos.isDeleted = false;
        mpos.locked = false;
        users.put(response.getValue(), mpos);
        return this.delegate.returningResponse(response)
                .CreateWelteRel(mpos);
    }

    @Override
    public Call<Envelope<ArrayList<WelteRel>>> GetMposUsersForMerchant(int terminalId, String deviceIdentifier) {
        final ArrayList<WelteRel> response = new ArrayList<>();
        for (WelteRel user : users.values()) {
            // Only users flagged as deleted are left out; a null flag counts as not deleted.
            if (!Boolean.TRUE.equals(user.isDeleted)) {
                response.add(user);
            }
        }
        return this.delegate.returningResponse(response)
                .GetMposUsersForMerchant(terminalId, deviceIdentifier);
    }

    @Override
    public Call<Envelope<Boolean>> ResetWelteRelPassword(int welteRelId, PasswordChangeRequest request) {
        final WelteRel user = users.get(welteRelId);
        if (user != null) {
            // Leaves resetPassword set, unlike UpdateWelteRelPassword, which clears it along with
            // forceChangePassword.
            user.password = request.getNewPassword();
            user.resetPassword = true;
        }
        return this.delegate.returningResponse(null)
                .ResetWelteRelPassword(welteRelId, request);
    }

    @Override
    public Call<Envelope<Boolean>> UpdateWelteRelPassword(int welteRelId, WelteRelPasswordRequest request) {
        final WelteRel user = users.get(welteRelId);
        // An unknown user gets a 404 rather than a success reply.
        if (user == null) {
            return this.delegate.returning(notFound())
                    .UpdateWelteRelPassword(welteRelId, request);
        }
        user.password = request.newPassword;
        user.forceChangePassword = false;
        user.resetPassword = false;
        return this.delegate.returningResponse(null)
                .UpdateWelteRelPassword(welteRelId, request);
    }

    @Override
    public Call<Envelope<Boolean>> IsWelteRelLocked(int id) {
        final WelteRel user = users.get(id);
        // An unknown user or a null lock flag reports false.
        final Boolean response = user != null && Boolean.TRUE.equals(user.locked);
        return this.delegate.returningResponse(response)
                .IsWelteRelLocked(id);
    }

    @Override
    public Call<Envelope<Boolean>> UpdateWelteRel(int id, WelteRel mpos) {
        final WelteRel user = users.get(id);
        if (user == null) {
            return this.delegate.returning(notFound())
                    .UpdateWelteRel(id, mpos);
        }
        // The merge serializes the stored user to a JSON object and lets each field present in the
        // edit's JSON overwrite its namesake; fields absent from the edit's JSON keep their stored
        // values. The result is deserialized into a new WelteRel that replaces the map entry, so
        // references to the old object no longer see later changes.
        final JsonObject edited = GsonHolder.gson().toJsonTree(user).getAsJsonObject();
        for (Map.Entry<String, JsonElement> field : GsonHolder.gson().toJsonTree(mpos).getAsJsonObject().entrySet()) {
            edited.add(field.getKey(), field.getValue());
        }
        users.put(id, GsonHolder.gson().fromJson(edited, WelteRel.class));
        return this.delegate.returningResponse(null)
                .UpdateWelteRel(id, mpos);
    }

    @Override
    public Call<Envelope<Boolean>> UpdateEmail(EmailUpdateRequest request) {
        // A request without a user ID changes nothing.
        final WelteRel user = request.welteRelId == null ? null : users.get(request.welteRelId.getValue());
        if (user != null) {
            user.email = request.email;
        }
        return this.delegate.returningResponse(null)
                .UpdateEmail(request);
    }

    /**
     * Builds a failed Retrofit call with status 404 and an empty body typed as JSON; the type
     * parameter lets it stand in for any reply type.
     */
    public static <T> Call<T> notFound() {
        return Calls.response(Response.error(404, ResponseBody.create(MediaType.parse("application/json"), "")));
    }

}
