/*
 * Abstract pair of lookups supplying a guide's data and its UI generator.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.guides.Guide;

public abstract class GuidesAccessor {
  public abstract Guide getGuidesData();

  public abstract GuidesUI getGuidesUI();
}
