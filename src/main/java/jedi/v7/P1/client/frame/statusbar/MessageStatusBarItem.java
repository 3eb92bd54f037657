/*
 * Shows the network connection state as a clickable status label driven by station events. After
 * initListener subscribes it, "NAME_NETLOST" marks the link lost and records the time,
 * "NAME_CONNECTED" restores it, and "NAME_PING" forwards ping data to a PingTask on the Swing
 * event thread. The handlers share netStatus and netLostTime with onNetLostCheck and change them
 * only under netStatusLock. A 500 ms Swing timer drives NetStatusTimerListener, a click on the
 * label goes to NetStatusLabelListener, and getNetCtrlMenu refills the control menu on every call.
 */
package jedi.v7.P1.client.frame.statusbar;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Insets;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.frame.component.EchelonValueLabel;
import jedi.v7.P1.client.frame.component.PopupMenuContributor;
import jedi.v7.P1.client.frame.util.IconImageFactory;

import unnamed.PingInfo;
import unnamed.StationEvent;
import unnamed.StationEventListener;
import unnamed.StationEventService;

/**网络连接监视项
 */
public class MessageStatusBarItem extends JPanel implements  StationEventListener {
	private static final long serialVersionUID = 6669793790323888888L;
	/**
	 * Milliseconds that must pass after a net loss before onNetLostCheck resets the display.
	 */
	private static final long NETLOSTDELAY = 3000;
	private JPanel tradeStatusPanel = new JPanel(new BorderLayout(5, 0));
	JLabel tradeStatusLab = new JLabel();
	EchelonValueLabel netStatusLabel = new EchelonValueLabel();
	private static final int NETSTATUS_LOST = 0;
	private static final int NETSTATUS_CONN = 1;
	/**
	 * The time the link was marked lost, or 0 once connected. It starts at construction time, but
	 * netStatus starts as connected, so onNetLostCheck does not act on it until a loss.
	 */
	private long netLostTime = System.currentTimeMillis();
	private int netStatus = NETSTATUS_CONN;
	/**
	 * Guards netStatus, netLostTime and the label updates made together with them.
	 */
	private Object netStatusLock = new Object(); 
	private Timer netStatusTimer;
	private JPopupMenu netCtrlMenu;
	int[] pingStep = {3000,2000,1200,800,500,200,};
	private PopupMenuContributor netCtrlMenuCustomizer = new NetCtrlMenuCustomizer(this);
	
	public MessageStatusBarItem() {
		super();
		FlowLayout flowLayout = new FlowLayout();
		flowLayout.setVgap(0);
		flowLayout.setHgap(10);
		flowLayout.setAlignment(FlowLayout.RIGHT);
		this.setLayout(flowLayout);
		initComponent();
		this.add(tradeStatusPanel);
		
		// javax.swing.Timer fires its listener on the event dispatch thread every 500 ms, starting
		// as soon as the item is built.
		this.netStatusTimer = new Timer(500, new NetStatusTimerListener(this));
		this.netStatusTimer.start();
	}
	
	private void initComponent(){
		netStatusLabel.setBorder(BorderFactory.createEtchedBorder(new Color(200,200,255), new Color(0,0,255)));
		netStatusLabel.setAbnormalIcon(IconImageFactory.getImageIcon(ClientImage.Icon_ConnectStatus_Reconnecting));
		netStatusLabel.setMaximumSize(new Dimension(20,20));
		netStatusLabel.setMargin(new Insets(1, 3, 3, 1));
		netStatusLabel.setButtonStyle(2);
		netStatusLabel.addActionListener(new NetStatusLabelListener(this));
		tradeStatusPanel.add(netStatusLabel);
		tradeStatusPanel.add(tradeStatusLab, BorderLayout.WEST);
	}
	
	final JPopupMenu getNetCtrlMenu() {
		 if (netCtrlMenu == null) {
			 netCtrlMenu = new JPopupMenu();
	     }
		 // The menu object is reused, but its items are removed and refilled by
		 // NetCtrlMenuCustomizer on every call.
		 netCtrlMenu.removeAll();
		 netCtrlMenuCustomizer.populatePopupMenu(netCtrlMenu);
		 return netCtrlMenu;
	 }
	

	public String getItemName(){
		return "Message";
	}

	private void onPing(long nLoseTime, long nSvrTime, double ddLatency) {
		// PingTask applies the ping values later on the event dispatch thread, and the caller does
		// not wait.
		SwingUtilities.invokeLater(new PingTask(this,nLoseTime,nSvrTime,ddLatency));
    }
	

	final void onNetLostCheck() {
    	synchronized (this.netStatusLock) {
    		if (this.netStatus != NETSTATUS_LOST) {
        		return;
        	}
			// Returns until NETLOSTDELAY has passed since the loss. If the loss was at 10000 ms, a
			// check at 12500 returns (2500 < 3000), while one at 13000 sets the label to -1 and
			// clears the text.
			if (this.netLostTime == 0L || System.currentTimeMillis()-netLostTime < NETLOSTDELAY) {
				return;
			}
			netStatusLabel.setEchelonValue(-1);
			tradeStatusLab.setText("");
		}
    }

	public void initListener() {
		// JEDIStatusBar calls this after construction. The three names match the three branches of
		// onStationEvent.
		StationEventService.getInstance().subscribe(this,"NAME_CONNECTED");
		StationEventService.getInstance().subscribe(this,"NAME_NETLOST");
		StationEventService.getInstance().subscribe(this,"NAME_PING");
	}
	
	@Override
	public void onStationEvent(StationEvent event) {
		
		if (event.getName().equals("NAME_CONNECTED")){
			synchronized (this.netStatusLock) {
				// Zeroing the loss time makes later onNetLostCheck calls return early. The label
				// is set to 6 only when coming back from a loss.
				this.netLostTime = 0L;
				if (this.netStatus == NETSTATUS_LOST) {
					this.netStatusLabel.setEchelonValue(6);
					this.tradeStatusLab.setText("");
				}
				this.netStatus = NETSTATUS_CONN;
			}
		} else if (event.getName().equals("NAME_NETLOST")){
			synchronized (this.netStatusLock) {
				// Only the first loss event of an outage records the time, so repeated events do
				// not push back the NETLOSTDELAY window.
				if (this.netStatus != NETSTATUS_LOST) {
					this.netLostTime = System.currentTimeMillis();
					this.netStatus = NETSTATUS_LOST;
					this.netStatusLabel.setEchelonValue(-1);
					this.tradeStatusLab.setText("");
				}
			}
		}
		else if (event.getName().equals("NAME_PING")) {
            synchronized (this.netStatusLock) {
	            Object value = event.getValue();
	            // Values that are not PingInfo are ignored.
	            if (value instanceof PingInfo) {
	            	PingInfo mPingInfo = (PingInfo) value;
	            	onPing(mPingInfo.getLoseTime(),mPingInfo.getServerTime(),mPingInfo.getLatency());
	            }
            }
        }
	}

}
