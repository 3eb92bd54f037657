package unnamed;

/** An event on the EventBus that tells its listeners a state changed (e.g. "NAME_ON_SIGN_STATE"). */
public class StateEvent extends NotifyEvent {
	public StateEvent(String name) {
		super(name);
	}
}
