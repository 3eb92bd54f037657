/*
 * Adapts a PriceMoveGap to Runnable by calling its update on each run.
 */
package unnamed;

final class OwnerRunnable
    implements Runnable
{
  private PriceMoveGap owner;

  OwnerRunnable(PriceMoveGap owner)
  {
    this.owner = owner;
  }

  public final void run()
  {
    this.owner.update();
  }

}
