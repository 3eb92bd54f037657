/*
 * A component that supplies limit and stop prices, tells whether each is set, and returns validity
 * codes that callers treat as errors when nonzero.
 */
package jedi.v7.P1.client.frame.component.new2;

public abstract interface LimitStopInput
{
  public abstract boolean isStopsSetted();
  
  public abstract boolean isLimitSetted();
  
  public abstract double getLimitPrice();
  
  public abstract double getStopPrice();
  
  public abstract int isLimitValueValid();
  
  public abstract int isStopValueValid();
}
