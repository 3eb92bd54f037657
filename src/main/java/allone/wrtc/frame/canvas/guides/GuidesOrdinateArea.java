/*
 * Ordinate area for guide lines whose labels use as many decimal places as the owner's instrument.
 */
package allone.wrtc.frame.canvas.guides;

import allone.wrtc.datastore.comm.Instrument;
import allone.wrtc.frame.canvas.CanvasLayout;
import allone.wrtc.frame.canvas.OrdinateType;
import allone.wrtc.frame.tools.NumberFormatter;

/**
 * 策略线的标尺
 */
public class GuidesOrdinateArea extends CanvasLayout
{
  public GuidesOrdinateArea(OrdinateType type)
  {
    super(type);
  }

  public final void attachPanel(GuidesPanel2 panel2)
  {
    setOwner(panel2);
  }

  /** 生成标尺格式 **/
  @Override
  public final String formatLabel()
  {
    // Starts at 4 and keeps it if the lookup throws; a null instrument gives 2; otherwise digit
    // plus extra digit, e.g. 4 + 1 = 5 places for zeroPattern.
    int digit = 4;
    try
    {
      Instrument x = owner.getInstrumentInfo().getInstrument();
      if (x != null)
      {
        digit = x.getDigit() + x.getExtraDigit();
      } else
      {
        digit = 2;
      }
    } catch (Exception ex)
    {
    }
    return NumberFormatter.zeroPattern(digit);
  }
}
