package app.history;

import app.util.StringHelper;

import app.lazy.b_2;
import app.lazy.d_2;

public final class FlowStateProvider implements b_2<FlowState> {
  public static final FlowStateProvider instance = new FlowStateProvider();

  public static FlowStateProvider getInstance() {
    return instance;
  }

  public static FlowState provideState() {
    FlowState state = FlowModule.provideState();
    d_2.a(state, StringHelper.decode("",124,84));
    return state;
  }

  /** Proxies {@link FlowModule#provideState()}. */
  @Override
  public FlowState get() {
    return provideState();
  }
}
