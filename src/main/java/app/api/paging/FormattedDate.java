/*
 * A Date subclass whose toString uses TimeUtils.formatDate, so anything that turns it into a
 * string gets that format; the no-argument constructor holds the current time.
 */
package app.api.paging;

import app.util.TimeUtils;

import java.util.Date;

public class FormattedDate extends Date {

    public FormattedDate() {
    }

    public FormattedDate(Date date) {
        this(date.getTime());
    }

    public FormattedDate(long time) {
        super(time);
    }

    @Override
    public String toString() {
        return TimeUtils.formatDate(this);
    }

}
