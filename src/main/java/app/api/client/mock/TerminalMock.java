/*
 * Keeps terminal registrations in an in-memory map sorted by integer ID and answers lookups and
 * queries from it. The update methods all go through store, which assigns a missing ID and
 * creation date and puts the caller's own object into the map. GetTerminalName also reads the
 * assignments held by TerminalActivationMock, reached through ServiceRegistry, to turn a device
 * identifier into a terminal ID. Every reply passes through the BehaviorDelegate so that network
 * behaviour is simulated.
 */
package app.api.client.mock;

import app.api.Envelope;
import app.api.client.ServiceRegistry;
import app.api.service.TerminalActivationApi;
import app.api.service.TerminalApi;
import app.model.MerchantId;
import app.model.TerminalAssignmentResult;
import app.model.TerminalId;
import app.model.TerminalRegistration;

import butterknife.ButterKnife$1;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentSkipListMap;

import retrofit2.Call;
import retrofit2.mock.BehaviorDelegate;

public class TerminalMock implements TerminalApi {

    public final BehaviorDelegate<TerminalApi> delegate;
    /**
     * Sorted by ID, so listings and queries return terminals in ascending ID order.
     */
    public final Map<Integer, TerminalRegistration> terminals = new ConcurrentSkipListMap<>();

    public TerminalMock(BehaviorDelegate<TerminalApi> delegate) {
        this.delegate = delegate;
    }

    @Override
    public Call<Envelope<TerminalRegistration>> GetTerminal(int id) {
        TerminalRegistration response = terminals.get(id);
        // An unknown ID gets a placeholder with merchant 4; it is returned but not stored.
        if (response == null) {
            response = new TerminalRegistration();
            response.ID = new TerminalId(id);
            response.merchantId = new MerchantId(4);
            response.terminalIdentifier = String.valueOf(id);
        }
        return this.delegate.returningResponse(response)
                .GetTerminal(id);
    }

    @Override
    public Call<Envelope<String>> GetTerminalName(String deviceIdentifier) {
        final TerminalActivationApi activation = ServiceRegistry.getReportService();
        // Works only when the registry hands back the mock; any other implementation yields a null
        // name.
        final TerminalAssignmentResult assigned = activation instanceof TerminalActivationMock
                ? ((TerminalActivationMock) activation).assigned.get(String.valueOf(deviceIdentifier)) : null;
        // The chain runs from device identifier to assignment to terminal ID to stored
        // registration; a missing link at any step gives a null answer.
        final TerminalRegistration terminal = assigned == null ? null : terminals.get(assigned.terminalId.getValue());
        final String response = terminal == null ? null : terminal.name;
        return this.delegate.returningResponse(response)
                .GetTerminalName(deviceIdentifier);
    }

    @Override
    public Call<Envelope<ArrayList<TerminalRegistration>>> GetTerminalsByMerchant(int merchantId) {
        final ArrayList<TerminalRegistration> response = new ArrayList<>();
        for (TerminalRegistration terminal : terminals.values()) {
            // Terminals without a merchant ID are left out rather than failing when the value is
            // unboxed.
            if (terminal.merchantId != null && terminal.merchantId.getValue() != null
                    && terminal.merchantId.getValue() == merchantId) {
                response.add(terminal);
            }
        }
        return this.delegate.returningResponse(response)
                .GetTerminalsByMerchant(merchantId);
    }

    @Override
    public Call<Envelope<ArrayList<TerminalRegistration>>> QueryTerminals(List<Integer> MerchantIds, List<Integer> Ids,
                                                                         List<String> DeviceIdentifiers,
                                                                         List<String> RegistrationIds, List<String> Names,
                                                                         Map<String, Object> paginationParameters) {
        final ArrayList<TerminalRegistration> response = new ArrayList<>();
        // The pagination map may carry a deleted filter under this computed key. When it is
        // present, it must equal whether the terminal is deleted, with a null isDeleted counted as
        // false.
        final Object deleted = paginationParameters.get(ButterKnife$1.concat("", 74));
        for (TerminalRegistration terminal : terminals.values()) {
            // Each criterion list that is null or empty matches every terminal, so only the lists
            // actually given narrow the result.
            if ((deleted == null || deleted.equals(Boolean.TRUE.equals(terminal.isDeleted)))
                    && matches(MerchantIds, terminal.merchantId == null ? null : terminal.merchantId.getValue())
                    && matches(Ids, terminal.ID == null ? null : terminal.ID.getValue())
                    && matches(DeviceIdentifiers, terminal.deviceIdentifier)
                    && matches(RegistrationIds, terminal.registrationId)
                    && matches(Names, terminal.name)) {
                response.add(terminal);
            }
        }
        return this.delegate.returningResponse(response)
                .QueryTerminals(MerchantIds, Ids, DeviceIdentifiers, RegistrationIds, Names, paginationParameters);
    }

    @Override
    public Call<Void> RequestAppletUpdate(TerminalId request) {
        return this.delegate.returningResponse(null)
                .RequestAppletUpdate(request);
    }

    @Override
    public Call<Envelope<Boolean>> UpdateTerminalName(TerminalRegistration terminal) {
        final TerminalRegistration stored = store(terminal);
        stored.name = terminal.name;
        return this.delegate.returningResponse(null)
                .UpdateTerminalName(terminal);
    }

    @Override
    public Call<Envelope<TerminalRegistration>> UpdateTerminalAtLogin(TerminalRegistration terminal) {
        final TerminalRegistration response = store(terminal);
        return this.delegate.returningResponse(response)
                .UpdateTerminalAtLogin(terminal);
    }

    @Override
    public Call<Integer> UpdateTerminal(String id, TerminalRegistration terminal) {
        final TerminalRegistration stored = store(terminal);
        return this.delegate.returningResponse(stored.ID.getValue())
                .UpdateTerminal(id, terminal);
    }

    /**
     * Mutates and stores the caller's object. A missing ID becomes size + 1, e.g. with terminals 1
     * and 2 stored the next one is 3. An existing ID replaces the stored entry, and a missing
     * creation date is set to now.
     */
    public final TerminalRegistration store(TerminalRegistration terminal) {
        if (terminal.ID == null || terminal.ID.getValue() == null) {
            terminal.ID = new TerminalId(terminals.size() + 1);
        }
        if (terminal.dateCreated == null) {
            terminal.dateCreated = new Date();
        }
        terminals.put(terminal.ID.getValue(), terminal);
        return terminal;
    }

    /**
     * A null or empty list means no filter; otherwise membership is tested with equals, so a null
     * value matches only a list that contains null.
     */
    public static <T> boolean matches(List<T> values, T value) {
        return values == null || values.isEmpty() || values.contains(value);
    }

}
