package allone.wrtc.frame.canvas.component;

/**
 * A part of a guide drawn on the chart canvas itself (e.g. the line of an index line); the canvas keeps its
 * parts by name and draws them with its other components.
 */
public abstract class ComponentPart extends ActiveComponent {
}
