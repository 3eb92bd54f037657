/*
 * Panel that tiles an image across its area and lets the user move the enclosing window by
 * dragging on the panel. A mouse press records where the panel was grabbed, and each drag event
 * moves the window by the distance from that point. The preferred size follows the image, or falls
 * back to 500x500 when no image is given.
 */
package jedi.client.frame.login;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;

import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

public class JImagePanel  extends JPanel implements MouseListener,
        MouseMotionListener {


    private ImageIcon image = null;


    public JImagePanel(ImageIcon image) {
        this.image = image;
        JImagePanelInit();
    }


    private void JImagePanelInit() {
        if (image != null) {
            setPreferredSize(new Dimension(image.getIconWidth(), image
                    .getIconHeight()));
        } else {
            setPreferredSize(new Dimension(500, 500));
            System.out
                    .println("[Warning] JImagePanel got no image to show");
        }
        addListener();
    }


    private void addListener() {
        this.addMouseListener(this);
        this.addMouseMotionListener(this);
    }


    @Override
    protected void paintComponent(Graphics g) {
        // Forced opaque on every paint so that super.paintComponent fills the background before
        // the tiles are drawn.
        setOpaque(true);
        super.paintComponent(g);
        // Requiring a positive width and height keeps the loop steps above zero, so the loops
        // always advance.
        if (image != null && image.getIconWidth() > 0 && image.getIconHeight() > 0) {
            // tile the image over the whole panel
            Dimension size = getSize();
            // Tiles start at the top-left corner; for example, a 100x80 image on a 250x200 panel
            // is drawn at x 0, 100, 200 and y 0, 80, 160, with the last tiles clipped.
            for (int i = 0; i < size.width; i += image.getIconWidth()) {
                for (int j = 0; j < size.height; j += image.getIconHeight()) {
                    g.drawImage(image.getImage(), i, j, null, null);
                }
            }
        }
    }

    @Override
    public void mouseClicked(MouseEvent e) {
    }

    @Override
    public void mouseEntered(MouseEvent e) {
    }

    @Override
    public void mouseExited(MouseEvent e) {
    }

    /**
     * Point of the last press in panel coordinates; drag offsets are measured from it.
     */
    private int mouse_X, mouse_Y;

    @Override
    public void mousePressed(MouseEvent e) {
        mouse_X = e.getX();
        mouse_Y = e.getY();
    }

    @Override
    public void mouseReleased(MouseEvent e) {
    }

    @Override
    public void mouseDragged(MouseEvent e) {
        Window window = SwingUtilities.getWindowAncestor(this);
        Point point = window.getLocation();
        // The panel moves with the window, so event coordinates stay relative to the original grab
        // point and the difference is the move still needed; for example, a press at (10,10) and a
        // drag to (15,12) shift the window by (5,2).
        int x = e.getX() - mouse_X;
        int y = e.getY() - mouse_Y;
        window.setLocation((int) point.getX() + x, (int) point.getY() + y);
    }

    @Override
    public void mouseMoved(MouseEvent e) {
    }
}
