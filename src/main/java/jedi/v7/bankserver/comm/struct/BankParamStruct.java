/*
 * Empty interface with no methods; it only marks implementing types.
 */
package jedi.v7.bankserver.comm.struct;

public interface BankParamStruct {
}
