/*
 * Builds and shows a confirmation dialog that lets the user bulk-delete drawn analysis shapes and
 * indicator guide lines from one CanvasAreaContainer. Each doWork run first counts what the
 * container holds: shapes per class, items in two registry documents keyed by the container's
 * hashCode, and which guide tags are present. It then relabels the fixed set of check boxes and
 * shows or hides each one, and rebuilds the dialog panel from only the visible boxes. When at
 * least one box is visible the dialog opens, and on OK each selected box triggers a delete on the
 * container or a clear on its document. Counts, boxes and panel are shared fields rewritten on
 * every run, so these steps must happen in that order.
 */
package allone.wrtc.frame.canvas;

import allone.wrtc.frame.canvas.config.GlobeParamSet;
import allone.wrtc.frame.canvas.config.WrtcLang;
import allone.wrtc.frame.canvas.config.WrtcLangCaptain;
import allone.wrtc.frame.canvas.doc.DocRegistry;
import allone.wrtc.frame.canvas.doc.GuidesDocument;
import allone.wrtc.frame.canvas.doc.HistoryDocument;
import allone.wrtc.frame.canvas.guides.cci.CCIGuideDefinition;
import allone.wrtc.frame.canvas.guides.dmi.DMIGuideDefinition;
import allone.wrtc.frame.canvas.guides.ma.MAGuideDefinition;
import allone.wrtc.frame.canvas.guides.roc.ROCGuideDefinition;
import allone.wrtc.frame.canvas.guides.rsi.RSIGuideDefinition;
import allone.wrtc.frame.canvas.guides.sar.SARGuideDefinition;
import allone.wrtc.frame.canvas.guides.wr.WRGuideDefinition;
import allone.wrtc.frame.tools.ToolContext;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.util.ArrayList;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import unnamed.AnalyzeLineShape;
import unnamed.BypassLineShape;
import unnamed.FibonacciLineTool;
import unnamed.GannLine;
import unnamed.GoldenArchLine;
import unnamed.GoldenSectionTool;
import unnamed.HorizontalLine;
import unnamed.RegressionLineAnalyzer;
import unnamed.TextRectArea;

/**
 * Extends JOptionPane but shows its content through the static showOptionDialog, so the instance
 * itself serves only as the holder of the check boxes and the panel they are laid out in.
 */
public class DelPanel extends JOptionPane {
  private static final long serialVersionUID = -2175184300014880137L;
  /**
   * Source of every count and the target of every delete; both registry keys are built from its
   * hashCode.
   */
  private CanvasAreaContainer canvasAreaContainer;
  private JPanel jPanel;
  /**
   * Raw lists of JCheckBox kept in insertion order; that order fixes the row order in the dialog
   * and the order in which init counts and adds the boxes. Elements are cast back to JCheckBox
   * wherever they are read.
   */
  private ArrayList jCheckBoxAnalyzeList = new ArrayList();
  private ArrayList jCheckBoxGuidesList = new ArrayList();
  /**
   * Shape boxes: each label carries the matching count suffix, and the box is hidden while that
   * count is zero.
   */
  private JCheckBox analyzeRegionBox;
  private JCheckBox horizontalBox;
  private JCheckBox ordinateBox;
  private JCheckBox tangBox;
  private JCheckBox dypassBox;
  private JCheckBox goldenSectionBox;
  private JCheckBox fibonacciBox;
  private JCheckBox textRectAreaBox;
  private JCheckBox regressionBox;
  private JCheckBox goldenArchBox;
  private JCheckBox gannBox;
  
  /**
   * Guide boxes: labelled by the GlobeParamSet name tag without a count, and visible only while
   * the container reports that tag as present.
   */
  private JCheckBox bollBox;
  private JCheckBox sarBox;
  private JCheckBox maBox;
  private JCheckBox kdjBox;
  private JCheckBox wrBox;
  private JCheckBox macdBox;
  private JCheckBox psyBox;
  private JCheckBox osmaBox;
  private JCheckBox biasBox;
  private JCheckBox rsiBox;
  private JCheckBox rocBox;
  private JCheckBox atrBox;
  private JCheckBox dmiBox;
  private JCheckBox cciBox;
  private JCheckBox mtmBox;
  private JCheckBox aoBox;
  
  /**
   * Each pair holds a count and its label suffix. The String is rebuilt from the int in initNum,
   * so labels are current only if initNum runs before they are set; until then the pairs stay
   * empty and zero.
   */
  private String analyzeRegionNum = "";
  private int analyzeRegionNumber = 0;
  private String horizontalNum = "";
  private int horizontalNumber = 0;
  private String ordinateNum = "";
  private int ordinateNumber = 0;
  private String tangNum = "";
  private int tangNumber = 0;
  private String dypassNum = "";
  private int dypassNumber = 0;
  private String goldenSectionNum = "";
  private int goldenSectionNumber = 0;
  private String fibonacciNum = "";
  private int fibonacciNumber = 0;
  private String goldenArchNum = "";
  private int goldenArchNumber = 0;
  private String regressionNum = "";
  private int regressionNumber = 0;
  private String textRectAreaNum = "";
  private int textRectAreaNumber = 0;
  private String gannNum = "";
  private int gannNumber = 0;

  /**
   * Runs the same count, label and layout steps as doWork except setJCheckBoxText, so here every
   * box keeps Swing's default visible state and the first panel holds all boxes; doWork rebuilds
   * the panel before any dialog is shown.
   */
  public DelPanel(CanvasAreaContainer canvasAreaContainer) {
    this.canvasAreaContainer = canvasAreaContainer;
    initNum();
    initJCheckBox();
    init();
  }
  
  /**
   * Refreshes every count from the container. Nine shape kinds are counted by class, and the
   * analyze-region and ordinate counts are the lengths of the item arrays of two documents. Each
   * suffix has the form "...(n)"; for example, three horizontal lines give "...(3)".
   */
  public void initNum() {
    horizontalNumber = canvasAreaContainer.analyzeShapeCategory(HorizontalLine.class);
    horizontalNum = "...(" + horizontalNumber + ")";
    tangNumber = canvasAreaContainer.analyzeShapeCategory(AnalyzeLineShape.class);
    tangNum = "...(" + tangNumber + ")";
    dypassNumber = canvasAreaContainer.analyzeShapeCategory(BypassLineShape.class);
    dypassNum = "...(" + dypassNumber + ")";
    goldenSectionNumber = canvasAreaContainer.analyzeShapeCategory(GoldenSectionTool.class);
    goldenSectionNum = "...(" + goldenSectionNumber + ")";
    fibonacciNumber = canvasAreaContainer.analyzeShapeCategory(FibonacciLineTool.class);
    fibonacciNum = "...(" + fibonacciNumber + ")";
    goldenArchNumber = canvasAreaContainer.analyzeShapeCategory(GoldenArchLine.class);
    goldenArchNum = "...(" + goldenArchNumber + ")";
    regressionNumber = canvasAreaContainer.analyzeShapeCategory(RegressionLineAnalyzer.class);
    regressionNum = "...(" + regressionNumber + ")";
    textRectAreaNumber = canvasAreaContainer.analyzeShapeCategory(TextRectArea.class);
    textRectAreaNum = "...(" + textRectAreaNumber + ")";
    gannNumber = canvasAreaContainer.analyzeShapeCategory(GannLine.class);
    gannNum = "...(" + gannNumber + ")";
    
    DocRegistry.open();
    
    // The key joins the document's prefix, an underscore and the container's hashCode (hashCode
    // 4711 gives KEY_PREFIX + "_4711"), so each container reads its own document; delSelectAnalyze
    // builds the same key when clearing.
    HistoryDocument historyDoc = (HistoryDocument) DocRegistry.get(HistoryDocument.KEY_PREFIX + "_" + canvasAreaContainer.hashCode());
    // The count is the array length, so an empty document gives 0, and setJCheckBoxText then hides
    // the box.
    analyzeRegionNumber = historyDoc.getItems().length;
    analyzeRegionNum = "...(" + analyzeRegionNumber + ")";

    DocRegistry.open();
    
    GuidesDocument guidesDoc = (GuidesDocument) DocRegistry.get(GuidesDocument.KEY_PREFIX + "_" + canvasAreaContainer.hashCode());
    ordinateNumber = guidesDoc.getItems().length;
    ordinateNum = "...(" + ordinateNumber + ")";
  }
  
  /**
   * Creates each box once with its current label and appends it to one of the two lists. The
   * labels set here are what the constructor's first panel shows; setJCheckBoxText replaces them
   * on each doWork.
   */
  private void initJCheckBox() {
    horizontalBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_HorizontalLine) + horizontalNum);
    jCheckBoxAnalyzeList.add(horizontalBox);
    analyzeRegionBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_AnalyzeRegion) + analyzeRegionNum);
    jCheckBoxAnalyzeList.add(analyzeRegionBox);
    ordinateBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_OrdinateLine) + ordinateNum);
    jCheckBoxAnalyzeList.add(ordinateBox);
    tangBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TangentLine) + tangNum);
    jCheckBoxAnalyzeList.add(tangBox);
    dypassBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Dypass) + dypassNum);
    jCheckBoxAnalyzeList.add(dypassBox);
    goldenSectionBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Golden) + goldenSectionNum);
    jCheckBoxAnalyzeList.add(goldenSectionBox);
    fibonacciBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Fibonacci) + fibonacciNum);
    jCheckBoxAnalyzeList.add(fibonacciBox);
    textRectAreaBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TextRect) + textRectAreaNum);
    jCheckBoxAnalyzeList.add(textRectAreaBox);
    regressionBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_RegressionLine) + regressionNum);
    jCheckBoxAnalyzeList.add(regressionBox);
    goldenArchBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GoldenArchLine) + goldenArchNum);
    jCheckBoxAnalyzeList.add(goldenArchBox);
    gannBox = new JCheckBox(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLine) + gannNum);
    jCheckBoxAnalyzeList.add(gannBox);
    
    // Some tags come from guide definition constants and others are literals. Whichever string a
    // box uses here must match the one passed to containsGuides and delGuidesLine for that box.
    bollBox = new JCheckBox(GlobeParamSet.getGuidesNameTag("BOLL"));
    jCheckBoxGuidesList.add(bollBox);
    
    sarBox = new JCheckBox(GlobeParamSet.getGuidesNameTag(SARGuideDefinition.TAG));
    jCheckBoxGuidesList.add(sarBox);
    
    maBox = new JCheckBox(GlobeParamSet.getGuidesNameTag(MAGuideDefinition.TAG));
    jCheckBoxGuidesList.add(maBox);
    
    kdjBox = new JCheckBox(GlobeParamSet.getGuidesNameTag("KDJ"));
    jCheckBoxGuidesList.add(kdjBox);
    
    wrBox = new JCheckBox(GlobeParamSet.getGuidesNameTag(WRGuideDefinition.TAG));
    jCheckBoxGuidesList.add(wrBox);
    
    macdBox = new JCheckBox(GlobeParamSet.getGuidesNameTag("MACD"));
    jCheckBoxGuidesList.add(macdBox);
    
    psyBox = new JCheckBox(GlobeParamSet.getGuidesNameTag("PSY"));
    jCheckBoxGuidesList.add(psyBox);
    
    osmaBox = new JCheckBox(GlobeParamSet.getGuidesNameTag("OSMA"));
    jCheckBoxGuidesList.add(osmaBox);
    
    biasBox = new JCheckBox(GlobeParamSet.getGuidesNameTag("BIAS"));
    jCheckBoxGuidesList.add(biasBox);
    
    rsiBox = new JCheckBox(GlobeParamSet.getGuidesNameTag(RSIGuideDefinition.TAG));
    jCheckBoxGuidesList.add(rsiBox);
    
    rocBox = new JCheckBox(GlobeParamSet.getGuidesNameTag(ROCGuideDefinition.TAG));
    jCheckBoxGuidesList.add(rocBox);
    
    atrBox = new JCheckBox(GlobeParamSet.getGuidesNameTag("ATR"));
    jCheckBoxGuidesList.add(atrBox);
    
    dmiBox = new JCheckBox(GlobeParamSet.getGuidesNameTag(DMIGuideDefinition.TAG));
    jCheckBoxGuidesList.add(dmiBox);
    
    cciBox = new JCheckBox(GlobeParamSet.getGuidesNameTag(CCIGuideDefinition.TAG));
    jCheckBoxGuidesList.add(cciBox);
    
    mtmBox = new JCheckBox(GlobeParamSet.getGuidesNameTag("MTM"));
    jCheckBoxGuidesList.add(mtmBox);
    
    aoBox = new JCheckBox(GlobeParamSet.getGuidesNameTag("AO"));
    jCheckBoxGuidesList.add(aoBox);
  }
  
  /**
   * Prepares the boxes for a new run. All selections are cleared first, so a choice from an
   * earlier dialog cannot carry over into a new delete. Labels are then rebuilt from the fresh
   * suffixes, and each box's visibility is set from its count or from guide presence; init depends
   * on the visibility set here.
   */
  private void setJCheckBoxText() {
    for (int i = 0; i < jCheckBoxAnalyzeList.size(); i++) {
      JCheckBox item = (JCheckBox) jCheckBoxAnalyzeList.get(i);
      item.setSelected(false);
    }
    for (int i = 0; i < jCheckBoxGuidesList.size(); i++) {
      JCheckBox item = (JCheckBox) jCheckBoxGuidesList.get(i);
      item.setSelected(false);
    }
    
    horizontalBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_HorizontalLine) + horizontalNum);
    // A zero count hides the box, so nothing can be selected for a kind the container does not
    // hold.
    if (horizontalNumber == 0) {
      horizontalBox.setVisible(false);
    } else {
      horizontalBox.setVisible(true);
    }
    analyzeRegionBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_AnalyzeRegion) + analyzeRegionNum);
    if (analyzeRegionNumber == 0) {
      analyzeRegionBox.setVisible(false);
    } else {
      analyzeRegionBox.setVisible(true);
    }
    ordinateBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_OrdinateLine) + ordinateNum);
    if (ordinateNumber == 0) {
      ordinateBox.setVisible(false);
    } else {
      ordinateBox.setVisible(true);
    }
    tangBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TangentLine) + tangNum);
    if (tangNumber == 0) {
      tangBox.setVisible(false);
    } else {
      tangBox.setVisible(true);
    }
    dypassBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Dypass) + dypassNum);
    if (dypassNumber == 0) {
      dypassBox.setVisible(false);
    } else {
      dypassBox.setVisible(true);
    }
    goldenSectionBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Golden) + goldenSectionNum);
    if (goldenSectionNumber == 0) {
      goldenSectionBox.setVisible(false);
    } else {
      goldenSectionBox.setVisible(true);
    }
    fibonacciBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_Fibonacci) + fibonacciNum);
    if (fibonacciNumber == 0) {
      fibonacciBox.setVisible(false);
    } else {
      fibonacciBox.setVisible(true);
    }
    textRectAreaBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_TextRect) + textRectAreaNum);
    if (textRectAreaNumber == 0) {
      textRectAreaBox.setVisible(false);
    } else {
      textRectAreaBox.setVisible(true);
    }
    regressionBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_RegressionLine) + regressionNum);
    if (regressionNumber == 0) {
      regressionBox.setVisible(false);
    } else {
      regressionBox.setVisible(true);
    }
    goldenArchBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GoldenArchLine) + goldenArchNum);
    if (goldenArchNumber == 0) {
      goldenArchBox.setVisible(false);
    } else {
      goldenArchBox.setVisible(true);
    }
    gannBox.setText(WrtcLangCaptain.getLangItem(WrtcLang.NameAction_GannLine) + gannNum);
    if (gannNumber == 0) {
      gannBox.setVisible(false);
    } else {
      gannBox.setVisible(true);
    }
    
    // Guide boxes have no count; visibility follows containsGuides for the same tag that
    // delSelectAnalyze later deletes.
    if (containsGuides("BOLL")) {
      bollBox.setVisible(true);
    } else {
      bollBox.setVisible(false);
    }
    
    if (containsGuides(SARGuideDefinition.TAG)) {
      sarBox.setVisible(true);
    } else {
      sarBox.setVisible(false);
    }
    
    if (containsGuides(MAGuideDefinition.TAG)) {
      maBox.setVisible(true);
    } else {
      maBox.setVisible(false);
    }
    
    if (containsGuides("KDJ")) {
      kdjBox.setVisible(true);
    } else {
      kdjBox.setVisible(false);
    }
    
    if (containsGuides(WRGuideDefinition.TAG)) {
      wrBox.setVisible(true);
    } else {
      wrBox.setVisible(false);
    }
    
    if (containsGuides("MACD")) {
      macdBox.setVisible(true);
    } else {
      macdBox.setVisible(false);
    }
    
    if (containsGuides("PSY")) {
      psyBox.setVisible(true);
    } else {
      psyBox.setVisible(false);
    }
    
    if (containsGuides("OSMA")) {
      osmaBox.setVisible(true);
    } else {
      osmaBox.setVisible(false);
    }
    
    if (containsGuides("BIAS")) {
      biasBox.setVisible(true);
    } else {
      biasBox.setVisible(false);
    }
    
    if (containsGuides(RSIGuideDefinition.TAG)) {
      rsiBox.setVisible(true);
    } else {
      rsiBox.setVisible(false);
    }
    
    if (containsGuides(ROCGuideDefinition.TAG)) {
      rocBox.setVisible(true);
    } else {
      rocBox.setVisible(false);
    }
    
    if (containsGuides("ATR")) {
      atrBox.setVisible(true);
    } else {
      atrBox.setVisible(false);
    }
    
    if (containsGuides(DMIGuideDefinition.TAG)) {
      dmiBox.setVisible(true);
    } else {
      dmiBox.setVisible(false);
    }
    
    if (containsGuides(CCIGuideDefinition.TAG)) {
      cciBox.setVisible(true);
    } else {
      cciBox.setVisible(false);
    }
    
    if (containsGuides("MTM")) {
      mtmBox.setVisible(true);
    } else {
      mtmBox.setVisible(false);
    }
    
    if (containsGuides("AO")) {
      aoBox.setVisible(true);
    } else {
      aoBox.setVisible(false);
    }
  }
  
  /**
   * Delegates the presence check to the container, so visibility reflects its state at the time
   * setJCheckBoxText runs.
   */
  private boolean containsGuides(String name) {
    return canvasAreaContainer.containsGuides(name);
  }
  
  /**
   * Rebuilds jPanel from the currently visible boxes and reports whether there is anything to
   * show. Each section gets a one-column GridLayout whose row count equals its visible box count;
   * for example, 4 visible shape boxes give GridLayout(4, 1) with boxes in list order. A section
   * with no visible boxes is hidden, and GridLayout(0, 1) is still accepted because only the row
   * count is zero.
   */
  private boolean init() {
    jPanel = new JPanel();
    JPanel jAnalyzePanel = null;
    JPanel jGuidesPanel = null;
    int analyzeNumberSize = 0; //个数
    int guidesNumberSize = 0;
    JCheckBox checkBox = null;
    // The first passes only count, because each grid needs its row count before boxes are added.
    for (int i = 0; i < jCheckBoxAnalyzeList.size(); i++) {
      checkBox = (JCheckBox) jCheckBoxAnalyzeList.get(i);
      if (checkBox.isVisible()) {
        analyzeNumberSize = analyzeNumberSize + 1;
      }
    }
    for (int i = 0; i < jCheckBoxGuidesList.size(); i++) {
      checkBox = (JCheckBox) jCheckBoxGuidesList.get(i);
      if (checkBox.isVisible()) {
        guidesNumberSize = guidesNumberSize + 1;
      }
    }
    
    jPanel.removeAll();

    jAnalyzePanel = new JPanel();
    jAnalyzePanel.setLayout(new GridLayout(analyzeNumberSize, 1));
    jAnalyzePanel.setBorder(BorderFactory.createTitledBorder(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_DelSelectAnalyze)));
    
    for (int i = 0; i < jCheckBoxAnalyzeList.size(); i++) {
      checkBox = (JCheckBox) jCheckBoxAnalyzeList.get(i);
      if (checkBox.isVisible()) {
        jAnalyzePanel.add(checkBox);
      }
    }
    if (analyzeNumberSize == 0) {
      jAnalyzePanel.setVisible(false);
    } else {
      jAnalyzePanel.setVisible(true);
    }
    
    jGuidesPanel = new JPanel();
    jGuidesPanel.setLayout(new GridLayout(guidesNumberSize, 1));
    jGuidesPanel.setBorder(BorderFactory.createTitledBorder(WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_DelSelectAGuides)));

    for (int i = 0; i < jCheckBoxGuidesList.size(); i++) {
      checkBox = (JCheckBox) jCheckBoxGuidesList.get(i);
      if (checkBox.isVisible()) {
        jGuidesPanel.add(checkBox);
      }
    }
    if (guidesNumberSize == 0) {
      jGuidesPanel.setVisible(false);
    } else {
      jGuidesPanel.setVisible(true);
    }
    
    ToolContext.register(jAnalyzePanel);
    ToolContext.register(jGuidesPanel);
    
    // The shape section goes north and the guides section south of the same panel, so shapes are
    // listed above guides.
    jPanel.setLayout(new BorderLayout());
    jPanel.add(jAnalyzePanel, BorderLayout.NORTH);
    jPanel.add(jGuidesPanel, BorderLayout.SOUTH);
    
    // False means both sections are empty, which makes doWork skip the dialog entirely.
    if (analyzeNumberSize <= 0 && guidesNumberSize <= 0) {
      return false;
    } else {
      return true;
    }
  }
  
  /**
   * Applies each selected box. Shape boxes remove the container's shapes of the matching class,
   * the analyze-region and ordinate boxes clear the container's history and guides documents, and
   * guide boxes remove the guide line by tag. The checks are independent, so any mix of boxes is
   * handled in one pass. All boxes start unselected because setJCheckBoxText clears them, and
   * hidden boxes are never added to the panel.
   */
  private void delSelectAnalyze() {
    if (horizontalBox.isSelected()) {
      canvasAreaContainer.delDiffAnalyzeShape(HorizontalLine.class);
    }
    if (analyzeRegionBox.isSelected()) {
      // The document is looked up again with the same prefix-and-hashCode key used in initNum and
      // is cleared as a whole, not item by item.
      DocRegistry.open();
      HistoryDocument doc = (HistoryDocument) DocRegistry.get(HistoryDocument.KEY_PREFIX + "_" + canvasAreaContainer.hashCode());
      doc.clear();
    }
    if (ordinateBox.isSelected()) {
      DocRegistry.open();
      GuidesDocument doc = (GuidesDocument) DocRegistry.get(GuidesDocument.KEY_PREFIX + "_" + canvasAreaContainer.hashCode());
      doc.clear();
    }
    if (tangBox.isSelected()) {
      canvasAreaContainer.delDiffAnalyzeShape(AnalyzeLineShape.class);
    }
    if (dypassBox.isSelected()) {
      canvasAreaContainer.delDiffAnalyzeShape(BypassLineShape.class);
    }
    if (goldenSectionBox.isSelected()) {
      canvasAreaContainer.delDiffAnalyzeShape(GoldenSectionTool.class);
    }
    if (fibonacciBox.isSelected()) {
      canvasAreaContainer.delDiffAnalyzeShape(FibonacciLineTool.class);
    }
    if (textRectAreaBox.isSelected()) {
      canvasAreaContainer.delDiffAnalyzeShape(TextRectArea.class);
    }
    if (regressionBox.isSelected()) {
      canvasAreaContainer.delDiffAnalyzeShape(RegressionLineAnalyzer.class);
    }
    if (goldenArchBox.isSelected()) {
      canvasAreaContainer.delDiffAnalyzeShape(GoldenArchLine.class);
    }
    if (gannBox.isSelected()) {
      canvasAreaContainer.delDiffAnalyzeShape(GannLine.class);
    }
    
    // Guide deletions use the same tag strings as initJCheckBox and setJCheckBoxText for the
    // matching box.
    if (bollBox.isSelected()) {
      canvasAreaContainer.delGuidesLine("BOLL");
    }
    
    if (sarBox.isSelected()) {
      canvasAreaContainer.delGuidesLine(SARGuideDefinition.TAG);
    }
    
    if (maBox.isSelected()) {
      canvasAreaContainer.delGuidesLine(MAGuideDefinition.TAG);
    }
    
    if (kdjBox.isSelected()) {
      canvasAreaContainer.delGuidesLine("KDJ");
    }
    
    if (wrBox.isSelected()) {
      canvasAreaContainer.delGuidesLine(WRGuideDefinition.TAG);
    }
    
    if (macdBox.isSelected()) {
      canvasAreaContainer.delGuidesLine("MACD");
    }
    
    if (psyBox.isSelected()) {
      canvasAreaContainer.delGuidesLine("PSY");
    }
    
    if (osmaBox.isSelected()) {
      canvasAreaContainer.delGuidesLine("OSMA");
    }
    
    if (biasBox.isSelected()) {
      canvasAreaContainer.delGuidesLine("BIAS");
    }
    
    if (rsiBox.isSelected()) {
      canvasAreaContainer.delGuidesLine(RSIGuideDefinition.TAG);
    }
    
    if (rocBox.isSelected()) {
      canvasAreaContainer.delGuidesLine(ROCGuideDefinition.TAG);
    }
    
    if (atrBox.isSelected()) {
      canvasAreaContainer.delGuidesLine("ATR");
    }
    
    if (dmiBox.isSelected()) {
      canvasAreaContainer.delGuidesLine(DMIGuideDefinition.TAG);
    }
    
    if (cciBox.isSelected()) {
      canvasAreaContainer.delGuidesLine(CCIGuideDefinition.TAG);
    }
    
    if (mtmBox.isSelected()) {
      canvasAreaContainer.delGuidesLine("MTM");
    }
    
    if (aoBox.isSelected()) {
      canvasAreaContainer.delGuidesLine("AO");
    }
    
  }
  
  /**
   * Entry point for each use. initNum must run first because setJCheckBoxText builds labels from
   * its suffixes and visibility from its counts, and init must run after both because it reads
   * visibility. When no box is visible, no dialog appears.
   */
  public void doWork() {
    initNum();
    setJCheckBoxText();
    if (init()) {
      // Shows a modal OK/Cancel dialog with jPanel as its message, parented to the view's dialog
      // parent; with no custom options the standard buttons are used.
      int result = JOptionPane.showOptionDialog(canvasAreaContainer.getCanvasArea().getView().getDialogParent(), jPanel, WrtcLangCaptain.getLangItem(WrtcLang.Analyze_PropCfg_SelectAnalyze), OK_CANCEL_OPTION,
          PLAIN_MESSAGE, null, null, null);
      // Only OK deletes; Cancel or closing the dialog returns another value and leaves the
      // container and its documents unchanged.
      if (result == JOptionPane.OK_OPTION) {
        delSelectAnalyze();
      }
    }
  }
}
