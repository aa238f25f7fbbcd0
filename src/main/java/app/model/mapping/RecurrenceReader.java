/*
 * Builds a settlement date from a ScheduledSettings by converting its next settlement date with
 * TimeUtils.toUtcTime, the opposite conversion to RecurrenceMapper's.
 */
package app.model.mapping;

import app.model.ScheduledSettings;
import app.util.TimeUtils;

import java.util.Date;

@SuppressWarnings("SpellCheckingInspection")
public class RecurrenceReader {
    public Date settlementDate;

    public RecurrenceReader(ScheduledSettings schedule) {
        int interval = schedule.repeatEvery;
        settlementDate = TimeUtils.toUtcTime(schedule.nextSettlementDate);
    }
}
