/*
 * Declares a listener that receives an ActionContext through onEvent.
 */
package unnamed;

import java.util.EventListener;

/**
 *用来处理动作上下文的监听器.
 */
public interface ActionContextListener
    extends EventListener //是任何监听器的顶层接口,所有的监听器都是实现它.
{
  public void onEvent(ActionContext data);
}
