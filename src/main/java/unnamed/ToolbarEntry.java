/*
 * Base for a toolbar item that carries a label, an icon and a payload defined by the subclass.
 */
package unnamed;

import javax.swing.ImageIcon;

public abstract class ToolbarEntry
{
  /**
   * A random UUID is generated for each instance at construction, so every entry gets its own id.
   */
  private String uuid = java.util.UUID.randomUUID().toString();
  private String label;
  private ImageIcon icon;

  public final ImageIcon getIcon()
  {
    return icon;
  }

  private void setIcon(ImageIcon icon)
  {
    this.icon = icon;
  }

  public final String getLabel()
  {
    return label;
  }

  private void setLabel(String label)
  {
    this.label = label;
  }

  public final String getUuid()
  {
    return uuid;
  }

  private void setUuid(String uuid)
  {
    this.uuid = uuid;
  }

  public abstract Object getPayload();
}
