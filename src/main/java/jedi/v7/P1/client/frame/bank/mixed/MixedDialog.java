/*
 * Holds the bank-choice panel in a dialog owned by the main frame. The dialog is built once and
 * shown again on each showOperateDialog call.
 */
package jedi.v7.P1.client.frame.bank.mixed;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JDialog;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;

public class MixedDialog extends JDialog {

    private static final long serialVersionUID = -3202479681561098242L;
    //选择银行的弹出框
    private MixedPanel mixedPanel;

    /**
     * Built when the class loads; getInstance recreates it only if this public field has been set
     * to null.
     */
    public static MixedDialog instance = new MixedDialog();

    private MixedDialog() {
        super(MainFrame.getInstance());
        setTitle(Lang.Commlabel_Bank_Sign);
        initComponent();
        layoutComponent();
    }

    public static MixedDialog getInstance() {
        if (instance == null) {
            instance = new MixedDialog();
        }
        return instance;
    }

    private void initComponent() {
    	

        mixedPanel = new MixedPanel();
        mixedPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
        
    }

    private void layoutComponent() {
        this.setLayout(new BorderLayout());
        this.getContentPane().add(mixedPanel);
        this.pack();

        // Centers the dialog on the screen, after pack has fixed its size.
        this.setLocationRelativeTo(null);
    }
    
    public void showOperateDialog(){
        this.setVisible(true);
    }
}
