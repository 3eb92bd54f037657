package jedi.v7.P1.client.frame.bank.banknew.abc;

import allone.wrtc.frame.tools.KeyValuePair;

import java.awt.FlowLayout;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.bank.banknew.DefaultSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.other.util.DateTimeUtil;
import jedi.v7.comm.datastruct.DB.UserLogin;

import unnamed.AccountCache;
import unnamed.BankPaymentTemplate;
import unnamed.BankErrorParser;
import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.BankStateResult;
import unnamed.ClientSession;
import unnamed.EventBus;
import unnamed.LabeledRowFactory;
import unnamed.StateEvent;
import unnamed.XmlDocument;

/**
 * Sign-off panel. When the bank document content is "0", the request carries a digital signature
 * and a user DN before it goes to the bank server.
 */
public class ABCSignOffPanel extends DefaultSignOffPanel {

	private static final long serialVersionUID = 7784600475826193188L;

	public ABCSignOffPanel(long stream_id, String bankId) {
		super(stream_id, bankId);
	}

	public ABCSignOffPanel(long stream_id, String bankId, boolean deposit) {
		super(stream_id, bankId, deposit);
	}

	@Override
	protected void doSignOffAction() {
		//加入数字签名
		XmlDocument bankDocument = BankServerManager.getInstance().findBankDocument(getBankId());
		Map<String,String> args = null;
		if(bankDocument != null && "0".equalsIgnoreCase(bankDocument.getContent())){
			UserLogin userLogin = AccountCache.getInstance().getLogin(ClientSession.getCurrentLogin());

			// Here the merchant id comes from the document name, while the deposit panel uses the
			// document code.
			String merchantID = bankDocument.getName();
			String streamId = String.valueOf(getStreamID());
			String merchantName = bankDocument.getLabel();
			// With no cached login, the customer name is an empty string in both the signed text
			// and the page.
			String custName = userLogin != null ? userLogin .getRealName() : "";
			Date time = new Date();
			String source = bankDocument.getSource();

			StringBuilder signText = new StringBuilder();
			signText.append("[[MerchantID]]")		.append(merchantID);
			signText.append("[[MerchantTrxNo]]")		.append(source+streamId);
			signText.append("[[FunctionID]]")		.append("0001");
			signText.append("[[MerchantName]]")	.append(merchantName);
			signText.append("[[CustName]]")		.append(custName);
			signText.append("[[_time]]")			.append(DateTimeUtil.formatDateTime(time));

			Date htmlTime = new Date();
			StringBuilder html = new StringBuilder();
			html.append("<html><body>");
			html.append(BankLang.LANG1078+"<p><p>");
			html.append(BankPaymentTemplate.MERCHANT_LABEL + BankLang.LANG1079+"<p><p>");
			// The merchant-code row on this page shows the stream id.
			html.append(BankPaymentTemplate.MERCHANT_CODE)		.append(streamId)			.append("<p><p>");
			html.append(BankPaymentTemplate.MERCHANT_ID)		.append(merchantID)			.append("<p><p>");
			html.append(BankPaymentTemplate.MERCHANT_NAME)		.append(merchantName)		.append("<p><p>");
			html.append(BankPaymentTemplate.CUST_NAME)			.append(custName)			.append("<p><p>");
			html.append(BankPaymentTemplate.SIGN_OFF_TIME)	.append(DateTimeUtil.formatDateTime(htmlTime))	.append("<p><p>");
			html.append("</body></html>");

			if(!BankDialogs.confirm(ABCSignOffPanel.this, html.toString())){//用户取消数字签名  返回取消
				return;
			}

			KeyValuePair pair;
			try{
				pair = NewsCache.sign(signText.toString(), html.toString());
			}catch(Exception ex){
				JOptionPane.showMessageDialog(ABCSignOffPanel.this, ex.getMessage());
				return;
			}
			// When signing yields no value, the user must type one, and that text is sent as
			// USER_DN.
			if(pair.getValue() == null || "".equalsIgnoreCase(pair.getValue())){
				String[] buttons = new String[]{Lang.CommLabel_Commit,Lang.CommLabel_Cancel};
				JTextField textField = new JTextField(20);

				JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
				panel.add(LabeledRowFactory.createLabeledRow(BankLang.LANG1138,textField, 80, JLabel.RIGHT));

				int index = JOptionPane.showOptionDialog(ABCSignOffPanel.this, new Object[]{panel}, Lang.LANG10087 ,
				JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null, buttons, Lang.CommLabel_Close);

				// Only index 0 (Commit) reads the field. Cancel or closing the dialog leaves
				// userName null.
				String userName = null;
				if(index == 0){
					userName = textField.getText();
				}

				// A null or empty name aborts the sign-off with nothing sent.
				if("".equalsIgnoreCase(userName) || userName == null){
					JOptionPane.showMessageDialog(ABCSignOffPanel.this, BankLang.LANG1138);
					return;
				}
				pair.setValue(userName);
			}

			args = new HashMap<String,String>();
			args.put("CUST_SIGN_INFO", pair.getKey());
			args.put("USER_DN", pair.getValue());
		}
		//加入数字签名

		BankServiceFacade2.getInstance();
		BankStateResult stateResult = BankServiceFacade2.createBankOrder(getStreamID(), getBankId(), getPwd(), args);
		if(stateResult.isSuccess()){
			// State 0 and any other successful state show different messages. Both then publish
			// NAME_ON_SIGN_STATE and close the window.
			if(stateResult.getState() == 0){
				JOptionPane.showMessageDialog(this, BankLang.LANG1033);
			}
			else{
				JOptionPane.showMessageDialog(this, BankLang.LANG1099,BankLang.LANG1064, JOptionPane.INFORMATION_MESSAGE);
			}
			EventBus.getInstance().publish(new StateEvent("NAME_ON_SIGN_STATE"));
			this.closeWindow();
		}
		else{
			// On failure the window stays open, and the stream message is refreshed before the
			// error is shown.
			refreshStreamMsg();
			String errorCode = stateResult.getErrorCode();
			String message = stateResult.getErrorMessage();

			JOptionPane.showMessageDialog(this, BankErrorParser.resolveMessage(errorCode, message),BankLang.LANG1005+"["+BankLang.getBankNameByBankId(getBankId())+"]",
					JOptionPane.ERROR_MESSAGE);
		}
	}

}
