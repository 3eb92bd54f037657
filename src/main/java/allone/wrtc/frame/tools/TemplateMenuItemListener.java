/*
 * Applies its template to the menu factory's canvas area when the item fires. It then sets the
 * item's check mark from whether the captain's selected template equals that template.
 */
package allone.wrtc.frame.tools;

import allone.wrtc.template.TemplateCaptain;
import allone.wrtc.template.TemplateInfoNode;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;

final class TemplateMenuItemListener
    implements ActionListener
{
    private final TemplateInfoNode template;
    private final TemplateCaptain captain;
    private MenuFactory menuPanel;
    private final JMenuItem item;

    TemplateMenuItemListener(MenuFactory menuPanel,
                             TemplateInfoNode template,
                             TemplateCaptain captain,
                             JMenuItem item)
    {
        this.menuPanel = menuPanel;
        this.template = template;
        this.captain = captain;
        this.item = item;
    }

    @Override
    public final void actionPerformed(ActionEvent ae)
    {
        menuPanel.canvasArea.resetTemplete(template);
        TemplateInfoNode ti = captain.getSelectedTemplate();
        // The check reflects the captain's selection after resetTemplete, so the item ends
        // unchecked if that selection is another template or null.
        item.setSelected(template.equals(ti));
    }
}
