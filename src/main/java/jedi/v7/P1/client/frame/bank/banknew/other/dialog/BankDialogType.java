package jedi.v7.P1.client.frame.bank.banknew.other.dialog;

/**
 * The kinds of bank dialogs (BankDialogs names each dialog window after its kind).
 */
public enum BankDialogType {
	ABCChinaSignOff, ABCSignUp, ABC_Deposit, ABC_Withdraw, AIP_Deposit, AIP_Withdraw, BANK_NEW, BOCChinaSignOff, BOCSignUp,
	BOC_Withdraw, Bank, BankDefaultSignUp, BankDeposit, BankWithdraw, Bank_GOPAY, Bank_HXSB, CCBSIGNUP, CEBSignUp, CIBSignUp,
	GOPAYBank_SignOff, GOPAYBank_Withdraw, GOPAY_Deposit, ICBCSignUp, ICBC_Deposit, URLInfo, YJFSignUp, YJF_Deposit,
	YJF_Withdraw
}
