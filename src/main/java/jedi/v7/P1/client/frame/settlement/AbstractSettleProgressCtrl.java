/*
 * Step-by-step container for settlement pages: it keeps an ordered list of SettleUI pages, shows
 * the current one above a right-aligned previous/next button row, and moves through the list on
 * button presses. Every added page gets the same listener, so any page event calls
 * updateButtonStatus, which asks the current page whether its data is valid and relabels next as
 * finish on the last page.
 */
package jedi.v7.P1.client.frame.settlement;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.LinkedList;
import java.util.List;

import javax.swing.Action;
import javax.swing.Box;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

public abstract class AbstractSettleProgressCtrl extends JPanel implements SettleCtrl {
	/** 结算单 ,等待对象存储列表*/
	private List uiList = new LinkedList();
	/**当前结算单*/
	private SettleUI currentUI;
	/**上一步按扭*/
	private JButton previousButton;
	/** 下一步按扭*/
	private JButton nextButton;
	private SettleUIListener uiListener;
	/** 显示面板*/
	private JPanel uiContainer;

	public AbstractSettleProgressCtrl() {
		// Buttons and listener must exist before layoutComponent places the buttons and
		// updateButtonStatus sets them; with no pages yet, next is disabled, previous hidden, and
		// next reads finish because indexOf(null) is -1.
		initComponent();
		layoutComponent();
		updateButtonStatus();
	}
	
	@Override
	public SettleUI getCurrentUI() {
		return currentUI;
	}

	private void layoutComponent() {
		uiContainer = new JPanel(new BorderLayout(3, 3));
		setLayout(new BorderLayout());
		add(uiContainer);
		add(createButtonPanel(), BorderLayout.SOUTH);
	}

	@Override
	public SettleUIListener getSetteProgressUIListener() {
		return uiListener;
	}

	@Override
	public JComponent getCtrlUI() {
		return this;
	}
	
	protected void initComponent(){
		uiListener = createSetteProgressUIListener();
		previousButton = new JButton("上一步");
		previousButton.addActionListener(new PreviousActionListener(this));
		nextButton = new JButton("下一步");
		nextButton.addActionListener(new NextActionListener(this));
	}
	
	
	protected SettleUIListener createSetteProgressUIListener(){
		return new ButtonStatusListener(this);
	}
	
	final void updateButtonStatus(){
		nextButton.setEnabled(isNextButtonEnabled());
		previousButton.setEnabled(isPreviousButtonEnabled());
		previousButton.setVisible(isPreviousButtonVisible());
		nextButton.setText(isLastUI()?"完成":"下一步");
	}
	
	@Override
	public void addSetteProgressUI(SettleUI ui) {
		ui.addSetteProgressUIListener(uiListener);
		uiList.add(ui);
		if (currentUI == null) {
			changeCurrentPage(ui);
		}
		updateButtonStatus();
	}

	@Override
	public SettleUI getPreviousUI() {
		int curI = uiList.indexOf(currentUI);
		if (curI <= 0) {
			return null;
		}
		return (SettleUI) uiList.get(curI - 1);
	}

	@Override
	public SettleUI getNextUI() {
		int ti;
		// With four pages and the current one at index 3, 3 >= 3 gives null, so that page counts
		// as last; at index 2 it returns the page at index 3.
		if ((ti = uiList.indexOf(currentUI)) >= uiList.size() - 1) {
			return null;
		}
		return (SettleUI) uiList.get(ti + 1);
	}

	@Override
	public boolean isFirstUI() {
		if (getPreviousUI() == null) {
			return true;
		}
		return false;
	}

	@Override
	public boolean isLastUI() {
		if (getNextUI() == null) {
			return true;
		}
		return false;
	}

	private void changeCurrentPage(SettleUI ui) {
		// The center holds only the current page, so the old one is removed before the new one is
		// added; revalidate and repaint redraw the changed container.
		uiContainer.removeAll();
		currentUI = ui;
		uiContainer.add(currentUI.getSettleUI());
		uiContainer.revalidate();
		uiContainer.repaint();
		updateButtonStatus();
	}

	protected void changeToNextPage() {
		changeCurrentPage(getNextUI());
	}

	protected void changeToPreviousPage() {
		changeCurrentPage(getPreviousUI());
	}

	final void doPreviousAction(){
		currentUI.doPreviousAction();
		if(!isFirstUI()){
			changeToPreviousPage();
		}
	}
	
	final void doNextAction(){
		Action action = currentUI.getUIAction();
		try {
			if(action != null){
				action.actionPerformed(null);
			}
			// On the last page the action runs but the page stays; if the action or the move
			// throws, the page also stays and an error dialog is shown.
			if(isLastUI()){
				return;
			}
			changeToNextPage();
		} catch (Exception e1) {
			e1.printStackTrace();
			JOptionPane.showMessageDialog(this, "操作失败");
			return;
		}
	}
	
	protected boolean isNextButtonEnabled() {
		SettleUI curUI = getCurrentUI();
		if (curUI != null) {
			return curUI.checkUIData();
		}
		return false;
	}

	protected boolean isPreviousButtonEnabled() {
		if (isFirstUI()) {
			return false;
		}
		// A page in Doing status blocks going back; since visibility follows this check, the
		// previous button is also hidden on the first page.
		if (currentUI.getSettleUIStatus() == SettleUIStatus.Doing) {
			return false;
		}
		return true;
	}

	protected boolean isPreviousButtonVisible(){
		return isPreviousButtonEnabled();
	}
	
	private JPanel createButtonPanel() {
		JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT, 0, 3));
		panel.add(previousButton);
		panel.add(Box.createHorizontalStrut(5));
		panel.add(nextButton);
		return panel;
	}

}
