/*
 * Dagger members injector for ReportLoadTask. Each injectMembers call takes an EventBus from the
 * provider and assigns it to the task's eventBus field.
 */
package com.app.core.reports.task;

import app.reports.di.task.ReportLoadTask;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

public final class ReportLoadTaskInjector implements MembersInjector<ReportLoadTask> {
  private final Provider<EventBus> eventBusProvider;

  public ReportLoadTaskInjector(Provider<EventBus> eventBusProvider) {
    this.eventBusProvider = eventBusProvider;
  }

  @Override
  public void injectMembers(ReportLoadTask instance) {
    // A new get() is made per injection, so whether tasks share a bus depends on how the provider
    // is scoped.
    injectEventBus(instance, eventBusProvider.get());
  }

  public static void injectEventBus(ReportLoadTask instance, EventBus eventBus) {
    instance.eventBus = eventBus;
  }
}
