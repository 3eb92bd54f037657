/*
 * Extends the common bank sign-up form with province, city, sex and phone fields and sends them
 * with the sign-up request. Province and city choices come from the "pro" and "city" entries of
 * the comm metadata parameter map, parsed by ComponentEnabler. The combos hold ids while custom
 * renderers show the mapped names, and ProvinceChangeListener refills the cities whenever the
 * province changes. The four extra values are packed into two "|"-joined strings, sent as
 * SIGN_RESERVE1 and SIGN_RESERVE2, and read back from the saved profile's reserve1 and reserve2 to
 * prefill the form.
 */
package jedi.v7.P1.client.frame.bank.banknew.yjf;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.Component;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.frame.bank.banknew.BankCommDWSignOffPanel;
import jedi.v7.P1.client.frame.bank.banknew.Default_SignUpPanel;
import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;
import jedi.v7.P1.client.frame.bank.banknew.other.dialog.BankDialogs;
import jedi.v7.P1.client.frame.bank.banknew.other.util.RowPanelHelper;
import jedi.v7.bankserver.comm.struct.UserBankProfile;

import unnamed.BankErrorParser;
import unnamed.BankServerManager;
import unnamed.BankServiceFacade2;
import unnamed.ProfileResult;

public class YJFSignUpPanel extends Default_SignUpPanel {
	private static final long serialVersionUID = 4443086807488427889L;

	/**
	 * Joins the two parts of each reserve string; refreshYJFComponentValue splits on the same
	 * character.
	 */
	public static final String FILE_SEPTOR = "|";

	private JComboBox provCombox;

	/**
	 * Package-visible so ProvinceChangeListener can refill it directly.
	 */
	JComboBox cityCombox;

	private JComboBox sexCombox;

	private JTextField phoneField;

	/**
	 * Maps each province id to its own map of city id to city name. It is built once, when the
	 * city combo is created.
	 */
	Map proCityMap;

	/**
	 * Maps province id to province name; the province renderer reads it for labels.
	 */
	Map proMap;
	/**
	 * Holds city id to city name for the selected province only. ProvinceChangeListener replaces
	 * it on each province change, so the city renderer labels from the current province.
	 */
	Map cityMap;

	public YJFSignUpPanel(String bankType) {
		super(bankType);
		// The getters it calls create the combos on demand if they do not exist yet.
		refreshYJFComponentValue();
	}

	/**
	 * yjf中新增的字段，可以接着用前次的设置
	 */
	private void refreshYJFComponentValue() {
		// With no saved profile the form keeps the defaults built from the metadata.
		if (null == BankServerManager.getInstance()
				.getUserBankProfile()) {
			return;
		}
		UserBankProfile profile = BankServerManager.getInstance().getUserBankProfile();
		// reserve1 保存的是省，市信息
		String reserver1 = profile.getReserve1();
		// Example: "AH|HF" selects province "AH", which fires ProvinceChangeListener to load that
		// province's cities, and only then selects city "HF"; this is why the province is set
		// first. An id not in a non-editable combo leaves the selection unchanged. A value with no
		// "|" makes index 1 out of range.
		if (!"".equalsIgnoreCase(reserver1) && null != reserver1) {
			getProvCombox().setSelectedItem(
					reserver1.split("\\|", -1)[0]);
			getCityCombox()
					.setSelectedItem(reserver1.split("\\|", -1)[1]);
		}

		// reserve2 保存的是性别和电话联系方式
		String reserve2 = profile.getReserve2();
		// Uses the same "sex|phone" layout, e.g. "F|555" selects F and fills in 555. The -1 limit
		// keeps a trailing empty phone, so "F|" still has an index 1.
		if (!"".equalsIgnoreCase(reserve2) && null != reserve2) {
			getSexCombox().setSelectedItem(reserve2.split("\\|", -1)[0]);
			getPhoneField().setText(reserve2.split("\\|", -1)[1]);
		}
	}

	private JComboBox getProvCombox() {
		if (null == provCombox) {
			provCombox = new JComboBox();
			// Items are province ids in HashMap key order, not in the order of the metadata
			// string.
			proMap = ComponentEnabler.parseProvinces(getCommMetaData().getParameterMap());
			if (null == proMap)
				return provCombox;

			Iterator it = proMap.keySet().iterator();
			while (it.hasNext()) {
				provCombox.addItem(it.next());
			}
			provCombox.setRenderer(new DefaultListCellRenderer() {
				private static final long serialVersionUID = 3213380289452601925L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel label = (JLabel) super.getListCellRendererComponent(
							list, value, index, isSelected, cellHasFocus);
					// value is a province id; the label shows its name from proMap.
					String name = value.toString();
					label.setText((String) proMap.get(name));
					return label;
				}
			});
			
			// The listener is added only after the initial items, so filling the list does not
			// trigger a city reload.
			provCombox.addItemListener(new ProvinceChangeListener(this));
		}
		return provCombox;
	}

	final JComboBox getCityCombox() {
		if (null == cityCombox) {
			cityCombox = new JComboBox();
			// Cities are loaded for whichever province getProvName reports. That call builds the
			// province combo first if needed and requires it to have a selection.
			proCityMap = ComponentEnabler.parseProvinceCities(getCommMetaData()
					.getParameterMap());
			if (null != proCityMap) {
				cityMap = ComponentEnabler.getCities(proCityMap,
						getProvName());
				// If that province has no city entry, the combo is returned empty and without the
				// name renderer.
				if (null == cityMap)
					return cityCombox;
				Iterator it = cityMap.keySet().iterator();
				while (it.hasNext()) {
					cityCombox.addItem(it.next());
				}
			}
			cityCombox.setRenderer(new DefaultListCellRenderer() {
				private static final long serialVersionUID = 534411404471206608L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel label = (JLabel) super.getListCellRendererComponent(
							list, value, index, isSelected, cellHasFocus);
					String name = value.toString();
					// Reads the cityMap field at paint time, so labels follow the map that
					// ProvinceChangeListener installed last.
					label.setText((String) cityMap.get(name));
					return label;
				}
			});
		}

		return cityCombox;
	}

	private JTextField getPhoneField() {
		if (null == phoneField) {
			phoneField = new JTextField();
		}
		return phoneField;
	}

	private JComboBox getSexCombox() {
		if (null == sexCombox) {
			sexCombox = new JComboBox();
			// Stores the codes M and F. The renderer swaps in localized labels, while getSex
			// returns the raw code.
			sexCombox.addItem("M");
			sexCombox.addItem("F");

			sexCombox.setRenderer(new DefaultListCellRenderer() {
				private static final long serialVersionUID = 2468682835344216217L;

				@Override
				public Component getListCellRendererComponent(JList list,
						Object value, int index, boolean isSelected,
						boolean cellHasFocus) {
					JLabel label = (JLabel) super.getListCellRendererComponent(
							list, value, index, isSelected, cellHasFocus);
					String name = value.toString();
					if (name.equalsIgnoreCase("M")) {
						name = BankLang.LANG1143;
					} else if (name.equalsIgnoreCase("F")) {
						name = BankLang.LANG1144;
					}

					label.setText(name);
					return label;
				}
			});
		}
		return sexCombox;
	}

	/**
	 * Package-visible for ProvinceChangeListener. Returns the selected province id and requires a
	 * selection to exist.
	 */
	final String getProvName() {
		return getProvCombox().getSelectedItem().toString();
	}

	private String getCityName() {
		return getCityCombox().getSelectedItem().toString();
	}

	private String getPhone() {
		return getPhoneField().getText();
	}

	private String getSex() {
		return getSexCombox().getSelectedItem().toString();
	}

	/**
	 * Builds "province|city" from the selected ids, e.g. "AH|HF", the layout that
	 * refreshYJFComponentValue parses.
	 */
	private String getReserver1() {
		StringBuffer sb = new StringBuffer();
		sb.append(getProvName());
		sb.append(FILE_SEPTOR);
		sb.append(getCityName());
		return sb.toString();
	}

	/**
	 * Builds "sex|phone", e.g. "M|555", with the phone taken exactly as typed.
	 */
	private String getReserver2() {
		StringBuffer sb = new StringBuffer();
		sb.append(getSex());
		sb.append(FILE_SEPTOR);
		sb.append(getPhone());
		return sb.toString();
	}

	/**
	 * Keeps the base form's rows, then adds the four YJF rows in the order province, city, sex,
	 * phone.
	 */
	@Override
	protected JPanel createWorkspace() {
		JPanel content = new JPanel();
		content.setLayout(new JideBoxLayout(content, JideBoxLayout.Y_AXIS, 3));
		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1010,
				getCustNameField(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1011,
				getAediField(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1012,
				getAccountField(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1013,
				getPassWordField(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1014,
				getCertTypeCombox(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1015,
				getCertNoField(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1020,
				getBankCodeCombox(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1016,
				getBankAcctNoField(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1017,
				getBankAcctNameField(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1018,
				getBankAcctTypeCombox(), 80, 4));

		JComponent component = RowPanelHelper.createRowWithHelpButton(
				getBankOpenNameField(), BankLang.LANG1055);
		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1019,
				component, 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1139,
				getProvCombox(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1140,
				getCityCombox(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1141,
				getSexCombox(), 80, 4));

		content.add(RowPanelHelper.createLabeledRow(BankLang.LANG1142,
				getPhoneField(), 80, 4));

		return content;
	}

	/**
	 * Text fields are toggled through setEditable and combos through setEnabled. The customer
	 * name, aedi and account fields are left unchanged.
	 */
	@Override
	public void setComponentEnable(boolean b) {
		getPassWordField().setEditable(b);
		getCertTypeCombox().setEnabled(b);
		getCertNoField().setEditable(b);
		getBankAcctNoField().setEditable(b);
		getBankAcctNoField().setEditable(b);
		getBankAcctTypeCombox().setEnabled(b);
		getBankOpenNameField().setEditable(b);
		getBankAcctNameField().setEditable(b);
		getBankCodeCombox().setEnabled(b);

		getProvCombox().setEnabled(b);
		getCityCombox().setEnabled(b);
		getSexCombox().setEnabled(b);
		getPhoneField().setEditable(b);
	}

	@Override
	public void doSignAction() {
		int certType = getCertType();
		String certNo = getCertNo();
		String bankAcctNo = getBankAcctNo();
		String bankAcctName = getBankAcctName();
		String bankAcctType = getBankAcctType();
		String bankOpenName = getBankOpenName();
		String bankCodeStr = getBankCode();

		// The values above are read before the base isCheck validation; the phone check comes
		// after it.
		if (false == isCheck()) {
			return;
		}

		// Phone is the only extra field checked here; an empty value shows a message and stops the
		// sign-up.
		if (null == getPhone() || getPhone().equalsIgnoreCase("")) {
			JOptionPane.showMessageDialog(this, BankLang.LANG1146);

			return;
		}
		
		// The two reserve strings travel as extra request parameters beside the standard sign-up
		// fields.
		Map map = new HashMap();
		map.put("SIGN_RESERVE1", getReserver1());
		map.put("SIGN_RESERVE2", getReserver2());

		BankServiceFacade2.getInstance();
		ProfileResult ProfileResult = BankServiceFacade2.createTransferRequest(BankServerManager
				.getInstance().getUserId(), getBankId(),
				getPassword(), certType, certNo, bankAcctNo, bankAcctName,
				bankAcctType, bankOpenName, bankCodeStr, map);
		// On success the returned profiles are saved before any dialog is shown.
		if (ProfileResult.isSuccess()) {
			/**
			 * @note 保存开户信息
			 */
			BankServerManager.getInstance().saveProfile(
					ProfileResult.getUserBankProfile(), ProfileResult.getAccountProfile());

			// A completed sign-up opens this bank's sign-off panel in a new dialog, and a pending
			// one only shows a notice. Any other state shows nothing, but the window still closes.
			if (ProfileResult.getUserBankProfile().isStateDone()) {
				JOptionPane.showMessageDialog(this, BankLang.LANG1008);
				BankCommDWSignOffPanel signOff = new BankCommDWSignOffPanel(
						getBankId());
				signOff.setBorder(BorderFactory.createEmptyBorder(3, 3, 3, 3));
				BankDialogs.showDialog(MainFrame
						.getInstance(), signOff, getDialogType(),
						BankLang.LANG1006);
			} else if (ProfileResult.getUserBankProfile().isStateDoing()) {
				JOptionPane.showMessageDialog(MainFrame.getInstance(),
						BankLang.LANG1057);
			}
			closeWindow();
		} else {
			// On failure the window stays open, so the user can correct the form and submit again.
			refreshStream();
			String cliErrorCode = ProfileResult.getErrorCode();
			String cliErrorMess = ProfileResult.getErrorMessage();

			JOptionPane.showMessageDialog(this, BankErrorParser
					.resolveMessage(cliErrorCode, cliErrorMess),
					BankLang.LANG1009,
					JOptionPane.ERROR_MESSAGE);
		}
	}
}
