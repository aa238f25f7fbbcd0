/*
 * Factory for FlowState. get() forwards to FlowModule.provideState(), hands the result to
 * Preconditions.checkNotNull and returns it, so each call constructs a new FlowState.
 * getInstance() returns the single static instance, which is created when the class loads.
 */
package app.history;

import app.util.StringHelper;

import app.lazy.Factory;
import app.lazy.Preconditions;

public final class FlowStateProvider implements Factory<FlowState> {
  public static final FlowStateProvider instance = new FlowStateProvider();

  public static FlowStateProvider getInstance() {
    return instance;
  }

  public static FlowState provideState() {
    FlowState state = FlowModule.provideState();
    Preconditions.checkNotNull(state, StringHelper.decode("",124,84));
    return state;
  }

  /** Proxies {@link FlowModule#provideState()}. */
  @Override
  public FlowState get() {
    return provideState();
  }
}
