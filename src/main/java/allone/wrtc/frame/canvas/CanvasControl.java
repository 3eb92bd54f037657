package allone.wrtc.frame.canvas;

/**
 *  CanvasControl控制
 */
public interface CanvasControl {
    /**
     *  改变缩进状态
     *
     *  @param enabled 缩进状态是否有效
     */
    public abstract void changeIndentState(boolean enabled);

    /**
     *  改变游标绘制特性
     *
     *  @param parent 是否使用游标
     */
    public abstract void changeDrawCrossState(boolean parent);

    /**
     *  改变坐标网格线绘制特性
     *
     *  @param parent 是否绘制坐标网格线
     */
    public abstract void changeDrawGriddingState(boolean parent);

    /**
     *  调整历史走势上下文数据单位间隔
     *
     *  @param number 间隔数
     */
    public abstract void adjustHisDataUnits(int number);

    /**
     *  调整历史走势上下文走势缩放比例
     *
     *  @param number 缩放比例
     *
     *  @see CanvasControl#changeCanvasPinState(boolean)
     */
    public abstract void adjustZoomX(int number);

    /**
     *  改变历史走势上下文走势缩放状态
     *
     *  @param parent 缩放状态
     *
     *  @see CanvasControl#adjustZoomX(int)
     */
    public abstract void changeCanvasPinState(boolean parent);

    /**
     *  摧毁相关资源.
     */
    public abstract void destroy();
}
