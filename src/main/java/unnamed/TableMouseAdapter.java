/*
 * Forwards mouse release, move and click events to the given table's handlers and discards any
 * exception they throw, so it does not reach the AWT event thread.
 */
package unnamed;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import jedi.v7.station.comm.ui.table.JediFilterableSortTable;

public final class TableMouseAdapter
    extends MouseAdapter
{
  private JediFilterableSortTable table;

  public TableMouseAdapter(JediFilterableSortTable table)
  {
    this.table = table;
  }

  public final void mouseReleased(MouseEvent e)
  {
    try
    {
      table.__onMouseRealse(e);
    }
    catch (Exception ex)
    {
    }
  }

  /**
   * mouseMoved is delivered only if this adapter is also registered as a mouse motion listener.
   */
  public final void mouseMoved(MouseEvent e)
  {
    try
    {
      table.__onMouseMove(e);
    }
    catch (Exception ex)
    {
    }
  }

  public final void mouseClicked(MouseEvent e)
  {
    try
    {
      table.__onMouseClicked(e);
    }
    catch (Exception ex)
    {
    }
  }
}
