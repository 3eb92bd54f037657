/*
 * Asks a set of server endpoints, in parallel, for a node list for one user name and keeps the
 * first list any endpoint returns. Endpoints come from addNode or from a gzip file of host:port
 * lines. queryNodes starts one NodeQueryTask thread per endpoint and then blocks on waitLock.
 * fetchFromNode does one socket exchange, writing a Request010 and reading a filtered Response010,
 * and reports the outcome to onNodesReceived, which counts finished queries, stores the first
 * non-null list in foundNodes and wakes the waiting caller.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.ObjectInputFilter;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

import jedi.v7.CSTS.manager.comm.request.Request010;
import jedi.v7.CSTS.manager.comm.request.Response010;
import jedi.v7.CSTS.manager.comm.structs.NetIpPortNode;

public final class NodeDiscovery {
   /**
    * Endpoints to query; every entry is queried again on each queryNodes call.
    */
   private ArrayList nodes = new ArrayList();
   /**
    * Stays null until some query succeeds and is never reset, so later queryNodes calls return the
    * stored list at once.
    */
   private ArrayList foundNodes = null;
   private Object waitLock = new Object();
   private Object countLock = new Object();
   /**
    * Queries started but not yet reported back; changed only while holding countLock.
    */
   private int pendingQueries = 0;
   private Proxy proxy;
   /**
    * Accepts classes in the jedi.v7.CSTS.manager.comm package and its subpackages, plus java.lang
    * and java.util classes, and rejects any other class met in a response stream.
    */
   private static final ObjectInputFilter RESPONSE_FILTER = ObjectInputFilter.Config.createFilter(
      "jedi.v7.CSTS.manager.comm.**;java.lang.*;java.util.*;!*");

   public NodeDiscovery() {
      this(Proxy.NO_PROXY);
   }

   public NodeDiscovery(Proxy proxy) {
      this.proxy = proxy;
   }

   public final void addNode(String host, int port) {
      this.nodes.add(new NetIpPortNode(host, port));
   }

   // Reads a gzip-compressed list of "ip:port" lines; blank lines and lines starting with '#' are skipped.
   private void loadNodesFromFile(String filename) {
      FileInputStream fis = null;

      try {
         fis = new FileInputStream(filename);
         GZIPInputStream gzip = new GZIPInputStream(fis);
         BufferedReader reader = new BufferedReader(new InputStreamReader(gzip));

         String line = null;

         while((line = reader.readLine()) != null) {
            line = line.trim();
            if (line.length() != 0 && !line.startsWith("#")) {
               // A line such as "h1:8080" splits into two parts and is kept. A line with more or
               // fewer colons is skipped silently, and a non-numeric port throws, is printed and
               // the line is skipped.
               String[] parts = line.split(":");
               if (parts.length == 2) {
                  try {
                     String ip = parts[0];
                     int port = Integer.parseInt(parts[1]);
                     this.nodes.add(new NetIpPortNode(ip, port));
                  } catch (Exception parseError) {
                     parseError.printStackTrace();
                  }
               }
            }
         }
      } catch (Exception readError) {
         readError.printStackTrace();
      } finally {
         try {
            if (fis != null) {
               fis.close();
            }
         } catch (Exception closeError) {
            closeError.printStackTrace();
         }

      }

   }

   /**
    * For nodes h1:80 and h2:81 this returns "h1:80;h2:81"; it returns null when queryNodes found
    * nothing.
    */
   private String formatNodes(String userName) {
      NetIpPortNode[] result = this.queryNodes(userName);
      if (result == null) {
         return null;
      } else {
         StringBuffer sb = new StringBuffer();

         for(int i = 0; i < result.length; ++i) {
            NetIpPortNode node = result[i];
            if (i != 0) {
               sb.append(";");
            }

            sb.append(node.getIp());
            sb.append(":");
            sb.append(node.getPort());
         }

         return sb.toString();
      }
   }

   public final NetIpPortNode[] queryNodes(String userName) {
      NetIpPortNode node;
      // The update clause runs after each next(), so startQuery is called once for every node.
      for(Iterator iter = this.nodes.iterator(); iter.hasNext(); this.startQuery(userName, node)) {
         node = (NetIpPortNode)iter.next();
      }

      if (this.foundNodes != null) {
         return (NetIpPortNode[])this.foundNodes.toArray(new NetIpPortNode[0]);
      } else {
         // Wait up to 10 seconds for the first successful answer or for every query to fail.
         synchronized(this.waitLock) {
            try {
               // With no nodes, nothing calls notifyAll, so this waits the full timeout and the
               // method returns null. On success, toArray hands back a fresh array rather than the
               // list itself.
               this.waitLock.wait(10000L);
            } catch (Exception waitError) {
               waitError.printStackTrace();
            }
         }

         return this.foundNodes == null ? null : (NetIpPortNode[])this.foundNodes.toArray(new NetIpPortNode[0]);
      }
   }

   private void startQuery(String userName, NetIpPortNode node) {
      synchronized(this.countLock) {
         // The count is raised before the thread starts, so a query that finishes fast cannot
         // drive it below the number still running.
         ++this.pendingQueries;
      }

      (new Thread(new NodeQueryTask(this, userName, node))).start();
   }

   // Called once per finished query; the first non-null list wins.
   private void onNodesReceived(ArrayList nodes) {
      synchronized(this.countLock) {
         --this.pendingQueries;
      }

      if (this.foundNodes == null && nodes != null) {
         this.foundNodes = nodes;
         synchronized(this.waitLock) {
            this.waitLock.notifyAll();
         }
      } else if (this.pendingQueries == 0 && this.foundNodes == null) {
         synchronized(this.waitLock) {
            this.waitLock.notifyAll();
         }
      }
   }

   final void fetchFromNode(String userName, NetIpPortNode node) {
      Request010 requestObj = new Request010();
      requestObj.setUserName(userName);
      Socket s = null;
      InputStream is = null;
      OutputStream os = null;
      // Makes each call report to onNodesReceived exactly once: with the list on success, or with
      // null from finally on any exception or unsuccessful response.
      boolean succeeded = false;

      try {
         s = new Socket(this.proxy);
         s.connect(new InetSocketAddress(node.getIp(), node.getPort()));
         // Each later read blocks for at most 20 seconds; connect itself uses no timeout set here.
         s.setSoTimeout(20000);
         is = s.getInputStream();
         os = s.getOutputStream();
         ObjectOutputStream eos = new ObjectOutputStream(os);
         eos.writeObject(requestObj);
         eos.flush();
         // Created only after the request is flushed, since its constructor reads the stream
         // header the peer sends.
         ObjectInputStream input = new ObjectInputStream(is);
         // Must be set before the first readObject, so the filter checks every class in the
         // response.
         input.setObjectInputFilter(RESPONSE_FILTER);
         Object responseObj = input.readObject();
         if (responseObj instanceof Response010) {
            Response010 response = (Response010)responseObj;
            if (response.isSucceed()) {
               this.onNodesReceived(response.getIpPortList());
               succeeded = true;
            }
         }
      } catch (Exception queryError) {
         queryError.printStackTrace();
      } finally {
         if (!succeeded) {
            this.onNodesReceived((ArrayList)null);
         }

         // Each close sits in its own try, so a failure closing one resource does not skip closing
         // the rest.
         if (is != null) {
            try {
               is.close();
            } catch (Exception ignored) {
            }
         }

         if (os != null) {
            try {
               os.close();
            } catch (Exception ignored) {
            }
         }

         if (s != null) {
            try {
               s.close();
            } catch (Exception ignored) {
            }
         }

      }

   }
}
