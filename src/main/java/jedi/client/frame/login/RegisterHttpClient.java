/*
 * Sends registration requests over HTTP and turns the replies into RegisterResult objects or a
 * verification-code image. Each public method builds a parameter map with a request type.
 * sendRequest appends a timestamp and the URL-encoded parameters to the URL, reads the reply body
 * as text, bytes or a serialized object, and keeps a Set-Cookie value so later requests share the
 * session. Text replies are parsed as XML: the root's succeed and errcode attributes set the
 * outcome, and child elements become named attributes. Any request failure yields a null reply.
 */
package jedi.client.frame.login;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.AccessController;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ImageIcon;
import javax.xml.parsers.ParserConfigurationException;

import jedi.v7.P1.client.util.IOUtil;

import org.xml.sax.SAXException;

import sun.security.action.GetPropertyAction;

import unnamed.XmlDocument;
import unnamed.XmlElement;

public final class RegisterHttpClient implements RegisterContract
{
    /**
     * Session cookie shared by all requests; it stays null until a response carries a Set-Cookie
     * header.
     */
    private static String cookie;

    private static String encoding;

    static
    {
        AccessController.doPrivileged(new GetPropertyAction("file.encoding"));
    }

    public static RegisterResult checkAeid(String url, String aeid)
            throws IOException, ParserConfigurationException, SAXException
    {
        Map params = new HashMap();
        params.put("Key_Aeid", aeid);
        params.put("KEY_REQUESTTYPE", "CheckAeid");
        // Concatenating with "" means a failed request reaches parseResponse as the text "null"
        // rather than as a null reference.
        String rspText = "" + sendRequest(url, params, "POST", 1);

        return parseResponse(rspText);
    }

    public static RegisterResult registerUser(String url, Map params)
    {
        try
        {
            // Adds the request type to the caller's own map.
            params.put("KEY_REQUESTTYPE", "ClientReg");

            String rspText = (String)sendRequest(url, params, "POST", 1);
            // Unlike the other text requests, a null reply is turned into an exception here.
            if (rspText == null)
            {
                throw new Exception("Register User Failed!");
            }
            return parseResponse(rspText);
        }
        catch (Throwable t)
        {
            // Rethrows any failure, checked or not, even though the method declares no checked
            // exceptions.
            throw sneakyThrow(t);
        }
    }

    public static ImageIcon fetchValidCode(String url)
    {
        Map params = new HashMap();
        params.put("KEY_REQUESTTYPE", "ValidCode");
        params.put("Key_Reg_Type", "normal");
        try
        {
            // Response type 2 returns the raw body bytes, which ImageIcon decodes as an image.
            Object image = sendRequest(url, params, "POST", 2);
            if (image == null)
            {
                return null;
            }

            return new ImageIcon((byte[])image);
        }
        catch (Exception e) {}

        return null;
    }

    public static RegisterResult requestPhoneValidCode(String url, String phone)
            throws IOException, ParserConfigurationException, SAXException
    {
        Map params = new HashMap();
        params.put("KEY_REQUESTTYPE", "ValidCode");
        params.put("Key_Reg_Type", "phone");
        params.put("Key_Phone", phone);
        return parseResponse("" + sendRequest(url, params, "POST", 1));
    }

    private static RegisterResult parseResponse(String rspText)
            throws IOException, ParserConfigurationException, SAXException
    {
        ByteArrayInputStream bin = new ByteArrayInputStream(rspText.getBytes());

        XmlElement rspElement = XmlDocument.parseStream(bin);
        String succeed = rspElement.getAttribute("succeed");
        String errCode = "";
        // The error code is read only on failure, so a successful result keeps an empty code.
        if (!"true".equalsIgnoreCase(succeed))
        {
            errCode = rspElement.getAttribute("errcode");
        }
        RegisterResult result = new RegisterResult("true".equalsIgnoreCase(succeed), errCode);

        int cnt = rspElement.getChildCount();
        for (int i = 0; i < cnt; i++)
        {
            XmlElement child = rspElement.getChild(i);
            // Children are stored by tag name, so a repeated tag keeps only the last child's text.
            result.setAttribute(child.getTagName(), child.getText());
        }
        return result;
    }

    private static String appendTimestamp(String url)
    {
        // The timestamp makes each URL distinct, so caches cannot return an earlier reply;
        // parameters then follow as url?date=<millis>&KEY=value.
        return url + "?date=" + System.currentTimeMillis();
    }

    private static Object sendRequest(String urlStr, Map params, String method, int responseType)
    {
        HttpURLConnection conn = null;
        try
        {
            urlStr = appendTimestamp(urlStr);
            String urlParamString = buildQueryString(params);

            urlStr = urlStr + urlParamString;
            URL url = new URL(urlStr);
            conn = (HttpURLConnection)url.openConnection();
            conn.setRequestMethod(method);
            // The Cookie header is first cleared and then replaced by the saved session cookie, if
            // there is one.
            conn.setRequestProperty("Cookie", "");
            conn.setRequestProperty("Connection", "Keep-Alive");

            if (cookie != null)
            {
                conn.setRequestProperty("Cookie", cookie);
            }
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setUseCaches(true);

            Object rspObject = null;
            // Type 1 reads text, 2 reads bytes and 3 reads a serialized object; any other value
            // returns null.
            switch (responseType)
            {
                case 1:
                    rspObject = IOUtil.readTextFromIS(conn.getInputStream());
                    break;
                case 2:
                    rspObject = IOUtil.loadBytesFromIS(conn.getInputStream());
                    break;
                case 3:
                    rspObject = IOUtil.loadObjectFromInputStream(conn.getInputStream());
            }
            // Only the first cookie received is kept; later Set-Cookie headers are ignored.
            if (cookie == null)
            {
                cookie = getSetCookie(conn);
            }
            return rspObject;
        }
        catch (Exception e)
        {
            // Any exception is printed and the method falls through to return null.
            e.printStackTrace();
        }
        finally
        {
            if (conn != null)
            {
                try
                {
                    conn.disconnect();
                }
                catch (Exception e) {}
            }
        }
        return null;
    }

    private static String getSetCookie(HttpURLConnection conn)
    {
        return conn.getHeaderField("Set-Cookie");
    }

    private static String buildQueryString(Map queryParams)
            throws UnsupportedEncodingException
    {
        String[] keys = (String[])queryParams.keySet().toArray(new String[0]);
        StringBuffer paramBuffer = new StringBuffer();

        for (String key : keys)
        {
            // Values are URL-encoded as UTF-8 while keys are appended unencoded; a null value
            // becomes "null" through the concatenation. The order follows the HashMap key set.
            paramBuffer.append("&" + key + "=" + URLEncoder.encode((String)queryParams.get(key) + "", "utf-8"));
        }
        return paramBuffer.toString();
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // The cast to T is erased at run time, so the original throwable propagates unchanged;
        // callers write throw sneakyThrow(t) only to satisfy the compiler.
        throw (T)thrown;
    }
}
