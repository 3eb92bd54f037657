/*
 * Declares shared valid-time string codes and three integer codes.
 */
package unnamed;

public interface TimeTypeCodes {
    String VALID_TIME_DAY   = "D";
    String VALID_TIME_WEEK  = "W";
    String VALID_TIME_ORDER = "O";

    int CODE_NONE = 0;
    int CODE_ONE  = 1;
    int CODE_TWO  = 2;
}
