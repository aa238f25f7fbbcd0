/*
 * Holds a repeat interval and a settlement date, and turns them into a new ScheduledSettings,
 * converting the date with TimeUtils.toLocalTime on the way.
 */
package app.model.mapping;

import app.model.ScheduledSettings;
import app.util.TimeUtils;

import java.util.Date;

@SuppressWarnings("SpellCheckingInspection")
public class RecurrenceMapper {
    public int interval;
    public Date settlementDate;

    public ScheduledSettings toSchedule() {
        ScheduledSettings schedule = new ScheduledSettings();
        schedule.repeatEvery = interval;
        schedule.nextSettlementDate = TimeUtils.toLocalTime(settlementDate);
        return schedule;
    }
}
