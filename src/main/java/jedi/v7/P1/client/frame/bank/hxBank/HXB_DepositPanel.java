/*
 * Amount panel for deposits. It has a text field for the amount and a label showing the deposit
 * begin and end times from the bank configuration entry looked up under "HXB". isLegal4Time passes
 * those two times to TimeUtil.isLegalTime, and getMoeny parses the field.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import java.awt.FlowLayout;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.util.TimeUtil;

import unnamed.EbankConfig;
import unnamed.EbankInfo;

public class HXB_DepositPanel extends HXB_DWFather
{
    private static final long serialVersionUID = 4456332701150912050L;
    private JTextField moneyTF;
    private JLabel moneyLabel;
    private JLabel showMoenyLabel;
    private EbankInfo ebankNode;

    public HXB_DepositPanel()
    {
        initComponent();

        initLayout();
    }

    private void initComponent()
    {
        this.moneyTF = new JTextField();
        this.moneyTF.setColumns(17);

        this.moneyLabel = new JLabel(Lang.Commlabel_Bank_Moeny);

        // Looked up once per panel. Its begin and end times feed both the label and every later
        // time check.
        this.ebankNode = EbankConfig.getInstance().getEbank("HXB");

        this.showMoenyLabel = new JLabel(Lang.LANG10008 + this.ebankNode.getDepositBeginTime() + Lang.LANG10010 + this.ebankNode.getDepositEndTime());
    }

    public boolean isTimeLegal()
    {
        return TimeUtil.isLegalTime(this.ebankNode.getDepositBeginTime(), this.ebankNode.getDepositEndTime());
    }

    private void initLayout()
    {
        setLayout(new FlowLayout(FlowLayout.LEFT));
        add(this.moneyLabel);
        add(Box.createHorizontalStrut(20));
        add(this.moneyTF);
        add(Box.createHorizontalStrut(5));
        add(this.showMoenyLabel);
    }

    @Override
    public double getMoeny()
    {
        try
        {
            // Any parse failure, such as empty text or "12a", yields 0.0. Input "1e3" parses to
            // 1000.0, and "-5" is accepted as -5.0.
            return Double.parseDouble(this.moneyTF.getText());
        }
        catch (Exception e)
        {
        }
        return 0.0D;
    }

    @Override
    public boolean isLegal4Time()
    {
        return isTimeLegal();
    }
}
