/*
 * Single process-wide StationEventDispatcher that forwards subscribe and unsubscribe calls to one
 * StationEventQueue and starts the queue's worker thread on the first dispatch. Events are
 * delivered asynchronously on that worker, not on the thread that dispatches them.
 */
package unnamed;

public final class StationEventService
        implements StationEventDispatcher {
    /** 单例对象 */
    private static final StationEventService INSTANCE = new StationEventService();

    /** 工作线程是否已启动标志 */
    private boolean started = false;

    /** 事件队列 */
    private StationEventQueue worker = new StationEventQueue();

    /**
     * 获取StationEventService单例.
     *
     * @return StationEventService 单例
     */
    private static StationEventService getSharedInstance() {
        return INSTANCE;
    }
    
    /**
     * 获取StationEventDispatcher的实现
     * 
     * @return StationEventDispatcher
     */
    public static StationEventDispatcher getInstance() {
        // Callers receive the dispatcher interface rather than the concrete service.
        return INSTANCE;
    }

    /**
     * 启动工作线程
     */
    private synchronized void startWorker() {
        if (this.started) {
            return;
        }
        this.worker.start();
        this.started = true;
    }

    /**
     * 停止工作队列
     */
    private void stopWorker() {
        this.worker.stop();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void subscribe(StationEventListener l, String name) {
        // Subscribing does not start the worker; nothing is delivered until some event has been
        // dispatched.
        worker.subscribe(l, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void unsubscribe(StationEventListener l, String name) {
        worker.unsubscribe(l, name);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void unsubscribeAll(StationEventListener l) {
        worker.unsubscribeAll(l);

    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final void dispatch(StationEvent e) {
    	// The unsynchronized check skips the lock on later calls; startWorker checks again under
    	// synchronization, so only one thread starts the worker.
    	if (!this.started) {
            this.startWorker();
        }
        worker.enqueue(e);
    }
}
