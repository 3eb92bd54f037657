/*
 * Mutable holder pairing an AWT ActionEvent with a name and an arbitrary value, read and replaced
 * through plain accessors with no validation.
 */
package unnamed;

import java.awt.event.ActionEvent;

/*
 * 存放动作上下文,就是输入和反馈的数据结构..
 * */
public final class ActionContext
{
  private ActionEvent event;
  /**
   * Typed as Object, so readers must cast it; it stays null until setValue is called.
   */
  private Object value;
  private String name;

  public final Object getValue()
  {
    return value;
  }

  public final void setValue(Object value)
  {
    this.value = value;
  }

  public final ActionEvent getEvent()
  {
    return event;
  }

  public final void setEvent(ActionEvent event)
  {
    this.event = event;
  }

  public final String getName()
  {
    return name;
  }

  public final void setName(String name)
  {
    this.name = name;
  }

}
