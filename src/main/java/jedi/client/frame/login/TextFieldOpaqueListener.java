/*
 * Document listener that, on each insert or removal, defers updating the field's opacity to a task
 * on the Swing event thread, so the field is opaque only while it holds text. Attribute changes
 * are ignored.
 */
package jedi.client.frame.login;

import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

final class TextFieldOpaqueListener  implements DocumentListener {
    private final JTextField field;
    private RegisterPanel    panel;

    TextFieldOpaqueListener(RegisterPanel panel, JTextField field)
    {
        this.field = field;
    }

    @Override
    public final void changedUpdate(DocumentEvent e)
    {
    }

    @Override
    public final void removeUpdate(DocumentEvent e)
    {
        // Deferred with invokeLater, so the opacity change happens after the document notification
        // has finished.
        SwingUtilities.invokeLater(new RemoveUpdateTask(this,field));
    }

    @Override
    public final void insertUpdate(DocumentEvent e)
    {
        SwingUtilities.invokeLater(new InsertUpdateTask(this,field));
    }

}
