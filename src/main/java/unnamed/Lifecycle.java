package unnamed;

/** Represents an object with a lifecycle.
 * 
 */
public interface Lifecycle
{
  /** Start this service.
   * 
   */
  void start();

  /** Stop this service.
   * 
   */
  void stop();
}
