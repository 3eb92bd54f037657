/*
 * Pairs an unlocked and a locked amount, giving their sum and a text line that includes the locked
 * share.
 */
package unnamed;

final class LockStats
{

  private double unlocked;

  double locked;

  LockStats(double unlocked, double locked)
  {
    this.unlocked = unlocked;
    this.locked = locked;
  }

  final double total()
  {
    return (this.unlocked + this.locked);
  }

  public final String toString()
  {
    double total = this.locked + this.unlocked;

    StringBuffer buff = new StringBuffer();
    buff.append("Per=");
    // Per is locked divided by total: locked 30 and unlocked 70 print Per=0.3, and both zero print
    // NaN.
    buff.append(this.locked / total);
    buff.append(" ; ");
    buff.append("Locked=");
    buff.append(this.locked);
    buff.append(" ; ");
    buff.append("Unlocked=");
    buff.append(this.unlocked);
    
    return buff.toString();
  }

}
