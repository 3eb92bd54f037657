/*
 * Builds the filter tree from the registry's current sources and groups, then keeps it in step
 * through an observer registered with the registry. Each tree selection change becomes an
 * ActionEvent with the command "filter" for this panel's own listeners, which then read
 * getFilterSource. The manage button's listener also receives this panel.
 */
package jedi.client.news;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.event.EventListenerList;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.TreePath;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.news.source.ItemObserver;
import jedi.v7.P1.client.news.source.NewsSource;
import jedi.v7.P1.client.news.source.NewsSourceRegistry;

/**
 * 新闻表格上方: 新闻源/分组树(选择要显示的新闻)和管理按钮. 选择改变时通知ActionListener.
 */
final class NewsTableTopControlPanel extends JPanel {

	private static final long serialVersionUID = -5203127446186011871L;

	NewsSourceTree usingTree;

	ItemObserver newsSrcListener;

	private GradientButton manageButton;

	private final EventListenerList actionListeners = new EventListenerList();

	NewsTableTopControlPanel() {
		super(new BorderLayout(5, 0));
		usingTree = new NewsSourceTree();
		// Tree calls run at once on the event thread or are queued in order elsewhere, so sources
		// come first and every group exists before its members are added.
		NewsSource[] sources = NewsSourceRegistry.INSTANCE.getSourceStore().getSources();
		for (int i = 0; i < sources.length; i++) {
			usingTree.addSource(sources[i].getName());
		}
		String[] groups = NewsSourceRegistry.INSTANCE.getGroupStore().getItemNames();
		for (int i = 0; i < groups.length; i++) {
			usingTree.addGroup(groups[i]);
			String[] values = NewsSourceRegistry.INSTANCE.getGroupStore().getItem(groups[i]).getValues();
			for (int j = 0; j < values.length; j++) {
				usingTree.addSourceToGroup(groups[i], values[j]);
			}
		}
		usingTree.addTreeSelectionListener(new TreeSelectionListener() {
			public void valueChanged(TreeSelectionEvent e) {
				fireActionPerformed();
			}
		});
		newsSrcListener = new TopPanelSourceObserver(this);
		// The registry's change notifications reach the tree through this observer.
		NewsSourceRegistry.INSTANCE.addSourceListener(newsSrcListener);
		addAncestorListener(new TopPanelAncestorListener(this));

		JScrollPane treePane = new JScrollPane(usingTree);
		treePane.setPreferredSize(new Dimension(260, 90));
		add(treePane, BorderLayout.CENTER);

		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.LEFT, 5, 3));
		buttonPanel.setOpaque(false);
		manageButton = new GradientButton(Lang.Manage);
		manageButton.addActionListener(new NewSourceDialogListener(this));
		buttonPanel.add(manageButton);
		add(buttonPanel, BorderLayout.EAST);
	}

	public void addActionListener(ActionListener l) {
		actionListeners.add(ActionListener.class, l);
	}

	public void removeActionListener(ActionListener l) {
		actionListeners.remove(ActionListener.class, l);
	}

	private void fireActionPerformed() {
		ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "filter");
		// getListeners returns a fresh array, so a listener may add or remove listeners while the
		// event is delivered.
		ActionListener[] ls = actionListeners.getListeners(ActionListener.class);
		for (int i = 0; i < ls.length; i++) {
			ls[i].actionPerformed(e);
		}
	}

	/** 所选的新闻源, null为全部 */
	String[] getFilterSource() {
		// Null means the root is selected or nothing is, which shows all news.
		return usingTree.getSelectedSources();
	}

	/** 所选的节点 */
	TreePath getSelectedPath() {
		return usingTree.getSelectionPath();
	}
}
