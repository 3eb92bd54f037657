package unnamed;

/**
 * Implements StationEventNames so the event name constants can be used unqualified.
 */
public final class StationEvent implements StationEventNames {

    private String message = "";
    private String name;
    private Object value;
    private boolean valid = true;


    /**
     * 默认构造函数
     */
    public StationEvent() {
        // The empty name is also a topic key. Only listeners subscribed to "" receive such an
        // event.
        this("");
    }

    /**
     * 构造函数，带事件名称
     *
     * @param name 事件名称
     */
    public StationEvent(String name) {
        // No value, marked valid, with an empty message.
        this(name, null, true, "");
    }

    /**
     * 构造函数，带事件名称和事件对象
     *
     * @param name  事件名称
     * @param value 事件对象
     */
    public StationEvent(String name, Object value) {
        this(name, value, true, "");
    }

    /**
     * 构造函数，带事件名称、事件对象和事件描述信息
     *
     * @param name    事件名称
     * @param value   事件对象
     * @param valid   事件是否有效
     * @param message 事件提示
     */
    public StationEvent(String name, Object value, boolean valid, String message) {
        // All setters are private, so outside this class name, value and message are fixed at
        // construction.
        this.message = message;
        this.name = name;
        this.value = value;
        this.valid = true;
    }

    /**
     * 返回事件有效性
     *
     * @return boolean 事件有效性
     */
    private boolean isValid() {
        return valid;
    }

    /**
     * 设置事件是否有效，true为有效
     *
     * @param valid boolean 事件有效性
     */
    private void setValid(boolean valid) {
        this.valid = valid;
    }

    /**
     * 返回事件描述
     *
     * @return String 事件描述
     */
    private String getMessage() {
        return message;
    }

    /**
     * 设置事件描述
     *
     * @param message String 事件描述
     */
    private void setMessage(String message) {
        this.message = message;
    }

    /**
     * 得到事件名称
     *
     * @return String 事件名称
     */
    public final String getName() {
        return name;
    }

    /**
     * 设置事件名称
     *
     * @param name String 事件名称
     */
    private void setName(String name) {
        this.name = name;
    }

    /**
     * 得到事件的对象
     *
     * @return Object 事件的对象
     */
    public final Object getValue() {
        return value;
    }

    /**
     * 设置事件的对象
     *
     * @param value Object 事件的对象
     */
    private void setValue(Object value) {
        this.value = value;
    }

}
