/*
 * Shows a sliding popup that lists the latest funds messages published on the event bus under
 * "NAME_ON_DW_COMPLETE". onStationEvent moves each event onto the Swing event thread as a
 * DWStationEventTask. That task either adds the text to the open popup through refreshTextArea, or
 * clears msgList, rebuilds the content through initMessage and opens it with showAlertMsg. msgList
 * holds the messages newest first and is the shared state. getMsg joins it into one lazily built
 * text area, so the same area survives every rebuild of the content pane.
 */
package jedi.v7.P1.client.frame.statusbar;

import com.jidesoft.alert.Alert;
import com.jidesoft.animation.CustomAnimation;
import com.jidesoft.swing.JideButton;
import com.jidesoft.utils.PortingUtils;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;
import java.util.Iterator;
import java.util.LinkedList;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.util.IconImageFactory;

import unnamed.NotifyEvent;
import unnamed.EventBus;
import unnamed.EventType;

/**
 * 资金存取消息提示框
 */
public class DWMessageAlert extends Alert implements EventType {
	private static final long serialVersionUID = -5648609510319580525L;

	private JTextArea msgArea;
	private GradientButton closeButton;
	/**
	 * Holds the messages, newest first. It is package-private because DWStationEventTask clears it
	 * before a fresh popup. refreshTextArea keeps it at most MSG_MAX_SHOW_SIZE long, but
	 * initMessage does not trim it.
	 */
	LinkedList msgList = new LinkedList();
	private static final int MSG_MAX_SHOW_SIZE = 5;
	
	/**
	 * 构造函数
	 */
	public DWMessageAlert() {
		// 注册通信事件
		EventBus.getBroker().subscribe(this, "NAME_ON_DW_COMPLETE");
	}
	
	/**
	 * 提示框初始化
	 */
	public void initMessage(String message) {
		// Adding rather than replacing keeps old entries unless the caller cleared msgList first,
		// as DWStationEventTask does.
		msgList.addFirst(message);
		
		initComponent();
	}
	
	/**
	 * 组件相关初始设置
	 */
	private void initComponent() {
        // Clearing first keeps repeated calls from stacking a second copy of the alert layout in
        // the content pane.
        getContentPane().removeAll();
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(createSampleAlert(new DWAlertHideListener(this)));
	}
	
	private static JideButton createButton(Icon icon) {
        final JideButton button = new JideButton(icon);
        return button;
    }
	
	/**
	 * 创建提示框
	 */
	public JComponent createSampleAlert(ActionListener l) {
        // The text area and the bottom close button come from lazy getters, so they are reused,
        // not recreated, on each run. Only the panels and the top icon button are new each time.
        final JPanel p = new JPanel(new BorderLayout(6, 0));
        p.setOpaque(false);

        // This local icon button is separate from the closeButton field. It calls the listener
        // passed in, which initComponent makes a DWAlertHideListener.
        JideButton closeButton = createButton(IconImageFactory.getImageIcon(ClientImage.Icon_AlertClose));
        closeButton.addActionListener(l);
        JPanel topPane = new JPanel(new FlowLayout(FlowLayout.RIGHT, 5, 2));
        topPane.setOpaque(false);
        topPane.add(closeButton);
        p.add(topPane, BorderLayout.NORTH);

        // Loads the current msgList into the shared text area before the area is placed in the
        // workspace.
        getTextArea().setText(getMsg());
      
        JPanel centerPane = new JPanel();
        centerPane.setOpaque(false);
        centerPane.setLayout(new BorderLayout());
        centerPane.add(createWorkspace());
        p.add(centerPane);
        
        JPanel btPanel = createButtonPanel();
    	p.add(btPanel, BorderLayout.SOUTH);
 
        // The blank labels on the west and east act as side padding.
        p.add(new JLabel(" "), BorderLayout.WEST);
        p.add(new JLabel(" "), BorderLayout.EAST);
        return p;
    }
	
	/**
	 * 组合字符串信息
	 */
	private String getMsg() {
		// Each message is followed by CRLF. For example, msgList ["b", "a"] gives "b\r\na\r\n",
		// and an empty list yields no text.
		if(!msgList.isEmpty()) {
			StringBuffer buf = new StringBuffer();
			Iterator it = msgList.iterator();
			while(it.hasNext()) {
				buf.append((String)it.next());
				buf.append("\r\n");
			}
			return buf.toString();
		}else {
			return "";
		}
	}
	
	/**
	 * 刷新文字信息
	 */
	public void refreshTextArea(String message) {
		// The newest message goes on top, and once the list passes five the oldest is dropped.
		// With five stored, a sixth call leaves messages two to six.
		msgList.addFirst(message);
		if(msgList.size() > MSG_MAX_SHOW_SIZE) {
			msgList.removeLast();
		}
		
		// Only the text is replaced and the content pane is not rebuilt, so this suits a popup
		// that is already showing.
		getTextArea().setText(getMsg());
	}
	
	/**
	 * 组件排版处理
	 */
	private JComponent createWorkspace() {
		JPanel panel = new JPanel(new BorderLayout(3, 3));
		panel.setOpaque(false);
		String tips = BankLang.LANG1123;
		panel.add(new JLabel(tips), BorderLayout.NORTH);
		// The scroll pane lets wrapped messages take more lines than the area's five visible rows.
		panel.add(new JScrollPane(getTextArea()));
		return panel;
	}
	
	/**
	 * 按钮排版处理
	 */
	private JPanel createButtonPanel() {
		JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    	buttonPanel.add(getCloseButton());
		return buttonPanel;
	}
	
	/**
	 * 显示资金处理信息
	 */
	final void showAlertMsg() {
        // Sets the border and the show and hide animations, each bounded by the local screen, then
        // opens the popup with a 15000 ms timeout. DWStationEventTask sets the same timeout again
        // when it adds text to a visible popup.
        setPopupBorder(BorderFactory.createLineBorder(new Color(10, 30, 106)));
        CustomAnimation anim = new CustomAnimation();
        anim.setType(0);
        anim.setSpeed(100);
        anim.setDirection(1);
        anim.setVisibleBounds(PortingUtils.getLocalScreenBounds());
        setShowAnimation(anim);

        CustomAnimation anim2 = new CustomAnimation();
        anim2.setDirection(1);
        anim2.setSpeed(100);
        anim2.setType(1);
        anim2.setVisibleBounds(PortingUtils.getLocalScreenBounds());
        setHideAnimation(anim2);

        setResizable(true);
        setMovable(true);
        setTimeout(15000);
        setTransient(false);
        setFocusable(true);

        showPopup(4);
    }
	
	/**
	 * 关闭按钮
	 */
	private GradientButton getCloseButton() {
        // Built once and cached, so the DWCloseButtonListener is attached only once even though
        // createButtonPanel runs on every rebuild.
        if (closeButton == null) {
        	closeButton = new GradientButton(Lang.CommLabel_Close);
        	closeButton.addActionListener(new DWCloseButtonListener(this));
        }
        return closeButton;
    }
	
	/**
	 * 提示信息显示区
	 */
	private JTextArea getTextArea() {
		// Created once, read-only and line-wrapping, with five rows and thirty columns. Every
		// rebuild and refresh writes to this one instance.
		if(msgArea == null) {
			msgArea = new JTextArea(5, 30);
			msgArea.setLineWrap(true);
			msgArea.setEditable(false);
		}
		return msgArea;
	}

	@Override
	public void onStationEvent(NotifyEvent event) {
		Runnable task = new DWStationEventTask(this, event);
		
		// Runs the task at once if already on the event dispatch thread, otherwise queues it
		// there. Either way the popup's Swing components are touched only from that thread.
		if (SwingUtilities.isEventDispatchThread()) {
			task.run();
		} else {
			SwingUtilities.invokeLater(task);
		}
	}
}
