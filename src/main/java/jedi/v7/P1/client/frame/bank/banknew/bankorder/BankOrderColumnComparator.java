/*
 * Orders two bank-order rows by one table column, so the bank order table can be sorted.
 * compareValues is the hook that AbstractColumnComparator calls. It casts both rows to
 * ClientBankOrder and uses the compare helper that fits the column's value type: longs for the
 * order ID, strings for the bank ID, type and deposit URL, ints for the state and doubles for the
 * amount.
 */
package jedi.v7.P1.client.frame.bank.banknew.bankorder;

import jedi.v7.bankserver.comm.struct.ClientBankOrder;

import unnamed.AbstractColumnComparator;

public final class BankOrderColumnComparator extends AbstractColumnComparator
{
  private int compareColumn(ClientBankOrder value1, ClientBankOrder value2, String columnID)
  {
    if (columnID.equals(BankOrderColumns.ORDER_ID))
      return compareLongs(value1.getOrderID(), value2.getOrderID());
    if (columnID.equals(BankOrderColumns.BANK_ID))
      return compareStrings(value1.getBankID(), value2.getBankID());
    if (columnID.equals(BankOrderColumns.TYPE))
      return compareStrings(value1.getType(), value2.getType());
    if (columnID.equals(BankOrderColumns.STATE))
      return compareInts(value1.getState(), value2.getState());
    if (columnID.equals(BankOrderColumns.AMOUNT))
      return compareDoubles(value1.getAmount(), value2.getAmount());
    if (columnID.equals(BankOrderColumns.ORDER_TIME)) {
      if ((value1.getOrderTime() == null) || (value2.getOrderTime() == null))
        return 0;
      return compareLongs(value1.getOrderTime().getTime(),
          value2.getOrderTime().getTime());
    }
    if (columnID.equals(BankOrderColumns.DEPOSIT_URL)) {
      return compareStrings(value1.getDepositUrl(), value2.getDepositUrl());
    }
    return 0;
  }

  /**
   * Both arguments must be ClientBankOrder instances, or the casts below throw ClassCastException.
   */
  @Override
  protected final int compareValues(Object value1, Object value2, String columnID)
  {
    ClientBankOrder order1 = (ClientBankOrder)value1;
    ClientBankOrder order2 = (ClientBankOrder)value2;
    if (columnID.equals(BankOrderColumns.ORDER_ID))
      return compareLongs(order1.getOrderID(), order2.getOrderID());
    if (columnID.equals(BankOrderColumns.BANK_ID))
      return compareStrings(order1.getBankID(), order2.getBankID());
    if (columnID.equals(BankOrderColumns.TYPE))
      return compareStrings(order1.getType(), order2.getType());
    if (columnID.equals(BankOrderColumns.STATE))
      return compareInts(order1.getState(), order2.getState());
    if (columnID.equals(BankOrderColumns.AMOUNT))
      return compareDoubles(order1.getAmount(), order2.getAmount());
    if (columnID.equals(BankOrderColumns.ORDER_TIME)) {
      // If either order time is null the pair counts as equal, so getTime() is never called on
      // null, and a row without a time compares equal to every row in this column.
      if ((order1.getOrderTime() == null) || (order2.getOrderTime() == null))
        return 0;
      return compareLongs(order1.getOrderTime().getTime(),
          order2.getOrderTime().getTime());
    }
    if (columnID.equals(BankOrderColumns.DEPOSIT_URL)) {
      return compareStrings(order1.getDepositUrl(), order2.getDepositUrl());
    }
    // Copy, Cancel and any unknown column ID have no value to sort by, so every pair compares as
    // equal.
    return 0;
  }
}
