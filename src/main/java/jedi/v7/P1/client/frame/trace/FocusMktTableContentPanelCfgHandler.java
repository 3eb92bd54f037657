/*
 * Extends the standard table settings file with the focus-market instruments, each stored in order
 * as a FocusMkt element with a name attribute. Parsing runs inside the superclass constructor and
 * fills the names array. Saving inserts the elements just before the root's closing tag.
 * initContentPanel turns the names into instruments and hands them to the panel.
 */
package jedi.v7.P1.client.frame.trace;

import com.ximpleware.VTDNav;

import java.io.File;
import java.util.ArrayList;

import jedi.v7.P1.client.config.DefaultTableContentPanelCfgHandler;
import jedi.v7.comm.datastruct.DB.Instrument;
import jedi.v7.trade.service.doc.instrument.InstrumentRegistry;

/**
 * 焦点市场的用户配置：表格属性，及焦点市场的产品(&lt;FocusMkt name="..."/&gt;，按顺序)。
 */
final class FocusMktTableContentPanelCfgHandler extends DefaultTableContentPanelCfgHandler {
	private static final long serialVersionUID = 2811745338226806212L;

	static final String TokenName_FocusMkt = "FocusMkt";

	static final String AttrName_Name = "name";

	/** 于父类构造中解析，不可有初始值 */
	private String[] focusMktNames;

	private FocusMktPanel panel;

	FocusMktTableContentPanelCfgHandler(FocusMktPanel panel, File file) {
		super(panel, file);
		this.panel = panel;
	}

	@Override
	protected boolean parseUserSetting(VTDNav nav) {
		if (!super.parseUserSetting(nav)) {
			return false;
		}
		ArrayList names = new ArrayList();
		try {
			// Walks the first FocusMkt child and then its following siblings, skipping entries
			// without a name attribute. The cursor is then moved back to the parent so later
			// parsing starts from the same element.
			if (nav.toElement(VTDNav.FC, TokenName_FocusMkt)) {
				do {
					int idx = nav.getAttrVal(AttrName_Name);
					if (idx >= 0) {
						names.add(nav.toString(idx).trim());
					}
				} while (nav.toElement(VTDNav.NS, TokenName_FocusMkt));
				nav.toElement(VTDNav.PARENT);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		focusMktNames = (String[]) names.toArray(new String[0]);
		return true;
	}

	public String[] getFocusMktNames() {
		return focusMktNames;
	}

	public void setFocusMktNames(String[] names) {
		this.focusMktNames = names;
	}

	@Override
	public String getUserSettingInfo() {
		String content = super.getUserSettingInfo();
		StringBuffer items = new StringBuffer();
		if (focusMktNames != null) {
			for (int i = 0; i < focusMktNames.length; i++) {
				items.append("<" + TokenName_FocusMkt + " " + AttrName_Name + "=\"" + focusMktNames[i] + "\"/>\r\n");
			}
		}
		// For example, names {"EURUSD","GBPUSD"} insert two FocusMkt lines, in that order, before
		// the last closing root tag of the superclass content.
		int end = content.lastIndexOf("</" + TokenName_Root + ">");
		return content.substring(0, end) + items + content.substring(end);
	}

	@Override
	public boolean initContentPanel() {
		super.initContentPanel();
		if (!isParseUserSettingSucceed()) {
			return false;
		}
		ArrayList insts = new ArrayList();
		for (int i = 0; focusMktNames != null && i < focusMktNames.length; i++) {
			// Names the registry does not know are dropped, so a missing instrument does not
			// appear in the panel.
			Instrument inst = InstrumentRegistry.getInstance().getInstrument3(focusMktNames[i]);
			if (inst != null) {
				insts.add(inst);
			}
		}
		panel.setInstruments((Instrument[]) insts.toArray(new Instrument[0]));
		return true;
	}
}
