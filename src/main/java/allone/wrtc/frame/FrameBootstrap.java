/*
 * Sets up the frame layer for this package. The full constructor records the home directory,
 * profile name and enabled flag in FrameGlobals' static fields and installs the icon provider on
 * IconLoader. It then refreshes the font, color and image captains. While FrameGlobals.initialized
 * is false, it also registers sixteen indicators, each contributing one object to four registries:
 * a definition to GuidesManager, a UI object through addGuidesUI, a parameter config to
 * GuideParamCfg and a calculator to GuidesCacheHolder. FrameGlobals.initialized is the shared
 * guard for that registration, and shutdown tears the registries down through
 * FrameGlobals.destroyCaptains.
 */
package allone.wrtc.frame;

import allone.wrtc.frame.canvas.config.ClientImageCaptain;
import allone.wrtc.frame.canvas.config.WrtcColorCaptain;
import allone.wrtc.frame.canvas.config.WrtcFontCaptain;
import allone.wrtc.frame.canvas.guides.ao.AOGuideDefinition;
import allone.wrtc.frame.canvas.guides.ao.AOGuideHandler;
import allone.wrtc.frame.canvas.guides.ao.AOGuidesUI;
import allone.wrtc.frame.canvas.guides.ao.AOParamCfg;
import allone.wrtc.frame.canvas.guides.atr.ATRGuideDefinition;
import allone.wrtc.frame.canvas.guides.atr.ATRGuideHandler;
import allone.wrtc.frame.canvas.guides.atr.ATRGuidesUI;
import allone.wrtc.frame.canvas.guides.atr.ATRParamCfg;
import allone.wrtc.frame.canvas.guides.bias.BIASGuideDefinition;
import allone.wrtc.frame.canvas.guides.bias.BIASGuideHandler;
import allone.wrtc.frame.canvas.guides.bias.BIASGuidesUI;
import allone.wrtc.frame.canvas.guides.bias.BIASParamCfg;
import allone.wrtc.frame.canvas.guides.boll.BOLLGuideDefinition;
import allone.wrtc.frame.canvas.guides.boll.BOLLGuideHandler;
import allone.wrtc.frame.canvas.guides.boll.BOLLGuidesUI;
import allone.wrtc.frame.canvas.guides.boll.BOLLParamCfg;
import allone.wrtc.frame.canvas.guides.cci.CCIGuideDefinition;
import allone.wrtc.frame.canvas.guides.cci.CCIGuideExtra;
import allone.wrtc.frame.canvas.guides.cci.CCIGuidesUI;
import allone.wrtc.frame.canvas.guides.cci.CCIParamCfg;
import allone.wrtc.frame.canvas.guides.dmi.DMIGuideDefinition;
import allone.wrtc.frame.canvas.guides.dmi.DMIGuideHandler;
import allone.wrtc.frame.canvas.guides.dmi.DMIGuidesUI;
import allone.wrtc.frame.canvas.guides.dmi.DMIParamCfg;
import allone.wrtc.frame.canvas.guides.kdj.KDJGuideDefinition;
import allone.wrtc.frame.canvas.guides.kdj.KDJSignalCalculator;
import allone.wrtc.frame.canvas.guides.kdj.KDJGuidesUI;
import allone.wrtc.frame.canvas.guides.kdj.KDJParamCfg;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;
import allone.wrtc.frame.canvas.guides.ma.MaCrossSignalCalculator;
import allone.wrtc.frame.canvas.guides.ma.MAGuidesUI;
import allone.wrtc.frame.canvas.guides.ma.MAParamCfg;
import allone.wrtc.frame.canvas.guides.macd.MACDGuideDefinition;
import allone.wrtc.frame.canvas.guides.macd.MACDGuideHandler;
import allone.wrtc.frame.canvas.guides.macd.MACDGuidesUI;
import allone.wrtc.frame.canvas.guides.macd.MACDParamCfg;
import allone.wrtc.frame.canvas.guides.mtm.MTMGuideDefinition;
import allone.wrtc.frame.canvas.guides.mtm.MTMGuideHandler;
import allone.wrtc.frame.canvas.guides.mtm.MTMGuidesUI;
import allone.wrtc.frame.canvas.guides.mtm.MTMParamCfg;
import allone.wrtc.frame.canvas.guides.osma.OSMAGuideDefinition;
import allone.wrtc.frame.canvas.guides.osma.OSMAGuideHandler;
import allone.wrtc.frame.canvas.guides.osma.OSMAGuidesUI;
import allone.wrtc.frame.canvas.guides.osma.OSMAParamCfg;
import allone.wrtc.frame.canvas.guides.psy.PSYGuideDefinition;
import allone.wrtc.frame.canvas.guides.psy.PSYGuideHandler;
import allone.wrtc.frame.canvas.guides.psy.PSYGuidesUI;
import allone.wrtc.frame.canvas.guides.psy.PSYParamCfg;
import allone.wrtc.frame.canvas.guides.roc.ROCGuideDefinition;
import allone.wrtc.frame.canvas.guides.roc.ROCGuideHandler;
import allone.wrtc.frame.canvas.guides.roc.ROCGuidesUI;
import allone.wrtc.frame.canvas.guides.roc.ROCParamCfg;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuideDefinition;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuideExtra;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuidesUI;
import allone.wrtc.frame.canvas.guides.rsi.RSIParamCfg;
import allone.wrtc.frame.canvas.guides.sar.SARGuideDefinition;
import allone.wrtc.frame.canvas.guides.sar.SARGuideHandler;
import allone.wrtc.frame.canvas.guides.sar.SARGuidesUI;
import allone.wrtc.frame.canvas.guides.sar.SARParamCfg;
import allone.wrtc.frame.canvas.guides.wr.WRGuideDefinition;
import allone.wrtc.frame.canvas.guides.wr.WRGuideHandler;
import allone.wrtc.frame.canvas.guides.wr.WRGuidesUI;
import allone.wrtc.frame.canvas.guides.wr.WRParamCfg;
import allone.wrtc.frame.canvas.trendAllGuides.GuideParamCfg;
import allone.wrtc.frame.tools.IconLoader;
import allone.wrtc.template.WrtcTemplatePathNode;
import allone.wrtc.datastore.guides.GuidesManager;

import java.io.File;
import java.util.Locale;

import unnamed.GuidesCacheHolder;

public class FrameBootstrap {
  private Locale locale;
  
  /**
   * Every argument except locale is written into process-wide state. A second construction
   * overwrites homeDir, profileName and enabled, so the values from the most recent call are the
   * ones other classes read.
   */
  public FrameBootstrap(File homeDir, String profileName, boolean enabled, Locale locale, IconProvider provider) {
    // These FrameGlobals fields are static, so they are shared by the whole JVM rather than held
    // per bootstrap instance. They are assigned before initGuides runs, so anything it reaches
    // already sees this call's values.
    FrameGlobals.homeDir     = homeDir;
    FrameGlobals.profileName = profileName;
    FrameGlobals.enabled     = enabled;
    // The provider is handed to IconLoader before any guide UI object is constructed below, so
    // those constructors run with it already in place.
    IconLoader.setProvider(provider);

    initGuides();
  }

  /**
   * Stores the node in FrameGlobals' LinkedHashMap under name. Reusing a name replaces the earlier
   * node but keeps its original position, so getNodeNames still lists names in first-registration
   * order; for example, registering A, then B, then A again yields A, B.
   */
  private static void registerTemplate(String name, WrtcTemplatePathNode node) {
    FrameGlobals.putNode(name,node);
  }
  
  /**
   * Runs in two phases. The captain refreshes happen on every call, and the indicator
   * registrations happen only while the initialized flag is still false.
   */
  private void initGuides() {
    // init guides related captains.
    try {
      WrtcFontCaptain.updateFont();      
    } catch (Exception e) { }
    try {
      WrtcColorCaptain.updateColor();
    } catch (Exception e) { }
    try {
      ClientImageCaptain.updateImage();
    } catch (Exception e) { }
    // The flag is set only after the whole block succeeds. If any constructor or add call below
    // throws, the exception leaves the FrameBootstrap constructor and the flag stays false. The
    // next construction then repeats every registration from the start, including those that
    // already went through.
    if (!FrameGlobals.initialized) {
      // One definition per indicator goes to the GuidesManager singleton. getInstance is called
      // for each line, so all sixteen land in whichever instance is current at that moment.
      GuidesManager.getInstance().addGuide(new RSIGuideDefinition());
      GuidesManager.getInstance().addGuide(new DMIGuideDefinition());
      GuidesManager.getInstance().addGuide(new BOLLGuideDefinition());
      GuidesManager.getInstance().addGuide(new CCIGuideDefinition());
      GuidesManager.getInstance().addGuide(new ROCGuideDefinition());
      GuidesManager.getInstance().addGuide(new SARGuideDefinition());
      GuidesManager.getInstance().addGuide(new WRGuideDefinition());
      GuidesManager.getInstance().addGuide(new MTMGuideDefinition());
      GuidesManager.getInstance().addGuide(new MACDGuideDefinition());
      GuidesManager.getInstance().addGuide(new KDJGuideDefinition());
      GuidesManager.getInstance().addGuide(new MAGuideDefinition());
      GuidesManager.getInstance().addGuide(new PSYGuideDefinition());
      GuidesManager.getInstance().addGuide(new BIASGuideDefinition());
      GuidesManager.getInstance().addGuide(new ATRGuideDefinition());
      GuidesManager.getInstance().addGuide(new AOGuideDefinition());
      GuidesManager.getInstance().addGuide(new OSMAGuideDefinition());
    
      // Each indicator's UI object is passed to the static addGuidesUI, reached here through that
      // indicator's own UI class name. The order in this list is alphabetical, unlike the
      // definition list above.
      AOGuidesUI.addGuidesUI(new AOGuidesUI());
      ATRGuidesUI.addGuidesUI(new ATRGuidesUI());
      BIASGuidesUI.addGuidesUI(new BIASGuidesUI());
      BOLLGuidesUI.addGuidesUI(new BOLLGuidesUI());
      CCIGuidesUI.addGuidesUI(new CCIGuidesUI());
      DMIGuidesUI.addGuidesUI(new DMIGuidesUI());
      KDJGuidesUI.addGuidesUI(new KDJGuidesUI());
      MAGuidesUI.addGuidesUI(new MAGuidesUI());
      MACDGuidesUI.addGuidesUI(new MACDGuidesUI());
      MTMGuidesUI.addGuidesUI(new MTMGuidesUI());
      OSMAGuidesUI.addGuidesUI(new OSMAGuidesUI());
      PSYGuidesUI.addGuidesUI(new PSYGuidesUI());
      ROCGuidesUI.addGuidesUI(new ROCGuidesUI());
      RSIGuidesUI.addGuidesUI(new RSIGuidesUI());
      SARGuidesUI.addGuidesUI(new SARGuidesUI());
      WRGuidesUI.addGuidesUI(new WRGuidesUI());
  
      // One parameter-config object per indicator is handed to GuideParamCfg. This list starts
      // with AO and MACD and ends with RSI.
      GuideParamCfg.addGuidesParamCfg(new AOParamCfg());
      GuideParamCfg.addGuidesParamCfg(new MACDParamCfg());
      GuideParamCfg.addGuidesParamCfg(new ATRParamCfg());
      GuideParamCfg.addGuidesParamCfg(new BIASParamCfg());
      GuideParamCfg.addGuidesParamCfg(new BOLLParamCfg());
      GuideParamCfg.addGuidesParamCfg(new CCIParamCfg());
      GuideParamCfg.addGuidesParamCfg(new DMIParamCfg());
      GuideParamCfg.addGuidesParamCfg(new KDJParamCfg());
      GuideParamCfg.addGuidesParamCfg(new MAParamCfg());
      GuideParamCfg.addGuidesParamCfg(new MTMParamCfg());
      GuideParamCfg.addGuidesParamCfg(new OSMAParamCfg());
      GuideParamCfg.addGuidesParamCfg(new PSYParamCfg());
      GuideParamCfg.addGuidesParamCfg(new ROCParamCfg());
      GuideParamCfg.addGuidesParamCfg(new SARParamCfg());
      GuideParamCfg.addGuidesParamCfg(new WRParamCfg());
      GuideParamCfg.addGuidesParamCfg(new RSIParamCfg());
    
      // Most indicators register a class named ...GuideHandler, but CCI and RSI register
      // ...GuideExtra, and KDJ and MA register signal calculators. Adding an indicator here means
      // one new line in each of the four lists.
      GuidesCacheHolder.getInstance().register(new MACDGuideHandler());
      GuidesCacheHolder.getInstance().register(new OSMAGuideHandler());
      GuidesCacheHolder.getInstance().register(new ROCGuideHandler());
      GuidesCacheHolder.getInstance().register(new CCIGuideExtra());
      GuidesCacheHolder.getInstance().register(new BIASGuideHandler());
      GuidesCacheHolder.getInstance().register(new AOGuideHandler());
      GuidesCacheHolder.getInstance().register(new MTMGuideHandler());
      GuidesCacheHolder.getInstance().register(new RSIGuideExtra());
      GuidesCacheHolder.getInstance().register(new PSYGuideHandler());
      GuidesCacheHolder.getInstance().register(new KDJSignalCalculator());
      GuidesCacheHolder.getInstance().register(new DMIGuideHandler());
      GuidesCacheHolder.getInstance().register(new WRGuideHandler());
      GuidesCacheHolder.getInstance().register(new BOLLGuideHandler());
      GuidesCacheHolder.getInstance().register(new MaCrossSignalCalculator());
      GuidesCacheHolder.getInstance().register(new SARGuideHandler());
      GuidesCacheHolder.getInstance().register(new ATRGuideHandler());
  
      // Setting the flag last marks that all sixty-four registrations above (sixteen indicators
      // times four registries) completed without throwing.
      FrameGlobals.initialized = true;
    }
  }
  
  /**
   * Makes the same sixty-four registrations as the guarded block in initGuides, but it skips the
   * captain refreshes and neither checks nor sets FrameGlobals.initialized. Called after
   * initGuides, it passes a second set of new instances, and each registry decides how to treat
   * the repeat.
   */
  private static void registerGuides() {
        GuidesManager.getInstance().addGuide(new RSIGuideDefinition());
        GuidesManager.getInstance().addGuide(new DMIGuideDefinition());
        GuidesManager.getInstance().addGuide(new BOLLGuideDefinition());
        GuidesManager.getInstance().addGuide(new CCIGuideDefinition());
        GuidesManager.getInstance().addGuide(new ROCGuideDefinition());
        GuidesManager.getInstance().addGuide(new SARGuideDefinition());
        GuidesManager.getInstance().addGuide(new WRGuideDefinition());
        GuidesManager.getInstance().addGuide(new MTMGuideDefinition());
        GuidesManager.getInstance().addGuide(new MACDGuideDefinition());
        GuidesManager.getInstance().addGuide(new KDJGuideDefinition());
        GuidesManager.getInstance().addGuide(new MAGuideDefinition());
        GuidesManager.getInstance().addGuide(new PSYGuideDefinition());
        GuidesManager.getInstance().addGuide(new BIASGuideDefinition());
        GuidesManager.getInstance().addGuide(new ATRGuideDefinition());
        GuidesManager.getInstance().addGuide(new AOGuideDefinition());
        GuidesManager.getInstance().addGuide(new OSMAGuideDefinition());
      
        AOGuidesUI.addGuidesUI(new AOGuidesUI());
        ATRGuidesUI.addGuidesUI(new ATRGuidesUI());
        BIASGuidesUI.addGuidesUI(new BIASGuidesUI());
        BOLLGuidesUI.addGuidesUI(new BOLLGuidesUI());
        CCIGuidesUI.addGuidesUI(new CCIGuidesUI());
        DMIGuidesUI.addGuidesUI(new DMIGuidesUI());
        KDJGuidesUI.addGuidesUI(new KDJGuidesUI());
        MAGuidesUI.addGuidesUI(new MAGuidesUI());
        MACDGuidesUI.addGuidesUI(new MACDGuidesUI());
        MTMGuidesUI.addGuidesUI(new MTMGuidesUI());
        OSMAGuidesUI.addGuidesUI(new OSMAGuidesUI());
        PSYGuidesUI.addGuidesUI(new PSYGuidesUI());
        ROCGuidesUI.addGuidesUI(new ROCGuidesUI());
        RSIGuidesUI.addGuidesUI(new RSIGuidesUI());
        SARGuidesUI.addGuidesUI(new SARGuidesUI());
        WRGuidesUI.addGuidesUI(new WRGuidesUI());
    
        GuideParamCfg.addGuidesParamCfg(new AOParamCfg());
        GuideParamCfg.addGuidesParamCfg(new MACDParamCfg());
        GuideParamCfg.addGuidesParamCfg(new ATRParamCfg());
        GuideParamCfg.addGuidesParamCfg(new BIASParamCfg());
        GuideParamCfg.addGuidesParamCfg(new BOLLParamCfg());
        GuideParamCfg.addGuidesParamCfg(new CCIParamCfg());
        GuideParamCfg.addGuidesParamCfg(new DMIParamCfg());
        GuideParamCfg.addGuidesParamCfg(new KDJParamCfg());
        GuideParamCfg.addGuidesParamCfg(new MAParamCfg());
        GuideParamCfg.addGuidesParamCfg(new MTMParamCfg());
        GuideParamCfg.addGuidesParamCfg(new OSMAParamCfg());
        GuideParamCfg.addGuidesParamCfg(new PSYParamCfg());
        GuideParamCfg.addGuidesParamCfg(new ROCParamCfg());
        GuideParamCfg.addGuidesParamCfg(new SARParamCfg());
        GuideParamCfg.addGuidesParamCfg(new WRParamCfg());
        GuideParamCfg.addGuidesParamCfg(new RSIParamCfg());
      
        GuidesCacheHolder.getInstance().register(new MACDGuideHandler());
        GuidesCacheHolder.getInstance().register(new OSMAGuideHandler());
        GuidesCacheHolder.getInstance().register(new ROCGuideHandler());
        GuidesCacheHolder.getInstance().register(new CCIGuideExtra());
        GuidesCacheHolder.getInstance().register(new BIASGuideHandler());
        GuidesCacheHolder.getInstance().register(new AOGuideHandler());
        GuidesCacheHolder.getInstance().register(new MTMGuideHandler());
        GuidesCacheHolder.getInstance().register(new RSIGuideExtra());
        GuidesCacheHolder.getInstance().register(new PSYGuideHandler());
        GuidesCacheHolder.getInstance().register(new KDJSignalCalculator());
        GuidesCacheHolder.getInstance().register(new DMIGuideHandler());
        GuidesCacheHolder.getInstance().register(new WRGuideHandler());
        GuidesCacheHolder.getInstance().register(new BOLLGuideHandler());
        GuidesCacheHolder.getInstance().register(new MaCrossSignalCalculator());
        GuidesCacheHolder.getInstance().register(new SARGuideHandler());
        GuidesCacheHolder.getInstance().register(new ATRGuideHandler());
    
  } 
  
  /**
   * Delegates to FrameGlobals.destroyCaptains, which releases the orig data, cycle data,
   * GuidesManager, canvas containers, guide caches and trend judges in that order. It leaves
   * FrameGlobals.initialized and the static globals unchanged.
   */
  private static void shutdown() {
    FrameGlobals.destroyCaptains();
  }

  /**
   * Sets no globals, installs no icon provider and does not run initGuides. It therefore depends
   * on whatever the other constructor has already registered in this JVM, if anything.
   */
  public FrameBootstrap() {}
  
}
