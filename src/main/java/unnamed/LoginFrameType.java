package unnamed;

/**
 * 用于区分不同的登陆框类型
 */
public final class LoginFrameType {
    
    /**
     * TYPE1 类型
     */
    private static String type1 = "TYPE1";
    
    /**
     * type2 类型
     */
    private static String type2 = "TYPE2";
    
    /**
     * type3类型
     */
    private static String type3 = "TYPE3";
    
    /**
     * type4类型
     */
    private static String type4 = "TYPE4";
}
