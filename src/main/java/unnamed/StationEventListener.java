package unnamed;

/**
 * Called once for each event whose name the listener subscribed to.
 */
public interface StationEventListener {
    /**
     * 处理推送过来的消息.
     *
     * @param e StationEvent 消息对象
     */
    void onStationEvent(StationEvent e);
}
