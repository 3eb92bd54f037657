/*
 * Adds nothing to EbankCIBFileInfo except its own fixed serialization version number.
 */
package jedi.v7.ebank.comm;

import jedi.v7.ebank.comm.struct.EbankCIBFileInfo;

public class CIBFileInfo extends EbankCIBFileInfo {

	private static final long serialVersionUID = -8957607611586241064L;
}
