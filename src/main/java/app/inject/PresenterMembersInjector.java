package app.inject;

import app.di.NavigationState;

import dagger.MembersInjector;

public final class PresenterMembersInjector implements MembersInjector<UploadService> {
  public static void injectSession(Object instance, CatalogDao session) {
    ((UploadService) instance).session = session;
  }

  public static void injectHandler(Object instance, NavigationState handler) {
    ((UploadService) instance).handler = handler;
  }
}
