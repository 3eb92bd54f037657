/*
 * Holds the literal tokens of the block text format: the "kvresource" tag, separators, the comment
 * mark, the "@START"/"@END" markers, the "NULL" placeholder and the type names.
 */
package allone.util.resource;

public interface ResourceTokens {

  static final String resourceTag = "kvresource";
  static final String nullValue = "NULL";
  static final String lineSeparator = "\n";
  static final String semicolon = ";";
  static final String comma = ",";
  static final String equalsSign = "=";
  static final String commentMark = "#";
  static final String startTag = "@START";
  static final String endTag = "@END";
  static final String atSign = "@";
  static final String typeColor = "COLOR";
  static final String typeLocal = "LOCAL";
  static final String typeNumber = "NUMBER";
  static final String typeString = "STRING";
  static final String typeRect = "RECT";
  static final String typeFont = "FONT";
  static final String typeBorder = "BORDER";
  static final String typeComponentUi = "COMPONENTUI";
  static final String typeIcon = "ICON";
  static final String typeList = "LIST";
  static final String parenOpen = "(";
  static final String parenClose = ")";
}
