/*
 * Callback contract for receiving the boolean value broadcast by BooleanEventSupport.
 */
package jedi.v7.P1.client.frame.bank.elink;

import java.util.EventListener;

public abstract interface BooleanListener
extends EventListener
{
    public abstract void onBooleanChanged(boolean value);
}
