/*
 * Shows a non-modal notice dialog over the main frame for one trade, with a centred label area, a
 * footer message, and submit and cancel buttons. showDialog keeps its latest dialog in the static
 * field and disposes the previous one before building a new one. Both button listeners dispose
 * whatever that field holds. The constructor builds the components, lays them out and makes the
 * dialog visible, so constructing it is enough to show it.
 */
package jedi.v7.P1.client.frame.trade.deliveryPlat;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.comm.datastruct.DB.TTrade4CFD;

public class Trade_DeliveryPlatformDialog extends JDialog {

	private static final long serialVersionUID = -294113518369993745L;

	/**
	 * Shared with the button listeners, which close the dialog through this field; it is assigned
	 * only in showDialog.
	 */
	static Trade_DeliveryPlatformDialog dialog;

    private JPanel panel;

    private JLabel southLabel;
    private JButton okBtn;
    private JButton cancelBtn;

    private TTrade4CFD trade4CFD;
    private JLabel mainLabel;

    public Trade_DeliveryPlatformDialog(TTrade4CFD trade4CFD) {
        super(MainFrame.getInstance(), Lang.LANG10032, false);
        this.trade4CFD = trade4CFD;

        initComponent();
        initLayout();
    }

    /**
     * <b>初始化窗体</b><br>
     */
    private void initComponent() {

        southLabel = new JLabel(Lang.LANG10031);
        mainLabel = new JLabel();
        panel = new JPanel();
        
        okBtn = new JButton(Lang.CommLabel_submit);
        okBtn.addActionListener(new PlatformOkListener(this));
        cancelBtn = new JButton(Lang.CommLabel_Cancel);

        cancelBtn.addActionListener(new PlatformCancelListener(this));
        panel.setLayout(new FlowLayout(FlowLayout.RIGHT));
        panel.add(okBtn);
        panel.add(cancelBtn);

    }

    /**
     * <b>设置窗体布局</b><br>
     */
    private void initLayout() {

        JPanel _panel = new JPanel();
       
        _panel.setLayout(new BorderLayout());
        
        JPanel mainPanel = new JPanel();
        mainPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
       
        mainPanel.add(mainLabel);
        _panel.add(mainPanel, BorderLayout.CENTER);
        _panel.add(southLabel, BorderLayout.SOUTH);
        
        getContentPane().setLayout(new BorderLayout());
        getContentPane().add(_panel, BorderLayout.CENTER);

        getContentPane().add(panel, BorderLayout.SOUTH);


        // pack sizes the dialog to its components first, so that setLocationRelativeTo(null)
        // centres the final size on the screen.
        pack();

        setLocationRelativeTo(null);
        setVisible(true);

    }

   

    /**
     * <b>显示窗体</b><br>
     * 先关闭已打开的窗体
     */
    public static void showDialog(TTrade4CFD trade4CFD) {

        if (dialog != null) {
            dialog.dispose();
        }
        dialog = new Trade_DeliveryPlatformDialog(trade4CFD);

    }

    
}
