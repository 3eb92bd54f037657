package jedi.v7.P1.client.frame.bank.banknew.abc;

import allone.wrtc.frame.tools.KeyValuePair;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.swing.JOptionPane;

import jedi.v7.P1.client.frame.bank.banknew.Default_DWPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.other.util.DateTimeUtil;
import jedi.v7.P1.client.util.BrowserCallUtil;

import unnamed.BankPaymentTemplate;
import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.DepositResult;
import unnamed.OperationResult;
import unnamed.XmlDocument;

/**
 * 农行存钱和取钱的Panel
 */
public class ABCDWPanel extends Default_DWPanel {

	private static final long serialVersionUID = 9040557053612726102L;

	public ABCDWPanel(long streamID, String bankID, int type) {
		super(streamID, bankID,type);
	}

	@Override
	protected void onSubmitAction() {
		if(!isLegalMoney()){//输入的钱不合法
			JOptionPane.showMessageDialog(ABCDWPanel.this, BankLang.LANG1040);
			return;
		}

		final double amount = getAmount();
		final String comment = getComment();
		if (amount <= 0) {
			JOptionPane.showMessageDialog(this, BankLang.LANG1041,"",JOptionPane.ERROR_MESSAGE);
			return;
		}

		//加入数字签名
		XmlDocument bankDocument = BankServerManager.getInstance().lookupBankDocument(getBankId());
		Map<String,String> args = null;
		// Signing runs only when a bank document exists and its content is "0"; otherwise args
		// stays null and the request is sent unsigned.
		if(bankDocument != null && "0".equalsIgnoreCase(bankDocument.getContent())){
			String merchantId = bankDocument.getCode();
			String streamId = String.valueOf(getStreamID());
			Date time = new Date();
			String source = bankDocument.getSource();

			StringBuilder signText = new StringBuilder();
			// Both transaction numbers in the signed text are the document source with an id
			// appended: source "X" and stream id 1024 give OrderNo "X1024". The confirmation page
			// shows the bare stream id.
			signText.append("[[MerchantTrxNo]]").append(source+merchantId);
			signText.append("[[FunctionID]]")	.append("0026");
			signText.append("[[PayAmount]]")		.append(NewsCache.formatAmount(amount));
			signText.append("[[OrderNo]]")	.append(source+streamId);
			signText.append("[[_time]]")		.append(DateTimeUtil.formatDateTime(time));

			Date htmlTime = new Date();
			StringBuilder html = new StringBuilder();
			html.append("<html><body>");
			html.append(BankLang.LANG1080+"<p><p>");
			html.append(BankPaymentTemplate.MERCHANT_LABEL+BankLang.LANG1081+"<p><p>");
			html.append(BankPaymentTemplate.MERCHANT_CODE)		.append(merchantId)							.append("<p><p>");
			html.append(BankPaymentTemplate.AMOUNT)	.append(NewsCache.formatAmount(amount)).append("<p><p>");
			html.append(BankPaymentTemplate.ORDER_NO)	.append(streamId)						.append("<p><p>");
			html.append(BankPaymentTemplate.DW_TIME)		.append(DateTimeUtil.formatDateTime(htmlTime)).append("<p><p>");
			html.append("</body></html>");

			// Cancelling the confirmation returns before anything is signed or sent.
			if(!BankDialogs.confirm(ABCDWPanel.this, html.toString())){//用户取消数字签名  返回取消
				return;
			}

			KeyValuePair pair;
			try {
				pair = NewsCache.sign(signText.toString(), html.toString());
			} catch (Exception e) {
				JOptionPane.showMessageDialog(ABCDWPanel.this, e.getMessage());
				return;
			}
			args = new HashMap<String,String>();
			args.put("CUST_SIGN_INFO", pair.getKey());
			// STREAM_ID is filled from the document code, the same value used as merchantId above.
			args.put("STREAM_ID", bankDocument.getCode());
		}
		//加入数字签名

		OperationResult result;
		if(isDeposit()){
			BankServiceFacade2.getInstance();
			result = BankServiceFacade2.createPayment(getStreamID(),getBankId(),getPassword(),amount,comment,args);
		}
		else{
			BankServiceFacade2.getInstance();
			result = BankServiceFacade2.createPaymentRecord(getStreamID(),getBankId(),getPassword(),amount,comment,args);
		}
		// The result is handled before any redirect, so the browser opens only after the outcome
		// is shown.
		doResultAction(result);

		if(isDeposit()){
			// Only the deposit path reaches this cast, and it relies on createPayment returning a
			// DepositResult.
			DepositResult deposit = (DepositResult)result;
			if(deposit.needsRedirect()){
				BrowserCallUtil.callBrowser(deposit.getRedirectUrl());
			}
		}
	}
}
