/*
 * Keeps the menu factory's grid menu item checked in step with the grid toggle: each toggle change
 * sets the item's selected state to the new value.
 */
package allone.wrtc.frame.tools;

import unnamed.ToggleListener;

final class GriddingStateListener
    implements ToggleListener
{
    private MenuFactory panel;

    GriddingStateListener(MenuFactory panel)
    {
        this.panel = panel;
    }

    @Override
    public final void toggleChanged(boolean state)
    {
        panel.gridItem.setSelected(state);
    }
}
