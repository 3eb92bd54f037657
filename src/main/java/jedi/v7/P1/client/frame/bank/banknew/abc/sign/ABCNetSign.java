/*
 * Wraps a native signing library behind static Java methods: sign initialises the native control,
 * passes it the text and then the tip as form items, asks it for an attached signature and returns
 * that string. fetchSignerDN reads the signer's distinguished name, and destroy is exposed for the
 * caller to release the native side afterwards. The library is loaded in the static block, so a
 * missing or unloadable file fails at first use of the class.
 */
package jedi.v7.P1.client.frame.bank.banknew.abc.sign;

import java.io.File;

import jedi.v7.P1.client.frame.bank.banknew.other.config.BankLang;

public class ABCNetSign
{
    // Loads the native signing library from config/dlllib under the working directory
    static
    {
        String user_dir = System.getProperty("user.dir");
        String dllPath = user_dir + File.separator + "config" + File.separator + "dlllib" + File.separator
                + "JediNetSgin_w32.dll";
        // System.load needs an absolute path, which is why the working directory is prepended
        // instead of relying on the library search path.
        System.load(dllPath);
    }

    private native static int initControl();

    public native static void addFormItem(String formitm);

    private native static void makeAttachedSign();

    private native static String getAttachedSign();

    private native static String getSignerDN();

    public native static void destroy();

    public static String sign(String orgStr, String tip) throws SignFailException, SignInitFailException
    {
        // Codes 1 and 2 map to distinct initialisation messages; any other return code is treated
        // as success and signing continues.
        int result = ABCNetSign.initControl();
        if (result == 1)
        {
            throw new SignInitFailException(BankLang.LANG1135);
        }
        if (result == 2)
        {
            throw new SignInitFailException(BankLang.LANG1136);
        }
        ABCNetSign.addFormItem(orgStr);
        ABCNetSign.addFormItem(tip);
        ABCNetSign.makeAttachedSign();
        String signStr = ABCNetSign.getAttachedSign();
        // A null, empty or whitespace-only result counts as a failed signature.
        if (null == signStr || signStr.trim().equals(""))
        {
            throw new SignFailException(BankLang.LANG1137);
        }
        return signStr;
    }

    public static String fetchSignerDN()
    {
        try
        {
            String str = ABCNetSign.getSignerDN();
            return str;
        }
        catch (Exception e)
        {
            return null;
        }
    }
}
