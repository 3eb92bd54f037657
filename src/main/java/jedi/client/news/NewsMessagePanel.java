/*
 * Detail view of one news item, built once in the constructor from the selected tree path and the
 * NewsData. The header stacks three labels: the path, an enlarged bold title, and the sources plus
 * time. The HTML description sits in a scroll pane in the centre, and a right-aligned button hands
 * the item's link to BrowserCallUtil.
 */
package jedi.client.news;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.tree.TreePath;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.util.BrowserCallUtil;
import jedi.v7.P1.client.util.TimeUtil;
import jedi.v7.P1.client.util.rss.NewsData;

/**
 * 一条新闻: 所在的新闻源/分组, 标题, 新闻源和时间, 内容, 以及在浏览器中打开原文.
 */
final class NewsMessagePanel extends JPanel {

	private static final long serialVersionUID = 2996154893926651627L;

	NewsMessagePanel(TreePath selectedPath, final NewsData news) {
		super(new BorderLayout(0, 5));
		setBorder(BorderFactory.createEmptyBorder(8, 8, 8, 8));

		JPanel head = new JPanel(new GridLayout(0, 1));
		StringBuilder path = new StringBuilder();
		// A null path leaves the first header label empty.
		if (selectedPath != null) {
			Object[] nodes = selectedPath.getPath();
			for (int i = 0; i < nodes.length; i++) {
				if (i > 0)
					path.append(" > ");
				// Each node is appended through its string form, so a root, group and source path
				// reads like "Root > Group1 > SourceA".
				path.append(nodes[i]);
			}
		}
		head.add(new JLabel(path.toString()));
		JLabel title = new JLabel(news.getTitle());
		// Same family, bold and two points larger, so a 12-point default becomes 14.
		title.setFont(title.getFont().deriveFont(Font.BOLD, title.getFont().getSize2D() + 2));
		head.add(title);
		// The source list uses the table's joining rule, and the time follows after two spaces
		// only when a publication date exists.
		head.add(new JLabel(NewsTableCellRenderer.sourceText(news) + (news.getPubDate() == null ? "" : "  " + TimeUtil.formatToDBTime(news.getPubDate()))));
		add(head, BorderLayout.NORTH);

		// Rendered as HTML; a missing description gives an empty pane instead of null text.
		JEditorPane content = new JEditorPane("text/html", news.getDescription() == null ? "" : news.getDescription());
		content.setEditable(false);
		JScrollPane pane = new JScrollPane(content);
		pane.setPreferredSize(new Dimension(460, 240));
		add(pane, BorderLayout.CENTER);

		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		GradientButton browse = new GradientButton(Lang.OpenInBrowser);
		// Disabled when the item has no link, so the action below never runs with a null link.
		browse.setEnabled(news.getLink() != null);
		browse.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BrowserCallUtil.callBrowser(news.getLink());
			}
		});
		buttons.add(browse);
		add(buttons, BorderLayout.SOUTH);
	}
}
