/*
 * Base class for configuration models stored as config/model/<model name>.xml under the working
 * directory, with a version attribute on the root. Subclasses supply the model name, the current
 * version and the XML body. checkVersion reads and checks the file before passing the root to
 * parseXml, and save writes the file back wrapped in a config element.
 */
package unnamed;

import java.io.File;
import java.io.FileOutputStream;

public abstract class VersionedConfig
{
   private static final String versionAttr = "version";
   protected abstract String getModelName();
   protected abstract long getVersion();
   public abstract void loadData();
   public abstract void resetData();
   protected final void checkVersion()
   {
        XmlElement root;
        long ver = 0L;
        try
        {
            root = XmlDocument.parseFilePath(getFilePath());
            ver = root.getLong("version");
            // A file older than the code is rejected. Version 3 with getVersion 5 throws "Version
            // expired. " plus the model name and skips parseXml, while equal or newer versions
            // pass.
            if(ver < getVersion())
                throw new Exception((new StringBuilder()).append("Version expired. ").append(getModelName()).toString());
            parseXml(root);
        }
        catch(Throwable throwable)
        {
            // rethrow checked exceptions unchanged without declaring them
            throw sneakyThrow(throwable);
        }
   }
   protected final void save()
   {
        StringBuffer stringbuffer = new StringBuffer();
        // Writes <config version="N"> on the first line, where N is getVersion, so a freshly saved
        // file passes checkVersion.
        stringbuffer.append((new StringBuilder("<config ")).append("version").append("=\"").append(getVersion()).append("\">").toString());
        stringbuffer.append("\r\n");
        String str = buildXmlBody();
        stringbuffer.append(str);
        stringbuffer.append("</config>");
        String xml = stringbuffer.toString();
        FileOutputStream fileoutputstream = null;
        try
        {
            fileoutputstream = new FileOutputStream(getFilePath());
            // Encoded with the platform default charset; write failures are printed rather than
            // reported to the caller.
            byte abyte0[] = xml.getBytes();
            fileoutputstream.write(abyte0);
            fileoutputstream.flush();
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
        finally
        {
            try
            {
                if(fileoutputstream != null)
                    fileoutputstream.close();
            }
            catch(Exception exception1)
            {
                exception1.printStackTrace();
            }
        }
   }
   protected abstract void parseXml(XmlElement root);
   protected abstract String buildXmlBody();
    private String getFilePath()
    {
        return (new StringBuilder()).append(System.getProperty("user.dir")).append(File.separator).append("config").append(File.separator).append("model").append(File.separator).append(getModelName()).append(".xml").toString();
    }
    /**
     * The generic cast is erased at runtime, so a checked Throwable escapes without being
     * declared. The RuntimeException return type lets callers put throw before the call to end
     * that code path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
