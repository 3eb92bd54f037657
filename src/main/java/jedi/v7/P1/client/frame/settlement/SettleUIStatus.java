/*
 * Page states: pages start as ForExec, and Doing makes the controller disable previous.
 */
package jedi.v7.P1.client.frame.settlement;

public enum SettleUIStatus {
	ForExec,Undo,Redo,Doing,Done
}
