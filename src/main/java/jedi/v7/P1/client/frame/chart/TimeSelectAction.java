/*
 * Toolbar button action that switches the chart to one bar period. The constructor maps the period
 * code to a short button label and a localized tooltip, and it keeps the code. A click that leaves
 * the button selected writes the code into the chart's data type and asks the container to switch
 * to it.
 */
package jedi.v7.P1.client.frame.chart;

import allone.wrtc.frame.canvas.CanvasAreaContainer;
import allone.wrtc.frame.canvas.chart.ChartDataTypeParam;

import com.jidesoft.swing.JideButton;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;

import jedi.v7.P1.client.config.Lang;

/**
 * 周期选择
 */
class TimeSelectAction extends AbstractAction {
    public TimeSelectAction(ChartToolBar bar, int time) {
          super();
          this.toolBar = bar;
          cycle = time;
        // Codes handled are 301 to 306, 309, 310, 311, 313 and 314. Any other code is still stored
        // as the cycle, but the action then gets no name and no tooltip.
        switch (time) {
            case 301: {
                // 1分钟
                putValue(Action.NAME, "M1");
               putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_MINCycle);
                 break;
          }
            case 302: {
                // 5分钟
                putValue(Action.NAME, "M5");
               putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_MIN5Cycle);
                 break;
          }
            case 303: {
                // 10分钟
                putValue(Action.NAME, "M10");
               putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_MIN10Cycle);
                 break;
          }
            case 304: {
                // 15分钟
                putValue(Action.NAME, "M15");
               putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_MIN15Cycle);
                  break;
       }

            case 305: {
                // 30分钟
                putValue(Action.NAME, "M30");
               putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_MIN30Cycle);
                  break;
            }

            case 309: {
                // 日线
                putValue(Action.NAME, "D");
                putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_DayCycle);
                  break;
            }
            case 310: {
                putValue(Action.NAME, "W");
                putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_WEEKCycle);
                  break;
            }
            case 311: {
                putValue(Action.NAME, "MN");
                putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_MNCycle);
                break;
                // 按月
            }
            case 306: {
                // 60分钟
                 putValue(Action.NAME, "H1");
                  putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_MIN60Cycle);
                 break;
          }

            case 313: {
                // 2小时
                  putValue(Action.NAME, "H2");
                putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_H2Cycle);
                 break;
           }

            case 314: {
                // 4小时
                  putValue(Action.NAME, "H4");
                putValue(Action.SHORT_DESCRIPTION, Lang.CommLabel_H4Cycle);
                 break;
          }
              }
  }

    /**
     * The source is cast to JideButton, so the action must sit on such a button. A click that
     * deselects the button changes nothing.
     */
    public void actionPerformed(ActionEvent e) {
        JideButton button = (JideButton) e.getSource();
        if (button.isSelected()) {
            CanvasAreaContainer container = toolBar.canvasContainer;
            if (container != null) {
                // The data type from getChartDataType is reused with only its cycle set, so its
                // other settings reach switchChartDataType unchanged.
                ChartDataTypeParam dt = container.getChartDataType();
                dt.setCycle(cycle);
                container.switchChartDataType(dt);
            }
       }
  }

    final ChartToolBar toolBar;

    /**
     * Period code given to the constructor; it is written into the chart data type on each
     * selecting click.
     */
    private int cycle;
}
