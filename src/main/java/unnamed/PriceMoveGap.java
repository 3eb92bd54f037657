/*
 * Binds one checkbox and one spinner both ways to an AccountWatcher. User edits reach the watcher
 * through the widgets' change listeners, and update copies the watcher's values back into the
 * widgets. setConfig swaps the watcher and registers this component as its listener. update does
 * its work on the event dispatch thread and sets updating while it writes, so the listeners don't
 * echo the values back. The spinner is usable only while the component is enabled and the box is
 * ticked.
 */
package unnamed;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.banknew.other.util.AccountWatcher;

/**
 * 市价单允许的价格偏移(点数)输入组件：一个启用框及一个点数输入框，值保存在产品的偏移配置(AccountWatcher：
 * enabled 是否启用，count 点数)中。同一产品的各个组件经由配置的监听互相同步。
 */
public final class PriceMoveGap {
	/**
	 * May be null; the widgets then keep their values and write nothing anywhere.
	 */
	private AccountWatcher config;

	private final JCheckBox enableBox;

	private final JLabel titleLabel;

	private final JSpinner gapSpinner;

	private JPanel panel;

	private JPanel upPanel;

	private JPanel downPanel;

	private boolean enabled = true;

	/**
	 * True while update copies watcher values into the widgets; both listeners skip writing back
	 * then.
	 */
	private boolean updating;

	public PriceMoveGap(AccountWatcher config) {
		enableBox = new JCheckBox(Lang.CommLabel_FloatGap_PricePairs);
		enableBox.setOpaque(false);
		titleLabel = new JLabel(Lang.CommLabel_FloatGap);
		// Counts 0 to 9999 in steps of 1 and shows 0 until update loads the watcher's count.
		gapSpinner = new JSpinner(new SpinnerNumberModel(0, 0, 9999, 1));
		((JSpinner.DefaultEditor) gapSpinner.getEditor()).getTextField().setColumns(3);
		// A checkbox's ChangeListener also fires on rollover and press, so the watcher is written
		// only when the ticked state really differs from it; resetSpinnerState runs every time,
		// even during update.
		enableBox.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				if (!updating && PriceMoveGap.this.config != null
						&& PriceMoveGap.this.config.isEnabled() != enableBox.isSelected()) {
					PriceMoveGap.this.config.setEnabled(enableBox.isSelected());
				}
				resetSpinnerState();
			}
		});
		gapSpinner.addChangeListener(new ChangeListener() {
			public void stateChanged(ChangeEvent e) {
				int value = ((Number) gapSpinner.getValue()).intValue();
				if (!updating && PriceMoveGap.this.config != null && PriceMoveGap.this.config.getCount() != value) {
					PriceMoveGap.this.config.setCount(value);
				}
			}
		});
		setConfig(config);
	}

	/**
	 * Unregisters from the previous watcher first, so a swapped-out watcher no longer refreshes
	 * this component.
	 */
	public void setConfig(AccountWatcher config) {
		if (this.config != null) {
			this.config.removeListener(this);
		}
		this.config = config;
		if (config != null) {
			config.addListener(this);
		}
		update();
	}

	/** 配置已变化：于UI线程中刷新组件 */
	public void update() {
		// Off the event dispatch thread it queues an OwnerRunnable for this component with
		// invokeLater and returns, leaving the widgets untouched here.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new OwnerRunnable(this));
			return;
		}
		updating = true;
		try {
			if (config != null) {
				enableBox.setSelected(config.isEnabled());
				gapSpinner.setValue(Integer.valueOf(config.getCount()));
			}
		} finally {
			updating = false;
		}
		resetSpinnerState();
	}

	private void resetSpinnerState() {
		enableBox.setEnabled(enabled);
		gapSpinner.setEnabled(enabled && enableBox.isSelected());
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
		resetSpinnerState();
	}

	/** 启用框(带短标题)，报价块用 */
	public JComponent getLabelComponent() {
		return enableBox;
	}

	/** 点数输入框 */
	public JComponent getInputComponent() {
		return gapSpinner;
	}

	/** 标题及启用框，交易面板的标题列用 */
	public JComponent getTitleComponent() {
		// Swing gives a component one parent, so adding enableBox and titleLabel here moves them
		// out of any panel an earlier getter built; this panel is new on each call.
		JPanel p = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
		p.setOpaque(false);
		p.add(enableBox);
		p.add(titleLabel);
		return p;
	}

	/** 点数输入框，交易面板的数值列用 */
	public JComponent getValueComponent() {
		return gapSpinner;
	}

	/** 启用框、标题及输入框排成一行 */
	public JPanel getPanel() {
		// Built once and cached; it is not refilled if another getter has since moved the shared
		// widgets away.
		if (panel == null) {
			panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
			panel.setOpaque(false);
			panel.add(enableBox);
			panel.add(titleLabel);
			panel.add(gapSpinner);
		}
		return panel;
	}

	/** 上行：启用框及标题 */
	public JPanel getUpPanel() {
		if (upPanel == null) {
			upPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
			upPanel.setOpaque(false);
			upPanel.add(enableBox);
			upPanel.add(titleLabel);
		}
		return upPanel;
	}

	/** 下行：输入框 */
	public JPanel getDownPanel() {
		if (downPanel == null) {
			downPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 3, 0));
			downPanel.setOpaque(false);
			downPanel.add(gapSpinner);
		}
		return downPanel;
	}

	/** 不再监听配置 */
	public void destroy() {
		if (config != null) {
			config.removeListener(this);
		}
	}
}
