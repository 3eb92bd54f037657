/*
 * Callback receiving both the previous and the new guides data type.
 */
package unnamed;

import allone.wrtc.datastore.guides.GuidesDataType;

import java.util.EventListener;

public interface GuidesDataTypeListener extends EventListener {
    void guidesDataTypeChanged(GuidesDataType oldType, GuidesDataType newType);
}
