package jedi.v7.P1.client.frame.component;

/**
 * Used for refreshing the state of the commit button.
 *
 */
final class CommitButtonRefresher implements ForeCastRefresher {
	private EditPositionPanel panel;
	CommitButtonRefresher (EditPositionPanel panel){
		this.panel = panel;
	}
	@Override
	public void refresh() {
		try {
			panel.refreshCommitButton();
		}catch(Exception ex) {
			ex.printStackTrace();
		}

	}
}
