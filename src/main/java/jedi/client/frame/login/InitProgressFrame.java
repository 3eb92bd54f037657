/*
 * Shows an undecorated, screen-centred window whose content is a background image label, with an
 * empty box-layout panel along its bottom edge. The constructor loads the icon before building
 * components, because the image label is created from that field. Status updates reach the frame
 * through a listener that the frame creates on first request and then reuses.
 */
package jedi.client.frame.login;

import com.jidesoft.swing.JideBoxLayout;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jedi.v7.P1.client.config.ClientImage;
import jedi.v7.P1.client.frame.util.IconImageFactory;

import unnamed.StatusCodeListener;

public class InitProgressFrame extends JFrame
{
    private StatusCodeListener listener;

    private ImageIcon bgIcon;

    public InitProgressFrame()
    {
        // Must run before initComponent; otherwise the label would be built from a null icon.
        updateIcon();
        initComponent();
    }

    private void initComponent()
    {
        JLabel imgLabel = new JLabel(this.bgIcon);
        imgLabel.setLayout(new BorderLayout());
        imgLabel.add(new JLabel());

        JPanel bottom = new JPanel();
        bottom.setLayout(new JideBoxLayout(bottom, 1, 3));
        imgLabel.add(bottom, "South");

        getContentPane().add(imgLabel);
        // Swing only allows undecorated to be set before the frame is displayable, and pack makes
        // it displayable, so this call has to come first.
        setUndecorated(true);
        pack();

        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension size = getSize();
        // Centres the frame using its packed size; for example, a 1920x1080 screen and a 400x300
        // frame give location (760, 390).
        setLocation((screen.width - size.width) / 2, (screen.height - size.height) / 2);
    }

    public StatusCodeListener getAPIDataEventListener()
    {
        // Created once on first request, so later calls return the same listener.
        if (this.listener == null)
        {
            this.listener = new InitProgressListener(this);
        }

        return this.listener;
    }

    private void updateIcon()
    {
        this.bgIcon = IconImageFactory.getImageIcon(ClientImage.Icon_InitBg);
    }

    public static void main(String[] args)
    {
        InitProgressFrame testFrame = new InitProgressFrame();
        testFrame.setVisible(true);
    }
}
