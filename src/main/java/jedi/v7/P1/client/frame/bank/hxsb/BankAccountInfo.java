/*
 * Holds a bank account's AEID, account, balance, limit and fee in public fields with plain
 * getters. It also chooses which HXSB dialog to open for a profile. A null profile, or one in the
 * none state, opens the sign panel. A profile in the done state opens the DW panel built from that
 * profile. Any other state opens nothing.
 */
package jedi.v7.P1.client.frame.bank.hxsb;

import javax.swing.BorderFactory;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.DialogType;
import jedi.v7.P1.client.dialog.DialogUtil;
import jedi.v7.bankserver.comm.struct.UserBankProfile;

/**
 * 银行账户余额等信息
 */
public class BankAccountInfo
{
	/** 账号对应的AEID */
	public String aeid;

	/** 账号 */
	public String account;

	public double balance;

	public double limit;

	public double fee;

	public BankAccountInfo()
	{
	}

	/** 打开签约或者已有面板 */
	public static void openBankPanel(UserBankProfile profile)
	{
		// Null is checked first so the state checks below never run on a null profile; it gets the
		// same sign dialog as the none state.
		if (profile == null)
		{
			//展示签约面板
			HXSB_SignPanel signP = new HXSB_SignPanel();
			signP.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
			DialogUtil.showDialog(MainFrame.getInstance(), signP, DialogType.Bank_HXSB_SIGN,Lang.LANG10091);
		}
		else
		{
			//在userbankProfile中获取信息
			if (profile.isStateDone())
			{
				//银行账户余额等信息面板
				HXSB_DWPanel dwPanel = new HXSB_DWPanel(profile);
				dwPanel.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
				DialogUtil.showDialog(MainFrame.getInstance(), dwPanel, DialogType.Bank_HXSB_DW, Lang.LANG10091);
			}
			else if (profile.isStateNone())
			{
				//展示签约面板
				HXSB_SignPanel signP = new HXSB_SignPanel();
				signP.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
				DialogUtil.showDialog(MainFrame.getInstance(), signP, DialogType.Bank_HXSB_SIGN, Lang.LANG10091);
			}
		}
	}

	/**
	 * The fields are public as well, so values set here can still be overwritten later; each
	 * getter returns its field unchanged.
	 */
	public BankAccountInfo(String aeid, String account, double balance, double limit, double fee)
	{
		super();
		this.aeid = aeid;
		this.account = account;
		this.balance = balance;
		this.limit = limit;
		this.fee = fee;
	}

	public String getAeid()
	{
		return aeid;
	}

	public String getAccount()
	{
		return account;
	}

	public double getBalance()
	{
		return balance;
	}

	public double getLimit()
	{
		return limit;
	}

	public double getFee()
	{
		return fee;
	}

}
