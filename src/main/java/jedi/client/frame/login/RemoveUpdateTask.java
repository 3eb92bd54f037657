/*
 * Runnable that, when run, makes the text field opaque only while it holds text and transparent
 * once it is empty.
 */
package jedi.client.frame.login;

import javax.swing.JTextField;

final class RemoveUpdateTask implements Runnable {

    private final JTextField field;

    private TextFieldOpaqueListener listener;

    RemoveUpdateTask(TextFieldOpaqueListener listener, JTextField field)
     {
        this.field = field;
    }

    @Override
    public final void run()
    {
        this.field.setOpaque(this.field.getText().length() != 0);
    }

}
