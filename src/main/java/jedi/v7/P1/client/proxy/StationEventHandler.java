/*
 * Reacts to named notifications from EventBus once registerStationEvents has subscribed it, and
 * turns some of them into StationEvents for the rest of the client. On connect it clears the
 * password-failure count, requests quotes, reloads configuration if the last disconnect was more
 * than five minutes earlier, and dispatches NAME_CONNECTED; on net loss it records the time and
 * dispatches NAME_NETLOST. A login result of -2 opens a password prompt, at most three times
 * before the application exits, while any other integer result shows an error and exits.
 * lastNetLostTime and passwordErrorCount carry state from one event to the next.
 */
package jedi.v7.P1.client.proxy;

import java.awt.BorderLayout;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;

import jedi.v7.P1.client.JEDIContext;
import jedi.v7.P1.client.MainFrame;
import jedi.v7.P1.client.config.ClientLanguageCaptain;
import jedi.v7.P1.client.config.DBClientConfig;
import jedi.v7.P1.client.config.Lang;
import jedi.v7.P1.client.dialog.ClientExitDialog;
import jedi.v7.P1.client.util.JEDIUIUtil;

import unnamed.ClientSession;
import unnamed.EventBus;
import unnamed.EventType;
import unnamed.NotifyEvent;
import unnamed.StationEvent;
import unnamed.StationEventService;

/**
 * Created eagerly when the class loads; the counters it keeps are shared by every event it
 * receives.
 */
public final class StationEventHandler implements EventType{
    private static final StationEventHandler instance = new StationEventHandler();
    /**
     * Starts at construction time, so a connect within five minutes of class loading does not
     * reload configuration even with no earlier loss.
     */
    private long lastNetLostTime = System.currentTimeMillis(); //最近一次断线的时间
    
    public static StationEventHandler getInstance() {
        return instance;
    }

    /**
     * Counts -2 login results since the last NAME_ON_CONNECTED; values 1 to 3 show a prompt and 4
     * ends the application.
     */
    private int passwordErrorCount = 0;
    
    //实现EventType接口, 处理事件
    @Override
    public final void onStationEvent(NotifyEvent evt) {
        // Event names are compared with equals against literals; a name that matches no branch is
        // ignored.
        if (evt.getName().equals("NAME_ON_CONNECTED")) {
            //重置密码口令错误次数
            passwordErrorCount = 0;
            JEDIUIUtil.requireQuotes();
            // 1000 * 60 * 5 is 300000 ms; a loss at t followed by a connect at t + 301000 ms
            // reloads config, one at t + 200000 ms does not.
            if (System.currentTimeMillis() - lastNetLostTime > 1000 * 60 * 5) {
                //断线超过5分钟，重新读取配置参数
                try {
                    // Config is reloaded only for a session that is not closed; a failure is
                    // printed and NAME_CONNECTED is still dispatched.
                    if (!ClientSession.getInstance().isClosed()) {
                        ClientSession.getInstance().loadConfig(ClientLanguageCaptain.getCurrentLocale(),
                                DBClientConfig.getAllCfgKeys(ClientLanguageCaptain.getCurrentLocale()), false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            StationEventService.getInstance().dispatch(new StationEvent("NAME_CONNECTED"));
        } else if (evt.getName().equals("NAME_ON_DO_RECONNECT")) {
        } else if (evt.getName().equals("NAME_ON_LOGIN_RESULT")) {
            int code;
            Object dispatcher = evt.getData();
            // Data that is not an Integer, including null, makes this event a no-op.
            if (dispatcher instanceof Integer) {
                if ((code = ((Integer)dispatcher).intValue()) == -2) {
                    try {
                        passwordErrorCount++;
                        // Incremented before the test, so the fourth consecutive -2 exits: counts
                        // 1, 2 and 3 prompt, 4 exits.
                        if (passwordErrorCount > 3) {
                            JOptionPane.showMessageDialog(MainFrame.getInstance(),
                                Lang.Error_PasswordErrorAndProgrammWillExit); //密码错误，程序将关闭！
                            exitApplication();
                        } else {
                            JPanel mainPanel = new JPanel(new BorderLayout(3, 3));
                            JPasswordField textBox = new JPasswordField(10);

                            // The first prompt asks for the password; the second and third say it
                            // was wrong.
                            String label1 = (passwordErrorCount == 1)?Lang.Description_PleaseInputPassword:
                                                                      Lang.Description_PasswordErrAndReenter;
                            mainPanel.add(new JLabel(label1), BorderLayout.NORTH);

                            JLabel label = new JLabel(Lang.CommLabel_Password);
                            mainPanel.add(label, BorderLayout.WEST);
                            mainPanel.add(textBox);
                            textBox.requestFocus();

                            // showOptionDialog returns the index of the chosen button, 0 for
                            // submit and 1 for cancel, or CLOSED_OPTION (-1) when the dialog is
                            // closed, which also reaches default and exits.
                            switch (JOptionPane.showOptionDialog(MainFrame.getInstance(),
                                    new Object[] { mainPanel }, Lang.DialogTitle_InputPassword,
                                    JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                                    new String[] { Lang.CommLabel_submit, Lang.CommLabel_Cancel}, Lang.CommLabel_submit)) {
                            case 0: {
                                // The typed characters are stored on the session as its password
                                // before relogin is requested.
                                String textEntry = new String(textBox.getPassword());
                                ClientSession.getInstance().setPassword(textEntry);
                                ClientSession.relogin();
                                break;
                            }
                            default:
                                exitApplication();
                                return;
                            }
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    // Any integer other than -2 is treated as fatal: the net-lost message is shown
                    // and the application exits.
                    JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_OnNetLost,
                     Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);

                    //退出程序
                    exitApplication();
                }
            }
        } else if (evt.getName().equals("NAME_ON_NET_LOST")) {
            lastNetLostTime = System.currentTimeMillis();
            StationEventService.getInstance().dispatch(new StationEvent("NAME_NETLOST"));
        } else if (evt.getName().equals("NAME_ON_SYSTEMCONFIG_CHANGED")) {
        } else if (evt.getName().equals("NAME_ON_TSETTLED4CFD_CHANGED")) {
        } else if (evt.getName().equals("NAME_ON_CLIENT_EXIT")){
            // The main frame is disposed only after the exit dialog's setVisible call returns.
            new ClientExitDialog().setVisible(true);
            if (MainFrame.getInstance() != null) {
                MainFrame.getInstance().dispose();
            } else {
                System.exit(0);
            }
        }
    }
    
    /**
     * Subscribes this handler to each event name that onStationEvent branches on; without this
     * call it receives none of them.
     */
    public final void registerStationEvents() {
        EventBus.getBroker().addListener(this, "NAME_ON_CONNECTED");
        EventBus.getBroker().addListener(this, "NAME_ON_DO_RECONNECT");
        EventBus.getBroker().addListener(this, "NAME_ON_LOGIN_RESULT");
        EventBus.getBroker().addListener(this, "NAME_ON_NET_LOST");
        EventBus.getBroker().addListener(this, "NAME_ON_SYSTEMCONFIG_CHANGED");
        EventBus.getBroker().addListener(this, "NAME_ON_TSETTLED4CFD_CHANGED");
        EventBus.getBroker().addListener(this, "NAME_ON_CLIENT_EXIT");
    }

    public final void unregisterStationEvents() {
        // Reverses registerStationEvents through the same broker returned by EventBus.getBroker().
        EventBus.getBroker().removeListener(this);
    }

    /**
     * Shows the net-lost error, then disposes the main frame, or exits with status 0 when there is
     * none, without destroying JEDIContext as exitApplication does.
     */
    private static void onClientExit() {
        JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_OnNetLost,
                                       Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
        if (MainFrame.getInstance() != null) {
            MainFrame.getInstance().dispose();
        } else {
            System.exit(0);
        }
    }

    /**
     * Same steps as the NAME_ON_CONNECTED branch: reset the failure count, request quotes, reload
     * config after a gap over 300000 ms, then dispatch NAME_CONNECTED.
     */
    private void onConnected() {
        //重置密码口令错误次数
        passwordErrorCount = 0;
        JEDIUIUtil.requireQuotes();
        if (System.currentTimeMillis() - lastNetLostTime > 1000 * 60 * 5) {
            //断线超过5分钟，重新读取配置参数
            try {
                if (!ClientSession.getInstance().isClosed()) {
                    ClientSession.getInstance().loadConfig(ClientLanguageCaptain.getCurrentLocale(),
                            DBClientConfig.getAllCfgKeys(ClientLanguageCaptain.getCurrentLocale()), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        StationEventService.getInstance().dispatch(new StationEvent("NAME_CONNECTED"));
    }

    private static void onDoReconnect() {
    }

    /**
     * Mirrors the NAME_ON_LOGIN_RESULT branch: -2 goes to askPassword, any other Integer shows an
     * error and exits, and other data is ignored.
     */
    private void onLoginResult(NotifyEvent evt) {
        Object dispatcher = evt.getData();
        if (dispatcher instanceof Integer) {
            if (((Integer)dispatcher).intValue() == -2) {
                try {
                    askPassword();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                return;
            }
            JOptionPane.showMessageDialog(MainFrame.getInstance(), Lang.Error_OnNetLost,
                    Lang.DialogTitle_ErrorInfo, JOptionPane.ERROR_MESSAGE);
            exitApplication();
        }
    }

    /**
     * Records the loss time that onConnected compares against, then informs listeners through
     * NAME_NETLOST.
     */
    private void onNetLost() {
        lastNetLostTime = System.currentTimeMillis();
        StationEventService.getInstance().dispatch(new StationEvent("NAME_NETLOST"));
    }

    private static void onSystemConfigChanged() {
    }

    private static void onTSettledChanged() {
    }

    //密码错误时重新输入密码，超过3次则退出程序
    private void askPassword() {
        // With the count at 3 before this call, it becomes 4 and the application exits without
        // prompting.
        passwordErrorCount++;
        if (passwordErrorCount > 3) {
            JOptionPane.showMessageDialog(MainFrame.getInstance(),
                Lang.Error_PasswordErrorAndProgrammWillExit); //密码错误，程序将关闭！
            exitApplication();
            return;
        }
        JPanel mainPanel = new JPanel(new BorderLayout(3, 3));
        JPasswordField textBox = new JPasswordField(10);

        String label1 = (passwordErrorCount == 1)?Lang.Description_PleaseInputPassword:
                                                  Lang.Description_PasswordErrAndReenter;
        mainPanel.add(new JLabel(label1), BorderLayout.NORTH);

        JLabel label = new JLabel(Lang.CommLabel_Password);
        mainPanel.add(label, BorderLayout.WEST);
        mainPanel.add(textBox);
        textBox.requestFocus();

        switch (JOptionPane.showOptionDialog(MainFrame.getInstance(),
                new Object[] { mainPanel }, Lang.DialogTitle_InputPassword,
                JOptionPane.OK_CANCEL_OPTION, JOptionPane.INFORMATION_MESSAGE, null,
                new String[] { Lang.CommLabel_submit, Lang.CommLabel_Cancel}, Lang.CommLabel_submit)) {
        // Submit stores the typed characters as the session password and requests relogin; cancel
        // or closing the dialog exits.
        case 0: {
            String textEntry = new String(textBox.getPassword());
            ClientSession.getInstance().setPassword(textEntry);
            ClientSession.relogin();
            return;
        }
        default:
            exitApplication();
            return;
        }
    }

    //退出程序：主窗口已初始化时销毁上下文并关闭主窗口，否则直接退出
    private static void exitApplication() {
        // With the main frame initialised, JEDIContext is destroyed before the frame is disposed
        // and System.exit is not called; otherwise System.exit(0) ends the JVM at once.
        if (MainFrame.isInited()) {
            JEDIContext.destroy(true);
            MainFrame.getInstance().dispose();
            return;
        }
        System.exit(0);
    }
}
