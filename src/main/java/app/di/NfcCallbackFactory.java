/*
 * Dagger factory for the NfcSession binding. get() delegates to NfcModule.provideNfcCallback,
 * which returns a new NoOpNfcCallback on each call, checked by Preconditions.checkNotNull.
 */
package app.di;

import butterknife.internal.Constants$1;

import app.inject.NfcSession;

import dagger.internal.Factory;
import app.lazy.Preconditions;

public final class NfcCallbackFactory implements Factory<NfcSession> {

  static {
    new NfcCallbackFactory();
  }

  @Override
  public NfcSession get() {
    return provideNfcCallback();
  }

  public static NfcSession provideNfcCallback() {
    NfcSession proxyResult = Preconditions.checkNotNull(NfcModule.provideNfcCallback(), Constants$1.valueOf(28, ""));
    return (NfcSession) proxyResult;
  }
}
