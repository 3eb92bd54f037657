/*
 * Base for product descriptions that gathers a name, version, sub-version, build and a multi-line
 * description, and toString renders them as a framed block with CRLF line breaks. The constructor
 * calls the subclass's initialize, so subclasses fill in their values there through the setters.
 */
package unnamed;

public abstract class ProductInfo
{
  private StringBuffer description = new StringBuffer();
  private String version = "";
  private String build = "";
  private String subVersion = "";
  private String name = "";

  abstract public void initialize();

  abstract public void refresh();

  public ProductInfo()
  {
    // initialize runs before the subclass's own field initializers and constructor body, so
    // subclass fields it sets may be overwritten afterwards. The fields of this class are already
    // set up at that point.
    this.initialize();
  }

  private void appendDescription(String descsrt)
  {
    // Each appended piece is followed by CRLF, so the description holds one entry per line.
    description.append(descsrt);
    description.append("\r\n");
  }

  private String getDescription()
  {
    return description.toString();
  }

  private String getVersion()
  {
    return version;
  }

  public final void setVersion(String version)
  {
    this.version = version;
  }

  private String getBuild()
  {
    return build;
  }

  public final void setBuild(String build)
  {
    this.build = build;
  }

  private String getSubVersion()
  {
    return subVersion;
  }

  public final void setSubVersion(String subVersion)
  {
    this.subVersion = subVersion;
  }

  public final String toString()
  {
    ProductInfo info = this;
    StringBuffer strBuf = new StringBuffer();
    strBuf.append("\r\n");
    strBuf.append("----------------------------------------------");
    strBuf.append("\r\n");
    strBuf.append("Name=\t" + name);
    strBuf.append("\r\n");
    strBuf.append("Version=\t" + version);
    strBuf.append("\r\n");
    strBuf.append("SubVer=\t" + subVersion);
    strBuf.append("\r\n");
    strBuf.append("Build=\t" + build);
    strBuf.append("\r\n");
    strBuf.append("Description=");
    strBuf.append("\r\n");
    strBuf.append(info.getDescription());
    strBuf.append("\r\n");
    strBuf.append("----------------------------------------------");

    return strBuf.toString();
  }

  private String getName()
  {
    return name;
  }

  public final void setName(String name)
  {
    this.name = name;
  }

}
