package allone.wrtc.frame;

import allone.wrtc.datastore.cycle.CycleDataCaptain;
import allone.wrtc.datastore.orig.OrigDataCaptain;
import allone.wrtc.frame.canvas.CanvasContainerManager;
import allone.wrtc.template.WrtcTemplatePathNode;
import allone.wrtc.datastore.guides.GuidesManager;
import allone.wrtc.datastore.trendjudge.TrendJudge;

import java.io.File;
import java.util.LinkedHashMap;

import unnamed.GuidesCacheHolder;

/**
 * Process-wide static settings plus the template nodes registered by name.
 */
public final class FrameGlobals {

  /**
   * Package-private; FrameBootstrap sets it once a guide registration pass completes.
   */
  static boolean initialized = false;
  public static File    homeDir;
  public static String  profileName;
  public static boolean enabled = false;

  /**
   * Insertion-ordered, so names come back in the order first put. Re-putting a name replaces its
   * node but keeps its place.
   */
  private static LinkedHashMap nodes = new LinkedHashMap();

   /**
   * 注册模板
   * @param zName String
   * @param node WrtcTemplatePathNode
   */
  public static void putNode(String zName, WrtcTemplatePathNode node) {
    nodes.put(zName,node);
  }
  
  /**
  * 获得模板
  * @param zName String
  * @return WrtcTemplatePathNode
  */
  public static WrtcTemplatePathNode getNode(String zName) {
    // Null when no node was put under that name.
    return (WrtcTemplatePathNode)nodes.get(zName);
  }
  
 /**
  * 获得所有模板名
  * @return String[]
  */
  public static String[] getNodeNames() {
    // A new array on each call; changing it leaves the map as it is.
    return (String[])nodes.keySet().toArray(new String[0]);
  }
  
 /**
  * 重置所有捕获对象
  */
  public static void destroyCaptains() {
   // Template nodes, the settings above and the initialized flag are left untouched.
   OrigDataCaptain.destroyCaptain();              // original orig-info instance.
   CycleDataCaptain.destroyCaptain();             // current cycle-data instance.
   GuidesManager.clearInstance();                  // guides manager instance.
   CanvasContainerManager.destroyAllContainers(); // canvas container instances.
   GuidesCacheHolder.releaseAll();                  // guides cache instances.
   TrendJudge.releaseAll();                       // trend judge instances.
  }

}
