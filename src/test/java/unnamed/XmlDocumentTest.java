package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * The settings files (user settings, instrument relations) are written and read back through XmlDocument.
 */
public class XmlDocumentTest
{
  @Test
  public void writtenSettingsReadBackWithAttributesChildrenAndText() throws Exception
  {
    XmlElement root = new XmlElement();
    root.setTagName("relations");
    XmlElement relation = new XmlElement();
    relation.setTagName("relation");
    relation.setAttribute("mainInst", "XAU");
    // Upper-case "TRUE" must read back as true through getBoolean.
    relation.setAttribute("isMainInstDefault", "TRUE");
    XmlElement fun = new XmlElement();
    fun.setTagName("FunMain2Ref");
    // The text holds "<", so the writer must escape it and the reader restore it for the round
    // trip to match.
    fun.setText("x * 31.1 < 100");
    relation.addChild(fun);
    root.addChild(relation);

    File file = Files.createTempFile("instrMsg", ".xml").toFile();
    // The temporary file is removed when the JVM exits.
    file.deleteOnExit();
    XmlDocument.writeToPath(root, file.getPath());
    XmlElement read = XmlDocument.parseFilePath(file.getPath());

    assertEquals("relations", read.getTagName());
    assertEquals(1, read.getChildCount());
    XmlElement readRelation = read.getChild(0);
    assertEquals("XAU", readRelation.getAttribute("mainInst"));
    assertEquals(true, readRelation.getBoolean("isMainInstDefault"));
    assertEquals("x * 31.1 < 100", readRelation.getChild(0).getText());
  }
}
