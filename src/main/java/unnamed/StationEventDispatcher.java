package unnamed;

/**
 * Routes StationEvents by name to listeners that subscribed to that exact name.
 */
public interface StationEventDispatcher {
    /**
     * 订阅.
     *
     * @param l    StationEventListener 监听者
     * @param name String 事件名称
     */
    void subscribe(StationEventListener l, String name);

    /**
     * 退订.
     *
     * @param l    StationEventListener 监听者
     * @param name String 事件名称
     */
    void unsubscribe(StationEventListener l, String name);

    /**
     * 退订所有.
     *
     * @param l StationEventListener 监听者
     */
    void unsubscribeAll(StationEventListener l);

    /**
     * 派遣事件.
     *
     * @param e StationEvent 事件
     */
    void dispatch(StationEvent e);
}
