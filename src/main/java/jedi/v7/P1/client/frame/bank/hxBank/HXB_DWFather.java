/*
 * Common JPanel base type for amount panels that implement HXB_AmountProvider.
 */
package jedi.v7.P1.client.frame.bank.hxBank;

import javax.swing.JPanel;

public abstract class HXB_DWFather extends JPanel
implements HXB_AmountProvider
{
    private static final long serialVersionUID = 3372334806605493116L;
}
