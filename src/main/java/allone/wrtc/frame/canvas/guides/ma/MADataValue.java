/*
 * Holds the five formatted MA values as strings, one per line MA1 to MA5, read and written through
 * its getters and setters.
 */
package allone.wrtc.frame.canvas.guides.ma;

/**
 * MA values (formatted) of the bar under the cross line, shown in the MA legend.
 */
public final class MADataValue {
    /**
     * Each field starts as an empty string, so a getter returns "" rather than null until its
     * setter is called; the digit in the name is the number of the MA line.
     */
    private String ma1Data = "";
    private String ma2Data = "";
    private String ma3Data = "";
    private String ma4Data = "";
    private String ma5Data = "";

    public final String getMa1Data() {
        return ma1Data;
    }

    public final void setMa1Data(String ma1Data) {
        this.ma1Data = ma1Data;
    }

    public final String getMa2Data() {
        return ma2Data;
    }

    public final void setMa2Data(String ma2Data) {
        this.ma2Data = ma2Data;
    }

    public final String getMa3Data() {
        return ma3Data;
    }

    public final void setMa3Data(String ma3Data) {
        this.ma3Data = ma3Data;
    }

    public final String getMa4Data() {
        return ma4Data;
    }

    public final void setMa4Data(String ma4Data) {
        this.ma4Data = ma4Data;
    }

    public final String getMa5Data() {
        return ma5Data;
    }

    public final void setMa5Data(String ma5Data) {
        this.ma5Data = ma5Data;
    }
}
