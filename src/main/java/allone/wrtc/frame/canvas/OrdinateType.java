package allone.wrtc.frame.canvas;

/**
 * Kind of an ordinate (value axis) area: left or right of the chart, common price axis or
 * the time-share (one day line, cycle 317) axis that shows the change in percent.
 */
public enum OrdinateType {
	Left_Common, Left_TimeShare, Right_Common, Right_TimeShare
}
