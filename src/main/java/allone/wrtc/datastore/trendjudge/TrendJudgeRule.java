package allone.wrtc.datastore.trendjudge;

/** A rule a trend-judge shape applies (ChartCanvas.applyTrendJudge); no member is read yet. */
public interface TrendJudgeRule {
}
