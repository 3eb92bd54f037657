/*
 * Splits one text block into a type, a name and its body lines. The constructor runs parse, which
 * reads an optional "@START" header through parseHeader and passes the text up to "@END" to
 * addLines.
 */
package allone.util.resource;

import java.util.ArrayList;

final class ResourceBlock {
  private String name = "";
  private String type = "";
  /**
   * A raw list of the trimmed, non-blank body lines. getItems returns this same list object.
   */
  private ArrayList items = new ArrayList();
  private KeyValueParser parser;

  public ResourceBlock(KeyValueParser parser, String text) {
    parse(text);
  }

  public final String getName() {
    return this.name;
  }

  public final String getType() {
    return this.type;
  }

  public final ArrayList getItems() {
    return this.items;
  }

  /**
   * Reads a block of the form "@START TYPE(NAME)" followed by lines up to "@END".
   */
  private void parse(String text) {
    String trimmed = text.replaceAll("\t", " ").trim();
    // Blank input leaves name and type as empty strings and adds no items.
    if (trimmed.length() == 0) {
      return;
    }
    int start = trimmed.indexOf("@START", 0);
    int bodyStart = 0;
    if (start < 0) {
      this.name = "NULL";
      this.type = "NULL";
    } else {
      int space = trimmed.indexOf(" ", start);
      bodyStart = trimmed.indexOf("\n", start);
      // Example: in "@START COLOR(main)\nbg=black\n@END" the space is at 6 and the newline at 18,
      // so the header is "COLOR(main)" and the body starts at that newline.
      if (space >= 0 && bodyStart >= 0 && space <= bodyStart) {
        parseHeader(trimmed.substring(space, bodyStart).trim());
      } else {
        this.name = "NULL";
        this.type = "NULL";
        bodyStart = "@START".length();
      }
    }
    int end = trimmed.indexOf("@END");
    // With no "@END", or one that comes before the body, the body runs to the end of the text.
    if (end < bodyStart) {
      end = trimmed.length();
    }
    addLines(trimmed.substring(bodyStart, end));
  }

  /**
   * Splits "TYPE(NAME)" into type and name; without parentheses the whole header is the name.
   */
  private void parseHeader(String header) {
    String trimmed = header.trim();
    int paren = trimmed.indexOf("(");
    if (paren < 0) {
      this.type = "NULL";
      this.name = trimmed;
      return;
    }
    this.type = trimmed.substring(0, paren);
    // The name is the text between the first "(" and the first ")", so "COLOR(main)" gives type
    // "COLOR" and name "main"; a ")" must follow the "(" or substring throws.
    this.name = trimmed.substring(paren + "(".length(), trimmed.indexOf(")"));
  }

  private void addLines(String body) {
    String[] lines = body.split("\n");
    for (int i = 0; i < lines.length; i++) {
      String line = lines[i].trim();
      // Blank pieces are dropped, such as the empty piece before "bg=black" in the example above.
      if (line.length() > 0) {
        this.items.add(line);
      }
    }
  }
}
