/*
 * Picks the first reachable server from a configured list by opening a plain TCP connection to
 * each host and port in turn. selectServer hands every probe to a ProbeThread and blocks on its
 * ProbeResult, so servers are tried one at a time in list order. timeoutMillis is shared static
 * state, set from the URL and defaulted by probeSocket.
 */
package jedi.v7.P1.client.frame.util;

import java.io.IOException;
import java.net.Socket;

public final class ServerSelector {//和serverUrl相关, 先选出可用的服务器地址
	
	
	static int timeoutMillis;
	
	public static String selectServer(final String url) {
		// 格式: host:port|host:port+/path+timeoutMillis
		if (url != null && !url.trim().equals(""))
		{
			String ret = null;
			if (url.contains("+"))//优先取可用的服务器地址
			{
				String hp = url.split("\\+")[0];
				String servs = hp;
				String ss = url.split("\\+")[1];//identify server side servlet
				String tt =  url.split("\\+")[2];
				timeoutMillis = Integer.parseInt(tt);
				String[] valAry = servs.split("\\|");
				for (final String val : valAry)
				{
					String[] servVal = val.split(":");
					final String serv = servVal[0];
					String port = servVal[1];
					ProbeResult pr = new ProbeResult();
					new ProbeThread(serv, port, pr).start();
					if (pr.awaitResult())//获取到可用的后跳出循环(取第一个可用地址)
					{
						ret = "http://"+servVal[0]+":"+servVal[1]+ss;
						break;
					}
					
				}
				//没有可用地址的情况下返回null
			}
			else{
				ret = url;
			}
			return ret;
		}
		throw sneakyThrow(new Exception());
	}
	
	private static boolean probe(final String serv, final String port)
	{
		ProbeResult pr = new ProbeResult();
		new ProbeThread(serv, port, pr).start();
		return pr.awaitResult();
	}
	
	static void probeSocket(String serv, int port, ProbeResult pr)
	{
	
		Socket socket = null;
		try
		{
			socket = new Socket(serv, port);
			// 未配置超时时默认500ms
			if (timeoutMillis <= 0)
				timeoutMillis = 500;
			// timeoutMillis serves only as the read timeout once connected. Success is reported as
			// soon as the Socket constructor connects.
			socket.setSoTimeout(timeoutMillis);
				pr.setResult(true);
		}
		catch (Exception e)
		{
			pr.setResult(false);
		}
		finally
		{
			if (socket != null)
				try
				{
					socket.close();
				}
				catch (IOException e)
				{
				}
		}
	}
	
	// 不声明throws而抛出受检异常
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// T is inferred as RuntimeException at the call site. The return type lets the caller
		// write throw, so the compiler sees that branch end. The method never returns normally.
		throw (T) thrown;
	}
}
