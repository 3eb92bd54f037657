/*
 * Turns one trading account's cached figures into display strings for an account status view, and
 * also builds a small progress panel with a close button. The constructor pulls the account's
 * store, capital status and group config from AccountCache, and marks the figures risk-valid only
 * when the store is fixed and a capital status exists. getValueText sends a field name to one of
 * the text getters, while getLabel maps the same names to Lang labels, so the two name lists must
 * stay in step. Money values are formatted in the default account's currency, while the fund total
 * uses this account's currency.
 */
package jedi.v7.P1.client.config;

import java.awt.BorderLayout;
import java.awt.FlowLayout;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.frame.component.GradientButton;
import jedi.v7.P1.client.frame.util.IconImageFactory;
import jedi.v7.P1.client.util.CommDataUtil;
import jedi.v7.P1.client.util.DecimalUtil;
import jedi.v7.comm.datastruct.DB.AccountCapitalStatus;
import jedi.v7.comm.datastruct.DB.AccountFundDeposit;
import jedi.v7.comm.datastruct.DB.AccountStore;
import jedi.v7.comm.datastruct.DB.GroupConfig;
import jedi.v7.station.comm.ui.progressbar.imgprogressbar.ImageProgressBar;

import unnamed.AccountCache;
import unnamed.ClientConfigLookup;

public class AccountStatusItem implements AccountStatusProvider {

    /**
     * Currency of the default account, not of this one; formatCurrency uses it for every money
     * figure except the fund total.
     */
    public String baseCurrency;
    public String accountCurrency;
    public AccountStore store;
    public AccountCapitalStatus capitalStatus;

    /**
     * Gate for every figure that needs risk data; it stays false unless the constructor finds a
     * fixed store with a capital status, so code behind this flag sees capitalStatus non-null.
     */
    public boolean riskValid = false;
    public GroupConfig groupConfig = null;

    public AccountStatusItem() {
    }

    /**
     * Builds a progress panel with a close button that disposes the enclosing window.
     */
    public static JPanel createProgressPanel() {
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));
        panel.add(new JLabel(Lang.LANG10096));
        panel.add(new JLabel(IconImageFactory.getImageIcon(ClientImage.Icon_login_progress)), BorderLayout.EAST);
        GradientButton closeButton = new GradientButton(Lang.CommLabel_Close);
        // The listener holds the panel itself and looks up its window only when the close task
        // runs, so the panel can be placed in any dialog after this method returns.
        closeButton.addActionListener(new CloseDialogListener(panel));
        JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        buttonPanel.add(closeButton);
        panel.add(buttonPanel, BorderLayout.SOUTH);
        return panel;
    }

    /**
     * Looks up the store, the default account's currency and the group config once; each lookup
     * must find an entry, since every result is dereferenced at once.
     */
    public AccountStatusItem(long accountID) {
        riskValid = false;

        store = AccountCache.getInstance().getAccountStore(accountID);

        accountCurrency = store.getBasicCurrency();
        baseCurrency = AccountCache.getInstance()
                .getAccountStore(CommDataUtil.getDefaultAccount())
                .getBasicCurrency();

        capitalStatus = store.getC_accountCapitalStatus();
        groupConfig =
                AccountCache.getInstance()
                        .getGroupByAccount(accountID).getGroupConfig();

        // Both conditions are needed: a store that is not yet fixed, or a missing capital status,
        // leaves riskValid false, and getValueText then shows --- for the risk-based fields.
        if (store.is_hasBeenFixed() && this.capitalStatus != null) {
            riskValid = true;
        }
    }

    public static AccountStatusItem create(long accountID) {
        return new AccountStatusItem(accountID);
    }

    public boolean isRiskValid() {
        return riskValid;
    }

    /**
     * The account field is answered before the risk check, so the ID shows even when other fields
     * read ---; names match case-insensitively, and an unknown name gives N/A only when riskValid
     * is true, otherwise ---.
     */
    public String getValueText(String fieldName) {
        if (fieldName.equalsIgnoreCase("account")) {
            return getAccountIdText();
        }
        if (!riskValid) {
            return "---";
        } else if (fieldName.equalsIgnoreCase("floatPL")) {
            return getFloatPLText();
        } else if (fieldName.equalsIgnoreCase("commission")) {
            return getCommissionText();
        } else if (fieldName.equalsIgnoreCase("rollover")) {
            return getRolloverText();
        } else if (fieldName.equalsIgnoreCase("ownBalance")) {
            return getOwnBalanceText();
        } else if (fieldName.equalsIgnoreCase("totalBalance")) {
            return getTotalBalanceText();
        } else if (fieldName.equalsIgnoreCase("validBalance")) {
            return getValidBalanceText();
        } else if (fieldName.equalsIgnoreCase("ownEquity")) {
            return getOwnEquityText();
        } else if (fieldName.equalsIgnoreCase("totalEquity")) {
            return getTotalEquityText();
        } else if (fieldName.equalsIgnoreCase("validEquity")) {
            return getValidEquityText();
        } else if (fieldName.equalsIgnoreCase("margin2")) {
            return getMargin2Text();
        } else if (fieldName.equalsIgnoreCase("validMargin2")) {
            return getValidMargin2Text();
        } else if (fieldName.equalsIgnoreCase("accountStatusInPerc")) {
            return getAccountStatusPercent();
        } else if (fieldName.equalsIgnoreCase("usedMargin")) {
            return getUsedMarginText();
        } else if (fieldName.equalsIgnoreCase("totalUsableMargin")) {
            return getTotalUsableMarginText();
        } else if (fieldName.equalsIgnoreCase("validUsableMargin")) {
            return getValidUsableMarginText();
        } else if (fieldName.equalsIgnoreCase("fund")) {
            return getFundText();
        } else if (fieldName.equalsIgnoreCase("signState")) {
            return ClientLanguageCaptain.getEbankSign();
        } else if (fieldName.equalsIgnoreCase("riskRatio")) {
            return getRiskRatioText();
        } else
            return "N/A";
    }

    /**
     * Uses the same field names as getValueText; own, total and valid balance share one label, as
     * do total and valid equity, margin2 and validMargin2, and total and valid usable margin.
     */
    public static String getLabel(String fieldName) {
        if (fieldName.equalsIgnoreCase("account")) {
            return Lang.AccountLabel_Account;
        } else if (fieldName.equalsIgnoreCase("floatPL")) {
            return Lang.AccountLabel_RunningPL;
        } else if (fieldName.equalsIgnoreCase("commission")) {
            return Lang.TableHeader_Commision;
        } else if (fieldName.equalsIgnoreCase("rollover")) {
            return Lang.TableHeader_Rollover;
        } else if (fieldName.equalsIgnoreCase("ownBalance")) {
            return Lang.AccountLabel_Balance;
        } else if (fieldName.equalsIgnoreCase("totalBalance")) {
            return Lang.AccountLabel_Balance;
        } else if (fieldName.equalsIgnoreCase("validBalance")) {
            return Lang.AccountLabel_Balance;
        } else if (fieldName.equalsIgnoreCase("ownEquity")) {
            return Lang.CommLabel_SelfNetAsset;
        } else if (fieldName.equalsIgnoreCase("totalEquity")) {
            return Lang.AccountLabel_Equity;
        } else if (fieldName.equalsIgnoreCase("validEquity")) {
            return Lang.AccountLabel_Equity;
        } else if (fieldName.equalsIgnoreCase("margin2")) {
            return Lang.TableHeader_Margin2;
        } else if (fieldName.equalsIgnoreCase("validMargin2")) {
            return Lang.TableHeader_Margin2;
        } else if (fieldName.equalsIgnoreCase("accountStatusInPerc")) {
            return Lang.TableHeader_PriceReach;
        } else if (fieldName.equalsIgnoreCase("usedMargin")) {
            return Lang.AccountLabel_UsedMargin;
        } else if (fieldName.equalsIgnoreCase("totalUsableMargin")) {
            return Lang.AccountLabel_UsableMargin;
        } else if (fieldName.equalsIgnoreCase("validUsableMargin")) {
            return Lang.AccountLabel_UsableMargin;
        } else if (fieldName.equalsIgnoreCase("fund")) {
            return Lang.Fund;
        } else if (fieldName.equalsIgnoreCase("signState")) {
            return Lang.LANG10067;
        } else if (fieldName.equalsIgnoreCase("riskRatio")) {
            return Lang.LANG10085;
        } else
            return "N/A";
    }

    public final String getAccountIdText() {
        return String.valueOf(store.getAccountID());
    }

    public final String getFloatPLText() {
        return formatCurrency(store.getC_floatPL());
    }

    public final String getCommissionText() {
        return formatCurrency(store.getC_openCommission());
    }

    public final String getRolloverText() {
        return formatCurrency(store.getC_floatRollover());
    }

    public final String getOwnBalanceText() {
        // Own balance is the balance less margin2; own equity below applies the same subtraction
        // to equity.
        return formatCurrency(store.getC_balance()
                - store.getC_margin2());
    }

    public final String getTotalBalanceText() {
        return formatCurrency(store.getC_balance());
    }

    public final String getRiskRatioText() {
        // A used margin below 0.00001, including zero or a negative value, gives N/A and so avoids
        // dividing by zero; otherwise var_delta_E0_L is divided by used margin, e.g. 50 over 200
        // passes 0.25 to the formatter.
        if (store.getC_openMarginUsed() < 0.00001) {
            return "N/A";
        }
        return DecimalUtil.formatUpDownFormat(capitalStatus
                .getVar_delta_E0_L()
                / store.getC_openMarginUsed());
    }

    public final String getValidBalanceText() {
        // Not clamped: a valid margin larger than the balance gives a negative figure.
        return formatCurrency(store.getC_balance() - getValidMargin());
    }

    public final String getOwnEquityText() {
        return formatCurrency(store.getC_equity()
                - store.getC_margin2());
    }

    public final String getTotalEquityText() {
        return formatCurrency(store.getC_equity());
    }

    public final String getValidEquityText() {
        return formatCurrency(store.getC_equity() - getValidMargin());
    }

    public final String getMargin2Text() {
        return formatCurrency(store.getC_margin2());
    }

    public final String getValidMargin2Text() {
        // Clamped at zero; with the getValidMargin example of margin2 400 and valid margin 250,
        // this shows 150.
        return formatCurrency(Math.max(
                0,
                store.getC_margin2() - getValidMargin()));
    }

    public final String getAccountStatusPercent() {
        String percent = "--";
        // Tests the absolute value, so a negative used margin still divides; equity 1500 over used
        // margin 500 passes 3.0 to formatAccountState, and anything within 0.0001 of zero leaves
        // --.
        if (Math.abs(store.getC_openMarginUsed()) > 0.0001d) {
            percent =
                    DecimalUtil.formatAccountState(store
                            .getC_equity()
                            / store
                                    .getC_openMarginUsed());
        }
        return percent;
    }

    public void updateProgressBar(ImageProgressBar barLabel) {
        if (!isRiskValid())
            return;

        double beginLoss = capitalStatus.getVar_risk_L_2();
        double beginShow = capitalStatus.getVar_risk_O_2();
        // The call threshold is fixed at 1, while the show and loss thresholds come from the
        // capital status.
        double beginCall = 1;

        String toolTip = getRiskLevelText();
        barLabel.getComponent().setToolTipText(toolTip);
        barLabel.setBeginCall(beginCall);
        barLabel.setBeginShow(beginShow);
        barLabel.setBeginLoss(beginLoss);
    }

    public String getRiskLevelText() {
        if (!isRiskValid())
            return "";

        String riskText = "";
        // Levels 0 to 3 map to Safe, Low, Mid and High; any other level falls through and returns
        // the empty string.
        switch (capitalStatus
                .getVar_risk2_Level()) {
        case 0:
            return Lang.RiskLevelLabel_Safe;
        case 1:
            return Lang.RiskLevelLabel_Low;
        case 2:
            return Lang.RiskLevelLabel_Mid;
        case 3:
            return Lang.RiskLevelLabel_High;
        default:
            break;

        }
        return riskText;
    }

    public final String getUsedMarginText() {
        return formatCurrency(store.getC_openMarginUsed());
    }

    public final String getTotalUsableMarginText() {
        // Equity minus used margin, floored at zero: equity 1000 with used margin 1200 shows 0
        // rather than -200.
        return formatCurrency(Math.max(0, store
                .getC_equity()
                - store
                        .getC_openMarginUsed()));
    }

    public final String getValidUsableMarginText() {
        return formatCurrency(Math.max(
                0,
                capitalStatus
                        .getVar_usableMargin_4open()));
    }

    public final String getFundText() {
        // Returns null, not a placeholder, when the fund right is missing, so getValueText can
        // hand null back for the fund field.
        if (!DBClientConfig.hasFundRight())
            return null;

        double fundAmt = 0;
        // Deposits are summed for the default account, not for this account's ID, and the sum is
        // formatted in accountCurrency; an empty array gives 0.
        AccountFundDeposit[] amounts =
                ClientConfigLookup.getFundDeposits(CommDataUtil
                        .getDefaultAccount());
        for (AccountFundDeposit depositAmt : amounts) {
            fundAmt += depositAmt.getAmount();
        }

        return DecimalUtil.formatMoney(fundAmt,
                accountCurrency);
    }

    /**
     * Every figure except the fund total goes through here and so is shown in baseCurrency.
     */
    private String formatCurrency(double v) {
        return DecimalUtil.formatMoney(v, baseCurrency);
    }

    /**
     * Part of margin2 that the account's own equity cannot cover under the group's margin2
     * partition p; groupConfig must be non-null. A partition of about 1 returns 0 at once, which
     * also keeps the division by 1 - p away from zero.
     */
    public final double getValidMargin() {
        if (groupConfig.getMargin2Partion() >= 0.99999) {
            return 0;
        }
        double currentCoefficient =
                1 - groupConfig.getMargin2Partion();
        // Works out to own equity times p / (1 - p): with equity 1000, margin2 400 and p 0.2, own
        // equity is 600, 600 / 0.8 is 750, so adjustValue is 150.
        double adjustValue =
                (store
                        .getC_equity() - store
                        .getC_margin2())
                        / currentCoefficient
                        - (store
                                .getC_equity() - store
                                .getC_margin2());
        // Margin2 less adjustValue, floored at zero: 400 - 150 gives 250 in the example, while p
        // 0.5 with the same figures makes adjustValue 600 and the result 0.
        return Math
                .max(0,
                        store.getC_margin2()
                                - adjustValue);
    }

    /**
     * Same deposit sum as getFundText, but unformatted, with no fund-right check and no instance
     * needed.
     */
    public static double getTotalFund() {
        double fundAmt = 0;
        AccountFundDeposit[] amounts =
                ClientConfigLookup.getFundDeposits(CommDataUtil
                        .getDefaultAccount());
        for (AccountFundDeposit depositAmt : amounts) {
            fundAmt += depositAmt.getAmount();
        }
        return fundAmt;
    }
}
