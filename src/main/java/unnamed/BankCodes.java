/*
 * Two bank code constants, shared by any class that implements or imports this interface.
 */
package unnamed;

public interface BankCodes
{
   public static final String ccbCode = "CCB";
   public static final String hxbCode = "HXB";
}
