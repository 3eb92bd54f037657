package allone.wrtc.frame.tools;

import unnamed.ToggleListener;

final class SelectionStateListener
    implements ToggleListener
{
    private MenuFactory panel;

    SelectionStateListener(MenuFactory panel)
    {
        this.panel = panel;
    }

    @Override
    public final void toggleChanged(boolean state)
    {
        panel.gridItem.setSelected(state);
    }
}
