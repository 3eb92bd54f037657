/*
 * Swing action that opens the properties of the component it was built with. The component is cast
 * to AnalyzeShape only when the action fires, so a component of any other type throws
 * ClassCastException at that point.
 */
package allone.wrtc.frame.tools;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

import allone.wrtc.frame.canvas.analyzeshape.AnalyzeShape;
import allone.wrtc.frame.canvas.component.ActiveComponent;

class MainChartMenuFactoryClosure extends AbstractAction {
	
	final ChartGeometry owner;

	private final ActiveComponent comp;
	
	MainChartMenuFactoryClosure(ChartGeometry owner, ActiveComponent comp) {
		this.owner = owner;
		this.comp = comp;
	}

	public void actionPerformed(ActionEvent event) {
		((AnalyzeShape) this.comp).openProperties();
	}
}
