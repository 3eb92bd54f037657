/*
 * Builds the Swing actions for the chart canvas from integer action IDs. Each action receives this
 * factory and works through its canvasContainer field, which is how the handlers reach the
 * selected panel and its documents. createAction maps each ID to a new action, except IDs 34, 35,
 * 36, 39 and 64. Those are built on first request and then reused, so flags passed with later
 * requests for them have no effect. Time and chart-type selection actions have their own creation
 * methods.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.GuidesPanel;
import allone.wrtc.frame.canvas.component.DataLineCfgPanel;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.guides.GuidesHandler;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JDialog;

public class ActionFactory {
	/**
	 * Read directly by the action classes through their factory reference; assigned only in the
	 * constructor.
	 */
	CanvasAreaContainer canvasContainer;

	/**
	 * Cached shared actions; each stays null until createAction first builds it.
	 */
	private WrtcAction changIndentAction;
	private WrtcAction changeNailAction;
	private WrtcAction griddingAction;
	private WrtcAction rsiAction;
	private WrtcAction crossLineAction;

	/**
	 * These codes match the case labels in createAction, which switches on literals rather than
	 * reading the fields; for example delActionCode 11 selects DelAction and analyzeActionCode 61
	 * selects AnalyzeAction.
	 */
	private static int actionCode5 = 5;
	private static int actionCode7 = 7;
	private static int delActionCode = 11;
	private static int actionCode13 = 13;
	private static int textRectActionCode = 14;
	private static int actionCode15 = 15;
	private static int tangentActionCode = 17;
	private static int dypassActionCode = 18;
	private static int goldenSectionActionCode = 19;
	private static int zoomOutActionCode = 20;
	private static int zoomInActionCode = 21;
	private static int actionCode22 = 22;
	private static int actionCode23 = 23;
	private static int actionCode24 = 24;
	private static int actionCode27 = 27;
	private static int actionCode28 = 28;
	private static int actionCode29 = 29;
	private static int actionCode30 = 30;
	private static int actionCode31 = 31;
	private static int actionCode32 = 32;
	private static int actionCode33 = 33;
	private static int changIndentActionCode = 34;
	private static int crossLineActionCode = 35;
	private static int griddingActionCode = 36;
	private static int actionCode37 = 37;
	private static int actionCode38 = 38;
	private static int rsiActionCode = 39;

	private static int horizontalActionCode = 41;
	private static int ordinateActionCode = 42;
	private static int actionCode43 = 43;

	private static int upPictureActionCode = 44;
	private static int downPictureActionCode = 45;
	private static int onePictureActionCode = 46;
	private static int twoPictureActionCode = 47;
	private static int threePictureActionCode = 48;
	private static int fourPictureActionCode = 49;
	private static int alertPictureActionCode = 50;
	private static int backPictureActionCode = 51;
	private static int forwardPictureActionCode = 52;
	private static int refreshPictureActionCode = 53;
	private static int selectPictureActionCode = 54;
	private static int stopPictureActionCode = 55;

	private static int fibonacciLineActionCode = 56;
	private static int regressionActionCode = 57;
	private static int gannUpActionCode = 58;
	private static int gannDownActionCode = 59;
	private static int goldenArchActionCode = 60;

	private static int analyzeActionCode = 61;
	private static int analyzeRegionActionCode = 62;
	private static int delRegionActionCode = 63;
	private static int changeNailActionCode = 64;
	private static int delOrdinateActionCode = 65;

	private static int kLineActionCode = 66;
	private static int pLineActionCode = 67;
	private static int delAllActionCode = 68;

	/**
	 * Builds an unnamed-class action that opens the data line configuration dialog for the panel's
	 * guides handler. The handler is fetched on each trigger rather than at creation, and a null
	 * dialog is not shown. The name is localized once.
	 */
	private static Action createSettingGuidesAction(final GuidesPanel panel) {
		Action action = new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				GuidesHandler guidesHandler = panel.getGuidesCanvas()
						.getGuidesHandler();
				JDialog dialog = DataLineCfgPanel
						.createDataLineCfgDialog(guidesHandler);
				if (dialog != null)
					dialog.setVisible(true);
			}
		};

		action.putValue(Action.NAME, WrtcLangCaptain
				.getLangItem(WrtcLang.NameAction_SettingGuides));
		return action;
	}

	public ActionFactory(CanvasAreaContainer canvasContainer) {
		this.canvasContainer = canvasContainer;
	}

	/**
	 * isSelect matters only for ID 61, and ID 39 ignores isToolAction. For cached IDs the first
	 * call decides whether the shared action has a text name. For example, createAction(35, true,
	 * false) followed by createAction(35, false, false) returns the same cross-line action both
	 * times, still without a name.
	 */
	public final WrtcAction createAction(int actionId,
			boolean isToolAction, boolean isSelect) {
		switch (actionId) {
		case 11:
			return new ActionFactory$DelAction(this, isToolAction);
		case 14:
			return new ActionFactory$TextRectAction(this, isToolAction);
		case 17:
			return new ActionFactory$TangentAction(this, isToolAction);
		case 18:
			return new ActionFactory$DypassAction(this, isToolAction);
		case 19:
			return new ActionFactory$GoldenSectionAction(this, isToolAction);
		case 20:
			return new ActionFactory$ZoomOutAction(this, isToolAction);
		case 21:
			return new ActionFactory$ZoomInAction(this, isToolAction);
		// the toggle actions are created once and shared
		case 34:
			if (changIndentAction == null) {
				changIndentAction = new ActionFactory$ChangIndentAction(this,
						isToolAction);
			}
			return changIndentAction;
		case 35:
			if (crossLineAction == null) {
				crossLineAction = new ActionFactory$CrossLineAction(this,
						isToolAction);
			}
			return crossLineAction;
		case 36:
			if (griddingAction == null) {
				griddingAction = new ActionFactory$GriddingAction(this,
						isToolAction);
			}
			return griddingAction;
		case 39:
			if (rsiAction == null) {
				rsiAction = new ActionFactory$RSIAction(this);
			}
			return rsiAction;
		case 41:
			return new ActionFactory$HorizontalAction(this, isToolAction);
		case 42:
			return new ActionFactory$OrdinateAction(this, isToolAction);
		case 44:
			return new ActionFactory$UpPicture_ACTION(this, isToolAction);
		case 45:
			return new ActionFactory$DownPicture_ACTION(this, isToolAction);
		case 46:
			return new ActionFactory$OnePicture_ACTION(this, isToolAction);
		case 47:
			return new ActionFactory$TwoPicture_action(this, isToolAction);
		case 48:
			return new ActionFactory$ThreePicture_action(this, isToolAction);
		case 49:
			return new ActionFactory$FourPicture_ACTION(this, isToolAction);
		case 50:
			return new ActionFactory$AlertPicture_ACTION(this, isToolAction);
		case 51:
			return new ActionFactory$BackPicture_ACTION(this, isToolAction);
		case 52:
			return new ActionFactory$ForwardPicture_ACTION(this, isToolAction);
		case 53:
			return new ActionFactory$RefreshPicture_ACTION(this, isToolAction);
		case 54:
			return new ActionFactory$SelectPicture_ACTION(this, isToolAction);
		case 55:
			return new ActionFactory$StopPicture_ACTION(this, isToolAction);
		case 56:
			return new ActionFactory$FibonacciLineAction(this, isToolAction);
		case 57:
			return new ActionFactory$RegressionAction(this, isToolAction);
		case 58:
			return new ActionFactory$GannUpAction(this, isToolAction);
		case 59:
			return new ActionFactory$GannDownAction(this, isToolAction);
		case 60:
			return new ActionFactory$GoldenArchAction(this, isToolAction);
		case 61:
			return new ActionFactory$AnalyzeAction(this, isToolAction, isSelect);
		case 62:
			return new ActionFactory$AnalyzeRegionAction(this, isToolAction);
		case 63:
			return new ActionFactory$DelRegionAction(this, isToolAction);
		case 64:
			if (changeNailAction == null) {
				changeNailAction = new ActionFactory$ChangeNailAction(this,
						isToolAction);
			}
			return changeNailAction;
		case 65:
			return new ActionFactory$DelOrdinateAction(this, isToolAction);
		case 66:
			return new ActionFactory$KLineAction(this, isToolAction);
		case 67:
			return new ActionFactory$PLineAction(this, isToolAction);
		case 68:
			return new ActionFactory$DelAllAction(this, isToolAction);
		// IDs with no case, including declared codes such as 5, 13 or 43, return null, so callers
		// must handle a null action.
		default:
			return null;
		}
	}

	/**
	 * Unlike the cached toggle actions, a new time selection action is built on every call.
	 */
	public final ActionFactory$TimeSelectAction createTimeSelectAction(int timeLineType) {
		ActionFactory$TimeSelectAction action = new ActionFactory$TimeSelectAction(this, timeLineType);
		return action;
	}

	/**
	 * The type must be non-null, because the action's constructor calls equals on it. Only "KLINE"
	 * and "POLELINE" get icons, but any value is passed through on trigger.
	 */
	public final ActionFactory$ChartSelectAction createChartSelectAction(
			String selectedChartType) {
		ActionFactory$ChartSelectAction action = new ActionFactory$ChartSelectAction(this,
				selectedChartType);
		return action;
	}

}// _END_ActionFactory
