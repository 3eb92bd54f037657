/*
 * Empty interface with no constants or methods.
 */
package jedi.v7.comm.datastruct.DB;

public interface DbConstants {
}
