/*
 * Sets the session field (a CatalogDao) and the handler field (a NavigationState) of an
 * UploadService. injectMembers reads each provider once per call. The static setters take Object
 * and cast it to UploadService, so passing any other type compiles but throws ClassCastException
 * at run time.
 */
package app.inject;

import app.di.NavigationState;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PresenterMembersInjector implements MembersInjector<UploadService> {
  private final Provider<CatalogDao> sessionProvider;
  private final Provider<NavigationState> handlerProvider;

  public PresenterMembersInjector(Provider<CatalogDao> sessionProvider,
      Provider<NavigationState> handlerProvider) {
    this.sessionProvider = sessionProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public void injectMembers(UploadService instance) {
    injectSession(instance, sessionProvider.get());
    injectHandler(instance, handlerProvider.get());
  }

  /**
   * The cast happens at assignment. The instance must be an UploadService, or this line throws.
   */
  public static void injectSession(Object instance, CatalogDao session) {
    ((UploadService) instance).session = session;
  }

  public static void injectHandler(Object instance, NavigationState handler) {
    ((UploadService) instance).handler = handler;
  }
}
