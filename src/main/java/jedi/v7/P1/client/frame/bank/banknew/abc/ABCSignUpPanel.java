package jedi.v7.P1.client.frame.bank.banknew.abc;

import allone.wrtc.frame.tools.KeyValuePair;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientColor;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.banknew.BankCommDWSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.Default_SignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.other.util.DateTimeUtil;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;
import jedi.v7.P1.client.util.BrowserCallUtil;
import jedi.v7.bankserver.comm.struct.UserBankProfile;
import jedi.v7.bankserver.comm.struct.UserBankProfileStream;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;
import unnamed.BankConfig;
import unnamed.BankErrorParser;
import unnamed.BankPaymentTemplate;
import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.ClientSession;
import unnamed.ProfileResult;
import unnamed.XmlDocument;

/**
 * Sign-up panel. When the bank document content is "0" it works in certificate mode: the form
 * hides the bank account rows, and the request is signed.
 */
public class ABCSignUpPanel extends Default_SignUpPanel {

	private static final long serialVersionUID = 5359818514575330654L;

	private JButton	bankSignOffButton;

	public ABCSignUpPanel(String bankID){
		super(bankID);
		// The sign-off button is created lazily. The instance whose visibility is set here is the
		// one placed by createButtonPanel, whichever runs first.
		refreshComponentValue();
	}

	/**
	 * Without a profile nothing changes. With a profile but no stream, only the certificate fields
	 * are filled.
	 */
	private void refreshComponentValue(){
		BankServerManager bankServerManager = BankServerManager.getInstance();
		if(bankServerManager.getProfile() != null){
			UserBankProfile profile = BankServerManager.getInstance().getProfile();
			getCertTypeCombox().setSelectedItem(profile.getCertType());
			getCertNoField().setText(profile.getCertNo());

			UserBankProfileStream stream = bankServerManager.getStream();
			if(stream == null){
				return;
			}
			// Stream states 1, 2 and 3 get one button text, and every other state gets LANG1007.
			if(stream.getState() == 1 || stream.getState() == 2 ||
					stream.getState() == 3){
				getSignUpButton().setText(BankLang.LANG1061);
			}
			else{
				getSignUpButton().setText(BankLang.LANG1007);
			}
			// Sign-off is offered only for profile state 0 together with stream state -1.
			if(profile.getState() == 0 && stream.getState() == -1){
				getBankSignOffButton().setVisible(true);
			}
			else{
				getBankSignOffButton().setVisible(false);
			}
			// Stream state 3 keeps the button text but disables sign-up.
			getSignUpButton().setEnabled(stream.getState() != 3);
		}
	}

	@Override
	protected JPanel createWorkspace() {
		JPanel panel = new JPanel();
		JideBoxLayout layout = new JideBoxLayout(panel, JideBoxLayout.Y_AXIS, 3);
		panel.setLayout(layout);

		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1010, getCustNameField(), 80,JLabel.RIGHT));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1011, getAediField(), 80, JLabel.RIGHT));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1012, getAccountField(), 80, JLabel.RIGHT));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1013, getPassWordField(), 80, JLabel.RIGHT));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1014, getCertTypeCombox(), 80, JLabel.RIGHT));
		panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1015, getCertNoField(), 80, JLabel.RIGHT));

		XmlDocument bankDocument = BankServerManager.getInstance().findBankDocument(getBankId());
		// In certificate mode the account rows are replaced by a warning tip, because the account
		// number and name come from the signature and the login instead.
		if(bankDocument != null && "0".equalsIgnoreCase(bankDocument.getContent())){
			panel.add(RowPanelHelper.createLabeledRow("", getTipLabel(),80, JLabel.RIGHT));
		}
		else{
			panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1016,
					getBankAcctNoField(), 80, JLabel.RIGHT));
			panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1017,
					getBankAcctNameField(), 80, JLabel.RIGHT));
			panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1018,
					getBankAcctTypeCombox(), 80, JLabel.RIGHT));
			panel.add(RowPanelHelper.createLabeledRow(BankLang.LANG1019,
					RowPanelHelper.createRowWithHelpButton(getBankOpenNameField(),BankLang.LANG1055),80, JLabel.RIGHT));
		}
		return panel;
	}

	@Override
	protected JPanel createButtonPanel() {
		JPanel panel = new JPanel(new BorderLayout());

		JPanel westPanel = new JPanel(new FlowLayout(FlowLayout.LEFT));
		westPanel.add(getBankSignOffButton());

		JPanel eastPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		eastPanel.add(getSignUpButton());
		eastPanel.add(getCancelButton());

		panel.add(westPanel,BorderLayout.WEST);
		panel.add(eastPanel,BorderLayout.EAST);
		return panel;
	}

	/**
	 * Each call builds a new label.
	 */
	private JLabel getTipLabel(){
		JLabel jLabel = new JLabel();
		jLabel.setText(BankLang.LANG1063);
		jLabel.setForeground(ClientColor.Color_WarningColor);
		return jLabel;
	}

	@Override
	public void doSignAction() {
		// An empty password stops before any signing dialog appears.
		if(getPassword() == null || "".equals(getPassword())){
			JOptionPane.showMessageDialog(this, BankLang.LANG1074);
			return;
		}

		// Unlike the other panels, args is never null here. It stays empty outside certificate
		// mode.
		Map<String,String> args = new HashMap<String,String>();
		KeyValuePair pair = null;
		XmlDocument bankDocument = BankServerManager.getInstance().findBankDocument(getBankId());
		UserLogin userLogin = AccountCache.getInstance().getLogin(ClientSession.getCurrentLogin());
		boolean useDigitalCert = false;
		if(bankDocument != null && "0".equalsIgnoreCase(bankDocument.getContent())){
			useDigitalCert = true;

			String merchantID = bankDocument.getName();
			String streamId = String.valueOf(BankServerManager.getInstance().getStreamId());
			String merchantName = bankDocument.getLabel();
			// A missing login gives null here, which StringBuilder appends as the text "null".
			String custName = userLogin != null ? userLogin .getRealName() : null;
			Date time = new Date();
			String source = bankDocument.getSource();

			StringBuilder signText = new StringBuilder();
			signText.append("[[MerchantID]]")		.append(merchantID);
			signText.append("[[MerchantTrxNo]]")		.append(source+streamId);
			signText.append("[[FunctionID]]")		.append("0000");
			signText.append("[[MerchantName]]")	.append(merchantName);
			signText.append("[[CustName]]")		.append(custName);
			signText.append("[[_time]]")			.append(DateTimeUtil.formatDateTime(time));

			Date htmlTime = new Date();
			StringBuilder html = new StringBuilder();
			html.append("<html><body>");
			html.append(BankLang.LANG1076+"<p><p>");
			html.append(BankPaymentTemplate.MERCHANT_LABEL + BankLang.LANG1077+"<p><p>");
			html.append(BankPaymentTemplate.MERCHANT_CODE)		.append(streamId)			.append("<p><p>");
			html.append(BankPaymentTemplate.MERCHANT_ID)		.append(merchantID)			.append("<p><p>");
			html.append(BankPaymentTemplate.MERCHANT_NAME)		.append(merchantName)		.append("<p><p>");
			html.append(BankPaymentTemplate.CUST_NAME)			.append(custName)			.append("<p><p>");
			html.append(BankPaymentTemplate.SIGN_UP_TIME)	.append(DateTimeUtil.formatDateTime(htmlTime))	.append("<p><p>");
			html.append("</body></html>");

			// Cancelling returns with nothing sent and the window left open.
			if(!BankDialogs.confirm(ABCSignUpPanel.this, html.toString())){//用户取消数字签名  返回取消
				return;
			}

			try{
				pair = NewsCache.sign(signText.toString(), html.toString());
			}catch(Exception ex){
				JOptionPane.showMessageDialog(ABCSignUpPanel.this, ex.getMessage());
				return;
			}
			args.put("CUST_SIGN_INFO", pair.getKey());
		}
		BankServiceFacade2.getInstance();
		// In certificate mode, pair is always set by this point. The account number is the
		// signature value (empty when null), the account name is the login's real name, and the
		// account type and open name are null. Otherwise the form fields are sent.
		ProfileResult signUpResult = BankServiceFacade2.createTransferRequest(BankServerManager.getInstance().getStreamId(), getBankId(),
				getPassword(), getCertType(), getCertNo(), 
				useDigitalCert ? (pair.getValue() == null ? "" : pair.getValue()) : getBankAcctNo(), useDigitalCert ? (userLogin != null ? userLogin.getRealName() : null) : getBankAcctName(), 
				useDigitalCert ? null : getBankAcctType() ,useDigitalCert ? null : getBankOpenName(),null, args);
		if(signUpResult.isSuccess()){//for success
			// The profile and stream are stored before any follow-up dialog, so later panels read
			// the new state.
			BankServerManager.getInstance().updateProfile(signUpResult.getProfile(), signUpResult.getStream());
			if(useDigitalCert){
				// The operator dialog appears only after a certificate-mode sign-up.
				showOperatorOptDialog();
			}

			// A completed profile opens the combined deposit/sign-off panel right away.
			if(signUpResult.getProfile().isStateDone()){
				BankCommDWSignOffPanel offPanel = new BankCommDWSignOffPanel(getBankId());
				offPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
				BankDialogs.show(MainFrame.getInstance(), offPanel, getDialogType(), BankLang.LANG1006);
			}
			closeWindow();
		}
		else{
			String errorCode = signUpResult.getErrorCode();
			String message = signUpResult.getErrorMessage();
			// On failure the window stays open, and the stream is refreshed after the error
			// message.
			JOptionPane.showMessageDialog(ABCSignUpPanel.this, BankErrorParser.resolveMessage(errorCode, message), BankLang.LANG1009,JOptionPane.ERROR_MESSAGE);

			//刷新流水状态
			refreshStream();
		}
	}

	/**
	 * Shows one button, labelled with the bank URL or with Close when there is none. Choosing it
	 * opens the browser only when a URL exists.
	 */
	private void showOperatorOptDialog(){
		String url = BankConfig.getInstance().getBankUrl(getBankId());
		String label = url;
		String[] labels = new String[]{label == null ? Lang.CommLabel_Close : label};

		JPanel panel = new JPanel(new BorderLayout());
		panel.add(new JLabel(BankLang.LANG1075+" ; "+BankLang.LANG1100),BorderLayout.NORTH);
		int index = JOptionPane.showOptionDialog(this, new Object[]{panel}, Lang.LANG10087 ,
		JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null, labels, Lang.CommLabel_Close);
		if(index == 0){
			if(url == null){
				return;
			}

			BrowserCallUtil.callBrowser(url);
		}
	}

	/**
	 * The button starts hidden, and only refreshComponentValue makes it visible.
	 */
	private JButton getBankSignOffButton(){
		if(bankSignOffButton == null){
			bankSignOffButton = new JButton(BankLang.LANG1065);
			bankSignOffButton.setVisible(false);
			bankSignOffButton.addActionListener(new SignOffButtonListener(this));
		}
		return bankSignOffButton;
	}
}
