/*
 * Declares a readiness check and four accessors, each returning a shared collaborator of a
 * different type, for an implementing component.
 */
package app.device;

import com.mirelor.narwhal.NarwhalFactory;

import app.nfc.task.BatchController;
import app.provision.job.JobCallback;
import app.nfc.reader.CardReader;

public interface AppComponent {

    boolean isReady();

    BatchController getConfig();

    NarwhalFactory getFactory();

    JobCallback getStore();

    CardReader getAnalytics();

}
