/*
 * Toolbar action that switches the selected chart's history line style to the type named by param.
 * Its icon and tooltip are chosen for "KLINE" (candles) or "POLELINE" (bars).
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.config.WrtcImage;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.frame.util.IconImageFactory;

class ChartSelectAction extends AbstractAction
	{
		private String param = null;
		final ChartToolBar toolBar;

		public ChartSelectAction(ChartToolBar bar, String param)
		{
			this.toolBar = bar;
			this.param = param;
			
			// param must not be null here. Any other value leaves the action without an icon or
			// tooltip, but it is still passed to the chart when the action fires.
			if (param.equals("KLINE") )
			{
				this.putValue(Action.SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_HisLine_Candle));
				this.putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_CandleLine);
			}
			else if (param.equals("POLELINE") )
			{
				this.putValue(Action.SMALL_ICON, IconImageFactory.getImageIcon(WrtcImage.Icon_ActionFactory_HisLine_Bar));
				this.putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_PoleLine);
			}
		}
		
		@Override
		public void actionPerformed(ActionEvent event)
		{
			CanvasAreaContainer canvasAreaContainer = toolBar.canvasContainer;
			if (canvasAreaContainer == null) return;

			if (param == null ) return;
			canvasAreaContainer.changeHisDataLineType(param);
		}
	}
