package jedi.v7.P1.client.frame.component;

/**
 * A class that refreshes the state of the commit button.
 * @see EditPositionPanel#refreshCommitButton()
 *
 */
final class CommitButtonUpdater implements ForeCastRefresher {
	private EditPositionPanel panel;

	CommitButtonUpdater(EditPositionPanel panel) {
		super();
		this.panel = panel;
	}

	@Override
	public void refresh() {
		try {
			panel.refreshCommitButton();
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
