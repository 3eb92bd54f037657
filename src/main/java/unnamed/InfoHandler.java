/*
 * Implementations process each InforFather record passed to handle.
 */
package unnamed;

import jedi.v7.comm.datastruct.information.InforFather;

public abstract class InfoHandler {
    public abstract void handle(InforFather info);
}
