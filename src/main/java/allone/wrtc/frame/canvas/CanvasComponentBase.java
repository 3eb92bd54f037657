/*
 * Empty abstract ActiveComponent subclass that adds no members.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.component.ActiveComponent;

public abstract class CanvasComponentBase extends ActiveComponent {
	
}
