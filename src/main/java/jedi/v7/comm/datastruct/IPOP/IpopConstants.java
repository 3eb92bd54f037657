/*
 * Interface with no members in the request and answer package.
 */
package jedi.v7.comm.datastruct.IPOP;

public interface IpopConstants {
}
