/*
 * Keeps a two-level tree model in step with the news source registry. Source nodes hold NewsSource
 * objects and come first under the root; group nodes hold group-name strings, come after them and
 * have source nodes as children. Every mutator wraps its work in run, so tree changes happen on
 * the event thread in the order they were requested. Selection drives filtering through
 * getSelectedSources, and a removal that takes away the selected node selects the root again.
 */
package jedi.client.news;

import java.awt.Color;
import java.awt.Component;
import java.util.Enumeration;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.news.source.Item;
import jedi.v7.P1.client.news.source.NewsSource;
import jedi.v7.P1.client.news.source.NewsSourceRegistry;

/**
 * 新闻源树: 根(全部订阅)下为各新闻源和各分组, 分组下为组内的新闻源. 读取失败的新闻源以红色显示, 提示中为错误.
 * 通知可来自任何线程, 树在事件线程中改变.
 */
final class NewsSourceTree extends JTree {

	private static final long serialVersionUID = 6305209371389954187L;

	private final DefaultMutableTreeNode root;
	private final DefaultTreeModel treeModel;

	NewsSourceTree() {
		super(new DefaultTreeModel(new DefaultMutableTreeNode(Lang.AllSubscription)));
		treeModel = (DefaultTreeModel) getModel();
		root = (DefaultMutableTreeNode) treeModel.getRoot();
		setCellRenderer(new SourceRenderer());
		// A non-null tooltip text registers the tree with the tooltip manager, so the per-cell
		// tooltips the renderer sets are shown.
		setToolTipText("");
		// Root selected means no filter: getSelectedSources returns null.
		setSelectionPath(new TreePath(root));
	}

	/** 所选节点的新闻源名称: 根或未选时为null(全部), 分组为组内的新闻源 */
	String[] getSelectedSources() {
		TreePath path = getSelectionPath();
		if (path == null)
			return null;
		DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
		if (node == root)
			return null;
		if (node.getUserObject() instanceof NewsSource)
			return new String[] { ((NewsSource) node.getUserObject()).getName() };
		// Any other node is a group, and its children are all source nodes, because
		// addSourceToGroup is the only method that adds under a group.
		String[] names = new String[node.getChildCount()];
		for (int i = 0; i < names.length; i++) {
			names[i] = ((NewsSource) ((DefaultMutableTreeNode) node.getChildAt(i)).getUserObject()).getName();
		}
		return names;
	}

	void addSource(final String srcTitle) {
		run(new Runnable() {
			public void run() {
				NewsSource src = NewsSourceRegistry.INSTANCE.getSourceStore().findSource(srcTitle);
				// Titles unknown to the source store are dropped, and a name already under the
				// root is not added twice.
				if (src == null || findChild(root, srcTitle) != null)
					return;
				// Inserted after the last source and before the first group, so with children [A,
				// B, G1] a new C goes to index 2.
				treeModel.insertNodeInto(new DefaultMutableTreeNode(src), root, countSources(root));
				expandPath(new TreePath(root));
			}
		});
	}

	/** 从根下和各分组中去掉该新闻源 */
	void removeResource(final NewsSource src) {
		if (src == null)
			return;
		run(new Runnable() {
			public void run() {
				removeFrom(root, src.getName());
				// Also walks each group; a source node has no children, so removeFrom finds
				// nothing under it.
				for (int i = 0; i < root.getChildCount(); i++) {
					removeFrom((DefaultMutableTreeNode) root.getChildAt(i), src.getName());
				}
			}
		});
	}

	void updateSource(final NewsSource src) {
		run(new Runnable() {
			public void run() {
				DefaultMutableTreeNode node = findChild(root, src.getName());
				// nodeChanged repaints the row so the renderer picks up a new failed state or URL,
				// and the same source may sit under the root and in several groups.
				if (node != null)
					treeModel.nodeChanged(node);
				for (int i = 0; i < root.getChildCount(); i++) {
					DefaultMutableTreeNode n = findChild((DefaultMutableTreeNode) root.getChildAt(i), src.getName());
					if (n != null)
						treeModel.nodeChanged(n);
				}
			}
		});
	}

	void addGroup(final String groupName) {
		run(new Runnable() {
			public void run() {
				// Groups are appended at the end, which keeps them after all sources.
				if (findChild(root, groupName) == null)
					treeModel.insertNodeInto(new DefaultMutableTreeNode(groupName), root, root.getChildCount());
			}
		});
	}

	void removeGroup(final Item group) {
		run(new Runnable() {
			public void run() {
				removeFrom(root, group.getName());
			}
		});
	}

	void addSourceToGroup(final String groupName, final String srcTitle) {
		run(new Runnable() {
			public void run() {
				DefaultMutableTreeNode group = findChild(root, groupName);
				NewsSource src = NewsSourceRegistry.INSTANCE.getSourceStore().findSource(srcTitle);
				// Skips a missing group, a title unknown to the store, or a source already in that
				// group.
				if (group == null || src == null || findChild(group, srcTitle) != null)
					return;
				treeModel.insertNodeInto(new DefaultMutableTreeNode(src), group, group.getChildCount());
				expandPath(new TreePath(group.getPath()));
			}
		});
	}

	void removeSourceFromGroup(final NewsSource src, final Item group) {
		run(new Runnable() {
			public void run() {
				DefaultMutableTreeNode node = findChild(root, group.getName());
				if (node != null)
					removeFrom(node, src.getName());
			}
		});
	}

	void clear() {
		run(new Runnable() {
			public void run() {
				root.removeAllChildren();
				// removeAllChildren does not notify the model's listeners, so reload refreshes the
				// whole view before the root is selected again.
				treeModel.reload();
				setSelectionPath(new TreePath(root));
			}
		});
	}

	/**
	 * On the event thread the work runs at once; elsewhere it is queued, and invokeLater keeps
	 * requests in order.
	 */
	private void run(Runnable r) {
		if (SwingUtilities.isEventDispatchThread())
			r.run();
		else
			SwingUtilities.invokeLater(r);
	}

	/**
	 * Length of the leading run of source children, so [A, B, G1] gives 2.
	 */
	private static int countSources(DefaultMutableTreeNode parent) {
		int n = 0;
		while (n < parent.getChildCount() && ((DefaultMutableTreeNode) parent.getChildAt(n)).getUserObject() instanceof NewsSource)
			n++;
		return n;
	}

	/**
	 * Matches on the string form of each child's user object. Group nodes match their name, and
	 * source nodes match only when the NewsSource string form equals the given name.
	 */
	private static DefaultMutableTreeNode findChild(DefaultMutableTreeNode parent, String name) {
		for (Enumeration e = parent.children(); e.hasMoreElements();) {
			DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
			if (name.equals(String.valueOf(node.getUserObject())))
				return node;
		}
		return null;
	}

	private void removeFrom(DefaultMutableTreeNode parent, String name) {
		DefaultMutableTreeNode node = findChild(parent, name);
		if (node == null)
			return;
		TreePath selected = getSelectionPath();
		// True when the selection is the removed node or lies below it. After removal the root is
		// selected instead, which resets the filter to all news.
		boolean wasSelected = selected != null && new TreePath(node.getPath()).isDescendant(selected);
		treeModel.removeNodeFromParent(node);
		if (wasSelected)
			setSelectionPath(new TreePath(root));
	}

	private static final class SourceRenderer extends DefaultTreeCellRenderer {
		private static final long serialVersionUID = -7617043617713883154L;

		public Component getTreeCellRendererComponent(JTree tree, Object value, boolean sel, boolean expanded, boolean leaf, int row, boolean hasFocus) {
			super.getTreeCellRendererComponent(tree, value, sel, expanded, leaf, row, hasFocus);
			Object o = ((DefaultMutableTreeNode) value).getUserObject();
			// One renderer component draws every row, so the tooltip is cleared before each cell.
			setToolTipText(null);
			if (o instanceof NewsSource) {
				NewsSource src = (NewsSource) o;
				setToolTipText(src.getUrl());
				if (src.isFailed()) {
					// Only failed sources turn red; for the others the super call has already set
					// the normal colour.
					setForeground(Color.RED);
					setToolTipText(src.getUrl() + ": " + src.getError());
				}
			}
			return this;
		}
	}
}
