package jedi.v7.P1.client.news.source;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.DefaultComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.AncestorEvent;
import javax.swing.event.AncestorListener;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;

/**
 * 新闻源管理: 订阅(添加)和取消订阅新闻源, 添加和删除分组, 把新闻源放入分组, 全部重新读取, 恢复为服务器配置的新闻源.
 * 列表中读取失败的新闻源以红色显示并附上错误.
 */
public class NewsSourceCtrlUI extends JPanel {

	private static final long serialVersionUID = 8020232417330113633L;

	/**
	 * Shared single instance. Every button forwards to it, and the lists are redrawn from its
	 * notifications rather than changed here directly.
	 */
	private final NewsSourceRegistry registry = NewsSourceRegistry.INSTANCE;

	private final DefaultListModel sourceListModel = new DefaultListModel();
	private final JList sourceList = new JList(sourceListModel);
	private final JTextField nameField = new JTextField(12);
	private final JTextField urlField = new JTextField(28);
	private final JTextField groupField = new JTextField(12);
	private final DefaultComboBoxModel groupBoxModel = new DefaultComboBoxModel();
	private final JComboBox groupBox = new JComboBox(groupBoxModel);

	/**
	 * Kept in a field so the same observer can be removed and added again as the panel leaves and
	 * re-enters a window.
	 */
	private final ItemObserver refresher = new NewsSourceObserver();

	public NewsSourceCtrlUI() {
		super(new BorderLayout(5, 5));
		setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));

		sourceList.setCellRenderer(new SourceCellRenderer());
		JScrollPane listPane = new JScrollPane(sourceList);
		listPane.setPreferredSize(new Dimension(520, 160));
		listPane.setBorder(BorderFactory.createTitledBorder(Lang.UsableNewsSource));
		add(listPane, BorderLayout.CENTER);

		JPanel rows = new JPanel(new GridLayout(0, 1));
		JPanel sourceRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
		sourceRow.add(new JLabel(Lang.NewsSourceName));
		sourceRow.add(nameField);
		sourceRow.add(new JLabel(Lang.CommLabel_Address));
		sourceRow.add(urlField);
		rows.add(sourceRow);

		JPanel sourceButtons = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
		sourceButtons.add(button(Lang.Subscribe, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The fields are cleared only when the registry accepts the source, so after a
				// failure the user can correct the text.
				if (registry.addSource(nameField.getText(), urlField.getText())) {
					nameField.setText("");
					urlField.setText("");
				} else {
					JOptionPane.showMessageDialog(NewsSourceCtrlUI.this, Lang.AddNewsSourceFailed, Lang.Manage, JOptionPane.ERROR_MESSAGE);
				}
			}
		}));
		sourceButtons.add(button(Lang.CancelSubscription, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// With no selection this is null and the click does nothing.
				NewsSource src = (NewsSource) sourceList.getSelectedValue();
				if (src != null)
					registry.removeSource(src.getName());
			}
		}));
		sourceButtons.add(button(Lang.ReloadAll, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				registry.reloadAll();
			}
		}));
		sourceButtons.add(button(Lang.ResetToDefault, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				registry.resetToDefault();
			}
		}));
		rows.add(sourceButtons);

		JPanel groupRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
		groupRow.add(new JLabel(Lang.GroupName));
		groupRow.add(groupField);
		groupRow.add(button(Lang.AddGroup, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				if (registry.addGroup(groupField.getText())) {
					groupField.setText("");
				} else {
					JOptionPane.showMessageDialog(NewsSourceCtrlUI.this, Lang.AddNewsGroupFailed, Lang.Manage, JOptionPane.ERROR_MESSAGE);
				}
			}
		}));
		rows.add(groupRow);

		JPanel assignRow = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 2));
		assignRow.add(new JLabel(Lang.NewsSourceGroup));
		// The prototype fixes the box width, so it does not change as group names of other lengths
		// are listed.
		groupBox.setPrototypeDisplayValue("XXXXXXXXXXXXXXX");
		assignRow.add(groupBox);
		assignRow.add(button(Lang.Modify, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				NewsSource src = (NewsSource) sourceList.getSelectedValue();
				String group = (String) groupBox.getSelectedItem();
				if (src != null && group != null)
					registry.assignSource(src.getName(), group);
			}
		}));
		assignRow.add(button(Lang.CommLabel_Delete, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				String group = (String) groupBox.getSelectedItem();
				if (group != null)
					registry.removeGroup(group);
			}
		}));
		rows.add(assignRow);
		add(rows, BorderLayout.SOUTH);

		// Filled once now; later changes arrive through the observer.
		refresh();
		registry.addSourceListener(refresher);
		addAncestorListener(new AncestorListener() {
			// Leaving the component tree unregisters the observer, so a panel no longer shown
			// stops being refreshed.
			public void ancestorRemoved(AncestorEvent event) {
				registry.removeSourceListener(refresher);
			}

			public void ancestorAdded(AncestorEvent event) {
				// Removing first keeps a single registration when the panel is already registered,
				// as it is right after construction. The refresh picks up changes made while it
				// was detached.
				registry.removeSourceListener(refresher);
				registry.addSourceListener(refresher);
				refresh();
			}

			public void ancestorMoved(AncestorEvent event) {
			}
		});
	}

	private static GradientButton button(String text, ActionListener l) {
		GradientButton b = new GradientButton(text);
		b.addActionListener(l);
		return b;
	}

	/** 列出当前的新闻源和分组 */
	private void refresh() {
		// Observer calls may come from any thread, but Swing models must change only on the event
		// thread. Other threads post the work there and return at once.
		if (!SwingUtilities.isEventDispatchThread()) {
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					refresh();
				}
			});
			return;
		}
		// Both selections are saved and restored by value, because clearing the models drops them.
		// A source that is no longer listed leaves nothing selected.
		Object selected = sourceList.getSelectedValue();
		sourceListModel.clear();
		NewsSource[] sources = registry.getSourceStore().getSources();
		for (int i = 0; i < sources.length; i++) {
			sourceListModel.addElement(sources[i]);
		}
		if (selected != null)
			sourceList.setSelectedValue(selected, false);
		Object group = groupBox.getSelectedItem();
		groupBoxModel.removeAllElements();
		String[] groups = registry.getGroupStore().getItemNames();
		for (int i = 0; i < groups.length; i++) {
			groupBoxModel.addElement(groups[i]);
		}
		// Adding to the empty model selects the first group. A saved group that is gone is ignored
		// by the box, so the first group stays selected.
		if (group != null)
			groupBox.setSelectedItem(group);
	}

	/**
	 * Every change, whatever its kind, rebuilds both lists in full.
	 */
	private final class NewsSourceObserver implements ItemObserver {
		public void onSourceAdded(NewsSource src) {
			refresh();
		}

		public void onSourceUpdated(NewsSource src) {
			refresh();
		}

		public void onSourceRemoved(NewsSource src) {
			refresh();
		}

		public void onGroupAdded(String groupName) {
			refresh();
		}

		public void onGroupRemoved(Item group) {
			refresh();
		}

		public void onCleared() {
			refresh();
		}
	}

	private static final class SourceCellRenderer extends DefaultListCellRenderer {
		private static final long serialVersionUID = 3532567069932440711L;

		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			// The base call resets the colours for each row, so the red set below never carries
			// over to a later row drawn with the same component. The red also overrides the
			// selection colour.
			super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
			// The model holds only NewsSource objects, because refresh adds nothing else.
			NewsSource src = (NewsSource) value;
			String text = src.getName() + "  -  " + src.getUrl();
			if (src.isFailed()) {
				text += "  (" + src.getError() + ")";
				setForeground(Color.RED);
			}
			setText(text);
			return this;
		}
	}
}
