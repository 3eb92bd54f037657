/*
 * Answers text commands as a CommandHandler. simplelog logs the log directory path and enables
 * Log, eventlog starts EventMonitor polling, temp returns every DBClientConfig key for the Chinese
 * locale, and anything else gets an unknown-command message. Command names are matched
 * case-insensitively, and multi-line replies use CRLF line ends.
 */
package unnamed;

import java.io.File;
import java.util.Locale;

import jedi.v7.P1.client.config.DBClientConfig;

public final class DefaultCommandHandler implements CommandHandler
{
   private static final DefaultCommandHandler instance=new DefaultCommandHandler();
   /**
    * Set only by initHandler, so it stays null until that method is called.
    */
   private static Session handler=null;
   public static DefaultCommandHandler getInstance()
   {
       return instance;
   }
   private static Session getHandler()
   {
       return handler;
   }
   public void initHandler()
   {
       // Passes this handler to Session.create; calling it again replaces the stored session.
       handler=Session.create(this);
   }
   @Override
   public void start()
   {
   }
   @Override
   public String listCommands()
   {
       // execute also accepts temp, but it is not listed here.
       StringBuffer buffer=new StringBuffer();
       buffer.append("simplelog");
       buffer.append("\r\n");
       buffer.append("eventlog");
       buffer.append("\r\n");
       return buffer.toString();
   }
   @Override
   public String execute(String cmd,String[] params)
   {
       if (cmd.equalsIgnoreCase("simplelog"))
       {
           Log.logInfo(new StringBuilder().append(System.getProperty("user.dir")).append(File.separator).append("log").toString());
           Log.setEnabled(true);
           return "simple log out";
       }
       else if (cmd.equalsIgnoreCase("eventlog"))
       {
           EventMonitor.getInstance().startPolling();
           return "OK";
       }
       else if (cmd.equalsIgnoreCase("temp"))
       {
           return listConfigKeys();
       }
       else
       {
           return new StringBuilder().append("unknown cmd ").append(cmd).toString();
       }
   }
   private static String listConfigKeys()
   {
       StringBuffer buffer=new StringBuffer();
       String[] strArray=DBClientConfig.getAllCfgKeys(Locale.CHINESE);
       for (int i=0;i<strArray.length;i++)
       {
           buffer.append(strArray[i]);
           buffer.append("\r\n");

       }
       return buffer.toString();
   }
}
